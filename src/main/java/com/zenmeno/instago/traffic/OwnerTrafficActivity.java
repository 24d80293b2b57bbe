/*
 * Shows the owner a read-only list of an order's traffic violations. It uses the same presenter
 * and view contract as the tenant screen, but item taps are ignored and handledSuccess does
 * nothing, so only the initOrderTraffic reply matters. initData reads "orderNo", starts the
 * request and shows loading; initSuccess or requestError hides it again.
 */
package com.zenmeno.instago.traffic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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

import java.util.ArrayList;
import java.util.List;

public class OwnerTrafficActivity extends BaseActivity implements OrderTrafficListContract.View {
    /**
     * Set by ButterKnife.bind in onCreate from the layout ids.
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

    NestedScrollView nestedScroll;
    private OwnerTrafficAdapter adapter;

    /**
     * Same list object the adapter was built with, so rows are added in place and followed by
     * notifyDataSetChanged.
     */
    private List<TrafficSearchResponse.ViolationListBean> mList;
    private OrderTrafficPresenter mPresenter;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_owner_traffic_layut);

    }

    @Override
    protected void initData() {
        // Kept local because this screen never reloads the order after the first request.
        String orderNo = getIntent().getStringExtra("orderNo");
        NetManager netManager = new NetManager(this);
        mPresenter = new OrderTrafficPresenter(this,netManager);
        mPresenter.initOrderTraffic(orderNo);
        loadingShow(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up in the window, so the layout from initView must already be set
        // at this point.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.traffic);
        initRecycleView();
    }
    private void initRecycleView() {
        trafficList.setNestedScrollingEnabled(true);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        trafficList.setLayoutManager(manager);
        trafficList.setLayoutManager(manager);
        adapter = new OwnerTrafficAdapter(this, mList);
        trafficList.setAdapter(adapter);
        // The listener is empty, so tapping any row control has no effect on this screen.
        adapter.setOnItemClickListener(new OwnerTrafficAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }


    public void onViewClicked() {
        finish();
    }

    @Override
    public void requestError(String error, String msg) {
        loadingHide();
        // Hides loading and shows the message; nothing on screen is reset.
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void initSuccess(TrafficSearchResponse result) {
        loadingHide();
        // A null or empty end time shows a placeholder; the "" + prefix shows a null value as the
        // text "null".
        if (TextUtils.isEmpty(result.getOrderZkycEndTime())) {
            returnCarTime.setText("尚未还车");
        } else returnCarTime.setText("" + result.getOrderZkycEndTime());
        carNumber.setText("" + result.getVehNo());
        // Example: a reply with three violations adds three rows to mList, refreshes the adapter,
        // shows the list and hides the no-data view.
        if (result.getViolationList()!=null&&result.getViolationList().size() > 0){
            nestedScroll.setVisibility(View.VISIBLE);
            List<TrafficSearchResponse.ViolationListBean> data = result.getViolationList();
            mList.addAll(data);
            adapter.notifyDataSetChanged();
            llTraffic.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            // A missing or empty list hides the list and its scroll container and shows the
            // no-data view.
            llTraffic.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            nestedScroll.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty because nothing on this screen calls handledTrffic.
     */
    @Override
    public void handledSuccess() {

    }

    @Override
    public void loginOutDate() {
        // Logout goes through the inherited handler instead of running inline in the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(OwnerTrafficActivity.this);
            }
        });
    }

    @Override
    public void loadingShow(Context context) {
        runOnUiThread((new Runnable() {
            @Override
            public void run() {
                // LoadingUtils holds one shared indicator, so it is shown only if not already
                // visible.
                if (!LoadingUtils.getInstance().isShowingLoading()) LoadingUtils.getInstance().showLoading(context);
            }
        }));
    }

    @Override
    public void loadingHide() {
        runOnUiThread((new Runnable() {
            @Override
            public void run() {
                // Stopping only when showing makes a repeated hide harmless.
                if (LoadingUtils.getInstance().isShowingLoading()) LoadingUtils.getInstance().stopLoading();
            }
        }));
    }
}
