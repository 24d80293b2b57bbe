/*
 * Checks the avatar change in PersonalInfoActivity. Tapping 头像 (avatar) opens SelectPicActivity
 * for a single image and the picked file is uploaded. The activity then reports success with a
 * toast and returns the new avatar URL as its result. Each test starts with a logged-in user set
 * through UserInfoManager.
 */
package com.velneria.activity.mine;

import android.app.Activity;
import android.content.Intent;

import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.view.selectimg.ImgThumbBean;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.SelectPicActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersonalInfoActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() throws Exception {
        OldHalf.start();
        UserInfoManager.getInstance().setLoginUserInfo(new JSONObject(
                "{\"user\":{\"user_id\":\"20001\",\"nick_name\":\"测试用户\",\"mobile\":\"13800000000\"},\"token\":\"t\"}"));
    }

    @Test
    public void aNewAvatarIsPickedAndUploaded() throws Exception {
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();

        OldHalf.clickText(activity, "头像");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectPicActivity.class.getName(), pick.intent.getComponent().getClassName());
        // maxNum must be 1, and the default of 0 makes a missing extra fail.
        assertEquals(1, pick.intent.getIntExtra("maxNum", 0));

        // A small file is written in the app's cache directory so that the upload has real bytes
        // to read.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The picker result carries an ImgThumbBean under imgPath, with its thumb path pointing at
        // that file.
        ImgThumbBean picked = new ImgThumbBean();
        picked.setImgthumb(photo.getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("imgPath", picked));

        // The upload completes asynchronously, so the test waits for the 设置成功 (set successfully)
        // toast before reading the result's avatar URL.
        OldHalf.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://cdn.example/images/avatar/10001.png", shadowOf(activity).getResultIntent().getStringExtra("avatar"));
    }
}
