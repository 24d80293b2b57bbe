/*
 * Logs a message count exception's text through loge, then emits one UiState with false, no data
 * and that text as its message.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.MsgCountBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitReadMsgCountFailure(
    collector: FlowCollector<BaseViewModel.UiState<MsgCountBean>>,
    e: Throwable
) {
    // When message is null the ?. call logs nothing, but the failure state is still emitted, with
    // a null third argument.
    e.message?.loge("HttpError:")
    collector.emit(
        BaseViewModel.UiState(
            false,
            null,
            e.message
        )
    )
}
