/*
 * Holds the fields of a new vehicle that CarAddPresenter.submitCar sends to the server. The
 * constructor's argument order differs from the field order: vehicleBrand, vehNo, vehicleModel,
 * vehOwnerId, carProducingYear, vehicleGearboxModel, carDisplacement, vehEngineType, vehFrameNo.
 * Since all of them are Strings, swapped arguments still compile.
 */
package com.zenmeno.instago.car;

public class SubmitCarRequest  {
    private String vehicleBrand;
    private String vehEngineType;
    private String vehFrameNo;
    private String vehOwnerId;
    private String vehicleGearboxModel;
    private String vehicleModel;
    private String vehNo;

    private String carDisplacement;
    private String carProducingYear;

    public SubmitCarRequest(String vehicleBrand, String vehNo, String vehicleModel, String vehOwnerId, String carProducingYear, String vehicleGearboxModel, String carDisplacement, String vehEngineType, String vehFrameNo) {
        this.vehicleBrand = vehicleBrand;
        this.vehNo = vehNo;
        this.vehicleModel = vehicleModel;
        this.vehOwnerId = vehOwnerId;
        this.carProducingYear = carProducingYear;
        this.vehicleGearboxModel = vehicleGearboxModel;
        this.carDisplacement = carDisplacement;
        this.vehEngineType = vehEngineType;
        this.vehFrameNo = vehFrameNo;
    }
}
