/*
 * Catch-style handler whose signature fits a Flow.catch action for relet-amount states. It reports
 * a thrown exception by emitting its message as the UiState result.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.ResultMapBean

import kotlinx.coroutines.flow.FlowCollector

class ReletAmountCatchHandler() : suspend (FlowCollector<BaseViewModel.UiState<ResultMapBean>>, Throwable) -> Unit {
    override suspend operator fun invoke(flow: FlowCollector<BaseViewModel.UiState<ResultMapBean>>, throwable: Throwable) {
        // Skipped when the message is null; the emit still follows, with a null result.
        throwable.message?.loge("HttpError:")
        flow.emit(BaseViewModel.UiState(result = throwable.message))
    }
}
