/*
 * Lists recharge records, rendering each with time, game name, game kind label, amount, user name
 * and a commission line. The current user's info is read once in the constructor and decides
 * whether the commission line is shown. Mutators change modelList and call notifyDataSetChanged,
 * and getView reuses a Holder stored in each row's tag.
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
import com.raldeto.cps.bean.RechargeInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description:充值记录
 */
public class RechargeAdapter extends BaseAdapter {
    private List<RechargeInfo.ListBean> modelList = new ArrayList<>();
    /**
     * Fetched once at construction and not read again here, so the visibility check uses that
     * snapshot for every row.
     */
    UserInfo userInfo;
    public RechargeAdapter(Context context) {
        super(context);
        userInfo = DataUtil.getCurrentUserInfo(mContext);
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

    public void addData(List<RechargeInfo.ListBean> monomerModels) {
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list: clearData empties it and notifies before the new items are added.
     */
    public void addAllData(List<RechargeInfo.ListBean> monomerModels) {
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
        // A null view means a new row is inflated and its Holder is kept in the tag; a recycled
        // row reuses its Holder.
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_recharge, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        final RechargeInfo.ListBean item = modelList.get(i);
        // The time is in seconds and is multiplied by 1000. It is only parsed when not empty, because
        // Long.decode throws on an empty string.
        if (!StringUtil.isEmpty(item.getTime())) {
            storeHolder.recharge_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHMSS, Long.decode(item.getTime()) * 1000));
        } else {
            storeHolder.recharge_time.setText("");
        }
        storeHolder.game_name.setText(item.getGameName());
        // An empty gameType clears the label, as other codes do; only codes 1 to 3 set one.
        switch (StringUtil.isEmpty(item.getGameType()) ? 0 : Integer.parseInt(item.getGameType())) {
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
        // Only exactly 1 shows the commission line; its text is still filled in below even when
        // hidden.
        if (userInfo.getAllow_view_commission()==1) {
            storeHolder.recharge_fc.setVisibility(View.VISIBLE);
        }else {
            storeHolder.recharge_fc.setVisibility(View.GONE);
        }
        // The amount is shown as received, without formatting.
        storeHolder.recharge_money.setText(item.getRechargedAmount());
        // The parent's cut is added only when its amount is non-empty and parses above zero, and
        // the current user, read fresh here, is at agent level 2. So "0.50" at level 2 gives both
        // parts, while "0" or level 1 gives only the first. Double.parseDouble throws on a
        // non-numeric amount.
        if(!StringUtil.isEmpty(item.getParentCommissionedAmount()) && Double.parseDouble(item.getParentCommissionedAmount())>0 && DataUtil.getCurrentUserInfo(mContext).getAgentLevel() == 2){
            storeHolder.recharge_fc.setText("分成:"+item.getCommissionedAmount()+" 抽成:"+item.getParentCommissionedAmount());
        }else {
            storeHolder.recharge_fc.setText("分成:"+item.getCommissionedAmount());
        }

        storeHolder.recharge_name.setText(item.getUsername());
        return view;
    }

    class Holder {
        private TextView recharge_time, game_name, game_type, recharge_money, recharge_name, recharge_fc;

        void initView(View view) {
            recharge_time = view.findViewById(R.id.recharge_time);
            game_name = view.findViewById(R.id.game_name);
            game_type = view.findViewById(R.id.game_type);
            recharge_money = view.findViewById(R.id.recharge_money);
            recharge_name = view.findViewById(R.id.recharge_name);
            recharge_fc = view.findViewById(R.id.recharge_fc);
        }
    }


}
