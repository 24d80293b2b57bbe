// Stand-in for Android-PickerView 4.x (not served by the registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Up to three linked wheels (NumberPickers): the second shows the list that belongs to the first
 * wheel's choice, the third the list for the first two. returnData hands the choices to the
 * builder's OnOptionsSelectListener. Shown at the bottom of the decor view, or as a dialog.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private final LinearLayout mContent;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    private final FrameLayout mOverlay;
    private Dialog mDialog;
    private List<T> mOptions1;
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private boolean mShowing;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mContent = new LinearLayout(builder.context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(builder.bgColor);
        mContent.setClickable(true);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, mContent, false);
            mContent.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            mContent.addView(newDefaultBar());
        }
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Every row of the wheel gets the centre colour here; the library draws only the
            // selected row in it and the other rows in a separate outer colour.
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(builder.textSizeContent * builder.context.getResources().getDisplayMetrics().scaledDensity);
            final int level = i;
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(level);
                }
            });
            mWheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            String label = builder.labels[i];
            if (label != null && !label.isEmpty()) {
                TextView labelView = new TextView(builder.context);
                labelView.setText(label);
                labelView.setTextColor(builder.textColorCenter);
                row.addView(labelView);
            }
        }
        mContent.addView(row);
        mOverlay = new FrameLayout(builder.context);
        mOverlay.setBackgroundColor(0x60000000);
        mOverlay.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBuilder.cancelable) {
                    dismiss();
                }
            }
        });
    }

    private View newDefaultBar() {
        LinearLayout bar = new LinearLayout(mBuilder.context);
        TextView cancel = new TextView(mBuilder.context);
        cancel.setText("取消");
        cancel.setPadding(40, 30, 40, 30);
        final TextView submit = new TextView(mBuilder.context);
        submit.setText("确定");
        submit.setPadding(40, 30, 40, 30);
        bar.addView(cancel);
        bar.addView(new View(mBuilder.context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        return bar;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        // Every wheel goes back to its first item, so a setSelectOptions call made before
        // setPicker is lost here and must come after it; the library keeps such a choice and
        // applies it once the data is set.
        setSelectOptions(0, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    private void setSelectOptions(int option1, int option2, int option3) {
        fill(0, mOptions1, option1);
        fill(1, level2(), option2);
        fill(2, level3(), option3);
    }

    private List<T> level2() {
        int o1 = mWheels[0].getValue();
        return mOptions2 != null && o1 < mOptions2.size() ? mOptions2.get(o1) : null;
    }

    private List<T> level3() {
        int o1 = mWheels[0].getValue();
        int o2 = mWheels[1].getValue();
        if (mOptions3 == null || o1 >= mOptions3.size() || mOptions3.get(o1) == null || o2 >= mOptions3.get(o1).size()) {
            return null;
        }
        return mOptions3.get(o1).get(o2);
    }

    private void fill(int level, List<T> items, int selected) {
        NumberPicker wheel = mWheels[level];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(level == 0 || items != null ? View.INVISIBLE : View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = textOf(items.get(i));
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setWrapSelectorWheel(mBuilder.cyclic[level]);
    }

    /** The text of an item: its getPickerViewText() where it has one, else toString(). */
    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any item class with a public getPickerViewText method is read through reflection;
            // the library instead checks for its IPickerViewData interface, so a class with that
            // method but without the interface shows getPickerViewText here and toString there.
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(item);
        }
    }

    private void onWheelChanged(int level) {
        if (level == 0) {
            fill(1, level2(), 0);
            fill(2, level3(), 0);
        } else if (level == 1) {
            fill(2, level3(), 0);
        }
        if (mBuilder.changeListener != null) {
            mBuilder.changeListener.onOptionsSelectChanged(mWheels[0].getValue(), mWheels[1].getValue(),
                    mWheels[2].getValue());
        }
    }

    /** Hands the wheels' current choices to the OnOptionsSelectListener. */
    public void returnData() {
        if (mBuilder.selectListener != null) {
            mBuilder.selectListener.onOptionsSelect(mWheels[0].getValue(), mWheels[1].getValue(),
                    mWheels[2].getValue(), mContent);
        }
    }

    public void show() {
        if (mShowing) {
            return;
        }
        mShowing = true;
        if (mBuilder.isDialog) {
            mDialog = new Dialog(mBuilder.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mBuilder.cancelable);
            mDialog.setContentView(mOverlay);
            mDialog.show();
            return;
        }
        ViewGroup parent = mBuilder.decorView != null ? mBuilder.decorView
                : (ViewGroup) ((Activity) mBuilder.context).getWindow().getDecorView().findViewById(android.R.id.content);
        parent.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        } else if (mOverlay.getParent() != null) {
            ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
        }
    }
}
