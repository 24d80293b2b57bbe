/*
 * Drives the version check against the BackendStandIn rule: check() initialises the app, starts
 * the check and waits for its MaterialDialog. One test follows the download path to the install
 * intent and counts the requests it sent; the other forces a brand and follows the dialog to a
 * market link.
 */
package com.velneria.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;
import com.velneria.activity.OldHalf;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The update check, once per start: a newer version offers a download of the APK, then its install; on the phones
 * of the brands with their own market, the market instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateManagerTest {
    /**
     * A class rule, so one BackendStandIn serves both tests; its request log is shared, which is
     * why the first test reads only the requests after its own mark.
     */
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    private MaterialDialog check(Activity activity) throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        UpdateManager.checkVersionUpdate(activity);
        // Polls through OldHalf.waitFor until the latest dialog is a MaterialDialog, so the cast
        // below cannot meet another kind of dialog.
        OldHalf.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsDownloadedAndInstalledOncePerStart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app holds the all-files access (Android 11+) that the download needs
        shadowOf(activity.getPackageManager()).setPackagesForUid(Process.myUid(), activity.getPackageName());
        // Grants the all-files app-op by name for this uid and package; setPackagesForUid above
        // ties the uid to the package so the mode lookup can match.
        shadowOf(activity.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // A one-element array holding the log length before the check; requestsSince reads from
        // this mark, so requests made by earlier tests are left out.
        long[] mark = {BackendStandIn.log().length()};
        MaterialDialog dialog = check(activity);
        assertTrue(dialog.getContentView().getText().toString().contains("版本:1.0.1"));
        // A second call in the same start must not query again: the flag below is cleared, and the
        // request count further down expects a single getNewVersion.do call.
        UpdateManager.checkVersionUpdate(activity);
        assertFalse(UpdateManager.needCheckUpdate);

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        OldHalf.waitFor("the install", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        // split with limit -1 keeps trailing empty pieces, so pieces minus one equals the number
        // of occurrences; "a /getNewVersion.do b" gives 2 pieces, so 1. The trailing space keeps
        // longer paths that only begin with that name from counting.
        assertEquals(requests, 1, requests.split("/getNewVersion.do ", -1).length - 1);
        assertTrue(requests, requests.contains("carsharing-1.0.1.apk"));
    }

    @Test
    public void brandsWithTheirOwnMarketAreSentThere() throws Exception {
        // BRAND is final, so it is set by reflection; the button text and the click's target below
        // depend on it.
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HUAWEI");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialDialog dialog = check(activity);
        assertEquals("去更新", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button starts a view intent on the market scheme that names this app's own
        // package.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
