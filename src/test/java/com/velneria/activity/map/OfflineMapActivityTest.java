/*
 * Checks that choosing a city to download in OfflineMapActivity moves it into the download list as
 * added and waiting. The test switches the six_view_pager directly: page 1 offers cities and page
 * 0 lists downloads.
 */
package com.velneria.activity.map;

import android.support.v4.view.ViewPager;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfflineMapActivityTest {

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void aCityChosenForDownloadWaitsInTheDownloadList() {
        OfflineMapActivity activity = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        // Idling the main looper lets queued setup work finish before the empty-list text 暂无离线地图
        // is checked.
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.six_view_pager);
        assertTrue(OldHalf.textShown(activity.getWindow().getDecorView(), "暂无离线地图"));
        pager.setCurrentItem(1, false);

        OldHalf.clickText(activity, "下载"); // the first city offered

        pager.setCurrentItem(0, false);
        // The download page is laid out again so that rows for the new entry exist when their
        // texts are searched.
        OldHalf.layout(activity);
        assertTrue(OldHalf.textShown(activity.getWindow().getDecorView(), "已添加"));
        assertTrue(OldHalf.textShown(activity.getWindow().getDecorView(), "等待下载"));
        assertFalse(OldHalf.textShown(activity.getWindow().getDecorView(), "暂无离线地图"));
    }
}
