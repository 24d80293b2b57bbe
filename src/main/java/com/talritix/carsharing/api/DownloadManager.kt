/*
 * Downloads a URL to a file as a cold Flow of `DownloadStatus`. It emits `Loading`, then
 * percentage progress, then either `Success` with the file's absolute path or `Error`. The flow
 * runs on the IO dispatcher. The blocking OkHttp call is stored in `currentCall` so
 * `cancelDownload` can cancel it from another thread, and the reference is cleared in `finally`.
 * Only one call is tracked, so a second download replaces the reference and `cancelDownload` then
 * cancels the latest one. A cancelled coroutine is detected before each buffer is written, and the
 * partial file is deleted.
 */
package com.talritix.carsharing.api

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadManager(private val context: Context) {
    private val client = OkHttpClient()
    /**
     * Atomic because it is set on an IO thread and read by `cancelDownload` from any thread.
     */
    private val currentCall = AtomicReference<Call?>(null)

    /**
     * The default directory is evaluated on each call; if `getExternalFilesDir` returns null, the
     * `!!` throws before the flow is built.
     */
    fun downloadFile(
        url: String,
        fileName: String? = null,
        destinationDir: File = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
    ): Flow<DownloadStatus> = flow {
        emit(DownloadStatus.Loading)

        val request = Request.Builder().url(url).build()
        val call = client.newCall(request)
        currentCall.set(call)
        // Kept outside `runCatching` so `finally` can close the response on every return path
        // after `execute` succeeds.
        var openResponse: Response? = null

        try {
            // `runCatching` also catches the exception thrown when the call is cancelled. If the
            // collecting coroutine is no longer active, that error is reported as a cancellation;
            // otherwise the original exception is emitted.
            val response = runCatching {
                call.execute().also { openResponse = it }
            }.getOrElse { error ->
                if (!currentCoroutineContext().isActive) {
                    emit(DownloadStatus.Error(CancellationException("Download was cancelled")))
                } else {
                    emit(DownloadStatus.Error(error))
                }
                return@flow
            }

            // For example, a 404 response emits "Unexpected code 404".
            if (!response.isSuccessful) {
                emit(DownloadStatus.Error(IOException("Unexpected code ${response.code}")))
                return@flow
            }

            val body = response.body ?: return@flow
            // A caller-given name is used unchanged; only a derived name is stripped of path
            // parts.
            val actualFileName = fileName ?: getFileNameFromResponse(response, url)
            val contentLength = body.contentLength()

            // The directory is created before the stream is opened; an existing file of that name
            // is overwritten.
            val outputFile = File(destinationDir, actualFileName).apply {
                destinationDir.mkdirs()
            }

            val inputStream = body.byteStream()
            FileOutputStream(outputFile).use { outputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                var totalBytesRead = 0L

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    if (!currentCoroutineContext().isActive) {
                        outputFile.delete()
                        emit(DownloadStatus.Error(CancellationException("Download was cancelled")))
                        return@flow
                    }

                    outputStream.write(buffer, 0, bytesRead)
                    totalBytesRead += bytesRead

                    // `contentLength` is -1 when unknown, so then no progress is emitted. For
                    // example, 2,500 of 10,000 bytes gives 25. Integer division truncates, and the
                    // same percentage can repeat across 8 KB chunks.
                    if (contentLength > 0) {
                        val progress = (totalBytesRead * 100 / contentLength).toInt()
                        emit(DownloadStatus.Progress(progress))
                    }
                }
            }

            emit(DownloadStatus.Success(outputFile.absolutePath))
        } finally {
            openResponse?.close()
            currentCall.set(null)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Does nothing if no call is in flight.
     */
    fun cancelDownload() {
       currentCall.get()?.cancel()
    }

    /**
     * Tries the Content-Disposition filename first, then the last URL segment if it contains a
     * dot, then a random `.tmp` name. For example, `filename="report.pdf"` gives report.pdf, and a
     * URL ending in `/files/app.apk` gives app.apk.
     */
    private fun getFileNameFromResponse(response: Response, url: String): String {
        val contentDisposition = response.header("Content-Disposition")
        return contentDisposition?.let {
            Regex("""filename="?([^"]+)"?""").find(it)?.groupValues?.get(1)?.let(::baseFileName)
        } ?: url.split("/").lastOrNull()?.takeIf { it.contains(".") }?.let(::baseFileName)
        ?: "download_${java.util.UUID.randomUUID()}.tmp"
    }

    /**
     * Keeps only the text after the last `/` or `\`, so "../../x.txt" becomes "x.txt". It returns
     * null for blank, "." or ".." so the caller falls back to the next source.
     */
    private fun baseFileName(name: String): String? =
        name.substringAfterLast('/').substringAfterLast('\\')
            .takeIf { it.isNotBlank() && it != "." && it != ".." }
}
