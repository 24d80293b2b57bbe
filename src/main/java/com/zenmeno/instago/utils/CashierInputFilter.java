/*
 * Rejects an edit when the resulting text is not an amount with at most two decimals; returning ""
 * drops the edit, null keeps it.
 */
package com.zenmeno.instago.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入: 只允许数字和一个小数点, 最多两位小数
 */
public class CashierInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // "12.34" passes; "12.345" fails the two-decimal limit; ".5" matches the pattern but fails
        // the leading-point check.
        if (!result.matches("\\d*(\\.\\d{0," + POINTER_LENGTH + "})?") || result.startsWith(".")) {
            return "";
        }
        return null;
    }
}
