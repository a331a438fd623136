/*
 * Reads two device identifiers from system services and returns each as a string.
 */
package com.raldeto.cps.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * 设备标识
 */
public class DeviceIdUtil {

    /**
     * 无权限或取不到时返回 "null" 或空串
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // String.valueOf turns a null id into the text "null". An exception, such as one
            // thrown for a missing permission, is caught and gives an empty string.
            return String.valueOf(tm.getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        // Can be null; DeviceUtil.getDeviceId turns that into an empty string.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
