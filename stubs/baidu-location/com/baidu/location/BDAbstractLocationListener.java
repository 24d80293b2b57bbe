// Stand-in for Baidu Location SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.location;

/** The listener base class the app extends; the client calls onReceiveLocation as for BDLocationListener. */
public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
