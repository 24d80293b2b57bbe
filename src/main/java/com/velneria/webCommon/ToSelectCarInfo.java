/*
 * Car-list request for toSelectCar; type, token and brand-model defaults serialize unless
 * reassigned to null.
 */
package com.velneria.webCommon;

public class ToSelectCarInfo{
    public String type = "goCarList";//goCarList
    public String token = "";
    public PickupCarInfo pickupCarInfo;//取车信息
    public ReturnCarInfo returnCarInfo;//还车信息
    public BuyTimeInfo buyTimeInfo;//购买租用日期
    public String vehicleBrandModel = "";//车型品牌
}
