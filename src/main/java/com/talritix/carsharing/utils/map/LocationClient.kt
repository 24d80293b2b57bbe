/*
 * Wraps the Baidu location SDK behind one LocationListener. startTrack creates the SDK client once
 * and reuses it, sets high-accuracy bd09ll options with address lookup, registers bdListener and
 * starts; stopTrack unregisters and stops it. bdListener reads the listener field on each fix, so
 * the listener can be replaced while tracking.
 */
package com.talritix.carsharing.utils.map

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClientOption
import com.talritix.carsharing.base.BaseApplication

/**
 * 百度定位封装：startTrack(true)只定位一次，false时每隔2秒回调一次
 */
class LocationClient {

    interface LocationListener {
        fun onLocationListener(location: BDLocation?)
    }

    private var listener: LocationListener? = null
    private var client: com.baidu.location.LocationClient? = null

    private val bdListener = BDLocationListener { location -> listener?.onLocationListener(location) }

    fun setLocationListener(listener: LocationListener?) {
        this.listener = listener
    }

    fun startTrack(once: Boolean) {
        // Privacy consent is set before the SDK client is constructed.
        com.baidu.location.LocationClient.setAgreePrivacy(true)
        val c = client ?: com.baidu.location.LocationClient(BaseApplication.applicationContext()).also { client = it }
        val option = LocationClientOption()
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setCoorType("bd09ll")
        option.setIsNeedAddress(true)
        option.setScanSpan(if (once) 0 else 2000)
        c.setLocOption(option)
        c.registerLocationListener(bdListener)
        c.start()
    }

    fun stopTrack() {
        // Does nothing before the first startTrack, while client is still null.
        client?.unRegisterLocationListener(bdListener)
        client?.stop()
    }
}
