/*
 * Copies data on a background IO coroutine scope: one path to another path, a content URI into a
 * file, or a list of path pairs one after another. Percentage progress and a success flag go to
 * callbacks on the main thread. One lazily created shared instance holds a single copyJob field
 * for the latest path or URI copy, so starting either kind cancels the one before. Batch copies
 * are never stored there, so neither cancelCopy nor a new single copy stops them. Exceptions are
 * caught, printed and turned into false.
 */
package com.talritix.carsharing.utils

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 简化的单例文件复制管理器
class FileCopyManager private constructor() {

    companion object {
        /**
         * Volatile makes the write in getInstance visible to other threads, so the unlocked first
         * check never sees a stale null after creation.
         */
        @Volatile
        private var instance: FileCopyManager? = null

        fun getInstance(): FileCopyManager {
            // The first check skips locking once the instance exists. The second check, inside the
            // lock, stops two threads that both saw null from building two instances.
            return instance ?: synchronized(this) {
                instance ?: FileCopyManager().also { instance = it }
            }
        }
    }

    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds only the job from the latest copyFile or copyFromUri call.
     */
    private var copyJob: Job? = null

    /**
     * 复制文件
     * 只需传源路径和目标路径
     */
    fun copyFile(
        sourcePath: String,
        destPath: String,
        onProgress: ((progress: Int) -> Unit)? = null,
        onComplete: ((success: Boolean) -> Unit)? = null
    ) {
        // 取消之前的任务（如果有）
        copyJob?.cancel()

        // A cancelled job stops at its next withContext switch. The switch to Main for onComplete
        // also throws in a cancelled job, so its onComplete is skipped.
        copyJob = scope.launch {
            val success = copyFileWithProgress(
                sourceFile = File(sourcePath),
                destFile = File(destPath),
                onProgress = onProgress
            )

            // 在主线程回调
            withContext(Dispatchers.Main) {
                onComplete?.invoke(success)
            }
        }
    }

    /**
     * 从URI复制文件
     */
    fun copyFromUri(
        context: Context,
        sourceUri: Uri,
        destFile: File,
        onProgress: ((progress: Int) -> Unit)? = null,
        onComplete: ((success: Boolean) -> Unit)? = null
    ) {
        copyJob?.cancel()

        copyJob = scope.launch {
            val success = copyUriToFile(
                context = context,
                sourceUri = sourceUri,
                destFile = destFile,
                onProgress = onProgress
            )

            withContext(Dispatchers.Main) {
                onComplete?.invoke(success)
            }
        }
    }

    /**
     * 带进度的文件复制（内部实现）
     */
    private suspend fun copyFileWithProgress(
        sourceFile: File,
        destFile: File,
        onProgress: ((Int) -> Unit)? = null,
        bufferSize: Int = 8192
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // A missing source returns false before any destination directory or file is created.
            if (!sourceFile.exists()) {
                return@withContext false
            }

            // 确保目标目录存在
            destFile.parentFile?.mkdirs()

            // 开始复制
            sourceFile.inputStream().use { input ->
                destFile.outputStream().use { output ->
                    val buffer = ByteArray(bufferSize)
                    var bytesRead: Int
                    var totalBytes = 0L
                    // Read once before the loop. For 20000 bytes with the 8192 buffer, progress is
                    // 40, 81, then 100.
                    val fileSize = sourceFile.length()

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        totalBytes += bytesRead

                        // 更新进度（文件大小未知时为0）
                        val progress = if (fileSize > 0) {
                            (totalBytes.toDouble() / fileSize * 100).toInt()
                        } else {
                            // An unknown or zero size reports 0 for every chunk. An empty file
                            // never enters the loop, so it gets no progress call.
                            0
                        }
                        // 在主线程回调进度
                        withContext(Dispatchers.Main) {
                            onProgress?.invoke(progress)
                        }
                    }
                }
            }

            return@withContext true
        } catch (e: Exception) {
            // This also catches the CancellationException from a cancelled job, so cancellation
            // ends here as false.
            e.printStackTrace()
            return@withContext false
        }
    }

    /**
     * 从URI复制文件（内部实现）
     */
    private suspend fun copyUriToFile(
        context: Context,
        sourceUri: Uri,
        destFile: File,
        onProgress: ((Int) -> Unit)? = null,
        bufferSize: Int = 8192
    ): Boolean = withContext(Dispatchers.IO) {
        try {
            // A null stream from the resolver falls to the elvis and returns false before the
            // destination is touched.
            context.contentResolver.openInputStream(sourceUri)?.use { input ->
                // 确保目标目录存在
                destFile.parentFile?.mkdirs()

                destFile.outputStream().use { output ->
                    val buffer = ByteArray(bufferSize)
                    var bytesRead: Int
                    var totalBytes = 0L

                    // 获取文件大小（如果可能）
                    val sourceFileSize = getUriFileSize(context, sourceUri)

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        totalBytes += bytesRead

                        // 更新进度
                        if (sourceFileSize > 0) {
                            val progress = (totalBytes.toDouble() / sourceFileSize * 100).toInt()
                            withContext(Dispatchers.Main) {
                                onProgress?.invoke(progress)
                            }
                        }
                    }
                }
            } ?: return@withContext false
            return@withContext true
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext false
        }
    }

    /**
     * 获取URI对应的文件大小
     */
    private fun getUriFileSize(context: Context, uri: Uri): Long {
        return try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val sizeIndex = it.getColumnIndex(android.provider.OpenableColumns.SIZE)
                    // If there is no SIZE column, the index is -1 and getLong throws, which the
                    // catch turns into -1. Returning inside use still closes the cursor.
                    return it.getLong(sizeIndex)
                }
            }
            -1L
        } catch (e: Exception) {
            -1L
        }
    }

    /**
     * 取消当前复制任务
     */
    fun cancelCopy() {
        copyJob?.cancel()
    }

    /**
     * 批量复制文件
     */
    fun copyMultipleFiles(
        filePairs: List<Pair<String, String>>,
        onEachComplete: ((index: Int, success: Boolean) -> Unit)? = null,
        onAllComplete: ((allSuccess: Boolean) -> Unit)? = null
    ) {
        // This job is not kept in copyJob.
        scope.launch {
            var allSuccess = true

            for ((index, pair) in filePairs.withIndex()) {
                val (sourcePath, destPath) = pair
                // Pairs are copied in order, one at a time, with no progress callback.
                val success = copyFileWithProgress(
                    sourceFile = File(sourcePath),
                    destFile = File(destPath)
                )

                withContext(Dispatchers.Main) {
                    onEachComplete?.invoke(index, success)
                }

                // A failure does not stop later pairs. An empty list reports true.
                if (!success) {
                    allSuccess = false
                }
            }

            withContext(Dispatchers.Main) {
                onAllComplete?.invoke(allSuccess)
            }
        }
    }
}
