/*
 * Converts a JSON response body into an object of the class given at construction. After logging
 * the URL and body, it reads message, errcode and retcode. Codes 14 and 9001 fire their hooks plus
 * onErrors and return null. Code 0 converts the data field, or the whole body when data is absent,
 * with Convert.fromJson. Every other code fires onErrors and throws an Exception that carries the
 * code and message. onAfter then passes the stored code and message to onMessage when both were
 * set.
 */
package com.garsanex.dependencieslib.net.callback;

import android.util.Log;

import com.garsanex.dependencieslib.net.Convert;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONTokener;

public abstract class JsonCallback<T> extends AbsCallback<T> {
    private String mErroCode;
    /**
     * This is the target type for Convert.fromJson, and only the one-argument constructor sets it.
     */
    private Class<T> mClazz;
    private String mMessage;
    private String mRetcode;
    public JsonCallback(Class<T> clazz) {
        mClazz = clazz;
    }

    public JsonCallback() {
        super();
    }


    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    @Override
    public T convertSuccess(Response response) throws Exception {

        String url = response.request().url().toString();
        String json = response.body().string();
        Log.d(">", "===url===" + url);
        Log.d(">", "=========json=========" + json);

        JsonParser parser = new JsonParser();
        // This runs outside the try, so a non-object body fails here with Gson's own exception.
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();
        try {

            if (jsonObject.get("message") != null) {
                mMessage = jsonObject.get("message").getAsString();
            } else {
                mMessage = "获取成功";
            }
            mErroCode = jsonObject.get("errcode").getAsString();
            mRetcode = jsonObject.get("retcode").getAsString();

            // Example: errcode "1004" with message "m" calls onErrors("1004", "m") and then throws
            // Exception("err:1004,msg:m"). Unlike EmptyJsonCallback, the listed codes here throw
            // instead of returning a value.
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
                case "1004":
                    onErrors(mErroCode, mMessage);
                    throw new Exception("err:" + mErroCode + ",msg:" + mMessage);
                default:
                    //b.err错误码为":0"，正确返回
                    if ("0".equals(mErroCode)) {
                        if (jsonObject.get("data") != null) {
                            String data = jsonObject.get("data").toString();
                            // nextValue reports whether data is an object, an array or a scalar,
                            // which decides whether it needs wrapping.
                            Object value = new JSONTokener(data).nextValue();

                            // 数组包装成对象再解析
                            if (value instanceof JSONArray) {
                                // A top-level array cannot map straight onto mClazz, so it is
                                // wrapped under a data key; for example, [1,2] becomes
                                // {data:[1,2]}.
                                data = "{data:" + data + "}";
                            }
                            T t = Convert.fromJson(data, mClazz);
                            // The body was already read into json, so closing after the conversion
                            // loses nothing.
                            response.close();
                            if ("0".equals(mErroCode)) {
                                if (t != null) {
                                    return t;
                                } else {
                                    return null;
                                }

                            } else {
                                onErrors(mErroCode, mMessage);
                                throw new Exception("err:" + mErroCode + ",msg:" + mMessage);
                            }
                        } else {
                            if ("0".equals(mErroCode)) {
                                // With no data field, the whole body, including errcode and
                                // message, is converted into mClazz.
                                T t = Convert.fromJson(json, mClazz);
                                return t;
                            }
                        }

                    } else {
                        ///b.抛出其他编码错误异常,二级错误码，在onMessage中进行判断处理
                        onErrors(mErroCode, mMessage);
                        throw new Exception("err:" + mErroCode + ",msg:" + mMessage);
                    }
                    break;
            }

        }catch (Exception e){
            // Exceptions, including the code-bearing ones thrown above, are logged and rethrown
            // unchanged, so the library receives the original exception.
            e.printStackTrace();
            throw  e;
        }
        return null;

    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        // Both fields stay null if parsing failed before they were read, and then onMessage is
        // skipped; otherwise they hold the values from the last conversion.
        if (mErroCode != null && mMessage != null)
            onMessage(mErroCode, mMessage);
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

    /**
     * 响应结束时回调错误码和信息
     */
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
