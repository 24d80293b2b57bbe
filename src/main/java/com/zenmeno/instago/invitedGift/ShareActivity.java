/*
 * Builds a share poster around a WeChat mini program QR code for the invitation code, then sends a
 * capture of it to the WeChat timeline. initData reads the invitationCode extra and requests the
 * QR code URL. showQR loads that URL into ivQR with Glide and only then sets qrAlready, which the
 * share button checks. On a tap, frameLayout is turned into a bitmap and sent as an image message.
 * A missing code, a request error and an image load failure all end in onQRFailed, which shows a
 * toast and closes the screen.
 */
package com.zenmeno.instago.invitedGift;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.invitedGift.uikit.Util;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.SaveScreenshotUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.tv_share)
    TextView tvShare;
    private String goloUserId;
    private String invitationCode;
    /**
     * Holds the frameLayout capture between checkPermission and shareToWechatTimeline; it is
     * recycled right after use.
     */
    private Bitmap bmp;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.iv_qr)
    ImageView ivQR;
    /**
     * Set to true only when Glide has shown the QR image; it stays false after any failure.
     */
    private boolean qrAlready;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_invited_share);
        ButterKnife.bind(this);
        initToolBar(getString(R.string.share));
    }

    @Override
    protected void initData() {
        goloUserId = ServerApi.GOLO_USER_ID;
        invitationCode = getIntent().getStringExtra("invitationCode");
        // Without a code there is nothing to put in the QR request, so the screen fails at once
        // and getWechatQR is not called.
        if (invitationCode == null) {
            onQRFailed("载入二维码失败");
            return;
        }
        getWechatQR();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        // Taps made before the QR image has loaded only show a "loading" toast.
        if (qrAlready) {
            checkPermission();
        } else {
            ToastUtils.showToast(this, "二维码载入中");
        }
    }

    private void checkPermission() {
        String[] perms = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        // Saving a screenshot depends on storage permission and runs only when it is already
        // granted; otherwise the permission is requested with request code 0.
        if (EasyPermissions.hasPermissions(this, perms)) {
            //执行操作
            SaveScreenshotUtils.GetandSaveCurrentImage(this, frameLayout);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_store),
                    0, perms);
        }
        // The capture and the timeline share below run whether or not the permission was granted.
        bmp = SaveScreenshotUtils.getViewBp(frameLayout);
        shareToWechatTimeline();
    }

    private void shareToWechatTimeline() {
        // Both the 300x240 thumbnail and the image object come from bmp before bmp.recycle().
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 300, 240, true);
        WXImageObject imageObject = new WXImageObject(bmp);
        WXMediaMessage mediaMessage = new WXMediaMessage(imageObject);
        bmp.recycle();
        mediaMessage.thumbData = Util.bmpToByteArray(thumb, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        // The timeline scene, unlike the chat scene InvitedGiftActivity uses.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(ShareActivity.this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        // The result of sendReq is only logged; nothing else changes if it is false.
        boolean sendReq = api.sendReq(req);
        LogUtils.i("wxfalg" + "=" + sendReq);

    }

    private String buildTransaction(String invitationCode) {
        // Called with "img", so the id is "img" followed by the current time in milliseconds.
        return (invitationCode == null) ? String.valueOf(System.currentTimeMillis()) : invitationCode + System.currentTimeMillis();
    }

    private void getWechatQR() {
        // With code AB12 the page params become "c=AB12" and the type becomes "inviteRegistAB12".
        String urlParam = "c=" + invitationCode;
        String uc = "inviteRegist" + invitationCode;
        WechatQRRequest wechatQRRequest = new WechatQRRequest(urlParam, "pages/inviteRegist/inviteRegist", uc);
        mNetManager.getPostData(ServerApi.Api.GETWECHAT_MINIPROGRAM_QR, wechatQRRequest, new JsonCallback<WechatQRResponse>(WechatQRResponse.class) {
            @Override
            public void onSuccess(WechatQRResponse wechatQRResponse, Call call, Response response) {
                // A null response leaves qrAlready false, so share taps keep showing the loading
                // toast.
                if (wechatQRResponse != null) {
                    showQR(wechatQRResponse.getCodeUrl());
                }
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(ShareActivity.this);
                    }
                });
            }

            @Override
            public void onErrors(String code, String message) {
                // The default error handling runs first, and then the screen reports the failure
                // and closes.
                super.onErrors(code, message);
                onQRFailed(message);
            }
        });
    }

    private void showQR(String codeUrl) {
        Glide.with(mContext).load(codeUrl).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<?
                    super GlideDrawable> glideAnimation) {
                //此时的resource便是下载好的资源
                ivQR.setImageDrawable(resource);
                // The share button only works after this point.
                qrAlready = true;
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // A QR image that fails to load ends the screen the same way a failed request
                // does.
                onQRFailed("载入二维码失败");
            }
        });
    }

    private void onQRFailed(String message) {
        // Every failure message gets the same prefix and a long toast before the activity
        // finishes.
        ToastUtils.showToastLong(mContext, "分享失败请重试:"+message);
        finish();
    }
}
