/*
 * Checks that MineCarPreviewActivity, opened with a car's vehId and goloVehId, shows the car as
 * renters see it: its name, a masked plate and the deposit, all loaded from the backend.
 */
package com.velneria.activity.mineCar;

import android.content.Intent;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MineCarPreviewActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void theCarIsShownAsRentersSeeIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineCarPreviewActivity.class)
                .putExtra("vehId", "101").putExtra("goloVehId", "9001");
        MineCarPreviewActivity activity = Robolectric.buildActivity(MineCarPreviewActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_car_name);
        // A non-empty name marks the load as done, and the other fields are read only after that.
        OldHalf.waitFor(() -> name.getText().length() > 0);

        assertEquals("大众 朗逸", name.getText().toString());
        // The plate must read 粤B***45 and the deposit must read 押金:2000元 (deposit 2000 yuan).
        assertEquals("粤B***45", ((TextView) activity.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("押金:2000元", ((TextView) activity.findViewById(R.id.tv_deposit_price)).getText().toString());
    }
}
