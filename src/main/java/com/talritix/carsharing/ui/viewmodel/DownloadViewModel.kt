/*
 * Runs one file download at a time and mirrors its progress in downloadStatus, which starts as
 * Loading. startDownload cancels any earlier job first, so only the newest flow posts statuses.
 * Flow errors become an Error status instead of ending the coroutine with an exception.
 */
package com.talritix.carsharing.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talritix.carsharing.api.DownloadManager
import com.talritix.carsharing.api.DownloadStatus
import com.talritix.carsharing.base.BaseViewModel

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch

class DownloadViewModel(val downloadManager: DownloadManager):BaseViewModel() {
    private var downloadJob: Job? = null

    private val _downloadStatus=MutableLiveData<DownloadStatus?>(DownloadStatus.Loading)
    val downloadStatus:LiveData<DownloadStatus?> get() = _downloadStatus

    fun startDownload(url: String) {
        downloadJob?.cancel()
        downloadJob = launchOnUI {
            downloadManager.downloadFile(url)
                .catch { e ->
                    _downloadStatus.postValue(DownloadStatus.Error(e))
                }
                .collect {
                    _downloadStatus.postValue(it)
                }
        }
    }

    fun cancelDownload() {
        downloadJob?.cancel()
        downloadManager.cancelDownload()
        // Cancellation is reported as an Error that carries a CancellationException, so observers
        // handle it through the error path.
        _downloadStatus.value = DownloadStatus.Error(CancellationException("取消下载"))
    }
}
