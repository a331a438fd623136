/*
 * Binds seven text views of the agent data detail page to AgentDataDetailActivity's fields by id
 * and clears them again in unbind. None of them gets a listener, so unbind only checks that the
 * binding is still live and then nulls the fields.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class AgentDataDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private AgentDataDetailActivity target;

  /**
   * Uses the window's decor view as the search root, which needs the content layout set
   * beforehand.
   */
  @UiThread
  public AgentDataDetailActivity_ViewBinding(AgentDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentDataDetailActivity_ViewBinding(AgentDataDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or is not a TextView, naming the field from the
    // quoted text.
    target.yxmcText = Utils.findRequiredViewAsType(source, R.id.yxmc_text, "field 'yxmcText'", TextView.class);
    target.xzrsText = Utils.findRequiredViewAsType(source, R.id.xzrs_text, "field 'xzrsText'", TextView.class);
    target.hyrsText = Utils.findRequiredViewAsType(source, R.id.hyrs_text, "field 'hyrsText'", TextView.class);
    target.ffrsText = Utils.findRequiredViewAsType(source, R.id.ffrs_text, "field 'ffrsText'", TextView.class);
    target.czlsText = Utils.findRequiredViewAsType(source, R.id.czls_text, "field 'czlsText'", TextView.class);
    target.ptblsText = Utils.findRequiredViewAsType(source, R.id.ptbls_text, "field 'ptblsText'", TextView.class);
    target.jblsText = Utils.findRequiredViewAsType(source, R.id.jbls_text, "field 'jblsText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentDataDetailActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yxmcText = null;
    target.xzrsText = null;
    target.hyrsText = null;
    target.ffrsText = null;
    target.czlsText = null;
    target.ptblsText = null;
    target.jblsText = null;
  }
}
