/*
 * Lists cars as chips with an extra first row that stands for all cars, and reports taps by
 * adapter position. Positions are shifted by one against mList, so a listener must map position p
 * to car p-1 and treat position 0 as no car filter.
 */
package com.zenmeno.instago.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CarInfoData;

import java.util.List;

/**
 * The car filter of the order list: row 0 is "全部车辆", row n is the plate of car n-1.
 */
public class OrderCarListAdapter extends RecyclerView.Adapter<OrderCarListAdapter.ViewHolder> {
    private List<CarInfoData> mList;
    private OnItemViewClickListener mOnItemClickListener;

    public OrderCarListAdapter(List<CarInfoData> list) {
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_order_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Row 0 always shows the fixed text and never reads mList; row 3, for example, shows the
        // plate at mList index 2.
        holder.tvLabel.setText(position == 0 ? "全部车辆" : mList.get(position - 1).getVehNo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The raw position is passed on, so 0 means all cars and not the first car.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is always at least one row; a null list gives only the all-cars row.
        return (mList == null ? 0 : mList.size()) + 1;
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View v, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
