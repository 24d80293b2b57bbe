/*
 * Runs a phone-number sign-up screen. It checks input on the device, then calls
 * NewRegisterPresenter to send a verification code, register, and then log in, and handles the
 * presenter's callbacks. The path is sendCode, then sendCodeSuccess (which starts a 60-second
 * resend countdown and locks the phone field), then register, then registerSuccess (which starts
 * the presenter's login), then loginSuccesful, which opens the main screen. A progress dialog is
 * shown before each presenter call and dismissed in the matching callback. The countdown keeps its
 * state in the seconds field and is stopped by its timer key in onDestroy.
 */
package com.velneria.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.login.CheckUserMobileInfo;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.renvenix.golo3.view.GoloProgressDialog;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.RegisterResponse;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.presenter.login.LoginContract;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewRegisterActivity extends BaseActivity implements NewRegisterContract.View, LoginContract.View {

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_register_service)
    TextView tvRegisterService;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.tv_car_agree)
    TextView tvCarAgree;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.etxt_phone)
    EditText etxtPhone;
    @BindView(R.id.btnReSend)
    TextView btnReSend;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.etxt_check_code)
    EditText etxtCheckCode;
    @BindView(R.id.firstPassword)
    EditText firstPassword;
    @BindView(R.id.secondPassword)
    EditText secondPassword;
    @BindView(R.id.txt_passwordMsg)
    TextView txtPasswordMsg;
    @BindView(R.id.textInvitation)
    TextView textInvitation;
    @BindView(R.id.invitationCode)
    EditText invitationCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Time in milliseconds of the last register attempt that passed validation. The register
     * button ignores clicks for 4000 ms after it; 0 means no click is blocked at first.
     */
    private long clickCurrentTime = 0;
    private NewRegisterPresenter newRegisterPresenter;
    /**
     * Seconds left in the resend countdown. The timer counts it down and sets it back to 60 when
     * the countdown ends, so the next countdown starts from 60 again.
     */
    private int seconds = 60;
    /**
     * Holds the page address most recently opened through startTo; only onViewClicked writes it.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register_layout);
        ButterKnife.bind(this);
        // The presenter gets this activity as both its view and its Context, so the activity must
        // exist before the presenter is built.
        newRegisterPresenter = new NewRegisterPresenter(this,new NetManager(this));
        tvTitle.setText("注册");
        etxtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit, including one that leaves the field empty, shows the clear button;
                // only the delete click hides it again.
                delete.setVisibility(View.VISIBLE);
            }
        });
        firstPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space from the password as it is typed. For example "ab c" splits
                // into ["ab", "c"] and is set back as "abc". The setText call fires this watcher
                // again, but the new text has no spaces, so it does not loop.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    firstPassword.setText(str2);
                    // Puts the cursor back where the edit started, so it stays next to the edited
                    // text after the field is rewritten.
                    firstPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        secondPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same space stripping as firstPassword, kept separate so both fields follow the
                // same rule. The confirmation field cannot keep a space that the first field would
                // drop.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str2 = "";
                    for (int i = 0; i < str.length; i++) {
                        str2 += str[i];
                    }
                    secondPassword.setText(str2);
                    secondPassword.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Setting the filter replaces any filters the field already had, so it runs after the
        // fields are bound and after the watchers are added.
        setEditTextInputSpace(firstPassword);
        setEditTextInputSpace(secondPassword);
    }

    // 禁止EditText输入表情
    public void setEditTextInputSpace(EditText editText) {
        // The pattern is compiled once per call and captured by the filter. Each EditText passed
        // in gets its own filter instance.
        String regEx = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|"
                + "[\u2600-\u27ff]";
        final Pattern emoji = Pattern.compile(regEx, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE );
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
                Matcher emojiMatcher = emoji.matcher(source);
                // find() looks for a match anywhere in the inserted text, so one matching
                // character rejects the whole insertion, not just that character. Returning ""
                // drops the insertion; returning null keeps the source unchanged.
                if (emojiMatcher.find()) {
                    ToastUtils.showToast(NewRegisterActivity.this,"不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    @OnClick({R.id.ll_image_back, R.id.tv_register_service, R.id.tv_privacy_policy, R.id.tv_car_agree, R.id.btn_register,R.id.btnReSend,R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                //退出返回Login页面
                this.finish();
                break;
            case R.id.tv_register_service: //服务条款
                url = "http://h5.legal-pages.example/?action=legal.golo_service";
                startTo(url, getString(R.string.terms_service), true);
                break;
            case R.id.tv_privacy_policy: //隐私政策
                url = "http://h5.legal-pages.example/?action=legal.carcare_cn";
                startTo(url, getString(R.string.privacy_agreement), true);
                break;
            case R.id.tv_car_agree: //爱车服务条款
                url = ServerApi.returnUrl(ServerApi.Api.USERAGREEMENT);
                startTo(url, getString(R.string.shared_car_service_terms), false);
                break;
            case R.id.btn_register: //注册
                // Drops repeated taps. If a register attempt passed validation at time t, any
                // click before t + 4000 ms returns here. Clicks that fail validation never set the
                // timestamp, so they do not block later clicks.
                if (System.currentTimeMillis() - clickCurrentTime < 4000) {
                    return;
                }
                register();
                break;
            case R.id.btnReSend: //发送验证码
                // The code is only requested for a non-empty number of exactly 11 characters. The
                // dialog opened below is dismissed in sendCodeSuccess or requestError.
                if (TextUtils.isEmpty(etxtPhone.getText().toString().trim()) || etxtPhone.getText().toString().length() != 11){
                    ToastUtils.showToast(this,"请输入正确的手机号码");
                    return;
                }
                showProgressDialog(com.chad.library.R.string.loading, null);
                newRegisterPresenter.sendCode(etxtPhone.getText().toString().trim());
                break;
            case R.id.delete: //清空手机号输入框内容
                // Setting the text to empty fires the phone watcher, which shows the clear button
                // again. Hiding it afterwards, on the next line, keeps it hidden.
                etxtPhone.setText("");
                delete.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 启动WebViewActivity
     *
     * @param url          请求连接
     * @param title        标题
     * @param questionMask question_mask参数
     */
    private void startTo(String url, String title, boolean questionMask) {
        // Opens WebViewActivity with the address, the title, and the question_mask flag. showBut
        // is always false here. The two fixed legal pages pass true for questionMask; the
        // agreement address from ServerApi passes false.
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("question_mask", questionMask);
        intent.putExtra("showBut", false);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 注册
     */
    private void register() {
        // Every field is read trimmed, so the length checks count characters without leading or
        // trailing spaces.
        String userName = etxtPhone.getText().toString().trim();
        String psd = firstPassword.getText().toString().trim();
        String psd2 = secondPassword.getText().toString().trim();
        String checkCode = etxtCheckCode.getText().toString().trim();
        String userCode = invitationCode.getText().toString().trim();
        // Checks run in a fixed order, and only the first failing one shows a toast: code present,
        // phone present, phone exactly 11 characters, both passwords equal, password length 6 to
        // 20. For example, "12345" typed twice passes the equality check but fails the length
        // check.
        if (TextUtils.isEmpty(checkCode)) {
            ToastUtils.showToast(this, "验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(this, "手机号不能为空");
            return;
        }
        if (userName.length() != 11) {
            ToastUtils.showToast(this, "手机号格式错误");
            return;
        }
        if (!TextUtils.equals(psd, psd2)) {
            ToastUtils.showToast(this, "两次密码不一致");
            return;
        }
        if (psd.length() < 6 || psd.length() > 20) {
            ToastUtils.showToast(this, "密码长度为6-20");
            return;
        }
        // The debounce timestamp is set only here, after every check has passed, so a mistyped
        // form can be corrected and sent again at once.
        clickCurrentTime = System.currentTimeMillis();
        // An empty invitation code is sent as "". Both branches make the same presenter call, and
        // each opens the loading dialog first.
        if (TextUtils.isEmpty(userCode)) {
            showProgressDialog(com.chad.library.R.string.loading, null);
            newRegisterPresenter.register(userName, psd , "",checkCode);
            return;
        }
        showProgressDialog(com.chad.library.R.string.loading, null);
        newRegisterPresenter.register(userName, psd , userCode,checkCode);
    }

    private void stopTimer() {
        // Uses the same key as startTimer, so this stops exactly the countdown that this screen
        // started.
        TimerTaskUtils.stopTimer("NewRegisterActivity");
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown, so the timer task does not keep updating views of a
        // destroyed activity.
        stopTimer();
        super.onDestroy();
    }

    private void startTimer() {
        // Ticks every 1000 ms using ApplicationConfig.handler. Starting at 60, the first tick
        // shows "59s" and the 59th tick shows "1s". On the 60th tick seconds reaches 0: it is
        // reset to 60, the button becomes usable again, the phone field is unlocked, and the timer
        // stops.
        TimerTaskUtils.startTimer("NewRegisterActivity", 1000, new Runnable() {
            @Override
            public void run() {
                seconds -= 1;
                if (seconds < 1) {
                    seconds = 60;
                    btnReSend.setEnabled(true);
                    btnReSend.setText(getString(R.string.verifyString));
                    etxtPhone.setFocusable(true);
                    etxtPhone.setFocusableInTouchMode(true);
                    stopTimer();
                } else {
                    btnReSend.setText(seconds + "s");
                }
            }
        }, ApplicationConfig.handler);
    }

    @Override
    public void showLoadView(int message) {

    }

    @Override
    public void showLoadView(String message) {

    }

    @Override
    public void dismissLoadView() {

    }

    @Override
    public void permissionHanlder() {

    }

    @Override
    public void loadFail(View retryView) {

    }

    @Override
    public void loadFail(String error, View.OnClickListener listener) {

    }

    @Override
    public void loadFail4ErrorCode(int errorcode, View.OnClickListener listener) {

    }

    @Override
    public void sendCodeSuccess() {
        // The timer is started through runOnUiThread. The resend button is disabled and the phone
        // field is made non-focusable, so the number cannot be changed while the countdown runs.
        // The timer task turns both back on when it ends.
        dismissProgressDialog();
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startTimer();
            }
        });
        btnReSend.setEnabled(false);
        etxtPhone.setFocusable(false);
        etxtPhone.setFocusableInTouchMode(false);
    }

    @Override
    public void requestError(String code, String message) {
        // Used for failures from both sendCode and register. The toast is posted through
        // runOnUiThread, and it shows the message from the server or the network layer.
        dismissProgressDialog();
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(NewRegisterActivity.this, message);
            }
        });
    }

    @Override
    public void registerSuccess(RegisterResponse response) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(NewRegisterActivity.this, "注册成功");
            }
        });
        // Swaps the registration dialog for a login dialog and logs in with the phone number and
        // first password just registered. The presenter reports the result through loginSuccesful
        // or its listener.
        dismissProgressDialog();
        showProgressDialog(R.string.loading_login, null);
        newRegisterPresenter.login(etxtPhone.getText().toString().trim(),firstPassword.getText().toString().trim());
    }

    @Override
    public void showToast(int resid) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void loginSuccesful() {
        dismissProgressDialog();
        // Dismisses the login dialog, then opens the main screen through GoloIntentManager with a
        // null second argument.
        GoloIntentManager.startMain4Car(this, null);
    }

    @Override
    public void showProgressDialog(int resid, Runnable cancelMethod) {
        GoloProgressDialog.showProgressDialog(this, resid, cancelMethod);
    }

    @Override
    public void showProgressDialog(String message, Runnable cancelMethod) {
        GoloProgressDialog.showProgressDialog(this, message, cancelMethod);
    }

    @Override
    public void checkUserMobileInfo(Map<String, String> params, CheckUserMobileInfo checkUserMobileInfo) {

    }
}
