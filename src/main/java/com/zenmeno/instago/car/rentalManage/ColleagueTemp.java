/*
 * Holds the peer rental settings in static fields, so the values outlive one activity instance and
 * stay until overwritten. The activity's text watchers, discount picker and holiday result write
 * these fields, and getData2 reads them back into the views. setRequest copies every field onto a
 * request. weekFraternityPrice lands in the request's weekendFraternityPrice, so a renamed field
 * must be changed in both places.
 */
package com.zenmeno.instago.car.rentalManage;

public class ColleagueTemp {
    public static String isFraternityRent;
    public static String generalFraternityPrice;
    public static String weekFraternityPrice;
    public static String weekFraternityDiscount;
    public static String monthFraternityDiscount;
    public static String springFraternityPrice;
    public static String springFraternityRentMin;
    public static String holidayFraternityPrice;
    public static String holidayFraternityRentMin;


    public static void setRequest(ColleagueRentRequest request) {
        request.isFraternityRent = ColleagueTemp.isFraternityRent;
        request.generalFraternityPrice = ColleagueTemp.generalFraternityPrice;
        request.weekendFraternityPrice = ColleagueTemp.weekFraternityPrice;
        request.weekFraternityDiscount = ColleagueTemp.weekFraternityDiscount;
        request.monthFraternityDiscount = ColleagueTemp.monthFraternityDiscount;
        request.springFraternityPrice = ColleagueTemp.springFraternityPrice;
        request.springFraternityRentMin = ColleagueTemp.springFraternityRentMin;
        request.holidayFraternityPrice = ColleagueTemp.holidayFraternityPrice;
        request.holidayFraternityRentMin = ColleagueTemp.holidayFraternityRentMin;
    }
}
