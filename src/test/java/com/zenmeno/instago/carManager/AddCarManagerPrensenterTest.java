/*
 * Calls AddCarManagerPrensenter.bindServer with fixed car, steward and brand/model values. A
 * recording view and the BackendStandIn request log then show that the bind succeeded and that the
 * request carried the role ids and the model name.
 */
package com.zenmeno.instago.carManager;

import static org.junit.Assert.assertTrue;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J13 bind a car butler: the car, the steward's roles and the car's brand and model reach the server. */
@RunWith(StartRunner.Runner.class)
public class AddCarManagerPrensenterTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void bindsTheChosenSteward() throws Exception {
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        // The Recorder logs each call made on the view; as() hands the presenter an implementation
        // of the contract interface.
        OldHalf.Recorder view = new OldHalf.Recorder();
        new AddCarManagerPrensenter(view.as(AddCarManagerContract.View.class), new NetManager(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication()).bindServer("101", "粤B12345", "20001", "31", "41", "大众", "朗逸");
        // Waits for whichever of bindSuccess or initError comes first, so a failure also ends the
        // wait.
        OldHalf.answered(view, "bindSuccess", "initError");
        assertTrue(view.called("bindSuccess"));
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        // "=31" and "=41" match the fourth and fifth arguments given to bindServer, and "=朗逸"
        // matches the last one.
        assertTrue(sent, sent.contains("bindSteward") && sent.contains("=31") && sent.contains("=41") && sent.contains("=朗逸"));
    }
}
