/*
 * Checks that RentalCarServerActivity caps the door-to-door fee when it finishes. The service is
 * switched on, the door-to-door option is picked and 95 is typed, and both the field and the
 * result intent must then show 80.
 */
package com.zenmeno.instago.car.rentalManage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J12 the pick-up service fee: switched on, door-to-door, the typed fee is kept to the cap of 80. */
@RunWith(StartRunner.Runner.class)
public class RentalCarServerActivityTest {

    @Test
    public void theDoorToDoorFeeGoesBackCapped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentalCarServerActivity.class)
                .putExtra("CarServiceState", "1").putExtra("CarServiceCost", "0").putExtra("vehId", "9001");
        RentalCarServerActivity activity = Robolectric.buildActivity(RentalCarServerActivity.class, intent).setup().get();

        ((Switch) activity.findViewById(R.id.switch1)).setChecked(true);
        activity.findViewById(R.id.rl_serve2).performClick();
        ((EditText) activity.findViewById(R.id.et_price)).setText("95");
        // Calling finish() is what sets the result here. Since 95 is above the cap of 80, the
        // field is rewritten to 80 and serviceFee goes back as the int 80.
        activity.finish();

        assertEquals("80", ((EditText) activity.findViewById(R.id.et_price)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(80, shadowOf(activity).getResultIntent().getIntExtra("serviceFee", 0));
    }
}
