/*
 * Resolves a logical action name to a request URL through ConfigLogic, sends the request with the
 * transport inherited from BaseInterface, and turns the server's JSON envelope into a typed result
 * for the caller. The asynchronous entry points chain two callbacks: the URL lookup runs first,
 * then the request. A failed lookup is passed straight to the caller with null data. The
 * synchronous variants fetch the URL on the calling thread and call requestSyncServer directly.
 * The getRequestUrl override appends common fields and a signature. The signature covers the
 * action, the user, the app and the caller's parameters, and is computed with the user's token.
 */
package com.renvenix.golo3.six.interfaces;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.renvenix.golo3.http.SignUtils;
import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ServerReturnCode;
import com.renvenix.golo3.six.config.ConfigLogic;
import com.renvenix.golo3.six.utils.FastJsonTools;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口扩展类，主要对口调用及返回值扩展
 * 
 */
public class GoloInterface extends BaseInterface {

    /**
     * Each GoloInterface owns its own ConfigLogic for the action-to-URL lookup.
     */
    private ConfigLogic configLogic = new ConfigLogic();

    /**
     * Holds the action of the latest requestConfigUrls call. Each call overwrites it, so when
     * requests overlap it reflects only the most recent one.
     */
    protected String request_action;

    public GoloInterface(Context context) {
        super(context);
    }

    /**
     * On respCode 0, callers use the callback's entity as the concrete request URL. Any other code
     * means the lookup failed, and no request is sent.
     */
    protected void requestConfigUrls(String action,
            final HttpResponseEntityCallBack<String> callBack) {
        request_action = action;
        configLogic.requestConfigUrls(action, callBack);
    }

    /**
     * 上传文件到服务器
     * 
     * @param action
     *            调用方法
     * @param params
     *            包含非文件参数集合
     * @param fileParams
     *            要上传的文件集合，Map中包含key即为请求参数的key，value为File对象
     */
    public <T> void postFileServer(String action, final Map<String, String> params,
            final Map<String, File> fileParams, final HttpResponseEntityCallBack<T> callBack) {
        // This is a two-step chain. The URL from the lookup feeds postServerWithFile, and that
        // call's raw body goes through hanlderResult to be typed. A failed lookup skips the
        // upload.
        requestConfigUrls(action, new HttpResponseEntityCallBack<String>() {

            @Override
            public void onResponse(int respCode, String respMsg, String entity) {
                if (respCode == 0) {
                    postServerWithFile(entity, params, fileParams,
                            new HttpResponseEntityCallBack<String>() {

                                @Override
                                public void onResponse(int respCode, String respMsg, String entity) {
                                    hanlderResult(callBack, respCode, respMsg, entity);
                                }
                            });
                } else {
                    // callBack is optional here and in the other entry points. When it is null,
                    // the outcome is dropped.
                    if (callBack != null) {
                        callBack.onResponse(respCode, respMsg, null);
                    }
                }
            }
        });
    }

    /**
     * GET方法获取数据
     * 
     * @param action
     * @param params
     * @param callBack
     */
    public <T> void getServer(String action, final Map<String, String> params,
            final HttpResponseEntityCallBack<T> callBack) {
        searchAction(action, HttpMethod.GET, params, callBack);
    }

    /**
     * POST方法获取数据
     * 
     * @param action
     * @param params
     * @param callBack
     */
    public <T> void postServer(String action, final Map<String, String> params,
            final HttpResponseEntityCallBack<T> callBack) {
        searchAction(action, HttpMethod.POST, params, callBack);
    }

    /**
     * Shared by getServer and postServer. The method decides only how requestServer sends params.
     * The URL lookup and the typing of the result are the same for both.
     */
    private <T> void searchAction(String action, final HttpMethod method,
            final Map<String, String> params, final HttpResponseEntityCallBack<T> callBack) {
        Log.i(TAG, "===========>searchAction: " + action);
        requestConfigUrls(action, new HttpResponseEntityCallBack<String>() {

            @Override
            public void onResponse(int respCode, String respMsg, String entity) {

                if (respCode == 0) {
                    requestServer(entity, method, params,
                            new HttpResponseEntityCallBack<String>() {

                                @Override
                                public void onResponse(int respCode, String respMsg, String entity) {
                                    hanlderResult(callBack, respCode, respMsg, entity);
                                }
                            });
                } else {
                    if (callBack != null) {
                        callBack.onResponse(respCode, respMsg, null);
                    }
                }
            }
        });
    }

    /**
     * A nonzero respCode from the transport is passed on unchanged. On transport success, the
     * server's own code from the body is reported instead, so callers see 0 only when both
     * succeed. An unparsable body or any exception is reported as REQUEST_EXCEPTION with request_exception.
     */
    @SuppressWarnings("unchecked")
    protected <T> void hanlderResult(HttpResponseEntityCallBack<T> callBack, int respCode,
            String respMsg, String entity) {
        // Only a transport success with a callback parses the body. With a null callback the
        // method does nothing.
        if (callBack != null && respCode == 0) {
            try {
                ServerBean serverBean = FastJsonTools.parseObject(entity, ServerBean.class);
                if (serverBean == null) {
                    callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION,
                            ApplicationConfig.context.getString(R.string.request_exception), null);
                } else {
                    // The target type is read from the generic argument of the first interface
                    // that callBack's class implements. If that interface is not parameterized,
                    // the cast throws and the caller gets REQUEST_EXCEPTION.
                    T data = (T) serverBean.changeData2Type(callBack.getClass());
                    // The server's own code is passed on, not the transport's 0. The data is
                    // non-null only when that code is 0 and the data field is non-empty, as
                    // changeData2Type decides.
                    callBack.onResponse(serverBean.code, serverBean.getMsg(), data);
                }
            } catch (Exception e) {
                L.d(TAG, "hanlderResult", "exception=" + e);
                callBack.onResponse(ServerReturnCode.REQUEST_EXCEPTION,
                        ApplicationConfig.context.getString(R.string.request_exception), null);
            }
        } else if (callBack != null) {
            callBack.onResponse(respCode, respMsg, null);
        }
    }

    /**
     * 根据action下载文件并显示进度
     * 
     * @param action
     *            调用方式
     * @param saveFile
     *            存放的文件
     * @param heads
     *            头部字段
     * @param body
     *            POST方式时提交的数据
     * @param callBack
     */
    public void downLoadByProgress4Action(String action, final File saveFile,
            final Map<String, String> heads, final String body, final OnDownloadListener callBack) {
        // Same lookup-then-act chain, but the download result is not sent through hanlderResult.
        // The listener gets downLoadByProgress's callbacks directly.
        requestConfigUrls(action, new HttpResponseEntityCallBack<String>() {

            @Override
            public void onResponse(int respCode, String respMsg, String entity) {
                if (respCode == 0) {
                    downLoadByProgress(entity, saveFile, heads, body, callBack);
                } else {
                    if (callBack != null) {
                        callBack.onResponse(respCode, respMsg, null);
                    }
                }
            }
        });
    }

    /**
     * GET方法获取数据
     * 
     * @param action
     * @param params
     * @param callBack
     */
    public <T> void getSyncServer(String action, final Map<String, String> params,
            final HttpResponseEntityCallBack<T> callBack) {
        searchSyncAction(action, HttpMethod.GET, params, callBack);
    }

    /**
     * POST方法获取数据
     * 
     * @param action
     * @param params
     * @param callBack
     */
    public <T> void postSyncServer(String action, final Map<String, String> params,
            final HttpResponseEntityCallBack<T> callBack) {
        searchSyncAction(action, HttpMethod.POST, params, callBack);
    }

    /**
     * Unlike the asynchronous path, this does not update request_action. The URL comes from
     * getInterfaceNoThread on the calling thread, and there is no separate branch for a failed
     * lookup.
     */
    private <T> void searchSyncAction(String action, final HttpMethod method,
            final Map<String, String> params, final HttpResponseEntityCallBack<T> callBack) {
        requestSyncServer(configLogic.getInterfaceNoThread(action), method, params,
                new HttpResponseEntityCallBack<String>() {

                    @Override
                    public void onResponse(int respCode, String respMsg, String entity) {
                        hanlderResult(callBack, respCode, respMsg, entity);
                    }
                });
    }

    /**
     * Returns the text after the first "?action=" marker, and anything that follows it stays
     * attached. For "base?action=user.login&k=v" the result is "user.login&k=v". A URL without the
     * marker is returned whole.
     */
    protected String getAction(String url) {
        if (url == null) {
            throw new IllegalArgumentException("Url is null");
        }
        String[] urlArr = url.split("\\?action=");
        return urlArr.length > 1 ? urlArr[1] : url;
    }

    @Override
    public String getRequestUrl(final HttpMethod method, String realUrl, Map<String, String> params) {

        // The action is taken back out of realUrl, so the signature covers the same action the URL
        // already carries.
        String action = getAction(realUrl);
        String userId = ApplicationConfig.getUserId();

        // 参与签名的参数
        Map<String, String> signParams = new ArrayMap<String, String>();
        // The signature covers action, user_id when one is set, app_id, ver, lan and every caller
        // parameter. putAll runs last, so a caller key with a common name overrides the common
        // value.
        signParams.put("action", action);
        if (!StringUtils.isEmpty(userId)) {
            signParams.put("user_id", userId);
        }
        signParams.put("app_id", ApplicationConfig.appInfo.app_id);
        signParams.put("ver", ApplicationConfig.app_version);
        signParams.put("lan", "zh");
        if (params != null) {
            signParams.putAll(params);
        }
        // The signature depends on the current token, so ApplicationConfig must hold the logged-in
        // user's token before any signed request is built.
        String sign = SignUtils.getSign(ApplicationConfig.getToken(), signParams);

        // The URL carries the same common fields as the signature except action, which realUrl
        // already contains.
        Map<String, String> commonParams = new ArrayMap<String, String>();
        commonParams.put("app_id", ApplicationConfig.appInfo.app_id);
        commonParams.put("sign", sign);
        commonParams.put("lan", "zh");
        if (!StringUtils.isEmpty(userId)) {
            commonParams.put("user_id", userId);
        }
        commonParams.put("ver", ApplicationConfig.app_version);

        // Only GET puts caller params into the URL. For POST they appear only in the signature
        // here. Keys are appended as they are; values are URL-encoded as UTF-8.
        if (method == HttpMethod.GET && params != null) {
            commonParams.putAll(params);
        }
        // Every pair, including the first, is prefixed with "&". So realUrl must already hold a
        // query string, such as one ending in "?action=x".
        StringBuilder builder = new StringBuilder(realUrl);

        for (Map.Entry<String, String> entry : commonParams.entrySet()) {
            builder.append("&");
            builder.append(entry.getKey()).append("=").append(encodeValue(entry.getValue()));
        }
        return builder.toString();
    }

    /**
     * A null value stays null, and StringBuilder then appends it as the text "null". UTF-8 is a
     * charset every Java platform must support, so the fallback that returns the raw value is
     * reached only in theory.
     */
    private static String encodeValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Returns "" for a null object, for a missing key, and for a value whose text is "null", which
     * includes JSON null. Values that are not strings come back as the text getString renders for
     * them.
     */
    protected String decodeJsonString(JSONObject json, String key) {
        String value = "";
        try {
            if (json != null) {
                if (json.has(key)) {
                    value = json.getString(key);
                }
            }

            if (value.equals("null")) {
                value = "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        L.i(TAG, "decodeJsonString keyName string==" + key + "==" + value, null);
        return value;
    }

}
