/*
 * Builds preconfigured pickers from the picker library. One is a single-column string picker sized
 * from the window; the other is a province and city picker with the county column hidden.
 */
package com.velneria.view;

import android.app.Activity;
import android.graphics.Color;

import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.velneria.utils.DisplayUtils;

import java.util.ArrayList;

/**
 * 自定义类 负责管理 选择器相关的方法
 *
 */
public class PickerUtils {


    /**
     * 根据提供的数据源 开启单列选择器
     *
     * @param baseActivity   上下文对象
     * @param datas          数据源
     * @param selectPosition 选择位置
     * @return 返回创建的 单选列表
     */
    public static SinglePicker<String> createSinglePicker(Activity baseActivity, ArrayList<String> datas, int selectPosition) {
        SinglePicker<String> picker = new SinglePicker<>(baseActivity, datas);
        picker.setLineVisible(true);
        // Example: a 1920 px tall window gives a 640 px picker, and a 1080 px wide one gives 756
        // px items.
        picker.setHeight(DisplayUtils.getWindowHeight(baseActivity) / 3);
        picker.setTextSize(20);
        picker.setSelectedIndex(selectPosition);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(DisplayUtils.getWindowWidth(baseActivity)*7/10);
        // Selected text is opaque black and unselected text light gray, both given as ARGB ints.
        picker.setSelectedTextColor(0xFF000000);
        picker.setUnSelectedTextColor(0xFFCCCCCC);
        picker.setCanLoop(true);
        return picker;
}

    public static AddressPicker createCitys(Activity baseActivity, ArrayList<Province> data) {

        AddressPicker addressPicker = new AddressPicker(baseActivity, data);
        addressPicker.setHideCounty(true);
        addressPicker.setLineColor(0xA2E7C4);
        // The submit button and the selected text share the same color.
        addressPicker.setSubmitTextColor(Color.parseColor("#4cd293"));
        addressPicker.setSelectedTextColor(Color.parseColor("#4cd293"));
        return addressPicker;
    }


}
