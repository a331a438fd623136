/*
 * Connects WithdrawListActivity's list, filter rows, hint texts, container and amount text to
 * views found by resource id. Both filter rows route clicks to the activity's onViewClicked, which
 * receives the clicked view so it can tell the rows apart. The clickable views are kept in fields
 * so that unbind, which may run only once, can remove their listeners after clearing the
 * activity's fields.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.FullListView;

public class WithdrawListActivity_ViewBinding implements Unbinder {
  private WithdrawListActivity target;

  /**
   * Holds the time filter row so unbind can detach its click listener.
   */
  private View view2131755198;

  /**
   * Holds the status filter row for the same reason.
   */
  private View view2131755448;

  @UiThread
  public WithdrawListActivity_ViewBinding(WithdrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawListActivity_ViewBinding(final WithdrawListActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has the
    // wrong type.
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);

    // The time row is both stored as a LinearLayout field and wired to onViewClicked, so it is
    // looked up once as a plain View and then cast.
    View view = Utils.findRequiredView(source, R.id.time_parent, "field 'timeParent' and method 'onViewClicked'");
    target.timeParent = Utils.castView(view, R.id.time_parent, "field 'timeParent'", LinearLayout.class);
    view2131755198 = view;

    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The same local variable is reused for the status row; its earlier value is already saved in
    // view2131755198.
    view = Utils.findRequiredView(source, R.id.status_parent, "field 'statusParent' and method 'onViewClicked'");
    target.statusParent = Utils.castView(view, R.id.status_parent, "field 'statusParent'", LinearLayout.class);
    view2131755448 = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.timeHintText = Utils.findRequiredViewAsType(source, R.id.time_hint_text, "field 'timeHintText'", TextView.class);

    target.statusHintText = Utils.findRequiredViewAsType(source, R.id.status_hint_text, "field 'statusHintText'", TextView.class);

    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);

    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
    target.timeParent = null;
    target.statusParent = null;
    target.timeHintText = null;
    target.statusHintText = null;
    target.ll_all = null;
    target.amountText = null;

    // Listeners are removed after the fields are nulled; the saved view references make this
    // possible even though target's fields no longer point to them.
    view2131755198.setOnClickListener(null);
    view2131755198 = null;
    view2131755448.setOnClickListener(null);
    view2131755448 = null;
  }
}
