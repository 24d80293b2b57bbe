/*
 * A dialog pinned to the bottom of the window that shows one centered, clickable text row per
 * string resource id in content, with three ids by default. Each click dismisses the dialog first,
 * then passes the row's index, which is also its view id, to the listener if one is set. Rows are
 * separated by one-pixel lines, with a taller 8dp gap before the last row when there are more than
 * two rows.
 */
package com.velneria.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;

/**
 * 底部选项框
 */
public class BottomDiag extends Dialog {
	/**
	 * String resource ids of the rows, in display order; the third constructor replaces this
	 * array.
	 */
	int[] content = new int[] { R.string.switch_account, R.string.registerString, R.string.cancel_img };
	Resources mResources;
	public OnButtomItemCliclListener itemListener;


	public static class Builder {
		public String content[];

	}

	public BottomDiag(Context context) {
		super(context, R.style.MyDialog2);
		mResources = context.getResources();
	}

	public BottomDiag(Context context,OnButtomItemCliclListener onButtomItemCliclListener){
		super(context, R.style.MyDialog2);
		mResources = context.getResources();
		this.itemListener = onButtomItemCliclListener;
	}

	/**
	 * The listener stays null here, so clicks only dismiss the dialog unless itemListener is
	 * assigned afterwards.
	 */
	public BottomDiag(Context context, int[] content) {
		super(context, R.style.MyDialog2);
		mResources = context.getResources();
		this.content = content;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.BOTTOM);
		LinearLayout view = new LinearLayout(getContext());
		view.setBackgroundColor(mResources.getColor(R.color.six_diver));
		view.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				(int) mResources.getDimension(R.dimen.dp_8));
		// An empty array leaves an empty container as the dialog content.
		if (content.length > 0) {
			for (int i = 0; i < content.length; i++) {
				TextView textView = new TextView(getContext());
				textView.setBackground(mResources.getDrawable(R.drawable.six_single_item_selector));
				textView.setLayoutParams(params);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(mResources.getColor(R.color.six_black));
				// The index doubles as the view id, which the click handler passes on as the
				// chosen position.
				textView.setId(i);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				textView.setText(mResources.getText(content[i]));
				textView.setPadding(0, (int) mResources.getDimension(R.dimen.dp_15), 0,
						(int) mResources.getDimension(R.dimen.dp_15));
				textView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
						if (itemListener != null){
							itemListener.onBottomItemClick(BottomDiag.this,v.getId());
						}
					}
				});
				view.addView(textView);
				View diaver = new View(getContext());
				diaver.setPadding(0, 1, 0, 1);
				diaver.setBackgroundColor(mResources.getColor(R.color.six_diver));
				// Example with three rows: the divider after row 1 uses the 8dp height and the
				// others are one pixel; with two rows every divider is one pixel. A divider is
				// also added after the last row.
				if (content.length > 2 && i == content.length - 2) {
					view.addView(diaver, params2);
				} else {
					view.addView(diaver, params3);
				}
			}
		}
		setContentView(view);

	}

	public interface OnButtomItemCliclListener{

		void onBottomItemClick(Dialog d,int id);
	}
	


}
