/*
 * Runs a three-step account deletion: a check, an SMS code request, then the deletion itself. Each
 * step collects its repository call and posts every emitted state into its own LiveData. The
 * numbering suggests an order, but nothing here enforces it, so the screen must sequence the
 * calls.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.LogoffCheckResult
import com.talritix.carsharing.ui.repositories.LogoffRepository

class LogoffViewModel(private val r: LogoffRepository) : BaseViewModel() {
    // 1) 校验
    private val _checkLogoffState = MutableLiveData<BaseViewModel.UiState<LogoffCheckResult>>()
    fun getCheckLogoffState(): LiveData<BaseViewModel.UiState<LogoffCheckResult>> = _checkLogoffState
    fun checkLogoff() { launchOnUI { r.checkLogoff().collect { _checkLogoffState.postValue(it) } } }

    // 2) 发送短信
    private val _sendCodeState = MutableLiveData<BaseViewModel.UiState<String>>()
    fun getSendCodeState(): LiveData<BaseViewModel.UiState<String>> = _sendCodeState
    /**
     * Posting rather than setting means a quick burst of states may reach observers as only the
     * last one.
     */
    fun sendCodeLogoff(phoneCipher: String) { launchOnUI { r.sendCodeLogoff(phoneCipher).collect { _sendCodeState.postValue(it) } } }

    // 3) 注销
    private val _logoffState = MutableLiveData<BaseViewModel.UiState<String>>()
    fun getLogoffState(): LiveData<BaseViewModel.UiState<String>> = _logoffState
    fun logoutForUser(code: String, phonePlain: String) { launchOnUI { r.logoutForUser(code, phonePlain).collect { _logoffState.postValue(it) } } }
}
