/*
 * Connects WithdrawDetailsActivity's seven text fields to views in a layout and later detaches
 * them. Each field is looked up by its resource id in a source view and cast to TextView. unbind
 * clears the target and every field, and it may run only once per binding.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class WithdrawDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawDetailsActivity target;

  @UiThread
  public WithdrawDetailsActivity_ViewBinding(WithdrawDetailsActivity target) {
    // With no explicit source, the lookup searches the activity's whole window, starting from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailsActivity_ViewBinding(WithdrawDetailsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is missing or the view
    // is not a TextView, so a layout without these ids cannot bind.
    target.withdrawOrderText = Utils.findRequiredViewAsType(source, R.id.withdraw_order_text, "field 'withdrawOrderText'", TextView.class);
    target.withdrawApplyTimeText = Utils.findRequiredViewAsType(source, R.id.withdraw_apply_time_text, "field 'withdrawApplyTimeText'", TextView.class);
    target.withdrawFinishHintText = Utils.findRequiredViewAsType(source, R.id.withdraw_finish_hint_text, "field 'withdrawFinishHintText'", TextView.class);
    target.withdrawFinishTimeText = Utils.findRequiredViewAsType(source, R.id.withdraw_finish_time_text, "field 'withdrawFinishTimeText'", TextView.class);
    target.withdrawAmountText = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_text, "field 'withdrawAmountText'", TextView.class);
    target.withdrawStatusText = Utils.findRequiredViewAsType(source, R.id.withdraw_status_text, "field 'withdrawStatusText'", TextView.class);
    target.withdrawRemarkText = Utils.findRequiredViewAsType(source, R.id.withdraw_remark_text, "field 'withdrawRemarkText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawOrderText = null;
    target.withdrawApplyTimeText = null;
    target.withdrawFinishHintText = null;
    target.withdrawFinishTimeText = null;
    target.withdrawAmountText = null;
    target.withdrawStatusText = null;
    target.withdrawRemarkText = null;
  }
}
