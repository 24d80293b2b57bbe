/*
 * Wraps SpUtils with one stored string per key. Clearing writes null, which removes the key from
 * SharedPreferences.
 */
package com.zenmeno.adlibrary.cache;

import com.zenmeno.adlibrary.utils.SpUtils;

/**
 * 广告位最近一次有广告的应答，按cacheKey存于SpUtils；key为null时不存、读到null
 */
public class BannerCacheUtils {
    public static String getCacheData(String key) {
        return SpUtils.getString(key);
    }

    public static void saveCacheData(String key, String json) {
        SpUtils.putString(key, json);
    }

    public static void clearCacheData(String key) {
        SpUtils.putString(key, null);
    }
}
