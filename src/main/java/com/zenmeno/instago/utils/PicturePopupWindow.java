/*
 * Shows a bottom popup with camera, gallery and cancel buttons, forwards the tapped choice to an
 * OnOptionListener, then closes. The two constructors differ only in the layout they inflate. Both
 * wire the three buttons to this object's onClick through the CommonPopupWindow builder callback,
 * and showPopup displays the prepared window.
 */
package com.zenmeno.instago.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvenix.golo3.R;

public class PicturePopupWindow implements View.OnClickListener {

    /**
     * Built once in the constructor and reused for every showPopup and dismiss.
     */
    private CommonPopupWindow buttom;
    private OnOptionListener optionListener;

    /**
     * Inflates layout_bottom_no_gallery, which must still contain btn_open_camera,
     * btn_open_gallery and btn_cancel: getChildView sets a listener on each, and a missing one
     * throws NullPointerException.
     */
    public PicturePopupWindow(Context context, OnOptionListener optionListener, final String noGallery) {
        this.optionListener = optionListener;
        buttom = new CommonPopupWindow.Builder(context)
                .setView(R.layout.layout_bottom_no_gallery)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.4f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {

                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // Runs when the builder inflates the layout; this object becomes the click
                        // listener for all three buttons, so onClick dispatches on view id.
                        Button btnCamera = (Button) view.findViewById(R.id.btn_open_camera);
                        Button btnGallery = (Button) view.findViewById(R.id.btn_open_gallery);
                        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);

                        btnCamera.setOnClickListener(PicturePopupWindow.this);
                        btnGallery.setOnClickListener(PicturePopupWindow.this);
                        btnCancel.setOnClickListener(PicturePopupWindow.this);

                    }
                })
                .setOutsideTouchable(true)
                .create();
    }

    public PicturePopupWindow(Context context, OnOptionListener optionListener) {
        this.optionListener = optionListener;
        buttom = new CommonPopupWindow.Builder(context)
                .setView(R.layout.layout_buttom_popup)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(0.4f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {

                    @Override
                    public void getChildView(View view, int layoutResId) {
                        Button btnCamera = (Button) view.findViewById(R.id.btn_open_camera);
                        Button btnGallery = (Button) view.findViewById(R.id.btn_open_gallery);
                        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);

                        btnCamera.setOnClickListener(PicturePopupWindow.this);
                        btnGallery.setOnClickListener(PicturePopupWindow.this);
                        btnCancel.setOnClickListener(PicturePopupWindow.this);

                    }
                })
                .setOutsideTouchable(true)
                .create();
    }

    public void showPopup(View anchor) {
        // Gravity.BOTTOM with zero offsets pins the popup to the bottom edge of the window that
        // holds anchor.
        buttom.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open_camera:
                optionListener.onCamera();
                break;
            case R.id.btn_open_gallery:
                optionListener.onGallery();
                break;
            case R.id.btn_cancel:
                optionListener.onCancel();
                break;
        }
        // Runs after every click, including any id not listed, so the listener callback always
        // runs before the popup closes.
        buttom.dismiss();
    }

    /**
     * 获取图库、拍摄照片的选项
     */
    public interface OnOptionListener {
        void onGallery();

        void onCamera();

        void onCancel();
    }
}
