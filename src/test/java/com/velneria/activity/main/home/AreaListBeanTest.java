/*
 * Parses a small area list with Gson and checks how parsePro turns it into provinces and cities
 * for the picker.
 */
package com.velneria.activity.main.home;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import cn.addapp.pickers.entity.Province;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AreaListBeanTest {

    @Test
    public void supportedCitiesBecomeProvincesForThePicker() {
        // The single-quoted strings and unquoted keys parse because Gson's fromJson on a string
        // reads leniently.
        AreaListBean bean = new Gson().fromJson("{areaList:[{areaProvinceName:'广东省',areaNames:'深圳市,广州市'},"
                + "{areaProvinceName:'北京市',areaNames:''}]}", AreaListBean.class);

        ArrayList<Province> provinces = bean.parsePro();

        // Each entry of areaList becomes one province, in order. The comma-separated areaNames
        // become its cities, so the second name of the first entry is at index 1. The empty string
        // of the second entry gives no cities at all.
        assertEquals(2, provinces.size());
        assertEquals("广东省", provinces.get(0).getAreaName());
        assertEquals("100", provinces.get(0).getAreaId());
        assertEquals("广州市", provinces.get(0).getCities().get(1).getAreaName());
        assertEquals(0, provinces.get(1).getCities().size());
    }
}
