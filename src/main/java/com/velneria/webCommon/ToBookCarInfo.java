/*
 * Serialized by toBookCar into the URL's JSON data; pickup, return and time objects nest inside.
 */
package com.velneria.webCommon;

public class ToBookCarInfo{
    public String type;//goBookCarPage
    public String bookingEntryType;//找车入口，不用传参，
    public PickupCarInfo pickupCarInfo;//取车信息
    public ReturnCarInfo returnCarInfo;//还车信息
    public BuyTimeInfo buyTimeInfo;//购买租用日期
    public String vehId;//车辆编号
    public String token;
}
