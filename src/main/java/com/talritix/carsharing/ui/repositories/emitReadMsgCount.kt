/*
 * Emits one UiState whose data is the given MsgCountBean, with false first and no message, passing
 * the count straight to the collector.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.MsgCountBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitReadMsgCount(
    collector: FlowCollector<BaseViewModel.UiState<MsgCountBean>>,
    result: MsgCountBean
) {
    collector.emit(
        BaseViewModel.UiState(
            false,
            result,
            null
        )
    )
}
