/*
 * Decodes Base64 text into a Bitmap. Malformed Base64 returns null through the catch, and bytes
 * that are not an image return null from decodeByteArray.
 */
package com.talritix.carsharing.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapUtils {
    /** Base64字符串（不带data:前缀）转Bitmap，解码失败返回null */
    @JvmStatic
    fun convertStringToBitmap(base64: String): Bitmap? {
        return try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
