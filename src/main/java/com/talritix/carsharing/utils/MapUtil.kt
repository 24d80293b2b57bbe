/*
 * Converts Baidu coordinates and opens routes in external map apps. Each route method builds that
 * app's URI, adding the start point only when it is given, and start sends it as a VIEW intent
 * limited to that app's package.
 */
package com.talritix.carsharing.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 调起第三方地图导航
 */
object MapUtil {
    private const val X_PI = Math.PI * 3000.0 / 180.0

    /** 百度坐标(BD-09)转高德/腾讯坐标(GCJ-02)，返回 [纬度, 经度] */
    @JvmStatic
    fun bdToGd(bdLat: Double, bdLon: Double): DoubleArray {
        // Removes the fixed BD-09 offset, then converts to a polar radius z and angle theta, each
        // minus a small sine or cosine correction.
        val x = bdLon - 0.0065
        val y = bdLat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        // Returns latitude first (z·sin θ), the reverse of the x = longitude, y = latitude order
        // used above.
        return doubleArrayOf(z * sin(theta), z * cos(theta))
    }

    /** 百度地图路线规划，起点为空时从当前位置出发，mode: driving/walking */
    @JvmStatic
    fun routeBaiduMap(context: Context, slat: String, slon: String, dlat: String, dlon: String, mode: String) {
        val builder = StringBuilder("baidumap://map/direction?")
        // Origin is added only when both start values are non-empty.
        if (slat.isNotEmpty() && slon.isNotEmpty()) builder.append("origin=$slat,$slon&")
        builder.append("destination=$dlat,$dlon&coord_type=bd09ll&mode=$mode")
        start(context, builder.toString(), "com.baidu.BaiduMap")
    }

    /** 高德地图路线规划，dev 0为不偏移，t 0为驾车 */
    @JvmStatic
    fun routeAMap(
        context: Context, appName: String, slat: String, slon: String, sname: String,
        dlat: String, dlon: String, dname: String, t: String
    ) {
        val builder = StringBuilder("amapuri://route/plan/?sourceApplication=$appName")
        if (slat.isNotEmpty() && slon.isNotEmpty()) builder.append("&slat=$slat&slon=$slon&sname=$sname")
        builder.append("&dlat=$dlat&dlon=$dlon&dname=$dname&dev=0&t=$t")
        start(context, builder.toString(), "com.autonavi.minimap")
    }

    /** 腾讯地图路线规划，坐标格式"纬度,经度"，type: drive/walk */
    @JvmStatic
    fun startTencentMapRoutePlan(context: Context, from: String, fromCoord: String, to: String, toCoord: String, type: String) {
        val builder = StringBuilder("qqmap://map/routeplan?type=$type")
        // Only fromCoord is checked here, and the from name is dropped along with it.
        if (fromCoord.isNotEmpty()) builder.append("&from=$from&fromcoord=$fromCoord")
        builder.append("&to=$to&tocoord=$toCoord&referer=carsharing")
        start(context, builder.toString(), "com.tencent.map")
    }

    /**
     * With setPackage only the named app can take the intent, so when that app is absent
     * startActivity throws ActivityNotFoundException to the caller; NEW_TASK lets a non-Activity
     * context start it.
     */
    private fun start(context: Context, uri: String, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        intent.setPackage(packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
