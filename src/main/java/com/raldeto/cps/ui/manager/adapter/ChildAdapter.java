/*
 * Lists child accounts in a ListView, showing each entry's real name and username, and lets a text
 * query narrow the list. mList keeps every loaded entry and modelList holds what is displayed.
 * Loading data points modelList at mList, while filtering can point it at a separate filtered
 * list. Count, item lookup and row binding all read modelList, so they follow the last filter
 * result until data is loaded again.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.ChildInfo;

import java.util.ArrayList;
import java.util.List;

public class ChildAdapter extends BaseAdapter implements Filterable {
    /**
     * Displayed entries. After construction, addData or addAllData this is the same list object as
     * mList, so a change made through either name affects both.
     */
    public List<ChildInfo.ListBean> modelList = new ArrayList<>();
    /**
     * Every loaded entry. The filter searches this list, not the subset currently shown.
     */
    private List<ChildInfo.ListBean> mList = new ArrayList<>();

    public ChildAdapter(Context context) {
        super(context);
    }

    public ChildAdapter(Context context, List<ChildInfo.ListBean> modelList) {
        super(context);
        // Copies the given entries into mList instead of keeping the caller's list object.
        this.mList.addAll(modelList);
        this.modelList = mList;
    }

    public void removeItem(int position) {
        super.removeItem(position);
        // While modelList is the same object as mList, this also drops the entry from the full
        // list. After a non-empty filter it removes the entry only from the filtered list, so the
        // entry comes back when the query is cleared.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        super.clearData();
        modelList.clear();
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ChildInfo.ListBean> monomerModels) {
        mList.addAll(monomerModels);
        // Pointing modelList back at mList ends any active filter, so the whole list shows again,
        // including the new entries.
        modelList = mList;
        notifyDataSetChanged();
    }

    public void addAllData(List<ChildInfo.ListBean> monomerModels) {
        // clearData empties both lists first, so afterwards only the given entries remain.
        clearData();
        mList.addAll(monomerModels);
        modelList = mList;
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
        // The row position doubles as the id, so an entry's id changes with filtering or removal.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        Holder storeHolder;
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_child, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        ChildInfo.ListBean itemModel = modelList.get(i);
        storeHolder.notice_title.setText(itemModel.getRealName());
        storeHolder.notice_content.setText(itemModel.getUsername());
        return view;
    }

    class Holder {
        private TextView notice_title, notice_content, notice_time;

        void initView(View view) {
            notice_title = (TextView) view.findViewById(R.id.notice_title);
            notice_content = (TextView) view.findViewById(R.id.notice_content);
            notice_time = (TextView) view.findViewById(R.id.notice_time);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ChildInfo.ListBean> result;
                if (charString.isEmpty()) {
                    // An empty query returns mList itself, which makes modelList and mList the
                    // same object again after publishing.
                    result = mList;
                } else {
                    List<ChildInfo.ListBean> filteredList = new ArrayList<>();
                    for (ChildInfo.ListBean user : mList) {
                        // Keeps an entry when the query appears, case-sensitively, inside its real
                        // name, username or agent. None of these three may be null.
                        if (user.getRealName().contains(charString) || user.getUsername().contains(charString) || user.getAgent().contains(charString)) {
                            filteredList.add(user);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Both possible results are ArrayList instances, so this cast holds.
                modelList = (ArrayList<ChildInfo.ListBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
