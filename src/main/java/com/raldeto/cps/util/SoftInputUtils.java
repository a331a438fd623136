/*
 * Shows or hides the on-screen keyboard for an Activity through the system InputMethodManager.
 * Showing targets the focused view when there is one; hiding uses the window's decor view token,
 * so it works whichever view holds focus.
 */
package com.raldeto.cps.util;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 显示和隐藏软输入状态
 *
 */

public class SoftInputUtils {

    /**
     * 显示软输入
     *
     * @param activity
     */
    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            // Showing for the focused view ties the keyboard to the field that will receive input.
            imm.showSoftInput(focus, 0);
        } else {
            // With nothing focused there is no view to show input for, so the keyboard's state is
            // toggled instead, passing HIDE_NOT_ALWAYS.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏软输入
     *
     * @param activity
     */
    public static void hideSoftInput(Activity activity) {
        InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE));
        // The decor view shares the window's token, so the keyboard is hidden even if the focused
        // view is unknown or null.
        manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
