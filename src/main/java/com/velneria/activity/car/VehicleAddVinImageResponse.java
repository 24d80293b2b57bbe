package com.velneria.activity.car;

/**
 * Result of reading a driving-licence photo: plate number and VIN.
 */
public class VehicleAddVinImageResponse {

    private String carNo;
    private String carVinCode;

    public String getCarNo() {
        return carNo;
    }

    public String getCarVinCode() {
        return carVinCode;
    }
}
