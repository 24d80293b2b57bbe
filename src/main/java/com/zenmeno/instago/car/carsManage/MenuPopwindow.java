/*
 * Builds a popup menu in code as a white vertical list with one TextView per ITEMS entry, shown
 * below an anchor view. Tapping an entry closes the popup and then passes that entry's index to
 * the listener set through setMenuInterface. With no listener set, a tap only closes the popup.
 */
package com.zenmeno.instago.car.carsManage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "more" menu of a car row. Its one item, 0, is the archive upload (档案上传).
 */
public class MenuPopwindow extends PopupWindow {
    /**
     * The array index of each label is the position sent to onMenuItem, so reordering entries
     * changes what callers receive.
     */
    private static final String[] ITEMS = {"档案上传"};

    private MenuInterface menuInterface;

    public interface MenuInterface {
        void onMenuItem(int pos);
    }

    public MenuPopwindow(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // Converts 12 dp to pixels. At density 2.0 each side of every item gets 24 px, and at 1.5
        // it gets 18 px because the cast truncates.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < ITEMS.length; i++) {
            // The anonymous listener needs an effectively final copy of the loop index.
            final int pos = i;
            TextView item = new TextView(context);
            item.setText(ITEMS[i]);
            item.setTextColor(Color.DKGRAY);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the callback runs, so it is already closed
                    // whatever the callback does.
                    dismiss();
                    if (menuInterface != null) {
                        menuInterface.onMenuItem(pos);
                    }
                }
            });
            layout.addView(item);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup. The
        // background drawable is set because older platform versions only dismiss on outside touch
        // when one is present.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setMenuInterface(MenuInterface menuInterface) {
        this.menuInterface = menuInterface;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }
}
