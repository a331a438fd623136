/*
 * Shows a paged, filterable list of registration records along with a total registration count.
 * The filters are kept in fields: a time range in seconds as strings, a game type code, a device
 * code, an agent and the keywords. Each popup option, date dialog, agent pick or search updates
 * them, then clears the adapter, sets pagination.page to 1 and calls loadData, which passes every
 * filter plus the Pagination object to the presenter. The presenter answers through
 * getMessagesSuccess, which writes the count label from timeContent and appends the page's rows,
 * or through getMessagesFail, which rolls back a page advance. Pull-down reloads page 1 and
 * pull-up asks for the next page with the same filters.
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
import com.raldeto.cps.bean.RegisterInfo;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.ui.manager.adapter.RegisterAdapter;
import com.raldeto.cps.ui.manager.contract.RegisterContract;
import com.raldeto.cps.ui.manager.presenter.RegisterPresenter;
import com.raldeto.cps.widget.BottomFullDialog;
import com.raldeto.cps.widget.FullListView;

import java.util.Calendar;

/**
 * Acts as the contract's View for RegisterPresenter, as the pull-to-refresh listener for both
 * directions, and as the list's row click listener.
 */
public class RegisterListActivity extends BaseActivity<RegisterPresenter> implements AdapterView.OnItemClickListener,
        RegisterContract.View, PullToRefreshBase.OnRefreshListener2 {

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
    @BindView(R.id.amount_text)
    TextView amountText;
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    @BindView(R.id.agent_hint_text)
    TextView agentHintText;
    @BindView(R.id.agent_parent)
    LinearLayout agentParent;
    /**
     * The inner ListView taken from fullListView's pull list in initViewPage; the adapter is set
     * on it and row clicks arrive through it.
     */
    ListView listView;
    /**
     * Holds the rows of every page loaded so far. Each filter change clears it before the reload,
     * so rows from the old query never mix with the new one.
     */
    RegisterAdapter rechargeAdapter;
    /**
     * Created in initViewPage as Pagination(1, 20). Only its page field is touched here: it is set
     * to 1 for a fresh query, raised by pull-up and lowered again when that load fails.
     */
    Pagination pagination;
    PopupWindow timePopupWindow;
    PopupWindow gameTypePopupWindow;
    PopupWindow devicePopupWindow;
    BottomFullDialog bottomFullDialog;
    /**
     * Query bounds as Unix seconds in string form; an empty string leaves that side of the range
     * unbounded, as the today option does for the end and reset does for both.
     */
    private String startTime = "", endTime = "";
    /**
     * Set by the game type popup: 0 for 类型 (all), 1 for BT版, 2 for 折扣, 3 for H5 and 4 for GM. It
     * is forced back to 0 whenever an agent is chosen.
     */
    private int gameType = 0;
    /**
     * Set by the device popup: 0 for 系统 (all), 1 for 安卓 and 2 for 苹果.
     */
    private int deviceType = 0;
    /**
     * Empty until an agent is chosen through the bottom dialog or returned through
     * onActivityResult; it then holds that child's getAgent() value.
     */
    private String currentAgent = "";
    /**
     * Last custom dates as year/month/day with a 1-based month, written by the date dialogs and
     * parsed back by initTimeDialog so the pickers reopen on them; empty means the pickers open on
     * today.
     */
    private String startTimeContent = "";
    private String endTimeContent = "";
    private String keywords = "";
    /**
     * Prefix written before 注册数 in the count label. The time options set it, the end date dialog
     * sets it to the bracketed range, and a search with no time bounds switches it to 总.
     */
    private String timeContent = "今日";

    @Override
    public int getLayoutId() {
        return R.layout.act_register_list;
    }

    @Override
    public void initView() {
        // Running this before initViewPage works because the option handlers only read
        // rechargeAdapter and pagination when tapped, and both exist by the time initView returns.
        initPopWindow();
        showTitle("注册明细", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        initViewPage();
        // The first query runs with every filter at its default: empty time bounds, type 0, device
        // 0, no agent, and whatever text the search box holds.
        loadData(true);
    }

    /**
     * Re-reads the search box on every call, so filter changes and pull refreshes also apply text
     * that was typed but never submitted. Callers pass true for user-driven filter changes and
     * false from the pull handlers.
     */
    private void loadData(boolean isShowDialog) {
        keywords = searchEdit.getText().toString().trim();
        mPresenter.getRegisterList(isShowDialog, startTime, endTime, gameType, currentAgent, deviceType,keywords, pagination);
    }

    /**
     * Kept as a field rather than a local so the end date listener can reset its text after a
     * custom range is applied.
     */
    TextView custom_text;

    /**
     * Builds the three filter popups. Every option handler follows the same order: dismiss the
     * popup, colour its own row orange and its siblings normal, update the bar's hint text and the
     * filter field, clear the adapter, set page 1, then load with the dialog shown.
     */
    private void initPopWindow() {
        View timeView = LayoutInflater.from(mContext).inflate(R.layout.pop_time_view, null, false);
        // The last argument makes the popup focusable; together with outside touch this lets a tap
        // outside close it.
        timePopupWindow = new PopupWindow(timeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timePopupWindow.setOutsideTouchable(true);
        timePopupWindow.setTouchable(true);
        TextView today_text = (TextView) timeView.findViewById(R.id.today_text);
        TextView yesterday_text = (TextView) timeView.findViewById(R.id.yesterday_text);
        TextView week_text = (TextView) timeView.findViewById(R.id.week_text);
        TextView month_text = (TextView) timeView.findViewById(R.id.month_text);
        TextView last_month_text = (TextView) timeView.findViewById(R.id.last_month_text);
        custom_text = (TextView) timeView.findViewById(R.id.custom_text);
        TextView reset_text = (TextView) timeView.findViewById(R.id.reset_text);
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
                rechargeAdapter.clearData();
                pagination.page = 1;
                // Start of today converted from milliseconds to seconds (for example 86,400,000 ms
                // becomes 86,400). The end stays empty, so the range is open-ended.
                startTime = String.valueOf(TimeUtil2.getDayBegin().getTime()/1000);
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
                // Covers yesterday only: from the start of yesterday up to the start of today.
                startTime = String.valueOf(TimeUtil2.getBeginDayOfYesterday().getTime()/1000);
                endTime = String.valueOf(TimeUtil2.getDayBegin().getTime()/1000);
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
                // From the first day of the week up to the current second, computed at the moment
                // of the tap.
                startTime = String.valueOf(TimeUtil2.getBeginDayOfWeek().getTime()/1000);
                endTime = String.valueOf(System.currentTimeMillis()/1000);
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
                // From the first day of the month up to the current second at the time of the tap.
                startTime = String.valueOf(TimeUtil2.getBeginDayOfMonth().getTime()/1000);
                endTime = String.valueOf(System.currentTimeMillis()/1000);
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
                // Last month as a whole: from its first day up to the first day of the current
                // month.
                startTime = String.valueOf(TimeUtil2.getBeginDayOfLastMonth().getTime()/1000);
                endTime = String.valueOf(TimeUtil2.getBeginDayOfMonth().getTime()/1000);
                loadData(true);
            }
        });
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
                // No query runs here. Both dialogs are rebuilt so they open on the last custom
                // dates. Confirming the start dialog opens the end dialog, and only the end
                // dialog's confirm loads data.
                initTimeDialog();
                startDateDialog.show();
            }
        });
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
                // Clears both bounds. The bar's hint goes back to 时间 while the label prefix
                // returns to 今日; a later search with no bounds turns that prefix into 总.
                timeContent = "今日";
                timeHintText.setText("时间");
                rechargeAdapter.clearData();
                pagination.page = 1;
                startTime = "";
                endTime = "";
                loadData(true);
            }
        });

        // Second popup, for game type; its five rows map to gameType values 0 to 4.
        View type1View = LayoutInflater.from(mContext).inflate(R.layout.pop_type_view, null, false);
        gameTypePopupWindow = new PopupWindow(type1View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        gameTypePopupWindow.setOutsideTouchable(true);
        gameTypePopupWindow.setTouchable(true);
        TextView allGameTypeText = type1View.findViewById(R.id.all_game_type_text);
        TextView btTypeText = type1View.findViewById(R.id.bt_type_text);
        TextView disTypeText = type1View.findViewById(R.id.dis_type_text);
        TextView h5TypeText = type1View.findViewById(R.id.h5_type_text);
        TextView gmtypetext = (TextView) type1View.findViewById(R.id.gm_type_text);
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
                gameType = 3;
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
                gameType = 4;
                loadData(true);
            }
        });

        // Third popup, for device; its three rows map to deviceType values 0 to 2.
        View typeView = LayoutInflater.from(mContext).inflate(R.layout.pop_game_type_view, null, false);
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
        // The keyboard's search action does the same as tapping search_parent. Returning true
        // consumes only that action; any other action returns false and is left to the default
        // handling.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = searchEdit.getText().toString().trim();
                    // Shows all four filter bars whenever a search is run.
                    timeParent.setVisibility(View.VISIBLE);
                    gameTypeParent.setVisibility(View.VISIBLE);
                    deviceParent.setVisibility(View.VISIBLE);
                    agentParent.setVisibility(View.VISIBLE);
                    KeyBordUtil.hideSoftKeyboard(searchEdit);
                    rechargeAdapter.clearData();
                    pagination.page = 1;
                    // With neither bound set, the count covers all records, so the label prefix
                    // becomes 总; a set time range keeps its own prefix.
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
        // A 1dp divider converted to pixels.
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        listView = fullListView.getPullListView().getRefreshableView();
        rechargeAdapter = new RegisterAdapter(mContext);
        listView.setAdapter(rechargeAdapter);
        // BOTH turns on pull-down, which reloads from page 1, and pull-up, which loads the next
        // page.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Created here, after initPopWindow, but before any handler can use it.
        pagination = new Pagination(1, 20);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down drops the shown rows and restarts at page 1, keeping every filter; the pull
        // widget's own indicator stands in for the dialog.
        rechargeAdapter.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request; getMessagesFail lowers it again so a failed page
        // can be retried.
        pagination.page++;
        loadData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter index is taken as one less than the list position, because the
        // pull-to-refresh list puts a header row ahead of the data rows.
        RegisterInfo.ListBean item = (RegisterInfo.ListBean) rechargeAdapter.getItem(position - 1);
        RegisterDetailActivity.startAction(mContext, item);
    }

    @Override
    public void getMessagesSuccess(RegisterInfo registerInfo) {
        CharSequence sourceString;
        String registeredNum;
        // A registered count that is empty or the literal text "null" is shown as 0.
        if (StringUtil.isEmpty(registerInfo.getTotal().getRegisteredCount()) ||
                "null".equals(registerInfo.getTotal().getRegisteredCount())) {
            registeredNum = "0";
        } else {
            registeredNum = registerInfo.getTotal().getRegisteredCount();
        }
        // Builds the count label as HTML: with timeContent 本周 and a count of 12, it renders
        // "本周注册数: " in dark grey followed by 12 in red.
        sourceString = "<font color='#333333'>" +timeContent+ "注册数: </font>" + "<font color='#FF0000'>" + registeredNum + "</font>";
        Spanned content = Html.fromHtml(sourceString.toString());
        amountText.setVisibility(View.VISIBLE);
        amountText.setText(content);
        // Ends the pull indicator. The fail path calls this too, so a refresh never stays
        // spinning.
        fullListView.getPullListView().onRefreshComplete();
        // The no-data view appears only when the first page comes back empty; a later empty page
        // keeps the rows already shown.
        if (pagination.page == 1 && (registerInfo.getList() == null || registerInfo.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            rechargeAdapter.addData(registerInfo.getList());
        }
    }

    @Override
    public void getMessagesFail() {
        // Ends the pull indicator and undoes a page advance; the rows already shown stay as they
        // are.
        fullListView.getPullListView().onRefreshComplete();
        // A failed next-page load is undone, so the next pull-up asks for the same page again.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    /** Picking a sub-agent clears the game type filter, so its label and popup show 全部 again, as tapping 全部 does. */
    private void showAllGameTypes() {
        gameTypeHintText.setText("类型");
        for (int id : new int[]{R.id.all_game_type_text, R.id.bt_type_text, R.id.dis_type_text, R.id.h5_type_text, R.id.gm_type_text}) {
            ((TextView) gameTypePopupWindow.getContentView().findViewById(id)).setTextColor(getResources().getColor(id == R.id.all_game_type_text ? R.color.main_orange_color : R.color.main_text_color));
        }
    }

    /**
     * Builds a new bottom dialog on each tap. Its callback receives the chosen ChildInfo.ListBean,
     * switches the agent, resets the game type filter and its popup, reloads from page 1, and only
     * then closes the dialog.
     */
    private void selectProxy() {
        bottomFullDialog = new BottomFullDialog(this, R.style.BottomSheetDialog, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                ChildInfo.ListBean childInfo = (ChildInfo.ListBean) object;
                agentHintText.setText(childInfo.getUsername());
                currentAgent = childInfo.getAgent();
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 0;
                showAllGameTypes();
                loadData(true);
                bottomFullDialog.cancel();
            }
        });
        bottomFullDialog.show();
    }

    /**
     * Routes taps on the filter bars and the search button. All three popups drop down below
     * timeParent, so they open in the same place whichever bar was tapped.
     */
    @OnClick({R.id.time_parent, R.id.game_type_parent, R.id.device_parent, R.id.agent_parent, R.id.search_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same steps as the keyboard search action: read the text, show the bars, hide the
            // keyboard, restart at page 1, and switch the prefix to 总 when no time bounds are set.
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
                // Agent choice goes through the bottom dialog instead of a popup.
                selectProxy();
                break;
            default:
                break;
        }
    }


    DatePickerDialog endDateDialog;
    DatePickerDialog startDateDialog;


    /**
     * Works out the initial picker dates. Each part comes from the stored custom date if there is
     * one, otherwise from today. A stored value split as year, 3, 14 opens the picker at month
     * index 2 and day 14, because DatePickerDialog months count from 0.
     */
    private void initTimeDialog() {
        Calendar calendar = Calendar.getInstance();
        int year;
        if (StringUtil.isEmpty(startTimeContent)) {
            year = calendar.get(Calendar.YEAR);
        } else {
            // Parts are read by position after splitting on "/": 0 is the year, 1 the 1-based
            // month, 2 the day.
            year = Integer.parseInt(startTimeContent.split("/")[0]);
        }

        int monthOfYear;
        if (StringUtil.isEmpty(startTimeContent)) {
            monthOfYear = calendar.get(Calendar.MONTH);
        } else {
            monthOfYear = Integer.parseInt(startTimeContent.split("/")[1]) - 1;
        }

        int dayOfMonth;
        if (StringUtil.isEmpty(startTimeContent)) {
            dayOfMonth = calendar.get(Calendar.DATE);
        } else {
            dayOfMonth = Integer.parseInt(startTimeContent.split("/")[2]);
        }

        int year1;
        if (StringUtil.isEmpty(endTimeContent)) {
            year1 = calendar.get(Calendar.YEAR);
        } else {
            year1 = Integer.parseInt(endTimeContent.split("/")[0]);
        }

        int monthOfYear1;
        if (StringUtil.isEmpty(endTimeContent)) {
            monthOfYear1 = calendar.get(Calendar.MONTH);
        } else {
            monthOfYear1 = Integer.parseInt(endTimeContent.split("/")[1]) - 1;
        }

        // Same choice as the start fields, written as a ternary: the stored end day, or today's
        // day when nothing is stored.
        int endDayOfMonth = StringUtil.isEmpty(endTimeContent) ? calendar.get(Calendar.DATE) : Integer.parseInt(endTimeContent.split("/")[2]);


        // Confirming stores the start date with the month turned back to 1-based (index 2 becomes
        // 3) and chains straight to the end dialog; no query is sent yet.
        startDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int mYear, int mMonth,
                                  int mDay) {
                startTimeContent = mYear + "/" + (mMonth + 1) + "/" + mDay;
                endDateDialog.show();


            }
        }, year, monthOfYear, dayOfMonth);
        startDateDialog.setTitle("开始时间");


        // Confirming the end date is the step that applies the custom range and reloads from page
        // 1.
        endDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int mYear, int mMonth,
                                  int mDay) {
                // the query's end bound is the day after the chosen end date
                String endTimeT = mYear + "/" + (mMonth + 1) + "/" + (mDay + 1);
                // The stored end date keeps the day actually picked, while the query uses
                // endTimeT. Picking day 14 gives a query bound at the start of day 15, so records
                // from all of day 14 fall inside the range.
                endTimeContent = mYear + "/" + (mMonth + 1) + "/" + mDay;
                // The label prefix shows the range as picked, for example "(start-end)" built from
                // the two stored date strings.
                timeContent = "("+startTimeContent + "-" + endTimeContent+")";
                custom_text.setText("自定义时间");
                timeHintText.setText("自定义时间");
                rechargeAdapter.clearData();
                pagination.page = 1;
                // Both strings are parsed with dateFormatYMD2 and divided by 1000, so they reach
                // the presenter in the same seconds unit as the preset options.
                startTime = String.valueOf(TimeUtil.getDateByFormat(startTimeContent, TimeUtil.dateFormatYMD2).getTime() / 1000);
                endTime = String.valueOf(TimeUtil.getDateByFormat(endTimeT, TimeUtil.dateFormatYMD2).getTime() / 1000);
                loadData(true);
            }
        }, year1, monthOfYear1, endDayOfMonth);
        endDateDialog.setTitle("结束时间");
    }

    /**
     * A result with request code 1000 and RESULT_OK carries a ChildInfo.ListBean under "info". It
     * has the same effect as picking an agent in selectProxy's dialog. Any other result skips
     * straight to the super call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            ChildInfo.ListBean childInfo = (ChildInfo.ListBean) data.getSerializableExtra("info");
            agentHintText.setText(childInfo.getUsername());
            currentAgent = childInfo.getAgent();
            rechargeAdapter.clearData();
            pagination.page = 1;
            gameType = 0;
            showAllGameTypes();
            loadData(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
