/*
 * Shows toasts using the application Context that AppManager recorded.
 */
package com.gznb.common.commonutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gznb.common.baseapp.AppManager;

/**
 * Toast 工具，任意线程可调用（非主线程时切到主线程显示）
 */
public class ToastUitl {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(final CharSequence msg, final int duration) {
        final Context context = AppManager.getAppContext();
        // Calls made before any BaseActivity has registered the context are silently ignored, as
        // are null messages.
        if (context == null || msg == null) {
            return;
        }
        // A Toast must be created on a Looper thread, so calls from other threads are posted to
        // the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, duration).show());
        }
    }
}
