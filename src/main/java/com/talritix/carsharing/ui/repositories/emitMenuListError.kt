/*
 * Emits one UiState for a failed menu list request: false first, no data, and the given error
 * text, which may be null, third.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.MenuListBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitMenuListError(
    collector: FlowCollector<BaseViewModel.UiState<MenuListBean>>,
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
