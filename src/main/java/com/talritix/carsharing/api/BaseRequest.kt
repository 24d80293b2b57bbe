/*
 * Turns caller-supplied request fields into a flat string map ready to send, with fixed partner
 * and session fields, a JSON `data` entry and a `sign` entry computed from that JSON. Values from
 * `dataAdd` go into `ParameterBuilder.map`, and reading `queryMap` calls `get()`, which adds the
 * user fields, serializes the map and signs it.
 */
package com.talritix.carsharing.api

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.base.BaseApplication
import com.talritix.carsharing.common.Constants
import com.talritix.carsharing.utils.GsonUtils
import com.talritix.carsharing.utils.sign.SignUtil

class BaseRequest {

    /**
     * A repeated key replaces the earlier value but keeps its first position, since both maps are
     * LinkedHashMaps.
     */
    fun dataAdd(key: String, value: String) {
        paramBuilder.map[key] = value

    }

    fun dataAdd(key: String, value: Number) {
        paramBuilder.map[key] = value
    }

    fun dataAdd(key: String, value: List<*>) {
        paramBuilder.map[key] = value
    }

    private val paramBuilder = ParameterBuilder()
    /**
     * Each read serializes and signs again and returns the same mutable `params` object, so a map
     * read earlier also shows later changes.
     */
    val queryMap: Map<String, String>
        get() = paramBuilder.get()

    inner class ParameterBuilder {
        var params: MutableMap<String, String> = LinkedHashMap()
        var map: MutableMap<String, Any?> = LinkedHashMap()

        // Adds the user fields to the data map, serializes it as "data" and signs it as "sign"
        fun get(): Map<String, String> {
            // These writes come after every `dataAdd`, so a caller value under any of these four
            // keys is overwritten.
            map["loginUserId"] = AppApplication.userId
            map["userId"] = AppApplication.userId
            map["goloUserId"] = AppApplication.goloUserId
            map["token"] = AppApplication.token

            val data = GsonUtils.toJson(map)
            val sign = SignUtil.dataDealWith(data)
            params["data"] = data
            params["sign"] = sign
            return params
        }

        // Runs when the enclosing `BaseRequest` is constructed, so these session values are
        // captured then, while the `map` fields are read each time `get()` runs.
        init {
            params["partner"] = Constants.PARTNER
            params["goloUserId"] = AppApplication.goloUserId
            params["token"] = AppApplication.token
            params["loginUserId"] = AppApplication.userId
            params["clientVersion"] = BaseApplication.appVersion
        }
    }

}
