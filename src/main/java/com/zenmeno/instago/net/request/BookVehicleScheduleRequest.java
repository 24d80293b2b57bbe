/*
 * Holds every parameter of a vehicle booking: the vehicle, pickup and return city, coordinates and
 * address, rental start and end, door delivery, selected coupons, guarantee service, shop, send
 * point, driver and package. The fields are private with no getters, so outside code can read them
 * only by reflection.
 */
package com.zenmeno.instago.net.request;

import java.util.List;

/**
 * 预约检心
 */

public class BookVehicleScheduleRequest {
    /**
     * The first thirteen fields match GetCarInfoRequset in name and order.
     */
    private String vehId;
    private String pickupCityName;
    private String pickupLongitude;
    private String pickupLatitude;
    private String pickupAddress;
    private String pickupReturnType;
    private String returnCityName;
    private String returnLongitude;
    private String returnLatitude;
    private String returnAddress;
    private String rentStartDate;
    private String rentEndDate;
    private String isSendDoor;
    /**
     * Each entry pairs a coupon's couponMineId with its isPackageCoupon flag; the list reference
     * is stored as passed, not copied.
     */
    private List<CouponList> couponList;
    private String isGuaranteeServiceSelect;
    private String shopId;
    private String sendPointId;
    private String userDriverId;
    private String packageId;
    private String packageAmount;
    private String bookingEntryType;

    /**
     * Parameters are positional and all except couponList are strings, so swapping neighbours such
     * as longitude and latitude still compiles. Their order matches the field order.
     */
    public BookVehicleScheduleRequest(String vehId, String pickupCityName, String pickupLongitude, String pickupLatitude, String pickupAddress, String pickupReturnType, String returnCityName, String returnLongitude, String returnLatitude, String returnAddress, String rentStartDate, String rentEndDate, String isSendDoor, List<CouponList> couponList, String isGuaranteeServiceSelect, String shopId, String sendPointId, String userDriverId, String packageId, String packageAmount, String bookingEntryType) {
        this.vehId = vehId;
        this.pickupCityName = pickupCityName;
        this.pickupLongitude = pickupLongitude;
        this.pickupLatitude = pickupLatitude;
        this.pickupAddress = pickupAddress;
        this.pickupReturnType = pickupReturnType;
        this.returnCityName = returnCityName;
        this.returnLongitude = returnLongitude;
        this.returnLatitude = returnLatitude;
        this.returnAddress = returnAddress;
        this.rentStartDate = rentStartDate;
        this.rentEndDate = rentEndDate;
        this.isSendDoor = isSendDoor;
        this.couponList = couponList;
        this.isGuaranteeServiceSelect = isGuaranteeServiceSelect;
        this.shopId = shopId;
        this.sendPointId = sendPointId;
        this.userDriverId = userDriverId;
        this.packageId = packageId;
        this.packageAmount = packageAmount;
        this.bookingEntryType = bookingEntryType;
    }
}
