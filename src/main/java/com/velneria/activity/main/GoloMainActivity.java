/*
 * Hosts the main screen. Three tab handlers each supply a bottom-menu view and a fragment that is
 * created on first use. selectTab is the one path that shows a fragment, hides the others,
 * repaints the menu and title and records current. Tab changes come from the intent extra "index",
 * from sticky EventBus string events and from the presenter's logout callback. The presenter's
 * WeChat switch answer is cached in wechatSwitch and pushed to existing fragments, and to any
 * fragment created later in selectTab.
 */
package com.velneria.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.six.control.BaseActivity;
import com.velneria.GoloApplication;
import com.velneria.activity.main.home.AppLiveParamBean;
import com.velneria.activity.main.home.TenantFragment;
import com.velneria.activity.main.home.WechatSwitchBean;
import com.velneria.activity.main.home.coupon.CouponDialogPresenter;
import com.velneria.activity.mine.CouponProperty;
import com.velneria.presenter.main.MainContract;
import com.velneria.presenter.main.MainPresenter;
import com.velneria.view.AdsorptionView;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧版主界面: home, orders and mine tabs. Each tab is a MainBaseHanlder that builds its bottom
 * menu view and its fragment; the intent's "index" picks the tab (0 home, 1 orders, larger values
 * the last tab).
 */
public class GoloMainActivity extends BaseActivity implements MainContract.View {

    /**
     * These indexes match the order in which onCreate adds the handlers, and fragments[] uses the
     * same indexes.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_ORDER = 1;
    public static final int TAB_MINE = 2;

    private final List<MainBaseHanlder> hanlders = new ArrayList<>();
    /**
     * One slot per handler. A slot stays null until its tab is first selected, or if its handler
     * returns no fragment.
     */
    private BaseFragment[] fragments;
    /**
     * Holds -1 until the first selectTab, so leftClick, rightClick and permission forwarding do
     * nothing before then.
     */
    private int current = -1;
    private LinearLayout bottomMenu;
    private AdsorptionView adsorptionView;
    private MainPresenter presenter;
    /** last answer of the WeChat/insurance switch, -1 until it arrives */
    private int wechatSwitch = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(0, 0, R.layout.six_main);
        bottomMenu = (LinearLayout) findViewById(R.id.bottom_menu);
        adsorptionView = (AdsorptionView) findViewById(R.id.adsorption_view);

        hanlders.add(new TenantHanlder(this));
        hanlders.add(new OrderHanlder(this));
        hanlders.add(new MineHanlder(this));
        // Sized after all handlers are added, so each tab index has a slot.
        fragments = new BaseFragment[hanlders.size()];
        for (int i = 0; i < hanlders.size(); i++) {
            // Copied to a final local so each click listener keeps its own index.
            final int position = i;
            MainBaseHanlder hanlder = hanlders.get(i);
            View menu = hanlder.getBottomMenuView();
            menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(position, null);
                }
            });
            // Width 0 with weight 1 gives the three menu items equal shares of the bar.
            bottomMenu.addView(menu, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // Each handler listens for NEWCOUPON, and onDestroy removes it again.
            CouponProperty.getInstance().addListener(hanlder, CouponProperty.NEWCOUPON);
        }

        presenter = new MainPresenter(this, this);
        adsorptionView.setLiveClickListener(new AdsorptionView.LiveClickListener() {
            @Override
            public void onLiveClick() {
                presenter.watchLive();
            }
        });
        // Guarded because registering the same subscriber twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Sticky events are delivered during register above and may already have chosen a tab;
        // this call then applies the intent's index, clamped in selectTab. For example, index 5
        // falls to the last tab.
        selectTab(getIntent().getIntExtra("index", TAB_HOME), getIntent().getExtras());
        presenter.getWechatSwitch();
        presenter.getLXAppLiveParam();
        // Authentication data and the coupon check are requested only for a logged-in user.
        if (ServerApi.isLogin()) {
            presenter.getQueryAuthenticationData();
            CouponProperty.getInstance().checkCoupon(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        // Without an index the tab stays where it is, and before any selection it falls back to
        // home.
        selectTab(intent.getIntExtra("index", current < 0 ? TAB_HOME : current), bundle);
        for (MainBaseHanlder hanlder : hanlders) {
            // Each handler gets the same extras, which may be null.
            hanlder.onNewIntent(bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (MainBaseHanlder hanlder : hanlders) {
            hanlder.onResume();
        }
        // 启动后只弹一次未使用优惠券
        if (ServerApi.isLogin() && !GoloApplication.mLaunchCouponDialog && fragments[TAB_HOME] instanceof TenantFragment) {
            GoloApplication.mLaunchCouponDialog = true;
            new CouponDialogPresenter((TenantFragment) fragments[TAB_HOME], this, new NetManager(this)).getUnUseCoupons(ServerApi.USER_ID);
        }
    }

    /**
     * Shows the tab's fragment (created on first use), repaints the bottom menu and the title.
     */
    public void selectTab(int position, Bundle bundle) {
        // Out-of-range positions are clamped: -1 becomes home, and 7 becomes the last tab, mine.
        if (position < 0) {
            position = TAB_HOME;
        } else if (position >= hanlders.size()) {
            position = hanlders.size() - 1;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        boolean created = false;
        // Each tab's fragment is created once and afterwards only shown or hidden, so it keeps its
        // state across tab switches.
        if (fragments[position] == null) {
            fragments[position] = hanlders.get(position).getFragment(bundle);
            if (fragments[position] != null) {
                // The fragment is tagged with its index, for example "1" for orders.
                transaction.add(R.id.main_content, fragments[position], String.valueOf(position));
                created = true;
            }
        }
        // All other existing fragments are hidden in the same transaction, so only one is visible.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) continue;
            if (i == position) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // commitAllowingStateLoss lets this run after state is saved, for example from an event or
        // onNewIntent, at the cost of the change being lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // a tab opened after the switch arrived builds its banners now
        if (created && wechatSwitch >= 0) {
            // The commit is asynchronous, so pending transactions are run first to make sure the
            // new fragment is attached before it receives the switch.
            getSupportFragmentManager().executePendingTransactions();
            fragments[position].changeWechatSwitch(wechatSwitch);
        }
        for (int i = 0; i < hanlders.size(); i++) {
            if (i == position) {
                hanlders.get(i).refreshSelectBottomMenuView();
            } else {
                hanlders.get(i).refreshUnSelectBottomMenuView();
            }
        }
        // The title and the adsorption view follow the selected index. current is updated last, so
        // it still holds the previous tab during the steps above.
        hanlders.get(position).resetTitleView();
        adsorptionView.selectPage(position);
        current = position;
    }

    public int getCurrentTab() {
        return current;
    }

    @Override
    protected void leftClick(View v) {
        // Toolbar clicks go to the current tab's handler.
        if (current >= 0) hanlders.get(current).leftClick(v);
    }

    @Override
    protected void rightClick(int position, View v) {
        if (current >= 0) hanlders.get(current).rightClick(position, v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 818 (location settings) and the other requests started through getActivity()
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Every attached fragment receives the result, not only the visible one.
            if (fragment != null) fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go only to the visible tab's fragment.
        if (current >= 0 && fragments[current] != null) {
            fragments[current].onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * With sticky = true, an event posted before registration is delivered on register. The cases
     * that remove it stop it from being delivered again to a later registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMainEvent(String event) {
        switch (event) {
            case "order":
                EventBus.getDefault().removeStickyEvent(event);
                selectTab(TAB_ORDER, null);
                break;
            case "mine":
                EventBus.getDefault().removeStickyEvent(event);
                selectTab(TAB_MINE, null);
                break;
            case "couponBack":
                EventBus.getDefault().removeStickyEvent(event);
                selectTab(TAB_HOME, null);
                break;
            case "switchRole":
                // Reselects the current tab to repaint the menu and title. If no tab has been
                // chosen yet, current -1 is clamped to home. This event is left sticky.
                selectTab(current, null);
                break;
            case "loginOut":
                // 退出登录: 随后的 LonginOut.exit 清除登录信息, 清除后发出 "logout" 再回首页:
                // 首页的请求不再带旧的 token
                EventBus.getDefault().removeStickyEvent(event);
                break;
            case "logout":
                // Resetting the flag lets the unused-coupon dialog show again on the next resume
                // after login.
                GoloApplication.mLaunchCouponDialog = false;
                selectTab(TAB_HOME, null);
                break;
            default:
                break;
        }
    }

    /**
     * 租金付完后去付押金
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayDeposit(PayDepositEvent event) {
        // Opens the payment page with the order number and amounts carried by the event.
        Intent intent = new Intent(this, RechargePayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", event.orderNo);
        bundle.putLong("CountDownTime", -1);
        bundle.putString("money", event.money);
        bundle.putString("payPriceType", event.payPriceType);
        bundle.putString("vehicleDeposit", event.vehicleDeposit);
        bundle.putString("violationDeposit", event.violationDeposit);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void loginOut() {
        // Presenter callback. It shows home like the "logout" event, but leaves the coupon flag
        // unchanged.
        selectTab(TAB_HOME, null);
    }

    @Override
    public void getLXAppLiveParamSuc(AppLiveParamBean bean) {
        adsorptionView.setLiveParam(bean);
    }

    @Override
    public void getWechatSwitchSuc(WechatSwitchBean bean) {
        // A missing bean or carInsuranceSwitch counts as 0. A null answer therefore still sets
        // wechatSwitch to 0, so it leaves -1 once any answer arrives.
        int insure = 0;
        if (bean != null && bean.carInsuranceSwitch != null) {
            insure = bean.carInsuranceSwitch.insuranceSwitch;
        }
        wechatSwitch = insure;
        // Only fragments created so far are updated here; later ones get the cached value in
        // selectTab.
        for (BaseFragment fragment : fragments) {
            if (fragment != null) fragment.changeWechatSwitch(insure);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, detaches each handler from CouponProperty and lets the
        // handlers and the presenter release before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        for (MainBaseHanlder hanlder : hanlders) {
            CouponProperty.getInstance().removeListener(hanlder);
            hanlder.onDestroy();
        }
        presenter.onDestory();
        super.onDestroy();
    }
}
