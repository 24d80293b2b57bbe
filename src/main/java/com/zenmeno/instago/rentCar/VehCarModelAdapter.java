/*
 * Shows car model names in a plain list. The row whose index equals
 * UseCarListActivity.carBrandPosition is green and every other row is black. updateListView swaps
 * in a new list and redraws.
 */
package com.zenmeno.instago.rentCar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

public class VehCarModelAdapter extends BaseAdapter {
	private List<VehModel.DataBean> carModels;
	private Context mContext;


	public VehCarModelAdapter(List<VehModel.DataBean> carModels, Context mContext) {
		this.mContext = mContext;
		this.carModels = carModels;
	}

	public void updateListView(List<VehModel.DataBean> carModels) {
		this.carModels = carModels;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// carModels must not be null, because the count and the items come straight from it.
		return carModels.size();
	}

	@Override
	public Object getItem(int position) {
		return carModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The row is inflated once per new view and its TextView is cached in the tag for reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_model, null);
			holder.tv_car_model = (TextView) convertView.findViewById(R.id.tv_car_model);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_car_model.setText(carModels.get(position).getVehicleModel());
		// The static index is read only while binding, so a change to it shows only after a
		// redraw, such as updateListView.
		if(UseCarListActivity.carBrandPosition==position){
			holder.tv_car_model.setTextColor(mContext.getResources().getColor(R.color.text_green));
		}else{
			holder.tv_car_model.setTextColor(mContext.getResources().getColor(R.color.text_black));
		}
		return convertView;
	}

	static class ViewHolder {
		TextView tv_car_model;
	}
}
