/*
 * Tests the simple car-info form in two ways, with server answers from the BackendStandIn rule.
 * The presenter test loads the colour list through a recording view, then commits the form with
 * three photo files. The activity test waits until the page shows its city, then checks that the
 * pick-up address row starts BaiduMapActivity with that city as an extra.
 */
package com.zenmeno.instago.carinfoSimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import android.content.Intent;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J3 complete car info (simple form): the colour list, then colour, seats, fuel, place and licence photos. */
@RunWith(StartRunner.Runner.class)
public class CompleteCarInfoPresenterTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void savesTheFormWithTheLicencePhotos() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        CompleteCarInfoPresenter presenter = new CompleteCarInfoPresenter(new NetManager(RuntimeEnvironment.getApplication()),
                view.as(CompleteCarInfoContract.View.class));
        presenter.getColors();
        OldHalf.answered(view, "getColorsSuccess", "onFailure");
        // The first colour in the backend's list is expected to be 白色.
        assertEquals("白色", ((ColorData) view.arg("getColorsSuccess", 0)).getVehicleColors().get(0).getColorName());

        // Three small files, licence0.jpg to licence2.jpg, are written to the cache directory so
        // that commit is given real files to send.
        File[] photos = new File[3];
        for (int i = 0; i < 3; i++) {
            photos[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photos[i])) {
                // Each file holds the same four fixed bytes.
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
        }
        // The coordinates 113.95 and 22.54 are sent together with the address and the city 深圳市.
        presenter.commit("9001", "1", "5", "92", "113.95", "22.54", "深圳市南山区科技园", "深圳市", "123", Arrays.asList(photos));
        // Waits for either commitSuccess or onFailure; only commitSuccess passes.
        OldHalf.answered(view, "commitSuccess", "onFailure");
        assertTrue(view.called("commitSuccess"));
    }

    @Test
    public void thePickupAddressRowOpensTheMapInTheChosenCity() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteCarInfoActivity.class).putExtra("goloVehId", "9001");
        CompleteCarInfoActivity activity = Robolectric.buildActivity(CompleteCarInfoActivity.class, intent).setup().get();
        // The city field is filled after the page loads, so the test waits for 深圳市 before
        // clicking; clicking earlier could send a different city to the map.
        OldHalf.waitFor(() -> "深圳市".equals(((TextView) activity.findViewById(R.id.tv_setCity)).getText().toString()));
        activity.findViewById(R.id.lly_car_address).performClick();
        Intent map = OldHalf.nextStarted(activity);
        assertEquals(BaiduMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("深圳市", map.getStringExtra("city"));
    }
}
