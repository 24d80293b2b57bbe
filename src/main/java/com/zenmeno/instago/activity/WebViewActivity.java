/*
 * Shows a web page in a WebView and offers an optional bottom button. initView reads the title,
 * URL and question_mask flag from the intent extras and configures the WebView; initData then
 * decides the button's visibility and action and loads the URL. The toolbar back view and the
 * hardware back key both step back through web history before leaving. The button either signs an
 * agreement on the server and closes, or, when the URL contains the tenant intro path, queries the
 * user's authentication status and opens the matching certification screen. if_car_rental_url, set
 * in initData, chooses between the two actions, and that same branch is the only place mUserInfo
 * is assigned, which the status query then reads.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.login.UserInfo;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.authentication.IDCardCertificationActivity;
import com.zenmeno.instago.authentication.ManualReviewActivity;
import com.zenmeno.instago.authentication.dep_DriverLicenseCertificationActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.OcrIdCardRequest;
import com.zenmeno.instago.net.request.SignAgreementRequest;
import com.zenmeno.instago.net.result.AuthenticationData;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.ProgressWebView;

import okhttp3.Call;
import okhttp3.Response;

public class WebViewActivity extends BaseActivity {
    ProgressWebView webview;
    Button btnNext;
    private String mUrl;
    /**
     * Read from the question_mask extra; when false, initData appends a timestamp query to mUrl
     * before loading it.
     */
    private boolean mHasQuestion;
    private boolean ifShow = false;//控制按钮显示

    private String status;
    private UserInfo mUserInfo;
    /**
     * Path fragment checked against the final mUrl in initData; a match makes btnNext query the
     * authentication status instead of signing the agreement.
     */
    private String car_rental_url = "api/app/freePage/tenantIntro.do";
    private boolean ifCanModify = false;
    /**
     * Set in initData and read in onClick to choose the button action; when true, mUserInfo has
     * also been loaded.
     */
    private boolean if_car_rental_url = false;

    @Override
    protected void initView() {
        setContentView(R.layout.webview_layout);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The title defaults to an empty string when the extra is missing; mUrl stays null
            // when there are no extras at all.
            String title = extras.getString("title", "");
            initToolBar(title);
            mUrl = extras.getString("url");
            mHasQuestion = extras.getBoolean("question_mask",false);
        }
        setToolbarBackground(getResources().getColor(R.color.white));
        btnNext.setOnClickListener(this);
        webview.getSettings().setDomStorageEnabled(true);
        // Caps the application cache at 1024 * 1024 * 8 = 8,388,608 bytes, stored under the app
        // cache directory set on the next lines.
        webview.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webview.getSettings().setAppCachePath(appCachePath);
        webview.getSettings().setAllowFileAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // starts them zoomed out to fit the screen.
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);

        //设置支持缩放
        webview.getSettings().setSupportZoom(true);
        //设置此属性，可任意比例缩放
        webview.getSettings().setBuiltInZoomControls(true);
        //设置此属性，将WebView的缩放控制条隐藏
        webview.getSettings().setDisplayZoomControls(false);
        // 禁止长按事件
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press
                // handling, such as text selection, does not start.
                return true;
            }
        });
    }

    /**
     * Handles the toolbar back view and the bottom button; the back view mirrors onKeyDown by
     * stepping back through web history before closing the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_image_back:
                if (webview.canGoBack()){
                    webview.goBack();
                }else {
                    ActivityManagerUtils.getInstance().killActivity(this);
                }

                break;
            case R.id.btn_next:
                // if_car_rental_url was set in initData from the loaded URL, so which action the
                // button takes depends on the page being shown.
                if (if_car_rental_url){
                    getQueryAuthenticationData();
                }else {
                    signAgreement();
                }
                break;

        }
    }

    /**
     * Shows the loading indicator, posts a sign-agreement request for ServerApi.USER_ID and closes
     * this activity on success; every callback hides the indicator first, and an expired session
     * exits through LonginOut.
     */
    private void signAgreement() {
        loadingShow(mContext);
        SignAgreementRequest agreementRequest = new SignAgreementRequest(ServerApi.USER_ID, "0");
        mNetManager.getData(ServerApi.Api.SIGNAGREEMENT, agreementRequest, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object s, Call call, Response response) {
                loadingHide();
                ActivityManagerUtils.getInstance().killActivity(WebViewActivity.this);
            }

            @Override
            public void onErrors(String returnCode, String erroMessage) {
                super.onErrors(returnCode, erroMessage);
                loadingHide();
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                LonginOut.exit(WebViewActivity.this);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back one page while the WebView has history; only when none is left is
        // the key passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        // The showBut extra sets the initial button visibility; the tenant intro branch below can
        // override it.
        ifShow = getIntent().getBooleanExtra("showBut",false);
        if (ifShow) {
            btnNext.setVisibility(View.VISIBLE);
        }else {
            btnNext.setVisibility(View.GONE);
        }
        if (!mHasQuestion){
            // Appends "?&" and the current millisecond time multiplied by 1000, so each load
            // requests a distinct URL; for millis M the suffix is the decimal string of M*1000.
            mUrl = mUrl+ "?&" + System.currentTimeMillis()*1000;
        }else {
            mUrl = mUrl;
        }
        webview.loadUrl(mUrl);
        LogUtils.d("--mUrl--"+mUrl);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URL to another app.
        webview.setWebViewClient(new WebViewClient());
        // The check runs after the suffix was added; the fragment still matches because the suffix
        // only extends the end of the URL.
        if (mUrl.contains(car_rental_url)) {
            if_car_rental_url = true;
            mUserInfo = UserInfoManager.getInstance().getUserInfo();
            // A null authentication flag leaves visibility as set from showBut and ifCanModify
            // false; "0" shows the button labelled for real-name verification, and any other value
            // hides it.
            if (mUserInfo.getIs_authentication() != null) {
                if (mUserInfo.getIs_authentication().equals("0")) {
                    btnNext.setVisibility(View.VISIBLE);
                    btnNext.setText("实名认证");
                    ifCanModify = false;
                } else {
                    btnNext.setVisibility(View.GONE);
                    ifCanModify = true;
                }
            }
        } else {
            if_car_rental_url = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind is called both here after super.onCreate and in initView after
        // setContentView.
        ButterKnife.bind(this);

    }

    /**
     * Queries the authentication status for mUserInfo.user_id and routes on the result; it is
     * reached only from the button while if_car_rental_url is true, the same branch in which
     * initData loads mUserInfo.
     */
    private void getQueryAuthenticationData() {
        LoadingUtils.getInstance().showLoading(mContext);
        OcrIdCardRequest ocrIdCardRequest = new OcrIdCardRequest(mUserInfo.user_id);
        NetManager netManager = new NetManager(mContext);
        netManager.getData(ServerApi.Api.QUERYAUTHENTICATION, ocrIdCardRequest, new JsonCallback<AuthenticationData>(AuthenticationData.class) {
            @Override
            public void onSuccess(AuthenticationData o, Call call, Response response) {
                LoadingUtils.getInstance().stopLoading();
                // A null result or status leaves the page as it is, with the loading indicator
                // already stopped.
                if (o == null || o.getStatus() == null) return;
                status = o.getStatus();
                if (status != null) {
                    // Status "0" opens ID card certification, "1" and "6" open driver licence
                    // certification, "5" opens manual review, each also closing this page; "2",
                    // "3" and "4" only show a toast, and other values do nothing.
                    switch (status) {
                        case "0":
                            startActivity(new Intent(mContext, IDCardCertificationActivity.class));
                            finish();
                            break;
                        case "1":
                        case "6":
                            startActivity(new Intent(mContext, dep_DriverLicenseCertificationActivity.class));
                            finish();
                            break;
                        case "2":
                            ToastUtils.showToast(mContext, "已完成认证");
                            break;
                        case "3":
                            ToastUtils.showToast(mContext, getString(R.string.id_card_manual_review) + ",请耐心等待");
                            break;
                        case "4":
                            ToastUtils.showToast(mContext, getString(R.string.driver_license_manual_review) + ",请耐心等待");
                            break;
                        case "5":
                            startActivity(new Intent(mContext, ManualReviewActivity.class));
                            finish();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onErrors(String code, String erroMessage) {
                super.onErrors(code, erroMessage);
                // The toast and the loading stop are run through runOnUiThread, since both touch
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erroMessage);
                        LoadingUtils.getInstance().stopLoading();
                    }
                });

            }

            @Override
            public void loginOutDate() {
                // Session expiry posts LonginOut.exit through the activity's handler instead of
                // calling it directly in the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(WebViewActivity.this);
                    }
                });
            }
        });
    }
}
