/*
 * Prepares files for upload with OkHttp and turns content Uris into File objects. createImagePart
 * first asks ImageCompressor whether the image needs shrinking and compresses it only in that
 * case. It then logs the resulting dimensions and size and wraps the file as an image/jpeg form
 * part. getFileFromUri lets callers get a File from a picker Uri, which they can then pass to
 * createImagePart.
 */
package com.talritix.carsharing.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.net.toFile
import com.talritix.carsharing.base.ext.loge
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object FileUtils {

    /**
     * Wraps plain text as a text/plain body, for sending ordinary form fields next to file parts.
     */
    fun createTextRequestBody(text: String): RequestBody {
        return text.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    fun createImagePart(partName: String, file: File): MultipartBody.Part {
        // 使用高质量压缩配置处理图片
        val compressor = ImageCompressor.Builder()
            .setMaxFileSizeMB(2) // 最大2MB
            .setMaxDimensions(1080, 1080) // 最大尺寸 1080x1080
            .setCompressionQuality(100) // 高质量压缩
            .setFormat(Bitmap.CompressFormat.JPEG) // JPEG格式
            .setMaintainAspectRatio(true) // 保持宽高比
            .build()

        // A file that passes needsCompression unchanged is uploaded as-is, so the part may carry
        // either the original file or the compressor's output.
        val processedFile = if (compressor.needsCompression(file)) {
            compressor.compressImage(file)
        } else {
            file
        }

        // 打印处理结果
        val info = compressor.getImageInfo(processedFile)
        loge("尺寸: ${info.width}x${info.height}, 大小: ${info.formattedSize}")

        val requestFile = processedFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The part's filename comes from processedFile, so a compressed copy is sent under its own
        // name rather than the source file's.
        return MultipartBody.Part.createFormData(partName, processedFile.name, requestFile)
    }

    @Throws(IOException::class)
    fun getFileFromUri(uri: Uri, context: Context): File {
        // On Android 10 and later, the content is streamed through the ContentResolver into a new
        // temp .jpg in cacheDir. Every call creates another temp file, and this method does not
        // delete it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val inputStream = context.contentResolver.openInputStream(uri)
            val file = File.createTempFile("temp_image", ".jpg", context.cacheDir)
            // If openInputStream returns null, the copy is skipped and the empty temp file is
            // still returned.
            inputStream?.use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            return file
        } else {
            // androidx toFile accepts only file-scheme Uris and throws IllegalArgumentException
            // for others, such as content Uris.
            return uri.toFile()
        }
    }
}
