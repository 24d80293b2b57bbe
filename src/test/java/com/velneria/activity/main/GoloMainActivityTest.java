/*
 * Tests how GoloMainActivity chooses and changes tabs. open(index) starts it with an index extra.
 * The tests check the current tab and the fragment added under the tab's tag, and tab changes
 * caused by EventBus posts. They also check the payment screen opened for a PayDepositEvent and
 * the two banner-switch callbacks. Each test gets the shared BackendStandIn class rule and a fresh
 * OldHalf.start().
 */
package com.velneria.activity.main;

import android.content.Intent;

import com.velneria.activity.main.home.TenantFragment;
import com.zenmeno.instago.activity.RechargePayActivity;

import org.greenrobot.eventbus.EventBus;
import com.velneria.activity.OldHalf;
import com.talritix.carsharing.start.BackendStandIn;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoloMainActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void startOldHalf() {
        OldHalf.start();
    }


    private GoloMainActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class);
        // The index extra chooses the starting tab: 1 gives TAB_ORDER and 3 gives TAB_MINE in the
        // tests below.
        intent.putExtra("index", index);
        return Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
    }

    @Test
    public void theIndexExtraPicksTheTab() {
        GoloMainActivity activity = open(1);
        // Idles so fragment work queued during setup has run before the fragment manager is
        // searched.
        ShadowLooper.idleMainLooper();

        assertEquals(GoloMainActivity.TAB_ORDER, activity.getCurrentTab());
        // Each tab's fragment is found by its index as a string tag: "1" holds OrderFragment and,
        // after selecting home, "0" holds TenantFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("1") instanceof OrderFragment);

        activity.selectTab(GoloMainActivity.TAB_HOME, null);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0") instanceof TenantFragment);
    }

    @Test
    public void startMain4MineIndexOpensTheLastTab() {
        GoloMainActivity activity = open(3);

        assertEquals(GoloMainActivity.TAB_MINE, activity.getCurrentTab());
    }

    @Test
    public void eventsFromOtherScreensSwitchTabs() {
        GoloMainActivity activity = open(0);

        // Sticky posts are kept by EventBus after delivery, so a subscriber registered later still
        // receives them. The string "order" moves the screen to the orders tab and "couponBack"
        // moves it back to home.
        EventBus.getDefault().postSticky("order");
        ShadowLooper.idleMainLooper();
        assertEquals(GoloMainActivity.TAB_ORDER, activity.getCurrentTab());

        EventBus.getDefault().postSticky("couponBack");
        ShadowLooper.idleMainLooper();
        assertEquals(GoloMainActivity.TAB_HOME, activity.getCurrentTab());
    }

    @Test
    public void afterTheRentIsPaidTheDepositPaymentOpens() {
        GoloMainActivity activity = open(1);

        // The event's values are order number, pay type and three amounts; the first three must
        // reappear as the payment screen's extras.
        EventBus.getDefault().post(new PayDepositEvent("NO20261216001", "2", "3000.00", "2000.00", "1000.00"));
        ShadowLooper.idleMainLooper();

        // Other activities may be started before the payment screen, so started intents are
        // drained until the RechargePayActivity one is found or none is left.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        while (next != null && !RechargePayActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals("NO20261216001", next.getStringExtra("orderNo"));
        assertEquals("2", next.getStringExtra("payPriceType"));
        assertEquals("3000.00", next.getStringExtra("money"));
    }

    @Test
    public void aFailedSwitchRequestKeepsTheBanners() {
        GoloMainActivity activity = open(0);

        // No assertion: the test passes as long as a null switch result and a bean with an empty
        // video link are taken without throwing.
        activity.getWechatSwitchSuc(null);
        activity.getLXAppLiveParamSuc(new com.google.gson.Gson().fromJson(
                "{goType:2,wechatVideoNumber:{liveStatus:0,videoLink:''}}", com.velneria.activity.main.home.AppLiveParamBean.class));
    }
}
