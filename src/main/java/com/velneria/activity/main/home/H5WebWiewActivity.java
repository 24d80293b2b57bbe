package com.velneria.activity.main.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.velneria.webCommon.AddressInfo;
import com.velneria.webCommon.CityInfo;
import com.velneria.webCommon.SelectTimeInfo;
import com.velneria.webCommon.ToSelectCarInfo;
import com.velneria.webCommon.WebMessageInfo;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.net.api.ServerApi;

import org.greenrobot.eventbus.EventBus;

/**
 * H5 页面容器. Extras: WEBURL (a path under the server host unless hasHost), ISSHOWBAR ("1": the page
 * draws its own bar), jumpTo (title), hasCache, fromType. The page talks back through
 * window.android.lxzcWebMessage({type, data}); choices made on a selection page are posted on
 * EventBus for the screen that opened it.
 */
public class H5WebWiewActivity extends BaseActivity {

    protected WebView mWebView;
    protected String fromType;

    public static void start(Context context, String url, boolean hasHost, boolean hasCache) {
        Intent intent = new Intent(context, H5WebWiewActivity.class);
        intent.putExtra("WEBURL", url);
        intent.putExtra("ISSHOWBAR", "0");
        intent.putExtra("hasHost", hasHost);
        intent.putExtra("hasCache", hasCache);
        context.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_wiew);
        Intent intent = getIntent();
        fromType = intent.getStringExtra("fromType");
        findViewById(R.id.rl_toolbar).setVisibility("1".equals(intent.getStringExtra("ISSHOWBAR")) ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_back).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("jumpTo"));
        findViewById(R.id.ll_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        mWebView = (WebView) findViewById(R.id.pweb_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(intent.getBooleanExtra("hasCache", false) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(this, "android");
        mWebView.loadUrl(getWebUrl());
    }

    /**
     * WEBURL as given when hasHost, else under the server host (the callers that give a server path set no hasHost).
     */
    public String getWebUrl() {
        String url = getIntent().getStringExtra("WEBURL");
        if (url == null) {
            url = "";
        }
        if (!getIntent().getBooleanExtra("hasHost", false)) {
            url = ServerApi.returnHost() + url;
        }
        return url;
    }

    @JavascriptInterface
    public void lxzcWebMessage(final String jsParam) {
        if (TextUtils.isEmpty(jsParam)) {
            return;
        }
        // data may come as a JSON string or as the object itself
        JsonObject json = new JsonParser().parse(jsParam).getAsJsonObject();
        final WebMessageInfo message = new WebMessageInfo();
        message.type = json.has("type") ? json.get("type").getAsString() : null;
        JsonElement data = json.get("data");
        message.data = data == null || data.isJsonNull() ? null
                : data.isJsonPrimitive() ? data.getAsString() : data.toString();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onWebMessage(message);
            }
        });
    }

    /**
     * goChooseCity / goChooseSite: the pickup or return place (AddressInfo); goSelectTime: the
     * rental period; goSjChooseCity: the test-drive city; these pages close once chosen. toSelectCar:
     * the search was changed on the car list. goBack closes the page, toLogin opens the login.
     */
    protected void onWebMessage(WebMessageInfo message) {
        if (message == null || message.type == null) {
            return;
        }
        Gson gson = new Gson();
        switch (message.type) {
            case "goChooseCity":
            case "goChooseSite":
                EventBus.getDefault().post(gson.fromJson(message.data, AddressInfo.class));
                finish();
                break;
            case "goSelectTime":
                EventBus.getDefault().post(gson.fromJson(message.data, SelectTimeInfo.class));
                finish();
                break;
            case "goSjChooseCity":
                EventBus.getDefault().post(gson.fromJson(message.data, CityInfo.class));
                finish();
                break;
            case "toSelectCar":
                EventBus.getDefault().post(gson.fromJson(message.data, ToSelectCarInfo.class));
                break;
            case "toLogin":
                startActivity(new Intent(this, AuthVerficodeActivity.class));
                break;
            case "goBack":
                finish();
                break;
            default:
                break;
        }
    }

    protected void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.removeJavascriptInterface("android");
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
