// Stand-in for AndroidPicker, cn.addapp.pickers (not served by the registry): only the members this app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A dialog at the bottom of the screen with 取消 and 确定 above one or more wheels
 * (NumberPickers). 确定 hands the wheels' values to onSubmit; either button closes it.
 */
abstract class WheelPicker {
    protected final Activity activity;
    protected int textSize = 16;
    protected int selectedTextColor = Color.BLACK;
    protected int submitTextColor = Color.BLACK;
    protected boolean canLoop = true;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int lineColor = Color.LTGRAY;
    protected boolean lineVisible = true;
    private Dialog dialog;

    WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void addWheels(LinearLayout row);

    /** Called when 确定 is tapped. */
    protected abstract void onSubmit();

    protected NumberPicker newWheel(String[] values, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        setValues(wheel, values, selected);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextColor(selectedTextColor);
        wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        if (lineVisible) {
            wheel.setSelectionDividerHeight(2);
        } else {
            wheel.setSelectionDividerHeight(0);
        }
        return wheel;
    }

    protected void setValues(NumberPicker wheel, String[] values, int selected) {
        wheel.setDisplayedValues(null);
        if (values.length == 0) {
            values = new String[]{""};
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        wheel.setWrapSelectorWheel(canLoop);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        this.submitTextColor = color;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setLineVisible(boolean visible) {
        this.lineVisible = visible;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = newButton("取消", Color.GRAY);
        TextView submit = newButton("确定", submitTextColor);
        View space = new View(activity);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        View line = new View(activity);
        // In this stub, lineColor only tints this one-pixel line under the button bar, and the
        // wheels' divider lines keep NumberPicker's default colour; in AndroidPicker, setLineColor
        // colours the divider lines of the wheels.
        line.setBackgroundColor(lineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        addWheels(row);
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSubmit();
            }
        });
        dialog.show();
    }

    private TextView newButton(String text, int color) {
        TextView button = new TextView(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setPadding(40, 30, 40, 30);
        return button;
    }
}
