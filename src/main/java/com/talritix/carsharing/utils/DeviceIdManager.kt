/*
 * Provides a device identifier that is generated once and then read back from private
 * SharedPreferences. Because generation mixes in the current time, the value cannot be reproduced;
 * it stays the same only as long as the stored preference survives.
 */
package com.talritix.carsharing.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.UUID

class DeviceIdManager(private val context: Context) {
    companion object {
        private const val PREFS_DEVICE_ID = "device_id_prefs"
        private const val KEY_DEVICE_UUID = "device_uuid"
    }

    /**
     * 获取唯一设备标识
     * @return 持久化的设备唯一ID
     */
    fun getUniqueDeviceId(): String {
        val sharedPref = context.getSharedPreferences(PREFS_DEVICE_ID, Context.MODE_PRIVATE)
        var deviceId = sharedPref.getString(KEY_DEVICE_UUID, null)

        if (deviceId == null) {
            // 首次生成并存储
            deviceId = generateDeviceId()
            sharedPref.edit().putString(KEY_DEVICE_UUID, deviceId).apply()
        }
        return deviceId
    }

    private fun generateDeviceId(): String {
        // 组合多个设备特性生成唯一标识
        val baseId = getAndroidId() + "|" + getHardwareInfo() + "|" + System.currentTimeMillis()
        // nameUUIDFromBytes hashes the joined string with MD5 into a version-3 UUID, so the result
        // is 36 characters whatever the inputs are.
        return UUID.nameUUIDFromBytes(baseId.toByteArray()).toString()
    }

    // 获取Android ID（Android设备特定标识）
    private fun getAndroidId(): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: "unknown_android"
        } catch (e: Exception) {
            "error_android"
        }
    }


    // 获取设备硬件信息（非精确匹配，仅辅助生成唯一ID）
    private fun getHardwareInfo(): String {
        // Produces seven single digits, one per Build field length modulo 10; for example, a MODEL
        // of length 12 contributes 2.
        return StringBuilder().apply {
            append(Build.BOARD.length % 10)       // 主板名称长度
            append(Build.BRAND.length % 10)       // 品牌长度
            append(Build.DEVICE.length % 10)      // 设备名长度
            append(Build.HARDWARE.length % 10)    // 硬件名称长度
            append(Build.MANUFACTURER.length % 10)// 制造商长度
            append(Build.MODEL.length % 10)       // 型号长度
            append(Build.PRODUCT.length % 10)     // 产品名称长度
        }.toString()
    }
}
