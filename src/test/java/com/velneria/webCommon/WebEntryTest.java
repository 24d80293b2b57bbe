/*
 * Calls WebEntry.toOrderDetail from a plain activity and checks the intent it starts: the target
 * screen, the URL's prefix and suffix, and the bar flag.
 */
package com.velneria.webCommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velneria.GoloApplication;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The H5 launcher: an order's page opens in the H5 screen with the partner, the app version and the request as
 * JSON in data=.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebEntryTest {
    @Test
    public void orderDetailOpensTheH5PageWithItsData() {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        // This static token is expected inside the data JSON at the end of the URL.
        ServerApi.TOKEN = "tok-5";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebEntry.toOrderDetail(activity, "O2026");

        // The screen is started at once, so the intent is taken without waiting.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5WebWiewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("WEBURL");
        // Only the start and end of the URL are fixed; whatever lies between clientVersion and
        // data is not checked. The JSON sits in the URL as raw text, quotes and braces included.
        assertTrue(url, url.startsWith("https://rental-app.example/api/h5douying/dist/index.html#/pages/otherPage/openPage?partner=2000001&clientVersion=1.0.0"));
        assertTrue(url, url.endsWith("&data={\"type\":\"goOrderInfo\",\"token\":\"tok-5\",\"orderNo\":\"O2026\"}"));
        // ISSHOWBAR is passed as the string "1", not as a number or boolean.
        assertEquals("1", page.getStringExtra("ISSHOWBAR"));
    }
}
