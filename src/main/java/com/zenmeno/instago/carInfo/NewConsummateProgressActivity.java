/*
 * Shows the five steps for listing a shared vehicle, opens the editing screen for each step, and
 * lets the user submit the vehicle for review. Step completion arrives from the server as a
 * vehSaveState string: each digit from 1 to 5 it contains marks that step as done. Digits 1 to 4,
 * together with the canCommit flag, gate the submit button. On resume, unless the screen was
 * opened for a newly created car, the presenter refetches the details, which resets the flags and
 * labels, and results returned from a step screen can enable submission directly.
 */
package com.zenmeno.instago.carInfo;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewConsummateProgressActivity extends BaseActivity implements NewConusmmateProgressContract.View {
    @BindView(R.id.tv_issue_subject_name)
    TextView tvTitle;

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;

    @BindView(R.id.rl_issue_subject)
    RelativeLayout rlToolbar;
    @BindView(R.id.button_commit)
    Button buttonCommit;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;

    @BindView(R.id.rl_2)
    RelativeLayout rl2;

    @BindView(R.id.rl_3)
    RelativeLayout rl3;

    @BindView(R.id.rl_4)
    RelativeLayout rl4;

    @BindView(R.id.rl_5)
    RelativeLayout rl5;


    @BindView(R.id.tv_title)
    TextView tvRight;


    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.status2)
    TextView status2;

    @BindView(R.id.status3)
    TextView status3;

    @BindView(R.id.status4)
    TextView status4;

    @BindView(R.id.status5)
    TextView status5;

    @BindView(R.id.cube1)
    View cube1;

    @BindView(R.id.cube2)
    View cube2;

    @BindView(R.id.cube3)
    View cube3;

    @BindView(R.id.cube4)
    View cube4;

    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    @BindView(R.id.tv_reason_title)
    TextView tvReasonTitle;

    @BindView(R.id.right_iv)
    ImageView ivRight;

    private NewConsummateProgressPresenter presenter;
    private boolean ISCANCLICK = false;
    /**
     * Set from server data in getCarInfoDetail or from a step's result. The submit click requires
     * it to be true and vehVerifySaveState to be non-null.
     */
    private boolean canCommit;
    /**
     * Checked with contains, so order and separators do not matter; for example "4,1,3,2" passes
     * the four-step check just as "1234" does.
     */
    private String vehVerifySaveState;
    private String goloVehId;
    /**
     * Time of the last accepted step click, shared by all five rows for the three-second guard.
     */
    private long currentTime = 0;
    /**
     * Becomes true on any LoadingEventBus event and is never cleared here. While it is true, the
     * back button shows the confirmation popup instead of finishing.
     */
    private boolean ISUPLOAD = false;
    /**
     * Built only when fromCreateCar is true, and passed on only to step 1.
     */
    public CreateCarInfo createCarInfo;
    /**
     * While true, onResume skips the server fetch. A returning step result sets it to false.
     */
    public boolean fromCreateCar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_consummate_progress_layout);
    }

    @Override
    protected void initData() {
        goloVehId = getIntent().getStringExtra("goloVehId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before enableButtonCommit touches buttonCommit on the next lines.
        ButterKnife.bind(this);
        presenter = new NewConsummateProgressPresenter(this, mNetManager, this);
        tvTitle.setText(R.string.addShareCar);
        // Submit starts disabled until server state or a step result enables it.
        enableButtonCommit(false);
        fromCreateCar = getIntent().getBooleanExtra("fromCreateCar", false);
        // A new car takes its details from the intent and shows no loader. Otherwise the loader is
        // shown here and hidden by getCarInfoDetail or requestError once onResume's fetch answers.
        if (fromCreateCar) {
            createCarInfo = new CreateCarInfo(getIntent().getStringExtra("carNumber"), getIntent().getStringExtra("carVin"), getIntent().getStringExtra("carType")
                    , getIntent().getStringExtra("carDisplacement"), getIntent().getStringExtra("carGearbox"));
        } else {
            loadingShow(this);
        }
    }

    @OnClick({R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.button_commit,R.id.ll_image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
               if(ISUPLOAD){
                   initPopUpWindow();
               }else{
                   finish();
               }
               break;
            case R.id.rl_1:
                // Clicks within 3000 ms of the last accepted step click are ignored. For example,
                // accepted at t=1000, a click at t=3500 is dropped and one at t=4100 opens.
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                } else {
                    currentTime = System.currentTimeMillis();
                    Bundle bundle1 = new Bundle();
                    // FROM values "0" to "4" pick the step on the shared
                    // NewConsummateCarInfoActivity, and only this step also receives
                    // createCarInfo.
                    bundle1.putString("FROM", "0");
                    bundle1.putString("goloVehId", goloVehId);
                    bundle1.putSerializable("createCarInfo", createCarInfo);
                    bundle1.putBoolean("fromCreateCar", fromCreateCar);
                    startActivityForResult(NewConsummateCarInfoActivity.class, bundle1);
                    break;
                }


            case R.id.rl_2:
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                } else {
                    currentTime = System.currentTimeMillis();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("FROM", "1");
                    bundle2.putString("goloVehId", goloVehId);
                    bundle2.putBoolean("fromCreateCar", fromCreateCar);
                    startActivityForResult(NewConsummateCarInfoActivity.class, bundle2);
                    break;
                }


            case R.id.rl_3:
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                } else {
                    currentTime = System.currentTimeMillis();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("FROM", "2");
                    bundle3.putString("goloVehId", goloVehId);
                    bundle3.putBoolean("fromCreateCar", fromCreateCar);
                    startActivityForResult(NewConsummateCarInfoActivity.class, bundle3);
                    break;
                }


            case R.id.rl_4:
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                } else {
                    currentTime = System.currentTimeMillis();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("FROM", "3");
                    bundle4.putString("goloVehId", goloVehId);
                    bundle4.putBoolean("fromCreateCar", fromCreateCar);
                    startActivityForResult(NewConsummateCarInfoActivity.class, bundle4);
                    break;
                }


            case R.id.rl_5:
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                } else {
                    currentTime = System.currentTimeMillis();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("FROM", "4");
                    bundle5.putString("goloVehId", goloVehId);
                    bundle5.putBoolean("fromCreateCar", fromCreateCar);
                    startActivityForResult(NewConsummateCarInfoActivity.class, bundle5);
                    break;
                }


            case R.id.button_commit:
                // Needs a known save state and canCommit; both failing branches show the same
                // prompt.
                if (vehVerifySaveState != null && canCommit) {
                    // Digit 5 is not required for submission, even though showDone marks step 5.
                    if (vehVerifySaveState.contains("1") && vehVerifySaveState.contains("2") && vehVerifySaveState.contains("3") && vehVerifySaveState.contains("4")) {
                        loadingShow(this);
                        // The loader is hidden by commitSuccess or requestError.
                        presenter.commitAudit(goloVehId);
                    } else {
                        ToastUtils.showToast(this, "请先完善车辆信息再提交审核");
                    }
                } else {
                    ToastUtils.showToast(this, "请先完善车辆信息再提交审核");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and requestCode is ignored, so all five steps share this
        // logic.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            } else if (data.getBooleanExtra("modify_Drving", false) || data.getBooleanExtra("modify_Safe", false) || data.getBooleanExtra("modify_CarImage", false) || data.getBooleanExtra("modify_Basic", false)) {
                canCommit = true;
                enableButtonCommit(true);
                fromCreateCar = false;
            } else {
                // With none of the four flags set, submit is disabled unless the escrow flag is
                // present; for example, a result carrying only modify_EscrowImage re-enables it.
                canCommit = false;
                enableButtonCommit(false);
                if (data.getBooleanExtra("modify_EscrowImage", false)) {
                    canCommit = true;
                    enableButtonCommit(true);
                    fromCreateCar = false;
                }
            }
        }
    }

    /**
     * [未提交弹出框]
     */
    private void initPopUpWindow() {
        //用于PopupWindow的View
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_uncommit_layout, null);

        final PopupWindow popupWindow=new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Dims the activity to half opacity; the dismiss listener below restores full opacity
        // however the popup closes.
        ScreenUtils.backgroundAlpha(0.5f,this);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1f,NewConsummateProgressActivity.this);
            }
        });

        // The names are crossed relative to the ids: the view with id text_confirm only dismisses,
        // while go_back dismisses and also finishes the activity.
        TextView cancel= (TextView) contentView.findViewById(R.id.text_confirm);
        TextView confirm= (TextView) contentView.findViewById(R.id.go_back);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                NewConsummateProgressActivity.this.finish();
            }
        });
    }

    @Override
    public void loginOutDate() {
        // Posted through the activity's handler so the logout runs on that handler's thread
        // whatever thread the callback came from.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(NewConsummateProgressActivity.this);
            }
        });
    }

    /**
     * Sets clickability, and the background distinguishes the states: green when enabled, light
     * green when disabled.
     */
    private void enableButtonCommit(boolean enable) {
        if (enable) {
            buttonCommit.setClickable(true);
            buttonCommit.setBackgroundResource(R.drawable.button_round_green);
        } else {
            buttonCommit.setClickable(false);
            buttonCommit.setBackgroundResource(R.drawable.button_round_light_green);
        }
    }

    /**
     * Applies the four-digit rule but also requires getVehicleSumitIsUpdate to equal "2";
     * otherwise submission is switched off.
     */
    private void can(CarInfoData carInfoData) {
        if (carInfoData != null) {
            vehVerifySaveState = carInfoData.getVehSaveState();
            if (vehVerifySaveState.contains("1") && vehVerifySaveState.contains("2") && vehVerifySaveState.contains("3") && vehVerifySaveState.contains("4")) {
                if ("2".equals(carInfoData.getVehicleSumitIsUpdate())) {
                    canCommit = true;
                    enableButtonCommit(true);
                } else {
                    canCommit = false;
                    enableButtonCommit(false);
                }
            } else {
                canCommit = false;
                enableButtonCommit(false);
            }
        }
    }

    /**
     * Three passes decide the button. VehicleSumitIsUpdate "2" sets canCommit; all four digits
     * with VehVerifyState "1" also set it; then, if canCommit holds but a digit is missing, only
     * the button is disabled. For example, update "2" and state "1,2" leave canCommit true with
     * the button disabled.
     */
    @Override
    public void getCarInfoDetail(CarInfoData carInfoData) {
        loadingHide();
        if (carInfoData != null) {
            if ("2".equals(carInfoData.getVehicleSumitIsUpdate())) {
                canCommit = true;
                enableButtonCommit(true);
            } else {
                canCommit = false;
                enableButtonCommit(false);
            }
            vehVerifySaveState = carInfoData.getVehSaveState();
            if (vehVerifySaveState != null && vehVerifySaveState.contains("1") && vehVerifySaveState.contains("2") && vehVerifySaveState.contains("3") && vehVerifySaveState.contains("4") && "1".equals(carInfoData.getVehVerifyState())) {
                canCommit = true;
                enableButtonCommit(true);
            }

            if (vehVerifySaveState != null && canCommit) {
                if (vehVerifySaveState.contains("1") && vehVerifySaveState.contains("2") && vehVerifySaveState.contains("3") && vehVerifySaveState.contains("4")) {
                    enableButtonCommit(true);
                } else {
                    enableButtonCommit(false);
                }
            }

            showDone();

            // Verify state "4" shows a reason list. The text comes from the certificate-expiry
            // description when the rent status is CarStatu_INVACART, and from the reject reason
            // otherwise.
            if ("4".equals(carInfoData.getVehVerifyState())) {
                if (carInfoData.getVehRentStatus_Enum() == CarInfoData.CarStatu.CarStatu_INVACART) {
                    showReason("下架原因：", carInfoData.getCertificateExpireDesc());
                } else {
                    showReason("审核不通过原因：", carInfoData.getVehRejectReason());
                }
            } else {
                // Any other verify state hides the reason panel.
                llReason.setVisibility(View.GONE);
            }
        }
    }

    /**
     * [已完成的步骤调用]
     */
    private void showDone() {
        // Only ever marks steps as done and never resets a label, so a step shown done stays that
        // way for this activity's lifetime.
        if (vehVerifySaveState != null) {
            if (vehVerifySaveState.contains("1")) {
                status.setText("已完成");
                status.setTextColor(ResourceUtils.getColor(this, R.color.text_light_gray));
            }

            if (vehVerifySaveState.contains("2")) {
                status2.setText("已完成");
                status2.setTextColor(ResourceUtils.getColor(this, R.color.text_light_gray));
            }

            if (vehVerifySaveState.contains("3")) {
                status3.setText("已完成");
                status3.setTextColor(ResourceUtils.getColor(this, R.color.text_light_gray));
            }

            if (vehVerifySaveState.contains("4")) {
                status4.setText("已完成");
                status4.setTextColor(ResourceUtils.getColor(this, R.color.text_light_gray));
            }

            if (vehVerifySaveState.contains("5")) {
                status5.setText("已完成");
                status5.setTextColor(ResourceUtils.getColor(this, R.color.text_light_gray));
            }
        }
    }

    private void showReason(String title, String res) {
        tvReasonTitle.setText(title);
        // With empty text the title still changes, but the panel's visibility and old rows are
        // left as they were.
        if (TextUtils.isEmpty(res)) {
            return;
        }
        llReason.setVisibility(View.VISIBLE);
        // Entries are numbered from 1; for example "blurry photo;expired" becomes "1.blurry photo"
        // and "2.expired".
        String[] reason = res.split(";");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels, since LinearLayout.LayoutParams.setMargins takes pixel values.
        lp.setMargins(20, 0, 0, 5);
        // Keeps the first child and removes rows from an earlier call, so repeated fetches replace
        // the list instead of appending to it.
        int count = llReason.getChildCount();
        if (count >= 2) {
            llReason.removeViews(1, count - 1);
        }

        for (int i = 0; i < reason.length; i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(lp);
            tv.setText((i + 1) + "." + reason[i]);
            llReason.addView(tv);
        }
    }

    @Override
    public void requestError(String errCode, final String errMsg) {
        // The loader is hidden on the calling thread, while the toast is posted to the UI thread.
        loadingHide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(NewConsummateProgressActivity.this, errMsg);
            }
        });
    }

    @Override
    public void commitSuccess() {
        // Opens the finish screen and closes this one, so back does not return here after a
        // successful submit.
        loadingHide();
        startActivity(NewCarInfoFinishActivity.class);
        finish();
    }

    /**
     * Delivered on the main thread. Any non-null event counts as an upload, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadEvent(LoadingEventBus loadingEventBus){
        if(loadingEventBus!=null){
            ISUPLOAD = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, including the return from a step screen, unless the screen
        // was opened for a newly created car.
        if (presenter != null && goloVehId != null&&!fromCreateCar) {
            presenter.initCarInfo(goloVehId);
        }
    }
}
