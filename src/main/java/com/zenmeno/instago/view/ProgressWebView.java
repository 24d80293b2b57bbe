/*
 * WebView carrying a thin horizontal ProgressBar as a child at its top. The bar is driven by a
 * WebChromeClient installed in the constructor.
 */
package com.zenmeno.instago.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressbar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // These LayoutParams take width, height, x and y: full width, 6 px tall, placed at 0,0.
        progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(progressbar);
        // Calling setWebChromeClient again later would replace this client, and the bar would stop
        // updating.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // Hidden at 100 and shown for any lower value, so it appears again when a new page
                // starts loading.
                progressbar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
            }
        });
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }
}
