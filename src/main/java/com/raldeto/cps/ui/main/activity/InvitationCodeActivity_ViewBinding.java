/*
 * Connects InvitationCodeActivity's annotated fields to views in its layout and sends clicks on
 * the filter and search areas to onViewClicked. The constructor looks up each view by id and fails
 * if a view is absent or of the wrong type; unbind clears every assignment and listener it made.
 * listView, invitationCodeAdapter and pagination are not touched here, because the activity sets
 * them itself.
 */
package com.raldeto.cps.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.FullListView;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  /**
   * Kept so unbind can remove the click listener set on the game_type_parent view.
   */
  private View view2131755200;

  /**
   * Kept so unbind can remove the click listener set on the search_parent view.
   */
  private View view2131755197;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.fullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'fullListView'", FullListView.class);
    target.gameTypeHintText = Utils.findRequiredViewAsType(source, R.id.game_type_hint_text, "field 'gameTypeHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
    target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    view2131755200 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so rapid taps run
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_parent, "field 'searchParent' and method 'onViewClicked'");
    target.searchParent = Utils.castView(view, R.id.search_parent, "field 'searchParent'", LinearLayout.class);
    view2131755197 = view;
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
    InvitationCodeActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of repeating the cleanup
    // on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
    target.gameTypeHintText = null;
    target.gameTypeParent = null;
    target.searchEdit = null;
    target.searchParent = null;

    view2131755200.setOnClickListener(null);
    view2131755200 = null;
    view2131755197.setOnClickListener(null);
    view2131755197 = null;
  }
}
