// Stand-in for Baidu Map SDK (a device/service SDK that can't run here): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

/**
 * No geocoding server here. Answers come on the main thread: an address is placed at the fixed
 * place (System properties stub.location.lat/lon); a point is named by the fixed city and street
 * (stub.location.city/province/street), with that street as its one nearby place.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult();
        if (option == null || TextUtils.isEmpty(option.address)) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.address = option.address;
            result.location = new LatLng(Double.parseDouble(System.getProperty("stub.location.lat", "22.543")),
                    Double.parseDouble(System.getProperty("stub.location.lon", "114.058")));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option == null || option.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            String city = System.getProperty("stub.location.city", "深圳市");
            String street = System.getProperty("stub.location.street", "福中三路");
            result.location = option.location;
            result.address = System.getProperty("stub.location.province", "广东省") + city + street;
            result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
            result.addressDetail.city = city;
            PoiInfo poi = new PoiInfo();
            poi.name = street;
            poi.address = result.address;
            poi.city = city;
            poi.location = option.location;
            result.poiList = new ArrayList<>();
            result.poiList.add(poi);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
