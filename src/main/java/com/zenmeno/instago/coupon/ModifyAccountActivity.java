/*
 * Verifies the logged-in user's phone with an SMS code before moving on to AddAccountActivity.
 * initData reads the account fields from the launching intent, shows the masked phone number,
 * builds a 60-second countdown and asks for a code; the countdown starts only after a successful
 * send. While the countdown runs, resend cannot be tapped and shows the seconds left; when it
 * ends, or a send fails, resend is enabled again. Once four characters are entered the code is
 * checked. If it is accepted, this screen finishes and passes the intent's fields, plus a fixed
 * type value, to AddAccountActivity.
 */
package com.zenmeno.instago.coupon;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.activity.AddAccountActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.SendCodeRequest;
import com.zenmeno.instago.net.request.VerifyValidateCodeRequest;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.tuo.customview.VerificationCodeView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 编辑或添加收款账户
 *
 */
public class ModifyAccountActivity extends BaseActivity {

    RelativeLayout content;
    /**
     * 关闭
     */
    ImageView imrClose;
    /**
     * 验证码
     */
    TextView tvHint;
    /**
     * 重新发送
     */
    TextView tvResendCode;
    /**
     * 60s后重新获取
     */
    TextView tvTimeResend;
    LinearLayout llyResend;
    VerificationCodeView icvCode;
    /**
     * Created in initData and started by each successful send; the close button and onDestroy
     * cancel it.
     */
    private TimeCount time;
    /**
     * Copied from the launching intent in initData and forwarded unchanged after verification; any
     * of them is null if its extra was not supplied.
     */
    private String id, userId, receiverName, receiverAccount, ratio;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_modify_account);
        ButterKnife.bind(this);
        imrClose.setOnClickListener(this);
        tvResendCode.setOnClickListener(this);
        icvCode.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void deleteContent() {

            }

            @Override
            public void inputComplete() {
                // Verification runs only when exactly 4 characters have been entered; any other
                // length does nothing.
                if (icvCode.getInputContent().toString().length() == 4) {
                    VerifyValidateCodeRequest request = new VerifyValidateCodeRequest(ServerApi.USER_PHONE, icvCode.getInputContent());
                    mNetManager.getPostData(ServerApi.Api.VERIFY_VALIDATE_CODE, request, new EmptyJsonCallback() {
                        @Override
                        public void onSuccess(ErrorResponse response, Call call, Response response2) {
                            // onErrors has already run for a refused code, which also ends here.
                            if (response != null && "0".equals(response.getErrorCode())) {
                                // finish() only schedules this screen to close, so the bundle is
                                // still built and the next screen started, and the code screen is
                                // not kept on the back stack.
                                finish();
                                Bundle bundle = new Bundle();
                                bundle.putString("id", id);
                                bundle.putString("userId", userId);
                                bundle.putString("ratio", ratio);
                                bundle.putString("receiverName", receiverName);
                                bundle.putString("receiverAccount", receiverAccount);
                                bundle.putString("type", "DistributionDetails");
                                startActivity(AddAccountActivity.class, bundle);
                            }
                        }

                        @Override
                        public void onErrors(String code, String erroMessage) {
                            // A rejected or failed check shows the retry message on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(mContext, getString(R.string.str_inputagain));
                                }
                            });
                        }

                        @Override
                        public void loginOutDate() {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        ratio = getIntent().getStringExtra("ratio");
        receiverName = getIntent().getStringExtra("receiverName");
        receiverAccount = getIntent().getStringExtra("receiverAccount");
        // ServerApi.USER_PHONE is shown here in masked form and is also the number used for
        // sending and checking the code.
        tvHint.setText("验证码已发送到:" + StringUtil.phoneNumberEncryptionDisplay(ServerApi.USER_PHONE));
        // 60000 ms in total with 1000 ms ticks gives about one update per second for a minute.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        // The first code is sent as soon as the screen loads; type 3 is passed unchanged into the
        // send request.
        sendCode(ServerApi.USER_PHONE, "3");
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imr_close:
                // Cancel stops pending ticks, then onFinish is called directly to reset the resend
                // controls. The resend row is hidden afterwards because onFinish makes it visible.
                time.cancel();
                time.onFinish();
                llyResend.setVisibility(View.GONE);
                finish();
                break;

            case R.id.tv_resend_code:
                // Resend can only be tapped after onFinish or a send error made it clickable
                // again.
                sendCode(ServerApi.USER_PHONE, "3");
                break;

            default:
                break;
        }

    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the resend control: clickable, green text, and the resend row shown.
            tvTimeResend.setText(R.string.verify_again);
            tvResendCode.setClickable(true);
            tvResendCode.setTextColor(getResources().getColor(R.color.text_green));
            llyResend.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, so 59400 ms left shows as 59s.
            tvTimeResend.setText(millisUntilFinished / 1000 + "s后重新获取");
            tvResendCode.setClickable(false);
            tvResendCode.setTextColor(getResources().getColor(R.color.text_grey));
        }
    }

    /**
     * 发送验证码
     *
     * @param phone    手机号
     * @param isResult 发送验证码类型
     */
    public void sendCode(String phone, final String isResult) {
        SendCodeRequest obj = new SendCodeRequest(ServerApi.USER_ID, phone, ServerApi.TOKEN, isResult);
        mNetManager.getData(ServerApi.Api.SEND_CODE, obj, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object response, Call call, Response response2) {
                try {
                    // The countdown starts only after the server confirms the send; any exception
                    // here is printed and does not reach the caller.
                    time.start();//开始计时
                    ToastUtils.showToast(mContext, "验证码发送成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrors(String code, final String erroMessage) {
                // A failed send shows the server's message and enables resend right away, so the
                // user can retry without waiting for a countdown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erroMessage);
                        tvResendCode.setClickable(true);
                        tvResendCode.setTextColor(getResources().getColor(R.color.text_green));
                        llyResend.setVisibility(View.VISIBLE);

                    }
                });
            }

            @Override
            public void loginOutDate() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // time is still null if initData never ran. Cancelling stops ticks from touching views
        // after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }
}
