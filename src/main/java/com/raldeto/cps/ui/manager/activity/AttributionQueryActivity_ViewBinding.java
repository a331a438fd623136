/*
 * Connects AttributionQueryActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and attaches listeners that forward text changes and clicks
 * to the activity's afterTextChanged and onViewClicked. unbind reverses this, detaching every
 * listener and clearing every field, and may run only once per binding.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class AttributionQueryActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind is detected.
   */
  private AttributionQueryActivity target;

  /**
   * Kept so unbind can remove this exact watcher from the same view.
   */
  private View etView;
  private TextWatcher etTextWatcher;
  private View imgCleanView;
  private View tvSearchView;

  @UiThread
  public AttributionQueryActivity_ViewBinding(AttributionQueryActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttributionQueryActivity_ViewBinding(final AttributionQueryActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing from the
    // layout, naming the field and method that need that view.
    view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'afterTextChanged'");
    target.et = Utils.castView(view, R.id.et, "field 'et'", EditText.class);
    etView = view;
    etTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etTextWatcher);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_channel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tv_channel'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_registerTime = Utils.findRequiredViewAsType(source, R.id.tv_registerTime, "field 'tv_registerTime'", TextView.class);
    target.tv_lastLoginTime = Utils.findRequiredViewAsType(source, R.id.tv_lastLoginTime, "field 'tv_lastLoginTime'", TextView.class);
    target.tv_lastLoginType = Utils.findRequiredViewAsType(source, R.id.tv_lastLoginType, "field 'tv_lastLoginType'", TextView.class);
    target.tv_totalRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalRechargeAmount, "field 'tv_totalRechargeAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'img_clean' and method 'onViewClicked'");
    target.img_clean = Utils.castView(view, R.id.img_clean, "field 'img_clean'", ImageView.class);
    imgCleanView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button is looked up only to attach its click listener; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    AttributionQueryActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.ll = null;
    target.tv_channel = null;
    target.tv_phone = null;
    target.tv_registerTime = null;
    target.tv_lastLoginTime = null;
    target.tv_lastLoginType = null;
    target.tv_totalRechargeAmount = null;
    target.img_clean = null;

    ((TextView) etView).removeTextChangedListener(etTextWatcher);
    etTextWatcher = null;
    etView = null;
    imgCleanView.setOnClickListener(null);
    imgCleanView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
