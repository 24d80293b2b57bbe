/*
 * Parsed body of the endpoint that BatchSetPresenter queries for both vehicles and brand models.
 * The top level has only getters, so its two lists are set when the response is parsed and then
 * read by the presenter. Either list can be null when the body lacks it, and the presenter checks
 * for that before caching.
 */
package com.zenmeno.instago.car.carsManage;

import java.util.List;

public class BatchSetResponse {
    private List<CarsNumber> vehicles;

    private List<CarsModel> brandModels;

    public List<CarsModel> getBrandModels() {
        return brandModels;
    }

    public List<CarsNumber> getVehicles() {
        return vehicles;
    }

    /**
     * One vehicle entry. checked defaults to false and has its own setter, so holders of the list
     * can mark entries in place.
     */
    class CarsNumber {
        /**
         * 车辆品牌
         */
        private String vehicleBrand;
        /**
         * 车牌号
         */
        private String vehNo;
        /**
         * 车型
         */
        private String vehicleModel;
        /**
         * 车辆id
         */
        private String vehId;

        private boolean checked;

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public String getVehNo() {
            return vehNo;
        }

        public void setVehNo(String vehNo) {
            this.vehNo = vehNo;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getVehId() {
            return vehId;
        }

        public void setVehId(String vehId) {
            this.vehId = vehId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * One brand-model entry, holding brand, model and owner id, with the same checked flag and
     * default as a vehicle entry.
     */
    class CarsModel {
        private String vehicleBrand;
        private String vehicleModel;
        private String vehOwnerId;

        private boolean checked;

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public String getVehOwnerId() {
            return vehOwnerId;
        }

        public void setVehOwnerId(String vehOwnerId) {
            this.vehOwnerId = vehOwnerId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

    }
}
