/*
 * Opens ModifyAccountActivity for account id 7 and waits for the toast saying the SMS code was
 * sent. A wrong code typed into the verification view is refused by the server and the page stays
 * open. The right code then opens AddAccountActivity with type DistributionDetails and the
 * receiver's name. OldHalf.mark and OldHalf.request pick out the verification request sent after
 * the mark.
 */
package com.zenmeno.instago.coupon;

import android.content.Intent;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.tuo.customview.VerificationCodeView;
import com.zenmeno.instago.activity.AddAccountActivity;
import com.velneria.activity.OldHalf;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyAccountActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theServerChecksTheSmsCodeAndOnlyTheRightOneOpensTheAccountEditor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyAccountActivity.class);
        intent.putExtra("id", "7");
        intent.putExtra("receiverName", "张三");
        ModifyAccountActivity activity = Robolectric.buildActivity(ModifyAccountActivity.class, intent).setup().get();
        // The code is sent as the page opens, so the test waits for that toast before typing.
        OldHalf.waitFor("the code to be sent", () -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        VerificationCodeView code = (VerificationCodeView) activity.findViewById(R.id.icv_code);

        long[] mark = OldHalf.mark();
        // Typing the four digits alone sends verifyValidateCode.do, and no button is pressed.
        code.getEditText().setText("9999");
        assertTrue(OldHalf.request(mark, "verifyValidateCode.do").contains("validateCode=9999"));
        OldHalf.waitFor("the refusal", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // Settling lets queued work run, so an unwanted navigation after the refusal would show
        // before the page is checked as still open.
        OldHalf.settle();
        assertFalse(activity.isFinishing());

        // The field is cleared before the second code, so the four new digits are entered as a
        // fresh code.
        code.getEditText().setText("");
        code.getEditText().setText("1234");
        assertTrue(OldHalf.request(mark, "verifyValidateCode.do").contains("validateCode=1234"));
        // The server's answer arrives asynchronously, so the test waits until an activity has been
        // started before it takes the intent.
        OldHalf.waitFor("the account editor", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("DistributionDetails", editor.getStringExtra("type"));
        assertEquals("张三", editor.getStringExtra("receiverName"));
    }
}
