// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

/**
 * Offline city maps. A few cities are offered, but nothing can be downloaded here: a started city stays waiting (status 2) until
 * paused (3) or removed. getAllUpdateInfo answers null while no city was started.
 */
public class MKOfflineMap {
    static final int WAITING = 2;
    static final int SUSPENDED = 3;

    private final ArrayList<MKOLUpdateElement> elements = new ArrayList<>();
    private MKOfflineMapListener listener;

    public boolean init(MKOfflineMapListener listener) {
        this.listener = listener;
        return true;
    }

    /** The cities offered for download: a few large ones (Baidu city id, name, map size in bytes). */
    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        ArrayList<MKOLSearchRecord> cities = new ArrayList<>();
        Object[][] offered = {{131, "北京市", 45_000_000L}, {289, "上海市", 41_000_000L}, {257, "广州市", 33_000_000L}, {340, "深圳市", 30_000_000L}};
        for (Object[] c : offered) {
            MKOLSearchRecord city = new MKOLSearchRecord();
            city.cityID = (Integer) c[0];
            city.cityName = (String) c[1];
            city.dataSize = (Long) c[2];
            cities.add(city);
        }
        return cities;
    }

    public MKOLUpdateElement getUpdateInfo(int cityId) {
        return find(cityId);
    }

    public ArrayList<MKOLUpdateElement> getAllUpdateInfo() {
        return elements.isEmpty() ? null : new ArrayList<>(elements);
    }

    public boolean start(int cityId) {
        MKOLUpdateElement element = find(cityId);
        if (element == null) {
            element = new MKOLUpdateElement();
            element.cityID = cityId;
            for (MKOLSearchRecord city : getOfflineCityList()) {
                if (city.cityID == cityId) element.cityName = city.cityName;
            }
            elements.add(element);
        }
        element.status = WAITING;
        return true;
    }

    public boolean pause(int cityId) {
        MKOLUpdateElement element = find(cityId);
        if (element == null) {
            return false;
        }
        element.status = SUSPENDED;
        return true;
    }

    public boolean remove(int cityId) {
        return elements.remove(find(cityId));
    }

    /** There is never a newer map to fetch here. */
    public boolean update(int cityId) {
        return false;
    }

    public void destroy() {
        elements.clear();
        listener = null;
    }

    private MKOLUpdateElement find(int cityId) {
        for (MKOLUpdateElement element : elements) {
            if (element.cityID == cityId) {
                return element;
            }
        }
        return null;
    }
}
