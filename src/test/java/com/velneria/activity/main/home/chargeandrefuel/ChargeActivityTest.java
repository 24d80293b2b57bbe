/*
 * Follows ChargeActivity through to a scanned charger code. The static starter builds the intent,
 * and the activity loads the station URL in its WebView with the sequence string in the user
 * agent. The page's dadaInfo JavaScript bridge then asks for a scan, and the ScanQrActivity result
 * is pushed back into the page as a showCodeResult call.
 */
package com.velneria.activity.main.home.chargeandrefuel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChargeActivityTest {

    @Before
    public void start() {
        OldHalf.start();
        // Camera and storage permissions are granted up front, so no permission request stands
        // between the bridge call and the start of ScanQrActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theStationPageScansAChargerAndGetsItsCode() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ChargeActivity.startActivity(home, "https://charge.example/stations?phone=13800000000", "SEQ42");
        // The intent that ChargeActivity.startActivity queued on a plain host activity is replayed
        // here to build the real ChargeActivity.
        ChargeActivity activity = Robolectric.buildActivity(ChargeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        assertEquals("https://charge.example/stations?phone=13800000000", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().contains("SEQ42"));

        ((WebJsBridge) shadowOf(web).getJavascriptInterface("dadaInfo")).startScanQr();
        // The looper is idled before the started activity is read, so any work the bridge call
        // posted to the main thread has run.
        ShadowLooper.idleMainLooper();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanQrActivity.class.getName(), scan.getComponent().getClassName());

        // Returning RESULT_OK with a qrResult extra makes the page load a javascript: URL that
        // wraps the code in JSON. For example, CHARGER-0001 becomes
        // showCodeResult({"result":"CHARGER-0001"}).
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qrResult", "CHARGER-0001"));

        assertEquals("javascript: showCodeResult({\"result\":\"CHARGER-0001\"})", shadowOf(web).getLastLoadedUrl());
    }
}
