/*
 * Static one-line wrappers over fastjson's JSON.parseObject, parseArray and toJSONString; they add
 * no error handling, so parse failures and results come straight from fastjson.
 */
package com.renvenix.golo3.six.utils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.List;

/**
 * fastjson 转换
 */
public class FastJsonTools {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> T parseObject(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
