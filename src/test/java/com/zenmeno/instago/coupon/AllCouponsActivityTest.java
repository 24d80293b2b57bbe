/*
 * Checks the coupon chooser. AllCouponsActivity opens with an order amount, a vehicle and a rental
 * period, and its first two tabs each list one coupon. Choosing the coupon in the second tab after
 * the one in the first leaves only the second coupon in SelectedTemp, and confirming returns
 * RESULT_OK. The list helper finds each tab's list view. SelectedTemp keeps static state, so the
 * test resets it first.
 */
package com.zenmeno.instago.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.coupon.chooseUseCoupon.SelectedTemp;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllCouponsActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * The fragment's view must already be created, or getView() gives nothing to search.
     */
    private static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.lv_list);
    }

    @Test
    public void aNonStackingCouponReplacesTheStackingOnesChosen() throws Exception {
        // Without the reset, selections left over from other tests would change what getIds()
        // returns.
        SelectedTemp.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCouponsActivity.class);
        intent.putExtra("renterAmount", "300.00");
        intent.putExtra("vehId", "1001");
        intent.putExtra("orderZkydycBeginTime", "2026-12-20 10:00:00");
        intent.putExtra("orderZkydycEndTim", "2026-12-22 10:00:00");
        AllCouponsActivity activity = Robolectric.buildActivity(AllCouponsActivity.class, intent).setup().get();
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        final ListView stacking = list(tabs.get(0));
        final ListView single = list(tabs.get(1));
        // The adapters are set only once the usable coupons load, so the test waits for both
        // before counting rows; the third tab's list is expected to hold one coupon too.
        OldHalf.waitFor("the usable coupons", () -> stacking.getAdapter() != null && single.getAdapter() != null);
        assertEquals(1, stacking.getAdapter().getCount());
        assertEquals(1, list(tabs.get(2)).getAdapter().getCount());

        // Choosing 新用户租车券 from the first tab puts M1 into the selection.
        OldHalf.clickText(stacking.getAdapter().getView(0, null, stacking), "新用户租车券");
        assertEquals("M1", SelectedTemp.getIds());

        OldHalf.clickText(single.getAdapter().getView(0, null, single), "周末8折券");
        // Choosing 周末8折券 sets status to 2, replaces the selection with M2 and empties overlie2,
        // which leaves no first-tab coupon alongside it.
        assertEquals(2, SelectedTemp.status);
        assertEquals("M2", SelectedTemp.getIds());
        assertTrue(SelectedTemp.overlie2.isEmpty());

        // Confirming must finish the chooser with RESULT_OK.
        OldHalf.click(activity.findViewById(R.id.btn_confirm));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
