/*
 * Connects three repository queries to three separate LiveData streams: a count, a certify ID
 * built from name, card number and meta info, and an auth result for a given certify ID. Each
 * method collects what the repository emits and posts it unchanged, so the screen can observe each
 * stream on its own.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.AuthResultInfo
import com.talritix.carsharing.bean.CertifyIdInfo
import com.talritix.carsharing.ui.repositories.IDCardRepository

/**
 * id viewmodel
 */
class IDCardViewModel(private val r: IDCardRepository) : BaseViewModel() {


    private val _countState = MutableLiveData<UiState<String>>()
    val countState: LiveData<UiState<String>> = _countState

    /**
     * 发起
     */
    fun getCount() {
        launchOnUI {
            r.getCount().collect {
                _countState.postValue(it)
            }
        }
    }


    private val _certifyIdState = MutableLiveData<UiState<CertifyIdInfo>>()
    val certifyIdState: LiveData<UiState<CertifyIdInfo>> = _certifyIdState

    /**
     * 发起
     */
    fun getCertifyId(name: String, cardNo: String, metaInfo: String) {
        launchOnUI {
            // Each emission is posted as it is. Calling again before an earlier collection
            // finishes lets both post into this same LiveData.
            r.getCertifyId(name, cardNo, metaInfo).collect {
                _certifyIdState.postValue(it)
            }
        }
    }


    private val _authResultState = MutableLiveData<UiState<AuthResultInfo>>()
    val authResultState: LiveData<UiState<AuthResultInfo>> = _authResultState

    /**
     * 发起
     */
    fun getAuthResult(certifyId: String) {
        launchOnUI {
            r.getAuthResult(certifyId).collect {
                _authResultState.postValue(it)
            }
        }
    }
}
