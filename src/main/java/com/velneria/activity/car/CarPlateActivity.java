/*
 * Lets the user pick a plate area code from an expandable, letter-indexed list of regions and
 * returns it as an activity result under "data". initUI inflates the same layout the brand picker
 * uses, registers with the shared VehicleLogic for GET_CAR_PLATE replies, and wires the side bar
 * and child clicks. initData then shows a loading view and asks VehicleLogic for the plates.
 * onMessageReceive builds the adapter from the first successful reply, or shows a failure view
 * whose click calls initData again. The inner CarPlateAdapter turns each CarPlate into a group
 * showing its area and each entry of its plates list into a child string.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixCarBrandLayoutBinding;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.vehicle.CarPlate;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.view.SideBar;

import java.util.List;

public class CarPlateActivity extends BaseActivity {
	/**
	 * Reuses the car brand layout, so the side bar, letter dialog and expandable list have the
	 * same ids here.
	 */
	SixCarBrandLayoutBinding binding;
	private CarPlateAdapter myAdapter;
	/**
	 * The list from the latest successful reply; the adapter keeps the reference it was built
	 * with.
	 */
	List<CarPlate> carPlates;
	private VehicleLogic vehicleLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initUI();
		initData();
	}

	void initUI() {
		binding = DataBindingUtil.inflate(inflater,
				R.layout.six_car_brand_layout, null, false);
		initView(R.drawable.six_back, R.string.car_plate_region,
				binding.getRoot());
		binding.sidrbar.setTextView(binding.dialog);
		// Registration happens in initUI, which onCreate calls before initData sends the request.
		vehicleLogic = Singlton.getInstance(VehicleLogic.class);
		// Must match the id checked in onMessageReceive.
		vehicleLogic.addListener(this, VehicleLogic.GET_CAR_PLATE);
		binding.sidrbar
				.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
					@Override
					public void onTouchingLetterChanged(String s) {
						char c = s.charAt(0);
						// A null adapter, meaning no data yet, is treated like an unknown letter:
						// -1, so no scroll happens.
						int position = myAdapter == null ? -1 : myAdapter.getPositionForSection(c);
						if (position != -1) {
							binding.expandlistview.setSelection(position);
						}
					}
				});

		// 添加ExpandableListView点击的监听器
		binding.expandlistview
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent,
					                            View v, int groupPosition, int childPosition, long id) {
						// 二级ListView的点击事件
						Intent intent = new Intent();
						// Children are strings, so the area code itself is the result.
						String areaCode = (String) myAdapter.getChild(
								groupPosition, childPosition);
						intent.putExtra("data", areaCode);
						setResult(RESULT_OK, intent);
						finishActivity();
						return false;
					}

				});

	}

	void initData() {
		// This is also the failure view's retry action, so each retry shows the loading view and
		// sends a new request.
		showLoadView(com.chad.library.R.string.loading);
		vehicleLogic.getCarPlate(context);
	}

	@Override
	public void onMessageReceive(Object sender, int what, Object... args) {
		super.onMessageReceive(sender, what, args);
		if (sender instanceof VehicleLogic) {
			if (what == VehicleLogic.GET_CAR_PLATE) {
				// args[0] is read through toString, so both the text "0" and the integer 0 mean
				// success.
				if (Integer.parseInt(args[0].toString()) == 0) {
					// On success, args[1] is expected to be a List of CarPlate; the cast is
					// unchecked.
					carPlates = (List<CarPlate>) args[1];
					// Only the first successful reply creates and attaches the adapter.
					if (myAdapter == null) {
						myAdapter = new CarPlateAdapter(carPlates);
						binding.expandlistview.setAdapter(myAdapter);
					}
					dismissLoadView();
				} else {
					loadFail(getString(R.string.load_failure),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									initData();
								}
							});
				}
			}
		}

	}

	/**
	 * Inner class, so it can use the activity's inflater. getGroup returns null for a null or
	 * empty list or an index out of range, and getChildrenCount returns 0 for a missing group or
	 * empty plates, so bad positions give empty results instead of exceptions.
	 */
	public class CarPlateAdapter extends BaseExpandableListAdapter {

		private List<CarPlate> carPlates;

		public CarPlateAdapter(List<CarPlate> carPlates) {
			this.carPlates = carPlates;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// An empty or missing group yields null instead of indexing into plates.
			if (getChildrenCount(groupPosition) == 0) {
				return null;
			}
			CarPlate carPlate = (CarPlate) getGroup(groupPosition);
			return carPlate.plates.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			ViewChildHolder holder = null;
			if (convertView == null) {
				holder = new ViewChildHolder();
				convertView = inflater.inflate(R.layout.vehicle_brand_item,
						null);
				holder.childName = (TextView) convertView
						.findViewById(R.id.childName);
				convertView.setTag(holder);
			} else {
				holder = (ViewChildHolder) convertView.getTag();
			}
			Object object = getChild(groupPosition, childPosition);
			String item = (String) object;
			holder.childName.setText(item);
			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			Object object = getGroup(groupPosition);
			if (object == null) {
				return 0;
			}
			CarPlate carPlate = (CarPlate) object;
			// A null or empty plates list counts as 0 children, which hides the expand arrow in
			// getGroupView.
			if (carPlate.plates == null || carPlate.plates.isEmpty()) {
				return 0;
			}
			return carPlate.plates.size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			if (carPlates == null || carPlates.isEmpty()) {
				return null;
			}
			if (groupPosition < 0 || groupPosition >= getGroupCount()) {
				return null;
			}
			return carPlates.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			if (carPlates == null) {
				return 0;
			}
			return carPlates.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			CarPlate carPlate = (CarPlate) getGroup(groupPosition);
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.vehicle_select_brand_new_item, null);
				holder.sort_key = (TextView) convertView
						.findViewById(R.id.sort_key);
				holder.groupName = (TextView) convertView
						.findViewById(R.id.groupName);
				holder.groupview = (ImageView) convertView
						.findViewById(R.id.groupview);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The letter header shows only on the first group of each run of equal sortKeys: keys
			// A, A, B show headers on rows 0 and 2 and hide it on row 1.
			if (groupPosition > 0) {
				CarPlate previous = carPlates.get(groupPosition - 1);
				if (carPlate.sortKey == previous.sortKey) {
					holder.sort_key.setVisibility(View.GONE);
				} else {
					holder.sort_key.setVisibility(View.VISIBLE);
				}
			} else {
				holder.sort_key.setVisibility(View.VISIBLE);
			}
			// Turns the key into text for the header.
			holder.sort_key.setText(carPlate.sortKey + "");
			if (getChildrenCount(groupPosition) > 0) {
				holder.groupview.setVisibility(View.VISIBLE);
			} else {
				holder.groupview.setVisibility(View.GONE);
			}
			// The open icon shows while a group is collapsed, and the close icon while it is
			// expanded.
			if (!isExpanded) {
				holder.groupview.setBackgroundResource(R.drawable.open);
			} else {
				holder.groupview.setBackgroundResource(R.drawable.close);
			}

			holder.groupName.setText(carPlate.area);
			return convertView;
		}

		/**
		 * Linear scan returning the first group whose sortKey equals section, or -1 when none
		 * match; when equal keys are adjacent, that group is the one showing the letter header.
		 */
		public int getPositionForSection(int section) {
			for (int i = 0; i < getGroupCount(); i++) {
				CarPlate carPlate = carPlates.get(i);
				if (carPlate.sortKey == section) {
					return i;
				}
			}
			return -1;
		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Children must be selectable for the list to deliver child clicks to onChildClick.
			return true;
		}

	}

	/**
	 * Holds a group row's views; it is cached in the row's tag so recycled rows skip findViewById.
	 */
	static class ViewHolder {
		TextView sort_key;
		TextView groupName;
		ImageView groupview;
	}

	/**
	 * Holds a child row's single text view and is used the same way.
	 */
	static class ViewChildHolder {
		TextView childName;
	}

}
