/*
 * Opens the web page screen with a URL and a host flag, then feeds it the messages its page would
 * send. The test instance subscribes to the default EventBus before each test and keeps any place
 * or rental period delivered to it. A message of a known type is expected to post its result and
 * close the screen, while an unknown type leaves the screen open. The last test checks how a bare
 * path is joined to the server host.
 */
package com.velneria.activity.main.home;

import android.content.Intent;

import com.velneria.webCommon.AddressInfo;
import com.velneria.webCommon.SelectTimeInfo;
import com.zenmeno.instago.net.api.ServerApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.velneria.activity.OldHalf;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class H5WebWiewActivityTest {
    @Before
    public void startOldHalf() {
        OldHalf.start();
    }


    /**
     * This is set by the subscriber methods below and stays null if nothing of that type is posted
     * during a test.
     */
    private AddressInfo address;
    private SelectTimeInfo time;

    @Subscribe
    public void onAddress(AddressInfo info) {
        address = info;
    }

    @Subscribe
    public void onTime(SelectTimeInfo info) {
        time = info;
    }

    @Before
    public void register() {
        // Registering lets the default bus deliver posted AddressInfo and SelectTimeInfo objects
        // to the two subscriber methods above.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // The default bus is shared by the whole process. Without this step, the instance of a
        // finished test would keep receiving posts from later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ISSHOWBAR is always "1" here. hasHost says whether the URL already holds the host or is a
     * path to go after the server host, as the last test checks.
     */
    private H5WebWiewActivity open(String url, boolean hasHost) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5WebWiewActivity.class);
        intent.putExtra("WEBURL", url);
        intent.putExtra("ISSHOWBAR", "1");
        intent.putExtra("hasHost", hasHost);
        return Robolectric.buildActivity(H5WebWiewActivity.class, intent).setup().get();
    }

    @Test
    public void thePlaceChosenOnTheH5PageGoesBackToTheHomeScreen() {
        H5WebWiewActivity activity = open("https://rental-app.example/api/h5douying/dist/index.html", true);
        assertEquals("https://rental-app.example/api/h5douying/dist/index.html", shadowOf(activity.mWebView).getLastLoadedUrl());

        // The outer message is single-quoted, while its data field is itself a quoted JSON string.
        // The screen must therefore parse it a second time to reach the place fields.
        activity.lxzcWebMessage("{type:'goChooseSite',data:'{\"type\":\"1\",\"city\":\"深圳市\",\"address\":\"深圳北站\","
                + "\"longitude\":\"114.03\",\"latitude\":\"22.61\"}'}");
        // Idling the main looper runs any work the activity queued there, so the posted place
        // arrives before the fields are read.
        ShadowLooper.idleMainLooper();

        assertEquals("深圳北站", address.address);
        assertEquals("1", address.type);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theRentalPeriodComesBackAsTimestamps() {
        H5WebWiewActivity activity = open("https://rental-app.example/page", true);

        // Here data is an object rather than a string. The start time is expected back unchanged,
        // as the same millisecond string.
        activity.lxzcWebMessage("{type:'goSelectTime',data:{startTime:'1765850400000',endTime:'1766023200000'}}");
        ShadowLooper.idleMainLooper();

        assertEquals("1765850400000", time.startTime);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownMessagesLeaveThePageOpen() {
        H5WebWiewActivity activity = open("https://rental-app.example/page", true);

        activity.lxzcWebMessage("{type:'somethingElse',data:'{}'}");
        ShadowLooper.idleMainLooper();

        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPathWithoutHostIsOpenedOnTheServer() {
        H5WebWiewActivity activity = open(ServerApi.Api.ABOUTUS.toString(), false);

        // With hasHost false, the expected URL is the host from returnHost followed directly by
        // the path, with nothing added between them.
        assertEquals(ServerApi.returnHost() + ServerApi.Api.ABOUTUS.toString(), activity.getWebUrl());
    }
}
