/*
 * Shows the coupons fetched from the server in a ListView and claims the one whose button is
 * tapped. The adapter is built over listData, and initData refills that same list on each
 * successful load, so a clicked position always indexes the list on screen. Both requests show the
 * loading indicator first and hide it in each of their three callbacks. Errors toast the server's
 * message, and an expired login hands over to LonginOut.exit. A successful claim only sets
 * RESULT_OK; the list here is not reloaded.
 */
package com.zenmeno.instago.coupon;

import android.view.View;
import android.widget.ListView;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.AcceptCouponRequest;
import com.zenmeno.instago.net.request.GetCouponCenterRequest;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.CouponCenterListData;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 领券中心: the platform's coupons on offer; "立即领取" claims one for the user. A claim sets the
 * result, so a caller waiting for it (my coupons) reloads its list.
 */
public class CouponCenterActivity extends BaseActivity {

    /**
     * Shared with the adapter and the click handler; it is cleared and refilled in place rather
     * than replaced, so both keep pointing at the current rows.
     */
    private List<CouponCenterData> listData = new ArrayList<>();
    private CouponCenterAdapterNew adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_coupon_center);
        initToolBar("领券中心");
        adapter = new CouponCenterAdapterNew(listData, this);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        adapter.setOnItemClickListener(new CouponCenterAdapterNew.OnItemViewClickListener() {
            @Override
            public void onClick(int position, int id) {
                // The id the adapter reports is not used; the coupon is picked by position in
                // listData.
                acceptCoupon(listData.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        loadingShow(mContext);
        GetCouponCenterRequest request = new GetCouponCenterRequest(ServerApi.GOLO_USER_ID, "1", "50");
        mNetManager.getData(ServerApi.Api.GETCOUPONCENTERLIST, request, new JsonCallback<CouponCenterListData>(CouponCenterListData.class) {
            @Override
            public void onSuccess(CouponCenterListData data, Call call, Response response) {
                loadingHide();
                // Clearing before adding makes a reload replace the rows instead of appending; a
                // null response or a null list leaves the list empty.
                listData.clear();
                if (data != null && data.getData() != null) {
                    listData.addAll(data.getData());
                }
                adapter.updateListView(listData);
                // Zero coupons, for example a null data field, shows tv_no_data; one or more hides
                // it.
                findViewById(R.id.tv_no_data).setVisibility(listData.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onErrors(String errcode, String message) {
                // The base handling runs first on the callback's thread; only the screen work is
                // posted.
                super.onErrors(errcode, message);
                // the callback's thread: the screen is touched on the main thread
                handler.post(() -> {
                    loadingHide();
                    ToastUtils.showToast(mContext, message);
                });
            }

            @Override
            public void loginOutDate() {
                handler.post(() -> {
                    loadingHide();
                    LonginOut.exit(CouponCenterActivity.this);
                });
            }
        });
    }

    private void acceptCoupon(CouponCenterData coupon) {
        loadingShow(mContext);
        // The claim sends the coupon's id together with the fixed ServerApi.GOLO_USER_ID, the same
        // user id the list request uses.
        mNetManager.getData(ServerApi.Api.ACCEPTCOUPON, new AcceptCouponRequest(coupon.getCouponId(), ServerApi.GOLO_USER_ID),
                new JsonCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        loadingHide();
                        ToastUtils.showToast(mContext, "领取成功");
                        // The activity stays open, so the caller sees RESULT_OK only once the user
                        // leaves; a later failed claim does not clear it.
                        setResult(RESULT_OK);
                    }

                    @Override
                    public void onErrors(String errcode, String message) {
                        super.onErrors(errcode, message);
                        handler.post(() -> {
                            loadingHide();
                            ToastUtils.showToast(mContext, message);
                        });
                    }

                    @Override
                    public void loginOutDate() {
                        handler.post(() -> {
                            loadingHide();
                            LonginOut.exit(CouponCenterActivity.this);
                        });
                    }
                });
    }
}
