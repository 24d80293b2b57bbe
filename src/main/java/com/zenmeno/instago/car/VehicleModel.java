/*
 * One model of a brand, with its id, its name and its list of production years.
 * CarDatabase.getModels lists the model names for a brand, and getYears matches a model by
 * vehicleModelId to list its years.
 */
package com.zenmeno.instago.car;

import java.io.Serializable;
import java.util.List;

public class VehicleModel implements Serializable {
    private String vehicleModelId; //车型ID
    private String vehicleModelName;//车型型号
    private List<VehicleYear> vehicleProduceYears;

    public String getVehicleModelId() {
        return vehicleModelId;
    }

    public List<VehicleYear> getVehicleProduceYears() {
        return vehicleProduceYears;
    }

    public String getVehicleModelName() {
        return vehicleModelName;
    }

    public void setVehicleModelId(String vehicleModelId) {
        this.vehicleModelId = vehicleModelId;
    }

    public void setVehicleProduceYears(List<VehicleYear> vehicleProduceYears) {
        this.vehicleProduceYears = vehicleProduceYears;
    }

    public void setVehicleModelName(String vehicleModelName) {
        this.vehicleModelName = vehicleModelName;
    }
}
