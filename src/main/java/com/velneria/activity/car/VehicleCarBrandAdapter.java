/*
 * Adapts a list of CarSeries to an expandable list: each top-level entry is a group, and the
 * entries of its subList are its children. Group rows show the entry's sortKey as a letter header,
 * hidden when the previous group has the same key, plus its name and an expand arrow when it has
 * children; child rows show the child's name. Rows matching UseCarListActivity's static
 * groupPosition and childPosition are drawn in green. getPositionForSection lets a side bar jump
 * to the first group with a given key, and update swaps in a new list and redraws.
 */
package com.velneria.activity.car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.car.archives.model.CarSeries;
import com.zenmeno.instago.rentCar.UseCarListActivity;

import java.util.List;

public class VehicleCarBrandAdapter extends BaseExpandableListAdapter {
	/**
	 * May be null; the count methods treat null as empty.
	 */
	private List<CarSeries> data;
	private LayoutInflater inflater;
	/**
	 * Kept to read text colors from resources while drawing rows.
	 */
	private Context context;

	/**
	 * 构造方法，有两个参数，分别是上下文和DATA
	 * 
	 * @param context
	 */
	public VehicleCarBrandAdapter(Context context, List<CarSeries> data) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}

	public void update(List<CarSeries> data) {
		// Stores the caller's list itself rather than a copy, then tells the list view to rebuild
		// its rows.
		this.data = data;
		this.notifyDataSetChanged();
	}

	/**
	 * 获取列的总数，对应ListView的每个group总数。
	 */
	@Override
	public int getGroupCount() {
		return data == null ? 0 : data.size();
	}

	/**
	 * 获取每个group里有多少个child
	 * 
	 */
	@Override
	public int getChildrenCount(int groupPosition) {

		if (data != null) {
			// A group whose subList is null has 0 children, which hides its arrow in getGroupView.
			List<CarSeries> subData = (data.get(groupPosition)).subList;
			if (subData != null) {
				return subData.size();
			}
		}
		return 0;
	}

	/**
	 * 获取每个group，根据指定的groupPosition索引
	 * 
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return data == null ? Integer.valueOf(0) : data.get(groupPosition);
	}

	/**
	 * 获取每个child，根据两个索引 groupPosition ：指定的group childPosition：group内的某个child
	 * 
	 */
	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return data == null ? null
				: data.get(groupPosition).subList
						.get(childPosition);
	}

	/**
	 * 获取指定group的ID
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * 获取指定child的ID。
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 设置group和child的ID是不是不变
	 */
	@Override
	public boolean hasStableIds() {
		// Ids are bare positions, so they are not claimed to be stable.
		return false;
	}

	/**
	 * 获取group列的显示效果。
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		// getGroupCount is 0 when data is null, so the list does not ask for group rows in that
		// case.
		CarSeries carSeries = data.get(groupPosition);
		ViewHolder holder = null;
		// Recycled rows reuse the holder kept in their tag; new rows inflate the layout and cache
		// their three views.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.vehicle_select_brand_new_item, null);
			holder.sort_key = (TextView) convertView.findViewById(R.id.sort_key);
			holder.groupName = (TextView) convertView
					.findViewById(R.id.groupName);
			holder.groupview = (ImageView) convertView
					.findViewById(R.id.groupview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 与上一项首字母相同时隐藏字母标题
		if(groupPosition > 0){
			// With keys A, A, B, the header shows on rows 0 and 2 and is hidden on row 1.
			CarSeries previous = (CarSeries) getGroup(groupPosition - 1);
			if(previous.sortKey == carSeries.sortKey){
				holder.sort_key.setVisibility(View.GONE);
			}else {
				holder.sort_key.setVisibility(View.VISIBLE);
			}
		}else {
			holder.sort_key.setVisibility(View.VISIBLE);
		}
		holder.sort_key.setText(carSeries.sortKey+"");
		
		// The highlight reads static fields of UseCarListActivity at draw time, so a changed
		// selection shows only after the rows are redrawn, for example through
		// notifyDataSetChanged.
		if (UseCarListActivity.groupPosition == groupPosition) {
			holder.groupName.setTextColor(context.getResources().getColor(R.color.text_green));
		}else {
			holder.groupName.setTextColor(context.getResources().getColor(R.color.text_dark_gray));
		}
		
		holder.groupName.setText(carSeries.carSeriesName);
		if (getChildrenCount(groupPosition) != 0) {
			holder.groupview.setVisibility(View.VISIBLE);
		} else {
			holder.groupview.setVisibility(View.GONE);
		}
		// The open icon shows while a group is collapsed, and the close icon while it is expanded.
		if (!isExpanded) {
			holder.groupview.setBackgroundResource(R.drawable.open);
		} else {
			holder.groupview.setBackgroundResource(R.drawable.close);
		}
		return convertView;
	}

	/**
	 * 
	 * 获取child列的显示效果。
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewChildHolder holder = null;
		if (convertView == null) {
			holder = new ViewChildHolder();
			convertView = inflater.inflate(R.layout.vehicle_brand_item, null);
			holder.childName = (TextView) convertView
					.findViewById(R.id.childName);
			convertView.setTag(holder);
		} else {
			holder = (ViewChildHolder) convertView.getTag();
		}
		Object object = getChild(groupPosition, childPosition);
		// Children are CarSeries too; only their carSeriesName is shown.
		CarSeries item = (CarSeries) object;
		holder.childName.setText(item.carSeriesName);
		// A child is green only when both the static group and child positions match; all other
		// children use light gray.
		if (UseCarListActivity.groupPosition == groupPosition && UseCarListActivity.childPosition == childPosition) {
			holder.childName.setTextColor(context.getResources().getColor(R.color.text_green));
		}else {
			holder.childName.setTextColor(context.getResources().getColor(R.color.text_light_gray));
		}
		return convertView;
	}

	/**
	 * child是否可选
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Must be true for CarBrandActivity's child click listener to receive taps.
		return true;
	}

	/**
	 * Holds a group row's views; it is cached in the row's tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView sort_key;
		TextView groupName;
		ImageView groupview;
	}

	/**
	 * Holds a child row's text view and is cached in the same way.
	 */
	class ViewChildHolder {
		TextView childName;
	}

	/**
	 * 根据首字母定位
	 * 
	 * @param section
	 * @return
	 */
	public int getPositionForSection(int section) {
		// Returns the first group whose sortKey equals section, for example the char code of "B";
		// it returns -1 when none match or data is empty or null, since the loop then never runs.
		for (int i = 0; i < getGroupCount(); i++) {
			CarSeries carSeries = data.get(i);
			if (carSeries.sortKey == section) {
				return i;
			}
		}
		return -1;
	}

}
