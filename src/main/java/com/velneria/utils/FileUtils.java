/*
 * Turns a Uri returned by a picker into a file-system path. A file Uri gives its path directly,
 * and a media-provider document Uri is rewritten to a MediaStore item Uri. Any other content Uri
 * is queried as it stands. Both content cases end in getDataColumn, which reads the DATA column of
 * the first matching row.
 */
package com.velneria.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 由系统选择器返回的 Uri 得到文件路径
 */
public class FileUtils {

    /**
     * file:// gives its path; content:// (media documents and media store items) gives the
     * _data column. Returns null when no path can be found.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A document id such as "image:42" splits into the type before the colon, which
            // chooses the MediaStore table, and the row id after it, giving the image item with id
            // 42. Any type other than video or audio is looked up among images.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            Uri contentUri;
            if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            return getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            // The cursor is closed in finally on every path, including the early return of the
            // value; an exception from the query is printed and gives null.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
