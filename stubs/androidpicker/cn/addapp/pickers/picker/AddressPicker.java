// Stand-in for AndroidPicker, cn.addapp.pickers (not served by the registry): only the members this app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province on one wheel and one of its cities on the next (the county column stays
 * hidden: the app's data has none); 确定 gives both to the OnLinkageListener.
 */
public class AddressPicker extends WheelPicker {
    private final List<Province> provinces;
    private int provinceIndex;
    private int cityIndex;
    private OnLinkageListener onLinkageListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces != null ? provinces : new ArrayList<Province>();
    }

    /**
     * Ignored: this stub only ever builds a province wheel and a city wheel, so the county column
     * stays hidden even when false is passed, whereas the library shows a county wheel unless it
     * is hidden.
     */
    public void setHideCounty(boolean hideCounty) {
    }

    /** Starts on the province and city of these names, where they are in the data. */
    public void setSelectedItem(String provinceName, String cityName) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getAreaName() != null && provinces.get(i).getAreaName().equals(provinceName)) {
                provinceIndex = i;
                List<City> cities = provinces.get(i).getCities();
                for (int j = 0; j < cities.size(); j++) {
                    if (cities.get(j).getAreaName() != null && cities.get(j).getAreaName().equals(cityName)) {
                        cityIndex = j;
                    }
                }
            }
        }
    }

    public void setOnLinkageListener(OnLinkageListener listener) {
        onLinkageListener = listener;
    }

    private String[] cityNames(int province) {
        if (province >= provinces.size()) {
            return new String[0];
        }
        List<City> cities = provinces.get(province).getCities();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
        }
        return names;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinces.get(i).getAreaName();
        }
        NumberPicker provinceWheel = newWheel(provinceNames, provinceIndex);
        final NumberPicker cityWheel = newWheel(cityNames(provinceIndex), cityIndex);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        row.addView(provinceWheel, params);
        row.addView(cityWheel, new LinearLayout.LayoutParams(params));
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                cityIndex = 0;
                setValues(cityWheel, cityNames(newVal), 0);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
            }
        });
    }

    @Override
    protected void onSubmit() {
        if (onLinkageListener == null || provinceIndex >= provinces.size()) {
            return;
        }
        Province province = provinces.get(provinceIndex);
        List<City> cities = province.getCities();
        City city = cityIndex < cities.size() ? cities.get(cityIndex) : null;
        // The county is always null here, while the library hands over the picked county when its
        // column is shown.
        onLinkageListener.onAddressPicked(province, city, (County) null);
    }
}
