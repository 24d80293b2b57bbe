/*
 * Interstitial callbacks with two required methods. Exposure, clicks, errors and closing have
 * empty defaults, so a subclass overrides only what it needs.
 */
package com.zenmeno.adlibrary.interstitial;

import com.zenmeno.adlibrary.utils.AdError;

/**
 * 插屏广告状态回调，只需实现收到/没有广告
 */
public abstract class AbstractInterstitialADListener {
    public abstract void onADReceive();

    public abstract void onNoAD(AdError error);

    public void onADExposure() {
    }

    public void onADClicked() {
    }

    // urlType不是"01"(链接)时由应用自己处理点击
    public void onADClickedByApp(String urlType, String clickUrl) {
    }

    public void onAdError(AdError error) {
    }

    public void onADClosed() {
    }
}
