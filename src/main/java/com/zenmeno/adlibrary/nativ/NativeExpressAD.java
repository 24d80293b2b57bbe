/*
 * Loads express native ads for a position id and delivers them as NativeExpressADView objects
 * built on the main thread. The constructor checks its inputs and sends one GET. A successful
 * response with entries is cached under the cache key, and its entries are kept in mAdinfos.
 * Message 0 is then posted to the main-looper handler, which builds one view per entry and calls
 * onADLoaded. Failures go to noAD, which loads mAdinfos from the cached response and posts the
 * same message, or calls onNoAD when no cache is usable.
 */
package com.zenmeno.adlibrary.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zenmeno.adlibrary.cache.BannerCacheUtils;
import com.zenmeno.adlibrary.net.HttpUtils;
import com.zenmeno.adlibrary.port.IHttpFinishedListener;
import com.zenmeno.adlibrary.utils.AdError;
import com.zenmeno.adlibrary.utils.GDTLogger;
import com.zenmeno.adlibrary.utils.LUAsdk;
import com.zenmeno.adlibrary.utils.SpUtils;
import com.zenmeno.adlibrary.utils.StringUtil;
import com.zenmeno.adlibrary.utils.UrlUtils;
import com.zenmeno.adlibrary.xbanner.XBannerSp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生模板广告，加载后以NativeExpressADView列表回调
 */
public class NativeExpressAD{

    private NativeExpressADListener mNativeExpressADListener;
    private String mCacheKey;
    private Activity mActivity;
    /**
     * Written by both the success path and the cache fallback. The handler reads it only when
     * message 0 arrives, so the latest write is what gets built.
     */
    private JSONArray mAdinfos;
    private ADSize mMyADSize;
    private String mPosId;
    private String mAppid;

    public NativeExpressAD(Activity activity, ADSize myADSize, String posId, String cacheKey, NativeExpressADListener nativeExpressADListener) {
        this(activity, myADSize, posId, null, cacheKey, nativeExpressADListener);
    }

    public NativeExpressAD(Activity activity, ADSize myADSize, String posId, final String jsonData, final String cacheKey, final NativeExpressADListener nativeExpressADListener) {
        mMyADSize = myADSize;
        mNativeExpressADListener = nativeExpressADListener;
        // mCacheKey is set before the parameter check, so even invalid parameters can still yield
        // cached ads through noAD.
        mCacheKey = cacheKey;
        mActivity = activity;
        XBannerSp.init(activity);
        SpUtils.init(activity);
        mPosId = posId;
        if (StringUtil.isEmpty(posId) || activity == null || StringUtil.isEmpty(LUAsdk.sAppid)) {
            noAD(nativeExpressADListener, 9999);
            Log.e("error::", String.format("NativeExpressAD Constructor params error, appid=%s,posId=%s,context=%s",
                    LUAsdk.sAppid, mPosId, activity));
            return;
        }

        final HttpUtils share = new HttpUtils(activity);
        share.setUrl(UrlUtils.getSplash(activity, posId, jsonData));
        share.setMothed("GET");
        share.setListener(new IHttpFinishedListener() {

            @Override
            public void onSuccess(Object result) {
                GDTLogger.e("onSuccess===" + result);
                try {
                    JSONObject object = new JSONObject(result.toString());
                    String code = object.getString("code");
                    if ("0000".equals(code)) {
                        JSONObject data = object.getJSONObject("data");
                        mAdinfos = data.getJSONArray("adinfos");
                        // Only a "0000" response with at least one entry is cached here, which is
                        // why the cache fallback does not check the code again.
                        if (mAdinfos.length() > 0) {
                            if (cacheKey != null) {
                                BannerCacheUtils.saveCacheData(mCacheKey, result.toString());
                            }
                            handler.sendEmptyMessage(0);
                        } else {
                            // An empty list reaches noAD with parseInt("0000"), which is 0. A code
                            // that is not numeric throws instead and ends in noAD with 9998.
                            noAD(nativeExpressADListener, Integer.parseInt(code));
                        }
                    } else {
                        noAD(nativeExpressADListener, Integer.parseInt(code));
                    }
                } catch (Exception e) {
                    noAD(nativeExpressADListener, 9998);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorMsg, int resposeCode) {
                noAD(nativeExpressADListener, resposeCode);
                GDTLogger.e("onError===" + errorMsg + resposeCode);
            }
        });
        share.start();
    }

    /**
     * Runs on the main looper so every view is created on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                List<NativeExpressADView> nativeExpressADViewList = new ArrayList<>();
                for (int i = 0; i < mAdinfos.length(); i++) {
                    try {
                        JSONObject jsonObject = mAdinfos.getJSONObject(i);
                        NativeExpressADView mNativeExpressADView = new NativeExpressADView(mActivity, mMyADSize, mPosId, mAppid, jsonObject, mNativeExpressADListener);
                        nativeExpressADViewList.add(mNativeExpressADView);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mNativeExpressADListener.onADLoaded(nativeExpressADViewList);
            }
        }
    };

    private void noAD(NativeExpressADListener nativeExpressADListener, int code) {
        String cacheData = BannerCacheUtils.getCacheData(mCacheKey);
        // The literal text "null" and an empty string both count as no cache. Cached entries go
        // straight to the handler without passing through the success listener.
        if (cacheData != null && !cacheData.equals("null") && !cacheData.equals("") && mCacheKey != null && !mCacheKey.equals("")) {
            try {
                JSONObject object = new JSONObject(cacheData);
                JSONObject data = object.getJSONObject("data");
                mAdinfos = data.getJSONArray("adinfos");
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                // A cache entry that cannot be parsed is deleted before noAD is tried again.
                BannerCacheUtils.clearCacheData(mCacheKey);
                noAD(nativeExpressADListener, 9998);
                e.printStackTrace();
            }
        } else {
            if (nativeExpressADListener != null) {
                nativeExpressADListener.onNoAD(new AdError());
            }
        }
    }
}
