/*
 * Checks the result RentalHolidayActivity returns when it finishes. With advice from the server,
 * days above the advised maximum are cut to that maximum with a toast, and the price is marked as
 * set. With no advice at all, the typed days go back as they are.
 */
package com.zenmeno.instago.car.rentalManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.StartRunner;
import com.zenmeno.instago.net.result.VehicleAdvisePriceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J8 holiday prices: the Spring Festival price goes back, its minimum days no more than the server's maximum. */
@RunWith(StartRunner.Runner.class)
public class RentalHolidayActivityTest {

    @Test
    public void theSpringPriceGoesBackWithDaysWithinTheMaximum() {
        // The advice gives a maximum of 7 days and a guide of 3, both as strings.
        VehicleAdvisePriceData advice = new Gson().fromJson(
                "{\"guideSpringRents\":\"260\",\"maxSpringRentDays\":\"7\",\"guideSpringRentDays\":\"3\"}",
                VehicleAdvisePriceData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentalHolidayActivity.class)
                .putExtra("advisePriceData", advice).putExtra("isSetHolidayPrice", false);
        RentalHolidayActivity activity = Robolectric.buildActivity(RentalHolidayActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_price1)).setText("300");
        ((EditText) activity.findViewById(R.id.et_days1)).setText("10");
        // 10 days against a maximum of 7 shows the toast and returns 7. The price 300 is returned
        // unchanged, and isSetHolidayPrice flips from false to true.
        activity.finish();

        assertEquals("不能大于最大天数", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("300", result.getStringExtra("springSetPrice"));
        assertEquals("7", result.getStringExtra("springRentMin"));
        assertTrue(result.getBooleanExtra("isSetHolidayPrice", false));
    }

    @Test
    public void daysWithoutAdviceGoBackInsteadOfACrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentalHolidayActivity.class)
                .putExtra("springSetPrice", "300"); // the advice request has not answered
        RentalHolidayActivity activity = Robolectric.buildActivity(RentalHolidayActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_days1)).setText("5");
        // Without advice there is no maximum to hold the days to, so the 5 typed comes back as 5.
        activity.finish();
        assertEquals("5", shadowOf(activity).getResultIntent().getStringExtra("springRentMin"));
    }
}
