package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PrePaySuccessHandler(private val flow: FlowCollector<BaseViewModel.UiState<String>>) :
    suspend (CoroutineScope, String) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, orderInfo: String) {
        // The prepay answer is the Alipay order string, emitted as success data.
        flow.emit(BaseViewModel.UiState(success = orderInfo))
    }
}
