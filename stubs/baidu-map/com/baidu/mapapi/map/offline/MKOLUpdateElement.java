// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.map.offline;

/** One city's offline map as the app lists it. */
public class MKOLUpdateElement {
    public int cityID;
    public String cityName;
    public int status;
    public int ratio;
    public boolean update;
}
