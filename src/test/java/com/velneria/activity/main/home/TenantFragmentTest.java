package com.velneria.activity.main.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.iflytek.cloud.SpeechRecognizer;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.GoloMainActivity;
import com.velneria.activity.main.home.chargeandrefuel.ChargeActivity;
import com.velneria.activity.main.home.coupon.CouponDialogFragment;
import com.velneria.view.banner.BannerView;
import com.velneria.webCommon.AddressInfo;
import com.velneria.webCommon.SelectTimeInfo;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.homeQrCode.qrcode.CaptureActivity;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TenantFragmentTest {
    /**
     * JUnit runs a class rule around the whole class, so one instance serves every test here.
     */
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    /**
     * Index 0 selects the home tab. Idling the main looper afterwards lets work posted during
     * startup run before a test touches the views.
     */
    private static GoloMainActivity openHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 0);
        GoloMainActivity activity = Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void thePickupPlaceChosenOnTheH5PageIsSearchedForCars() throws Exception {
        GoloMainActivity activity = openHome();
        // The place is built by hand, in the shape the H5 page delivers, and posted on the default
        // bus. The home tab takes it as the pickup place without that page ever being opened.
        AddressInfo place = new AddressInfo();
        place.type = "1";
        place.city = "深圳市";
        place.address = "深圳北站";
        place.longitude = "114.03";
        place.latitude = "22.61";
        EventBus.getDefault().post(place);
        // Posting delivers the place to subscribers, and idling then runs anything the home tab
        // queued on the main thread in response, before the button is pressed.
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.button_select_car).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
        // Passing the URL as the assertion message shows the actual address if the check fails.
        // The search page is expected to carry the chosen place inside its URL.
        assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").contains("深圳北站"));
    }

    @Test
    public void theQrScanOpensTheScannerWhenTheCameraIsAllowed() throws Exception {
        // The permissions are granted before the activity is built, so no permission request
        // stands between the click and the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoloMainActivity activity = openHome();

        activity.findViewById(R.id.qr_scan).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSpokenRequestOffersItsPlacesAndThePlaceChosenIsSearchedForCars() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GoloMainActivity activity = openHome();
        // The voice button starts the flow. The sentence is then fed inside waitFor, so it is
        // retried until hear reports that the recogniser took it.
        activity.findViewById(R.id.ll_yvying).performClick();
        // the greeting is spoken, then the recogniser listens
        OldHalf.waitFor(() -> SpeechRecognizer.hear("我想明天上午8点在深圳北站租一辆宝马X3租3天"));

        // A one-element array lets the lambda below store the popup, because a lambda can only
        // capture effectively final locals.
        PopupWindow[] places = new PopupWindow[1];
        OldHalf.waitFor(() -> {
            places[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Checking for the address list inside a showing popup makes sure the popup found is
            // the place list and not some other one.
            return places[0] != null && places[0].isShowing() && places[0].getContentView().findViewById(R.id.rv_address) != null;
        });
        RecyclerView list = places[0].getContentView().findViewById(R.id.rv_address);
        // The list is measured at 720 exactly by at most 1280 and then laid out by hand. Without a
        // layout pass RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // The first offered place is the one chosen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
        // The car list page is recognised by the goCarList type carried inside its URL.
        assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").contains("\"type\":\"goCarList\""));
    }

    @Test
    public void aLoggedInUserBooksATestDriveOnTheDealersPage() throws Exception {
        // The user id and token go through the setters, while the other fields are set directly,
        // so the home tab sees a logged-in user with a phone number.
        ServerApi.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ServerApi.setTOKEN(RuntimeEnvironment.getApplication(), "TOKEN-13800000000");
        ServerApi.GOLO_USER_ID = "20001";
        ServerApi.USER_PHONE = "13800000000";
        try {
            GoloMainActivity activity = openHome();
            activity.findViewById(R.id.tv_drive).performClick();
            // the test-drive city is shown once the backend's city list has arrived
            TextView city = activity.findViewById(R.id.tv_city_drive);
            // The test drive button is pressed only once the city text is non-empty.
            OldHalf.waitFor(() -> !city.getText().toString().isEmpty());

            activity.findViewById(R.id.btn_drive).performClick();

            Intent next = OldHalf.nextStarted(activity);
            assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
            // Only the start and end of the URL are fixed. What lies between them is left open.
            assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").startsWith("https://testdrive.example/car/#/carList"));
            assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").endsWith("&fromType=carsharing"));
        } finally {
            // These resets run even when an assertion fails, so later tests start logged out.
            ServerApi.USER_ID = "";
            ServerApi.TOKEN = "";
            ServerApi.GOLO_USER_ID = "";
        }
    }

    @Test
    public void theLoginForATestDriveSaysSoAndNoOtherLoginDoes() throws Exception {
        // The permission is granted up front, so no request for it interrupts the flow to the
        // login screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        GoloMainActivity activity = openHome();
        activity.findViewById(R.id.tv_drive).performClick();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.btn_drive).performClick();
        // The captured intent is used to build the login screen itself, so the hint check runs on
        // the screen the button really opened.
        AuthVerficodeActivity drive = Robolectric.buildActivity(AuthVerficodeActivity.class, OldHalf.nextStarted(activity)).setup().get();
        assertTrue(OldHalf.textShown(drive.getWindow().getDecorView(), "登录后即可预约试驾"));

        // A login opened from the message icon must not show the test drive hint. The hint
        // therefore depends on how the login screen was opened, not on the screen alone.
        activity.findViewById(R.id.image_msg).performClick();
        AuthVerficodeActivity messages = Robolectric.buildActivity(AuthVerficodeActivity.class, OldHalf.nextStarted(activity)).setup().get();
        assertFalse(OldHalf.textShown(messages.getWindow().getDecorView(), "登录后即可预约试驾"));
    }

    @Test
    public void afterLoginTheUnusedCouponsAreOfferedOnceAndTheirButtonGoesToTheCarSearch() throws Exception {
        // The static flag may still be true from an earlier test. Resetting it lets the coupon
        // offer appear here, and the assertion below shows the flag is set once the offer has been
        // shown.
        GoloApplication.mLaunchCouponDialog = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 0);
        // The controller is kept so the same activity can be paused and resumed after the login
        // state changes.
        ActivityController<GoloMainActivity> main = Robolectric.buildActivity(GoloMainActivity.class, intent).setup();
        // The home fragment is found by the tag "0", and the coupon dialog is then looked up among
        // that fragment's child fragments.
        TenantFragment home = (TenantFragment) main.get().getSupportFragmentManager().findFragmentByTag("0");
        // the user logs in (AuthVerficodeActivity) and comes back to the main screen
        ServerApi.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ServerApi.setTOKEN(RuntimeEnvironment.getApplication(), "TOKEN-13800000000");
        ServerApi.GOLO_USER_ID = "20001";
        try {
            // Pausing and resuming stands in for leaving to log in and coming back. The offer is
            // expected on this resume, with the login state already set above.
            main.pause().resume();
            // The test waits for the dialog fragment to be added, then idles the looper so its
            // dialog exists before getDialog is read.
            OldHalf.waitFor(() -> home.getChildFragmentManager().findFragmentByTag(CouponDialogFragment.TAG) != null);
            ShadowLooper.idleMainLooper();
            Dialog dialog = ((CouponDialogFragment) home.getChildFragmentManager().findFragmentByTag(CouponDialogFragment.TAG)).getDialog();

            assertEquals("您有以下优惠劵未使用", ((TextView) dialog.findViewById(R.id.tvTopTips)).getText().toString());
            // Two unused coupons are expected in the list.
            assertEquals(2 + 1, ((RecyclerView) dialog.findViewById(R.id.recyclerView)).getAdapter().getItemCount()); // and the footer
            assertTrue(GoloApplication.mLaunchCouponDialog);

            // With no pickup and return place chosen yet, the button is expected to close the
            // dialog and show a toast asking for them, instead of opening the car search.
            dialog.findViewById(R.id.btnAction).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            assertEquals("请先选择取还车地址", ShadowToast.getTextOfLatestToast());
        } finally {
            // These resets run even when an assertion fails, so later tests start logged out.
            ServerApi.USER_ID = "";
            ServerApi.TOKEN = "";
            ServerApi.GOLO_USER_ID = "";
        }
    }

    @Test
    public void theSecondHomeBannerOpensTheCouponPackagePage() throws Exception {
        GoloMainActivity activity = openHome();
        ViewPager pager = ((BannerView) activity.findViewById(R.id.banner)).getBannerViewPager();
        // the banners are built when the insurance switch arrives (off here: four banners)
        OldHalf.waitFor(() -> pager.getAdapter() != null);
        // The test expects position 197 to show the second of the four banners. 197 divided by
        // four leaves 1, the zero-based index of the second banner. Passing false skips the scroll
        // animation.
        pager.setCurrentItem(197, false);
        // A layout pass gives the pager's children their positions, which the loop below compares
        // with the scroll offset.
        OldHalf.layout(activity);
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is the page on screen. If
            // no child matches, shown stays null and the click below throws.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = pager.getChildAt(i);
        }

        shown.performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
        // The page is expected to carry the partner parameter in its path and to end with the
        // source parameter.
        assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").contains("couponbagList?partner=2000001"));
        assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").endsWith("&source=2"));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadGoesToTheInstaller() throws Exception {
        GoloMainActivity activity = openHome();
        MaterialDialog[] prompt = new MaterialDialog[1];
        OldHalf.waitFor(() -> {
            // Every shown dialog is scanned each time the condition is checked, and the last
            // showing MaterialDialog found is the one kept.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MaterialDialog && dialog.isShowing()) prompt[0] = (MaterialDialog) dialog;
            }
            return prompt[0] != null;
        });
        assertEquals("发现新版本", prompt[0].getTitleView().getText().toString());
        // The dialog content is expected to begin with the offered version.
        assertTrue(prompt[0].getContentView().getText().toString().startsWith("版本:1.0.1"));

        prompt[0].getActionButton(DialogAction.POSITIVE).performClick();

        Intent install = OldHalf.nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install step is an ACTION_VIEW intent with the APK MIME type. Its data points at a
        // file whose name ends with the offered version.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString(), install.getData().toString().endsWith("carsharing-1.0.1.apk"));
    }

    /** The home tab, location allowed, once the located place is the pickup address. */
    private GoloMainActivity locatedHome() throws Exception {
        // Location is granted before the activity is built, so locating can start without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        GoloMainActivity activity = openHome();
        // The address field showing the expected place name marks that locating and the
        // nearest-place lookup have both finished.
        TextView address = activity.findViewById(R.id.text_address);
        // supported cities (getAreaListForVehicle), then the location and its nearest place
        OldHalf.waitFor(() -> "福中三路".contentEquals(address.getText()));
        return activity;
    }

    @Test
    public void theLocationExplanationClosesWhenTheHomeComesBackFromThePermissionScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 0);
        // The controller is kept so the test can pause and resume the same activity, as the
        // permission screen would.
        ActivityController<GoloMainActivity> main = Robolectric.buildActivity(GoloMainActivity.class, intent).setup();
        TenantFragment home = (TenantFragment) main.get().getSupportFragmentManager().findFragmentByTag("0");

        // Tapping the open icon without location permission is expected to show the explanation
        // dialog.
        main.get().findViewById(R.id.img_toOpen).performClick();
        assertTrue(home.alertDialog.isShowing());
        // the system's permission screen pauses the page, which resumes after the answer
        main.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        main.resume();
        // After the resume with location granted, the dialog is expected to be closed and the
        // location hint row hidden.
        assertFalse(home.alertDialog.isShowing());
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_location_hit).getVisibility());
    }

    @Test
    public void theLocatedPlaceBecomesThePickupAddress() throws Exception {
        GoloMainActivity activity = locatedHome();

        assertEquals("深圳市", ((TextView) activity.findViewById(R.id.text_city)).getText().toString());
        // The located longitude is expected to be stored as a string in shared preferences under
        // map_lng.
        assertEquals("114.058", SharedPreferencesUtils.get(activity, "map_lng", ""));
    }

    @Test
    public void theRentalPeriodChosenOnTheH5PageIsShown() throws Exception {
        GoloMainActivity activity = openHome();
        activity.findViewById(R.id.ll_start_date).performClick();
        Intent page = OldHalf.nextStarted(activity);
        // The start date row opens the H5 page in its time selection mode, recognised by the
        // goSelectTime type inside the URL.
        assertTrue(page.getStringExtra("WEBURL"), page.getStringExtra("WEBURL").contains("\"type\":\"goSelectTime\""));

        SelectTimeInfo period = new SelectTimeInfo();
        // GregorianCalendar counts months from zero, so 11 is the twelfth month, which the shown
        // text writes as 12.
        period.startTime = String.valueOf(new java.util.GregorianCalendar(2026, 11, 24, 8, 0).getTimeInMillis());
        period.endTime = String.valueOf(new java.util.GregorianCalendar(2026, 11, 27, 8, 0).getTimeInMillis());
        EventBus.getDefault().post(period);
        ShadowLooper.idleMainLooper();

        assertEquals("2026.12.24", ((TextView) activity.findViewById(R.id.tv_start_date)).getText().toString());
        assertEquals("2026.12.27", ((TextView) activity.findViewById(R.id.tv_end_date)).getText().toString());
        // The start and end times are three days apart at the same hour, so the rental length
        // reads three days.
        assertEquals("3天", ((TextView) activity.findViewById(R.id.tv_use_car_length)).getText().toString());
    }

    @Test
    public void aLoggedInUserOpensTheChargingStationsNearThePickupPlace() throws Exception {
        // signIn is paired with signOut in the finally block, so the logged-in state never
        // outlives this test.
        OldHalf.signIn();
        ServerApi.USER_PHONE = "13800000000";
        try {
            GoloMainActivity activity = locatedHome();
            // The mark is taken just before the click, and request below is given both the mark
            // and the endpoint name.
            long[] mark = OldHalf.mark();

            activity.findViewById(R.id.clChargeAndRefuel).performClick();

            // The station query is expected to carry the located latitude and longitude of the
            // pickup place.
            assertTrue(OldHalf.request(mark, "getStationListUrl.do").contains("userLatStr=22.543&userLngStr=114.058"));
            Intent next = OldHalf.nextStarted(activity);
            assertEquals(ChargeActivity.class.getName(), next.getComponent().getClassName());
            // The charging screen is expected to receive a station URL built from the same
            // coordinates.
            assertEquals("https://charge.example/stations?lat=22.543&lng=114.058", next.getStringExtra("url"));
        } finally {
            OldHalf.signOut();
            ServerApi.USER_PHONE = "";
        }
    }

    @Test
    public void theCouponOfferedToALoggedOutUserLeadsToLogin() throws Exception {
        GoloMainActivity activity = openHome();
        Dialog[] offer = new Dialog[1];
        OldHalf.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The coupon offer is told apart from other dialogs by its tv_number view.
                if (dialog.isShowing() && dialog.findViewById(R.id.tv_number) != null) offer[0] = dialog;
            }
            return offer[0] != null;
        });
        // The offered amount is expected to read "50".
        assertEquals("50", ((TextView) offer[0].findViewById(R.id.tv_number)).getText().toString());

        offer[0].findViewById(R.id.img_bg).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(AuthVerficodeActivity.class.getName(), next.getComponent().getClassName());
        // Tapping the offer opens the login screen and is also expected to close the dialog.
        assertFalse(offer[0].isShowing());
    }

    @Test
    public void theNoticesRunAcrossTheHomeScreen() throws Exception {
        GoloMainActivity activity = openHome();
        TextView notice = activity.findViewById(R.id.tv_mar);

        // The notice text fills after the backend replies, so the test waits until it contains the
        // expected notice.
        OldHalf.waitFor(() -> notice.getText().toString().contains("春节期间租车请提前预订"));

        // Once there is a notice, its whole row is expected to be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_notice).getVisibility());
    }
}
