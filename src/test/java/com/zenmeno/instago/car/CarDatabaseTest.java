/*
 * Checks CarDatabase's two local stores. Brands saved to preferences must come back after the
 * static in-memory list is cleared. Saving a car type bean must leave the "carInfos" key of the
 * brand preferences absent.
 */
package com.zenmeno.instago.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.renvenix.golo3.six.config.ApplicationConfig;
import com.talritix.carsharing.start.StartRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The brand cache outlives the process, and the car type cache keeps a key of its own. */
@RunWith(StartRunner.Runner.class)
public class CarDatabaseTest {

    @Test
    public void brandsAreReadBackFromPreferences() {
        // CarDatabase reaches its preferences through this static context, so each test sets it
        // before any call.
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        VehicleBrand brand = new VehicleBrand();
        brand.setVehicleBrandId("1");
        brand.setVehicleBrandName("大众");
        brand.setVehicleModels(new ArrayList<VehicleModel>());
        CarDatabase.saveBrandsLocal(Collections.singletonList(brand));

        // With the static list cleared, the brand has to come back from what saveBrandsLocal
        // stored.
        CarDatabase.vehicleBrands = null;
        List<VehicleBrand> brands = CarDatabase.getLocalCarBrands();
        assertEquals(1, brands.size());
        assertEquals("大众", brands.get(0).getVehicleBrandName());
    }

    @Test
    public void carTypesDoNotOverwriteTheArchivedCarsKey() {
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        CarDatabase.saveInfoLocal(new CarTypeInfoBean());
        assertFalse(CarDatabase.getCarBrandsSP().contains("carInfos"));
    }
}
