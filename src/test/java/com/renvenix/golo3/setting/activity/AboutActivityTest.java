/*
 * Drives AboutActivity's rows under Robolectric. The update row must send version.latest and show
 * the up-to-date text. The version row must start UrlWebViewActivity with a page entity. The
 * contact row must start FeedBackActivity, whose commit sends client.feedback.add and finishes
 * with the success toast. Each test starts GoloApplication on the new Robolectric application
 * before it builds any activity.
 */
package com.renvenix.golo3.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.renvenix.golo3.activity.WebViewEntity;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;
import com.velneria.activity.OldHalf;
import com.velneria.activity.UrlWebViewActivity;
import com.velneria.utils.AppUpdate;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 关于软件: the update row asks version.latest over the golo3 RPC and shows the answer; the version row opens its
 * page; the contact row opens the feedback screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AboutActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void rowsCheckTheVersionAndOpenTheirPages() throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        // This clears any update info an earlier test in this JVM left in the singleton before the
        // row is tapped.
        AppUpdate.getInstance().updateInfo = null;
        long[] mark = {BackendStandIn.log().length()};
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        android.view.View root = activity.getWindow().getDecorView();

        // The answer comes back asynchronously, so the test waits for the text to be shown instead
        // of asserting straight after the tap.
        OldHalf.clickText(activity, "版本更新");
        OldHalf.waitFor("the update row's answer", () -> OldHalf.textShown(root, "已是最新版本"));
        assertTrue(String.join("\n", BackendStandIn.requestsSince(mark)).contains("version.latest"));

        Thread.sleep(600); // the rows drop a tap within half a second of the last (by the wall clock)
        OldHalf.clickText(activity, "版本信息");
        // getNextStartedActivity takes the intent off Robolectric's list, so each check below sees
        // only the intent its own tap started.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(UrlWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page travels as a serialized WebViewEntity under the key entity, and only part of
        // its URL is checked.
        assertTrue(((WebViewEntity) page.getSerializableExtra("entity")).getUrl().contains("app_version_info"));

        Thread.sleep(600);
        OldHalf.clickText(activity, "联系我们");
        assertEquals(FeedBackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFeedbackSentShowsItsThanksAndCloses() throws Exception {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        OldHalf.clickText(about, "联系我们");
        // The feedback screen is built from the very intent the contact row started, so it gets
        // whatever extras AboutActivity put there.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        long[] mark = OldHalf.mark();

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("还车点太少");
        activity.findViewById(R.id.btn_feedback_commit).performClick();

        // The activity finishing shows the answer was handled, so the toast is checked only after
        // that.
        OldHalf.waitFor("the feedback's answer", activity::isFinishing);
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertTrue(OldHalf.request(mark, "client.feedback.add").contains("content=还车点太少"));
    }
}
