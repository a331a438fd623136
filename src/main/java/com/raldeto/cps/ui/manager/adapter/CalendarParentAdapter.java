/*
 * Shows a month grid in a RecyclerView with one row per week. Each row is a list of seven date
 * strings, and each cell shows the part after the second dash. Cells whose string contains the
 * year-month of calendar are drawn dark and the rest grey, which sets apart days from neighbouring
 * months. Row num gets a filled background and white text, but only while calendar and
 * selectCalender fall in the same year and month. Tapping a row passes its position to the
 * listener given to the constructor.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldeto.cps.R;
import com.raldeto.cps.interfaces.OnCallBackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarParentAdapter extends RecyclerView.Adapter<CalendarParentAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Week rows. Each inner list needs at least seven strings, each with at least two dashes, or
     * onBindViewHolder throws when it indexes or splits them. The field is public, but of the
     * update methods only update(list) assigns it.
     */
    public List<List<String>> mList = new ArrayList<>();
    private OnCallBackListener onCallBackListener;
    /**
     * Compared with the adapter position in onBindViewHolder, so a value at or past getItemCount()
     * highlights no row.
     */
    public int num = -1;//选中的行，小于0表示没有选中行
    /**
     * The month being displayed. Only its year and month matter, through format, when cells are
     * coloured.
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * The month in which row num was chosen. No code here changes it after construction, so once
     * calendar moves to another month the selected row is drawn like any other.
     */
    public Calendar selectCalender = Calendar.getInstance();
    /**
     * Turns both calendars into year-month text. That same text is then searched for inside each
     * cell's string, so the cell strings must use the same year-month layout.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

    public CalendarParentAdapter(Context context, List<List<String>> list, int num, Calendar calendar,OnCallBackListener onCallBackListener) {
        mContext = context;
        mList = list;
        this.num = num;
        // Copies the time into the adapter's own Calendar objects, so later changes to the
        // argument do not move the displayed or selected month. Both start equal, so row num is
        // highlighted on the first bind.
        this.calendar.setTime(calendar.getTime());
        this.selectCalender.setTime(calendar.getTime());
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Swaps in the list reference without copying it and redraws every row. num and both calendars
     * keep their values.
     */
    public void update(List<List<String>> list){
        mList = list;
        notifyDataSetChanged();
    }

    public void update(List<List<String>> list,Calendar calendar){
        notifyDataSetChanged();
    }

    public void update(List<List<String>> list,int num,Calendar calendar){
        notifyDataSetChanged();
    }

    /**
     * Caches the row container and one TextView per day column, looked up once for each inflated
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_01,tv_02,tv_03,tv_04,tv_05,tv_06,tv_07;
        LinearLayout ll;
        public ViewHolder(View view) {
            super(view);
            ll = (LinearLayout) view.findViewById(R.id.ll);
            tv_01 = (TextView) view.findViewById(R.id.tv_01);
            tv_02 = (TextView) view.findViewById(R.id.tv_02);
            tv_03 = (TextView) view.findViewById(R.id.tv_03);
            tv_04 = (TextView) view.findViewById(R.id.tv_04);
            tv_05 = (TextView) view.findViewById(R.id.tv_05);
            tv_06 = (TextView) view.findViewById(R.id.tv_06);
            tv_07 = (TextView) view.findViewById(R.id.tv_07);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_calendar_parent, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Each cell shows the third dash-separated field. For a yyyy-MM-dd string that is the day
        // part, with any leading zero kept.
        List<String> strings = mList.get(position);
        viewHolder.tv_01.setText(strings.get(0).split("-")[2]);
        viewHolder.tv_02.setText(strings.get(1).split("-")[2]);
        viewHolder.tv_03.setText(strings.get(2).split("-")[2]);
        viewHolder.tv_04.setText(strings.get(3).split("-")[2]);
        viewHolder.tv_05.setText(strings.get(4).split("-")[2]);
        viewHolder.tv_06.setText(strings.get(5).split("-")[2]);
        viewHolder.tv_07.setText(strings.get(6).split("-")[2]);

        // There are three cases: nothing selected, this row selected, or another row selected.
        // Background and colours are reset in every branch because a recycled holder may still
        // carry a highlight.
        if (num < 0){
            // A cell whose string contains this year-month belongs to the displayed month and is
            // drawn dark. Any other cell is drawn grey.
            String s = format.format(calendar.getTime());
            viewHolder.ll.setBackground(null);
            if (strings.get(0).contains(s)){
                viewHolder.tv_01.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_01.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(1).contains(s)){
                viewHolder.tv_02.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_02.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(2).contains(s)){
                viewHolder.tv_03.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_03.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(3).contains(s)){
                viewHolder.tv_04.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_04.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(4).contains(s)){
                viewHolder.tv_05.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_05.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(5).contains(s)){
                viewHolder.tv_06.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_06.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(6).contains(s)){
                viewHolder.tv_07.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_07.setTextColor(Color.parseColor("#9A9A9A"));
            }
        }else if (num == position){
            // The highlight applies only when both calendars give the same year-month text.
            // Otherwise the selected row falls through to the ordinary month colouring below.
            if (format.format(calendar.getTime()).equals(format.format(selectCalender.getTime()))){
                viewHolder.ll.setBackgroundResource(R.drawable.bg_dialog_confirm);
                viewHolder.tv_01.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_02.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_03.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_04.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_05.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_06.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.tv_07.setTextColor(Color.parseColor("#ffffff"));
            }else {
                String s = format.format(calendar.getTime());
                viewHolder.ll.setBackground(null);
                if (strings.get(0).contains(s)){
                    viewHolder.tv_01.setTextColor(Color.parseColor("#282828"));
                }else {
                    viewHolder.tv_01.setTextColor(Color.parseColor("#9A9A9A"));
                }
                if (strings.get(1).contains(s)){
                    viewHolder.tv_02.setTextColor(Color.parseColor("#282828"));
                }else {
                    viewHolder.tv_02.setTextColor(Color.parseColor("#9A9A9A"));
                }
                if (strings.get(2).contains(s)){
                    viewHolder.tv_03.setTextColor(Color.parseColor("#282828"));
                }else {
                    viewHolder.tv_03.setTextColor(Color.parseColor("#9A9A9A"));
                }
                if (strings.get(3).contains(s)){
                    viewHolder.tv_04.setTextColor(Color.parseColor("#282828"));
                }else {
                    viewHolder.tv_04.setTextColor(Color.parseColor("#9A9A9A"));
                }
                if (strings.get(4).contains(s)){
                    viewHolder.tv_05.setTextColor(Color.parseColor("#282828"));
                }else {
                    viewHolder.tv_05.setTextColor(Color.parseColor("#9A9A9A"));
                }
                if (strings.get(5).contains(s)){
                    viewHolder.tv_06.setTextColor(Color.parseColor("#282828"));
                }else {
                    viewHolder.tv_06.setTextColor(Color.parseColor("#9A9A9A"));
                }
                if (strings.get(6).contains(s)){
                    viewHolder.tv_07.setTextColor(Color.parseColor("#282828"));
                }else {
                    viewHolder.tv_07.setTextColor(Color.parseColor("#9A9A9A"));
                }
            }
        }else {
            // Rows other than the selected one are coloured the same way as when nothing is
            // selected.
            String s = format.format(calendar.getTime());
            viewHolder.ll.setBackground(null);
            if (strings.get(0).contains(s)){
                viewHolder.tv_01.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_01.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(1).contains(s)){
                viewHolder.tv_02.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_02.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(2).contains(s)){
                viewHolder.tv_03.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_03.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(3).contains(s)){
                viewHolder.tv_04.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_04.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(4).contains(s)){
                viewHolder.tv_05.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_05.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(5).contains(s)){
                viewHolder.tv_06.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_06.setTextColor(Color.parseColor("#9A9A9A"));
            }
            if (strings.get(6).contains(s)){
                viewHolder.tv_07.setTextColor(Color.parseColor("#282828"));
            }else {
                viewHolder.tv_07.setTextColor(Color.parseColor("#9A9A9A"));
            }
        }
        // A fresh listener is set on every bind, and it reports the position captured at that
        // bind. A tap throws if the constructor's listener is null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCallBackListener.callBack(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
