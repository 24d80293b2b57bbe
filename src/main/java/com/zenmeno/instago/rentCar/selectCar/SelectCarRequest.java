/*
 * Holds the filters, rental dates, paging and pickup and return locations for a vehicle-list
 * query, all as strings, with a getter and setter for each field. The three-argument constructor
 * fills the city and dates, puts empty strings in the other filters and locations, and starts
 * paging at "0" with "10" per page. The copy constructor duplicates every field, so the presenter
 * can adjust the engine type on a copy and the screen's own request keeps its values.
 * SuggestRequest reads the values through the getters.
 */
package com.zenmeno.instago.rentCar.selectCar;

public class SelectCarRequest {


    private String pickupCityName;// pickupCityName	取车城市名称（不能空）


    /**
     * These empty-string initializers run before either constructor body, and both constructors
     * then assign the fields again.
     */
    private String vehicleBrand = "";// vehicleBrand	车型品牌
    private String vehRentMinPrice = "";// vehRentMinPrice	最低价格（不能空，单位：元）
    private String vehRentMaxPrice = "";// vehRentMaxPrice	最高价格（不能空，单位：元）
    private String stewardComId = "";// stewardComId	托管商ID
    private String drivingServerType = "";// drivingServerType	送车服务
    private String vehType;// vehType		看车类型 0 看车 1 维保
    private String vehicleModel;// vehicleModel	车型 短逗号分割（不能空）
    private String vehicleSeatNum;// vehicleSeatNum	座位数 短逗号分割（不能空）
    private String vehicleGearboxModel;// vehicleGearboxModel	变速箱类型 2-自动挡 1-手动挡
    private String vehEngineType;// vehEngineType	燃料类型
    /**
     * Paging is stored as strings; SuggestRequest ignores these two and takes its paging from
     * separate int arguments.
     */
    private String pageIndex;// pageIndex	当前页（不能空）
    private String pageSize;// pageSize	每页条数（不能空）
    private String rentStartDate;// rentStartDate	租赁开始时间（不能空）
    private String rentEndDate;// rentEndDate	租赁结束时间（不能空）
    /**
     * The three-argument constructor leaves this field null, as it does isSendDoor and
     * vehicleBrandModel, because it gives them neither an initializer nor an assignment.
     */
    private String shopId;
    private String isSendDoor;// isSendDoor	是否送车上门：0-否；1-是；
    private String vehicleBrandModel; //车辆品牌车系组合值（短逗号分割）


    /**
     * Pickup and return location fields. The three-argument constructor sets them to empty
     * strings, and SuggestRequest copies them through the getters below.
     */
    private String pickupLongitude;
    private String pickupLatitude;
    private String pickupAddress;
    private String pickupReturnType;
    private String returnCityName;
    private String returnLongitude;
    private String returnLatitude;
    private String returnAddress;


    /**
     * Only the city and dates come from the arguments. Filters and locations are set to "", so an
     * unset one holds an empty string rather than null.
     */
    public SelectCarRequest(String pickupCityName, String rentStartDate, String rentEndDate) {
        this.pickupCityName = pickupCityName;
        this.vehicleBrand = "";
        this.vehType = "";
        this.vehicleModel = "";
        this.vehicleSeatNum = "";
        this.vehicleGearboxModel = "";
        this.vehEngineType = "";
        this.vehRentMinPrice = "";
        this.vehRentMaxPrice = "";
        this.stewardComId = "";
        this.drivingServerType = "";
        this.pageIndex = "0";
        this.pageSize = String.valueOf(10);
        this.rentStartDate = rentStartDate;
        this.rentEndDate = rentEndDate;
        this.pickupLongitude = "";
        this.pickupLatitude = "";
        this.pickupAddress = "";
        this.pickupReturnType = "";
        this.returnCityName = "";
        this.returnLongitude = "";
        this.returnLatitude = "";
        this.returnAddress = "";


    }


    /**
     * Copies field by field, partly through getters and partly by reading the source's private
     * fields, which Java allows inside the same class. The String values are shared, not
     * duplicated; Strings cannot change, so a later setter on either object leaves the other
     * untouched. A null source throws NullPointerException at the first getter.
     */
    public SelectCarRequest(SelectCarRequest request) {
        pickupCityName = request.getPickupCityName();
        vehicleBrand = request.getVehicleBrand();
        vehRentMinPrice = request.getVehRentMinPrice();// vehRentMinPrice	最低价格（不能空，单位：元）
        vehRentMaxPrice = request.getVehRentMaxPrice();// vehRentMaxPrice	最高价格（不能空，单位：元）
        stewardComId = request.getStewardComId();// stewardComId	托管商ID
        drivingServerType = request.getDrivingServerType();// drivingServerType	送车服务
        vehType = request.getVehType();
        vehicleModel = request.getVehicleModel();
        vehicleSeatNum = request.getVehicleSeatNum();
        vehicleGearboxModel = request.getVehicleGearboxModel();
        vehEngineType = request.getVehEngineType();
        pageIndex = request.getPageIndex();
        pageSize = request.getPageSize();
        rentStartDate = request.getRentStartDate();
        rentEndDate = request.getRentEndDate();
        this.shopId = request.shopId;
        this.isSendDoor = request.isSendDoor;
        this.vehicleBrandModel = request.vehicleBrandModel;

        this.pickupCityName = request.pickupCityName;
        this.pickupLongitude = request.pickupLongitude;
        this.pickupLatitude = request.pickupLatitude;
        this.pickupAddress = request.pickupAddress;
        this.pickupReturnType = request.pickupReturnType;
        this.returnCityName = request.returnCityName;
        this.returnLongitude = request.returnLongitude;
        this.returnLatitude = request.returnLatitude;
        this.returnAddress = request.returnAddress;


    }

    public String getPickupCityName() {
        return pickupCityName;
    }

    public void setPickupCityName(String pickupCityName) {
        this.pickupCityName = pickupCityName;
    }



    public String getPickupLongitude() {
        return pickupLongitude;
    }

    public void setPickupLongitude(String pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    public String getPickupLatitude() {
        return pickupLatitude;
    }

    public void setPickupLatitude(String pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getPickupReturnType() {
        return pickupReturnType;
    }

    public void setPickupReturnType(String pickupReturnType) {
        this.pickupReturnType = pickupReturnType;
    }

    public String getReturnCityName() {
        return returnCityName;
    }

    public void setReturnCityName(String returnCityName) {
        this.returnCityName = returnCityName;
    }

    public String getReturnLongitude() {
        return returnLongitude;
    }

    public void setReturnLongitude(String returnLongitude) {
        this.returnLongitude = returnLongitude;
    }

    public String getReturnLatitude() {
        return returnLatitude;
    }

    public void setReturnLatitude(String returnLatitude) {
        this.returnLatitude = returnLatitude;
    }

    public String getReturnAddress() {
        return returnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        this.returnAddress = returnAddress;
    }

    public String getVehicleBrandModel() {
        return vehicleBrandModel;
    }

    public void setVehicleBrandModel(String vehicleBrandModel) {
        this.vehicleBrandModel = vehicleBrandModel;
    }

    /**
     * The presenter logs this value together with the pickup address before sending the
     * vehicle-list request.
     */
    public String getIsSendDoor() {
        return isSendDoor;
    }

    public void setIsSendDoor(String isSendDoor) {
        this.isSendDoor = isSendDoor;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setRentStartDate(String rentStartDate) {
        this.rentStartDate = rentStartDate;
    }

    public void setRentEndDate(String rentEndDate) {
        this.rentEndDate = rentEndDate;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehRentMinPrice() {
        return vehRentMinPrice;
    }

    public void setVehRentMinPrice(String vehRentMinPrice) {
        this.vehRentMinPrice = vehRentMinPrice;
    }

    public String getVehRentMaxPrice() {
        return vehRentMaxPrice;
    }

    public void setVehRentMaxPrice(String vehRentMaxPrice) {
        this.vehRentMaxPrice = vehRentMaxPrice;
    }

    public String getStewardComId() {
        return stewardComId;
    }

    public void setStewardComId(String stewardComId) {
        this.stewardComId = stewardComId;
    }

    public String getDrivingServerType() {
        return drivingServerType;
    }

    public void setDrivingServerType(String deliveryType) {
        this.drivingServerType = deliveryType;
    }

    public String getVehType() {
        return vehType;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleSeatNum() {
        return vehicleSeatNum;
    }

    public void setVehicleSeatNum(String vehicleSeatNum) {
        this.vehicleSeatNum = vehicleSeatNum;
    }

    public String getVehicleGearboxModel() {
        return vehicleGearboxModel;
    }

    public void setVehicleGearboxModel(String vehicleGearboxModel) {
        this.vehicleGearboxModel = vehicleGearboxModel;
    }

    /**
     * The presenter compares this with "0" to decide whether to clear it. A null value does not
     * match and is passed on unchanged.
     */
    public String getVehEngineType() {
        return vehEngineType;
    }

    public void setVehEngineType(String vehEngineType) {
        this.vehEngineType = vehEngineType;
    }

    /**
     * Returned as stored; the three-argument constructor sets "0" and the copy constructor carries
     * the source's value over.
     */
    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getRentStartDate() {
        return rentStartDate;
    }

    public String getRentEndDate() {
        return rentEndDate;
    }
}
