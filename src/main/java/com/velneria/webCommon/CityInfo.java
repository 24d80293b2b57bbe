/*
 * Pairs a city name with its city code, both strings.
 */
package com.velneria.webCommon;

public class CityInfo{
    public String city;//城市名
    public String cityCode;//城市code
}
