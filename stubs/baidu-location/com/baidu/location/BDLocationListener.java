// Stand-in for Baidu Location SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
