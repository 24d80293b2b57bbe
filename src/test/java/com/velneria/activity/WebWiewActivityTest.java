/*
 * Follows the 投诉建议 settings row into WebWiewActivity. Clicking the row in
 * MineSoftwareSettingActivity yields an intent, and that intent builds the page. The test then
 * checks the page's title, its loaded URL and its back button.
 */
package com.velneria.activity;

import android.content.Intent;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.setting.activity.MineSoftwareSettingActivity;
import com.zenmeno.instago.net.api.ServerApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 投诉建议: the settings row opens the complaint page in WebWiewActivity, whose views ButterKnife binds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebWiewActivityTest {
    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void theComplaintPageLoadsForTheUserAndItsBackButtonClosesIt() throws Exception {
        // The page URL carries the user id, so the id is set before the settings screen is built.
        // It is reset in finally so later tests start signed out.
        ServerApi.USER_ID = "10001";
        try {
            MineSoftwareSettingActivity settings = Robolectric.buildActivity(MineSoftwareSettingActivity.class).setup().get();
            OldHalf.clickText(settings, "投诉建议");
            Intent page = OldHalf.nextStarted(settings);

            WebWiewActivity activity = Robolectric.buildActivity(WebWiewActivity.class, page).setup().get();

            assertEquals("投诉建议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            String url = shadowOf(activity.webView).getLastLoadedUrl();
            // Only the start and the end of the URL are fixed, and the part between them may vary.
            // With USER_ID 10001 the URL must end in complaintsAndAdvise/index?id=10001. The URL
            // itself is the failure message.
            assertTrue(url, url.startsWith("https://rental-app.example/") && url.endsWith("complaintsAndAdvise/index?id=10001"));
            activity.llImageBack.performClick();
            assertTrue(activity.isFinishing());
        } finally {
            ServerApi.USER_ID = "";
        }
    }
}
