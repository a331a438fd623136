/*
 * Wraps View clicks so that onNoDoubleClick runs only when DoubleClickUtil.isDoubleClick() returns
 * false; any other click is dropped silently.
 */
package com.gznb.common.commonwidget;

import android.view.View;

import com.raldeto.cps.util.DoubleClickUtil;

/**
 * 防连点的点击监听，间隔规则见 DoubleClickUtil
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!DoubleClickUtil.isDoubleClick()) {
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
