/*
 * Connects ModifyPwdActivity's annotated fields to the views of its layout and routes clicks on
 * the ensure button to onViewClicked; unbind undoes both. Binding must happen after the layout is
 * set, because every lookup starts from the window's decor view or from a given root view.
 */
package com.raldeto.cps.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gznb.common.commonwidget.ClearableEditText;
import com.raldeto.cps.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    private View ensureBtnView;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has the wrong type, rather than leaving the field null.
        target.oldPwdEdit = Utils.findRequiredViewAsType(source, R.id.old_pwd_edit, "field 'oldPwdEdit'", ClearableEditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", ClearableEditText.class);
        target.pwdEnsureEdit = Utils.findRequiredViewAsType(source, R.id.pwd_ensure_edit, "field 'pwdEnsureEdit'", ClearableEditText.class);
        view = Utils.findRequiredView(source, R.id.ensure_btn, "field 'ensureBtn' and method 'onViewClicked'");
        target.ensureBtn = Utils.castView(view, R.id.ensure_btn, "field 'ensureBtn'", Button.class);
        ensureBtnView = view;
        // The debouncing listener drops further clicks until the main thread has run again, so a
        // fast double tap calls onViewClicked only once.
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
        ModifyPwdActivity target = this.target;
        // A second unbind throws. Clearing the fields and the click listener means the views and
        // this binding stop referencing the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPwdEdit = null;
        target.pwdEdit = null;
        target.pwdEnsureEdit = null;
        target.ensureBtn = null;

        ensureBtnView.setOnClickListener(null);
        ensureBtnView = null;
    }
}
