/*
 * Shows a full-screen dimmed popup under an anchor view and lists entries through a supplied
 * PopupwindowSelectorAdapter. A lazily created singleton holds the current PopupWindow.
 * showPopupwindow builds and shows a new one on each call, and dismiss closes it and drops the
 * reference. On dismissal, the given TextView gets its down arrow and normal text color back.
 * Tapping the background view inside the content closes the popup.
 */
package com.garsanex.dependencieslib.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsanex.dependencieslib.R;
import com.garsanex.dependencieslib.adapter.PopupwindowSelectorAdapter;

public class PopupwindowCarHelper {
    private static PopupwindowCarHelper popupwindowCarSelector;
    private PopupWindow mPopupWindow;


    private PopupwindowCarHelper(){

    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static PopupwindowCarHelper getInstance(){
        if(popupwindowCarSelector==null){
            popupwindowCarSelector =new PopupwindowCarHelper();
        }
        return popupwindowCarSelector;

    }


    public void showPopupwindow(final Context context, View view, final TextView tv, PopupwindowSelectorAdapter adapter) {
        View contentView = View.inflate(context, R.layout.popupwindow_selector, null);

        ListView listView = (ListView) contentView.findViewById(R.id.lv_popupwindow);
        TextView tv_popupwindow_backgroud = (TextView) contentView.findViewById(R.id.tv_popupwindow_backgroud);
        listView.setAdapter(adapter);
        // The last argument makes the window focusable, so it receives touches and the back key.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setFocusable(true);

        // Fills the full-screen window with a translucent dark color behind the list.
        ColorDrawable colorDrawable = new ColorDrawable(0x55000000);
        mPopupWindow.setBackgroundDrawable(colorDrawable);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(view);

        //监听popupwindow消失
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_down);
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv.setCompoundDrawables(null, null, drawable, null);
                tv.setTextColor(context.getResources().getColor(R.color.text_color));


            }
        });

        tv_popupwindow_backgroud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

            }
        });

    }


    /**
     * 隐藏自身
     */
    public void dismiss() {
        // The guard makes repeated calls harmless, and clearing the field means later calls do
        // nothing until the next show.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
}
