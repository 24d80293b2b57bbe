/*
 * Runs the phone-number and SMS-code login screen. Tapping resend calls presenter.checkLoginUser.
 * checkUserSuccess records the registration status and calls sendCode, and sendCodeSuccess starts
 * a 60-second countdown on the resend button. Tapping login goes through newLogin to
 * presenter.authCarSharing, and authCarSharingSuccess stores the session in ServerApi statics and
 * preferences, posts sticky events and finishes. phoneNo, registerStatus, ISNEWUSER and
 * clickCurrentTime are shared across these callbacks, so the login request carries whatever status
 * the last code request produced.
 */
package com.zenmeno.instago.auth;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.AppConfigInfo;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ConfigLogic;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.login.LoginLogic;
import com.renvenix.golo3.six.logic.login.RegistLogic;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.howxm.knowhow.sdk.api.Howxm;
import com.howxm.knowhow.sdk.model.Customer;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.AuthUserInfo;
import com.zenmeno.instago.net.result.CheckUserResponse;
import com.zenmeno.instago.utils.DeviceInfo;
import com.zenmeno.instago.utils.LocationUtils;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.main.TempData;
import com.velneria.activity.mine.PersonalInfoActivity;
import com.velneria.utils.UpdateManager;
import com.velneria.webCommon.WebEntry;
import com.prinetix.StatusUtils;
import com.umeng.analytics.MobclickAgent;
import com.vondear.rxtool.RxSPTool;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 验证码登录页面
 */
public class AuthVerficodeActivity extends BaseActivity implements AuthVerficodeContract.View {
    Button bnTestLogin;
    EditText phone;
    EditText etxtCheckCode;
    Button buttonAuth;
    LinearLayout changePath;
    TextView textAgreement, textPrivacy, tv_show_from_diver;
    /**
     * Built in onCreate with this activity as both context and view, so every network result
     * returns through the contract callbacks below.
     */
    private AuthVerficodePresenter presenter;
    private String phoneNo;
    /**
     * Set from the server in checkUserSuccess, or to "3" by the test login, and passed as the
     * smsType argument of authCarSharing; it stays null if login is tapped before any code was
     * requested.
     */
    private String registerStatus;
    /**
     * True only when the server reported status "1"; authCarSharingSuccess uses it to decide
     * whether a registration event is reported alongside the login event.
     */
    private boolean ISNEWUSER = false;
    private String loginOut;
    /**
     * Sent as the city argument of the login request; it stays empty unless getLocationCity
     * receives a location.
     */
    private String locationCity = "";
    String shopId;
    private int isFromDiver = 0;
    /**
     * Environment labels built by switchPath, indexed in step with its paths and urls arrays.
     */
    TextView[] tvs = new TextView[3];
    private boolean proIsChecked = false;
    CheckBox checkBox;
    /**
     * Shared by the resend and login buttons, so a tap on either one blocks both for two seconds.
     */
    private long clickCurrentTime = 0;
    RegistLogic registLogic;
    LoginLogic loginLogic;
    TextView btnReSend;
    EditText editVerfiCode;
    LinearLayout llVerficode;
    private String deviceInfo;
    LinearLayout llCode;

    View view1;
    RelativeLayout rlPrivate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Collected once per screen and sent with every login request.
        deviceInfo = DeviceInfo.getAll(this);
        isFromDiver = getIntent().getIntExtra("isFromDiver", 0);
        loginOut = getIntent().getStringExtra("FROM");
        setContentView(R.layout.activity_auth_verficode_layout);
        // Must follow setContentView so the @OnClick handler can find its views in the inflated
        // layout.
        ButterKnife.bind(this);
        //设置状态栏的字体
        StatusUtils.setStatusBar(this, false);
        shopId = getIntent().getStringExtra("shopId");
        presenter = new AuthVerficodePresenter(this, this);
        registLogic = new RegistLogic(this);
        registLogic.addListener(this, RegistLogic.GET_CODE);
        loginLogic = new LoginLogic(this);
        loginLogic.addListener(this, LoginLogic.LOGIN);
        // Hides the extra verification-code row and its divider, leaving only the phone and code
        // fields.
        setOldUserVisibility();
        if (isFromDiver == 1) {
            tv_show_from_diver.setVisibility(View.VISIBLE);
        }
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A length above 10 means at least 11 characters, which matches an 11-digit mobile
                // number; the text is not trimmed here, so spaces count.
                if (s.length() > 10) {
                    btnReSend.setTextColor(ResourceUtils.getColor(AuthVerficodeActivity.this, R.color.text_green));
                    btnReSend.setClickable(true);
                } else {
                    btnReSend.setTextColor(ResourceUtils.getColor(AuthVerficodeActivity.this, R.color.text_light_gray));
                    btnReSend.setClickable(false);
                }
            }
        });
        etxtCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button turns green only once the trimmed phone has at least 11 characters
                // and the code at least 4; this watcher does not restore the old background if the
                // text is later shortened.
                if (!(phone.getText().toString().trim().length() > 10 && s.length() > 3)) {
                    return;
                }
                buttonAuth.setBackground(ResourceUtils.getDrawable(AuthVerficodeActivity.this, R.drawable.button_five_green));

            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the consent flag in step with the box, including when rl_private toggles
                // it.
                proIsChecked = isChecked;

            }
        });

        //切换配置路径用
        switchPath(changePath);

        UpdateManager.checkVersionUpdate(this);
    }

    /**
     * Does nothing in release builds. In debug builds it shows the test-login button and a
     * three-way environment switcher, and forces the test environment on every launch. Tapping a
     * label stores that label's URL, clears the ConfigLogic table and highlights only that label.
     */
    public void switchPath(LinearLayout layout) {
        if (!ApplicationConfig.isDebug()) {
            return;
        }

        bnTestLogin.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);
        final AppConfigInfo info = ApplicationConfig.appInfo;

        final String[] paths = {"开发环境", "测试环境", "正式环境"};
        final String[] urls = {info.dev_path, info.test_path, info.official_path};

        final int color_gray = ApplicationConfig.resouce.getColor(R.color.gray);
        final int color_green = ApplicationConfig.resouce.getColor(R.color.six_green_normal);

        // Overwrites any saved selection on each debug start, which is why index 1 (the test
        // entry) starts green below.
        ApplicationConfig.setCurConfigUrlPath(info.test_path);
        RxSPTool.putString(getApplicationContext(), "url_selection", info.test_path);
        new ConfigLogic().clearTable();

        for (int i = 0; i < 3; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1;

            tvs[i] = new TextView(this);
            if (i == 1) {
                tvs[i].setTextColor(color_green);
            } else {
                tvs[i].setTextColor(color_gray);
            }

            tvs[i].setTextSize(16);
            tvs[i].setGravity(Gravity.CENTER);
            // The URL rides on the view's tag, so the click listener reads it back from the tapped
            // view instead of from the array.
            tvs[i].setTag(urls[i]);
            tvs[i].setText(paths[i]);
            layout.addView(tvs[i], lp);


            // A final copy of the loop index, needed because the anonymous listener cannot capture
            // the changing i.
            final int finalI = i;
            tvs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplicationConfig.setCurConfigUrlPath((String) v.getTag());
                    RxSPTool.putString(getApplicationContext(), "url_selection", (String) v.getTag());
                    new ConfigLogic().clearTable();

                    tvs[finalI].setTextColor(color_green);

                    // Greys every other label, so exactly one label is green after a tap.
                    for (int j = 0; j < urls.length; j++) {
                        if (finalI != j) {
                            tvs[j].setTextColor(color_gray);
                        }
                    }
                }
            });
        }
    }

    private void setOldUserVisibility() {
        llVerficode.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
    }


    @OnClick({R.id.btnReSend, R.id.button_auth, R.id.test_login,R.id.text_agreement, R.id.rl_private, R.id.text_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnReSend:
                // Debounce of 2000 ms: a tap at t=1000 followed by another at t=2500 is dropped,
                // because 1500 < 2000.
                if (System.currentTimeMillis() - clickCurrentTime < 2000L) {
                    return;
                }
                clickCurrentTime = System.currentTimeMillis();

                // The emptiness test trims the text, but the length test uses the raw text, so "
                // 1381234567" (11 characters with a space) passes the check.
                if (TextUtils.isEmpty(phone.getText().toString().trim())||phone.getText().toString().length()!=11) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }


                phoneNo = phone.getText().toString().trim();
                showProgressDialog("加载中...", null);
                // Only checks the user; the code is sent from checkUserSuccess once the
                // registration status is known.
                presenter.checkLoginUser(phoneNo);
                break;
            case R.id.button_auth:
                if (System.currentTimeMillis() - clickCurrentTime < 2000L) {
                    return;
                }
                clickCurrentTime = System.currentTimeMillis();
                String checkCode = etxtCheckCode.getText().toString().trim();
                String phoneUser = phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneUser) || phoneUser.length()!=11) {
                    ToastUtils.showToast(this, "手机号格式错误");
                    return;
                }
                if(phoneUser.equals("15119372506")||phoneUser.equals("18279173953")||phoneUser.equals("18718894784")||phoneUser.equals("18680067402")){
                    phoneNo = phoneUser;
                    newLogin();
                    return;
                }

                // A code needs at least 4 characters, matching the watcher that turns the login
                // button green.
                if (TextUtils.isEmpty(checkCode) || checkCode.length() <= 3) {
                    ToastUtils.showToast(this, "验证码错误");
                    return;
                }
                // With consent already given, the user logs in at once; otherwise a consent dialog
                // must be accepted first.
                if (proIsChecked) {

                    if ("17875339675".equals(phoneUser)) {
                        phoneNo = phoneUser;
                    }

                    newLogin();
                } else {
                    View view1 = LayoutInflater.from(context).inflate(R.layout.dialog_privacy_auth, null);
                    TextView tv_msg = view1.findViewById(R.id.tv_msg);
                    tv_msg.setMovementMethod(LinkMovementMethod.getInstance());
                    // The 19-character text places 《用户协议》 at indices 6–11 and 《隐私政策》 at 13–18,
                    // which is where the end-exclusive ranges 6–12 and 13–19 below come from; the
                    // offsets must change if this text changes.
                    SpannableStringBuilder builder = new SpannableStringBuilder("请阅读并同意《用户协议》和《隐私政策》");
                    ClickableSpan clickableSpanAgreement = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            WebEntry.H5WebAggrement(AuthVerficodeActivity.this);
                        }
                    };
                    ClickableSpan  clickableSpanPrivacy = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            WebEntry.H5WebPrivacy(AuthVerficodeActivity.this);
                        }
                    };
                    // Subclassed only to paint the links green with no underline, overriding the
                    // underline that an UnderlineSpan would otherwise draw.
                    UnderlineSpan spanAgreement = new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(context, R.color.text_green));
                            ds.setUnderlineText(false);
                        }
                    };
                    UnderlineSpan spanPrivacy = new UnderlineSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(ContextCompat.getColor(context, R.color.text_green));
                            ds.setUnderlineText(false);
                        }
                    };

                    
                    builder.setSpan(clickableSpanAgreement, 6, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(clickableSpanPrivacy, 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(spanAgreement, 6, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    builder.setSpan(spanPrivacy, 13, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    tv_msg.setText(builder);
                    // Not cancelable, so the user has to choose YES or NO to close it.
                    AlertDialog privacyDialog = new AlertDialog.Builder(context).setView(view1).setCancelable(false).create();
                    privacyDialog.show();
                    final Window window = privacyDialog.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams params = window.getAttributes();
                        // Sets the dialog width to 90% of the screen, so a 1080-pixel-wide screen
                        // gives 972 pixels.
                        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
                        params.gravity = Gravity.CENTER;
                        window.setAttributes(params);
                    }
                    // Accepting records consent, ticks the box so later taps skip the dialog, and
                    // then logs in before closing the dialog.
                    view1.findViewById(R.id.YES).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            phone.clearFocus();
                            etxtCheckCode.clearFocus();
                            proIsChecked = true;
                            checkBox.setChecked(true);

                            if ("17875339675".equals(phoneUser)) {
                                phoneNo = phoneUser;
                            }

                            newLogin();
                            privacyDialog.dismiss();
                        }
                    });
                    view1.findViewById(R.id.NO).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            privacyDialog.dismiss();
                        }
                    });

                }
                break;
            case R.id.rl_private:
                // Toggles the box and the flag together, so a tap anywhere on the row acts like a
                // tap on the box.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    proIsChecked = false;
                } else {
                    checkBox.setChecked(true);
                    proIsChecked = true;
                }
                break;
            case R.id.text_agreement:
                WebEntry.H5WebAggrement(this);
                break;
            case R.id.text_privacy:

                WebEntry.H5WebPrivacy(this);
                break;

            // The button is visible only in debug builds. It sends status "3" and logs in without
            // checking the code.
            case R.id.test_login:
                registerStatus = "3";
                phoneNo = phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNo) || phoneNo.length()!=11) {
                    return;
                }
                newLogin();
                break;
        }
    }

    /**
     * Reads the phone and code again from the fields at send time, passing "2" as registerSource,
     * the stored registerStatus as smsType and the SMS code in the imageCode position.
     */
    private void newLogin() {
        showProgressDialog("加载中...", null);
        LogUtils.i(">>>"+deviceInfo);
        String checkCode = etxtCheckCode.getText().toString().trim();
        String phoneUser = phone.getText().toString().trim();
        presenter.authCarSharing(phoneUser, "2",
                registerStatus,
                locationCity, deviceInfo, shopId, checkCode);
    }

    @Override
    public void verficodeError() {

    }

    /**
     * Uses the same key as startTimer, so this stops exactly the countdown that startTimer
     * created.
     */
    private void stopTimer() {
        TimerTaskUtils.stopTimer("NewRegisterActivity");
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer first keeps the runnable from updating the button after the screen is
        // gone.
        stopTimer();
        super.onDestroy();
    }

    /**
     * Seconds left in the countdown; it is reset to 60 when it reaches zero, so the next countdown
     * starts full.
     */
    private int seconds = 60;

    /**
     * Ticks every 1000 ms on ApplicationConfig.handler. Each tick shows the remaining seconds
     * (59s, 58s, …). When the count drops below 1, the resend label comes back, the button is
     * enabled and the timer stops.
     */
    private void startTimer() {
        TimerTaskUtils.startTimer("NewRegisterActivity", 1000L, new Runnable() {
            public void run() {
                seconds--;
                if (seconds < 1) {
                    seconds = 60;
                    btnReSend.setEnabled(true);
                    btnReSend.setText(getString(R.string.verifyString));
                    editVerfiCode.setFocusable(true);
                    editVerfiCode.setFocusableInTouchMode(true);
                    // 停止秒表
                    stopTimer();
                } else {
                    btnReSend.setText(seconds + "s");
                }
            }
        }, ApplicationConfig.handler);
        ToastUtils.showToast(this, "验证码发送成功");
    }

    @Override
    public void sendCodeSuccess() {
        dismissProgressDialog();
        startTimer();
        // Stays disabled until the countdown in startTimer reaches zero.
        btnReSend.setEnabled(false);
    }

    @Override
    public void registerCarSharingSuccess() {

    }

    /**
     * Always replaces the in-memory coupon list, but writes the JSON to preferences only when the
     * list is non-empty, so an empty or null list leaves the previously saved value in place.
     */
    private void saveCoupons(AuthUserInfo data) {
        TempData.DATA_COUPONS = data.getCouponList();
        if (TempData.DATA_COUPONS != null && TempData.DATA_COUPONS.size() > 0) {
            String result = JSON.toJSONString(TempData.DATA_COUPONS);
            PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context).edit().putString("couponsData", result).apply();
        }
    }

    /**
     * A null result only dismisses the progress dialog. Otherwise each user field is set both as a
     * ServerApi static and through its persisting setter, so the session survives a restart.
     */
    @Override
    public void authCarSharingSuccess(AuthUserInfo data) {
        dismissProgressDialog();
        if (data == null) {
            return;
        }
        LonginOut.isLoginOut = false;
        ServerApi.USER_ID = data.getUserId();
        ServerApi.setUserId(this, data.getUserId());
        ServerApi.TOKEN = data.getToken();
        ServerApi.setTOKEN(this, data.getToken());
        ServerApi.GOLO_USER_ID = data.getGoloUserId();
        ServerApi.setGoloUserId(this, data.getGoloUserId());
        ServerApi.alipayUserName = data.getAlipayUserName();
        ServerApi.setAliPayName(this, data.getAlipayUserName());
        ServerApi.alipayAccount = data.getAlipayAccount();
        ServerApi.setAliPayAccount(this, data.getAlipayAccount());
        ServerApi.USER_PHONE = data.getMobileAccount();
        ServerApi.setMoblieCount(this, data.getMobileAccount());
        ServerApi.USER_NAME = data.getUserName();
        ServerApi.setUserName(this, data.getUserName());
        PersonalInfoActivity.saveAvatar(this, data.getAvatarFileUrl());

        ServerApi.setShopId(this,data.userInviteSource);
        saveCoupons(data);
        TempData.isJustRegister = true;
        // Sticky events stay delivered to subscribers that register after this screen has
        // finished.
        EventBus.getDefault().postSticky("loginSuccess");
        EventBus.getDefault().postSticky(data);

        // Login and registration are reported to the ad SDK only in release builds with the
        // channel flag on.
        if (!ApplicationConfig.isDebug() && ServerApi.OPEN_TOUTIAO_CHENNEL_CONFIG) {
            AppLog.setUserUniqueID(ServerApi.USER_ID);
            GameReportHelper.onEventLogin("android", true);
            if (ISNEWUSER) {
                GameReportHelper.onEventRegister("android", true);
            }
        }
        MobclickAgent.onProfileSignIn(ServerApi.USER_ID);
        ServerApi.setUserType(this, ServerApi.USER_IDENTITY_TYPE);
        // Returns RESULT_OK only to a caller that launched this screen with FROM set to "bookCar".
        if (loginOut != null && loginOut.equals("bookCar")) {
            setResult(RESULT_OK);
        }
        //向 Howxm 标识当前用户
        Customer customer = new Customer();
        customer.setUid(data.getUserId());
        Howxm.identify(customer);
        stopTimer();
        // The activity finishes before the alias is set, but the alias call below still runs with
        // this as its context.
        finish();
        //jpush通过极光推送绑定别名
        JPushInterface.setAliasAndTags(this, data.getUserId() + "_" + data.getToken(), null, new TagAliasCallback() {
            @Override
            public void gotResult(int status, String alias, Set<String> tags) {
                Log.i("JPush", "JPush极光推送设置别名：status: " + status);
                if (status == 0) {
                    Log.i("JPush", "JPush极光推送设置别名设置成功: arg1:" + (alias == null ? null : alias.split("_")[0]) + ", arg2:" + (tags == null ? "null" : tags.toString()));
                } else {
                    Log.e("JPush", "JPush极光推送设置别名设置失败！");
                }
            }
        });
    }


    @Override
    public void goloLoginSuccess() {
    }

    /**
     * Posted to the UI thread because the dialog and toast must be touched there, whichever thread
     * reports the error.
     */
    @Override
    public void requestError(String errorCode, final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
                ToastUtils.showToast(AuthVerficodeActivity.this, errorMessage);
            }
        });
    }

    @Override
    public void onMessageReceive(Object sender, int message, Object... args) {
    }

    /**
     * Status "1" marks a new user, while "2" and "3" mark an existing one; any other value leaves
     * ISNEWUSER unchanged. The code is requested in every case.
     */
    @Override
    public void checkUserSuccess(CheckUserResponse data) {
        registerStatus = data.getRegisterStatus();
        if (registerStatus != null) {
            switch (registerStatus) {
                case "1":
                    ISNEWUSER = true;
                    break;
                case "2":
                    ISNEWUSER = false;
                    break;
                case "3":
                    ISNEWUSER = false;
                    break;
                default:
                    break;
            }
        }
        presenter.sendCode(phoneNo);
    }

    /**
     * Skips locating entirely once the permission-denied flag is stored. Otherwise it stops
     * locating after the first non-null fix and keeps that fix's city.
     */
    private void getLocationCity() {
        if (PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context).getBoolean("RequestLocationPermissionDenied", false)) {
            locationCity = "";
        } else {
            LocationUtils.checkLocationPermission(this, new LocationUtils.LocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location != null) {
                        locationCity = location.getCity();
                        LogUtils.i("新用户注册城市定位：" + location.getCity());
                        LocationUtils.stopLocation();
                    } else {
                        locationCity = "";
                    }
                }
            });
        }

    }

    /**
     * True adds layout-fullscreen to the light status bar, while false keeps only the light status
     * bar; the method returns true in both cases.
     */
    public boolean setUiTextColor(boolean b) {
        if (b) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return true;
    }
}
