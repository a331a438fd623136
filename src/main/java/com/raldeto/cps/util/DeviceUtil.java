/*
 * Collects static helpers for storage checks, build details, the device id, installed-app checks,
 * launching view and dial intents, and rounding money strings. None of them keeps state between
 * calls.
 */
package com.raldeto.cps.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.raldeto.cps.BuildConfig;
import com.raldeto.cps.app.GameApplication;

import java.math.BigDecimal;

/**
 * 设备、存储、版本与格式化工具
 */
public class DeviceUtil {

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isPathHasSpace(String path) {
        try {
            // StatFs throws for a path that does not exist, and that case counts as no space.
            return new StatFs(path).getAvailableBytes() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 以 "/" 结尾
     */
    public static String getExternalStorage() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }

    /**
     * 以 "/" 结尾
     */
    public static String getInternalFilesDir() {
        return GameApplication.getAppContext().getFilesDir().getAbsolutePath() + "/";
    }

    public static int getVersionCode(Context context) {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersion(Context context) {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 作请求头使用，不返回 null
     */
    public static String getDeviceId(Context context) {
        String id = DeviceIdUtil.getAndroidId(context);
        return id == null ? "" : id;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    private static boolean isInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that is how
        // absence is detected.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //浏览器打开
    public static void openUrl(Context context, String url) {
        // Exceptions from startActivity, such as when no app can handle the URI, are not caught
        // here and reach the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    //拨号
    public static void dialPhone(Context context, String phone) {
        // ACTION_DIAL only puts the number into the dialer; the user still places the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * 保留两位小数（金额），如 "190.0" -> "190.00"
     */
    public static String getSingleDoubles(String value) {
        // Rounds half up, so "2.345" becomes "2.35" and "2.344" becomes "2.34". toPlainString
        // avoids exponent form, and a null or non-numeric value throws.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 保留一位小数，如 "50.000002" -> "50.0"
     */
    public static String getSingleDouble1(String value) {
        // Same rounding to one place; for example, "0.05" becomes "0.1" and "0.04" becomes "0.0".
        return new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
