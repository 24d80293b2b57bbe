/*
 * Checks that the guide entry of HelpCenterActivity opens H5WebWiewActivity with the server's
 * new-user guide address.
 */
package com.velneria.activity.mine.helpcenter;

import android.content.Intent;

import com.renvenix.golo3.R;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.zenmeno.instago.net.api.ServerApi;

import com.velneria.activity.OldHalf;
import org.junit.Test;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HelpCenterActivityTest {
    /**
     * OldHalf.start() runs before each test, and no backend rule is needed because the click only
     * starts a screen.
     */
    @Before
    public void startOldHalf() {
        OldHalf.start();
    }


    @Test
    public void theGuideOpensTheServersPage() {
        HelpCenterActivity activity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();

        activity.findViewById(R.id.tv_help_guide).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
        // WEBURL must be the text of TEANTNEWUSERGUIDE. hasHost must be false (its default of true
        // makes a missing extra fail), and jumpTo must carry the title 新手指南 (beginner's guide).
        assertEquals(ServerApi.Api.TEANTNEWUSERGUIDE.toString(), next.getStringExtra("WEBURL"));
        assertFalse(next.getBooleanExtra("hasHost", true));
        assertEquals("新手指南", next.getStringExtra("jumpTo"));
    }
}
