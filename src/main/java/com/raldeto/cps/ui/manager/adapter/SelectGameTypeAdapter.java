/*
 * Shows game categories as a RecyclerView of tappable labels with at most one highlighted, the one
 * whose position equals num. A tap reports the position to the OnCallBackListener, records it as
 * num and rebinds every row so the old highlight is cleared and the new one drawn.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeto.cps.R;
import com.raldeto.cps.bean.GameTagInfo;
import com.raldeto.cps.interfaces.OnCallBackListener;

import java.util.List;

public class SelectGameTypeAdapter extends RecyclerView.Adapter<SelectGameTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<GameTagInfo> mList;
    /**
     * Selected position; -1, or any value outside 0..size-1, highlights no row.
     */
    public int num = -1;
    private OnCallBackListener onCallBackListener;

    public SelectGameTypeAdapter(Context mContext, List<GameTagInfo> list, int num, OnCallBackListener onCallBackListener) {
        this.mContext = mContext;
        this.mList = list;
        this.num = num;
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * Swaps in a new list but keeps num, so the same position stays highlighted even if it now
     * holds another category.
     */
    public void update(List<GameTagInfo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Sets the highlight without calling the listener, unlike a tap.
     */
    public void update(int num) {
        this.num = num;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_game_type, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GameTagInfo bean = mList.get(position);
        holder.tv_value.setText(bean.getGame_classify_name());

        // Both branches set colour and background because holders are reused across positions.
        if (num == position) {
            holder.tv_value.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_value.setBackgroundResource(R.drawable.bg_select_game_type_checked);
        } else {
            holder.tv_value.setTextColor(Color.parseColor("#282828"));
            holder.tv_value.setBackgroundResource(R.drawable.bg_select_game_type_unchecked);
        }

        holder.tv_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before num changes, so during the callback num still holds the
                // previous selection.
                onCallBackListener.callBack(position);
                num = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_value;

        public ViewHolder(View view) {
            super(view);
            tv_value = view.findViewById(R.id.tv_value);
        }
    }
}
