/*
 * Runs the screen for unbinding a vehicle: a toolbar with a back button and a confirm button that
 * asks the presenter to send a code and then opens a popup for entering a six-digit SMS code. The
 * popup's re-send link requests another code and starts a countdown label driven by the shared
 * seconds field and a timer registered under a fixed key. Closing the popup stops that timer,
 * resets the count and undims the activity window.
 */
package com.velneria.activity.mineCar;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.utils.ScreenUtils;
import com.tuo.customview.VerificationCodeView;

public class UnBindManagerActivity extends BaseActivity implements UnBindContract.View {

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
    @BindView(R.id.reason_list)
    RecyclerView reasonList;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.cancle)
    TextView cancle;
    /**
     * Created in initData; the click handlers call sendCode on it, so clicks depend on initData
     * having run.
     */
    private UnBindPresenter unBindPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_unbind_manager_layout);

    }

    private TextView tv_timer;
    private VerificationCodeView codeView;
    private TextView code;

    @Override
    protected void initData() {
        unBindPresenter = new UnBindPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Set after binding because ButterKnife only assigns tvTitle during bind.
        tvTitle.setText("车管家");
    }

    @OnClick({R.id.ll_image_back, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.sure:
                // The code request goes out before the popup opens; the countdown does not start
                // here, only when re-send is tapped.
                unBindPresenter.sendCode();
                showSMSCodePop();
                break;
        }
    }

    /**
     * 显示短信验证码
     */
    private void showSMSCodePop() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        PopupWindow mPopWindow = new PopupWindow(this);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.smscode_layout, null);
        mPopWindow.setContentView(contentView);
        // Zero ARGB is a fully transparent background, so only the inflated layout's own styling
        // shows.
        ColorDrawable cd = new ColorDrawable(0x0000000);
        mPopWindow.setBackgroundDrawable(cd);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.setFocusable(true);
        // Dims the activity to half opacity while the popup is open; the dismiss listener restores
        // it to 1.
        ScreenUtils.backgroundAlpha(0.5f, UnBindManagerActivity.this);
        // tvTitle only supplies a window token; Gravity.CENTER with zero offsets centers the popup
        // on screen.
        mPopWindow.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Stopping here also resets seconds to 60, so a reopened popup counts from the
                // start.
                stopTimer();
                ScreenUtils.backgroundAlpha(1f, UnBindManagerActivity.this);

            }
        });
        // These fields are reassigned on every open, so the timer callback writes to the most
        // recently opened popup's label.
        tv_timer = mPopWindow.getContentView().findViewById(R.id.tv_timer);
        codeView = mPopWindow.getContentView().findViewById(R.id.icv_code);
        code = mPopWindow.getContentView().findViewById(R.id.code);
        mPopWindow.getContentView().findViewById(R.id.tv_reget_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unBindPresenter.sendCode();
                // The click already runs on the UI thread, and runOnUiThread executes the Runnable
                // immediately in that case.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startTimer();
                    }
                });
            }
        });
        codeView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        codeView.getEditText().setFocusable(true);
        codeView.getEditText().setFocusableInTouchMode(true);
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                int length = codeView.getInputContent().length();
                // The loading indicator appears only when exactly six characters are entered.
                if (length == 6) {
                    loadingShow(UnBindManagerActivity.this, "解绑");
                }
            }

            @Override
            public void deleteContent() {

            }
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS toggles keyboard visibility so that it appears for typing the code.
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Counts down from 60 in startTimer; stopTimer sets it back to 60.
     */
    private int seconds = 60;

    private void stopTimer() {
        seconds = 60;
        // The key must match the one passed to startTimer, or this call cannot find that timer.
        TimerTaskUtils.stopTimer("NewRegisterActivity");
    }

    private void startTimer() {

        // Each 1000 ms tick lowers seconds: 60 becomes 59 and shows "59s", and so on to "1s". The
        // next tick reaches 0, clears the label, resets to 60 and stops the timer.
        TimerTaskUtils.startTimer("NewRegisterActivity", 1000, new Runnable() {

            @Override
            public void run() {
                seconds--;
                if (seconds < 1) {
                    seconds = 60;
                    tv_timer.setText("");
                    stopTimer();
                } else {
                    tv_timer.setText(String.valueOf(seconds) + "s");
                }

            }
        }, ApplicationConfig.handler);
    }

    /**
     * Success and failure callbacks leave the screen unchanged.
     */
    @Override
    public void requestSuccess() {

    }

    @Override
    public void requestFaild(String code, String msg) {

    }

}
