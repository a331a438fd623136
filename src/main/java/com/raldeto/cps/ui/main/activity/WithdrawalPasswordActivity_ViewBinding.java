/*
 * Binds the code input and hint views of WithdrawalPasswordActivity from a view tree and clears
 * them again on unbind.
 */
package com.raldeto.cps.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.util.VerificationCodeInput;

public class WithdrawalPasswordActivity_ViewBinding implements Unbinder {
  private WithdrawalPasswordActivity target;

  @UiThread
  public WithdrawalPasswordActivity_ViewBinding(WithdrawalPasswordActivity target) {
    // Without an explicit source view, lookups run against the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalPasswordActivity_ViewBinding(WithdrawalPasswordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.verificationCodeInput, "field 'verificationCodeInput'", VerificationCodeInput.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalPasswordActivity target = this.target;
    // Clearing target here makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verificationCodeInput = null;
    target.tv_hint = null;
  }
}
