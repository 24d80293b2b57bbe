/*
 * Banner ad callbacks: subclasses must handle errors, while both click callbacks default to empty
 * bodies.
 */
package com.zenmeno.adlibrary.banner;

import com.zenmeno.adlibrary.utils.AdError;

/**
 * 横幅广告状态回调
 */
public abstract class AbstractBannerADListener {
    public abstract void onADError(AdError error);

    public void onADClicked() {
    }

    // urlType不是"01"(链接)时由应用自己处理点击
    public void onADClickedByApp(String urlType, String clickUrl) {
    }
}
