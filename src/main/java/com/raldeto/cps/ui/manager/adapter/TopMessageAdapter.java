/*
 * Binds notice records into item_top_message rows with a title, HTML content, a creation date,
 * alternating backgrounds and an unread marker. Mutators keep modelList in step with the base
 * adapter and notify, and setCurrentMessageId marks one notice read locally so its marker
 * disappears on the next redraw.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;

import java.util.ArrayList;
import java.util.List;

public class TopMessageAdapter extends BaseAdapter {

    private List<NoticeInfo.ListBean> modelList = new ArrayList<>();

    public TopMessageAdapter(Context mContext) {
        super(mContext);
    }

    public void removeItem(int position) {
        super.removeItem(position);

        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();

        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<NoticeInfo.ListBean> monomerModels) {
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }

    /**
     * Scans in order and marks only the first notice whose id matches; no match changes nothing,
     * but the list is still redrawn. The id must not be null, since equals is called on it.
     */
    public void setCurrentMessageId(String currentMessageId){
        for(int i = 0 ; i < modelList.size() ; i++){
            if(currentMessageId.equals(modelList.get(i).getId())){
                modelList.get(i).setIsRead("1");
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void addAllData(List<NoticeInfo.ListBean> monomerModels) {
        clearData();

        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder storeHolder;
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(
                    R.layout.item_top_message, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }

        NoticeInfo.ListBean sectionListModel = modelList.get(i);
        // Recomputed on every bind so a recycled row's marker matches this notice; any value other
        // than "1" counts as unread.
        storeHolder.read_tag.setVisibility("1".equals(sectionListModel.getIsRead()) ? View.GONE : View.VISIBLE);//0未读消息1已读消息
        // Position parity alternates the two backgrounds: even rows, e.g. 0 and 2, get the first,
        // odd rows the second.
        switch (i % 2) {
            case 0:
                storeHolder.message_bg.setBackgroundResource(R.drawable.message_bg1);
                break;
            case 1:
                storeHolder.message_bg.setBackgroundResource(R.drawable.message_bg2);
                break;
        }
        storeHolder.notice_title.setText(sectionListModel.getTitle());
        // Content is parsed as HTML, so tags in it become styled text rather than showing
        // literally.
        storeHolder.notice_content.setText(Html.fromHtml(sectionListModel.getContent()));
        // Creation time is seconds times 1000 for milliseconds, e.g. "86400" becomes 86400000; a
        // value Long.decode rejects throws NumberFormatException.
        storeHolder.notice_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD2, Long.decode(sectionListModel.getCreateTime()) * 1000));
        return view;
    }

    class Holder {
        private TextView notice_title, notice_content, notice_time;
        private LinearLayout message_bg;
        private ImageView read_tag;

        void initView(View view) {
            message_bg = view.findViewById(R.id.message_bg);
            notice_title = view.findViewById(R.id.notice_title);
            notice_content = view.findViewById(R.id.notice_content);
            notice_time = view.findViewById(R.id.notice_time);
            read_tag = view.findViewById(R.id.read_tag);
        }
    }
}
