/*
 * Keeps process-wide static configuration: the Android context, resources, a main-thread Handler,
 * the package's version info and one AppConfigInfo loaded from the assets file app_six.properties.
 * setAppInfo must run before the other accessors, because most getters dereference appInfo without
 * a null check; isDebug, setDebug and isOfficial are the exceptions. Property values are copied
 * into AppConfigInfo by reflection, matching each key to a field name. release clears this shared
 * state, and setAppInfo must run again before further use.
 */
package com.renvenix.golo3.six.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.renvenix.golo3.tools.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;

public class ApplicationConfig {
    public static final String WALLET_ID = "YOUR_WALLET_ID";
    public static Context context;
    public static Resources resouce;
    /**
     * 应用基础信息
     */
    public static AppConfigInfo appInfo;
    /**
     * Bound to the main looper in setAppInfo; ConfigLogic posts its callbacks through it so they
     * run on the UI thread.
     */
    public static android.os.Handler handler;

    public static String packageName;
    /**
     * 应用版本名称
     */
    public static String app_version = "";
    public static int app_version_code = 0;
    public static String r_packageName = "com.renvenix.golo3";

    public static boolean isLICENSE, isOkStartApp;


    /**
     * 初始化设置
     *
     * @throws NullPointerException context 为空时
     */
    public static void setAppInfo(Context mContext) throws NullPointerException {
        // A null context fails before any static field is changed.
        if (mContext == null) {
            throw new NullPointerException("context is not null and config info is not null");
        }

        context = mContext;
        resouce = context.getResources();
        packageName = context.getPackageName();
        // A handler on the main looper lets code on any thread post work to the UI thread.
        handler = new android.os.Handler(Looper.getMainLooper());

        // appInfo is only built inside setValue at the end of this block, so if the package lookup
        // or reading app_six.properties fails, it is not created here and the error is only
        // printed.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            app_version = pi.versionName;
            app_version_code = pi.versionCode;

            Properties prop = new Properties();
            // 从 assets 读取 app_six.properties 配置
            InputStream inputStream = context.getAssets().open("app_six.properties");
            prop.load(inputStream);
            inputStream.close();
            setValue(prop);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 反射赋值
     *
     * @param prop 配置文件内容
     */
    private static void setValue(Properties prop) {
        // An existing appInfo is reused, so a second setAppInfo lays the properties over earlier
        // values instead of resetting them.
        if (appInfo == null)
            appInfo = new AppConfigInfo();

        Class<? extends AppConfigInfo> cls = appInfo.getClass();
        // Each declared field is matched to a property of exactly the same name; for example, the
        // key db_version sets the int field db_version.
        Field fieldlist[] = cls.getDeclaredFields(); // 获取字段
        try {
            for (Field i : fieldlist) {
                i.setAccessible(true);
                Class<?> fieldType = i.getType();
                String fieldName = i.getName();
                if (StringUtils.isEmpty(fieldName))
                    continue;
                if (!prop.containsKey(fieldName))
                    continue;
                String value = prop.getProperty(fieldName);
                // An empty value is skipped, so the field keeps its default; for example,
                // db_version stays 108.
                if (StringUtils.isEmpty(value))
                    continue;
                if (fieldType.equals(String.class))
                    i.set(appInfo, value);
                else if (fieldType.equals(Boolean.class) || fieldType.equals(boolean.class)) {
                    // Only the exact text "1" gives true; "true", "0" or anything else gives
                    // false.
                    i.set(appInfo, value.equals("1"));
                } else if (fieldType.equals(Integer.class) || fieldType.equals(int.class)) {
                    // A value that is not an integer makes parseInt throw, and the empty catch
                    // ends the loop, so fields later in the reflection order stay unset.
                    i.set(appInfo, Integer.parseInt(value));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 是否是调试版本
     */
    public static boolean isDebug() {
        // Returns false until setAppInfo has loaded appInfo.
        return appInfo != null && appInfo.debug;

    }

    public static void setDebug(boolean b) {
        if (appInfo != null)
            appInfo.debug = b;
    }

    /**
     * 获取应用id
     */
    public static String getAppId() {
        // Like most getters and setters below, this dereferences appInfo directly, so setAppInfo
        // must have loaded the properties first.
        return appInfo.app_id;
    }

    /**
     * 是否上传日志
     */
    public static boolean isUpLoadLog() {
        return appInfo.log_upload;
    }

    /**
     * 获取当前地址
     */
    public static String getCurConfigUrlPath() {
        return appInfo.curPath;
    }

    /**
     * 设置当前地址
     */
    public static void setCurConfigUrlPath(String currentUrlPath) {
        appInfo.curPath = currentUrlPath;
    }

    public static void setUserId(String user_id, String token) {
        appInfo.user_id = user_id;
        appInfo.token = token;
    }

    public static String getUserId() {
        return appInfo.user_id;
    }

    public static String getToken() {
        return appInfo.token;
    }

    /**
     * 当前地址是否为正式地址
     */
    public static boolean isOfficial() {
        // Returns false while appInfo is unloaded; otherwise it compares curPath with
        // official_path through AppConfigInfo.isOfficial.
        return appInfo != null && appInfo.isOfficial();
    }

    public static int getDBVersion() {
        return appInfo.db_version;
    }




    public static String getAppVersion() {

        String version = "";
        // Both branches append the same value, so the result is app_version whatever the debug
        // flag; string concatenation turns a null versionName into the text "null".
        if (isDebug()) {
            version += app_version;
        } else
            version += app_version;
        return version;
    }

    /**
     * Drops the shared state and removes every pending callback and message from the handler;
     * getters that dereference appInfo fail until setAppInfo runs again.
     */
    public static void release(){
        appInfo =null;

        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
            handler =null;
        }
        resouce =null;
        context =null;
    }
}
