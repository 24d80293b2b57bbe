/*
 * Shows cars by number in a RecyclerView with a header row at position 0, whose check box selects
 * or clears every car, followed by one row per car. The shared allCheck flag records whether every
 * car is checked. Row clicks keep the flag current and refresh only the header, while header
 * clicks rewrite every car's flag and refresh all rows. Refreshes are posted through the
 * RecyclerView captured on attach, so attachment must happen before the first click.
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

public class BatchSetNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Assigned in onAttachedToRecyclerView and used only to post refreshes.
     */
    RecyclerView recyclerView;
    boolean allCheck;
    List<BatchSetResponse.CarsNumber> list;
    final int TYPE_HEAD = -1;
    final int TYPE_NORMAL = 0;

    /**
     * An empty list leaves allCheck true, because the loop never finds an unchecked car.
     */
    public BatchSetNumberAdapter(List<BatchSetResponse.CarsNumber> list) {
        this.list = list;
        //判断全选的情况
        for (BatchSetResponse.CarsNumber carsnumber : list) {
            if (!carsnumber.isChecked()) {
                allCheck = false;
                return;
            }
        }
        allCheck = true;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Car rows use the number layout, which has number and model text views. The header reuses
        // the model item layout, whose ids HViewHolder binds.
        if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchset_number, null, false);
            return new SViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_batchset_model, null, false);
        return new HViewHolder(view);
    }

    /**
     * Defers notifyItemChanged to a later main-thread turn through the RecyclerView's message
     * queue.
     */
    private void postNotify(final int pos) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(pos);
            }
        });

    }

    //刷新头部和所有item
    private void postNotifyAll() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

    }


    /**
     * 全选判断
     */
    private void searchAll() {
        // The header row at position 0 is refreshed whether the scan ends early or reaches the
        // end.
        for (BatchSetResponse.CarsNumber carsnumber : list) {
            if (!carsnumber.isChecked()) {
                allCheck = false;
                //取消全选
                postNotify(0);
                return;
            }
        }
        allCheck = true;
        //全选
        postNotify(0);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are offset by one for the header. With two cars there are three rows, and row 1
        // shows list.get(0).
        int pos = holder.getAdapterPosition();
        if (getItemViewType(pos) == TYPE_NORMAL) {
            final BatchSetResponse.CarsNumber carsItem = list.get(pos - 1);
            SViewHolder holder1 = (SViewHolder) holder;
            // Brand and model are joined with a space. The plate number comes from getVehNo.
            holder1.tvModel.setText(carsItem.getVehicleBrand() + " " + carsItem.getVehicleModel());
            holder1.tvNumber.setText(carsItem.getVehNo());
            holder1.cbCheck.setChecked(carsItem.isChecked());
            // A new listener is set on each bind, so the click acts on the car shown in this row.
            holder1.cbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unchecking any car ends the all-checked state at once. Checking one needs a
                    // full scan, because others may still be unchecked.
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
                    // Toggles from allCheck rather than the box's own state, then writes that
                    // state to every car.
                    if (allCheck) {
                        allCheck = false;
                        //全不选
                        checkAll(false);
                    } else {
                        allCheck = true;
                        //全选
                        checkAll(true);
                    }
                }
            });
        }

    }

    /**
     * Returns without posting any refresh when list is null.
     */
    private void checkAll(boolean checkall) {
        if (list == null) {
            return;
        }
        for (BatchSetResponse.CarsNumber carsnumber : list) {
            //全选或全部不选
            carsnumber.setChecked(checkall);
        }
        //刷新所有
        postNotifyAll();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        // Adds one row to the car count for the header.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and every other position is a car row.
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
        TextView tvNumber;
        TextView tvModel;

        public SViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
