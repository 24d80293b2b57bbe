/*
 * Exercises a car's detail screen, opened with vehId holding "vehId,goloVehId" the way the lists
 * pass it. detail() opens the screen and waits for the brand and model text. The tests check which
 * number the phone tap dials for each car, favouriting and unfavouriting, and the booking chain.
 * That chain runs through sign-in and the order form to saveOrderForVehicleSchedule.do. The last
 * test checks that resuming the screen leaves one car picture, not two. OldHalf.signIn and signOut
 * set the session around the parts that need it.
 */
package com.zenmeno.instago.rentCar;

import com.velneria.activity.OldHalf;
import static com.velneria.activity.OldHalf.mark;
import static com.velneria.activity.OldHalf.request;
import static com.velneria.activity.OldHalf.textShown;
import static com.velneria.activity.OldHalf.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.activity.SubmitOrderActivity;
import com.zenmeno.instago.auth.AuthVerficodeActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/**
 * A car's details and the older booking chain (J10): the lists pass "vehId,goloVehId" in vehId and the details are
 * asked by goloVehId; booking needs a signed-in renter, then checks identity and unpaid fees (none) and opens the order form, which saves the order.
 */
@RunWith(RobolectricTestRunner.class)
public class BookVehicleActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /** The detail of that car (as the lists pass it), once it shows the brand and model. */
    private static BookVehicleActivity detail(String vehIds, String name) throws Exception {
        // The whole "vehId,goloVehId" pair travels in the single vehId extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookVehicleActivity.class).putExtra("vehId", vehIds);
        BookVehicleActivity activity = Robolectric.buildActivity(BookVehicleActivity.class, intent).setup().get();
        // Returns only once the given name is shown, so callers can assert on the loaded car at
        // once.
        waitFor("the car", () -> textShown(activity.getWindow().getDecorView(), name));
        return activity;
    }

    @Test
    public void eachCarShowsItsOwnDetailAndCallsItsServicerOrOwner() throws Exception {
        // CALL_PHONE is granted before the taps so the call path runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        BookVehicleActivity lavida = detail("101,9001", "大众 朗逸");
        View root = lavida.getWindow().getDecorView();
        assertTrue(textShown(root, "粤B***45") && textShown(root, "¥200/天"));
        lavida.findViewById(R.id.tv_phone).performClick();
        // The first car has a servicer, so the servicer's number is dialled.
        assertEquals("tel:13977778888", OldHalf.nextStarted(lavida).getDataString()); // the servicer

        // A second car on its own screen must show its own plate and price, not the first car's.
        BookVehicleActivity corolla = detail("1002,9002", "丰田 卡罗拉");
        root = corolla.getWindow().getDecorView();
        assertTrue(textShown(root, "粤B***90") && textShown(root, "¥180/天"));
        corolla.findViewById(R.id.tv_phone).performClick();
        assertEquals("tel:13966667777", OldHalf.nextStarted(corolla).getDataString()); // no servicer: the owner
    }

    @Test
    public void aFavouriteCarIsUnFavourited() throws Exception {
        OldHalf.signIn();
        BookVehicleActivity activity = detail("101,9001", "大众 朗逸");
        activity.findViewById(R.id.tv_collect).performClick();
        // The toast follows the favourite request, so the test waits for it instead of asserting
        // at once.
        waitFor("the car a favourite", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.tv_collect).performClick();
        waitFor("the car no longer a favourite", () -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // After unfavouriting, the label must read the plain favourite text again.
        assertTrue(textShown(activity.getWindow().getDecorView(), "收藏"));
        // Ends signed out, the state the booking test below also sets at its start.
        OldHalf.signOut();
    }

    @Test
    public void theDetailsLoadByGoloVehIdAndBookingSavesTheOrder() throws Exception {
        // Starts signed out so the first booking tap hits the sign-in check.
        OldHalf.signOut();
        long[] mark = mark();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookVehicleActivity.class).putExtra("vehId", "101,9001");
        BookVehicleActivity activity = Robolectric.buildActivity(BookVehicleActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The details are asked for by the second id, 9001. The trailing "&" makes the match
        // exact, so a value such as 90011 would fail.
        assertTrue(request(mark, "getVehicleAllInfo.do").contains("vehId=9001&"));
        waitFor("the car", () -> textShown(root, "大众 朗逸"));

        activity.findViewById(R.id.btn_book_car_save).performClick();
        // Without a session, booking shows the sign-in toast and starts AuthVerficodeActivity
        // instead of going on.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthVerficodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        OldHalf.signIn();
        Thread.sleep(3100); // taps within 3 s of the last are ignored
        OldHalf.settle();
        activity.findViewById(R.id.btn_book_car_save).performClick();
        // The identity check carries the token set by signIn.
        assertTrue(request(mark, "queryAuthentication.do").contains("token=TOKEN-13800000000"));
        // Only waited on: the unpaid-fees request must have gone out, but its content is not
        // checked.
        request(mark, "getToPayList.do");
        waitFor("the order form", () -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && SubmitOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
        Intent form = shadowOf(activity).getNextStartedActivity();
        // The order form gets the first id of the pair, 101.
        assertEquals("101", form.getStringExtra("vehId"));

        // Robolectric does not start the next activity, so the form is built by hand from the
        // intent the detail started.
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, form).setup().get();
        OldHalf.settle();
        submit.findViewById(R.id.btn_book_car_save).performClick();
        String saved = request(mark, "saveOrderForVehicleSchedule.do");
        // The order is saved for the first id, and its rent start is the startTime that the detail
        // put on the form.
        assertTrue(saved, saved.contains("vehId=101&") && saved.contains("rentStartDate=" + form.getStringExtra("startTime")));
    }

    @Test
    public void comingBackToTheDetailShowsTheCarsPictureOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookVehicleActivity.class).putExtra("vehId", "101,9001");
        ActivityController<BookVehicleActivity> screen = Robolectric.buildActivity(BookVehicleActivity.class, intent).setup();
        BookVehicleActivity activity = screen.get();
        waitFor("the car", () -> textShown(activity.getWindow().getDecorView(), "大众 朗逸"));
        // Marked after the first load, so only the request caused by the resume is found.
        long[] mark = mark();
        screen.pause().resume(); // back from another screen: the car is asked for again
        // Waits for the second details request before settling and tapping the picture.
        request(mark, "getVehicleAllInfo.do");
        OldHalf.settle();
        activity.findViewById(R.id.iv_car_image).performClick();
        // One picture in the list means the reload on resume replaced the car's images rather than
        // appending them.
        assertEquals(1, OldHalf.nextStarted(activity).getStringArrayListExtra(activity.getString(R.string.bundle_key_look_picture)).size());
    }
}
