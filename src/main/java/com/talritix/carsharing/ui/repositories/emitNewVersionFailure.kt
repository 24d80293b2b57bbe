/*
 * Logs an update check exception's message through loge and emits one UiState with false, no data
 * and that message as its third argument.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.UpdateUrlBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitNewVersionFailure(
    collector: FlowCollector<BaseViewModel.UiState<UpdateUrlBean>>,
    e: Throwable
) {
    // A null message skips logging here, yet the UiState below is still emitted, with null as its
    // third argument.
    e.message?.loge("HttpError:")
    collector.emit(
        BaseViewModel.UiState(
            false,
            null,
            e.message
        )
    )
}
