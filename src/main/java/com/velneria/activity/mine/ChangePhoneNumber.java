/*
 * Handles three phone-number flows: binding a number to the signed-in account, creating an account
 * through the thirdLogin request with phone verification, and unbinding with a password. onCreate
 * reads the intent extras and sets ISNEWCOUNT according to whether UserInfoManager holds user
 * info; that flag routes both the send-code and confirm buttons. Sending a code goes through
 * RegistInterface and, on success, locks the phone field and starts a 60-second countdown.
 * Confirming goes through PersonalInformationInterface. Each network callback does its view work
 * inside runOnUiThread, and the countdown timer is stopped in onDestroy.
 */
package com.velneria.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.diag.SuggestedDialog;
import com.renvenix.golo3.http.MD5Util;
import com.renvenix.golo3.interfaces.im.mine.interfaces.PersonalInformationInterface;
import com.renvenix.golo3.interfaces.im.mine.interfaces.RegistInterface;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.utils.GoloIntentManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改手机号码，绑定手机
 */
public class ChangePhoneNumber extends BaseActivity implements View.OnClickListener {

    private TextView btnReSend;
    private EditText etxtPhone;
    private EditText etxtCheckCode, etxtPassword;

    private String is_bind = "";
    private String bind_type = "";
    private String phone = "";
    private String email = "";
    /**
     * open_id, type and access_token are copied straight from the intent and are read only by
     * CreateNewCount; any extra that is missing stays null and is put into the request map as
     * null.
     */
    private String open_id;
    private String type;
    private String access_token;

    private PersonalInformationInterface personalInterface;
    private RegistInterface registInterface;

    /**
     * Countdown state shared by every timer tick; it is reset to 60 when it runs out, so the next
     * successful send starts a full countdown again.
     */
    private int seconds = 60;
    private TextView change_phone_num_tips;
    private Button btnCheckCode, btnCheckPassword;

    private TextView txtPasswordMsg;
    private LinearLayout llCheckPassword;

    private SuggestedDialog dialog;
    /**
     * 是否新注册的账号
     */
    private boolean ISNEWCOUNT = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone extra is normalised to "" so the field is never null; the send methods declare
        // their own local phone read from the input field, which hides this field.
        phone = StringUtils.isEmpty(getIntent().getStringExtra("phone")) ? "" : getIntent().getStringExtra("phone");
        open_id = getIntent().getStringExtra("open_id");
        type = getIntent().getStringExtra("type");
        access_token = getIntent().getStringExtra("access_token");
        // initView sets the layout and the starting title; the checks below may replace that title
        // with the bind title.
        initView(R.drawable.six_back, getString(R.string.personal_infomation_contact_unbind), R.layout.personalinformation_phone_bind);

        btnReSend = (TextView) findViewById(R.id.btnReSend);
        btnCheckCode = (Button) findViewById(R.id.btnCheckCode);
        etxtPhone = (EditText) findViewById(R.id.etxtPhone);
        etxtCheckCode = (EditText) findViewById(R.id.etxtCheckCode);
        change_phone_num_tips = (TextView) findViewById(R.id.change_phone_num_tips);

        txtPasswordMsg = (TextView) findViewById(R.id.txtPasswordMsg);
        llCheckPassword = (LinearLayout) findViewById(R.id.llCheckPassword);
        etxtPassword = (EditText) findViewById(R.id.etxtPassword);

        btnCheckPassword = (Button) findViewById(R.id.btnCheckPassword);

        btnReSend.setOnClickListener(this);
        btnCheckCode.setOnClickListener(this);
        btnCheckPassword.setOnClickListener(this);

        etxtPhone.setHint(R.string.personal_infomation_input_phone);
        personalInterface = new PersonalInformationInterface(this);
        registInterface = new RegistInterface(this);

        // Decision: no user info means new-account mode; is_bind_mobile null or "0" shows the bind
        // tip and bind title; any other value, such as "1", keeps the starting title and sets no
        // tip text.
        if (UserInfoManager.getInstance().getUserInfo() != null) {
            ISNEWCOUNT = false;
            if (UserInfoManager.getInstance().getUserInfo().is_bind_mobile != null) {
                if ("0".equals(UserInfoManager.getInstance().getUserInfo().is_bind_mobile)) {
                    change_phone_num_tips.setText(R.string.change_phone_num_tips);
                    resetTitleMiddleMenu(R.string.bind_phone_num);
                }
            } else {
                change_phone_num_tips.setText(R.string.change_phone_num_tips);
                resetTitleMiddleMenu(R.string.bind_phone_num);
            }
        } else {
            ISNEWCOUNT = true;
            change_phone_num_tips.setText(R.string.change_phone_num_tips);
            resetTitleMiddleMenu(R.string.bind_phone_num);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        case R.id.btnReSend:
            if (ISNEWCOUNT) {
                sendRegitsterCheckCode();
            } else {
                sendCheckCode();
            }

            break;
        case R.id.btnCheckCode:
            if (ISNEWCOUNT) {
                CreateNewCount();
            } else {
                BindPhone(true, "");
            }
            break;
        case R.id.btnCheckPassword:
            // The password is hashed with MD5Util here, so BindPhone only ever receives the hash,
            // never the raw text.
            BindPhone(false, MD5Util.MD5(etxtPassword.getText().toString()));

            break;
        default:
            break;
        }

    }

    /**
     * 发送验证码（注册）
     */
    private void sendRegitsterCheckCode() {
        String phone = etxtPhone.getText().toString();
        // The input is accepted if it passes either the mobile check or the email check; an empty
        // string or one that fails both shows a format toast and sends nothing.
        if (StringUtils.isEmpty(phone) || (!Utils.isMobileNO2Contact(phone) && Utils.checkEmail(phone) == false)) {
            showToast(R.string.tech_input_format_success);
        } else {
            showProgressDialog(R.string.string_sending, null);
            registInterface.getVerifyCodeRegiesterRequest(phone, "zh", new BaseInterface.HttpResponseEntityCallBack<String>() {
                @Override
                public void onResponse(final int code, final String msg, final String data) {

                    // The response is handled through runOnUiThread so that dismissing the dialog
                    // and changing views happen on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            switch (code) {
                            // 0- 成功
                            case 0:
                                // After a successful send the button is disabled and the field can
                                // no longer take focus, so the number cannot change while the code
                                // is pending; the timer's last tick undoes both.
                                btnReSend.setEnabled(false);
                                etxtPhone.setFocusable(false);
                                etxtPhone.setFocusableInTouchMode(false);
                                startTimer();
                                break;
                            case 110001:// 手机号码已注册
                                showToast(R.string.num_registed);
                                break;
                            default:
                                showToast(msg);
                                break;
                            }
                        }
                    });

                }

            });
        }
    }

    private void CreateNewCount() {
        // The progress dialog is dismissed in both the success and the failure branch of the
        // callback.
        showProgressDialog(getString(com.chad.library.R.string.loading), null);
        final String mobile = etxtPhone.getText().toString();
        final String verify_code = etxtCheckCode.getText().toString();

        // The account is created from the third-party values in the extras plus the phone and code
        // typed on screen; the code is not checked locally before sending.
        Map<String, String> map = new HashMap<>();
        map.put("open_id", open_id);
        map.put("type", type);
        map.put("access_token", access_token);
        map.put("mobile", mobile);
        map.put("verify_code", verify_code);

        personalInterface.thirdLogin(map, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {
            @Override
            public void onResponse(final int code, final String msg, final JSONObject bean) {
                // setLoginUserInfo must run before getUserInfo is read, because user_name and
                // face_url come from the JSON just stored; init then runs before the main screen
                // is opened.
                if (code == 0) {
                    UserInfoManager mUserInfoManager = UserInfoManager.getInstance();
                    mUserInfoManager.setLoginUserInfo(bean);
                    mUserInfoManager.setShowAccount(mUserInfoManager.getUserInfo().user_name);
                    mUserInfoManager.setShowHead(mUserInfoManager.getUserInfo().face_url);

                    mUserInfoManager.init();
                    dismissProgressDialog();
                    GoloIntentManager.startMain4Car(ChangePhoneNumber.this, null);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(msg);
                            dismissProgressDialog();
                        }
                    });

                }
            }
        });
    }

    /**
     * 发送验证码（修改和绑定）
     */
    private void sendCheckCode() {
        String phone = etxtPhone.getText().toString();
        // When bind_type is "2", only a mobile number is accepted; otherwise a mobile number or an
        // email passes, as in the registration variant.
        if ("2".equals(bind_type) && !Utils.isMobileNO2Contact(phone)) {
            showToast(R.string.emptyPhoneNumError);
        } else if (StringUtils.isEmpty(phone) || (!Utils.isMobileNO2Contact(phone) && Utils.checkEmail(phone) == false)) {
            showToast(R.string.tech_input_format_success);
        } else {
            showProgressDialog(R.string.string_sending, null);
            // Same flow as sendRegitsterCheckCode but uses getVerifyRequest, and on failure it
            // re-enables the phone field and shows a fixed error text instead of the server
            // message.
            registInterface.getVerifyRequest(phone, "zh", new BaseInterface.HttpResponseEntityCallBack<String>() {
                @Override
                public void onResponse(final int code, final String msg, final String data) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            // 0- 成功
                            switch (code) {
                            case 0:
                                btnReSend.setEnabled(false);
                                etxtPhone.setFocusable(false);
                                etxtPhone.setFocusableInTouchMode(false);
                                startTimer();
                                break;
                            case 110001:// 手机号码已注册
                                etxtPhone.setEnabled(true);
                                showToast(R.string.num_registed);
                                break;
                            default:
                                etxtPhone.setEnabled(true);
                                showToast(R.string.get_verifycode_error);
                                break;
                            }
                        }
                    });

                }

            });
        }
    }

    /**
     * 绑定手机号码，isCheckCode为false时按密码解绑
     */
    private void BindPhone(final boolean isCheckCode, String password) {
        // Password branch: only the hashed password is sent; on code 0 the cached mobile is
        // cleared and the screen closes.
        if (isCheckCode == false) {
            personalInterface.unbindMobileNew(password, new BaseInterface.HttpResponseEntityCallBack<String>() {

                @Override
                public void onResponse(final int code, final String msg, String data) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            if (code == 0) {
                                UserInfoManager.getInstance().setMobile(null);
                                showToast(R.string.car_unbind_bus_suc);
                                finishActivity();
                            } else {
                                showToast(R.string.car_unbind_bus_fail);
                            }
                        }
                    });

                }
            });
        } else {
            final String mobile = etxtPhone.getText().toString();
            final String verify_code = etxtCheckCode.getText().toString();

            // The code is checked before the number, so an empty code gives its own toast even if
            // the number is also invalid; at this step an email is not accepted, only a number
            // that passes isMobileNO2Contact.
            if (StringUtils.isEmpty(verify_code)) {
                showToast(R.string.verify_code_notnull);
                return;
            }
            if (StringUtils.isEmpty(mobile) || !Utils.isMobileNO2Contact(mobile)) {
                showToast(R.string.emptyPhoneNumError);
            } else {
                showProgressDialog(R.string.string_loading, null);
                personalInterface.userinfoBindTel(mobile, verify_code, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {

                    @Override
                    public void onResponse(final int code, final String msg, JSONObject data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                dismissProgressDialog();
                                switch (code) {
                                // On success the cached mobile and the is_bind_mobile flag ("1")
                                // are updated before closing, and result code 1000 tells the
                                // caller the binding changed.
                                case 0:
                                    UserInfoManager.getInstance().setMobile(mobile);
                                    UserInfoManager.getInstance().getUserInfo().is_bind_mobile = "1";
                                    showToast(R.string.personal_infomation_update_success);
                                    setResult(1000);
                                    finishActivity();
                                    break;
                                case 30032:// 验证码错误
                                    showToast(R.string.writeVeryCodeError);
                                    break;
                                case 30037:
                                    showToast(R.string.change_phone_num_30037);
                                    break;
                                case 30038:
                                    showToast(R.string.regist_err_string_30007);
                                    break;
                                default:
                                    showToast(msg);
                                    break;
                                }
                            }
                        });
                    }
                });
            }
        }

    }

    /**
     * 停止倒数计时
     */
    private void stopTimer() {
        // The timer key is the class's simple name, the same key startTimer uses, so this stops
        // the countdown started there.
        TimerTaskUtils.stopTimer(ChangePhoneNumber.class.getSimpleName());
    }

    /**
     * 开始倒数计时
     */
    private void startTimer() {
        // Ticks every 1000 ms: starting from 60, tick 1 shows "59s" and tick 59 shows "1s"; tick
        // 60 brings seconds to 0, which resets it to 60, re-enables the button and field, and
        // stops the timer.
        TimerTaskUtils.startTimer(ChangePhoneNumber.class.getSimpleName(), 1000, new Runnable() {

            @Override
            public void run() {
                seconds--;
                if (seconds < 1) {
                    seconds = 60;
                    btnReSend.setEnabled(true);
                    btnReSend.setText(context.getString(R.string.verifyString));
                    etxtPhone.setFocusable(true);
                    etxtPhone.setFocusableInTouchMode(true);
                    stopTimer();
                } else {
                    btnReSend.setText(String.valueOf(seconds) + "s");
                }
            }
        }, ApplicationConfig.handler);
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before super.onDestroy so no tick touches this screen's views after
        // it is destroyed.
        stopTimer();
        super.onDestroy();
    }

}
