/*
 * Runs a login screen with two routes: account and password, or third-party authorization through
 * WeChat, QQ or Sina Weibo via ShareSDK. Typed credentials go to LoginPresenter, and the
 * overridden view methods permissionHanlder, loginSuccesful and checkUserMobileInfo continue the
 * flow when called. A third-party login first obtains an open id and token and passes them to
 * presenter.checkThirdMobile. The answer then decides between presenter.thirdLogin and the
 * phone-binding screen. WeChat results come back through a static listener slot on
 * WXEntryActivity, which is set before authorization and cleared in onDestroy. Debug builds also
 * get a row for switching the server environment.
 */
package com.velneria.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixAccountPswLoginBinding;
import com.renvenix.golo3.six.config.AppConfigInfo;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ConfigLogic;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.login.CheckUserMobileInfo;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.zenmeno.carsharing.wxapi.WXEntryActivity;
import com.zenmeno.instago.net.request.ClipEvent;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.SharedPreferencesUtils;
import com.velneria.activity.mine.ChangePhoneNumber;
import com.velneria.presenter.login.LoginContract;
import com.velneria.presenter.login.LoginPresenter;
import com.vondear.rxtool.RxSPTool;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountPswLoginActivity extends BaseActivity implements PlatformActionListener, LoginContract.View, WXEntryActivity.WechatResultListener {


    /**
     * Every view access in this class goes through this binding, so it must be set in onCreate
     * before checkLoginBtnState, getAccount or getPsw run.
     */
    SixAccountPswLoginBinding sixAccountPswLoginBinding;
    LoginPresenter presenter;
    /**
     * Filled only by switchPath, and only in debug builds; otherwise its three slots stay null.
     * Index i there matches paths[i] and titles[i].
     */
    TextView[] tvs = new TextView[3];

    /**
     * Set only in onCreate, when the ISOPENED flag is already true and the launching intent
     * carries a "clipboard" extra; loginSuccesful forwards it to the main screen.
     */
    private String clipboard;//存放获取到的剪切板内容
    /**
     * The WeChat-or-SMS chooser dialog, kept apart from the progress dialog handled by
     * showProgressDialog and dismissProgressDialog.
     */
    private MaterialDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so with no stored value the clipboard extra is ignored and
        // clipboard stays null.
        boolean b = (boolean) SharedPreferencesUtils.get(this, "ISOPENED", false);
        LogUtils.e("isopened  : _____________________________" + b);
        if (b) {
            if (getIntent().getStringExtra("clipboard") != null) {
                clipboard = getIntent().getStringExtra("clipboard");
                // A sticky post keeps the ClipEvent available to subscribers that register after
                // this point.
                EventBus.getDefault().postSticky(new ClipEvent(true));
                SharedPreferencesUtils.put(this, "ISOPENED", true);
            }
        }
        presenter = new LoginPresenter(this);
        // Built before any listener or checkLoginBtnState call, since all of them read from this
        // binding.
        sixAccountPswLoginBinding = (SixAccountPswLoginBinding) DataBindingUtil.inflate(inflater, R.layout.six_account_psw_login, null, false);
        initView(sixAccountPswLoginBinding.getRoot());
        // Sets the initial button state, because the watchers below react only to later edits.
        // Example: both fields empty at start, so the button is disabled with the plain
        // six_green_corners background.
        checkLoginBtnState();
        sixAccountPswLoginBinding.setAccountPswLoginHanlder(new AccountPswLoginHanlder(this));
        // Re-evaluated on every edit of either field, so clearing one field disables the button at
        // once.
        sixAccountPswLoginBinding.account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLoginBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        sixAccountPswLoginBinding.psw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkLoginBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sixAccountPswLoginBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw, untrimmed texts of both fields are what reach the presenter.
                if (!Utils.isTooWorryClick()) {
                    //判断登录用户名密码不为空后，跳转到主界面
                    presenter.loginPreHanlder(getAccount(), getPsw());
                }

            }
        });
        // The three social buttons share this activity's onClick, which dispatches on view id.
        sixAccountPswLoginBinding.loginWx.setOnClickListener(this);
        sixAccountPswLoginBinding.loginQq.setOnClickListener(this);
        sixAccountPswLoginBinding.loginSina.setOnClickListener(this);
        // switchPath makes changePath visible and fills it only in debug builds.
        switchPath(sixAccountPswLoginBinding.changePath);
    }

    /**
     * Enables the login button only when both fields are non-empty per StringUtils.isEmpty. It
     * also swaps the background: the fixed drawable for the disabled look, the selector for the
     * enabled one.
     */
    private void checkLoginBtnState() {
        String account = sixAccountPswLoginBinding.account.getText().toString();
        String psw = sixAccountPswLoginBinding.psw.getText().toString();
        if (StringUtils.isEmpty(account) || StringUtils.isEmpty(psw)) {
            sixAccountPswLoginBinding.login.setEnabled(false);
            sixAccountPswLoginBinding.login.setBackgroundResource(R.drawable.six_green_corners);
        } else {
            sixAccountPswLoginBinding.login.setEnabled(true);
            sixAccountPswLoginBinding.login.setBackgroundResource(R.drawable.six_green_corners_selector);
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, before the id switch.
        super.onClick(v);
        switch (v.getId()) {
            // WeChat does not authorize directly. It opens a chooser offering WeChat or SMS login,
            // and authorization starts only from the chooser's WeChat entry.
            case R.id.login_wx:
                showProgressDialogWechatSMS(this, getString(com.chad.library.R.string.loading), null);
                break;
            case R.id.login_qq:
                showProgressDialog(getString(com.chad.library.R.string.loading), null);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(this);

                //移除之前的授权
                qq.SSOSetting(false);
                // SSO is turned off and any stored account removed before authorize, so each tap
                // asks for a fresh authorization instead of reusing a cached one.
                qq.removeAccount(true);
                qq.authorize();
                break;
            case R.id.login_sina:
                showProgressDialog(getString(com.chad.library.R.string.loading), null);
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.setPlatformActionListener(this);

                //移除之前的授权
                sina.SSOSetting(false);
                sina.removeAccount(true);
                // Sina additionally asks ShareSDK to remove cookies on authorize.
                ShareSDK.removeCookieOnAuthorize(true);
                sina.authorize();
                break;
        }
    }

    /**
     * 微信授权开始
     */
    private void wechatAuth() {
        // 第三方授权回调
        WXEntryActivity.listener = this;
        // The listener is set before the request starts, so the WeChat result can reach
        // onWechatSuccess through this static slot.
        ThirdLoginHelper.login_wechat(this);
    }

    /**
     * Clearing the static slot stops WXEntryActivity from holding and calling back into a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 第三方授权回调
        WXEntryActivity.listener = null;
    }

    /**
     * 微信授权回调
     *
     * @param openId
     * @param token
     */
    @Override
    public void onWechatSuccess(String openId, String token) {
        // "1" is the same WeChat type code used in onComplete. The progress dialog shown before
        // wechatAuth stays up until checkUserMobileInfo dismisses it.
        presenter.checkThirdMobile(openId, "1", token);
    }

    /**
     * 微信 <-> 短信登录
     *
     * @param ctx
     * @param msg
     * @param backLisener
     */
    public void showProgressDialogWechatSMS(Context ctx, String msg, final Runnable backLisener) {

        // ctx is cast to Activity, so a non-Activity context throws here. A finishing activity
        // gets no new dialog, and dialog keeps whatever value it had.
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            // 当已经存在时，先解除掉
            if (dialog != null && dialog.isShowing()) {
                // Any chooser already showing is dismissed and dropped first, so at most one is
                // tracked in dialog. A failing dismiss is ignored.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
                dialog = null;
            }
            LayoutInflater factory = LayoutInflater.from(ctx);
            View v = factory.inflate(R.layout.dialog_login_wechattosms, null, false);
            TextView text_sms = (TextView) v.findViewById(R.id.textView3);
            // The SMS entry opens SmsCodeLoginActivity.
            text_sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i("短信登录");
                    Intent intent = new Intent(AccountPswLoginActivity.this, SmsCodeLoginActivity.class);
                    startActivity(intent);

                }
            });
            TextView text_wx = (TextView) v.findViewById(R.id.textView2);
            // Order matters: the chooser closes, the progress dialog shows, and only then is the
            // static WeChat listener set and the login started.
            text_wx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.i("wechat登录");
                    dismissDialog();
                    AccountPswLoginActivity.this.showProgressDialog(AccountPswLoginActivity.this.getString(com.chad.library.R.string.loading), null);
                    wechatAuth();
                }
            });
            // With backLisener null, as onClick passes it, cancelling or touching outside just
            // closes the chooser.
            dialog = new MaterialDialog.Builder(ctx)
                    .customView(v, false)
                    .canceledOnTouchOutside(true)
                    .cancelable(true)
                    .show();
        }

        // Runs even when the guard above skipped building, and then acts on a dialog left from an
        // earlier call.
        if (backLisener != null && dialog != null) {

            dialog.setCancelable(true);

            // Attached to the builder after show(). On cancel it closes the chooser, then runs
            // backLisener.
            dialog.getBuilder().cancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    dismissDialog();
                    backLisener.run();
                }
            });
        }

    }

    /**
     * 取消对话框
     */
    public boolean dismissDialog() {
        // Returns true only when a showing dialog was dismissed without an exception. On every
        // path the field ends up null, so the next call starts clean.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
                dialog = null;
                return true;
            } catch (Exception ignored) {
            }
        }

        dialog = null;

        return false;
    }

    /**
     * 获取授权登录的用户数据-Start
     */
    @Override
    public void onComplete(final Platform platform, final int action, final HashMap<String, Object> stringObjectHashMap) {

        L.e("liubo", "onComplete", "action=" + action);
        // All handling is posted to ApplicationConfig.handler, so the toasts, dialog calls and
        // presenter call run on that handler's thread rather than on the callback's.
        ApplicationConfig.handler.post(new Runnable() {
            @Override
            public void run() {
                PlatformDb db = platform.getDb();
                //授权的Token
                String token = db.getToken();
                //授权对用户唯一的标识
                String openid = db.getUserId();
                L.e("liubo", "第三方登录授权  Token授权 == " + db.getToken() + "  getUserId授权==" + db.getUserId());
                // Both token and user id must be non-null. If either is missing, the attempt ends
                // with a toast and the progress dialog closes.
                if (token != null && openid != null) {
                    String name = platform.getName();
                    // The platform name maps to the type code the server check takes. Example: a
                    // QQ authorization has name QQ.NAME, so type becomes "2"; a name matching none
                    // of the three leaves the empty string.
                    String type = "";
                    // 1微信 2QQ 3新浪微博
                    if (Wechat.NAME.equals(name)) {
                        type = "1";
                    } else if (QQ.NAME.equals(name)) {
                        type = "2";
                    }

                    // This is a separate if rather than else-if, but the three names differ, so at
                    // most one branch sets type.
                    if (SinaWeibo.NAME.equals(name)) {
                        type = "3";
                    }

                    // The progress dialog stays open here; checkUserMobileInfo closes it when the
                    // check answers.
                    presenter.checkThirdMobile(openid, type, token);

                } else {
                    showToast("获取授权信息失败");
                    dismissProgressDialog();
                }

            }
        });
    }

    @Override
    public void onError(final Platform platform, final int i, final Throwable throwable) {

        L.e("liubo", "第三方登录error的回调", "i=" + i + " throwable=" + throwable + " platform=" + platform);
        ApplicationConfig.handler.post(new Runnable() {
            @Override
            public void run() {
                //可以在这里根据网络错误信息给用户提示
                String name = platform.getName();
                // A missing WeChat client gets its own message. Any other failure shows the
                // throwable's message inside regist_third_string_err, or regist_third_string_err1
                // when that message is empty. Every branch closes the progress dialog.
                if (Wechat.NAME.equals(name) && throwable instanceof WechatClientNotExistException) {
                    //提示用户安装微信客户端
                    showToast(R.string.regist_third_string_weixierr);
                    dismissProgressDialog();
                } else {
                    String message = throwable.getMessage();

                    if (StringUtils.isEmpty(message)) {
                        showToast(R.string.regist_third_string_err1);
                    } else {
                        showToast(String.format(getString(R.string.regist_third_string_err), message));
                    }
                    dismissProgressDialog();
                }
            }
        });
    }

    @Override
    public void onCancel(Platform platform, int i) {
        L.e("liubo", "用户取消第三方登录");
        // Cancelling only closes the progress dialog and shows a toast; no presenter call is made.
        ApplicationConfig.handler.post(new Runnable() {
            @Override
            public void run() {
                //取消授权后需要弹出提示框告诉用户或直接dissmiss Dialog
                dismissProgressDialog();
                showToast(R.string.regist_third_string_cacle);
            }
        });
    }

    /**
     * Returns the raw field text, untrimmed; getPsw does the same for the password field.
     */
    public String getAccount() {
        return sixAccountPswLoginBinding.account.getText().toString();
    }

    public String getPsw() {
        return sixAccountPswLoginBinding.psw.getText().toString();
    }

    /**
     * Reads both fields again when called, so the presenter logs in with the current text rather
     * than a copy taken when the button was tapped.
     */
    @Override
    public void permissionHanlder() {
        //判断登录用户名密码不为空后，跳转到主界面
        presenter.login(getAccount(), getPsw());
    }

    @Override
    public void loginSuccesful() {
        // With a clipboard value, the main screen gets a Bundle holding it under "clipboard";
        // otherwise it starts with a null bundle.
        if (clipboard != null) {
            Bundle bundle = new Bundle();
            bundle.putString("clipboard", clipboard);
            GoloIntentManager.startMain4Car(this, bundle);
        } else {
            //调用main4car页面
            GoloIntentManager.startMain4Car(this, null);
        }
    }

    @Override
    public void checkUserMobileInfo(Map<String, String> data, CheckUserMobileInfo checkUserMobileInfo) {
        //uid 不为空时已经绑定过手机号
        if (!TextUtils.isEmpty(checkUserMobileInfo.getUid())) {
            // Both branches close the progress dialog first. Here the open_id, type and
            // access_token entries of data go straight to thirdLogin, and a missing key yields
            // null.
            dismissProgressDialog();
            String open_id = data.get("open_id");
            String type = data.get("type");
            String token = data.get("access_token");
            presenter.thirdLogin(open_id, type, token);
        } else {
            dismissProgressDialog();
            // With no uid, ChangePhoneNumber opens with an empty phone and the same three values,
            // so the third-party identity travels into the binding step.
            Intent intent = new Intent();
            intent.setClass(this, ChangePhoneNumber.class);
            intent.putExtra("phone", "");
            intent.putExtra("open_id", data.get("open_id"));
            intent.putExtra("type", data.get("type"));
            intent.putExtra("access_token", data.get("access_token"));
            startActivity(intent);
        }
    }

    public void switchPath(LinearLayout path_director) {
        //测试用
        if (!ApplicationConfig.isDebug()) {
            // Release builds return here, so tvs stays unfilled and no environment can be switched
            // from this screen.
            return;
        }

        // Each label carries its base path as its tag, and the click handler reads the path back
        // from that tag.
        path_director.setVisibility(View.VISIBLE);
        AppConfigInfo appInfo = ApplicationConfig.appInfo;
        String dc = "开发环境";
        String tc = "测试环境";
        String oc = "正式环境";
        String[] titles = {dc, tc, oc};
        final String[] paths = {appInfo.dev_path, appInfo.test_path, appInfo.official_path};
        final int gray = ApplicationConfig.resouce.getColor(R.color.gray);
        final int green = ApplicationConfig.resouce.getColor(R.color.six_green_normal);
        // The loop bound 3 matches the sizes of tvs, titles and paths. Index 1, the test
        // environment label, starts green and the others gray.
        for (int i = 0; i < 3; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Weight 1 on each label splits the row's free width equally among the three.
            params.weight = 1;
            tvs[i] = new TextView(this);
            if (i == 1) {
                tvs[i].setTextColor(green);
            } else {
                tvs[i].setTextColor(gray);
            }
            tvs[i].setTextSize(16);
            tvs[i].setGravity(Gravity.CENTER);
            tvs[i].setTag(paths[i]);
            tvs[i].setText(titles[i]);
            path_director.addView(tvs[i], params);
            // A final copy of i is needed because the anonymous listener cannot capture the
            // changing loop variable.
            final int finalI = i;
            tvs[finalI].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped path is applied to ApplicationConfig and saved under
                    // "url_selection" through RxSPTool. The labels are then recolored, and the
                    // config table is cleared through ConfigLogic.
                    ApplicationConfig.setCurConfigUrlPath((String) v.getTag());
                    //保存域名，以便即使删除数据库，域名切换后不失效
                    RxSPTool.putString(AccountPswLoginActivity.this.getApplicationContext(), "url_selection", (String) v.getTag());
                    tvs[finalI].setTextColor(green);
                    // Recolors by index: every label other than the tapped one goes gray, leaving
                    // exactly one green.
                    for (int j = 0; j < paths.length; j++) {
                        if (finalI != j) {
                            tvs[j].setTextColor(gray);
                        }
                    }

                    //切换环境时清除配置数据表
                    new ConfigLogic().clearTable();
                }
            });
        }

    }

}
