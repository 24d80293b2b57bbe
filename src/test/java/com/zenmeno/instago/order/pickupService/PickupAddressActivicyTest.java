/*
 * Walks the door-delivery address screen. Tapping the delivery address row starts BaiduMapActivity
 * for a result, and the test hands back a pick with address, coordinates and city. The screen must
 * then show that address. Committing asks for a price and shows a confirm AlertDialog; after its
 * positive button the screen finishes with a result that carries the delivery flag and both
 * prices.
 */
package com.zenmeno.instago.order.pickupService;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PickupAddressActivicyTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aDeliveryAddressPickedOnTheMapIsPricedByTheThirdParty() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickupAddressActivicy.class);
        intent.putExtra("serviceType", 0);
        // The "song" extra is true here, and the result must carry "song" true back.
        intent.putExtra("song", true);
        intent.putExtra("startTime", "2026-12-20 10:00:00");
        intent.putExtra("endTime", "2026-12-22 10:00:00");
        intent.putExtra("goloVehId", "9001");
        final PickupAddressActivicy activity = Robolectric.buildActivity(PickupAddressActivicy.class, intent).setup().get();

        OldHalf.click(activity.findViewById(R.id.rl_address_song));
        ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BaiduMapActivity.class.getName(), map.intent.getComponent().getClassName());
        // The extras the screen reads from the map result; coordinates travel as strings, not
        // doubles.
        Intent place = new Intent().putExtra("address", "深圳湾公园").putExtra("lon", "113.95").putExtra("lat", "22.52").putExtra("cityName", "深圳市");
        // receiveResult uses the map intent's own request code, so the screen's onActivityResult
        // takes it as the map's answer.
        shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK, place);
        assertEquals("深圳湾公园", ((TextView) activity.findViewById(R.id.tv_address_song)).getText().toString());

        OldHalf.click(activity.findViewById(R.id.bn_commit));
        // the loading dialog is an AlertDialog too, without buttons: wait for the question
        OldHalf.waitFor("the third party's price", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == android.view.View.VISIBLE);
        // Accepting the price is what lets the screen finish with its result.
        OldHalf.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The result intent is read only after the screen finishes, since it is set as part of
        // that choice.
        OldHalf.waitFor("the choice to go back", activity::isFinishing);
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("song", false));
        // The delivery price is "50", as served for this pick, and the return price stays "0".
        assertEquals("50", result.getStringExtra("songPrice"));
        assertEquals("0", result.getStringExtra("huanPrice"));
    }
}
