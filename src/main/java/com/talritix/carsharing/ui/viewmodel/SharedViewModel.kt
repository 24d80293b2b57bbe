/*
 * Holds the latest PayData so that observers sharing this view model can read it.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.ui.viewmodel.bean.PayData

class SharedViewModel : BaseViewModel() {
    private val _payData = MutableLiveData<PayData>()
    val payData: LiveData<PayData> = _payData

    fun setPayData(payD: PayData) {
        // Setting value directly must happen on the main thread and notifies observers at once.
        this._payData.value = payD
    }
}
