/*
 * Holds one OkHttpClient for the whole process, returned by builder(), with a 15 s connect and 30
 * s read timeout. cancelRequestTag cancels queued and then running calls whose request tag equals
 * the given one; cancelAllRequest cancels every call.
 */
package com.renvenix.golo3.six.interfaces;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * golo3 接口共用的 OkHttpClient; 请求以 Context 为 tag, 可按 tag 取消
 */
public class HttpMsgCenter {
    private static final HttpMsgCenter instance = new HttpMsgCenter();

    private final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static HttpMsgCenter builder() {
        return instance;
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public void cancelRequestTag(Object tag) {
        for (Call call : httpClient.dispatcher().queuedCalls()) {
            // A null tag matches nothing, so it cancels no calls.
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : httpClient.dispatcher().runningCalls()) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAllRequest() {
        httpClient.dispatcher().cancelAll();
    }
}
