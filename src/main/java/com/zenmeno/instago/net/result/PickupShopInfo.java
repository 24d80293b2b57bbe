package com.zenmeno.instago.net.result;

/**
 * Description:门店详情信息
 **/
public class PickupShopInfo{
    /**
     * Fields are public with no accessors. All start as null except distance, which starts as the
     * text "0".
     */
    public String pickupLongitude;//取车点经度
    public String pickupLatitude;//取车点纬度
    public String pickupAddress;
    public String sendDoorFlag;//是否支持上门送车
    public String sendDoorType;//上门送车费用单位（00-天，01-车辆）
    public String vehSendFee;//车辆上门费用
    public String address;//地址详情
    public String longitude;//经度
    public String latitude;//纬度
    /**
     * 当前位置距离取车点距离
     */
    public String distance = "0";

}
