/*
 * Hosts a charging web page in a ProgressWebView and links it to native features. initView
 * inflates the layout, applies the WebView settings and appends the intent's seq extra to the user
 * agent. setWebViewListener then installs the JavaScript bridge and the chrome and view clients,
 * and loads the intent's url. File picks, video capture and QR scans go out through
 * startActivityForResult and come back in onActivityResult. That method either answers the pending
 * upload callback held in mUploadCallBack or mUploadCallBackAboveL, or pushes the scan result into
 * the page. The back key and the header's back view both go through goBack, which walks the web
 * history before finishing.
 */
package com.velneria.activity.main.home.chargeandrefuel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.ProgressWebView;
import com.velneria.utils.FileUtils;

import java.io.File;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class ChargeActivity extends BaseActivity {
    /**
     * Extra keys written by startActivity and read back in initView and setWebViewListener.
     */
    private static final String INTENT_KEY_IN_URL = "url";
    private static final String INTENT_KEY_IN_SEQ = "seq";
    /**
     * Shared by onShowFileChooser, the three-argument openFileChooser and takePhoto, so
     * onActivityResult cannot tell these requests apart and answers whichever upload callback is
     * set.
     */
    private static final int REQUEST_CODE_FILE_CHOOSER = 100;
    /**
     * Scan results are only acted on when they come back with RESULT_OK.
     */
    private static final int REQUEST_CODE_SCAN_QR = 233;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    ProgressWebView mWebView;

    private String mCameraFilePath;
    /**
     * Pending single-file callback from the openFileChooser overloads. Each new request first
     * answers the old callback with null, and every result path nulls the field after answering
     * it.
     */
    private ValueCallback<Uri> mUploadCallBack;
    /**
     * Pending multi-file callback from onShowFileChooser, kept under the same answer-then-null
     * rule.
     */
    private ValueCallback<Uri[]> mUploadCallBackAboveL;
    /**
     * Set from the last intercepted URL; true when that URL contained "vedio". While true,
     * openFileChooserImpl records video instead of opening the picker.
     */
    private boolean videoFlag;

    /**
     * url becomes the first page loaded, and seq is appended to the user agent; a null seq would
     * append the literal text "null".
     */
    public static void startActivity(Context context, String url, String seq) {
        Intent intent = new Intent(context, ChargeActivity.class);
        intent.putExtra(INTENT_KEY_IN_URL, url);
        intent.putExtra(INTENT_KEY_IN_SEQ, seq);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind so that tvTitle and mWebView exist, and
        // the two web steps after it need mWebView to be bound.
        setContentView(R.layout.charge_activity);
        ButterKnife.bind(this);
        tvTitle.setText("充电");
        initWebView(mWebView);
        // The user agent changes before setWebViewListener issues the first loadUrl, so even the
        // first request carries seq.
        setUserAgentString(getIntent().getStringExtra(INTENT_KEY_IN_SEQ));
        setWebViewListener();
    }

    @OnClick(R.id.ll_image_back)
    public void onViewClicked() {
        goBack();
    }

    /**
     * Installs the bridge and both clients before calling loadUrl, so the very first navigation
     * already passes through them.
     */
    private void setWebViewListener() {
        WebJsBridge webJsBridge = new WebJsBridge(this);
        //添加js调用接口
        mWebView.addJavascriptInterface(webJsBridge, "dadaInfo");
        // A scan request from the page goes to initScanQr, which checks permissions before
        // starting the scanner.
        webJsBridge.setOnStartScanQrListener(new WebJsBridge.OnStartScanQrListener() {
            @Override
            public void onStartScanQr() {
                initScanQr();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows the bar again if it was hidden
                // and sets its progress, so a new navigation after a finished one brings the bar
                // back.
                if (newProgress == 100) {
                    mWebView.getProgressbar().setVisibility(View.GONE);
                } else {
                    if (mWebView.getProgressbar().getVisibility() == View.GONE)
                        mWebView.getProgressbar().setVisibility(View.VISIBLE);
                    mWebView.getProgressbar().setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation to every origin and asks the WebView to retain the grant
                // (third argument true), so the page gets no prompt.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            // The two-argument form goes through openFileChooserImpl, which may record video; the
            // three-argument form below always opens a content picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg, acceptType);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                // Answers any earlier pending request with null before replacing it, so that
                // request's ValueCallback is not left unanswered.
                if (mUploadCallBack != null) {
                    mUploadCallBack.onReceiveValue(null);
                }
                mUploadCallBack = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                if (TextUtils.isEmpty(acceptType)) {
                    acceptType = "*/*";
                }
                i.setType(acceptType);

                LogUtils.i("openFileChooserImpl acceptType:" + acceptType);
                startActivityForResult(Intent.createChooser(i, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);

            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Same rule as the legacy path: the earlier multi-file callback is answered with
                // null before it is replaced.
                if (mUploadCallBackAboveL != null) {
                    mUploadCallBackAboveL.onReceiveValue(null);
                }
                mUploadCallBackAboveL = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                // 按网页要求的类型选择文件，未指定时不限类型
                if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0 && !"".equals(fileChooserParams.getAcceptTypes()[0])) {
                    intent.setType(fileChooserParams.getAcceptTypes()[0]);
                } else {
                    intent.setType("*/*");
                }

                LogUtils.i("openFileChooserImplForAndroid5 acceptType:" + intent.getType());
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), REQUEST_CODE_FILE_CHOOSER);

                // Returning true tells the WebView the app has taken the callback and will invoke
                // it later from onActivityResult.
                return true;
            }

            // Records video when the last intercepted URL set videoFlag, and otherwise opens the
            // picker through takePhoto. Each of these results comes back under its own request
            // code.
            private void openFileChooserImpl(ValueCallback<Uri> uploadFile, String acceptType) {
                if (mUploadCallBack != null) {
                    mUploadCallBack.onReceiveValue(null);
                }
                mUploadCallBack = uploadFile;
                if (videoFlag) {
                    recordVideo();
                } else {
                    LogUtils.i("openFileChooserImpl acceptType:" + acceptType);
                    takePhoto(acceptType);
                }
            }

            @SuppressLint("NewApi")
            private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadFile, String acceptType) {
                if (videoFlag) {
                    recordVideo();
                } else {
                    LogUtils.i("openFileChooserImplForAndroid5 acceptType:" + acceptType);
                    takePhoto(acceptType);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.e("url=" + url);
                // 重定向解析
                WebBackForwardList backForwardList = mWebView.copyBackForwardList();
                // If the requested URL equals the last history entry, the WebView steps back
                // instead. For example, history [A, B] with a request for B goes back to A.
                if (backForwardList.getSize() > 0) {
                    if (Objects.equals(mWebView.copyBackForwardList().getItemAtIndex(backForwardList.getSize() - 1).getUrl(), url)) {
                        mWebView.goBack();
                        return true;
                    }
                }

                // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

                // Refreshed on each non-empty URL that gets past the checks above, so the latest
                // such navigation decides whether the next legacy chooser records video.
                if (!TextUtils.isEmpty(url)) {
                    videoFlag = url.contains("vedio");
                }
                //微信、支付宝链接交给外部应用处理
                if (url.startsWith("weixin://") || isHaveAliPayLink(url)) {
                    //先后退一页，再打开外部应用
                    mWebView.goBack();
                    // startActivity throws when no installed app handles the scheme; the toast
                    // reports this, and the URL is consumed either way.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(ChargeActivity.this, "未安装相应的客户端");
                    }
                    return true;
                }


                // These URLs are loaded explicitly in the same WebView and reported as handled.
                if (url.startsWith("http://m.amap.com")) {
                    LogUtils.i("url.startsWith(\"http://m.amap.com\")");
                    String newUrl = url;
                    webView.loadUrl(newUrl);
                    return true;
                } else if (url.startsWith("androidamap://") || url.startsWith("amapuri://")) {
                    LogUtils.i("url.startsWith(\"androidamap://\") || url.startsWith(\"amapuri://\")");
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(ChargeActivity.this, "未安装高德的客户端");
                    }
                    return true;
                } else if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com") || url.startsWith("https://wap.amap.com")) {
                    return true;
                } else {
                    // The base WebViewClient returns false, so all other URLs load normally in the
                    // WebView.
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_KEY_IN_URL));
    }

    /**
     * All three permissions are checked together. If any is missing, EasyPermissions asks for them
     * with request code 0, and this call does not start the scan.
     */
    private void initScanQr() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            LogUtils.e("有相机权限");
            startActivityForResult(ScanQrActivity.class, REQUEST_CODE_SCAN_QR);
        } else {
            LogUtils.e("无相机权限");
            EasyPermissions.requestPermissions(this, getString(R.string.request_camera_pession7), 0, permissions);
        }
    }

    /**
     * The back key is always routed to goBack and consumed; other keys fall through to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置返回键事件
     */
    public void goBack() {
        // Steps back in the web history. When the previous entry is one of the listed amap.com
        // pages and two steps back exist, that entry is skipped as well. For example, history
        // [list, map, detail] at detail goes straight to list. With no history, the activity
        // finishes.
        if (mWebView.canGoBack()) {
            WebBackForwardList list = mWebView.copyBackForwardList();
            // canGoBack guarantees an entry before the current one, so currentIndex - 1 is at
            // least 0.
            String prevUrl = list.getItemAtIndex(list.getCurrentIndex() - 1).getUrl();
            if ((prevUrl.startsWith("http://m.amap.com") ||
                    prevUrl.startsWith("http://ditu.amap.com/") ||
                    prevUrl.startsWith("https://m.amap.com") ||
                    prevUrl.startsWith("https://ditu.amap.com/")) && mWebView.canGoBackOrForward(-2)) {
                mWebView.goBackOrForward(-2);
            } else {
                mWebView.goBack();
            }
        } else {
            LogUtils.e("H5WEB-finish()");
            finish();
        }
    }

    public void mark(String packageName) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast(ChargeActivity.this, "手机未安装应用商店");
        }
    }

    private boolean isHaveAliPayLink(String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("alipays:") || url.startsWith("alipay"))) {
            return true;
        }
        return false;
    }

    private void takePhoto(String acceptType) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);

        Intent intentChooser = new Intent(Intent.ACTION_CHOOSER);
        intentChooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        intentChooser.putExtra(Intent.EXTRA_INTENT, intent);
        startActivityForResult(intentChooser, REQUEST_CODE_FILE_CHOOSER);
    }

    /**
     * A separate request code lets onActivityResult pass the captured video URI back without
     * converting it to a path.
     */
    private static final int VIDEO_REQUEST = 0x78;

    private void recordVideo() {
        Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks the camera for high quality, and the duration limit is given in seconds.
        video.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        video.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); //定义录制长度--10秒
        startActivityForResult(video, VIDEO_REQUEST);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {

            // A missing intent or a result other than RESULT_OK gives null, which leads to
            // clearUploadMessage so the page's callback is still answered.
            Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;
            LogUtils.i("result:" + result);
            if (result != null) {
                // FileUtils turns the content URI into a filesystem path, which is wrapped again
                // as a file URI. When no path comes back, the upload is cancelled instead of
                // passing the content URI through.
                String path = FileUtils.getPath(this, result);
                LogUtils.i("path:" + path);
                if (!TextUtils.isEmpty(path)) {
                    Uri uri = Uri.fromFile(new File(path));
                    // When both callbacks are set, the multi-file one is answered first and the
                    // other is left pending.
                    if (mUploadCallBackAboveL != null) {
                        mUploadCallBackAboveL.onReceiveValue(new Uri[]{uri});
                        mUploadCallBackAboveL = null;
                    } else if (mUploadCallBack != null) {
                        mUploadCallBack.onReceiveValue(uri);
                        mUploadCallBack = null;
                    }
                } else {
                    clearUploadMessage();
                }
            }
            else {
                clearUploadMessage();
            }
        } else if (requestCode == VIDEO_REQUEST) {
            // The video URI is passed on as returned, and only to the legacy callback; any other
            // outcome clears both callbacks.
            Uri result = intent != null && resultCode == RESULT_OK ? intent.getData() : null;
            if (result != null && mUploadCallBack != null) {
                mUploadCallBack.onReceiveValue(result);
                mUploadCallBack = null;
            } else {
                clearUploadMessage();
            }
        } else if (requestCode == REQUEST_CODE_SCAN_QR && resultCode == RESULT_OK) {
            if (intent.hasExtra("qrResult")) {
                JSONObject jsonObject = null;
                try {
                    // The scanned text is wrapped as {"result": text} and handed to the page's
                    // showCodeResult function as a JSON literal; JSONObject escapes any quotes in
                    // the text.
                    jsonObject = new JSONObject();
                    jsonObject.put("result", intent.getStringExtra("qrResult"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWebView.loadUrl("javascript: showCodeResult(" + jsonObject.toString() + ")");
            }
        }
    }


    /**
     * Answers each pending callback with null, which the WebView treats as a cancelled pick, then
     * clears both fields so the next chooser starts fresh.
     */
    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }

        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }

    }

    /**
     * 在默认UA后追加seq
     *
     * @param seq 追加到UA末尾的标识
     */
    @SuppressWarnings("deprecation")
    private void setUserAgentString(String seq) {
        // Example: a default UA "Mozilla/5.0 ..." with seq "abc" becomes "Mozilla/5.0 ... abc".
        WebSettings settings = mWebView.getSettings();
        String ua = settings.getUserAgentString();

        settings.setUserAgentString("" + ua + " " + seq);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(WebView mWebView) {
        WebSettings webSettings = mWebView.getSettings();
        //启用js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //允许访问文件
        webSettings.setAllowFileAccess(true);

        // 自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        // A wide viewport makes the WebView honour the page's viewport meta tag.
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(true);
        // 启动应用缓存
        webSettings.setAppCacheEnabled(true);

        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE lifts the size cap on the application cache.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_DEFAULT follows the HTTP cache headers when deciding whether to reuse stored
        // responses.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        //清除缓存
        mWebView.clearCache(true);
    }

}
