/*
 * Builds a prepay request from the order number, amount and business type plus the app's current
 * user id, then calls the prePay API. The response goes to success and error handlers, which both
 * emit into the collector this block receives.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel

import kotlinx.coroutines.flow.FlowCollector

class PrePayFlow(private val orderNo: String, private val amount: String, private val busiTypeCode: String, private val repository: MainRepository) :
    suspend (FlowCollector<BaseViewModel.UiState<String>>) -> Unit {
    override suspend operator fun invoke(emit: FlowCollector<BaseViewModel.UiState<String>>) {
        val baseRequest = BaseRequest().apply {
            dataAdd("userId", AppApplication.userId)
            dataAdd("orderNo", orderNo)
            dataAdd("amount", amount)
            // These two values are constants, so every request asks for an ALIPAY APP_PAY payment.
            dataAdd("channel", "ALIPAY")
            dataAdd("payWay", "APP_PAY")
            dataAdd("busiTypeCode", busiTypeCode)
        }
        val response = repository.api.prePay(baseRequest.queryMap)
        response.doSuccess(PrePaySuccessHandler(emit))
            .doError(PrePayErrorHandler(emit))
    }
}
