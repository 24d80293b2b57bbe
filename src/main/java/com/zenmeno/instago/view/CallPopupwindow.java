/*
 * Full-screen popup showing one call button, whose label is the given number and whose click goes
 * to the caller's listener, plus a cancel button that dismisses the popup. The content fills the
 * window over a translucent dark background. Releasing a touch anywhere above the call_layout
 * block also dismisses it.
 */
package com.zenmeno.instago.view;

import android.annotation.SuppressLint;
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

@SuppressLint("ResourceAsColor")
public class CallPopupwindow extends PopupWindow {

	private Button call_no;
	View mMenView;

	public CallPopupwindow(Activity context, View.OnClickListener itemsOnClickCallno, String no) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenView = inflater.inflate(R.layout.popup_call_layout, null);
		call_no = (Button) mMenView.findViewById(R.id.call_no);
		call_no.setText(no);
		// 设置按钮监听
		call_no.setOnClickListener(itemsOnClickCallno);
		Button cancelButton = (Button) mMenView.findViewById(R.id.btn_call_cancel);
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
				// Recomputed on each touch so the top of call_layout reflects the current layout;
				// a finger lifted above it counts as a tap outside the panel.
				int height = mMenView.findViewById(R.id.call_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches the backdrop view, including
				// those that land on no button.
				return true;
			}
		});
	}
	
	/**
	 * 设置myMobile内容
	 * @param content
	 */
	public void setContent(String content){
		call_no.setText(content);
	}

}
