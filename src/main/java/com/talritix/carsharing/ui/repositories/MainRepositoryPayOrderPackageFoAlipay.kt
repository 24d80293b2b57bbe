/*
 * Requests an Alipay payment for a package order by posting the user id, order number and amount,
 * and returns a cold flow of UiState. Unlike payOrder, it sends no token and emits the whole
 * ResultMapBean payload on success. API errors become error states, and thrown exceptions are
 * caught by payOrderPackageFoAlipayError.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.ResultBean
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.ResultMapBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun MainRepository.payOrderPackageFoAlipay(
    orderNo:String,
    amount:String
) = flow<BaseViewModel.UiState<ResultMapBean>> {
    val bodyParams: BaseRequest = BaseRequest()
    bodyParams.dataAdd("userId", AppApplication.userId)
    bodyParams.dataAdd("orderNo", orderNo)
    bodyParams.dataAdd("amount", amount)
    val result: ResultBean<ResultMapBean> =
        api.payOrderPackageFoAlipay(
        bodyParams.queryMap
    )
    result.doSuccess {
        emit(BaseViewModel.UiState(success = it))
    }.doError {
        emit(BaseViewModel.UiState(error = it))
    }
}.catch { payOrderPackageFoAlipayError(it) }
