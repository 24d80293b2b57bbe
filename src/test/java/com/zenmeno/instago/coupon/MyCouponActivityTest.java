/*
 * Two tests on MyCouponActivity, with server answers from BackendStandIn. The first takes an
 * unused coupon from the first tab and opens its transfer dialog. It checks that confirm stays
 * disabled until the phone number is complete, then waits for the success toast with the dialog
 * closed. The second runs under a plain Application and calls OldHalf.start() before building the
 * activity. It switches to the used tab by its label, 已使用, and checks that the list holds two
 * coupons, one of them 新用户租车券.
 */
package com.zenmeno.instago.coupon;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void anUnusedCouponIsTransferredToAPhoneNumber() throws Exception {
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        Fragment unused = activity.getSupportFragmentManager().getFragments().get(0);
        final ListView list = (ListView) unused.getView().findViewById(R.id.lv_list);
        // The unused tab is filled from the backend's answer with two coupons.
        OldHalf.waitFor("my coupons", () -> list.getAdapter().getCount() == 2);

        // The row view is built straight from the adapter, so its transfer button can be clicked
        // without a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        OldHalf.click(row.findViewById(R.id.tv_transfrom));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText phone = (EditText) dialog.findViewById(R.id.et_phone);
        View confirm = dialog.findViewById(R.id.bn_confirm);
        // A seven-digit number such as 1390000 keeps confirm disabled, while the eleven-digit
        // 13900000000 enables it.
        phone.setText("1390000");
        assertFalse("an incomplete number can't be sent", confirm.isEnabled());
        phone.setText("13900000000");
        assertTrue(confirm.isEnabled());
        OldHalf.click(confirm);

        OldHalf.waitFor("the transfer", () -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful transfer closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(application = android.app.Application.class)
    public void theUsedTabListsTheUsedCoupons() throws Exception {
        OldHalf.start();
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        OldHalf.clickText(activity, "已使用");
        Fragment used = null;
        // The used tab is found by its type rather than its position; if no fragment matches, tab
        // stays null and the wait below fails on it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof UsedCouponFragment) used = f;
        final Fragment tab = used;
        OldHalf.waitFor(() -> tab.getView() != null && ((ListView) tab.getView().findViewById(R.id.lv_list)).getCount() == 2);
        // Laying out the activity gives the list its child views, which textShown needs in order
        // to find the coupon name.
        OldHalf.layout(activity);
        assertTrue(OldHalf.textShown(tab.getView().findViewById(R.id.lv_list), "新用户租车券"));
    }
}
