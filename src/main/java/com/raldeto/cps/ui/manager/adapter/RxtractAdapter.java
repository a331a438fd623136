/*
 * Binds RxtractInfo.ListBean records into item_rxtract rows, each showing a status label, a signed
 * amount and a time. The type string passed to addData picks which fields are read: it chooses the
 * status source and colour, and maps to an index that selects the amount field, its sign and the
 * time field. Mutators keep modelList in step with the base adapter and call notifyDataSetChanged
 * so getView redraws from modelList.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.RxtractInfo;

import java.util.ArrayList;
import java.util.List;

public class RxtractAdapter extends BaseAdapter {

    private List<RxtractInfo.ListBean> modelList = new ArrayList<>();
    /**
     * Set only by addData and shared by every row; getView switches on it, so it must be non-null
     * before any row is drawn, since a switch on a null String throws NullPointerException.
     */
    private String type;

    public RxtractAdapter(Context mContext) {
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

    /**
     * All rows share the one type, so appending with a new type changes how rows already in the
     * list are drawn.
     */
    public void addData(List<RxtractInfo.ListBean> monomerModels, String type) {
        modelList.addAll(monomerModels);
        this.type = type;
        notifyDataSetChanged();
    }


    /**
     * Leaves type unchanged, so rows added here are drawn with the type from the last addData
     * call.
     */
    public void addAllData(List<RxtractInfo.ListBean> monomerModels) {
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
                    R.layout.item_rxtract, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }

        RxtractInfo.ListBean sectionListModel = modelList.get(i);

        if (!StringUtil.isEmpty(sectionListModel.getApplyTime())) {
        }

        // Type "4" skips the status lookup and always shows a fixed label in orange; type "3"
        // reads getStatus, and every other type reads getExtractType.
        if(!"4".equals(type)){
            if(!"3".equals(type)){
                // Only "-1", "0" and "1" match a case; any other value sets no text or colour
                // here.
                switch (sectionListModel.getExtractType()) {
                    case "-1":
                        storeHolder.apply_status.setText("被驳回");
                        storeHolder.apply_status.setTextColor(mContext.getResources().getColor(R.color.red_text_color));
                        break;
                    case "0":
                        storeHolder.apply_status.setText("已提交");
                        storeHolder.apply_status.setTextColor(mContext.getResources().getColor(R.color.main_green_color));
                        break;
                    case "1":
                        storeHolder.apply_status.setText("已完成");
                        storeHolder.apply_status.setTextColor(mContext.getResources().getColor(R.color.gray_color));
                        break;
                }
            }else{
                switch (sectionListModel.getStatus()) {
                    case "-1":
                        storeHolder.apply_status.setText("被驳回");
                        storeHolder.apply_status.setTextColor(mContext.getResources().getColor(R.color.red_text_color));
                        break;
                    case "0":
                        storeHolder.apply_status.setText("已提交");
                        storeHolder.apply_status.setTextColor(mContext.getResources().getColor(R.color.main_green_color));
                        break;
                    case "1":
                        storeHolder.apply_status.setText("已完成");
                        storeHolder.apply_status.setTextColor(mContext.getResources().getColor(R.color.gray_color));
                        break;
                }

            }
        }else{
            storeHolder.apply_status.setText("已发放");
            storeHolder.apply_status.setTextColor(mContext.getResources().getColor(R.color.orange));
        }
        // Turns the type string into an index for the next switch, e.g. "3" gives 2; any other
        // string gives -1, which matches no case, so amount and time are not set.
        int typeIndex;
        switch (type) {
            case "1":
                typeIndex = 0;
                break;
            case "2":
                typeIndex = 1;
                break;
            case "3":
                typeIndex = 2;
                break;
            case "4":
                typeIndex = 3;
                break;
            default:
                typeIndex = -1;
                break;
        }
        switch (typeIndex) {
            case 0:
                // Type 1 shows the real amount with a plus sign; the application time is seconds
                // times 1000, e.g. "5" becomes 5000 ms, and must be a value Long.decode accepts or
                // NumberFormatException is thrown.
                storeHolder.apply_money.setText("+" + sectionListModel.getRealAmount());
                storeHolder.apply_time.setText("申请时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(sectionListModel.getApplyTime()) * 1000));
                break;
            case 1:
                storeHolder.apply_money.setText("+" + sectionListModel.getAmount());
                storeHolder.apply_time.setText("申请时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(sectionListModel.getApplyTime()) * 1000));
                break;
            case 2:
                // Type 3 shows the amount with a minus sign and takes its time from the submitted
                // time rather than the application time.
                storeHolder.apply_money.setText("-" + sectionListModel.getAmount());
                storeHolder.apply_time.setText("申请时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(sectionListModel.getSubmittedTime()) * 1000));
                break;
            case 3:
                // Type 4 shows money with a minus sign and is the only branch that checks for an
                // empty time, clearing the field instead of decoding.
                storeHolder.apply_money.setText("-" + sectionListModel.getMoney());
                if (!TextUtils.isEmpty(sectionListModel.getTime()) && sectionListModel.getTime() != null) {
                    storeHolder.apply_time.setText("代充时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(sectionListModel.getTime()) * 1000));
                } else {
                    storeHolder.apply_time.setText("");
                }
                break;
        }
        return view;
    }

    class Holder {
        private TextView apply_time, apply_money, apply_status;

        void initView(View view) {
            apply_time = view.findViewById(R.id.apply_time);
            apply_money = view.findViewById(R.id.apply_money);
            apply_status = view.findViewById(R.id.apply_status);
        }
    }
}
