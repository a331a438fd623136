// Stand-in for xUtils' LogUtils: error logging through android.util.Log.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void e(String content) {
        Log.e("LogUtils", content);
    }
}
