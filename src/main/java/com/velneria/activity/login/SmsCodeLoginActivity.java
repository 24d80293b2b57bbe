/*
 * Runs a phone-number and SMS-code login screen. The send-code button asks RegistLogic for a code;
 * on success it locks the phone field and starts a one-second countdown that stopPolling resets,
 * with the button's tag acting as the busy flag. Login requests READ_PHONE_STATE, then sends the
 * phone, code, device details and time through LoginLogic. The reply in onMessageReceive sends the
 * user to PrefectInfoActivity when is_perfect_info is 1, and otherwise to the main screen with any
 * clipboard extra. In debug builds switchPath adds three tabs that change the server base path.
 */
package com.velneria.activity.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixSmsCodeLoginBinding;
import com.renvenix.golo3.six.config.AppConfigInfo;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.config.ConfigLogic;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.control.PermissionBaseActivity;
import com.renvenix.golo3.six.logic.login.LoginLogic;
import com.renvenix.golo3.six.logic.login.RegistLogic;
import com.renvenix.golo3.six.logic.login.UserInfo;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.Utils;
import com.zenmeno.adlibrary.utils.StringUtil;
import com.zenmeno.instago.net.request.ClipEvent;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.SharedPreferencesUtils;
import com.velneria.GoloApplication;
import com.velneria.activity.main.GoloMainActivity;
import com.velneria.view.banner.MyPhoneInfoUtils;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.vondear.rxtool.RxSPTool;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SmsCodeLoginActivity extends BaseActivity {
    SixSmsCodeLoginBinding sixSmsCodeLoginBinding;
    RegistLogic registLogic;
    LoginLogic loginLogic;
    /**
     * Holds the three environment tabs built by switchPath so each click handler can recolour the
     * other two; outside debug builds the entries stay null.
     */
    TextView tvs[] = new TextView[3];
    /**
     * Seconds left in the resend countdown; each timer tick shows the value and then decrements
     * it, and stopPolling puts it back to 60.
     */
    private int allTime = 60;
    /**
     * Clipboard extra from the launching intent, captured only when the ISOPENED preference was
     * already true; after a login with a complete profile it is passed to the main screen.
     */
    private String clipboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ISOPENED defaults to false when unset. The clipboard extra is taken only when the stored
        // value is true, and in that case a sticky ClipEvent is posted so that EventBus
        // subscribers registering later still receive it.
        boolean isopened = (boolean) SharedPreferencesUtils.get(this,"ISOPENED",false);
        LogUtils.e("isopened  : _____________________________" + isopened);
        if (isopened) {
            if (getIntent().getStringExtra("clipboard") != null) {
                clipboard = getIntent().getStringExtra("clipboard");
                EventBus.getDefault().postSticky(new ClipEvent(true));
                SharedPreferencesUtils.put(this, "ISOPENED", true);
            }
        }
        // Fills GoloApplication.imei once per process and falls back to getUniquePsuedoID when
        // getIMEI returns empty; login later sends this value as imei.
        if (GoloApplication.imei.isEmpty()) {
            GoloApplication.imei = StringUtil.isEmpty(MyPhoneInfoUtils.getIMEI(this))
                    ? MyPhoneInfoUtils.getUniquePsuedoID() : MyPhoneInfoUtils.getIMEI(this);
        }
        // The binding must be set before checkLoginBtnState and the listener setup below, all of
        // which read its views.
        sixSmsCodeLoginBinding = DataBindingUtil.setContentView(this, R.layout.six_sms_code_login);
        checkLoginBtnState();
        sixSmsCodeLoginBinding.setSmsCodeLoginHanlder(new SmsCodeLoginHanlder(this));
        sixSmsCodeLoginBinding.setUserInfoManager(UserInfoManager.getInstance());
        registLogic = new RegistLogic(this);
        // Each logic object registers this activity for a single message id, and both results come
        // back through onMessageReceive.
        registLogic.addListener(this, RegistLogic.GET_CODE);
        loginLogic = new LoginLogic(this);
        loginLogic.addListener(this, LoginLogic.LOGIN);
        sixSmsCodeLoginBinding.phone.addTextChangedListener(new TextWatcher() {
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

        sixSmsCodeLoginBinding.code.addTextChangedListener(new TextWatcher() {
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

        // The keyboard's done action on the code field calls login directly, without the
        // repeated-click check the login button applies.
        sixSmsCodeLoginBinding.code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });

        sixSmsCodeLoginBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isTooWorryClick())
                    login();
            }
        });

        sixSmsCodeLoginBinding.sendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null tag means no countdown is running. A successful code request sets the tag
                // and stopPolling clears it, so taps during the countdown do nothing.
                if (v.getTag() == null) {
                    final String phone = sixSmsCodeLoginBinding.phone.getText().toString();
                    if (!Utils.isMobileNO2Contact(phone)) {
                        showToast(R.string.phone_format_error);
                        return;
                    }
                    // Cancelling the dialog cancels the code request and also resets the countdown
                    // state through stopPolling.
                    showProgressDialog(com.chad.library.R.string.loading, new Runnable() {
                        public void run() {
                            registLogic.cannelRequest();
                            stopPolling();
                        }
                    });
                    Map<String, String> params = new ArrayMap<>();
                    params.put("req_info", phone);
                    params.put("isres", "3");
                    registLogic.getVerifyCode(params);
                }
            }
        });
        switchPath(sixSmsCodeLoginBinding.changePath);
    }

    /**
     * Only in debug builds does this show the changePath row and add three equal-weight tabs,
     * tagged with the dev, test and official paths from appInfo. A click makes that tag the
     * current path, saves it under url_selection, turns the clicked tab green and the others gray,
     * and clears the ConfigLogic table. At creation the tab at index 1 is the one coloured green.
     */
    public void switchPath(LinearLayout changePath) {
        if (ApplicationConfig.isDebug()) {
            changePath.setVisibility(View.VISIBLE);
            final AppConfigInfo appInfo = ApplicationConfig.appInfo;
            final String text[] = {"开发环境", "测试环境", "正式环境"};
            final String urlPaths[] = {appInfo.dev_path, appInfo.test_path, appInfo.official_path};
            final int color_gray = ApplicationConfig.resouce.getColor(R.color.gray);
            final int color_green = ApplicationConfig.resouce.getColor(R.color.six_green_normal);

            for (int i = 0; i < 3; i++) {
                // WRAP_CONTENT width with weight 1 shares the row's spare width evenly among the
                // three tabs.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
                tvs[i] = new TextView(this);
                if (i == 1) {
                    tvs[i].setTextColor(color_green);
                } else {
                    tvs[i].setTextColor(color_gray);
                }

                tvs[i].setTextSize(16);
                tvs[i].setGravity(Gravity.CENTER);
                tvs[i].setTag(urlPaths[i]);
                tvs[i].setText(text[i]);
                changePath.addView(tvs[i], layoutParams);

                // Copies the loop index into a final local so the anonymous click listener can
                // capture it.
                final int finalI = i;
                tvs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ApplicationConfig.setCurConfigUrlPath((String) v.getTag());
                        RxSPTool.putString(getApplicationContext(), "url_selection", (String) v.getTag());
                        tvs[finalI].setTextColor(color_green);
                        for (int j = 0; j < urlPaths.length; j++) {
                            if (finalI != j)
                                tvs[j].setTextColor(color_gray);
                        }
                        new ConfigLogic().clearTable();
                    }
                });
            }
        }
    }

    /**
     * 检查登录按钮的是否置灰
     */
    private void checkLoginBtnState() {
        // Only presence is checked here: a phone of any length enables the button, and login
        // checks the format.
        String phone = sixSmsCodeLoginBinding.phone.getText().toString();
        String code = sixSmsCodeLoginBinding.code.getText().toString();
        if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(code)) {
            sixSmsCodeLoginBinding.login.setEnabled(true);
            sixSmsCodeLoginBinding.login.setBackgroundResource(R.drawable.six_green_corners_selector);
        } else {
            sixSmsCodeLoginBinding.login.setEnabled(false);
            sixSmsCodeLoginBinding.login.setBackgroundResource(R.drawable.six_green_corners);
        }
    }

    /**
     * Checks the phone format and a non-empty code, then requests READ_PHONE_STATE. The request is
     * built and LoginLogic.login started only in onAllSuccessful. Both denial callbacks show the
     * same rationale text, and cancelling the settings prompt does nothing.
     */
    private void login() {
        final String phone = sixSmsCodeLoginBinding.phone.getText().toString();
        if (!Utils.isMobileNO2Contact(phone)) {
            showToast(R.string.phone_format_error);
            return;
        }

        final String code = sixSmsCodeLoginBinding.code.getText().toString();
        if (StringUtils.isEmpty(code)) {
            showToast(R.string.verify_code_notnull);
            return;
        }

        // 1000 is the request code for this permission call, and it is handed back to each
        // callback.
        isNeedPermission(1000, new PermissionBaseActivity.PermissionCallBack() {
            @Override
            public void onAllSuccessful(int requestCode) {
                Map<String, String> params = new ArrayMap<>();
                params.put("login_key", phone);
                params.put("verify_code", code);
                // imei was filled in onCreate; time is System.currentTimeMillis written as a
                // decimal string, and system_ver puts "Android " in front of the release string.
                params.put("imei", GoloApplication.imei);
                params.put("d_model", Build.MODEL);
                params.put("app_id", ApplicationConfig.getAppId());
                params.put("time", Long.toString(System.currentTimeMillis()));
                params.put("system_ver", "Android " + Build.VERSION.RELEASE);
                // The dialog appears before the request starts, and cancelling it cancels the
                // login request.
                showProgressDialog(R.string.loading_login, new Runnable() {
                    @Override
                    public void run() {
                        loginLogic.cannelRequest();
                    }
                });
                loginLogic.login(params);
            }

            @Override
            public void allPermissionDialogsNotShow(int requestCode) {
                requestPermissionRationales(getString(R.string.request_read_phone_state_permission));
            }

            @Override
            public void otherPermissionNotGet(int requestCode) {
                requestPermissionRationales(getString(R.string.request_read_phone_state_permission));
            }

            @Override
            public void cannelSetting() {

            }
        }, "android.permission.READ_PHONE_STATE");
    }

    @Override
    public void onMessageReceive(Object sender, int id, Object... args) {
        super.onMessageReceive(sender, id, args);
        // The two senders are told apart by type. For RegistLogic the dialog is dismissed for any
        // id, but for LoginLogic only inside the LOGIN case.
        if (sender instanceof RegistLogic) {
            dismissProgressDialog();
            switch (id) {
                case RegistLogic.GET_CODE:
                    // As in the other replies, args[0] is the numeric result code with 0 for
                    // success, and args[1] is the message shown on failure.
                    if (Integer.parseInt(args[0].toString()) == 0) {
                        // 验证码获取成功
                        sixSmsCodeLoginBinding.sendCode.setTag(new byte[0]);
                        // 设置相关控件失效
                        sixSmsCodeLoginBinding.phone.setEnabled(false);
                        // 把焦点放到验证码输入框
                        sixSmsCodeLoginBinding.code.requestFocus();
                        // Ticks every 1000 ms on ApplicationConfig.handler under the key
                        // SmsCodeLoginActivity. Each tick shows allTime and then decrements it, so
                        // the button reads 60, 59, … 1, and the tick that brings it to 0 calls
                        // stopPolling, which restores the label and re-enables the phone field.
                        TimerTaskUtils.startTimer("SmsCodeLoginActivity", 1000, new Runnable() {
                            @Override
                            public void run() {
                                sixSmsCodeLoginBinding.sendCode.setText(String.valueOf(allTime));
                                allTime--;
                                if (allTime == 0)
                                    stopPolling();
                            }
                        }, ApplicationConfig.handler);
                    } else {
                        showToast(args[1].toString());
                    }
                    break;
            }
        } else if (sender instanceof LoginLogic) {
            switch (id) {
                case LoginLogic.LOGIN:
                    dismissProgressDialog();
                    if (Integer.parseInt(args[0].toString()) == 0) {
                        UserInfoManager instance = UserInfoManager.getInstance();
                        UserInfo userInfo = instance.getUserInfo();
                        // An is_perfect_info of 1 leads to profile completion. The phone and code
                        // go along as req and verify_code, which PrefectInfoActivity forwards in
                        // its submit request.
                        if (userInfo.is_perfect_info == 1) {
                            // 未完善
                            Intent intent = new Intent(this, PrefectInfoActivity.class);
                            intent.putExtra("req", sixSmsCodeLoginBinding.phone.getText().toString());
                            intent.putExtra("verify_code", sixSmsCodeLoginBinding.code.getText().toString());
                            skipActivity(intent);
                            Log.i(">>>", "SmsCodeLoginActivity-cleanToken()" );
                            finishOtherActivity(GoloMainActivity.class, PrefectInfoActivity.class);
                        } else {
                            Bundle bundle = null;
                            // The clipboard extra is forwarded only if onCreate captured it;
                            // otherwise startMain4Car receives a null bundle.
                            if (clipboard != null) {
                                bundle = new Bundle();
                                bundle.putString("clipboard", clipboard);
                            }
                            GoloIntentManager.startMain4Car(this, bundle);
                        }
                    } else {
                        showToast(args[1].toString());
                    }
                    break;
            }
        }
    }

    /**
     * 停止轮训
     */
    public void stopPolling() {
        // Undoes everything the countdown changed: the phone field becomes editable again, the
        // counter goes back to 60, the label is restored, the tag is cleared so sendCode accepts
        // taps, and the timer keyed SmsCodeLoginActivity is stopped. The send-code dialog's cancel
        // action also calls it.
        sixSmsCodeLoginBinding.phone.setEnabled(true);
        allTime = 60;
        sixSmsCodeLoginBinding.sendCode.setText(R.string.send_code);
        sixSmsCodeLoginBinding.sendCode.setTag(null);
        TimerTaskUtils.stopTimer("SmsCodeLoginActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown under the same key so its runnable no longer updates this activity's
        // views after destruction.
        TimerTaskUtils.stopTimer("SmsCodeLoginActivity");
    }
}
