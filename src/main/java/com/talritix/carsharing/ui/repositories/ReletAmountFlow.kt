/*
 * Sends a relet payment request and emits the outcome into the collector it is invoked with, so it
 * can act as a flow builder block. The request combines the constructor arguments with the user id
 * and token read from AppApplication at call time.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.ResultMapBean

import kotlinx.coroutines.flow.FlowCollector

class ReletAmountFlow(private val payType: String, private val payPrice: String, private val orderNo: String, private val payPriceType: String, private val reletId: String,
                      private val repository: MainRepository) : suspend (FlowCollector<BaseViewModel.UiState<ResultMapBean>>) -> Unit {
    override suspend operator fun invoke(emit: FlowCollector<BaseViewModel.UiState<ResultMapBean>>) {
        val baseRequest = BaseRequest().apply {
            dataAdd("userId", AppApplication.userId)
            dataAdd("token", AppApplication.token)
            dataAdd("payType", payType)
            dataAdd("payPrice", payPrice)
            dataAdd("orderNo", orderNo)
            // vehTenantId and loginUserId both reuse the current user id, the same value as
            // userId.
            dataAdd("vehTenantId", AppApplication.userId)
            dataAdd("loginUserId", AppApplication.userId)
            dataAdd("payPriceType", payPriceType)
            dataAdd("reletId", reletId)
        }
        val response = repository.api.reletAmount(baseRequest.queryMap)
        // Both handlers share the same collector, so success and error states reach one stream.
        response.doSuccess(ReletAmountSuccessHandler(emit))
            .doError(ReletAmountErrorHandler(emit))
    }
}
