/*
 * Shows the insurance claims of one order in a vertical list and lets the user start a new claim.
 * initData reads the order number, id type and status from the launching intent and builds the
 * presenter, and onCreate sets up the list and the right toolbar button. Every onResume shows the
 * loading indicator and asks the presenter for the list. The presenter answers through
 * loadListDataSuccess, loginOutDate or requestError, and each of these hides the loading
 * indicator. The list object is created once and shared with the adapter, so each refresh changes
 * its contents in place.
 */
package com.zenmeno.instago.claims;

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
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解释： 车险理赔activity
 */
public class ClaimsActivity extends BaseActivity implements ClaimContract.View {


    RelativeLayout rlToolbar;
    LinearLayout llImageBack;
    TextView tvLeftText;
    RecyclerView claimsList;
    TextView tvRight;
    ImageView ivRight;
    ImageView empty;
    TextView tvTitle;
    private ClaimePresenter presenter;
    private List<ClaimsResponse2.ClaimDataBean> claimsResponses;
    private ClaimsAdapter claimsAdapter;
    private String orderNo;
    private String goloUserID;
    private int idType;
    /**
     * Defaults to 0, so a missing "status" extra leaves the start-claim button visible.
     */
    private int status=0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_claims_layout);
        initToolBar(getString(R.string.claim));
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        idType = getIntent().getIntExtra("idType", 0);
        // Passing the current value as the default keeps 0 when the extra is absent.
        status = getIntent().getIntExtra("status", status);
        goloUserID = ServerApi.GOLO_USER_ID;

        presenter = new ClaimePresenter(this, mNetManager, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Reads the status set in initData, so initData must already have run. Status codes 11
        // through 15 hide the right button, and the click handler checks the same five codes, so
        // for them a click also does nothing.
        if (status == 11 || status == 12 || status == 13 || status == 14 || status == 15) {
            tvRight.setVisibility(View.INVISIBLE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        initClaimsRecycleView();
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadingShow(this);
        // Loading here rather than in onCreate refreshes the list each time the screen comes back
        // to the foreground, for example after StartClaimActivity finishes.
        presenter.loadListData(orderNo, goloUserID);

    }

    private void initClaimsRecycleView() {
        claimsResponses = new ArrayList<>();
        claimsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        claimsAdapter = new ClaimsAdapter(this, claimsResponses);
        claimsList.setAdapter(claimsAdapter);
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.tv_right:
                // Same five status codes as in onCreate; for any other status the order number and
                // id type are handed to StartClaimActivity.
                if (status == 11 || status == 12 || status == 13 || status == 14 || status == 15) {

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    bundle.putInt("idType", idType);
                    startActivity(StartClaimActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void loadListDataSuccess(List<ClaimsResponse2.ClaimDataBean> allClaimsList) {
        LogUtils.i("loadListDataSuccess");
        // A null list keeps the previous rows and the empty view as they were; only the loading
        // indicator is hidden.
        if (allClaimsList!=null){
            // Clearing and refilling, rather than assigning a new list, keeps the adapter in sync
            // because it holds this same list object; notifyDataSetChanged then redraws every row.
            claimsResponses.clear();
            claimsResponses.addAll(allClaimsList);
            claimsAdapter.notifyDataSetChanged();
            // An empty list shows the empty image, and a list with at least one claim hides it.
            if (allClaimsList.size()>0){
                empty.setVisibility(View.GONE);
            }else {
                empty.setVisibility(View.VISIBLE);
            }
        }

        loadingHide();
    }

    @Override
    public void loginOutDate() {
        loadingHide();
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(ClaimsActivity.this);
            }
        });
    }

    @Override
    public void requestError(String resultCode, final String resultMsg) {
        loadingHide();
        // Posting to the UI thread lets the presenter call this from any thread; only resultMsg is
        // shown to the user.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(ClaimsActivity.this, resultMsg);
            }
        });
    }

}
