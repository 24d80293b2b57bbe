/*
 * Shared helpers for toasts, double-click guarding, request error messages, phone and email
 * checks, dialing, network and process state, the soft keyboard and JSON lookups.
 */
package com.renvenix.golo3.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.renvenix.golo3.lib.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ServerReturnCode;

import org.json.JSONObject;

import java.util.List;

/**
 * golo3 通用工具
 */
public class Utils {
    /**
     * Shared by every caller, so taps on different views count against each other.
     */
    private static long lastClickTime;

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int messageId) {
        if (context != null) {
            showToast(context, context.getString(messageId));
        }
    }

    public static void showToast(Fragment fragment, String message) {
        // getActivity is null when the fragment is detached, and the null check in the Context
        // overload then skips the toast.
        showToast(fragment.getActivity(), message);
    }

    /**
     * 两次点击间隔不足 500 毫秒时返回 true
     */
    public static boolean isTooWorryClick() {
        long now = System.currentTimeMillis();
        // The first call compares with 0 and returns false. Example: taps at 1000 ms and 1300 ms
        // make the second return true. Each call also resets the time, so rapid tapping keeps
        // returning true.
        boolean tooFast = now - lastClickTime < 500;
        lastClickTime = now;
        return tooFast;
    }

    /**
     * 请求错误码对应的提示: NET_WORK_FAIL 无网络, TIME_OUT 超时, 其他为请求异常
     */
    public static String getMsg(int errorCode) {
        // Uses the application-wide context, so ApplicationConfig.context must be set before the
        // first call.
        Context context = ApplicationConfig.context;
        switch (errorCode) {
            case ServerReturnCode.NET_WORK_FAIL:
                return context.getString(R.string.chat_warning);
            case ServerReturnCode.TIME_OUT:
                return context.getString(R.string.request_time_out);
            default:
                return context.getString(R.string.request_exception);
        }
    }

    /**
     * 11 位手机号
     */
    public static boolean isMobileNO2Contact(String mobile) {
        // matches tests the whole string: "13800000000" passes, and a leading "+86" or a space
        // fails.
        return mobile != null && mobile.matches("1\\d{10}");
    }

    public static boolean checkEmail(String email) {
        return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    /**
     * 打开拨号界面
     */
    public static void actionDial(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets a non-Activity context, such as the application, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isNetworkAccessiable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getRequestLanguage() {
        return "zh";
    }

    public static void showSoftKeyboard(Context context, View view) {
        // Focus is requested first, since showSoftInput acts on a focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 应用进程是否在运行
     */
    public static boolean isAPPALive(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matches a process whose name equals the package name.
                if (info.processName.equals(context.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String decodeJsonString(JSONObject json, String key) {
        // org.json optString returns "" for a missing key, so a missing key and a null object both
        // give "".
        return json == null ? "" : json.optString(key);
    }

    public static JSONObject decodeJsonObj(JSONObject json, String key) {
        // Returns null when the object is null or the key holds no JSON object.
        return json == null ? null : json.optJSONObject(key);
    }
}
