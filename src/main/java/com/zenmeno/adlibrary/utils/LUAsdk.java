/*
 * A mutable static read by UrlUtils each time it builds an ad request URL.
 */
package com.zenmeno.adlibrary.utils;

/**
 * 广告SDK的应用配置。sAppid为空时各广告不发请求，直接回调onNoAD
 */
public class LUAsdk {
    public static String sAppid;
}
