/*
 * Passes the string straight to StringUtils.getPingYin and returns its pinyin result unchanged.
 */
package com.zenmeno.instago.rentCar;

import com.renvenix.golo3.tools.StringUtils;

/**
 * 汉字转拼音, 品牌按首字母排序用
 */
public class PinyinUtils {

    public static String getPingYin(String str) {
        return StringUtils.getPingYin(str);
    }
}
