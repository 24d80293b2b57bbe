/*
 * Opens the add-account screen with type "addAccount" and submits through the title's right-hand
 * button: once filled in, where the account is saved via the BackendStandIn and kept in ServerApi
 * statics, and once without a name, where the screen refuses before sending.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.widget.EditText;

import com.velneria.activity.OldHalf;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.api.ServerApi;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AddAccountActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    private AddAccountActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class);
        intent.putExtra("type", "addAccount");
        return Robolectric.buildActivity(AddAccountActivity.class, intent).setup().get();
    }

    @Test
    public void thePayoutAlipayAccountIsBoundAndKept() throws Exception {
        final AddAccountActivity activity = open();
        ((EditText) activity.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.ed_account)).setText("zhangsan@example.com");
        OldHalf.click(activity.findViewById(R.id.tv_right));

        // Finishing marks the end of the save, so the toast and the ServerApi statics are read
        // only after it.
        OldHalf.waitFor("the account to be saved", activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The bound account and name are kept as static fields of ServerApi, so they outlive this
        // activity.
        assertEquals("zhangsan@example.com", ServerApi.alipayAccount);
        assertEquals("张三", ServerApi.alipayUserName);
    }

    @Test
    public void anEmptyNameIsRefusedBeforeAnythingIsSent() throws Exception {
        AddAccountActivity activity = open();
        ((EditText) activity.findViewById(R.id.ed_account)).setText("zhangsan@example.com");
        OldHalf.click(activity.findViewById(R.id.tv_right));

        // The toast is read right after the click with no wait, so the empty-name check runs on
        // the click itself; the activity staying open shows the form was not submitted.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
