/*
 * Runs account deletion as three network steps, each a Flow of UiState that runs on the IO
 * dispatcher and logs any thrown exception before emitting it as an error state. checkLogoff finds
 * the logged-in user's stored phone, decrypts it and asks the backend whether deletion is allowed.
 * Its result carries both the stored and the decrypted phone. sendCodeLogoff takes the stored
 * form, and logoutForUser takes the plain form with the received code.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.doCompleted
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.LogoffCheckResult
import com.talritix.carsharing.bean.SensitiveUserQueryItem
import com.talritix.carsharing.utils.AesCipher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 注销账号仓库：从用户表拉当前登录用户的手机号 -> 校验能否注销 -> 发注销验证码 -> 提交注销
 */
class LogoffRepository(private val api: AppService) {

    /**
     * 发起注销流程：查用户表拿到真实手机号，并据此向后端校验能否注销
     */
    suspend fun checkLogoff(): Flow<BaseViewModel.UiState<LogoffCheckResult>> =
        flow<BaseViewModel.UiState<LogoffCheckResult>> {
            // A non-numeric or empty user id fails here before any request is made, and it
            // surfaces as an error state through catch.
            val currentUserId = AppApplication.userId.toLongOrNull()
                ?: throw IllegalStateException("用户信息无效，请重新登录")

            val queryRequest = BaseRequest()
            queryRequest.dataAdd(
                "requests", listOf(SensitiveUserQueryItem("user", listOf(currentUserId)))
            )
            val result = api.querySensitiveUser(queryRequest.queryMap)

            // Both retcode and errcode must be zero; otherwise the server message, or a fallback
            // text, becomes the error.
            if (result.retcode != 0 || result.errcode != 0) {
                throw IllegalStateException(result.message ?: "查询手机号失败")
            }

            // Only "user" records are searched, and the first record whose userId matches is used;
            // a missing or empty phone fails the flow.
            val phone = result.data.orEmpty()
                .filter { it.businessType == "user" }
                .flatMap { it.records.orEmpty() }
                .firstOrNull { it.userId == currentUserId }
                ?.phone
                ?.takeIf { it.isNotEmpty() }
                ?: throw IllegalStateException("未查询到当前用户手机号")

            // 注销接口传解密后的手机号
            val mobilePhone = AesCipher.decrypt(phone).orEmpty()
            // The decrypted value must be exactly 11 ASCII digits; a null result from decrypt
            // becomes an empty string and fails here.
            if (mobilePhone.length != 11 || !mobilePhone.all { it in '0'..'9' }) {
                throw IllegalStateException("查询返回的手机号格式错误")
            }

            val checkRequest = BaseRequest()
            checkRequest.dataAdd("clientType", "1")
            checkRequest.dataAdd("mobileAccount", mobilePhone)
            val checkResult = api.checkLogoff(checkRequest.queryMap)

            // Both phone forms are kept in the result so that later steps can use the form they
            // need.
            checkResult.doCompleted { canLogoff, message ->
                emit(
                    BaseViewModel.UiState(
                        data = LogoffCheckResult(
                            canLogoff,
                            message,
                            phone,
                            mobilePhone
                        )
                    )
                )
            }
        }.flowOn(Dispatchers.IO).catch {
            // catch is placed after flowOn, so it also handles exceptions raised by the body on
            // the IO dispatcher and emits them as error states.
            it.message?.let { msg -> loge(msg, "HttpError:") }
            emit(BaseViewModel.UiState(error = it.message))
        }

    /**
     * 发送注销验证码：phoneCipher 为加密后的手机号，codeType=3
     */
    suspend fun sendCodeLogoff(phoneCipher: String): Flow<BaseViewModel.UiState<String>> =
        flow<BaseViewModel.UiState<String>> {
            // require throws IllegalArgumentException, which the catch below turns into an error
            // state.
            require(phoneCipher.isNotEmpty()) { "请先查询当前用户手机号" }
            val baseRequest = BaseRequest()
            baseRequest.dataAdd("userId", AppApplication.userId)
            baseRequest.dataAdd("token", AppApplication.token)
            baseRequest.dataAdd("mobileAccount", phoneCipher)
            baseRequest.dataAdd("codeType", "3")
            // Success emits the literal "suc", and a failure passes the server's error text
            // through as the state's error.
            api.sendCodeLogoff(baseRequest.queryMap).doSuccess {
                    emit(BaseViewModel.UiState(data = "suc"))
                }.doError {
                    emit(BaseViewModel.UiState(error = it))
                }
        }.flowOn(Dispatchers.IO).catch {
            it.message?.let { msg -> loge(msg, "HttpError:") }
            emit(BaseViewModel.UiState(error = it.message))
        }

    /**
     * 注销当前登录用户（验证码与明文手机号以参数传入）
     */
    suspend fun logoutForUser(
        code: String, phonePlain: String
    ): Flow<BaseViewModel.UiState<String>> = flow<BaseViewModel.UiState<String>> {
        // Unlike sendCodeLogoff, this request carries no userId or token, and it sends the phone
        // as passed in.
        val baseRequest = BaseRequest()
        baseRequest.dataAdd("validateCode", code)
        baseRequest.dataAdd("mobileAccount", phonePlain)
        baseRequest.dataAdd("clientType", "1")
        api.logoutForUser(baseRequest.queryMap).doSuccess {
                emit(BaseViewModel.UiState(data = "suc"))
            }.doError {
                emit(BaseViewModel.UiState(error = it))
            }
    }.flowOn(Dispatchers.IO).catch {
        it.message?.let { msg -> loge(msg, "HttpError:") }
        emit(BaseViewModel.UiState(error = it.message))
    }
}
