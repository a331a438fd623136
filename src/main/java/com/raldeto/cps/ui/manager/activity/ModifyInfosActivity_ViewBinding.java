/*
 * Binds the activity's two ClearableEditText fields and its confirm button to views found under a
 * source view, and sends debounced clicks on that button to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as that source. unbind clears the bound
 * fields and the click listener, and a second call to unbind throws IllegalStateException.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gznb.common.commonwidget.ClearableEditText;
import com.raldeto.cps.R;

public class ModifyInfosActivity_ViewBinding implements Unbinder {
  private ModifyInfosActivity target;

  /**
   * The button view is kept here as well as on the target, so unbind can still remove its listener
   * after the target's fields have been cleared.
   */
  private View ensureBtnView;

  @UiThread
  public ModifyInfosActivity_ViewBinding(ModifyInfosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyInfosActivity_ViewBinding(final ModifyInfosActivity target, View source) {
    this.target = target;

    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", ClearableEditText.class);
    target.ed_idcard = Utils.findRequiredViewAsType(source, R.id.ed_idcard, "field 'ed_idcard'", ClearableEditText.class);
    // A single lookup serves both the field binding and the click binding. The description text
    // only appears in the error raised when the id is missing.
    View view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
    ensureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInfosActivity target = this.target;
    // The target is cleared before its fields, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.ed_idcard = null;
    target.ensureBtn = null;

    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
  }
}
