/*
 * Orders regions by sortKey only, so entries with the same key compare equal and keep their order
 * under a stable sort.
 */
package com.renvenix.golo3.six.logic.vehicle;

import java.util.List;

/**
 * 车牌归属地: 省份及其车牌前缀, 按拼音首字母排序
 */
public class CarPlate implements Comparable<CarPlate> {
    public String area;
    public String singleArea;
    public List<String> plates;
    public char sortKey;

    @Override
    public int compareTo(CarPlate another) {
        return Character.compare(sortKey, another.sortKey);
    }
}
