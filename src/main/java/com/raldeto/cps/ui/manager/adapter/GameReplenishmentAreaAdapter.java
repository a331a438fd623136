/*
 * Backs a ListView of ReplenishmentAreaInfo.ListBean rows using the item_game layout. modelList
 * holds the rows, the add, replace, remove and clear methods change it and call
 * notifyDataSetChanged, and getView fills a reused or newly inflated row through the cached
 * Holder. Device type and game type arrive as strings and are parsed with Integer.parseInt, so
 * each must be a decimal integer or NumberFormatException is thrown while binding. Commission
 * display follows the UserInfo read once in the constructor.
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
import com.raldeto.cps.bean.ReplenishmentAreaInfo;
import com.raldeto.cps.bean.UserInfo;
import com.raldeto.cps.util.DataUtil;
import com.raldeto.cps.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class GameReplenishmentAreaAdapter extends BaseAdapter {

    /**
     * Created at declaration, so it is never null, even before any data arrives.
     */
    private List<ReplenishmentAreaInfo.ListBean> modelList = new ArrayList<>();
    private UserInfo userInfo;

    public GameReplenishmentAreaAdapter(Context context) {
        super(context);
        userInfo = DataUtil.getCurrentUserInfo(context);
    }

    @Override
    public void removeItem(int index) {
        // index must lie in 0..size-1, otherwise List.remove throws IndexOutOfBoundsException.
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
     * Appends a page of rows after the existing ones.
     */
    public void addData(List<ReplenishmentAreaInfo.ListBean> monomerModels) {
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }
    public void addAllData(List<ReplenishmentAreaInfo.ListBean> monomerModels) {
        // clearData runs first, so the new rows replace the old ones rather than follow them.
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
        // Position is used as the id, so ids are not stable across removals.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder storeHolder = null;
        // Inflates and tags a Holder only when no row is available for reuse; otherwise it reads
        // back the Holder stored on the reused view.
        if (view==null){
            storeHolder =new Holder();
            view = layoutInflater.inflate(R.layout.item_game,null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        }else {
            storeHolder = (Holder) view.getTag();
        }
        final ReplenishmentAreaInfo.ListBean itemModel = modelList.get(position);
        storeHolder.game_name.setText(itemModel.getGameName());
        List<GameInfo.ListBean.GameClassifyNameBean> classifyList = itemModel.getGameClassType();
        String classifyContent="";
        if(classifyList!=null&&classifyList.size()>0){
            // Joins class names with a trailing space each, e.g. [RPG, Card] gives "RPG Card ".
            for (int i = 0,m = classifyList.size(); i < m; i++) {
                classifyContent=classifyContent+classifyList.get(i).getName()+" ";
            }
            storeHolder.intro_text.setText(classifyContent);
            storeHolder.intro_text.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the space the text view takes in the layout when a
            // row has no classes.
            storeHolder.intro_text.setVisibility(View.INVISIBLE);
        }

        ImageLoaderUtils.displayCorners(mContext, storeHolder.game_icon, itemModel.getGameIcon(), R.drawable.game_icon_default);
        // Release time is seconds as a string, decoded and multiplied by 1000 to milliseconds for
        // TimeUtil. Empty or "0" hides the label.
        if (StringUtil.isEmpty(itemModel.getReleaseTime()) || "0".equals(itemModel.getReleaseTime())) {
            storeHolder.label_text.setVisibility(View.GONE);
        } else {
            storeHolder.label_text.setVisibility(View.VISIBLE);
            storeHolder.label_text.setText("首发时间：" + TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(itemModel.getReleaseTime()) * 1000));
        }
        // With permission (flag 1), a nonzero ratio is shown as the value times 100 plus "%分成",
        // e.g. 0.5 becomes "50.0" before DeviceUtil.getSingleDouble1, and a zero ratio hides the
        // view. Without permission both texts are cleared and their visibility is left unchanged.
        if(1==userInfo.getAllow_view_commission()){
            if(itemModel.getRebate_percentage()!=0){
                storeHolder.commission_text.setVisibility(View.VISIBLE);
                if (0 == itemModel.getRebate_percentage()) {
                    storeHolder.commission_text.setText("0%分成");
                }
                storeHolder.commission_text.setText(DeviceUtil.getSingleDouble1(String.valueOf(itemModel.getRebate_percentage() * 100))+ "%分成");
            }else{
                storeHolder.commission_text.setVisibility(View.GONE);
            }
        } else{
            storeHolder.tv_oldDividends.setText("");
            storeHolder.commission_text.setText("");
        }

        // Parsed device type: 0 shows both icons, 1 only Android, 2 only iOS. Other numbers leave
        // the icons as the reused row had them.
        switch (Integer.parseInt(itemModel.getDeviceType())){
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
        // Parsed game types 1, 2 and 3 map to "BT版", "折扣" and "H5". Any other number clears the
        // label.
        switch (Integer.parseInt(itemModel.getGameType())) {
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
        return view;
    }


    /**
     * Child views of one row, looked up once and cached on the view's tag.
     */
    class Holder {
        private TextView game_type;
        private TextView game_status,tv_oldDividends;
       private TextView commission_text, label_text, intro_text, game_name;
        private ImageView img_ios, img_android, game_icon;

        void initView(View view) {
            // game_name
            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            img_ios = (ImageView) view.findViewById(R.id.img_ios);
            img_android = (ImageView) view.findViewById(R.id.img_android);
            // game_icon
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            // game_type
            game_type = (TextView) view.findViewById(R.id.game_type);
            // commission_text
            commission_text = (TextView) view.findViewById(R.id.commission_text);
            // game_status
            game_status = (TextView) view.findViewById(R.id.game_status);
            tv_oldDividends = (TextView) view.findViewById(R.id.tv_oldDividends);

        }
    }

}
