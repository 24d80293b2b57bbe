/*
 * Holds provinces, each with a comma-separated string of area names, and converts them into the
 * picker library's Province and City objects. getCityList splits one province's names string.
 * parsePro walks every province and every name in it, giving each a string id derived from its
 * position.
 */
package com.zenmeno.instago.carInfo;

import android.text.TextUtils;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.Province;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VehicleAreaListBean implements Serializable{


    /**
     * areaProvinceName : 北京市
     * areaNames : 北京市,东城区,西城区,朝阳区,丰台区,石景山区,海淀区,门头沟区,房山区,通州区,顺义区,昌平区,大兴区,怀柔区,平谷区
     */


    private List<AreaBean> vehicleAreaList;

    public List<AreaBean> getAreaList() {
        return vehicleAreaList;
    }

    public static class AreaBean implements Serializable{
        private String areaProvinceName;
        private String areaNames;

        public String getAreaNames() {
            return areaNames;
        }

        public String getAreaProvinceName() {
            return areaProvinceName;
        }


        /**
         * A null or empty areaNames gives a new empty list. Otherwise the result is a fixed-size
         * list backed by the split array, so "A,B" gives [A, B].
         */
        public List<String> getCityList(){
            if(!TextUtils.isEmpty(areaNames)){
                return Arrays.asList(areaNames.split(","));
            }else{
                return new ArrayList<>();
            }
        }
    }

    // 把 AreaBean 解析成 Province
    public ArrayList<Province> parsePro(){
        ArrayList<Province> list = new ArrayList<>();
        // Provinces are numbered from 1, so their ids are index*100: "100" for the first and "200"
        // for the second.
        int index = 1;
        // vehicleAreaList must be non-null here, because the loop iterates it directly.
        for (AreaBean address : vehicleAreaList) {
            Province province = new Province();
            province.setAreaId(index*100+"");
            province.setAreaName(address.areaProvinceName);
            List<City> cities = new ArrayList<>();
            int cityIndex = 1;
            for (String area : address.getCityList()) {
                String cityName = area;
                City city = new City();
                city.setAreaName(cityName);
                // The arithmetic runs before the string concatenation, so the third city of the
                // second province gets 2*100+3 = 203, stored as "203".
                city.setAreaId(index*100+cityIndex+"");
                // Each city keeps its parent's id string, which links it back to the province
                // built in this iteration.
                city.setProvinceId(province.getAreaId());
                cities.add(city);
                cityIndex ++;
            }
            province.setCities(cities);
            list.add(province);
            index++;
        }
        return list;
    }
}
