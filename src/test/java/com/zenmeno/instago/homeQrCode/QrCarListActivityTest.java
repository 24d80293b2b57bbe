/*
 * Drives QrCarListActivity from a scanned code to the booking tap. The decoded text goes in
 * through the intent, and the activity loads that code's cars and company name. The test reads the
 * private adapter by reflection, binds the first row by hand and clicks it. It then expects
 * AuthVerficodeActivity as the next started screen.
 */
package com.zenmeno.instago.homeQrCode;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.auth.AuthVerficodeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrCarListActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void theCarsOfTheScannedStewardAreListedAndBookedAfterSigningIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCarListActivity.class);
        // "qrResult" is the extra key that CaptureActivityTest expects CaptureActivity to fill
        // with the decoded text.
        intent.putExtra("qrResult", "STEWARD-COM-7");
        QrCarListActivity activity = Robolectric.buildActivity(QrCarListActivity.class, intent).setup().get();
        // The adapter field is private, so it is opened by reflection to count rows and bind one.
        Field f = QrCarListActivity.class.getDeclaredField("adapter");
        f.setAccessible(true);
        final RecyclerView.Adapter cars = (RecyclerView.Adapter) f.get(activity);
        final TextView title = (TextView) activity.findViewById(R.id.tv_title);
        // Waits for both the single car and the company title, so neither is asserted before the
        // load has filled it.
        OldHalf.waitFor("the steward's cars", () -> cars.getItemCount() == 1 && "示例车管家公司".contentEquals(title.getText()));

        // Creates and binds the row straight on the adapter, so the clickable item exists without
        // a RecyclerView layout pass; the FrameLayout only serves as the parent for inflation.
        RecyclerView.ViewHolder row = cars.createViewHolder(new FrameLayout(activity), cars.getItemViewType(0));
        cars.bindViewHolder(row, 0);
        OldHalf.click(row.itemView.findViewById(R.id.lly_item));
        assertEquals(AuthVerficodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
