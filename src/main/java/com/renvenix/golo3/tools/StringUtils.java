/*
 * String checks and conversions for display and input validation.
 */
package com.renvenix.golo3.tools;

import android.icu.text.Transliterator;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * null、空串或只含空白时为空
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty. Example: "  " trims to length 0.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 汉字转拼音(不带声调), 其他字符不变
     */
    public static String getPingYin(String str) {
        if (str == null) {
            return "";
        }
        // Han-Latin romanizes Chinese characters with tone marks, Latin-ASCII strips the marks,
        // and spaces are removed. Example: "中国" gives "zhongguo". android.icu needs API 24 or
        // later.
        return Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(str).replace(" ", "");
    }

    /**
     * 昵称: 2-16 位汉字、字母、数字或下划线
     */
    public static boolean isNickNameFormat(String nickname) {
        // matches tests the whole string, and the length counts characters, so two Chinese
        // characters already pass.
        return nickname != null && nickname.matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{2,16}");
    }

    /**
     * 名字过长时截断显示
     */
    public static String dealName(String name) {
        if (name == null) {
            return "";
        }
        // Keeps the first 10 characters and adds "..."; a 12-character name becomes 13 characters
        // long.
        return name.length() > 10 ? name.substring(0, 10) + "..." : name;
    }
}
