/*
 * Shows a URL in the in-app web view: when the inherited object field holds a WebViewEntity, it
 * sets up the web view with a close icon and the entity's title, then loads its URL.
 */
package com.velneria.activity;

import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.activity.WebViewEntity;

/**
 * 普通的url内置 webView
 */
public class UrlWebViewActivity extends BaseWithWebViewActivity {
    protected WebViewEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (object instanceof WebViewEntity) {
            entity = (WebViewEntity) object;
            initWebView(R.drawable.close1, entity.getTitle());
            loadUrl(entity.getUrl());
        }
    }

}
