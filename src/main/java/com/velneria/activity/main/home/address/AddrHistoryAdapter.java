/*
 * Shows saved history addresses as rows, each with a name and a remove icon. Tapping the name
 * passes that row's AddrPoints to the listener. Tapping the icon reports the row position to the
 * listener and then removes the entry from the list the constructor received, which is the
 * caller's own list object. The activity that creates this adapter is the listener, and it maps
 * positions back to stored slots.
 */
package com.velneria.activity.main.home.address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;

import java.util.List;

public class AddrHistoryAdapter extends RecyclerView.Adapter<AddrHistoryAdapter.CViewHolder> {

    List<AddrPoints> list;
    Context mContext;

    public AddrHistoryAdapter(Context context, List<AddrPoints> list, OnLabelClickListener listener) {
        mContext = context;
        this.list = list;
        this.listener = listener;
     }

    @NonNull
    @Override
    public AddrHistoryAdapter.CViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historyaddr, parent, false);
        return new CViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CViewHolder holder, final int position) {
        final AddrPoints item = list.get(position);
        holder.name.setText(item.getAreaName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap then does nothing.
                if (listener != null)
                    listener.onHistoryClick(item);
            }
        });

        holder.ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the removal, so it gets the position the row was bound
                // with, before the list shifts.
                if (listener != null)
                    listener.onRemove(position);
                list.remove(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    OnLabelClickListener listener;

    public interface OnLabelClickListener {
        void onHistoryClick(AddrPoints item);
        void onRemove(int position);
    }


    class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.iv_remove)
        ImageView ivRemove;

        public CViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
