/*
 * Splash ad callbacks with no default bodies, so an implementer must handle every presentation,
 * click, error and dismissal event.
 */
package com.zenmeno.adlibrary.splash;

import com.zenmeno.adlibrary.utils.AdError;

/**
 * 开屏广告状态回调
 */
public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADExposure();

    void onADClicked();

    // urlType不是"01"(链接)时由应用自己处理点击
    void onADClickedByApp(String urlType, String clickUrl);

    void onAdError(AdError error);
}
