/*
 * Shrinks an image file and writes the result next to it. compressImage reads only the bounds,
 * picks a power-of-two sample size, decodes, scales to fit the limits, and re-encodes, lowering
 * the quality by 10 per pass until the file fits the byte limit. PNG output gets a single pass.
 * Instances come only from Builder, which turns megabytes into bytes, and needsCompression lets
 * callers skip files already within the limits.
 */
package com.talritix.carsharing.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * 上传前压缩图片：超过最大尺寸或文件大小时按比例缩小并重新编码
 */
class ImageCompressor private constructor(
    private val maxFileSizeBytes: Long,
    private val maxWidth: Int,
    private val maxHeight: Int,
    private val quality: Int,
    private val format: Bitmap.CompressFormat,
    private val maintainAspectRatio: Boolean
) {
    data class ImageInfo(val width: Int, val height: Int, val size: Long) {
        /**
         * Sizes of 1 MiB or more show in MB and smaller ones in KB; for example, 1572864 bytes
         * gives 1.50MB.
         */
        val formattedSize: String
            get() = if (size >= 1024 * 1024) String.format(Locale.US, "%.2fMB", size / 1024f / 1024f)
            else String.format(Locale.US, "%.2fKB", size / 1024f)
    }

    fun getImageInfo(file: File): ImageInfo {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // inJustDecodeBounds allocates no pixels, and outWidth and outHeight stay -1 when the file
        // cannot be decoded.
        BitmapFactory.decodeFile(file.absolutePath, options)
        return ImageInfo(options.outWidth, options.outHeight, file.length())
    }

    fun needsCompression(file: File): Boolean {
        val info = getImageInfo(file)
        return file.length() > maxFileSizeBytes || info.width > maxWidth || info.height > maxHeight
    }

    /** 压缩到缓存文件并返回；无法解码时返回原文件 */
    fun compressImage(file: File): File {
        val info = getImageInfo(file)
        if (info.width <= 0 || info.height <= 0) return file
        var sample = 1
        // Doubles the sample while half the sampled size still reaches a limit. For 4000x3000 with
        // limits of 1080, sample 1 gives 2000, which reaches 1080, so the sample becomes 2; then
        // 1000 and 750 are both below, so it stops at 2 and decodes about 2000x1500.
        while (info.width / (sample * 2) >= maxWidth || info.height / (sample * 2) >= maxHeight) {
            sample *= 2
        }
        val source = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return file
        // Fits both limits and never enlarges: 2000x1500 gives min(0.54, 0.72, 1) = 0.54, which is
        // about 1080x810.
        val scale = minOf(maxWidth.toFloat() / source.width, maxHeight.toFloat() / source.height, 1f)
        val bitmap = if (scale < 1f) {
            val w = (source.width * scale).toInt().coerceAtLeast(1)
            // Without aspect ratio the height is forced to maxHeight, even when the scaled height
            // would be smaller.
            val h = if (maintainAspectRatio) (source.height * scale).toInt().coerceAtLeast(1) else maxHeight
            Bitmap.createScaledBitmap(source, w, h, true)
        } else source
        val suffix = if (format == Bitmap.CompressFormat.PNG) ".png" else ".jpg"
        // Written in the input's directory; an existing file with this name is overwritten.
        val out = File(file.parentFile, "compressed_" + file.nameWithoutExtension + suffix)
        var q = quality
        // Writes at the configured quality, then 80, 70 and so on; if the file is still too large
        // after the write at 20, q becomes 10 and the loop stops.
        do {
            FileOutputStream(out).use { bitmap.compress(format, q, it) }
            q -= 10
        } while (out.length() > maxFileSizeBytes && q > 10 && format != Bitmap.CompressFormat.PNG)
        return out
    }

    class Builder {
        private var maxFileSizeMB = 2
        private var maxWidth = 1080
        private var maxHeight = 1080
        private var quality = 90
        private var format = Bitmap.CompressFormat.JPEG
        private var maintainAspectRatio = true

        fun setMaxFileSizeMB(mb: Int) = apply { maxFileSizeMB = mb }
        fun setMaxDimensions(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }
        fun setCompressionQuality(quality: Int) = apply { this.quality = quality }
        fun setFormat(format: Bitmap.CompressFormat) = apply { this.format = format }
        fun setMaintainAspectRatio(maintain: Boolean) = apply { maintainAspectRatio = maintain }
        /**
         * 2 MB becomes 2097152 bytes, and the Long multiplication avoids Int overflow for large
         * megabyte values.
         */
        fun build() = ImageCompressor(maxFileSizeMB * 1024L * 1024L, maxWidth, maxHeight, quality, format, maintainAspectRatio)
    }
}
