/*
 * Keeps at most one loading dialog in a static field. Showing a new one first cancels the previous
 * one, and cancelDialogForLoading dismisses it and clears the field. The dialog's content is built
 * in code as a centered progress bar above the message text.
 */
package com.gznb.common.commonwidget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gznb.common.commonutils.DisplayUtil;

/**
 * 加载中对话框（同一时间只显示一个）
 */
public class LoadingDialog {
    /**
     * Shared by all callers, so a cancel from any caller closes whichever dialog is current.
     */
    private static Dialog mLoadingDialog;

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        // This runs before the finishing check, so even a call that returns null closes the
        // earlier dialog.
        cancelDialogForLoading();
        if (context.isFinishing()) {
            return null;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DisplayUtil.dip2px(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(0, padding / 2, 0, 0);
        layout.addView(text);
        mLoadingDialog = new Dialog(context);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(layout);
        mLoadingDialog.setCancelable(cancelable);
        // A touch outside never closes the dialog; when cancelable is true, the back key still
        // can.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
        return mLoadingDialog;
    }

    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                try {
                    mLoadingDialog.dismiss();
                } catch (Exception ignored) {
                    // 所属 Activity 已销毁
                }
            }
            // Cleared whether the dismiss ran, was skipped or threw, so the next show starts from
            // an empty field.
            mLoadingDialog = null;
        }
    }
}
