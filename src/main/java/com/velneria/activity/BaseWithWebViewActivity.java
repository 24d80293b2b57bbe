/*
 * Base for pages whose content is a WebView. A subclass calls initWebView to build a view with
 * JavaScript and DOM storage enabled and hand it to initView, then calls loadUrl, which ignores
 * calls made before initWebView or with a null url. Back steps through page history before
 * closing.
 */
package com.velneria.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvenix.golo3.six.control.BaseActivity;

/**
 * Title bar over a WebView. The intent's "entity" extra is kept in object for the subclass.
 */
public class BaseWithWebViewActivity extends BaseActivity {
    protected Object object;
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent has no such extra.
        object = getIntent().getSerializableExtra("entity");
    }

    /**
     * @param leftRes 左边菜单
     * @param title   标题
     */
    protected void initWebView(int leftRes, String title) {
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        initView(leftRes, title, webView);
    }

    protected void loadUrl(String url) {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
