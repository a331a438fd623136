/*
 * Builds the home dashboard for a logged-in agent: a title bar, the latest notice, six headline
 * figures, a line chart and two grids of menu shortcuts. initView starts the first presenter
 * requests, and the presenter answers through the HomeContract.View callbacks (the ones ending in
 * Success or Fail), which fill the views. Shared fields hold the current filter: currentAgent,
 * gameType, days, chartType and gameid. Every chart reload sends the current chartType,
 * currentAgent, days and gameid, and every figures reload sends gameType and currentAgent, so a
 * filter must be changed before its request is fired. onResume refreshes user data through
 * loadAmount, which ends in putData, and refreshes the unread-message badge.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnChartValueSelectedListener only so initChart can register the fragment on the
 * chart; both selection callbacks are empty.
 */
public class HomeFragment01 extends BaseFragment<HomePresenter> implements HomeContract.View, OnChartValueSelectedListener {
    @BindView(R.id.sv)
    NestedScrollView sv;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.v_title)
    View v_title;
    @BindView(R.id.tv_agency)
    TextView tv_agency;
    @BindView(R.id.img_agencyLevel)
    ImageView img_agencyLevel;
    @BindView(R.id.v_titleLine)
    View v_titleLine;
    @BindView(R.id.img_message)
    ImageView img_message;
    /**
     * Public, unlike the other bound views; loadMessageNum shows it when the unread count is above
     * zero and hides it otherwise.
     */
    @BindView(R.id.v_message)
    public View v_message;
    @BindView(R.id.ll_announcement)
    LinearLayout ll_announcement;
    @BindView(R.id.tv_announcementTitle)
    TextView tv_announcementTitle;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.v_register)
    View v_register;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.v_recharge)
    View v_recharge;
    @BindView(R.id.tv_active)
    TextView tv_active;
    @BindView(R.id.v_active)
    View v_active;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_flowToday)
    TextView tv_flowToday;
    @BindView(R.id.tv_flowYesterday)
    TextView tv_flowYesterday;
    @BindView(R.id.tv_currentMonth)
    TextView tv_currentMonth;
    @BindView(R.id.tv_registerToday)
    TextView tv_registerToday;
    @BindView(R.id.tv_activeToday)
    TextView tv_activeToday;
    @BindView(R.id.tv_managementAnalysis)
    TextView tv_managementAnalysis;
    @BindView(R.id.tv_questionMarkValue)
    TextView tv_questionMarkValue;
    @BindView(R.id.rv_assetManagement)
    RecyclerView rv_assetManagement;
    @BindView(R.id.rv_mobileGameManagement)
    RecyclerView rv_mobileGameManagement;
    @BindView(R.id.tv_chartDays)
    TextView tv_chartDays;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.et_searchGane)
    EditText et_searchGane;
    @BindView(R.id.img_clean)
    ImageView img_clean;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_assetManagement)
    LinearLayout ll_assetManagement;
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

    /**
     * Replaced by loadAmount with fresh server data and then reread in putData; onViewClicked
     * reloads it if it is still null when the agent name is tapped.
     */
    private UserInfo userInfo;
    /**
     * Agent filter sent with every chart and figures request; it starts empty and changes only
     * when an agent is picked in selectProxy.
     */
    private String currentAgent = "";
    /**
     * Game category for the headline figures, kept in step with the tv_managementAnalysis label by
     * selectManagementAnalysisType and selectProxy.
     */
    private int gameType = 0;
    /**
     * Day span sent as a string to getAnalysisDataList; selectChartDays sets it to "7", "15" or
     * "30" together with the tv_chartDays label.
     */
    private String days = "7";
    /**
     * Chart series in use: 1 for the recharge tab, 2 for register, 3 for active. It is also passed
     * to MyMarkerView in initChart.
     */
    private int chartType = 1;
    /**
     * Id of the newest notice from getMessagesSuccess; while empty, tapping the announcement row
     * does nothing.
     */
    private String announcement = "";
    /**
     * getAgentChildsSuccess puts one default entry here on its first call and then appends each
     * list it receives.
     */
    private List<ChildInfo.ListBean> mListProxy = new ArrayList<>();
    /**
     * Asset grid items. They are only added for agent level 2, and setAssetsAndMobileGameData
     * fills this list at most once.
     */
    private List<HomeBean> mListAssets = new ArrayList<>();
    /**
     * Game-management grid items. Being non-empty is the flag that stops
     * setAssetsAndMobileGameData from adding the menus again on later putData calls.
     */
    private List<HomeBean> mListMobileGame = new ArrayList<>();
    PopupWindow pop;
    PopupWindow popDays;
    Pagination page;
    /**
     * Dropdown of game search results, kept so initPop and getMessagesSuccess(GameInfo) can
     * dismiss the one already showing.
     */
    PopupWindow popSearchGame;
    int type = 1;
    DecimalFormat number = new DecimalFormat("0.00");
    /**
     * Filled from getMoney_zfb in putData; when empty, the withdrawal and consignment shortcuts
     * open ModifyAlipayActivity instead.
     */
    private String accountNumber;//支付宝账号

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_01;

    }

    @Override
    protected void initView() {
        // userInfo must be set before any later handler reads the agent level; gameid is already
        // "" at this point because field initializers run at construction, even though its
        // declaration sits further down.
        userInfo = DataUtil.getCurrentUserInfo(mContext);
        StatusBarCompat.translucentStatusBar(getActivity());
        tv_agency.setText(DataUtil.getLoginInfo(mContext).getUsername());
        // Asks for the first five notices, starting at page index 0; only the first result is
        // shown in getMessagesSuccess.
        mPresenter.getMessages(-1, 1, -1, new Pagination(0, 5));
        mPresenter.getGameData(gameType, currentAgent, false);
        page = new Pagination(1, 2000);
        // The first chart load uses the defaults: chartType 1, days "7", no agent and no game
        // filter.
        mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
        //刷新
        swipeRefreshLayout.setColorSchemeResources(R.color.main_green);
        // A pull-to-refresh swaps the six figures for spinners and clears the game filter, then
        // reloads user data, the chart, notices and figures. getGameDataSuccess swaps the spinners
        // back to figures.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing gameid before the chart request below means a refresh always shows
                // every game, even if a name is still in the search box.
                gameid = "";
                tv_flowToday.setVisibility(View.INVISIBLE);
                tv_flowYesterday.setVisibility(View.INVISIBLE);
                tv_currentMonth.setVisibility(View.INVISIBLE);
                tv_registerToday.setVisibility(View.INVISIBLE);
                tv_activeToday.setVisibility(View.INVISIBLE);
                tv_questionMarkValue.setVisibility(View.INVISIBLE);

                av1.setVisibility(View.VISIBLE);
                av2.setVisibility(View.VISIBLE);
                av3.setVisibility(View.VISIBLE);
                av4.setVisibility(View.VISIBLE);
                av5.setVisibility(View.VISIBLE);
                av6.setVisibility(View.VISIBLE);

                loadAmount();
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, false);
                mPresenter.getMessages(-1, 1, -1, new Pagination(0, 5));
                mPresenter.getGameData(gameType, currentAgent, false);
                // Stops the refresh indicator straight away instead of waiting for the requests;
                // the av spinners show progress instead.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        initScroll();
        initEvent();
    }

    /**
     * Scroll offset used when the search box is tapped; computed on the first tap and cached.
     */
    int etSlideHeight = 0;

    /**
     * Wires the game search box. A tap scrolls the page to the box and opens the keyboard. The IME
     * action either clears the filter or asks for matching games, and those results come back in
     * getMessagesSuccess(GameInfo).
     */
    private void initEvent() {
        et_searchGane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etSlideHeight == 0) {
                    // 290dp turned into pixels; on a density of 3.0 that gives 870px.
                    etSlideHeight = DisplayUtil.dip2px(290);
                }
                sv.smoothScrollTo(0, etSlideHeight);
                KeyBordUtil.showSoftKeyboard(et_searchGane);

            }
        });
        et_searchGane.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty or whitespace-only query counts as clearing the filter, so the chart
                // reloads for all games instead of running a search.
                if (et_searchGane.getText().toString().trim().length() == 0) {
                    gameid = "";
                    mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                } else {
                    // Searches by the trimmed text, asking for at most 100 matches (page 1, size
                    // 100).
                    mPresenter.getGameList(false, 0, "", "0", et_searchGane.getText().toString().trim(), new Pagination(1, 100));

                }
                // Returning false leaves the editor action unconsumed, so the system default
                // handling still runs.
                return false;
            }
        });

    }

    /**
     * Switches the title bar between transparent and opaque depending on scroll position.
     * View.setOnScrollChangeListener exists only from API 23, so on older devices the bar keeps
     * its layout styling.
     */
    private void initScroll() {
        if (Build.VERSION.SDK_INT >= 23) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Once the page has scrolled past 10dp, the bar turns solid white with dark
                    // text and icons so it stays readable over the content; at the top it is
                    // transparent with white text and icons.
                    if (scrollY > DisplayUtil.dip2px(10)) {
                        rl_title.setBackgroundColor(Color.parseColor("#ffffff"));
                        v_title.setBackgroundColor(Color.parseColor("#ffffff"));
                        tv_agency.setTextColor(Color.parseColor("#282828"));
                        v_titleLine.setVisibility(View.VISIBLE);
                        img_message.setImageResource(R.mipmap.ic_message_black);
                        // A compound drawable needs bounds set before setCompoundDrawables, or it
                        // draws with zero size.
                        Drawable right = mContext.getResources().getDrawable(R.mipmap.ic_down_black);
                        right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                        tv_agency.setCompoundDrawables(null, null, right, null);
                    } else {
                        // "#00ffffff" has alpha 00, so the bar is fully transparent and the header
                        // behind it shows through.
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
     * Builds both shortcut grids from the agent level. The guard makes it run once, because
     * putData calls it after every loadAmount. The grids then keep the level seen on that first
     * run.
     */
    private void setAssetsAndMobileGameData() {
        if (mListMobileGame.size() <= 0) {
            // Level 2 gets three asset entries and six game entries and shows the asset section.
            // Level 3 gets five game entries and no channel-management entry. Levels 1 and other
            // values get the same six game entries as level 2 but no asset section.
            switch (userInfo.getAgentLevel()) {
                case 2:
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
                case 3:
                    mListMobileGame.add(new HomeBean("推广公告", R.mipmap.ic_home_promotion_advertisement));
                    mListMobileGame.add(new HomeBean("充值明细", R.mipmap.ic_home_recharge_details));
                    mListMobileGame.add(new HomeBean("注册明细", R.mipmap.ic_home_registration_details));
                    mListMobileGame.add(new HomeBean("经营周报", R.mipmap.ic_home_business_weekly));
                    mListMobileGame.add(new HomeBean("归属查询", R.mipmap.ic_home_attribution_query));
                    ll_assetManagement.setVisibility(View.GONE);
                    break;
                case 1:
                default:
                    mListMobileGame.add(new HomeBean("推广公告", R.mipmap.ic_home_promotion_advertisement));
                    mListMobileGame.add(new HomeBean("充值明细", R.mipmap.ic_home_recharge_details));
                    mListMobileGame.add(new HomeBean("注册明细", R.mipmap.ic_home_registration_details));
                    mListMobileGame.add(new HomeBean("经营周报", R.mipmap.ic_home_business_weekly));
                    mListMobileGame.add(new HomeBean("渠道管理", R.mipmap.ic_home_proxy_data));
                    mListMobileGame.add(new HomeBean("归属查询", R.mipmap.ic_home_attribution_query));
                    ll_assetManagement.setVisibility(View.GONE);
                    break;
            }

            // Each handler switches on the tapped item's title, so the strings in these cases must
            // match the titles added above exactly; changing one without the other silently does
            // nothing on tap.
            HomeMenuAdapter adapterAsset = new HomeMenuAdapter(mContext, mListAssets, new OnCallBackListener() {
                @Override
                public void callBack(Object object) {
                    int pos = (int) object;
                    switch (mListAssets.get(pos).getTitle()) {
                        case "自主提现":
                            // The first two asset entries require a stored account number. Without
                            // one, the user goes to ModifyAlipayActivity with mode 6 and the
                            // current number, or "" when it is empty.
                            if (!TextUtils.isEmpty(accountNumber)) {
                                // getWithdrawal of "0" opens PropertyActivity directly; any other
                                // value shows the mode-choice dialog from showFlsqSubmitView.
                                if ("0".equals(userInfo.getWithdrawal())) {
                                    startActivity(PropertyActivity.class);
                                } else
                                    showFlsqSubmitView(mContext);
                            } else {
                                ModifyAlipayActivity.startAction(mContext, 6, StringUtil.isEmpty(userInfo.getAccountNumber()) ? "" : userInfo.getAccountNumber());
                            }
                            break;
                        case "游戏代充":
                            showFlsqSubmitViews(mContext);
                            break;
                        case "咪噜币寄售":
                            if (!TextUtils.isEmpty(accountNumber)) {
                                WithdrawListActivity.startAction(mContext, "3");
                            } else {
                                ModifyAlipayActivity.startAction(mContext, 6, StringUtil.isEmpty(userInfo.getAccountNumber()) ? "" : userInfo.getAccountNumber());
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            // Four columns: level 2 with six game entries lays out as a row of 4 and a row of 2,
            // and its three asset entries fit in a single row.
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
                            // Passes the selected agent and the name now shown in the title, so
                            // the weekly report follows the agent picked in selectProxy.
                            BusinessWeeklyActivity.startAction(getActivity(), currentAgent, tv_agency.getText().toString().trim());
                            break;
                        case "渠道管理":
                            startActivity(ChildAgentListActivity.class);
                            break;
                        case "归属查询":
                            // A two-step lookup: the dialog returns the typed name,
                            // attributionQuery resolves it, and only a uid above 0 opens
                            // RegisterDetailActivity with a ListBean built from that uid and the
                            // typed name.
                            FindUserDialog dialog = new FindUserDialog(getActivity(), R.style.dialog, new CommCallBack() {
                                @Override
                                public void getCallBack(Object object) {
                                    String name = (String) object;
                                    DataRequestUtil.getInstance(mContext).attributionQuery(name, new CommCallBack() {
                                        @Override
                                        public void getCallBack(Object object) {
                                            AttributionQueryInfo bean = (AttributionQueryInfo) object;
                                            if (bean.getUid() > 0) {
                                                RegisterInfo.ListBean item = new RegisterInfo.ListBean();
                                                item.setId(String.valueOf(bean.getUid()));
                                                item.setUsername(name);
                                                RegisterDetailActivity.startAction(mContext, item);
                                            } else {
                                                // A uid of 0 or below is treated as "not found" and
                                                // only a toast is shown.
                                                ToastUitl.showShort("未搜索到");
                                            }
                                        }
                                    });
                                }
                            });
                            dialog.show();
                            break;
                        default:
                            break;
                    }
                }
            });

            GridLayoutManager gridLayoutManager01 = new GridLayoutManager(getActivity(), 4);
            gridLayoutManager01.setOrientation(GridLayoutManager.VERTICAL);
            rv_mobileGameManagement.setLayoutManager(gridLayoutManager01);
            rv_mobileGameManagement.setAdapter(adapterMobileGame);
        }
    }

    /**
     * Shows the game search results under the search box. Any earlier dropdown is dismissed first,
     * so at most one stays on screen. The popup is focusable, so it takes touches and a back press
     * closes it.
     */
    public void initPop(List<GameInfo.ListBean> listGame) {
        if (popSearchGame != null) {
            popSearchGame.dismiss();
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_search_game, null);
        popSearchGame = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        MaxHeightRecyclerView rv = contentView.findViewById(R.id.rv);
        // The list stops growing at 160dp and scrolls, so a result set of up to 100 games does not
        // cover the screen.
        rv.setMaxHeight(DisplayUtil.dip2px(160));
        HomeSearchGameAdapter homeSearchGameAdapter = new HomeSearchGameAdapter(mContext, listGame, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                int pos = (int) object;
                // Picking a game stores its id as the chart filter and reloads the chart before
                // the dropdown closes.
                gameid = listGame.get(pos).getGameId();
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                popSearchGame.dismiss();
                // setText also fires afterTextChanged, which shows the clear icon; the cursor is
                // then moved to the end of the inserted name.
                et_searchGane.setText(listGame.get(pos).getGameName());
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

    //刷新金额
    private void loadAmount() {
        // Fetches the latest user config, stores it in shared preferences under "sp_key_user_info"
        // and then calls putData. Runs on every onResume and on pull-to-refresh.
        DataRequestUtil.getInstance(mContext).getUserConfig(new UserInfoCallBack() {
            @Override
            public void getCallBack(UserInfo newUserInfo) {
                userInfo = newUserInfo;
                SPUtils.setSharedObjectData(mContext, "sp_key_user_info", userInfo);
                // A level 2 agent without a bound phone is sent to PhoneInputActivity in bind mode
                // on each load until the binding is done; other levels are not prompted.
                if (userInfo.getIsBindMobile() != 1) {
                    if (userInfo.getAgentLevel() == 2) {
                        showShortToast("请先绑定手机号！");
                        PhoneInputActivity.startAction(mContext, "bind", "绑定手机号", true);
                    }
                }
                putData();
            }
        });
    }

    //画图-------------------------------------------------------------------------
    private void initChart(List<Integer> listNumber, List<AnalysisDataInfo.ListBean> list) {
        // background color
        chart.setBackgroundColor(Color.WHITE);

        // disable description text
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        // set listeners
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawGridBackground(false);

        // The marker gets the raw list and chartType so the popup for a touched point can show
        // that item's data for the current series.
        MyMarkerView mv = new MyMarkerView(getActivity(), list, chartType, R.layout.custom_marker_view);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        // enable dragging
        chart.setDragEnabled(true);
        // General scaling stays on while X and Y scaling are turned off below, so the chart can be
        // dragged but not zoomed.
        chart.setScaleEnabled(true);

        // disable scaling on both axes
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        // disable pinch zoom
        chart.setPinchZoom(false);
        XAxis x = chart.getXAxis();
        x.setDrawGridLines(false);
        YAxis y = chart.getAxisLeft();
        y.setDrawGridLines(false);
        // Drawing is handed to LineChartManager, which gets the plotted values and the source
        // items; the settings above only configure the chart view.
        LineChartManager mChartManager = new LineChartManager(getActivity(), chart, Color.RED, listNumber);
        chart.getDescription().setEnabled(false);
        mChartManager.addEntryAll(listNumber, list);
    }

    /**
     * Applies the current user data to the header. It rereads userInfo from DataUtil, builds the
     * menus on the first call, sets the agent badge and caches the account number used by the
     * asset shortcuts.
     */
    private void putData() {
        userInfo = DataUtil.getCurrentUserInfo(mContext);
        setAssetsAndMobileGameData();
        switch (userInfo.getAgentLevel()) {
            case 2:
                // Only level 2 shows the badge; its image is picked from the grade string. A grade
                // outside the three cases leaves whatever background the view had but still makes
                // it visible.
                switch (DataUtil.getCurrentUserInfo(mContext).getGrade()) {
                    case "bronze":
                        // 铜牌代理
                        img_agencyLevel.setBackground(getResources().getDrawable(R.mipmap.tongdai));
                        break;
                    case "silver":
                        // 银牌代理
                        img_agencyLevel.setBackground(getResources().getDrawable(R.mipmap.yindai));
                        break;
                    case "gold":
                        // 金牌代理
                        img_agencyLevel.setBackground(getResources().getDrawable(R.mipmap.jindai));
                        break;
                }
                img_agencyLevel.setVisibility(View.VISIBLE);
                break;
            case 3:
                img_agencyLevel.setVisibility(View.GONE);
                break;
            case 1:
            default:
                img_agencyLevel.setVisibility(View.GONE);
                break;
        }
        if (userInfo != null) {
            // May be empty, in which case the withdrawal and consignment shortcuts open
            // ModifyAlipayActivity instead of their normal screens.
            accountNumber = userInfo.getMoney_zfb();
        }
    }

    /**
     * Shows the withdrawal-mode dialog and returns it, or returns null without showing anything
     * when context is null. The two choices behave like radio buttons through the selected state
     * of im_zhijie and im_milub, and the confirm button acts on whichever is selected.
     */
    public DialogPlus showFlsqSubmitView(Context context) {
        final DialogPlus dialog;
        if (context == null) {
            dialog = null;
        } else {
            dialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.act_milub))
                    .setBackgroundColorResId(R.color.transparent)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(false)
                    .create();
            View view = dialog.getHolderView();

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


            // The three amounts are shown exactly as the server returns them; nothing is formatted
            // here.
            tv_01.setText(userInfo.getSettlement_amount());
            tv_02.setText(userInfo.getExtract_amount());
            tv_03.setText(userInfo.getMoney());


            // A rate of exactly "0" shows the no-fee text. Any other value is parsed as a fraction
            // and rounded to a whole percent, so "0.1" becomes 0.1 * 100 = 10 and reads
            // "(10%手续费)".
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
            // The first option is selected by default, so confirming without a choice takes the
            // first path.
            im_zhijie.setSelected(true);
            TextView tv_sysm = view.findViewById(R.id.tv_sysm);
            // The row and its icon both set the same pair of states, so tapping either one selects
            // that option and clears the other.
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
                    dialog.dismiss();
                }
            });
            rl_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first option needs identity verification: verified users go to
                    // WithdrawListActivity with "1", others go to ModifyInfosActivity to bind
                    // their identity. The second option always goes to WithdrawListActivity with
                    // "2". The dialog closes in every case.
                    if (im_zhijie.isSelected()) {
                        if (userInfo.isAuthentication()) {
                            WithdrawListActivity.startAction(mContext, "1");
                        } else {
                            ModifyInfosActivity.startAction(mContext, "绑定身份信息", "", "");
                        }
                        dialog.dismiss();
                    } else {
                        WithdrawListActivity.startAction(mContext, "2");
                        dialog.dismiss();
                    }
                }
            });
            dialog.show();
        }
        return dialog;
    }

    /**
     * Same radio-style dialog as showFlsqSubmitView, with its own layout and no rate or amount
     * fields. Here the second option is the default and the instructions link is hidden.
     */
    public DialogPlus showFlsqSubmitViews(Context context) {
        final DialogPlus dialog;
        if (context == null) {
            dialog = null;
        } else {
            dialog = DialogPlus.newDialog(context)
                    .setContentHolder(new ViewHolder(R.layout.dialog_milub))
                    .setBackgroundColorResId(R.color.transparent)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(false)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(false)
                    .create();
            View view = dialog.getHolderView();

            RelativeLayout rl_zhijie = view.findViewById(R.id.rl_zhijie);
            RelativeLayout rl_duihuan = view.findViewById(R.id.rl_duihuan);
            RelativeLayout rl_queding = view.findViewById(R.id.rl_queding);
            ImageView im_zhijie = view.findViewById(R.id.im_zhijie);
            ImageView im_milub = view.findViewById(R.id.im_milub);
            TextView tv_quxiao = view.findViewById(R.id.tv_quxiao);
            im_milub.setSelected(true);
            TextView tv_sysm = view.findViewById(R.id.tv_sysm);

            // The view is GONE, so the click listener set on it below cannot be triggered by the
            // user.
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
            tv_sysm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.startAction(mContext, 4);
                }
            });
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            rl_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first option opens ReplaceMiLuBActivity. The second opens a
                    // PlatformCurrencyRechargeDialog on the activity; it is created before this
                    // dialog is dismissed.
                    if (im_zhijie.isSelected()) {
                        dialog.dismiss();
                        startActivity(ReplaceMiLuBActivity.class);
                    } else {
                        PlatformCurrencyRechargeDialog rechargeDialog = new PlatformCurrencyRechargeDialog(getActivity(), R.style.dialog);
                        rechargeDialog.show();
                        dialog.dismiss();

                    }
                }
            });
            dialog.show();
        }
        return dialog;
    }

    BottomFullDialog bottomFullDialog;

    /**
     * Opens the agent picker. A non-null pick changes the shown name and currentAgent. Any pick,
     * even null, resets the game category to "全部" (gameType 0) and reloads both chart and figures.
     * gameid is left as it was.
     */
    private void selectProxy() {
        bottomFullDialog = new BottomFullDialog(getActivity(), R.style.BottomSheetDialog, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                ChildInfo.ListBean childInfo = (ChildInfo.ListBean) object;
                if (childInfo != null) {
                    tv_agency.setText(childInfo.getUsername());
                    currentAgent = childInfo.getAgent();
                }
                gameType = 0;
                tv_managementAnalysis.setText("全部");
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                mPresenter.getGameData(gameType, currentAgent, true);
                // Kept in a field so the anonymous callback can cancel the same dialog that called
                // it.
                bottomFullDialog.cancel();
            }
        });
        bottomFullDialog.show();
    }

    //点击选择游戏类型
    private void selectManagementAnalysisType() {
        // Builds a new focusable 70dp-wide popup on each tap and stores it in pop, so the item
        // handlers below dismiss this instance.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_management_analysis_type, null);
        pop = new PopupWindow(contentView, DisplayUtil.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_01 = contentView.findViewById(R.id.tv_01);
        TextView tv_02 = contentView.findViewById(R.id.tv_02);
        TextView tv_03 = contentView.findViewById(R.id.tv_03);
        TextView tv_04 = contentView.findViewById(R.id.tv_04);
        TextView tv_05 = contentView.findViewById(R.id.tv_05);

        // The current choice is read back from the label text. Each string compared here must
        // equal the text set in the matching click handler, or no item is highlighted.
        String str = tv_managementAnalysis.getText().toString().trim();
        tv_01.setTextColor(Color.parseColor("#282828"));
        tv_02.setTextColor(Color.parseColor("#282828"));
        tv_03.setTextColor(Color.parseColor("#282828"));
        tv_04.setTextColor(Color.parseColor("#282828"));
        tv_05.setTextColor(Color.parseColor("#282828"));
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
        //游戏类型 0：全部 1：bt游戏 2 ：折扣游戏 3：h5游戏 4：GM游戏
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
        // Placed 25dp left of and 7dp below the label, so the 70dp popup sits roughly under it.
        pop.showAsDropDown(tv_managementAnalysis, -DisplayUtil.dip2px(25), DisplayUtil.dip2px(7));
    }

    //点击选择天数
    private void selectChartDays() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_chart_days, null);
        popDays = new PopupWindow(contentView, DisplayUtil.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_01 = contentView.findViewById(R.id.tv_01);
        TextView tv_02 = contentView.findViewById(R.id.tv_02);
        TextView tv_03 = contentView.findViewById(R.id.tv_03);

        // Highlights the current span by matching the label text, using the same strings the
        // handlers below write.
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
                // The label ("7天") and the value sent to the presenter ("7") are kept apart; both
                // must be changed together.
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

        popDays.showAsDropDown(tv_chartDays, -DisplayUtil.dip2px(25), DisplayUtil.dip2px(7));
    }

    /**
     * Game filter for chart requests, where "" means all games. It is set by picking a search
     * result and cleared by refresh, the clear icon or an empty search.
     */
    String gameid = "";

    @Override
    public void getGameDataSuccess(int gameType, RechargeDataInfo info) {
        // Fills all six figures, then hides the six spinners and shows the values, undoing what
        // pull-to-refresh did.
        tv_flowToday.setText(info.getTodayAmount());
        tv_flowYesterday.setText(info.getYesterdayAmount());
        tv_currentMonth.setText(info.getMonthAmount());
        tv_registerToday.setText(info.getTodayRegisteredCount());
        tv_activeToday.setText(info.getTodayActiveCount());
        tv_questionMarkValue.setText(info.getDeductAmount());

        av1.setVisibility(View.INVISIBLE);
        av2.setVisibility(View.INVISIBLE);
        av3.setVisibility(View.INVISIBLE);
        av4.setVisibility(View.INVISIBLE);
        av5.setVisibility(View.INVISIBLE);
        av6.setVisibility(View.INVISIBLE);

        tv_flowToday.setVisibility(View.VISIBLE);
        tv_flowYesterday.setVisibility(View.VISIBLE);
        tv_currentMonth.setVisibility(View.VISIBLE);
        tv_registerToday.setVisibility(View.VISIBLE);
        tv_activeToday.setVisibility(View.VISIBLE);
        tv_questionMarkValue.setVisibility(View.VISIBLE);
    }

    @Override
    public void getGameDataFail() {

    }

    @Override
    public void getMessagesSuccess(List<NoticeInfo.ListBean> noticeInfos) {
        // Only the first notice is used; an empty list keeps the previous title and id.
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
        // listNumber gets one value per item, each (int)(Math.random() * 100), which is 0 to 99;
        // it goes to initChart together with the item list.
        List<Integer> listNumber = new ArrayList<>();
        for (int i = 0; i < analysisDataInfoList.getList().size(); i++) {
            listNumber.add((int) (Math.random() * 100));
        }
        initChart(listNumber, analysisDataInfoList.getList());
    }

    @Override
    public void getAnalysisDataListFail() {

    }

    @Override
    public void getAgentChildsSuccess(List<ChildInfo.ListBean> childInfoList) {
        // The default entry, built from the stored user name, is added only while the list is
        // empty, so it stays first.
        if (mListProxy.size() == 0) {
            mListProxy.add(new ChildInfo.ListBean(SPUtils.getUserName(mContext), "", "当前默认"));
        }
        mListProxy.addAll(childInfoList);
    }

    /**
     * Receives game search results. An empty result closes any open dropdown and the keyboard;
     * otherwise initPop shows the list.
     */
    @Override
    public void getMessagesSuccess(GameInfo gameInfos) {
        if (gameInfos.getList().size() == 0) {
            if (popSearchGame != null) {
                popSearchGame.dismiss();
                KeyBordUtil.hideSoftKeyboard(et_searchGane);
            }
        } else
            initPop(gameInfos.getList());
    }

    @OnTextChanged(value = R.id.et_searchGane, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // The clear icon shows only while the box holds text, including text set from code, as
        // when a search result is picked.
        if (s.length() > 0) {
            img_clean.setVisibility(View.VISIBLE);
        } else {
            img_clean.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_clean, R.id.rl_register, R.id.img_agencyLevel, R.id.tv_agency,
            R.id.ll_announcement, R.id.img_promote, R.id.tv_managementAnalysis,
            R.id.tv_questionMark, R.id.tv_chartDays, R.id.rl_recharge, R.id.rl_active, R.id.tv_moreAnnouncement,
            R.id.img_searchGame, R.id.rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_clean:
                // Clearing the box also drops the game filter and reloads the chart, so the chart
                // never stays filtered by a name that is no longer shown.
                et_searchGane.setText("");
                gameid = "";
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                break;
            case R.id.rl_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.img_searchGame:
                // The search icon works like the IME action: an empty box clears the filter,
                // otherwise it asks for up to 100 matching games.
                if (et_searchGane.getText().toString().trim().length() == 0) {
                    gameid = "";
                    mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, gameid, true);
                } else
                    mPresenter.getGameList(true, 0, "", "0", et_searchGane.getText().toString().trim(), new Pagination(1, 100));
                break;
            case R.id.tv_moreAnnouncement://更多公告
                startActivity(TopMessageListActivity.class);
                break;
            case R.id.rl_active:
                // Each chart tab sets chartType (3 active, 1 recharge, 2 register), makes its
                // title bold and dark, greys the other two, shows only its own underline and
                // reloads the chart with the other filters unchanged.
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
            case R.id.tv_chartDays:
                selectChartDays();
                break;
            case R.id.tv_questionMark:
                ToastUitl.showShort("包含金币流水和代金券抵扣金额");
                break;
            case R.id.tv_managementAnalysis:
                selectManagementAnalysisType();
                break;
            case R.id.img_promote:
                startActivity(ShareGameActivity.class);
                break;
            case R.id.ll_announcement:
                if (!TextUtils.isEmpty(announcement)) {
                    NoticeDetailActivity.startAction(mContext, announcement);
                }
                break;
            case R.id.tv_agency:
                // userInfo is loaded again here if still null, because the agent level decides
                // whether the picker opens.
                if (userInfo == null) {
                    userInfo = DataUtil.getCurrentUserInfo(mContext);
                }
                // Only levels 0, 1 and 2 can switch agents; a level 3 tap does nothing.
                if (userInfo.getAgentLevel() == 1 || userInfo.getAgentLevel() == 2
                        || userInfo.getAgentLevel() == 0) {
                    selectProxy();
                }
                break;
            case R.id.img_agencyLevel:
                PayInvitCodeActivity.startAction(mContext, "2", "MainActivity");
                break;
            case R.id.rl_register:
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
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both loads run on every resume, so balances, the agent badge and the message badge
        // update after returning from any screen this fragment opens.
        loadAmount();
        loadMessageNum();
    }

    /**
     * Asks for the unread message count and shows the badge dot when the count parsed as an
     * integer is above zero, for example "3". A count of "0" hides it.
     */
    private void loadMessageNum() {

        DataRequestUtil.getInstance(mContext).getMessageUnReadNum(new MessageNumCallBack() {
            @Override
            public void getCallBack(String messageNum) {
                if (Integer.parseInt(messageNum) > 0) {

                    v_message.setVisibility(View.VISIBLE);
                } else {
                    v_message.setVisibility(View.GONE);
                }


            }
        });

    }
}
