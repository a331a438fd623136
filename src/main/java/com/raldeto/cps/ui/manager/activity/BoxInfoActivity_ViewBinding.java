/*
 * Connects views in the activity's layout to the activity's fields and sends clicks from seven of
 * those views to the activity's single onViewClicked handler. The constructor looks up every view
 * by id and attaches the click listeners. unbind later clears those fields and listeners in one
 * pass. Construct it once after the layout is in place, and call unbind at most once.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class BoxInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BoxInfoActivity target;

  /**
   * Each clickable view is also kept here so that unbind can remove its listener after the
   * activity's own field has been cleared.
   */
  private View qqParentView;
  private View boxParentView;
  private View openDisTextView;
  private View openH5TextView;
  private View openGmTextView;
  private View priorityParentView;
  private View qqGroupParentView;

  @UiThread
  public BoxInfoActivity_ViewBinding(BoxInfoActivity target) {
    // Looks up views from the window's decor view, so the activity's content view must already be
    // set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoxInfoActivity_ViewBinding(BoxInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type, and the quoted text names the field in that message.
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
    target.usernameParent = Utils.findRequiredViewAsType(source, R.id.username_parent, "field 'usernameParent'", LinearLayout.class);
    target.contactText = Utils.findRequiredViewAsType(source, R.id.contact_text, "field 'contactText'", TextView.class);
    target.contactParent = Utils.findRequiredViewAsType(source, R.id.contact_parent, "field 'contactParent'", LinearLayout.class);
    target.qqText = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qqText'", TextView.class);
    // One local variable is reused for every clickable view. It holds the uncast View, which gets
    // the listener and is stored for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.qq_parent, "field 'qqParent' and method 'onViewClicked'");
    target.qqParent = Utils.castView(view, R.id.qq_parent, "field 'qqParent'", LinearLayout.class);
    qqParentView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks. Every listener here forwards
    // the clicked view, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.phoneParent = Utils.findRequiredViewAsType(source, R.id.phone_parent, "field 'phoneParent'", LinearLayout.class);
    target.boxNameText = Utils.findRequiredViewAsType(source, R.id.box_name_text, "field 'boxNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.box_parent, "field 'boxParent' and method 'onViewClicked'");
    target.boxParent = Utils.castView(view, R.id.box_parent, "field 'boxParent'", LinearLayout.class);
    boxParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_dis_text, "field 'openDisText' and method 'onViewClicked'");
    target.openDisText = Utils.castView(view, R.id.open_dis_text, "field 'openDisText'", ImageView.class);
    openDisTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_h5_text, "field 'openH5Text' and method 'onViewClicked'");
    target.openH5Text = Utils.castView(view, R.id.open_h5_text, "field 'openH5Text'", ImageView.class);
    openH5TextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text uses the field's underscore name as written, matching the field open_gm_text.
    view = Utils.findRequiredView(source, R.id.open_gm_text, "field 'open_gm_text' and method 'onViewClicked'");
    target.open_gm_text = Utils.castView(view, R.id.open_gm_text, "field 'open_gm_text'", ImageView.class);
    openGmTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priorityText = Utils.findRequiredViewAsType(source, R.id.priority_text, "field 'priorityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priority_parent, "field 'priorityParent' and method 'onViewClicked'");
    target.priorityParent = Utils.castView(view, R.id.priority_parent, "field 'priorityParent'", LinearLayout.class);
    priorityParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.qqGroupText = Utils.findRequiredViewAsType(source, R.id.qq_group_text, "field 'qqGroupText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_group_parent, "field 'qqGroupParent' and method 'onViewClicked'");
    target.qqGroupParent = Utils.castView(view, R.id.qq_group_parent, "field 'qqGroupParent'", LinearLayout.class);
    qqGroupParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGm = Utils.findRequiredViewAsType(source, R.id.ll_gm, "field 'llGm'", LinearLayout.class);
    // vwGm needs no cast, so it is bound as a plain View.
    target.vwGm = Utils.findRequiredView(source, R.id.vw_gm, "field 'vwGm'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BoxInfoActivity target = this.target;
    // A second unbind call fails here rather than dereferencing the already-cleared listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referring to the activity even
    // though the rest of this method still uses the local copy.
    this.target = null;

    // Clears every view field that the constructor set, which lets the views be released while the
    // activity object lives on.
    target.usernameText = null;
    target.usernameParent = null;
    target.contactText = null;
    target.contactParent = null;
    target.qqText = null;
    target.qqParent = null;
    target.phoneText = null;
    target.phoneParent = null;
    target.boxNameText = null;
    target.boxParent = null;
    target.openDisText = null;
    target.openH5Text = null;
    target.open_gm_text = null;
    target.priorityText = null;
    target.priorityParent = null;
    target.qqGroupText = null;
    target.qqGroupParent = null;
    target.llGm = null;
    target.vwGm = null;

    // Each listener captures the activity, so removing it stops these views from keeping the
    // activity reachable. The stored views are used because the matching activity fields are
    // already null at this point.
    qqParentView.setOnClickListener(null);
    qqParentView = null;
    boxParentView.setOnClickListener(null);
    boxParentView = null;
    openDisTextView.setOnClickListener(null);
    openDisTextView = null;
    openH5TextView.setOnClickListener(null);
    openH5TextView = null;
    openGmTextView.setOnClickListener(null);
    openGmTextView = null;
    priorityParentView.setOnClickListener(null);
    priorityParentView = null;
    qqGroupParentView.setOnClickListener(null);
    qqGroupParentView = null;
  }
}
