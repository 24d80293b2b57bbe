/*
 * Sends one configured request with OkHttp and hands the outcome to a listener on the main thread.
 * Callers set the URL, method, timeout and listener, then call start. Each start derives a client
 * with the current timeout from one shared client. A 2xx status gives onSuccess with the body
 * text. Any other status gives onError with the body and the status code, and a network failure
 * gives onError with the exception message and -1.
 */
package com.zenmeno.adlibrary.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zenmeno.adlibrary.port.IHttpFinishedListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

/**
 * 广告接口请求：OkHttp异步发送，结果回到主线程交给listener。HTTP错误码和网络错误(-1)走onError
 */
public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String mUrl;
    private String mMothed = "GET";
    /**
     * Default of ten seconds, applied as OkHttp's call timeout. That timeout spans the whole call,
     * from connecting through reading the response body.
     */
    private int mTimeout = 10 * 1000;
    private IHttpFinishedListener mListener;

    public HttpUtils(Context context) {
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setMothed(String mothed) {
        mMothed = mothed;
    }

    // 单位毫秒
    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public void setListener(IHttpFinishedListener listener) {
        mListener = listener;
    }

    public void start() {
        // newBuilder shares CLIENT's connection pool and dispatcher, so a per-call timeout adds no
        // new threads.
        OkHttpClient client = CLIENT.newBuilder().callTimeout(mTimeout, TimeUnit.MILLISECONDS).build();
        // POST, PUT and the other methods that must carry a body send an empty one
        RequestBody body = HttpMethod.requiresRequestBody(mMothed) ? RequestBody.create(new byte[0]) : null;
        // mUrl must be set first: Request.Builder.url throws on a null or malformed URL.
        client.newCall(new Request.Builder().url(mUrl).method(mMothed, body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(false, e.getMessage(), -1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Read here, on OkHttp's thread, so network I/O stays off the main thread. For
                // error statuses this text becomes the error message.
                String body = response.body().string();
                finish(response.isSuccessful(), body, response.code());
            }
        });
    }

    private void finish(final boolean success, final String body, final int code) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the post runs. If none is set by then, the result is
                // dropped.
                if (mListener == null) return;
                if (success) mListener.onSuccess(body);
                else mListener.onError(body, code);
            }
        });
    }
}
