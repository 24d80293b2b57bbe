package com.velneria.activity;

import com.velneria.GoloApplication;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

/**
 * Test helper: starts the older half as the program's start does, and waits for the app's network answers.
 */
public final class OldHalf {
    private OldHalf() {
    }

    public static void start() {
        GoloApplication.init(RuntimeEnvironment.getApplication());
        // ButterKnife's click debounce is static: re-enabled by a runnable on the main looper, which a test that
        // ends right after a click never runs; each test is a fresh start of the app
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // likewise golo3's double-tap guard (500 ms of real time since the last tap, in a static)
            java.lang.reflect.Field lastClick = com.renvenix.golo3.tools.Utils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            // and the file providers' roots, kept in a static cache from the test that first used them
            // (each test has its own external storage directory)
            for (String provider : new String[]{"android.support.v4.content.FileProvider", "androidx.core.content.FileProvider"}) {
                java.lang.reflect.Field cache = Class.forName(provider).getDeclaredField("sCache");
                cache.setAccessible(true);
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a shown TextView under the view holds the text. */
    public static boolean textShown(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) return false;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (textShown(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (answers of the backend stand-in arrive on it). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** Waits (running the main looper) for the next activity the given one starts, and returns its intent. */
    public static android.content.Intent nextStarted(android.app.Activity activity) throws Exception {
        final org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** Lays the window out (as a 720 px wide screen) so that lists make their rows. */
    public static void layout(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2560, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
    }

    /** Clicks the first shown view with the text (or its nearest clickable parent), as a user's tap would. */
    public static void clickText(android.app.Activity activity, String text) {
        layout(activity);
        android.view.View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        while (!view.isClickable() && view.getParent() instanceof android.view.View) {
            android.view.View parent = (android.view.View) view.getParent();
            if (parent instanceof android.widget.AdapterView) {
                // a row of a list: the list handles the tap
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) parent;
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                ShadowLooper.idleMainLooper();
                return;
            }
            view = parent;
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) return null;
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
