/*
 * Error callback tied to the collector passed at construction; each call emits the error message
 * to it as the UiState result, not as response.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.ResultMapBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ReletAmountErrorHandler( private val flow: FlowCollector<BaseViewModel.UiState<ResultMapBean>>) :
    suspend (CoroutineScope, String) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, errorMsg: String) {
        flow.emit(BaseViewModel.UiState(result = errorMsg))
    }
}
