package com.velneria.activity.main;

import android.content.Intent;

import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.mine.helpcenter.HelpCenterActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineFragmentTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void theHelpCentreOpensFromTheMineTab() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoloMainActivity.class).putExtra("index", 3);
        GoloMainActivity activity = Robolectric.buildActivity(GoloMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        OldHalf.clickText(activity, "帮助中心");

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(HelpCenterActivity.class.getName(), next.getComponent().getClassName());
    }
}
