/*
 * Shows the user's coupons in a paged, pull-to-refresh list fetched from the server. lazyLoad
 * loads page 1 once the fragment is visible. Pull-to-refresh resets to page 1, and load-more
 * advances the page. Every path goes through regetData, whose callback replaces the list on page 1
 * and appends on later pages. The page counter and listData are shared by all these paths, and
 * onCreateView must run first because the callback writes to the adapter and the bound views.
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

import butterknife.BindView;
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

public class UsedCouponFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from ServerApi.GOLO_USER_ID each time lazyLoad runs, and sent with every request made
     * afterwards.
     */
    private String goloUserID;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.lly_no_data)
    LinearLayout llyNoData;
    /**
     * Handed to the adapter in onCreateView. Page 1 clears and refills it and later pages append
     * to it, so it holds every page loaded so far.
     */
    private List<CouponCenterData> listData = new ArrayList<>() ;
    private NoCouponAdapter adapter ;
    /**
     * Sent with each request and compared with the returned count to decide whether another page
     * may exist.
     */
    private final int pageSize = 10 ;
    /**
     * One-based number of the page last requested; onErrors steps it back after a failed
     * load-more.
     */
    private int page ;

    @Override
    public Integer getLayoutView() {
        return  R.layout.fragment_used_coupon;
    }

    public static Fragment newInstance() {
        return new UsedCouponFragment();
    }

    @Override
    protected void initData() {
        // Pull-to-refresh restarts at page 1 so the callback replaces the list rather than
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshLayout.autoRefresh();
                page = 1;
                regetData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; if the request fails, onErrors steps it
                // back so the next load-more asks for the same page again.
                page++;
                regetData();
            }
        });
    }


    @Override
    public void lazyLoad() {
        // While the inherited isVisible flag is false nothing is fetched, so a hidden tab makes no
        // request.
        if(!isVisible){
            return;
        }
        goloUserID = ServerApi.GOLO_USER_ID;
        page = 1;
        regetData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // The adapter is built over listData itself, and updateListView later pushes that same
        // list to the ListView.
        adapter = new NoCouponAdapter(listData, getContext());
        lvList.setAdapter(adapter);
        return view;
    }


    private void regetData(){
        // Page and size are sent as strings; for the second page that is "2" and "10". The first
        // argument is a fixed value.
        MyCouponAllRequest request = new MyCouponAllRequest("4",goloUserID,page + "",pageSize + "");
        mNetManager.getData_userId(ServerApi.Api.GETMYALLCOUPONS,  request,new JsonCallback<CouponCenterListData>(CouponCenterListData.class){

            @Override
            public void onSuccess(CouponCenterListData listBaseResult, Call call, Response response) {
                // Ends loading with the no-more-data flag set by default; the branches below clear
                // that flag only when a full page arrived.
                refreshLayout.finishLoadMore(0,true,true);
                // Page 1 comes from lazyLoad or pull-to-refresh and replaces the list; any later
                // page is a load-more and appends.
                if(page == 1){
                    // A missing or empty first page shows the no-data layout in place of the list.
                    if( listBaseResult == null || listBaseResult.getData() == null ||  listBaseResult.getData().size() == 0){
                        llyNoData.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(0,true,true);
                    }else{
                        llyNoData.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        listData.clear();
                        listData.addAll(listBaseResult.getData());
                        adapter.updateListView(listData);
                        refreshLayout.finishRefresh();
                        // A short page ends paging: with a page size of 10, 7 items disable
                        // load-more, while exactly 10 leave it enabled.
                        if(listBaseResult.getData().size() < pageSize){
                            refreshLayout.finishLoadMore(0,true,true);
                        }else{
                            refreshLayout.finishLoadMore(0,true,false);
                        }
                    }
                }else{
                    llyNoData.setVisibility(View.GONE);
                    lvList.setVisibility(View.VISIBLE);
                    // An empty later page only ends paging; the items already loaded stay on
                    // screen.
                    if( listBaseResult == null || listBaseResult.getData() == null ||  listBaseResult.getData().size() == 0){
                        refreshLayout.finishLoadMore(0,true,true);
                    }else{
                        listData.addAll(listBaseResult.getData());
                        adapter.updateListView(listData);
                        // 本页不足一页时标记为没有更多数据
                        if(listBaseResult.getData().size() < pageSize){
                            refreshLayout.finishLoadMore(0,true,true);
                        }else{
                            refreshLayout.finishLoadMore(0,true,false);
                        }
                    }
                }
            }

            @Override
            public void onErrors(String code, String msg) {
                loadingHide();
                // Finishes both refresh and load-more as failed. The page is decremented only
                // above 1, so a failed page 3 returns to 2, while a failed first page stays at 1.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
            }


            @Override
            public void loginOutDate() {
                // When the callback reports an expired login, the spinner is hidden and
                // LonginOut.exit is called with the host cast to SuperActivity, so the host must
                // be a SuperActivity.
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
     * Shows the shared LoadingUtils spinner on the UI thread unless one is already showing; it
     * does nothing when getActivity returns null.
     */
    public void loadingShow(final Context context){
        if(getActivity() != null) {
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
     * Stops the shared spinner on the UI thread only if it is showing; it does nothing when
     * getActivity returns null.
     */
    public void loadingHide(){
        if(getActivity() != null) {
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
