/*
 * Handles errors the same way as payOrderError: it logs a present message under the HttpError tag,
 * then emits that message, which may be null, as the error.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.ResultMapBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseViewModel.UiState<ResultMapBean>>.payOrderPackageFoAlipayError(it: Throwable) {
    it.message?.let { message -> loge(message, "HttpError:") }
    emit(BaseViewModel.UiState(error = it.message))
}
