/*
 * Sends image files to the repository for OCR, a plain image upload or an ID-card photo upload,
 * and republishes each state the repository emits. All three calls post into one shared LiveData,
 * so observers see states from whichever upload posted last.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talritix.carsharing.base.BaseViewModel
import com.talritix.carsharing.ui.repositories.DriverCertificationRepository
import java.io.File

/**
 * 驾驶证 viewmodel
 */
class DriverCertificationViewModel(private val r: DriverCertificationRepository) :
    BaseViewModel() {

    /**
     * This is shared by all three upload methods. A state carries no mark of which call produced
     * it, so uploads that overlap interleave here.
     */
    private val _uploadState = MutableLiveData<UiState<String?>>()
    val uploadState: LiveData<UiState<String?>> = _uploadState

    /**
     * 发起
     */
    fun uploadOCR(images: List<File?>) {
        launchOnUI {
            r.uploadOCR(images).collect {
                // postValue hands the value to the main thread. If several values arrive before it
                // runs, only the latest reaches observers.
                _uploadState.postValue(it)
            }
        }
    }

    /**
     * 发起
     */
    fun uploadImage(images: List<File?>) {
        launchOnUI {
            r.uploadImage(images).collect {
                _uploadState.postValue(it)
            }
        }
    }

    /**
     * 发起
     */
    fun uploadIdCardPhoto(images: List<File?>) {
        launchOnUI {
            r.uploadIdCardPhoto(images).collect {
                _uploadState.postValue(it)
            }
        }
    }
}
