package com.renvenix.golo3.interfaces.car.archives.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车系(品牌), 按拼音首字母排序
 */
public class CarSeries implements Serializable, Comparable<CarSeries> {
    public String carSeriesName;
    public char sortKey;
    /** 品牌下的车系 */
    public List<CarSeries> subList;

    @Override
    public int compareTo(CarSeries another) {
        return Character.compare(sortKey, another.sortKey);
    }
}
