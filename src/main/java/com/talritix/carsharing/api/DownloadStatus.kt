/*
 * Closed set of download states: loading, a progress percentage, success with a file path, or the
 * failure cause.
 */
package com.talritix.carsharing.api

sealed class DownloadStatus {
    object Loading : DownloadStatus()
    data class Progress(val percentage: Int) : DownloadStatus()
    data class Success(val filePath: String) : DownloadStatus()
    data class Error(val error: Throwable) : DownloadStatus()
}
