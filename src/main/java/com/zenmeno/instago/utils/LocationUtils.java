/*
 * Starts Baidu location updates and forwards each result to a LocationListener. Without fine
 * location permission it only requests it, so the caller must call checkLocationPermission again
 * once granted. One client is kept in a static field; each start stops and replaces the previous
 * one, and stopLocation ends updates.
 */
package com.zenmeno.instago.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.baidu.location.BDLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位: 有定位权限时开始定位, 结果交给 LocationListener; 没有时先申请权限
 */
public class LocationUtils {
    /**
     * Shared by all callers; built from the application context, not the activity.
     */
    private static LocationClient locationClient;

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }

    public static void checkLocationPermission(Activity activity, final LocationListener listener) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 0; the result goes to the activity's onRequestPermissionsResult, and
            // nothing here starts location afterwards.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            return;
        }
        // Stops any running client first so only one delivers results.
        stopLocation();
        try {
            // Consent is set before the client is built; if construction throws, the method
            // returns with no client running.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        // Coordinates come in bd09ll, and each result includes address details.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                listener.onReceiveLocation(location);
            }
        });
        locationClient.start();
    }

    public static void stopLocation() {
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }
}
