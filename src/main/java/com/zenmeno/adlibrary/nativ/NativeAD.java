/*
 * Loads native ads for a position id and hands them to a NativeAdListener as NativeADDataRef
 * objects, falling back to a cached response when loading fails. The constructor checks its inputs
 * and starts one GET. Its success listener, also kept in mHttpListener, parses the response, saves
 * it under mCacheKey and builds one data object per ad entry. It then posts message 0 so the
 * handler passes the whole list to onADLoaded. Each data object reports exposure through
 * displayevent and clicks through a ClickManager. Every failure path calls noAD, which replays the
 * cached response through the same success listener or, failing that, calls onNoAD.
 */
package com.zenmeno.adlibrary.nativ;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.zenmeno.adlibrary.cache.BannerCacheUtils;
import com.zenmeno.adlibrary.manager.ClickManager;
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
import org.json.JSONObject;

/**
 * 原生广告
 */
public class NativeAD {

	/**
	 * Filled in onSuccess and passed as is to onADLoaded. noAD clears it before a cache replay.
	 */
	private List<NativeADDataRef> mNativeADDataRefs = new ArrayList<>();
	private NativeADDataRef mNativeADDataRef;
	private String mCacheKey;
	private NativeAdListener mNativeAdListener = null;
	private JSONArray mAdinfos;
	private Activity mActivity;
	/**
	 * Stays null until the request's listener is built.
	 */
	private IHttpFinishedListener mHttpListener;

	public NativeAD(final Activity activity, String posid, String cacheKey, NativeAdListener nativeAdListener) {
		this(activity, posid, null, cacheKey, nativeAdListener);
	}

	public NativeAD(final Activity activity, String posid, String jsonData, String cacheKey, NativeAdListener nativeAdListener) {
		XBannerSp.init(activity);
		SpUtils.init(activity);
		mActivity = activity;
		mCacheKey = cacheKey;
		mNativeAdListener = nativeAdListener;
		if (StringUtil.isEmpty(posid)
				|| activity == null
				|| StringUtil.isEmpty(LUAsdk.sAppid)) {
			// mHttpListener is still null here, so noAD skips the cache and the listener gets
			// onNoAD at once.
			noAD(mNativeAdListener, 9999);
			Log.e("error::", String.format("NativeAD Constructor params error, appid=%s,posId=%s,context=%s",
					LUAsdk.sAppid, posid, activity));
			return;
		}

		final HttpUtils share = new HttpUtils(activity);
		share.setUrl(UrlUtils.getSplash(activity, posid, jsonData));
		share.setMothed("GET");
		share.setListener(mHttpListener = new IHttpFinishedListener() {

			@Override
			public void onSuccess(Object result) {
				try {
					GDTLogger.e("onSuccess===" + result);
					JSONObject object = new JSONObject(result.toString());
					String code = object.getString("code");
					// Only code "0000" with at least one entry counts as a load. The raw text is
					// cached at that point so a later failure can replay it.
					if ("0000".equals(code)) {
						JSONObject data = object.getJSONObject("data");
						JSONArray adinfos = data.getJSONArray("adinfos");
						if(adinfos.length() > 0){
							if (mCacheKey != null) {
								BannerCacheUtils.saveCacheData(mCacheKey, result.toString());
							}
							// getString throws on any missing field, which aborts the loop. Items
							// already added stay in mNativeADDataRefs; noAD clears them only when
							// it replays the cache.
							for (int i = 0; i < adinfos.length(); i++) {
								JSONObject jsonObject = adinfos.getJSONObject(i);
								final String image_url = jsonObject.getString("imageUrl");
								final String click_url = jsonObject.getString("clickUrl");
								final String view_id = jsonObject.getString("viewId");
								final String url_type = jsonObject.getString("urlType");
								final String title = jsonObject.getString("advName"); //广告名称
								final String desc = jsonObject.getString("advMessage"); //广告描述

								// Each object captures the values of its own entry. The
								// app-related getters return fixed defaults, and getAdPatternType
								// returns 1.
								mNativeADDataRef = new NativeADDataRef() {
									@Override
									public String getTitle() {
										return title;
									}

									@Override
									public String getDesc() {
										return desc;
									}

									@Override
									public String getImgUrl() {
										return image_url;
									}

									@Override
									public String getUrlType() {
										return url_type;
									}

									@Override
									public List<String> getImgList() {
										return null;
									}

									@Override
									public String getIconUrl() {
										return null;
									}

									@Override
									public boolean isAPP() {
										return false;
									}

									@Override
									public double getAPPPrice() {
										return 0;
									}

									@Override
									public int getAPPScore() {
										return 0;
									}

									@Override
									public long getDownloadCount() {
										return 0;
									}

									@Override
									public int getAPPStatus() {
										return 0;
									}

									@Override
									public String getClickUrl() {
										return click_url;
									}

									@Override
									public int getProgress() {
										return 0;
									}

									@Override
									public boolean equalsAdData(NativeADDataRef adItem) {
										return false;
									}

									@Override
									public void onExposured(View view) {
										// Every call sends one display event for this entry's
										// view_id, so two calls report twice.
										displayevent(view_id);
									}

									private ClickManager mClickManager;

									@Override
									public void onClicked(View view) {
										// Each item has its own ClickManager, made on its first
										// click for this view and view_id. Every call reports the
										// click and opens click_url for a link ad.
										if (mClickManager == null) {
											mClickManager = new ClickManager(mActivity, view, view_id, click_url);
										}
										mClickManager.onClick(view);
									}

									@Override
									public void negativeFeedback() {

									}

									@Override
									public int getAdPatternType() {
										return 1;
									}
								};
								mNativeADDataRefs.add(mNativeADDataRef);
							}
							// sendEmptyMessage leaves arg1 at 0, so the handler passes the list to
							// onADLoaded.
							mHandler.sendEmptyMessage(0);
						}else {
							noAD(mNativeAdListener, Integer.parseInt(code));
						}
					} else {
						// A code that is not numeric makes parseInt throw, which ends in noAD with
						// 9998 from the catch below.
						noAD(mNativeAdListener, Integer.parseInt(code));
					}
				} catch (Exception e) {
					noAD(mNativeAdListener, 9998);
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String errorMsg, int resposeCode) {
				noAD(mNativeAdListener, resposeCode);
				GDTLogger.e("onError===" + errorMsg + resposeCode);
			}
		});
		share.start();
	}

	/**
	 * Sends a GET for the display event of view_id. The outcome is only logged.
	 */
	private void displayevent(String view_id){
		HttpUtils displayevent = new HttpUtils(mActivity);
		displayevent.setUrl(UrlUtils.setDisplayevent(view_id));
		displayevent.setMothed("GET");
		displayevent.setListener(new IHttpFinishedListener() {

			@Override
			public void onSuccess(Object result) {
				GDTLogger.e("插屏displayevent" + result);
			}

			@Override
			public void onError(String errorMsg, int resposeCode) {
				GDTLogger.e("插屏displayevent" + errorMsg + resposeCode);
			}
		});
		displayevent.start();
	}

	/**
	 * Built without a Looper, so it uses the looper of the thread that creates this NativeAD, and
	 * onADLoaded runs on that thread.
	 */
	public Handler mHandler = new Handler(new Handler.Callback() {
		
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.arg1 == 0) {
				mNativeAdListener.onADLoaded(mNativeADDataRefs);
			}
			// Returning false lets Handler's own handleMessage run after the callback; that method
			// is empty here.
			return false;
		}
	});

	public void loadAD(int adNum) {
	}

	/**
	 * 广告委托接口
	 */
	public interface NativeAdListener {
		/**
		 * Receives mNativeADDataRefs itself, not a copy, so a later cache replay clears and
		 * refills the same list.
		 */
		public void onADLoaded(List<NativeADDataRef> arg0);

		void onNoAD(AdError error);

		void onADStatusChanged(NativeADDataRef ref);

		void onADError(NativeADDataRef ref, AdError error);

	}

	private void noAD(NativeAdListener nativeAdListener, int code) {
		String cacheData = BannerCacheUtils.getCacheData(mCacheKey);
		// Replays the cache only after the request has been set up, and only when both the cached
		// text and mCacheKey are non-empty. The literal text "null" counts as empty.
		if (mHttpListener != null && cacheData != null && !cacheData.equals("null") && !cacheData.equals("") && mCacheKey != null && !mCacheKey.equals("")) {
			try {
				JSONObject object = new JSONObject(cacheData);
				JSONObject data = object.getJSONObject("data");
				mAdinfos = data.getJSONArray("adinfos");
				mNativeADDataRefs.clear();
				// The cached response goes through the same parsing. With mCacheKey cleared, a
				// failure there ends in onNoAD instead of reading the cache again.
				mCacheKey = null;
				mHttpListener.onSuccess(cacheData);
			} catch (Exception e) {
				// A cache entry that cannot be parsed is deleted before noAD is tried again.
				BannerCacheUtils.clearCacheData(mCacheKey);
				noAD(nativeAdListener, 9998);
				e.printStackTrace();
			}
		} else {
			if (nativeAdListener != null) {
				nativeAdListener.onNoAD(new AdError());
			}
		}
	}

	public void setCategories(ArrayList<String> categoryIDs) {
	}

}
