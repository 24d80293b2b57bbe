/*
 * Holds the server's response envelope as parsed by FastJsonTools in hanlderResult: code, msg,
 * debug_msg, and data kept as raw text. It converts data on demand into the type named by the
 * caller's callback, so the envelope is parsed once and the payload only when it is needed.
 */
package com.renvenix.golo3.six.interfaces;

import com.renvenix.golo3.six.config.ServerReturnCode;
import com.renvenix.golo3.six.utils.FastJsonTools;
import com.renvenix.golo3.tools.StringUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回参数转换类
 * 
 * 
 */
public final class ServerBean {

    /**
     * Starts at REQUEST_EXCEPTION, so a body with no "code" field counts as a failure, with the same code
     * hanlderResult uses for parse errors.
     */
    public int code = ServerReturnCode.REQUEST_EXCEPTION;
    private String msg;
    private String debug_msg;
    /**
     * Kept as unparsed text until changeData2Type knows the target type.
     */
    public String data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDebug_msg(String debug_msg) {
        this.debug_msg = debug_msg;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Falls back to debug_msg only when msg is empty and debug_msg is not. Otherwise it returns
     * msg, which may itself be null or empty.
     */
    public String getMsg() {
        if (StringUtils.isEmpty(msg)) {
            if (!StringUtils.isEmpty(debug_msg)) {
                return debug_msg;
            } else {
                return msg;
            }
        } else {
            return msg;
        }
    }

    /**
     * Conversion happens only for a success code with non-empty data. Failures and empty payloads
     * therefore yield null rather than a parse error.
     */
    private boolean checkData() {
        if (code != 0) {
            return false;
        }
        return !StringUtils.isEmpty(data);
    }

    @SuppressWarnings("unchecked")
    public <T> T changeData2Type(Class<T> clazz) throws Exception {
        if (!checkData()) {
            return null;
        }

        // Reads the first type argument of the first interface that clazz implements. For a
        // callback declared as HttpResponseEntityCallBack<JSONObject>, this gives JSONObject.
        Type type = ((ParameterizedType) clazz.getGenericInterfaces()[0])
                .getActualTypeArguments()[0];
        if (type.equals(JSONObject.class)) {
            if (data.equals("[]")) {
                // [] 按空对象处理
                return (T) new JSONObject("{}");
            }
            return (T) new JSONObject(data);
        } else if (type.equals(JSONArray.class)) {
            return (T) new JSONArray(data);
        } else if (type.equals(String.class)) {
            return (T) data;
        } else {
            // Any other type, such as a bean class, is handed to FastJsonTools as the full Type.
            return FastJsonTools.parseObject(data, type);
        }
    }
}
