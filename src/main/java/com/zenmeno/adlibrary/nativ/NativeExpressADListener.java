/*
 * onADLoaded delivers the ad views that loaded, onNoAD carries the error instead, and the other
 * callbacks each name the single view concerned.
 */
package com.zenmeno.adlibrary.nativ;

import com.zenmeno.adlibrary.utils.AdError;

import java.util.List;

/**
 * 原生模板广告状态回调
 */
public interface NativeExpressADListener {
    void onADLoaded(List<NativeExpressADView> adList);

    void onNoAD(AdError error);

    void onADExposure(NativeExpressADView adView);

    void onADClicked(NativeExpressADView adView);

    void onADClosed(NativeExpressADView adView);
}
