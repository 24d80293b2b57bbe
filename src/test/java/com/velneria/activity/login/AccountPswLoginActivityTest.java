/*
 * Exercises AccountPswLoginActivity against a shared BackendStandIn. A password login must open
 * GoloMainActivity on index 0 and keep the typed mobile. The links must open NewRegisterActivity
 * and SmsCodeLoginActivity. The login_qq and login_sina buttons must leave the screen open with a
 * cancel toast. The login_wx dialog must register the activity with WXEntryActivity and start
 * nothing. The debug server switch must change the path and store it, and the test undoes it
 * afterwards.
 */
package com.velneria.activity.login;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.GoloMainActivity;
import com.vondear.rxtool.RxSPTool;
import com.zenmeno.carsharing.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountPswLoginActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
        // READ_PHONE_STATE is granted before any activity is built, so each screen finds the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void theAccountAndPasswordLogInAndOpenTheMainScreen() throws Exception {
        AccountPswLoginActivity activity = Robolectric.buildActivity(AccountPswLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.account)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.psw)).setText("123456");
        Thread.sleep(500); // a tap within 500 ms of the last login tap (Utils.isTooWorryClick, an earlier test's) is ignored

        activity.findViewById(R.id.login).performClick();

        // nextStarted runs the main looper until the screen has started another activity after the
        // backend's answer, and fails after 15 seconds.
        Intent next = OldHalf.nextStarted(activity);
        assertEquals(GoloMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("index", -1));
        // The user kept by UserInfoManager after login must carry the account number that was
        // typed in.
        assertEquals("13800000000", UserInfoManager.getInstance().getUserInfo().mobile);
    }

    @Test
    public void theLinksOpenRegisterAndTheSmsCodeLogin() throws Exception {
        AccountPswLoginActivity activity = Robolectric.buildActivity(AccountPswLoginActivity.class).setup().get();

        // Each link's intent is taken by nextStarted before the next click, so the second check
        // reads the second started activity, not the first.
        OldHalf.clickText(activity, "注册");
        assertEquals(NewRegisterActivity.class.getName(), OldHalf.nextStarted(activity).getComponent().getClassName());
        OldHalf.clickText(activity, "短信验证码登录");
        assertEquals(SmsCodeLoginActivity.class.getName(), OldHalf.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void aCancelledQqSignInKeepsTheLoginScreen() {
        AccountPswLoginActivity activity = Robolectric.buildActivity(AccountPswLoginActivity.class).setup().get();

        activity.findViewById(R.id.login_qq).performClick();
        // Idling the main looper lets posted work run, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();

        assertEquals("已取消授权", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCancelledWeiboSignInKeepsTheLoginScreen() {
        AccountPswLoginActivity activity = Robolectric.buildActivity(AccountPswLoginActivity.class).setup().get();

        activity.findViewById(R.id.login_sina).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("已取消授权", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weChatSignInWithoutTheWeChatAppSendsNoRequestAndStays() {
        AccountPswLoginActivity activity = Robolectric.buildActivity(AccountPswLoginActivity.class).setup().get();
        // login_wx opens a dialog. The 微信登录 text is searched in that dialog's own window, which is
        // not under the activity's decor view.
        activity.findViewById(R.id.login_wx).performClick();
        ShadowLooper.idleMainLooper();

        OldHalf.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信登录");

        // the answer would come back through WXEntryActivity to this screen
        assertSame(activity, WXEntryActivity.listener);
        // No activity is started and the screen stays open, so the login waits on the listener
        // alone.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aDebugBuildSwitchesToTheServerChosenAndKeepsIt() {
        // Debug mode is turned on before the screen is built, so the screen comes up in debug
        // mode. The finally block turns debug off, restores the official path and clears
        // url_selection so that later tests use the usual server.
        ApplicationConfig.setDebug(true);
        try {
            AccountPswLoginActivity activity = Robolectric.buildActivity(AccountPswLoginActivity.class).setup().get();

            OldHalf.clickText(activity, "开发环境");

            // Both the in-memory curPath and the stored url_selection preference must hold the
            // chosen server.
            assertEquals("https://golo.example/dev", ApplicationConfig.appInfo.curPath);
            assertEquals("https://golo.example/dev", RxSPTool.getString(RuntimeEnvironment.getApplication(), "url_selection"));
        } finally {
            ApplicationConfig.setDebug(false);
            ApplicationConfig.setCurConfigUrlPath(ApplicationConfig.appInfo.official_path);
            RxSPTool.putString(RuntimeEnvironment.getApplication(), "url_selection", "");
        }
    }
}
