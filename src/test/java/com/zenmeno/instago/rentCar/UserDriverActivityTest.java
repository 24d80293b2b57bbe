package com.zenmeno.instago.rentCar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import static com.velneria.activity.OldHalf.mark;
import static com.velneria.activity.OldHalf.request;
import static com.velneria.activity.OldHalf.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


/** J9: a driver is added for the booking once name, id card and phone pass the screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class UserDriverActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aNewDriverIsSavedAfterTheChecks() throws Exception {
        final UserDriverActivity activity = Robolectric.buildActivity(UserDriverActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etName)).setText("Li李四");
        // The name field drops the Latin letters typed and keeps only the Chinese part.
        assertEquals("李四", ((EditText) activity.findViewById(R.id.etName)).getText().toString());
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("11010519900307123X");
        ((EditText) activity.findViewById(R.id.etPhone)).setText("23800138000");
        // Save is already enabled with all three fields filled, although the phone is invalid; the
        // phone check runs on the click.
        assertTrue(activity.findViewById(R.id.btnSave).isEnabled());

        OldHalf.click(activity.findViewById(R.id.btnSave));
        // A number starting with 2 fails the phone check on click, and the error text is set on
        // the field below it; the number starting with 1 then passes.
        assertEquals("手机号格式错误", ((android.widget.TextView) activity.findViewById(R.id.tvPhoneErr)).getText().toString());
        assertTrue("the error shows", OldHalf.textShown(activity.getWindow().getDecorView(), "手机号格式错误"));
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800138000");
        OldHalf.click(activity.findViewById(R.id.btnSave));
        OldHalf.waitFor("the driver to be saved", activity::isFinishing);
        assertEquals("新增驾驶人成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEditedDriverCanBeDeleted() throws Exception {
        OldHalf.signIn();
        long[] mark = mark();
        // Action 1, with a driver in the extras, opens that driver for editing, which is where the
        // delete button is used; driver id 12 must reach the delete request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDriverActivity.class)
                .putExtra("user_driver_action", 1)
                .putExtra("user_driver", new DriverList.UserDriver("10001", "12", "李四", "13900139000", "440301199202021234"));
        Activity activity = Robolectric.buildActivity(UserDriverActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(request(mark, "delDriver.do").contains("userDriverId=12"));
        waitFor("the screen closes", activity::isFinishing);
    }

    @Test
    public void thePhoneCanBeCleared() throws Exception {
        UserDriverActivity activity = Robolectric.buildActivity(UserDriverActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.etPhone);
        phone.setText("1380013800");
        phone.setText("");
        assertEquals("", phone.getText().toString());
        // An empty phone is not an error: the error text stays blank after the field is cleared
        // from a ten-digit number.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvPhoneErr)).getText().toString());
    }
}
