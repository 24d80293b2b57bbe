/*
 * Calls the presenter's bind with a user id, account and name, passing a Recorder as the view
 * interface, and expects the bindSuccess callback.
 */
package com.zenmeno.instago.alicount;

import static org.junit.Assert.assertTrue;

import com.talritix.carsharing.start.BackendStandIn;
import com.talritix.carsharing.start.StartRunner;
import com.velneria.activity.OldHalf;
import com.zenmeno.instago.net.NetManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J23 bind the Alipay account (name and account). */
@RunWith(StartRunner.Runner.class)
public class DisAlipayCountPresenterTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Test
    public void bindsTheAccount() throws Exception {
        OldHalf.Recorder view = new OldHalf.Recorder();
        new DisAlipayCountPresenter(view.as(DisAlipayCountContract.View.class), new NetManager(RuntimeEnvironment.getApplication()))
                .bindAliCount("10001", "zhangsan@example.com", "张三");
        // Both callbacks are named so an error reply also ends the wait; the check below then
        // tells the two apart.
        OldHalf.answered(view, "bindSuccess", "requestError");
        assertTrue(view.called("bindSuccess"));
    }
}
