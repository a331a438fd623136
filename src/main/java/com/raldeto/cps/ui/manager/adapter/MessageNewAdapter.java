/*
 * Backs a list of messages with modelList and renders each one as a row with a read marker, title,
 * tag-stripped content, time and a colored type badge. Every mutator changes modelList and then
 * calls notifyDataSetChanged, so the list view asks getCount and getView again. getView keeps a
 * Holder in each row's tag, so findViewById runs once per inflated row. It strips tags with the
 * static deleteHtml before Html.fromHtml renders what is left.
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
import com.raldeto.cps.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class MessageNewAdapter extends BaseAdapter {

    private String currentMessageId = "";
    private List<MessageInfo.ListBean> modelList = new ArrayList<>();

    public MessageNewAdapter(Context context) {
        super(context);
    }

    /**
     * Calls the base class's removeItem first, then drops the same position from modelList; the
     * index must be from 0 to getCount()-1 or List.remove throws.
     */
    @Override
    public void removeItem(int index) {
        super.removeItem(index);
        modelList.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Sets every item's flag to "1", the value getView treats as read, so on the next redraw all
     * markers hide and text turns gray.
     */
    public void removeAllRed() {//全部标记为已读
        for (MessageInfo.ListBean item : modelList) {
            item.setIsRead("1");
        }
        notifyDataSetChanged();
    }

    public void setCurrentMessageId(String id) {
        // Marks only the first item whose id matches and stops; id must be non-null because equals
        // is called on it, and an unknown id changes nothing but still redraws.
        for (int i = 0; i < modelList.size(); i++) {
            if (id.equals(modelList.get(i).getId())){
                modelList.get(i).setIsRead("1");
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 删除消息项
     */
    public void removeItemById(String id) {
        // Removes only the first match by id; unlike removeItem, it does not call the base class's
        // removeItem.
        for (int i = 0; i < modelList.size(); i++) {
            if (id.equals(modelList.get(i).getId())){
                modelList.remove(i);
                break;
            }
        }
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

    public void addData(List<MessageInfo.ListBean> monomerModels
                        ) {
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }

    public void addAllData(List<MessageInfo.ListBean> monomerModels) {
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
            view = layoutInflater.inflate(R.layout.item_message_new, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        final MessageInfo.ListBean itemModel = modelList.get(i);
        // Only the exact string "1" counts as read, and null or any other value shows the marker
        // and darker text. Each branch sets all three colors, so a recycled row never keeps the
        // previous item's styling.
        if("1".equals(itemModel.getIsRead())){
            storeHolder.read_tag.setVisibility(View.GONE);
            storeHolder.message_title.setTextColor(mContext.getResources().getColor(R.color.gray_color));
            storeHolder.message_content.setTextColor(mContext.getResources().getColor(R.color.gray_color));
            storeHolder.message_time.setTextColor(mContext.getResources().getColor(R.color.gray_color));
        } else {
            storeHolder.read_tag.setVisibility(View.VISIBLE);
            storeHolder.message_title.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
            storeHolder.message_content.setTextColor(mContext.getResources().getColor(R.color.middle_text_color));
            storeHolder.message_time.setTextColor(mContext.getResources().getColor(R.color.gray_color));
        }

        storeHolder.message_title.setText(itemModel.getTitle());
        // Tags are stripped first, and Html.fromHtml then still decodes entities: "<p>Hi &amp;
        // bye</p>" becomes "Hi &amp; bye" and shows as "Hi & bye".
        storeHolder.message_content.setText(Html.fromHtml(deleteHtml(itemModel.getContent().toString().trim())));
        // The time string holds seconds and is multiplied by 1000 to get milliseconds, e.g.
        // "1600000000" becomes 1600000000000; Long.decode throws on an empty or non-numeric
        // string.
        String itemTime = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(itemModel.getTime()) * 1000);
        storeHolder.message_time.setText(itemTime);

        // Codes 1 to 8 each get their own label and background; any other code shows the same
        // label as code 1 but a different background.
        if(1 == itemModel.getType() ){
            storeHolder.tv_type.setText("官方");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_01);
        } else if(2 == itemModel.getType() ){
            storeHolder.tv_type.setText("充值");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_06);
        } else if(3 == itemModel.getType() ){
            storeHolder.tv_type.setText("公告");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_08);
        } else if(4 == itemModel.getType() ){
            storeHolder.tv_type.setText("提现");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_09);
        } else if(5 == itemModel.getType() ){
            storeHolder.tv_type.setText("寄售");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_10);
        } else if(6 == itemModel.getType() ){
            storeHolder.tv_type.setText("新游");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_02);
        } else if(7 == itemModel.getType() ){
            storeHolder.tv_type.setText("下架");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_04);
        } else if(8 == itemModel.getType() ){
            storeHolder.tv_type.setText("活动");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_03);
        } else {
            storeHolder.tv_type.setText("官方");
            storeHolder.tv_type.setBackgroundResource(R.drawable.bg_announcement_type_07);
        }
        return view;
    }

    public static String deleteHtml(String data) {
        String str = "";
        try {
            // Removes each run from "<" to the next ">": "a<b>c</b>" becomes "ac" and "1 < 2 > 0"
            // becomes "1  0"; a "<" with no later ">" is kept.
            Pattern p_script = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
            str = p_script.matcher(data).replaceAll(""); // 过滤html标签
        } catch (Exception e) {
            str = "";
        }
        return str;
    }

    class Holder {
        private TextView message_title, message_time, message_content, tv_type;
        private ImageView read_tag;

        void initView(View view) {
            message_time = view.findViewById(R.id.message_time);
            message_title = view.findViewById(R.id.message_title);
            message_content = view.findViewById(R.id.message_content);
            read_tag = view.findViewById(R.id.read_tag);
            tv_type = view.findViewById(R.id.tv_type);
        }
    }
}
