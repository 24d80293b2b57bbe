/*
 * Emits the given string as the success value of a UiState on this collector.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<BaseViewModel.UiState<String>>.emitPrePay(it: String) {
    emit(BaseViewModel.UiState(success = it))
}
