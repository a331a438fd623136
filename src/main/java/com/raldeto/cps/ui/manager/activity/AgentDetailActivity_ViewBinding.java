/*
 * Connects the agent detail screen's view fields to the views in its layout, and disconnects them
 * again later. The constructor looks up each required view by resource id under a root view and
 * stores it in a field of the target activity. unbind nulls those same fields and drops its
 * reference to the target, so a second call throws. The root must already hold the inflated
 * layout, because every lookup is required.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class AgentDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private AgentDetailActivity target;

  @UiThread
  public AgentDetailActivity_ViewBinding(AgentDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content. The activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentDetailActivity_ViewBinding(AgentDetailActivity target, View source) {
    this.target = target;

    // Each lookup takes the root, the id, a description used in the error message if the view is
    // absent or of another class, and the expected class. Fields are assigned in this order, so a
    // failure partway leaves the earlier fields set and the later ones untouched.
    target.dlzhText = Utils.findRequiredViewAsType(source, R.id.dlzh_text, "field 'dlzhText'", TextView.class);
    target.contactText = Utils.findRequiredViewAsType(source, R.id.contact_text, "field 'contactText'", TextView.class);
    target.qdhText = Utils.findRequiredViewAsType(source, R.id.qdh_text, "field 'qdhText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email_text, "field 'emailText'", TextView.class);
    target.qqText = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qqText'", TextView.class);
    target.mobileText = Utils.findRequiredViewAsType(source, R.id.mobile_text, "field 'mobileText'", TextView.class);
    target.cjsjText = Utils.findRequiredViewAsType(source, R.id.cjsj_text, "field 'cjsjText'", TextView.class);
    target.zhdlsjText = Utils.findRequiredViewAsType(source, R.id.zhdlsj_text, "field 'zhdlsjText'", TextView.class);
    target.lockImg = Utils.findRequiredViewAsType(source, R.id.lock_img, "field 'lockImg'", TextView.class);
    target.agentLevelText = Utils.findRequiredViewAsType(source, R.id.agent_level_text, "field 'agentLevelText'", TextView.class);
    target.btHintText = Utils.findRequiredViewAsType(source, R.id.bt_hint_text, "field 'btHintText'", TextView.class);
    target.btPercentText = Utils.findRequiredViewAsType(source, R.id.bt_percent_text, "field 'btPercentText'", TextView.class);
    target.disHintText = Utils.findRequiredViewAsType(source, R.id.dis_hint_text, "field 'disHintText'", TextView.class);
    target.disPercentText = Utils.findRequiredViewAsType(source, R.id.dis_percent_text, "field 'disPercentText'", TextView.class);
    target.h5HintText = Utils.findRequiredViewAsType(source, R.id.h5_hint_text, "field 'h5HintText'", TextView.class);
    target.h5PercentText = Utils.findRequiredViewAsType(source, R.id.h5_percent_text, "field 'h5PercentText'", TextView.class);
    target.accountTypeText = Utils.findRequiredViewAsType(source, R.id.account_type_text, "field 'accountTypeText'", TextView.class);
    target.accountNumberText = Utils.findRequiredViewAsType(source, R.id.account_number_text, "field 'accountNumberText'", TextView.class);
    target.gmHintText = Utils.findRequiredViewAsType(source, R.id.gm_hint_text, "field 'gmHintText'", TextView.class);
    target.gmPercentText = Utils.findRequiredViewAsType(source, R.id.gm_percent_text, "field 'gmPercentText'", TextView.class);
    // The only field here bound as ImageView. Every other lookup expects TextView.
    target.img_canSeeShare = Utils.findRequiredViewAsType(source, R.id.img_canSeeShare, "field 'img_canSeeShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDetailActivity target = this.target;
    // Guards against a second unbind, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to the views, one field for each lookup
    // in the constructor.
    target.dlzhText = null;
    target.contactText = null;
    target.qdhText = null;
    target.emailText = null;
    target.qqText = null;
    target.mobileText = null;
    target.cjsjText = null;
    target.zhdlsjText = null;
    target.lockImg = null;
    target.agentLevelText = null;
    target.btHintText = null;
    target.btPercentText = null;
    target.disHintText = null;
    target.disPercentText = null;
    target.h5HintText = null;
    target.h5PercentText = null;
    target.accountTypeText = null;
    target.accountNumberText = null;
    target.gmHintText = null;
    target.gmPercentText = null;
    target.img_canSeeShare = null;
  }
}
