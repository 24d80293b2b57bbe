/*
 * Sends payment requests built from order details and the user id and token held on
 * AppApplication, and returns each reply as a cold Flow of UiState. Both methods follow one path:
 * fill a BaseRequest, take its queryMap, call AppService, then place the outcome in the data or
 * error slot. flowOn moves this work to Dispatchers.IO, and catch sits after it so thrown
 * exceptions become an error state.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel.UiState
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.WXAndAliPayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PayRepository(private val api: AppService) {

    /**
     * Nothing runs until the returned flow is collected, and each collection sends a new request.
     */
    suspend fun payOrder(
        payType: String,
        payPrice: String,
        orderNo: String,
        payPriceType: String,
        reletId: String,
    ): Flow<UiState<WXAndAliPayBean>> {
        return flow<UiState<WXAndAliPayBean>> {
            val baseRequest = BaseRequest()
            baseRequest.dataAdd("userId", AppApplication.userId)
            baseRequest.dataAdd("token", AppApplication.token)
            baseRequest.dataAdd("payType", payType)
            baseRequest.dataAdd("payPrice", payPrice)
            baseRequest.dataAdd("orderNo", orderNo)
            baseRequest.dataAdd("vehTenantId", AppApplication.userId)
            baseRequest.dataAdd("loginUserId", AppApplication.userId)
            baseRequest.dataAdd("payPriceType", payPriceType)
            val payOrderMap = baseRequest.queryMap
            val payOrder = api.payOrder(payOrderMap)
            // The result goes in the second UiState slot and the error value in the third, and the
            // first flag is false in every state emitted here.
            payOrder.doSuccess { emit(UiState(false, it, null)) }
                .doError { emit(UiState(false, null, it)) }
        }
            .flowOn(Dispatchers.IO)
            .catch{
                // Exceptions from the request or the call land here; a null message skips the log
                // and yields a null error.
                it.message?.loge("HttpError:")
                emit(UiState(false, null, it.message))
            }
    }

    suspend fun prePay(orderNo:String, amount: String, busiTypeCode: String): Flow<UiState<String>> {
        return flow<UiState<String>> {
            val prePayBaseRequest = BaseRequest()
            prePayBaseRequest.dataAdd("userId", AppApplication.userId)
            prePayBaseRequest.dataAdd("orderNo", orderNo)
            prePayBaseRequest.dataAdd("amount", amount)
            // Channel and pay way are fixed here, while payOrder takes payType from the caller.
            prePayBaseRequest.dataAdd("channel", "ALIPAY")
            prePayBaseRequest.dataAdd("payWay", "APP_PAY")
            prePayBaseRequest.dataAdd("busiTypeCode", busiTypeCode)
            val prePayMap = prePayBaseRequest.queryMap
            val prePay = api.prePay(prePayMap)
            prePay.doSuccess { emit(UiState(false, it, null)) }
                .doError { emit(UiState(false, null, it)) }
        }
            .flowOn(Dispatchers.IO)
            .catch{
                it.message?.loge("HttpError:")
                emit(UiState(false, null, it.message))
            }
    }

}
