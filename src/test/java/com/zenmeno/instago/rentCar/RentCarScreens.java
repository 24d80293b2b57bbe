package com.zenmeno.instago.rentCar;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.carsharing.start.BackendStandIn;
import com.zenmeno.instago.net.api.ServerApi;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * What the rent-car screen tests share: waiting for the backend stand-in while the main looper's clock runs (the
 * screens post delayed work), the signed-in state the login screen leaves behind, and finding a shown text.
 */
public final class RentCarScreens {
    private RentCarScreens() {
    }

    public static void until(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** The first request to this path logged since mark, waited for; mark moves to just after it. */
    public static String request(long[] mark, String path) {
        final String[] line = new String[1];
        until("a request to " + path, () -> {
            long[] read = {mark[0]};
            long offset = mark[0];
            for (String l : BackendStandIn.requestsSince(read)) {
                offset += l.getBytes(java.nio.charset.StandardCharsets.UTF_8).length + 1;
                if (l.contains(path)) {
                    line[0] = l;
                    mark[0] = offset;
                    return true;
                }
            }
            return false;
        });
        return line[0];
    }

    /** A mark at the end of the request log, taken as a test starts (clicks are allowed again then). */
    public static long[] mark() throws Exception {
        clicksAllowed();
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        return mark;
    }

    /** Lets the looper and the network settle for a while. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /**
     * ButterKnife lets one click through and re-enables clicks from the clicked view's queue; a view of an earlier
     * test's screen never runs it, so each test starts with clicks allowed.
     */
    public static void clicksAllowed() throws ReflectiveOperationException {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void signIn() {
        ServerApi.USER_ID = "10001";
        ServerApi.GOLO_USER_ID = "20001";
        ServerApi.TOKEN = "TOKEN-13800000000";
    }

    public static void signOut() {
        ServerApi.USER_ID = "";
        ServerApi.GOLO_USER_ID = "";
        ServerApi.TOKEN = "";
    }

    /** The first shown view whose text is exactly this, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view with this id under root, or null. */
    public static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown text (or its clickable parent, as a finger would). */
    public static void click(View root, String text) {
        View v = text(root, text);
        if (v == null) {
            fail("nothing shows " + text);
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
