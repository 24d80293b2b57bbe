// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
