/*
 * Unwraps a WXAndAliPayBean and emits only its resultMap as the data of a ResultMapBean UiState,
 * so collectors never see the outer bean.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.ResultMapBean
import com.talritix.carsharing.bean.WXAndAliPayBean
import kotlinx.coroutines.flow.FlowCollector

suspend fun emitPayOrderResult(
    collector: FlowCollector<BaseViewModel.UiState<ResultMapBean>>,
    result: WXAndAliPayBean
) {
    collector.emit(
        BaseViewModel.UiState(
            false,
            result.resultMap,
            null
        )
    )

}
