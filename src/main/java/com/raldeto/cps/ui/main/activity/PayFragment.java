/*
 * Shows a bottom-anchored dialog that asks for a six-digit payment password for one of four
 * operations. The caller passes type and extra_content in the arguments bundle and must call
 * setPaySuccessCallBack before the user finishes typing. When PayPwdView reports the full input,
 * the dialog closes and hands the password to that callback.
 */
package com.raldeto.cps.ui.main.activity;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldeto.cps.R;
import com.raldeto.cps.widget.PayPwdView;

/**
 * 底部密码输入弹框：显示业务类型与金额（参数 type、extra_content），6 位密码输入完成后关闭并回调
 * type：1 提现，2 兑换咪噜币，3 寄售咪噜币，4 代充
 */
public class PayFragment extends DialogFragment {

    /**
     * Indexed by type minus one, so the type argument must be "1" to "4"; any other value throws
     * when the title is set.
     */
    private static final String[] TITLES = {"提现", "兑换咪噜币", "寄售咪噜币", "代充"};

    private PayPwdView.InputCallBack inputCallBack;

    public void setPaySuccessCallBack(PayPwdView.InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_pay, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        String type = getArguments().getString("type");
        // Types "1" and "2" use the unit 元 and the others use 个; for example, type "3" with
        // extra_content "50" shows 50个.
        String unit = "1".equals(type) || "2".equals(type) ? "元" : "个";
        ((TextView) view.findViewById(R.id.tv_type)).setText(TITLES[Integer.parseInt(type) - 1]);
        ((TextView) view.findViewById(R.id.tv_amount)).setText(getArguments().getString("extra_content") + unit);
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
        PayPwdView payPwdView = view.findViewById(R.id.payPwdView);
        // Dismisses the dialog first and then calls back. inputCallBack must already be set, or
        // this call throws.
        payPwdView.setInputCallBack(result -> {
            dismiss();
            inputCallBack.onInputFinish(result);
        });
        // Focusing the first input box, together with the always-visible soft input mode, opens
        // the keyboard as soon as the dialog appears.
        payPwdView.getChildAt(0).requestFocus();
        return dialog;
    }
}
