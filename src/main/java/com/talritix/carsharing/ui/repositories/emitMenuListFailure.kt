/*
 * Logs the message of an exception from a menu list request through loge, then emits one UiState
 * with false, no data and that message.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.MenuListBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitMenuListFailure(
    collector: FlowCollector<BaseViewModel.UiState<MenuListBean>>,
    e: Throwable
) {
    // The ?. call skips logging when message is null, but the state is still emitted, with a null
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
