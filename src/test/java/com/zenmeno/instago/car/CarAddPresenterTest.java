/*
 * Drives CarAddPresenter with an OldHalf.Recorder as its view, calling getCarBrands,
 * uploadVinImage and submitCar in turn. After each call the test reads the first argument that the
 * success callback received. Each call is followed by OldHalf.answered, given the success and the
 * error callback names, before that argument is read.
 */
package com.zenmeno.instago.car;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.velneria.activity.car.VehicleAddVinImageResponse;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J2 add my car: the brands (sorted by initial), the VIN photo read by the server, and the new car's id. */
@RunWith(StartRunner.Runner.class)
public class CarAddPresenterTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void addsACarFromBrandPlateAndVin() throws Exception {
        // The application start sets this; the brand cache keeps its copy in the default preferences.
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        // Clears the static brand list so that nothing another test left there carries into this
        // one.
        CarDatabase.vehicleBrands = null;
        OldHalf.Recorder view = new OldHalf.Recorder();
        CarAddPresenter presenter = new CarAddPresenter(view.as(CarAddContract.View.class), new NetManager(RuntimeEnvironment.getApplication()));
        presenter.getCarBrands();
        OldHalf.answered(view, "getCarBrandsSuccess", "onErrors");
        List<?> brands = (List<?>) view.arg("getCarBrandsSuccess", 0);
        assertEquals("本田", ((VehicleBrand) brands.get(0)).getVehicleBrandName());

        // The photo is a four-byte file in the app cache, and the VIN asserted below comes from
        // the server's answer.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "vin.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        presenter.uploadVinImage(photo);
        OldHalf.answered(view, "uploadSuccess", "onErrors");
        assertEquals("LSVAU2180N2123456", ((VehicleAddVinImageResponse) view.arg("uploadSuccess", 0)).getCarVinCode());

        // The last argument is the VIN read back from the photo, and the answer names the new
        // car's id, 9001.
        presenter.submitCar(new SubmitCarRequest("大众", "粤B12345", "朗逸", "10001", "2020", "1", "1.5L", "1", "LSVAU2180N2123456"));
        OldHalf.answered(view, "submitSuccess", "onErrors");
        assertEquals("9001", view.arg("submitSuccess", 0));
    }
}
