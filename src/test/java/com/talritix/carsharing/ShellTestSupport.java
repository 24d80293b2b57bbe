package com.talritix.carsharing;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talritix.carsharing.start.BackendStandIn;

import org.junit.ClassRule;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Shared by the shell's tests: the backend stand-in, waiting for the app, and finding what it shows. */
public abstract class ShellTestSupport {
    @ClassRule
    public static BackendStandIn backend = new BackendStandIn();

    /** Runs the main looper while the app's requests run on their own threads, until done. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        com.velneria.activity.OldHalf.waitFor(done);
    }

    /** The shown view (in a showing dialog, the latest first, or else the activity) whose text is exactly {@code text}. */
    protected static TextView text(Activity activity, String text) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            TextView v = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (v != null) return v;
        }
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static boolean shows(Activity activity, String text) {
        return text(activity, text) != null;
    }
}
