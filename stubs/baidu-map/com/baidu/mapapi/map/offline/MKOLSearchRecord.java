// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.map.offline;

/** A city whose offline map can be downloaded. */
public class MKOLSearchRecord {
    public int cityID;
    public String cityName;
    public long dataSize;
}
