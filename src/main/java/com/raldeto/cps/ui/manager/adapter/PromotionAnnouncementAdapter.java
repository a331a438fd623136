package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.interfaces.OnCallBackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for notices with title search. mList is the full list. modelList holds the
 * filter result and starts as the same list object.
 */
public class PromotionAnnouncementAdapter extends RecyclerView.Adapter<PromotionAnnouncementAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private List<NoticeInfo.ListBean> mList;
    private List<NoticeInfo.ListBean> modelList;
    private OnCallBackListener onCallBackListener;

    private int num = -1;

    public PromotionAnnouncementAdapter(Context context, List<NoticeInfo.ListBean> list, OnCallBackListener onCallBackListener) {
        this.mContext = context;
        // The given list is kept by reference, so later changes to it appear after
        // notifyDataSetChanged.
        this.mList = list;
        this.modelList = mList;
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Replaces both references with the new list, which also drops any earlier filter result.
     */
    public void update(List<NoticeInfo.ListBean> list) {
        this.mList = list;
        this.modelList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice, parent, false);

        ViewHolder holder = new ViewHolder(v);

        return holder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final NoticeInfo.ListBean item = mList.get(position);

        // Only an isRead of "1" hides the unread mark.
        holder.read_tag.setVisibility("1".equals(item.getIsRead())?View.GONE:View.VISIBLE);
        holder.notice_title.setText(item.getTitle());
        holder.notice_content.setText(Html.fromHtml(item.getContent()));
        // createTime is in seconds and is multiplied by 1000. An empty or non-numeric value throws
        // NumberFormatException.
        String itemTime = TimeUtil.formatData(TimeUtil.dateFormatYMD2, Long.decode(item.getCreateTime()) * 1000);
        holder.notice_time.setText(itemTime);

        int type = 100;
        if(type == 0){
            holder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_01);
        } else if(1 == type){
            holder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_02);
        } else if(2 == type ){
            holder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_03);
        } else if(3 == type ){
            holder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_04);
        } else {
            holder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_01);
        }

        // The position captured at bind time is passed to the callback. onCallBackListener must
        // not be null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCallBackListener.callBack(position);
            }
        });

    }

    @Override
    public int getItemCount() {

        return mList.size();

    }


    /**
     * A new Filter is created on each call. An empty query gives back the full list. Otherwise it
     * keeps titles that contain the query, case-sensitive, e.g. "新" matches "新游上线". Titles must
     * not be null.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                if (charString.isEmpty()) {
                    modelList = mList;
                } else {
                    List<NoticeInfo.ListBean> filteredList = new ArrayList<>();
                    for (NoticeInfo.ListBean user : mList) {
                        if (user.getTitle().contains(charString)) {
                            filteredList.add(user);
                        }
                    }
                    modelList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = modelList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is cast to ArrayList. With an empty query it is mList, which must
                // then be an ArrayList or the cast throws ClassCastException.
                modelList = (ArrayList<NoticeInfo.ListBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches the row's views so they are looked up once per created holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView read_tag;

        TextView notice_title, notice_time, notice_content, tv_type;

        public ViewHolder(View view) {
            super(view);

            read_tag = (ImageView) view.findViewById(R.id.read_tag);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            notice_title = (TextView) view.findViewById(R.id.notice_title);
            notice_time = (TextView) view.findViewById(R.id.notice_time);
            notice_content = (TextView) view.findViewById(R.id.notice_content);
        }
    }
}
