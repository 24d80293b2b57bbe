/*
 * Lists the stewards available for a car, pages through them with pull-to-refresh and load-more,
 * and lets the user bind one to the car or phone them. initData reads the CarInfoData passed in
 * the carInfo extra and creates the presenter. The refresh and load-more listeners set up in
 * initRecycleView call that presenter with the shared page counter. getNewServerListSuccess,
 * initError and bindSuccess are the presenter's callbacks; they update the list, the counter and
 * the refresh layout. Phoning a steward first checks the CALL_PHONE permission through
 * EasyPermissions.
 */
package com.zenmeno.instago.carManager;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.net.result.NewStewardResponse;
import com.zenmeno.instago.net.result.StewardListResponse;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tuo.customview.VerificationCodeView;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 这个车辆管家加车页面的展示情况
 */
public class AddCarManagerActivity extends BaseActivity implements AddCarManagerContract.View {


    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_listlayout)
    RelativeLayout rlNoData;
    @BindView(R.id.listItem)
    ListView listItem;
    @BindView(R.id.current_choice)
    TextView currentChoice;
    @BindView(R.id.view_transparent)
    View viewTransparent;
    private List<String> items;
    private PopupWindow popupWindow;
    /**
     * 列表适配器
     */
    private ServersAdapter adapter;
    /**
     * Zero-based page index sent with each list request. Refresh resets it to 0, load-more raises
     * it, and initError lowers it again after a failed load-more.
     */
    private int page = 0;
    private CarInfoData carInfoData;
    /**
     * Built from the car data as a string; it is the key for every steward list request.
     */
    private String goloVehId;
    /**
     * Backing list shared with the adapter. It is cleared and refilled for page 0, appended to for
     * later pages, and read by position when a row's button is tapped.
     */
    private List<NewStewardResponse.DataBean> steWardProvidersList;
    private StewardListResponse response;
    private String vehId;
    private String vehNo;
    private String goloUserId;
    /**
     * 人员角色ID
     */
    private String peopleRoleId;
    /**
     * 管家角色id
     */
    private String stewardRoleId;
    /**
     * 电话
     */
    private String mobileAccount;
    /**
     * 车辆品牌
     */
    private String vehicleBrand;
    /**
     * 车型
     */
    private String vehicleModel;

    /**
     * 当前所选的ID
     */
    private String currentID = "0";
    //获取presenter
    private AddCarManagerPrensenter prensenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_manager);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.choice_manager);
        // Setting the foreground alpha to 0 makes the frame layout's foreground drawable fully
        // transparent.
        frameLayout.getForeground().setAlpha(0);
        currentChoice.setText(ResourceUtils.getString(mContext, R.string.all_server));
        initRecycleView();
    }

    /**
     * 打开车管家说明页面
     */
    private void gotoshowduty() {
        Intent intent = new Intent();
        intent.setClass(mContext, WebViewActivity.class);
        // The duty page URL is resolved from the CARMANAGERDUTY entry and passed to
        // WebViewActivity as an extra, together with the flags and the title.
        intent.putExtra("url", ServerApi.returnUrl(ServerApi.Api.CARMANAGERDUTY));
        intent.putExtra("question_mask", true);
        intent.putExtra("showBut", false);
        intent.putExtra("title", "立行租车车管家");
        startActivity(intent);
    }

    private void initRecycleView() {
        steWardProvidersList = new ArrayList<>();
        adapter = new ServersAdapter(this, steWardProvidersList);
        listItem.setAdapter(adapter);
        listItem.setDividerHeight(0);
        refreshLayout.autoRefresh();
        refreshLayout.autoLoadMore();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.autoRefresh();
                // A refresh restarts paging; with page at 0, getNewServerListSuccess clears the
                // list and replaces its contents.
                page = 0;
                prensenter.initNewStewardList(goloVehId,page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter rises before the request. If the load fails, initError lowers it, so
                // a failed load of page 2 leaves page at 1 and the next load-more asks for page 2
                // again.
                page++;
                prensenter.initNewStewardList(goloVehId,page);
            }
        });
        adapter.setOnItemClickListener(new ServersAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Clicks are sorted by the id of the tapped child view: to_bind opens a
                // confirmation dialog and user_phone starts a call.
                switch (view.getId()) {
                    case R.id.to_bind:
                        // 绑定
                        final View alertView = LayoutInflater.from(AddCarManagerActivity.this).inflate(R.layout.bind_manager_tip, null);
                        alertView.findViewById(R.id.check).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoshowduty();
                            }
                        });
                        TextView confirm = (TextView) alertView.findViewById(R.id.confirm);
                        TextView cancel = (TextView) alertView.findViewById(R.id.cancel);
                        ImageView iv_cancel= (ImageView) alertView.findViewById(R.id.iv_cancel);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is closed before the bind begins. The two role ids
                                // come from the steward at the position captured when the row was
                                // clicked.
                                alertDialog.dismiss();
                                loadingShow(AddCarManagerActivity.this, "正在绑定");
                                prensenter.bindServer(vehId, vehNo, goloUserId,
                                        steWardProvidersList.get(position).getPeopleRoleId(),
                                        steWardProvidersList.get(position).getStewardRoleId(),
                                        vehicleBrand, vehicleModel);
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                return;
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                return;
                            }
                        });
                        // The dialog is built only after all its listeners are set. The listeners
                        // reach it through the alertDialog field, which is assigned before show,
                        // so no button can be pressed before it holds the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddCarManagerActivity.this, R.style.customAlterDialog).setView(alertView).setCancelable(true);
                        alertDialog = builder.create();
                        alertDialog.show();
                        // Leaves onItemClick once the dialog is showing.
                        return;
                    case R.id.user_phone:
                        // The number is stored in a field because makeCall may run later, from
                        // onPermissionsGranted, once the permission prompt returns.
                        mobileAccount=steWardProvidersList.get(position).getMobileAccount();
                        checkPermission();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Field rather than a local, so the bind dialog's button listeners, created before the dialog
     * itself, can dismiss it.
     */
    AlertDialog alertDialog;

    private TextView tv_timer;
    private TextView code;
    private VerificationCodeView codeView;

    //倒计时
    private int seconds = 60;


    /**
     * 展示popwindow
     */
    private void showSMSCodePop() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        PopupWindow pop = new PopupWindow(this);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(this).inflate(R.layout.smscode_layout, null);
        pop.setContentView(view);
        //设置popupWindow背景，这样设置可以使popupWindow完全充满,padding与其他方式都无效
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close the popup. Because it is focusable, the code field can take
        // keyboard input.
        pop.setOutsideTouchable(false);
        pop.setFocusable(true);

        // Dims the activity to half opacity while the popup is open; the dismiss listener restores
        // full opacity and stops the countdown.
        ScreenUtils.backgroundAlpha(0.5f,AddCarManagerActivity.this);

        // tvTitle only anchors the popup to this window; Gravity.CENTER with zero offsets centres
        // it on the screen.
        pop.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                /**
                 * 屏蔽掉倒计时
                 */
                stopTimer();
                ScreenUtils.backgroundAlpha(1f,AddCarManagerActivity.this);
            }
        });
        // These views are looked up only after the popup content is set, and the countdown and
        // input handlers below write to them.
        tv_timer = (TextView) pop.getContentView().findViewById(R.id.tv_timer);
        codeView = (VerificationCodeView) pop.getContentView().findViewById(R.id.icv_code);
        code = (TextView) pop.getContentView().findViewById(R.id.code);
        pop.getContentView().findViewById(R.id.tv_reget_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新开启倒计时
                AddCarManagerActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startTimer();
                    }
                });

            }
        });
        // Restricts the code field to the numeric keyboard and lets it take focus by touch.
        codeView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        codeView.getEditText().setFocusable(true);
        codeView.getEditText().setFocusableInTouchMode(true);
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Binding starts only when exactly six characters have been entered. This path
                // uses the peopleRoleId and stewardRoleId fields, not a tapped list row.
                if (codeView.getInputContent().length() == 6) {
                    //发起绑定请求
                    loadingShow(AddCarManagerActivity.this, "正在绑定");
                    prensenter.bindServer(vehId, vehNo, goloUserId, peopleRoleId, stewardRoleId, vehicleBrand, vehicleModel);
                }
            }

            @Override
            public void deleteContent() {
            }
        });
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard's visibility for the code field.
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //拨打管家电话
    private void makeCall() {
        // ACTION_CALL places the call at once instead of opening the dialer, which is why the
        // CALL_PHONE permission is checked first.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileAccount));
        startActivity(intent);
    }

    private void checkPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // If CALL_PHONE is already granted the call starts at once. Otherwise EasyPermissions asks
        // with request code 0, and the two callbacks below handle the answer.
        if (EasyPermissions.hasPermissions(this, perms)) {
            makeCall();
        } else {
            EasyPermissions.requestPermissions(this, "联系客服" + getString(R.string.request_call_phone_permission),
                    0, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // The request code is not checked, so any granted result starts a call to the stored
        // mobileAccount.
        makeCall();
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        deniedDialog(list, "联系客服" + getString(R.string.request_call_phone_permission));
    }

    public void deniedDialog(List<String> list, String message) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial shows nothing.
        // The negative button has an empty handler, so it just closes the dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this, message)
                    .setTitle("权限请求")
                    .setPositiveButton("设置")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build().show();
        }
    }

    @Override
    protected void initData() {
        /**
         * 获取车辆信息
         */
        carInfoData = (CarInfoData) getIntent().getSerializableExtra("carInfo");
        // Numeric ids become strings by concatenation with an empty string.
        goloVehId = carInfoData.getGoloVehId() + "";
        vehId = carInfoData.getVehId() + "";
        vehicleBrand = carInfoData.getVehicleBrand();
        vehicleModel = carInfoData.getVehicleModel();
        vehNo = carInfoData.getVehNo();
        goloUserId = ServerApi.GOLO_USER_ID;
        // The presenter is created here; the refresh and load-more listeners use it to request
        // steward pages.
        prensenter = new AddCarManagerPrensenter(this, mNetManager, this);

        RxSPTool.getBoolean(this, Constant.IS_FIRST_OPEN_CHOSE_MANAGER);
    }


    @OnClick(R.id.ll_image_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getNewServerListSuccess(NewStewardResponse response) {
        // Page 0 replaces the list. A null or empty result hides the list and frame and shows the
        // no-data layout; otherwise the rows are shown and the refresh is finished.
        if (page == 0) {
            steWardProvidersList.clear();
            adapter.notifyDataSetChanged();
            if (response.getData() == null || response.getData().size() <= 0) {
                refreshLayout.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                rlNoData.setVisibility(View.VISIBLE);
            } else {
                refreshLayout.finishRefresh();
                refreshLayout.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.VISIBLE);
                rlNoData.setVisibility(View.GONE);
                steWardProvidersList.addAll(response.getData());
                adapter.notifyDataSetChanged();
            }
        }else{
            // Later pages append to the list and pass it to updateListView. finishLoadMore(0,
            // true, false) ends loading with no delay, marks it successful and does not flag the
            // end of the data, so further load-more requests stay possible.
            frameLayout.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            // A later page with null data adds nothing to the list.
            if (response.getData() != null) {
                steWardProvidersList.addAll(response.getData());
            }
            adapter.updateListView(steWardProvidersList);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore(0, true, false);
        }
    }

    @Override
    public void initError(String e, final String erroMessage) {
        loadingHide();
        // Moves the UI changes onto the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a failed load-more rolls page back. For example, a failed load of page 3
                // leaves it at 2; a failed refresh keeps it at 0.
                if (refreshLayout.getState() == RefreshState.Loading) {
                    page--;
                }
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
                ToastUtils.showToast(mContext, erroMessage);
            }
        });
    }

    @Override
    public void loginOutDate() {
        // LonginOut.exit is posted through the activity's handler instead of being called
        // directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(AddCarManagerActivity.this);
            }
        });
    }

    /**
     * 绑定成功，关闭页面
     */
    @Override
    public void bindSuccess() {
        loadingHide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, "绑定成功");
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Writes IS_FIRST_OPEN_CHOSE_MANAGER as true each time the screen pauses, the same key
        // that initData reads.
        RxSPTool.putBoolean(this, Constant.IS_FIRST_OPEN_CHOSE_MANAGER, true);
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before teardown, so its runnable no longer writes to tv_timer.
        stopTimer();
        super.onDestroy();
    }

    /**
     * 停止倒计时
     */
    private void stopTimer() {
        seconds = 60;
        // The timer is registered under the key NewRegisterActivity, and starting and stopping
        // must use that same key.
        TimerTaskUtils.stopTimer("NewRegisterActivity");
    }

    /**
     * 启动倒计时
     */
    private void startTimer() {
        // Each tick lowers seconds and shows it; 60 becomes 59 and shows "59s". When the count
        // drops below 1, the text is cleared, the count is set back to 60 and the timer is
        // stopped.
        TimerTaskUtils.startTimer("NewRegisterActivity", 1000, new Runnable() {

            @Override
            public void run() {
                seconds--;
                if (seconds < 1) {
                    seconds = 60;
                    tv_timer.setText("");
                    stopTimer();
                } else {
                    tv_timer.setText(seconds + "s");
                }
            }
        }, ApplicationConfig.handler);
    }
}
