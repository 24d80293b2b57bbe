/*
 * Shows a list of AddrPoints as clickable text labels, each bound to the tv_label view of
 * item_addr_label, and reports the tapped item through OnLabelClickListener. The number of rows is
 * capped at FOLDED_COUNT until setShowMore(true) lifts the cap. The adapter keeps the caller's
 * list reference, so edits to that list appear the next time rows are bound.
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
 * Places of one category, two a row. Folded it shows the first four; setShowMore(true) shows all.
 */
public class AddrLabelAdapter extends RecyclerView.Adapter<AddrLabelAdapter.LViewHolder> {

    private static final int FOLDED_COUNT = 4;

    private Context mContext;
    private List<AddrPoints> list;
    private OnLabelClickListener listener;
    private boolean showMore;

    public AddrLabelAdapter(Context context, List<AddrPoints> list, OnLabelClickListener listener) {
        mContext = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * getItemCount depends on showMore, so the whole list must be redrawn here; without
     * notifyDataSetChanged the RecyclerView keeps the old row count.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        notifyDataSetChanged();
    }

    @Override
    public LViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addr_label, parent, false);
        return new LViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LViewHolder holder, int position) {
        // The item is captured as final, so a tap reports the item bound at this position when the
        // row was bound.
        final AddrPoints item = list.get(position);
        holder.name.setText(item.getAreaName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps on a label do nothing.
                if (listener != null)
                    listener.onLabelClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        // With 7 items, the folded state gives min(7, 4) = 4 rows and the unfolded state gives 7;
        // with 3 items, both states give 3.
        return showMore ? list.size() : Math.min(list.size(), FOLDED_COUNT);
    }

    public interface OnLabelClickListener {
        void onLabelClick(AddrPoints item);
    }

    class LViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public LViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_label);
        }
    }
}
