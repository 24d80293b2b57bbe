/*
 * Fetches one splash ad for a position and shows it in the caller's container. The full
 * constructor sends a GET request and, on a "0000" reply with entries, keeps the first entry's
 * image, view id, click URL and URL type, then posts message 0 so the handler adds an ImageView
 * and calls loadImg. A loaded image triggers onADPresent, the exposure request and click wiring.
 * Failure paths run noAD, which may replay the last cached response before reporting onNoAD.
 */
package com.zenmeno.adlibrary.splash;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmeno.adlibrary.cache.BannerCacheUtils;
import com.zenmeno.adlibrary.manager.ClickManager;
import com.zenmeno.adlibrary.manager.ImageManager;
import com.zenmeno.adlibrary.net.HttpUtils;
import com.zenmeno.adlibrary.port.IHttpFinishedListener;
import com.zenmeno.adlibrary.port.ImageLoaderListener;
import com.zenmeno.adlibrary.utils.AdError;
import com.zenmeno.adlibrary.utils.GDTLogger;
import com.zenmeno.adlibrary.utils.LUAsdk;
import com.zenmeno.adlibrary.utils.SpUtils;
import com.zenmeno.adlibrary.utils.StringUtil;
import com.zenmeno.adlibrary.utils.UrlUtils;
import com.zenmeno.adlibrary.xbanner.XBannerSp;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashAD {
	private String mImage_url;
	private String click_url;
	private String view_id;
	private String urlType;
	private ViewGroup mViewGroup;
	private JSONArray mAdinfos;
	private Activity mActivity;
	private View mView;
	private SplashADListener mSplashADListener;
	/**
	 * Skip countdown in milliseconds; a fetchDelay of 0 in the constructor keeps 5000.
	 */
	private int mFetchDelay = 5000;
	private String mCacheKey;
	/**
	 * Set once a cached response is being replayed, so later failures report onNoAD instead of
	 * reading the cache again.
	 */
	private boolean mFromCache = false;
	/**
	 * 1 when the activity is landscape, otherwise 0; when 1, horImageUrl is preferred over
	 * imageUrl.
	 */
	private int flag = 0;
	/**
	 * Created without a Looper argument, so it runs on the thread that constructs SplashAD; each
	 * message 0 adds another full-size ImageView to the container.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				GDTLogger.e("==============");
				final ImageView img = new ImageView(mActivity);
				FrameLayout.LayoutParams laParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT);
				img.setLayoutParams(laParams);
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				mViewGroup.addView(img);
				loadImg(mImage_url, img);
			}
		}
	};

	public SplashAD(Activity activity, ViewGroup adContainer, String posId,
			String cacheKey, SplashADListener adListener) {
		// Passes no skip view and fetchDelay 0, so the countdown stays at 5000 ms.
		this(activity, adContainer, null, posId, cacheKey, adListener, 0);
	}

	public SplashAD(Activity activity, ViewGroup adContainer, String posId,
			SplashADListener adListener, int fetchDelay) {
		// Passes a null cacheKey, so no response is stored and noAD never falls back to cache.
		this(activity, adContainer, null, posId, null, adListener, fetchDelay);
	}

	public SplashAD(Activity activity, ViewGroup adContainer, View skipView,
			String posId, String cacheKey, SplashADListener adListener,
			int fetchDelay) {
		this(activity, adContainer, skipView, posId, null, cacheKey,
				adListener, fetchDelay);
	}

	/**
	 * 开屏广告构造函数
	 * 
	 * @param activity
	 *            展示广告的activity
	 * @param adContainer
	 *            展示广告的大容器
	 * @param skipContainer
	 *            自定义的跳过按钮: 传入该view给SDK后，SDK会自动给它绑定点击跳过事件。
	 * @param posId
	 *            广告位ID
	 * @param jsonData
	 *            随广告请求一起提交的附加数据
	 * @param cacheKey
	 *            广告数据的缓存键，为null时不缓存
	 * @param splashADListener
	 *            广告状态监听器
	 * @param fetchDelay
	 *            跳过按钮的倒计时时长，设为0表示使用默认的5000毫秒。
	 */
	public SplashAD(final Activity activity, ViewGroup adContainer,
			View skipContainer, String posId, String jsonData, String cacheKey,
			final SplashADListener splashADListener, int fetchDelay) {
		XBannerSp.init(activity);
		SpUtils.init(activity);
		mViewGroup = adContainer;
		mView = skipContainer;
		mSplashADListener = splashADListener;
		mActivity = activity;
		mCacheKey = cacheKey;
		if (fetchDelay != 0) {
			mFetchDelay = fetchDelay;
		}
		int orientation = activity.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			flag = 1;
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			flag = 0;
		}

		// Missing posId, container or app id skips the request and goes to noAD, which can still
		// show a cached ad.
		if (StringUtil.isEmpty(posId) || adContainer == null
				|| activity == null || StringUtil.isEmpty(LUAsdk.sAppid)) {
			noAD(splashADListener, 9999);
			Log.e("error::", String.format(
					"SplashAD Constructor params error, appid=%s,posId=%s,context=%s",
					LUAsdk.sAppid, posId, activity));
			return;
		}
		HttpUtils httpUtils = new HttpUtils(activity);
		String url = UrlUtils.getSplash(activity, posId, jsonData);
		httpUtils.setUrl(url);
		httpUtils.setMothed("GET");
		httpUtils.setTimeout(3000);
		httpUtils.setListener(new IHttpFinishedListener() {
			@Override
			public void onSuccess(Object result) {
				try {
					GDTLogger.e("onSuccess===" + result);
					// The body is read as {code, data:{adinfos:[...]}}; a missing key or a
					// non-numeric code throws and lands in the catch below.
					JSONObject json = new JSONObject(result.toString());
					String code = json.getString("code");
					if ("0000".equals(code)) {
						JSONArray data = json.getJSONObject("data")
								.getJSONArray("adinfos");

						// An empty adinfos with code "0000" calls noAD with
						// Integer.parseInt("0000"), which is 0.
						if (data.length() > 0) {
							// Only a reply with at least one entry is cached, and the whole raw
							// body is stored so noAD can parse it the same way.
							if (mCacheKey != null) {
								BannerCacheUtils.saveCacheData(mCacheKey,
										result.toString());
							}
							JSONObject jsonObject = data.getJSONObject(0);
							// Example: landscape (flag 1) with horImageUrl "" falls back to
							// imageUrl; portrait always uses imageUrl.
							if (flag == 0) {
								mImage_url = jsonObject.getString("imageUrl");
							} else {
								if ((!jsonObject.getString("horImageUrl")
										.isEmpty())) {
									mImage_url = jsonObject
											.getString("horImageUrl");
								} else {
									mImage_url = jsonObject
											.getString("imageUrl");
								}
							}
							view_id = jsonObject.getString("viewId");
							click_url = jsonObject.getString("clickUrl");
							urlType = jsonObject.getString("urlType");

							if (!StringUtil.isEmpty(mImage_url)) {
								handler.sendEmptyMessage(0);
							} else {
								noAD(splashADListener, Integer.parseInt(code));
							}
						} else {
							noAD(splashADListener, Integer.parseInt(code));
						}
					} else {
						noAD(splashADListener, Integer.parseInt(code));
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any parse failure, including parseInt on a non-numeric code, goes to noAD
					// with 9998.
					noAD(splashADListener, 9998);
				}
			}

			@Override
			public void onError(String msg, int code) {
				noAD(splashADListener, code);
				GDTLogger.e("onError===" + msg + code);
			}
		});
		httpUtils.start();
	}

	/**
	 * Falls back to the cache at most once per SplashAD: it reports onNoAD when already replaying
	 * cache, when nothing usable is cached or when there is no key; otherwise it loads the first
	 * cached entry and posts message 0.
	 */
	private void noAD(SplashADListener splashADListener, int code) {
		String json = BannerCacheUtils.getCacheData(mCacheKey);
		if (mFromCache || json == null || json.equals("null") || json.equals("")
				|| mCacheKey == null || mCacheKey.equals("")) {
			if (splashADListener != null) {
				splashADListener.onNoAD(new AdError());
			}
		} else {

			try {
				// Set before parsing so the recursive noAD in the catch reports onNoAD instead of
				// looping.
				mFromCache = true;
				JSONObject cjson = new JSONObject(json);
				mAdinfos = cjson.getJSONObject("data").getJSONArray("adinfos");
				JSONObject cObject = mAdinfos.getJSONObject(0);
				mImage_url = cObject.getString(flag == 1
						&& !cObject.getString("horImageUrl").isEmpty() ? "horImageUrl" : "imageUrl");
				view_id = cObject.getString("viewId");
				click_url = cObject.getString("clickUrl");
				urlType = cObject.getString("urlType");
				handler.sendEmptyMessage(0);
			} catch (Exception e) {
				// The unreadable cache is cleared, and the repeat call ends in onNoAD because
				// mFromCache is already true.
				BannerCacheUtils.clearCacheData(mCacheKey);
				noAD(splashADListener, 9998);
				e.printStackTrace();
			}

		}
	}

	// 加载广告图片
	private void loadImg(String url, final ImageView img) {
		synchronized (img) {

			ImageManager task = new ImageManager(mActivity);
			task.setImageLoaderListener(new ImageLoaderListener() {

				@Override
				public void onSuccess(View view, Bitmap bitmap, String url) {
					if (mSplashADListener != null) {
						mSplashADListener.onADPresent();
					}
					img.setImageBitmap(bitmap);
					displayevent();
					ClickManager click = new ClickManager(mActivity,
							mSplashADListener, img, view_id, click_url);
					click.setTypeParam(urlType);
					if (mView != null) {
						// The skip view must be a TextView, or this cast throws
						// ClassCastException; it gets the countdown length from mFetchDelay.
						click.setSkipView((TextView) mView, mFetchDelay);
					}
				}

				@Override
				public void onError(View view, String url, String msg) {
					if (mSplashADListener != null) {
						// With a listener, a failed image load goes to noAD, so a fresh ad whose
						// image fails can still fall back to the cached ad; without one it is only
						// logged.
						noAD(mSplashADListener, 300);
					}
					Log.e("Response onError:", msg + ":" + url);
				}

				@Override
				public void Loading(View view, String msg) {
					Log.e("Response Loading:", msg);
				}
			});
			task.request(url, img);

		}
	}

	/**
	 * Sends the display report for view_id; onADExposure fires only when that request succeeds,
	 * and failures are only logged.
	 */
	private void displayevent() {
		HttpUtils httpUtils = new HttpUtils(mActivity);
		String url = UrlUtils.setDisplayevent(view_id);
		httpUtils.setUrl(url);
		httpUtils.setMothed("GET");
		httpUtils.setListener(new IHttpFinishedListener() {
			@Override
			public void onSuccess(Object result) {
				GDTLogger.e("displayevent1111111" + result);
				if (mSplashADListener != null) {
					mSplashADListener.onADExposure();
				}
			}

			@Override
			public void onError(String msg, int code) {
				GDTLogger.e("displayevent2222222" + msg + code);
			}
		});
		httpUtils.start();
	}

}
