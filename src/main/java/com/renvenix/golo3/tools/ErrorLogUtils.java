/*
 * Writes one error-level log line tagged with the module, shaped as "className.method [state]",
 * e.g. "Foo.bar [timeout]".
 */
package com.renvenix.golo3.tools;

import android.util.Log;

/**
 * 错误日志: 模块, 类, 方法(或说明)和状态拼成一行输出
 */
public class ErrorLogUtils {

    public static void log(String module, String className, String method, String state) {
        Log.e(module, className + "." + method + " [" + state + "]");
    }
}
