/*
 * Success callback that emits the decoded ResultMapBean to the collector given at construction.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.ResultMapBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ReletAmountSuccessHandler(private val flow: FlowCollector<BaseViewModel.UiState<ResultMapBean>>) :
    suspend (CoroutineScope, ResultMapBean) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, data: ResultMapBean) {
        // Sets response, where the error and catch handlers set result, so collectors can tell
        // success from failure.
        flow.emit(BaseViewModel.UiState(response = data))
    }
}
