package com.garsanex.dependencieslib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.renvenix.golo3.six.config.ApplicationConfig;

/**
 * Hands a route to the installed 高德 (Amap) or 百度 (Baidu) map app, and converts Baidu
 * coordinates (BD-09) to the ones Amap reads (GCJ-02).
 */
public class MapUtil {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isInstallAMap() {
        return isInstalled(PN_GAODE_MAP);
    }

    public static boolean isInstallBaiduMap() {
        return isInstalled(PN_BAIDU_MAP);
    }

    private static boolean isInstalled(String packageName) {
        try {
            ApplicationConfig.context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return false;
        }
    }

    /** BD-09 to GCJ-02: {lat, lng}. */
    public static double[] bdToGd(double bdLat, double bdLng) {
        double x = bdLng - 0.0065;
        double y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }

    /**
     * Amap route planning from (slat, slon, sname) to (dlat, dlon, dname); t is the travel mode
     * (0 driving, 2 walking, 4 riding...).
     */
    public static void routeAMap(Context context, String appName, String slat, String slon, String sname,
                                 String dlat, String dlon, String dname, String t) {
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication=" + appName + "&slat=" + slat + "&slon=" + slon
                + "&sname=" + Uri.encode(sname) + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname)
                + "&dev=0&t=" + t);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(PN_GAODE_MAP);
        context.startActivity(intent);
    }

    /** Baidu map directions from (slat, slon) to (dlat, dlon); mode is "driving", "walking"... */
    public static void routeBaiduMap(Context context, String slat, String slon, String dlat, String dlon, String mode) {
        Uri uri = Uri.parse("baidumap://map/direction?origin=" + slat + "," + slon + "&destination=" + dlat + ","
                + dlon + "&coord_type=bd09ll&mode=" + mode);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(PN_BAIDU_MAP);
        context.startActivity(intent);
    }
}
