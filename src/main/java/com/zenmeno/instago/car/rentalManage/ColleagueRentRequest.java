/*
 * Request body posted when saving peer rental settings. setRequest fills it from ColleagueTemp,
 * and the activity sets the vehicle ids from the launching intent.
 */
package com.zenmeno.instago.car.rentalManage;

public class ColleagueRentRequest {
    public String vehId;
    public String goloVehId;
    public String isFraternityRent;
    public String generalFraternityPrice;
    public String weekendFraternityPrice;
    public String weekFraternityDiscount;
    public String monthFraternityDiscount;
    public String springFraternityPrice;
    public String springFraternityRentMin;
    public String holidayFraternityPrice;
    public String holidayFraternityRentMin;
}
