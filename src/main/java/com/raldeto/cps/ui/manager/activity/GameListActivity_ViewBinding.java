/*
 * Binds the views of a GameListActivity to its fields and routes clicks on three of them to
 * onViewClicked. The constructor looks up each required view in source, stores the clickable ones
 * and gives them DebouncingOnClickListener handlers. unbind nulls the target's fields, then
 * removes those listeners.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.FullListView;

public class GameListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a second unbind sees null and throws.
   */
  private GameListActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View tvEquipmentTypeView;
  private View imgGameTypeView;
  private View imgSearchView;

  @UiThread
  public GameListActivity_ViewBinding(GameListActivity target) {
    // Uses the activity's decor view as the root in which all the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameListActivity_ViewBinding(final GameListActivity target, View source) {
    this.target = target;

    View view;
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
    view = Utils.findRequiredView(source, R.id.tv_equipmentType, "field 'tv_equipmentType' and method 'onViewClicked'");
    target.tv_equipmentType = Utils.castView(view, R.id.tv_equipmentType, "field 'tv_equipmentType'", TextView.class);
    tvEquipmentTypeView = view;
    // DebouncingOnClickListener forwards the click to the target only through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.amountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'amountText'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et, "field 'searchEdit'", EditText.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.img_gameType, "method 'onViewClicked'");
    imgGameTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewClicked'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise touch listeners already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
    target.tv_equipmentType = null;
    target.amountText = null;
    target.searchEdit = null;
    target.view_line = null;

    // Removing the listeners drops the references they hold to the old target.
    tvEquipmentTypeView.setOnClickListener(null);
    tvEquipmentTypeView = null;
    imgGameTypeView.setOnClickListener(null);
    imgGameTypeView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
