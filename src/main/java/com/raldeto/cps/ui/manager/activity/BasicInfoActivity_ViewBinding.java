/*
 * Binds the views of a BasicInfoActivity layout into the activity's fields and sends clicks on
 * five rows to the activity's onViewClicked. The constructor looks up each view by id under a root
 * view, casts it to the field's widget type and assigns it. It also keeps its own reference to
 * every view that gets a click listener. unbind reverses this and works only once: it nulls the
 * activity's fields, then detaches and drops the five listeners. The constructor must run before
 * unbind, and both are marked to run on the UI thread.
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

/**
 * Holds the link between one activity instance and its views for as long as the binding lives; one
 * instance serves exactly one bind/unbind cycle.
 */
public class BasicInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private BasicInfoActivity target;
    /**
     * Each of these fields holds a row that received a click listener so unbind can remove it. The
     * activity's fields are not enough for this, since the authentication row has no activity
     * field.
     */
    private View contactParentView;
    private View phoneParentView;
    private View accountNumberParentView;
    private View contactQqParentView;
    private View llIsAuthenticationView;

    @UiThread
    public BasicInfoActivity_ViewBinding(BasicInfoActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the activity's content
        // can be found. The content view must already be set, otherwise the required lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasicInfoActivity_ViewBinding(final BasicInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the description string, when the id is missing or
        // the view is of another type, so every id here must exist in the layout with the stated
        // widget class.
        target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
        target.usernameParent = Utils.findRequiredViewAsType(source, R.id.username_parent, "field 'usernameParent'", LinearLayout.class);
        target.contactText = Utils.findRequiredViewAsType(source, R.id.contact_text, "field 'contactText'", TextView.class);
        // Clickable rows are looked up once as a plain View and then cast for the field, so the
        // same instance gets both the field assignment and the listener.
        View view = Utils.findRequiredView(source, R.id.contact_parent, "field 'contactParent' and method 'onViewClicked'");
        target.contactParent = Utils.castView(view, R.id.contact_parent, "field 'contactParent'", LinearLayout.class);
        contactParentView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once. Every row shares onViewClicked, which must tell them apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.qqText = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qqText'", TextView.class);
        target.qqParent = Utils.findRequiredViewAsType(source, R.id.qq_parent, "field 'qqParent'", LinearLayout.class);
        target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.phone_parent, "field 'phoneParent' and method 'onViewClicked'");
        target.phoneParent = Utils.castView(view, R.id.phone_parent, "field 'phoneParent'", LinearLayout.class);
        phoneParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.boxNameText = Utils.findRequiredViewAsType(source, R.id.box_name_text, "field 'boxNameText'", TextView.class);
        target.boxParent = Utils.findRequiredViewAsType(source, R.id.box_parent, "field 'boxParent'", LinearLayout.class);
        // open_dis_text and open_h5_text are ImageViews despite their names; the class given here
        // must match the widget in the layout or the cast fails.
        target.openDisText = Utils.findRequiredViewAsType(source, R.id.open_dis_text, "field 'openDisText'", ImageView.class);
        target.openH5Text = Utils.findRequiredViewAsType(source, R.id.open_h5_text, "field 'openH5Text'", ImageView.class);
        target.priorityText = Utils.findRequiredViewAsType(source, R.id.priority_text, "field 'priorityText'", TextView.class);
        target.priorityParent = Utils.findRequiredViewAsType(source, R.id.priority_parent, "field 'priorityParent'", LinearLayout.class);
        target.accountTypeText = Utils.findRequiredViewAsType(source, R.id.account_type_text, "field 'accountTypeText'", TextView.class);
        target.accountTypeParent = Utils.findRequiredViewAsType(source, R.id.account_type_parent, "field 'accountTypeParent'", LinearLayout.class);
        target.accountNumberText = Utils.findRequiredViewAsType(source, R.id.account_number_text, "field 'accountNumberText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_number_parent, "field 'accountNumberParent' and method 'onViewClicked'");
        target.accountNumberParent = Utils.castView(view, R.id.account_number_parent, "field 'accountNumberParent'", LinearLayout.class);
        accountNumberParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contactQqText = Utils.findRequiredViewAsType(source, R.id.contact_qq_text, "field 'contactQqText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contact_qq_parent, "field 'contactQqParent' and method 'onViewClicked'");
        target.contactQqParent = Utils.castView(view, R.id.contact_qq_parent, "field 'contactQqParent'", LinearLayout.class);
        contactQqParentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.btPercentText = Utils.findRequiredViewAsType(source, R.id.bt_percent_text, "field 'btPercentText'", TextView.class);
        target.btParent = Utils.findRequiredViewAsType(source, R.id.bt_parent, "field 'btParent'", LinearLayout.class);
        target.disPercentText = Utils.findRequiredViewAsType(source, R.id.dis_percent_text, "field 'disPercentText'", TextView.class);
        target.disParent = Utils.findRequiredViewAsType(source, R.id.dis_parent, "field 'disParent'", LinearLayout.class);
        target.h5PercentText = Utils.findRequiredViewAsType(source, R.id.h5_percent_text, "field 'h5PercentText'", TextView.class);
        target.h5Parent = Utils.findRequiredViewAsType(source, R.id.h5_parent, "field 'h5Parent'", LinearLayout.class);
        target.qqHintText = Utils.findRequiredViewAsType(source, R.id.qq_hint_text, "field 'qqHintText'", TextView.class);
        target.tv_isAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_isAuthentication, "field 'tv_isAuthentication'", TextView.class);
        target.ll_identity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'll_identity'", LinearLayout.class);
        // The authentication row is bound only for its click. No activity field receives it, so
        // afterwards it is reachable only through llIsAuthenticationView.
        view = Utils.findRequiredView(source, R.id.ll_isAuthentication, "method 'onViewClicked'");
        llIsAuthenticationView = view;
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
        // Copies target into a local before nulling the field, so the remaining steps can still
        // reach the activity.
        BasicInfoActivity target = this.target;
        // A second call finds target null and throws instead of silently repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected once the layout is gone,
        // even if the activity object lives on.
        target.usernameText = null;
        target.usernameParent = null;
        target.contactText = null;
        target.contactParent = null;
        target.qqText = null;
        target.qqParent = null;
        target.phoneText = null;
        target.phoneParent = null;
        target.boxNameText = null;
        target.boxParent = null;
        target.openDisText = null;
        target.openH5Text = null;
        target.priorityText = null;
        target.priorityParent = null;
        target.accountTypeText = null;
        target.accountTypeParent = null;
        target.accountNumberText = null;
        target.accountNumberParent = null;
        target.contactQqText = null;
        target.contactQqParent = null;
        target.btPercentText = null;
        target.btParent = null;
        target.disPercentText = null;
        target.disParent = null;
        target.h5PercentText = null;
        target.h5Parent = null;
        target.qqHintText = null;
        target.tv_isAuthentication = null;
        target.ll_identity = null;

        // Clearing each listener breaks the path from the view back to the activity through the
        // anonymous listener; dropping the field then leaves this binding with no reference to the
        // view.
        contactParentView.setOnClickListener(null);
        contactParentView = null;
        phoneParentView.setOnClickListener(null);
        phoneParentView = null;
        accountNumberParentView.setOnClickListener(null);
        accountNumberParentView = null;
        contactQqParentView.setOnClickListener(null);
        contactQqParentView = null;
        llIsAuthenticationView.setOnClickListener(null);
        llIsAuthenticationView = null;
    }
}
