/*
 * Wraps the generic single-choice wheel picker for CodeInfo items and adds typed listener types,
 * so callers can register callbacks without repeating the generic parameter.
 */
package com.raldeto.cps.bean;

import android.app.Activity;

import cn.qqtheme.framework.picker.SinglePicker;

import java.util.List;

public class CodeInfoPicker extends SinglePicker<CodeInfo> {
    public CodeInfoPicker(Activity activity, CodeInfo[] data) {
        super(activity, data);
    }

    public CodeInfoPicker(Activity activity, List<CodeInfo> data) {
        super(activity, data);
    }

    /**
     * Forwards to setOnItemPickListener. Picks then arrive through onItemPicked, which routes them
     * to onCodeInfoPicked.
     */
    public void setOnOptionPickListener(OnCodeInfoPickListener listener) {
        super.setOnItemPickListener(listener);
    }

    public interface OnWheelListener extends SinglePicker.OnWheelListener<CodeInfo> {}

    public void setOnWheelListener(OnWheelListener onWheelListener) {
        super.setOnWheelListener(onWheelListener);
    }

    public abstract static class OnCodeInfoPickListener implements SinglePicker.OnItemPickListener<CodeInfo> {
        /**
         * Final, so subclasses implement only onCodeInfoPicked. The position is passed through
         * unchanged as the index.
         */
        @Override
        public final void onItemPicked(int position, CodeInfo item) {
            onCodeInfoPicked(position, item);
        }

        public abstract void onCodeInfoPicked(int index, CodeInfo item);
    }
}
