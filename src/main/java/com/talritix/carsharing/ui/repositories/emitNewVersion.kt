/*
 * Wraps the given UpdateUrlBean as the data of one emitted UiState, with false first and no
 * message, for the collector to receive.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.UpdateUrlBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitNewVersion(
    collector: FlowCollector<BaseViewModel.UiState<UpdateUrlBean>>,
    result: UpdateUrlBean
) {
    collector.emit(
        BaseViewModel.UiState(
            false,
            result,
            null
        )
    )
}
