/*
 * Item-click version of OnNoDoubleClickListener: it passes parent, view, position and id to
 * onNoDoubleClick unchanged, but only when DoubleClickUtil.isDoubleClick() returns false.
 */
package com.gznb.common.commonwidget;

import android.view.View;
import android.widget.AdapterView;

import com.raldeto.cps.util.DoubleClickUtil;

/**
 * 防连点的列表项点击监听，间隔规则见 DoubleClickUtil
 */
public abstract class OnNoDoubleItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A dropped click produces no callback at all, so subclasses see no trace of it.
        if (!DoubleClickUtil.isDoubleClick()) {
            onNoDoubleClick(parent, view, position, id);
        }
    }

    protected abstract void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id);
}
