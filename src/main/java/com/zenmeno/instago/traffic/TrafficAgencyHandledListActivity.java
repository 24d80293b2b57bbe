/*
 * Lists traffic violations from the TrafficSearchResponse passed in the intent and lets the user
 * send one off for handling or phone its agency. Row taps arrive with the tapped child view. The
 * handle button sends a request through the presenter only for a record whose handled code is "6",
 * and the success callback flips that record to "7" and refreshes the list. The call button checks
 * CALL_PHONE through EasyPermissions and dials the record's agency number. Presenter callbacks are
 * posted to the activity's handler before they touch the list or the UI.
 */
package com.zenmeno.instago.traffic;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.result.TrafficSearchResponse;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class TrafficAgencyHandledListActivity extends BaseActivity implements TrafficAgencyContract.View {

    LinearLayout llImageBack;
    TextView tvLeftText;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    RelativeLayout rlToolbar;
    RecyclerView handledList;

    /**
     * Set once from the intent in initData(); onResume() refills the list from it each time.
     */
    private TrafficSearchResponse response;

    /**
     * The same list object the adapter holds, so changing it and calling notifyDataSetChanged() is
     * how rows update.
     */
    private List<TrafficSearchResponse.ViolationListBean> violationList;
    private TrafficHandedListAdapter adapter;
    private TrafficAgencyPresenter trafficAgencyPresenter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_traffic_agency_list_layout);
    }

    @Override
    protected void initData() {
        // Reads the extra stored under key "Traffic". The cast fails if another type is stored
        // there, and a missing extra leaves this null.
        response = (TrafficSearchResponse) getIntent().getSerializableExtra("Traffic");
        trafficAgencyPresenter = new TrafficAgencyPresenter(this, mNetManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initRecycleView();
        tvTitle.setText("违章");
    }

    private void initRecycleView() {
        violationList = new ArrayList<>();
        handledList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TrafficHandedListAdapter(mContext, violationList);
        handledList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TrafficHandedListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                new Bundle().putSerializable("traffic",violationList.get(position));
                // Branches on the id of the child view the adapter reported, not on the row
                // itself.
                switch (view.getId()) {
                    case R.id.handle_button:
                        int status = 0;
                        // Maps the record's handled code to a state: "6" gives 0, "7" gives 1, "8"
                        // gives 2, and anything else gives -1. A null code throws
                        // NullPointerException in this string switch.
                        switch (violationList.get(position).getHandled()) {
                            case "6":
                                status = 0;
                                break;
                            case "7":
                                status = 1;
                                break;
                            case "8":
                                status = 2;
                                break;
                            default:
                                status=-1;
                                break;
                        }
                        // only a violation in state "6" is submitted for handling
                        switch (status) {
                            case 0:
                                // Sends the record's key with the value "2" and passes the
                                // position along so initSuccess() can find the same row. For
                                // example, tapping row 3 while it holds "6" sends the request;
                                // success then sets row 3 to "7", so a second tap maps to state 1
                                // and sends nothing.
                                trafficAgencyPresenter.handledTraffic(violationList.get(position).getViolationSole(),"2",position);
                                break;
                            case 1:
                                break;
                            case 2:
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.call_server:
                        callServer(position);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties and refills the shared list from the response on every resume, then notifies the
        // adapter so the rows match it.
        if (violationList != null) {
            violationList.clear();
            adapter.notifyDataSetChanged();
            violationList.addAll(response.getViolationList());
            adapter.notifyDataSetChanged();
        }
    }

    private void callServer(int position) {
        // Dials the number stored on the tapped record.
        checkPermission(violationList.get(position).getAgencyTel());
    }

    private void checkPermission(String agencyTel) {
        String[] perms = {android.Manifest.permission.CALL_PHONE};
        // With CALL_PHONE already granted, ACTION_CALL places the call straight away, with no
        // dialer confirmation.
        if (EasyPermissions.hasPermissions(TrafficAgencyHandledListActivity.this, perms)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + agencyTel));
            startActivity(intent);
        } else {
            // Asks with request code 0. Because onPermissionsGranted() does nothing, the user has
            // to tap the call button again after granting to dial.
            EasyPermissions.requestPermissions(this, "联系客服" + getString(R.string.request_call_phone_permission),
                    0, perms);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; a plain denial shows nothing.
        deniedDialog(perms, "联系客服" + getString(R.string.request_call_phone_permission));
    }

    public void deniedDialog(List<String> perms, String requestText) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The positive button opens the app's settings screen; the negative one just closes
            // the dialog.
            new AppSettingsDialog.Builder(this, requestText)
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void initSuccess(final int position) {
        // The presenter calls this on the network thread; the list is changed on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (violationList != null) {
                    // Code "7" maps to state 1, so this row no longer sends a request from the
                    // handle button.
                    violationList.get(position).setHandled("7");
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void requestError(String errorCode, final String message) {
        // errorCode is ignored. The message becomes a toast, posted so that it runs on the
        // handler's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext,message);
            }
        });
    }

    @Override
    public void loginOut() {
        // The exit also goes through the handler, like the other callbacks.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(TrafficAgencyHandledListActivity.this);
            }
        });
    }
}
