/*
 * Connects a BusinessWeeklyActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's fields. It gives three of the views debounced click
 * listeners, and each listener forwards to the activity's single onViewClicked handler. unbind
 * undoes this: it nulls the activity fields and detaches the three listeners. It works once per
 * binding object.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;

public class BusinessWeeklyActivity_ViewBinding implements Unbinder {
    private BusinessWeeklyActivity target;

    /**
     * These three views are kept only so unbind can remove their listeners; the activity has no
     * field for tv_goback, so tvGobackClickView is the only reference to that view here.
     */
    private View tvProxyClickView;
    private View llWeekClickView;
    private View tvGobackClickView;

    @UiThread
    public BusinessWeeklyActivity_ViewBinding(BusinessWeeklyActivity target) {
        // The window's decor view is used as the search root, so every id below must exist in the
        // activity's content tree, and the layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessWeeklyActivity_ViewBinding(final BusinessWeeklyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error carrying this description when the id is missing
        // from the layout, so a renamed layout id breaks here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.tv_proxy, "field 'tv_proxy' and method 'onViewClicked'");
        target.tv_proxy = Utils.castView(view, R.id.tv_proxy, "field 'tv_proxy'", TextView.class);
        tvProxyClickView = view;
        // Butterknife's debouncing listener drops a click that arrives before an earlier one has
        // been handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so the activity tells the three
                // sources apart by view id.
                target.onViewClicked(p0);
            }
        });
        // tv_week is bound as a field only; taps on that row are taken by the ll_week listener.
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_week, "field 'll_week' and method 'onViewClicked'");
        target.ll_week = Utils.castView(view, R.id.ll_week, "field 'll_week'", LinearLayout.class);
        llWeekClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_totalTransaction = Utils.findRequiredViewAsType(source, R.id.tv_totalTransaction, "field 'tv_totalTransaction'", TextView.class);
        target.img_totalTransactionUp = Utils.findRequiredViewAsType(source, R.id.img_totalTransactionUp, "field 'img_totalTransactionUp'", ImageView.class);
        target.tv_totalTransactionUp = Utils.findRequiredViewAsType(source, R.id.tv_totalTransactionUp, "field 'tv_totalTransactionUp'", TextView.class);
        target.tv_registrationAmount = Utils.findRequiredViewAsType(source, R.id.tv_registrationAmount, "field 'tv_registrationAmount'", TextView.class);
        target.img_registrationAmountUp = Utils.findRequiredViewAsType(source, R.id.img_registrationAmountUp, "field 'img_registrationAmountUp'", ImageView.class);
        target.tv_registrationAmountUp = Utils.findRequiredViewAsType(source, R.id.tv_registrationAmountUp, "field 'tv_registrationAmountUp'", TextView.class);
        target.tv_activeNumber = Utils.findRequiredViewAsType(source, R.id.tv_activeNumber, "field 'tv_activeNumber'", TextView.class);
        target.img_activeNumberUp = Utils.findRequiredViewAsType(source, R.id.img_activeNumberUp, "field 'img_activeNumberUp'", ImageView.class);
        target.tv_activeNumberUp = Utils.findRequiredViewAsType(source, R.id.tv_activeNumberUp, "field 'tv_activeNumberUp'", TextView.class);
        target.tv_payNumber = Utils.findRequiredViewAsType(source, R.id.tv_payNumber, "field 'tv_payNumber'", TextView.class);
        target.img_payNumberUp = Utils.findRequiredViewAsType(source, R.id.img_payNumberUp, "field 'img_payNumberUp'", ImageView.class);
        target.tv_payNumberUp = Utils.findRequiredViewAsType(source, R.id.tv_payNumberUp, "field 'tv_payNumberUp'", TextView.class);
        target.tv_unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unitPrice, "field 'tv_unitPrice'", TextView.class);
        target.img_unitPriceUp = Utils.findRequiredViewAsType(source, R.id.img_unitPriceUp, "field 'img_unitPriceUp'", ImageView.class);
        target.tv_unitPriceUp = Utils.findRequiredViewAsType(source, R.id.tv_unitPriceUp, "field 'tv_unitPriceUp'", TextView.class);
        // tv_goback is looked up only to attach a listener; it is not cast or stored on the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_goback, "method 'onViewClicked'");
        tvGobackClickView = view;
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
        BusinessWeeklyActivity target = this.target;
        // Clearing target before the nulling below makes a second unbind call hit this check and
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_proxy = null;
        target.tv_week = null;
        target.ll_week = null;
        target.tv_totalTransaction = null;
        target.img_totalTransactionUp = null;
        target.tv_totalTransactionUp = null;
        target.tv_registrationAmount = null;
        target.img_registrationAmountUp = null;
        target.tv_registrationAmountUp = null;
        target.tv_activeNumber = null;
        target.img_activeNumberUp = null;
        target.tv_activeNumberUp = null;
        target.tv_payNumber = null;
        target.img_payNumberUp = null;
        target.tv_payNumberUp = null;
        target.tv_unitPrice = null;
        target.img_unitPriceUp = null;
        target.tv_unitPriceUp = null;

        // Each anonymous listener captures the final target parameter, so removing them drops the
        // views' references back to the activity.
        tvProxyClickView.setOnClickListener(null);
        tvProxyClickView = null;
        llWeekClickView.setOnClickListener(null);
        llWeekClickView = null;
        tvGobackClickView.setOnClickListener(null);
        tvGobackClickView = null;
    }
}
