/*
 * Wraps three AppService calls in cold flows of BaseViewModel.UiState for collectors. Each method
 * builds a BaseRequest, adds its fields and passes request.queryMap to the matching service call.
 * It then hands the ResultBean to doSuccess and doError, whose blocks emit a state with either the
 * data or a message. flowOn moves the request onto Dispatchers.IO, and the trailing catch turns a
 * thrown exception into a state with its message. Each collection sends a new request.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.ResultBean
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.AuthResultInfo
import com.talritix.carsharing.bean.CertifyIdInfo
import com.talritix.carsharing.utils.AesCipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Keeps only the injected service s, so the methods can be called in any order.
 */
class IDCardRepository(private val s: AppService) {


    /**
     * Sends a BaseRequest with no added fields. Unlike the other two methods, it emits no first
     * state with the flag true.
     */
    suspend fun getCount(): Flow<BaseViewModel.UiState<String>> {
        return flow<BaseViewModel.UiState<String>> {
            val request = BaseRequest()
            val requestResult: ResultBean<String> = s.getCount(request.queryMap)
            doSuccess(requestResult) {
                //把处理好的数据emit出去
                emit(BaseViewModel.UiState(false, it, null))
            }
            //失败 返回结果中的msg
            doError(requestResult) {
                emit(BaseViewModel.UiState(false, null, it))
            }
        }.flowOn(Dispatchers.IO)
            .catch {
                //捕获flow上游抛出的异常
                it.message?.loge("HttpError:")
                // If the exception has no message, nothing is logged and the state carries neither
                // data nor message.
                emit(BaseViewModel.UiState(false, null, it.message))
            }
    }

    /**
     * 获取实人认证的certifyId
     */
    suspend fun getCertifyId(
        name: String,
        cardNo: String,
        metaInfo: String
    ): Flow<BaseViewModel.UiState<CertifyIdInfo>> {
        return flow<BaseViewModel.UiState<CertifyIdInfo>> {
            val request = BaseRequest()
            // userId is read when the flow is collected, not when getCertifyId is called.
            request.dataAdd("userId", AppApplication.userId)
            // If AesCipher.encrypt returns null, an empty string is sent, and the same holds for
            // cardNo. metaInfo is sent as given.
            request.dataAdd("name", AesCipher.encrypt(name) ?: "")
            request.dataAdd("cardNo", AesCipher.encrypt(cardNo) ?: "")
            request.dataAdd("metaInfo", metaInfo)
            val requestResult: ResultBean<CertifyIdInfo> = s.getCertifyId(request.queryMap)
            doSuccess(requestResult) {
                //把处理好的数据emit出去
                emit(BaseViewModel.UiState(false, it, null))
            }
            //失败 返回结果中的msg
            doError(requestResult) {
                emit(BaseViewModel.UiState(false, null, it))
            }
        }.onStart {
            // onStart sits above flowOn, so this state is emitted on Dispatchers.IO before the
            // request.
            emit(
                BaseViewModel.UiState<CertifyIdInfo>(
                    true,
                    null,
                    null
                )
            )
        }.flowOn(Dispatchers.IO)
            .catch {
                //捕获flow上游抛出的异常
                it.message?.loge("HttpError:")
                emit(BaseViewModel.UiState(false, null, it.message))
            }
    }

    /**
     * 实人认证结果
     * @param certifyId:初始化返回的认证id
     */
    suspend fun getAuthResult(certifyId: String): Flow<BaseViewModel.UiState<AuthResultInfo>> {
        // Follows the same steps as getCertifyId, with certifyId as the only added field.
        return flow<BaseViewModel.UiState<AuthResultInfo>> {
            val request = BaseRequest()
            request.dataAdd("certifyId", certifyId)
            val requestResult: ResultBean<AuthResultInfo> =
                s.getAuthResult(request.queryMap)
            doSuccess(requestResult) {
                //把处理好的数据emit出去
                emit(BaseViewModel.UiState(false, it, null))
            }
            //失败 返回结果中的msg
            doError(requestResult) {
                emit(BaseViewModel.UiState(false, null, it))
            }
        }.onStart {
            emit(
                BaseViewModel.UiState<AuthResultInfo>(
                    true,
                    null,
                    null
                )
            )
        }.flowOn(Dispatchers.IO)
            .catch {
                //捕获flow上游抛出的异常
                it.message?.loge("HttpError:")
                emit(BaseViewModel.UiState(false, null, it.message))
            }
    }


}
