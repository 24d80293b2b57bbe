/*
 * Drives two claim presenters directly, with recording views and the BackendStandIn rule.
 * ClaimePresenter lists the claims of order O1001, and StartClaimPresenter starts a claim with an
 * address, an order number, a phone number and two coordinates. Each test waits for either the
 * success callback or requestError, then reads the first argument passed to the success callback.
 */
package com.zenmeno.instago.claims;

import static org.junit.Assert.assertEquals;

import java.util.List;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J14 an order's claims and J15 starting a claim, through the presenters and the backend stand-in. */
@RunWith(StartRunner.Runner.class)
public class ClaimPresentersTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void listsTheOrdersClaims() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        new ClaimePresenter(view.as(ClaimContract.View.class), new NetManager(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication()).loadListData("O1001", "20001");
        // Waiting for requestError as well means a server error ends the wait instead of stalling
        // it.
        OldHalf.answered(view, "loadListDataSuccess", "requestError");
        // The success callback's first argument is the claim list; its single entry is cast to
        // ClaimsResponse2.ClaimDataBean to read the claim id.
        List<?> claims = (List<?>) view.arg("loadListDataSuccess", 0);
        assertEquals(1, claims.size());
        assertEquals("C1001", ((ClaimsResponse2.ClaimDataBean) claims.get(0)).getOrderClaimId());
    }

    @Test
    public void startsAClaimAtTheAccidentPlace() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        new StartClaimPresenter(view.as(StartClaimContract.View.class), new NetManager(RuntimeEnvironment.getApplication()),
                RuntimeEnvironment.getApplication())
                .stratClaim(new StartClaimRequest("深圳市南山区科技园", "O1001", "13800000000", "22.54", "113.95", "20001"));
        OldHalf.answered(view, "startClaimSuccess", "requestError");
        StartClaimResult result = (StartClaimResult) view.arg("startClaimSuccess", 0);
        // The new claim comes back as C1002, separate from C1001, the claim already listed for the
        // same order.
        assertEquals("C1002", result.getOrderClaimId());
        assertEquals("O1001", result.getOrderNo());
    }
}
