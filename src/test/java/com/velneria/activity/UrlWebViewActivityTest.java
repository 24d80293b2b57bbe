/*
 * Checks that the intent built by GoloIntentManager.startWebView makes UrlWebViewActivity load the
 * given URL in its webView and show the given title.
 */
package com.velneria.activity;

import com.renvenix.golo3.utils.GoloIntentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UrlWebViewActivityTest {

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void thePageGivenIsLoadedUnderItsTitle() {
        // A bare platform Activity is the caller, so only the intent that startWebView builds is
        // under test.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        GoloIntentManager.startWebView(caller, "用户协议", "https://carsharing.example/agreement.html");
        android.content.Intent started = shadowOf(caller).getNextStartedActivity();

        UrlWebViewActivity activity = Robolectric.buildActivity(UrlWebViewActivity.class, started).setup().get();

        assertEquals("https://carsharing.example/agreement.html", shadowOf(activity.webView).getLastLoadedUrl());
        // textShown looks only at visible views, so a title that is present but hidden fails this
        // check.
        assertEquals(true, OldHalf.textShown(activity.getWindow().getDecorView(), "用户协议"));
    }
}
