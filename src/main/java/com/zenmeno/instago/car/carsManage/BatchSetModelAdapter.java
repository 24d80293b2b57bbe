/*
 * Shows car models in a RecyclerView with one extra header row at position 0, followed by one
 * check-box row per model. The header's check box selects or clears every model. The shared
 * allCheck flag records whether every model is checked. Row clicks update the flag and refresh
 * only the header, while header clicks rewrite every model's checked state and refresh all rows.
 * Refreshes are posted through the attached RecyclerView, so the adapter must be attached before
 * any check box is clicked.
 */
package com.zenmeno.instago.car.carsManage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;

import java.util.List;

public class BatchSetModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned in onAttachedToRecyclerView and used only to post refreshes.
     */
    RecyclerView recyclerView;
    boolean allCheck;
    List<BatchSetResponse.CarsModel> list;
    boolean allNotCheck;

    final int TYPE_HEAD = -1;
    final int TYPE_NORMAL = 0;

    /**
     * allCheck starts true only if no model is unchecked. An empty list gives true because the
     * loop body never runs.
     */
    public BatchSetModelAdapter(List<BatchSetResponse.CarsModel> list) {
        this.list = list;
        for (BatchSetResponse.CarsModel carsModel : list) {
            if (!carsModel.isChecked()) {
                allCheck = false;
                return;
            }
        }
        allCheck = true;

    }

    /**
     * Both row types inflate the same layout and differ only in holder class. Every view type
     * other than TYPE_NORMAL gets an HViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchset_model, null, false);
            return new SViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchset_model, null, false);
        return new HViewHolder(view);
    }

    /**
     * Posting defers notifyItemChanged to a later main-thread turn, outside the click handler that
     * triggers it.
     */
    private void postNotify(final int pos) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(pos);
            }
        });

    }

    private void postNotifyAll() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

    }



    /**
     * Recomputes allCheck after a model is checked and refreshes the header row at position 0 in
     * both outcomes. With models A checked and B unchecked, it stops at B and sets false.
     */
    private void searchAll() {
        for (BatchSetResponse.CarsModel carsModel : list) {
            if (!carsModel.isChecked()) {
                allCheck = false;
                postNotify(0);
                return;
            }
        }
        allCheck = true;
        postNotify(0);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are offset by one for the header. With three models there are four rows, and row 2
        // shows list.get(1).
        int pos = holder.getAdapterPosition();
        if (getItemViewType(pos) == TYPE_NORMAL) {
            final BatchSetResponse.CarsModel carsItem = list.get(pos - 1);
            SViewHolder holder1 = (SViewHolder) holder;
            holder1.tvName.setText(carsItem.getVehicleBrand() + carsItem.getVehicleModel());
            holder1.cbCheck.setChecked(carsItem.isChecked());
            // A new listener is set on every bind so it captures the model of the row currently
            // shown.
            holder1.cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unchecking one model always ends the all-checked state, so no scan is
                    // needed. Checking one may complete the set, so searchAll scans the list.
                    if (carsItem.isChecked()) {
                        carsItem.setChecked(false);
                        allCheck = false;
                        postNotify(0);

                    } else {
                        carsItem.setChecked(true);
                        searchAll();
                    }
                }
            });

        } else if (getItemViewType(pos) == TYPE_HEAD) {
            if (allCheck) {
                ((HViewHolder) holder).cbCheck.setChecked(true);
            } else {
                ((HViewHolder) holder).cbCheck.setChecked(false);
            }
            ((HViewHolder) holder).cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles from the stored flag rather than the box's own state, then applies
                    // the new state to every model.
                    if (allCheck) {
                        allCheck = false;
                        checkAll(false);
                    } else {
                        allCheck=true;
                        checkAll(true);
                    }
                }
            });
        }

    }

    //全选或全不选所有item
    private void checkAll(boolean checkAll) {
        if (list == null) {
            return;
        }
        for (BatchSetResponse.CarsModel carsModel : list) {
            carsModel.setChecked(checkAll);
        }
        postNotifyAll();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // One row more than the number of models, to hold the header.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        }
        return TYPE_NORMAL;
    }

    class HViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;
        TextView tvName;

        public HViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class SViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;
        TextView tvName;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
