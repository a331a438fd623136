/*
 * Lists search results by game name and reports a tapped row to the OnCallBackListener by its
 * position. The list is stored by reference, so the caller can refill it and notify the adapter to
 * show new results, and the position passed back indexes into that list.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.cps.R;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.interfaces.OnCallBackListener;

import java.util.List;

/**
 * 首页游戏搜索结果（游戏名），点击回调位置
 */
public class HomeSearchGameAdapter extends RecyclerView.Adapter<HomeSearchGameAdapter.ViewHolder> {

    private Context mContext;
    private List<GameInfo.ListBean> mList;
    private OnCallBackListener onCallBackListener;

    public HomeSearchGameAdapter(Context context, List<GameInfo.ListBean> list, OnCallBackListener onCallBackListener) {
        this.mContext = context;
        this.mList = list;
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_search_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_gameName.setText(mList.get(position).getGameName());
        // The position is fixed at bind time, so after the list changes the adapter must be
        // notified; rows then rebind and taps map to the current entries.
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
     * Holds only the name view, looked up once per created row rather than on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_gameName;

        public ViewHolder(View view) {
            super(view);
            tv_gameName = view.findViewById(R.id.tv_gameName);
        }
    }
}
