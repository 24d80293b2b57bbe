/*
 * Builds a resizable ArrayList from varargs, unlike the fixed-size list of
 * java.util.Arrays.asList.
 */
package com.renvenix.golo3.afinal.async;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数组工具
 */
public class Arrays {

    /**
     * 数组转为列表(可修改的 ArrayList)
     */
    public static <T> List<T> asList(T... array) {
        // A null array fails here on .length.
        List<T> list = new ArrayList<T>(array.length);
        Collections.addAll(list, array);
        return list;
    }
}
