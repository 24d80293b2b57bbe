// Stand-in for AndroidPicker, cn.addapp.pickers (not served by the registry): only the members this app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one item of a list on one wheel: each turn goes to the OnSingleWheelListener, and 确定
 * gives the item to the OnItemPickListener.
 */
public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private String label = "";
    private int itemWidth;
    private boolean weightEnable;
    private float weightWidth;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items != null ? items : new ArrayList<T>();
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.size()) {
            selectedIndex = index;
        }
    }

    public void setSelectedItem(T item) {
        setSelectedIndex(items.indexOf(item));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setWeightWidth(float weightWidth) {
        this.weightWidth = weightWidth;
    }

    /** The wheel always turns in this picker; true or false changes nothing. */
    public void setWheelModeEnable(boolean wheelModeEnable) {
    }

    /** Unselected rows are drawn in the wheel's own colour. */
    public void setUnSelectedTextColor(int color) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        onSingleWheelListener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        // In this stub the wheel is an Android NumberPicker, which shows and scrolls like the
        // platform widget. AndroidPicker draws its rows on its own wheel view instead.
        NumberPicker wheel = newWheel(values, selectedIndex);
        LinearLayout.LayoutParams params = weightEnable && weightWidth > 0
                ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weightWidth)
                : new LinearLayout.LayoutParams(itemWidth > 0 ? itemWidth : LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        row.addView(wheel, params);
        if (label != null && !label.isEmpty()) {
            TextView labelView = new TextView(activity);
            labelView.setText(label);
            labelView.setTextColor(selectedTextColor);
            labelView.setGravity(Gravity.CENTER);
            row.addView(labelView);
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedIndex = newVal;
                if (onSingleWheelListener != null && newVal < items.size()) {
                    onSingleWheelListener.onWheeled(newVal, String.valueOf(items.get(newVal)));
                }
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
