/*
 * Runs the shell against operator actions on the backend and reads the backend's request log:
 * publishing a new H5 build, setting the push alias, and the voice assistant's search. home
 * records where the backend log ends before the app starts, and requested adds each request logged
 * after that point to requests and then searches them, so the checks see only this test's traffic.
 * The backend lives for the whole class, so a test that changes the published build sets it back
 * to 1.0.1 at its end.
 */
package com.talritix.carsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.iflytek.cloud.SpeechRecognizer;
import com.talritix.carsharing.common.Constants;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.ui.WebViewFragment;
import com.talritix.carsharing.ui.webview.BaseWebView;
import com.velneria.activity.OldHalf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** J20-J22 as a run drives them: a new H5 build published on the backend, the push alias set on the push server, speech heard. */
@RunWith(RobolectricTestRunner.class)
public class ShellStandInsTest extends ShellTestSupport {

    private MainActivity activity;
    /**
     * A one-slot array holding the backend log length at the time home ran; requestsSince reads it
     * as its starting point.
     */
    private final long[] mark = {0};
    /**
     * Gathered over every poll; repeated lines do no harm because only anyMatch reads the list.
     */
    private final List<String> requests = new ArrayList<>();

    private WebViewFragment home() throws Exception {
        mark[0] = BackendStandIn.log().length();
        AppApplication.Companion.setNew_user(false);
        AppApplication.Companion.setPrivacy_policy_ok(true);
        AppApplication.Companion.setNotificationPermissionRequested(false);
        AppApplication.Companion.setUserId("10001");
        AppApplication.Companion.setToken("TOKEN-1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> current() instanceof WebViewFragment && shows(activity, "订单"));
        return (WebViewFragment) current();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private boolean requested(String part) throws Exception {
        requests.addAll(BackendStandIn.requestsSince(mark));
        return requests.stream().anyMatch(l -> l.contains(part));
    }

    /** What the start step "backend admin/h5/publish version=..." sends: the operators publish an H5 build. */
    private static void publish(String version) throws Exception {
        // The operator call must answer HTTP 200, or the test stops before any app check.
        assertEquals(200, BackendStandIn.operator("admin/h5/publish?version=" + version));
    }

    @Test
    public void anH5BuildPublishedOnTheServerAsksToRestart() throws Exception {
        // Empty, so that the first load stores the version the backend serves, 1.0.1.
        AppApplication.Companion.setH5Version("");
        WebViewFragment page = home();
        // The first stored version must be in place before 1.0.2 is published, so that the next
        // check compares 1.0.1 with 1.0.2.
        waitFor(() -> "1.0.1".equals(AppApplication.Companion.getH5Version()));
        publish("1.0.2");
        // onResume runs the version check again.
        page.onResume();
        waitFor(() -> shows(activity, "app版本更新需要重启"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("1.0.2", AppApplication.Companion.getH5Version());
        // Puts the published build and the stored version back for the other tests in this class.
        publish("1.0.1");
        AppApplication.Companion.setH5Version("");
    }

    @Test
    public void theAliasIsSetOnThePushServerAndTheNotificationPromptAsks() throws Exception {
        home();
        // The log line names the push host, the alias path and the alias, which is the user id and
        // token joined by an underscore.
        waitFor(() -> requested("push.example /v3/alias alias=10001_TOKEN-1"));
        // The push library logs "设置成功" (set successfully) under the JPush tag.
        waitFor(() -> ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.contains("设置成功")));
        waitFor(() -> shows(activity, "开启通知"));
        // Allowing asks for POST_NOTIFICATIONS, the first permission in the last request.
        text(activity, "允许").performClick();
        assertTrue(AppApplication.Companion.getNotificationPermissionRequested());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void whatTheUserSaysGoesToTheAssistantAndItsPlaceIsOffered() throws Exception {
        home();
        Application app = RuntimeEnvironment.getApplication();
        // The microphone and location permissions are granted up front so the assistant opens
        // without permission prompts.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        BaseWebView web = activity.findViewById(R.id.web_view);
        // The VOICE_CAR message in the form the page sends it, with data as a JSON string.
        web.lxzcWebMessage("{\"type\":\"" + Constants.VOICE_CAR + "\",\"data\":\"{}\"}");
        // The listening popup is the latest popup window, and it is found by its text.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && OldHalf.textShown(shadowOf(app).getLatestPopupWindow().getContentView(), "小立正在听"));
        PopupWindow assistant = shadowOf(app).getLatestPopupWindow();
        // Feeds in the sentence "tomorrow at 9 am, rent a car at the railway station for 2 days",
        // and hear must return true.
        assertTrue(SpeechRecognizer.hear("明天上午9点在火车站租一辆车，租2天"));
        // Done once the search request is in the log and a different popup has replaced the
        // listening one.
        waitFor(() -> requested("ai.example /api/open/third_api/carsharing/searchvehicles")
                && shadowOf(app).getLatestPopupWindow() != assistant);
        assertTrue(requests.stream().anyMatch(l -> l.contains("message=明天上午9点在火车站租一辆车，租2天")));
        // The new popup shows the place the search found, the railway station in Shenzhen.
        assertTrue(OldHalf.textShown(shadowOf(app).getLatestPopupWindow().getContentView(), "深圳市火车站"));
    }
}
