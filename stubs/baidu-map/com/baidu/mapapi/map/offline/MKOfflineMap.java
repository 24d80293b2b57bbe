// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.map.offline;

import java.util.ArrayList;

/**
 * Offline city maps. Nothing can be downloaded here: a started city stays waiting (status 2) until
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

    /** No city map is offered for download here. */
    public ArrayList<MKOLSearchRecord> getOfflineCityList() {
        return new ArrayList<>();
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
            element.cityName = String.valueOf(cityId);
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
