/*
 * Wraps three message calls on AppService as cold flows of BaseViewModel.UiState. Each call builds
 * a BaseRequest query map and calls the API on Dispatchers.IO. It emits data on success and the
 * error value on failure. Any thrown exception is logged and turned into an error state. Nothing
 * runs until a collector starts the flow.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.BaseRequest
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.bean.MsgBean
import com.talritix.carsharing.bean.MsgTypeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MessageRepository(private val api: AppService) {
    suspend fun getStewardMessageTypes(): Flow<BaseViewModel.UiState<List<MsgTypeBean>>> {
        return flow<BaseViewModel.UiState<List<MsgTypeBean>>> {
            val request = BaseRequest()
            // The messageRecId key here carries the current user id, while updateMsgStatusNoDetail
            // fills the same key from its argument.
            request.dataAdd("messageRecId", AppApplication.goloUserId)
            val bean = api.getStewardMessageTypes(request.queryMap)
            bean.doSuccess {
                emit(BaseViewModel.UiState(data = it))
            }.doError {
                emit(BaseViewModel.UiState(error = it))
            }
        }.flowOn(Dispatchers.IO).catch { e ->
            e.message?.let { loge(it, "HttpError:") }
            // Because catch sits after flowOn, it handles exceptions from the IO section and emits
            // in the collector's context; the error text is e.message, which can be null.
            emit(BaseViewModel.UiState(error = e.message))
        }

    }

    suspend fun getMessagePushList(type:String,index:String):Flow<BaseViewModel.UiState<List<MsgBean>>>{
        return flow<BaseViewModel.UiState<List<MsgBean>>> {
            val request = BaseRequest()
            request.dataAdd("messageBusiType", type)
            request.dataAdd("messageRecId", AppApplication.goloUserId)
            // The page size is fixed at 10 and index is sent as given, so callers must track which
            // page comes next.
            request.dataAdd("pageSize", "10")
            request.dataAdd("pageIndex", index)

            val bean = api.getMessagePushList(request.queryMap)
            bean.doSuccess {
                emit(BaseViewModel.UiState(data = it))
            }.doError {
                emit(BaseViewModel.UiState(error = it))
            }
        }.flowOn(Dispatchers.IO).catch { e ->
            e.message?.let { loge(it, "HttpError:") }
            emit(BaseViewModel.UiState(error = e.message))
        }
    }

    suspend fun updateMsgStatusNoDetail(messageRecId:String):Flow<BaseViewModel.UiState<String>>{
        return flow<BaseViewModel.UiState<String>> {
            val request = BaseRequest()
            request.dataAdd("messageRecId",messageRecId)
            val bean = api.updateMsgStatusNoDetail(request.queryMap)
            bean.doSuccess {
                // The response payload is dropped and a fixed "suc" string marks success.
                emit(BaseViewModel.UiState(data = "suc"))
            }.doError {
                emit(BaseViewModel.UiState(error = it))
            }
        }.flowOn(Dispatchers.IO).catch { e ->
            e.message?.let { loge(it, "HttpError:") }
            emit(BaseViewModel.UiState(error = e.message))
        }
    }

}
