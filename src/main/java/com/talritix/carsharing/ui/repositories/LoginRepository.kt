/*
 * Wraps three login-related AppService calls as cold flows of UiState. Each one builds a
 * BaseRequest of form fields, sends its queryMap to the API and emits the result. Every flow first
 * emits a loading state and runs its request on Dispatchers.IO. An exception thrown upstream
 * becomes an error state. Nothing is sent until a collector collects the returned flow.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel.UiState
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.AuthUserInfo
import com.talritix.carsharing.bean.CheckUserResponse
import com.talritix.carsharing.utils.AesCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

class LoginRepository(private val api: AppService) {

    suspend fun loginUser(
        mobileAccount:String,
        validateCode:String,
        registerStatus:String
    ): Flow<UiState<AuthUserInfo>> {
        // flowOn(Dispatchers.IO) moves this builder and the onStart emission off the collector's
        // dispatcher. The catch placed after it still emits in the collector's context.
        return flow<UiState<AuthUserInfo>> {
            val baseRequest = BaseRequest()
            baseRequest.apply {
                dataAdd("validateCode", validateCode)
                dataAdd("mobileAccount", mobileAccount)
                dataAdd("deviceInfo", AppApplication.myDeviceId)
                dataAdd("isCheckCode", "2")
                dataAdd("registerStatus", registerStatus)
                dataAdd("userRegisterCity", "")
                dataAdd("channel", "def")
                dataAdd("userInviteSource", "")
            }
            // The server receives the fields as the request's queryMap, with the device id and
            // fixed values alongside the caller's inputs.
            val result= api.loginUser(baseRequest.queryMap)
            result.doSuccess {
                emit(UiState(data = it))
            }
                .doError {
                    emit(UiState(error = it))
                }
        }.onStart {
            // This emission runs before the request starts, so a collector always sees loading
            // first.
            emit(UiState(loading = true))
        }.flowOn(Dispatchers.IO)
            .catch { ex ->
                ex.message?.loge("HttpError:")
                // This catches only exceptions from the upstream chain, not from the collector. If
                // the exception has no message, the error state carries null.
                emit(UiState(error = ex.message))
            }
    }


    /**
     * Sends only the plain mobile account and passes the parsed CheckUserResponse through as data.
     */
    suspend fun checkLoginUser(
        mobileAccount:String
    ): Flow<UiState<CheckUserResponse>> {
        return flow<UiState<CheckUserResponse>> {
            val baseRequest = BaseRequest()
            baseRequest.apply {
                dataAdd("mobileAccount", mobileAccount)
            }
            val result= api.checkLoginUser(baseRequest.queryMap)
            result.doSuccess {
                emit(UiState(data = it))
            }
                .doError {
                    emit(UiState(error = it))
                }
        }.onStart {
            emit(UiState(loading = true))
        }.flowOn(Dispatchers.IO)
            .catch { ex ->
                ex.message?.loge("HttpError:")
                emit(UiState(error = ex.message))
            }
    }

    suspend fun sendCode(
        mobileAccount:String
    ): Flow<UiState<String>> {
        return flow<UiState<String>> {
            val baseRequest = BaseRequest()
            baseRequest.apply {
                // The account is sent encrypted. If AesCipher.encrypt returns null, an empty
                // string is sent instead.
                dataAdd("mobileAccount", AesCipher.encrypt(mobileAccount)?:"")
                dataAdd("codeType", "3")
                dataAdd("token", AppApplication.token)
                dataAdd("userId", AppApplication.userId)
            }
            val result = api.sendCode(baseRequest.queryMap)
            result.doSuccess {
                // On success the flow emits the fixed marker "suc" instead of the response body.
                emit(UiState(data = "suc"))
            }
                .doError {
                    emit(UiState(error = it))
                }
        }.onStart {
            emit(UiState(loading = true))
        }.flowOn(Dispatchers.IO).catch { ex ->
            ex.message?.loge("HttpError:")
            emit(UiState(error = ex.message))
        }
    }
}
