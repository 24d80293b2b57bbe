package com.garsanex.dependencieslib.utils;

import java.math.BigDecimal;

/**
 * Amounts and coordinates that arrive as text.
 */
public class StringUtils {

    /** The number in s, or 0 when s is empty or not a number. */
    public static double doubleParse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** The amount in s with two decimals ("12.5" gives "12.50"), "0.00" when s is not a number. */
    public static String doubleStringParse(String s) {
        return BigDecimal.valueOf(doubleParse(s)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
