/*
 * Holds the rentable areas as province names, each with a comma-joined string of city names.
 * parsePro turns them into the picker library's Province and City objects, with ids built from the
 * positions of the provinces and cities.
 */
package com.velneria.activity.main.home;

import android.text.TextUtils;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.Province;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Provinces and cities where cars can be rented.
 * areaProvinceName : 广东省
 * areaNames : 深圳市,广州市
 */
public class AreaListBean implements Serializable {

    private List<AreaBean> areaList;

    public List<AreaBean> getAreaList() {
        return areaList;
    }

    public static class AreaBean implements Serializable {
        private String areaProvinceName;
        private String areaNames;

        public String getAreaProvinceName() {
            return areaProvinceName;
        }

        public String getAreaNames() {
            return areaNames;
        }

        /**
         * Splits areaNames on commas, and a null or empty value gives an empty list; the list from
         * Arrays.asList is fixed-size, so adding to it or removing from it throws.
         */
        public List<String> getCityList() {
            if (!TextUtils.isEmpty(areaNames)) {
                return Arrays.asList(areaNames.split(","));
            } else {
                return new ArrayList<>();
            }
        }
    }

    // 把 AreaBean 解析成 Province
    public ArrayList<Province> parsePro() {
        ArrayList<Province> list = new ArrayList<>();
        int index = 1;
        // areaList must be non-null here, or the loop throws NullPointerException.
        for (AreaBean address : areaList) {
            Province province = new Province();
            province.setAreaId(index * 100 + "");
            province.setAreaName(address.areaProvinceName);
            List<City> cities = new ArrayList<>();
            int cityIndex = 1;
            for (String area : address.getCityList()) {
                City city = new City();
                city.setAreaName(area);
                // Ids count from 1: the second province gets "200" and its third city "203". The
                // int sum is formed before + "" turns it into text, so a province with 100 or more
                // cities would reuse the next province's ids.
                city.setAreaId(index * 100 + cityIndex + "");
                city.setProvinceId(province.getAreaId());
                cities.add(city);
                cityIndex++;
            }
            province.setCities(cities);
            list.add(province);
            index++;
        }
        return list;
    }
}
