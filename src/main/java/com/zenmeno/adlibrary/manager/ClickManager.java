/*
 * Attaches to an ad view as its click listener, reports each click to the server, opens the click
 * URL for link-type ads, and passes click and error callbacks to whichever ad listeners are set. A
 * click with a URL starts a GET through HttpUtils. The splash, interstitial, banner and native
 * express listeners hear of the click only when that request succeeds, so a failed report produces
 * no click callback. For splash ads the same object also runs the skip countdown. setSkipView
 * starts a one-second tick on the main looper that updates the text. When the tick runs out or
 * skip is tapped, it posts message 0 to dismiss the splash.
 */
package com.zenmeno.adlibrary.manager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.zenmeno.adlibrary.banner.AbstractBannerADListener;
import com.zenmeno.adlibrary.interstitial.AbstractInterstitialADListener;
import com.zenmeno.adlibrary.nativ.NativeExpressADListener;
import com.zenmeno.adlibrary.nativ.NativeExpressADView;
import com.zenmeno.adlibrary.net.HttpUtils;
import com.zenmeno.adlibrary.port.IHttpFinishedListener;
import com.zenmeno.adlibrary.splash.SplashADListener;
import com.zenmeno.adlibrary.utils.AdError;
import com.zenmeno.adlibrary.utils.GDTLogger;
import com.zenmeno.adlibrary.utils.StringUtil;
import com.zenmeno.adlibrary.utils.UrlUtils;
import com.zenmeno.adlibrary.utils.Utils;

/**
 * 点击监听类
 */
public class ClickManager implements View.OnClickListener{

    private String mClick_url;
    private SplashADListener mSplashADListener;
    private AbstractInterstitialADListener mAbstractInterstitialADListener;
    private AbstractBannerADListener mAbstractBannerADListener;
    private NativeExpressADListener mNativeExpressADListener;
    private Context mContext = null;
    private String mView_id;
    private View mView;
    /**
     * Any value other than "01" makes onClick skip the browser. Clicks then go to onADClickedByApp
     * with this type and the URL.
     */
    private String mType = "01"; // 默认为链接
    /* 倒计时开始 */
    private int mFetchDelay;
    private TextView mTextView;
    /**
     * Reposts itself every 1000 ms while mFetchDelay is at least 0. For a fetchDelay of 3000 ms it
     * shows 3s, 2s, 1s and 0s one second apart, then sends message 0 on the fifth tick, about five
     * seconds after setSkipView.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mFetchDelay >= 0) {
                mTextView.setText(mFetchDelay + "s");
                mFetchDelay--;
                handler.postDelayed(this, 1000);
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    };
    /**
     * Bound to the main looper, so the countdown text and the dismissal run on the UI thread.
     * Message 0 also comes from the skip button and from a successful splash click report.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // With no splash listener, message 0 does nothing. Otherwise, clearing all callbacks
            // and messages also cancels a pending countdown tick and any queued message 0.
            if (msg.what == 0 && mSplashADListener != null) {
                mSplashADListener.onADDismissed();
                handler.removeCallbacksAndMessages(null);
            }
        }
    };
    /* 倒计时结束 */

    public ClickManager(Context context, View v, String view_id, String click_url){
        mContext = context;
        mView = v;
        mView_id = view_id;
        mClick_url = click_url;
        v.setOnClickListener(this);
    }

    /**
     * The splash listener set here also receives dismissals from the countdown and the skip view.
     */
    public ClickManager(Context context, SplashADListener splashADListener, View v, String view_id, String click_url) {
        mContext = context;
        mSplashADListener = splashADListener;
        mView = v;
        mView_id = view_id;
        mClick_url = click_url;
        v.setOnClickListener(this);
    }

    public void setAbstractInterstitialADListener(AbstractInterstitialADListener mAbstractInterstitialADListener) {
        this.mAbstractInterstitialADListener = mAbstractInterstitialADListener;
    }

    /**
     * 作用：设置点击类型，"01"为链接，其他类型由应用处理
     */
    public void setTypeParam(String type) {
        // type must not be null, because onClick and the report callback both call mType.equals.
        mType = type;
    }

    @Override
    public void onClick(View v){
        // With an empty click URL the click is only logged: no report, no browser, no callback.
        if (!StringUtil.isEmpty(mClick_url)) {
            GDTLogger.e(mClick_url);
            clickevent();
            if (mType.equals("01")) { // 链接
                goWeb(mClick_url);
            }
        } else {
            GDTLogger.e("无连接");
        }
    }

    public void goWeb(String url) {
        if (Utils.isStringEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            Intent intent = null;
            intent = new Intent(Intent.ACTION_VIEW, uri);
            // Android refuses to start an activity from a context that is not an Activity unless
            // FLAG_ACTIVITY_NEW_TASK is set.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if (mSplashADListener != null) {
                mSplashADListener.onAdError(new AdError(201, e.getMessage()));
            }
            if (mAbstractInterstitialADListener != null) {
                mAbstractInterstitialADListener.onAdError(new AdError(201, e.getMessage()));
            }
            if (mAbstractBannerADListener != null) {
                mAbstractBannerADListener.onADError(new AdError(201, e.getMessage()));
            }
        }
    }

    private void clickevent() {
        HttpUtils share = new HttpUtils(mContext);
        share.setUrl(UrlUtils.setClickevent(mView_id));
        share.setMothed("GET");
        share.setListener(new IHttpFinishedListener() {

            @Override
            public void onSuccess(Object result) {
                GDTLogger.e("clickevent===" + result);
                if (mSplashADListener != null) {
                    // A successful click report also dismisses the splash through message 0.
                    handler.sendEmptyMessage(0);
                    if (mType.equals("01")) { // 链接
                        mSplashADListener.onADClicked();
                    } else {
                        mSplashADListener.onADClickedByApp(mType, mClick_url);
                    }
                }

                if (mAbstractInterstitialADListener != null) {
                    if (mType.equals("01")) { // 链接
                        mAbstractInterstitialADListener.onADClicked();
                    } else {
                        mAbstractInterstitialADListener.onADClickedByApp(mType, mClick_url);
                    }
                }

                if (mAbstractBannerADListener != null) {
                    if (mType.equals("01")) { // 链接
                        mAbstractBannerADListener.onADClicked();
                    } else {
                        mAbstractBannerADListener.onADClickedByApp(mType, mClick_url);
                    }
                }

                if (mNativeExpressADListener != null) {
                    // Whenever this listener is set, the constructor's view must be a
                    // NativeExpressADView, or this cast throws.
                    mNativeExpressADListener.onADClicked((NativeExpressADView) mView);
                }
            }

            @Override
            public void onError(String errorMsg, int resposeCode) {
                GDTLogger.e("clickevent===" + errorMsg + resposeCode);
            }
        });
        share.start();
    }

    /**
     * fetchDelay is in milliseconds and is truncated to whole seconds, so 2500 gives 2. With
     * fetchDelay of 0 or less no countdown starts, but tapping skipView still sends message 0.
     */
    public void setSkipView(TextView skipView, int fetchDelay) {
        if (fetchDelay > 0) {
            mTextView = skipView;
            mFetchDelay = fetchDelay / 1000;
            handler.postDelayed(runnable, 1000);
        }
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.sendEmptyMessage(0);
            }
        });
    }

    public void setAbstractBannerADListener(AbstractBannerADListener abstractBannerADListener) {
        this.mAbstractBannerADListener = abstractBannerADListener;
    }

    public void setNativeExpressADListener(NativeExpressADListener nativeExpressADListener) {
        this.mNativeExpressADListener = nativeExpressADListener;
    }
}
