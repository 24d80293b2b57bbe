/*
 * Request body for the label filter call, built by copying rental dates, filter choices and the
 * pickup and return locations from a SelectCarRequest. Filter fields are public and can be changed
 * after construction. The location fields are private with no accessors, so they keep the values
 * copied in the constructor.
 */
package com.zenmeno.instago.rentCar.selectCar;

public class SelectCarLabelReq {
    public String rentStartDate;
    public String rentEndDate;
    public String vehEngineType;
    public String stewardComId;
    public String isSendDoor;
    public String vehicleGearboxModel;
    public String vehicleSeatNum;
    public String vehicleBrandModel;
    public String vehRentMinPrice;
    public String vehRentMaxPrice;
    public String vehicleBrand;
    public String vehicleModel;
    public String goloUserId;
    public String userId;
    private String pickupCityName;
    private String pickupLongitude;
    private String pickupLatitude;
    private String pickupAddress;
    private String pickupReturnType;
    private String returnCityName;
    private String returnLongitude;
    private String returnLatitude;
    private String returnAddress;

    /**
     * request must not be null. Each value is read once through its getter and stored as is, so
     * later changes to request do not reach this object.
     */
    public SelectCarLabelReq(SelectCarRequest request) {
        rentStartDate = request.getRentStartDate();
        rentEndDate = request.getRentEndDate();
        isSendDoor = request.getIsSendDoor();
        stewardComId = request.getStewardComId();
        vehicleBrandModel = request.getVehicleBrandModel();
        vehicleBrand = request.getVehicleBrand();
        vehicleModel = request.getVehicleModel();
        vehRentMinPrice = request.getVehRentMinPrice();
        vehRentMaxPrice = request.getVehRentMaxPrice();
        vehicleGearboxModel = request.getVehicleGearboxModel();
        vehicleSeatNum = request.getVehicleSeatNum();
        vehEngineType = request.getVehEngineType();
        // These two are not taken from the request but set to empty strings, so any caller that
        // needs them must assign the public fields after construction.
        userId = "";
        goloUserId = "";


        // Pickup and return locations are copied as two separate sets, so a return point that
        // differs from the pickup point is carried through unchanged.
        pickupCityName=request.getPickupCityName();
        pickupLongitude=request.getPickupLongitude();
        pickupLatitude=request.getPickupLatitude();
        pickupAddress=request.getPickupAddress();
        pickupReturnType=request.getPickupReturnType();
        returnCityName=request.getReturnCityName();
        returnLongitude=request.getReturnLongitude();
        returnLatitude=request.getReturnLatitude();
        returnAddress=request.getReturnAddress();
    }
}
