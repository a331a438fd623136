/*
 * Looks up four PropertySuccessActivity views by id and stores them in its fields, failing when an
 * id is missing from the layout. No click listeners are bound here, because the activity sets its
 * own. unbind nulls the fields once, and a second call throws.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class PropertySuccessActivity_ViewBinding implements Unbinder {
  private PropertySuccessActivity target;

  @UiThread
  public PropertySuccessActivity_ViewBinding(PropertySuccessActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertySuccessActivity_ViewBinding(PropertySuccessActivity target, View source) {
    this.target = target;

    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
    target.bankCardText = Utils.findRequiredViewAsType(source, R.id.bank_card_text, "field 'bankCardText'", TextView.class);
    target.applyTimeText = Utils.findRequiredViewAsType(source, R.id.apply_time_text, "field 'applyTimeText'", TextView.class);
    target.finishBtn = Utils.findRequiredViewAsType(source, R.id.ensure_btn, "field 'finishBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertySuccessActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountText = null;
    target.bankCardText = null;
    target.applyTimeText = null;
    target.finishBtn = null;
  }
}
