/*
 * Walks through the account change. The change button opens a code dialog. A wrong code must draw
 * the refusal toast and start nothing, then the right code starts the account form with from set
 * to change. Both codes are typed into the same dialog instance, so the second attempt follows the
 * refusal without the dialog reopening.
 */
package com.zenmeno.instago.alicount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J22 change the Alipay account: allowed this month, the SMS code checked, then the new account's form. */
@RunWith(StartRunner.Runner.class)
public class ChangeAliCountActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void onlyTheCheckedCodeOpensTheAccountForm() throws Exception {
        ChangeAliCountActivity activity = Robolectric.buildActivity(ChangeAliCountActivity.class).setup().get();

        activity.findViewById(R.id.button_change).performClick();
        OldHalf.waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_code) != null);
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText("999999");
        OldHalf.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Settling after the toast lets late work finish before the test checks that the wrong
        // code started no screen.
        OldHalf.settle();
        assertNull(shadowOf(activity).peekNextStartedActivity());
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText("123456");

        // The right code is again only typed, and the wait ends once a started activity is queued.
        OldHalf.waitFor("the account form", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DistributionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("change", next.getStringExtra("from"));
    }
}
