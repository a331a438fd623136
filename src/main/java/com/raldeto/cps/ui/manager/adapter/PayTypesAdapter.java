/*
 * Shows payment types as a single-choice list in which the selected row's text is orange. isClicks
 * runs parallel to modelList, and addData selects the first entry. A row click clears every flag,
 * sets the clicked one, redraws, and passes the item's id and name to the listener. getView reads
 * isClicks, so addData must run before rows are drawn, and the listener must be set by then for
 * rows to get click handlers.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.WithdrawDetailInfo;

import java.util.ArrayList;
import java.util.List;

public class PayTypesAdapter extends BaseAdapter {

    private Context context;
    private setOnItemClickListener mOnItemClickListener = null;
    private List<WithdrawDetailInfo.paytypes> modelList = new ArrayList<>();
    /**
     * Selection flags by position, holding at most one true after addData or a click.
     */
    private List<Boolean> isClicks;

    public PayTypesAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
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

    public void addData(List<WithdrawDetailInfo.paytypes> monomerModels) {
        modelList.addAll(monomerModels);
        // The flags are rebuilt for this batch alone, with index 0 true and the rest false: a
        // batch of three gives [true, false, false].
        isClicks = new ArrayList<>();
        for (int i = 0; i < monomerModels.size(); i++) {
            if(i==0){
                isClicks.add(true);
            }else {
                isClicks.add(false);
            }
        }
        notifyDataSetChanged();
    }

    public void addAllData(List<WithdrawDetailInfo.paytypes> monomerModels) {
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder storeHolder;
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_paytypes, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        final WithdrawDetailInfo.paytypes itemModel = modelList.get(i);

        // The color depends only on the flag, so a recycled row is recolored for its new position.
        if(isClicks.get(i)){
            storeHolder.all_game_type_text.setTextColor(context.getResources().getColor(R.color.main_orange_color));
        }else {
            storeHolder.all_game_type_text.setTextColor(context.getResources().getColor(R.color.main_text_color));
        }

        storeHolder.all_game_type_text.setText(itemModel.getName());

        if (mOnItemClickListener != null) {
            // A new handler is attached on each call and replaces the one a recycled row had, so
            // the captured i and itemModel match the row now shown.
            storeHolder.ll_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing all flags before setting i keeps a single selection, and
                    // notifyDataSetChanged then recolors every visible row.
                    for (int j = 0; j < isClicks.size(); j++) {
                        isClicks.set(j, false);
                    }
                    isClicks.set(i, true);
                    notifyDataSetChanged();
                    mOnItemClickListener.onItemClick(itemModel.getId(), itemModel.getName());
                }
            });
        }

        return view;
    }

    class Holder {
        private TextView all_game_type_text;
        private LinearLayout ll_bg;

        void initView(View view) {
            all_game_type_text = view.findViewById(R.id.all_game_type_text);
            ll_bg = view.findViewById(R.id.ll_bg);
        }
    }

    public interface setOnItemClickListener {
        /**
         * Receives the chosen item's id as key and its name as value.
         */
        public void onItemClick(String key, String value);
    }

}
