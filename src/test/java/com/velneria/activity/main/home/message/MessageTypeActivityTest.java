/*
 * Covers the message screens. MessageTypeActivity shows per-type unread counts and opens
 * MessageActivity for a chosen type. After a failed load of its next page, MessageActivity asks
 * for that same page again on the next scroll to the end.
 */
package com.velneria.activity.main.home.message;

import android.content.Intent;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renvenix.golo3.R;
import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.activity.OldHalf;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageTypeActivityTest {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    @Before
    public void start() {
        OldHalf.start();
    }

    @Test
    public void theUnreadCountsShowAndTheOrderMessagesOpen() throws Exception {
        MessageTypeActivity activity = Robolectric.buildActivity(MessageTypeActivity.class).setup().get();
        TextView orders = activity.findViewById(R.id.item_number_order);
        // The order count reading 1 shows that the counts have loaded, so the violation count can
        // then be read directly as 2.
        OldHalf.waitFor(() -> "1".contentEquals(orders.getText()));
        assertEquals("2", ((TextView) activity.findViewById(R.id.item_number_violation)).getText().toString());

        activity.findViewById(R.id.item_order).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("messageBusiType"));
    }

    @Test
    public void aFailedLoadMoreAsksForItsPageAgain() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("messageBusiType", "1")).setup().get();
        LRecyclerView list = activity.lrRecycleView;
        OldHalf.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.getLayoutParams().height = 1; // so that the two rows scroll and their end asks for page 1
        OldHalf.layout(activity);
        long[] mark = OldHalf.mark();
        // The hold is set before scrolling and is always released in finally, so a failing check
        // cannot leave later tests with a held backend.
        BackendStandIn.hold(true);
        try {
            list.scrollBy(0, 1000);
            OldHalf.request(mark, "pageIndex=1");
            // requestError runs on a separate thread and is joined, and settle then lets any UI
            // work it posted run before the next scroll.
            Thread error = new Thread(() -> activity.requestError("1", "系统繁忙")); // page 1's server error, as onErrors gives it
            error.start();
            error.join();
            OldHalf.settle();
            // Scrolling up and down again reaches the list's end once more, and the new request
            // must still ask for pageIndex=1, so the failed page is not skipped.
            list.scrollBy(0, -1000);
            list.scrollBy(0, 1000);
            OldHalf.request(mark, "pageIndex=1");
        } finally {
            BackendStandIn.hold(false);
        }
    }
}
