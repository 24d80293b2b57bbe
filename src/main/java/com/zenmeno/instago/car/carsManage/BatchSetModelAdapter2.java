/*
 * Shows car models as a flat RecyclerView list with one check-box row per model and no header row.
 * It reports whether every model is checked to a CheckAllChangedInterface callback. The
 * constructor scans the list once, and each row click flips that model's flag and then scans the
 * list again. checkAll lets the owner set every model at once and rebinds all rows.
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

public class BatchSetModelAdapter2 extends RecyclerView.Adapter<BatchSetModelAdapter2.SViewHolder> {
    boolean allCheck;
    List<BatchSetResponse.CarsModel> list;
    boolean allNotCheck;
    final int TYPE_HEAD = -1;
    final int TYPE_NORMAL = 0;

    CheckAllChangedInterface mInterface;

    public BatchSetModelAdapter2(List<BatchSetResponse.CarsModel> list, CheckAllChangedInterface mInterface) {
        this.list = list;
        this.mInterface = mInterface;
        // Runs the scan here, so a non-null callback receives the initial state while the adapter
        // is still being constructed.
        searchAll();
    }

    @Override
    public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchset_model, null, false);
        return new SViewHolder(view);
    }


    /**
     * Stops at the first unchecked model and reports false. It reports true only when no model is
     * unchecked, which includes an empty list.
     */
    private void searchAll() {
        for (BatchSetResponse.CarsModel carsModel : list) {
            if (!carsModel.isChecked()) {
                allCheck = false;
                if (mInterface != null) {
                    mInterface.changed(false);
                }
                return;
            }
        }
        allCheck = true;
        if (mInterface != null) {
            mInterface.changed(true);
        }
    }


    @Override
    public void onBindViewHolder(final SViewHolder holder, int pos) {
        // Rows map directly to list indexes because there is no header.
        int position = holder.getAdapterPosition();
        final BatchSetResponse.CarsModel carsItem = list.get(position);
        holder.tvName.setText(carsItem.getVehicleBrand() + carsItem.getVehicleModel());
        holder.cbCheck.setChecked(carsItem.isChecked());
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (carsItem.isChecked()) {
                    carsItem.setChecked(false);
                    // Sets the box to match the model immediately rather than waiting for a
                    // rebind.
                    holder.cbCheck.setChecked(false);
                } else {
                    carsItem.setChecked(true);
                    holder.cbCheck.setChecked(true);
                }
                searchAll();
            }
        });
    }

    //全选或全不选所有item
    public void checkAll(boolean checkAll) {
        if (list == null) {
            return;
        }
        for (BatchSetResponse.CarsModel carsModel : list) {
            carsModel.setChecked(checkAll);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * changed receives true when every model is checked and false otherwise.
     */
    interface CheckAllChangedInterface {
        void changed(boolean isAll);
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
