/*
 * Connects RechargeListActivity to its layout. The list, text and edit views are looked up by id
 * into the activity's fields. Six parent rows (time, pay type, game type, device, agent and
 * search) are each stored as a LinearLayout field and wired so that taps reach onViewClicked.
 * unbind clears the target, every field and each of the six listeners, and it may run only once,
 * after the constructor.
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

public class RechargeListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private RechargeListActivity target;

  /**
   * Each of these six View fields keeps one clickable parent so unbind can detach its listener;
   * this one holds time_parent.
   */
  private View view2131755198;

  /**
   * Holds pay_type_parent.
   */
  private View view2131755532;

  /**
   * Holds game_type_parent.
   */
  private View view2131755200;

  /**
   * Holds device_parent.
   */
  private View view2131755202;

  /**
   * Holds agent_parent.
   */
  private View view2131755204;

  /**
   * Holds search_parent.
   */
  private View view2131755197;

  @UiThread
  public RechargeListActivity_ViewBinding(RechargeListActivity target) {
    // The activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeListActivity_ViewBinding(final RechargeListActivity target, View source) {
    this.target = target;

    View view;
    // The view must exist under full_list_view as a FullListView, or the lookup fails with the
    // quoted description.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
    target.timeHintText = Utils.findRequiredViewAsType(source, R.id.time_hint_text, "field 'timeHintText'", TextView.class);
    // A view that is both a field and a click target is found once, and castView then checks that
    // it is a LinearLayout. The same instance therefore receives the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.time_parent, "field 'timeParent' and method 'onViewClicked'");
    target.timeParent = Utils.castView(view, R.id.time_parent, "field 'timeParent'", LinearLayout.class);
    view2131755198 = view;
    // The debouncing listener drops repeated taps that arrive together and passes the tapped view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeText = Utils.findRequiredViewAsType(source, R.id.pay_type_text, "field 'payTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_type_parent, "field 'payTypeParent' and method 'onViewClicked'");
    target.payTypeParent = Utils.castView(view, R.id.pay_type_parent, "field 'payTypeParent'", LinearLayout.class);
    view2131755532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameTypeHintText = Utils.findRequiredViewAsType(source, R.id.game_type_hint_text, "field 'gameTypeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
    target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    view2131755200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.deviceHintText = Utils.findRequiredViewAsType(source, R.id.device_hint_text, "field 'deviceHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.device_parent, "field 'deviceParent' and method 'onViewClicked'");
    target.deviceParent = Utils.castView(view, R.id.device_parent, "field 'deviceParent'", LinearLayout.class);
    view2131755202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agentHintText = Utils.findRequiredViewAsType(source, R.id.agent_hint_text, "field 'agentHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agent_parent, "field 'agentParent' and method 'onViewClicked'");
    target.agentParent = Utils.castView(view, R.id.agent_parent, "field 'agentParent'", LinearLayout.class);
    view2131755204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_parent, "field 'searchParent' and method 'onViewClicked'");
    target.searchParent = Utils.castView(view, R.id.search_parent, "field 'searchParent'", LinearLayout.class);
    view2131755197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
    // The search EditText is bound only as a field; no click listener is attached to it here.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeListActivity target = this.target;
    // A second call to unbind throws here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
    target.timeHintText = null;
    target.timeParent = null;
    target.payTypeText = null;
    target.payTypeParent = null;
    target.gameTypeHintText = null;
    target.gameTypeParent = null;
    target.deviceHintText = null;
    target.deviceParent = null;
    target.agentHintText = null;
    target.agentParent = null;
    target.searchParent = null;
    target.amountText = null;
    target.searchEdit = null;

    // Each of the six stored parents loses its listener in the order it was bound, and its
    // reference is then dropped.
    view2131755198.setOnClickListener(null);
    view2131755198 = null;
    view2131755532.setOnClickListener(null);
    view2131755532 = null;
    view2131755200.setOnClickListener(null);
    view2131755200 = null;
    view2131755202.setOnClickListener(null);
    view2131755202 = null;
    view2131755204.setOnClickListener(null);
    view2131755204 = null;
    view2131755197.setOnClickListener(null);
    view2131755197 = null;
  }
}
