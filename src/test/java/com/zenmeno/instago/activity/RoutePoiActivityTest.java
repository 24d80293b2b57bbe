/*
 * Installs a package under the Amap name, opens the route screen with an end point and address,
 * taps the guide button and picks the only map app in the dialog's list. The started intent must
 * target that package with an amapuri route URI holding the destination latitude; the list helper
 * digs the ListView out of the dialog's view tree.
 */
package com.zenmeno.instago.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The route to a place (J15): navigation there is handed to the map app installed.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutePoiActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theRouteIsHandedToTheInstalledAmap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing only this package leaves the chooser with one entry, as asserted below.
        shadowOf(app.getPackageManager()).installPackage(amap);
        // Coordinates are passed as strings, not doubles.
        Intent intent = new Intent(app, RoutePoiActivity.class).putExtra("endLat", "22.61").putExtra("endLng", "114.03")
                .putExtra("simpleAddess", "深圳北站");
        ActivityController<RoutePoiActivity> controller = Robolectric.buildActivity(RoutePoiActivity.class, intent).setup();
        RoutePoiActivity activity = controller.get();

        OldHalf.click(activity.findViewById(R.id.btn_to_guide));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView apps = list(sheet.getWindow().getDecorView());
        assertEquals(1, apps.getCount());
        assertEquals("高德地图", apps.getAdapter().getItem(0));
        apps.performItemClick(null, 0, 0);
        // Runs what the item click queued on the main looper, so the navigation intent is started
        // before it is read.
        ShadowLooper.idleMainLooper();

        Intent nav = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // contains accepts dlat=22.6 followed by anything, so both 22.6 and 22.61 pass; the
        // longitude is not checked.
        assertTrue(nav.getDataString(), nav.getDataString().startsWith("amapuri://route/plan/?") && nav.getDataString().contains("&dlat=22.6"));
        controller.pause().stop().destroy();
    }

    /**
     * Depth-first search of the view tree: returns v if it is a ListView, otherwise the first
     * ListView among its children in order, or null when there is none. A view that is neither a
     * ListView nor a ViewGroup ends the loop at once, because the loop condition checks instanceof
     * before casting.
     */
    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = list(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
