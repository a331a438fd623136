/*
 * Binds the five detail TextViews of InvitaCodeDetaileActivity by id when constructed, failing if
 * any is absent or not a TextView; unbind nulls all of them and the target.
 */
package com.raldeto.cps.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class InvitaCodeDetaileActivity_ViewBinding implements Unbinder {
    private InvitaCodeDetaileActivity target;

    @UiThread
    public InvitaCodeDetaileActivity_ViewBinding(InvitaCodeDetaileActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitaCodeDetaileActivity_ViewBinding(InvitaCodeDetaileActivity target, View source) {
        this.target = target;

        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvBuytime = Utils.findRequiredViewAsType(source, R.id.tv_buytime, "field 'tvBuytime'", TextView.class);
        target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
        target.tvSytime = Utils.findRequiredViewAsType(source, R.id.tv_sytime, "field 'tvSytime'", TextView.class);
        target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitaCodeDetaileActivity target = this.target;
        // Calling unbind twice throws IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tvCode = null;
        target.tvBuytime = null;
        target.tvZt = null;
        target.tvSytime = null;
        target.tvBz = null;
    }
}
