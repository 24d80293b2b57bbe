package com.talritix.carsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talritix.carsharing.ui.RequireFragment;
import com.talritix.carsharing.ui.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1-J5: the start, first-run routing, privacy consent, the H5 home with its tab bar, the unread badge. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends ShellTestSupport {

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static MainActivity launch(boolean newUser, boolean consented, String goloUserId) {
        AppApplication.Companion.setNew_user(newUser);
        AppApplication.Companion.setPrivacy_policy_ok(consented);
        AppApplication.Companion.setGoloUserId(goloUserId);
        AppApplication.Companion.setMyDeviceId("");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        return c.get();
    }

    @Test
    public void newUserConsentsThenReachesTheH5Home() throws Exception {
        MainActivity activity = launch(true, false, "");
        waitFor(() -> current(activity) instanceof RequireFragment);
        // nothing consent-gated has run yet
        assertEquals("", AppApplication.Companion.getMyDeviceId());

        text(activity, "同意并继续").performClick();
        assertTrue(AppApplication.Companion.getPrivacy_policy_ok());
        assertFalse(AppApplication.Companion.getMyDeviceId().isEmpty());
        waitFor(() -> current(activity) instanceof com.talritix.carsharing.ui.GuideFragment);

        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "立即体验", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        waitFor(() -> current(activity) instanceof WebViewFragment);
        assertFalse(AppApplication.Companion.getNew_user());
    }

    @Test
    public void returningUserGetsTheServersTabsAndHomePage() throws Exception {
        MainActivity activity = launch(false, true, "");
        waitFor(() -> current(activity) instanceof WebViewFragment && shows(activity, "订单"));
        WebView web = activity.findViewById(R.id.web_view);
        // the selected tab's link, its placeholders filled in
        assertEquals("https://h5.example/h5Page/dist/index.html#/?partner=2000001&clientVersion=1.0.0&token=",
                shadowOf(web).getLastLoadedUrl());
        assertNotNull(text(activity, "首页"));
        assertNotNull(text(activity, "我的"));
    }

    @Test
    public void loggedInUserSeesTheUnreadCount() throws Exception {
        MainActivity activity = launch(false, true, "20001");
        waitFor(() -> shows(activity, "3"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_new_msg_count).getVisibility());
    }

    @Test
    public void newerAppVersionIsOffered() throws Exception {
        MainActivity activity = launch(false, true, "");
        waitFor(() -> shows(activity, "发现新版本 1.0.1"));
        assertNotNull(text(activity, "下载"));
    }
}
