/*
 * Describes one native ad through getters for its text, images, icon, click link and app details
 * such as price, score, downloads, status and progress, plus methods that report events back.
 */
package com.zenmeno.adlibrary.nativ;

import android.view.View;

import java.util.List;

/**
 * 一条原生广告的数据，展示和点击时由应用调用onExposured/onClicked上报
 */
public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    String getUrlType();

    List<String> getImgList();

    String getIconUrl();

    boolean isAPP();

    double getAPPPrice();

    int getAPPScore();

    long getDownloadCount();

    int getAPPStatus();

    String getClickUrl();

    int getProgress();

    boolean equalsAdData(NativeADDataRef adItem);

    void onExposured(View view);

    void onClicked(View view);

    void negativeFeedback();

    int getAdPatternType();
}
