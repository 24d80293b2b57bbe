/*
 * Sends recognized speech text to an AI vehicle-search endpoint as a flow of UI states, and
 * records a voice-search behavior event. postAi signs each call with a timestamp nonce and emits a
 * data or error state depending on the response. The upstream work runs on the IO dispatcher, and
 * any thrown exception is turned into an error state, so collectors receive a state rather than an
 * exception. reportAiOrderBehavior posts fixed labels plus the user and location, and only logs
 * failures.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.ai.doError
import com.talritix.carsharing.api.ai.doSuccess
import com.talritix.carsharing.base.BaseViewModel.UiState
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.AiBean
import com.talritix.carsharing.utils.sign.SignUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 语音租车：把识别出的文字发给AI找车接口，并上报语音找车行为
 */
class AiRepository(private val api: AppService) {

    suspend fun postAi(uuid: String, message: String): Flow<UiState<AiBean>> = flow<UiState<AiBean>> {
        // The same nonce string is sent in the request and appended after APP_KEY for
        // SignUtil.dataDealWith, so both must come from this one value.
        val nonce = System.currentTimeMillis().toString()
        api.postAi(
            AI_URL, APP_KEY, nonce, SignUtil.dataDealWith(APP_KEY + nonce), APPLICATION,
            mapOf("uuid" to uuid, "message" to message)
        ).doSuccess {
            emit(UiState(data = it))
        }.doError {
            emit(UiState(error = it))
        }
    }.flowOn(Dispatchers.IO).catch {
        it.message?.loge("HttpError:")
        emit(UiState(error = it.message))
    }

    /** 用户行为记录：语音找车及其定位，失败只记日志 */
    suspend fun reportAiOrderBehavior(city: String, longitude: Double, latitude: Double) {
        try {
            // The coordinates are sent as Double.toString text, and the user fields come from
            // AppApplication when the call is made.
            api.saveUserBehavior(
                BEHAVIOR_URL, mapOf(
                    "userId" to AppApplication.userId,
                    "mobile" to AppApplication.userPhone,
                    "city" to city,
                    "longitude" to longitude.toString(),
                    "latitude" to latitude.toString(),
                    "type" to "1",
                    "pageTitle" to "语音选车",
                    "pagePath" to "WebViewFragment",
                    "source" to "10",
                    "operateType" to "2",
                    "remark" to "点击按钮【语音选车】"
                )
            )
        } catch (e: Exception) {
            // A null message logs nothing, so such a failure passes silently.
            e.message?.loge("HttpError:")
        }
    }

    companion object {
        const val AI_URL = "https://ai.example/api/open/third_api/carsharing/searchvehicles"
        const val BEHAVIOR_URL = "https://backend.example/api/v1/api/user/behavior/record/addUserBehaviorRecord.do"
        private const val APP_KEY = "carsharing"
        private const val APPLICATION = "carsharing-android"
    }
}
