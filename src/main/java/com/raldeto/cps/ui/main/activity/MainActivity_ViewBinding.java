/*
 * Binds MainActivity's view fields to the views in its layout and sends clicks on sixteen of those
 * views to the activity's single onViewClicked handler, then undoes all of it on unbind. The
 * constructor looks up each id under a root view, casts the view to the field's declared type and
 * stores it on the activity. For each clickable view it also keeps the view in a field of this
 * binding and attaches a debouncing listener. unbind may run only once: it clears the activity
 * fields, then uses the saved views to detach each listener.
 */
package com.raldeto.cps.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.gznb.common.commonwidget.TitleTextView;
import com.gznb.common.commonwidget.ViewPagerFixed;
import com.raldeto.cps.R;
import com.raldeto.cps.widget.MyPullToRefreshScrollView;
import com.raldeto.cps.widget.ShuffWallView;
import com.rance.library.SectorMenuButton;

/**
 * Implements Butter Knife's Unbinder, so the owner can release the bindings through unbind()
 * without knowing this concrete class.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value there means the bindings
   * are already cleared.
   */
  private MainActivity target;

  /**
   * Each of these sixteen fields keeps a clickable view found in the constructor, only so unbind
   * can clear its listener; unbind nulls the activity's own copies before it reaches them.
   */
  private View usernameParentView;
  private View messageImgView;
  private View activeTypeParentView;
  private View moreNoticeImgView;
  private View allTypeParentView;
  private View btTypeParentView;
  private View disTypeParentView;
  private View h5TypeParentView;
  private View gmTypeParentView;
  private View rechargeTypeParentView;
  private View registerTypeParentView;
  private View shareImgView;
  private View tgTextView;
  private View withdrawTextView;
  private View tvTakemlbView;
  private View tvLijiView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so each id is searched across the whole
    // window. The activity's content must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable id; it holds the uncast view until it is cast,
    // saved and given a listener.
    View view;
    target.currentUsernameText = Utils.findRequiredViewAsType(source, R.id.current_username_text, "field 'currentUsernameText'", TextView.class);
    // Clickable views are first found without a cast, so the same View object can be cast for the
    // activity field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.username_parent, "field 'usernameParent' and method 'onViewClicked'");
    target.usernameParent = Utils.castView(view, R.id.username_parent, "field 'usernameParent'", LinearLayout.class);
    usernameParentView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has run the re-enable step posted by the first click; only then is doClick called. Every
    // listener here passes the clicked view on, so onViewClicked has to tell the sources apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update text, progress bar and parent are plain lookups with no listener, so unbind only
    // nulls them.
    target.updateText = Utils.findRequiredViewAsType(source, R.id.update_text, "field 'updateText'", TextView.class);
    target.updateBar = Utils.findRequiredViewAsType(source, R.id.update_bar, "field 'updateBar'", ProgressBar.class);
    target.updateParent = Utils.findRequiredViewAsType(source, R.id.update_parent, "field 'updateParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.message_img, "field 'messageImg' and method 'onViewClicked'");
    target.messageImg = Utils.castView(view, R.id.message_img, "field 'messageImg'", ImageView.class);
    messageImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageTag = Utils.findRequiredViewAsType(source, R.id.message_tag, "field 'messageTag'", ImageView.class);
    target.activeTypeText = Utils.findRequiredViewAsType(source, R.id.active_type_text, "field 'activeTypeText'", TextView.class);
    // activeTypeView is bound as a plain View with no cast, so any view class in the layout is
    // accepted for this id.
    target.activeTypeView = Utils.findRequiredView(source, R.id.active_type_view, "field 'activeTypeView'");
    // Each type tab follows this pattern: a label, an indicator view and a clickable
    // RelativeLayout parent that gets the shared listener.
    view = Utils.findRequiredView(source, R.id.active_type_parent, "field 'activeTypeParent' and method 'onViewClicked'");
    target.activeTypeParent = Utils.castView(view, R.id.active_type_parent, "field 'activeTypeParent'", RelativeLayout.class);
    activeTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.extractAmount = Utils.findRequiredViewAsType(source, R.id.extract_amount, "field 'extractAmount'", TextView.class);
    target.settlementAmount = Utils.findRequiredViewAsType(source, R.id.settlement_amount, "field 'settlementAmount'", TextView.class);
    target.tv_milub = Utils.findRequiredViewAsType(source, R.id.tv_milub, "field 'tv_milub'", TextView.class);
    // moreNoticeImg is cast to LinearLayout, not to an image class; if the layout element were
    // changed to an ImageView, castView would throw here.
    view = Utils.findRequiredView(source, R.id.more_notice_img, "field 'moreNoticeImg' and method 'onViewClicked'");
    target.moreNoticeImg = Utils.castView(view, R.id.more_notice_img, "field 'moreNoticeImg'", LinearLayout.class);
    moreNoticeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ShuffWallView is a custom view; the lookup still checks that the inflated instance is of
    // that class.
    target.wallView = Utils.findRequiredViewAsType(source, R.id.wall_view, "field 'wallView'", ShuffWallView.class);
    target.allTypeText = Utils.findRequiredViewAsType(source, R.id.all_type_text, "field 'allTypeText'", TextView.class);
    target.allTypeView = Utils.findRequiredView(source, R.id.all_type_view, "field 'allTypeView'");
    view = Utils.findRequiredView(source, R.id.all_type_parent, "field 'allTypeParent' and method 'onViewClicked'");
    target.allTypeParent = Utils.castView(view, R.id.all_type_parent, "field 'allTypeParent'", RelativeLayout.class);
    allTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same tab pattern as the active type: text, indicator and clickable parent cast to
    // RelativeLayout.
    target.btTypeText = Utils.findRequiredViewAsType(source, R.id.bt_type_text, "field 'btTypeText'", TextView.class);
    target.btTypeView = Utils.findRequiredView(source, R.id.bt_type_view, "field 'btTypeView'");
    view = Utils.findRequiredView(source, R.id.bt_type_parent, "field 'btTypeParent' and method 'onViewClicked'");
    target.btTypeParent = Utils.castView(view, R.id.bt_type_parent, "field 'btTypeParent'", RelativeLayout.class);
    btTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.disTypeText = Utils.findRequiredViewAsType(source, R.id.dis_type_text, "field 'disTypeText'", TextView.class);
    target.disTypeView = Utils.findRequiredView(source, R.id.dis_type_view, "field 'disTypeView'");
    view = Utils.findRequiredView(source, R.id.dis_type_parent, "field 'disTypeParent' and method 'onViewClicked'");
    target.disTypeParent = Utils.castView(view, R.id.dis_type_parent, "field 'disTypeParent'", RelativeLayout.class);
    disTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gm text and view are bound before the h5 parent. The order of these independent lookups
    // does not change the result; only each id's presence and type matter.
    target.h5TypeText = Utils.findRequiredViewAsType(source, R.id.h5_type_text, "field 'h5TypeText'", TextView.class);
    target.h5TypeView = Utils.findRequiredView(source, R.id.h5_type_view, "field 'h5TypeView'");
    target.gm_type_text = Utils.findRequiredViewAsType(source, R.id.gm_type_text, "field 'gm_type_text'", TextView.class);
    target.gm_type_view = Utils.findRequiredView(source, R.id.gm_type_view, "field 'gm_type_view'");
    view = Utils.findRequiredView(source, R.id.h5_type_parent, "field 'h5TypeParent' and method 'onViewClicked'");
    target.h5TypeParent = Utils.castView(view, R.id.h5_type_parent, "field 'h5TypeParent'", RelativeLayout.class);
    h5TypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gm parent is saved in gmTypeParentView, and unbind releases it like the other saved
    // views.
    view = Utils.findRequiredView(source, R.id.gm_type_parent, "field 'gm_type_parent' and method 'onViewClicked'");
    target.gm_type_parent = Utils.castView(view, R.id.gm_type_parent, "field 'gm_type_parent'", RelativeLayout.class);
    gmTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ViewPagerFixed and MyPullToRefreshScrollView are checked against the inflated instances just
    // like the framework classes.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", MyPullToRefreshScrollView.class);
    target.rechargeTypeText = Utils.findRequiredViewAsType(source, R.id.recharge_type_text, "field 'rechargeTypeText'", TextView.class);
    target.rechargeTypeView = Utils.findRequiredView(source, R.id.recharge_type_view, "field 'rechargeTypeView'");
    // The recharge and register tabs repeat the tab pattern. Their parents are added to the saved
    // views that unbind must detach.
    view = Utils.findRequiredView(source, R.id.recharge_type_parent, "field 'rechargeTypeParent' and method 'onViewClicked'");
    target.rechargeTypeParent = Utils.castView(view, R.id.recharge_type_parent, "field 'rechargeTypeParent'", RelativeLayout.class);
    rechargeTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerTypeText = Utils.findRequiredViewAsType(source, R.id.register_type_text, "field 'registerTypeText'", TextView.class);
    target.registerTypeView = Utils.findRequiredView(source, R.id.register_type_view, "field 'registerTypeView'");
    view = Utils.findRequiredView(source, R.id.register_type_parent, "field 'registerTypeParent' and method 'onViewClicked'");
    target.registerTypeParent = Utils.castView(view, R.id.register_type_parent, "field 'registerTypeParent'", RelativeLayout.class);
    registerTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three charts are plain lookups with no listener; their ids have no underscores, unlike
    // most ids in this layout.
    target.rechargeChart = Utils.findRequiredViewAsType(source, R.id.rechargechart, "field 'rechargeChart'", LineChart.class);
    target.registerChart = Utils.findRequiredViewAsType(source, R.id.registerchart, "field 'registerChart'", LineChart.class);
    target.activeChart = Utils.findRequiredViewAsType(source, R.id.activechart, "field 'activeChart'", LineChart.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TitleTextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent, "field 'titleParent'", LinearLayout.class);
    // shareImg is cast to ImageView and also receives the shared click handler.
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_daili = Utils.findRequiredViewAsType(source, R.id.iv_daili, "field 'iv_daili'", ImageView.class);
    target.topReadTag = Utils.findRequiredViewAsType(source, R.id.top_read_tag, "field 'topReadTag'", ImageView.class);
    target.topTitleParent = Utils.findRequiredViewAsType(source, R.id.top_title_parent, "field 'topTitleParent'", RelativeLayout.class);
    target.moneyParent = Utils.findRequiredViewAsType(source, R.id.money_parent, "field 'moneyParent'", RelativeLayout.class);
    // tgText, withdrawText, tv_takemlb and tv_liji are TextViews that are also clickable, so each
    // gets an activity field and a saved listener view here.
    view = Utils.findRequiredView(source, R.id.tg_text, "field 'tgText' and method 'onViewClicked'");
    target.tgText = Utils.castView(view, R.id.tg_text, "field 'tgText'", TextView.class);
    tgTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_text, "field 'withdrawText' and method 'onViewClicked'");
    target.withdrawText = Utils.castView(view, R.id.withdraw_text, "field 'withdrawText'", TextView.class);
    withdrawTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takemlb, "field 'tv_takemlb' and method 'onViewClicked'");
    target.tv_takemlb = Utils.castView(view, R.id.tv_takemlb, "field 'tv_takemlb'", TextView.class);
    tvTakemlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liji, "field 'tv_liji' and method 'onViewClicked'");
    target.tv_liji = Utils.castView(view, R.id.tv_liji, "field 'tv_liji'", TextView.class);
    tvLijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_dlts = Utils.findRequiredViewAsType(source, R.id.tv_dlts, "field 'tv_dlts'", TextView.class);
    target.ll_dlsj = Utils.findRequiredViewAsType(source, R.id.ll_dlsj, "field 'll_dlsj'", LinearLayout.class);
    // Last lookup. If any earlier lookup throws, the activity keeps only the fields set before
    // that point and the constructor returns no binding.
    target.sectorMenu = Utils.findRequiredViewAsType(source, R.id.sector_menu, "field 'sectorMenu'", SectorMenuButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    MainActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing, which exposes a double
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so the binding already counts as unbound if a
    // later line throws.
    this.target = null;

    // Every activity field set in the constructor is nulled, including those without listeners, so
    // the activity keeps no view references from this binding.
    target.currentUsernameText = null;
    target.usernameParent = null;
    target.updateText = null;
    target.updateBar = null;
    target.updateParent = null;
    target.messageImg = null;
    target.messageTag = null;
    target.activeTypeText = null;
    target.activeTypeView = null;
    target.activeTypeParent = null;
    target.extractAmount = null;
    target.settlementAmount = null;
    target.tv_milub = null;
    target.moreNoticeImg = null;
    target.wallView = null;
    target.allTypeText = null;
    target.allTypeView = null;
    target.allTypeParent = null;
    target.btTypeText = null;
    target.btTypeView = null;
    target.btTypeParent = null;
    target.disTypeText = null;
    target.disTypeView = null;
    target.disTypeParent = null;
    target.h5TypeText = null;
    target.h5TypeView = null;
    target.gm_type_text = null;
    target.gm_type_view = null;
    target.h5TypeParent = null;
    target.gm_type_parent = null;
    target.viewPage = null;
    target.pullToRefreshScrollView = null;
    target.rechargeTypeText = null;
    target.rechargeTypeView = null;
    target.rechargeTypeParent = null;
    target.registerTypeText = null;
    target.registerTypeView = null;
    target.registerTypeParent = null;
    target.rechargeChart = null;
    target.registerChart = null;
    target.activeChart = null;
    target.titleText = null;
    target.titleParent = null;
    target.shareImg = null;
    target.iv_daili = null;
    target.topReadTag = null;
    target.topTitleParent = null;
    target.moneyParent = null;
    target.tgText = null;
    target.withdrawText = null;
    target.tv_takemlb = null;
    target.tv_liji = null;
    target.tv_dlts = null;
    target.ll_dlsj = null;
    target.sectorMenu = null;

    // Listeners are removed through the views saved in this binding, because the matching activity
    // fields were nulled above. Each saved reference is then dropped, so after this point the
    // binding holds neither the views nor the activity.
    usernameParentView.setOnClickListener(null);
    usernameParentView = null;
    messageImgView.setOnClickListener(null);
    messageImgView = null;
    activeTypeParentView.setOnClickListener(null);
    activeTypeParentView = null;
    moreNoticeImgView.setOnClickListener(null);
    moreNoticeImgView = null;
    allTypeParentView.setOnClickListener(null);
    allTypeParentView = null;
    btTypeParentView.setOnClickListener(null);
    btTypeParentView = null;
    disTypeParentView.setOnClickListener(null);
    disTypeParentView = null;
    h5TypeParentView.setOnClickListener(null);
    h5TypeParentView = null;
    gmTypeParentView.setOnClickListener(null);
    gmTypeParentView = null;
    rechargeTypeParentView.setOnClickListener(null);
    rechargeTypeParentView = null;
    registerTypeParentView.setOnClickListener(null);
    registerTypeParentView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    tgTextView.setOnClickListener(null);
    tgTextView = null;
    withdrawTextView.setOnClickListener(null);
    withdrawTextView = null;
    tvTakemlbView.setOnClickListener(null);
    tvTakemlbView = null;
    tvLijiView.setOnClickListener(null);
    tvLijiView = null;
  }
}
