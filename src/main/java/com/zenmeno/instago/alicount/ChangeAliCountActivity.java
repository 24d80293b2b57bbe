/*
 * Shows the stored payout account name and number, and puts changing them behind a server check
 * and an SMS code. Tapping the change button asks the server whether a change is allowed. State
 * "0" sends a code, which starts a 60-second TimeCount and opens a dialog for entering the code;
 * the other known states show a notice instead. Once more than three characters are typed, the
 * dialog closes and the code is sent for verification. On success DistributionDetailsActivity
 * opens with from=change and this activity finishes. The RESEND flag, the timer, the dialog and
 * its label views are shared state between senCode, showPop and TimeCount, so the order in which
 * they are set matters.
 */
package com.zenmeno.instago.alicount;

import android.app.AlertDialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.SendCodeRequest;
import com.zenmeno.instago.net.request.VerifyValidateCodeRequest;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收款账号
 */

public class ChangeAliCountActivity extends BaseActivity {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rll_name)
    RelativeLayout rllName;
    @BindView(R.id.rll_account)
    RelativeLayout rllAccount;
    @BindView(R.id.button_change)
    Button buttonChange;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    private DisAlipayCountPresenter presenter;
    /**
     * True only after a countdown has finished; the resend link acts only while this is set, and
     * it clears the flag when used.
     */
    private boolean RESEND = false;
    /**
     * Dialog holding the code input, rebuilt by each showPop call; senCode checks it so that a
     * resend reuses the open dialog instead of stacking a second one.
     */
    private AlertDialog dialogCode;
    private TextView tv_resend;
    private TextView tv_second;
    private PopupWindow popupWindow;
    /**
     * Countdown length in seconds: 60 gives a 60000 ms timer that ticks every 1000 ms.
     */
    private int timerUnit = 60;
    /**
     * Current countdown, replaced on every send; it is package-visible so PopupDismissListener can
     * cancel it.
     */
    TimeCount time;
    /**
     * Epoch milliseconds of the last accepted change-button tap, used to drop repeated taps; it
     * starts at 0, so the first tap always passes.
     */
    private long clickCurrentTime;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_change_count_layout);
        // Binding has to follow setContentView, or the annotated views are not found in the
        // layout.
        ButterKnife.bind(this);
        llImageBack.setOnClickListener(this);
        rllAccount.setOnClickListener(this);
        tvTitle.setText("收款账号");
    }

    @Override
    protected void initData() {
        // Concatenating with an empty string turns a null stored value into the text "null" rather
        // than throwing.
        tvName.setText("" + ServerApi.getAlipayUserName(this));
        tvAccount.setText("" + ServerApi.getAlipayAccount(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.button_change, R.id.ll_image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_change:
                // Taps within 2500 ms of the last accepted one are ignored: after an accepted tap
                // at t=1000, a tap at t=3000 is dropped and a tap at t=3600 goes through.
                if (System.currentTimeMillis() - clickCurrentTime < 2500) {
                    return;
                }
                clickCurrentTime = System.currentTimeMillis();
                checkAliChangleAble();
                break;
            case R.id.ll_image_back:
                finish();
                break;

        }
    }


    private void showTipPopup(String content) {
        new AlertDialog.Builder(this).setTitle("提示").setMessage(content).setPositiveButton("我知道了", null).show();
    }

    private void checkAliChangleAble() {
        // The indicator is hidden again in onSuccess, onErrors and loginOutDate below.
        loadingShow(this);
        mNetManager.getData(ServerApi.Api.CHANGEALIPAY, "userId", ServerApi.USER_ID, new JsonCallback<AliChangeAbleBean>(AliChangeAbleBean.class) {

            @Override
            public void onSuccess(AliChangeAbleBean result, Call call, okhttp3.Response response) {
                loadingHide();
                if (result != null) {

                    // "0" means the change is allowed and starts the code flow; "1" and "2"
                    // explain why it is refused; any other value shows nothing.
                    switch (result.getModifyState()) {
                        case "0":
                            senCode();
                            break;
                        case "1":

                            // State 1 means the monthly limit on account changes has been reached.
                            showTipPopup("本月修改账号次数到了达最大次数不能修改账号");
                            break;
                        case "2":
                            // State 2 means the account is linked to a company; the company name
                            // from the reply is appended to the notice.
                            showTipPopup("您已关联车管家公司，无法修改收款账号，如需修改请联系您所关联的车管家公司：" + result.getStewardComName());
                            break;

                    }

                }

            }

            @Override
            public void onErrors(String error_code, final String erro_message) {
                loadingHide();
                // runOnUiThread makes the toast run on the main thread, whatever thread calls
                // onErrors.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erro_message);
                    }
                });

            }

            @Override
            public void loginOutDate() {
                loadingHide();
                // Logout for an expired session is posted through the activity's handler rather
                // than run inline in the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(ChangeAliCountActivity.this);
                    }
                });
            }
        });
    }


    /**
     * Posting the toggle, even with no delay, makes it run after the current UI work, such as
     * showing the dialog; toggleSoftInput hides the keyboard if it is already up.
     */
    private void popupInputMethodWindow() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, 0);
            }
        }, 0);
    }


    /**
     * 弹出验证码输入框
     */
    private void showPop() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.change_count_pop, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
        tv_resend = (TextView) view.findViewById(R.id.tv_resend);//点击重新发送
        tv_resend.setClickable(false);
        // Cleared on every rebuild, so taps on the resend link do nothing until TimeCount.onFinish
        // sets the flag.
        RESEND = false;
        tv_second = (TextView) view.findViewById(R.id.tv_second);
        EditText et_code = (EditText) view.findViewById(R.id.et_code);
        // Shows the masked form of the stored mobile number that the code was sent to.
        tv_phone_number.setText(StringUtil.phoneNumberEncryptionDisplay(ServerApi.getMoblieCount(this)) + " ,");
        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing the dialog also runs its dismiss listener, which cancels the
                // countdown.
                if (null != dialogCode) {
                    dialogCode.dismiss();
                }
                if (null != popupWindow) {
                    popupWindow.dismiss();
                }
            }
        });

        //重新发送
        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RESEND) {
                    senCode();
                    popupInputMethodWindow();
                    // The flag is cleared here and set again in onFinish.
                    RESEND = false;
                    // Resets the label to the full 60s at once, so the stale empty text is not
                    // shown before the new timer's first tick.
                    tv_second.setText(timerUnit + "s");
                    tv_resend.setText("后重新获取");
                    tv_resend.setTextColor(ResourceUtils.getColor(mContext, R.color.text_black));
                }
            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Verification fires as soon as the input is longer than three characters, e.g. on
                // the fourth digit. The dialog is closed first, and its dismiss listener stops the
                // countdown.
                if (s.length() > 3) {
                    if (null != popupWindow) {
                        popupWindow.dismiss();
                    }
                    if (null != dialogCode) {
                        dialogCode.dismiss();
                    }
                    verifyValidateCode(et_code.getText().toString());
                }
            }
        });

        // Because the dialog cannot be cancelled, only the close icon or a finished code entry
        // closes it, and every dismissal cancels the running countdown.
        dialogCode = new AlertDialog.Builder(this, R.style.customAlterDialog).setView(view).setCancelable(false).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (time != null) {
                    time.cancel();
                }
            }
        }).create();
        dialogCode.show();
    }

    /**
     * 发送验证码
     */
    private void senCode() {
        // Cancelling the old timer before replacing it keeps a stale countdown from still ticking
        // into the shared labels.
        if (time != null) {
            time.cancel();
        }
        // 60 * 1000 = 60000 ms in total, with a tick every 1000 ms. The timer is only created
        // here; it starts in onSuccess.
        time = new TimeCount(timerUnit * 1000, 1000);
        SendCodeRequest request = new SendCodeRequest(ServerApi.USER_ID, ServerApi.getMoblieCount(ChangeAliCountActivity.this), ServerApi.TOKEN, "3");
        mNetManager.getPostData(ServerApi.Api.SEND_CODE, request, new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse response, Call call, okhttp3.Response post) {
                // The timer starts and the dialog opens only on a non-null response. A resend
                // reuses the dialog that is already showing.
                if (null != response) {
                    time.start();
                    //弹出验证码输入框
                    if (null == dialogCode || !dialogCode.isShowing()) {
                        showPop();
                    }
                    // Raises the keyboard for the code field after the dialog is shown or reused.
                    popupInputMethodWindow();
                    ToastUtils.showToast(mContext, "验证码发送成功");
                }
            }

            @Override
            public void onErrors(String error_code, final String erro_message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erro_message);
                    }
                });
            }

            @Override
            public void onError(Call call, okhttp3.Response post, Exception e) {
                super.onError(call, post, e);
                // The send failed, so resend is offered again at once.
                if (null != tv_second) {
                    // Calling onFinish directly sets RESEND and turns the link green without
                    // waiting. The null check skips this on a first send, when showPop has not yet
                    // created the views.
                    time.onFinish();
                }
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(ChangeAliCountActivity.this);
                    }
                });
            }
        });
    }

    /**
     * 重新发送倒计时
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Arms the resend link: sets the flag, clears the seconds label and turns the link
            // green.
            RESEND = true;
            tv_second.setText("");
            tv_resend.setText("重新获取");
            tv_resend.setTextColor(ResourceUtils.getColor(mContext, R.color.text_green));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (null != tv_second) {
                // Integer division floors the value, so 59999 ms remaining shows as 59s.
                long second = millisUntilFinished / 1000;
                LogUtils.e(second + "/s");
                tv_second.setText(second + "s");
            }
        }
    }

    /**
     * 验证验证码
     *
     * @param str 验证码
     */
    private void verifyValidateCode(String str) {
        // Pairs the stored mobile number with the typed code.
        VerifyValidateCodeRequest request = new VerifyValidateCodeRequest(ServerApi.getMoblieCount(ChangeAliCountActivity.this), str);
        mNetManager.getPostData(ServerApi.Api.VERIFY_VALIDATE_CODE, request, new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse response, Call call, okhttp3.Response post) {
                // onErrors has already run for a refused code, which also ends here.
                if (response == null || !"0".equals(response.getErrorCode())) {
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Any "from" value other than "bind" makes DistributionDetailsActivity prefill the
                // saved name and account and show its clear icons.
                bundle.putString("from", "change");
                intent.putExtras(bundle);
                intent.setClass(mContext, DistributionDetailsActivity.class);
                startActivity(intent);
                // Finishing here removes this screen, so going back from the edit screen does not
                // return to the code step.
                finish();
            }

            @Override
            public void onErrors(String error_code, final String erro_message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erro_message);
                    }
                });
            }

            @Override
            public void loginOutDate() {

            }
        });
    }
}
