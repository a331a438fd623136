/*
 * Shows invitation codes in a ListView. modelList holds the CodeInfolist rows, the add, replace,
 * remove and clear methods change it and call notifyDataSetChanged, and getView fills each row's
 * status and code through a Holder cached on the view's tag. Each row's copy area puts that row's
 * code on the clipboard and shows a short toast.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.ToastUitl;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.InvitationCodeInfo;

import java.util.ArrayList;
import java.util.List;

public class InvitationCodeAdapter extends BaseAdapter {

    /**
     * Created at declaration, so getCount returns 0 before any data is added.
     */
    private List<InvitationCodeInfo.CodeInfolist> modelList = new ArrayList<>();


    public InvitationCodeAdapter(Context context) {
        super(context);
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

    public void addData(List<InvitationCodeInfo.CodeInfolist> monomerModels) {
        modelList.addAll(monomerModels);
        notifyDataSetChanged();
    }

    /**
     * clearData empties the list first, so the new codes replace the old ones.
     */
    public void addAllData(List<InvitationCodeInfo.CodeInfolist> monomerModels) {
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
        // The position serves as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder storeHolder = null;
        // A new row is inflated only when none is available for reuse; otherwise its Holder comes
        // back from the tag.
        if (view == null) {
            storeHolder = new Holder();
            view = layoutInflater.inflate(R.layout.item_invitcode, null);
            storeHolder.initView(view);
            view.setTag(storeHolder);
        } else {
            storeHolder = (Holder) view.getTag();
        }
        final InvitationCodeInfo.CodeInfolist item = modelList.get(position);
        // Status strings "0", "1" and "-1" map to unused, used and expired labels. Any other value
        // leaves tv_zt with the text of the row the view last showed.
        if ("0".equals(item.getStatus())) {
            storeHolder.tv_zt.setText("未使用");
        } if ("1".equals(item.getStatus())) {
            storeHolder.tv_zt.setText("已使用");
        } if ("-1".equals(item.getStatus())) {
            storeHolder.tv_zt.setText("失效");
        }
        storeHolder.tv_code.setText(item.getCode());

        // Set again on every bind, so the click copies the code of the row now shown, not the row
        // the view was first inflated for.
        storeHolder.ll_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制到粘贴板
                StringUtil.copyContent(mContext,item.getCode());
                ToastUitl.showShort("已复制到粘贴板");
            }
        });

        return view;
    }
    class Holder {
        private TextView tv_zt;
        private TextView tv_code;
        private LinearLayout ll_fuzhi;
        void initView(View view) {
            tv_zt = (TextView) view.findViewById(R.id.tv_zt);
            tv_code = (TextView) view.findViewById(R.id.tv_code);
            ll_fuzhi=(LinearLayout)view.findViewById(R.id.ll_fuzhi);
        }
    }
}
