/*
 * Supplies grid cells for up to five previously chosen cities, which the constructor reads once
 * from the app's private preferences. Each cell reuses the city list item layout with its letter
 * header hidden.
 */
package com.zenmeno.instago.view.citypicker.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Filled in key order historyCity4 down to historyCity0; empty or missing entries are skipped,
     * so the list holds zero to five names.
     */
    private List<String> mCities;

    public HotCityGridAdapter(Context context) {

        mContext = context;

        mCities = new ArrayList<>();
        SharedPreferences sp = mContext.getSharedPreferences("com.zenmeno.instago", Context.MODE_PRIVATE);
        // 获取最近5次历史城市
        for(int i = 4; i >= 0; i--){
            String city = sp.getString("historyCity" + i, "");
            if (!TextUtils.isEmpty(city)) {
                mCities.add(city);
            }
        }
    }

    @Override
    public int getCount() {

        if (mCities == null)
            return 0;
        // 最多显示5个城市
        return mCities.size() > 5 ? 5 : mCities.size();
    }

    @Override
    public String getItem(int position) {

        if (mCities == null)
            return null;

        // Expects a position below getCount(); the list is never longer than five, so that cap
        // never hides a city.
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotCityViewHolder holder;
        // Reuses recycled rows through the holder kept in the view's tag, which avoids repeating
        // the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_listview, parent, false);
            holder = new HotCityViewHolder();
            holder.name = convertView.findViewById(R.id.tv_item_city_listview_name);
            holder.alphabet = convertView.findViewById(R.id.tv_item_city_listview_letter);
            convertView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) convertView.getTag();
        }
        holder.name.setText(mCities.get(position));
        // A clickable TextView would consume the touch, so this leaves clicks to the grid's item
        // click handling.
        holder.name.setClickable(false);
        holder.alphabet.setVisibility(View.GONE);

        return convertView;
    }

    public static class HotCityViewHolder {

        TextView name;
        TextView alphabet;
    }

}
