/*
 * Starts a prepayment through the repository and reposts each UiState<String> that the flow emits
 * into payState for observers.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.ui.repositories.PayRepository
import kotlinx.coroutines.flow.collect

class PayViewModel(private val repository: PayRepository) : BaseViewModel() {

    private val _payState = MutableLiveData<UiState<String>>()
    val payState: LiveData<UiState<String>> get() = _payState

    fun prePay(orderNo: String, amount: String, busiTypeCode: String) {
        launchOnUI {
            // The arguments are passed on unchanged, and each emission replaces the previous value
            // in payState.
            repository.prePay(orderNo, amount, busiTypeCode).collect {
                _payState.postValue(it)
            }
        }
    }

}
