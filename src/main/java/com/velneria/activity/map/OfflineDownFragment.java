/*
 * Lists the offline map cities that the host activity's MKOfflineMap reports through
 * getAllUpdateInfo, giving each row a status text and one action button. The fragment borrows the
 * map from OfflineMapActivity in onAttach, or in onCreateView if it was not ready yet. setAdapter
 * reloads all rows and shows a failure tip when the map reports none. The activity calls
 * notifyAdaptyer on every offline map state change. A button click pauses, removes, updates or
 * starts that city by its ID, then reloads the rows.
 */
package com.velneria.activity.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.offline.MKOLUpdateElement;
import com.baidu.mapapi.map.offline.MKOfflineMap;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenix.golo3.R;
import com.velneria.activity.RecyclerViewFragment;
import com.velneria.view.MyRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfflineDownFragment extends RecyclerViewFragment {
    private Downadapyter adapter;
    OfflineMapActivity activity;
    MKOfflineMap offlineMap;
    List<MKOLUpdateElement> searchRecords;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (OfflineMapActivity) context;
        offlineMap = activity.getOffLineMap();
        // When the host is being recreated its offline map may not exist yet; onCreateView takes it then.
        searchRecords = offlineMap == null ? null : offlineMap.getAllUpdateInfo();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = loadView(0);
        if (offlineMap == null) {
            offlineMap = activity.getOffLineMap();
        }
        // searchRecords may still be null here; setAdapter() below replaces the rows with fresh
        // data from the map anyway.
        adapter = new Downadapyter(searchRecords);
        setAdapter(adapter);
        setAdapter();
        setEnabled(false);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards against calls made before the fragment is attached, when adapter and
        // offlineMap are not yet set.
        if (isVisibleToUser && isAdded()) {
            setAdapter();
        }
    }

    /**
     * Unlike setAdapter, this leaves the load state and load view untouched, so state callbacks
     * only swap the rows.
     */
    public void notifyAdaptyer(){
        if (offlineMap.getAllUpdateInfo()==null){
            adapter.setNewData(new ArrayList());
        }else {
            adapter.setNewData(offlineMap.getAllUpdateInfo());
        }

    }

    /**
     * A null result gives an empty list plus the offline_tips failure text; otherwise the rows are
     * shown and the load view hidden. resetLoadState runs first in both branches.
     */
    public void setAdapter(){
        if (offlineMap.getAllUpdateInfo()==null){
            adapter.setNewData(new ArrayList());
            resetLoadState();
            loadFail(getString(R.string.offline_tips), null);
        }else {
            adapter.setNewData(offlineMap.getAllUpdateInfo());
            resetLoadState();
            dismissLoadView();
        }

    }

    class Downadapyter extends MyRecyclerViewAdapter<MKOLUpdateElement, BaseViewHolder> {


        public Downadapyter(List<MKOLUpdateElement> data) {
            super(R.layout.six_offline_map_group_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MKOLUpdateElement item) {
            if (item == null) {
                return;
            }
            helper.setText(R.id.text, item.cityName);
            helper.setVisible(R.id.size, false);
            helper.setText(R.id.down, "暂停下载");

            // The tips text also decides what the button does when clicked
            String status="已经下载";
            // With ratio 100, status 1 keeps the default text, so a click removes the city. With
            // ratio 40 the text carries "40%" and a click pauses it.
            if (item.status == 1) {
                if (item.ratio!=100){
                    status="正在下载 "+ item.ratio+"%";
                }
            } else if (item.status == 10) {

                // Statuses 10 and 4 also keep the default text, so their click removes the city.
                helper.setText(R.id.down, "删除");
            } else if (item.status == 4) {

                helper.setText(R.id.down, "删除");
            } else if (item.status == 2) {

                // Status 2 gets the waiting text, which the click handler treats like downloading
                // and pauses.
                helper.setText(R.id.down, "下载");
                status="等待下载";
            } else if (item.status == 3) {
                status = "已暂停" + item.ratio + "%";
                helper.setText(R.id.down, "下载");
            } else {
                // Unlisted status codes get an empty text, so their click falls through to start.
                status = "";
            }

            // The update flag overrides any text chosen above, so the click always updates such a
            // row.
            if (item.update) {
                status = "更新";
                helper.setText(R.id.down, "更新");
            }

            helper.setText(R.id.tips, status);
            // An effectively final copy is needed for the anonymous listener to read it.
            String finalStatus = status;
            helper.setOnClickListener(R.id.down, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checks run in this order, and the paused text matches none of them, so
                    // paused rows start again.
                    if (finalStatus.contains("正在下载") || finalStatus.contains("等待下载")) {

                        offlineMap.pause(item.cityID);
                        setAdapter();
                    } else if (finalStatus.contains("已经下载")) {

                        offlineMap.remove(item.cityID);
                        setAdapter();
                    } else if (finalStatus.contains("更新")) {


                        offlineMap.update(item.cityID);
                        setAdapter();
                    } else {

                        offlineMap.start(item.cityID);
                        setAdapter();
                    }


                }
            });


        }
    }

}
