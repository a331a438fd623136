/*
 * Binds ChildAgentListActivity's list widget and search box into its fields, and clears them again
 * on unbind. No listeners are attached here, because the activity sets its own. A second unbind
 * call throws.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.FullListView;

public class ChildAgentListActivity_ViewBinding implements Unbinder {
    private ChildAgentListActivity target;

    @UiThread
    public ChildAgentListActivity_ViewBinding(ChildAgentListActivity target) {
        // The decor view is the search root, so both ids must be present once the activity's
        // layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildAgentListActivity_ViewBinding(ChildAgentListActivity target, View source) {
        this.target = target;

        target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChildAgentListActivity target = this.target;
        // target is nulled before the fields, so this check rejects any repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullListView = null;
        target.searchEdit = null;
    }
}
