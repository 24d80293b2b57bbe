/*
 * ListView adapter for city search results. Each row of item_city_listview shows a city name with
 * the letter header hidden. changeData swaps in a new list and refreshes the list view.
 */
package com.zenmeno.instago.view.citypicker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.velneria.activity.main.home.address.CityData;

import java.util.List;

/**
 * 城市搜索结果列表
 */
public class ResultListAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * May be null; getCount then reports 0. The reference is kept as passed, so later changes to
     * that list appear on the next refresh.
     */
    private List<CityData> mCities;

    public ResultListAdapter(Context context, List<CityData> cities) {
        mContext = context;
        mCities = cities;
    }

    public void changeData(List<CityData> cities) {
        mCities = cities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public CityData getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids refer to positions rather than cities and change
        // after changeData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        // View-holder pattern: a row is inflated and its views looked up once, then recycled rows
        // get the holder back from their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = convertView.findViewById(R.id.tv_item_city_listview_name);
            holder.alphabet = convertView.findViewById(R.id.tv_item_city_listview_letter);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        // Only called for positions below getCount, which is 0 when the list is null.
        holder.name.setText(mCities.get(position).getCityName());
        // Set to GONE on every bind, so these result rows never show a letter.
        holder.alphabet.setVisibility(View.GONE);
        return convertView;
    }

    public static class ResultViewHolder {

        TextView name;
        TextView alphabet;
    }
}
