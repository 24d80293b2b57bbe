/*
 * Builds cold flows that upload pairs or triples of image files together with a signed session
 * payload and report each upload's outcome as UiState values. Each method wraps the list's files
 * as multipart image parts, serializes goloUserId, loginUserId and token from AppApplication to
 * JSON, signs that JSON with SignUtil, and calls the matching AppService endpoint. A successful
 * result becomes a UiState carrying "suc", a result error becomes a UiState carrying that error,
 * and any thrown exception is logged and mapped to an error state.
 */
package com.talritix.carsharing.ui.repositories

import com.talritix.carsharing.AppApplication
import com.talritix.carsharing.api.AppService
import com.talritix.carsharing.api.doError
import com.talritix.carsharing.api.doSuccess
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.base.ext.loge
import com.talritix.carsharing.utils.FileUtils
import com.talritix.carsharing.utils.GsonUtils
import com.talritix.carsharing.utils.sign.SignUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

/**
 * Holds only the injected AppService; session values are read from AppApplication each time a
 * returned flow is collected, not when the method is called.
 */
class DriverCertificationRepository(private val s: AppService) {
    /**
     * Expects images[0] and images[1]; a shorter list or a null entry throws inside the flow body,
     * so the downstream catch turns it into an error state instead of crashing the collector.
     */
    suspend fun uploadOCR(images: List<File?>):Flow<BaseViewModel.UiState<String?>>{
      return  flow<BaseViewModel.UiState<String?>>{
            val front = FileUtils.createImagePart("cardPositiveImg", images[0]!!)
            val reverse = FileUtils.createImagePart("cardOtherImg", images[1]!!)
            val param = mutableMapOf<String, Any>()
            param["goloUserId"] = AppApplication.goloUserId
            param["loginUserId"] = AppApplication.userId
            param["token"] = AppApplication.token
            val strJson = GsonUtils.toJson(param)
            // The signature is computed over exactly the strJson string that is sent alongside it
            // in the same call.
            val sign = SignUtil.dataDealWith(strJson)
            val resultBean = s.uploadOCR(front,reverse,strJson,sign)
            // Both handlers are invoked in turn on the same result; the result's own state decides
            // which of them emits.
            resultBean.doSuccess {
                emit(BaseViewModel.UiState(data = "suc"))
            }
            resultBean.doError {
                emit(BaseViewModel.UiState(error = it))
            }
        }.onStart {
          // Runs before the upstream body, so collectors see isLoading = true before any request
          // starts.
          emit(BaseViewModel.UiState(isLoading = true))
        }.flowOn(Dispatchers.IO).catch {
          it.message?.loge("HttpError:")
            emit(BaseViewModel.UiState(error = it.message))
        }
    }

    suspend fun uploadImage(images: List<File?>):Flow<BaseViewModel.UiState<String?>>{
        return  flow<BaseViewModel.UiState<String?>>{
            val front = FileUtils.createImagePart("drivingFileFace", images[0]!!)
            val reverse = FileUtils.createImagePart("drivingFileSide", images[1]!!)
            val param = mutableMapOf<String, Any>()
            param["goloUserId"] = AppApplication.goloUserId
            param["loginUserId"] = AppApplication.userId
            param["token"] = AppApplication.token
            val strJson = GsonUtils.toJson(param)
            val sign = SignUtil.dataDealWith(strJson)
            val resultBean = s.uploadImage(front,reverse,strJson,sign)
            resultBean.doSuccess {
                emit(BaseViewModel.UiState(data = "suc"))
            }
            resultBean.doError {
                emit(BaseViewModel.UiState(error = it))
            }
        }.onStart {
            emit(BaseViewModel.UiState(isLoading = true))
        }.flowOn(Dispatchers.IO).catch {
            it.message?.loge("HttpError:")
            emit(BaseViewModel.UiState(error = it.message))
        }
    }

    /**
     * Needs three files, with images[2] sent as "idNumberFilehand"; unlike the other methods, no
     * loading state is emitted before the request.
     */
    suspend fun uploadIdCardPhoto(images: List<File?>):Flow<BaseViewModel.UiState<String?>>{
        return  flow<BaseViewModel.UiState<String?>>{
            val front = FileUtils.createImagePart("idNumberFileFace", images[0]!!)
            val reverse = FileUtils.createImagePart("idNumberFileSide", images[1]!!)
            val person = FileUtils.createImagePart("idNumberFilehand", images[2]!!)
            val param = mutableMapOf<String, Any>()
            param["goloUserId"] = AppApplication.goloUserId
            param["loginUserId"] = AppApplication.userId
            param["token"] = AppApplication.token
            val strJson = GsonUtils.toJson(param)
            val sign = SignUtil.dataDealWith(strJson)
            val resultBean = s.uploadIdCardPhoto(front,reverse,person,strJson,sign)
            resultBean.doSuccess {
                emit(BaseViewModel.UiState(data = "suc"))
            }
            resultBean.doError {
                emit(BaseViewModel.UiState(error = it))
            }
        }.flowOn(Dispatchers.IO).catch {
            it.message?.loge("HttpError:")
            emit(BaseViewModel.UiState(error = it.message))
        }
    }
}
