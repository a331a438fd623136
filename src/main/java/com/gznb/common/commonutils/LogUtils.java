/*
 * Writes error-level log lines under one fixed tag.
 */
package com.gznb.common.commonutils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtils {
    private static final String TAG = "gznb";

    public static void loge(String msg) {
        // Null is mapped to the text "null" because Log rejects a null message.
        Log.e(TAG, msg == null ? "null" : msg);
    }
}
