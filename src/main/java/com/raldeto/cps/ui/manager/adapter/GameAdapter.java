/*
 * Backs a ListView of games: rows live in modelList, the add, replace, remove and clear methods
 * change that list and then call notifyDataSetChanged, and getView turns each GameInfo.ListBean
 * into a row. The layout for a newly inflated row depends on the type string, and the Holder
 * caches that row's child views on the view's tag so recycled rows skip the lookups. Whether
 * commission text appears depends on the UserInfo read once in the constructor, so a later change
 * to it is not seen by this adapter. Tapping a row's extension view opens ShareGameActivity for
 * that row's game.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.ImageLoaderUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.ui.manager.activity.ShareGameActivity;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class GameAdapter extends BaseAdapter {

    /**
     * Rows shown by the list; getCount, getItem and getView all index into this list.
     */
    private  List<GameInfo.ListBean> modelList;
    private UserInfo userInfo;

    public  GameAdapter(Context context) {
        super(context);
        modelList = new ArrayList<>();
        userInfo = DataUtil.getCurrentUserInfo(context);
    }

    /**
     * Chooses the row layout and whether device icons are updated: "ReplaceMiLuBActivity" selects
     * item_games and skips the device icons, any other value uses item_game_01. It defaults to
     * "0".
     */
    private String type="0";
    public GameAdapter(Context context, String type) {
        super(context);
        this.type=type;
        modelList = new ArrayList<>();
        userInfo = DataUtil.getCurrentUserInfo(context);
    }

    @Override
    public void removeItem(int index) {
        super.removeItem(index);
        modelList.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows and also replaces type; rows already inflated keep the
     * layout they were created with, because the layout is only picked when getView inflates a new
     * view.
     */
    public void addData(List<GameInfo.ListBean> monomerModels,String type) {
        modelList.addAll(monomerModels);
        this.type=type;
        notifyDataSetChanged();
    }
    /**
     * clearData empties modelList (and notifies) first, so the new rows replace the old ones
     * instead of following them.
     */
    public void addAllData(List<GameInfo.ListBean> monomerModels) {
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
        // The position doubles as the id, so ids shift when a row before it is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder storeHolder = null;
        // A null view means no row is available for reuse, so one is inflated and its Holder
        // stored in the tag; otherwise the Holder saved at that earlier inflation is read back.
        if (view==null){
            storeHolder =new Holder();
            if("ReplaceMiLuBActivity".equals(type)){
                view = layoutInflater.inflate(R.layout.item_games,null);
            }else{
                view = layoutInflater.inflate(R.layout.item_game_01,null);
            }

            storeHolder.initView(view);
            view.setTag(storeHolder);
        }else {
            storeHolder = (Holder) view.getTag();
        }
        final GameInfo.ListBean itemModel = modelList.get(position);
        storeHolder.game_name.setText(itemModel.getGameName());
        List<GameInfo.ListBean.GameClassifyNameBean> classifyList = itemModel.getGameClassType();
        // Class names are joined with a trailing space each, e.g. [RPG, Card] gives "RPG Card "; a
        // null or empty list hides the text view instead.
        String classifyContent="";
        if(classifyList!=null&&classifyList.size()>0){
             int m = classifyList.size();
            for (int i = 0; i < m; i++) {
                classifyContent=classifyContent+classifyList.get(i).getName()+" ";
            }
            storeHolder.intro_text.setText(classifyContent);
            storeHolder.intro_text.setVisibility(View.VISIBLE);
        }else{
            storeHolder.intro_text.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayCorners(mContext, storeHolder.game_icon, itemModel.getGameIcon(), R.drawable.game_icon_default);
        // Release time is a string of seconds: Long.decode parses it and the result is multiplied
        // by 1000 to give milliseconds for TimeUtil. Empty or "0" hides the label, and a
        // non-numeric value makes Long.decode throw NumberFormatException.
        if (StringUtil.isEmpty(itemModel.getReleaseTime())|| "0".equals(itemModel.getReleaseTime())) {
            storeHolder.label_text.setVisibility(View.GONE);
        } else {
            storeHolder.label_text.setVisibility(View.VISIBLE);
            storeHolder.label_text.setText("首发时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(itemModel.getReleaseTime()) * 1000));
        }
        // Commission shows only when the user's allow_view_commission flag is 1. A nonzero ratio
        // is multiplied by 100, so 0.5 becomes the string "50.0", which goes through
        // DeviceUtil.getSingleDouble1 and gets the "%分成" (share) suffix. A zero ratio or no
        // permission leaves the text empty.
        if(1==userInfo.getAllow_view_commission()){
            if(itemModel.getRebate_percentage()!=0){
                if ( 0 == itemModel.getRebate_percentage()) {
                    storeHolder.commission_text.setText("0%分成");
                }
                storeHolder.commission_text.setText(DeviceUtil.getSingleDouble1(String.valueOf(itemModel.getRebate_percentage() * 100))+"%分成");

            }else{
                storeHolder.commission_text.setText("");
            }
        }else{
            storeHolder.commission_text.setText("");
        }


        // Visibility is forced on every bind, so an empty commission text still keeps its view
        // shown.
        storeHolder.commission_text.setVisibility(View.VISIBLE);
        // A ratio below 1 is a discount shown in tenths: 0.8 gives "8.0折". A ratio of 1 or more
        // hides the tag.
        if (itemModel.getDiscountRatio() < 1) {
            storeHolder.dis_tag.setVisibility(View.VISIBLE);
            storeHolder.dis_tag.setText(String.valueOf(itemModel.getDiscountRatio() * 10)+"折");
        } else {
            storeHolder.dis_tag.setVisibility(View.GONE);
        }

        // Device icons: 0 shows both, 1 only Android, 2 only iOS. Any other value, and the
        // ReplaceMiLuBActivity layout, leave the icons as the reused row last had them.
        if(!"ReplaceMiLuBActivity".equals(type)){
            switch (itemModel.getDeviceType()){
                case 0:
                    storeHolder.img_ios.setVisibility(View.VISIBLE);
                    storeHolder.img_android.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    storeHolder.img_ios.setVisibility(View.GONE);
                    storeHolder.img_android.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    storeHolder.img_ios.setVisibility(View.VISIBLE);
                    storeHolder.img_android.setVisibility(View.GONE);
                    break;

            }
        }

        // Game types 1, 2 and 3 map to "BT版", "折扣" (discount) and "H5". Anything else clears the
        // text, so a reused row shows no leftover label.
        switch (itemModel.getGameType()) {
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
        // A new listener is set on every bind, so the click uses this row's itemModel rather than
        // the item the view showed when it was first inflated.
        storeHolder.tv_extension.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareGameActivity.startAction(mContext,itemModel.getGameId(),itemModel.getGameName());
            }
        });


        return view;
    }


    /**
     * Child views of one row, looked up once in initView and then reused through the view's tag.
     */
    class Holder {
        private TextView game_type;
        private TextView game_status, tv_extension;
        private TextView dis_tag, commission_text, label_text, intro_text, game_name;
        private ImageView img_ios, img_android, game_icon;

        void initView(View view) {
            // game_name
            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            img_ios = (ImageView) view.findViewById(R.id.img_ios);
            img_android = (ImageView) view.findViewById(R.id.img_android);
            // game_icon
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            // game_type
            game_type = (TextView) view.findViewById(R.id.game_type);
            // commission_text
            commission_text = (TextView) view.findViewById(R.id.commission_text);
            // game_status
            game_status = (TextView) view.findViewById(R.id.game_status);
            tv_extension = (TextView) view.findViewById(R.id.tv_extension);

        }
    }

}
