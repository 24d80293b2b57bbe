package com.velneria.activity;

import android.os.Looper;

import com.talritix.carsharing.start.BackendStandIn;
import com.velneria.GoloApplication;
import com.zenmeno.instago.net.api.ServerApi;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the older half as the program's start does, and waits for the app's network answers.
 */
public final class OldHalf {
    private OldHalf() {
    }

    public static void start() {
        GoloApplication.init(RuntimeEnvironment.getApplication());
    }

    /** Signs in as the login screen leaves it (user 10001 with its token). */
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

    /** Whether a shown TextView under the view holds the text. */
    public static boolean textShown(android.view.View view, String text) {
        return find(view, text) != null;
    }

    /**
     * Runs the main looper, its clock kept to real time so that delayed work comes due, until the condition holds
     * (answers of the backend stand-in arrive on it).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor("the condition", condition);
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Lets the looper and the network settle for a while. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** A mark at the end of the backend stand-in's request log. */
    public static long[] mark() throws Exception {
        long[] mark = {0};
        BackendStandIn.requestsSince(mark);
        return mark;
    }

    /** The first request to this path logged since mark, waited for; mark moves to just after it. */
    public static String request(long[] mark, String path) throws Exception {
        final String[] line = new String[1];
        waitFor("a request to " + path, () -> {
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

    /** Waits until the recorded view was told one of the names. */
    public static void answered(Recorder view, String... names) throws Exception {
        waitFor("one of " + String.join(", ", names) + " (got " + view.calls.keySet() + ")", () -> {
            for (String n : names) {
                if (view.calls.containsKey(n)) return true;
            }
            return false;
        });
    }

    /** Stands in for a screen behind a presenter's View interface: keeps each method called, with its last arguments. */
    public static final class Recorder implements java.lang.reflect.InvocationHandler {
        public final java.util.Map<String, Object[]> calls = new java.util.concurrent.ConcurrentHashMap<>();

        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            return null;
        }

        public boolean called(String name) {
            return calls.containsKey(name);
        }

        public Object arg(String name, int index) {
            return calls.get(name)[index];
        }

        @SuppressWarnings("unchecked")
        public <T> T as(Class<T> viewType) {
            return (T) java.lang.reflect.Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, this);
        }
    }

    /** Waits (running the main looper) for the next activity the given one starts, and returns its intent. */
    public static android.content.Intent nextStarted(android.app.Activity activity) throws Exception {
        final org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** The older main screen on its orders tab (as a signed-in user sees it), once the list holds that many orders. */
    public static org.robolectric.android.controller.ActivityController<com.velneria.activity.main.GoloMainActivity> ordersTab(int rows) throws Exception {
        android.content.Intent tab = new android.content.Intent(RuntimeEnvironment.getApplication(), com.velneria.activity.main.GoloMainActivity.class).putExtra("index", 1);
        org.robolectric.android.controller.ActivityController<com.velneria.activity.main.GoloMainActivity> main =
                org.robolectric.Robolectric.buildActivity(com.velneria.activity.main.GoloMainActivity.class, tab).setup();
        android.widget.ListView orders = main.get().findViewById(com.renvenix.golo3.R.id.listItem);
        waitFor("the orders", () -> orders.getAdapter() != null && orders.getAdapter().getCount() == rows);
        return main;
    }

    /** That row of the list, as the list draws it (rows are taller than the test's screen). */
    public static android.view.View row(android.widget.ListView list, int position) {
        android.view.View row = list.getAdapter().getView(position, null, list);
        ShadowLooper.idleMainLooper();
        return row;
    }

    /** Lays the window out (as a 720 px wide screen) so that lists make their rows. */
    public static void layout(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2560, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2560);
    }

    /** Taps the view as a user would: the main looper runs after it (ButterKnife lets the next tap through only then). */
    public static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks the first shown view with the text (or its nearest clickable parent), as a user's tap would. */
    public static void clickText(android.app.Activity activity, String text) {
        layout(activity);
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Likewise under root, as it is laid out. */
    public static void clickText(android.view.View root, String text) {
        android.view.View view = find(root, text);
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

    /** The first shown view with this id under root, or null. */
    public static android.view.View shown(android.view.View root, int id) {
        if (root.getVisibility() != android.view.View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = shown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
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
