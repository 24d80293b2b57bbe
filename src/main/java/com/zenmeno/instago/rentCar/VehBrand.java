/*
 * Brand entries as nested DataBean items whose datas list holds more DataBean items, so one type
 * can serve both as a group and as its members. vehicleBrand and datas are read through getters
 * only, while sortKey is public and written directly.
 */
package com.zenmeno.instago.rentCar;

import java.util.List;

/**
 * 按首字母分组的车辆品牌, datas 为该品牌下的子项
 */
public class VehBrand {

    public static class DataBean {
        public int sortKey;
        private String vehicleBrand;
        private List<DataBean> datas;

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public List<DataBean> getDatas() {
            return datas;
        }
    }
}
