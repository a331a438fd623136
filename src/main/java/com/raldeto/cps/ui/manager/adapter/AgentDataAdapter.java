/*
 * Feeds a list view with per-game agent statistics rows. The adapter keeps its own list of items
 * alongside the one managed by the base class, and every change method updates both before
 * refreshing. getView reuses recycled row views through a tagged holder and fills in the game
 * name, an optional type label and three count texts.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.StringUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.AgentDataInfo;

import java.util.ArrayList;
import java.util.List;

public class AgentDataAdapter extends BaseAdapter {

    /**
     * Source for getCount, getItem and getView; it starts empty, so the list shows no rows until
     * data is added.
     */
    private List<AgentDataInfo.ListBean> modelList = new ArrayList<>();

    public AgentDataAdapter(Context context) {
        super(context);
    }

    @Override
    public void removeItem(int position) {
        // The base class removes its own copy first, so the position must be valid in both lists
        // or one of the two removals throws.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Clears the base class's data as well, keeping both lists empty together.
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current rows, for example a further page of results.
     */
    public void addData(List<AgentDataInfo.ListBean> models) {
        this.modelList.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows: clearData empties both lists and refreshes once, then the new items are
     * added and the list refreshes again.
     */
    public void addAllData(List<AgentDataInfo.ListBean> models) {
        clearData();
        this.modelList.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder storeHolder;
        // A new row is inflated only when no recycled view is offered; the holder stored in its
        // tag spares later calls the findViewById lookups.
        if (convertView == null) {
            storeHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_agent_data, null);
            storeHolder.initView(convertView);
            convertView.setTag(storeHolder);
        } else {
            storeHolder = ((Holder) convertView.getTag());
        }

        AgentDataInfo.ListBean agentDataInfo = modelList.get(position);

        storeHolder.game_name.setText(agentDataInfo.getGameName());

        // An empty type hides the label; because rows are recycled, the other branch must set it
        // visible again.
        if(StringUtil.isEmpty(agentDataInfo.getGameType())){
            storeHolder.game_type.setVisibility(View.GONE);
        }else{
            storeHolder.game_type.setVisibility(View.VISIBLE);
            // A non-empty game type must parse as an int. Codes 1 to 3 set a label; other codes
            // clear the text.
            switch (Integer.parseInt(agentDataInfo.getGameType())){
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

        // Empty counts are shown as "0", e.g. a missing registered count gives the label followed
        // by "0".
        storeHolder.xzrs_text.setText("新增："+ (StringUtil.isEmpty(agentDataInfo.getRegisteredCount())? "0" :  agentDataInfo.getRegisteredCount()));
        storeHolder.hyrs_text.setText("活跃："+ (StringUtil.isEmpty(agentDataInfo.getActiveCount())? "0" :  agentDataInfo.getActiveCount()));
        storeHolder.ffrs_text.setText("+"+  (StringUtil.isEmpty(agentDataInfo.getRechargedAmount())? "0" :  agentDataInfo.getRechargedAmount()));

        return convertView;
    }

    /**
     * Caches the five text views of one row so they are found once per inflated view.
     */
    class Holder {
        private TextView xzrs_text,game_name, hyrs_text, ffrs_text,game_type;

        void initView(View convertView) {
            xzrs_text = (TextView) convertView.findViewById(R.id.xzrs_text);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_type = (TextView) convertView.findViewById(R.id.game_type);
            hyrs_text = (TextView) convertView.findViewById(R.id.hyrs_text);
            ffrs_text = (TextView) convertView.findViewById(R.id.ffrs_text);
        }
    }

}
