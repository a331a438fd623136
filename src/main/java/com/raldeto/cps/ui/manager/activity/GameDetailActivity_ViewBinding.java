/*
 * Binds the widgets of a game detail screen to fields of a GameDetailActivity, and routes clicks
 * on fifteen of those widgets to the activity's single onViewClicked handler. The constructor
 * looks up each ID under a root view, casts it to the field's type, and stores it on the activity.
 * For each clickable widget it also keeps a private reference, so that unbind can later detach the
 * listener it attached. The calls must come in order: construct once, then call unbind at most
 * once, because a second unbind throws IllegalStateException.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.HorizontalView;

/**
 * Holds the activity being bound plus the clickable views. Its target field doubles as the "still
 * bound" flag that unbind checks.
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value means the bindings were
     * already released.
     */
    private GameDetailActivity target;

    /**
     * Each viewNNN field holds one view that got a click listener: the view for back_img,
     * game_info_parent, kaifu_info_parent, the two platform buttons, the open and close parents,
     * ll_fenxiang and bt_fenxiang. Those fifteen fields are kept only so unbind can set each
     * listener back to null.
     */
    private View view2131755341;
    private View view2131755310;
    private View view2131755313;
    private View view2131755344;
    private View view2131755345;
    private View view2131755328;
    private View view2131755329;
    private View view2131755319;
    private View view2131755320;
    private View view2131755332;
    private View view2131755333;
    private View view2131755336;
    private View view2131755337;
    private View view2131755343;
    private View view2131755346;

    /**
     * Uses the window's decor view as the search root, so IDs are found anywhere in the activity's
     * window. The activity's layout must already be attached when this runs, or the required
     * lookups will not find their views.
     */
    @UiThread
    public GameDetailActivity_ViewBinding(GameDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        // Reused scratch reference for each clickable widget. The raw View is needed three times:
        // to cast into the field, to remember for unbind, and to attach the listener.
        View view;
        // The description string names both the field and the method, and Butter Knife's Utils
        // reports it if the ID cannot be found or has the wrong type.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
        // back_img is bound as a TextView, so the activity's field must accept that type.
        target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
        // Kept so unbind can clear this view's listener without going through the activity's
        // field, which unbind sets to null first.
        view2131755341 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the earlier one has
        // been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable widget forwards to this same method, so the activity has to tell
                // the source apart by p0's ID. For example, a tap on back_img arrives with p0
                // equal to the back_img view.
                target.onViewClicked(p0);
            }
        });
        // Non-clickable widgets use findRequiredViewAsType, which finds and casts in one step
        // because nothing else needs the raw View.
        target.fullParentView = Utils.findRequiredViewAsType(source, R.id.full_parent_view, "field 'fullParentView'", RelativeLayout.class);
        target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameIntro = Utils.findRequiredViewAsType(source, R.id.game_intro, "field 'gameIntro'", TextView.class);
        target.welfareParent = Utils.findRequiredViewAsType(source, R.id.welfare_parent, "field 'welfareParent'", LinearLayout.class);
        target.featureParent = Utils.findRequiredViewAsType(source, R.id.feature_parent, "field 'featureParent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.game_info_parent, "field 'gameInfoParent' and method 'onViewClicked'");
        target.gameInfoParent = Utils.castView(view, R.id.game_info_parent, "field 'gameInfoParent'", RelativeLayout.class);
        view2131755310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View with no cast, so any widget type at choose_kaifu is accepted.
        target.chooseKaifu = Utils.findRequiredView(source, R.id.choose_kaifu, "field 'chooseKaifu'");
        view = Utils.findRequiredView(source, R.id.kaifu_info_parent, "field 'kaifuInfoParent' and method 'onViewClicked'");
        target.kaifuInfoParent = Utils.castView(view, R.id.kaifu_info_parent, "field 'kaifuInfoParent'", RelativeLayout.class);
        view2131755313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // androidBtn and iosBtn are separate Buttons but share the one handler. A tap on ios_btn
        // reaches onViewClicked with the iosBtn view as p0.
        view = Utils.findRequiredView(source, R.id.android_btn, "field 'androidBtn' and method 'onViewClicked'");
        target.androidBtn = Utils.castView(view, R.id.android_btn, "field 'androidBtn'", Button.class);
        view2131755344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ios_btn, "field 'iosBtn' and method 'onViewClicked'");
        target.iosBtn = Utils.castView(view, R.id.ios_btn, "field 'iosBtn'", Button.class);
        view2131755345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fanliParent = Utils.findRequiredViewAsType(source, R.id.fanli_parent, "field 'fanliParent'", LinearLayout.class);
        target.vipParent = Utils.findRequiredViewAsType(source, R.id.vip_parent, "field 'vipParent'", LinearLayout.class);
        target.featureText = Utils.findRequiredViewAsType(source, R.id.feature_text, "field 'featureText'", TextView.class);
        // Open and close parents come in pairs here and for desc, fanli and vip. Each one of the
        // eight gets its own listener and its own stored view.
        view = Utils.findRequiredView(source, R.id.feature_open_parent, "field 'featureOpenParent' and method 'onViewClicked'");
        target.featureOpenParent = Utils.castView(view, R.id.feature_open_parent, "field 'featureOpenParent'", LinearLayout.class);
        view2131755328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feature_close_parent, "field 'featureCloseParent' and method 'onViewClicked'");
        target.featureCloseParent = Utils.castView(view, R.id.feature_close_parent, "field 'featureCloseParent'", LinearLayout.class);
        view2131755329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gameInroText = Utils.findRequiredViewAsType(source, R.id.game_inro_text, "field 'gameInroText'", TextView.class);
        target.kaifuText = Utils.findRequiredViewAsType(source, R.id.kaifu_text, "field 'kaifuText'", TextView.class);
        target.gameIntroContentText = Utils.findRequiredViewAsType(source, R.id.game_intro_content_text, "field 'gameIntroContentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.desc_open_parent, "field 'descOpenParent' and method 'onViewClicked'");
        target.descOpenParent = Utils.castView(view, R.id.desc_open_parent, "field 'descOpenParent'", LinearLayout.class);
        view2131755319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.desc_close_parent, "field 'descCloseParent' and method 'onViewClicked'");
        target.descCloseParent = Utils.castView(view, R.id.desc_close_parent, "field 'descCloseParent'", LinearLayout.class);
        view2131755320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gameIntroContentParent = Utils.findRequiredViewAsType(source, R.id.game_intro_content_parent, "field 'gameIntroContentParent'", LinearLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
        target.fanliContentText = Utils.findRequiredViewAsType(source, R.id.fanli_content_text, "field 'fanliContentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fanli_open_parent, "field 'fanliOpenParent' and method 'onViewClicked'");
        target.fanliOpenParent = Utils.castView(view, R.id.fanli_open_parent, "field 'fanliOpenParent'", LinearLayout.class);
        view2131755332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fanli_close_parent, "field 'fanliCloseParent' and method 'onViewClicked'");
        target.fanliCloseParent = Utils.castView(view, R.id.fanli_close_parent, "field 'fanliCloseParent'", LinearLayout.class);
        view2131755333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two ListViews bound here are not clickable as a whole, so no listener is attached to
        // either.
        target.gameKFListView = Utils.findRequiredViewAsType(source, R.id.game_kaifu_listview, "field 'gameKFListView'", ListView.class);
        target.gameActListView = Utils.findRequiredViewAsType(source, R.id.game_activity_listview, "field 'gameActListView'", ListView.class);
        // picsListView is cast to the project's HorizontalView widget, so the layout must place
        // that exact class at picsListView.
        target.picsListView = Utils.findRequiredViewAsType(source, R.id.picsListView, "field 'picsListView'", HorizontalView.class);
        target.actTitle = Utils.findRequiredViewAsType(source, R.id.act_title, "field 'actTitle'", TextView.class);
        // Like chooseKaifu, actView and chooseGameInfo are plain Views with no cast.
        target.actView = Utils.findRequiredView(source, R.id.act_view, "field 'actView'");
        target.disDisTag = Utils.findRequiredViewAsType(source, R.id.dis_dis_tag, "field 'disDisTag'", TextView.class);
        target.disTag = Utils.findRequiredViewAsType(source, R.id.dis_tag, "field 'disTag'", TextView.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.chooseGameInfo = Utils.findRequiredView(source, R.id.choose_game_info, "field 'chooseGameInfo'");
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.bParent = Utils.findRequiredViewAsType(source, R.id.b_parent, "field 'bParent'", LinearLayout.class);
        target.vipContentText = Utils.findRequiredViewAsType(source, R.id.vip_content_text, "field 'vipContentText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vip_open_parent, "field 'vipOpenParent' and method 'onViewClicked'");
        target.vipOpenParent = Utils.castView(view, R.id.vip_open_parent, "field 'vipOpenParent'", LinearLayout.class);
        view2131755336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_close_parent, "field 'vipCloseParent' and method 'onViewClicked'");
        target.vipCloseParent = Utils.castView(view, R.id.vip_close_parent, "field 'vipCloseParent'", LinearLayout.class);
        view2131755337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tsjsParent = Utils.findRequiredViewAsType(source, R.id.tsjs_parent, "field 'tsjsParent'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        // The two share views, the layout at ll_fenxiang and the Button at bt_fenxiang, both go to
        // the same handler as every other clickable widget.
        view = Utils.findRequiredView(source, R.id.ll_fenxiang, "field 'll_fenxiang' and method 'onViewClicked'");
        target.ll_fenxiang = Utils.castView(view, R.id.ll_fenxiang, "field 'll_fenxiang'", LinearLayout.class);
        view2131755343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_fenxiang, "field 'bt_fenxiang' and method 'onViewClicked'");
        target.bt_fenxiang = Utils.castView(view, R.id.bt_fenxiang, "field 'bt_fenxiang'", Button.class);
        view2131755346 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound last and never clickable. unbind still clears it along with the other fields.
        target.titleParent = Utils.findRequiredViewAsType(source,R.id.title_view_parent,"field 'titleParent'",RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is set to null before the activity's view fields
        // are cleared.
        GameDetailActivity target = this.target;
        // A second call, or a call after the bindings were already released, fails here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so if a later step throws, another unbind call still sees
        // the bindings as released.
        this.target = null;

        // Sets every field that the constructor assigned back to null, so the activity no longer
        // holds the views. Any code in the activity that reads these fields after unbind will see
        // null.
        target.back_img = null;
        target.fullParentView = null;
        target.gameIcon = null;
        target.gameName = null;
        target.gameIntro = null;
        target.welfareParent = null;
        target.featureParent = null;
        target.gameInfoParent = null;
        target.chooseKaifu = null;
        target.kaifuInfoParent = null;
        target.androidBtn = null;
        target.iosBtn = null;
        target.fanliParent = null;
        target.vipParent = null;
        target.featureText = null;
        target.featureOpenParent = null;
        target.featureCloseParent = null;
        target.gameInroText = null;
        target.kaifuText = null;
        target.gameIntroContentText = null;
        target.descOpenParent = null;
        target.descCloseParent = null;
        target.gameIntroContentParent = null;
        target.noDataView = null;
        target.fanliContentText = null;
        target.fanliOpenParent = null;
        target.fanliCloseParent = null;
        target.gameKFListView = null;
        target.gameActListView = null;
        target.picsListView = null;
        target.actTitle = null;
        target.actView = null;
        target.disDisTag = null;
        target.disTag = null;
        target.toolbarLayout = null;
        target.chooseGameInfo = null;
        target.appBar = null;
        target.bParent = null;
        target.vipContentText = null;
        target.vipOpenParent = null;
        target.vipCloseParent = null;
        target.tsjsParent = null;
        target.titleText = null;
        target.ll_fenxiang = null;
        target.bt_fenxiang = null;
        target.titleParent = null;

        // Each anonymous listener captured target, so detaching it stops a view that outlives this
        // binding from keeping the activity reachable. The stored reference is then dropped.
        view2131755341.setOnClickListener(null);
        view2131755341 = null;
        view2131755310.setOnClickListener(null);
        view2131755310 = null;
        view2131755313.setOnClickListener(null);
        view2131755313 = null;
        view2131755344.setOnClickListener(null);
        view2131755344 = null;
        view2131755345.setOnClickListener(null);
        view2131755345 = null;
        view2131755328.setOnClickListener(null);
        view2131755328 = null;
        view2131755329.setOnClickListener(null);
        view2131755329 = null;
        view2131755319.setOnClickListener(null);
        view2131755319 = null;
        view2131755320.setOnClickListener(null);
        view2131755320 = null;
        view2131755332.setOnClickListener(null);
        view2131755332 = null;
        view2131755333.setOnClickListener(null);
        view2131755333 = null;
        view2131755336.setOnClickListener(null);
        view2131755336 = null;
        view2131755337.setOnClickListener(null);
        view2131755337 = null;
        view2131755343.setOnClickListener(null);
        view2131755343 = null;
        // bt_fenxiang is the fifteenth and last stored view, matching the fifteen listeners that
        // the constructor attached.
        view2131755346.setOnClickListener(null);
        view2131755346 = null;
    }
}
