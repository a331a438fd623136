/*
 * Binds a RecyclerView of GameInfo.RebateListBean rows. onCreateViewHolder inflates
 * item_game_list_replenishment_area and ViewHolder looks up its children once, then
 * onBindViewHolder fills in the icon, name, device icons, classes and commission for each
 * position. The adapter keeps the caller's own list reference, so the caller must call a notify
 * method after changing that list, while update sets num and rebinds every row. Row clicks report
 * the bound position to the OnCallBackListener.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gznb.common.commonutils.ImageLoaderUtils;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;

import java.util.List;

public class GameListReplenishmentAreaAdapter extends RecyclerView.Adapter<GameListReplenishmentAreaAdapter.ViewHolder> {

    private Context mContext;
    private List<GameInfo.RebateListBean> mList;
    private UserInfo userInfo;


    private OnCallBackListener onCallBackListener;
    /**
     * Starts at -1 and is changed only by update.
     */
    private int num = -1;

    public GameListReplenishmentAreaAdapter(Context context, List<GameInfo.RebateListBean> list,
                                            OnCallBackListener onCallBackListener) {
        this.mContext = context;
        // The list is held by reference and not copied, so the adapter sees the caller's later
        // changes to it.
        this.mList = list;
        this.onCallBackListener = onCallBackListener;
        this.userInfo = DataUtil.getCurrentUserInfo(context);
    }

    public void update(int num) {
        this.num = num;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent to get layout params but not attached, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_list_replenishment_area, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GameInfo.RebateListBean bean = mList.get(position);
        // 图片显示
        ImageLoaderUtils.displayCorners(mContext, holder.img_game, bean.getGameIcon(), R.drawable.game_icon_default);
        holder.tv_gameName.setText(bean.getGameName());
        // 0 shows both device icons, 1 only Android, 2 only iOS. Other values keep whatever the
        // reused holder last showed.
        switch (bean.getDeviceType()){
            case 0:
                holder.img_ios.setVisibility(View.VISIBLE);
                holder.img_android.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.img_ios.setVisibility(View.GONE);
                holder.img_android.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.img_ios.setVisibility(View.VISIBLE);
                holder.img_android.setVisibility(View.GONE);
                break;

        }
        List<GameInfo.ListBean.GameClassifyNameBean> classifyList = bean.getGameClassType();
        String classifyContent="";
        // Each class name gets a trailing space. A null or empty list hides the description.
        if(classifyList!=null&&classifyList.size()>0){

            for (int i = 0,m = classifyList.size(); i < m; i++) {
                classifyContent=classifyContent+classifyList.get(i).getName()+" ";
            }
            holder.tv_desc.setText(classifyContent);
            holder.tv_desc.setVisibility(View.VISIBLE);
        }else{
            holder.tv_desc.setVisibility(View.GONE);
        }

// With permission (flag 1) the old-ratio view is always hidden. The new ratio is shown only when
// nonzero, as the value times 100 (0.5 gives "50.0") passed through DeviceUtil.getSingleDouble1
// plus "%分成". Without permission both texts are cleared, but their visibility stays as the holder
// had it.
if(1==userInfo.getAllow_view_commission()){
    holder.tv_oldDividends.setVisibility(View.GONE);
    if(0!=bean.getCommissionedRatio()){
        if(0==bean.getCommissionedRatio()){
            holder.tv_oldDividends.setText("0%分成");
        }

    }
    if(0!=bean.getRebate_percentage()){
        holder.tv_newDividends.setVisibility(View.VISIBLE);
        if(0==bean.getRebate_percentage()){
            holder.tv_newDividends.setText("0%分成");
        }
        holder.tv_newDividends.setText(DeviceUtil.getSingleDouble1(String.valueOf(bean.getRebate_percentage() * 100))+"%分成");

    }else{
        holder.tv_newDividends.setVisibility(View.GONE);
    }
}else{
    holder.tv_oldDividends.setText("");
    holder.tv_newDividends.setText("");
}



        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, so if rows are inserted or removed
                // without a rebind, the callback reports the earlier index.
                onCallBackListener.callBack(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's child views so that binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_game,img_ios,img_android;
        TextView tv_gameName, tv_desc, tv_oldDividends, tv_newDividends;

        public ViewHolder(View view) {
            super(view);
            img_game =  view.findViewById(R.id.img_game);
            img_ios =  view.findViewById(R.id.img_ios);
            img_android =  view.findViewById(R.id.img_android);
            tv_gameName = view.findViewById(R.id.tv_gameName);
            tv_desc = view.findViewById(R.id.tv_desc);
            tv_oldDividends = view.findViewById(R.id.tv_oldDividends);
            tv_newDividends = view.findViewById(R.id.tv_newDividends);
        }
    }
}
