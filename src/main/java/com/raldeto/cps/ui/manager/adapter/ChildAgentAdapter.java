/*
 * Shows child agent accounts in a ListView. Each row gives one entry's creation date, real name,
 * username, agent and last login time. All data sits in one list, and each add, clear or remove
 * method changes it and then asks the view to redraw.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ChildInfo;

import java.util.ArrayList;
import java.util.List;

public class ChildAgentAdapter extends BaseAdapter {
    private List<ChildInfo.ListBean> modelList = new ArrayList<>();

    public ChildAgentAdapter(Context mContext) {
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

    public void addData(List<ChildInfo.ListBean> monomerModels) {
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }

    public void addAllData(List<ChildInfo.ListBean> monomerModels) {
        // Clears first, so the list ends up holding only the given entries.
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
        // The row position is used as the id.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder storeHolder;
        // A row is inflated only when no recycled view is offered. Otherwise the Holder stored in
        // the view's tag is reused, which avoids repeated findViewById lookups.
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_child_agent, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        final ChildInfo.ListBean model = modelList.get(i);
        // createTime holds seconds since the epoch as text. Long.decode parses it and multiplying
        // by 1000 gives milliseconds; for example "1500" becomes 1,500,000. A null or non-numeric
        // value throws here.
        storeHolder.agent_create_time.setText("创建时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMD2, Long.decode(model.getCreateTime()) * 1000));
        storeHolder.contact_name.setText(model.getRealName());
        storeHolder.user_name.setText(model.getUsername());
        storeHolder.agent.setText(model.getAgent());
        // login_time is set only when loginTime is non-empty. Otherwise the view is cleared.
        if(!StringUtil.isEmpty(model.getLoginTime())) {
            // Uses the same seconds-to-milliseconds step as the creation time, but formats with
            // the dateFormatYMDHMSS pattern.
            storeHolder.login_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(model.getLoginTime()) * 1000));
        } else {
            storeHolder.login_time.setText("");
        }
        return view;
    }

    /**
     * Caches the row's views once; getView keeps it in the view's tag.
     */
    class Holder {
        private TextView agent_create_time,contact_name,user_name,agent,login_time;
        private ImageView lock_img;

        void initView(View view) {
            agent_create_time = (TextView) view.findViewById(R.id.agent_create_time);
            contact_name = (TextView) view.findViewById(R.id.contact_name);
            user_name = (TextView) view.findViewById(R.id.user_name);
            agent = (TextView) view.findViewById(R.id.agent);
            login_time = (TextView) view.findViewById(R.id.login_time);
            lock_img = (ImageView) view.findViewById(R.id.lock_img);
        }
    }
}
