/*
 * Response wrapper for the brand list, where each entry pairs a brand name with a letters string.
 * Unlike the other beans here, entries have setters, so both fields can be filled in after
 * parsing, and the brand adapter reads the letters to place its group headers.
 */
package com.zenmeno.instago.rentCar;

import java.util.List;

/**
 * 可租车辆品牌列表 (GETVEHBRANK); letters 为品牌拼音首字母, 本地排序用
 */
public class VehicleBrandModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String vehicleBrand;
        private String letters;

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public String getLetters() {
            return letters;
        }

        public void setLetters(String letters) {
            this.letters = letters;
        }
    }
}
