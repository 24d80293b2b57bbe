/*
 * Runs the lip-reading liveness step of real-name verification: it fetches a digit code from the
 * server, records a short camera video while the capture button is held, and uploads the clip once
 * the user confirms. A press prepares the camcorder and starts a 4-second CountDownTimer.
 * Releasing the button or the timer running out each post a message to one Handler, which either
 * drops the clip or offers the upload dialog. The touch listener, the timer and the Handler all
 * share recorderStartTime, recorderTimeOut and the camcorder, so the order of their calls matters.
 * A server reply either opens the success screen or shows the remaining daily attempts and a
 * manual-review link.
 */
package com.zenmeno.instago.authentication;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.AuthenticationVideoUploadRequest;
import com.zenmeno.instago.net.result.AuthenticationVideoUploadData;
import com.zenmeno.instago.net.result.FaceLiveGetFourData;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.StatusBarUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.TipDialog;
import com.tencent.cloud.cameralib.ICamcorder;
import com.tencent.cloud.cameralib.impl.CamcorderImpl;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 腾讯云 录像
 */
public class RecorderActivity extends BaseActivity {

    /**
     * Preview surface that init() hands to the camcorder; its width is reset once in the global
     * layout listener.
     */
    private TextureView mTextureView;
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    private static final int REQUEST_PERMISSION_MIC_CODE = 2;
    /**
     * One camcorder instance serves the whole screen; init() binds and prepares it again on every
     * press and after the reminder popup closes.
     */
    private ICamcorder mCamcorder = new CamcorderImpl();//录像实体
    /**
     * Its pressed state decides whether a camcorder that has finished preparing actually starts
     * recording.
     */
    private View mButton;
    private TextView tv_identifying_number;//唇语认证数字

    private TextView tv_left_text;
    private TextView tv_title;
    private LinearLayout ll_image_back;
    public static final String INTENT_KEY_VIDEO_PATH = "INTENT_KEY_VIDEO_PATH";//视频path
    /**
     * Read only by the Handler's finish branch; an upload is offered only while this is false.
     */
    private boolean recorderTimeOut = false;
    private TextView tv_recording_reminder;
    private TextView tv_recording_hint;
    private LinearLayout ll_recording_hint;

    /**
     * Length of the TimeCount countdown: 4 × 1000 = 4000 ms from the press.
     */
    private final long recorderTime = 4 * 1000;
    /**
     * Handler message code posted by TimeCount.onFinish.
     */
    private final int recorderTimeOutCode = 1;
    /**
     * Handler message code posted by actionStopCamera when a hold lasted at least 2 seconds.
     */
    private final int recorderfinshCode = 2;
    /**
     * Set when the countdown ends and used only in the timeout log line.
     */
    private long timeCountFinishTime;
    /**
     * Both times are reset to 0 after each release, so the next hold is measured from its own
     * ACTION_DOWN.
     */
    private long recorderStartTime = 0;
    private long recorderEndTime = 0;
    private ImageView ll_img_face;
    private LinearLayout ll_img_frame;

    private TimeCount time;
    /**
     * Filled from the camcorder in the Handler's finish branch and sent by uploadAuthentication as
     * the "video" part.
     */
    private File authenticationVideo;  //传到后台的视频
    /**
     * Comes first from the intent, is replaced by the id the code request returns, and is then
     * sent with the upload and forwarded to the success screen.
     */
    private String authenticationId;
    /**
     * Not used on this screen except to pass it on to the success screen.
     */
    private boolean IfRentalManagement = false;
    private RelativeLayout rl_toolbar;
    private TextView tv_audit_failure_hint;
    /**
     * Raw string from the intent, parsed in onCreate to decide whether recording is still allowed
     * today.
     */
    private String remainder;//剩余次数
    /**
     * Hidden until attempts are exhausted or an upload fails; tapping it opens manual review.
     */
    private TextView tv_manual_review;

    @Override
    protected void initView() {

    }

    /**
     * The timer ticks every 100 ms, but only its finish does anything. The code request goes out
     * as soon as the intent extras are read.
     */
    @Override
    protected void initData() {
        //4秒读秒
        time = new TimeCount(recorderTime, 100);

        authenticationId = getIntent().getStringExtra("authenticationId");
        IfRentalManagement = getIntent().getBooleanExtra("IfRentalManagement", false);
        getfaceLiveGetFour();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder_camera);

        mButton = findViewById(R.id.button_capture);
        tv_left_text = (TextView) findViewById(R.id.tv_left_text);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mTextureView = (TextureView) findViewById(R.id.surface_view);
        tv_identifying_number = (TextView) findViewById(R.id.tv_identifying_number);
        tv_manual_review = (TextView) findViewById(R.id.tv_manual_review);

        tv_recording_reminder = (TextView) findViewById(R.id.tv_recording_reminder);
        tv_recording_hint = (TextView) findViewById(R.id.tv_recording_hint);
        tv_audit_failure_hint = (TextView) findViewById(R.id.tv_audit_failure_hint);
        ll_recording_hint = (LinearLayout) findViewById(R.id.ll_recording_hint);

        ll_img_face = (ImageView) findViewById(R.id.ll_img_face);//人脸
        ll_img_frame = (LinearLayout) findViewById(R.id.ll_img_frame);

        ll_image_back = (LinearLayout) findViewById(R.id.ll_image_back);

        // Runs before the rest of the UI setup; its result sets ISCANSHOWPOP, which decides
        // whether gaining focus shows the reminder popup.
        checkPermissionCamera();

        //改变状态栏颜色
        StatusBarUtil.setStatusBarColor(RecorderActivity.this, R.color.id_card_bg);
        //改变toolbar背景颜色
        rl_toolbar = (RelativeLayout) findViewById(R.id.rl_toolbar);
        rl_toolbar.setBackgroundColor(getResources().getColor(R.color.id_card_bg));
        tv_title.setText("实名认证");
        // This listener is replaced by the anonymous one set further down, so only that one runs.
        tv_left_text.setOnClickListener(this);
        tv_left_text.setVisibility(View.VISIBLE);
        tv_left_text.setText("关闭");
        tv_left_text.setTextColor(getResources().getColor(R.color.white));

        // An empty or missing extra skips the check and leaves the button usable; a value such as
        // "0" or "-1" locks the screen into its failure state. Non-numeric text makes parseInt
        // throw.
        remainder = getIntent().getStringExtra("remainder");
        if (!TextUtils.isEmpty(remainder)) {
            int countRemain = Integer.parseInt(remainder);
            if (countRemain <= 0) {
                tv_recording_hint.setText("识别失败");
                tv_recording_hint.setTextColor(getResources().getColor(R.color.text_red));
                tv_recording_hint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_audit_failure_hint.setText("今日认证次数已达上限,建议明日再来或进入人工审核");
                tv_audit_failure_hint.setTextColor(getResources().getColor(R.color.text_red));
                tv_audit_failure_hint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Fading the button and turning off both clickable and enabled keeps the touch
                // listener from starting a recording.
                mButton.setAlpha(0.5f);
                mButton.setClickable(false);
                mButton.setEnabled(false);
                tv_manual_review.setVisibility(View.VISIBLE);
            }
        }


        // Height is only known after layout, so the width is set from the measured height here.
        mTextureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize run once; setting layout params
                // triggers another layout pass that would otherwise call this again.
                mTextureView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Width becomes height divided by 4/3, e.g. a 1200 px tall view gets
                // Math.round(1200 / 1.333…) = 900 px wide.
                int TextureViewWidth = mTextureView.getHeight();
                int TextureViewHeight = Math.round(TextureViewWidth / (4 / 3f));
                ViewGroup.LayoutParams layoutParams = mTextureView.getLayoutParams();
                layoutParams.width = TextureViewHeight;
                mTextureView.setLayoutParams(layoutParams);

            }
        });

        ll_image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecorderActivity.this.finish();
            }
        });

        // Recording lasts only as long as the finger stays down; every event is consumed so the
        // button keeps receiving the whole gesture.
        mButton.setOnTouchListener(new View.OnTouchListener() {
                                       @Override
                                       public boolean onTouch(View v, MotionEvent event) {
                                           LogUtils.e("action==" + event.getAction());
                                           switch (event.getAction()) {
                                               case MotionEvent.ACTION_DOWN:
                                                   // The button is marked pressed before init() so that
                                                   // onCamcorderPrepared sees it held and starts
                                                   // recording; the timer starts at the same moment as
                                                   // the measured start time.
                                                   v.setPressed(true);
                                                   init();
                                                   recorderStartTime = System.currentTimeMillis();
                                                   time.start();

                                                   ll_img_face.setVisibility(View.GONE);
                                                   ll_img_frame.setVisibility(View.VISIBLE);
                                                   tv_recording_reminder.setVisibility(View.GONE);
                                                   tv_recording_hint.setText(getText(R.string.recording));
                                                   tv_recording_hint.setTextColor(getResources().getColor(R.color.text_black));
                                                   tv_recording_hint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                                                   tv_audit_failure_hint.setText("");
                                                   break;
                                               case MotionEvent.ACTION_MOVE:

                                                   break;
                                               // Lifting the finger and a cancelled gesture both
                                               // end the recording the same way.
                                               case MotionEvent.ACTION_UP:
                                                   actionStopCamera(v);

                                                   break;
                                               case MotionEvent.ACTION_CANCEL:
                                                   actionStopCamera(v);
                                                   break;
                                               // Only resets the overlays and hint; the recording
                                               // and the timer are left running.
                                               case MotionEvent.ACTION_OUTSIDE:
                                                   v.setPressed(false);
                                                   ll_img_face.setVisibility(View.VISIBLE);
                                                   ll_img_frame.setVisibility(View.GONE);

                                                   tv_recording_hint.setText("");

                                                   break;
                                           }
                                           return true;
                                       }
                                   }
        );

        // Closes the whole verification flow by finishing each listed activity, including this
        // one.
        tv_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManagerUtils.getInstance().killActivity(IDCardCertificationActivity.class);
                ActivityManagerUtils.getInstance().killActivity(RecorderActivity.class);
                ActivityManagerUtils.getInstance().killActivity(ManualReviewActivity.class);
                ActivityManagerUtils.getInstance().killActivity(dep_FaceIdentificationSuccessActivity.class);

                ActivityManagerUtils.getInstance().killActivity(dep_FaceIdentificationSuccessActivity.class);
                ActivityManagerUtils.getInstance().killActivity(dep_DriverLicenseCertificationSuccessActivity.class);
                ActivityManagerUtils.getInstance().killActivity(dep_DriverLicenseCertificationActivity.class);


            }
        });
        tv_manual_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens manual review in place of this screen, which then finishes.
                startActivity(ManualReviewActivity.class);
                finish();
            }
        });
    }

    /**
     * Stops recording, then decides from the hold time whether the clip goes on to the Handler.
     * For a 1.5 s hold it only shows the too-short toast; for a 3 s hold it posts the finish
     * message with recorderTimeOut false.
     */
    private void actionStopCamera(View v) {
        mCamcorder.stopRecord();
        v.setPressed(false);
        ll_img_face.setVisibility(View.VISIBLE);
        ll_img_frame.setVisibility(View.GONE);
        tv_recording_hint.setText("");
        long recorderTime;
        recorderEndTime = System.currentTimeMillis();
        // The flag is reassigned here from the measured hold time, replacing any value the timer's
        // onFinish set. For a 4.2 s hold, the timer has already stopped recording at 4 s, and this
        // sets the flag back to false.
        recorderTime = recorderEndTime - recorderStartTime;
        if (recorderTime < 5 * 1000) {
            recorderTimeOut = false;
        } else {
            recorderTimeOut = true;
        }
        LogUtils.e("录制时长-松手" + String.valueOf((recorderEndTime - recorderStartTime)));
        // Holds under 2000 ms never reach the Handler, so no file is kept and no dialog appears.
        if ((recorderEndTime - recorderStartTime) < 2 * 1000) {
            ToastUtils.showToast(mContext, "录制时间太短");
        } else {
            handler.sendEmptyMessage(recorderfinshCode);
        }
        // The reset and timer.cancel() run on both branches, so a released hold can no longer
        // trigger the timeout message.
        recorderStartTime = 0;
        recorderEndTime = 0;
        time.cancel();
        ll_img_face.setVisibility(View.GONE);
        ll_img_frame.setVisibility(View.VISIBLE);
        tv_recording_reminder.setVisibility(View.GONE);
    }


    /**
     * Countdown for one hold; each press restarts the same instance and each release cancels it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Marks the hold as too long and hands the stop to the Handler; if the finger is still
            // down, the later release recomputes the flag from the real duration.
            recorderTimeOut = true;
            timeCountFinishTime = System.currentTimeMillis();
            handler.sendEmptyMessage(recorderTimeOutCode);


        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * The popup appears only after permissions are known to be granted and before it has ever been
     * dismissed; POPSHOW turns true only in its dismiss listener.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (ISCANSHOWPOP) {
            if (hasFocus) {
                if (!POPSHOW)
                    showPopRemind();
            }
        }

    }

    /**
     * Shows a centered reminder over a dimmed window. Closing it restores the window and prepares
     * the camera preview without recording, since the button is not pressed then.
     */
    private void showPopRemind() {
        View view = LayoutInflater.from(RecorderActivity.this).inflate(R.layout.pop_recorder_layout, null, false);

        final PopupWindow popupWindow;

        // The final true makes the popup focusable, so the activity window loses focus while it is
        // shown.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);

        ImageView close = view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        // This later call overrides the earlier setOutsideTouchable(true), so only the close
        // button or back dismisses the popup.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);

        ScreenUtils.backgroundAlpha(0.5f, RecorderActivity.this);
        popupWindow.showAtLocation(RecorderActivity.this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1f, RecorderActivity.this);
                // Setting POPSHOW here stops onWindowFocusChanged from showing the reminder again
                // once focus returns.
                POPSHOW = true;
                init();
                ll_img_face.setVisibility(View.GONE);
                ll_img_frame.setVisibility(View.VISIBLE);
                tv_recording_reminder.setVisibility(View.GONE);
            }
        });

    }

    //获取唇语验证数字
    private void getfaceLiveGetFour() {

        // Sends the current authenticationId and displays the digits the user must read aloud
        // during recording.
        AuthenticationVideoUploadRequest request = new AuthenticationVideoUploadRequest(authenticationId);
        mNetManager.getPostData(ServerApi.Api.FACELIVEGETFOUR, request, new JsonCallback<FaceLiveGetFourData>(FaceLiveGetFourData.class) {


            @Override
            public void onSuccess(FaceLiveGetFourData o, Call call, Response response) {

                // A null body changes nothing. A missing code shows a toast but still keeps any
                // returned id.
                if (o != null) {
                    if (o.getValidateData() != null) {
                        tv_identifying_number.setText(o.getValidateData());
                    } else {
                        ToastUtils.showToast(mContext, "获取唇语验证码失败");

                    }
                    // A returned id replaces the one from the intent and is used by the later
                    // upload.
                    if (o.getAuthenticationId() != null) {
                        authenticationId = (o.getAuthenticationId());
                    }
                }
            }

            @Override
            public void onErrors(String errorCode, String erroMessage) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network failures and error codes both end here.
                ToastUtils.showToast(mContext, "获取唇语验证码失败");
            }

            // Session expiry is posted to the Handler so LonginOut.exit runs on the main thread.
            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(RecorderActivity.this);
                    }
                });

            }
        });
    }

    //上传人脸录制视频文件
    private void uploadAuthentication() {
        /*提交人脸确认（人脸录制）*/

        loadingShow(mContext, "正在上传...");
        // Posts the recorded file as the "video" part with the same id-only request; the loading
        // dialog is hidden in every callback shown here.
        AuthenticationVideoUploadRequest request = new AuthenticationVideoUploadRequest(authenticationId);
        mNetManager.upload(ServerApi.Api.FACEIDCARDLIVEDETECTFOUR, request, "video", authenticationVideo, new JsonCallback<AuthenticationVideoUploadData>(AuthenticationVideoUploadData.class) {

            @Override
            public void onSuccess(AuthenticationVideoUploadData o, Call call, Response response) {
                loadingHide();
                if (o != null) {
                    if (o.getCode() != null) {
                        // Only the string code "0" counts as success. It passes the id and the
                        // rental flag on, finishes this screen and the ID-card screen, and opens
                        // the success screen.
                        if (o.getCode().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("authenticationId", authenticationId);
                            bundle.putBoolean("IfRentalManagement", IfRentalManagement);
                            ActivityManagerUtils.getInstance().killActivity(RecorderActivity.this);

                            ActivityManagerUtils.getInstance().killActivity(IDCardCertificationActivity.class);

                            startActivity(dep_FaceIdentificationSuccessActivity.class, bundle);

                        } else {
                            ToastUtils.showToast(mContext, o.getMsg());
                            int countRemain;
                            // An empty remainder counts as -1, which is treated like zero attempts
                            // left.
                            if (!TextUtils.isEmpty(o.getRemainder())) {
                                countRemain = Integer.parseInt(o.getRemainder());
                            } else {
                                countRemain = -1;
                            }
                            tv_recording_hint.setText(getText(R.string.identification_failure));
                            tv_recording_hint.setTextColor(getResources().getColor(R.color.text_red));
                            tv_recording_hint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            String msg = "";
                            // For a remainder of "2" the hint reads that two attempts remain and
                            // recording stays possible; for "0" or an empty value the button is
                            // disabled like the daily-limit case in onCreate.
                            if (countRemain > 0) {
                                msg = "今日剩余认证次数" + countRemain + "次,请重新录制或进入人工审核";
                            } else {
                                msg = "今日认证次数已达上限,建议明日再来或进入人工审核";
                                mButton.setAlpha(0.5f);
                                mButton.setClickable(false);
                                mButton.setEnabled(false);

                            }
                            tv_audit_failure_hint.setText(msg);
                            tv_audit_failure_hint.setTextColor(getResources().getColor(R.color.text_red));
                            tv_audit_failure_hint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            tv_manual_review.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }

            // The server's error text is shown through a post to the main-thread Handler.
            @Override
            public void onErrors(String errorCode, final String erroMessage) {
                loadingHide();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erroMessage);
                    }
                });
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(RecorderActivity.this);
                    }
                });
            }
        });
    }


    /**
     * Handler(Callback) uses the looper of the thread that builds the activity, which is the main
     * thread. Messages from the timer and from actionStopCamera are therefore handled on the UI
     * thread, in the order they were sent.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // The timeout only stops recording and shows a toast; it never sets
                // authenticationVideo or opens the upload dialog.
                case recorderTimeOutCode:
                    mCamcorder.stopRecord();
                    LogUtils.i("录制时长-超过5秒的：" + String.valueOf((timeCountFinishTime - recorderStartTime)));

                    ll_recording_hint.setVisibility(View.VISIBLE);
                    ll_img_face.setVisibility(View.VISIBLE);
                    ll_img_frame.setVisibility(View.GONE);
                    // A non-null file means recording did start before the timeout, so the toast
                    // asks the user to finish within the limit instead of reporting a too-short
                    // clip.
                    if (mCamcorder.getVideoFile() != null) {
                        ToastUtils.showToast(mContext, getString(R.string.please_complete_recording_in_five_seconds));
                        ll_img_face.setVisibility(View.GONE);
                        ll_img_frame.setVisibility(View.VISIBLE);
                        tv_recording_reminder.setText("");
                    } else {
                        ToastUtils.showToast(mContext, "录制时间太短");
                        ll_img_face.setVisibility(View.GONE);
                        ll_img_frame.setVisibility(View.VISIBLE);
                        tv_recording_reminder.setText("");
                    }
                    break;

                case recorderfinshCode:
                    // Only a hold the release measured as under 5 seconds can lead to the upload
                    // prompt.
                    if (!recorderTimeOut) {
                        if (mCamcorder.getVideoFile() != null) {
                            authenticationVideo = mCamcorder.getVideoFile();
                            LogUtils.e("authenticationVideo : " + authenticationVideo.length());
                            showDialog();

                        } else {
                            ToastUtils.showToast(mContext, "录制时间太短");
                            ll_img_face.setVisibility(View.GONE);
                            ll_img_frame.setVisibility(View.VISIBLE);
                            tv_recording_reminder.setVisibility(View.GONE);

                        }
                        // Cancels the countdown again on this path so no late timeout message
                        // follows a successful stop.
                        time.cancel();

                    }

                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // by default.
            return false;
        }
    });
    /**
     * Kept in a field so the confirm and cancel callbacks can dismiss the same instance.
     */
    private TipDialog dialog;

    /*弹出框*/
    private void showDialog() {
        dialog = new TipDialog(mContext, "是否上传", "", "确定", "取消", 0.2f);
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setClicklistener(new TipDialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                // Confirming starts the upload with the file stored by the Handler; cancelling
                // discards nothing, so the next press records over it.
                uploadAuthentication();
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Back finishes the screen directly and returns false instead of passing the key to
            // the superclass.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The state listener is set again on every call. A finished preparation starts recording only
     * while the capture button is held, so a release before preparation completes records nothing.
     */
    private void init() {
        mCamcorder.init(mTextureView);
        mCamcorder.setOnStateListener(new ICamcorder.OnStateListener() {
            @Override
            public void onCamcorderPrepared() {
                if (mButton.isPressed()) {
                    mCamcorder.startRecord();
                }
            }

            @Override
            public void onLog(String tag, String msg) {
                Log.d(tag, msg);
            }

            @Override
            public void onAnythingFailed(Exception e) {
                e.printStackTrace();
            }
        });
        // Preparation is asynchronous; recording begins later in onCamcorderPrepared, not here.
        mCamcorder.prepareAsync();
    }

    /**
     * 判断是否有相机和录音权限，无则申请
     */
    private void checkPermissionCamera() {
        // Camera and microphone are both needed because the clip carries the spoken digits.
        String[] perms = {
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
        if (EasyPermissions.hasPermissions(this, perms)) {

            LogUtils.e("有权限");

            // With both permissions already granted, the popup waits for window focus instead of
            // being shown here.
            ISCANSHOWPOP = true;

        } else {
            ISCANSHOWPOP = false;

            LogUtils.e("没权限");
            // The rationale text and request code 0 go to EasyPermissions, whose result reaches
            // onPermissionsGranted or onPermissionsDenied through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.request_camera_pession2),
                    0, perms);
        }
    }

    /**
     * EasyPermissions calls this whenever any requested permission was granted, so a partial grant
     * reaches both this and onPermissionsDenied.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ISCANSHOWPOP = true;
        showPopRemind();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial asks again immediately, so the screen keeps requesting until both permissions
        // are granted. A permanent denial would be refused again at once, so it shows the dialog
        // that leads to the app settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            checkPermissionCamera();
        }
    }

    /**
     * Forwarding to EasyPermissions is what turns the system result into the granted and denied
     * callbacks above.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Becomes true when the reminder popup is dismissed, so the reminder is shown at most once per
     * screen.
     */
    private boolean POPSHOW = false;
    /**
     * True once camera and microphone permissions are confirmed; until then focus changes show no
     * popup.
     */
    private boolean ISCANSHOWPOP = false;

}
