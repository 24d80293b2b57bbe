/*
 * Loading runs on the requesting thread before the download. The result callbacks follow on the
 * main thread.
 */
package com.zenmeno.adlibrary.port;

import android.graphics.Bitmap;
import android.view.View;

/**
 * ImageManager的图片加载回调，在主线程执行
 */
public interface ImageLoaderListener {
    void onSuccess(View view, Bitmap bitmap, String url);

    void onError(View view, String url, String msg);

    void Loading(View view, String url);
}
