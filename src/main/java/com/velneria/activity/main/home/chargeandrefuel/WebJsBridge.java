package com.velneria.activity.main.home.chargeandrefuel;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * JS interface of the charging page ("dadaInfo"). The page asks for a QR scan; the listener runs on
 * the UI thread.
 */
public class WebJsBridge {

    private Activity activity;
    private OnStartScanQrListener onStartScanQrListener;

    public WebJsBridge(Activity activity) {
        this.activity = activity;
    }

    public void setOnStartScanQrListener(OnStartScanQrListener onStartScanQrListener) {
        this.onStartScanQrListener = onStartScanQrListener;
    }

    @JavascriptInterface
    public void startScanQr() {
        if (onStartScanQrListener == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onStartScanQrListener.onStartScanQr();
            }
        });
    }

    public interface OnStartScanQrListener {
        void onStartScanQr();
    }
}
