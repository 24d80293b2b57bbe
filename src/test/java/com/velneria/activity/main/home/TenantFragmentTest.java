package com.velneria.activity.main.home;

import android.Manifest;
import android.content.Intent;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.GoloMainActivity;
import com.velneria.webCommon.AddressInfo;
import com.zenmeno.instago.homeQrCode.qrcode.CaptureActivity;
import com.zenmeno.instago.net.api.ServerApi;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.ClassRule;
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
public class TenantFragmentTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    private static GoloMainActivity openHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 0);
        GoloMainActivity activity = Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void thePickupPlaceChosenOnTheH5PageIsSearchedForCars() throws Exception {
        GoloMainActivity activity = openHome();
        AddressInfo place = new AddressInfo();
        place.type = "1";
        place.city = "深圳市";
        place.address = "深圳北站";
        place.longitude = "114.03";
        place.latitude = "22.61";
        EventBus.getDefault().post(place);
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.button_select_car).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").contains("深圳北站"));
    }

    @Test
    public void theQrScanOpensTheScannerWhenTheCameraIsAllowed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoloMainActivity activity = openHome();

        activity.findViewById(R.id.qr_scan).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserBooksATestDriveOnTheDealersPage() throws Exception {
        ServerApi.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ServerApi.setTOKEN(RuntimeEnvironment.getApplication(), "TOKEN-13800000000");
        ServerApi.GOLO_USER_ID = "20001";
        ServerApi.USER_PHONE = "13800000000";
        try {
            GoloMainActivity activity = openHome();
            activity.findViewById(R.id.tv_drive).performClick();
            ShadowLooper.idleMainLooper();

            activity.findViewById(R.id.btn_drive).performClick();

            Intent next = OldHalf.nextStarted(activity);
            assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").startsWith("https://testdrive.example/car/#/carList"));
            assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").endsWith("&fromType=carsharing"));
        } finally {
            ServerApi.USER_ID = "";
            ServerApi.TOKEN = "";
            ServerApi.GOLO_USER_ID = "";
        }
    }
}
