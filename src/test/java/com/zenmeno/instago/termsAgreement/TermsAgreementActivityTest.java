/*
 * Checks two paths into WebViewActivity. The terms screen's privacy link starts it with the title
 * 隐私政策 and showBut false, and the page started from that same intent shows the title and loads the
 * url extra. On the tenant-intro page, the next button sends a queryAuthentication request.
 */
package com.zenmeno.instago.termsAgreement;

import android.content.Intent;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.activity.WebViewActivity;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TermsAgreementActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void thePrivacyPolicyOpensInTheWebPageScreen() throws Exception {
        TermsAgreementActivity terms = Robolectric.buildActivity(TermsAgreementActivity.class).setup().get();
        OldHalf.click(terms.findViewById(R.id.privacy_agreement));

        Intent web = shadowOf(terms).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        // The default is true, so the check fails if the extra is missing.
        assertFalse(web.getBooleanExtra("showBut", true));

        // Starting the page from the captured intent checks both the sending and the receiving
        // side of the extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The WebView's shadow records the last URL loaded, which must be the url extra.
        assertEquals(web.getStringExtra("url"), shadowOf(((android.webkit.WebView) page.findViewById(R.id.webview))).getLastLoadedUrl());
    }

    @Test
    public void theTenantIntroButtonAsksForTheAuthenticationStatus() throws Exception {
        // A logged-in user with is_authentication 0 and a token is stored before the page opens.
        UserInfoManager.getInstance().setLoginUserInfo(new JSONObject(
                "{\"user\":{\"user_id\":\"7\",\"is_authentication\":\"0\"},\"token\":\"t7\"}"));
        Intent web = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://backend.example/api/app/freePage/tenantIntro.do");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        // No assertion follows: request looks up the queryAuthentication call made after this
        // mark.
        long[] mark = OldHalf.mark();
        OldHalf.click(page.findViewById(R.id.btn_next));
        OldHalf.request(mark, "/api/app/user/queryAuthentication.do");
    }
}
