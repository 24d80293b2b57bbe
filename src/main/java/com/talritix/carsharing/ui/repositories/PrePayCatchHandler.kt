/*
 * Catch-style handler whose signature fits a Flow.catch action: it turns a thrown exception into a
 * UiState carrying the message as result.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge

import kotlinx.coroutines.flow.FlowCollector

class PrePayCatchHandler() : suspend (FlowCollector<BaseViewModel.UiState<String>>, Throwable) -> Unit {
    override suspend operator fun invoke(flow: FlowCollector<BaseViewModel.UiState<String>>, throwable: Throwable) {
        // Skipped when the message is null; the emit below still runs, then with a null result.
        throwable.message?.loge("HttpError:")
        flow.emit(BaseViewModel.UiState(result = throwable.message))
    }
}
