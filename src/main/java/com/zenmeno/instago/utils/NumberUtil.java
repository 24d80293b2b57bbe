/*
 * Rounds a float half-up to a fixed number of decimals, returned without exponent notation.
 */
package com.zenmeno.instago.utils;

import java.math.BigDecimal;

/**
 * 数字格式化
 */
public class NumberUtil {

    /**
     * 保留 scale 位小数(四舍五入)
     */
    public static String format(float value, int scale) {
        // Going through Float.toString keeps the float's short decimal form, so 2.675f at scale 2
        // gives "2.68".
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
