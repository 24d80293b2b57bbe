/*
 * On success, result is the response body text. On error, it is the body or exception message,
 * with -1 for network failure.
 */
package com.zenmeno.adlibrary.port;

/**
 * HttpUtils的请求结果回调，在主线程执行
 */
public interface IHttpFinishedListener {
    void onSuccess(Object result);

    void onError(String errorMessage, int responseCode);
}
