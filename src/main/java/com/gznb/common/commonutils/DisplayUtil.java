/*
 * Converts dp values to pixels using the system display density.
 */
package com.gznb.common.commonutils;

import android.content.res.Resources;

/**
 * 尺寸转换
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
