/*
 * Helpers for formatting doubles with a locale and rounding BigDecimal values to n decimal places.
 */
package com.zenmeno.instago.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumberUtils {

    /**
     * Uses the default locale's grouping and half-even rounding; for example, 1234.5678 with n = 2
     * gives "1,234.57" in an English locale.
     */
    public static String formatDouble(double d, int n) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(n);
        return nf.format(d);
    }

    public static BigDecimal scaleHalfUP(BigDecimal bigDecimal, int n) {
        return bigDecimal.setScale(n, RoundingMode.HALF_UP);
    }

    public static BigDecimal scaleHalfUP(double b, int n) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675 is really 2.67499… and
        // rounds to 2.67, not 2.68.
        return scaleHalfUP(new BigDecimal(b), n);
    }

    public static BigDecimal scaleDown(BigDecimal b, int n) {
        return b.setScale(n, RoundingMode.DOWN);
    }

    public static String scaleDownToString(BigDecimal b, int n) {
        // Going through double drops trailing zeros, so 1.509 with n = 2 gives "1.5".
        return String.valueOf(scaleDown(b,n).doubleValue());
    }
}
