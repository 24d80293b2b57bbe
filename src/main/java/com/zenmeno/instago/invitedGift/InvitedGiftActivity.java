/*
 * Shows the user's invitation code and the invitation rules, and offers several ways to spread the
 * invite. It can send a WeChat mini program card to a chat, open ShareActivity to share a poster
 * to the timeline, copy the code, or open the invited-friends list in a WebViewActivity. initData
 * starts two asynchronous requests: one for the rule text and one for the code. The code request
 * sets invitationCode and miniUrlPath, and both sharing paths read those fields, so they depend on
 * that request having finished. Clicks reach onViewClicked through the @OnClick bindings.
 */
package com.zenmeno.instago.invitedGift;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.invitedGift.uikit.Util;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetWeChatSharDataRequest;
import com.zenmeno.instago.net.request.InvitationCodeRequest;
import com.zenmeno.instago.net.result.InvitationCodeData;
import com.zenmeno.instago.net.result.ShareData;
import com.zenmeno.instago.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

public class InvitedGiftActivity extends BaseActivity {

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_invite_now)
    Button btnInviteNow;
    @BindView(R.id.tv_invitation_list)
    TextView tvInvitationList;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private static final int THUMB_SIZE = 100;
    private IWXAPI api;
    /**
     * Copied from ServerApi.GOLO_USER_ID in initData and sent in each request this screen makes.
     */
    private String goloUserId;
    private String invitationListURL = "";
    @BindView(R.id.tv_invitation_rule)
    TextView tvInvitationRule;
    @BindView(R.id.tv_my_invitation_code)
    TextView tvMyInvitationCode;
    private String invitationCode;
    /**
     * Stays null until getInvitationCode succeeds; showShare treats null as "code not loaded yet".
     */
    private String miniUrlPath;
    @BindView(R.id.text_copy)
    TextView textCopy;
    private ClipboardManager cm;
    private ClipData mClipData;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_invited_gift);
        ButterKnife.bind(this);
        tvTitle.setText("邀请有礼");
        llImageBack.setOnClickListener(this);
        btnInviteNow.setOnClickListener(this);
        tvInvitationList.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Must be set before the two requests below, because both put goloUserId into their
        // request objects.
        goloUserId = ServerApi.GOLO_USER_ID;
        // Both requests are asynchronous. invitationCode and miniUrlPath stay null until the code
        // request succeeds.
        getInvitationCode();
        getsharData();
        // The WeChat API handle is created and registered here, once per screen, and showShare
        // later uses it to send the card.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    /**
     * 打开邀请好友列表页
     */
    private void invitionList() {
        // Rebuilt on every click from the current ids, appending goloUserId and userId straight
        // after the returned base URL.
        invitationListURL = ServerApi.returnUrl(ServerApi.Api.TOINVITEMANLIST) + "goloUserId=" + goloUserId + "&userId=" + ServerApi.USER_ID;
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        intent.putExtra("url", invitationListURL);
        // The flag is true only when the final URL has a '?' anywhere in it, for example one
        // coming from a base URL that already carries a query.
        if (invitationListURL != null && invitationListURL.contains("?")) {
            intent.putExtra("question_mask", true);
        } else {
            intent.putExtra("question_mask", false);
        }
        //是否持有菜单按钮。
        intent.putExtra("showBut", false);
        intent.putExtra("title", "邀请有礼");
        startActivity(intent);
    }

    /**
     * 获取微信配置
     */
    private void getsharData() {
        // Asks for a server config entry by a fixed key for this user; on success its configValue
        // becomes the rule text.
        GetWeChatSharDataRequest getWeChatSharDataRequest = new GetWeChatSharDataRequest("app_gxqc_user_friend_guide_desc_001", goloUserId, ServerApi.USER_ID);
        mNetManager.getData(ServerApi.Api.GETSYSTEMCONFIGINFO, getWeChatSharDataRequest, new JsonCallback<ShareData>(ShareData.class) {
            @Override
            public void onSuccess(ShareData shareData, Call call, Response response) {
                // A null result leaves the rule text as it is in the layout.
                if (shareData != null) {
                    tvInvitationRule.setText(shareData.getConfigValue());
                }
            }

            @Override
            public void loginOutDate() {
                // Posted through the handler so that LonginOut.exit runs from the handler's queue
                // and not directly inside the network callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(InvitedGiftActivity.this);
                    }
                });
            }
        });
    }

    /**
     * 分享到微信
     */
    private void showShare() {
        // Covers a tap that comes before the code request has returned, or after it failed. The
        // user is told to retry, a new request is made, and nothing is sent this time.
        if (miniUrlPath == null) {
            ToastUtils.showToast(mContext, "邀请码获取中，请稍后再试");
            getInvitationCode();
            return;
        }
        //初始化一个WXMiniProgramObject，填写原始id
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //兼容低版本的网页链接
        miniProgramObj.webpageUrl = "www.qq.com";
        // Debug builds share the preview mini program and release builds share the official one.
        if (ApplicationConfig.isDebug()) {
            // Debug builds share the preview mini program and all other builds share the release
            // one.
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }
        //如果不是线上环境，需要显示体验版以供调试
        miniProgramObj.userName = "gh_placeholder";

        //小程序页面的路径
        miniProgramObj.path = miniUrlPath + "&reGoloUserId=" + ServerApi.GOLO_USER_ID;
        // The card's path is miniUrlPath with the sharer's id appended. With code AB12 and user id
        // 77 it becomes
        // /pages/inviteRegist/inviteRegist?spreadSecretCode=AB12&spreadSecretCodeShort=AB12&reGoloUserId=77.
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "好友邀请租车";// 小程序标题
        msg.description = "邀请租车";

        // The icon is decoded at full size and then scaled to a fixed 300x240 thumbnail, which
        // keeps the 5:4 ratio.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.car_share_icon);
        //小程序高清晰缩略图
        // 图片大小不超过128k，宽长比例5:4。
        //       300*240
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, 300, 240, true);
        // The full-size source is released once the scaled copy exists; only thumb gets encoded
        // into thumbData.
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "miniProgram" followed by the current time in milliseconds, so two
        // taps in different milliseconds get different ids.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Targets a single chat; the timeline path goes through ShareActivity instead.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);


    }

    /**
     * Each call sends a new request, and showShare calls it again after a tap made too early. Each
     * success overwrites both fields.
     */
    private void getInvitationCode() {
        InvitationCodeRequest invitationCodeRequest = new InvitationCodeRequest(goloUserId);
        mNetManager.getData(ServerApi.Api.GETINVITECODEINPERSONCENTER, invitationCodeRequest, new JsonCallback<InvitationCodeData>(InvitationCodeData.class) {
            @Override
            public void onSuccess(InvitationCodeData invitationCodeData, Call call, Response response) {
                if (invitationCodeData != null) {
                    invitationCode = invitationCodeData.getSpreadCode();
                    // The same spread code fills both query parameters of the mini program path.
                    tvMyInvitationCode.setText(invitationCode);
                    miniUrlPath = "/pages/inviteRegist/inviteRegist?spreadSecretCode=" + invitationCode + "&spreadSecretCodeShort=" + invitationCode;
                }
            }

            @Override
            public void onErrors(String code, String message) {
                // On failure the fields keep their previous values, so after a first failure
                // miniUrlPath stays null.
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(InvitedGiftActivity.this);
                    }
                });
            }
        });
    }

    /**
     * 底部分享弹窗
     */
    private void showPopWindow() {
        // A new inflater, layout and PopupWindow are created on each "invite now" tap, and
        // popupWindow always points to the newest one.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.share_popwindow, null);
        // The popup covers the whole screen, so its root view acts as a tappable backdrop behind
        // the share options.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take key input while it is shown.
        popupWindow.setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(cd);
        // tv_invitation_rule is only the anchor that provides the window; Gravity.BOTTOM with zero
        // offsets places the popup at the bottom of that window.
        popupWindow.showAtLocation((View) findViewById(R.id.tv_invitation_rule), Gravity.BOTTOM, 0, 0);
        LinearLayout ll_wechat = (LinearLayout) layout.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechat_moments = (LinearLayout) layout.findViewById(R.id.ll_wechat_moments);
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share request goes out first, and then the popup is dismissed.
                showShare();
                popupWindow.dismiss();
            }
        });
        ll_wechat_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the poster screen, which handles the timeline share.
                share2wechatSpace();
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });
        // A tap on the dim root outside the option rows closes the popup without sharing.
        LinearLayout rootLinear = (LinearLayout) layout.findViewById(R.id.root_share);
        rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 分享到朋友圈：跳转到分享页
     */
    private void share2wechatSpace() {
        Intent intent = new Intent(this, ShareActivity.class);
        // invitationCode may still be null here; ShareActivity then shows a failure toast and
        // finishes at once.
        intent.putExtra("invitationCode", invitationCode);
        startActivity(intent);
    }

    private String buildTransaction(final String type) {
        // A null type gives the bare millisecond time; any other type is prefixed to it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The four ids bound here go through onViewClicked.
     */
    @OnClick({R.id.btn_invite_now, R.id.ll_image_back, R.id.text_copy, R.id.tv_invitation_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_invite_now://立即邀请
                showPopWindow();
                break;
            case R.id.ll_image_back://返回
                finish();
                break;
            case R.id.text_copy://复制邀请码
                // Copies whatever tvMyInvitationCode shows right now, so before the code arrives
                // the layout's own text is copied.
                cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", tvMyInvitationCode.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToast(mContext, "复制成功");
                break;
            case R.id.tv_invitation_list://查看邀请好友列表
                invitionList();
                break;
            default:
                break;
        }
    }
}
