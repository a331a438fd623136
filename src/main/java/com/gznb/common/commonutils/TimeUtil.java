/*
 * Formats and parses dates with SimpleDateFormat in the device's default locale and time zone. A
 * new formatter is built on every call because SimpleDateFormat is not thread-safe.
 */
package com.gznb.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具
 */
public class TimeUtil {
    public static final String dateFormatYMDHMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD2 = "yyyy/MM/dd";
    public static final String dateFormatMD = "MM-dd";
    public static final String dateFormatMDHM = "MM-dd HH:mm";

    /**
     * 毫秒时间戳格式化
     */
    public static String formatData(String format, long millis) {
        // millis is epoch milliseconds; for example, formatData(dateFormatYMD, 0) gives the epoch
        // date as seen in the device time zone.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 按格式解析，失败返回 null
     */
    public static Date getDateByFormat(String text, String format) {
        try {
            // Text that does not match the pattern throws ParseException, which is caught below.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDay() {
        return formatData(dateFormatYMDHMSS, System.currentTimeMillis());
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为秒级时间戳
     */
    public static long dateToStamps(String text) throws ParseException {
        // Unlike getDateByFormat, a parse failure propagates to the caller, and the division drops
        // the milliseconds.
        return new SimpleDateFormat(dateFormatYMDHMSS, Locale.getDefault()).parse(text).getTime() / 1000;
    }
}
