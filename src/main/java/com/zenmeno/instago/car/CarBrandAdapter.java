/*
 * Feeds an ExpandableListView with one group row per brand and no children, so every child
 * callback is inert. Each row shows the brand name, prefixed by its sortKey only on the first
 * brand of a run sharing that key. getPositionForSection lets a letter index jump to the first
 * brand with a key, and update swaps the list and redraws.
 */
package com.zenmeno.instago.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Brands sorted by initial, one group a brand. A brand has no child rows, so tapping a group picks
 * it (CarBrandActivity).
 */
public class CarBrandAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private List<VehicleBrand> list;

    public CarBrandAdapter(Context context, List<VehicleBrand> list) {
        this.context = context;
        this.list = list;
    }

    public void update(List<VehicleBrand> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Index of the first brand filed under the letter, or -1.
     */
    public int getPositionForSection(char section) {
        // Linear scan returning the first match: for keys A, A, B, section B gives 2 and C gives
        // -1; a null list also gives -1 because getGroupCount is then 0.
        for (int i = 0; i < getGroupCount(); i++) {
            if (list.get(i).sortKey == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, which shift when update swaps the list, hence hasStableIds returns
        // false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // simple_list_item_1's root is a TextView, which the cast below relies on for both new
            // and recycled rows.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        VehicleBrand brand = list.get(groupPosition);
        // For keys A, A, B the rows read "A  name", five spaces then the name, and "B  name".
        boolean first = groupPosition == 0 || list.get(groupPosition - 1).sortKey != brand.sortKey;
        ((TextView) convertView).setText(first ? brand.sortKey + "  " + brand.getVehicleBrandName() : "     " + brand.getVehicleBrandName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
