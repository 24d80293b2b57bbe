/*
 * Drives the car-info wizard activity under Robolectric, with server answers coming from the
 * BackendStandIn class rule, and covers three cases. The first fills in the basic-info step and
 * saves it. The second detaches and reattaches the step's fragment. The third renders a car-info
 * event whose record has no seat data. Every test opens the activity with FROM "0" and goloVehId
 * "9001". The save test brackets its UI steps with BackendStandIn.requestsSince(mark), so its
 * final check sees only the requests sent during those steps.
 */
package com.zenmeno.instago.carInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;
import com.zenmeno.instago.net.result.CarInfoData;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** J4 wizard, basic-info step: city, then the pick-up place from the map page, then saved. */
@RunWith(StartRunner.Runner.class)
public class ConsummateBasicInfoFragmentTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void thePlacePickedOnTheMapLetsTheBasicInfoBeSaved() throws Exception {
        // The mark is a one-element array so requestsSince can carry a position between calls;
        // this first call sets the starting point that the call at the end of the test reads from.
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewConsummateCarInfoActivity.class)
                .putExtra("FROM", "0").putExtra("goloVehId", "9001");
        NewConsummateCarInfoActivity activity = Robolectric.buildActivity(NewConsummateCarInfoActivity.class, intent).setup().get();

        activity.findViewById(R.id.rl_city).performClick();
        // The city picker dialog appears asynchronously, so the test waits until the latest dialog
        // exists and is showing before it searches that dialog's window.
        OldHalf.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its visible label "确定" in the dialog's decor view, and
        // the first match is clicked; the check at the end expects this default choice to give
        // activityScope=深圳市.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();

        activity.findViewById(R.id.lly_car_address).performClick();
        // Robolectric does not launch started activities, so the map intent is taken from the
        // wizard and a BaiduMapActivity is built from it by hand.
        Intent mapIntent = OldHalf.nextStarted(activity);
        assertEquals(BaiduMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        BaiduMapActivity map = Robolectric.buildActivity(BaiduMapActivity.class, mapIntent).setup().get();
        RecyclerView places = map.findViewById(R.id.rv_search_result);
        // The search results arrive after the map page's query answers; laying out the map on each
        // poll lets the RecyclerView create child views, without which getChildCount would stay 0.
        OldHalf.waitFor(() -> {
            OldHalf.layout(map);
            return places.getChildCount() > 0;
        });
        // The first search result is picked; the save request is later expected to carry
        // address=福中三路.
        places.getChildAt(0).findViewById(R.id.item_root).performClick();

        activity.findViewById(R.id.next).performClick();
        // Pressing next saves and finishes the wizard; the result intent must carry
        // modify_Basic=true.
        OldHalf.waitFor(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("modify_Basic", false));
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(sent, sent.contains("saveVehInfoForBase") && sent.contains("address=福中三路") && sent.contains("activityScope=深圳市"));
    }

    @Test
    public void theBasicInfoPageSurvivesItsViewBeingRecreated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewConsummateCarInfoActivity.class)
                .putExtra("FROM", "0").putExtra("goloVehId", "9001");
        ActivityController<NewConsummateCarInfoActivity> wizard = Robolectric.buildActivity(NewConsummateCarInfoActivity.class, intent).setup();
        FragmentManager fm = wizard.get().getSupportFragmentManager();
        // The first fragment in the manager is taken to be the basic-info page.
        Fragment page = fm.getFragments().get(0);
        // Detaching and reattaching with commitNow tears down the fragment's view and rebuilds it
        // synchronously, so getView() is checked after the rebuild and not before.
        fm.beginTransaction().detach(page).commitNow();
        fm.beginTransaction().attach(page).commitNow();
        assertNotNull(page.getView());
        wizard.destroy();
    }

    @Test
    public void aRecordWithoutTheSeatCountStillShowsItsFuelType() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewConsummateCarInfoActivity.class)
                .putExtra("FROM", "0").putExtra("goloVehId", "9001");
        ActivityController<NewConsummateCarInfoActivity> wizard = Robolectric.buildActivity(NewConsummateCarInfoActivity.class, intent).setup();
        // The event carries fuel model "5" and an empty vehicleInfo object, so it has no seat
        // count; the page must still set the fuel text.
        EventBus.getDefault().post(new ConsummateCarInfoDataEvent(new Gson().fromJson(
                "{\"vehicleGasolineModel\":\"5\",\"vehicleInfo\":{}}", CarInfoData.class)));
        String oil = ((TextView) wizard.get().findViewById(R.id.oil_type)).getText().toString();
        // The text is read before the activity is destroyed, and the assertion runs afterwards, so
        // a failed check still leaves the activity ended.
        wizard.destroy();
        assertEquals("纯电动", oil);
    }
}
