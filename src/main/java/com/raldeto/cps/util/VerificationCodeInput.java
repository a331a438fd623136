/*
 * Builds six single-digit boxes in code and shares one TextWatcher and one key listener across all
 * of them. After any text change it scans the boxes in order and, when a digit was typed, moves
 * focus to the first empty one. Once all six hold a digit, it reports the joined code. A delete on
 * an empty box clears the box before it and moves focus there.
 */
package com.raldeto.cps.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 6 位数字密码输入框：每格一位，输入后跳到下一格，删除键回到上一格；6 格填满时回调 onComplete
 */
public class VerificationCodeInput extends LinearLayout implements TextWatcher, View.OnKeyListener {

    private static final int BOX_COUNT = 6;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Each box is 40dp square, converted to pixels, with a margin of one eighth of that on
        // each side. At density 2, for example, the boxes are 80px and the margins 10px.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        int margin = size / 8;
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(this);
            box.setOnKeyListener(this);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(box, lp);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = (EditText) getChildAt(i);
            // Stops at the first empty box, so the listener never receives a partial code.
            if (box.length() == 0) {
                // s is the changed text. It is empty after a delete, so clearing a box does not
                // pull focus forward.
                if (s.length() > 0) {
                    box.requestFocus();
                }
                return;
            }
            code.append(box.getText());
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onComplete(code.toString());
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        int index = indexOfChild(v);
        // Acts only on key down, so one press clears one box. The first box has no earlier box to
        // move back to.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && ((EditText) v).length() == 0 && index > 0) {
            EditText previous = (EditText) getChildAt(index - 1);
            previous.setText("");
            previous.requestFocus();
            // Consuming the event stops the empty box from also handling the delete.
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
    }

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }
}
