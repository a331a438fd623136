/*
 * Shared base for ListView adapters that keeps the Context and a LayoutInflater built from it, so
 * subclasses can inflate item views; removeItem and clearData do nothing until a subclass
 * overrides them.
 */
package com.gznb.common.base;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * 列表适配器基类，提供 mContext 和 layoutInflater；removeItem / clearData 由子类接着处理自己的数据。
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    protected Context mContext;
    protected LayoutInflater layoutInflater;

    public BaseAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void removeItem(int position) {
    }

    public void clearData() {
    }
}
