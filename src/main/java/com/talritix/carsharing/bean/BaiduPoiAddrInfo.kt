package com.talritix.carsharing.bean

import com.baidu.mapapi.model.LatLng

/**
 * 语音租车搜索到的地点
 */
data class BaiduPoiAddrInfo(val name: String, val address: String, val location: LatLng, val city: String)
