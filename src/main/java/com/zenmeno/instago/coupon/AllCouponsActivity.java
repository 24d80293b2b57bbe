/*
 * initData builds three coupon tabs and then loads the coupons that match the order described by
 * the intent extras. onSuccess sorts each coupon into one of three lists held here, and each
 * fragment reads its list through the interface getters. When a pick is made in one of the two
 * usable tabs, that fragment calls back here so the other usable tab clears its selection, which
 * keeps stackable and non-stackable picks apart. Confirm closes the screen with RESULT_OK.
 */
package com.zenmeno.instago.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.coupon.chooseUseCoupon.DisableFragment;
import com.zenmeno.instago.coupon.chooseUseCoupon.NoOverlieFragment;
import com.zenmeno.instago.coupon.chooseUseCoupon.OverlieFragment;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetMyEnabledCouponsRequest;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.CouponCenterListData;
import com.zenmeno.instago.order.orderCheckImage.CheckImageFragAdapter;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Chooses the coupons for an order being booked. The user's usable coupons for these amounts and
 * times come in three tabs: stackable (isEnabled "1", couponIsSum "0"), not stackable
 * (couponIsSum "1") and unusable. The choice stays in SelectedTemp, which the booking screen
 * reads when this screen closes.
 */
public class AllCouponsActivity extends BaseActivity implements OverlieFragment.OverlieInterface,
        NoOverlieFragment.NoOverlieInterface, DisableFragment.DisableInterface {

    /**
     * The activity owns these lists; the getters return them by reference, so fragments see
     * whatever onSuccess appends.
     */
    private List<CouponCenterData> overlie = new ArrayList<>();
    private List<CouponCenterData> noOverlie = new ArrayList<>();
    private List<CouponCenterData> disable = new ArrayList<>();
    private OverlieFragment overlieFragment;
    private NoOverlieFragment noOverlieFragment;
    private DisableFragment disableFragment;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_coupon_tabs);
        initToolBar("选择优惠券");
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Each fragment receives this activity as the callback it reads its list from and reports
        // selections to.
        overlieFragment = (OverlieFragment) OverlieFragment.newInstance(null, this);
        noOverlieFragment = (NoOverlieFragment) NoOverlieFragment.newInstance(null, this);
        disableFragment = (DisableFragment) DisableFragment.newInstance(null, this);
        List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(overlieFragment, noOverlieFragment, disableFragment));
        ViewPager content = (ViewPager) findViewById(R.id.content);
        // With three pages, a limit of 2 keeps every page alive whichever tab is shown, so
        // clearSelected and updateData can reach tabs that are not visible.
        content.setOffscreenPageLimit(2);
        content.setAdapter(new CheckImageFragAdapter(getSupportFragmentManager(), this, fragments,
                new String[]{"可叠加", "不可叠加", "不可用"}));
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(content);
        // Runs after the fragments and the pager exist, so the response handler can refresh them.
        loadCoupons();
    }

    private void loadCoupons() {
        // Every amount and time comes from an extra the caller must set under these exact keys;
        // getStringExtra gives null for any that is missing.
        GetMyEnabledCouponsRequest request = new GetMyEnabledCouponsRequest(ServerApi.USER_ID,
                getIntent().getStringExtra("vehId"), getIntent().getStringExtra("isSelectDaijia"),
                getIntent().getStringExtra("daijiaAmount"), getIntent().getStringExtra("orderZkydycEndTim"),
                getIntent().getStringExtra("orderZkydycBeginTime"), getIntent().getStringExtra("insuranceAmount"),
                getIntent().getStringExtra("renterAmount"), ServerApi.GOLO_USER_ID, ServerApi.USER_ID,
                getIntent().getStringExtra("couponPackageId"));
        // The loading view shown here is hidden on every callback path below.
        loadingShow(mContext);
        mNetManager.getData(ServerApi.Api.GETMYENABLEDCOUPONS, request, new JsonCallback<CouponCenterListData>(CouponCenterListData.class) {
            @Override
            public void onSuccess(CouponCenterListData data, Call call, Response response) {
                loadingHide();
                // Nothing is touched once the activity is destroyed, and an empty body leaves all
                // three lists empty.
                if (isDestroyed() || data == null || data.getData() == null) {
                    return;
                }
                // Example: isEnabled "1" with couponIsSum "1" goes to noOverlie; isEnabled "1"
                // with couponIsSum "0" or null goes to overlie; isEnabled "0" or null goes to
                // disable, whatever couponIsSum is.
                for (CouponCenterData coupon : data.getData()) {
                    if (!"1".equals(coupon.getIsEnabled())) {
                        disable.add(coupon);
                    } else if ("1".equals(coupon.getCouponIsSum())) {
                        noOverlie.add(coupon);
                    } else {
                        overlie.add(coupon);
                    }
                }
                // Only fragments that already have a view are told to refresh.
                if (overlieFragment.getView() != null) overlieFragment.updateData();
                if (noOverlieFragment.getView() != null) noOverlieFragment.updateData();
                if (disableFragment.getView() != null) disableFragment.updateData();
            }

            @Override
            public void onErrors(String errcode, String message) {
                // The base callback runs first; the server message is then shown as a toast.
                super.onErrors(errcode, message);
                loadingHide();
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                LonginOut.exit(AllCouponsActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs for every view; only the confirm button finishes the screen
        // here.
        super.onClick(v);
        if (v.getId() == R.id.btn_confirm) {
            // No data intent is set, so the caller learns only that confirm was pressed.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public List<CouponCenterData> getListDataOverlie() {
        // Returns the stackable list itself, not a copy.
        return overlie;
    }

    /** A stackable pick drops the non-stackable one. */
    @Override
    public void refresOverlie() {
        noOverlieFragment.clearSelected();
    }

    @Override
    public List<CouponCenterData> getListDataNoOverlie() {
        // Returns the non-stackable list itself.
        return noOverlie;
    }

    /** A non-stackable pick drops the stackable ones. */
    @Override
    public void refreshNo() {
        overlieFragment.clearSelected();
    }

    @Override
    public List<CouponCenterData> getListDataDisable() {
        // Returns the unusable list, which both other callbacks leave untouched.
        return disable;
    }
}
