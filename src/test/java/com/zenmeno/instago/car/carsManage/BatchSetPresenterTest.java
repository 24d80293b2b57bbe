/*
 * Runs BatchSetPresenter against BackendStandIn through three calls in order: the owner's models,
 * then the cars, then one batch submit. Results arrive on an OldHalf.Recorder view. Each call is
 * awaited with OldHalf.answered before the next one starts.
 */
package com.zenmeno.instago.car.carsManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J11 batch rental settings: the owner's models and cars, then one request for the chosen cars. */
@RunWith(StartRunner.Runner.class)
public class BatchSetPresenterTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void setsThePriceOfTheChosenCars() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        BatchSetPresenter presenter = new BatchSetPresenter(RuntimeEnvironment.getApplication(), view.as(BatchSetContract.View.class),
                new NetManager(RuntimeEnvironment.getApplication()));
        // getCars answers with the owner's brand models, getCarModels with the cars by plate.
        presenter.getCars();
        OldHalf.answered(view, "carModelsSuccess", "onErrors");
        // Exactly two entries are expected in each of the two lists.
        assertEquals(2, ((List<?>) view.arg("carModelsSuccess", 0)).size());
        presenter.getCarModels();
        OldHalf.answered(view, "carsSuccess", "onErrors");
        assertEquals(2, ((List<?>) view.arg("carsSuccess", 0)).size());

        BatchSetRequest request = new BatchSetRequest();
        // The chosen cars go as one comma-separated string of vehicle ids, here 101 and 102,
        // priced together at 200.
        request.vehIds = "101,102";
        request.leasePrice = "200";
        presenter.submit(request);
        OldHalf.answered(view, "submitSuccess", "onErrors");
        // Only the fact that the success callback was called is checked; its arguments are not.
        assertTrue(view.called("submitSuccess"));
    }
}
