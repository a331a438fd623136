/*
 * Connects MineFragment's annotated fields and click handler to the views under a given root. The
 * constructor looks up each id, requiring it to exist and to have the declared type, and assigns
 * it to the fragment. For the twelve clickable rows it also keeps the view and attaches a
 * ButterKnife DebouncingOnClickListener that forwards the click to onViewClicked; this listener
 * ignores further clicks until the current one has been handled. unbind may be called once: it
 * nulls every fragment field and detaches those twelve listeners.
 */
package com.raldeto.cps.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is set to null in unbind, which marks the
   * bindings as cleared.
   */
  private MineFragment target;

  private View view2131755450;

  private View view2131755454;

  private View view2131755457;

  private View view2131755455;

  private View view2131755456;

  private View view2131755459;

  private View view2131755465;

  private View view2131755468;

  private View view2131755467;

  private View view2131755243;

  private View view2131755458;

  private View view2131755463;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.userIconImg = Utils.findRequiredViewAsType(source, R.id.user_icon_img, "field 'userIconImg'", ImageView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error that mentions both.
    view = Utils.findRequiredView(source, R.id.user_info_parent, "field 'userInfoParent' and method 'onViewClicked'");
    target.userInfoParent = Utils.castView(view, R.id.user_info_parent, "field 'userInfoParent'", LinearLayout.class);
    view2131755450 = view;
    // Every clickable row gets its own listener instance, but all of them call the same
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.money_parent, "field 'moneyParent' and method 'onViewClicked'");
    target.moneyParent = Utils.castView(view, R.id.money_parent, "field 'moneyParent'", LinearLayout.class);
    view2131755454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.szczsx_parent, "field 'szczsxParent' and method 'onViewClicked'");
    target.szczsxParent = Utils.castView(view, R.id.szczsx_parent, "field 'szczsxParent'", LinearLayout.class);
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dcptb_parent, "field 'dcptbParent' and method 'onViewClicked'");
    target.dcptbParent = Utils.castView(view, R.id.dcptb_parent, "field 'dcptbParent'", LinearLayout.class);
    view2131755455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Invitacode, "field 'll_Invitacode' and method 'onViewClicked'");
    target.ll_Invitacode = Utils.castView(view, R.id.ll_Invitacode, "field 'll_Invitacode'", LinearLayout.class);
    view2131755456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lxqdzy_parent, "field 'lxqdzyParent' and method 'onViewClicked'");
    target.lxqdzyParent = Utils.castView(view, R.id.lxqdzy_parent, "field 'lxqdzyParent'", LinearLayout.class);
    view2131755459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Kept as a plain View with no cast and no listener, because the fragment only changes its
    // visibility.
    target.lxqdzyView = Utils.findRequiredView(source, R.id.lxqdzy_view, "field 'lxqdzyView'");
    view = Utils.findRequiredView(source, R.id.bbgx_parent, "field 'bbgxParent' and method 'onViewClicked'");
    target.bbgxParent = Utils.castView(view, R.id.bbgx_parent, "field 'bbgxParent'", LinearLayout.class);
    view2131755465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xtsz_parent, "field 'xtszParent' and method 'onViewClicked'");
    target.xtszParent = Utils.castView(view, R.id.xtsz_parent, "field 'xtszParent'", LinearLayout.class);
    view2131755468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gywm_parent, "field 'gywmParent' and method 'onViewClicked'");
    target.gywmParent = Utils.castView(view, R.id.gywm_parent, "field 'gywmParent'", LinearLayout.class);
    view2131755467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.box_parent, "field 'boxParent' and method 'onViewClicked'");
    target.boxParent = Utils.castView(view, R.id.box_parent, "field 'boxParent'", LinearLayout.class);
    view2131755243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'onViewClicked'");
    target.ll_kefu = Utils.castView(view, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handling, so they are only found, checked for type, and assigned.
    target.updateText = Utils.findRequiredViewAsType(source, R.id.update_text, "field 'updateText'", TextView.class);
    target.updateBar = Utils.findRequiredViewAsType(source, R.id.update_bar, "field 'updateBar'", ProgressBar.class);
    target.updateParent = Utils.findRequiredViewAsType(source, R.id.update_parent, "field 'updateParent'", RelativeLayout.class);
    target.currentVersionText = Utils.findRequiredViewAsType(source, R.id.current_version_text, "field 'currentVersionText'", TextView.class);
    target.newIcon = Utils.findRequiredViewAsType(source, R.id.new_icon, "field 'newIcon'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvGradeTime = Utils.findRequiredViewAsType(source, R.id.tv_gradeTime, "field 'tvGradeTime'", TextView.class);
    target.tvGradeBond = Utils.findRequiredViewAsType(source, R.id.tv_gradeBond, "field 'tvGradeBond'", TextView.class);
    // The grade row is found separately from the other text views because it is also one of the
    // twelve clickable rows.
    view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    view2131755463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_service_01 = Utils.findRequiredViewAsType(source, R.id.tv_service_01, "field 'tv_service_01'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's fields be cleared after this.target is set to null; a
    // second call finds null and throws IllegalStateException.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a torn-down hierarchy; the
    // fragment must not touch them again until a new binding is made.
    target.usernameText = null;
    target.phoneText = null;
    target.userIconImg = null;
    target.userInfoParent = null;
    target.moneyParent = null;
    target.szczsxParent = null;
    target.dcptbParent = null;
    target.ll_Invitacode = null;
    target.lxqdzyParent = null;
    target.lxqdzyView = null;
    target.bbgxParent = null;
    target.xtszParent = null;
    target.gywmParent = null;
    target.boxParent = null;
    target.ll_kefu = null;
    target.updateText = null;
    target.updateBar = null;
    target.updateParent = null;
    target.currentVersionText = null;
    target.newIcon = null;
    target.tvGrade = null;
    target.tvGradeTime = null;
    target.tvGradeBond = null;
    target.llGrade = null;
    target.tv_service = null;
    target.tv_service_01 = null;

    // Removing each listener drops the view's reference to an anonymous listener that holds the
    // fragment, and nulling the field drops this object's reference to the view.
    view2131755450.setOnClickListener(null);
    view2131755450 = null;
    view2131755454.setOnClickListener(null);
    view2131755454 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755455.setOnClickListener(null);
    view2131755455 = null;
    view2131755456.setOnClickListener(null);
    view2131755456 = null;
    view2131755459.setOnClickListener(null);
    view2131755459 = null;
    view2131755465.setOnClickListener(null);
    view2131755465 = null;
    view2131755468.setOnClickListener(null);
    view2131755468 = null;
    view2131755467.setOnClickListener(null);
    view2131755467 = null;
    view2131755243.setOnClickListener(null);
    view2131755243 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755463.setOnClickListener(null);
    view2131755463 = null;
  }
}
