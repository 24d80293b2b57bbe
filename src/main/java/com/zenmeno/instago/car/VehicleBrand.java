/*
 * One brand with its models, as parsed from the brand list; it is passed between activities as a
 * Serializable extra. sortKey is filled in by CarDatabase.sort and is the only field that
 * compareTo looks at.
 */
package com.zenmeno.instago.car;

import java.io.Serializable;
import java.util.List;

public class VehicleBrand implements Serializable, Comparable<VehicleBrand> {
    public char sortKey;
    public boolean checked;
    public String vehicleBrandId;
    public String vehicleBrandName;
    public List<VehicleModel> vehicleModels;

    public void setVehicleBrandId(String vehicleBrandId) {
        this.vehicleBrandId = vehicleBrandId;
    }

    public void setVehicleBrandName(String vehicleBrandName) {
        this.vehicleBrandName = vehicleBrandName;
    }

    public void setVehicleModels(List<VehicleModel> vehicleModels) {
        this.vehicleModels = vehicleModels;
    }

    public void setSortKey(char sortKey) {
        this.sortKey = sortKey;
    }

    public String getVehicleBrandId() {
        return vehicleBrandId;
    }

    public String getVehicleBrandName() {
        return vehicleBrandName;
    }

    public List<VehicleModel> getVehicleModels() {
        return vehicleModels;
    }


    /**
     * Compares sortKey as char values, so 'A' sorts before 'C'. Brands that share a first letter
     * compare equal whatever their names or ids.
     */
    @Override
    public int compareTo(VehicleBrand o) {
        if (sortKey > o.sortKey) {
            return 1;
        } else if (sortKey == o.sortKey) {
            return 0;
        }
        return -1;
    }
}
