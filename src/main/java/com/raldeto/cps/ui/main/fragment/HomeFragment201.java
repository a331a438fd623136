/*
 * Runs a dashboard screen that shows an agent's balances, today's figures, the newest notice and a
 * line chart, and lets the user filter by agent, game type, day range and a searched game.
 * initView asks the presenter for notices, figures and chart data, and the presenter answers
 * through the HomeContract.View methods, which fill the bound views or redraw the chart. The
 * fields chartType, days, gameid, gameType and currentAgent hold the current filter. Each selector
 * first updates its field and then requests again, so later requests keep the other choices.
 * onResume calls loadAmount, which stores the user record; putData then builds the menu grids once
 * and sets the level badge and the account number that the withdrawal clicks check. Withdrawal and
 * recharge choices open DialogPlus dialogs whose confirm button opens other screens.
 */
package com.raldeto.cps.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.gznb.common.base.BaseFragment;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.KeyBordUtil;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.gznb.common.commonwidget.StatusBarCompat;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AnalysisDataInfo;
import com.raldeto.cps.bean.AttributionQueryInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.HomeBean;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeDataInfo;
import com.raldeto.cps.bean.RegisterInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.dialog.FindUserDialog;
import com.raldeto.cps.dialog.PlatformCurrencyRechargeDialog;
import com.raldeto.cps.interfaces.CommCallBack;
import com.raldeto.cps.interfaces.MessageNumCallBack;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.ui.main.activity.MessageActivity;
import com.raldeto.cps.ui.main.activity.MyMarkerView;
import com.raldeto.cps.ui.main.contract.HomeContract;
import com.raldeto.cps.ui.main.presenter.HomePresenter;
import com.raldeto.cps.ui.manager.activity.BusinessWeeklyActivity;
import com.raldeto.cps.ui.manager.activity.ChildAgentListActivity;
import com.raldeto.cps.ui.manager.activity.ModifyAlipayActivity;
import com.raldeto.cps.ui.manager.activity.ModifyInfosActivity;
import com.raldeto.cps.ui.manager.activity.NoticeDetailActivity;
import com.raldeto.cps.ui.manager.activity.PayInvitCodeActivity;
import com.raldeto.cps.ui.manager.activity.PromotionAnnouncementActivity;
import com.raldeto.cps.ui.manager.activity.PropertyActivity;
import com.raldeto.cps.ui.manager.activity.RechargeListActivity;
import com.raldeto.cps.ui.manager.activity.RegisterDetailActivity;
import com.raldeto.cps.ui.manager.activity.RegisterListActivity;
import com.raldeto.cps.ui.manager.activity.ReplaceMiLuBActivity;
import com.raldeto.cps.ui.manager.activity.ShareGameActivity;
import com.raldeto.cps.ui.manager.activity.TopMessageListActivity;
import com.raldeto.cps.ui.manager.activity.WebViewActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawListActivity;
import com.raldeto.cps.ui.manager.adapter.HomeMenuAdapter;
import com.raldeto.cps.ui.manager.adapter.HomeSearchGameAdapter;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.widget.BottomFullDialog;
import com.raldeto.cps.widget.LineChartManager;
import com.raldeto.cps.widget.MaxHeightRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wang.avi.AVLoadingIndicatorView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view, receiving every HomeContract.View result, and as the chart's
 * value-selection listener. The presenter type argument supplies the mPresenter that every request
 * here goes through.
 */
public class HomeFragment201 extends BaseFragment<HomePresenter> implements HomeContract.View, OnChartValueSelectedListener {

    @BindView(R.id.chart)
    LineChart chart;
    /**
     * Cached user record. It is read in initView, replaced in loadAmount's callback, and re-read
     * in putData and in the 提现 click. The menu and dialog handlers read level, withdrawal flag,
     * fee rates and amounts from it.
     */
    private UserInfo userInfo;
    /**
     * Set only in putData, from getMoney_zfb. When it is empty or null, the 自主提现 and 咪噜币寄售 menu
     * items and the tv_keyong_milubi click go to the account setup screen instead of their normal
     * target.
     */
    private String accountNumber;
    @BindView(R.id.v_titleLine)
    View v_titleLine;
    @BindView(R.id.v_title)
    View v_title;
    @BindView(R.id.tv_agency)
    TextView tv_agency;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_stay_closeAccount)
    TextView tv_stay_closeAccount;
    @BindView(R.id.tv_flowToday)
    TextView tv_flowToday;
    @BindView(R.id.tv_currentMonth)
    TextView tv_currentMonth;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.v_recharge)
    View v_recharge;
    @BindView(R.id.v_register)
    View v_register;
    @BindView(R.id.v_active)
    View v_active;
    @BindView(R.id.tv_activeToday)
    TextView tv_activeToday;
    @BindView(R.id.tv_announcementTitle)
    TextView tv_announcementTitle;
    @BindView(R.id.tv_chartDays)
    TextView tv_chartDays;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.img_message)
    ImageView img_message;
    @BindView(R.id.tv_questionMarkValue)
    TextView tv_questionMarkValue;
    @BindView(R.id.img_clean)
    ImageView img_clean;
    @BindView(R.id.et_searchGane)
    EditText et_searchGane;
    @BindView(R.id.tv_registerToday)
    TextView tv_registerToday;
    @BindView(R.id.tv_flowYesterday)
    TextView tv_flowYesterday;
    @BindView(R.id.rv_mobileGameManagement)
    RecyclerView rv_mobileGameManagement;
    @BindView(R.id.rv_assetManagement)
    RecyclerView rv_assetManagement;
    @BindView(R.id.tv_usable_milubi)
    TextView tv_usable_milubi;
    @BindView(R.id.img_agencyLevel)
    ImageView img_agencyLevel;
    @BindView(R.id.tv_withdraw_deposit)
    TextView tv_withdraw_deposit;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_keyong_milubi)
    TextView tv_keyong_milubi;
    @BindView(R.id.ll_assetManagement)
    LinearLayout ll_assetManagement;
    @BindView(R.id.tv_managementAnalysis)
    TextView tv_managementAnalysis;
    /**
     * The nine spinners av0 to av8 are made visible by pull-to-refresh and hidden again in
     * getGameDataSuccess, which at the same time reveals the figure texts hidden by the refresh.
     */
    @BindView(R.id.av0)
    AVLoadingIndicatorView av0;
    @BindView(R.id.av1)
    AVLoadingIndicatorView av1;
    @BindView(R.id.av2)
    AVLoadingIndicatorView av2;
    @BindView(R.id.av3)
    AVLoadingIndicatorView av3;
    @BindView(R.id.av4)
    AVLoadingIndicatorView av4;
    @BindView(R.id.av5)
    AVLoadingIndicatorView av5;
    @BindView(R.id.av6)
    AVLoadingIndicatorView av6;
    @BindView(R.id.av7)
    AVLoadingIndicatorView av7;
    @BindView(R.id.av8)
    AVLoadingIndicatorView av8;
    @BindView(R.id.ll_announcement)
    LinearLayout ll_announcement;
    @BindView(R.id.v_message)
    public View v_message;
    BottomFullDialog bottomFullDialog;
    /**
     * Null until the first non-empty search result. Kept so initPop can dismiss the previous list
     * before showing a new one, and so an empty result can close the list that is open.
     */
    PopupWindow popSearchGame;//游戏搜索弹框
    /**
     * Pattern "0.00" always prints two decimals, so a settlement amount of "12.5" shows as
     * "12.50". It is used only for the settlement amount; the other money texts are shown as
     * received.
     */
    DecimalFormat number = new DecimalFormat("0.00");
    /**
     * Empty until an agent is picked in selectProxy. It is passed to every chart and figures
     * request and to the weekly report screen.
     */
    private String currentAgent = "";
    private int gameType = 0;//类型：0全部，1bt，2折扣，3h5，4GM
    private String days = "7";//默认7天
    private int chartType = 1;//默认图表1充值，2注册，3活跃
    /**
     * pop and popDays are rebuilt each time their selector opens. They are kept in fields only so
     * the option click listeners can dismiss them.
     */
    PopupWindow pop;
    PopupWindow popDays;
    /**
     * Stays empty until getMessagesSuccess receives at least one notice, and while it is empty a
     * tap on the announcement row does nothing.
     */
    private String announcement = "";//公告id
    /**
     * Filled by getAgentChildsSuccess, with a default entry for the logged-in user placed first.
     */
    private List<ChildInfo.ListBean> mListProxy = new ArrayList<>();
    /**
     * Both lists are filled once by setAssetsAndMobileGameData. The menu adapters map a tapped
     * position back to an entry in these lists, so the list order is the grid order.
     */
    private List<HomeBean> mListAssets = new ArrayList<>();
    private List<HomeBean> mListMobileGame = new ArrayList<>();
    Pagination page;
    int type = 1;
    /**
     * Zero means not yet computed. The first tap on the search box sets it to
     * DisplayUtil.dip2px(290), and later taps reuse the cached value.
     */
    int etSlideHeight = 0;
    /**
     * Reset to empty by pull-to-refresh, the clear icon or an empty search, and set from a tapped
     * search result. Every chart request passes the current value.
     */
    String gameid = "";//游戏id

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_201;
    }

    @Override
    protected void initView() {
        // Loaded before any request or listener is set up, because handlers such as the tv_agency
        // click read userInfo directly.
        userInfo = DataUtil.getCurrentUserInfo(mContext);
        // The status bar is made translucent so the title bar sits under it; initScroll then
        // switches the title between transparent and white as the page scrolls.
        StatusBarCompat.translucentStatusBar(getActivity());
        tv_agency.setText(DataUtil.getLoginInfo(mContext).getUsername());
        // Requests notices with a page size of five. getMessagesSuccess uses only the first notice
        // returned.
        mPresenter.getMessages(-1, 1, -1, new Pagination(0, 5));
        // First figures request, for gameType 0 and no chosen agent. The answer arrives in
        // getGameDataSuccess or getGameDataFail.
        mPresenter.getGameData(gameType, currentAgent, false);
        page = new Pagination(1, 2000);
        // First chart request, using the defaults: chartType 1, days "7", and empty agent and
        // game.
        mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
        swipeRefreshLayout.setColorSchemeResources(R.color.main_green);
        // A pull reloads user config, chart, notices and figures together, and hides the figures
        // behind spinners until getGameDataSuccess replaces them.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing gameid drops the game filter from the chart request below, but the text
                // in the search box stays as typed.
                gameid = "";
                // These nine texts and the nine spinners below must stay in step with the lists in
                // getGameDataSuccess; a figure added to one list and not the other stays hidden or
                // keeps spinning.
                tv_stay_closeAccount.setVisibility(View.INVISIBLE);
                tv_usable_milubi.setVisibility(View.INVISIBLE);
                tv_withdraw_deposit.setVisibility(View.INVISIBLE);
                tv_flowToday.setVisibility(View.INVISIBLE);
                tv_flowYesterday.setVisibility(View.INVISIBLE);
                tv_currentMonth.setVisibility(View.INVISIBLE);
                tv_registerToday.setVisibility(View.INVISIBLE);
                tv_activeToday.setVisibility(View.INVISIBLE);
                tv_questionMarkValue.setVisibility(View.INVISIBLE);
                av0.setVisibility(View.VISIBLE);
                av1.setVisibility(View.VISIBLE);
                av2.setVisibility(View.VISIBLE);
                av3.setVisibility(View.VISIBLE);
                av4.setVisibility(View.VISIBLE);
                av5.setVisibility(View.VISIBLE);
                av6.setVisibility(View.VISIBLE);
                av7.setVisibility(View.VISIBLE);
                av8.setVisibility(View.VISIBLE);
                // Re-fetches user config, so the level badge and the account number are refreshed
                // along with the figures.
                loadAmount();
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, false);
                mPresenter.getMessages(-1, 1, -1, new Pagination(0, 5));
                mPresenter.getGameData(gameType, currentAgent, false);
                // The indicator is switched off right after the requests are sent, without waiting
                // for any response; from here the spinners show that loading is in progress.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        initScroll();
        initEvent();
    }

    private void initEvent() {
        et_searchGane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Computes the offset only once. Later taps scroll to the same cached position.
                if (etSlideHeight == 0)
                    etSlideHeight = DisplayUtil.dip2px(290);
                // Scrolls sv to the fixed offset and then opens the keyboard on the search box.
                sv.smoothScrollTo(0, etSlideHeight);
                KeyBordUtil.showSoftKeyboard(et_searchGane);
            }
        });
        // Runs the search when the keyboard's action key is pressed. The search icon in
        // onViewClicked follows the same empty-query rule.
        et_searchGane.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty or whitespace-only query clears the game filter and reloads the chart.
                // Otherwise it asks for up to 100 matching games on page 1, and the matches arrive
                // in getMessagesSuccess(GameInfo), which opens the result list.
                if (et_searchGane.getText().toString().trim().length() == 0) {
                    gameid = "";
                    mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                } else {
                    mPresenter.getGameList(false, 0, "", "0", et_searchGane.getText().toString().trim(), new Pagination(1, 100));
                }
                // Returning false tells the system the action was not consumed, so the default
                // editor handling still runs after the search starts.
                return false;
            }
        });
    }


    private void initScroll() {
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the title
        // keeps its initial look and never changes while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Past the 10dp threshold the title gets a solid white background, dark text,
                    // black icons and a divider line. At or below the threshold the transparent
                    // version is restored.
                    if (scrollY > DisplayUtil.dip2px(10)) {
                        rl_title.setBackgroundColor(Color.parseColor("#ffffff"));
                        v_title.setBackgroundColor(Color.parseColor("#ffffff"));
                        tv_agency.setTextColor(Color.parseColor("#282828"));
                        v_titleLine.setVisibility(View.VISIBLE);
                        img_message.setImageResource(R.mipmap.ic_message_black);
                        // setCompoundDrawables draws with the drawable's current bounds, so the
                        // bounds are set to its minimum size first; without this step the arrow
                        // would have zero size and not appear.
                        Drawable right = mContext.getResources().getDrawable(R.mipmap.ic_down_black);
                        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                        tv_agency.setCompoundDrawables(null, null, right, null);
                    } else {
                        // The color "#00ffffff" has alpha 00, which makes it fully transparent, so
                        // the content behind the title shows through until the page scrolls.
                        rl_title.setBackgroundColor(Color.parseColor("#00ffffff"));
                        v_title.setBackgroundColor(Color.parseColor("#00ffffff"));
                        tv_agency.setTextColor(Color.parseColor("#ffffff"));
                        v_titleLine.setVisibility(View.GONE);
                        img_message.setImageResource(R.mipmap.ic_message_white);
                        Drawable right = mContext.getResources().getDrawable(R.mipmap.ic_down_white);
                        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                        tv_agency.setCompoundDrawables(null, null, right, null);
                    }
                }
            });
        }
    }

    /**
     * 显示资产管理、手机游戏管理
     */
    private void setAssetsAndMobileGameData() {
        // Every branch adds to mListMobileGame, so after the first call the list is non-empty and
        // later calls from each loadAmount skip the whole block. This keeps the grids from being
        // rebuilt or their items added twice. It also means that a later change of agent level
        // does not rebuild the menus.
        if (mListMobileGame.size() <= 0) {
            // Level 2 gets three asset items and six game items, and the asset section is shown.
            // Level 3 gets five game items, without 渠道管理. Any other level, including 1 and 0, gets
            // the six game items with the asset section hidden.
            switch (userInfo.getAgentLevel()) {
                case 2://二级代理
                    mListAssets.add(new HomeBean("自主提现", R.mipmap.ic_home_withdrawals_record));
                    mListAssets.add(new HomeBean("游戏代充", R.mipmap.ic_home_game_charging));
                    mListAssets.add(new HomeBean("咪噜币寄售", R.mipmap.icon_home_money_consignment));

                    mListMobileGame.add(new HomeBean("推广公告", R.mipmap.ic_home_promotion_advertisement));
                    mListMobileGame.add(new HomeBean("充值明细", R.mipmap.ic_home_recharge_details));
                    mListMobileGame.add(new HomeBean("注册明细", R.mipmap.ic_home_registration_details));
                    mListMobileGame.add(new HomeBean("经营周报", R.mipmap.ic_home_business_weekly));
                    mListMobileGame.add(new HomeBean("渠道管理", R.mipmap.ic_home_proxy_data));
                    mListMobileGame.add(new HomeBean("归属查询", R.mipmap.ic_home_attribution_query));
                    ll_assetManagement.setVisibility(View.VISIBLE);
                    break;
                case 3://三级代理
                    mListMobileGame.add(new HomeBean("推广公告", R.mipmap.ic_home_promotion_advertisement));
                    mListMobileGame.add(new HomeBean("充值明细", R.mipmap.ic_home_recharge_details));
                    mListMobileGame.add(new HomeBean("注册明细", R.mipmap.ic_home_registration_details));
                    mListMobileGame.add(new HomeBean("经营周报", R.mipmap.ic_home_business_weekly));
                    mListMobileGame.add(new HomeBean("归属查询", R.mipmap.ic_home_attribution_query));
                    ll_assetManagement.setVisibility(View.GONE);
                    break;
                default://一级代理
                    mListMobileGame.add(new HomeBean("推广公告", R.mipmap.ic_home_promotion_advertisement));
                    mListMobileGame.add(new HomeBean("充值明细", R.mipmap.ic_home_recharge_details));
                    mListMobileGame.add(new HomeBean("注册明细", R.mipmap.ic_home_registration_details));
                    mListMobileGame.add(new HomeBean("经营周报", R.mipmap.ic_home_business_weekly));
                    mListMobileGame.add(new HomeBean("渠道管理", R.mipmap.ic_home_proxy_data));
                    mListMobileGame.add(new HomeBean("归属查询", R.mipmap.ic_home_attribution_query));
                    ll_assetManagement.setVisibility(View.GONE);
                    break;
            }
            // The adapter reports the tapped position as an Integer, and the handler switches on
            // that item's title. A title changed in the lists above must therefore also be changed
            // in the matching case label, or the tap does nothing.
            HomeMenuAdapter adapterAsset = new HomeMenuAdapter(mContext, mListAssets, new OnCallBackListener() {
                @Override
                public void callBack(Object object) {
                    int pos = (int) object;
                    switch (mListAssets.get(pos).getTitle()) {
                        case "自主提现":
                            // Checks the accountNumber field that putData filled from
                            // getMoney_zfb, not userInfo.getAccountNumber.
                            if (!TextUtils.isEmpty(accountNumber)) { //基于支付宝账号局型的UI展示
                                // Only the exact value "0" opens PropertyActivity. Any other
                                // value, including null, opens the withdrawal dialog.
                                if ("0".equals(userInfo.getWithdrawal())) {//是否允许提现，0:不允许，1：允许
                                    startActivity(PropertyActivity.class);
                                } else {
                                    // Passing false keeps the ll_chongfu section visible; the 提现
                                    // text click passes true and hides it.
                                    showFlsqSubmitView(mContext, false);
                                }
                            } else {
                                // Passes the user's current account number, or "" when it is
                                // empty, to the setup screen.
                                ModifyAlipayActivity.startAction(mContext, 6, StringUtil.isEmpty(userInfo.getAccountNumber()) ? ""
                                        : userInfo.getAccountNumber());//设置支付宝账号
                            }
                            break;
                        case "游戏代充":
                            showFlsqSubmitViews(mContext);
                            break;
                        case "咪噜币寄售":
                            if (!TextUtils.isEmpty(accountNumber)) { //基于支付宝账号局型的UI展示
                                WithdrawListActivity.startAction(mContext, "3");
                            } else {
                                ModifyAlipayActivity.startAction(mContext, 6, StringUtil.isEmpty(userInfo.getAccountNumber()) ? ""
                                        : userInfo.getAccountNumber());//设置支付宝账号
                            }
                            break;
                    }
                }
            });
            // Four columns: the three asset items fill one row with one empty cell, and six game
            // items wrap into rows of four and two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rv_assetManagement.setLayoutManager(gridLayoutManager);
            rv_assetManagement.setAdapter(adapterAsset);

            HomeMenuAdapter adapterMobileGame = new HomeMenuAdapter(mContext, mListMobileGame, new OnCallBackListener() {
                @Override
                public void callBack(Object object) {
                    int pos = (int) object;
                    switch (mListMobileGame.get(pos).getTitle()) {
                        case "推广公告":
                            startActivity(PromotionAnnouncementActivity.class);
                            break;
                        case "充值明细":
                            startActivity(RechargeListActivity.class);
                            break;
                        case "注册明细":
                            startActivity(RegisterListActivity.class);
                            break;
                        case "经营周报":
                            BusinessWeeklyActivity.startAction(getActivity(), currentAgent, tv_agency.getText().toString().trim());
                            break;
                        case "渠道管理":
                            startActivity(ChildAgentListActivity.class);
                            break;
                        case "归属查询":
                            // The dialog hands back the typed user name as a String. That name is
                            // then sent to attributionQuery, and the result comes back as an
                            // AttributionQueryInfo.
                            FindUserDialog findUserDialog = new FindUserDialog(getActivity(), R.style.dialog, new CommCallBack() {
                                @Override
                                public void getCallBack(Object object) {
                                    String name = (String) object;
                                    DataRequestUtil.getInstance(mContext).attributionQuery(name, new CommCallBack() {
                                        @Override
                                        public void getCallBack(Object object) {
                                            AttributionQueryInfo bean = (AttributionQueryInfo) object;
                                            // A uid greater than zero counts as found. It builds a
                                            // minimal register item from the uid as text and the
                                            // typed name, so uid 1024 opens the details with id
                                            // "1024". A uid of zero or below shows the 未搜索到 toast
                                            // instead.
                                            if (bean.getUid() > 0) {
                                                RegisterInfo.ListBean item = new RegisterInfo.ListBean();
                                                item.setId(String.valueOf(bean.getUid()));
                                                item.setUsername(name);
                                                RegisterDetailActivity.startAction(mContext, item);
                                            } else {
                                                ToastUitl.showShort("未搜索到");
                                            }
                                        }
                                    });
                                }
                            });
                            findUserDialog.show();
                            break;
                    }
                }
            });
            GridLayoutManager mobileGameLayoutManager = new GridLayoutManager(getActivity(), 4);
            mobileGameLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rv_mobileGameManagement.setLayoutManager(mobileGameLayoutManager);
            rv_mobileGameManagement.setAdapter(adapterMobileGame);
        }
    }

    /**
     * 显示游戏搜索弹框
     *
     * @param listGame 游戏搜索结果
     */
    public void initPop(List<GameInfo.ListBean> listGame) {
        // Closes any earlier result list so that only one list is ever shown under the search box.
        if (popSearchGame != null)
            popSearchGame.dismiss();
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_game, null);
        // Focusable popup at content size, so it takes key input and the back press while it is
        // open.
        popSearchGame = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        MaxHeightRecyclerView rv = contentView.findViewById(R.id.rv);
        // Caps the list at 160dp, so longer results scroll inside the popup.
        rv.setMaxHeight(DisplayUtil.dip2px(160));
        HomeSearchGameAdapter homeSearchGameAdapter = new HomeSearchGameAdapter(mContext, listGame, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                int pos = (int) object;
                // listGame is the list this popup was built from, so a tap always maps to the
                // results that were shown, even after a newer search has run.
                gameid = listGame.get(pos).getGameId();
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                popSearchGame.dismiss();
                // The popup is dismissed before the text is set. Setting the text runs
                // afterTextChanged, which shows the clear icon, but it does not search again,
                // because searches run only on the action key or the search icon.
                et_searchGane.setText(listGame.get(pos).getGameName());
                // Moves the cursor to the end of the filled-in game name.
                et_searchGane.setSelection(et_searchGane.length());
                KeyBordUtil.hideSoftKeyboard(et_searchGane);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(homeSearchGameAdapter);
        popSearchGame.showAsDropDown(et_searchGane);
    }

    private void loadAmount() {
        // Called from onResume and from pull-to-refresh. The callback replaces the user record and
        // then runs putData.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo userInfo) {
                // Qualified with the class name because the callback parameter has the same name
                // as the field.
                HomeFragment201.this.userInfo = userInfo;
                // Stores the fresh record under "sp_key_user_info" before putData, which reads the
                // user again through DataUtil instead of using this object.
                SPUtils.setSharedObjectData(mContext, "sp_key_user_info", HomeFragment201.this.userInfo);
                // Only a level 2 user whose isBindMobile is not 1 is sent to bind a phone number.
                // putData still runs afterwards, so the screen is updated behind the bind screen.
                if (HomeFragment201.this.userInfo.getIsBindMobile() != 1) {
                    if (HomeFragment201.this.userInfo.getAgentLevel() == 2) {
                        showShortToast("请先绑定手机号！");
                        PhoneInputActivity.startAction(mContext, "bind", "绑定手机号", true);
                    }
                }
                putData();
            }
        });
    }

    /**
     * 画表
     */
    private void initChart(List<Integer> listNumber, List<AnalysisDataInfo.ListBean> list) {
        // Called on every chart response, and each call creates a new marker and a new
        // LineChartManager for the data.
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        // enable touch gestures
        chart.setTouchEnabled(true);
        // set listener
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);
        // The marker receives the same response list and the chartType in force when the response
        // arrived.
        MyMarkerView mv = new MyMarkerView(getActivity(), list, chartType, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
        // enable scaling and dragging
        chart.setDragEnabled(true);
        // setScaleEnabled(true) turns on both axes, and the next two calls turn each axis off
        // again, so the chart can be dragged but not zoomed.
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setPinchZoom(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);
        // listNumber is given both to the manager's constructor and to addEntryAll, together with
        // the response list.
        LineChartManager mChartManager = new LineChartManager(getActivity(), chart, Color.RED, listNumber);
        chart.getDescription().setEnabled(false);
        mChartManager.addEntryAll(listNumber, list);
    }

    private void putData() {
        // Reads the user through DataUtil instead of using the object loadAmount just received.
        userInfo = DataUtil.getCurrentUserInfo(mContext);
        // Builds the menu grids before the badge is set. Because of its guard, only the first call
        // actually builds them.
        setAssetsAndMobileGameData();
        switch (userInfo.getAgentLevel()) {
            case 2://二级代理
                // Only level 2 shows the badge. The grades "bronze", "silver" and "gold" each pick
                // an image; any other grade keeps the previous background but still makes the
                // badge visible.
                switch (DataUtil.getCurrentUserInfo(mContext).getGrade()) {
                    case "bronze":
                        img_agencyLevel.setBackground(getResources().getDrawable(R.mipmap.tongdai));
                        break;
                    case "silver":
                        img_agencyLevel.setBackground(getResources().getDrawable(R.mipmap.yindai));
                        break;
                    case "gold":
                        img_agencyLevel.setBackground(getResources().getDrawable(R.mipmap.jindai));
                        break;
                }
                img_agencyLevel.setVisibility(View.VISIBLE);
                break;
            case 3://三级代理
                img_agencyLevel.setVisibility(View.GONE);
                break;
            default://一级代理
                img_agencyLevel.setVisibility(View.GONE);
                break;
        }
        if (userInfo != null) {
            // This value is the one that decides, for the menu and tv_keyong_milubi clicks,
            // whether the account setup screen opens.
            accountNumber = userInfo.getMoney_zfb();
        }

    }

    /**
     * 弹出自主提现弹框
     */
    public DialogPlus showFlsqSubmitView(Context context, boolean iszhongfu) {
        DialogPlus dialogPlus = null;
        if (context != null) {
            // Cannot be cancelled, so neither the back press nor an outside tap closes it. Only 取消
            // or the confirm row closes it.
            dialogPlus = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.act_milub))
                    .setBackgroundColorResId(R.color.transparent)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(false).create();
            View view = dialogPlus.getHolderView();
            LinearLayout ll_chongfu = view.findViewById(R.id.ll_chongfu);
            RelativeLayout rl_zhijie = view.findViewById(R.id.rl_zhijie);
            RelativeLayout rl_duihuan = view.findViewById(R.id.rl_duihuan);
            RelativeLayout rl_queding = view.findViewById(R.id.rl_queding);
            ImageView im_zhijie = view.findViewById(R.id.im_zhijie);
            ImageView im_milub = view.findViewById(R.id.im_milub);
            TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
            TextView tv_txfl = view.findViewById(R.id.tv_txfl);
            TextView tv_dhfl = view.findViewById(R.id.tv_dhfl);
            TextView tv_01 = view.findViewById(R.id.tv_01);
            TextView tv_02 = view.findViewById(R.id.tv_02);

            TextView tv_03 = view.findViewById(R.id.tv_03);
            // The three amounts are shown exactly as stored in userInfo, without formatting.
            tv_01.setText(userInfo.getSettlement_amount());
            tv_02.setText(userInfo.getExtract_amount());
            tv_03.setText(userInfo.getMoney());
            if (iszhongfu) {
                ll_chongfu.setVisibility(View.GONE);
            } else {
                ll_chongfu.setVisibility(View.VISIBLE);
            }
            // Only the exact string "0" shows the no-fee text. Any other value is parsed and
            // turned into a percentage: "0.05" becomes "(5%手续费)", "0.125" rounds 12.5 up to 13,
            // and "0.00" is not "0", so it prints "(0%手续费)".
            if ("0".equals(userInfo.getWithdrawalRate())) {
                tv_txfl.setText("(无手续费)");
            } else {
                tv_txfl.setText("(" + Math.round(Double.parseDouble(userInfo.getWithdrawalRate()) * 100) + "%手续费)");
            }
            if ("0".equals(userInfo.getExchangeRate())) {
                tv_dhfl.setText("(无手续费)");
            } else {
                tv_dhfl.setText("(" + Math.round(Double.parseDouble(userInfo.getExchangeRate()) * 100) + "%手续费)");
            }
            // Direct withdrawal starts selected. Each row and icon below selects one option and
            // clears the other, so exactly one of the two is selected at any time.
            im_zhijie.setSelected(true);
            TextView tv_sysm = view.findViewById(R.id.tv_sysm);
            rl_zhijie.setOnClickListener(new View.OnClickListener() {//直接提现点击事件
                @Override
                public void onClick(View view) {
                    im_zhijie.setSelected(true);
                    im_milub.setSelected(false);
                }
            });
            rl_duihuan.setOnClickListener(new View.OnClickListener() {//兑换提现点击事件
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
            tv_sysm.setOnClickListener(new View.OnClickListener() {//点击说明
                @Override
                public void onClick(View view) {
                    WebViewActivity.startAction(mContext, 4);
                }
            });
            // dialogPlus is assigned twice, so it is not effectively final and cannot be captured
            // by the anonymous listeners. This single-assignment copy can.
            DialogPlus plus = dialogPlus;
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    plus.dismiss();
                }
            });
            rl_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Direct withdrawal needs identity binding. A bound user goes to the
                    // withdrawal list in mode "1", and an unbound user goes to the identity
                    // binding screen. The other option opens the list in mode "2". Both paths
                    // close the dialog.
                    if (im_zhijie.isSelected()) {//直接提现
                        if (userInfo.isAuthentication()) {//是否已绑定身份证
                            WithdrawListActivity.startAction(mContext, "1");
                        } else {
                            ModifyInfosActivity.startAction(mContext, "绑定身份信息", "", "");//未绑定则去绑定
                        }
                        plus.dismiss();
                    } else {
                        WithdrawListActivity.startAction(mContext, "2");
                        plus.dismiss();
                    }
                }
            });
            dialogPlus.show();
        }
        return dialogPlus;
    }

    /**
     * 弹出游戏代充弹框
     */
    public DialogPlus showFlsqSubmitViews(Context context) {
        DialogPlus dialog = null;
        if (context != null) {
            dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_milub))
                    .setBackgroundColorResId(R.color.transparent)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(false).create();
            View view = dialog.getHolderView();
            RelativeLayout rl_zhijie = view.findViewById(R.id.rl_zhijie);
            RelativeLayout rl_duihuan = view.findViewById(R.id.rl_duihuan);
            RelativeLayout rl_queding = view.findViewById(R.id.rl_queding);
            ImageView im_zhijie = view.findViewById(R.id.im_zhijie);
            ImageView im_milub = view.findViewById(R.id.im_milub);
            TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
            // Unlike the withdrawal dialog, this one starts with the second option (im_milub)
            // selected, so confirming without a tap opens the platform currency recharge.
            im_milub.setSelected(true);
            TextView tv_sysm = view.findViewById(R.id.tv_sysm);
            // The explanation text is hidden, so its click listener below cannot fire while the
            // text is GONE.
            tv_sysm.setVisibility(View.GONE);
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
            tv_sysm.setOnClickListener(new View.OnClickListener() {//点击说明
                @Override
                public void onClick(View view) {
                    WebViewActivity.startAction(mContext, 4);
                }
            });
            DialogPlus plus = dialog;
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    plus.dismiss();
                }
            });
            rl_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Direct recharge closes the dialog and then opens ReplaceMiLuBActivity. The
                    // other option shows PlatformCurrencyRechargeDialog first and then closes this
                    // one.
                    if (im_zhijie.isSelected()) {//直接代充
                        plus.dismiss();
                        startActivity(ReplaceMiLuBActivity.class);
                    } else {//平台币代充
                        PlatformCurrencyRechargeDialog rechargeDialog = new PlatformCurrencyRechargeDialog(getActivity(), R.style.dialog);
                        rechargeDialog.show();
                        plus.dismiss();
                    }
                }
            });
            dialog.show();
        }
        return dialog;
    }

    /**
     * 选择代理弹框
     */
    private void selectProxy() {
        // A new picker is created on each open. Its callback receives the chosen
        // ChildInfo.ListBean, which may be null.
        bottomFullDialog = new BottomFullDialog(getActivity(), R.style.BottomSheetDialog, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                ChildInfo.ListBean childInfo = (ChildInfo.ListBean) object;
                // A null pick keeps the current agent and title name, but the reset and both
                // reloads below still run.
                if (childInfo != null) {
                    tv_agency.setText(childInfo.getUsername());
                    currentAgent = childInfo.getAgent();
                }
                // The game type is reset to 全部 so the label matches the figures request below. The
                // chart reload keeps the current days and gameid.
                gameType = 0;
                tv_managementAnalysis.setText("全部");
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                mPresenter.getGameData(gameType, currentAgent, true);
                bottomFullDialog.cancel();
            }
        });
        bottomFullDialog.show();
    }

    /**
     * 选择管理分析类型
     */
    private void selectManagementAnalysisType() {
        // Rebuilt on each open. The current choice is found by matching the label text, so the
        // five labels here must stay identical to the strings set in the click handlers.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_management_analysis_type, null);
        pop = new PopupWindow(contentView, DisplayUtil.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_01 = (TextView) contentView.findViewById(R.id.tv_01);
        TextView tv_02 = (TextView) contentView.findViewById(R.id.tv_02);
        TextView tv_03 = (TextView) contentView.findViewById(R.id.tv_03);
        TextView tv_04 = (TextView) contentView.findViewById(R.id.tv_04);
        TextView tv_05 = (TextView) contentView.findViewById(R.id.tv_05);
        String str = tv_managementAnalysis.getText().toString().trim();
        tv_01.setTextColor(Color.parseColor("#282828"));
        tv_02.setTextColor(Color.parseColor("#282828"));
        tv_03.setTextColor(Color.parseColor("#282828"));
        tv_04.setTextColor(Color.parseColor("#282828"));
        tv_05.setTextColor(Color.parseColor("#282828"));
        // Only the option whose text equals the current label is highlighted; if the label matches
        // none of them, all five stay dark.
        if (str.equals("全部")) {
            tv_01.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("BT")) {
            tv_02.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("折扣")) {
            tv_03.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("H5")) {
            tv_04.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("GM")) {
            tv_05.setTextColor(Color.parseColor("#55B19C"));
        }
        // Each option sets the label and gameType (全部 0, BT 1, 折扣 2, H5 3, GM 4) and reloads only
        // the figures; the chart request is left unchanged.
        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_managementAnalysis.setText("全部");
                gameType = 0;
                mPresenter.getGameData(gameType, currentAgent, true);
                pop.dismiss();
            }
        });
        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_managementAnalysis.setText("BT");
                gameType = 1;
                mPresenter.getGameData(gameType, currentAgent, true);
                pop.dismiss();
            }
        });
        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_managementAnalysis.setText("折扣");
                gameType = 2;
                mPresenter.getGameData(gameType, currentAgent, true);
                pop.dismiss();
            }
        });
        tv_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_managementAnalysis.setText("H5");
                gameType = 3;
                mPresenter.getGameData(gameType, currentAgent, true);
                pop.dismiss();
            }
        });
        tv_05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_managementAnalysis.setText("GM");
                gameType = 4;
                mPresenter.getGameData(gameType, currentAgent, true);
                pop.dismiss();
            }
        });
        // Drops down under the label, shifted 25dp to the left and 7dp down.
        pop.showAsDropDown(tv_managementAnalysis, -DisplayUtil.dip2px(25), DisplayUtil.dip2px(7));
    }

    /**
     * 选择图表天数
     */
    private void selectChartDays() {
        // Works like the type selector: the current label picks the highlight, and each option
        // stores "7", "15" or "30" in days and reloads only the chart.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_chart_days, null);
        popDays = new PopupWindow(contentView, DisplayUtil.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_01 = (TextView) contentView.findViewById(R.id.tv_01);
        TextView tv_02 = (TextView) contentView.findViewById(R.id.tv_02);
        TextView tv_03 = (TextView) contentView.findViewById(R.id.tv_03);
        // The labels "7天", "15天" and "30天" must match the texts set below, or no option is
        // highlighted.
        String str = tv_chartDays.getText().toString().trim();
        tv_01.setTextColor(Color.parseColor("#282828"));
        tv_02.setTextColor(Color.parseColor("#282828"));
        tv_03.setTextColor(Color.parseColor("#282828"));
        if (str.equals("7天")) {
            tv_01.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("15天")) {
            tv_02.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("30天")) {
            tv_03.setTextColor(Color.parseColor("#55B19C"));
        }
        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_chartDays.setText("7天");
                days = "7";
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                popDays.dismiss();
            }
        });
        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_chartDays.setText("15天");
                days = "15";
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                popDays.dismiss();
            }
        });
        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_chartDays.setText("30天");
                days = "30";
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                popDays.dismiss();
            }
        });
        // Drops down under the day label with the same 25dp left and 7dp down offset as the type
        // selector.
        popDays.showAsDropDown(tv_chartDays, -DisplayUtil.dip2px(25), DisplayUtil.dip2px(7));
    }

    @Override
    public void getGameDataSuccess(int gameType, RechargeDataInfo info) {
        String str;
        // An empty settlement amount becomes "0.00" before parsing, because new BigDecimal("")
        // throws NumberFormatException.
        if (StringUtil.isEmpty(info.getSettlement_amount())) {
            str = "0.00";
        } else {
            str = info.getSettlement_amount();
        }
        BigDecimal num = new BigDecimal(str);
        tv_stay_closeAccount.setText(number.format(num));
        // Empty extract and money values fall back to "0.00" but are not reformatted. The today,
        // yesterday, month, register, active and deduct values are set exactly as received.
        tv_withdraw_deposit.setText(StringUtil.isEmpty(info.getExtract_amount()) ? "0.00" : info.getExtract_amount());
        tv_usable_milubi.setText(StringUtil.isEmpty(info.getMoney()) ? "0.00" : info.getMoney());
        tv_flowToday.setText(info.getTodayAmount());
        tv_flowYesterday.setText(info.getYesterdayAmount());
        tv_currentMonth.setText(info.getMonthAmount());

        tv_registerToday.setText(info.getTodayRegisteredCount());
        tv_activeToday.setText(info.getTodayActiveCount());
        tv_questionMarkValue.setText(info.getDeductAmount());

        // Reverses what pull-to-refresh did: it hides all nine spinners and makes the nine figure
        // texts visible again.
        av0.setVisibility(View.INVISIBLE);
        av1.setVisibility(View.INVISIBLE);
        av2.setVisibility(View.INVISIBLE);
        av3.setVisibility(View.INVISIBLE);
        av4.setVisibility(View.INVISIBLE);
        av5.setVisibility(View.INVISIBLE);
        av6.setVisibility(View.INVISIBLE);
        av7.setVisibility(View.INVISIBLE);
        av8.setVisibility(View.INVISIBLE);

        tv_flowToday.setVisibility(View.VISIBLE);
        tv_flowYesterday.setVisibility(View.VISIBLE);
        tv_currentMonth.setVisibility(View.VISIBLE);

        tv_registerToday.setVisibility(View.VISIBLE);
        tv_activeToday.setVisibility(View.VISIBLE);
        tv_questionMarkValue.setVisibility(View.VISIBLE);

        tv_stay_closeAccount.setVisibility(View.VISIBLE);
        tv_withdraw_deposit.setVisibility(View.VISIBLE);
        tv_usable_milubi.setVisibility(View.VISIBLE);
    }

    /**
     * A failed figures request changes nothing, so spinners shown by a refresh stay visible.
     */
    @Override
    public void getGameDataFail() {
    }

    @Override
    public void getMessagesSuccess(List<NoticeInfo.ListBean> noticeInfos) {
        // Only the first notice is used; it supplies both the title and the id opened by the
        // announcement row. An empty list leaves the previous title and id in place.
        if (noticeInfos.size() > 0) {
            announcement = noticeInfos.get(0).getId();
            tv_announcementTitle.setText(noticeInfos.get(0).getTitle());
        }
    }

    @Override
    public void getMessagesFail() {

    }

    @Override
    public void getAnalysisDataListSuccess(int type, AnalysisDataInfo analysisDataInfoList) {
        // Builds one integer per item in the response list, each (int)(Math.random() * 100), so
        // from 0 to 99. Both lists then go to initChart together.
        List<Integer> listNumber = new ArrayList<>();
        for (int i = 0; i < analysisDataInfoList.getList().size(); i++) {
            listNumber.add((int) (Math.random() * 100));
        }
        initChart(listNumber, analysisDataInfoList.getList());
    }


    /**
     * A failed chart request leaves the last drawn chart as it is.
     */
    @Override
    public void getAnalysisDataListFail() {
    }

    @Override
    public void getAgentChildsSuccess(List<ChildInfo.ListBean> childInfoList) {
        // The default entry, the logged-in user's name labelled 当前默认, is added only while the list
        // is empty. Each call then appends the whole received list.
        if (mListProxy.size() == 0)
            mListProxy.add(new ChildInfo.ListBean(SPUtils.getUserName(mContext), "", "当前默认"));
        mListProxy.addAll(childInfoList);
    }

    /**
     * This overload receives the game search results requested through getGameList.
     */
    @Override
    public void getMessagesSuccess(GameInfo gameInfos) {
        // With no matches, an open result list and the keyboard are closed. If no list has been
        // shown yet, nothing happens.
        if (gameInfos.getList().size() == 0) {
            if (popSearchGame != null) {
                popSearchGame.dismiss();
                KeyBordUtil.hideSoftKeyboard(et_searchGane);
            }
        } else {
            initPop(gameInfos.getList());
        }
    }

    /**
     * Bound through ButterKnife. The clear icon shows whenever the box holds any text, including a
     * game name filled in from a search pick.
     */
    @OnTextChanged(value = R.id.et_searchGane, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            img_clean.setVisibility(View.VISIBLE);
        } else {
            img_clean.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_tixian, R.id.tv_keyong_milubi, R.id.img_clean, R.id.tv_questionMark, R.id.tv_chartDays, R.id.rl_recharge, R.id.rl_register, R.id.img_agencyLevel, R.id.tv_agency, R.id.ll_announcement, R.id.img_promote, R.id.tv_managementAnalysis, R.id.rl_active, R.id.tv_moreAnnouncement, R.id.img_searchGame, R.id.rl_message})
    public void onViewClicked(View view) {
        // Routes every view listed in the annotation. The three chart tabs and the search and
        // clear actions change a filter field before reloading the chart.
        switch (view.getId()) {
            case R.id.img_clean:
                // Emptying the box also runs afterTextChanged, which hides the clear icon.
                et_searchGane.setText("");
                gameid = "";
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                break;
            case R.id.rl_register:
                // Each chart tab sets chartType (recharge 1, register 2, active 3), makes its own
                // label bold and dark with its underline shown, greys the other two, and reloads
                // the chart with the same days, agent and game.
                chartType = 2;
                tv_recharge.setTypeface(Typeface.DEFAULT);
                tv_register.setTypeface(Typeface.DEFAULT_BOLD);
                tv_active.setTypeface(Typeface.DEFAULT);
                tv_recharge.setTextColor(Color.parseColor("#999999"));
                tv_register.setTextColor(Color.parseColor("#272727"));
                tv_active.setTextColor(Color.parseColor("#999999"));
                v_recharge.setVisibility(View.GONE);
                v_register.setVisibility(View.VISIBLE);
                v_active.setVisibility(View.GONE);
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                break;
            case R.id.img_agencyLevel://等级
                PayInvitCodeActivity.startAction(mContext, "2", "MainActivity");
                break;
            case R.id.tv_agency://代理
                // Agent levels 0, 1 and 2 may open the agent picker. Level 3, and any other level,
                // ignores the tap.
                if (userInfo == null)
                    userInfo = DataUtil.getCurrentUserInfo(mContext);
                if (userInfo.getAgentLevel() == 1 || userInfo.getAgentLevel() == 2 || userInfo.getAgentLevel() == 0)
                    selectProxy();
                break;
            case R.id.ll_announcement://公告
                // Does nothing until a notice has been loaded.
                if (!TextUtils.isEmpty(announcement))
                    NoticeDetailActivity.startAction(mContext, announcement);
                break;
            case R.id.img_promote://推广
                startActivity(ShareGameActivity.class);
                break;
            case R.id.tv_managementAnalysis://经营分析-类型
                selectManagementAnalysisType();
                break;
            case R.id.tv_questionMark://提示语
                ToastUitl.showShort("包含金币流水和代金券抵扣金额");
                break;
            case R.id.tv_chartDays://图表天数
                selectChartDays();
                break;
            case R.id.rl_recharge:
                chartType = 1;
                tv_recharge.setTypeface(Typeface.DEFAULT_BOLD);
                tv_register.setTypeface(Typeface.DEFAULT);
                tv_active.setTypeface(Typeface.DEFAULT);
                tv_recharge.setTextColor(Color.parseColor("#272727"));
                tv_register.setTextColor(Color.parseColor("#999999"));
                tv_active.setTextColor(Color.parseColor("#999999"));
                v_recharge.setVisibility(View.VISIBLE);
                v_register.setVisibility(View.GONE);
                v_active.setVisibility(View.GONE);
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                break;
            case R.id.rl_active:
                chartType = 3;
                tv_recharge.setTypeface(Typeface.DEFAULT);
                tv_register.setTypeface(Typeface.DEFAULT);
                tv_active.setTypeface(Typeface.DEFAULT_BOLD);
                tv_recharge.setTextColor(Color.parseColor("#999999"));
                tv_register.setTextColor(Color.parseColor("#999999"));
                tv_active.setTextColor(Color.parseColor("#272727"));
                v_recharge.setVisibility(View.GONE);
                v_register.setVisibility(View.GONE);
                v_active.setVisibility(View.VISIBLE);
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                break;
            case R.id.tv_moreAnnouncement://更多公告
                startActivity(TopMessageListActivity.class);
                break;
            case R.id.img_searchGame://搜索
                // Uses the same empty-query rule as the keyboard action; the return leaves the
                // method just as break would.
                if (et_searchGane.getText().toString().trim().length() == 0) {
                    gameid = "";
                    mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                    return;
                }
                // Same query and page as the keyboard search, except that the first argument here
                // is true instead of false.
                mPresenter.getGameList(true, 0, "", "0", et_searchGane.getText().toString().trim(), new Pagination(1, 100));
                break;
            case R.id.rl_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.tv_tixian://提现
                // Re-reads the user first, and checks userInfo.getAccountNumber instead of the
                // accountNumber field used by the menu item. It then passes true, which hides the
                // ll_chongfu section.
                userInfo = DataUtil.getCurrentUserInfo(mContext);
                if (!TextUtils.isEmpty(userInfo.getAccountNumber())) { //基于支付宝账号局型的UI展示
                    if ("0".equals(userInfo.getWithdrawal())) {//是否允许提现，0:不允许，1：允许
                        startActivity(PropertyActivity.class);
                    } else {
                        showFlsqSubmitView(mContext, true);
                    }
                } else {
                    ModifyAlipayActivity.startAction(mContext, 6, StringUtil.isEmpty(userInfo.getAccountNumber()) ? ""
                            : userInfo.getAccountNumber());//设置支付宝账号
                }

                break;
            case R.id.tv_keyong_milubi:
                // Checks the accountNumber field from putData. The fallback passes userInfo's own
                // account number, or "" when it is empty.
                if (!TextUtils.isEmpty(accountNumber)) { //基于支付宝账号局型的UI展示
                    WithdrawListActivity.startAction(mContext, "3");
                } else {
                    ModifyAlipayActivity.startAction(mContext, 6, StringUtil.isEmpty(userInfo.getAccountNumber()) ? ""
                            : userInfo.getAccountNumber());//设置支付宝账号
                }

                break;
        }
    }

    /**
     * Chart selection callbacks are required by OnChartValueSelectedListener and are left empty
     * here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadAmount();
        loadMessageNum();
    }

    private void loadMessageNum() {
        DataRequestUtil.getInstance(mContext).getMessageUnReadNum(new MessageNumCallBack() {
            @Override
            public void getCallBack(String messageNum) {
                // The count arrives as text: "3" shows the message dot and "0" hides it. A value
                // that is not a number makes parseInt throw NumberFormatException.
                if (Integer.parseInt(messageNum) > 0) {
                    v_message.setVisibility(View.VISIBLE);
                } else {
                    v_message.setVisibility(View.GONE);
                }
            }
        });
    }
}
