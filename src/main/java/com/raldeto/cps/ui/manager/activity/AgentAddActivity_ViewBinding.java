/*
 * Binds the views of the agent-add screen into AgentAddActivity's fields with Butterknife and
 * wires three of them to the activity's onViewClicked. The constructor looks up each id under the
 * source view, casts it to the field's widget type and stores it on the target. unbind reverses
 * that: it nulls every field and detaches the listeners. The binding keeps its own references to
 * the three clickable views because unbind clears the target's fields before it removes the
 * listeners. A second unbind call fails.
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

public class AgentAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target until unbind; a null value marks the bindings as already cleared.
   */
  private AgentAddActivity target;

  /**
   * Own references to the clickable views, kept so unbind can still remove their listeners after
   * the target's fields are nulled.
   */
  private View ensureBtnView;
  private View selectAccountTypeParentView;
  private View imgCanSeeShareView;

  /**
   * Searches the whole window from its decor view, so the activity's content layout must already
   * be set when this runs.
   */
  @UiThread
  public AgentAddActivity_ViewBinding(AgentAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type; the quoted text names
   * the field in that error.
   */
  @UiThread
  public AgentAddActivity_ViewBinding(final AgentAddActivity target, View source) {
    this.target = target;

    target.btHintText = Utils.findRequiredViewAsType(source, R.id.bt_hint_text, "field 'btHintText'", TextView.class);
    target.btPercentEdit = Utils.findRequiredViewAsType(source, R.id.bt_percent_edit, "field 'btPercentEdit'", EditText.class);
    target.disHintText = Utils.findRequiredViewAsType(source, R.id.dis_hint_text, "field 'disHintText'", TextView.class);
    target.disPercentEdit = Utils.findRequiredViewAsType(source, R.id.dis_percent_edit, "field 'disPercentEdit'", EditText.class);
    target.h5HintText = Utils.findRequiredViewAsType(source, R.id.h5_hint_text, "field 'h5HintText'", TextView.class);
    target.h5PercentEdit = Utils.findRequiredViewAsType(source, R.id.h5_percent_edit, "field 'h5PercentEdit'", EditText.class);
    View view;
    // Found once, then cast and given a listener; the same view object goes to the field, the
    // saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
    target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
    ensureBtnView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click's
    // frame has passed, so a fast double tap on the ensure button runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.username_edit, "field 'usernameEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.mobileEdit = Utils.findRequiredViewAsType(source, R.id.mobile_edit, "field 'mobileEdit'", EditText.class);
    target.qqEdit = Utils.findRequiredViewAsType(source, R.id.qq_edit, "field 'qqEdit'", EditText.class);
    target.payReceiverEdit = Utils.findRequiredViewAsType(source, R.id.pay_receiver_edit, "field 'payReceiverEdit'", EditText.class);
    target.accountTypeText = Utils.findRequiredViewAsType(source, R.id.account_type_text, "field 'accountTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_account_type_parent, "field 'selectAccountTypeParent' and method 'onViewClicked'");
    target.selectAccountTypeParent = Utils.castView(view, R.id.select_account_type_parent, "field 'selectAccountTypeParent'", RelativeLayout.class);
    selectAccountTypeParentView = view;
    // All three listeners call the same onViewClicked with the clicked view, so that method must
    // tell the views apart by the view it receives.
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
    AgentAddActivity target = this.target;
    // A second call finds target null and throws instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btHintText = null;
    target.btPercentEdit = null;
    target.disHintText = null;
    target.disPercentEdit = null;
    target.h5HintText = null;
    target.h5PercentEdit = null;
    target.ensureBtn = null;
    target.usernameEdit = null;
    target.pwdEdit = null;
    target.mobileEdit = null;
    target.qqEdit = null;
    target.payReceiverEdit = null;
    target.accountTypeText = null;
    target.selectAccountTypeParent = null;
    target.accountNumberEdit = null;
    target.gmHintText = null;
    target.gmPercentEdit = null;
    target.img_canSeeShare = null;

    // Removing the listeners lets go of the anonymous listeners, which hold the activity, from the
    // views.
    ensureBtnView.setOnClickListener(null);
    ensureBtnView = null;
    selectAccountTypeParentView.setOnClickListener(null);
    selectAccountTypeParentView = null;
    imgCanSeeShareView.setOnClickListener(null);
    imgCanSeeShareView = null;
  }
}
