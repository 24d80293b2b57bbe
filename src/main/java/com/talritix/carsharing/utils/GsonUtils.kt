/*
 * Serializes any value through one shared Gson instance; null gives the JSON literal null.
 */
package com.talritix.carsharing.utils

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
