/*
 * Shows a list of message categories and marks the one whose id equals currentClassifyId with
 * larger dark text and a green underline. Loading a full list with addAllData also selects its
 * first category. setCurrentClassifyId changes the selection later and redraws. getView compares
 * each item's id with the current one, so every redraw reflects the latest selection.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.MessageTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends BaseAdapter {
    private List<MessageTypeInfo> modelList = new ArrayList<>();
    /**
     * Id of the highlighted category. It stays at its initial value until addAllData or
     * setCurrentClassifyId sets it.
     */
    private String currentClassifyId = "";

    public ClassifyAdapter(Context mContext) {
        super(mContext);
    }

    public void setCurrentClassifyId(String id) {
        this.currentClassifyId = id;
        notifyDataSetChanged();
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

    public void addData(List<MessageTypeInfo> monomerModels) {
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }

    public void addAllData(List<MessageTypeInfo> monomerModels) {
        // A null or empty list is ignored, leaving the old entries and selection in place.
        if (monomerModels != null && monomerModels.size() > 0) {
            // The first category is selected before the old entries are cleared. clearData does
            // not touch currentClassifyId, so the new selection survives.
            currentClassifyId = monomerModels.get(0).getId();
            clearData();
            modelList.addAll(monomerModels);
            notifyDataSetChanged();
        }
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
            view = layoutInflater.inflate(R.layout.item_sub_classify, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        MessageTypeInfo itemModel = modelList.get(i);
        storeHolder.classify_name.setText(itemModel.getName());
        // Size, colour and underline are set in both branches because a recycled view may come
        // from a highlighted row. setTextSize here takes scaled pixels, 17 against 14. getId must
        // not return null.
        if (itemModel.getId().equals(currentClassifyId)) {
            storeHolder.classify_name.setTextSize(17);
            storeHolder.classify_name.setTextColor(Color.parseColor("#282828"));
            storeHolder.underline_view.setBackgroundColor(Color.parseColor("#56B19C"));
        } else {
            storeHolder.classify_name.setTextSize(14);
            storeHolder.classify_name.setTextColor(Color.parseColor("#666666"));
            storeHolder.underline_view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        }
        return view;
    }

    class Holder {
        private TextView classify_name;
        private View underline_view;

        void initView(View view) {
            classify_name = (TextView) view.findViewById(R.id.classify_name);
            underline_view = view.findViewById(R.id.underline_view);
        }
    }
}
