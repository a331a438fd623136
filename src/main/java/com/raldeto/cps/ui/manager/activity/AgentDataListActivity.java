/*
 * Shows paged data rows for one child agent, filtered by a time range, a game type, a device type
 * and a keyword, with a summary line of totals above the list. Every filter lives in a field, and
 * each change follows the same steps: clear the adapter, set pagination.page back to 1, then call
 * loadData, which passes all the fields to AgentDataPresenter. Results come back through the
 * AgentDataContract.View callbacks getMessagesSuccess and getMessagesFail, which append rows and
 * fill in the summary. Pulling down reloads page 1 and pulling up asks for the next page. initView
 * sets things up in a fixed order: read the agent from the intent, build the popups, create the
 * adapter and pagination, and only then make the first load.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.DatePickerDialog;
import android.content.Context;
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
import com.raldeto.cps.bean.AgentDataInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.adapter.AgentDataAdapter;
import com.raldeto.cps.ui.manager.contract.AgentDataContract;
import com.raldeto.cps.ui.manager.presenter.AgentDataPresenter;
import com.raldeto.cps.widget.FullListView;

import java.util.Calendar;

/**
 * The pull listener callbacks and the item click listener on the list are all implemented here, so
 * the list's refresh and paging go through this activity's own pagination and adapter fields.
 */
public class AgentDataListActivity extends BaseActivity<AgentDataPresenter>
        implements AdapterView.OnItemClickListener, AgentDataContract.View, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.search_parent)
    LinearLayout searchParent;
    @BindView(R.id.time_parent)
    LinearLayout timeParent;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.device_parent)
    LinearLayout deviceParent;
    @BindView(R.id.agent_parent)
    LinearLayout agentParent;
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.time_hint_text)
    TextView timeHintText;
    @BindView(R.id.game_type_hint_text)
    TextView gameTypeHintText;
    @BindView(R.id.device_hint_text)
    TextView deviceHintText;
    @BindView(R.id.agent_hint_text)
    TextView agentHintText;
    @BindView(R.id.amount_text)
    TextView amountText;
    /**
     * The three filter popups are built once in initPopWindow. They are shown from onViewClicked
     * and dismissed by their own option handlers.
     */
    PopupWindow timePopupWindow;
    PopupWindow gameTypePopupWindow;
    PopupWindow devicePopupWindow;
    /**
     * Kept as a field, not as a local in initPopWindow, because the end-date dialog's listener
     * resets its text.
     */
    TextView custom_text;
    /**
     * Both dialogs are recreated by initTimeDialog each time the custom option is clicked. The
     * start dialog opens the end dialog after a date is set.
     */
    DatePickerDialog startDateDialog;
    DatePickerDialog endDateDialog;
    ListView listView;
    /**
     * Created in initViewPage starting at page 1. The filter handlers and pull-down reset page to
     * 1, pull-up increments it, and getMessagesFail steps a later page back.
     */
    Pagination pagination;
    AgentDataAdapter rechargeAdapter;
    /**
     * Read from the "info" extra in initView. Only its agent value is used, copied into
     * currentAgent.
     */
    ChildInfo.ListBean childInfo;
    /**
     * Time bounds are sent to the presenter as decimal strings of getTime()/1000. An empty string
     * means that bound is not set. Today, this week and this month leave endTime empty, and reset
     * and the first load leave both bounds empty.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Set only by the game type popup: 0 for the all option, 1 for bt_type_text, 2 for
     * dis_type_text, 3 for h5_type_text.
     */
    private int gameType = 0;
    /**
     * Set only by the device popup: 0 for the all option, 1 for android_type_text, 2 for
     * ios_type_text.
     */
    private int deviceType = 0;
    /**
     * Taken from the intent item and never changed afterwards. The agent picker row that could
     * lead elsewhere is hidden in initView.
     */
    private String currentAgent = "";
    /**
     * Holds the last custom dates as year/month/day with a one-based month. These strings seed the
     * date dialogs and feed both the range label and the timestamp parsing.
     */
    private String startTimeContent = "";
    private String endTimeContent = "";
    /**
     * Trimmed text from searchEdit, captured only when a search is started from the keyboard
     * action or the search row. Typing alone changes nothing.
     */
    private String keywords = "";
    /**
     * Prefix of the summary line built in getMessagesSuccess. Preset options set it to their
     * label, and the custom range sets it to "(start-end)".
     */
    private String timeContent = "昨日";

    /**
     * The "info" key must match the one initView reads with getSerializableExtra, and the item
     * must survive that round trip as a ChildInfo.ListBean.
     */
    public static void startAction(Context mContext, ChildInfo.ListBean item) {
        Intent intent = new Intent(mContext, AgentDataListActivity.class);
        intent.putExtra("info", item);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_agent_deta_list;
    }

    @Override
    public void initView() {
        // Matches the initial value of timeContent and the orange highlight set on yesterday_text
        // in initPopWindow. Both time bounds still start empty until an option is picked.
        timeHintText.setText("昨日");
        // A missing "info" extra leaves childInfo null, and the next line then throws. Launching
        // through startAction always supplies it.
        childInfo = (ChildInfo.ListBean) getIntent().getSerializableExtra("info");
        currentAgent = childInfo.getAgent();
        // Hiding agentParent means the agent_parent branch of onViewClicked cannot be reached by a
        // tap.
        agentParent.setVisibility(View.GONE);
        initPopWindow();
        showTitle("子渠道数据", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Must run before loadData, because it creates pagination and rechargeAdapter. The popup
        // listeners read those fields only when clicked, so building the popups first is fine.
        initViewPage();
        loadData(true);
    }

    /**
     * Sends every filter field and the current pagination to the presenter. Filter and search
     * changes pass true for isShowDialog, and the two pull handlers pass false.
     */
    private void loadData(boolean isShowDialog) {
        mPresenter.getAgentDataList(isShowDialog, startTime, endTime, gameType, currentAgent, deviceType, keywords, pagination);
    }

    /**
     * Builds the time, game type and device popups. Each option handler dismisses its popup,
     * highlights itself in main_orange_color and greys its siblings, updates the hint text and the
     * filter field, then clears the adapter and reloads page 1.
     */
    private void initPopWindow() {
        View timeView = LayoutInflater.from(mContext).inflate(R.layout.pop_time_view, null, false);
        // The focusable flag, together with setOutsideTouchable, lets a touch outside the popup
        // close it without choosing anything.
        timePopupWindow = new PopupWindow(timeView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timePopupWindow.setOutsideTouchable(true);
        timePopupWindow.setTouchable(true);
        TextView today_text = (TextView) timeView.findViewById(R.id.today_text);
        TextView yesterday_text = (TextView) timeView.findViewById(R.id.yesterday_text);
        TextView week_text = (TextView) timeView.findViewById(R.id.week_text);
        TextView month_text = (TextView) timeView.findViewById(R.id.month_text);
        TextView last_month_text = (TextView) timeView.findViewById(R.id.last_month_text);
        custom_text = (TextView) timeView.findViewById(R.id.custom_text);
        TextView reset_text = (TextView) timeView.findViewById(R.id.reset_text);
        // The initial colours mark yesterday_text as selected, to agree with the default label set
        // in initView.
        today_text.setTextColor(getResources().getColor(R.color.main_text_color));
        yesterday_text.setTextColor(getResources().getColor(R.color.main_orange_color));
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
                timeHintText.setText("今日");
                timeContent = "今日";
                custom_text.setText("自定义时间");
                // The adapter is cleared before reloading because getMessagesSuccess only appends.
                // Without this, the new page 1 would be added after the old rows.
                rechargeAdapter.clearData();
                pagination.page = 1;
                // The today range is open-ended: start at the beginning of the current day with no
                // end bound.
                startTime = String.valueOf(TimeUtil2.getDayBegin().getTime() / 1000);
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
                timeHintText.setText("昨日");
                timeContent = "昨日";
                custom_text.setText("自定义时间");
                rechargeAdapter.clearData();
                pagination.page = 1;
                // The yesterday range is closed, running from yesterday's start up to today's
                // start. Last month uses the same pattern, bounded by the start of the current
                // month.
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
                timeHintText.setText("本周");
                timeContent = "本周";
                custom_text.setText("自定义时间");
                rechargeAdapter.clearData();
                pagination.page = 1;
                // Like today and this month, the week option leaves endTime empty, so only the
                // lower bound filters the data.
                startTime = String.valueOf(TimeUtil2.getBeginDayOfWeek().getTime() / 1000);
                endTime = "";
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
                timeHintText.setText("本月");
                timeContent = "本月";
                custom_text.setText("自定义时间");
                rechargeAdapter.clearData();
                pagination.page = 1;
                startTime = String.valueOf(TimeUtil2.getBeginDayOfMonth().getTime() / 1000);
                endTime = "";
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
                timeHintText.setText("上月");
                timeContent = "上月";
                custom_text.setText("自定义时间");
                rechargeAdapter.clearData();
                pagination.page = 1;
                startTime = String.valueOf(TimeUtil2.getBeginDayOfLastMonth().getTime() / 1000);
                // The start of this month serves as the exclusive upper bound for last month.
                endTime = String.valueOf(TimeUtil2.getBeginDayOfMonth().getTime() / 1000);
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
                // No data is loaded here. initTimeDialog rebuilds both dialogs seeded from the
                // last custom dates, and the reload happens only after the end date is set.
                // Cancelling either dialog leaves the earlier time fields unchanged, even though
                // the highlight has already moved.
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
                // Reset sends both bounds empty with the default label, the same request state as
                // the first load in initView.
                timeHintText.setText("昨日");
                timeContent = "昨日";
                rechargeAdapter.clearData();
                pagination.page = 1;
                startTime = "";
                endTime = "";
                loadData(true);
            }
        });
        View type1View = LayoutInflater.from(mContext).inflate(R.layout.pop_type_view, null, false);
        gameTypePopupWindow = new PopupWindow(type1View, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        gameTypePopupWindow.setOutsideTouchable(true);
        gameTypePopupWindow.setTouchable(true);
        // The game type options map to gameType values 0 to 3 in the order all, bt, dis and h5.
        // The other filters and the page reset work as in the time handlers.
        TextView all_game_type_text = (TextView) type1View.findViewById(R.id.all_game_type_text);
        TextView bt_type_text = (TextView) type1View.findViewById(R.id.bt_type_text);
        TextView dis_type_text = (TextView) type1View.findViewById(R.id.dis_type_text);
        TextView h5_type_text = (TextView) type1View.findViewById(R.id.h5_type_text);
        all_game_type_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                all_game_type_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                bt_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                dis_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                h5_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                gameTypeHintText.setText("类型");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 0;
                loadData(true);
            }
        });
        bt_type_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                all_game_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                bt_type_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                dis_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                h5_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                gameTypeHintText.setText("BT版");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 1;
                loadData(true);
            }
        });
        dis_type_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                all_game_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                bt_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                dis_type_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                h5_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                gameTypeHintText.setText("折扣");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 2;
                loadData(true);
            }
        });
        h5_type_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null) {
                    gameTypePopupWindow.dismiss();
                }
                all_game_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                bt_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                dis_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                h5_type_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                gameTypeHintText.setText("H5");
                rechargeAdapter.clearData();
                pagination.page = 1;
                gameType = 3;
                loadData(true);
            }
        });
        View typeView = LayoutInflater.from(mContext).inflate(R.layout.pop_game_type_view, null, false);
        devicePopupWindow = new PopupWindow(typeView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        devicePopupWindow.setOutsideTouchable(true);
        devicePopupWindow.setTouchable(true);
        // The device options map to deviceType 0, 1 and 2 for all, android and ios.
        TextView all_type_text = (TextView) typeView.findViewById(R.id.all_type_text);
        TextView android_type_text = (TextView) typeView.findViewById(R.id.android_type_text);
        TextView ios_type_text = (TextView) typeView.findViewById(R.id.ios_type_text);

        all_type_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                all_type_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                android_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                ios_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                deviceHintText.setText("系统");
                rechargeAdapter.clearData();
                pagination.page = 1;
                deviceType = 0;
                loadData(true);
            }
        });
        android_type_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                all_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                android_type_text.setTextColor(getResources().getColor(R.color.main_orange_color));
                ios_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                deviceHintText.setText("安卓");
                rechargeAdapter.clearData();
                pagination.page = 1;
                deviceType = 1;
                loadData(true);
            }
        });
        ios_type_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                all_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                android_type_text.setTextColor(getResources().getColor(R.color.main_text_color));
                ios_type_text.setTextColor(getResources().getColor(R.color.main_orange_color));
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
                // Only the keyboard's search action starts a search. It is handled the same way as
                // a tap on the search row in onViewClicked.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = searchEdit.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(searchEdit);
                    rechargeAdapter.clearData();
                    pagination.page = 1;
                    loadData(true);
                    return true;
                }
                // Returning false for any other action leaves that action to the default editor
                // handling.
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViewPage() {
        // The divider height is given in dp and converted to pixels.
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        listView = fullListView.getPullListView().getRefreshableView();
        rechargeAdapter = new AgentDataAdapter(mContext);
        listView.setAdapter(rechargeAdapter);
        // Mode BOTH enables both pull directions, which reach onPullDownToRefresh and
        // onPullUpToRefresh through the listener set on the next line.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // The page starts at 1. Every later reset in this class sets page back to 1.
        pagination = new Pagination(1, 20);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down keeps all current filters and only restarts paging, without the loading
        // dialog.
        rechargeAdapter.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is incremented before loading. If the request fails, getMessagesFail steps it
        // back, so a page 3 failure returns to 2 and the next pull asks for 3 again.
        pagination.page++;
        loadData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter index is position - 1 because the list counts one leading row, the
        // pull-to-refresh header, before the adapter's items. A tap at position 1 opens adapter
        // item 0.
        AgentDataInfo.ListBean item = (AgentDataInfo.ListBean) rechargeAdapter.getItem(position - 1);
        AgentDataDetailActivity.startAction(mContext, item);
    }

    @Override
    public void getMessagesSuccess(AgentDataInfo agentDataInfo) {
        String new_register_count = agentDataInfo.getTotal().getRegisteredCount();
        String active_count = agentDataInfo.getTotal().getActiveCount();
        String total_recharge_amount = agentDataInfo.getTotal().getRechargedAmount();
        // Each total shows "0" when it comes back empty or as the literal text "null". For
        // example, a registered count of "null" is displayed as 0.
        new_register_count = !StringUtil.isEmpty(new_register_count) && !"null".equals(new_register_count) ? new_register_count : "0";
        active_count = !StringUtil.isEmpty(active_count) && !"null".equals(active_count) ? active_count : "0";
        total_recharge_amount = !StringUtil.isEmpty(total_recharge_amount) && !"null".equals(total_recharge_amount) ? total_recharge_amount : "0";
        // The summary is rebuilt on every success, later pages included, with timeContent as its
        // prefix. Labels use #333333 and the three values use #FF0000.
        Spanned content = Html.fromHtml("<font color='#333333'>" + timeContent + "累计新增: </font>" +
                "<font color='#FF0000'>" + new_register_count + "</font>" +
                "<font color='#333333'>"
                + "    累计活跃：</font>"
                + "<font color='#FF0000'>" + active_count + "</font>"
                + "<font color='#333333'>"
                + "    累计流水：</font>"
                + "<font color='#FF0000'>" + total_recharge_amount + "</font>");
        amountText.setVisibility(View.VISIBLE);
        amountText.setText(content);
        fullListView.getPullListView().onRefreshComplete();
        // The no-data view appears only when page 1 returns no rows. An empty later page still
        // goes to the data branch, and the rows already shown stay.
        if (pagination.page == 1 && (agentDataInfo.getList() == null || agentDataInfo.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            rechargeAdapter.addData(agentDataInfo.getList());
        }
    }

    @Override
    public void getMessagesFail() {
        // A failure ends the refresh animation and steps a later page back so a retry asks for it
        // again; the list and the summary line stay as they were.
        fullListView.getPullListView().onRefreshComplete();
        // Page 1 is never decremented, so a failed first load or pull-down leaves page at 1.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @OnClick({R.id.search_parent, R.id.time_parent, R.id.game_type_parent, R.id.device_parent, R.id.agent_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_parent:
                // Same steps as the keyboard search action: capture the trimmed keyword, hide the
                // keyboard, clear the adapter and reload page 1.
                keywords = searchEdit.getText().toString().trim();
                KeyBordUtil.hideSoftKeyboard(searchEdit);
                rechargeAdapter.clearData();
                pagination.page = 1;
                loadData(true);
                break;

            case R.id.time_parent:
                if (timePopupWindow != null) {
                    // All three popups are anchored below timeParent, whichever row was tapped.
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
                // Opens AgentListActivity with request code 1000. agentParent is set GONE in
                // initView, so this branch runs only if that visibility is changed.
                startActivityForResult(AgentListActivity.class, 1000);
                break;
        }
    }

    /**
     * Rebuilds both date dialogs. Each one opens on the last chosen custom date, or on today's
     * date from Calendar when none has been chosen yet.
     */
    private void initTimeDialog() {

        Calendar calendar = Calendar.getInstance();
        // Parses the stored year/month/day string. The month is stored one-based, so "3" becomes
        // 2, the zero-based month DatePickerDialog expects.
        int startYear = StringUtil.isEmpty(startTimeContent) ? calendar.get(Calendar.YEAR) : Integer.parseInt(startTimeContent.split("/")[0]);
        int startMonthOfYear = StringUtil.isEmpty(startTimeContent) ? calendar.get(Calendar.MONTH) : Integer.parseInt(startTimeContent.split("/")[1]) - 1;
        int startDayOfMonth = StringUtil.isEmpty(startTimeContent) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(startTimeContent.split("/")[2]);

        int endYear = StringUtil.isEmpty(endTimeContent) ? calendar.get(Calendar.YEAR) : Integer.parseInt(endTimeContent.split("/")[0]);
        int endMonthOfYear = StringUtil.isEmpty(endTimeContent) ? calendar.get(Calendar.MONTH) : Integer.parseInt(endTimeContent.split("/")[1]) - 1;
        int endDayOfMonth = StringUtil.isEmpty(endTimeContent) ? calendar.get(Calendar.DAY_OF_MONTH) : Integer.parseInt(endTimeContent.split("/")[2]);

        startDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                // The picker gives a zero-based month, so 2 is stored as 3. Showing the end dialog
                // from here makes the end date the second step of one flow.
                startTimeContent = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                endDateDialog.show();

            }
        }, startYear, startMonthOfYear, startDayOfMonth);
        startDateDialog.setTitle("开始时间");

        endDateDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
                endTimeContent = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
                // Puts the custom option's text back to its default label. The chosen range
                // appears instead through timeContent in the summary line.
                custom_text.setText("自定义时间");
                timeContent = "(" + startTimeContent + "-" + endTimeContent + ")";
                rechargeAdapter.clearData();
                pagination.page = 1;
                // Parsed with TimeUtil.dateFormatYMD2, so that pattern must accept the
                // slash-separated year/month/day form built above.
                startTime = String.valueOf(TimeUtil.getDateByFormat(startTimeContent, TimeUtil.dateFormatYMD2).getTime() / 1000);
                // Adding 24 * 60 * 60 = 86400 seconds moves the end bound to the start of the
                // following day. If the end day parses to T seconds, endTime is T + 86400, so the
                // whole end day is included.
                endTime = String.valueOf(TimeUtil.getDateByFormat(endTimeContent, TimeUtil.dateFormatYMD2).getTime() / 1000 + 24 * 60 * 60);
                loadData(true);
            }
        }, endYear, endMonthOfYear, endDayOfMonth);
        endDateDialog.setTitle("结束时间");


    }


}
