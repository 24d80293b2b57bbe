package com.velneria.activity.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfflineMapActivityTest {

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void withNothingDownloadedBothTabsSaySo() {
        OfflineMapActivity activity = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertNotNull(activity.getOffLineMap());
        assertTrue(OldHalf.textShown(activity.getWindow().getDecorView(), "暂无离线地图"));
        assertTrue(OldHalf.textShown(activity.getWindow().getDecorView(), "城市列表"));
    }
}
