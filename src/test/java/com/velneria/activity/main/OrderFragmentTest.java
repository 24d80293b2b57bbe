/*
 * Tests the orders tab of GoloMainActivity against the orders BackendStandIn lists. start() logs a
 * user in by setting ServerApi's user id and token, and ordersTab() opens the tab with its list
 * loaded. Tests then act on one row by position: order() reads the adapter's bean, and tap()
 * clicks a view in the drawn row. They check the request sent, the row's reloaded state or the
 * screen started. logOut destroys the activity, if one was opened, and clears the static id and
 * token, so neither the list's countdowns nor the login reach the next test.
 */
package com.velneria.activity.main;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.activity.RenewalPriceActivity;
import com.zenmeno.instago.adapter.OrderRentingAdapter;
import com.zenmeno.instago.arrears.UserArrearsActivity;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.OrderForOwnerBean;
import com.zenmeno.instago.rentCar.comment.CommentActivity;
import com.zenmeno.instago.tenant.TenantTakeCarUpImageActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderFragmentTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /**
     * Set only by ordersTab, so it stays null in a test that never opens the tab, which logOut
     * checks.
     */
    private ActivityController<GoloMainActivity> main;
    private ListView orders;

    @Before
    public void start() {
        OldHalf.start();
        // logged in as the car-sharing login screen leaves it
        ServerApi.setUserId(RuntimeEnvironment.getApplication(), "10001");
        ServerApi.setTOKEN(RuntimeEnvironment.getApplication(), "TOKEN-13800000000");
    }

    @After
    public void logOut() {
        if (main != null) {
            main.pause().stop().destroy(); // the list's countdowns stop with it
        }
        // USER_ID and TOKEN are static fields, so they are reset to empty strings here; otherwise
        // the next test would start logged in.
        ServerApi.USER_ID = "";
        ServerApi.TOKEN = "";
    }

    /** The orders tab with the stand-in's orders listed. */
    private GoloMainActivity ordersTab() throws Exception {
        // The controller is kept so logOut can pause, stop and destroy the activity it built.
        main = OldHalf.ordersTab(8);
        orders = main.get().findViewById(R.id.listItem);
        return main.get();
    }

    /** Taps that view of the order's row, as the list draws it. */
    private void tap(int position, int id) {
        OldHalf.click(OldHalf.row(orders, position).findViewById(id));
    }

    private OrderForOwnerBean order(int position) {
        // Reads the bean the adapter holds, so a reload shows up here even for a row not drawn on
        // screen.
        return (OrderForOwnerBean) orders.getAdapter().getItem(position);
    }

    @Test
    public void theOrdersAreListedAndOneOpensItsDetail() throws Exception {
        GoloMainActivity activity = ordersTab();
        // The ListView has no child views until it is laid out, so getChildAt(0) below needs this
        // call.
        OldHalf.layout(activity);

        orders.getChildAt(0).findViewById(R.id.ll_order_item).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(H5WebWiewActivity.class.getName(), next.getComponent().getClassName());
        // The first row's item opens that order's detail as an H5 page whose address carries its
        // order number.
        assertTrue(next.getStringExtra("WEBURL"), next.getStringExtra("WEBURL").contains("NO20261216001"));
    }

    @Test
    public void aTenantAsksForTheOrdersOfATenant() throws Exception {
        // Marked before the tab opens, so the list's first load is among the requests checked.
        long[] mark = OldHalf.mark();

        ordersTab();

        String request = OldHalf.request(mark, "getVehicleOrders.do");
        // The trailing & after isSelectOwner=2 makes the check match that exact value, not a
        // longer one starting with 2.
        assertTrue(request, request.contains("isSelectOwner=2&") && request.contains("currentIdentity=1"));
    }

    @Test
    public void eachTabListsItsOwnOrders() throws Exception {
        GoloMainActivity activity = ordersTab();

        OldHalf.click(activity.findViewById(R.id.ll_renting));
        // The renting tab must list six orders, each with status 7 or less.
        OldHalf.waitFor("the orders under way", () -> orders.getAdapter().getCount() == 6);
        for (int i = 0; i < 6; i++) assertTrue(order(i).getStatus() <= 7);
        OldHalf.click(activity.findViewById(R.id.ll_finish));
        OldHalf.waitFor("the orders done", () -> orders.getAdapter().getCount() == 1);
        // The finished tab starts with exactly one order, identified by its order number.
        assertEquals("NO20261016008", order(0).getOrderNo());
        OldHalf.click(activity.findViewById(R.id.ll_cancle));
        OldHalf.waitFor("the order cancelled (9 is 已取消)", () -> orders.getAdapter().getCount() == 1 && order(0).getStatus() == 9);
        // once the operators close it as done, none is cancelled: the empty tab, and the countdown of the rows
        // shown before stops with them
        assertEquals(200, BackendStandIn.operator("admin/order/status?orderNo=NO20261101002&status=8"));
        OldHalf.click(activity.findViewById(R.id.ll_finish));
        OldHalf.waitFor("the orders done", () -> orders.getAdapter().getCount() == 2);
        OldHalf.click(activity.findViewById(R.id.ll_cancle));
        OldHalf.waitFor("no cancelled order", () -> activity.findViewById(R.id.no_order_layout).getVisibility() == View.VISIBLE);
        // Three seconds of main-looper time pass while the cancelled tab is empty, so a countdown
        // still bound to the earlier rows would fire now.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Puts the order back to status 9, as the cancelled tab found it earlier, because the
        // backend is shared by every test in this class.
        assertEquals(200, BackendStandIn.operator("admin/order/status?orderNo=NO20261101002&status=9"));
    }

    @Test
    public void aTenantWhoseDepositIsPaidTakesTheCar() throws Exception {
        GoloMainActivity activity = ordersTab();
        OldHalf.layout(activity);
        long[] mark = OldHalf.mark();

        // The first row's confirm button must send updateOrderForTenantGet with its order number
        // and open the take-car photo screen.
        orders.getChildAt(0).findViewById(R.id.tv_confirm_order).performClick();

        Intent next = OldHalf.nextStarted(activity);
        assertEquals(TenantTakeCarUpImageActivity.class.getName(), next.getComponent().getClassName());
        String requests = String.join("\n", BackendStandIn.requestsSince(mark));
        assertTrue(requests, requests.contains("updateOrderForTenantGet.do") && requests.contains("NO20261216001"));
    }

    @Test
    public void theRenterCallsTheOwnerOfAnOrderWaitingToBeAccepted() throws Exception {
        GoloMainActivity activity = ordersTab();
        // CALL_PHONE is granted before the tap; the row's button must then start an ACTION_CALL
        // intent to the owner's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);

        tap(2, R.id.tv_confirm_order);

        Intent call = OldHalf.nextStarted(activity);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13955556666", call.getDataString());
    }

    @Test
    public void theOwnerAcceptsAnOrderWhichThenWaitsForTheRent() throws Exception {
        ordersTab();
        long[] mark = OldHalf.mark();

        tap(3, R.id.tv_confirm_order);

        // The accept request names row 3's order, and after the list reloads that row reads status
        // 2, with a success toast.
        assertTrue(OldHalf.request(mark, "updateOrderForOwnerReceipt.do").contains("orderNo=NO20261216004"));
        OldHalf.waitFor("the order waiting for the rent", () -> order(3).getStatus() == 2);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRenterPaysTheRentWithinTheTimeLeft() throws Exception {
        GoloMainActivity activity = ordersTab();

        tap(4, R.id.tv_confirm_order);

        Intent pay = OldHalf.nextStarted(activity);
        assertEquals(RechargePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("NO20261216005", pay.getStringExtra("orderNo"));
        assertEquals("1", pay.getStringExtra("payPriceType"));
        // Read as milliseconds, bounds of 290000 to 300000 allow at most ten seconds to have
        // passed from a five-minute window. The default of -1 makes a missing extra fail the
        // check.
        long left = pay.getLongExtra("CountDownTime", -1);
        assertTrue("time left to pay " + left, left > 290000 && left <= 300000);
    }

    @Test
    public void theOwnerAcceptsARenewal() throws Exception {
        ordersTab();
        long[] mark = OldHalf.mark();

        tap(5, R.id.tv_confirm_order);
        // The renewal button opens an AlertDialog; its positive button accepts and its negative
        // one refuses.
        android.app.AlertDialog renewal = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(renewal.isShowing());
        OldHalf.click(renewal.getButton(android.content.DialogInterface.BUTTON_POSITIVE));

        assertTrue(OldHalf.request(mark, "continuationOrderForOwner.do").contains("orderNo=NO20261216006"));
        // Once the renewal is answered, the reloaded order's renewal countdown reads "0".
        OldHalf.waitFor("the renewal answered", () -> "0".equals(order(5).getOrderProlongAutoCountDown()));
        assertEquals("接受续单成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRenterOpensTheRenewalFeeToPay() throws Exception {
        GoloMainActivity activity = ordersTab();

        tap(6, R.id.tvPayRenewalFee);

        Intent fee = OldHalf.nextStarted(activity);
        assertEquals(RenewalPriceActivity.class.getName(), fee.getComponent().getClassName());
        // The renewal fee screen takes the order number under the key order_no, not orderNo as the
        // other screens do.
        assertEquals("NO20261216007", fee.getStringExtra("order_no"));
    }

    @Test
    public void anOrderWithADebtOpensTheArrearsToPay() throws Exception {
        GoloMainActivity activity = ordersTab();

        tap(7, R.id.tv_arrears_button);

        Intent arrears = OldHalf.nextStarted(activity);
        assertEquals(UserArrearsActivity.class.getName(), arrears.getComponent().getClassName());
        assertEquals("NO20261016008", arrears.getStringExtra("orderNo"));
        assertEquals("2", arrears.getStringExtra("orderType"));
        UserArrearsActivity screen = Robolectric.buildActivity(UserArrearsActivity.class, arrears).setup().get();
        TextView total = screen.findViewById(R.id.entry_recange);
        // The arrears screen loads the debt itself after it is built, so the test polls until the
        // total reads 120.00.
        OldHalf.waitFor("the order's debt", () -> "120.00".contentEquals(total.getText()));
    }

    @Test
    public void aFinishedOrderGetsItsInvoice() throws Exception {
        GoloMainActivity activity = ordersTab();
        long[] mark = OldHalf.mark();

        tap(7, R.id.tv_open_invoice);

        // getInvoice.do must be requested with the order number before an H5 page opens whose
        // address mentions invoice and that order.
        assertTrue(OldHalf.request(mark, "getInvoice.do").contains("orderNo=NO20261016008"));
        Intent invoice = OldHalf.nextStarted(activity);
        assertEquals(H5WebWiewActivity.class.getName(), invoice.getComponent().getClassName());
        String url = invoice.getStringExtra("WEBURL");
        assertTrue(url, url.contains("invoice") && url.contains("NO20261016008"));
    }

    @Test
    public void theRenterCommentsOnAFinishedOrder() throws Exception {
        GoloMainActivity activity = ordersTab();

        tap(1, R.id.tv_evaluate);

        Intent comment = OldHalf.nextStarted(activity);
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("NO20261101002", comment.getStringExtra("orderNo"));
        // The comment screen receives the order number and a stewardComId of 301.
        assertEquals("301", comment.getStringExtra("stewardComId"));
    }

    @Test
    public void anOrdersCostsOpenAsTheRentersCostPage() throws Exception {
        GoloMainActivity activity = ordersTab();

        tap(1, R.id.tv_cost_details);

        Intent costs = OldHalf.nextStarted(activity);
        assertEquals(H5WebWiewActivity.class.getName(), costs.getComponent().getClassName());
        String url = costs.getStringExtra("WEBURL");
        // The costs page is opened at the chargedetails/user path, keyed by orderId.
        assertTrue(url, url.contains("chargedetails/user") && url.contains("orderId=NO20261101002"));
    }

    @Test
    public void sharingAnOrderWithoutWeChatIsNotReported() throws Exception {
        ordersTab();
        long[] mark = OldHalf.mark();

        tap(1, R.id.tv_share);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        OldHalf.click(share.getContentView().findViewById(R.id.ll_wechat));

        // Picking the ll_wechat entry shows the install-the-app toast and closes the popup. After
        // settling, no shareOrder.do request has been sent since the mark.
        assertEquals("请安装微信APP！", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
        OldHalf.settle();
        assertFalse(String.join("\n", BackendStandIn.requestsSince(mark)).contains("shareOrder.do"));
    }

    @Test
    public void aReturnedOrdersRowSaysItIsConfirmedWhenItsCountdownEnds() {
        // The adapter is built and bound directly, with a single bean: status 7, identity type 1
        // and an auto countdown of "1".
        OrderForOwnerBean returned = new OrderForOwnerBean();
        returned.setStatus(7);
        returned.setOrderIdentityType(1);
        returned.setOrderAutoCountDown("1");
        OrderRentingAdapter adapter = new OrderRentingAdapter(0, RuntimeEnvironment.getApplication());
        adapter.setData(Collections.singletonList(returned));
        OrderRentingAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);

        // Two seconds of looper time let that countdown of one run out, after which the row's time
        // text reads 已自动确认还车.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("已自动确认还车", ((TextView) row.itemView.findViewById(R.id.tv_cancel_time)).getText().toString());
        EventBus.getDefault().removeStickyEvent(OrderListCancleEvent.class); // later tests' lists would take it
    }
}
