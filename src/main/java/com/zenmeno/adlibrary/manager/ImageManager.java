/*
 * Downloads an image with one shared OkHttp client, decodes it on OkHttp's worker thread and posts
 * the outcome to the main thread. The listener first gets Loading, then either onSuccess or
 * onError. The View is only carried through to the callbacks, for the listener to use.
 */
package com.zenmeno.adlibrary.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zenmeno.adlibrary.port.ImageLoaderListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 广告图片下载：OkHttp取回图片并解码成Bitmap，结果回到主线程交给listener，显示由调用方负责
 */
public class ImageManager {
    /**
     * Shared by every instance, so all downloads use one connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageLoaderListener mListener;

    public ImageManager(Context context) {
    }

    public void setImageLoaderListener(ImageLoaderListener listener) {
        mListener = listener;
    }

    public void request(final String url, final View view) {
        // Runs on the caller's thread, unlike the callbacks posted later.
        if (mListener != null) mListener.Loading(view, url);
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(view, url, null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or bytes that do not decode both leave bitmap null, which
                // finish turns into onError.
                Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                // Closed after decoding to release the connection. The status code stays readable
                // afterwards.
                response.close();
                // The message is built even on success, but only onError uses it.
                finish(view, url, bitmap, "图片加载失败 " + response.code());
            }
        });
    }

    private void finish(final View view, final String url, final Bitmap bitmap, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs, so one cleared in the meantime gets
                // nothing.
                if (mListener == null) return;
                if (bitmap != null) mListener.onSuccess(view, bitmap, url);
                else mListener.onError(view, url, msg);
            }
        });
    }
}
