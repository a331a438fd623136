/*
 * Rewrites an EditText's text after each edit into a decimal form with one point and at most two
 * decimals. It moves the cursor to the end whenever it changes anything.
 */
package com.raldeto.cps.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数值输入修正：只保留一个小数点、最多两位小数，首位为小数点时补 "0"
 */
public class MoneyTextWatcher implements TextWatcher {

    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int dot = text.indexOf('.');
        // Keeps the first point and drops later ones: "1.2.34" becomes "1.234", and the
        // two-decimal cut below then gives "1.23".
        String fixed = dot < 0 ? text : text.substring(0, dot + 1) + text.substring(dot + 1).replace(".", "");
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() > dot + 3) {
            fixed = fixed.substring(0, dot + 3);
        }
        if (!fixed.equals(text)) {
            // setText fires this watcher again, but the second pass finds nothing to fix, so it
            // stops there.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
