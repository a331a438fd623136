/*
 * Wires HomeFragment201's layout to the fragment's fields and handlers. The constructor looks up
 * each view id under the source view and stores typed references on the target. It routes clicks
 * from sixteen views to target.onViewClicked, and edits in the search box to
 * target.afterTextChanged. Every view that gets a listener is also kept in a field of this object,
 * so unbind can detach the listener later. unbind is meant to run once after the constructor: it
 * nulls each fragment field the constructor set and removes each listener, and a second call
 * throws.
 */
package com.raldeto.cps.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.raldeto.cps.R;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeFragment201_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment201 target;

  /**
   * This and the View fields below exist only so unbind can take the listener off the same view
   * later. Some of these views are also reachable through a fragment field, and some are held only
   * here.
   */
  private View imgAgencyLevelView;

  private View tvAgencyView;

  private View tvManagementAnalysisView;

  private View tvChartDaysView;

  private View tvTixianView;

  private View tvKeyongMilubiView;

  private View llAnnouncementView;

  /**
   * Held as a plain View and cast to TextView whenever the watcher is added or removed.
   */
  private View etSearchGaneView;

  /**
   * Kept because removeTextChangedListener needs the very instance that was added; a new watcher
   * would not match.
   */
  private TextWatcher etSearchGaneTextWatcher;

  private View imgCleanView;

  private View rlMessageView;

  private View tvMoreAnnouncementView;

  private View imgSearchGameView;

  private View tvQuestionMarkView;

  private View imgPromoteView;

  private View rlRechargeView;

  private View rlRegisterView;

  private View rlActiveView;

  /**
   * Runs on the UI thread. Every lookup uses the required variants, so a missing id or a view of
   * the wrong class fails here, with a message built from the description string, instead of
   * leaving a null field to fail later. The description strings feed only those messages.
   */
  @UiThread
  public HomeFragment201_ViewBinding(final HomeFragment201 target, View source) {
    this.target = target;

    // Scratch variable reused by each lookup that also needs a listener.
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", NestedScrollView.class);
    // findRequiredView plus castView, rather than findRequiredViewAsType, keeps the untyped View.
    // One lookup then serves the fragment field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.img_agencyLevel, "field 'img_agencyLevel' and method 'onViewClicked'");
    target.img_agencyLevel = Utils.castView(view, R.id.img_agencyLevel, "field 'img_agencyLevel'", ImageView.class);
    imgAgencyLevelView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap runs onViewClicked once. doClick passes the clicked view
    // along, so the fragment can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above. Every click wired in this constructor ends in the one onViewClicked
    // method, with the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_agency, "field 'tv_agency' and method 'onViewClicked'");
    target.tv_agency = Utils.castView(view, R.id.tv_agency, "field 'tv_agency'", TextView.class);
    tvAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain bindings with no listener: no copy is kept here, and unbind only nulls the fragment
    // field.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.v_title = Utils.findRequiredView(source, R.id.v_title, "field 'v_title'");
    target.img_message = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'img_message'", ImageView.class);
    target.v_titleLine = Utils.findRequiredView(source, R.id.v_titleLine, "field 'v_titleLine'");
    target.v_message = Utils.findRequiredView(source, R.id.v_message, "field 'v_message'");
    target.tv_announcementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcementTitle, "field 'tv_announcementTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_managementAnalysis, "field 'tv_managementAnalysis' and method 'onViewClicked'");
    target.tv_managementAnalysis = Utils.castView(view, R.id.tv_managementAnalysis, "field 'tv_managementAnalysis'", TextView.class);
    tvManagementAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart-days label is both a fragment field and a click source, like the title views
    // above.
    view = Utils.findRequiredView(source, R.id.tv_chartDays, "field 'tv_chartDays' and method 'onViewClicked'");
    target.tv_chartDays = Utils.castView(view, R.id.tv_chartDays, "field 'tv_chartDays'", TextView.class);
    tvChartDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The block of display fields up to the chart is bound without handlers; the fragment only
    // writes to them.
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_active = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tv_active'", TextView.class);
    target.v_recharge = Utils.findRequiredView(source, R.id.v_recharge, "field 'v_recharge'");
    target.v_register = Utils.findRequiredView(source, R.id.v_register, "field 'v_register'");
    target.v_active = Utils.findRequiredView(source, R.id.v_active, "field 'v_active'");
    target.tv_flowToday = Utils.findRequiredViewAsType(source, R.id.tv_flowToday, "field 'tv_flowToday'", TextView.class);
    target.tv_flowYesterday = Utils.findRequiredViewAsType(source, R.id.tv_flowYesterday, "field 'tv_flowYesterday'", TextView.class);
    target.tv_currentMonth = Utils.findRequiredViewAsType(source, R.id.tv_currentMonth, "field 'tv_currentMonth'", TextView.class);
    target.tv_registerToday = Utils.findRequiredViewAsType(source, R.id.tv_registerToday, "field 'tv_registerToday'", TextView.class);
    target.tv_activeToday = Utils.findRequiredViewAsType(source, R.id.tv_activeToday, "field 'tv_activeToday'", TextView.class);
    target.tv_stay_closeAccount = Utils.findRequiredViewAsType(source, R.id.tv_stay_closeAccount, "field 'tv_stay_closeAccount'", TextView.class);
    target.tv_withdraw_deposit = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_deposit, "field 'tv_withdraw_deposit'", TextView.class);
    target.tv_usable_milubi = Utils.findRequiredViewAsType(source, R.id.tv_usable_milubi, "field 'tv_usable_milubi'", TextView.class);
    // The withdraw-related label is clickable and also a field; its neighbour tv_withdraw_deposit
    // above is display-only.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tv_tixian' and method 'onViewClicked'");
    target.tv_tixian = Utils.castView(view, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keyong_milubi, "field 'tv_keyong_milubi' and method 'onViewClicked'");
    target.tv_keyong_milubi = Utils.castView(view, R.id.tv_keyong_milubi, "field 'tv_keyong_milubi'", TextView.class);
    tvKeyongMilubiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart and the two RecyclerViews are bound by type, so a layout change to another class
    // fails here at bind time.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.ll_assetManagement = Utils.findRequiredViewAsType(source, R.id.ll_assetManagement, "field 'll_assetManagement'", LinearLayout.class);
    target.rv_assetManagement = Utils.findRequiredViewAsType(source, R.id.rv_assetManagement, "field 'rv_assetManagement'", RecyclerView.class);
    target.rv_mobileGameManagement = Utils.findRequiredViewAsType(source, R.id.rv_mobileGameManagement, "field 'rv_mobileGameManagement'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_announcement, "field 'll_announcement' and method 'onViewClicked'");
    target.ll_announcement = Utils.castView(view, R.id.ll_announcement, "field 'll_announcement'", LinearLayout.class);
    llAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names afterTextChanged because this view gets a text watcher, not a click
    // listener.
    view = Utils.findRequiredView(source, R.id.et_searchGane, "field 'et_searchGane' and method 'afterTextChanged'");
    target.et_searchGane = Utils.castView(view, R.id.et_searchGane, "field 'et_searchGane'", EditText.class);
    etSearchGaneView = view;
    // Only afterTextChanged forwards to the fragment. The other two callbacks are required by
    // TextWatcher and left empty, so the fragment sees each edit once, after the text has been
    // applied.
    etSearchGaneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(etSearchGaneTextWatcher);
    // The clear icon next to the search box shares onViewClicked with everything else. Any
    // clearing of the field happens in the fragment, not here.
    view = Utils.findRequiredView(source, R.id.img_clean, "field 'img_clean' and method 'onViewClicked'");
    target.img_clean = Utils.castView(view, R.id.img_clean, "field 'img_clean'", ImageView.class);
    imgCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_questionMarkValue = Utils.findRequiredViewAsType(source, R.id.tv_questionMarkValue, "field 'tv_questionMarkValue'", TextView.class);
    // av0 to av8 are bound in the order 1 to 6, then 0, 7, 8. Each lookup is independent, so the
    // order has no effect.
    target.av1 = Utils.findRequiredViewAsType(source, R.id.av1, "field 'av1'", AVLoadingIndicatorView.class);
    target.av2 = Utils.findRequiredViewAsType(source, R.id.av2, "field 'av2'", AVLoadingIndicatorView.class);
    target.av3 = Utils.findRequiredViewAsType(source, R.id.av3, "field 'av3'", AVLoadingIndicatorView.class);
    target.av4 = Utils.findRequiredViewAsType(source, R.id.av4, "field 'av4'", AVLoadingIndicatorView.class);
    target.av5 = Utils.findRequiredViewAsType(source, R.id.av5, "field 'av5'", AVLoadingIndicatorView.class);
    target.av6 = Utils.findRequiredViewAsType(source, R.id.av6, "field 'av6'", AVLoadingIndicatorView.class);
    target.av0 = Utils.findRequiredViewAsType(source, R.id.av0, "field 'av0'", AVLoadingIndicatorView.class);
    target.av7 = Utils.findRequiredViewAsType(source, R.id.av7, "field 'av7'", AVLoadingIndicatorView.class);
    target.av8 = Utils.findRequiredViewAsType(source, R.id.av8, "field 'av8'", AVLoadingIndicatorView.class);
    // From here on the views have no fragment field, only a click handler. The description
    // mentions just the method, and this binding holds the only reference.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_moreAnnouncement, "method 'onViewClicked'");
    tvMoreAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_searchGame, "method 'onViewClicked'");
    imgSearchGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_questionMark, "method 'onViewClicked'");
    tvQuestionMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_promote, "method 'onViewClicked'");
    imgPromoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "method 'onViewClicked'");
    rlRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_register, "method 'onViewClicked'");
    rlRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_active, "method 'onViewClicked'");
    rlActiveView = view;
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
    HomeFragment201 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to this view tree. After unbind the
    // fragment must not use them until a new binding is made.
    target.swipeRefreshLayout = null;
    target.sv = null;
    target.img_agencyLevel = null;
    target.tv_agency = null;
    target.rl_title = null;
    target.v_title = null;
    target.img_message = null;
    target.v_titleLine = null;
    target.v_message = null;
    target.tv_announcementTitle = null;
    target.tv_managementAnalysis = null;
    target.tv_chartDays = null;
    target.tv_recharge = null;
    target.tv_register = null;
    target.tv_active = null;
    target.v_recharge = null;
    target.v_register = null;
    target.v_active = null;
    target.tv_flowToday = null;
    target.tv_flowYesterday = null;
    target.tv_currentMonth = null;
    target.tv_registerToday = null;
    target.tv_activeToday = null;
    target.tv_stay_closeAccount = null;
    target.tv_withdraw_deposit = null;
    target.tv_usable_milubi = null;
    target.tv_tixian = null;
    target.tv_keyong_milubi = null;
    target.chart = null;
    target.ll_assetManagement = null;
    target.rv_assetManagement = null;
    target.rv_mobileGameManagement = null;
    target.ll_announcement = null;
    target.et_searchGane = null;
    target.img_clean = null;
    target.tv_questionMarkValue = null;
    target.av1 = null;
    target.av2 = null;
    target.av3 = null;
    target.av4 = null;
    target.av5 = null;
    target.av6 = null;
    target.av0 = null;
    target.av7 = null;
    target.av8 = null;

    // The anonymous listeners capture target. Removing them from the saved views keeps those views
    // from holding the fragment, and then the saved references are dropped too.
    imgAgencyLevelView.setOnClickListener(null);
    imgAgencyLevelView = null;
    tvAgencyView.setOnClickListener(null);
    tvAgencyView = null;
    tvManagementAnalysisView.setOnClickListener(null);
    tvManagementAnalysisView = null;
    tvChartDaysView.setOnClickListener(null);
    tvChartDaysView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvKeyongMilubiView.setOnClickListener(null);
    tvKeyongMilubiView = null;
    llAnnouncementView.setOnClickListener(null);
    llAnnouncementView = null;
    ((TextView) etSearchGaneView).removeTextChangedListener(etSearchGaneTextWatcher);
    // The watcher was detached just before this, using the saved instance; only after that are
    // both references cleared.
    etSearchGaneTextWatcher = null;
    etSearchGaneView = null;
    imgCleanView.setOnClickListener(null);
    imgCleanView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    tvMoreAnnouncementView.setOnClickListener(null);
    tvMoreAnnouncementView = null;
    imgSearchGameView.setOnClickListener(null);
    imgSearchGameView = null;
    tvQuestionMarkView.setOnClickListener(null);
    tvQuestionMarkView = null;
    imgPromoteView.setOnClickListener(null);
    imgPromoteView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;
    rlRegisterView.setOnClickListener(null);
    rlRegisterView = null;
    rlActiveView.setOnClickListener(null);
    rlActiveView = null;
  }
}
