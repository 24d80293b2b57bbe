/*
 * Full-screen popup with two option buttons that share the caller's click listener, so the caller
 * tells them apart by view id. A cancel button dismisses the popup. It sits over a translucent
 * dark background, and releasing a touch above the pop_layout block also dismisses it.
 */
package com.zenmeno.instago.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.renvenix.golo3.R;

public class GenderPopupWindow extends PopupWindow {

	private Button btn_select_camera, btn_select_file;
	View mMenView;

	public GenderPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenView = inflater.inflate(R.layout.popupwindow_layout_two, null);
		btn_select_camera = (Button) mMenView.findViewById(R.id.btn_select_camera);
		btn_select_file = (Button) mMenView.findViewById(R.id.btn_select_file);
		Button cancelButton = (Button) mMenView.findViewById(R.id.btn_cancel);
		// 设置按钮监听
		btn_select_camera.setOnClickListener(itemsOnClick);
		btn_select_file.setOnClickListener(itemsOnClick);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(mMenView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
		mMenView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// An ACTION_UP whose y lies above the top of pop_layout counts as a tap outside
				// the options and closes the popup; every touch reaching this view is consumed.
				int height = mMenView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
	}

	/**
	 * setFemaleName labels the btn_select_camera button and setMaleName labels the btn_select_file
	 * button, so callers relabel this generic two-option layout.
	 */
	public void setFemaleName(String name) {
		btn_select_camera.setText(name);
	}

	public void setMaleName(String name) {
		btn_select_file.setText(name);
	}

}
