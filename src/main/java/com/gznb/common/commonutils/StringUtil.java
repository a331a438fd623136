/*
 * Helpers for strings, number formatting, the clipboard and ListView height; the number formatters
 * always use a period as the decimal separator.
 */
package com.gznb.common.commonutils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 字符串相关工具
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 复制到剪贴板
     */
    public static void copyContent(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * 文件大小，如 1.50MB
     */
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int i = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB. For example, 1572864
        // becomes 1536 and then 1.5, giving "1.50MB"; sizes of 1 TB or more stay in GB, as in
        // "1024.00GB".
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Plain bytes keep no decimals, so 500 gives "500B"; a negative size skips the loop and
        // gives, for example, "-5B".
        return (i == 0 ? String.valueOf(size) : format("0.00", value)) + units[i];
    }

    /**
     * 最多两位小数，去掉多余的 0，如 15.000000000000002 -> "15"，12.5 -> "12.5"
     */
    public static String getSingleZero(double value) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 12.345 rounds to
        // 12.35. After trailing zeros are stripped, toPlainString keeps 100 as "100" rather than
        // "1E+2".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * 至少两位、最多四位小数，如 0.15 -> "0.15"，0.125 -> "0.125"
     */
    public static String getSingleDouble1(double value) {
        return format("0.00##", value);
    }

    private static String format(String pattern, double value) {
        // Locale.US fixes the separator to "." whatever the device locale, and HALF_UP replaces
        // DecimalFormat's default HALF_EVEN rounding.
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    /**
     * 按所有子项高度设置 ListView 高度（嵌在滚动布局中时使用）
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // Each row is measured with no size limit, so it reports its natural height; a fresh
            // view is requested from the adapter for every row.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three 100px rows with 2px dividers give 300 + 2 × 2 =
        // 304px, and an empty adapter yields 0.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }
}
