/*
 * Shows a paged, pull-to-refresh list of the user's coupons, requested with status code 3 and
 * shown by NoCouponAdapter over the shared listData list. lazyLoad starts at page 1 once the
 * fragment is visible; pull-to-refresh resets page to 1 and load-more increments it, and all three
 * go through regetData. The response callback replaces listData on page 1 and appends on later
 * pages, shows or hides the empty view, and tells the refresh layout whether more data remains. An
 * error rolls back a load-more increment, so the same page is asked for again.
 */
package com.zenmeno.instago.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseFragment;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.MyCouponAllRequest;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.CouponCenterListData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ExpiredCouponFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ExpiredCouponFragment extends BaseFragment {

    /**
     * A single list instance that is handed to the adapter and changed in place by regetData.
     */
    private List<CouponCenterData> listData = new ArrayList<>();
    private NoCouponAdapter adapter;
    /**
     * 1-based number of the page last requested; set before each request and read again inside its
     * callback.
     */
    private int page;
    /**
     * Also marks the end of the data: a page with fewer than 10 rows is taken as the last one.
     */
    private final int pageSize = 10;
    private String goloUserID;
    SmartRefreshLayout refreshLayout;
    ListView lvList;
    LinearLayout llyNoData;

    public ExpiredCouponFragment() {
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_used_coupon;
    }

    public static Fragment newInstance() {
        return new ExpiredCouponFragment();
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                refreshLayout.autoRefresh();
                // Restarting at page 1 makes the success callback clear the list instead of
                // appending to it.
                page = 1;
                regetData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                // Asks for the next page; onErrors undoes this increment if the request fails.
                page++;
                regetData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The adapter gets the same listData object that regetData later clears and fills, so
        // updateListView only triggers a redraw.
        adapter = new NoCouponAdapter(listData, getContext());
        lvList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void lazyLoad() {
        // Nothing loads while the fragment is hidden; the user id is read and the page reset only
        // when a load actually starts.
        if (!isVisible) {
            return;
        }
        goloUserID = ServerApi.GOLO_USER_ID;
        page = 1;
        regetData();
    }

    /**
     * 获取优惠券列表
     */
    private void regetData() {
        // The page number and page size are sent as strings.
        MyCouponAllRequest getCouponRequest = new MyCouponAllRequest("3",goloUserID, page + "", pageSize + "");
        mNetManager.getData_userId(ServerApi.Api.GETMYALLCOUPONS, getCouponRequest, new JsonCallback<CouponCenterListData>(CouponCenterListData.class) {
            @Override
            public void onSuccess(CouponCenterListData response, Call call, Response response2) {
                // SmartRefreshLayout's finishLoadMore takes a delay, a success flag and a
                // no-more-data flag. This first call ends any running load-more, and the branches
                // below call it again with the state that applies.
                refreshLayout.finishLoadMore(0, true, true);
                // Page 1 replaces the list. With 7 rows against a page size of 10, no more data is
                // flagged; with exactly 10 rows, load-more stays enabled.
                if (page == 1) {
                    if (response != null && response.getData() != null && response.getData().size() != 0) {
                        llyNoData.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        listData.clear();
                        listData.addAll(response.getData());
                        adapter.updateListView(listData);
                        refreshLayout.finishRefresh();
                        if (response.getData().size() < pageSize) {
                            refreshLayout.finishLoadMore(0, true, true);
                        } else {
                            refreshLayout.finishLoadMore(0, true, false);
                        }
                    } else {
                        // An empty or missing first page shows the empty view and disables
                        // load-more.
                        llyNoData.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(0, true, true);
                    }
                } else {
                    // Later pages append. An empty later page only disables load-more and leaves
                    // page at its incremented value.
                    llyNoData.setVisibility(View.GONE);
                    lvList.setVisibility(View.VISIBLE);
                    if (response != null && response.getData() != null && response.getData().size() != 0) {
                        listData.addAll(response.getData());
                        adapter.updateListView(listData);
                        if (response.getData().size() < pageSize) {
                            refreshLayout.finishLoadMore(0, true, true);
                        } else {
                            refreshLayout.finishLoadMore(0, true, false);
                        }
                    } else {
                        refreshLayout.finishLoadMore(0, true, true);
                    }
                }
            }

            @Override
            public void onErrors(String code,String erroMessage) {
                loadingHide();
                // The refresh layout is updated through handler.post, not directly inside the
                // callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only load-more pages are rolled back. For example, a failed page 3 sets
                        // page back to 2, so the next load-more asks for 3 again; page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
            }

            @Override
            public void loginOutDate() {
                // A session-expired response hides the loading view and passes the activity, cast
                // to SuperActivity, to LonginOut.exit.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit((SuperActivity) getActivity());
                    }
                });
            }
        });
    }

    /**
     * Runs on the UI thread and checks the shared LoadingUtils state, so a second show does
     * nothing. Without an attached activity it returns with no effect.
     */
    public void loadingShow(final Context context) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!LoadingUtils.getInstance().isShowingLoading()) {
                        LoadingUtils.getInstance().showLoading(context);
                    }
                }
            });
        }
    }

    /**
     * Stops the loading view only if one is showing; onErrors and loginOutDate both call it.
     */
    public void loadingHide() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (LoadingUtils.getInstance().isShowingLoading()) {
                        LoadingUtils.getInstance().stopLoading();
                    }
                }
            });
        }
    }
}
