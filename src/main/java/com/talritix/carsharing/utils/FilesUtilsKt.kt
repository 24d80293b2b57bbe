/*
 * Provides top-level helpers for deleting files, saving bitmaps, and choosing output folders and
 * timestamped file names. delete inspects the path and hands off to deleteSingleFile or
 * deleteDirectory. deleteDirectory recurses depth-first, so a folder is removed only after its
 * children. saveBitmap2Gallery inserts a MediaStore row first, then writes JPEG bytes into it,
 * triggers a media scan on O and later, and returns a path for the image. saveBitMapToFile instead
 * writes into a "jclorigin" folder owned by the app. The JvmName makes Java callers see these
 * functions as static members of FilesUtilsKt.
 */
@file:JvmName("FilesUtilsKt")

package com.talritix.carsharing.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.talritix.carsharing.R
import com.talritix.carsharing.base.ext.loge
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.io.use

/**
 * A path that does not exist counts as success and returns true. Otherwise the result is whatever
 * the file or directory removal reports.
 */
fun delete(delFile: String): Boolean {
    val file = File(delFile)
    var del = true
    if (!file.exists()) {
        loge("文件不存在")
        return true
    } else {
        if (file.isFile) {
            del = deleteSingleFile(file)
        } else {
            del = deleteDirectory(file)
        }
    }
    return del
}

fun deleteSingleFile(f: File): Boolean {
    return f.delete()
}


/**
 * Children are handled before the directory itself, because File.delete cannot remove a non-empty
 * directory. del is overwritten by each child, so the failure check after the loop reflects only
 * the last entry visited.
 */
fun deleteDirectory(f: File): Boolean {
    var del = true
    // listFiles gives null when f cannot be listed. In that case no children are visited and only
    // f.delete() is attempted.
    val files: Array<out File>? = f.listFiles()
    if (files != null) {
        for (i in files.indices) {
            if (files[i].isFile) {
                del = deleteSingleFile(files[i])
            } else if (files[i].isDirectory) {
                del = deleteDirectory(files[i])
            }
        }
    }
    if (!del) {
        loge("删除失败！")
        return del
    }
    return f.delete()
}


/**
 * The display name is the current epoch milliseconds with no extension; the row's MIME type marks
 * it as JPEG.
 */
fun saveBitmap2Gallery(context: Context, bitmap: Bitmap): String? {
    val displayName = System.currentTimeMillis().toString()
    val relativePath = Environment.DIRECTORY_PICTURES
    val imageUri: Uri? = ContentValues().run {
        put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        // The RELATIVE_PATH column exists only from Android 10, so older versions leave the image
        // in MediaStore's default location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
        }
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this)
    }

    imageUri ?: return null
    val outputStream = context.contentResolver.openOutputStream(imageUri)
    // The elvis branch fires only when openOutputStream returns null. Inside the block, a false
    // result from compress or any exception returns null instead.
    outputStream?.use {
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)) {
                return null
            }
            it.flush()
        } catch (e: Exception) {
            return null
        } finally {
            it.close()
        }
    } ?: return null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        sendBroadcastToPic(context, imageUri)
    }
    // Prefers the result of getRealPathFromUri and falls back to the Uri's path component when
    // that returns null.
    return getRealPathFromUri(context, imageUri) ?: imageUri.path
}

//通知媒体库扫描，使相册即时刷新
private fun sendBroadcastToPic(mContext: Context, imageUri: Uri) {
    // The scanner needs a filesystem path, so it is read from the DATA column. The Uri's own path
    // is used only when the query returns no cursor.
    var path = ""
    val cursor = mContext.contentResolver.query(imageUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
    if (cursor == null) {
        path = imageUri.path!!
    } else {
        cursor.moveToFirst()
        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        path = cursor.getString(columnIndex)
        cursor.close()
    }
    MediaScannerConnection.scanFile(mContext, arrayOf(path), null, null)
}

/**
 * 获取外部媒体目录下以应用名命名的目录，不可用时返回应用内部 files 目录
 */
fun getOutputDirectory(context: Context): File {
    val appContext = context.applicationContext
    // The result of mkdirs is ignored; the exists check below decides whether the media folder or
    // the internal filesDir is returned.
    val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
        File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() }
    }
    return if (mediaDir != null && mediaDir.exists()) mediaDir else appContext.filesDir
}


//使用SimpleDateFormat来生成图片文件的名称
fun createFile(baseFolder: File, format: String, extension: String) =
    File(
        baseFolder, SimpleDateFormat(format, Locale.US)
            .format(System.currentTimeMillis()) + extension
    )


/**
 * Returns null for a null context, a null bitmap or an empty name. The file goes into a
 * "jclorigin" subfolder of the external files dir when external storage is mounted, and of the
 * internal filesDir otherwise.
 */
fun saveBitMapToFile(context: Context?, fileName: String, bitmap: Bitmap?, isCover: Boolean): String? {
    if (context == null || bitmap == null) {
        return null
    }
    if (TextUtils.isEmpty(fileName)) return null

    var fos: FileOutputStream? = null
    try {
        val path: String = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            //外部存储
            val filePath =
                context.getExternalFilesDir(null)!!.absolutePath + File.separator + "jclorigin" + File.separator + fileName
            val dir = context.getExternalFilesDir(null)!!.absolutePath + File.separator + "jclorigin" + File.separator
            val fileDir = File(dir)
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
            filePath
        } else {
            //系统存储
            val filePath = context.filesDir.absolutePath + File.separator + "jclorigin" + File.separator + fileName
            val dir = context.filesDir.absolutePath + File.separator + "jclorigin" + File.separator
            val fileDir = File(dir)
            if (!fileDir.exists()) {
                // mkdir creates only the last level, which is enough here because filesDir itself
                // already exists.
                fileDir.mkdir()
            }
            filePath
        }
        val file = File(path)
        // With isCover false, an existing file's path is returned and nothing is written.
        // Otherwise any old file is deleted before writing.
        if (file.exists() && !isCover) {
            //已存在就不覆盖
            return path
        } else {
            file.delete()
        }
        fos = FileOutputStream(file)
        // The format follows the name's suffix: "a.jpg" is written as JPEG, while "a.jpeg" or
        // "a.png" is written as PNG.
        if (fileName.endsWith(".jpg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } else {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        }
        fos.flush()
        // The bitmap is recycled only after a successful write, so the caller must not draw or
        // reuse it afterwards.
        bitmap.recycle()
        return path
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    } finally {
        // fos is still null when the method returns early for an existing file, so close runs only
        // once a stream was actually opened.
        if (fos != null) {
            try {
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
