/*
 * Connects RechargeDetailActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's matching field. It also routes taps on the question-mark image
 * and the channel row to onViewClicked. unbind undoes this by clearing the target, the fields and
 * both click listeners, so it must run after the constructor and only once.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class RechargeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private RechargeDetailActivity target;

  /**
   * Holds the rl_channel view so unbind can remove its listener.
   */
  private View view2131755530;

  /**
   * Holds the img_questionMark view so unbind can remove its listener.
   */
  private View view2131755519;

  @UiThread
  public RechargeDetailActivity_ViewBinding(RechargeDetailActivity target) {
    // The activity's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailActivity_ViewBinding(final RechargeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent from the layout or the
    // view has another type.
    target.ddhText = Utils.findRequiredViewAsType(source, R.id.ddh_text, "field 'ddhText'", TextView.class);
    target.czzhText = Utils.findRequiredViewAsType(source, R.id.czzh_text, "field 'czzhText'", TextView.class);
    target.czsjText = Utils.findRequiredViewAsType(source, R.id.czsj_text, "field 'czsjText'", TextView.class);
    target.ffjeText = Utils.findRequiredViewAsType(source, R.id.ffje_text, "field 'ffjeText'", TextView.class);
    target.fcjeText = Utils.findRequiredViewAsType(source, R.id.fcje_text, "field 'fcjeText'", TextView.class);
    target.yxmcText = Utils.findRequiredViewAsType(source, R.id.yxmc_text, "field 'yxmcText'", TextView.class);
    target.qfjsText = Utils.findRequiredViewAsType(source, R.id.qfjs_text, "field 'qfjsText'", TextView.class);
    target.yxlxText = Utils.findRequiredViewAsType(source, R.id.yxlx_text, "field 'yxlxText'", TextView.class);
    target.sbText = Utils.findRequiredViewAsType(source, R.id.sb_text, "field 'sbText'", TextView.class);
    target.zffsText = Utils.findRequiredViewAsType(source, R.id.zffs_text, "field 'zffsText'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
    target.ccjeParent = Utils.findRequiredViewAsType(source, R.id.ccje_parent, "field 'ccjeParent'", LinearLayout.class);
    target.fcjeParent = Utils.findRequiredViewAsType(source, R.id.fcje_parent, "field 'fcjeParent'", LinearLayout.class);
    target.ccjeText = Utils.findRequiredViewAsType(source, R.id.ccje_text, "field 'ccjeText'", TextView.class);
    target.tv_deductionAmount = Utils.findRequiredViewAsType(source, R.id.tv_deductionAmount, "field 'tv_deductionAmount'", TextView.class);
    target.tv_actualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actualPayment, "field 'tv_actualPayment'", TextView.class);
    target.ll_deductionAmount = Utils.findRequiredViewAsType(source, R.id.ll_deductionAmount, "field 'll_deductionAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_questionMark, "method 'onViewClicked'");
    view2131755519 = view;
    // DebouncingOnClickListener drops repeated taps that arrive together. doClick passes the
    // tapped view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel, "method 'onViewClicked'");
    view2131755530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailActivity target = this.target;
    // A second call to unbind throws here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddhText = null;
    target.czzhText = null;
    target.czsjText = null;
    target.ffjeText = null;
    target.fcjeText = null;
    target.yxmcText = null;
    target.qfjsText = null;
    target.yxlxText = null;
    target.sbText = null;
    target.zffsText = null;
    target.agentText = null;
    target.ccjeParent = null;
    target.fcjeParent = null;
    target.ccjeText = null;
    target.tv_deductionAmount = null;
    target.tv_actualPayment = null;
    target.ll_deductionAmount = null;

    // The listeners are detached so the held views no longer call into the activity.
    view2131755519.setOnClickListener(null);
    view2131755519 = null;
    view2131755530.setOnClickListener(null);
    view2131755530 = null;
  }
}
