/*
 * Binds a list of HomeBean items into grid cells that show an icon resource and a title, and
 * reports a tapped cell to the OnCallBackListener by its position. The list is used as given, so
 * its order is the cell order, and the position passed back indexes into that same list.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeto.cps.R;
import com.raldeto.cps.bean.HomeBean;
import com.raldeto.cps.interfaces.OnCallBackListener;

import java.util.List;

/**
 * 首页菜单宫格（图标 + 标题），点击回调位置
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {

    private Context mContext;
    private List<HomeBean> mList;
    private OnCallBackListener onCallBackListener;

    public HomeMenuAdapter(Context context, List<HomeBean> list, OnCallBackListener onCallBackListener) {
        this.mContext = context;
        this.mList = list;
        this.onCallBackListener = onCallBackListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        HomeBean bean = mList.get(position);
        // getIcon must return a drawable resource id, because it is passed to setImageResource.
        holder.iv_icon.setImageResource(bean.getIcon());
        holder.tv_title.setText(bean.getTitle());
        // The position is captured when the cell is bound, so after the list changes the adapter
        // must be notified and the cells rebound for taps to index the current item.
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;

        public ViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_title);
        }
    }
}
