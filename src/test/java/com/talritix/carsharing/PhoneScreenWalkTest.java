/*
 * Walks the first-run path of MainActivity on a 360 × 740 dp screen: the consent screen and its
 * permissions dialog, the guide pager, the web home with its update and notification dialogs, and
 * the message button that leads to the login screen. At each step, fits checks named views for
 * size, place on screen and whether a press at their middle reaches them. touch sends a down/up
 * pair through the root view so that the app's own touch handling runs. Dialogs are found by an id
 * their layout holds, and navigation is awaited through the nav host's primary fragment.
 */
package com.talritix.carsharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.talritix.carsharing.start.SizedWebView;
import com.talritix.carsharing.ui.InterimActivity;
import com.talritix.carsharing.ui.LoginFragment;
import com.talritix.carsharing.ui.RequireFragment;
import com.talritix.carsharing.ui.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The first screens on a phone of 360 x 740 dp, walked by touch from the start. Each control the code uses
 * has a size, lies on the screen, and takes the touch aimed at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp", shadows = SizedWebView.class)
public class PhoneScreenWalkTest extends ShellTestSupport {

    /**
     * Takes the nav host id as a parameter so that it serves both MainActivity and
     * InterimActivity.
     */
    private static Fragment current(Activity activity, int host) {
        NavHostFragment nav = (NavHostFragment) ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(host);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** A touch event at the middle of {@code v}, in its window's coordinates. */
    private static MotionEvent at(View v, int action) {
        // Uses window coordinates, which is what dispatchTouchEvent on the root view expects; for
        // example, a 100 × 40 view at (20, 300) is hit at (70, 320).
        int[] place = new int[2];
        v.getLocationInWindow(place);
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, place[0] + v.getWidth() / 2f, place[1] + v.getHeight() / 2f, 0);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock so that delayed messages, such as the posts for
        // pressed state and click, run.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Fails unless {@code v} has a size, lies on the screen and takes a touch at its middle; the touch is then taken back. */
    private static void fits(View v, String name) {
        assertNotNull(name + " is not shown", v);
        // isShown is false when the view or any ancestor is not visible, so a view on a hidden
        // page or in a closed dialog fails here.
        assertTrue(name + " is hidden", v.isShown());
        int[] screen = new int[2];
        v.getLocationOnScreen(screen);
        String where = name + " @" + screen[0] + "," + screen[1] + " " + v.getWidth() + "x" + v.getHeight();
        assertTrue(where + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        // Pixel positions are compared with the dp size in the config; for example, a 120 px wide
        // view at x = 260 ends at 380 and fails.
        assertTrue(where + " is off the screen", screen[0] >= 0 && screen[1] >= 0
                && screen[0] + v.getWidth() <= 360 && screen[1] + v.getHeight() <= 740);
        // A label inside a clickable row takes no touch itself, so the pressed state is checked on
        // its first clickable ancestor.
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        // With no clickable view on the way up there is nothing to press, and only size and place
        // are checked.
        if (!target.isClickable()) return;
        View root = v.getRootView();
        root.dispatchTouchEvent(at(v, MotionEvent.ACTION_DOWN));
        // Inside a scrolling container the pressed state is only set after the tap timeout, hence
        // a wait of that long plus 10 ms.
        idle(ViewConfiguration.getTapTimeout() + 10);
        // If another view covers the middle, that view takes the down event and target stays
        // unpressed.
        boolean reached = target.isPressed();
        // Cancel instead of up, so the press is undone without firing a click that would move the
        // walk on.
        root.dispatchTouchEvent(at(v, MotionEvent.ACTION_CANCEL));
        idle(10);
        assertTrue(where + " does not take a touch at its middle (covered)", reached);
    }

    private static View byId(View root, String id) {
        // Resolves the id by its name at run time; getIdentifier gives 0 for a name the app lacks.
        return root.findViewById(root.getResources().getIdentifier(id, "id", root.getContext().getPackageName()));
    }

    private static void fits(View root, String... ids) {
        for (String id : ids) fits(byId(root, id), id);
    }

    /** A tap at the middle of {@code v}, as a finger makes it. */
    private static void touch(View v) {
        View root = v.getRootView();
        root.dispatchTouchEvent(at(v, MotionEvent.ACTION_DOWN));
        // The finger is held for 50 ms and then lifted at the same point, so the click comes from
        // the view's own touch handling.
        idle(50);
        root.dispatchTouchEvent(at(v, MotionEvent.ACTION_UP));
        idle(10);
    }

    private static View shownDialog(String id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs shown earlier stay in this list after they close, so only the ones still
            // showing are searched.
            View root = d.isShowing() ? d.getWindow().getDecorView() : null;
            // Returns the decor view of the first showing dialog that holds a view with that id,
            // or null if there is none.
            if (root != null && byId(root, id) != null) return root;
        }
        return null;
    }

    @Test
    public void theFirstScreensFitAPhoneAndTakeTouches() throws Exception {
        // A new user who has not accepted the privacy policy and is logged out, so the app starts
        // on its first-run path.
        AppApplication.Companion.setNew_user(true);
        AppApplication.Companion.setPrivacy_policy_ok(false);
        AppApplication.Companion.setGoloUserId("");
        AppApplication.Companion.setToken("");
        AppApplication.Companion.setUserId("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = main.getWindow().getDecorView();
        waitFor(() -> current(main, R.id.nav_host_fragment_activity_main) instanceof RequireFragment);

        // consent
        fits(window, "tv_content", "tv_permission", "btn_agree", "btn_disagree");
        touch(main.findViewById(R.id.tv_permission));
        // The permissions dialog is found by its tv_know button, and it must hold at least one
        // row.
        View permissions = shownDialog("tv_know");
        android.view.ViewGroup rows = permissions.findViewById(R.id.ll_permissions);
        assertTrue(rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) fits(rows.getChildAt(i).findViewById(R.id.tv_name), "permission row " + i);
        fits(permissions, "tv_know");
        touch(permissions.findViewById(R.id.tv_know));
        // Agreeing, once the dialog has been closed through tv_know, moves on to the guide.
        touch(main.findViewById(R.id.btn_agree));
        waitFor(() -> current(main, R.id.nav_host_fragment_activity_main) instanceof com.talritix.carsharing.ui.GuideFragment);

        // guide: its last page starts the app
        ArrayList<View> start = new ArrayList<>();
        // Matches by content description and not by text, since only that flag is passed; the
        // views are collected before the pager turns.
        window.findViewsWithText(start, "立即体验", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_p)).setCurrentItem(1, false);
        // The pager was just turned to page 1 without animation, so a short idle puts the button
        // in place.
        idle(10);
        fits(start.get(0), "立即体验");
        touch(start.get(0));
        // The home is ready when the web fragment shows, the update dialog is up and the tab bar
        // holds its "我的" (mine) tab.
        waitFor(() -> current(main, R.id.nav_host_fragment_activity_main) instanceof WebViewFragment
                && shownDialog("tv_download") != null && shows(main, "我的"));

        // the H5 home: the update offer above the tab bar and the message button
        View update = shownDialog("tv_download");
        fits(update, "tv_title", "tv_content", "tv_clean", "tv_download");
        // Closes the update offer through tv_clean; a notification prompt may follow it.
        touch(update.findViewById(R.id.tv_clean));
        View notification = shownDialog("tv_accept");
        // The notification prompt is only checked when it appears, and it is refused so that it no
        // longer covers the home.
        if (notification != null) {
            fits(notification, "tv_title", "tv_content", "tv_reject", "tv_accept");
            touch(notification.findViewById(R.id.tv_reject));
        }
        fits(window, "web_view", "rv_menu", "fl_msg");
        // The three tabs, home, orders and mine, are found by their exact text.
        for (String tab : new String[] {"首页", "订单", "我的"}) fits(text(main, tab), tab);

        // the message button, logged out, leads to the login
        touch(main.findViewById(R.id.fl_msg));
        // Robolectric records the started intent without launching it, so the login activity is
        // built from that intent by hand.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals("toLogin", login.getStringExtra("interim"));
        InterimActivity interim = Robolectric.buildActivity(InterimActivity.class, login).setup().get();
        waitFor(() -> current(interim, R.id.nav_host_fragment_activity_interim) instanceof LoginFragment);
        fits(interim.getWindow().getDecorView(), "ed_phone", "btn_send", "ed_code", "check_box", "btn_auth");
    }
}
