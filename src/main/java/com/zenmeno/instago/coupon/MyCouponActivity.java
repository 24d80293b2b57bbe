/*
 * Builds a three-page ViewPager, with one fragment for each coupon state, and links the tab strip
 * to it. initData looks up views in the layout that initView sets, so that layout must be in place
 * first.
 */
package com.zenmeno.instago.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.order.orderCheckImage.CheckImageFragAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券: the unused, used and expired coupons, one tab each.
 */
public class MyCouponActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_coupon_tabs);
        initToolBar("我的优惠券");
        findViewById(R.id.btn_confirm).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UnusedCouponFragment.newInstance());
        fragments.add(UsedCouponFragment.newInstance());
        fragments.add(ExpiredCouponFragment.newInstance());
        ViewPager content = (ViewPager) findViewById(R.id.content);
        // With three pages, a limit of 2 keeps every fragment alive once created, so switching
        // tabs does not rebuild a list.
        content.setOffscreenPageLimit(2);
        // The title array follows the fragment list's order. Keep the two in step when adding or
        // moving a tab. setupWithViewPager then takes the tab labels from this adapter.
        content.setAdapter(new CheckImageFragAdapter(getSupportFragmentManager(), this, fragments,
                new String[]{"未使用", "已使用", "已过期"}));
        ((TabLayout) findViewById(R.id.sliding_tabs)).setupWithViewPager(content);
    }
}
