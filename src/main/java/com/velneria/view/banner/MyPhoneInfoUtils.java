/*
 * Supplies two device identifiers. getIMEI asks the telephony service and turns any failure into
 * null. getUniquePsuedoID builds a name-based UUID from build properties and needs no permission.
 */
package com.velneria.view.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * 手机标识：IMEI，取不到时用由设备信息生成的ID
 */
public class MyPhoneInfoUtils {

    /**
     * 需要READ_PHONE_STATE权限；没有权限或没有电话模块时返回null
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A device without a telephony service also yields null rather than an exception.
            return tm == null ? null : tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 由设备的板型、品牌、型号等生成，同一型号同一系统版本的设备得到相同的值
     */
    public static String getUniquePsuedoID() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        // nameUUIDFromBytes hashes the bytes into a version 3 UUID, so equal build fields always
        // give the same string. getBytes uses the platform default charset.
        return UUID.nameUUIDFromBytes(device.getBytes()).toString();
    }
}
