/*
 * Binds MiLuBActivity's view fields to views found under a source view and routes clicks on six of
 * them to the activity's single onViewClicked method. The constructor looks up each view by
 * resource id, casts it, and stores it on the target. For each clickable view it also keeps the
 * view in a private field and attaches a listener. unbind must come after construction and only
 * once. It nulls the target's fields and removes the six listeners through the kept views, because
 * the target's own fields are cleared first.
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

public class MiLuBActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the bindings as already
   * released.
   */
  private MiLuBActivity target;

  /**
   * Clickable views are held here, apart from the target's fields, so unbind can still reach them
   * to remove their listeners after those fields are nulled.
   */
  private View allMoneyTextView;
  private View lookTextView;
  private View tvWangjiView;
  private View ensureBtnView;
  private View remeberTextView;
  private View remeberImgView;

  @UiThread
  public MiLuBActivity_ViewBinding(MiLuBActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiLuBActivity_ViewBinding(final MiLuBActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error quoting the description string when the id is absent or the view
    // has another type, so a layout missing any of these eleven views cannot be bound.
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_money_text, "field 'allMoneyText' and method 'onViewClicked'");
    target.allMoneyText = Utils.castView(view, R.id.all_money_text, "field 'allMoneyText'", TextView.class);
    allMoneyTextView = view;
    // All six listeners pass the clicked view to the same onViewClicked, so the activity must
    // branch on the view's id to tell the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_text, "field 'lookText' and method 'onViewClicked'");
    target.lookText = Utils.castView(view, R.id.look_text, "field 'lookText'", TextView.class);
    lookTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.extractMoneyText = Utils.findRequiredViewAsType(source, R.id.extract_money_text, "field 'extractMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wangji, "field 'tv_wangji' and method 'onViewClicked'");
    target.tv_wangji = Utils.castView(view, R.id.tv_wangji, "field 'tv_wangji'", TextView.class);
    tvWangjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
    ensureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_text, "field 'remeberText' and method 'onViewClicked'");
    target.remeberText = Utils.castView(view, R.id.remember_text, "field 'remeberText'", TextView.class);
    remeberTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remember_img, "field 'remeberImg' and method 'onViewClicked'");
    target.remeberImg = Utils.castView(view, R.id.remember_img, "field 'remeberImg'", ImageView.class);
    remeberImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_jine = Utils.findRequiredViewAsType(source, R.id.ll_jine, "field 'll_jine'", LinearLayout.class);
    target.tv_shouxuf = Utils.findRequiredViewAsType(source, R.id.tv_shouxuf, "field 'tv_shouxuf'", TextView.class);
    target.tv_daozhang = Utils.findRequiredViewAsType(source, R.id.tv_daozhang, "field 'tv_daozhang'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiLuBActivity target = this.target;
    // The first call nulls target, so any later call to unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyEdit = null;
    target.allMoneyText = null;
    target.lookText = null;
    target.extractMoneyText = null;
    target.tv_wangji = null;
    target.ensureBtn = null;
    target.remeberText = null;
    target.remeberImg = null;
    target.ll_jine = null;
    target.tv_shouxuf = null;
    target.tv_daozhang = null;

    // Removing the listeners drops the anonymous classes' references to the target, which they
    // captured as a final variable in the constructor.
    allMoneyTextView.setOnClickListener(null);
    allMoneyTextView = null;
    lookTextView.setOnClickListener(null);
    lookTextView = null;
    tvWangjiView.setOnClickListener(null);
    tvWangjiView = null;
    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
    remeberTextView.setOnClickListener(null);
    remeberTextView = null;
    remeberImgView.setOnClickListener(null);
    remeberImgView = null;
  }
}
