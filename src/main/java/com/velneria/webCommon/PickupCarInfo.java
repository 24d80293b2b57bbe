package com.velneria.webCommon;

/**
 * Gson writes these field names as JSON keys, so renaming one changes the payload.
 */
public class PickupCarInfo{
    public String city;//城市名
    public String address;//街道名
    public String longitude;//经度
    public String latitude;//纬度
    public boolean isSendDoor;//上门取车
}
