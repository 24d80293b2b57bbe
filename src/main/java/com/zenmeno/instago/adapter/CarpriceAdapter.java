/*
 * Adapts a list of strings to an adapter-backed list widget, one label per row. Row views handed
 * back by the widget are reused, so only the text changes per position.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

/**
 * The daily-rent ranges of the price filter, one label a row.
 */
public class CarpriceAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied. Changes the owner makes to this list show only after
     * notifyDataSetChanged.
     */
    private List<String> list;
    private Context mContext;

    public CarpriceAdapter(List<String> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered. A recycled row already holds tv_label and
        // just gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_label_order_detail, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_label)).setText(list.get(position));
        return convertView;
    }
}
