/*
 * Connects ReplaceMiLuBActivity's annotated fields to views found under a root view and sends
 * clicks on six of those views to its onViewClicked method. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses the work: it clears the activity's
 * view fields and removes each click listener, and it may be called only once.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class ReplaceMiLuBActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ReplaceMiLuBActivity target;

  /**
   * Each of these view fields keeps a view that got a click listener, so that unbind can remove
   * that listener later.
   */
  private View view2131755547;

  private View view2131755436;

  private View view2131755437;

  private View view2131755188;

  private View view2131755435;

  private View view2131755362;

  @UiThread
  public ReplaceMiLuBActivity_ViewBinding(ReplaceMiLuBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceMiLuBActivity_ViewBinding(final ReplaceMiLuBActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout change fails at bind time instead of later.
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", EditText.class);
    target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
    target.tv_gamezk = Utils.findRequiredViewAsType(source, R.id.tv_gamezk, "field 'tv_gamezk'", TextView.class);
    target.tv_gamefc = Utils.findRequiredViewAsType(source, R.id.tv_gamefc, "field 'tv_gamefc'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast into the field,
    // stored, and then given a listener that forwards the clicked view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
    target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
    view2131755547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_daozhang = Utils.findRequiredViewAsType(source, R.id.tv_daozhang, "field 'tv_daozhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_text, "field 'lookText' and method 'onViewClicked'");
    target.lookText = Utils.castView(view, R.id.look_text, "field 'lookText'", TextView.class);
    view2131755436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.extractMoneyText = Utils.findRequiredViewAsType(source, R.id.extract_money_text, "field 'extractMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wangji, "field 'tv_wangji' and method 'onViewClicked'");
    target.tv_wangji = Utils.castView(view, R.id.tv_wangji, "field 'tv_wangji'", TextView.class);
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button gets its listener here, so its clicks reach the ensure_btn branch of
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
    view2131755188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_text, "field 'remeberText' and method 'onViewClicked'");
    target.remeberText = Utils.castView(view, R.id.remember_text, "field 'remeberText'", TextView.class);
    view2131755435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_img, "field 'remeberImg' and method 'onViewClicked'");
    target.remeberImg = Utils.castView(view, R.id.remember_img, "field 'remeberImg'", ImageView.class);
    view2131755362 = view;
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
    ReplaceMiLuBActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.moneyEdit = null;
    target.ed_name = null;
    target.tv_beizhu = null;
    target.tv_game = null;
    target.tv_gamezk = null;
    target.tv_gamefc = null;
    target.ll_selgame = null;
    target.tv_daozhang = null;
    target.lookText = null;
    target.extractMoneyText = null;
    target.tv_wangji = null;
    target.ensureBtn = null;
    target.remeberText = null;
    target.remeberImg = null;

    // Each listener is removed before its view reference is dropped.
    view2131755547.setOnClickListener(null);
    view2131755547 = null;
    view2131755436.setOnClickListener(null);
    view2131755436 = null;
    view2131755437.setOnClickListener(null);
    view2131755437 = null;
    view2131755188.setOnClickListener(null);
    view2131755188 = null;
    view2131755435.setOnClickListener(null);
    view2131755435 = null;
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
  }
}
