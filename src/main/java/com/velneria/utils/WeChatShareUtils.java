/*
 * Reports whether the package named below is installed: getPackageInfo succeeds if it is, and
 * throws NameNotFoundException, giving false, if not.
 */
package com.velneria.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 微信分享相关
 */
public class WeChatShareUtils {

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
