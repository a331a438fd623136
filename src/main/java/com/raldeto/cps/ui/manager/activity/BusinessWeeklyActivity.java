/*
 * Shows a weekly business report for one agent: five totals, each with a percentage change, plus
 * pickers for the week and, for some agent levels, for the agent. initView reads the agent and its
 * display name from the launching intent, builds the four whole Monday-to-Sunday weeks before the
 * current one into mListWeek, and requests the newest of them. Week picks from the quick list or
 * the calendar grid, and agent picks from the dialog, all end in mPresenter.getWeekData with a
 * start date, an end date and the current agent. The presenter answers through getWeekDataSuccess,
 * which fills the views. The fields agent, num and today carry the current selection between these
 * handlers.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.SPUtils;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.BusinessWeeklyInfo;
import com.raldeto.cps.bean.ChildInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.ui.manager.adapter.CalendarParentAdapter;
import com.raldeto.cps.ui.manager.contract.BusinessWeeklyContract;
import com.raldeto.cps.ui.manager.presenter.BusinessWeeklyPresenter;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.widget.BottomFullDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 业务周报
 */

public class BusinessWeeklyActivity extends BaseActivity<BusinessWeeklyPresenter> implements BusinessWeeklyContract.View {


    @BindView(R.id.tv_proxy)
    TextView tv_proxy;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.ll_week)
    LinearLayout ll_week;
    @BindView(R.id.tv_totalTransaction)
    TextView tv_totalTransaction;
    @BindView(R.id.tv_totalTransactionUp)
    TextView tv_totalTransactionUp;
    @BindView(R.id.img_totalTransactionUp)
    ImageView img_totalTransactionUp;
    @BindView(R.id.tv_registrationAmount)
    TextView tv_registrationAmount;
    @BindView(R.id.tv_registrationAmountUp)
    TextView tv_registrationAmountUp;
    @BindView(R.id.img_registrationAmountUp)
    ImageView img_registrationAmountUp;
    @BindView(R.id.tv_activeNumber)
    TextView tv_activeNumber;
    @BindView(R.id.tv_activeNumberUp)
    TextView tv_activeNumberUp;
    @BindView(R.id.img_activeNumberUp)
    ImageView img_activeNumberUp;
    @BindView(R.id.tv_payNumber)
    TextView tv_payNumber;
    @BindView(R.id.tv_payNumberUp)
    TextView tv_payNumberUp;
    @BindView(R.id.img_payNumberUp)
    ImageView img_payNumberUp;
    @BindView(R.id.tv_unitPrice)
    TextView tv_unitPrice;
    @BindView(R.id.tv_unitPriceUp)
    TextView tv_unitPriceUp;
    @BindView(R.id.img_unitPriceUp)
    ImageView img_unitPriceUp;

    private UserInfo userInfo;
    private List<ChildInfo.ListBean> mListProxy = new ArrayList<>();
    BottomFullDialog bottomFullDialog;
    PopupWindow pop;
    /**
     * Month cursor for the calendar popup. It starts at the current month and is moved one month
     * per arrow tap.
     */
    Calendar today;
    /**
     * Calendar grid of 6 rows by 7 yyyy-MM-dd dates, Monday first. It is rebuilt by initCalendar
     * for the month in today.
     */
    List<List<String>> mList = new ArrayList<>();
    CalendarParentAdapter adapterCalendar;
    /**
     * Index into mListWeek of the quick-picked week. It is -1 until calculationWeek sets it to 0.
     */
    int num = -1;
    /**
     * The four past weeks as "start-end" strings in yyyy.MM.dd form, newest at index 0.
     */
    List<String> mListWeek = new ArrayList<>();
    /**
     * Agent id sent with every data request. It starts from the intent extra and is replaced when
     * a child agent is picked.
     */
    String agent = "";

    /**
     * format gives the dashed grid dates, format01 the year-and-month popup title, and format02
     * the dotted week bounds.
     */
    SimpleDateFormat format;
    SimpleDateFormat format01;
    SimpleDateFormat format02;
    /**
     * Two fixed decimals for the unit price, so "12.3" shows as "12.30".
     */
    DecimalFormat number = new DecimalFormat("0.00");

    /**
     * Launches the report for the given agent; name is only shown in tv_proxy.
     */
    public static void startAction(Context mContext, String agent, String name) {
        Intent intent = new Intent(mContext, BusinessWeeklyActivity.class);
        intent.putExtra("agent", agent);
        intent.putExtra("name", name);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_business_weekly;
    }

    @Override
    public void initView() {

        // Cached here so the agent-level check in onViewClicked usually has it at hand.
        userInfo = DataUtil.getCurrentUserInfo(mContext);

        agent = getIntent().getStringExtra("agent");
        tv_proxy.setText(getIntent().getStringExtra("name"));

        format = new SimpleDateFormat("yyyy-MM-dd");
        format01 = new SimpleDateFormat("yyyy年MM月");
        format02 = new SimpleDateFormat("yyyy.MM.dd");

        // Must run after the formats are created, because the week helpers format with format02.
        calculationWeek();
    }

    /**
     * Steps one Calendar back 7 days before each entry. Each helper call moves that Calendar onto
     * the week's Monday or Sunday, and it is left on that Sunday, so the next step back lands in
     * the week before. For example, run on a Wednesday, entry 0 is the previous Monday-to-Sunday
     * week and entry 3 is the week four weeks back.
     */
    private void calculationWeek() {
        Calendar now = Calendar.getInstance();

        now.add(Calendar.DATE, -7);
        mListWeek.add(getMondayOfThisWeek(now) + "-" + getSundayOfThisWeek(now));

        now.add(Calendar.DATE, -7);
        mListWeek.add(getMondayOfThisWeek(now) + "-" + getSundayOfThisWeek(now));

        now.add(Calendar.DATE, -7);
        mListWeek.add(getMondayOfThisWeek(now) + "-" + getSundayOfThisWeek(now));

        now.add(Calendar.DATE, -7);
        mListWeek.add(getMondayOfThisWeek(now) + "-" + getSundayOfThisWeek(now));

        // Splitting on "-" yields the start and the end because format02 uses dots, so the dash
        // appears only as the separator.
        tv_week.setText(mListWeek.get(0).split("-")[0] + "-" + mListWeek.get(0).split("-")[1]);

        // Loads the newest of the four weeks as the first report shown.
        mPresenter.getWeekData(mListWeek.get(0).split("-")[0], mListWeek.get(0).split("-")[1], agent, true);

        // Set after the weeks are built, because the Calendar used above has been moved back.
        today = Calendar.getInstance();

        // Marks entry 0 as selected, so the quick list highlights it and an agent change reloads
        // it.
        num = 0;
    }

    /**
     * Builds a 42-day grid that starts on the Monday on or before the first day of today's month.
     * It hands the grid to one CalendarParentAdapter, which is created on the first call and
     * updated in place after that.
     */
    private void initCalendar(final RecyclerView recyclerView) {

        mList = new ArrayList<>();

        Calendar firstDay = Calendar.getInstance();

        firstDay.setTime(today.getTime());
        firstDay.add(Calendar.MONTH, 0);
        // Moves to the first of the month; the chain below turns its weekday into before, the
        // count of days since Monday (Monday 0 to Sunday 6).
        firstDay.set(Calendar.DAY_OF_MONTH, 1);

        int before = 0;
        int dayForWeek = firstDay.get(Calendar.DAY_OF_WEEK);
        if (Calendar.MONDAY == dayForWeek) {
            before = 0;
        } else if (Calendar.TUESDAY == dayForWeek) {
            before = 1;
        } else if (Calendar.WEDNESDAY == dayForWeek) {
            before = 2;
        } else if (Calendar.THURSDAY == dayForWeek) {
            before = 3;
        } else if (Calendar.FRIDAY == dayForWeek) {
            before = 4;
        } else if (Calendar.SATURDAY == dayForWeek) {
            before = 5;
        } else if (Calendar.SUNDAY == dayForWeek) {
            before = 6;
        }
        if (before >= 0) {
            // Goes back one day more than before, because the loop adds a day before each date it
            // records. For example, if the first is a Thursday, before is 3, and the first
            // recorded date is the Monday three days before the first.
            firstDay.add(Calendar.DATE, -(before + 1));
        }
        // Six rows always cover a month, since a month's days plus at most 6 leading days fit in
        // 42 cells.
        for (int i = 0; i <= 5; i++) {
            List<String> listBefore = new ArrayList<>();
            for (int j = 1; j <= 7; j++) {
                firstDay.add(Calendar.DATE, 1);
                listBefore.add(format.format(firstDay.getTime()));
            }
            mList.add(listBefore);
        }

        // Reusing the adapter keeps its selection fields; the else branch only swaps in the new
        // grid and month.
        if (adapterCalendar == null) {
            adapterCalendar = new CalendarParentAdapter(mContext, mList, -1, today, new OnCallBackListener() {
                @Override
                public void callBack(Object object) {
                    // The adapter reports the tapped row. That row's element 0 is its Monday and
                    // element 6 its Sunday.
                    int pos = (int) object;

                    adapterCalendar.num = pos;
                    // Both adapter calendars are reset to the shown month before update so the
                    // chosen row is drawn against it.
                    adapterCalendar.calendar.setTime(today.getTime());
                    adapterCalendar.selectCalender.setTime(today.getTime());

                    adapterCalendar.update(mList, pos, today);

                    // The title converts the grid's dashed dates to the dotted form used by the
                    // quick list.
                    tv_week.setText(mList.get(pos).get(0).replace("-", ".") + "-" + mList.get(pos).get(6).replace("-", "."));

                    // The request here carries the dashed yyyy-MM-dd dates taken directly from the
                    // grid.
                    mPresenter.getWeekData(mList.get(pos).get(0), mList.get(pos).get(6), agent, true);

                    // pop is the popup opened by selectWeek, so the selection closes it.
                    pop.dismiss();
                }
            });
        } else {
            adapterCalendar.mList = mList;

            adapterCalendar.calendar.setTime(today.getTime());

            adapterCalendar.update(mList, today);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapterCalendar);
    }

    @Override
    public void getAgentChildsSuccess(List<ChildInfo.ListBean> childInfoList) {
        // Puts the current user, labelled "当前默认", ahead of the child agents returned.
        mListProxy.add(new ChildInfo.ListBean(SPUtils.getUserName(mContext), "", "当前默认"));
        mListProxy.addAll(childInfoList);
    }

    @Override
    public void getAgentChildsFail() {

    }

    @Override
    public void getWeekDataSuccess(BusinessWeeklyInfo bean) {

        // Each metric below follows one pattern. A null percentage counts as "0". The exact string
        // "0" shows "-" and hides the arrow. Any other value is parsed with Double.parseDouble, so
        // non-numeric text throws; its sign picks the arrow and the minus is stripped from the
        // text.
        tv_totalTransaction.setText(bean.getBusiness_total());

        String up;

        if (bean.getBusiness_bfb() == null) {
            up = "0";
        } else {
            up = bean.getBusiness_bfb();
        }

        // Only the literal "0" reaches this branch. "0.0" parses to zero and shows a rise arrow
        // with "0.0%".
        if (up.equals("0")) {
            tv_totalTransactionUp.setText("-");
            img_totalTransactionUp.setVisibility(View.INVISIBLE);
        } else {
            img_totalTransactionUp.setVisibility(View.VISIBLE);

            // The transaction row uses white icons and keeps its text color, unlike the four rows
            // below.
            if (Double.parseDouble(up) >= 0) {
                img_totalTransactionUp.setImageResource(R.mipmap.ic_rise_white);
            } else {
                img_totalTransactionUp.setImageResource(R.mipmap.ic_decline_white);
            }

            // For example, "-12.5" shows the decline arrow next to "12.5%".
            tv_totalTransactionUp.setText(up.replace("-", "") + "%");
        }

        tv_registrationAmount.setText(bean.getReg_total());

        String upA;

        if (bean.getReg_total_bfb() == null) {
            upA = "0";
        } else {
            upA = bean.getReg_total_bfb();
        }

        if (upA.equals("0")) {
            tv_registrationAmountUp.setText("-");
            img_registrationAmountUp.setVisibility(View.INVISIBLE);
            // Grey marks no change. Green and red, set below, mark a rise and a decline.
            tv_registrationAmountUp.setTextColor(Color.parseColor("#ff999999"));
        } else {
            img_registrationAmountUp.setVisibility(View.VISIBLE);

            // Zero or above counts as a rise, so "0.00" gets the green arrow.
            if (Double.parseDouble(upA) >= 0) {
                img_registrationAmountUp.setImageResource(R.mipmap.ic_rise_green);
                tv_registrationAmountUp.setTextColor(Color.parseColor("#77B01D"));
            } else {
                img_registrationAmountUp.setImageResource(R.mipmap.ic_decline_red);
                tv_registrationAmountUp.setTextColor(Color.parseColor("#E60B0B"));
            }

            tv_registrationAmountUp.setText(upA.replace("-", "") + "%");
        }

        tv_activeNumber.setText(bean.getActive_total());

        String upB;

        if (bean.getActive_total_bfb() == null) {
            upB = "0";
        } else {
            upB = bean.getActive_total_bfb();
        }

        if (upB.equals("0")) {
            tv_activeNumberUp.setText("-");
            img_activeNumberUp.setVisibility(View.INVISIBLE);
            tv_activeNumberUp.setTextColor(Color.parseColor("#ff999999"));
        } else {
            img_activeNumberUp.setVisibility(View.VISIBLE);

            if (Double.parseDouble(upB) >= 0) {
                img_activeNumberUp.setImageResource(R.mipmap.ic_rise_green);
                tv_activeNumberUp.setTextColor(Color.parseColor("#77B01D"));
            } else {
                img_activeNumberUp.setImageResource(R.mipmap.ic_decline_red);
                tv_activeNumberUp.setTextColor(Color.parseColor("#E60B0B"));
            }

            tv_activeNumberUp.setText(upB.replace("-", "") + "%");
        }

        tv_payNumber.setText(bean.getPay_people_total());

        String upC;

        if (bean.getPay_people_bfb() == null) {
            upC = "0";
        } else {
            upC = bean.getPay_people_bfb();
        }

        if (upC.equals("0")) {
            tv_payNumberUp.setText("-");
            img_payNumberUp.setVisibility(View.INVISIBLE);
            tv_payNumberUp.setTextColor(Color.parseColor("#ff999999"));
        } else {
            img_payNumberUp.setVisibility(View.VISIBLE);

            if (Double.parseDouble(upC) >= 0) {
                img_payNumberUp.setImageResource(R.mipmap.ic_rise_green);
                tv_payNumberUp.setTextColor(Color.parseColor("#77B01D"));
            } else {
                img_payNumberUp.setImageResource(R.mipmap.ic_decline_red);
                tv_payNumberUp.setTextColor(Color.parseColor("#E60B0B"));
            }

            tv_payNumberUp.setText(upC.replace("-", "") + "%");
        }

        // BigDecimal throws if the price is null or not numeric, so this value must always be
        // present in the response.
        BigDecimal num = new BigDecimal(bean.getPeople_price());

        tv_unitPrice.setText(number.format(num));

        String upD;

        if (bean.getPeople_price_bfb() == null) {
            upD = "0";
        } else {
            upD = bean.getPeople_price_bfb();
        }

        if (upD.equals("0")) {
            tv_unitPriceUp.setText("-");
            img_unitPriceUp.setVisibility(View.INVISIBLE);
            tv_unitPriceUp.setTextColor(Color.parseColor("#ff999999"));
        } else {
            img_unitPriceUp.setVisibility(View.VISIBLE);

            if (Double.parseDouble(upD) >= 0) {
                img_unitPriceUp.setImageResource(R.mipmap.ic_rise_green);
                tv_unitPriceUp.setTextColor(Color.parseColor("#77B01D"));
            } else {
                img_unitPriceUp.setImageResource(R.mipmap.ic_decline_red);
                tv_unitPriceUp.setTextColor(Color.parseColor("#E60B0B"));
            }

            tv_unitPriceUp.setText(upD.replace("-", "") + "%");
        }
    }

    @Override
    public void getWeekDataFail() {

    }

    // 代理列表
    private void selectProxy() {
        // Dialog
        bottomFullDialog = new BottomFullDialog(this, R.style.BottomSheetDialog, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                // The dialog returns the picked entry, either a child agent or the current-user
                // entry.
                ChildInfo.ListBean childInfo = (ChildInfo.ListBean) object;

                agent = childInfo.getAgent();

                tv_proxy.setText(childInfo.getUsername());

                // num is only negative before calculationWeek has run; then the current
                // Monday-to-Sunday week is requested instead.
                if (num < 0) {
                    mPresenter.getWeekData(getMondayOfThisWeek(Calendar.getInstance()), getSundayOfThisWeek(Calendar.getInstance()), agent, true);
                } else {
                    // Otherwise the same quick-picked week is reloaded for the new agent.
                    mPresenter.getWeekData(mListWeek.get(num).split("-")[0], mListWeek.get(num).split("-")[1], agent, true);
                }

                bottomFullDialog.cancel();
            }
        });
        bottomFullDialog.show();
    }

    // 日历选择周
    private void selectWeek() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_week, null);
        // The true flag makes the popup focusable, so it takes touches until dismissed.
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        final TextView tv_calendar = (TextView) contentView.findViewById(R.id.tv_calendar);
        ImageView img_left = (ImageView) contentView.findViewById(R.id.img_left);
        ImageView img_right = (ImageView) contentView.findViewById(R.id.img_right);
        View v_empty = contentView.findViewById(R.id.v_empty);

        // The title and the grid are both driven by today, so each arrow handler updates both.
        tv_calendar.setText(format01.format(today.getTime()));

        initCalendar(recyclerView);

        img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving today changes the month that initCalendar builds from. It also changes
                // the date handed to the adapter as its reference.
                today.add(Calendar.MONTH, -1);
                tv_calendar.setText(format01.format(today.getTime()));
                initCalendar(recyclerView);
            }
        });

        img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                today.add(Calendar.MONTH, +1);
                tv_calendar.setText(format01.format(today.getTime()));
                initCalendar(recyclerView);
            }
        });

        // The empty area below the content closes the popup.
        v_empty.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pop.dismiss();
            }
        });

        // Shown under the week bar, the view the popup replaces in focus.
        pop.showAsDropDown(ll_week);
    }

    // 快速选择
    private void selectWeek01() {
        // Offers the four weeks from mListWeek. The entry at num is highlighted, and a tap loads
        // that week and records its index in num.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_week_01, null);
        pop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        TextView tv_01 = (TextView) contentView.findViewById(R.id.tv_01);
        TextView tv_02 = (TextView) contentView.findViewById(R.id.tv_02);
        TextView tv_03 = (TextView) contentView.findViewById(R.id.tv_03);
        TextView tv_04 = (TextView) contentView.findViewById(R.id.tv_04);
        View v_empty = contentView.findViewById(R.id.v_empty);

        // mListWeek always holds four entries after calculationWeek, so these indexes are in
        // range.
        tv_01.setText(mListWeek.get(0));
        tv_02.setText(mListWeek.get(1));
        tv_03.setText(mListWeek.get(2));
        tv_04.setText(mListWeek.get(3));

        // No entry is highlighted while num is -1.
        if (num == 0) {
            tv_01.setBackgroundResource(R.drawable.bg_dialog_confirm);
            tv_01.setTextColor(Color.parseColor("#ffffff"));
        } else if (num == 1) {
            tv_02.setBackgroundResource(R.drawable.bg_dialog_confirm);
            tv_02.setTextColor(Color.parseColor("#ffffff"));
        } else if (num == 2) {
            tv_03.setBackgroundResource(R.drawable.bg_dialog_confirm);
            tv_03.setTextColor(Color.parseColor("#ffffff"));
        } else if (num == 3) {
            tv_04.setBackgroundResource(R.drawable.bg_dialog_confirm);
            tv_04.setTextColor(Color.parseColor("#ffffff"));
        }

        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored so an agent change later reloads this same week.
                num = 0;
                tv_week.setText(mListWeek.get(0));
                mPresenter.getWeekData(mListWeek.get(0).split("-")[0], mListWeek.get(0).split("-")[1], agent, true);
                pop.dismiss();
            }
        });

        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 1;
                tv_week.setText(mListWeek.get(1));
                mPresenter.getWeekData(mListWeek.get(1).split("-")[0], mListWeek.get(1).split("-")[1], agent, true);
                pop.dismiss();
            }
        });

        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 2;
                tv_week.setText(mListWeek.get(2));
                mPresenter.getWeekData(mListWeek.get(2).split("-")[0], mListWeek.get(2).split("-")[1], agent, true);
                pop.dismiss();
            }
        });

        tv_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 3;
                tv_week.setText(mListWeek.get(3));
                mPresenter.getWeekData(mListWeek.get(3).split("-")[0], mListWeek.get(3).split("-")[1], agent, true);
                pop.dismiss();
            }
        });

        v_empty.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                pop.dismiss();
            }
        });

        // pop now refers to this popup, which is what the option handlers dismiss.
        pop.showAsDropDown(ll_week);
    }

    // 获取周第一天 周一
    public String getMondayOfThisWeek(Calendar c) {
        // Moves c itself to the Monday of its Monday-started week and returns it in yyyy.MM.dd
        // form. Callers see c changed.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // 获取这周一的日期
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return format02.format(c.getTime());
    }

    // 获取周最后一天 周日
    public String getSundayOfThisWeek(Calendar c) {
        // MONDAY plus 6 is 8, one past SATURDAY. A lenient Calendar counts it from the first day
        // of the week, so c lands on the Sunday six days after that week's Monday.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // 获取这周日的日期
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6);
        return format02.format(c.getTime());
    }

    @OnClick({R.id.tv_goback, R.id.tv_proxy, R.id.ll_week})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goback:
                finish();
                break;
            case R.id.tv_proxy:
                // Reloads the user if the cached copy is missing, before the level check.
                if (userInfo == null) {
                    userInfo = DataUtil.getCurrentUserInfo(mContext);
                }

                // Only agent levels 0, 1 and 2 may switch agents; for other levels the tap does
                // nothing.
                if (userInfo.getAgentLevel() == 1 || userInfo.getAgentLevel() == 2 || userInfo.getAgentLevel() == 0) {
                    selectProxy();
                }
                break;
            case R.id.ll_week:
                // The week bar opens the four-week quick list.
                selectWeek01();
                break;
        }
    }
}
