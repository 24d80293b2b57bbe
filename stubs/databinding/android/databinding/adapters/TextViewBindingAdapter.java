// Stand-in for the Android data-binding runtime (not served by the registry in a usable version): only the members this app calls.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Sets the text that a layout's android:text="@{...}" expression gives. */
public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Setting equal text again would only reset the cursor and relayout.
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
