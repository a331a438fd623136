/*
 * Connects RegisterDetailActivity's nine TextView fields to their layout views by id and clears
 * them again in unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches any given root. Each lookup fails at once if the id is missing
 * or the view is not a TextView, with the field name in the message. unbind may run only once per
 * binding.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class RegisterDetailActivity_ViewBinding implements Unbinder {
  private RegisterDetailActivity target;

  @UiThread
  public RegisterDetailActivity_ViewBinding(RegisterDetailActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterDetailActivity_ViewBinding(RegisterDetailActivity target, View source) {
    this.target = target;

    target.zcsjText = Utils.findRequiredViewAsType(source, R.id.zcsj_text, "field 'zcsjText'", TextView.class);
    target.zczhText = Utils.findRequiredViewAsType(source, R.id.zczh_text, "field 'zczhText'", TextView.class);
    target.sjhText = Utils.findRequiredViewAsType(source, R.id.sjh_text, "field 'sjhText'", TextView.class);
    target.gameText = Utils.findRequiredViewAsType(source, R.id.game_text, "field 'gameText'", TextView.class);
    target.zjdlsjText = Utils.findRequiredViewAsType(source, R.id.zjdlsj_text, "field 'zjdlsjText'", TextView.class);
    target.dlcsText = Utils.findRequiredViewAsType(source, R.id.dlcs_text, "field 'dlcsText'", TextView.class);
    target.sbText = Utils.findRequiredViewAsType(source, R.id.sb_text, "field 'sbText'", TextView.class);
    target.zcqdText = Utils.findRequiredViewAsType(source, R.id.zcqd_text, "field 'zcqdText'", TextView.class);
    target.agentText = Utils.findRequiredViewAsType(source, R.id.agent_text, "field 'agentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's own reference first, then empties each field so the views can be
    // released with the layout.
    this.target = null;

    target.zcsjText = null;
    target.zczhText = null;
    target.sjhText = null;
    target.gameText = null;
    target.zjdlsjText = null;
    target.dlcsText = null;
    target.sbText = null;
    target.zcqdText = null;
    target.agentText = null;
  }
}
