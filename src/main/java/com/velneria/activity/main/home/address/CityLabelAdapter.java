/*
 * Shows CityData entries as clickable labels with the same item_addr_label layout as the address
 * labels, and passes only the tapped city's name, not the CityData object, to
 * OnLabelClickListener. Every entry in the list is shown; there is no folding. The caller's list
 * reference is kept as is.
 */
package com.velneria.activity.main.home.address;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

/**
 * Hot cities shown as labels in the city list header.
 */
public class CityLabelAdapter extends RecyclerView.Adapter<CityLabelAdapter.LViewHolder> {

    private Context mContext;
    private List<CityData> list;
    private OnLabelClickListener listener;

    public CityLabelAdapter(Context context, List<CityData> list, OnLabelClickListener listener) {
        mContext = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public LViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addr_label, parent, false);
        return new LViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LViewHolder holder, int position) {
        // The name is read at bind time and captured, so a tap reports the name shown on that row.
        final String name = list.get(position).getCityName();
        holder.name.setText(name);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener was given, taps are ignored.
                if (listener != null)
                    listener.onClick(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing; otherwise there is one row per entry.
        return list == null ? 0 : list.size();
    }

    public interface OnLabelClickListener {
        /**
         * Receives the city name, not its position or data object.
         */
        void onClick(String label);
    }

    class LViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public LViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_label);
        }
    }
}
