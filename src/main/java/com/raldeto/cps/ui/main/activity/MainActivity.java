/*
 * Home screen for a logged-in agent account. It shows balances, a scrolling notice wall,
 * per-game-type recharge summaries in a five-page pager and three line charts, and it routes to
 * many other screens. Game-data, chart and message requests go through HomePresenter and return
 * through the HomeContract.View callbacks, while user config, unread counts, notices and update
 * checks use DataRequestUtil callbacks directly. currentAgent is sent with every game-data and
 * chart request. The five RechargeDataInfo fields cache page results so a tab reloads only when
 * its cache is null, and type records which chart pull-to-refresh reloads. Picking another agent
 * clears the caches and reloads page 0 and the recharge chart.
 */
package com.raldeto.cps.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DownFileUtil;
import com.gznb.common.commonutils.FileUtil;
import com.gznb.common.commonutils.NetWorkUtils;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.gznb.common.commonwidget.TitleTextView;
import com.gznb.common.commonwidget.ViewPagerFixed;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.app.TagAliasOperatorHelper;
import com.raldeto.cps.bean.AnalysisDataInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeDataInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.bean.VersionInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.MessageNumCallBack;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.interfaces.VersionCallBack;
import com.raldeto.cps.interfaces.WithdrawInfoCallBack;
import com.raldeto.cps.ui.main.contract.HomeContract;
import com.raldeto.cps.ui.main.presenter.HomePresenter;
import com.raldeto.cps.ui.manager.activity.AgentListActivity;
import com.raldeto.cps.ui.manager.activity.ChildAgentListActivity;
import com.raldeto.cps.ui.manager.activity.GameListActivity;
import com.raldeto.cps.ui.manager.activity.MessageListActivity;
import com.raldeto.cps.ui.manager.activity.MiLuBActivity;
import com.raldeto.cps.ui.manager.activity.ModifyInfosActivity;
import com.raldeto.cps.ui.manager.activity.MyInfoActivity;
import com.raldeto.cps.ui.manager.activity.NoticeListActivity;
import com.raldeto.cps.ui.manager.activity.PayInvitCodeActivity;
import com.raldeto.cps.ui.manager.activity.PayWebActivity;
import com.raldeto.cps.ui.manager.activity.PropertyActivity;
import com.raldeto.cps.ui.manager.activity.RechargeListActivity;
import com.raldeto.cps.ui.manager.activity.RegisterListActivity;
import com.raldeto.cps.ui.manager.activity.ReplaceMiLuBActivity;
import com.raldeto.cps.ui.manager.activity.SellMiLuBActivity;
import com.raldeto.cps.ui.manager.activity.TGActivity;
import com.raldeto.cps.ui.manager.activity.TopMessageListActivity;
import com.raldeto.cps.ui.manager.activity.WebViewActivity;
import com.raldeto.cps.ui.manager.adapter.ViewPageAdapter;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;
import com.raldeto.cps.util.Configuration;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;
import com.raldeto.cps.util.DialogUtil;
import com.raldeto.cps.widget.HomeDataView;
import com.raldeto.cps.widget.MyPullToRefreshScrollView;
import com.raldeto.cps.widget.ShuffWallView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.rance.library.ButtonData;
import com.rance.library.ButtonEventListener;
import com.rance.library.SectorMenuButton;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity<HomePresenter> implements HomeContract.View, ViewPager.OnPageChangeListener, OnChartValueSelectedListener {

    /**
     * Notice wall filled with the first page of messages in getMessagesSuccess.
     */
    @BindView(R.id.wall_view)
    ShuffWallView wallView;

    /**
     * Pull-down container for the whole screen; its spinner is stopped by getGameDataSuccess or
     * getGameDataFail, so a refresh ends when a game-data request returns.
     */
    @BindView(R.id.pullToRefreshScrollView)
    MyPullToRefreshScrollView pullToRefreshScrollView;

    /**
     * Starts the home screen with NEW_TASK and CLEAR_TOP, so an existing instance above other
     * activities is brought forward instead of stacked. isFromLogin is read in initView to decide
     * whether the push alias is set.
     */
    public static void startAction(Context mContext, boolean isFromLogin) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFromLogin", isFromLogin);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    /**
     * Holds five HomeDataView pages whose index equals the gameType passed to loadRechargeData: 0
     * all, 1 bt, 2 dis, 3 h5, 4 gm.
     */
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    /**
     * Badge over the message icon, shown only when the unread message count parses to more than 0.
     */
    @BindView(R.id.message_tag)
    ImageView messageTag;

    @BindView(R.id.message_img)
    ImageView messageImg;

    @BindView(R.id.current_username_text)
    TextView currentUsernameText;

    @BindView(R.id.username_parent)
    LinearLayout usernameParent;

    @BindView(R.id.share_img)
    ImageView shareImg;

    @BindView(R.id.title_text)
    TitleTextView titleText;

    @BindView(R.id.title_parent)
    LinearLayout titleParent;

    /**
     * Badge for unread announcements, driven by the second request in loadUnReadMessages.
     */
    @BindView(R.id.top_read_tag)
    ImageView topReadTag;

    @BindView(R.id.top_title_parent)
    RelativeLayout topTitleParent;

    /**
     * Balance panel, made visible only for users whose agent level is 2 (see showData).
     */
    @BindView(R.id.money_parent)
    RelativeLayout moneyParent;

    @BindView(R.id.extract_amount)
    TextView extractAmount;

    @BindView(R.id.settlement_amount)
    TextView settlementAmount;

    @BindView(R.id.tg_text)
    TextView tgText;

    @BindView(R.id.tv_milub)
    TextView tv_milub;

    @BindView(R.id.tv_liji)
    TextView tv_liji;

    @BindView(R.id.tv_takemlb)
    TextView tv_takemlb;

    /**
     * Overlay shown while the update APK downloads; it swallows touches and holds the progress
     * text and bar.
     */
    @BindView(R.id.update_parent)
    RelativeLayout updateParent;

    @BindView(R.id.update_text)
    TextView updateText;

    @BindView(R.id.update_bar)
    ProgressBar updateBar;

    /**
     * Each game tab has a text and an underline view; showSelectView colours the selected pair
     * green and resets the rest.
     */
    @BindView(R.id.all_type_text)
    TextView allTypeText;

    @BindView(R.id.all_type_view)
    View allTypeView;

    @BindView(R.id.all_type_parent)
    RelativeLayout allTypeParent;

    @BindView(R.id.bt_type_text)
    TextView btTypeText;

    @BindView(R.id.bt_type_view)
    View btTypeView;

    @BindView(R.id.bt_type_parent)
    RelativeLayout btTypeParent;

    @BindView(R.id.dis_type_text)
    TextView disTypeText;

    @BindView(R.id.dis_type_view)
    View disTypeView;

    @BindView(R.id.dis_type_parent)
    RelativeLayout disTypeParent;

    @BindView(R.id.h5_type_text)
    TextView h5TypeText;

    @BindView(R.id.h5_type_view)
    View h5TypeView;

    @BindView(R.id.h5_type_parent)
    RelativeLayout h5TypeParent;

    @BindView(R.id.gm_type_text)
    TextView gm_type_text;

    @BindView(R.id.gm_type_view)
    View gm_type_view;

    @BindView(R.id.gm_type_parent)
    RelativeLayout gm_type_parent;

    /**
     * Pager pages, created in initViewPage and filled by getGameDataSuccess according to gameType.
     */
    HomeDataView allDataView;

    HomeDataView btDataView;

    HomeDataView disDataView;

    HomeDataView h5DataView;
    HomeDataView gmDataView;

    /**
     * Last result per gameType; null means the matching tab fetches again when it is selected.
     * Pull-to-refresh and agent changes reset all five to null.
     */
    RechargeDataInfo allData;
    RechargeDataInfo btData;
    RechargeDataInfo disData;
    RechargeDataInfo h5Data;
    RechargeDataInfo gmData;

    /**
     * Floating fan menu; its button list and index mapping depend on agent level (see
     * initSectorMenuButton).
     */
    @BindView(R.id.sector_menu)
    SectorMenuButton sectorMenu;

    @BindView(R.id.more_notice_img)
    LinearLayout moreNoticeImg;

    @BindView(R.id.withdraw_text)
    TextView withdrawText;

    @BindView(R.id.iv_daili)
    ImageView iv_daili;

    @BindView(R.id.tv_dlts)
    TextView tv_dlts;

    @BindView(R.id.ll_dlsj)
    LinearLayout ll_dlsj;

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always exceed the 2000 ms window, so it shows the toast instead of exiting.
     */
    private long firstTime = 0;

    /**
     * Three trend charts; loadChartData keeps only the one matching type visible.
     */
    @BindView(R.id.rechargechart)
    LineChart rechargeChart;

    @BindView(R.id.registerchart)
    LineChart registerChart;

    @BindView(R.id.activechart)
    LineChart activeChart;

    /**
     * X axes kept from initChartView so showChartData can install a new label formatter each time
     * data arrives.
     */
    XAxis rechargeAxis;

    XAxis registerAxis;

    XAxis activeAxis;

    /**
     * Chart tab headers; onViewClicked highlights one pair and sets type to 1, 2 or 3.
     */
    @BindView(R.id.recharge_type_text)
    TextView rechargeTypeText;

    @BindView(R.id.recharge_type_view)
    View rechargeTypeView;

    @BindView(R.id.recharge_type_parent)
    RelativeLayout rechargeTypeParent;

    @BindView(R.id.register_type_text)
    TextView registerTypeText;

    @BindView(R.id.register_type_view)
    View registerTypeView;

    @BindView(R.id.register_type_parent)
    RelativeLayout registerTypeParent;

    @BindView(R.id.active_type_text)
    TextView activeTypeText;

    @BindView(R.id.active_type_view)
    View activeTypeView;

    @BindView(R.id.active_type_parent)
    RelativeLayout activeTypeParent;

    /**
     * Account number copied from the user info for level-2 users; when empty, the withdraw and
     * coin buttons open the binding screen instead of a dialog.
     */
    private String accountNumber;

    /**
     * Agent filter passed to game-data and chart requests. It starts empty and is replaced by the
     * chosen child's agent in onActivityResult or onEventMainThread.
     */
    private String currentAgent = "";

    /**
     * Chart points from the last analysis response; each entry's time is read as seconds and its
     * data as a float string.
     */
    List<AnalysisDataInfo.ListBean> rechargeChartData;

    List<AnalysisDataInfo.ListBean> registerChartData;

    List<AnalysisDataInfo.ListBean> activeCharData;

    /**
     * Currently selected chart: 1 recharge, 2 register, 3 active. Pull-to-refresh clears and
     * reloads only this chart.
     */
    private int type = 1;

    boolean isLoadRecharge;
    boolean isLoadRegister;
    boolean isLoadActive;
    /**
     * Snapshot refreshed by showData; the withdraw handlers and both dialogs read fees, balance
     * and identity fields from it.
     */
    UserInfo currentUserInfo;

    /**
     * Runs once after binding. It draws cached user info first, sets the push alias after login,
     * prepares charts, pager and menu, then fires the initial requests for messages, page-0 data,
     * the recharge chart, unread counts, balances and notices.
     */
    @Override
    public void initView() {
        showData();
        if (getIntent().getBooleanExtra("isFromLogin", false)) {
            // Action 2 with isAliasAction set asks the helper to bind the stored user name as the
            // push alias; sequence number 1 is passed along with it.
            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            String alias = SPUtils.getUserName(mContext);
            tagAliasBean.action = 2;
            tagAliasBean.alias = alias;
            tagAliasBean.isAliasAction = true;
            TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
        }
        // mutate() gives this view its own drawable state, so the alpha of 60 (out of 255) does
        // not spread to other views sharing the same background.
        updateParent.getBackground().mutate().setAlpha(60);
        // Returning true consumes every touch, so nothing under the overlay can be tapped while
        // the update downloads.
        updateParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        // Shows the logged-in user name; it is replaced by a child agent's name when one is
        // chosen.
        currentUsernameText.setText(DataUtil.getLoginInfo(mContext).getUsername());
        titleText.setText(getString(R.string.app_name));
        initChartView();
        initViewPage();
        // Requests the first page of five messages for the notice wall; its success callback also
        // starts the update check.
        mPresenter.getMessages(-1, 1, -1, new Pagination(0, 5));
        loadRechargeData(0, true);
        initSectorMenuButton();
        // Matches the default type of 1, so the recharge chart is shown first.
        loadChartData(1);
        loadUnReadMessages();
        loadAmount();
        getNoticeInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fetches fresh user config and, in the callback, redraws with showData. A level-2 user whose
     * mobile is not bound (flag not 1) gets a toast and the phone binding screen.
     */
    private void loadAmount() {
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
        if(userInfo.getIsBindMobile() != 1&& userInfo.getAgentLevel() == 2) {
            showShortToast("请先绑定手机号！");
            PhoneInputActivity.startAction(mContext, "bind", "绑定手机号", true);
        }
        showData();
            }
        });
    }

    /**
     * Reads the current user info and toggles the panels by agent level. Level 2 shows balances,
     * grade badge and upgrade hint. Level 3 shows only the share icon, and a null user hides all
     * of them.
     */
    private void showData() {
        currentUserInfo = DataUtil.getCurrentUserInfo(mContext);
        if (currentUserInfo != null && currentUserInfo.getAgentLevel() == 2) {
            moneyParent.setVisibility(View.VISIBLE);
            shareImg.setVisibility(View.GONE);
            accountNumber = currentUserInfo.getAccountNumber();
            // Empty amounts show zero placeholders; otherwise the raw string gets a unit suffix,
            // so "12.5" becomes "12.5元".
            extractAmount.setText(StringUtil.isEmpty(currentUserInfo.getExtract_amount()) ? "0.00元" : currentUserInfo.getExtract_amount() + "元");
            settlementAmount.setText(StringUtil.isEmpty(currentUserInfo.getSettlement_amount()) ? "0.00元" : currentUserInfo.getSettlement_amount() + "元");
            tv_milub.setText(StringUtil.isEmpty(currentUserInfo.getMoney()) ? "0.00个" : currentUserInfo.getMoney() + "个");
            //会员等级显示
            iv_daili.setVisibility(View.VISIBLE);
            ll_dlsj.setVisibility(View.VISIBLE);
            // Only bronze, silver and gold change the badge. Gold hides the upgrade row, and any
            // other grade leaves the badge drawable and hint text as they were.
            switch (DataUtil.getCurrentUserInfo(mContext).getGrade()) {
                case "bronze":
                    iv_daili.setBackground(getResources().getDrawable(R.mipmap.tongdai));
                    tv_dlts.setText("您当前是铜牌代理，请升级成为特权代理吧！");
                    break;
                case "silver":
                    iv_daili.setBackground(getResources().getDrawable(R.mipmap.yindai));
                    tv_dlts.setText("您当前是银牌代理，请升级成为特权代理吧！");
                    break;
                case "gold":
                    iv_daili.setBackground(getResources().getDrawable(R.mipmap.jindai));
                    ll_dlsj.setVisibility(View.GONE);
                    break;
            }
        } else {
            moneyParent.setVisibility(View.GONE);
            iv_daili.setVisibility(View.GONE);
            ll_dlsj.setVisibility(View.GONE);
        }

        // The share icon is tied to level 3 alone, independent of the level-2 branch above.
        if (currentUserInfo != null && currentUserInfo.getAgentLevel() == 3) {
            shareImg.setVisibility(View.VISIBLE);
        } else {
            shareImg.setVisibility(View.GONE);
        }
    }

    /**
     * Runs each time the user returns from another screen, so the unread badges reflect messages
     * read there.
     */
    @Override
    protected void onRestart() {
        loadUnReadMessages();
        super.onRestart();
    }

    /**
     * Configures the three charts: no description, a loading text until data arrives, X axis at
     * the bottom without grid lines, right Y axis hidden and left Y axis pinned at 0. The recharge
     * chart allows no drag or scale while the other two do. Pull-to-refresh calls this again after
     * clearing a chart.
     */
    private void initChartView() {
        //充值
        rechargeChart.setDrawGridBackground(false);
        rechargeChart.getDescription().setEnabled(false);
        rechargeChart.setNoDataText("数据正在加载中...");
        rechargeChart.setTouchEnabled(true);
        rechargeChart.setDragEnabled(false);
        rechargeChart.setScaleEnabled(false);
        rechargeChart.setPinchZoom(true);
        rechargeAxis = rechargeChart.getXAxis();
        rechargeAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        rechargeAxis.setDrawAxisLine(true);
        rechargeAxis.setDrawGridLines(false);
        YAxis yAxisRight = rechargeChart.getAxisRight();
        yAxisRight.setEnabled(false);
        yAxisRight.setDrawAxisLine(false);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawZeroLine(false);
        yAxisRight.setDrawLabels(false);
        YAxis yAxis = rechargeChart.getAxisLeft();
        // The explicit axis minimum of 0 is what keeps the bottom of the axis at zero.
        yAxis.setStartAtZero(false);
        yAxis.setAxisMinimum(0f);
        yAxis.setSpaceMin(0f);

        /**------------------以上是充值数据-----------------*/

        //注册
        registerChart.setDrawGridBackground(false);
        registerChart.getDescription().setEnabled(false);
        registerChart.setNoDataText("数据正在加载中...");
        registerChart.setTouchEnabled(true);
        registerChart.setDragEnabled(true);
        registerChart.setScaleEnabled(true);
        registerChart.setPinchZoom(true);
        registerAxis = registerChart.getXAxis();
        registerAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        registerAxis.setDrawAxisLine(true);
        registerAxis.setDrawGridLines(false);
        YAxis registerYAxisRight = registerChart.getAxisRight();
        registerYAxisRight.setEnabled(false);
        registerYAxisRight.setDrawAxisLine(false);
        registerYAxisRight.setDrawGridLines(false);
        registerYAxisRight.setDrawZeroLine(false);
        registerYAxisRight.setDrawLabels(false);
        YAxis registerYAxis = registerChart.getAxisLeft();
        registerYAxis.setStartAtZero(false);
        registerYAxis.setAxisMinimum(0f);
        registerYAxis.setSpaceMin(0f);
        /**------------------以上是注册数据-----------------*/

        activeChart.setDrawGridBackground(false);
        activeChart.getDescription().setEnabled(false);
        activeChart.setNoDataText("数据正在加载中...");
        activeChart.setTouchEnabled(true);
        // Only the active chart reports selections; the listener is set twice here with the same
        // target.
        activeChart.setOnChartValueSelectedListener(this);
        activeChart.setDrawGridBackground(false);

        // enable dragging
        activeChart.setDragEnabled(true);
        activeChart.setScaleEnabled(true);


        activeChart.setPinchZoom(false);
        activeAxis = activeChart.getXAxis();
        activeAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        activeAxis.setDrawAxisLine(true);
        activeAxis.setDrawGridLines(false);
        activeChart.setOnChartValueSelectedListener(this);
        YAxis activeYAxis = activeChart.getAxisLeft();
        activeYAxis.setStartAtZero(false);
        activeYAxis.setAxisMinimum(0f);
        activeYAxis.setSpaceMin(0f);
        YAxis activeYAxisRight = activeChart.getAxisRight();
        activeYAxisRight.setEnabled(false);
        activeYAxisRight.setDrawAxisLine(false);
        activeYAxisRight.setDrawGridLines(false);
        activeYAxisRight.setDrawZeroLine(false);
        activeYAxisRight.setDrawLabels(false);
        /**------------------以上是活跃数据-----------------*/
    }


    /**
     * Shows only the chart for the given type and requests page 1 of its analysis data for
     * currentAgent. The result lands in getAnalysisDataListSuccess, which stores it and calls
     * showChartData. Any type other than 1, 2 or 3 does nothing.
     */
    private void loadChartData(int type) {
        //1代表充值
        if (type == 1) {
            rechargeChart.setVisibility(View.VISIBLE);
            activeChart.setVisibility(View.GONE);
            registerChart.setVisibility(View.GONE);
            mPresenter.getAnalysisDataList(type, 1, currentAgent);
        } else if (type == 2) {
            registerChart.setVisibility(View.VISIBLE);
            rechargeChart.setVisibility(View.GONE);
            activeChart.setVisibility(View.GONE);
            mPresenter.getAnalysisDataList(type, 1, currentAgent);
        } else if (type == 3) {
            activeChart.setVisibility(View.VISIBLE);
            registerChart.setVisibility(View.GONE);
            rechargeChart.setVisibility(View.GONE);
            mPresenter.getAnalysisDataList(type, 1, currentAgent);
        }
    }


    /**
     * Rebuilds one chart from its stored list. Point i gets x = i and y = the parsed data string,
     * and a formatter maps x back to a month-day label made from the time field. For example time
     * "86400" becomes 86400000 ms before formatting, and data "12.5" becomes y 12.5f. A null list
     * leaves the chart untouched.
     */
    private void showChartData(int type) {
        switch (type) {
            case 1:
                if (rechargeChartData != null) {
                    final String[] xValues = new String[rechargeChartData.size()];
                    final String[] yy = new String[rechargeChartData.size()];
                    for (int i = 0; i < rechargeChartData.size(); i++) {
                        // Long.decode reads the time string as seconds; multiplying by 1000 gives
                        // the milliseconds that TimeUtil.formatData expects.
                        xValues[i] = TimeUtil.formatData(TimeUtil.dateFormatMD, Long.decode(rechargeChartData.get(i).getTime()) * 1000);
                        yy[i] = rechargeChartData.get(i).getData();
                    }
                    IAxisValueFormatter formatter = new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            // x values are the integer indexes used when building the entries, so
                            // the cast picks label i for the point at x = i.
                            return xValues[(int) value];
                        }

                        @Override
                        public int getDecimalDigits() {
                            return 0;
                        }
                    };

                    rechargeAxis.setValueFormatter(formatter);
                    ArrayList<Entry> yVals = new ArrayList<Entry>();
                    // Float.parseFloat throws on a non-numeric data string, so each data value
                    // must be a plain number.
                    for (int i = 0; i < yy.length; i++) yVals.add(new Entry(i, Float.parseFloat(yy[i])));
                    LineDataSet set1;
                    // Legend label for the recharge line; the set uses straight segments, filled
                    // area, 3-unit circles and one shared red tone.
                    set1 = new LineDataSet(yVals, "最近一周充值");
                    set1.setMode(LineDataSet.Mode.LINEAR);
                    set1.setCubicIntensity(0.2f);
                    set1.setDrawCircles(true);
                    set1.setLineWidth(1f);
                    set1.setHighlightEnabled(false);
                    set1.setCircleSize(3f);
                    set1.setDrawFilled(true);
                    set1.setCircleColor(Color.rgb(244, 117, 117));
                    set1.setColor(Color.rgb(244, 117, 117));
                    ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                    dataSets.add(set1);
                    LineData data = new LineData(dataSets);
                    // setData replaces the previous data set, and invalidate redraws the chart
                    // with the new axis formatter.
                    rechargeChart.setData(data);
                    rechargeChart.invalidate();
                }
                break;
            case 2:
                if (registerChartData != null) {
                    final String[] xValues = new String[registerChartData.size()];
                    final String[] yy = new String[registerChartData.size()];
                    for (int i = 0; i < registerChartData.size(); i++) {
                        xValues[i] = TimeUtil.formatData(TimeUtil.dateFormatMD, Long.decode(registerChartData.get(i).getTime()) * 1000);
                        yy[i] = registerChartData.get(i).getData();
                    }
                    IAxisValueFormatter formatter = new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            return xValues[(int) value];
                        }

                        @Override
                        public int getDecimalDigits() {
                            return 0;
                        }
                    };

                    // Same build as the recharge case, using the register list and axis.
                    registerAxis.setValueFormatter(formatter);
                    ArrayList<Entry> yVals = new ArrayList<Entry>();
                    for (int i = 0; i < yy.length; i++) {
                        yVals.add(new Entry(i, Float.parseFloat(yy[i])));
                    }
                    LineDataSet set1;
                    set1 = new LineDataSet(yVals, "最近一周注册");
                    set1.setMode(LineDataSet.Mode.LINEAR);
                    set1.setCubicIntensity(0.2f);
                    set1.setDrawCircles(true);
                    set1.setLineWidth(1f);
                    set1.setHighlightEnabled(false);
                    set1.setCircleSize(3f);
                    set1.setDrawFilled(true);
                    set1.setCircleColor(Color.rgb(244, 117, 117));
                    set1.setColor(Color.rgb(244, 117, 117));
                    ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                    dataSets.add(set1);
                    LineData data = new LineData(dataSets);
                    registerChart.setData(data);
                    registerChart.invalidate();
                }
                break;
            case 3:
                if (activeCharData != null) {
                    final String[] xValues = new String[activeCharData.size()];
                    final String[] yy = new String[activeCharData.size()];
                    for (int i = 0; i < activeCharData.size(); i++) {
                        xValues[i] = TimeUtil.formatData(TimeUtil.dateFormatMD, Long.decode(activeCharData.get(i).getTime()) * 1000);
                        yy[i] = activeCharData.get(i).getData();
                    }

                    IAxisValueFormatter formatter = new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            return xValues[(int) value];
                        }

                        @Override
                        public int getDecimalDigits() {
                            return 0;
                        }
                    };
                    // Same build again for the active chart; this is the chart whose selection
                    // events reach onValueSelected.
                    activeAxis.setValueFormatter(formatter);
                    ArrayList<Entry> yVals = new ArrayList<Entry>();
                    for (int i = 0; i < yy.length; i++) {
                        yVals.add(new Entry(i, Float.parseFloat(yy[i])));
                    }
                    LineDataSet set1;
                    set1 = new LineDataSet(yVals, "最近一周活跃");
                    set1.setMode(LineDataSet.Mode.LINEAR);
                    set1.setCubicIntensity(0.2f);
                    set1.setDrawCircles(true);
                    set1.setLineWidth(1f);
                    set1.setHighlightEnabled(false);
                    set1.setCircleSize(3f);
                    set1.setDrawFilled(true);
                    set1.setCircleColor(Color.rgb(244, 117, 117));
                    set1.setColor(Color.rgb(244, 117, 117));
                    ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                    dataSets.add(set1);
                    LineData data = new LineData(dataSets);
                    activeChart.setData(data);
                    activeChart.invalidate();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the fan menu. Index 0 is the main icon button, and non-level-3 users (or any user
     * with info present and level not 3) get an extra button at index 2, which shifts every later
     * button by one. The two listeners below therefore map indexes differently: the game list is
     * index 3 with the extra button and index 2 without it.
     */
    private void initSectorMenuButton() {
        List<ButtonData> buttonDatas = new ArrayList<>();
        ButtonData mainBtn = ButtonData.buildIconButton(mContext, R.mipmap.menu_jiahao, 6);
        mainBtn.setBackgroundColorId(mContext, R.color.main_green_color);
        buttonDatas.add(mainBtn);
        ButtonData myBtn = ButtonData.buildTextButton("我的");
        myBtn.setBackgroundColorId(mContext, R.color.main_green_color);
        buttonDatas.add(myBtn);
        // Besides adding the extra button, this branch sets the share icon's visibility; for a
        // null user it shows the icon, unlike showData, which hides it.
        if (DataUtil.getCurrentUserInfo(mContext) != null && DataUtil.getCurrentUserInfo(mContext).getAgentLevel() != 3) {
            ButtonData dlBtn = ButtonData.buildTextButton("代理", "数据");
            dlBtn.setBackgroundColorId(mContext, R.color.main_green_color);
            buttonDatas.add(dlBtn);
            shareImg.setVisibility(View.GONE);
        } else {
            shareImg.setVisibility(View.VISIBLE);
        }
        ButtonData gameBtn = ButtonData.buildTextButton("游戏", "列表");
        gameBtn.setBackgroundColorId(mContext, R.color.main_green_color);
        buttonDatas.add(gameBtn);
        ButtonData zcBtn = ButtonData.buildTextButton("注册", "明细");
        zcBtn.setBackgroundColorId(mContext, R.color.main_green_color);
        buttonDatas.add(zcBtn);
        ButtonData czBtn = ButtonData.buildTextButton("充值", "明细");
        czBtn.setBackgroundColorId(mContext, R.color.main_green_color);
        buttonDatas.add(czBtn);
        ButtonData msgBtn = ButtonData.buildTextButton("推广", "公告");
        msgBtn.setBackgroundColorId(mContext, R.color.main_green_color);
        buttonDatas.add(msgBtn);
        sectorMenu.setButtonDatas(buttonDatas);
        if (DataUtil.getCurrentUserInfo(mContext) != null && DataUtil.getCurrentUserInfo(mContext).getAgentLevel() != 3) {
            // Indexes 1 to 6 match the seven buttons above; index 0 is the main button and opens
            // nothing.
            sectorMenu.setButtonEventListener(new ButtonEventListener() {
                @Override
                public void onButtonClicked(int index) {
                    switch (index) {
                        case 1:
                            startActivity(MyInfoActivity.class);
                            break;
                        case 2:
                            startActivity(ChildAgentListActivity.class);
                            break;
                        case 3:
                            startActivity(GameListActivity.class);
                            break;
                        case 4:
                            startActivity(RegisterListActivity.class);
                            break;
                        case 5:
                            startActivity(RechargeListActivity.class);
                            break;
                        case 6:
                            startActivity(NoticeListActivity.class);
                            break;
                    }
                }

                @Override
                public void onExpand() {

                }

                @Override
                public void onCollapse() {

                }
            });
        } else {
            // Five-button layout without the extra button, so indexes 1 to 5 map to the remaining
            // screens in order.
            sectorMenu.setButtonEventListener(new ButtonEventListener() {
                @Override
                public void onButtonClicked(int index) {
                    switch (index) {
                        case 1:
                            startActivity(MyInfoActivity.class);
                            break;
                        case 2:
                            startActivity(GameListActivity.class);
                            break;
                        case 3:
                            startActivity(RegisterListActivity.class);
                            break;
                        case 4:
                            startActivity(RechargeListActivity.class);
                            break;
                        case 5:
                            startActivity(NoticeListActivity.class);
                            break;
                    }
                }

                @Override
                public void onExpand() {

                }

                @Override
                public void onCollapse() {

                }
            });
        }
    }


    //游戏充值数据获取
    private void loadRechargeData(int gameType, boolean isShowLoad) {
        // gameType 0 to 4 must match the pager index because getGameDataSuccess uses it to pick
        // the cache and page; isShowLoad is passed through to the presenter.
        mPresenter.getGameData(gameType, currentAgent, isShowLoad);
    }


    //加载未读消息数量
    private void loadUnReadMessages() {
        // Two chained requests: the announcement count is fetched only after the message count
        // callback runs. An empty count hides a badge, and a parsed count above 0 shows it.
        DataRequestUtil.getInstance(mContext).getMessageUnReadNum(new MessageNumCallBack() {
            @Override
            public void getCallBack(String messageNum) {
                if (!StringUtil.isEmpty(messageNum)) {
                    if (Integer.parseInt(messageNum) > 0) {
                        messageTag.setVisibility(View.VISIBLE);
                    } else {
                        messageTag.setVisibility(View.GONE);
                    }
                } else {
                    messageTag.setVisibility(View.GONE);
                }
                // The -1 and 1 arguments mirror the first two arguments used for getMessages.
                DataRequestUtil.getInstance(mContext).getUnReadAnnouncementCount(-1, 1, new MessageNumCallBack() {
                    @Override
                    public void getCallBack(String messageNum) {
                        if (!StringUtil.isEmpty(messageNum)) {
                            if (Integer.parseInt(messageNum) > 0) {
                                topReadTag.setVisibility(View.VISIBLE);
                            } else {
                                topReadTag.setVisibility(View.GONE);
                            }
                        } else {
                            topReadTag.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }


    /**
     * Wires pull-to-refresh and builds the five pager pages in gameType order, with this activity
     * as page listener.
     */
    private void initViewPage() {
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(final PullToRefreshBase<ScrollView> refreshView) {
                // Clears only the visible chart, so the loading text shows until its new data
                // arrives; initChartView then reapplies the settings.
                switch (type) {
                    case 1:
                        rechargeChart.clear();
                        break;
                    case 2:
                        registerChart.clear();
                        break;
                    case 3:
                        activeChart.clear();
                        break;
                }
                initChartView();
                // Dropping the caches makes every tab fetch again when next selected.
                allData = null;
                btData = null;
                disData = null;
                h5Data = null;
                gmData = null;
                loadAmount();
                mPresenter.getMessages(-1, 1, -1, new Pagination(0, 5));
                // Reloads page 0 with the loading indicator, then reloads the page now showing
                // without it, chosen by the pager's current item.
                loadRechargeData(0, true);
                loadChartData(type);
                loadUnReadMessages();
                switch (viewPage.getCurrentItem()) {
                    case 0:
                        loadRechargeData(0, false);
                        break;
                    case 1:
                        loadRechargeData(1, false);
                        break;
                    case 2:
                        loadRechargeData(2, false);
                        break;
                    case 3:
                        loadRechargeData(3, false);
                        break;
                    case 4:
                        loadRechargeData(4, false);
                        break;
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        List<View> viewList = new ArrayList<>();
        allDataView = new HomeDataView(mContext);
        btDataView = new HomeDataView(mContext);
        disDataView = new HomeDataView(mContext);
        h5DataView = new HomeDataView(mContext);
        gmDataView= new HomeDataView(mContext);
        viewList.add(allDataView);
        viewList.add(btDataView);
        viewList.add(disDataView);
        viewList.add(h5DataView);
        viewList.add(gmDataView);
        // The list order fixes the page index, which must stay aligned with gameType 0 to 4.
        viewPage.setAdapter(new ViewPageAdapter(viewList));
        viewPage.setOnPageChangeListener(this);
        // Page 0 is already the default; the "all" tab starts selected.
        viewPage.setCurrentItem(0);
    }

    /**
     * One handler for header icons, game tabs, chart tabs and the balance actions, dispatched by
     * view id.
     */
    @OnClick({R.id.username_parent, R.id.message_img, R.id.share_img, R.id.tv_liji, R.id.more_notice_img,
            R.id.all_type_parent, R.id.bt_type_parent, R.id.dis_type_parent, R.id.gm_type_parent, R.id.h5_type_parent, R.id.recharge_type_parent, R.id.register_type_parent, R.id.active_type_parent, R.id.tg_text, R.id.withdraw_text, R.id.tv_takemlb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.username_parent:
                // Request code 1000 is the one onActivityResult checks to receive the chosen
                // agent.
                AgentListActivity.startAction(MainActivity.this, true, 1000);
                break;
            case R.id.message_img:
                startActivity(MessageListActivity.class);
                break;
            case R.id.share_img:
                startActivity(TGActivity.class);
                break;
            case R.id.tv_liji:
                PayInvitCodeActivity.startAction(mContext, "2", "MainActivity");
                break;
            case R.id.more_notice_img:
                startActivity(TopMessageListActivity.class);
                break;
            // Each game tab moves the pager and runs showSelectView for that index, which loads
            // the page only if its cache is null.
            case R.id.all_type_parent:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false, false);
                break;
            case R.id.bt_type_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false, false);
                break;
            case R.id.dis_type_parent:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true, false, false);
                break;
            case R.id.h5_type_parent:
                viewPage.setCurrentItem(3);
                showSelectView(false, false, false, true, false);
                break;
            case R.id.gm_type_parent:
                viewPage.setCurrentItem(4);
                showSelectView(false, false, false, false, true);
                break;
            // Chart tabs colour the chosen pair green and the rest grey or transparent, then
            // record type so pull-to-refresh reloads the same chart.
            case R.id.recharge_type_parent:
                rechargeTypeText.setTextColor(getResources().getColor(R.color.main_green_color));
                rechargeTypeView.setBackgroundColor(getResources().getColor(R.color.main_green_color));
                registerTypeText.setTextColor(getResources().getColor(R.color.middle_text_color));
                registerTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                activeTypeText.setTextColor(getResources().getColor(R.color.middle_text_color));
                activeTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                type = 1;
                loadChartData(1);
                break;
            case R.id.register_type_parent:
                rechargeTypeText.setTextColor(getResources().getColor(R.color.middle_text_color));
                rechargeTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                registerTypeText.setTextColor(getResources().getColor(R.color.main_green_color));
                registerTypeView.setBackgroundColor(getResources().getColor(R.color.main_green_color));
                activeTypeText.setTextColor(getResources().getColor(R.color.middle_text_color));
                activeTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                type = 2;
                loadChartData(2);
                break;
            case R.id.active_type_parent:
                activeTypeText.setTextColor(getResources().getColor(R.color.main_green_color));
                activeTypeView.setBackgroundColor(getResources().getColor(R.color.main_green_color));
                rechargeTypeText.setTextColor(getResources().getColor(R.color.middle_text_color));
                rechargeTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                registerTypeText.setTextColor(getResources().getColor(R.color.middle_text_color));
                registerTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
                type = 3;
                loadChartData(3);
                break;
            case R.id.tg_text:
                startActivity(TGActivity.class);
                break;
            // With no account number the user is sent to the binding screen. A withdrawal flag of
            // "0" opens PropertyActivity straight away, and any other value opens the choice
            // dialog.
            case R.id.withdraw_text:
                if (!TextUtils.isEmpty(accountNumber)) {
                    //提现
                    if ("0".equals(currentUserInfo.getWithdrawal())) {
                        startActivity(PropertyActivity.class);
                    } else {
                        showFlsqSubmitView(mContext);
                    }
                } else {
                    startActivity(BindbankCard.class);
                    showLongToast("请绑定银行账户");
                }
                break;
            // The balance check is an exact string match, so only "0.00" blocks; a balance string
            // such as "0" still opens the dialog.
            case R.id.tv_takemlb:
                //米卢币
                if (!TextUtils.isEmpty(accountNumber)) {
                    if (!"0.00".equals(currentUserInfo.getMoney())) {
                        showFlsqSubmitViews(mContext);
                    } else {
                        showShortToast("暂无咪噜币，无法使用");
                    }

                } else {
                    startActivity(BindbankCard.class);
                    showShortToast("请绑定支付宝账户");
                }
                break;
        }
    }

    /**
     * 米卢币与现金切换提示dialog
     */
    public DialogPlus showFlsqSubmitView(Context context) {
        if (context == null) {
            return null;
        }
        final DialogPlus dialogPlus;
        // The dialog cannot be dismissed by back or outside taps, so only cancel or confirm closes
        // it.
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.act_milub))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View view = dialogPlus.getHolderView();
        RelativeLayout rl_zhijie, rl_duihuan, rl_queding;
        final ImageView im_zhijie, im_milub;
        TextView tv_quxiao, tv_txfl, tv_dhfl;
        rl_zhijie = view.findViewById(R.id.rl_zhijie);
        rl_duihuan = view.findViewById(R.id.rl_duihuan);
        rl_queding = view.findViewById(R.id.rl_queding);
        im_zhijie = view.findViewById(R.id.im_zhijie);
        im_milub = view.findViewById(R.id.im_milub);
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        tv_txfl = view.findViewById(R.id.tv_txfl);
        tv_dhfl = view.findViewById(R.id.tv_dhfl);
        // A rate of exactly "0" shows no fee. Otherwise the fraction is turned into a rounded
        // percent: "0.05" gives 5 and "0.125" gives 12.5, which rounds to 13.
        if ("0".equals(currentUserInfo.getWithdrawalRate())) {
            tv_txfl.setText("(无手续费)");
        } else {
            tv_txfl.setText("(" + Math.round(Double.parseDouble(currentUserInfo.getWithdrawalRate()) * 100) + "%手续费)");
        }
        if ("0".equals(currentUserInfo.getExchangeRate())) {
            tv_dhfl.setText("(无手续费)");
        } else {
            tv_dhfl.setText("(" + Math.round(Double.parseDouble(currentUserInfo.getExchangeRate()) * 100) + "%手续费)");
        }
        // Direct is the default choice, so confirming without touching anything takes the direct
        // path.
        im_zhijie.setSelected(true);
        TextView tv_sysm = (TextView) view.findViewById(R.id.tv_sysm);

        // The row and icon listeners both set one option and clear the other, so exactly one
        // option stays selected.
        rl_zhijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                im_zhijie.setSelected(true);
                im_milub.setSelected(false);
            }
        });
        rl_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                im_zhijie.setSelected(false);
                im_milub.setSelected(true);
            }
        });
        im_zhijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                im_zhijie.setSelected(true);
                im_milub.setSelected(false);
            }
        });
        im_milub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                im_zhijie.setSelected(false);
                im_milub.setSelected(true);
            }
        });
        tv_sysm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the in-app web page with type 4 to explain the options.
                WebViewActivity.startAction(mContext, 4);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
            }
        });
        rl_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Direct withdrawal needs an account name and identifier. If either is empty, the
                // identity form opens instead of PropertyActivity. The dialog closes either way.
                if (im_zhijie.isSelected()) {
                    if (TextUtils.isEmpty(currentUserInfo.getAccountName()) || currentUserInfo.getAccountName() == null ||
                            TextUtils.isEmpty(currentUserInfo.getIdentifier()) || currentUserInfo.getIdentifier() == null) {
                        showLongToast("请绑定真实身份信息");

                        ModifyInfosActivity.startAction(mContext, "绑定身份信息", "", "");
                    } else {
                        startActivity(PropertyActivity.class);

                    }
                    dialogPlus.dismiss();
                } else {
                    // Exchange path: opens MiLuBActivity and closes the dialog.
                    startActivity(MiLuBActivity.class);
                    dialogPlus.dismiss();
                }
            }
        });

        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * 米卢币提示dialog
     */
    public DialogPlus showFlsqSubmitViews(Context context) {
        if (context == null) {
            return null;
        }
        final DialogPlus dialogPlus;
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_milub))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentWidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View view = dialogPlus.getHolderView();
        RelativeLayout rl_zhijie, rl_duihuan, rl_queding;
        final ImageView im_zhijie, im_milub;
        TextView tv_quxiao;
        rl_zhijie = view.findViewById(R.id.rl_zhijie);
        rl_duihuan = view.findViewById(R.id.rl_duihuan);
        rl_queding = view.findViewById(R.id.rl_queding);
        im_zhijie = view.findViewById(R.id.im_zhijie);
        im_milub = view.findViewById(R.id.im_milub);
        tv_quxiao = view.findViewById(R.id.tv_quxiao);
        im_milub.setSelected(true);
        TextView tv_sysm = (TextView) view.findViewById(R.id.tv_sysm);

        rl_zhijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                im_zhijie.setSelected(true);
                im_milub.setSelected(false);
            }
        });
        rl_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                im_zhijie.setSelected(false);
                im_milub.setSelected(true);
            }
        });
        im_zhijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                im_zhijie.setSelected(true);
                im_milub.setSelected(false);
            }
        });
        im_milub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                im_zhijie.setSelected(false);
                im_milub.setSelected(true);
            }
        });
        tv_sysm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startAction(mContext, 4);

            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogPlus.dismiss();
            }
        });
        rl_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (im_zhijie.isSelected()) {

                    startActivity(ReplaceMiLuBActivity.class);
                    dialogPlus.dismiss();
                } else {
                    startActivity(SellMiLuBActivity.class);
                    dialogPlus.dismiss();
                }
            }
        });

        dialogPlus.show();
        return dialogPlus;
    }


    /**
     * Callers pass exactly one true flag. The selected tab is fetched only when its cache is null,
     * then every tab's text and underline are recoloured so only the selected one is green.
     */
    private void showSelectView(boolean isAll, boolean isBtGame, boolean isDisGame, boolean isH5Game, boolean isGMGame) {
        if (isAll && allData == null) {
            loadRechargeData(0, true);
        }
        if (isBtGame && btData == null) {
            loadRechargeData(1, true);
        }
        if (isDisGame && disData == null) {
            loadRechargeData(2, true);
        }
        if (isH5Game && h5Data == null) {
            loadRechargeData(3, true);
        }
        if (isGMGame && gmData == null) {
            loadRechargeData(4, true);
        }
        allTypeText.setTextColor(isAll ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.middle_text_color));
        allTypeView.setBackgroundColor(isAll ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.transparent));
        btTypeText.setTextColor(isBtGame ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.middle_text_color));
        btTypeView.setBackgroundColor(isBtGame ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.transparent));
        disTypeText.setTextColor(isDisGame ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.middle_text_color));
        disTypeView.setBackgroundColor(isDisGame ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.transparent));
        h5TypeText.setTextColor(isH5Game ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.middle_text_color));
        h5TypeView.setBackgroundColor(isH5Game ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.transparent));
        gm_type_text.setTextColor(isGMGame ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.middle_text_color));
        gm_type_view.setBackgroundColor(isGMGame ? getResources().getColor(R.color.main_green_color) : getResources().getColor(R.color.transparent));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Keeps the tab header in step with swipes. Positions 0 to 3 map directly, and any other
     * position, including 4, selects the gm tab.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            showSelectView(true, false, false, false, false);
        } else if (position == 1) {
            showSelectView(false, true, false, false, false);
        } else if (position == 2) {
            showSelectView(false, false, true, false, false);
        } else if (position == 3) {
            showSelectView(false, false, false, true, false);
        } else {
            showSelectView(false, false, false, false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Stops the refresh spinner, then stores the result in the cache and page that match gameType.
     * An unknown gameType only stops the spinner.
     */
    @Override
    public void getGameDataSuccess(int gameType, RechargeDataInfo info) {
        pullToRefreshScrollView.onRefreshComplete();
        switch (gameType) {
            case 0:
                allData = info;
                allDataView.setData(info);
                break;
            case 1:
                btData = info;
                btDataView.setData(info);
                break;
            case 2:
                disData = info;
                disDataView.setData(info);
                break;
            case 3:
                h5Data = info;
                h5DataView.setData(info);
                break;

            case 4:
                gmData = info;
                gmDataView.setData(info);
                break;

        }
    }

    @Override
    public void getGameDataFail() {
        // Only ends the refresh; the caches stay as they were, so the tab fetches again on its
        // next selection if its cache is null.
        pullToRefreshScrollView.onRefreshComplete();
    }

    /**
     * Fills the notice wall, then checks for an update. When the installed version code is lower
     * than the server's, an update dialog is shown, and confirming it starts the download.
     */
    @Override
    public void getMessagesSuccess(List<NoticeInfo.ListBean> noticeInfos) {
        wallView.setData(noticeInfos);
        DataRequestUtil.getInstance(mContext).checkUpdate(false, new VersionCallBack() {
            @Override
            public void getCallBack(VersionInfo versionInfo) {
                if (DeviceUtil.getVersionCode(mContext) < versionInfo.getVersionCode()) {
                    DialogUtil.showUpdateAppView(mContext, versionInfo, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            downLoadAPK(versionInfo.getUrl());
                        }
                    });
                }
            }
        });
    }

    /**
     * Downloads the update to a fixed file under the install directory, replacing any old copy. It
     * needs a network connection and a non-empty URL, each failure showing a toast. The overlay
     * shows progress and is hidden again on success, which launches the installer, or on failure.
     */
    private void downLoadAPK(String fileUrl) {
        if (!NetWorkUtils.isNetConnected(MainActivity.this)) {
            ToastUitl.showShort(getString(R.string.no_net));
        } else {
            if (StringUtil.isEmpty(fileUrl)) {
                ToastUitl.showShort("下载链接不能为空");
            } else {
                final String fileToPath = Configuration.getInstallDirectoryPath() + "cps.apk";
                //如已存在旧安装包则先删除
                if (FileUtil.fileIsExists(fileToPath)) {
                    FileUtil.deleteFile(fileToPath);
                }
                DownFileUtil.getInstance().downFile(fileUrl, fileToPath, new DownFileUtil.FileDownInterface() {
                    @Override
                    public void start() {
                        try {
                            updateParent.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // Progress is drawn only after some bytes arrive; total sets the bar's max
                        // and current its position, both cast to int.
                        if (current > 0) {
                            try {
                                updateText.setText(StringUtil.formatFileSize(current) + "/" + StringUtil.formatFileSize(total));
                                updateBar.setMax((int) total);
                                updateBar.setProgress((int) current);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        updateParent.setVisibility(View.GONE);
                        FileUtil.installApk(mContext, file);

                    }

                    @Override
                    public void onFailure(String errorStr) {
                        updateParent.setVisibility(View.GONE);
                        ToastUitl.showShort("文件下载失败，请重新点击下载...");
                    }
                });
            }
        }
    }

    @Override
    public void getMessagesFail() {

    }

    /**
     * Stores the list for the chart type and redraws that chart; types other than 1 to 3 store
     * nothing, and showChartData then does nothing for them.
     */
    @Override
    public void getAnalysisDataListSuccess(int type, AnalysisDataInfo analysisDataInfoList) {
        if (type == 1) {
            rechargeChartData = analysisDataInfoList.getList();
        } else if (type == 2) {
            registerChartData = analysisDataInfoList.getList();
        } else if (type == 3) {
            activeCharData = analysisDataInfoList.getList();
        }
        showChartData(type);
    }

    @Override
    public void getAnalysisDataListFail() {

    }

    @Override
    public void getAgentChildsSuccess(List<ChildInfo.ListBean> childInfoList) {

    }

    @Override
    public void getMessagesSuccess(GameInfo gameInfos) {

    }

    /**
     * @return true 不再向下分发该事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        //按下返回键进入
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                Toast.makeText(mContext, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from the agent list opened with request code 1000. A returned child switches the
        // displayed name and currentAgent. In every OK case the "all" tab is selected, all caches
        // are cleared, and page 0 and the recharge chart reload.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ChildInfo.ListBean childInfo = (ChildInfo.ListBean) data.getSerializableExtra("info");
            if (childInfo != null) {
                currentUsernameText.setText(childInfo.getUsername());
                currentAgent = childInfo.getAgent();
            }
            // showSelectView runs before the caches are cleared, so page 0 may load here if its
            // cache was already null and again in the explicit call below.
            showSelectView(true, false, false, false, false);
            viewPage.setCurrentItem(0);
            allData = null;
            btData = null;
            disData = null;
            h5Data = null;
            gmData =null;
            loadRechargeData(0, true);
            loadChartData(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Agent change delivered with a flag. A flag other than "MainActivity" switches the displayed
     * name and currentAgent; in every case the screen resets to page 0, clears the caches and
     * reloads page 0 and the recharge chart.
     */
    public void onEventMainThread(ChildInfo.ListBean childInfo, String flag) {
        if (!"MainActivity".equals(flag)) {
            currentUsernameText.setText(childInfo.getUsername());
            currentAgent = childInfo.getAgent();
        }
        showSelectView(true, false, false, false, false);
        viewPage.setCurrentItem(0);
        allData = null;
        btData = null;
        disData = null;
        h5Data = null;
          gmData =null;
        loadRechargeData(0, true);
        loadChartData(1);
    }

    /**
     * 获取最新消息
     **/
    private void getNoticeInfo() {
        DataRequestUtil.getInstance(mContext).general(new WithdrawInfoCallBack() {
            @Override
            public void getCallBack(final WithdrawDetailInfo info) {
                if (info.getAlert() != null && info.getAlert().getBtns() != null) {
                    if (info.getAlert().getBtns().size() > 0) {
                        //弹窗数据
                        DialogUtil.showNoticeView(mContext, info);
                    }
                }
                //评价客服
                if (info.isNeedAssess()) {
                    DialogUtil.showEnsureDialogView(mContext, "温馨提示", "请对我们的客服进行评价", new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            PayWebActivity.startAction(mContext, info.getAssessUrl(), 2);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from the default EventBus before the base teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called only for the active chart, the one chart given this listener; it logs the entry, the
     * visible x range and the chart's x and y bounds.
     */
    @Override
    public void onValueSelected(Entry e, Highlight highlight) {
        Log.i("Entry selected", e.toString());
        Log.i("LOW HIGH", "low: " + activeChart.getLowestVisibleX() + ", high: " + activeChart.getHighestVisibleX());
        Log.i("MIN MAX", "xMin: " + activeChart.getXChartMin() + ", xMax: " + activeChart.getXChartMax() + ", yMin: " + activeChart.getYChartMin() + ", yMax: " + activeChart.getYChartMax());
    }

    @Override
    public void onNothingSelected() {

    }
}
