/*
 * Holds the values of a batch-setting submission, which BatchSetPresenter.submit posts as the
 * request body. Every value is a String, so prices, day counts and coordinates all travel as text.
 */
package com.zenmeno.instago.car.carsManage;

/**
 * Every field is public with no default, so any field left unset is null in the posted object.
 * Reading and writing the fields directly or through the accessors reaches the same value.
 */
public class BatchSetRequest {
    /**
     * Target fields. This class does not check that any of them is set or that they agree with one
     * another.
     */
    public String vehIds;
    public String vehBrandModels;
    public String vehId;

    /**
     * 车辆租赁价格
     */
    public String leasePrice;
    /**
     * 车辆活动范围
     */
    public String activityScope;
    /**
     * 车辆所在位置 取车地点
     */
    public String pickupAddress;
    /**
     * 取车点经度
     */
    public String pickupLongitude;
    /**
     * 取车点纬度
     */
    public String pickupLatitude;
    /**
     * 节假日租赁价格
     */
    public String holidayPrice;
    /**
     * 周租金
     */

    public String weekRent;
    /**
     * 月租金
     */
    public String monthRent;

    /**
     * 春节价格
     */
    public String springPrice;
    /**
     * 春节租赁最低天数
     */
    public String springRentMin;
    /**
     * 周末活动价
     */
    public String weekendPrice;
    /**
     * 节日租赁天数
     */
    public String holidayRentMin;

    /**
     * The accessors are plain reads and writes of the public fields, with no conversion or
     * validation.
     */
    public String getVehIds() {
        return vehIds;
    }

    public void setVehIds(String vehIds) {
        this.vehIds = vehIds;
    }

    public String getVehBrandModels() {
        return vehBrandModels;
    }

    public void setVehBrandModels(String vehBrandModels) {
        this.vehBrandModels = vehBrandModels;
    }

    public String getVehId() {
        return vehId;
    }

    public void setVehId(String vehId) {
        this.vehId = vehId;
    }

    public String getLeasePrice() {
        return leasePrice;
    }

    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }

    public String getActivityScope() {
        return activityScope;
    }

    public void setActivityScope(String activityScope) {
        this.activityScope = activityScope;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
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

    public String getHolidayPrice() {
        return holidayPrice;
    }

    public void setHolidayPrice(String holidayPrice) {
        this.holidayPrice = holidayPrice;
    }

    public String getWeekRent() {
        return weekRent;
    }

    public void setWeekRent(String weekRent) {
        this.weekRent = weekRent;
    }

    public String getMonthRent() {
        return monthRent;
    }

    public void setMonthRent(String monthRent) {
        this.monthRent = monthRent;
    }

    public String getSpringPrice() {
        return springPrice;
    }

    public void setSpringPrice(String springPrice) {
        this.springPrice = springPrice;
    }

    public String getWeekendPrice() {
        return weekendPrice;
    }

    public void setWeekendPrice(String weekendPrice) {
        this.weekendPrice = weekendPrice;
    }

    public String getSpringRentMin() {
        return springRentMin;
    }

    public void setSpringRentMin(String springRentMin) {
        this.springRentMin = springRentMin;
    }

    public String getHolidayRentMin() {
        return holidayRentMin;
    }

    public void setHolidayRentMin(String holidayRentMin) {
        this.holidayRentMin = holidayRentMin;
    }
}
