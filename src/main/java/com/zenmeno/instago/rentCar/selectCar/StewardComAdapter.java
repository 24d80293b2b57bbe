/*
 * Adapts a list of price strings to an AdapterView, reusing row views through a tagged holder. The
 * row whose position equals the static SelectCarActivity.selectStewardCom is coloured green and
 * the rest black. The colour is read in every getView call, so a change to selectStewardCom shows
 * after the next redraw, such as the one updateListView triggers after replacing the list.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

public class StewardComAdapter extends BaseAdapter {


    private List<String> prices;
    private Context mContext;
    public StewardComAdapter(List<String> prices,Context context) {
        super();
        this.mContext = context;
        this.prices = prices;
    }
    @Override
    public int getCount() {
        return prices.size();
    }

    @Override
    public Object getItem(int position) {
        return prices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder =null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the layout's root layout parameters are not applied
            // from a parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_price, null);
            viewHolder.tv_car_price = (TextView) convertView.findViewById(R.id.tv_car_price);
            convertView.setTag(viewHolder);
        } else{
            // A recycled row already carries its holder as its tag, so findViewById runs only once
            // per row view.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (SelectCarActivity.selectStewardCom == position) {
            viewHolder.tv_car_price.setTextColor(mContext.getResources().getColor(R.color.text_green));
        } else {
            viewHolder.tv_car_price.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
        viewHolder.tv_car_price.setText(prices.get(position));

        return convertView;
    }

    static class ViewHolder {
        TextView tv_car_price;
    }
    public void updateListView(List<String> list) {
        this.prices = list;
        notifyDataSetChanged();
    }
}
