/*
 * Maps a city string to its section label: a first Latin letter is uppercased ("beijing" gives
 * "B"), a leading "1" gives the history label, and empty text, a leading "0" or anything else
 * gives the location label.
 */
package com.zenmeno.instago.view.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 城市拼音转换辅助类
 */
public class PinyinUtils {

    public static String getFirstLetter(String str) {
        if (TextUtils.isEmpty(str)) {
            return "定位";
        }

        String header = str.substring(0, 1);
        Pattern p = Pattern.compile("^[A-Za-z]+$");
        boolean b = p.matcher(header).matches();
        if (b) {
            return header.toUpperCase();
        } else {
            if ("0".equals(header)) {
                return "定位";
            } else if ("1".equals(header)) {
                return "历史";
            } else {
                return "定位";
            }
        }
    }
}
