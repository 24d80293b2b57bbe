package com.velneria.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * 应用市场: 判断安装情况并打开本应用的详情页
 */
public class MarketUtils {
    private static final MarketUtils tools = new MarketUtils();

    public static MarketUtils getTools() {
        return tools;
    }

    public String getDeviceBrand() {
        // A null Build.BRAND comes back as an empty string, so callers can compare it without a
        // null check.
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public boolean isInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否安装了指定的应用市场
     */
    public boolean isCheckBaiduOrYYB(Context context, String marketPackage) {
        return isInstalled(marketPackage, context);
    }

    /**
     * 用默认应用市场打开本应用
     */
    public void startMarket(Context context) {
        startMarket(context, context.getPackageName(), null);
    }

    public void startMarket(Context context, String appPackage, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage));
        // With no store package, the system picks any app that handles market links; with one set,
        // only that app may open the page.
        if (marketPackage != null) {
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
