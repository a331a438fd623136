/*
 * Backs a list of registration records: callers load RegisterInfo.ListBean pages through addData
 * or addAllData, and getView binds each record into a recycled item_register row. The adapter
 * keeps its own modelList alongside the base adapter's data, so each mutator updates both and then
 * calls notifyDataSetChanged so the rows redraw from modelList.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.RegisterInfo;

import java.util.ArrayList;
import java.util.List;

public class RegisterAdapter extends BaseAdapter {

    /**
     * Rows shown by this adapter; getCount, getItem and getView all index into it, so its order is
     * the on-screen order.
     */
    private List<RegisterInfo.ListBean> modelList = new ArrayList<>();

    public RegisterAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Runs the base removal first, then drops the same index here; position must be within
     * 0..size-1 or ArrayList.remove throws IndexOutOfBoundsException.
     */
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
     * Appends a page after the existing rows, e.g. 10 rows plus a page of 5 gives getCount 15.
     */
    public void addData(List<RegisterInfo.ListBean> monomerModels) {
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }


    /**
     * Replaces all rows: clearData empties both lists and notifies, then the new rows are added
     * and a second notify follows.
     */
    public void addAllData(List<RegisterInfo.ListBean> monomerModels) {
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
        // The id is just the position, so ids shift when rows are removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder storeHolder;
        // A null view means no recycled row is available; the new Holder is stored as the tag so
        // later reuse skips the findViewById lookups.
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(
                    R.layout.item_register, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }

        RegisterInfo.ListBean sectionListModel = modelList.get(i);

        // Times arrive as strings of seconds; multiplying by 1000 gives milliseconds, e.g. "60"
        // becomes 60000. A non-empty value that Long.decode cannot parse throws
        // NumberFormatException.
        if (!StringUtil.isEmpty(sectionListModel.getTime())) {
            storeHolder.register_time.setText("注册时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(sectionListModel.getTime()) * 1000));
        } else {
            storeHolder.register_time.setText("");
        }

        if (!StringUtil.isEmpty(sectionListModel.getLoginTime())) {
            storeHolder.login_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(sectionListModel.getLoginTime()) * 1000));
        } else {
            storeHolder.login_time.setText("");
        }
        storeHolder.game_name.setText(sectionListModel.getGameName());

        // Visibility is set on both branches because a recycled row may have been hidden by a
        // previous record.
        if (StringUtil.isEmpty(sectionListModel.getGameType())) {
            storeHolder.game_type.setVisibility(View.GONE);
        } else {
            storeHolder.game_type.setVisibility(View.VISIBLE);
            // A non-numeric game type throws NumberFormatException. Only 1, 2 and 3 set a label;
            // any other number leaves the view visible with empty text.
            switch (Integer.parseInt(sectionListModel.getGameType())) {
                case 1:
                    storeHolder.game_type.setText("BT版");
                    break;
                case 2:
                    storeHolder.game_type.setText("折扣");
                    break;
                case 3:
                    storeHolder.game_type.setText("H5");
                    break;
                default:
                    storeHolder.game_type.setText("");
                    break;
            }
        }


        storeHolder.register_name.setText(sectionListModel.getUsername());

        return view;
    }

    class Holder {
        private TextView register_time, game_name, game_type, login_time, register_name;

        void initView(View view) {
            register_time = view.findViewById(R.id.register_time);
            game_name = view.findViewById(R.id.game_name);
            game_type = view.findViewById(R.id.game_type);
            login_time = view.findViewById(R.id.login_time);
            register_name = view.findViewById(R.id.register_name);
        }
    }
}
