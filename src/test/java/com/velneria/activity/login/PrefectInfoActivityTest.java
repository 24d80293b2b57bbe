/*
 * Each test uses open() to initialise the application and store a logged-in user whose
 * is_perfect_info is 1, then starts the profile screen with the phone and code as extras. fill()
 * types a nickname and two passwords, then taps complete. One test waits for the main screen and
 * checks the request and the updated user. One follows a head picture through SelectPicActivity
 * and back. One checks that unequal passwords stop at a toast.
 */
package com.velneria.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;
import com.velneria.activity.OldHalf;
import com.velneria.activity.SelectPicActivity;
import com.velneria.activity.main.GoloMainActivity;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * 完善资料: a user logged in by SMS with an unfinished profile sets nickname and password
 * (passport.improve_info over the golo3 RPC), then goes on to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PrefectInfoActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    private PrefectInfoActivity open() throws Exception {
        // Initialised with the Robolectric application on every open, before the login user is
        // stored.
        GoloApplication.init(RuntimeEnvironment.getApplication());
        // The stored user starts with is_perfect_info 1; after completion the test expects 0,
        // which is how it sees the profile marked done.
        UserInfoManager.getInstance().setLoginUserInfo(new JSONObject(
                "{\"user\":{\"user_id\":\"7\",\"user_name\":\"u7\",\"is_perfect_info\":1},\"token\":\"t7\"}"));
        // req and verify_code carry the phone number and the code the SMS login used.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrefectInfoActivity.class)
                .putExtra("req", "13800000001").putExtra("verify_code", "123456");
        return Robolectric.buildActivity(PrefectInfoActivity.class, intent).setup().get();
    }

    private static void fill(PrefectInfoActivity activity, String pwd, String confirm) {
        ((EditText) activity.findViewById(R.id.nickname)).setText("小明");
        ((EditText) activity.findViewById(R.id.pwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.psw_confirm)).setText(confirm);
        // Only taps complete; each caller decides what to wait for afterwards.
        activity.findViewById(R.id.complete).performClick();
    }

    @Test
    public void completingTheProfileMarksItDoneAndOpensMain() throws Exception {
        PrefectInfoActivity activity = open();
        // Marks the log before the form is sent, so requestsSince checks only this test's
        // requests.
        long[] mark = {BackendStandIn.log().length()};
        fill(activity, "abc123", "abc123");
        // Polls at most 200 times, idling the main looper and sleeping 50 ms each round (about ten
        // seconds in all), until some activity has been started. The sleep gives work off the main
        // thread time to post its answer.
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(GoloMainActivity.class.getName(),
                shadowOf(activity).peekNextStartedActivity().getComponent().getClassName());
        assertTrue(String.join("\n", BackendStandIn.requestsSince(mark)).contains("passport.improve_info"));
        // The saved user now reads is_perfect_info 0 and carries the typed nickname.
        assertEquals(0, UserInfoManager.getInstance().getUserInfo().is_perfect_info);
        assertEquals("小明", UserInfoManager.getInstance().getUserInfo().nick_name);
    }

    @Test
    public void theHeadPictureChosenShows() throws Exception {
        PrefectInfoActivity activity = open();
        ImageView head = activity.findViewById(R.id.head);
        head.performClick();
        // Tapping the head must start SelectPicActivity for a result, asking for a single picture
        // through maxNum 1.
        ShadowActivity.IntentForResult select = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectPicActivity.class.getName(), select.intent.getComponent().getClassName());
        assertEquals(1, select.intent.getIntExtra("maxNum", 0));

        // 选择图片 takes the gallery's picture and goes back with it
        SelectPicActivity pick = Robolectric.buildActivity(SelectPicActivity.class, select.intent).setup().get();
        pick.findViewById(R.id.local_pic).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        // An 8×8 JPEG written into the cache directory gives the gallery answer a real file to
        // point at.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Answers the gallery request SelectPicActivity made with that file's Uri, as a picker
        // would.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Hands the result SelectPicActivity set back to the profile screen as the answer to its
        // original request.
        shadowOf(activity).receiveResult(select.intent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());

        // the head fades from the camera picture into the one chosen
        OldHalf.waitFor("the picture chosen", () -> head.getDrawable() instanceof TransitionDrawable);
        // Layer 1 of the transition is the loaded picture, which Glide supplies as a
        // GlideDrawable.
        assertTrue(((TransitionDrawable) head.getDrawable()).getDrawable(1) instanceof GlideDrawable);
    }

    @Test
    public void differentPasswordsAreRefusedBeforeAnyRequest() throws Exception {
        PrefectInfoActivity activity = open();
        long[] mark = {BackendStandIn.log().length()};
        fill(activity, "abc123", "abc124");
        // Idled so the toast posted by the tap exists before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.psw_not_equals), ShadowToast.getTextOfLatestToast());
        // No improve_info request after the mark shows the mismatch is caught on the device.
        assertFalse(String.join("\n", BackendStandIn.requestsSince(mark)).contains("passport.improve_info"));
    }
}
