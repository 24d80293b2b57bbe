/*
 * Shows a list of strings in a RecyclerView, one item_pop_type row per string, with each string
 * written into tv_type. A tap on that text reports the tapped view and its current adapter
 * position to the listener set through setOnItemClickListener; taps are ignored while no listener
 * is set.
 */
package com.zenmeno.instago.car.carsManage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

public class CarStatusAdapter extends RecyclerView.Adapter<CarStatusAdapter.PViewHolder> {

    Context mContext;
    List<String> list;
    OnItemViewClickListener listener;

    public CarStatusAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public PViewHolder onCreateViewHolder(ViewGroup parent, int viewTyp) {
        // The row is inflated without a parent, so its layout parameters are not taken from the
        // RecyclerView.
        View view = View.inflate(mContext, R.layout.item_pop_type, null);
        PViewHolder holder = new PViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PViewHolder holder, int position) {
        holder.type.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is read directly, so it must not be null.
        return list.size();
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    interface OnItemViewClickListener {
        void onItemClick(View v, int pos);
    }

    class PViewHolder extends RecyclerView.ViewHolder {
        TextView type;

        public PViewHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_type);
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                        // is not bound to an item, so the listener can receive -1.
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
