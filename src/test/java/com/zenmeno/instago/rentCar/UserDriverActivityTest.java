package com.zenmeno.instago.rentCar;

import static com.zenmeno.instago.rentCar.RentCarScreens.mark;
import static com.zenmeno.instago.rentCar.RentCarScreens.request;
import static com.zenmeno.instago.rentCar.RentCarScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The driver of a booking (J9): a new driver is checked field by field and added; an edited one can be deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDriverActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void aNewDriverIsCheckedThenAdded() throws Exception {
        long[] mark = mark();
        Activity activity = Robolectric.buildActivity(UserDriverActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btnDelete).getVisibility());
        ((EditText) activity.findViewById(R.id.etName)).setText("张三");
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("44030119900101");
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13900139000");
        activity.findViewById(R.id.btnSave).performClick();
        assertEquals("身份证号格式错误", ((TextView) activity.findViewById(R.id.tvIdCardErr)).getText().toString());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.etIdCard)).setText("440301199001011234");
        RentCarScreens.settle();
        activity.findViewById(R.id.btnSave).performClick();
        String line = request(mark, "addDriver.do");
        assertTrue(line, line.contains("driverName=张三&driverPhone=13900139000&driverIdCard=440301199001011234"));
        until("the screen closes", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void anEditedDriverCanBeDeleted() throws Exception {
        RentCarScreens.signIn();
        long[] mark = mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDriverActivity.class)
                .putExtra("user_driver_action", 1)
                .putExtra("user_driver", new DriverList.UserDriver("10001", "12", "李四", "13900139000", "440301199202021234"));
        Activity activity = Robolectric.buildActivity(UserDriverActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(request(mark, "delDriver.do").contains("userDriverId=12"));
        until("the screen closes", activity::isFinishing);
    }
}
