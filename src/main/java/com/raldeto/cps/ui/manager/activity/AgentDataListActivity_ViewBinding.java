/*
 * Binds the filter bar, list and summary views of the agent data list page into
 * AgentDataListActivity's fields with Butterknife. Five filter and search containers are each
 * found once, cast to LinearLayout, stored on the target and also kept here. Each then gets a
 * debounced listener that forwards the click to the activity's single onViewClicked. unbind clears
 * every target field, then uses the kept references to remove the five listeners; it can run once
 * only.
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

public class AgentDataListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which throws if it finds it already null.
   */
  private AgentDataListActivity target;

  /**
   * Kept separately from the target's fields because unbind nulls those before it detaches the
   * listeners.
   */
  private View timeParentView;
  private View gameTypeParentView;
  private View deviceParentView;
  private View agentParentView;
  private View searchParentView;

  /**
   * Starts the search at the window's decor view, so the activity's content layout must be in
   * place first.
   */
  @UiThread
  public AgentDataListActivity_ViewBinding(AgentDataListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentDataListActivity_ViewBinding(final AgentDataListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FullListView; the quoted text names the
    // field in the error.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
    target.timeHintText = Utils.findRequiredViewAsType(source, R.id.time_hint_text, "field 'timeHintText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.time_parent, "field 'timeParent' and method 'onViewClicked'");
    target.timeParent = Utils.castView(view, R.id.time_parent, "field 'timeParent'", LinearLayout.class);
    timeParentView = view;
    // The five listeners all call onViewClicked with the clicked container, so that method tells
    // time, game type, device, agent and search apart by the view it gets.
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
    // Debouncing drops a repeat click that arrives in the same frame as one already handled.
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
    // The search container has no hint text; its input is the separate searchEdit bound below.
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
    // Gets no listener: only the search container triggers onViewClicked, and the edit text just
    // holds the typed input.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDataListActivity target = this.target;
    // A second unbind fails here rather than nulling the fields twice.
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

    // Listeners are removed after the fields are nulled, which is why the views were kept; this
    // releases the anonymous listeners that hold the activity.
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
