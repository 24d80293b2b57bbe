/*
 * Shows one row per city from a list and reports taps by position. Rows are inflated from
 * item_select_city, and each holder binds its own label. onBindViewHolder sets the name and a
 * click listener that passes the bound position to the callback given at construction.
 */
package com.velneria.activity.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;

import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is stored by reference, and getItemCount and binding read it directly. Changes to
     * it show only after the adapter is notified.
     */
    private List<DiverCityInfo> data;
    private Context mContext;
    private OnCityClickListener listener;

    public SelectCityAdapter(List<DiverCityInfo> data, Context mContext, OnCityClickListener listener) {
        this.data = data;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_city, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cviewHolder = (CViewHolder) holder;
        cviewHolder.tv_city.setText(data.get(position).name);
        // The listener captures the position at bind time. A new listener replaces the old one
        // each time a holder is reused for another row.
        cviewHolder.tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCityClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no rows.
        return data.size();
    }

    class CViewHolder extends RecyclerView.ViewHolder {
        TextView tv_city;


        public CViewHolder(View view) {
            super(view);
            // Binds tv_city from this row's view through the holder's binding class.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(int position);
    }
}
