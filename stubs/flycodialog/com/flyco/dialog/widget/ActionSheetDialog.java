// Stand-in for FlycoDialog (not served by the registry): only the members this app calls.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * A dialog at the bottom of the screen: a title, one row per item and a cancel button. A tap on a
 * row goes to the OnOperItemClickL; cancel closes the dialog.
 */
public class ActionSheetDialog extends Dialog {
    /**
     * A bottom sheet of a title, one centred row per item and a cancel button, built in code. The
     * constructor's animateView argument is never used, unlike FlycoDialog, which animates that
     * view as the sheet opens and closes. The sheet itself has no enter or exit animation here, so
     * dismiss and superDismiss both close it at once.
     */
    private final String[] mItems;
    private final TextView mTitleView;
    private final ListView mListView;
    private final TextView mCancelView;
    private int mItemTextColor = Color.BLACK;
    private OnOperItemClickL mOnOperItemClickL;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        mItems = items;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setPadding(0, 30, 0, 30);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView);
        mListView = new ListView(context);
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mCancelView = new TextView(context);
        mCancelView.setText("取消");
        mCancelView.setGravity(Gravity.CENTER);
        mCancelView.setPadding(0, 30, 0, 30);
        mCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(mCancelView);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        bindItems();
    }

    private void bindItems() {
        mListView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, mItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(mItemTextColor);
                return view;
            }
        });
    }

    public ActionSheetDialog title(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog titleTextColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public ActionSheetDialog titleBgColor(int color) {
        mTitleView.setBackgroundColor(color);
        return this;
    }

    public ActionSheetDialog titleTextSize_SP(float size) {
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public ActionSheetDialog lvBgColor(int color) {
        mListView.setBackgroundColor(color);
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        mItemTextColor = color;
        bindItems();
        return this;
    }

    /** The colour of the cancel button's text. */
    public ActionSheetDialog cancelText(int color) {
        mCancelView.setTextColor(color);
        return this;
    }

    public ActionSheetDialog cancelText(String text) {
        mCancelView.setText(text);
        return this;
    }

    /** The animation of the rows as they appear; null shows them at once. */
    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        mListView.setLayoutAnimation(animation);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        mOnOperItemClickL = listener;
    }

    /** Closes the dialog at once. */
    public void superDismiss() {
        super.dismiss();
    }
}
