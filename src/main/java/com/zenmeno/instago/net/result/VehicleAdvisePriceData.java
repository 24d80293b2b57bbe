/*
 * Carries suggested rental price data for a vehicle as text fields. Minimum, high and guide values
 * are grouped for daily, weekend, holiday and spring rents, alongside holiday and spring day
 * counts, a rent price, an ensure price, and credit and driving scores. Every value is a String
 * that stays null until set, so any arithmetic needs a null check and parsing first. The class
 * implements Serializable so an instance can be passed whole, and it holds no logic beyond getters
 * and setters.
 */
package com.zenmeno.instago.net.result;

import java.io.Serializable;

public class VehicleAdvisePriceData implements Serializable{

    /**
     * Apart from highDailyRents, the fields in this block and the spring block further down have
     * getters but no setters, so code outside this class can only read them.
     */
    private String highDailyRents;
    private String minWeekendRents;
    private String highWeekendRents;
    private String guideWeekendRents;
    private String guideHolidayRentDays;
    private String maxHolidayRentDays;

    public String getMinWeekendRents() {
        return minWeekendRents;
    }

    public String getHighWeekendRents() {
        return highWeekendRents;
    }

    public String getGuideWeekendRents() {
        return guideWeekendRents;
    }

    public String getGuideHolidayRentDays() {
        return guideHolidayRentDays;
    }

    public String getMaxHolidayRentDays() {
        return maxHolidayRentDays;
    }

    public String getMinSpringRents() {
        return minSpringRents;
    }

    public String getHighSpringRents() {
        return highSpringRents;
    }

    public String getGuideSpringRents() {
        return guideSpringRents;
    }

    public String getGuideSpringRentDays() {
        return guideSpringRentDays;
    }

    public String getMaxSpringRentDays() {
        return maxSpringRentDays;
    }

    private String minSpringRents;
    private String highSpringRents;
    private String guideSpringRents;
    private String guideSpringRentDays;
    private String maxSpringRentDays;

    /**
     * Only the daily and holiday rent ranges have a getter and a setter for each of their min,
     * high and guide values; the weekend and spring ranges are read-only here.
     */
    public String getHighDailyRents() {
        return highDailyRents;
    }
    public void setHighDailyRents(String highDailyRents) {
        this.highDailyRents = highDailyRents;
    }

    public String getMinDailyRents() {
        return minDailyRents;
    }

    public void setMinDailyRents(String minDailyRents) {
        this.minDailyRents = minDailyRents;
    }

    public String getGuideDailyRents() {
        return guideDailyRents;
    }

    public void setGuideDailyRents(String guideDailyRents) {
        this.guideDailyRents = guideDailyRents;
    }

    private String minDailyRents;
    private String guideDailyRents;

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    private String rentPrice;

    public String getEnsurePrice() {
        return ensurePrice;
    }

    public void setEnsurePrice(String ensurePrice) {
        this.ensurePrice = ensurePrice;
    }

    /**
     * The scores are Strings like the prices, so a score such as "80" must be parsed before it is
     * compared, and a score that was never set reads as null.
     */
    private String ensurePrice;
    private String creditScore;
    private String drivingScore;

    public String getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(String creditScore) {
        this.creditScore = creditScore;
    }

    public String getDrivingScore() {
        return drivingScore;
    }

    public void setDrivingScore(String drivingScore) {
        this.drivingScore = drivingScore;
    }

    private String minHolidayRents;
    private String guideHolidayRents;
    private String highHolidayRents;

    public String getMinHolidayRents() {
        return minHolidayRents;
    }

    public void setMinHolidayRents(String minHolidayRents) {
        this.minHolidayRents = minHolidayRents;
    }

    public String getGuideHolidayRents() {
        return guideHolidayRents;
    }

    public void setGuideHolidayRents(String guideHolidayRents) {
        this.guideHolidayRents = guideHolidayRents;
    }

    public String getHighHolidayRents() {
        return highHolidayRents;
    }

    public void setHighHolidayRents(String highHolidayRents) {
        this.highHolidayRents = highHolidayRents;
    }
}
