/*
 * Binds PropertyActivity's view fields by layout id and forwards clicks on six of them to
 * onViewClicked through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks.
 * The constructor must run after the layout is set, because each lookup fails when its id is
 * missing. unbind clears the fields and detaches the listeners, and a second call throws.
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

/**
 * Holds the activity and each clickable view so unbind can detach the same listeners it attached.
 */
public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  private View view2131755430;

  private View view2131755436;

  private View view2131755437;

  private View view2131755188;

  private View view2131755435;

  private View view2131755362;

  @UiThread
  public PropertyActivity_ViewBinding(PropertyActivity target) {
    // With no source view given, looks up ids from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyActivity_ViewBinding(final PropertyActivity target, View source) {
    this.target = target;

    View view;
    target.cardText = Utils.findRequiredViewAsType(source, R.id.card_text, "field 'cardText'", TextView.class);
    target.cardParent = Utils.findRequiredViewAsType(source, R.id.card_parent, "field 'cardParent'", LinearLayout.class);
    target.ll_jine = Utils.findRequiredViewAsType(source, R.id.ll_jine, "field 'll_jine'", LinearLayout.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", EditText.class);
    // Each clickable view is found once, cast into its field, saved for unbind, and given a
    // listener that passes the clicked view to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.all_money_text, "field 'allMoneyText' and method 'onViewClicked'");
    target.allMoneyText = Utils.castView(view, R.id.all_money_text, "field 'allMoneyText'", TextView.class);
    view2131755430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tv_shouxuf = Utils.findRequiredViewAsType(source, R.id.tv_shouxuf, "field 'tv_shouxuf'", TextView.class);
    target.tv_daozhang = Utils.findRequiredViewAsType(source, R.id.tv_daozhang, "field 'tv_daozhang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wangji, "field 'tv_wangji' and method 'onViewClicked'");
    target.tv_wangji = Utils.castView(view, R.id.tv_wangji, "field 'tv_wangji'", TextView.class);
    view2131755437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PropertyActivity target = this.target;
    // Nulling target first makes a second unbind fail at once instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardText = null;
    target.cardParent = null;
    target.ll_jine = null;
    target.moneyEdit = null;
    target.allMoneyText = null;
    target.lookText = null;
    target.extractMoneyText = null;
    target.tv_shouxuf = null;
    target.tv_daozhang = null;
    target.tv_wangji = null;
    target.ensureBtn = null;
    target.remeberText = null;
    target.remeberImg = null;

    // Removing the listeners drops their references to the activity, so a view still held
    // elsewhere cannot keep it alive.
    view2131755430.setOnClickListener(null);
    view2131755430 = null;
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
