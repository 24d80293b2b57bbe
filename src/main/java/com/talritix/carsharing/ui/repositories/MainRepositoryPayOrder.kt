/*
 * Sends a payment request for an order as a cold flow of UiState, so the call runs again on each
 * collection. The body pairs the session's user id and token with the pay arguments. The
 * api.payOrder result becomes a success or error state, and upstream exceptions go to
 * payOrderError.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.ResultBean
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.ResultMapBean
import com.talritix.carsharing.bean.WXAndAliPayBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun MainRepository.payOrder(
    payType: String,
    payPrice:String,
    orderNo:String,
    payPriceType:String
) = flow<BaseViewModel.UiState<ResultMapBean>> {
    val bodyParams: BaseRequest = BaseRequest()
    bodyParams.dataAdd("userId", AppApplication.userId)
    bodyParams.dataAdd("token", AppApplication.token)
    bodyParams.dataAdd("payType", payType)
    bodyParams.dataAdd("payPrice", payPrice)
    bodyParams.dataAdd("orderNo", orderNo)
    // vehTenantId and loginUserId both reuse the session user id.
    bodyParams.dataAdd("vehTenantId", AppApplication.userId)
    bodyParams.dataAdd("loginUserId", AppApplication.userId)
    bodyParams.dataAdd("payPriceType", payPriceType)
    val result: ResultBean<WXAndAliPayBean> = api.payOrder(
        bodyParams.queryMap
    )
    result.doSuccess {
        // Only the nested resultMap is emitted, which is why the flow is typed to ResultMapBean
        // rather than WXAndAliPayBean.
        emit(BaseViewModel.UiState(success = it.resultMap))
    }.doError {
        emit(BaseViewModel.UiState(error = it))
    }
}.catch { payOrderError(it) }
