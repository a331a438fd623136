/*
 * Connects RegisterListActivity's fields to its layout: a FullListView, hint and amount TextViews,
 * a search EditText and five clickable LinearLayouts for time, game type, device, agent and
 * search. Each clickable layout gets a debouncing listener that passes the clicked view to
 * target.onViewClicked, which tells them apart by id. The binding keeps its own references to
 * those five views so unbind can still remove their listeners after it has emptied the activity's
 * fields. unbind may run only once.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.FullListView;

public class RegisterListActivity_ViewBinding implements Unbinder {
  private RegisterListActivity target;

  /**
   * Held apart from the activity's fields because unbind clears those first and still needs these
   * to remove the listeners.
   */
  private View timeParentView;
  private View gameTypeParentView;
  private View deviceParentView;
  private View agentParentView;
  private View searchParentView;

  @UiThread
  public RegisterListActivity_ViewBinding(RegisterListActivity target) {
    // Searches from the window decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterListActivity_ViewBinding(RegisterListActivity target, View source) {
    this.target = target;

    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
    target.timeHintText = Utils.findRequiredViewAsType(source, R.id.time_hint_text, "field 'timeHintText'", TextView.class);
    // Reused for each clickable view: first found as a plain View, then cast to its field type.
    View view;
    // The message names both the field and the click method so a missing id reports everything
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.time_parent, "field 'timeParent' and method 'onViewClicked'");
    target.timeParent = Utils.castView(view, R.id.time_parent, "field 'timeParent'", LinearLayout.class);
    timeParentView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks and hands the clicked view
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameTypeHintText = Utils.findRequiredViewAsType(source, R.id.game_type_hint_text, "field 'gameTypeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
    target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    gameTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceHintText = Utils.findRequiredViewAsType(source, R.id.device_hint_text, "field 'deviceHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_parent, "field 'deviceParent' and method 'onViewClicked'");
    target.deviceParent = Utils.castView(view, R.id.device_parent, "field 'deviceParent'", LinearLayout.class);
    deviceParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agentHintText = Utils.findRequiredViewAsType(source, R.id.agent_hint_text, "field 'agentHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_parent, "field 'agentParent' and method 'onViewClicked'");
    target.agentParent = Utils.castView(view, R.id.agent_parent, "field 'agentParent'", LinearLayout.class);
    agentParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other four clickable layouts, search has no hint text bound alongside it.
    view = Utils.findRequiredView(source, R.id.search_parent, "field 'searchParent' and method 'onViewClicked'");
    target.searchParent = Utils.castView(view, R.id.search_parent, "field 'searchParent'", LinearLayout.class);
    searchParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
    target.timeHintText = null;
    target.timeParent = null;
    target.gameTypeHintText = null;
    target.gameTypeParent = null;
    target.deviceHintText = null;
    target.deviceParent = null;
    target.agentHintText = null;
    target.agentParent = null;
    target.searchParent = null;
    target.amountText = null;
    target.searchEdit = null;

    // Each listener keeps a reference to the activity, so removing it lets the activity be
    // released even if the view outlives it.
    timeParentView.setOnClickListener(null);
    timeParentView = null;
    gameTypeParentView.setOnClickListener(null);
    gameTypeParentView = null;
    deviceParentView.setOnClickListener(null);
    deviceParentView = null;
    agentParentView.setOnClickListener(null);
    agentParentView = null;
    searchParentView.setOnClickListener(null);
    searchParentView = null;
  }
}
