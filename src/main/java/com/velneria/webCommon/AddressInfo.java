/*
 * Holds one address, its city, type and string coordinates.
 */
package com.velneria.webCommon;

public class AddressInfo{
    public String address;
    public String type;//0:取车地址 1：还车地址
    public String city;
    public String longitude;
    public String latitude;
}
