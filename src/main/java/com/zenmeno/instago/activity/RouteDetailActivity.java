/*
 * Shows a trip detail page in a WebView, with a share panel that slides up over it. initView
 * inflates and binds the layout, sets up the WebView and click listeners, and builds the show and
 * dismiss AnimatorSets. initData then reads the order number and owner flag from the intent
 * extras, builds the page address and loads it. onClick dispatches taps by view id: back returns
 * RESULT_OK and finishes, the share icon plays the show animation, and the dim background or a
 * platform entry plays the dismiss animation.
 */
package com.zenmeno.instago.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.view.ProgressWebView;

public class RouteDetailActivity extends BaseActivity {
    ProgressWebView mWebView;
    LinearLayout mLlShareHint;
    LinearLayout mLlWechat;
    LinearLayout mLlWechatMoments;
    LinearLayout mLlSina;
    LinearLayout mLlQq;
    LinearLayout mLlQzone;
    LinearLayout mRootShare;
    ImageView mIvShareDialogBackground;
    LinearLayout llImageBack;
    ImageView ivRight;
    TextView tvRight;

    /**
     * Address built in initData and loaded into the WebView; it always carries share=false.
     */
    private String mShareUrl;
    private String mOrderNo = "";
    private boolean isCarOwner = false;
    /**
     * Created once in initView and reused for every open and close of the panel; onClick and
     * shareDialogDis call methods on them, so they are null until initView has run.
     */
    private AnimatorSet mShareDialogShow;
    private AnimatorSet mShareDialogDis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_route_detail);
        ButterKnife.bind(this);
        initToolBar("行程详情");
        setToolbarBackground(getResources().getColor(R.color.white));
        mLlShareHint.setVisibility(View.GONE);
        setToolbarRightImg(R.mipmap.ic_share);
        // While ivRight is GONE it receives no taps, so the iv_right case in onClick cannot open
        // the panel until the icon is shown.
        ivRight.setVisibility(View.GONE);
        initWebView();
        initListener();
        initShareDialogShow();
        initShareDialogDismiss();
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);//支持js
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        mWebView.getSettings().setLoadWithOverviewMode(true);
    }

    private void initListener() {
        mLlWechat.setOnClickListener(this);
        mLlWechatMoments.setOnClickListener(this);
        mLlSina.setOnClickListener(this);
        mLlQq.setOnClickListener(this);
        mLlQzone.setOnClickListener(this);
        mIvShareDialogBackground.setOnClickListener(this);
        llImageBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // With no extras, the field defaults are kept: an empty order number and false.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mOrderNo = extras.getString("OrderNo", "");
            isCarOwner = extras.getBoolean("isCarOwner", false);//true车主端行程详情
        }
        // Example: OrderNo "A1" and isCarOwner true give a query of
        // ?orderNo=A1&share=false&isCarOwner=true; the boolean is appended as the text true or
        // false.
        mShareUrl = "https://rental.example/test/api/v1//api/order/detail/getTravelDetail.do?orderNo=" + mOrderNo
                + "&share=false&isCarOwner=" + isCarOwner;
        LogUtils.d("查看行程："+mShareUrl);
        mWebView.loadUrl(mShareUrl);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // only http(s) links are opened inside the WebView, other schemes are swallowed
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                // Because startsWith is case-sensitive, a link beginning with an upper-case HTTP:
                // also ends here and is not loaded.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("---onPageFinished->");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only logs the code and text; nothing is retried or shown to the user here.
                LogUtils.e("-----errorcode---->" + errorCode + "/description------->" + description);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_image_back:
                // Set before finish so a caller that started this screen for a result receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.iv_right:
                // The isRunning check keeps a second tap during the 200 ms show animation from
                // restarting it from the bottom.
                if (!mShareDialogShow.isRunning()) {
                    mShareDialogShow.start();
                }
                break;
            case R.id.iv_share_dialog_background:
                shareDialogDis();
                break;
            case R.id.ll_wechat:
                // Each platform entry starts closing the panel and calls showShare at once,
                // without waiting for the 400 ms dismissal to end.
                shareDialogDis();
                showShare(Wechat.NAME);
                break;
            case R.id.ll_wechat_moments:
                shareDialogDis();
                showShare(WechatMoments.NAME);
                break;
            case R.id.ll_sina:
                shareDialogDis();
                showShare(SinaWeibo.NAME);
                break;
            case R.id.ll_qq:
                shareDialogDis();
                showShare(QQ.NAME);
                break;
            case R.id.ll_qzone:
                shareDialogDis();
                showShare(QZone.NAME);
                break;
        }
    }

    public void showShare(String platform) {
    }

    private void shareDialogDis() {
        // A tap while dismissal runs is ignored, so the panel does not snap back to its open
        // position mid-slide.
        if (!mShareDialogDis.isRunning()) {
            mShareDialogDis.start();
        }
    }

    private void initShareDialogShow() {
        mShareDialogShow = new AnimatorSet();
        // The background fades in while the panel rises from 80 dp below its resting place, both
        // over the same 200 ms.
        ObjectAnimator alphaShare = ObjectAnimator.ofFloat(mIvShareDialogBackground, "alpha", 0f, 1f);
        alphaShare.setDuration(200);
        ObjectAnimator translate = ObjectAnimator.ofFloat(mRootShare, "translationY",
                ScreenUtils.dip2px(this, 80), 0);
        translate.setDuration(200);
        mShareDialogShow.playTogether(alphaShare, translate);
        mShareDialogShow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility is restored at the start because the dismiss animation leaves both
                // views GONE, and a GONE view draws no frames.
                mIvShareDialogBackground.setVisibility(View.VISIBLE);
                mRootShare.setVisibility(View.VISIBLE);
                LogUtils.d("开始显示动画===========================");
            }
        });
    }

    private void initShareDialogDismiss() {
        mShareDialogDis = new AnimatorSet();
        ObjectAnimator alphaShare = ObjectAnimator.ofFloat(mIvShareDialogBackground, "alpha", 1f, 0f);
        alphaShare.setDuration(200);
        ObjectAnimator translate = ObjectAnimator.ofFloat(mRootShare, "translationY", 0f,
                ScreenUtils.dip2px(this, 80));
        translate.setDuration(200);
        // playSequentially runs the 200 ms slide down first and the 200 ms fade after it, so
        // closing takes 400 ms, unlike the parallel show.
        mShareDialogDis.playSequentially(translate, alphaShare);
        mShareDialogDis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // An alpha of 0 alone would leave the transparent background catching taps; GONE
                // stops that.
                mIvShareDialogBackground.setVisibility(View.GONE);
                mRootShare.setVisibility(View.GONE);
            }
        });
    }
}
