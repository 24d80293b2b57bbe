/*
 * Checks the invitation screen end to end. The code served under the BackendStandIn rule appears
 * in its text view, and the copy button puts it on the clipboard. The invite button opens a popup,
 * and its moments entry starts ShareActivity with the same code in the invitationCode extra.
 */
package com.zenmeno.instago.invitedGift;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.velneria.activity.OldHalf;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvitedGiftActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theInvitationCodeIsCopiedAndGoesOnThePoster() throws Exception {
        InvitedGiftActivity activity = Robolectric.buildActivity(InvitedGiftActivity.class).setup().get();
        final TextView code = (TextView) activity.findViewById(R.id.tv_my_invitation_code);
        // The code is not yet shown when setup returns, so the test waits for it instead of
        // asserting at once.
        OldHalf.waitFor("my invitation code", () -> "INV8888".contentEquals(code.getText()));

        OldHalf.click(activity.findViewById(R.id.text_copy));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the copy set no clip, getPrimaryClip returns null and this line fails with a
        // NullPointerException rather than a mismatch.
        assertEquals("INV8888", cm.getPrimaryClip().getItemAt(0).getText().toString());

        OldHalf.click(activity.findViewById(R.id.btn_invite_now));
        // The popup is looked up through the shadow application as the latest one shown, since the
        // activity keeps no reference that the test can reach.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        OldHalf.click(popup.getContentView().findViewById(R.id.ll_wechat_moments));
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("INV8888", poster.getStringExtra("invitationCode"));
    }
}
