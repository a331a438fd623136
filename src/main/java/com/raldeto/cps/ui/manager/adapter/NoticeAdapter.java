/*
 * Backs a notice list with modelList and renders each entry as a row with a read marker, title,
 * HTML content, date and an optional type badge. The type field, set by addData and addAllData,
 * applies to every row: 0 shows the badge, anything else hides it, and the latest call wins.
 * Mutators change modelList and call notifyDataSetChanged, and getView reuses a Holder kept in
 * each row's tag.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 公告
 */
public class NoticeAdapter extends BaseAdapter {
    int type = 0;//0为显示类型 其他为不显示类型
    /**
     * Public, so callers can read items directly; edits made through it do not call
     * notifyDataSetChanged, so the list only shows them after the next notify.
     */
    public List<NoticeInfo.ListBean> modelList = new ArrayList<>();

    public NoticeAdapter(Context context) {
        super(context);
    }

    public void setCurrentMessageId(String id) {
        // Marks only the first item with a matching id as read; id must be non-null, and an
        // unknown id still triggers a redraw.
        for (int i = 0; i < modelList.size(); i++) {
            if (id.equals(modelList.get(i).getId())){
                modelList.get(i).setIsRead("1");
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int index) {
        super.removeItem(index);
        modelList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<NoticeInfo.ListBean> monomerModels, int type) {
        this.type = type;
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }

    public void addAllData(List<NoticeInfo.ListBean> monomerModels, int type) {
        // The type is stored before clearing, and clearData leaves it alone, so it takes effect
        // for the new list.
        this.type = type;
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
            view = layoutInflater.inflate(R.layout.item_notice, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        final NoticeInfo.ListBean item = modelList.get(i);
        // Only "1" hides the read marker; null or any other value shows it.
        storeHolder.read_tag.setVisibility("1".equals(item.getIsRead())?View.GONE:View.VISIBLE);
        storeHolder.notice_title.setText(item.getTitle());
        // Content is not stripped first, unlike the message list, so tags in it render as
        // formatting through Html.fromHtml.
        storeHolder.notice_content.setText(Html.fromHtml(item.getContent()));
        // The creation time is in seconds and is multiplied by 1000, then shown in a date-only
        // format; Long.decode throws on an empty or non-numeric string.
        String itemTime = TimeUtil.formatData(TimeUtil.dateFormatYMD2, Long.decode(item.getCreateTime()) * 1000);
        storeHolder.notice_time.setText(itemTime);
        //公告类型 1新游 2活动 3下架 4换包 5官方 7充值
        if(type == 0){
            storeHolder.tv_type.setVisibility(View.VISIBLE);
            // Codes are compared as strings, so "01", a null type and code 6 all fall through to
            // the final branch.
            if("1".equals(item.getType())){
                storeHolder.tv_type.setText("新游");
                storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_02);
            } else if("2".equals(item.getType())){
                storeHolder.tv_type.setText("活动");
                storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_03);
            } else if("3".equals(item.getType())){
                storeHolder.tv_type.setText("下架");
                storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_04);
            } else if("4".equals(item.getType())){
                storeHolder.tv_type.setText("换包");
                storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_05);
            }  else if("5".equals(item.getType())){
                storeHolder.tv_type.setText("官方");
                storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_01);
            } else if("7".equals(item.getType())){
                storeHolder.tv_type.setText("充值");
                storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_06);
            } else {
                storeHolder.tv_type.setText("其他");
                storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_07);
            }
        }else{
            // Setting GONE here also hides a badge left visible on a recycled row drawn while type
            // was 0.
            storeHolder.tv_type.setVisibility(View.GONE);
        }

        return view;
    }

    class Holder {
        private TextView notice_title, notice_time, notice_content, tv_type;
        private ImageView read_tag;

        void initView(View view) {
            notice_title = view.findViewById(R.id.notice_title);
            notice_content = view.findViewById(R.id.notice_content);
            notice_time = view.findViewById(R.id.notice_time);
            read_tag = view.findViewById(R.id.read_tag);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
