/*
 * Shows a list of strings. Each row inflates the layout resource given to the constructor and puts
 * the item's text into that layout's TextView with id item.
 */
package com.zenmeno.instago.carInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

public class SiteAdapter extends ArrayAdapter<String> {
    private int mResourceId;
    private Context mContext;

    /**
     * The list is taken as a raw List, but getView reads each entry back as a String through
     * getItem.
     */
    public SiteAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        mResourceId = resource;
        mContext = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String info = getItem(position);
        // The inflated row has no parent, and a fresh row view is created on each call.
        View v = LayoutInflater.from(mContext).inflate(mResourceId, null);
        // Any layout passed as resource must contain a TextView with id item for this lookup and
        // cast to work.
        TextView item = (TextView) v.findViewById(R.id.item);
        item.setText(info);
        return v;
    }
}
