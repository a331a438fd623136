/*
 * Shows a paged list of recharge records, with a summary line of totals, and lets the user narrow
 * it by time range, game type, device, pay type, sub-agent and a search keyword. Each filter
 * control changes a field here, empties the adapter, resets the page to 1 and calls loadData,
 * which sends every current filter value to the presenter in one request. The presenter answers
 * through getMessagesSuccess or getMessagesFail, which fill the list and the summary line or undo
 * a failed page step. The popup menus, the pull-to-refresh list and the date picker dialogs all
 * share these filter fields and the single Pagination object.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.KeyBordUtil;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.gznb.common.commonutils.TimeUtil2;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RechargeInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.bean.WithdrawDetailInfo;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.interfaces.WithdrawInfoCallBack;
import com.raldeto.cps.ui.manager.adapter.PayTypesAdapter;
import com.raldeto.cps.ui.manager.adapter.RechargeAdapter;
import com.raldeto.cps.ui.manager.contract.RechargeContract;
import com.raldeto.cps.ui.manager.presenter.RechargePresenter;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.widget.BottomFullDialog;
import com.raldeto.cps.widget.ExpandListView;
import com.raldeto.cps.widget.FullListView;

import java.util.Calendar;

/**
 * Acts as its own list row click listener, as the presenter's view callback and as the
 * pull-to-refresh listener, so each user action and each server reply lands in a method of this
 * class.
 */
public class RechargeListActivity extends BaseActivity<RechargePresenter> implements AdapterView.OnItemClickListener, RechargeContract.View,
        PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_parent)
    LinearLayout searchParent;
    @BindView(R.id.time_hint_text)
    TextView timeHintText;
    @BindView(R.id.time_parent)
    LinearLayout timeParent;
    @BindView(R.id.game_type_hint_text)
    TextView gameTypeHintText;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.device_hint_text)
    TextView deviceHintText;
    @BindView(R.id.device_parent)
    LinearLayout deviceParent;
    @BindView(R.id.agent_hint_text)
    TextView agentHintText;
    @BindView(R.id.agent_parent)
    LinearLayout agentParent;
    @BindView(R.id.amount_text)
    TextView amountText;
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    /**
     * Rebuilt on every custom time pick by initTimeDialog; the start dialog's date callback opens
     * the end dialog, and only the end dialog's callback applies the range.
     */
    DatePickerDialog startDateDialog, endDateDialog;

    /**
     * Built once in initPopWindow and shown by onViewClicked; each is created focusable and
     * outside-touchable, so a tap outside the popup closes it without changing any filter.
     */
    PopupWindow timePopupWindow, gameTypePopupWindow, devicePopupWindow,payTypePopupWindow;
    @BindView(R.id.pay_type_text)
    TextView payTypeText;
    @BindView(R.id.pay_type_parent)
    LinearLayout payTypeParent;
    /**
     * Holds the pay type choices that the async getPayTypes call in initPopWindow fills, with a
     * default entry placed first.
     */
    PayTypesAdapter payTypesAdapter;
    ListView listView;
    RechargeAdapter rechargeAdapter;

    /**
     * Shared by every load path: filter changes and pull-down set page back to 1, pull-up adds one
     * and a failed load takes one back. It is created in initViewPage with page 1 and size 20.
     */
    Pagination pagination;
    BottomFullDialog bottomFullDialog;

    UserInfo userInfo;

    /**
     * Range bounds in seconds since the epoch, held as strings; an empty string sends no bound for
     * that side.
     */
    private String startTime = "";
    private String endTime = "";
    private int gameType = 0;  //游戏类型
    private int deviceType = 0;  //设备类型 0全部 1安卓 2苹果
    /**
     * Empty means no pay type filter; the default entry's id is turned into an empty string before
     * it gets here.
     */
    private String payType = "";
    /**
     * Agent id of the sub-agent picked through the bottom dialog or an activity result; empty
     * until one is picked. getMessagesSuccess compares it with the user's own agent id.
     */
    private String currentAgent = "";
    TextView custom_text;
    /**
     * Picked dates as year/month/day text with a 1-based month and no zero padding. They preset
     * the pickers the next time they open and form the custom range label.
     */
    private String startTimeContent = "", endTimeContent = "";

    private String keywords = "";
    /**
     * Prefix for the summary line in getMessagesSuccess, such as 今日 or a bracketed custom range; a
     * search with no time bound switches it to 总.
     */
    private String timeContent = "今日";

    @Override
    public int getLayoutId() {
        return R.layout.act_recharge_list;
    }

    @Override
    public void initView() {
        // Runs before initViewPage, which is allowed because the popup click handlers that use
        // rechargeAdapter and pagination only run once the user taps them, after both exist.
        initPopWindow();

        showTitle("充值明细", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Kept to check allow_view_commission when the summary line is built.
        userInfo = DataUtil.getCurrentUserInfo(mContext);

        initViewPage();

        // Must follow initViewPage, because loadData passes pagination, which is still null before
        // that call. The first load sends empty time bounds.
        loadData(true);
    }

    /**
     * isShowDialog is passed straight to the presenter: filter and search actions pass true, pull
     * gestures pass false.
     */
    private void loadData(boolean isShowDialog) {
        // Reads the search box again on every load, so a filter tap also applies whatever text is
        // typed, even if search was never pressed.
        keywords = searchEdit.getText().toString().trim();
        mPresenter.getRechargeList(isShowDialog, startTime, endTime, gameType, currentAgent, deviceType,payType, keywords, pagination);
    }

    private void initPopWindow() {
        //时间筛选相关
        View timeView = LayoutInflater.from(mContext).inflate(R.layout.pop_time_view, null, false);
        // The last argument makes the popup focusable; together with setOutsideTouchable, a tap
        // outside dismisses it.
        timePopupWindow = new PopupWindow(timeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timePopupWindow.setOutsideTouchable(true);
        timePopupWindow.setTouchable(true);

        TextView today_text = timeView.findViewById(R.id.today_text);
        TextView yesterday_text = timeView.findViewById(R.id.yesterday_text);
        TextView week_text = timeView.findViewById(R.id.week_text);
        TextView month_text = timeView.findViewById(R.id.month_text);
        TextView last_month_text = timeView.findViewById(R.id.last_month_text);
        custom_text = timeView.findViewById(R.id.custom_text);
        TextView reset_text = timeView.findViewById(R.id.reset_text);

        // Each preset handler in this menu does the same steps: dismiss the popup, color only its
        // own entry orange, set the label text, reset the custom entry's text, clear the rows and
        // page, set the bounds, then load.
        today_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupWindow != null) {
                    timePopupWindow.dismiss();
                }
                today_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                yesterday_text.setTextColor(getResources().getColor(R.color.main_text_color));
                week_text.setTextColor(getResources().getColor(R.color.main_text_color));
                month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                last_month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                custom_text.setTextColor(getResources().getColor(R.color.main_text_color));

                timeContent = "今日";

                timeHintText.setText("今日");
                custom_text.setText("自定义时间");

                // Clearing the rows and setting page 1 must come before loadData; otherwise the
                // new results would be added after rows from the old filter.
                rechargeAdapter.clearData();
                pagination.page = 1;
                // Start of today in seconds; endTime stays empty, so the range has no upper bound.
                startTime = String.valueOf(TimeUtil2.getDayBegin().getTime() / 1000);
                // Clears any end bound left by an earlier range, such as yesterday's.
                endTime = "";
                loadData(true);
            }
        });

        yesterday_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupWindow != null) {
                    timePopupWindow.dismiss();
                }
                today_text.setTextColor(getResources().getColor(R.color.main_text_color));
                yesterday_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                week_text.setTextColor(getResources().getColor(R.color.main_text_color));
                month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                last_month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                custom_text.setTextColor(getResources().getColor(R.color.main_text_color));

                timeContent = "昨日";

                timeHintText.setText("昨日");
                custom_text.setText("自定义时间");

                rechargeAdapter.clearData();
                pagination.page = 1;
                // Yesterday runs from the start of yesterday up to the start of today, so the end
                // bound is the first second of today rather than a time on yesterday.
                startTime = String.valueOf(TimeUtil2.getBeginDayOfYesterday().getTime() / 1000);
                endTime = String.valueOf(TimeUtil2.getDayBegin().getTime() / 1000);
                loadData(true);
            }
        });

        week_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupWindow != null) {
                    timePopupWindow.dismiss();
                }
                today_text.setTextColor(getResources().getColor(R.color.main_text_color));
                yesterday_text.setTextColor(getResources().getColor(R.color.main_text_color));
                week_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                last_month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                custom_text.setTextColor(getResources().getColor(R.color.main_text_color));

                timeContent = "本周";

                timeHintText.setText("本周");
                custom_text.setText("自定义时间");

                rechargeAdapter.clearData();
                pagination.page = 1;
                // This week and this month both end at the current time in seconds, taken when the
                // entry is tapped.
                startTime = String.valueOf(TimeUtil2.getBeginDayOfWeek().getTime() / 1000);
                endTime = String.valueOf(System.currentTimeMillis() / 1000);
                loadData(true);
            }
        });

        month_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupWindow != null) {
                    timePopupWindow.dismiss();
                }
                today_text.setTextColor(getResources().getColor(R.color.main_text_color));
                yesterday_text.setTextColor(getResources().getColor(R.color.main_text_color));
                week_text.setTextColor(getResources().getColor(R.color.main_text_color));
                month_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                last_month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                custom_text.setTextColor(getResources().getColor(R.color.main_text_color));

                timeContent = "本月";

                timeHintText.setText("本月");
                custom_text.setText("自定义时间");

                rechargeAdapter.clearData();
                pagination.page = 1;
                startTime = String.valueOf(TimeUtil2.getBeginDayOfMonth().getTime() / 1000);
                endTime = String.valueOf(System.currentTimeMillis() / 1000);
                loadData(true);
            }
        });

        last_month_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupWindow != null) {
                    timePopupWindow.dismiss();
                }
                today_text.setTextColor(getResources().getColor(R.color.main_text_color));
                yesterday_text.setTextColor(getResources().getColor(R.color.main_text_color));
                week_text.setTextColor(getResources().getColor(R.color.main_text_color));
                month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                last_month_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                custom_text.setTextColor(getResources().getColor(R.color.main_text_color));

                timeContent = "上月";

                timeHintText.setText("上月");
                custom_text.setText("自定义时间");

                rechargeAdapter.clearData();
                pagination.page = 1;
                // Last month ends at the start of this month, in the same way yesterday ends at
                // the start of today.
                startTime = String.valueOf(TimeUtil2.getBeginDayOfLastMonth().getTime() / 1000);
                endTime = String.valueOf(TimeUtil2.getBeginDayOfMonth().getTime() / 1000);
                loadData(true);
            }
        });

        // Only highlights the entry and opens the start picker; filters and labels change later,
        // in the end dialog's date callback.
        custom_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupWindow != null) {
                    timePopupWindow.dismiss();
                }
                today_text.setTextColor(getResources().getColor(R.color.main_text_color));
                yesterday_text.setTextColor(getResources().getColor(R.color.main_text_color));
                week_text.setTextColor(getResources().getColor(R.color.main_text_color));
                month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                last_month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                custom_text.setTextColor(getResources().getColor(R.color.main_orange_color));

                // Builds fresh dialogs so they open on the last picked dates, or on today if none
                // were picked, and so startDateDialog is not null when shown.
                initTimeDialog();
                startDateDialog.show();
            }
        });

        // Drops both bounds so the whole history loads. The label goes back to the neutral 时间, no
        // entry is highlighted, and timeContent returns to its start value.
        reset_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timePopupWindow != null) {
                    timePopupWindow.dismiss();
                }
                today_text.setTextColor(getResources().getColor(R.color.main_text_color));
                yesterday_text.setTextColor(getResources().getColor(R.color.main_text_color));
                week_text.setTextColor(getResources().getColor(R.color.main_text_color));
                month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                last_month_text.setTextColor(getResources().getColor(R.color.main_text_color));
                custom_text.setTextColor(getResources().getColor(R.color.main_text_color));

                timeContent = "今日";

                // Here custom_text keeps whatever text it had, unlike the presets, which all reset
                // it.
                timeHintText.setText("时间");
                rechargeAdapter.clearData();
                pagination.page = 1;
                startTime = "";
                endTime = "";
                loadData(true);
            }
        });
        ///////////////游戏类型筛选相关////////////////////////////////////////////////////////////////////////////////////////////////////////////

        View type1View = LayoutInflater.from(mContext).inflate(R.layout.pop_type_view, null, false);
        // The game type menu sets gameType to 0 for all, or to 1 to 4 for the entries in this
        // order: BT, discount, H5, GM.
        gameTypePopupWindow = new PopupWindow(type1View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        gameTypePopupWindow.setOutsideTouchable(true);
        gameTypePopupWindow.setTouchable(true);

        TextView allGameTypeText = type1View.findViewById(R.id.all_game_type_text);
        TextView btTypeText = type1View.findViewById(R.id.bt_type_text);
        TextView disTypeText = type1View.findViewById(R.id.dis_type_text);
        TextView h5TypeText = type1View.findViewById(R.id.h5_type_text);
        TextView gmtypetext = type1View.findViewById(R.id.gm_type_text);
        allGameTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_text_color));

                // Picking all shows the neutral 类型 label instead of a type name, matching what
                // showAllGameTypes sets.
                gameTypeHintText.setText("类型");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 0;

                loadData(true);
            }
        });

        btTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_text_color));

                gameTypeHintText.setText("BT版");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 1;
                loadData(true);

            }
        });

        disTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_text_color));

                gameTypeHintText.setText("折扣");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 2;
                loadData(true);
            }
        });

        h5TypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_text_color));

                gameTypeHintText.setText("H5");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 3; //H5平台
                loadData(true);
            }
        });

        gmtypetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_orange_color));

                gameTypeHintText.setText("GM");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 4; //GM平台
                loadData(true);
            }
        });
        ///////////////设备类型筛选相关////////////////////////////////////////////////////////////////////////////////////////////////////////////

        View typeView = LayoutInflater.from(mContext).inflate(R.layout.pop_game_type_view, null, false);
        // The device menu maps all, Android and iOS to deviceType 0, 1 and 2 and shows 系统, 安卓 or
        // 苹果 on its label.
        devicePopupWindow = new PopupWindow(typeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        devicePopupWindow.setOutsideTouchable(true);
        devicePopupWindow.setTouchable(true);

        TextView allTypeText = typeView.findViewById(R.id.all_type_text);
        TextView androidTypeText = typeView.findViewById(R.id.android_type_text);
        TextView iosTypeText = typeView.findViewById(R.id.ios_type_text);
        allTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                allTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_text_color));

                deviceHintText.setText("系统");

                rechargeAdapter.clearData();
                pagination.page = 1;
                deviceType = 0;
                loadData(true);
            }
        });
        androidTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                allTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_text_color));

                deviceHintText.setText("安卓");

                rechargeAdapter.clearData();
                pagination.page = 1;
                deviceType = 1;
                loadData(true);
            }
        });
        iosTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                allTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));

                deviceHintText.setText("苹果");

                rechargeAdapter.clearData();
                pagination.page = 1;
                deviceType = 2;
                loadData(true);
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = searchEdit.getText().toString().trim();
                    timeParent.setVisibility(View.VISIBLE);
                    gameTypeParent.setVisibility(View.VISIBLE);
                    deviceParent.setVisibility(View.VISIBLE);
                    agentParent.setVisibility(View.VISIBLE);
                    KeyBordUtil.hideSoftKeyboard(searchEdit);
                    rechargeAdapter.clearData();
                    pagination.page = 1;

                    loadData(true);
                    return true;
                }
                return false;
            }
        });

        //支付方式相关
        View payTypeView = LayoutInflater.from(mContext).inflate(R.layout.pop_pay_type_view, null, false);
        // Pay type popup: its list is filled asynchronously, so it may be empty if opened before
        // the request returns.
        payTypePopupWindow = new PopupWindow(payTypeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        payTypePopupWindow.setOutsideTouchable(true);
        payTypePopupWindow.setTouchable(true);

        ExpandListView tradeListView = payTypeView.findViewById(R.id.tradeListView);
        payTypesAdapter = new PayTypesAdapter(mContext);
        tradeListView.setAdapter(payTypesAdapter);

        // The reply is changed in place: a default entry with id moren and name 默认 is put at index
        // 0 before the list goes to the adapter, so the first row always clears the pay type
        // filter.
        DataRequestUtil.getInstance(mContext).getPayTypes(new WithdrawInfoCallBack() {
            @Override
            public void getCallBack(WithdrawDetailInfo withdrawDetailInfo) {
                WithdrawDetailInfo.paytypes paytypes = new WithdrawDetailInfo.paytypes();
                paytypes.setId("moren");
                paytypes.setName("默认");
                withdrawDetailInfo.getList().add(0,paytypes);
                payTypesAdapter.addData(withdrawDetailInfo.getList());
            }
        });

        // The tapped entry's name goes straight onto the filter label, so choosing the default
        // entry shows 默认 there.
        payTypesAdapter.setOnItemClickLitener(new PayTypesAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String id, String name) {
                if(payTypePopupWindow!=null){
                    payTypePopupWindow.dismiss();
                }
                payTypeText.setText(name);
                rechargeAdapter.clearData();
                pagination.page = 1;
                // The default id never reaches the server; it becomes an empty payType, meaning no
                // pay type filter.
                if("moren".equals(id)){
                    payType = "";
                }else{
                    payType = id;
                }
                loadData(true);
            }
        });

        // Runs when the keyboard's search action is pressed: shows the filter rows, hides the
        // keyboard, resets paging and loads. Returning true consumes the action; other actions
        // return false and are left to the default handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = searchEdit.getText().toString().trim();
                    timeParent.setVisibility(View.VISIBLE);
                    gameTypeParent.setVisibility(View.VISIBLE);
                    deviceParent.setVisibility(View.VISIBLE);
                    agentParent.setVisibility(View.VISIBLE);
                    KeyBordUtil.hideSoftKeyboard(searchEdit);
                    rechargeAdapter.clearData();
                    pagination.page = 1;
                    // With no time bound set, the summary label reads 总 instead of the last preset
                    // name, because the search covers all time.
                    if (StringUtil.isEmpty(startTime) && StringUtil.isEmpty(endTime)) {
                        timeContent = "总";
                    }
                    loadData(true);
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViewPage() {
        // Divider is one dp high, converted to pixels.
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        listView = fullListView.getPullListView().getRefreshableView();
        rechargeAdapter = new RechargeAdapter(mContext);
        listView.setAdapter(rechargeAdapter);
        // BOTH lets pull-down refresh from page 1 and pull-up fetch the next page.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Page size 20 is fixed here and not changed anywhere else in this class.
        pagination = new Pagination(1, 20);
    }

    /**
     * Clears rows before asking for page 1 again; passing false skips the presenter's dialog
     * because the pull indicator already shows progress.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        rechargeAdapter.clearData();
        pagination.page = 1;
        loadData(false);
    }

    /**
     * Adds one to the page before the request; if that request fails, getMessagesFail takes the
     * page back, so the next pull asks for the same page again.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        pagination.page++;
        loadData(false);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list view's positions count a header row above the adapter rows, so position minus
        // one gives the adapter index; for example, the first record arrives as position 1 and
        // reads item 0.
        final RechargeInfo.ListBean info = (RechargeInfo.ListBean) rechargeAdapter.getItem(position - 1);
        RechargeDetailActivity.startAction(mContext, info.getId(), "");
    }

    /**
     * Builds the summary line, ends the pull indicator, then either shows the empty view or adds
     * the page's rows.
     */
    @Override
    public void getMessagesSuccess(RechargeInfo rechargeInfo) {
        String rechargeAmount, commissionAmount;

        // A missing total, or the text null from the server, shows as 0.00 rather than an empty or
        // literal null value.
        if (StringUtil.isEmpty(rechargeInfo.getTotal().getRechargedAmount()) || "null".equals(rechargeInfo.getTotal().getRechargedAmount())) {
            rechargeAmount = "0.00";
        } else {
            rechargeAmount = rechargeInfo.getTotal().getRechargedAmount();
        }
        if (StringUtil.isEmpty(rechargeInfo.getTotal().getCommissionedAmount()) || "null".equals(rechargeInfo.getTotal().getCommissionedAmount())) {
            commissionAmount = "0.00";
        } else {
            commissionAmount = rechargeInfo.getTotal().getCommissionedAmount();
        }
        // Not given a 0.00 fallback; it is only used in the first branch, which checks it for
        // empty, the text null and a positive value.
        String parentCommissionAmount = rechargeInfo.getTotal().getParentCommissionedAmount();
        Spanned content;
        // Three layouts: the first adds 下级抽成 when the amount is above zero, the user's agent level
        // is 2 and a sub-agent other than the user's own agent is picked. The second, for level 3
        // users with allow_view_commission equal to 0, shows only the recharge total. The last
        // shows recharge and commission.
        if (!StringUtil.isEmpty(parentCommissionAmount) && !"null".equals(parentCommissionAmount) && Double.parseDouble(parentCommissionAmount) > 0 && DataUtil.getCurrentUserInfo(mContext).getAgentLevel() == 2 && !StringUtil.isEmpty(currentAgent)
                && !DataUtil.getCurrentUserInfo(mContext).getAgent().equals(currentAgent)) {
            content = Html.fromHtml("<font color='#333333'>" + timeContent + "充值: </font><font color='#FF0000'>" + rechargeAmount + "</font>" +
                    "<font color='#333333'>    总分成: </font><font color='#FF0000'>" + commissionAmount + "</font>" +
                    "<font color='#333333'>    下级抽成: </font><font color='#FF0000'>" + parentCommissionAmount + "</font>");

        } else if (3 == DataUtil.getCurrentUserInfo(mContext).getAgentLevel() && 0 == userInfo.getAllow_view_commission()) {
            // Level 3 users without commission viewing rights see only the recharge figure.
            content = Html.fromHtml("<font color='#333333'>" + timeContent + "充值: </font><font color='#FF0000'>" + rechargeAmount + "</font>");
        } else {
            content = Html.fromHtml("<font color='#333333'>" + timeContent + "充值: </font><font color='#FF0000'>" + rechargeAmount + "</font>" +
                    "<font color='#333333'>    总分成: </font><font color='#FF0000'>" + commissionAmount + "</font>");
        }

        // The summary text starts hidden and is shown after the first successful reply.
        amountText.setVisibility(View.VISIBLE);
        amountText.setText(content);
        fullListView.getPullListView().onRefreshComplete();
        // The empty view is shown only for an empty first page; an empty later page takes the else
        // branch, which keeps the current rows visible and adds to them.
        if (pagination.page == 1 && (rechargeInfo.getList() == null || rechargeInfo.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            rechargeAdapter.addData(rechargeInfo.getList());
        }
    }

    @Override
    public void getMessagesFail() {
        // On failure the rows already shown are kept, a failed pull-up page is stepped back and
        // the refresh indicator is stopped.
        if (pagination.page > 1) {
            pagination.page--;
        }
        fullListView.getPullListView().onRefreshComplete();
    }

    /** Picking a sub-agent clears the game type filter, so its label and popup show 全部 again, as tapping 全部 does. */
    private void showAllGameTypes() {
        gameTypeHintText.setText("类型");
        // Looks each entry up in the game type popup's own view, so the popup must already have
        // been built by initPopWindow. For example, all_game_type_text is colored orange and the
        // other four are colored with the normal text color.
        for (int id : new int[]{R.id.all_game_type_text, R.id.bt_type_text, R.id.dis_type_text, R.id.h5_type_text, R.id.gm_type_text}) {
            ((TextView) gameTypePopupWindow.getContentView().findViewById(id)).setTextColor(getResources().getColor(id == R.id.all_game_type_text ? R.color.main_orange_color : R.color.main_text_color));
        }
    }

    /**
     * A new dialog is built on each open; its callback receives the picked sub-agent as a
     * ChildInfo.ListBean.
     */
    private void selectProxy() {
        bottomFullDialog = new BottomFullDialog(this, R.style.BottomSheetDialog, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                ChildInfo.ListBean info = (ChildInfo.ListBean) object;

                agentHintText.setText(info.getUsername());
                currentAgent = info.getAgent();
                rechargeAdapter.clearData();
                pagination.page = 1;
                // Picking a sub-agent resets the game type to all before loading, so the new
                // agent's list is not narrowed by a type chosen earlier.
                gameType = 0;
                showAllGameTypes();
                loadData(true);
                // The dialog is closed only after the new load has started.
                bottomFullDialog.cancel();
            }
        });
        bottomFullDialog.show();
    }

    @OnClick({R.id.search_parent, R.id.time_parent, R.id.game_type_parent, R.id.device_parent, R.id.agent_parent, R.id.pay_type_parent})
    public void onViewClicked(View view) {
        // Search works like the keyboard search action, including the 总 label switch; each menu
        // button shows its popup.
        switch (view.getId()) {
            case R.id.search_parent:
                keywords = searchEdit.getText().toString().trim();
                timeParent.setVisibility(View.VISIBLE);
                gameTypeParent.setVisibility(View.VISIBLE);
                deviceParent.setVisibility(View.VISIBLE);
                agentParent.setVisibility(View.VISIBLE);
                KeyBordUtil.hideSoftKeyboard(searchEdit);
                rechargeAdapter.clearData();
                pagination.page = 1;
                if (StringUtil.isEmpty(startTime) && StringUtil.isEmpty(endTime)) {
                    timeContent = "总";
                }
                loadData(true);
                break;
            case R.id.time_parent:
                if (timePopupWindow != null) {
                    // Every popup opens below the time filter row, not below the button that
                    // opened it, so they all drop from the same place.
                    timePopupWindow.showAsDropDown(timeParent);
                }
                break;
            case R.id.game_type_parent:
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.showAsDropDown(timeParent);
                }
                break;
            case R.id.device_parent:
                if (devicePopupWindow != null) {
                    devicePopupWindow.showAsDropDown(timeParent);
                }
                break;
            case R.id.agent_parent:
                // Opens the sub-agent picker; the filter changes only when its callback runs.
                selectProxy();
                break;
            case R.id.pay_type_parent:
                if (payTypePopupWindow != null) {
                    payTypePopupWindow.showAsDropDown(timeParent);
                }
                break;
        }
    }

    /**
     * Reads any saved dates back into year, zero-based month and day for the pickers; an empty
     * saved value falls back to today's date.
     */
    private void initTimeDialog() {
        Calendar calendar = Calendar.getInstance();
        int startYear, startMonthOfYear, startDayOfMonth;
        startYear = StringUtil.isEmpty(startTimeContent) ? calendar.get(Calendar.YEAR) : Integer.parseInt(startTimeContent.split("/")[0]);
        // Saved months are 1-based and the picker needs 0-based, so a saved month of 3 opens the
        // picker at month index 2.
        startMonthOfYear = StringUtil.isEmpty(startTimeContent) ? calendar.get(Calendar.MONTH) : (Integer.parseInt(startTimeContent.split("/")[1]) - 1);
        startDayOfMonth = StringUtil.isEmpty(startTimeContent) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(startTimeContent.split("/")[2]);
        //设置开始日期
        startDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // Saved with the month turned back to 1-based, matching how the range label and
                // the date format parsing read it.
                startTimeContent = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                // The end picker opens only after a start date is set, so a range always has its
                // start date before its end date is chosen.
                endDateDialog.show();
            }
        }, startYear, startMonthOfYear, startDayOfMonth);
        startDateDialog.setTitle("开始时间");


        int endYear, endMonthOfYear, endDayOfMonth;
        endYear = StringUtil.isEmpty(endTimeContent) ? calendar.get(Calendar.YEAR) : Integer.parseInt(endTimeContent.split("/")[0]);
        endMonthOfYear = StringUtil.isEmpty(endTimeContent) ? calendar.get(Calendar.MONTH) : (Integer.parseInt(endTimeContent.split("/")[1]) - 1);
        endDayOfMonth = StringUtil.isEmpty(endTimeContent) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(endTimeContent.split("/")[2]);
        //设置结束日期
        endDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The end text used for the query is one day after the picked day, so the upper
                // bound is the start of the next day and records on the picked end day are
                // included. Picking day d gives d + 1 here.
                String endTimeT = year + "/" + (monthOfYear + 1) + "/" + (dayOfMonth + 1);
                endTimeContent = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                // The label shows the picked days, including the end day as picked, not the
                // shifted one used in the query.
                timeContent = "(" + startTimeContent + "-" + endTimeContent + ")";

                custom_text.setText("自定义时间");
                timeHintText.setText("自定义时间");

                rechargeAdapter.clearData();
                pagination.page = 1;
                // Both bounds are parsed with the same year/month/day format and turned into
                // seconds, like the preset ranges.
                startTime = String.valueOf(TimeUtil.getDateByFormat(startTimeContent, TimeUtil.dateFormatYMD2).getTime() / 1000);
                // Uses endTimeT, the day after the picked end day.
                endTime = String.valueOf(TimeUtil.getDateByFormat(endTimeT, TimeUtil.dateFormatYMD2).getTime() / 1000);
                loadData(true);
            }
        }, endYear, endMonthOfYear, endDayOfMonth);
        endDateDialog.setTitle("结束时间");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1000 with result OK brings back a sub-agent in the info extra and applies
        // it as the sub-agent picker's callback does, including the game type reset.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            ChildInfo.ListBean info = (ChildInfo.ListBean) data.getSerializableExtra("info");
            agentHintText.setText(info.getUsername());
            currentAgent = info.getAgent();
            rechargeAdapter.clearData();
            pagination.page = 1;
            gameType = 0;
            showAllGameTypes();
            loadData(true);
        }
        // Called after handling, for every request code, so other results still reach the base
        // activity.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
