/*
 * Connects WithdrawDetailActivity's annotated view fields to the views in its layout, and clears
 * them again. The one-argument constructor searches the activity's decor view, so it must run
 * after the content view is set. The two-argument constructor looks up each id in the given root
 * and assigns the typed view to the matching field. Every lookup uses findRequiredView or
 * findRequiredViewAsType, so a missing id or a wrong view type fails during binding, not later.
 * unbind nulls every field so the activity holds no views after teardown, and it can run only once
 * per binding.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class WithdrawDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which lets a second unbind be detected.
   */
  private WithdrawDetailActivity target;

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDetailActivity_ViewBinding(WithdrawDetailActivity target, View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is missing or the view
    // has another type.
    target.withdrawOrderText = Utils.findRequiredViewAsType(source, R.id.withdraw_order_text, "field 'withdrawOrderText'", TextView.class);
    target.tv_feilv = Utils.findRequiredViewAsType(source, R.id.tv_feilv, "field 'tv_feilv'", TextView.class);
    target.tv_daozhang = Utils.findRequiredViewAsType(source, R.id.tv_daozhang, "field 'tv_daozhang'", TextView.class);
    target.withdrawApplyTimeText = Utils.findRequiredViewAsType(source, R.id.withdraw_apply_time_text, "field 'withdrawApplyTimeText'", TextView.class);
    target.withdrawFinishHintText = Utils.findRequiredViewAsType(source, R.id.withdraw_finish_hint_text, "field 'withdrawFinishHintText'", TextView.class);
    target.tv_jine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tv_jine'", TextView.class);
    target.withdrawFinishTimeText = Utils.findRequiredViewAsType(source, R.id.withdraw_finish_time_text, "field 'withdrawFinishTimeText'", TextView.class);
    target.withdrawAmountText = Utils.findRequiredViewAsType(source, R.id.withdraw_amount_text, "field 'withdrawAmountText'", TextView.class);
    target.withdrawCardText = Utils.findRequiredViewAsType(source, R.id.withdraw_card_text, "field 'withdrawCardText'", TextView.class);
    target.withdrawStatusText = Utils.findRequiredViewAsType(source, R.id.withdraw_status_text, "field 'withdrawStatusText'", TextView.class);
    target.tv_budian = Utils.findRequiredViewAsType(source, R.id.tv_budian, "field 'tv_budian'", TextView.class);
    target.tv_zhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tv_zhuangtai'", TextView.class);
    target.withdrawRemarkText = Utils.findRequiredViewAsType(source, R.id.withdraw_remark_text, "field 'withdrawRemarkText'", TextView.class);
    target.tvExtraAmount = Utils.findRequiredViewAsType(source, R.id.tv_extraAmount, "field 'tvExtraAmount'", TextView.class);
    target.tv_kouchu = Utils.findRequiredViewAsType(source, R.id.tv_kouchu, "field 'tv_kouchu'", TextView.class);
    target.rlExtraAmount = Utils.findRequiredViewAsType(source, R.id.rl_extraAmount, "field 'rlExtraAmount'", RelativeLayout.class);
    target.rl_daozhang = Utils.findRequiredViewAsType(source, R.id.rl_daozhang, "field 'rl_daozhang'", RelativeLayout.class);
    target.el_sqsj = Utils.findRequiredViewAsType(source, R.id.el_sqsj, "field 'el_sqsj'", RelativeLayout.class);
    target.rl_kouchu = Utils.findRequiredViewAsType(source, R.id.rl_kouchu, "field 'rl_kouchu'", RelativeLayout.class);
    target.rl_zzjt = Utils.findRequiredViewAsType(source, R.id.rl_zzjt, "field 'rl_zzjt'", RelativeLayout.class);
    target.rl_liushui = Utils.findRequiredViewAsType(source, R.id.rl_liushui, "field 'rl_liushui'", RelativeLayout.class);
    target.ll_jine = Utils.findRequiredViewAsType(source, R.id.ll_jine, "field 'll_jine'", LinearLayout.class);
    // Bound without a type check because the field is declared as a plain View.
    target.vwBudian = Utils.findRequiredView(source, R.id.vw_budian, "field 'vwBudian'");
    target.avatar_image = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatar_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.withdrawOrderText = null;
    target.tv_feilv = null;
    target.tv_daozhang = null;
    target.withdrawApplyTimeText = null;
    target.withdrawFinishHintText = null;
    target.tv_jine = null;
    target.withdrawFinishTimeText = null;
    target.withdrawAmountText = null;
    target.withdrawCardText = null;
    target.withdrawStatusText = null;
    target.tv_budian = null;
    target.tv_zhuangtai = null;
    target.withdrawRemarkText = null;
    target.tvExtraAmount = null;
    target.tv_kouchu = null;
    target.rlExtraAmount = null;
    target.rl_daozhang = null;
    target.el_sqsj = null;
    target.rl_kouchu = null;
    target.rl_zzjt = null;
    target.rl_liushui = null;
    target.ll_jine = null;
    target.vwBudian = null;
    target.avatar_image = null;
  }
}
