/*
 * Returns a new .mp4 path for each recording; prepare makes sure the directory exists but does not
 * create the file.
 */
package com.tencent.cloud.cameralib.impl;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 录像文件: 应用外部存储(没有时用缓存目录)下的 Movies/ 目录, 每次 prepare 一个新的 mp4 文件
 */
class VideoFileHelper {
    private Context mContext;

    VideoFileHelper(Context context) {
        // Holds the application context, not the caller's, so no Activity is retained.
        mContext = context.getApplicationContext();
    }

    File prepare() throws IOException {
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(mContext.getCacheDir(), Environment.DIRECTORY_MOVIES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create dir " + dir);
        }
        // Names are VID_ plus the current time in milliseconds.
        return new File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
    }
}
