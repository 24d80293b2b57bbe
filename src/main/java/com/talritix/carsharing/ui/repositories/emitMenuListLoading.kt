/*
 * Emits the menu list's starting UiState, the only one in these files with true first, before any
 * data or error exists.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.MenuListBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitMenuListLoading(collector: FlowCollector<BaseViewModel.UiState<MenuListBean>>) {
    // emit must run in the coroutine of the flow that owns this collector.
    collector.emit(
        BaseViewModel.UiState(true, null, null)
    )
}
