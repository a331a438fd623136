/*
 * Binds ClipImageActivity.clipImageLayout from a view tree by id, failing if that view is absent
 * or of another type, and clears it again in unbind.
 */
package com.raldeto.cps.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gznb.common.commonwidget.ClipImageLayout;
import com.raldeto.cps.R;

public class ClipImageActivity_ViewBinding implements Unbinder {
    private ClipImageActivity target;

    @UiThread
    public ClipImageActivity_ViewBinding(ClipImageActivity target) {
        // Uses the window's decor view as the root searched for the id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClipImageActivity_ViewBinding(ClipImageActivity target, View source) {
        this.target = target;

        target.clipImageLayout = Utils.findRequiredViewAsType(source, R.id.clipImageLayout, "field 'clipImageLayout'", ClipImageLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClipImageActivity target = this.target;
        // A second unbind throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clipImageLayout = null;
    }
}
