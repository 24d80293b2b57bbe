package com.velneria.webCommon;

/**
 * Same fields as PickupCarInfo except the last flag; names double as JSON keys.
 */
public class ReturnCarInfo{
    public String city;//城市名
    public String address;//街道名
    public String longitude;//经度
    public String latitude;//纬度
    public boolean isOpen;//是否支持上门取还车
}
