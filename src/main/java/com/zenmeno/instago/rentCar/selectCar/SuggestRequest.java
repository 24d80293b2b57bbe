/*
 * Request body for the suggested-vehicle list, built from a SelectCarRequest plus separate paging.
 * The constructor copies filters, dates and locations through the request's getters. The presenter
 * may then blank vehEngineType, which is public like most of the filter fields.
 */
package com.zenmeno.instago.rentCar.selectCar;

public class SuggestRequest {
    public String vehType;
    private String pickupCityName;
    public String rentStartDate;
    public String rentEndDate;

    private String pickupLongitude;
    private String pickupLatitude;
    private String pickupAddress;
    private String pickupReturnType;
    private String returnCityName;
    private String returnLongitude;
    private String returnLatitude;
    private String returnAddress;



    public String isSendDoor;
    public String stewardComId;
    public String vehicleBrandModel;
    public String vehicleBrand;
    public String vehicleModel;
    public String vehRentMinPrice;
    public String vehRentMaxPrice;
    public String vehicleGearboxModel;
    public String vehicleSeatNum;
    public String vehEngineType;
    public String pageIndex;
    public String pageSize;
    /**
     * The constructor does not set these two, so both stay null unless assigned directly.
     */
    public String userId;
    public String goloUserId;

    /**
     * Copies the values themselves, so later setters on the source request do not affect this
     * object. pageIndex and pageSize are turned into strings; for example, 0 and 10 become "0" and
     * "10", replacing the source's own paging. The source's shopId and drivingServerType are not
     * carried over.
     */
    public SuggestRequest(SelectCarRequest request, int pageIndex, int pageSize) {
        this.vehType = request.getVehType();
        this.pickupCityName = request.getPickupCityName();
        this.rentStartDate = request.getRentStartDate();
        this.rentEndDate = request.getRentEndDate();

        this.pickupLongitude = request.getPickupLongitude();
        this.pickupLatitude = request.getPickupLatitude();
        this.pickupAddress = request.getPickupAddress();
        this.returnCityName = request.getReturnCityName();
        this.returnAddress = request.getReturnAddress();
        this.returnLatitude = request.getReturnLatitude();
        this.returnLongitude = request.getReturnLongitude();
        this.pickupReturnType = request.getPickupReturnType();


        this.isSendDoor = request.getIsSendDoor();
        this.stewardComId = request.getStewardComId();
        this.vehicleBrandModel = request.getVehicleBrandModel();
        this.vehicleBrand = request.getVehicleBrand();
        this.vehicleModel = request.getVehicleModel();
        this.vehRentMinPrice = request.getVehRentMinPrice();
        this.vehRentMaxPrice = request.getVehRentMaxPrice();
        this.vehicleGearboxModel = request.getVehicleGearboxModel();
        this.vehicleSeatNum = request.getVehicleSeatNum();
        this.vehEngineType = request.getVehEngineType();
        this.pageIndex = pageIndex + "";
        this.pageSize = pageSize + "";
    }


}
