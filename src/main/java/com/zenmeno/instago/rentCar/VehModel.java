/*
 * Response wrapper holding a list of vehicle models; each entry exposes only its model name, read
 * through a getter.
 */
package com.zenmeno.instago.rentCar;

import java.util.List;

/**
 * 某品牌下的可租车型列表 (GETVEHMODEL)
 */
public class VehModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String vehicleModel;

        public String getVehicleModel() {
            return vehicleModel;
        }
    }
}
