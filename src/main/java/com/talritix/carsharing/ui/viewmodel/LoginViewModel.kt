/*
 * Exposes three login requests: logging a user in, checking a phone's login status and sending a
 * verification code. Each method starts a repository call and posts every state it emits into that
 * request's own private LiveData. The screen observes each request through a read-only getter. The
 * three requests share only the repository.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.bean.AuthUserInfo
import com.talritix.carsharing.bean.CheckUserResponse
import com.talritix.carsharing.ui.repositories.LoginRepository

class LoginViewModel(private val r: LoginRepository) : BaseViewModel() {
    private val _userInfoState = MutableLiveData<BaseViewModel.UiState<AuthUserInfo>>()
    /**
     * Only the read-only LiveData type leaves the class, so views can observe states but not push
     * them.
     */
    fun getUserInfoState(): LiveData<BaseViewModel.UiState<AuthUserInfo>> = _userInfoState
    fun loginUser(mobileAccount: String, validateCode: String, registerStatus: String) {
        launchOnUI {
            // States are posted rather than set, so they reach observers on the main thread;
            // several arriving before it runs collapse to the latest.
            r.loginUser(mobileAccount, validateCode, registerStatus)
                .collect { _userInfoState.postValue(it) }
        }
    }

    private val _checkUserState = MutableLiveData<BaseViewModel.UiState<CheckUserResponse>>()
    fun getCheckUserState(): LiveData<BaseViewModel.UiState<CheckUserResponse>> = _checkUserState
    fun checkLoginUser(phone: String) {
        launchOnUI {
            r.checkLoginUser(phone)
                .collect { _checkUserState.postValue(it) }
        }
    }

    private val _sendCodetate = MutableLiveData<BaseViewModel.UiState<String>>()
    fun getSendCodeState(): LiveData<BaseViewModel.UiState<String>> = _sendCodetate
    fun sendCode(phone: String) {
        launchOnUI {
            r.sendCode(phone)
                .collect { _sendCodetate.postValue(it) }
        }
    }
}
