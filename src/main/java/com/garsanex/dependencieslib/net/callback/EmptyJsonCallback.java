/*
 * Turns an HTTP response body into an ErrorResponse that carries only the error code and message,
 * and it ignores any payload. The body is read, logged and parsed as a JSON object, and its
 * errcode picks the path. Codes 14 and 9001 fire their own hooks plus onErrors and yield null. The
 * listed codes and any other non-zero code fire onErrors and yield the code and message, and code
 * 0 yields a success ErrorResponse. The last code and message stay in fields that the getters
 * read.
 */
package com.garsanex.dependencieslib.net.callback;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

//不解析data，只返回错误码和信息
public abstract class EmptyJsonCallback extends AbsCallback<ErrorResponse> {
    /**
     * These fields are overwritten on each conversion and hold the most recent response's values.
     */
    private String mErroCode;
    private String mMessage;
    private String mRetcode;

    public EmptyJsonCallback() {
        super();
    }


    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public ErrorResponse convertSuccess(Response response) throws Exception {

        String url = response.request().url().toString();
        // An OkHttp body can be read only once, so it is kept as a string for both logging and
        // parsing.
        String json = response.body().string();
        Log.d(">", "===url===" + url);
        Log.d(">", "=========json=========" + json);

        JsonParser parser = new JsonParser();
        // Parsing runs outside the try, so a body that is not a JSON object throws Gson's
        // exception directly instead of reaching the catch below.
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();
        try {

            if (jsonObject.get("message") != null) {
                mMessage = jsonObject.get("message").getAsString();
            } else {
                // A fixed default text is used when the server omits message, so the message field
                // is still set.
                mMessage = "获取成功";
            }
            // errcode and retcode are required: if either is absent, get returns null, the call
            // throws, and control passes to the catch below.
            mErroCode = jsonObject.get("errcode").getAsString();
            mRetcode = jsonObject.get("retcode").getAsString();

            // Example: errcode "50020" with message "x" calls onErrors("50020", "x") and returns
            // ErrorResponse("50020", "x"); errcode "7" takes the default branch with the same
            // outcome.
            switch (mErroCode) {
                case "14":
                    loginOutDate();
                    onErrors(mErroCode, mMessage);
                    return null;
                case "9001":
                    onFailed9001(mMessage);
                    onErrors(mErroCode, mMessage);
                    return null;

                case "1":
                case "13":
                case "16":
                case "11":
                case "50020":
                case "113001":
                    onErrors(mErroCode, mMessage);
                    return new ErrorResponse( mErroCode, mMessage);
                default:
                    //b.err错误码为":0"，正确返回
                    if ("0".equals(mErroCode)) {
                        return new ErrorResponse("0", mMessage);
                    } else {
                        //b.其他错误码，回调onErrors并返回错误码和信息
                        onErrors(mErroCode, mMessage);
                       return new ErrorResponse( mErroCode, mMessage);
                    }
            }

        } catch (Exception e) {
            // Any failure while reading fields is rethrown as an IllegalStateException, and the
            // text is chosen by the caught message's prefix.
            e.printStackTrace();
            //自定义异常，
            if (e.getMessage().startsWith("错误码")) {
                throw new IllegalStateException("错误码：" + mErroCode + "，错误信息：" + mMessage);
            } else {
                throw new IllegalStateException("数据异常");
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }

    /**
     * 错误码为9001时回调
     */
    public void onFailed9001(String message) {

    }

    /**
     * 错误码不为0时回调
     */
    public void onErrors(String errcode, String message) {
    }

    public void onMessage(String errcode, String message) {
    }

    /**
     * 错误码为14时回调
     */
    public abstract void loginOutDate();


    public String getErroCode() {
        return mErroCode;
    }

    public String getMessage() {
        return mMessage;
    }
}
