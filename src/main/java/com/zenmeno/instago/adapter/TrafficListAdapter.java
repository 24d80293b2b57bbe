/*
 * Shows TrafficBean records, one item_traffic_list row each, with vehicle number, date, area and a
 * handled status. setData and clearData change the list and refresh the view. onBindViewHolder
 * maps the handled code to a label and a colour. The adapter keeps the context of the last created
 * holder for the colour lookup, and each holder forwards a tap with its last bound position to the
 * registered listener.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.TrafficBean;

import java.util.List;

/**
 * 功能描述：违章列表
 * <p/>
 */

public class TrafficListAdapter extends RecyclerView.Adapter<TrafficListAdapter.ViewHolder> {

    private List<TrafficBean> mList;
    private OnItemViewClickListener mOnItemClickListener;
    /**
     * Assigned in onCreateViewHolder, so binding depends on a holder having been created first,
     * which RecyclerView always does before it binds.
     */
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_traffic_list, null);
        context = parent.getContext();
        ViewHolder holder = new ViewHolder(convertView, parent.getContext());
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setPosition(position);
        holder.vehNo.setText(mList.get(position).getVehNo());
        holder.trafficDate.setText(mList.get(position).getDate());
        holder.trafficLocation.setText(mList.get(position).getArea());
        //处理状态,(0未处理,1已处理)
        String handled = mList.get(position).getHandled();
        // Beyond the two listed codes, any other value changes neither the status text nor its
        // colour.
        switch (handled) {
            case "0":
                holder.status.setText("未处理");
                holder.status.setTextColor(context.getResources().getColor(R.color.traffic_un_handle));
                break;
            case "1":
                holder.status.setText("已处理");
                holder.status.setTextColor(context.getResources().getColor(R.color.traffic_handle));
                break;
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the caller's list reference itself and redraws all rows.
     */
    public void setData(List<TrafficBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so the list the caller passed to setData is emptied too. If no
     * list was set yet, it does nothing, not even a refresh.
     */
    public void clearData(){
        if (mList != null){
            mList.clear();
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vehNo)
        TextView vehNo;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.traffic_location_str)
        TextView trafficLocationStr;
        @BindView(R.id.traffic_location)
        TextView trafficLocation;
        @BindView(R.id.traffic_date_str)
        TextView trafficDateStr;
        @BindView(R.id.traffic_date)
        TextView trafficDate;
        @BindView(R.id.traffic_item)
        RelativeLayout trafficItem;

        private Context context;
        private int position;

        public ViewHolder(View convertView, Context context) {
            super(convertView);
            this.context = context;
            ButterKnife.bind(this, convertView);
            trafficItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Passes the position from the latest bind, with the row's view id as the
                        // second argument.
                        mOnItemClickListener.onClick(position, R.id.traffic_item);
                    }
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The second argument is the id of the tapped view, here always traffic_item.
     */
    public interface OnItemViewClickListener {
        void onClick(int position, int addressType);

    }
}
