/*
 * Error callback bound to one collector at construction; every call emits the given error message
 * to that collector as the UiState result.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PrePayErrorHandler( private val flow: FlowCollector<BaseViewModel.UiState<String>>) :
    suspend (CoroutineScope, String) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, errorMsg: String) {
        flow.emit(BaseViewModel.UiState(result = errorMsg))
    }
}
