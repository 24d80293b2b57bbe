/*
 * RadioButton whose toggle flips the checked state both ways, so tapping a checked button clears
 * it; a standard RadioButton's toggle only ever checks.
 */
package com.zenmeno.instago.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 再次点击可取消选中的单选按钮
 */
public class ToggleRadioButton extends RadioButton {

    public ToggleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
