/*
 * Turns a Uri into a file path: a file Uri gives its path directly, and any other Uri is queried
 * for the MediaStore DATA column of its first row.
 */
package com.talritix.carsharing.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** content:// 或 file:// Uri 对应的文件路径，查不到时返回null */
fun getRealPathFromUri(context: Context, uri: Uri): String? {
    if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path
    return try {
        context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            // Null when the column is missing, no row exists, or the query throws.
            if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
        }
    } catch (e: Exception) {
        null
    }
}
