/*
 * One production year of a model, with its list of displacements; CarDatabase.getYears reads only
 * the year string from the model it matched by id.
 */
package com.zenmeno.instago.car;

import java.io.Serializable;
import java.util.List;

public class VehicleYear implements Serializable{
    private String vehicleProduceYear;  //年款
    private List<String> vehicleDisplacements;  //排量

    public String getVehicleProduceYear() {
        return vehicleProduceYear;
    }

    public List<String> getVehicleDisplacements() {
        return vehicleDisplacements;
    }

    public void setVehicleProduceYear(String vehicleProduceYear) {
        this.vehicleProduceYear = vehicleProduceYear;
    }

    public void setVehicleDisplacements(List<String> vehicleDisplacements) {
        this.vehicleDisplacements = vehicleDisplacements;
    }
}
