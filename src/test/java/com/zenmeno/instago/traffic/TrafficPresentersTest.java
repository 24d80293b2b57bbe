/*
 * Calls each traffic presenter directly, using a recording view made by OldHalf.Recorder for the
 * contract's View interface and a NetManager over the Robolectric application, with the
 * BackendStandIn class rule in place. Each test waits through answered until the view receives
 * either its success or its failure callback, then reads the argument of the success callback. The
 * class runs under StartRunner.Runner instead of the plain Robolectric runner.
 */
package com.zenmeno.instago.traffic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeno.instago.net.result.TrafficDetailResponse;
import com.zenmeno.instago.net.result.TrafficOwnerBean;
import com.zenmeno.instago.net.result.TrafficSearchResponse;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J18 look up a car's violations, J19 handle an order's violation, J20 one violation from a message, J21 agency. */
@RunWith(StartRunner.Runner.class)
public class TrafficPresentersTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Each call builds a new NetManager, so the tests share no network object.
     */
    private static NetManager net() {
        return new NetManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void looksUpACarsViolationsByPlateEngineAndFrame() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        // The lookup takes the plate, engine and frame numbers; the single result must carry the
        // same plate.
        new CarTrafficPresenter(view.as(CarTrafficContract.View.class), net()).getTrafficList("粤B12345", "E123456", "LSVAU2180N2123456");
        // The first name is the success callback, the second the failure one.
        OldHalf.answered(view, "selectSuccess", "requestFailed");
        TrafficOwnerBean bean = (TrafficOwnerBean) view.arg("selectSuccess", 0);
        assertEquals(1, bean.getData().size());
        assertEquals("粤B12345", bean.getData().get(0).getVehNo());
    }

    @Test
    public void theRenterHandlesAnOrdersViolationHimself() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        OrderTrafficPresenter presenter = new OrderTrafficPresenter(view.as(OrderTrafficListContract.View.class), net());
        presenter.initOrderTraffic("O1001");
        OldHalf.answered(view, "initSuccess", "requestError");
        TrafficSearchResponse list = (TrafficSearchResponse) view.arg("initSuccess", 0);
        assertEquals("V1001", list.getViolationList().get(0).getViolationSole());

        // The mark sits in a one-element array. requestsSince is called with it before the
        // handling call, so the later call lists only the requests made after that point.
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        presenter.handledTrffic("V1001", "4");
        OldHalf.answered(view, "handledSuccess", "requestError");
        assertTrue(view.called("handledSuccess"));
        String sent = String.join("\n", BackendStandIn.requestsSince(mark));
        // The request must name violationDisposeCheckBySole and carry the value 4 passed as the
        // handling type.
        assertTrue(sent, sent.contains("violationDisposeCheckBySole") && sent.contains("=4"));
    }

    @Test
    public void opensTheViolationNamedInAMessage() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        new TrafficDetailPresenter(view.as(TrafficDetailContract.View.class), net()).initTrafficDetail("V1001");
        OldHalf.answered(view, "selectSuccess", "requestFailed");
        TrafficDetailResponse detail = (TrafficDetailResponse) view.arg("selectSuccess", 0);
        assertEquals("V1001", detail.getViolationSole());
        assertEquals("200", detail.getMoney());
    }

    @Test
    public void asksTheAgencyToHandleIt() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        // The last argument, 0, comes back as the initSuccess argument, as checked below.
        new TrafficAgencyPresenter(view.as(TrafficAgencyContract.View.class), net()).handledTraffic("V1001", "2", 0);
        OldHalf.answered(view, "initSuccess", "requestError");
        assertEquals(0, view.arg("initSuccess", 0));
    }
}
