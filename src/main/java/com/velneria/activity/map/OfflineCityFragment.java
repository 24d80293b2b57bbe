/*
 * Lists every city the Baidu offline map can download, using the MKOfflineMap taken from the host
 * OfflineMapActivity. notifyAdaptyer reloads the city list from that map and either shows the rows
 * or shows a tip when there are none. It runs when the view is created and again after each
 * download starts. Each row asks the map for that city's update info to show download progress and
 * to choose the button text, and onAttach must run first so that activity is set.
 */
package com.velneria.activity.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.offline.MKOLSearchRecord;
import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.velneria.activity.RecyclerViewFragment;
import com.velneria.view.MyRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线地图: all cities that can be downloaded, with their size and a download button.
 */
public class OfflineCityFragment extends RecyclerViewFragment {
    private CityAdapyter adapter;
    OfflineMapActivity activity;
    MKOfflineMap offlineMap;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an OfflineMapActivity.
        activity = (OfflineMapActivity) context;
        offlineMap = activity.getOffLineMap();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = loadView(0);
        // When the host is being recreated its offline map may not exist yet at onAttach.
        if (offlineMap == null) {
            offlineMap = activity.getOffLineMap();
        }
        // The adapter starts empty; notifyAdaptyer fills it from the map right after.
        adapter = new CityAdapyter(new ArrayList<MKOLSearchRecord>());
        setAdapter(adapter);
        setEnabled(false);
        notifyAdaptyer();
        return view;
    }

    public void notifyAdaptyer() {
        // Before onCreateView has built the adapter there is nothing to refresh, so calls are
        // ignored.
        if (adapter == null) {
            return;
        }
        List<MKOLSearchRecord> cities = offlineMap.getOfflineCityList();
        // A null city list is replaced by an empty list, so the adapter never receives null.
        adapter.setNewData(cities == null ? new ArrayList<MKOLSearchRecord>() : cities);
        resetLoadState();
        // A null or empty list shows the offline_tips text through loadFail instead of an empty
        // list.
        if (cities == null || cities.isEmpty()) {
            loadFail(getString(R.string.offline_tips), null);
        } else {
            dismissLoadView();
        }
    }

    class CityAdapyter extends MyRecyclerViewAdapter<MKOLSearchRecord, BaseViewHolder> {

        public CityAdapyter(List<MKOLSearchRecord> data) {
            super(R.layout.six_offline_map_group_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MKOLSearchRecord item) {
            helper.setText(R.id.text, item.cityName);
            helper.setVisible(R.id.size, true);
            helper.setText(R.id.size, activity.formatDataSize((int) item.dataSize));
            // A null element means the map has no download record for this city yet.
            MKOLUpdateElement element = offlineMap.getUpdateInfo(item.cityID);
            // With a download record at ratio 40 the tip reads "已下载 40%" and the button reads
            // "已添加"; with no record the tip is empty and the button reads "下载".
            helper.setText(R.id.tips, element == null ? "" : "已下载 " + element.ratio + "%");
            helper.setText(R.id.down, element == null ? "下载" : "已添加");
            helper.setOnClickListener(R.id.down, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-checked at click time, so a city that was already started since this row
                    // was bound is not started again.
                    if (offlineMap.getUpdateInfo(item.cityID) == null) {
                        offlineMap.start(item.cityID);
                        // Rebinding all rows makes the newly started city show its progress and
                        // updated button text.
                        notifyAdaptyer();
                    }
                }
            });
        }
    }
}
