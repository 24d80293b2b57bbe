/*
 * Lets the user pick a car brand or series from an expandable, letter-indexed list and returns the
 * choice to the caller as an activity result. onCreate builds the layout and registers with the
 * shared VehicleLogic for QUERY_BRAND replies, then requests the brand list and shows a loading
 * view. onMessageReceive takes the reply: it fills or updates the adapter on success, or shows a
 * failure view whose click requests the list again. Tapping a child returns it under "data" with
 * its group under "data_parent"; tapping a group that has no children returns the group alone.
 */
package com.velneria.activity.car;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixCarBrandLayoutBinding;
import com.renvenix.golo3.interfaces.car.archives.model.CarSeries;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.vehicle.VehicleLogic;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.Utils;
import com.renvenix.golo3.view.SideBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车型/车系选择
 * 
 */
public class CarBrandActivity extends BaseActivity {
	// 适配器
	private VehicleCarBrandAdapter exAdapter;
	// 数据操作代理类
	private VehicleLogic vehicleLogic;
	/**
	 * Inflated without a parent and handed to initView as the page body; every listener below
	 * reaches the list through it.
	 */
	private SixCarBrandLayoutBinding brandMainBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		loadCarBrand();
	}

	private void initViews() {
		brandMainBinding = DataBindingUtil.inflate(
				inflater, R.layout.six_car_brand_layout, null, false);
		initView(R.drawable.six_back, R.string.select_brand,
				brandMainBinding.getRoot());

		brandMainBinding.sidrbar.setTextView(brandMainBinding.dialog);
		brandMainBinding.sidrbar
				.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
					@Override
					public void onTouchingLetterChanged(String s) {
						// The adapter is created only after the first successful load, so letters
						// touched before then do nothing.
						if (exAdapter == null) {
							return;
						}
						// The first character of the touched letter, such as "B", is matched
						// against each group's sortKey; -1 means no group has that key, so the
						// list stays where it is.
						char c = s.charAt(0);
						int position = exAdapter.getPositionForSection(c);
						if (position != -1) {
							brandMainBinding.expandlistview.setSelection(position);
						}
					}
				});

		// 添加ExpandableListView点击的监听器
		brandMainBinding.expandlistview
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent,
                                                View v, int groupPosition, int childPosition, long id) {
						// 二级ListView的点击事件
						selectChildBrand(groupPosition, childPosition);
						// Returning false keeps the list's default click handling even though the
						// activity is finishing.
						return false;
					}

				});

		// 添加ExpandableListView点击的监听器
		brandMainBinding.expandlistview
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent, View v,
                                                int groupPosition, long id) {
						// A group with no children is itself a final choice; a group with children
						// falls through to normal expand and collapse.
						if (exAdapter.getChildrenCount(groupPosition) == 0) {
							// 一级ListView的点击事件 直接返回车系
							CarSeries brand = (CarSeries) exAdapter.getGroup(groupPosition);
							Intent intent = new Intent();
							intent.putExtra("data", brand);
							setResult(RESULT_OK, intent);
							finishActivity();
							return false;
						}
						return false;
					}
				});
		vehicleLogic = Singlton.getInstance(VehicleLogic.class);
		// onMessageReceive checks the same id.
		vehicleLogic.addListener(this, VehicleLogic.QUERY_BRAND);

	}

	/**
	 * 二级ListView的点击事件
	 * 
	 * @param groupPosition
	 * @param childPosition
	 */
	private void selectChildBrand(int groupPosition, int childPosition) {
		// Both the child and its parent group are cast to CarSeries; the caller reads them back
		// from "data" and "data_parent".
		CarSeries brand = (CarSeries) exAdapter.getChild(groupPosition, childPosition);
		Intent intent = new Intent();
		intent.putExtra("data", brand);
		intent.putExtra("data_parent", (CarSeries) exAdapter.getGroup(groupPosition));
		setResult(RESULT_OK, intent);
		finishActivity();
	}

	/**
	 * 加载车型数据
	 */
	private void loadCarBrand() {
		// Requests the list in the request language with is_abroad set to "0"; the list is not
		// returned here but comes back through onMessageReceive.
		Map<String, String> params = new HashMap<String, String>();
		params.put("lan_id_or_name", Utils.getRequestLanguage());
		params.put("is_abroad", "0");
		vehicleLogic.getCarBrandList(params);
		// The failure view's retry also goes through this method, so each retry shows the loading
		// view again.
		showLoadView(com.chad.library.R.string.loading);
	}

	/**
	 * 处理返回的消息
	 */
	@Override
	public void onMessageReceive(Object object, int what, Object... status) {
		super.onMessageReceive(object, what, status);
		if (object instanceof VehicleLogic) {
			// status[0] carries the error code as a String, where "0" means success; parseInt
			// throws if the text is not numeric.
			int errorCode = Integer.parseInt((String) status[0]);
			if (what == VehicleLogic.QUERY_BRAND) {
				if (errorCode == 0) {
					dismissLoadView();
					@SuppressWarnings("unchecked")
					List<CarSeries> datas = (List<CarSeries>) status[1];
					refreshAdapter(datas);
				} else {
					loadFail4ErrorCode(errorCode, new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							loadCarBrand();
						}
					});
				}
			}
		}
	}

	/**
	 * 刷新适配器
	 * 
	 * @param data
	 */
	private void refreshAdapter(List<CarSeries> data) {
		// The first result creates and attaches the adapter; later results replace its list in
		// place.
		if (exAdapter == null) {
			exAdapter = new VehicleCarBrandAdapter(context, data);
			brandMainBinding.expandlistview.setAdapter(exAdapter);
		} else {
			exAdapter.update(data);
		}
	}

}
