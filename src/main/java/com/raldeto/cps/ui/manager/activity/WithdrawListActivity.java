/*
 * Shows a paged, filterable list of records of one of four kinds, chosen by the "type" extra ("1"
 * to "4"). initView reads the type, builds the time and status popups, sets the title and right
 * button, sets up the list and loads the first page. loadData sends a type-specific presenter
 * request with the current filters, and the success and fail callbacks fill the adapter or roll
 * back the page. startTime, endTime, statusType and pagination are shared state: every filter
 * handler clears the adapter, resets to page 1, changes one filter and reloads. The popup handlers
 * use rxtractAdapter and pagination, which initViewPage creates later in initView, so they rely on
 * initView having finished before any click.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.gznb.common.commonutils.TimeUtil2;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.bean.RxtractInfo;
import com.raldeto.cps.ui.manager.adapter.RxtractAdapter;
import com.raldeto.cps.ui.manager.contract.ExtractContract;
import com.raldeto.cps.ui.manager.presenter.RxtractPresenter;
import com.raldeto.cps.widget.FullListView;

import java.util.Calendar;

/**
 * 提现，兑换，寄售，代充记录
 */
public class WithdrawListActivity extends BaseActivity<RxtractPresenter> implements AdapterView.OnItemClickListener,
        ExtractContract.View, PullToRefreshBase.OnRefreshListener2 {
    /**
     * Summary line of totals; the success callbacks show it for types 1 to 3, and
     * getRechargeVoucherListSuccess hides it.
     */
    @BindView(R.id.amount_text)
    TextView amountText;
    /**
     * Its visibility is the only thing the code sets on it: visible for types "1", "2" and "3",
     * gone for "4".
     */
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    /**
     * Not bound by ButterKnife, because it lives in the time popup; initPopWindow assigns it from
     * that popup's view, and the end-date dialog writes to it.
     */
    TextView custom_text;
    @BindView(R.id.time_hint_text)
    TextView timeHintText;
    @BindView(R.id.status_hint_text)
    TextView statusHintText;
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    @BindView(R.id.time_parent)
    LinearLayout timeParent;
    @BindView(R.id.status_parent)
    LinearLayout statusParent;
    /**
     * Both dialogs are rebuilt by initTimeDialog on every click of the custom-time option; the
     * start dialog's callback opens the end dialog.
     */
    DatePickerDialog startDateDialog;
    DatePickerDialog endDateDialog;
    /**
     * Created in initViewPage starting at page 1; its page field is reset to 1 by every filter
     * change and moved by pull-up and the fail callbacks.
     */
    Pagination pagination;
    PopupWindow timePopupWindow;
    PopupWindow statusPopupWindow;
    /**
     * Unix seconds as decimal strings, passed to every presenter call; an empty string means no
     * bound on that side.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * -2 is the "all statuses" value set by the default option; 0, -1 and 1 come from the
     * submitted, rejected and finished options. Type "4" requests never send it.
     */
    private int statusType = -2;

    /**
     * Last dates chosen in the custom pickers, as "year/month/day" with a 1-based month and no
     * zero padding; initTimeDialog parses them to preselect the pickers next time, and empty means
     * preselect today.
     */
    private String startTimeContent = "";
    private String endTimeContent = "";
    /**
     * Prefix of the summary line: a preset label such as "今日", "(start-end)" for a custom range,
     * or empty after reset.
     */
    private String timeContent = "";
    /**
     * Taken from the launching intent; it must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    private String type = "";

    ListView listView;
    RxtractAdapter rxtractAdapter;

    /**
     * type should be "1" to "4"; any other value leaves the title and button text empty, and
     * loadData then sends no request because no case matches.
     */
    public static void startAction(Context mContext, String type) {
        Intent intent = new Intent(mContext, WithdrawListActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_money_list;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // Builds both popups before the list exists; their listeners only touch the adapter when
        // clicked, by which time initViewPage has run.
        initPopWindow();
        String title = "";
        String rightStr = "";
        // Each case sets the title, the right-button text and ll_all's visibility; type "4" keeps
        // rightStr empty, so its button has no text and its click does nothing.
        switch (type) {
            case "1":
                title = "提现记录";
                rightStr = "立即提现";
                ll_all.setVisibility(View.VISIBLE);
                break;
            case "2":
                title = "兑换记录";
                rightStr = "立即兑换";
                ll_all.setVisibility(View.VISIBLE);
                break;
            case "3":
                title = "寄售记录";
                rightStr = "立即寄售";
                ll_all.setVisibility(View.VISIBLE);
                break;
            case "4":
                title = "代充记录";
                ll_all.setVisibility(View.GONE);
                break;

        }
        showTitle(title, new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Each action screen is opened with request code 200, and onActivityResult reloads page 1
        // when that screen returns RESULT_OK.
        showRightBtn(rightStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equals("1")) {
                    startActivityForResult(PropertyActivity.class, 200);
                } else if (type.equals("2")) {
                    startActivityForResult(MiLuBActivity.class, 200);
                } else if (type.equals("3")) {
                    startActivityForResult(SellMiLuBActivity.class, 200);

                } else if (type.equals("4")) {
                }
            }
        });
        // Must come before loadData, because loadData passes pagination, which is null until
        // initViewPage creates it.
        initViewPage();
        loadData(true);
    }

    /**
     * Types "1" and "2" share getRxtractList and differ only in the "money" argument; "3" uses
     * getTradeMoneyList; "4" uses getRechargeVoucherList with no status. isShowDialog is true for
     * filter changes and false for pull refreshes and returns from action screens.
     */
    private void loadData(boolean isShowDialog) {
        switch (type) {
            case "1":
                mPresenter.getRxtractList(isShowDialog, startTime, endTime, statusType, "", type, pagination);
                break;
            case "2":
                mPresenter.getRxtractList(isShowDialog, startTime, endTime, statusType, "money", type, pagination);
                break;
            case "3":
                mPresenter.getTradeMoneyList(isShowDialog, startTime, endTime, statusType, pagination);
                break;
            case "4":
                mPresenter.getRechargeVoucherList(isShowDialog, startTime, endTime, pagination);
                break;
        }

    }


    /**
     * Builds the time and status popups once. Every option follows the same sequence: dismiss the
     * popup, color only the chosen option orange, update the hint text, clear the adapter, reset
     * to page 1, set its filter, then reload with a dialog. Clearing the adapter before loading
     * lets the new first page replace the old rows instead of being appended.
     */
    private void initPopWindow() {
        View timeView = LayoutInflater.from(mContext).inflate(R.layout.pop_time_view, null, false);
        // The final true makes the popup focusable, and together with outside touch this lets a
        // tap outside dismiss it.
        timePopupWindow = new PopupWindow(timeView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        timePopupWindow.setOutsideTouchable(true);
        timePopupWindow.setTouchable(true);

        TextView today_text = timeView.findViewById(R.id.today_text);
        // Sets the "today" option to the normal text color; no time option is orange until one is
        // picked.
        today_text.setTextColor(getResources().getColor(R.color.main_text_color));

        TextView yesterday_text = timeView.findViewById(R.id.yesterday_text);
        TextView week_text = timeView.findViewById(R.id.week_text);
        TextView month_text = timeView.findViewById(R.id.month_text);
        TextView last_month_text = timeView.findViewById(R.id.last_month_text);
        custom_text = timeView.findViewById(R.id.custom_text);
        TextView reset_text = timeView.findViewById(R.id.reset_text);

        // Today: start at TimeUtil2.getDayBegin(), with no end bound.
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
                rxtractAdapter.clearData();
                pagination.page = 1;
                // Date.getTime() is milliseconds, so dividing by 1000 gives seconds; for example
                // 86400000 ms becomes "86400".
                startTime = String.valueOf(TimeUtil2.getDayBegin().getTime() / 1000);
                // Cleared so an end bound left over from a previous option does not cut off
                // today's records.
                endTime = "";
                loadData(true);
            }
        });
        // Yesterday: from the start of yesterday up to the start of today, so today's records are
        // excluded.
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
                rxtractAdapter.clearData();
                pagination.page = 1;
                startTime = String.valueOf(TimeUtil2.getBeginDayOfYesterday().getTime() / 1000);
                endTime = String.valueOf(TimeUtil2.getDayBegin().getTime() / 1000);
                loadData(true);
            }
        });
        // This week: from TimeUtil2.getBeginDayOfWeek() up to the current time, taken at the
        // moment of the click.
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
                rxtractAdapter.clearData();
                pagination.page = 1;
                startTime = String.valueOf(TimeUtil2.getBeginDayOfWeek().getTime() / 1000);
                endTime = String.valueOf(System.currentTimeMillis() / 1000);
                loadData(true);
            }
        });
        // This month: from TimeUtil2.getBeginDayOfMonth() up to the current time.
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
                rxtractAdapter.clearData();
                pagination.page = 1;
                startTime = String.valueOf(TimeUtil2.getBeginDayOfMonth().getTime() / 1000);
                endTime = String.valueOf(System.currentTimeMillis() / 1000);
                loadData(true);
            }
        });
        // Last month: from the start of last month up to the start of this month.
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
                rxtractAdapter.clearData();
                pagination.page = 1;
                startTime = String.valueOf(TimeUtil2.getBeginDayOfLastMonth().getTime() / 1000);
                endTime = String.valueOf(TimeUtil2.getBeginDayOfMonth().getTime() / 1000);
                loadData(true);
            }
        });
        // Changes no filter and sends no request by itself; only finishing both pickers applies a
        // range. If either picker is cancelled, the custom option stays orange while the previous
        // filter and rows remain.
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
                // Must run before show(), since startDateDialog is null until the first call, and
                // rebuilding it preselects the last chosen dates.
                initTimeDialog();
                startDateDialog.show();
            }
        });
        // Clears both time bounds and the summary prefix but keeps statusType, so a chosen status
        // filter still applies after a reset.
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
                timeContent = "";
                timeHintText.setText("时间");
                rxtractAdapter.clearData();
                pagination.page = 1;
                startTime = "";
                endTime = "";
                loadData(true);
            }
        });

        // Status popup, built like the time popup; its options only change statusType and the
        // status hint.
        View type1View = LayoutInflater.from(mContext).inflate(R.layout.pop_status_view, null, false);
        statusPopupWindow = new PopupWindow(type1View, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        statusPopupWindow.setOutsideTouchable(true);
        statusPopupWindow.setTouchable(true);
        TextView defaultText = type1View.findViewById(R.id.default_text);
        TextView applyText = type1View.findViewById(R.id.apply_text);
        TextView rejectedText = type1View.findViewById(R.id.rejected_text);
        TextView finishText = type1View.findViewById(R.id.finish_text);
        defaultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusPopupWindow != null) {
                    statusPopupWindow.dismiss();
                }
                defaultText.setTextColor(getResources().getColor(R.color.main_orange_color));
                applyText.setTextColor(getResources().getColor(R.color.main_text_color));
                rejectedText.setTextColor(getResources().getColor(R.color.main_text_color));
                finishText.setTextColor(getResources().getColor(R.color.main_text_color));
                statusHintText.setText("状态");
                rxtractAdapter.clearData();
                pagination.page = 1;
                // -2 is the initial value, so choosing the default option restores the unfiltered
                // request.
                statusType = -2;
                loadData(true);
            }
        });
        // Submitted: statusType 0.
        applyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusPopupWindow != null) {
                    statusPopupWindow.dismiss();
                }
                defaultText.setTextColor(getResources().getColor(R.color.main_text_color));
                applyText.setTextColor(getResources().getColor(R.color.main_orange_color));
                rejectedText.setTextColor(getResources().getColor(R.color.main_text_color));
                finishText.setTextColor(getResources().getColor(R.color.main_text_color));
                rxtractAdapter.clearData();
                pagination.page = 1;
                statusHintText.setText("已提交");
                statusType = 0;
                loadData(true);

            }
        });
        // Rejected: statusType -1.
        rejectedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusPopupWindow != null) {
                    statusPopupWindow.dismiss();
                }
                defaultText.setTextColor(getResources().getColor(R.color.main_text_color));
                applyText.setTextColor(getResources().getColor(R.color.main_text_color));
                rejectedText.setTextColor(getResources().getColor(R.color.main_orange_color));
                finishText.setTextColor(getResources().getColor(R.color.main_text_color));
                statusHintText.setText("被驳回");
                rxtractAdapter.clearData();
                pagination.page = 1;
                statusType = -1;
                loadData(true);
            }
        });
        // Finished: statusType 1.
        finishText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (statusPopupWindow != null) {
                    statusPopupWindow.dismiss();
                }
                defaultText.setTextColor(getResources().getColor(R.color.main_text_color));
                applyText.setTextColor(getResources().getColor(R.color.main_text_color));
                rejectedText.setTextColor(getResources().getColor(R.color.main_text_color));
                finishText.setTextColor(getResources().getColor(R.color.main_orange_color));
                statusHintText.setText("已完成");
                rxtractAdapter.clearData();
                pagination.page = 1;
                statusType = 1;
                loadData(true);
            }
        });
    }

    /**
     * Connects the pull-to-refresh list to the adapter and to this activity's listeners. Mode.BOTH
     * enables both pull-down and pull-up, which go to onPullDownToRefresh and onPullUpToRefresh.
     */
    private void initViewPage() {
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        listView = fullListView.getPullListView().getRefreshableView();
        rxtractAdapter = new RxtractAdapter(mContext);
        listView.setAdapter(rxtractAdapter);
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);

        // Created last; the first loadData in initView runs after this, so it always has a
        // pagination.
        pagination = new Pagination(1, 20);
    }

    /**
     * Pull-down reloads page 1 with the current filters, replacing the rows and showing no dialog.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        rxtractAdapter.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request and is rolled back if the request fails, so the
        // next pull-up asks for it again.
        pagination.page++;
        loadData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position is shifted by one because the pull list places one row ahead of the adapter's
        // items; list position 1 is adapter item 0.
        RxtractInfo.ListBean item = (RxtractInfo.ListBean) rxtractAdapter.getItem(position - 1);
        // Passes the current type along so the detail screen knows which kind of record it is
        // showing.
        WithdrawDetailActivity.startAction(mContext, item.getId(), "", type);
    }

    /**
     * getTotal() must be non-null here. Each total becomes "0.00" when it is empty or the literal
     * text "null", and otherwise is shown as received. For any type other than "1" or "2", content
     * stays null, so the summary line shows empty.
     */
    @Override
    public void getMessagesSuccess(RxtractInfo rxtractInfo) {
        String extractedAmount;
        if (StringUtil.isEmpty(rxtractInfo.getTotal().getExtractedAmount()) || "null".equals(rxtractInfo.getTotal().getExtractedAmount())) {
            extractedAmount = "0.00";
        } else {
            extractedAmount = rxtractInfo.getTotal().getExtractedAmount();
        }
        String extractingAmount;
        if (StringUtil.isEmpty(rxtractInfo.getTotal().getExtractingAmount()) || "null".equals(rxtractInfo.getTotal().getExtractingAmount())) {
            extractingAmount = "0.00";
        } else {
            extractingAmount = rxtractInfo.getTotal().getExtractingAmount();
        }
        Spanned content = null;
        switch (type) {
            case "1":
                // Html.fromHtml renders the labels in grey and the amounts in red; timeContent
                // prefixes the first label, for example "本月已提现金额: ".
                content = Html.fromHtml("<font color='#333333'>" + timeContent + "已提现金额: </font><font color='#FF0000'>" + extractedAmount
                        + "</font><font color='#333333'>    申请中金额: </font><font color='#FF0000'>" + extractingAmount + "</font>");
                break;
            case "2":
                content = Html.fromHtml("<font color='#333333'>" + timeContent + "已兑换数量: </font><font color='#FF0000'>" + extractedAmount
                        + "</font><font color='#333333'>    申请中数量: </font><font color='#FF0000'>" + extractingAmount + "</font>");
                break;

        }

        amountText.setVisibility(View.VISIBLE);
        amountText.setText(content);
        // Ends the pull spinner whether the request came from a pull or from a filter change.
        fullListView.getPullListView().onRefreshComplete();
        // The no-data view is shown only for an empty first page; an empty later page goes to the
        // else branch, so reaching the end keeps the rows already shown.
        if (pagination.page == 1 && (rxtractInfo.getList() == null || rxtractInfo.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            rxtractAdapter.addData(rxtractInfo.getList(), type);
        }
    }

    /**
     * Same flow as getMessagesSuccess, but it formats the summary only for type "3"; for other
     * types content stays null.
     */
    @Override
    public void getTradeMoneyListSuccess(RxtractInfo rxtractInfo) {
        String extractedAmount;
        if (StringUtil.isEmpty(rxtractInfo.getTotal().getExtractedAmount()) || "null".equals(rxtractInfo.getTotal().getExtractedAmount())) {
            extractedAmount = "0.00";
        } else {
            extractedAmount = rxtractInfo.getTotal().getExtractedAmount();
        }
        String extractingAmount;
        if (StringUtil.isEmpty(rxtractInfo.getTotal().getExtractingAmount()) || "null".equals(rxtractInfo.getTotal().getExtractingAmount())) {
            extractingAmount = "0.00";
        } else {
            extractingAmount = rxtractInfo.getTotal().getExtractingAmount();
        }
        Spanned content = null;
        switch (type) {
            case "3":
                content = Html.fromHtml("<font color='#333333'>" + timeContent + "已寄售数量: </font><font color='#FF0000'>" + extractedAmount
                        + "</font><font color='#333333'>    申请中数量: </font><font color='#FF0000'>" + extractingAmount + "</font>");
                break;
        }
        amountText.setVisibility(View.VISIBLE);
        amountText.setText(content);
        fullListView.getPullListView().onRefreshComplete();
        if (pagination.page == 1 && (rxtractInfo.getList() == null || rxtractInfo.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            rxtractAdapter.addData(rxtractInfo.getList(), type);
        }
    }

    /**
     * Type "4" results carry no totals shown here, so the summary line is hidden and only the list
     * is filled.
     */
    @Override
    public void getRechargeVoucherListSuccess(RxtractInfo rxtractInfo) {
        amountText.setVisibility(View.GONE);
        fullListView.getPullListView().onRefreshComplete();
        if (pagination.page == 1 && (rxtractInfo.getList() == null || rxtractInfo.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            rxtractAdapter.addData(rxtractInfo.getList(), type);
        }
    }

    @Override
    public void getMessagesFail() {
        // A failure keeps the current rows, ends the refresh and steps a failed next page back.
        fullListView.getPullListView().onRefreshComplete();
        // Page 1 is never decremented, so a failed first load leaves the page at 1 and the rows
        // already cleared by the filter handler.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    /**
     * Same rollback as getMessagesFail, so a later pull-up retries the page that failed.
     */
    @Override
    public void getTradeMoneyListFail() {
        fullListView.getPullListView().onRefreshComplete();
        if (pagination.page > 1) {
            pagination.page--;
        }

    }

    /**
     * Same rollback as the other fail callbacks.
     */
    @Override
    public void getRechargeVoucherListFail() {
        fullListView.getPullListView().onRefreshComplete();
        if (pagination.page > 1) {
            pagination.page--;
        }

    }

    /**
     * Both popups drop down under timeParent, including the status popup, so they open at the same
     * position.
     */
    @OnClick({R.id.time_parent, R.id.status_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_parent:
                if (timePopupWindow != null) {
                    timePopupWindow.showAsDropDown(timeParent);
                }
                break;
            case R.id.status_parent:
                if (statusPopupWindow != null) {
                    statusPopupWindow.showAsDropDown(timeParent);
                }
                break;
            default:
                break;
        }
    }

    //自定义时间的开始、结束日期选择dialog
    private void initTimeDialog() {
        // Preselects each picker with the last chosen date, or with today when none has been
        // chosen; parsing "year/month/day" gives month index month-1, so a stored "/3/5" opens
        // month index 2, day 5.
        Calendar calendar = Calendar.getInstance();
        int startYear;
        if (StringUtil.isEmpty(startTimeContent)) {
            startYear = calendar.get(Calendar.YEAR);
        } else {
            startYear = Integer.parseInt(startTimeContent.split("/")[0]);
        }
        int startMonth;
        if (StringUtil.isEmpty(startTimeContent)) {
            startMonth = calendar.get(Calendar.MONTH);
        } else {
            startMonth = Integer.parseInt(startTimeContent.split("/")[1]) - 1;
        }
        int startDay;
        if (StringUtil.isEmpty(startTimeContent)) {
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            startDay = Integer.parseInt(startTimeContent.split("/")[2]);
        }

        int endYear;
        if (StringUtil.isEmpty(endTimeContent)) {
            endYear = calendar.get(Calendar.YEAR);
        } else {
            endYear = Integer.parseInt(endTimeContent.split("/")[0]);
        }
        int endMonth;
        if (StringUtil.isEmpty(endTimeContent)) {
            endMonth = calendar.get(Calendar.MONTH);
        } else {
            endMonth = Integer.parseInt(endTimeContent.split("/")[1]) - 1;
        }
        int endDay;
        if (StringUtil.isEmpty(endTimeContent)) {
            endDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            endDay = Integer.parseInt(endTimeContent.split("/")[2]);
        }

        // Picking a start date only records it and opens the end picker; the query is sent when
        // the end date is picked.
        startDateDialog = new DatePickerDialog(WithdrawListActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                startTimeContent = year + "/" + (month + 1) + "/" + day;
                endDateDialog.show();
            }
        }, startYear, startMonth, startDay);

        startDateDialog.setTitle("开始时间");

        // The end callback applies the range: it clears the adapter, resets to page 1, converts
        // both dates to seconds and reloads.
        endDateDialog = new DatePickerDialog(WithdrawListActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // 结束时间取所选日期的下一天零点，使所选当天包含在内
                String endTimeT = year + "/" + (month + 1) + "/" + (day + 1);
                // Stores the picked day itself, for the summary text and for preselection next
                // time; the day+1 string is used only for the query bound.
                endTimeContent = year + "/" + (month + 1) + "/" + day;
                // For example, a start of "Y/3/1" and an end of "Y/3/5" show as "(Y/3/1-Y/3/5)"
                // before the summary label.
                timeContent = "(" + startTimeContent + "-" + endTimeContent + ")";
                custom_text.setText("自定义时间");
                timeHintText.setText("自定义时间");
                rxtractAdapter.clearData();
                pagination.page = 1;
                // Both bounds are parsed with TimeUtil.dateFormatYMD2 into milliseconds and then
                // divided by 1000, matching the seconds used by the preset options.
                startTime = String.valueOf(TimeUtil.getDateByFormat(startTimeContent, TimeUtil.dateFormatYMD2).getTime() / 1000);
                endTime = String.valueOf(TimeUtil.getDateByFormat(endTimeT, TimeUtil.dateFormatYMD2).getTime() / 1000);
                loadData(true);
            }
        }, endYear, endMonth, endDay);
        endDateDialog.setTitle("结束时间");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request code 200, from the right-button screens, triggers a
        // reload. It reloads page 1 with the current filters and no dialog; other results leave
        // the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    rxtractAdapter.clearData();
                    pagination.page = 1;
                    loadData(false);
                    break;
            }

        }
    }
}
