/*
 * Unlike StringUtil.isEmpty, trims first, so whitespace-only strings also count as empty.
 */
package com.zenmeno.adlibrary.utils;

public class Utils {
    public static boolean isStringEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
