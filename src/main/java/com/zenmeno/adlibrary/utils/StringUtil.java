/*
 * Counts only null and zero-length strings as empty, so a whitespace-only string is not empty.
 */
package com.zenmeno.adlibrary.utils;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
