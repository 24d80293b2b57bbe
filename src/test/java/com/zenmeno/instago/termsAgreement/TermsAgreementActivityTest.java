package com.zenmeno.instago.termsAgreement;

import android.content.Intent;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TermsAgreementActivityTest {

    @Test
    public void thePrivacyPolicyOpensInTheWebPageScreen() throws Exception {
        TermsAgreementActivity terms = Robolectric.buildActivity(TermsAgreementActivity.class).setup().get();
        OldHalf.click(terms.findViewById(R.id.privacy_agreement));

        Intent web = shadowOf(terms).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertFalse(web.getBooleanExtra("showBut", true));

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(web.getStringExtra("url"), shadowOf(((android.webkit.WebView) page.findViewById(R.id.webview))).getLastLoadedUrl());
    }
}
