/*
 * Shows rating labels as chips in a RecyclerView and keeps their selected state in a
 * position-keyed map owned by the caller. Binding reads the map to pick the blue or gray
 * background. A tap flips the map entry and then calls the listener. The adapter never notifies
 * itself, so the listener has to refresh the row for the new background to appear.
 */
package com.zenmeno.instago.order;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;
import java.util.Map;

/**
 * Rating labels as tappable chips. The selected flags live in the map the screen shares; a tap
 * flips the flag of that position and tells the listener.
 */
public class EvaluateLableAdapter extends RecyclerView.Adapter<EvaluateLableAdapter.ViewHolder> {
    private List<String> mList;
    /**
     * The map is shared with the caller and its keys are adapter positions, so reordering mList
     * without rebuilding the map puts selections on the wrong labels.
     */
    private Map<Integer, Boolean> mSelected;
    private OnItemViewClickListener mOnItemClickListener;

    public EvaluateLableAdapter(List<String> list, Map<Integer, Boolean> selected) {
        this.mList = list;
        this.mSelected = selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvLabel.setText(mList.get(position));
        Boolean selected = mSelected.get(position);
        // A missing key counts as unselected, so the map can start out empty.
        holder.tvLabel.setBackgroundResource(selected != null && selected ? R.drawable.blue_round_background : R.drawable.gray_rounded_border);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the holder may have been rebound to
                // another row; it is NO_POSITION (-1) if the item was removed.
                int pos = holder.getAdapterPosition();
                Boolean old = mSelected.get(pos);
                // Null or false becomes true, and true becomes false; for example, tapping row 2
                // twice stores true and then false.
                mSelected.put(pos, old == null || !old);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of a crash.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_label);
        }
    }
}
