package com.velneria.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvenix.golo3.interfaces.map.model.LcLatlng;

/**
 * 调起地图 App 导航; type 0 为百度地图
 */
public class MapUri {
    public static final String MODE_DRIVING = "driving";

    private final Context context;
    private final int type;

    public MapUri(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * 没有安装地图 App 时抛出 ActivityNotFoundException
     */
    public void startMapUri(MapUriDescriptionInfo info) {
        String uri = "baidumap://map/direction?origin=" + point(info.getsPoint(), info.getsAddress())
                + "&destination=" + point(info.getePoint(), info.geteAddress())
                + "&mode=" + info.getMode()
                + "&region=" + Uri.encode(info.getCityName() == null ? "" : info.getCityName())
                + "&src=" + Uri.encode(info.getSrc() == null ? "" : info.getSrc());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets the stored context be a non-Activity context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String point(LcLatlng latlng, String name) {
        // For latitude 22.5, longitude 114.1 and a null name this gives "latlng:22.5,114.1|name:".
        return "latlng:" + latlng.latitude + "," + latlng.longitude + "|name:" + Uri.encode(name == null ? "" : name);
    }
}
