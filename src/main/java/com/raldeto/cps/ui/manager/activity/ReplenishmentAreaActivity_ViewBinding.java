/*
 * Looks up ReplenishmentAreaActivity's one annotated list view under a root view, by default the
 * window's decor view, and clears it again on unbind.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.FullListView;

public class ReplenishmentAreaActivity_ViewBinding implements Unbinder {
  private ReplenishmentAreaActivity target;

  @UiThread
  public ReplenishmentAreaActivity_ViewBinding(ReplenishmentAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplenishmentAreaActivity_ViewBinding(ReplenishmentAreaActivity target, View source) {
    this.target = target;

    // Throws at bind time if full_list_view is missing from the layout or is not a FullListView.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplenishmentAreaActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
  }
}
