/*
 * Turns server error replies into IOExceptions and unwraps successful JSON envelopes so later code
 * sees only the "data" field. A non-200 status or a nonzero "errcode" both become exceptions, and
 * the server's "message" is used only when isChinese accepts it; otherwise a fixed message is
 * used.
 */
package com.talritix.carsharing.api.interceptor

import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.utils.isChinese
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response
import org.json.JSONObject

/**
 * 主要是处理服务发错误,对错误进行拦截，HTTP STATUS 200是正常,返回错误信息。
 */
class HandleErrorInterceptor : ResponseBodyInterceptor() {

    override fun intercept(response: Response, url: String, body: String): Response {
        ("HandleErrorInterceptor intercept get response $response").loge()
        var errMsg: String

        // Any non-200 status always ends in an exception; a body that is not valid JSON goes
        // straight to the generic busy message.
        if (response.code != 200) {
            var obj : JSONObject? = null
            try {
                 obj = JSONObject(body)
            } catch (e:Exception) {
                e.printStackTrace()
            }
            obj?.let {
                if (obj.has("message")) {
                    errMsg = obj.getString("message")
                    if (errMsg.isChinese()) {
                        throw IOException(errMsg)
                    }
                }
            }
            throw IOException("服务繁忙，请稍后再试")
        }

        val obj : JSONObject? = try {
            JSONObject(body)
        }catch (e : Exception) {
            e.printStackTrace()
            null
        }
        obj?.let {
            // A missing errcode defaults to "-1", so a body like {"message":"x"} with no errcode
            // is treated as an error.
            val code : String = obj.optString("errcode", "-1")
            if (code != "0" && obj.has("message")) {
                errMsg = obj.getString("message")
                if (errMsg.isChinese()) {
                    throw IOException(errMsg)
                } else {
                    throw IOException("服务访问超时，请稍后再试")
                }
            }
            // With errcode "0", the body is replaced by the string form of "data" and keeps the
            // original content type; e.g. {"errcode":"0","data":{"id":1}} becomes {"id":1}.
            // Non-JSON bodies and JSON without "data" pass through unchanged.
            if (obj.has("data")) {
                errMsg = obj.getString("data")
                val newRspBody = errMsg.toResponseBody(response.body?.contentType())
                return response.newBuilder().body(newRspBody).build()
            }
        }

        return response
    }

}
