/*
 * Binds TopMessageListActivity's fullListView to the view with id full_list_view and clears it
 * again on unbind. The one-argument constructor searches the activity's decor view. unbind nulls
 * both the field and the stored target, so a second call throws IllegalStateException.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.FullListView;

public class TopMessageListActivity_ViewBinding implements Unbinder {
  private TopMessageListActivity target;

  @UiThread
  public TopMessageListActivity_ViewBinding(TopMessageListActivity target) {
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopMessageListActivity_ViewBinding(TopMessageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the view is missing or has another type, and the field
    // description goes into that error message.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
  }
}
