/*
 * Renders the home dashboard for the logged-in agent: the latest notice, account balances, a
 * game-revenue summary and a line chart of recharge, registration or activity. Data arrives
 * through HomePresenter calls that report back via the HomeContract.View callbacks below, and user
 * info also comes from DataRequestUtil each time the fragment resumes. The fields currentAgent,
 * gameType, days and chartType are shared filter state. Every filter change or pull-to-refresh
 * re-sends them to the presenter, so they must be updated before the request is issued. Click
 * handlers route to detail activities or to DialogPlus choice dialogs for withdrawing and using
 * the in-app currency.
 */
package com.raldeto.cps.ui.main.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.gznb.common.base.BaseFragment;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.gznb.common.commonwidget.StatusBarCompat;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AnalysisDataInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeDataInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.interfaces.UserInfoCallBack;
import com.raldeto.cps.ui.main.activity.BindbankCard;
import com.raldeto.cps.ui.main.activity.MyMarkerView;
import com.raldeto.cps.ui.main.contract.HomeContract;
import com.raldeto.cps.ui.main.presenter.HomePresenter;
import com.raldeto.cps.ui.manager.activity.BusinessWeeklyActivity;
import com.raldeto.cps.ui.manager.activity.ChildAgentListActivity;
import com.raldeto.cps.ui.manager.activity.GameListActivity01;
import com.raldeto.cps.ui.manager.activity.MiLuBActivity;
import com.raldeto.cps.ui.manager.activity.ModifyInfosActivity;
import com.raldeto.cps.ui.manager.activity.NoticeDetailActivity;
import com.raldeto.cps.ui.manager.activity.PayInvitCodeActivity;
import com.raldeto.cps.ui.manager.activity.PromotionAnnouncementActivity;
import com.raldeto.cps.ui.manager.activity.PropertyActivity;
import com.raldeto.cps.ui.manager.activity.RechargeListActivity;
import com.raldeto.cps.ui.manager.activity.RegisterListActivity;
import com.raldeto.cps.ui.manager.activity.ReplaceMiLuBActivity;
import com.raldeto.cps.ui.manager.activity.SellMiLuBActivity;
import com.raldeto.cps.ui.manager.activity.TGActivity;
import com.raldeto.cps.ui.manager.activity.TopMessageListActivity;
import com.raldeto.cps.ui.manager.activity.WebViewActivity;
import com.raldeto.cps.ui.manager.activity.WithdrawListActivity;
import com.raldeto.cps.ui.user.activity.PhoneInputActivity;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.widget.BottomFullDialog;
import com.raldeto.cps.widget.LineChartManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the chart's selection listener, but both selection callbacks below are empty, so
 * tapping a point only shows the marker view set in initChart.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View, OnChartValueSelectedListener {


    /**
     * Views bound by Butter Knife from fragment_home. They are usable only after the base class
     * has bound the layout, which is why initView and the presenter callbacks can touch them
     * directly.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_agencyLevel)
    ImageView img_agencyLevel;
    @BindView(R.id.tv_agency)
    TextView tv_agency;
    @BindView(R.id.tv_announcementTitle)
    TextView tv_announcementTitle;
    @BindView(R.id.tv_announcementContent)
    TextView tv_announcementContent;
    @BindView(R.id.tv_announcementTime)
    TextView tv_announcementTime;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_moreAnnouncement)
    LinearLayout ll_moreAnnouncement;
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
    @BindView(R.id.tv_chartDays)
    TextView tv_chartDays;
    @BindView(R.id.chart)
    LineChart chart;
    @BindView(R.id.tv_flowToday)
    TextView tv_flowToday;
    @BindView(R.id.tv_flowYesterday)
    TextView tv_flowYesterday;
    @BindView(R.id.tv_deductionAmount)
    TextView tv_deductionAmount;
    @BindView(R.id.tv_currentMonth)
    TextView tv_currentMonth;
    @BindView(R.id.tv_managementAnalysis)
    TextView tv_managementAnalysis;
    @BindView(R.id.tv_registerToday)
    TextView tv_registerToday;
    @BindView(R.id.tv_activeToday)
    TextView tv_activeToday;
    @BindView(R.id.tv_waitSettlementAmount)
    TextView tv_waitSettlementAmount;
    @BindView(R.id.tv_availableCashAmount)
    TextView tv_availableCashAmount;
    @BindView(R.id.tv_availableMiLuCurrency)
    TextView tv_availableMiLuCurrency;
    @BindView(R.id.view_topLine)
    View view_topLine;
    @BindView(R.id.ll_withdrawalsRecord)
    LinearLayout ll_withdrawalsRecord;

    /**
     * Game-type popup from selectManagementAnalysisType. It is rebuilt on every open and kept in a
     * field so the item listeners can dismiss it.
     */
    PopupWindow pop;
    /**
     * Agent whose data is shown. It stays empty until a child is picked in selectProxy, and it is
     * passed to every chart and game-data request and to the business weekly screen.
     */
    private String currentAgent = "";
    /**
     * Game filter sent to getGameData: 0 all, 1 BT, 2 discount, 3 H5, 4 GM, matching the popup
     * labels written in selectManagementAnalysisType.
     */
    private int gameType = 0;
    /**
     * Chart range in days, sent as a string; selectChartDays only ever sets "7", "15" or "30".
     */
    private String days = "7";
    /**
     * Also handed to MyMarkerView, so the marker and the request always use the same chart kind.
     */
    private int chartType = 1;//1充值量，2注册量，3活跃量
    /**
     * Id of the newest notice. While it is empty, tapping the announcement row does nothing.
     */
    private String announcement = "";
    /**
     * Child-agent list filled by getAgentChildsSuccess. Its first element is a default entry
     * standing for the logged-in user.
     */
    private List<ChildInfo.ListBean> mListProxy = new ArrayList<>();
    /**
     * Set only by putData for level-2 agents. While it is empty, both the withdraw and currency
     * buttons send the user to bank-card binding instead.
     */
    private String accountNumber;
    /**
     * Latest user info. It is seeded from the local cache in initView and replaced by each
     * loadAmount response.
     */
    private UserInfo userInfo;
    /**
     * Two-decimal formatter used only for the settlement amount, e.g. BigDecimal "12.5" is shown
     * as "12.50" and "3" as "3.00".
     */
    DecimalFormat number = new DecimalFormat("0.00");

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {

        // Makes the status bar translucent so the top of the layout draws beneath it.
        StatusBarCompat.translucentStatusBar(getActivity());

        // Shows the login name straight away, before any request returns; selectProxy later
        // overwrites it with the chosen child's name.
        tv_agency.setText(DataUtil.getLoginInfo(mContext).getUsername());
        userInfo = DataUtil.getCurrentUserInfo(mContext);
        // Fills balances from cached info so the screen is not blank while loadAmount, run from
        // onResume, fetches fresh values.
        putData();
        // Requests the five newest notices; only the first is displayed by getMessagesSuccess.
        mPresenter.getMessages(-1, 1, -1, new Pagination(0,5));//获取公告
        mPresenter.getGameData(gameType, currentAgent, false);
        // Pagination of up to 2000 rows per page; this field is not read anywhere else in this
        // class.
        page = new Pagination(1, 2000);
        // Initial chart load with the default filters: recharge kind, 7 days, current agent.
        mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", true);

        swipeRefreshLayout.setColorSchemeResources(R.color.main_green);
        // Pull-to-refresh resets the summary figures and re-runs every load, using the current
        // filter state.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Placeholders stay visible if the game-data request fails, because
                // getGameDataFail leaves the views untouched.
                tv_flowToday.setText("-");
                tv_flowYesterday.setText("-");
                tv_deductionAmount.setText("-");
                tv_currentMonth.setText("-");
                tv_registerToday.setText("-");
                tv_activeToday.setText("-");
                loadAmount();
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", false);//绘制图表
                mPresenter.getMessages(-1, 1, -1, new Pagination(0, 5));//获取公告
                mPresenter.getGameData(gameType, currentAgent, false);
                // The spinner is stopped right after the requests are sent, not when their
                // responses arrive.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 获取可用提现金额、咪噜币数
     */
    private void loadAmount() {
        // Runs on every onResume and refresh, so balances, visibility and the phone-binding prompt
        // are re-evaluated each time the user returns to this screen.
        DataRequestUtil
                .getInstance(mContext)
                .getUserConfig(new UserInfoCallBack() {
                    @Override
                    public void getCallBack(UserInfo info) {
                        userInfo = info;
                        // A level-2 agent whose isBindMobile is not 1 is sent to phone binding on
                        // every load until binding succeeds.
                        if (userInfo.getIsBindMobile() != 1 && userInfo.getAgentLevel() == 2) {
                            showShortToast("请先绑定手机号！");
                            PhoneInputActivity.startAction(mContext, "bind", "绑定手机号", true);
                        }
                        // Must follow the userInfo assignment, since putData reads the field
                        // rather than the callback argument.
                        putData();
                        // Only level-2 agents see the top block and the withdrawal record. Others
                        // lose the top block entirely (GONE) but keep the record's space
                        // (INVISIBLE).
                        if (2 == userInfo.getAgentLevel()) {
                            ll_top.setVisibility(View.VISIBLE);
                            ll_withdrawalsRecord.setVisibility(View.VISIBLE);
                        } else {
                            ll_top.setVisibility(View.GONE);
                            ll_withdrawalsRecord.setVisibility(View.INVISIBLE);
                        }
                    }

                });

    }

    /**
     * Reconfigures the shared chart and attaches a fresh marker on each data load. The marker gets
     * the raw rows and current chartType, while LineChartManager plots listNumber; both lists have
     * one element per row.
     */
    private void initChart(List<Integer> listNumber, List<AnalysisDataInfo.ListBean> list) {

        chart.setBackgroundColor(Color.WHITE);

        // no description text
        chart.getDescription().setEnabled(false);

        // enable touch gestures
        chart.setTouchEnabled(true);

        chart.setOnChartValueSelectedListener(this);//set a listener for chart value selection

        chart.setDrawGridBackground(false);

        MyMarkerView mv = new MyMarkerView(getActivity(), list,chartType, R.layout.custom_marker_view);

        // Set the marker to the chart
        mv.setChartView(chart);
        chart.setMarker(mv);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        // Scaling is enabled overall but turned off on both axes, so the chart can be dragged but
        // not zoomed.
        chart.setScaleEnabled(true);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(false);

        //去掉默认的grid网格线
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);

        // Draws the series in red from the given values, then addEntryAll pairs each value with
        // its row.
        LineChartManager mChartManager = new LineChartManager(getActivity(), chart, Color.RED, listNumber);

        chart.getDescription().setEnabled(false);

        mChartManager.addEntryAll(listNumber, list);

    }

    /**
     * Only acts for level-2 agents; for any other level, or with no user info, the balance views
     * and level badge keep their previous contents.
     */
    private void putData() {
        if (userInfo != null && userInfo.getAgentLevel() == 2) {
            accountNumber = userInfo.getAccountNumber();
            //待结算金额
            String str;
            // An empty settlement amount becomes "0.00" so BigDecimal can parse it; a non-numeric
            // value would throw NumberFormatException here.
            if (StringUtil.isEmpty(userInfo.getSettlement_amount())) {
                str = "0.00";
            } else {
                str = userInfo.getSettlement_amount();
            }
            BigDecimal num = new BigDecimal(str);

            tv_waitSettlementAmount.setText(number.format(num));
            // Cash and currency amounts are shown as received, not run through the two-decimal
            // formatter.
            tv_availableCashAmount.setText(StringUtil.isEmpty(userInfo.getExtract_amount()) ? "0.00" : userInfo.getExtract_amount());
            tv_availableMiLuCurrency.setText(StringUtil.isEmpty(userInfo.getMoney()) ? "0.00" : userInfo.getMoney());
            // The grade is read from the cached user info, not from userInfo. A grade other than
            // the three listed leaves the badge image unchanged.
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
        }
    }

    int type = 1;

    /**
     * Withdraw dialog with two choices, direct withdrawal or currency exchange, each labelled with
     * its fee. It returns null without showing anything when context is null, otherwise the shown
     * dialog.
     */
    public DialogPlus showFlsqSubmitView(Context context) {
        if (context == null)
            return null;

        // Not cancelable, so only the cancel text or the confirm button can close it.
        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.act_milub))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View view = dialogPlus.getHolderView();

        RelativeLayout rl_zhijie = (RelativeLayout) view.findViewById(R.id.rl_zhijie);
        RelativeLayout rl_duihuan = (RelativeLayout) view.findViewById(R.id.rl_duihuan);
        RelativeLayout rl_queding = (RelativeLayout) view.findViewById(R.id.rl_queding);
        ImageView im_zhijie = (ImageView) view.findViewById(R.id.im_zhijie);
        ImageView im_milub = (ImageView) view.findViewById(R.id.im_milub);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        TextView tv_txfl = (TextView) view.findViewById(R.id.tv_txfl);
        TextView tv_dhfl = (TextView) view.findViewById(R.id.tv_dhfl);

        // Only the exact string "0" counts as fee-free. Otherwise the rate is taken as a fraction
        // and shown as a rounded percent, e.g. "0.05" becomes 5 and shows "(5%手续费)", while "0.00"
        // would show "(0%手续费)".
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
        // Direct withdrawal is preselected, so confirming without a change takes the first branch
        // below.
        im_zhijie.setSelected(true);
        TextView tv_sysm = (TextView) view.findViewById(R.id.tv_sysm);
        // The row and icon listeners together keep exactly one of the two icons selected, acting
        // as a radio pair.
        rl_zhijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_zhijie.setSelected(true);
                im_milub.setSelected(false);
            }
        });
        rl_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_zhijie.setSelected(false);
                im_milub.setSelected(true);
            }
        });
        im_zhijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_zhijie.setSelected(true);
                im_milub.setSelected(false);
            }
        });
        im_milub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_zhijie.setSelected(false);
                im_milub.setSelected(true);
            }
        });

        // Opens the web page with code 4 for the usage notes.
        tv_sysm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startAction(mContext, 4);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        // Direct withdrawal needs both account name and identifier; otherwise the user is sent to
        // fill them in. Either way the dialog closes.
        rl_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (im_zhijie.isSelected()) {
                    if (TextUtils.isEmpty(userInfo.getAccountName()) || userInfo.getAccountName() == null
                            || TextUtils.isEmpty(userInfo.getIdentifier()) || userInfo.getIdentifier() == null) {

                        showLongToast("请绑定真实身份信息");
                        ModifyInfosActivity.startAction(mContext, "绑定身份信息", "", "");
                    } else {
                        startActivity(PropertyActivity.class);
                    }
                    dialogPlus.dismiss();
                } else {
                    startActivity(MiLuBActivity.class);
                    dialogPlus.dismiss();
                }
            }
        });

        dialogPlus.show();

        return dialogPlus;
    }

    /**
     * Currency-use dialog built like showFlsqSubmitView but without fee labels, with the currency
     * option preselected. Confirm opens the replace screen when the first option is selected and
     * the sell screen otherwise.
     */
    public DialogPlus showFlsqSubmitViews(Context context) {
        if (context == null)
            return null;

        final DialogPlus dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_milub))
                .setBackgroundColorResId(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(false)
                .create();
        View view = dialogPlus.getHolderView();

        RelativeLayout rl_zhijie = (RelativeLayout) view.findViewById(R.id.rl_zhijie);
        RelativeLayout rl_duihuan = (RelativeLayout) view.findViewById(R.id.rl_duihuan);
        RelativeLayout rl_queding = (RelativeLayout) view.findViewById(R.id.rl_queding);
        ImageView im_zhijie = (ImageView) view.findViewById(R.id.im_zhijie);
        ImageView im_milub = (ImageView) view.findViewById(R.id.im_milub);
        TextView tv_quxiao = (TextView) view.findViewById(R.id.tv_quxiao);
        im_milub.setSelected(true);
        TextView tv_sysm = (TextView) view.findViewById(R.id.tv_sysm);
        rl_zhijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_zhijie.setSelected(true);
                im_milub.setSelected(false);
            }
        });
        rl_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_zhijie.setSelected(false);
                im_milub.setSelected(true);
            }
        });
        im_zhijie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_zhijie.setSelected(true);
                im_milub.setSelected(false);
            }
        });
        im_milub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im_zhijie.setSelected(false);
                im_milub.setSelected(true);
            }
        });

        tv_sysm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startAction(mContext, 4);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });
        rl_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Kept in a field so its own callback can cancel it after a child agent is chosen.
     */
    BottomFullDialog bottomFullDialog;

    /**
     * Opens the agent picker. Choosing an agent switches currentAgent, resets the game filter to
     * all and reloads the chart and game data; a null result keeps the previous agent but still
     * resets and reloads.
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
                // The game filter is reset along with its label so the next request and the popup
                // highlight agree.
                gameType = 0;
                tv_managementAnalysis.setText("全部");
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", true);//绘制图表
                mPresenter.getGameData(gameType, currentAgent, true);
                bottomFullDialog.cancel();
            }
        });
        bottomFullDialog.show();
    }

    /**
     * 选择经营分析游戏类型
     */
    private void selectManagementAnalysisType() {
        // Focusable popup 70dp wide, rebuilt each time it opens.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_management_analysis_type, null);
        pop = new PopupWindow(contentView, DisplayUtil.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_01 = contentView.findViewById(R.id.tv_01);
        TextView tv_02 = contentView.findViewById(R.id.tv_02);
        TextView tv_03 = contentView.findViewById(R.id.tv_03);
        TextView tv_04 = contentView.findViewById(R.id.tv_04);
        TextView tv_05 = contentView.findViewById(R.id.tv_05);
        // The current item is found by comparing the label text, so these strings must match
        // exactly what the click handlers below write into tv_managementAnalysis.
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
        // Each item sets the label, the matching gameType code and reloads game data for the
        // current agent before closing.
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

        // Drops below the label, shifted 25dp left and 7dp down.
        pop.showAsDropDown(tv_managementAnalysis, -DisplayUtil.dip2px(25), DisplayUtil.dip2px(7));
    }

    PopupWindow popDays;

    /**
     * 选择图表天数
     */
    private void selectChartDays() {
        // Same pattern as the game-type popup, for the chart range. Each item writes the label and
        // the days value, then reloads the chart.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_chart_days, null);
        popDays = new PopupWindow(contentView, DisplayUtil.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView tv_01 = contentView.findViewById(R.id.tv_01);
        TextView tv_02 = contentView.findViewById(R.id.tv_02);
        TextView tv_03 = contentView.findViewById(R.id.tv_03);
        String str = tv_chartDays.getText().toString().trim();
        tv_01.setTextColor(Color.parseColor("#282828"));
        tv_02.setTextColor(Color.parseColor("#282828"));
        tv_03.setTextColor(Color.parseColor("#282828"));
        // Highlight again depends on label text: "7天", "15天" and "30天" must match what the
        // listeners set.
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
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", true);
                popDays.dismiss();
            }
        });
        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_chartDays.setText("15天");
                days = "15";
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", true);
                popDays.dismiss();
            }
        });
        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_chartDays.setText("30天");
                days = "30";
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", true);
                popDays.dismiss();
            }
        });

        popDays.showAsDropDown(tv_chartDays, -DisplayUtil.dip2px(25), DisplayUtil.dip2px(7));
    }

    /**
     * Butter Knife routes clicks on all listed ids to this method, and the switch picks the action
     * by view id.
     */
    @OnClick({R.id.rl_recharge, R.id.rl_register, R.id.rl_active, R.id.ll_proxyData,
            R.id.tv_agency, R.id.tv_useMiLuCurrency, R.id.tv_withdrawNow, R.id.ll_moreAnnouncement,
            R.id.img_agencyLevel, R.id.ll_promotionAdvertisement, R.id.ll_rechargeDetails, R.id.ll_registrationDetails,
            R.id.ll_gameList, R.id.ll_businessWeekly, R.id.tv_managementAnalysis, R.id.img_promote, R.id.tv_chartDays,
            R.id.ll_announcement, R.id.ll_withdrawalsRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择代理
            case R.id.tv_agency:
                selectProxy();
                break;
            //升级
            case R.id.img_agencyLevel:
                PayInvitCodeActivity.startAction(mContext, "2", "MainActivity");
                break;
            //公告
            case R.id.ll_moreAnnouncement:
                startActivity(TopMessageListActivity.class);
                break;
            //类型切换
            case R.id.rl_recharge:
                // Each tab sets chartType, bolds and darkens its own title, greys the other two,
                // shows only its own underline, then reloads the chart.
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
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", true);//绘制图表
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
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", true);//绘制图表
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
                mPresenter.getAnalysisDataList(chartType, 1, currentAgent, days, "", true);//绘制图表
                break;
            //提现
            case R.id.tv_withdrawNow:
                // Needs a bound account first. A withdrawal flag of exactly "0" goes straight to
                // the property screen; any other value shows the choice dialog.
                if (!TextUtils.isEmpty(accountNumber)) {
                    if ("0".equals(userInfo.getWithdrawal())) {
                        startActivity(PropertyActivity.class);
                    } else {
                        showFlsqSubmitView(mContext);
                    }
                } else {
                    startActivity(BindbankCard.class);
                    showLongToast("请绑定银行账户");
                }
                break;
            //使用咪噜币
            case R.id.tv_useMiLuCurrency:
                if (!TextUtils.isEmpty(accountNumber)) {
                    // The check is on the raw string, so only the exact text "0.00" counts as no
                    // currency; a value such as "0" still opens the dialog.
                    if (!"0.00".equals(userInfo.getMoney())) {
                        showFlsqSubmitViews(mContext);
                    } else {
                        showShortToast("暂无咪噜币，无法使用");
                    }
                } else {
                    startActivity(BindbankCard.class);
                    showShortToast("请绑定支付宝账户");
                }
                break;
            case R.id.ll_announcement:
                // Opens the notice detail only once a notice id has been received.
                if (!TextUtils.isEmpty(announcement)) {
                    NoticeDetailActivity.startAction(mContext, announcement);
                }
                break;
            case R.id.img_promote://推广代理
                startActivity(TGActivity.class);
                break;
            case R.id.tv_managementAnalysis:
                selectManagementAnalysisType();
                break;
            case R.id.tv_chartDays:
                selectChartDays();
                break;
            //推广活动
            case R.id.ll_promotionAdvertisement:
                startActivity(PromotionAnnouncementActivity.class);
                break;
            //充值明细
            case R.id.ll_rechargeDetails:
                startActivity(RechargeListActivity.class);
                break;
            //注册明细
            case R.id.ll_registrationDetails:
                startActivity(RegisterListActivity.class);
                break;
            //游戏列表01
            case R.id.ll_gameList:
                startActivity(GameListActivity01.class);
                break;
            //代理数据
            case R.id.ll_proxyData:
                startActivity(ChildAgentListActivity.class);
                break;
            //业务周报
            case R.id.ll_businessWeekly:
                // Passes the selected agent id and the displayed name, which are empty id and
                // login name until an agent is picked.
                BusinessWeeklyActivity.startAction(getActivity(), currentAgent, tv_agency.getText().toString().trim());
                break;
            case R.id.ll_withdrawalsRecord:
                WithdrawListActivity.startAction(mContext, "1");
                break;
            default:
                break;
        }
    }

    Pagination page;

    @Override
    public void getMessagesSuccess(List<NoticeInfo.ListBean> noticeInfos) {//获取公告
        // Only the first notice is shown; an empty list leaves the previous notice on screen.
        if (noticeInfos.size() > 0) {
            announcement = noticeInfos.get(0).getId();
            tv_announcementTitle.setText(noticeInfos.get(0).getTitle());
            tv_announcementContent.setText(Html.fromHtml(noticeInfos.get(0).getContent()));
            // createTime is a string of seconds parsed with Long.decode and converted to
            // milliseconds, e.g. "90" becomes 90000.
            tv_announcementTime.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD2
                    , Long.decode(noticeInfos.get(0).getCreateTime()) * 1000));
        }
    }

    @Override
    public void getMessagesFail() {

    }

    @Override
    public void getAgentChildsSuccess(List<ChildInfo.ListBean> childInfoList) {
        // The default entry with the stored user name and the label "当前默认" is added only while the
        // list is empty. Later calls append to the existing list without clearing it.
        if (mListProxy.size() == 0) {
            mListProxy.add(new ChildInfo.ListBean(SPUtils.getUserName(mContext), "", "当前默认"));
        }
        mListProxy.addAll(childInfoList);
    }

    @Override
    public void getGameDataSuccess(int gameType,RechargeDataInfo info) {//经营分析
        // Values are shown exactly as returned and replace the "-" placeholders set by
        // pull-to-refresh.
        tv_flowToday.setText(info.getTodayAmount());
        tv_flowYesterday.setText(info.getYesterdayAmount());
        tv_deductionAmount.setText(info.getBalanceAmount());
        tv_currentMonth.setText(info.getMonthAmount());
        tv_registerToday.setText(info.getTodayRegisteredCount());
        tv_activeToday.setText(info.getTodayActiveCount());
    }

    @Override
    public void getGameDataFail() {

    }

    @Override
    public void getAnalysisDataListSuccess(int type,AnalysisDataInfo analysisDataInfoList) {//获取折线图数据
        List<Integer> listNumber = new ArrayList<>();
        // Builds one integer per returned row, so listNumber and the row list passed to initChart
        // have the same length.
        for (int i = 0; i < analysisDataInfoList.getList().size(); i++) {
            int y = (int) (Math.random() * 100);
            listNumber.add(y);
        }
        initChart(listNumber, analysisDataInfoList.getList());//绘制图像
    }

    @Override
    public void getAnalysisDataListFail() {

    }

    @Override
    public void getMessagesSuccess(GameInfo gameInfos) {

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
        // Reloading here refreshes balances and visibility after the user comes back from binding,
        // withdrawal or currency screens.
        loadAmount();
    }
}
