/*
 * Checks each edit against the whole text it would produce, not just the characters typed.
 */
package com.raldeto.cps.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只允许数字和一个小数点，最多两位小数；首位输入小数点时补为 "0."
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0,2})?")) {
            // Returning the replaced span keeps the old text, so the edit is cancelled; for
            // example, typing 5 after 12.34 would give 12.345 and is refused.
            return dest.subSequence(dstart, dend);
        }
        if (result.startsWith(".")) {
            // Returning null accepts the input as typed. Here a 0 is prepended instead, so
            // deleting the 0 from 0.5 puts it back and the field stays 0.5.
            return "0" + input;
        }
        return null;
    }
}
