/*
 * Runs two screens as a chain. The intent that the account screen starts after saving is captured
 * and used to build the confirmation screen, so the test covers the real hand-off rather than a
 * hand-made intent. The confirmation screen's own button is then pressed, and the test checks
 * where it leads and that the screen closes.
 */
package com.velneria.activity.main.home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.activity.AddAccountActivity;
import com.zenmeno.instago.car.CarAddActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * After the payout account is bound on the way to adding a car, the owner is told so and led on to adding the car.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CouldUploadCarActivityTest {
    /**
     * JUnit runs a class rule around the whole class, so one instance serves every test here.
     */
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void theBoundAccountIsConfirmedAndLeadsOnToAddingTheCar() throws Exception {
        // The toAddCar flag marks this binding as one made while adding a car. The assertion below
        // expects the save to lead to the confirmation screen in that case.
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class)
                .putExtra("type", "addAccount").putExtra("toAddCar", true);
        AddAccountActivity account = Robolectric.buildActivity(AddAccountActivity.class, bind).setup().get();
        ((EditText) account.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) account.findViewById(R.id.ed_account)).setText("zhangsan@example.com");
        // The click comes only after both fields are filled, so the account screen has a name and
        // an account to submit.
        account.findViewById(R.id.tv_right).performClick();
        Intent next = OldHalf.nextStarted(account);
        assertEquals(CouldUploadCarActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the captured intent, so it receives exactly the extras the
        // account screen put into it.
        CouldUploadCarActivity activity = Robolectric.buildActivity(CouldUploadCarActivity.class, next).setup().get();
        assertEquals("绑定收款账号", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("绑定成功", ((TextView) activity.findViewById(R.id.tv_tip)).getText().toString());

        activity.findViewById(R.id.bn_upload_car).performClick();

        assertEquals(CarAddActivity.class.getName(), OldHalf.nextStarted(activity).getComponent().getClassName());
        // isFinishing shows the confirmation screen closed itself after starting the next one,
        // which takes it off the back stack.
        assertTrue(activity.isFinishing());
    }
}
