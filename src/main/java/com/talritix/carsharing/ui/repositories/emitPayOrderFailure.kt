/*
 * Emits one UiState for a failed pay order: false first, no data, and the supplied error string,
 * possibly null, as its message.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.ResultMapBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitPayOrderFailure(
    collector: FlowCollector<BaseViewModel.UiState<ResultMapBean>>,
    error: String?
) {
    collector.emit(
        BaseViewModel.UiState(
            false,
            null,
            error
        )
    )
}
