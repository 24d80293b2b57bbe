/*
 * Shows the tenant the traffic violations on one rental order and lets them act on each entry.
 * initData reads "orderNo" from the intent, creates the presenter and asks for the list; onCreate
 * binds the views and sets up the RecyclerView, whose adapter shares mList with this class. Item
 * buttons lead to dialogs, a phone call, or presenter.handledTrffic with a handle type. A
 * successful handle reply comes back as handledSuccess, which requests the list again so the rows
 * are refilled from the server. loadingShow and loadingHide bracket each request around one shared
 * LoadingUtils indicator.
 */
package com.zenmeno.instago.traffic;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.result.TrafficSearchResponse;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.TipDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderTrafficTenantActivity extends BaseActivity implements OrderTrafficListContract.View {
    /**
     * Filled from layout ids by OrderTrafficTenantActivity_ViewBinding when ButterKnife.bind runs;
     * its unbind sets them all back to null.
     */
    LinearLayout llImageBack;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    RelativeLayout rlToolbar;
    TextView remind;
    TextView returnCarTime;
    TextView orderStatus;
    TextView carNumber;
    RecyclerView trafficList;
    LinearLayout llTraffic;
    LinearLayout noData;
    TextView tvLeftText;
    NestedScrollView nestedScroll;

    private UserOrderTrafficDetailAdapter adapter;
    private String orderNo;
    /**
     * The adapter was given this same list, so it is only changed in place (clear, addAll) and
     * click positions index straight into it.
     */
    private List<TrafficSearchResponse.ViolationListBean> mList;
    /**
     * Keeps the number from the last tapped call button, because the permission-granted callback
     * carries no number and callServer reads it from here.
     */
    private String agencyTel;
    private OrderTrafficPresenter presenter;
    /**
     * Kept as a field so the listener set in showPop can dismiss it.
     */
    private TipDialog tipDialog;

    private String violationSole = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tenant_traffic_layout);

    }

    @Override
    protected void initData() {
        // Stored in a field so handledSuccess can reload the same order later.
        orderNo = getIntent().getStringExtra("orderNo");
        NetManager netManager = new NetManager(this);
        presenter = new OrderTrafficPresenter(this, netManager);
        presenter.initOrderTraffic(orderNo);
        loadingShow(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the views up in the window, so the layout set in initView must already
        // be in place when this runs.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.traffic);
        initRecycleView();
    }

    private void initRecycleView() {
        trafficList.setNestedScrollingEnabled(true);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trafficList.setLayoutManager(manager);
        adapter = new UserOrderTrafficDetailAdapter(this, mList);
        trafficList.setAdapter(adapter);
        adapter.setOnItemClickListener(new UserOrderTrafficDetailAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The id tells which button inside the row was tapped; position selects the row in
                // mList.
                switch (view.getId()) {
                    case R.id.agency_button:
                        showTraficHandlePop(mList.get(position));
                        break;
                    case R.id.call_server:
                        agencyTel = mList.get(position).getAgencyTel();
                        checkPermission(agencyTel);
                        break;
                    case R.id.handle_button:
                        // Example: handled "21" shows the info dialog and sends type "0" at once.
                        // Handled "0" asks for confirmation and sends "4" only on yes. Handled "6"
                        // sends "1" with no dialog. Any other handled value does nothing.
                        if (TextUtils.equals("21", mList.get(position).getHandled())) {
                            //弹框提示并请求接口
                            loadingShow(mContext);
                            showPop();
                            presenter.handledTrffic(mList.get(position).getViolationSole(), "0");
                        } else if (TextUtils.equals("0", mList.get(position).getHandled())) {
                            //弹框确认是否由用户自己办理
                            showPopForUserDo(position);
                        } else if (TextUtils.equals("6", mList.get(position).getHandled())) {
                            loadingShow(mContext);
                            presenter.handledTrffic(mList.get(position).getViolationSole(), "1");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 弹框提示用户自己操作
     *
     * @param position 违章条目位置
     */
    private void showPopForUserDo(int position) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this, top.zibin.luban.R.style.Theme_AppCompat_Light_Dialog_Alert);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("请在截止日期前完成办理，否则将会转给平台协助办理，且您将需要支付协助办理服务费。\n\n是否确定自己办理？");
        normalDialog.setPositiveButton("是",
                (dialog, which) -> {
                    loadingShow(mContext);
                    presenter.handledTrffic(mList.get(position).getViolationSole(), "4");
                });
        // Declining just closes the dialog; no request is sent and no loading is shown.
        normalDialog.setNegativeButton("否",
                (dialog, which) -> {
                });
        normalDialog.show();
    }


    /**
     * 联系客服
     *
     * @param tel 电话号码
     */
    private void checkPermission(String tel) {
        String[] permissions = {
                Manifest.permission.CALL_PHONE};
        // With CALL_PHONE already granted the number is dialled at once. Otherwise EasyPermissions
        // asks with request code 0, and onPermissionsGranted dials agencyTel later.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "联系客服" + getString(R.string.request_call_phone_permission), 0, permissions);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Dials the agencyTel stored when the call button was tapped.
        callServer();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        deniedDialog(perms, "联系客服" + getString(R.string.request_call_phone_permission));
    }

    public void deniedDialog(List<String> perms, String rationale) {
        //是否有不再提示并拒绝的权限。如果有--->弹出Dialog,跳转应用设置添加权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //跳转到应用设置界面
            new AppSettingsDialog.Builder(this, rationale)
                    .setTitle("权限请求")
                    .setPositiveButton("设置")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .build()
                    .show();
        }
    }

    private void callServer() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + agencyTel));
        startActivity(intent);
    }

    /**
     * 小弹框
     */
    private void showTraficHandlePop(TrafficSearchResponse.ViolationListBean violationListBean) {
        // Confirming sends handle type "2" for this row's violationSole; cancelling only closes
        // the dialog.
        TipDialog trafficDialog = new TipDialog(mContext, "提示", "你正在选择协助办理服务，确认后700元服务费（含本违法需交罚款）会立即从您的违章押金扣除，且您无需再处理该违章，是否确定？", "是", "否", 0.22f);
        trafficDialog.show();
        trafficDialog.setCancelable(true);
        trafficDialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                loadingShow(mContext);
                // Loading is shown before the dialog closes, so the indicator is already up when
                // the request starts.
                trafficDialog.dismiss();
                presenter.handledTrffic(violationListBean.getViolationSole(), "2");
            }

            @Override
            public void doCancel() {
                trafficDialog.dismiss();
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void requestError(String error, String msg) {
        loadingHide();
        // runOnUiThread runs the toast on the main thread whichever thread calls requestError.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }


    @Override
    public void initSuccess(TrafficSearchResponse result) {
        loadingHide();
        // A null result only hides loading and leaves the screen as it was.
        if (result != null) {
            // A null or empty end time shows a placeholder. Elsewhere the "" + prefix turns a null
            // value into the text "null" instead of throwing.
            if (TextUtils.isEmpty(result.getOrderZkycEndTime())) {
                returnCarTime.setText("尚未还车");
            } else returnCarTime.setText("" + result.getOrderZkycEndTime());
            carNumber.setText("" + result.getVehNo());
            if (result.getViolationList() != null && result.getViolationList().size() > 0) {
                nestedScroll.setVisibility(View.VISIBLE);
                llTraffic.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                // Clearing before addAll means a reload after handledSuccess replaces the rows
                // instead of adding them again.
                mList.clear();
                adapter.notifyDataSetChanged();
                List<TrafficSearchResponse.ViolationListBean> data = result.getViolationList();
                mList.addAll(data);
                adapter.notifyDataSetChanged();
            } else {
                // A missing or empty list hides the list and its scroll container and shows the
                // no-data view.
                llTraffic.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
                nestedScroll.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void handledSuccess() {
        loadingHide();
        // Reloads the same order; initSuccess hides the loading indicator again when the new list
        // arrives.
        presenter.initOrderTraffic(orderNo);

    }

    @Override
    public void loginOutDate() {
        // Logout goes through the inherited handler instead of running inline in the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(OrderTrafficTenantActivity.this);
            }
        });
    }

    private void showPop() {
        // Informational only: both buttons just dismiss it, and the request was started separately
        // by the caller.
        tipDialog = new TipDialog(mContext, "提示", "我们将会在三个工作日内返回查询结果，并会短信通知您", "我知道了", false, 0.22f);
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                tipDialog.dismiss();
            }

            @Override
            public void doCancel() {
                tipDialog.dismiss();

            }
        });
    }

    @Override
    public void loadingShow(Context context) {
        runOnUiThread((new Runnable() {
            @Override
            public void run() {
                // The indicator is a single shared instance, so the check stops a second show
                // while one is already visible.
                if (!LoadingUtils.getInstance().isShowingLoading())
                    LoadingUtils.getInstance().showLoading(context);
            }
        }));
    }

    @Override
    public void loadingHide() {
        runOnUiThread((new Runnable() {
            @Override
            public void run() {
                // Stopping only when showing makes repeated hides, such as requestError after
                // handledSuccess, harmless.
                if (LoadingUtils.getInstance().isShowingLoading()) LoadingUtils.getInstance().stopLoading();
            }
        }));
    }


}
