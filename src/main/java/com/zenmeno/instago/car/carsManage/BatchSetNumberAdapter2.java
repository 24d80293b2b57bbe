/*
 * Lists cars with plate, brand plus model and a checkbox; the check state lives on each CarsNumber
 * item, not in the views. Tapping a box flips the item, updates the box and rescans the list, and
 * the rescan reports to CheckAllChangedInterface whether every item is checked. The constructor
 * runs that scan at once, so the listener hears the initial state during construction. checkAll
 * sets every item and redraws without reporting.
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

/**
 * Flat list of cars by plate, with no header row. The select-all state is reported through
 * CheckAllChangedInterface, as in BatchSetModelAdapter2.
 */
public class BatchSetNumberAdapter2 extends RecyclerView.Adapter<BatchSetNumberAdapter2.SViewHolder> {
    List<BatchSetResponse.CarsNumber> list;
    CheckAllChangedInterface mInterface;

    public BatchSetNumberAdapter2(List<BatchSetResponse.CarsNumber> list, CheckAllChangedInterface mInterface) {
        this.list = list;
        this.mInterface = mInterface;
        searchAll();
    }

    @Override
    public SViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchset_number, null, false);
        return new SViewHolder(view);
    }

    private void searchAll() {
        // An empty list counts as all checked, so the callback then receives true; the loop stops
        // at the first unchecked item.
        boolean all = true;
        for (BatchSetResponse.CarsNumber carsNumber : list) {
            if (!carsNumber.isChecked()) {
                all = false;
                break;
            }
        }
        if (mInterface != null) {
            mInterface.changed(all);
        }
    }

    @Override
    public void onBindViewHolder(final SViewHolder holder, int pos) {
        // The item comes from getAdapterPosition, and the listener holds that item directly; each
        // bind replaces the listener, so a recycled holder acts on its new item.
        final BatchSetResponse.CarsNumber carsItem = list.get(holder.getAdapterPosition());
        holder.tvModel.setText(carsItem.getVehicleBrand() + " " + carsItem.getVehicleModel());
        holder.tvNumber.setText(carsItem.getVehNo());
        holder.cbCheck.setChecked(carsItem.isChecked());
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is flipped first and the box then set from it, so the view mirrors the
                // item.
                carsItem.setChecked(!carsItem.isChecked());
                holder.cbCheck.setChecked(carsItem.isChecked());
                searchAll();
            }
        });
    }

    //全选或全不选所有item
    public void checkAll(boolean checkAll) {
        if (list == null) {
            return;
        }
        for (BatchSetResponse.CarsNumber carsNumber : list) {
            carsNumber.setChecked(checkAll);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    interface CheckAllChangedInterface {
        void changed(boolean isAll);
    }

    class SViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbCheck;
        TextView tvNumber;
        TextView tvModel;

        public SViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills cbCheck, tvNumber and tvModel through the generated binding for
            // this holder; the fields are package-private so it can assign them.
            ButterKnife.bind(this, itemView);
        }
    }
}
