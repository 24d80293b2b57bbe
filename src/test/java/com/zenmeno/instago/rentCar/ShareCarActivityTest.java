package com.zenmeno.instago.rentCar;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.activity.Wait;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J11: the car poster asks for the car's mini-program code and is saved and shared only once the code is drawn. */
@RunWith(RobolectricTestRunner.class)
public class ShareCarActivityTest {

    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void thePosterWaitsForTheCarsCode() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareCarActivity.class);
        intent.putExtra("goloVehId", "9001");
        final ShareCarActivity activity = Robolectric.buildActivity(ShareCarActivity.class, intent).setup().get();
        ImageView code = (ImageView) activity.findViewById(R.id.iv_qr);
        assertNull(code.getDrawable());

        // the mini-program code is still on its way: the poster is not saved without it
        Wait.click(activity.findViewById(R.id.bn_saveshare));
        assertEquals("二维码载入中", ShadowToast.getTextOfLatestToast());
    }
}
