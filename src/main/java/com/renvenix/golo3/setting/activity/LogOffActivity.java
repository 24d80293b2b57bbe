/*
 * Runs account deletion in steps. A tap on bn_commit calls check(), which asks the server whether
 * the account can be deleted: code "0" goes straight to senCode(), "1" only shows the server
 * message, and any other code asks for confirmation first. senCode() requests an SMS code; on
 * success, sesDialog() opens the code dialog and starts a 60-second TimeCount. The dialog's submit
 * button calls commitLogoff(), which on success hides rlApply and shows rlResult. dialogCode,
 * time, RESEND and the two dialog text views are shared by the dialog, the timer and onDestroy.
 */
package com.renvenix.golo3.setting.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CheckLogoffRequest;
import com.zenmeno.instago.net.request.LoginoffRequest;
import com.zenmeno.instago.net.request.SendCodeRequest;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.singleclick.ClickUtil;
import com.velneria.singleclick.SingleClick;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账号注销;
 */
public class LogOffActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields through LogOffActivity_ViewBinding, which is
     * why they are not private.
     */
    @BindView(R.id.bn_commit)
    Button bnCommit;
    @BindView(R.id.bn_exit)
    Button bnExit;
    @BindView(R.id.rl_apply)
    RelativeLayout rlApply;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    private TextView tv_resend;
    private TextView tv_second;
    /**
     * True only while a new code may be requested: sesDialog sets it false, TimeCount.onFinish
     * flips it to true, and an accepted resend tap flips it back.
     */
    private boolean RESEND = false;
    /**
     * Countdown length in seconds. sesDialog turns it into 60 * 1000 = 60000 ms with a 1000 ms
     * tick, and the resend tap shows it as "60s".
     */
    private int timerUnit = 60;
    private TimeCount time;
    private AlertDialog dialogCode;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_logoff);
        initToolBar("注销账号");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up from the window's decor view, so the layout from initView must
        // already be set when this call runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from writing to dialog views after
        // destroy. Dismissing a dialog that is still showing keeps its window from outliving the
        // activity.
        if (time != null) {
            time.cancel();
        }
        if (dialogCode != null && dialogCode.isShowing()) {
            dialogCode.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Undoes the setEnabled(false) done by the submit button so that a failed commit can be
     * retried. Does nothing if the dialog was never built or lacks the button.
     */
    private void enableCodeCommit() {
        if (dialogCode != null) {
            View bn = dialogCode.findViewById(R.id.bncodecommit);
            if (bn != null) {
                bn.setEnabled(true);
            }
        }
    }

    @OnClick({R.id.bn_commit, R.id.bn_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_commit:
                //注销协议
                check();
                break;
            case R.id.bn_exit:
                finishAffinity();
                LonginOut.exitAll(this);
                break;
        }
    }

    /**
     * 提交注销申请;
     */
    private void commitLogoff(String code) {
        loadingShow(LogOffActivity.this);
        mNetManager.getPostData(ServerApi.Api.LOGOFF, new LoginoffRequest(code, ServerApi.USER_PHONE), new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse errors, Call call, Response response) {
                loadingHide();
                // Error code "0" means success: dismissing the dialog also cancels the timer
                // through its dismiss listener, and then the result panel replaces the apply
                // panel. Any other code shows the server message and re-enables submit.
                if ("0".equals(errors.getErrorCode())) {
                    if (dialogCode != null) {
                        dialogCode.dismiss();
                    }
                    rlApply.setVisibility(View.GONE);
                    rlResult.setVisibility(View.VISIBLE);
                } else {
                    ToastUtils.showToast(mContext, errors.getMessage());
                    enableCodeCommit();
                    rlApply.setVisibility(View.VISIBLE);
                    rlResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                ToastUtils.showToast(mContext, "重复登录");
            }

            @Override
            public void onErrors(String code, String msg) {
                loadingHide();
                super.onErrors(code, msg);
            }

            // A transport failure re-enables submit without showing a message, so the user can
            // simply tap again.
            @Override
            public void onError(Call call, Response response, Exception e) {
                loadingHide();
                enableCodeCommit();
            }
        });
    }

    /**
     * 申请注销
     */
    private void check() {
        loadingShow(LogOffActivity.this);
        mNetManager.getPostData(ServerApi.Api.CHECK_LOGOFF, new CheckLogoffRequest(ServerApi.USER_PHONE), new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse errors, Call call, Response response) {
                loadingHide();
                // Code "1" ends the flow with a notice whose only button closes it. In the last
                // branch, only the negative button goes on to senCode.
                if ("0".equals(errors.getErrorCode())) {
                    senCode();
                } else if ("1".equals(errors.getErrorCode())) {
                    new AlertDialog.Builder(mContext).setMessage(errors.getMessage()).setNegativeButton("我已知晓", null).create().show();
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(mContext).setMessage(errors.getMessage()).setCancelable(true)
                            .setNegativeButton("确认注销", (dialog, which) -> senCode())
                            .setPositiveButton("暂不注销", null).create();
                    alertDialog.show();
                    // getButton returns the button only after show() has created it, so the grey
                    // text colour has to be set after that call.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(LogOffActivity.this, R.color.text_light_gray));
                }
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                LonginOut.exitAll(LogOffActivity.this);
            }

            @Override
            public void onErrors(String code, String msg) {
                loadingHide();
                super.onErrors(code, msg);
            }
        });
    }

    /**
     * Builds and shows the code dialog, then restarts the countdown. It reassigns tv_resend and
     * tv_second, which TimeCount writes to, so the new timer updates this dialog's views.
     */
    private void sesDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.change_count_pop, null);
        ImageView iv_close = (ImageView) v.findViewById(R.id.iv_close);
        TextView tv_phone_number = (TextView) v.findViewById(R.id.tv_phone_number);
        tv_resend = (android.widget.TextView) v.findViewById(R.id.tv_resend);
        tv_resend.setClickable(false);
        // Resend taps are ignored until the countdown finishes and TimeCount.onFinish sets this
        // flag to true.
        RESEND = false;
        tv_second = (android.widget.TextView) v.findViewById(R.id.tv_second);
        EditText et_code = (EditText) v.findViewById(R.id.et_code);
        tv_phone_number.setText(StringUtil.phoneNumberEncryptionDisplay(ServerApi.getMoblieCount(this)) + " ,");
        final Button bncodecommit = (Button) v.findViewById(R.id.bncodecommit);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogCode != null) {
                    dialogCode.dismiss();
                }
            }
        });
        //----------------------------------------验证码的弹窗---------------------------------------------
        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An accepted resend closes this dialog, whose dismiss listener cancels the timer,
                // and asks for a new code. senCode builds a fresh dialog and timer only if the
                // send succeeds.
                if (RESEND) {
                    dialogCode.dismiss();
                    senCode();
                    popupInputMethodWindow();
                    RESEND = !RESEND;
                    tv_second.setText(timerUnit + "s");
                    tv_resend.setText("后重新获取");
                    tv_resend.setTextColor(ResourceUtils.getColor(mContext, R.color.text_black));
                }
            }
        });
        bncodecommit.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                if (!ClickUtil.isFastDoubleClick(bncodecommit.getId(), 3000)) {
                    Log.e("LogOffActivity", "bncodecommit onClick");
                    // Codes of three characters or fewer are rejected with a toast: "123" fails,
                    // while "1234" goes on to commitLogoff.
                    if (TextUtils.isEmpty(et_code.getText()) || (et_code.getText().length() <= 3)) {
                        ToastUtils.showToast(mContext, "请输入正确的验证码");
                        return;
                    } else {
                        // Submit stays disabled while the request runs; enableCodeCommit turns it
                        // back on when commitLogoff fails.
                        bncodecommit.setEnabled(false);
                        commitLogoff(et_code.getText().toString());
                    }
                }
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.customAlterDialog);
        // The dialog is not cancelable, so Back and outside taps leave it open. It closes through
        // iv_close, a successful commit, a resend, or onDestroy, and each dismissal cancels the
        // countdown.
        dialogCode = builder.setView(v).setCancelable(false).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (time != null) {
                    time.cancel();
                }
            }
        }).create();
        dialogCode.show();
        dialogCode.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (time != null) {
                    time.cancel();
                }
            }
        });

        // Any earlier timer is cancelled first so that only one countdown writes to tv_second and
        // later flips RESEND.
        if (time != null) {
            time.cancel();
        }
        time = new TimeCount(timerUnit * 1000, 1000);
        time.start();
    }

    /**
     * 发送验证码
     */
    private void senCode() {
        // Requests an SMS code for the user id, the phone from getMoblieCount and the token. A
        // null ErrorResponse is ignored, code "0" opens the dialog with the keyboard, and every
        // non-null response shows the server message.
        SendCodeRequest sendCodeRequest = new SendCodeRequest(ServerApi.USER_ID, ServerApi.getMoblieCount(this), ServerApi.TOKEN, "3");
        mNetManager.getPostData(ServerApi.Api.REGISTERSENDCODE, sendCodeRequest, new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse errorss, Call call, Response respons) {
                if (errorss == null) {
                    return;
                }
                if ("0".equals(errorss.getErrorCode())) {
                    sesDialog();
                    popupInputMethodWindow();
                    ToastUtils.showToast(mContext, errorss.getMessage());
                } else {
                    ToastUtils.showToast(mContext, errorss.getMessage());
                }
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(LogOffActivity.this);
                    }
                });
            }

            // Server errors reach onSuccess, which shows their message; no dialog is opened.
            @Override
            public void onErrors(String errors, String msg) {
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                ToastUtils.showToast(mContext, "网络连接失败,请检查网络连接");
            }
        });
    }


    /*弹出软键盘*/
    private void popupInputMethodWindow() {
        // Posting with a 0 ms delay defers the call until after the current message, for example
        // after the dialog shown just before it. toggleSoftInput flips the keyboard state, so it
        // hides the keyboard if it is already up.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, 0);
            }
        }, 0);
    }
    //—————————————————————————————验证码的倒计时——————————————————————————————————————————

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After sesDialog sets RESEND to false, this flip makes it true, which enables the
            // resend tap. The label turns green and the seconds text is cleared.
            RESEND = !RESEND;
            tv_second.setText("");
            tv_resend.setText("重新获取");
            tv_resend.setTextColor(ResourceUtils.getColor(mContext, R.color.text_green));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_second != null) {
                // Counts whole seconds left, truncated: 59400 ms shows "59s", and anything under
                // 1000 ms shows "0s".
                long cut = millisUntilFinished / 1000;
                LogUtils.e(cut + "/s");
                tv_second.setText(cut + "s");
            }
        }

    }
}
