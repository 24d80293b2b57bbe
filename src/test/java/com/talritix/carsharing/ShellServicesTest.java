/*
 * Checks MainActivity's web shell against the backend kept by ShellTestSupport. The cases are the
 * agreement page and saving an image from it, an app update that goes through the unknown-sources
 * setting to the installer, the restart prompt for a newer H5 version, and the push alias with its
 * notification prompt. home puts a returning, logged-in user on the web home and keeps the
 * activity in a field so the waiting lambdas can read it. Activity results and permissions are
 * played through Robolectric shadows.
 */
package com.talritix.carsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talritix.carsharing.common.Constants;
import com.talritix.carsharing.ui.InterimActivity;
import com.talritix.carsharing.ui.PrivacyFragment;
import com.talritix.carsharing.ui.WebViewFragment;
import com.talritix.carsharing.ui.webview.BaseWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** J11, J19-J21: web pages, app update and install, restart on a new H5 version, push. */
@RunWith(RobolectricTestRunner.class)
public class ShellServicesTest extends ShellTestSupport {

    private MainActivity activity;

    /**
     * Not new, policy accepted and logged in as 10001 with TOKEN-1, so startup goes straight to
     * the web home; notificationAsked decides whether the notification prompt still comes up.
     */
    private MainActivity home(boolean notificationAsked) throws Exception {
        AppApplication.Companion.setNew_user(false);
        AppApplication.Companion.setPrivacy_policy_ok(true);
        AppApplication.Companion.setNotificationPermissionRequested(notificationAsked);
        AppApplication.Companion.setUserId("10001");
        AppApplication.Companion.setToken("TOKEN-1");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The orders tab text shows once the menu has loaded.
        waitFor(() -> current(activity) instanceof WebViewFragment && shows(activity, "订单"));
        return activity;
    }

    private static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void agreementPageOpensInTheShellsWebPage() throws Exception {
        // Logged out, so the login screen is the one that opens.
        AppApplication.Companion.setUserId("");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InterimActivity.class).putExtra("interim", InterimActivity.TO_LOGIN);
        InterimActivity login = Robolectric.buildActivity(InterimActivity.class, i).setup().get();
        login.findViewById(R.id.tv_agreement).performClick();
        // Runs the navigation posted by the click before the title is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(login, "用户协议"));
        BaseWebView web = login.findViewById(R.id.web_view);
        // The shadow records the URL loaded last, which must be the agreement address held in
        // PrivacyFragment.
        assertEquals(PrivacyFragment.PLATFORM_AGREEMENT_URL, shadowOf(web).getLastLoadedUrl());

        // the page hands over an image as a data URL: it goes to the gallery
        grant(Manifest.permission.READ_MEDIA_IMAGES);
        // Called as the page would call it; the gallery permission granted just before lets the
        // save go ahead without a prompt.
        web.saveImage("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("图片已保存到手机相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDownloadsThenAsksToAllowInstalling() throws Exception {
        // The notification prompt has already been asked, so it cannot sit over the update dialog.
        home(true);
        waitFor(() -> shows(activity, "下载"));
        text(activity, "下载").performClick();
        // Installing is not yet allowed, so the app offers "去设置" (go to settings) first.
        waitFor(() -> shows(activity, "去设置"));
        text(activity, "去设置").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings screen is started for a result, which the test answers below.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        // the user allowed it: the downloaded package goes to the installer
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result arrives after installs have been allowed, so the app's check on return passes
        // and the package is handed on to the installer.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file name carries 1.0.1, the version the update offers.
        assertTrue(install.getData().toString().endsWith("carsharing-1.0.1.apk"));
    }

    @Test
    public void newH5VersionAsksToRestart() throws Exception {
        home(true);
        // 1.0.0 is older than the 1.0.1 that is stored after the restart below, so the check finds
        // a newer version.
        AppApplication.Companion.setH5Version("1.0.0");
        // coming back to the page checks the H5 version again
        shadowOf(Looper.getMainLooper()).idle();
        ((WebViewFragment) current(activity)).onResume();
        // The dialog text reads "the app version update needs a restart".
        waitFor(() -> shows(activity, "app版本更新需要重启"));
        // Accepting finishes the activity and stores the new version.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("1.0.1", AppApplication.Companion.getH5Version());
    }

    @Test
    public void pushAliasIsSetAndTheNotificationPromptAskedOnce() throws Exception {
        // The notification prompt has not been asked yet, so it shows once the alias is set.
        home(false);
        // The alias is a static field, read by reflection with get(null).
        Field alias = cn.jpush.android.api.JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        // The alias joins the user id and the token with an underscore: 10001 and TOKEN-1 give
        // 10001_TOKEN-1.
        waitFor(() -> "10001_TOKEN-1".equals(alias.get(null)) && shows(activity, "开启通知"));
        text(activity, "拒绝").performClick();
        // Refusing still sets the asked flag.
        assertTrue(AppApplication.Companion.getNotificationPermissionRequested());
    }
}
