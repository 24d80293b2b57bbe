/*
 * Holds an address with latitude and longitude doubles, both reading 0.0 when unset.
 */
package com.talritix.carsharing.bean;

public class OpenMapInfo {
    public String address;
    public double latitude;
    public double longitude;
}
