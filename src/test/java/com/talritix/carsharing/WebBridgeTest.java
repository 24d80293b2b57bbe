/*
 * Exercises the bridge between the H5 page and the native shell in MainActivity. send posts a
 * {type, data} message to lxzcWebMessage, and the effects are read as started intents, dialogs,
 * toasts, popups and the JavaScript evaluated last. The other direction is driven through
 * LiveDataBus channels, whose values the shell turns into scripts for the page. shell opens a
 * logged-in home and keeps the web view in a field, while home also waits for the tab menu. After
 * a visit to another page and back, that field must be read again. BackendStandIn.hold lets a test
 * set the menu state itself.
 */
package com.talritix.carsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.talritix.carsharing.base.BaseViewModel;
import com.talritix.carsharing.bean.MenuListBean;
import com.talritix.carsharing.common.Constants;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.SizedWebView;
import com.talritix.carsharing.ui.InterimActivity;
import com.talritix.carsharing.ui.PayFragment;
import com.talritix.carsharing.ui.PrivacyFragment;
import com.talritix.carsharing.ui.WebViewFragment;
import com.talritix.carsharing.ui.webview.BaseWebView;
import com.talritix.carsharing.ui.webview.webviewclient.MyWebViewClient;
import com.talritix.carsharing.utils.LiveDataBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** J11, J16-J30: what the H5 page asks of the native shell through window.android, and what the shell tells it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SizedWebView.class)
public class WebBridgeTest extends ShellTestSupport {

    private MainActivity activity;
    /**
     * Replaced after returning to the home, because the fragment then has a new view.
     */
    private BaseWebView web;
    private final List<String> scripts = new ArrayList<>();

    private WebViewFragment home() throws Exception {
        WebViewFragment fragment = shell();
        waitFor(() -> shows(activity, "订单"));
        return fragment;
    }

    /** The H5 shell shown, its menu not yet waited for. */
    private WebViewFragment shell() throws Exception {
        // The notification prompt counts as already asked, so no prompt covers the page; the user
        // is logged in as 10001.
        AppApplication.Companion.setNew_user(false);
        AppApplication.Companion.setPrivacy_policy_ok(true);
        AppApplication.Companion.setNotificationPermissionRequested(true);
        AppApplication.Companion.setUserId("10001");
        AppApplication.Companion.setToken("TOKEN-1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> current() instanceof WebViewFragment);
        web = activity.findViewById(R.id.web_view);
        return (WebViewFragment) current();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** What the page would send: window.android.lxzcWebMessage({type, data}), data as a JSON string. */
    private void send(String type, String data) {
        // data is embedded as a JSON string, not as an object, so {"pageType":"2"} arrives quoted
        // and escaped, and "null" arrives as the string "null".
        web.lxzcWebMessage("{\"type\":\"" + type + "\",\"data\":" + new com.google.gson.Gson().toJson(data) + "}");
        // Runs whatever the handler posted to the main thread before the test reads the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastScript() {
        // Only the last script is kept, so each check has to come before the next script runs.
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void goLoginAndGoPageOpenTheNativeScreens() throws Exception {
        home();
        send(Constants.GO_LOGIN, "null");
        // Each GO_PAGE result is read as the next started intent, which Robolectric queues instead
        // of launching.
        assertEquals(InterimActivity.TO_LOGIN, nextStarted().getStringExtra("interim"));

        send(Constants.GO_PAGE, "{\"pageType\":\"2\"}");
        assertEquals(InterimActivity.TO_SETTING, nextStarted().getStringExtra("interim"));

        // identity not yet checked, driving licence under review: identity check only
        send(Constants.GO_PAGE, "{\"pageType\":\"1\",\"identityStatus\":\"0\",\"drivingStatus\":\"2\"}");
        Intent id = nextStarted();
        // getBooleanExtra defaults to true here, so false proves that the extra was set to false.
        assertEquals(InterimActivity.ID_CARD_CERTIFICATION, id.getStringExtra("interim"));
        assertFalse(id.getBooleanExtra("toDriverCertification", true));

        send(Constants.GO_PAGE, "{\"pageType\":\"1\",\"identityStatus\":\"2\",\"drivingStatus\":\"5\"}");
        Intent driver = nextStarted();
        assertEquals(InterimActivity.DRIVER_CERTIFICATION, driver.getStringExtra("interim"));
        // Identity status 2 with driving status 5 gives manualFailDriver 1; the default of 0 would
        // mean the extra was missing.
        assertEquals(1, driver.getIntExtra("manualFailDriver", 0));

        // the invite page opens in the shell's own web page
        send(Constants.GO_PAGE, "{\"pageType\":\"3\"}");
        // Page type 3 stays inside MainActivity and navigates to PrivacyFragment, titled "邀请有礼"
        // (invite rewards).
        waitFor(() -> current() instanceof PrivacyFragment);
        assertTrue(shows(activity, "邀请有礼"));

        // back home: the tabs are set up again and a message from the page is handled once
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current() instanceof WebViewFragment && shows(activity, "订单"));
        // Fetched again because the fragment rebuilt its view on the return.
        web = activity.findViewById(R.id.web_view);
        send(Constants.OPEN_MAP, "{\"latitude\":22.543,\"longitude\":114.058}");
        // Counting only the showing dialogs that hold gaode_map, the result must be 1.
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.gaode_map) != null).count());
    }

    @Test
    public void showTabBarAsksForALocationTipWithoutPermission() throws Exception {
        home();
        // Hidden by hand, so that the visible state after SHOW_TAB_BAR can only come from the
        // message.
        activity.findViewById(R.id.rv_menu).setVisibility(View.GONE);
        send(Constants.SHOW_TAB_BAR, "{}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_menu).getVisibility());
        // No location permission was granted in this test, so the script asks the page to show its
        // location tip.
        assertTrue(lastScript().contains("\"showLocationTip\""));
    }

    @Test
    public void getLocationAnswersWithCityAndAddress() throws Exception {
        home();
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        send(Constants.GET_LOCATION, "{}");
        // The answer comes later, after the location lookup, as a script naming getLocation.
        waitFor(() -> lastScript() != null && lastScript().contains("\"getLocation\""));
        assertTrue(lastScript().contains("\"city\":\"深圳市\""));
        // Coordinates are sent as strings, for example "22.543", not as numbers.
        assertTrue(lastScript().contains("\"latitude\":\"22.543\""));
    }

    @Test
    public void callPhoneDialsAndOpenMapOffersTheMapApps() throws Exception {
        home();
        grant(Manifest.permission.CALL_PHONE);
        // CALL_PHONE is granted, yet the intent is ACTION_DIAL, which opens the dialer with the
        // number filled in.
        send(Constants.CALL_PHONE, "{\"mobile\":\"4000000000\"}");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());

        send(Constants.OPEN_MAP, "{\"latitude\":22.543,\"longitude\":114.058}");
        assertNotNull(text(activity, "百度地图"));
        // That map app is not installed here, so tapping it gives the "install it first" toast.
        text(activity, "高德地图").performClick();
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doPayRoutesByPriceType() throws Exception {
        home();
        // a deposit (5) is paid from here through Alipay; the stand-in answers cancelled
        send(Constants.DO_PAY, "{\"orderNo\":\"O-1\",\"orderRealCost\":\"300.00\",\"payPriceType\":\"5\"}");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // other types go to the native pay screen, and the page switches to the orders tab
        send(Constants.DO_PAY, "{\"orderNo\":\"O-2\",\"orderRealCost\":\"88.00\",\"payPriceType\":\"1\"}");
        Intent pay = nextStarted();
        assertEquals(InterimActivity.TO_PAY, pay.getStringExtra("interim"));
        assertEquals("O-2", pay.getStringExtra(PayFragment.ORDER_NO));
        // The countdown handed to the pay screen is 30 × 60 × 1000 = 1,800,000 ms.
        assertEquals(1800000L, pay.getLongExtra(PayFragment.COUNT_DOWN_TIME, 0));
        // The page is told to change to navId 2, the orders tab.
        assertTrue(lastScript().contains("\"changePage\"") && lastScript().contains("\"navId\":\"2\""));
    }

    @Test
    public void loginLogoutAndPaySuccessAreToldToThePage() throws Exception {
        home();
        // setValue runs on the main thread, and the idle lets the observer's script run.
        LiveDataBus.getInstance().with(Constants.LOGIN_SUCCESS).setValue("{\"userId\":\"10001\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The login JSON is put into the script as an object, not as a quoted string.
        assertTrue(lastScript().contains("\"setUserInfo\",data:{\"userId\":\"10001\"}"));

        LiveDataBus.getInstance().with(Constants.LOGIN_SUCCESS).setValue("");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty string on LOGIN_SUCCESS means logout and produces loginOut.
        assertTrue(lastScript().contains("\"loginOut\""));

        // The pay_success channel takes a PaySuccessMessage, which reaches the page as
        // goPaySuccess with its order number.
        LiveDataBus.getInstance().with("pay_success").setValue(new PayFragment.PaySuccessMessage("O-3", "66.00", "1"));
        waitFor(() -> lastScript().contains("\"goPaySuccess\""));
        assertTrue(lastScript().contains("\"orderNo\":\"O-3\""));
    }

    @Test
    public void paySuccessIsToldToThePageAfterAVisitToAnotherPage() throws Exception {
        home();
        send(Constants.GO_PAGE, "{\"pageType\":\"3\"}");
        waitFor(() -> current() instanceof PrivacyFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> current() instanceof WebViewFragment && shows(activity, "订单"));
        web = activity.findViewById(R.id.web_view);
        // Posted after the return, so the order number can only reach the page through the rebuilt
        // view.
        LiveDataBus.getInstance().with("pay_success").setValue(new PayFragment.PaySuccessMessage("O-4", "66.00", "1"));
        waitFor(() -> lastScript() != null && lastScript().contains("\"orderNo\":\"O-4\""));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void logoutWithNoTabMarkedSelectedSelectsTheFirstTab() throws Exception {
        // Holding the backend keeps the real menu from arriving and replacing the one set below;
        // the finally block releases it for the other tests.
        BackendStandIn.hold(true);
        try {
            WebViewFragment fragment = shell();
            // the menu answered with no category marked isSelect
            MenuListBean menu = new com.google.gson.Gson().fromJson("{\"menuCategories\":[{\"menuName\":\"首页\",\"route\":\"home\","
                    + "\"h5Link\":\"https://h5.example/#/\",\"color\":\"#999999\",\"selectColor\":\"#19B36B\"}]}", MenuListBean.class);
            ((MutableLiveData<Object>) (LiveData<?>) fragment.getVm().getMenuListState())
                    .setValue(new BaseViewModel.UiState<>(false, menu, null, false, null, null, null, null));
            // The logout runs on the menu just set, which has no category marked as selected, so
            // the first category becomes selected.
            LiveDataBus.getInstance().with(Constants.LOGIN_SUCCESS).setValue("");
            assertTrue(menu.menuCategories.get(0).isSelect);
        } finally {
            BackendStandIn.hold(false);
        }
    }

    @Test
    public void aRoutePageFinishingBeforeTheMenuHidesTheTabs() throws Exception {
        BackendStandIn.hold(true);
        try {
            // pageFinished is called directly with the order route while the menu is still held
            // back, and the tab bar must end up hidden.
            shell().pageFinished("https://h5.example/h5Page/dist/index.html#/order");
            assertEquals(View.GONE, activity.findViewById(R.id.rv_menu).getVisibility());
        } finally {
            BackendStandIn.hold(false);
        }
    }

    @Test
    public void pageScreenshotGoesToTheGallery() throws Exception {
        home();
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        // With the gallery permission granted the save needs no prompt, so the toast is already
        // there after send's idle.
        send(Constants.CUTWEB_SAVE_IMAGE, "{}");
        assertEquals("图片已保存到手机相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appSchemesLeaveTheWebView() throws Exception {
        WebViewFragment fragment = home();
        // A fresh client on the same fragment, so its URL decisions are tested without a page
        // load.
        MyWebViewClient client = new MyWebViewClient(fragment);
        // true means the WebView does not load the URL; the Alipay QR link is wrapped into an
        // alipays address with the link as its qrcode parameter.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://qr.alipay.com/bax0001"));
        assertEquals("alipays://platformapi/startapp?saId=10000007&qrcode=https://qr.alipay.com/bax0001",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        // An H5 page URL returns false, so it loads in the WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://h5.example/h5Page/dist/index.html#/order"));
    }

    @Test
    public void anInstalledAppsSchemeOpensThatAppOnce() throws Exception {
        WebViewFragment fragment = home();
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.ss.android.ugc.aweme";
        app.activityInfo.name = "com.ss.android.ugc.aweme.main.MainActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("snssdk1128://")), app);
        Uri link = Uri.parse("snssdk1128://user/profile/1");
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return link; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
        // The request form of shouldOverrideUrlLoading, as for a main-frame tap; true keeps the
        // link out of the WebView.
        assertTrue(new MyWebViewClient(fragment).shouldOverrideUrlLoading(web, request));
        assertEquals(link, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        // A second started activity here would mean the link was opened twice.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fileChooserHandsThePickedImageToThePage() throws Exception {
        WebViewFragment fragment = home();
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // A one-slot holder, because the lambda cannot assign a local variable.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> picked[0] = value;
        // The chooser parameters, the second argument, are null here.
        fragment.showFileChooser(callback, null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The picked image comes back as the result data and is handed to the callback as a
        // one-element array.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(image, picked[0][0]);
    }

    @Test
    public void voiceCarOpensTheAssistantAndReportsWhereTheUserIs() throws Exception {
        home();
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The backend log length now, so only requests made after the voice message are searched.
        long[] mark = {com.talritix.carsharing.start.BackendStandIn.log().length()};
        send(Constants.VOICE_CAR, "{}");
        android.widget.PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup first shows the ai_hint string in tv_recognizer.
        assertEquals(activity.getString(R.string.ai_hint),
                ((android.widget.TextView) popup.getContentView().findViewById(R.id.tv_recognizer)).getText().toString());
        // Where the user is gets reported as an addUserBehaviorRecord request that names 深圳市
        // (Shenzhen), the located city.
        waitFor(() -> com.talritix.carsharing.start.BackendStandIn.requestsSince(mark).stream()
                .anyMatch(l -> l.contains("addUserBehaviorRecord") && l.contains("深圳市")));
    }
}
