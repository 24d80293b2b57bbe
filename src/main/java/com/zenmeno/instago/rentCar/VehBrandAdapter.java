/*
 * Backs an expandable list of vehicle brands. Each group is a DataBean whose getDatas() list holds
 * the child DataBeans. A group row shows its sort key as a section header only when that key
 * differs from the previous group's key, followed by the brand name and an open/close indicator.
 * Highlight colors come from the static UseCarListActivity.groupPosition and childPosition, read
 * at bind time. getPositionForSection lets an index jump to the first group with a given key.
 */
package com.zenmeno.instago.rentCar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

public class VehBrandAdapter extends BaseExpandableListAdapter {
	/**
	 * May be null, and the counts then return 0. Groups sharing a sortKey must be adjacent, or
	 * getGroupView shows that key's header more than once.
	 */
	private List<VehBrand.DataBean> data;
	private LayoutInflater inflater;
	private Context context;
	public VehBrandAdapter(Context context, List<VehBrand.DataBean> data) {
		inflater = LayoutInflater.from(context);
		this.data = data;
		this.context = context;
	}

	/**
	 * Replaces the list reference and redraws, so later changes to the passed list show up here.
	 */
	public void update(List<VehBrand.DataBean> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	/**
	 * A linear scan that returns the first group whose sortKey equals section, or -1. With keys
	 * [1,1,3], section 3 gives 2 and section 2 gives -1.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getGroupCount(); i++) {
			if (data.get(i).sortKey == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data == null ? null:data.get(groupPosition).getDatas().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The ids are simply the positions.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewChildHolder holder = null;
		// The row is inflated once per new view and its TextView is cached in the tag, so recycled
		// views skip findViewById.
		if (convertView == null) {
			holder = new ViewChildHolder();
			convertView = inflater.inflate(R.layout.vehicle_brand_item, null);
			holder.childName = (TextView) convertView
					.findViewById(R.id.childName);
			convertView.setTag(holder);
		} else {
			holder = (ViewChildHolder) convertView.getTag();
		}
		VehBrand.DataBean t = (VehBrand.DataBean) getChild(groupPosition, childPosition);
		holder.childName.setText(t.getVehicleBrand());
		// Green only when both the static group index and the static child index match this cell;
		// every other child is light gray.
		if (UseCarListActivity.groupPosition == groupPosition
				&& UseCarListActivity.childPosition == childPosition) {
			holder.childName.setTextColor(context.getResources().getColor(
					R.color.text_green));
		} else {
			holder.childName.setTextColor(context.getResources().getColor(
					R.color.text_light_gray));
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		if (data != null) {
			List<VehBrand.DataBean> datas = data.get(groupPosition).getDatas();
			if (datas != null) {
				return datas.size();
			}
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return data==null?0:data.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return data==null?0:data.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		VehBrand.DataBean bean = data.get(groupPosition);
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.vehicle_select_brand_new_item, null);
			holder.sort_key = (TextView) convertView.findViewById(R.id.sort_key);
			holder.groupName = (TextView) convertView.findViewById(R.id.groupName);
			holder.groupview = (ImageView) convertView.findViewById(R.id.groupview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With keys [1,1,3], group 0 shows 1, group 1 hides its header, and group 2 shows 3.
		if (groupPosition > 0) {
			//和前一个item比较key值,一样就不显示
			VehBrand.DataBean preGroupItem = (VehBrand.DataBean) getGroup(groupPosition - 1);
			int preKey = preGroupItem.sortKey;
			if (preKey == bean.sortKey) {
				holder.sort_key.setVisibility(View.GONE);
			} else {
				holder.sort_key.setVisibility(View.VISIBLE);
			}
		} else {
			//第一个item,直接显示
			holder.sort_key.setVisibility(View.VISIBLE);
		}
		// The text is set even when the header is hidden, because the same recycled view may be
		// shown for another group.
		holder.sort_key.setText(bean.sortKey + "");
		if (UseCarListActivity.groupPosition == groupPosition) {
			holder.groupName.setTextColor(context.getResources().getColor(R.color.text_green));
		} else {
			holder.groupName.setTextColor(context.getResources().getColor(R.color.text_dark_gray));
		}
		holder.groupName.setText(bean.getVehicleBrand());
		// The indicator is hidden for a group with no children.
		int num = getChildrenCount(groupPosition);
		if (num != 0) {
			holder.groupview.setVisibility(View.VISIBLE);
		} else {
			holder.groupview.setVisibility(View.GONE);
		}
		// A collapsed group shows the open drawable and an expanded group shows the close
		// drawable.
		if (!isExpanded) {
			holder.groupview.setBackgroundResource(R.drawable.open);
		} else {
			holder.groupview.setBackgroundResource(R.drawable.close);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class ViewHolder {
		TextView groupName;
		ImageView groupview;
		TextView sort_key;
	}

	class ViewChildHolder {
		TextView childName;
	}
}
