/*
 * Holds the query for nearby vehicles. It includes the user identity and token, paging, the user's
 * position and the rental dates. It also holds filters on brand, model, daily rent range, gearbox,
 * seats, scope, city, age, engine type, add-on services and owner auto-receipt. Two constructors
 * fill it, and the shorter one leaves the last three filters null.
 */
package com.zenmeno.instago.net.request;

/**
 * 附近车辆
 */

public class CarForNearRequest {
    /**
     * Fields are declared with token first, but both constructors take userId, goloUserId and
     * token in that order.
     */
    private String token;
    private String userId;
    private String goloUserId;
    /**
     * Paging and numeric filters are strings, so the class does no range or format checks. For
     * example, dailyRentMin "300" with dailyRentMax "100" is stored unchanged.
     */
    private String pageIndex;
    private String pageSize;
    /**
     * Longitude comes before latitude in both the fields and the parameters.
     */
    private String userCurrentLon;
    private String userCurrentLat;
    private String rentStartDate;
    private String rentEndDate;
    private String vehicleBrand;
    private String vehicleModel;
    private String dailyRentMin;
    private String dailyRentMax;
    private String vehicleGearboxModel;
    private String vehicleSeatNum;
    private String activityScope;
    private String areaCityName;
    private String vehAge;
    private String vehEngineType;
    private String vehicleIncrementServiceStateSet;
    private String isOwnerAutoReceipt;

    /**
     * Leaves vehEngineType, vehicleIncrementServiceStateSet and isOwnerAutoReceipt null; use the
     * longer constructor when those filters are needed.
     */
    public CarForNearRequest(String userId, String goloUserId, String token, String pageIndex, String pageSize, String userCurrentLon, String userCurrentLat, String rentStartDate, String rentEndDate, String vehicleBrand, String vehicleModel, String dailyRentMin, String dailyRentMax, String vehicleGearboxModel, String vehicleSeatNum, String activityScope,String areaCityName,String vehAge) {
        this.token = token;
        this.userId = userId;
        this.goloUserId = goloUserId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.userCurrentLon = userCurrentLon;
        this.userCurrentLat = userCurrentLat;
        this.rentStartDate = rentStartDate;
        this.rentEndDate = rentEndDate;
        this.vehicleBrand = vehicleBrand;
        this.vehicleModel = vehicleModel;
        this.dailyRentMin = dailyRentMin;
        this.dailyRentMax = dailyRentMax;
        this.vehicleGearboxModel = vehicleGearboxModel;
        this.vehicleSeatNum = vehicleSeatNum;
        this.activityScope = activityScope;
        this.areaCityName = areaCityName;
        this.vehAge = vehAge;
    }

    /**
     * Takes the same eighteen arguments as the shorter constructor, in the same order, then the
     * three extra filters.
     */
    public CarForNearRequest(String userId, String goloUserId, String token, String pageIndex, String pageSize, String userCurrentLon, String userCurrentLat, String rentStartDate, String rentEndDate, String vehicleBrand, String vehicleModel, String dailyRentMin, String dailyRentMax, String vehicleGearboxModel, String vehicleSeatNum, String activityScope, String areaCityName, String vehAge, String vehEngineType, String vehicleIncrementServiceStateSet, String isOwnerAutoReceipt) {
        this.token = token;
        this.userId = userId;
        this.goloUserId = goloUserId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.userCurrentLon = userCurrentLon;
        this.userCurrentLat = userCurrentLat;
        this.rentStartDate = rentStartDate;
        this.rentEndDate = rentEndDate;
        this.vehicleBrand = vehicleBrand;
        this.vehicleModel = vehicleModel;
        this.dailyRentMin = dailyRentMin;
        this.dailyRentMax = dailyRentMax;
        this.vehicleGearboxModel = vehicleGearboxModel;
        this.vehicleSeatNum = vehicleSeatNum;
        this.activityScope = activityScope;
        this.areaCityName=areaCityName;
        this.vehAge = vehAge;
        this.vehEngineType = vehEngineType;
        this.vehicleIncrementServiceStateSet = vehicleIncrementServiceStateSet;
        this.isOwnerAutoReceipt = isOwnerAutoReceipt;
    }
}
