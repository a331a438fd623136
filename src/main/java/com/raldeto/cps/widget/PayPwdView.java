/*
 * Wraps VerificationCodeInput's completion listener so a caller receives the finished entry
 * through the narrower InputCallBack interface.
 */
package com.raldeto.cps.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.raldeto.cps.util.VerificationCodeInput;

/**
 * 6 位支付密码输入框，输入完成后回调 InputCallBack
 */
public class PayPwdView extends VerificationCodeInput {

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputCallBack(final InputCallBack inputCallBack) {
        setOnCodeFinishListener(new OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                // The callback is captured when it is set; passing null fails only when input
                // completes.
                inputCallBack.onInputFinish(content);
            }
        });
    }

    public interface InputCallBack {
        void onInputFinish(String result);
    }
}
