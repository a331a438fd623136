/*
 * Binds the edit screen's views to its fields and routes clicks on three of them to onViewClicked.
 * For the confirm button, the account-type row and the share icon, the constructor also keeps the
 * view and sets a debouncing click listener. unbind nulls the fields, removes those listeners and
 * drops the target, so calling it twice throws. The root view must already hold the inflated
 * layout, because every lookup is required.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

// Generated code from Butter Knife. Do not modify!
public class AgentEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. onViewClicked is only reached through this binding while the listeners are
   * attached.
   */
  private AgentEditActivity target;

  /**
   * Kept so unbind can detach the listeners after the target's fields have been nulled.
   */
  private View ensureBtnView;
  private View selectAccountTypeParentView;
  private View imgCanSeeShareView;

  @UiThread
  public AgentEditActivity_ViewBinding(AgentEditActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentEditActivity_ViewBinding(final AgentEditActivity target, View source) {
    this.target = target;

    // Reused for the three views that are both a field and a click source.
    View view;
    target.btHintText = Utils.findRequiredViewAsType(source, R.id.bt_hint_text, "field 'btHintText'", TextView.class);
    target.btPercentEdit = Utils.findRequiredViewAsType(source, R.id.bt_percent_edit, "field 'btPercentEdit'", EditText.class);
    target.disHintText = Utils.findRequiredViewAsType(source, R.id.dis_hint_text, "field 'disHintText'", TextView.class);
    target.disPercentEdit = Utils.findRequiredViewAsType(source, R.id.dis_percent_edit, "field 'disPercentEdit'", EditText.class);
    target.h5HintText = Utils.findRequiredViewAsType(source, R.id.h5_hint_text, "field 'h5HintText'", TextView.class);
    target.h5PercentEdit = Utils.findRequiredViewAsType(source, R.id.h5_percent_edit, "field 'h5PercentEdit'", EditText.class);
    // Found and cast in two steps because the same view also gets a listener. The description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
    ensureBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another before clicks are re-enabled
    // on the main thread, so a fast double tap on confirm calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.payReceiverEdit = Utils.findRequiredViewAsType(source, R.id.pay_receiver_edit, "field 'payReceiverEdit'", EditText.class);
    target.accountTypeText = Utils.findRequiredViewAsType(source, R.id.account_type_text, "field 'accountTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_account_type_parent, "field 'selectAccountTypeParent' and method 'onViewClicked'");
    target.selectAccountTypeParent = Utils.castView(view, R.id.select_account_type_parent, "field 'selectAccountTypeParent'", RelativeLayout.class);
    selectAccountTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountNumberEdit = Utils.findRequiredViewAsType(source, R.id.account_number_edit, "field 'accountNumberEdit'", EditText.class);
    target.gmHintText = Utils.findRequiredViewAsType(source, R.id.gm_hint_text, "field 'gmHintText'", TextView.class);
    target.gmPercentEdit = Utils.findRequiredViewAsType(source, R.id.gm_percent_edit, "field 'gmPercentEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_canSeeShare, "field 'img_canSeeShare' and method 'onViewClicked'");
    target.img_canSeeShare = Utils.castView(view, R.id.img_canSeeShare, "field 'img_canSeeShare'", ImageView.class);
    imgCanSeeShareView = view;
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
    AgentEditActivity target = this.target;
    // Guards against a second unbind, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btHintText = null;
    target.btPercentEdit = null;
    target.disHintText = null;
    target.disPercentEdit = null;
    target.h5HintText = null;
    target.h5PercentEdit = null;
    target.ensureBtn = null;
    target.payReceiverEdit = null;
    target.accountTypeText = null;
    target.selectAccountTypeParent = null;
    target.accountNumberEdit = null;
    target.gmHintText = null;
    target.gmPercentEdit = null;
    target.img_canSeeShare = null;

    // Uses the kept views because the target's fields were nulled above. Removing the listeners
    // stops clicks from reaching an activity that has been unbound.
    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
    selectAccountTypeParentView.setOnClickListener(null);
    selectAccountTypeParentView = null;
    imgCanSeeShareView.setOnClickListener(null);
    imgCanSeeShareView = null;
  }
}
