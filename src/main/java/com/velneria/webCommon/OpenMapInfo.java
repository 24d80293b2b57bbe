/*
 * Map point: numeric longitude and latitude plus an address string.
 */
package com.velneria.webCommon;

public class OpenMapInfo{
    public double longitude;
    public double latitude;
    public String address;
}
