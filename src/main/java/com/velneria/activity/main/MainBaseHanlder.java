/*
 * Shared base for one bottom-menu tab. A subclass constructor sets the title and the two icon
 * resource ids, and getBottomMenuView then inflates the tab view in its unselected look. The
 * refresh methods swap the color and icon between selected and unselected on that stored view.
 * After onDestroy clears the view, every refresh call does nothing. The remaining lifecycle and
 * click hooks are empty defaults, and getFragment returns null unless overridden.
 */
package com.velneria.activity.main;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.tools.PropertyListener;

public class MainBaseHanlder implements PropertyListener {
    public static final int MSG_MAX_COUNT = 99;
    /**
     * Resource ids that subclass constructors must assign before getBottomMenuView runs, because
     * that method and the refresh methods read them directly.
     */
    protected int title, select_drawalbe, normal_drawable;
    protected BaseActivity superActivity;
    protected View bottomMenuView;
    protected int text_color, text_select_color;

    public MainBaseHanlder(BaseActivity context) {
        superActivity = context;
        // Both colors are resolved once here: gray for the unselected state and black for the
        // selected one.
        text_color = ContextCompat.getColor(context, R.color.text_light_gray);
        text_select_color = ContextCompat.getColor(context, R.color.text_black);
    }

    public View getBottomMenuView() {
        // Each call inflates a new view and replaces the stored one, so later refresh calls only
        // affect the most recently returned view.
        bottomMenuView = superActivity.inflater.inflate(
                R.layout.single_bottom_layout, null);
        TextView textView = (TextView) bottomMenuView
                .findViewById(android.R.id.text1);
        textView.setText(title);
        textView.setTextColor(text_color);
        ImageView img_view = (ImageView) bottomMenuView.findViewById(R.id.img);
        img_view.setImageResource(normal_drawable);
        // The hook runs after bottomMenuView is stored, so the base null check passes and
        // overrides can use the view.
        bindBottomMenuViewHanlder();
        return bottomMenuView;
    }

    protected void bindBottomMenuViewHanlder() {
        if (bottomMenuView == null) {
            throw new NullPointerException(
                    "bottomMenuView is null, please invoke bindBottomMenuView");
        }
    }

    /**
     * Shows the text2 badge; nothing in this class hides it again.
     */
    public void refreshMineRedIdot() {
        if (bottomMenuView != null) {
            TextView textView = (TextView) bottomMenuView
                    .findViewById(android.R.id.text2);
            textView.setVisibility(View.VISIBLE);

        }
    }

    public void refreshUnSelectBottomMenuView() {
        if (bottomMenuView != null) {
            TextView textView = (TextView) bottomMenuView
                    .findViewById(android.R.id.text1);
            textView.setTextColor(text_color);
            ImageView img_view = (ImageView) bottomMenuView
                    .findViewById(R.id.img);
            img_view.setImageResource(normal_drawable);
        }
    }

    public void refreshSelectBottomMenuView() {
        if (bottomMenuView != null) {
            TextView textView = (TextView) bottomMenuView
                    .findViewById(android.R.id.text1);
            textView.setTextColor(text_select_color);
            ImageView img_view = (ImageView) bottomMenuView
                    .findViewById(R.id.img);
            img_view.setImageResource(select_drawalbe);
        }
    }

    public void resetTitleView() {

    }

    public void leftClick(View view) {

    }

    public void rightClick(int resId, View view) {

    }

    public void onNewIntent(Bundle bundle) {

    }

    /**
     * Default returns null, so callers must handle handlers that don't supply a fragment.
     */
    public BaseFragment getFragment(Bundle bundle) {
        return null;
    }

    public void onResume() {

    }

    @Override
    public void onMessageReceive(Object container, int what, Object... args) {
    }

    public void onDestroy() {
        Log.i("baseHandler", "onDestroy: ");
        // Dropping the view turns every later refresh call into a no-op instead of touching a dead
        // view.
        bottomMenuView = null;
    }
}
