/*
 * Shows a list of labels in a RecyclerView, each with its name and either a lowest day rent or a
 * no-vehicles text. Tapping a row clears the selected flag on every label in the shared list, sets
 * it on the tapped one, redraws the whole list and then reports the position to the callback. The
 * list is held by reference, so the caller's label objects carry the selection state; after a tap
 * only the tapped label is marked selected.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.view.CustomRedDotView;

import java.util.List;

public class SelectLabelAdapter extends RecyclerView.Adapter<SelectLabelAdapter.LViewHolder> {
    /**
     * Returns the same list object the adapter works on, so callers see the selected flags set by
     * taps.
     */
    public List<LabelBean.Label> getList() {
        return list;
    }

        List<LabelBean.Label> list;
        Context context;
        OnClickInterface mInterface;
        /**
         * Colours are resolved once in the constructor so that binding does not look them up for
         * every row.
         */
        int black;
        int green;
        int gray;

        public SelectLabelAdapter(Context context, List<LabelBean.Label> list, OnClickInterface mInterface) {
            this.list = list;
            this.context = context;
            this.mInterface = mInterface;
            green = ContextCompat.getColor(context, R.color.bn_text_green);
            black = ContextCompat.getColor(context, R.color.text_black);
            gray = ContextCompat.getColor(context, R.color.text_grey);
        }

        @Override
        public LViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_selectcar_label, viewGroup, false);
            return new LViewHolder(view);
        }

        @Override
        public void onBindViewHolder(LViewHolder holder, int position) {
            // The position is read once and captured by the click listener below; the listener is
            // replaced on every bind, so a rebound holder reports its new position.
            final int adapterPosition = holder.getAdapterPosition();
            holder.name.setText(list.get(adapterPosition).getName());
            if (list.get(adapterPosition).isSelected()) {
                holder.root.setBackgroundColor(Color.WHITE);
                holder.v1.setVisibility(View.VISIBLE);
                holder.price.setTextColor(gray);
                holder.name.setTextColor(green);
            } else {
                holder.root.setBackground(null);
                holder.v1.setVisibility(View.GONE);
                holder.price.setTextColor(gray);
                holder.name.setTextColor(black);

            }
            // A vehicle count of 0 shows a no-vehicles text; otherwise the lowest day rent is
            // shown with a yuan suffix, e.g. 99 gives "99元起".
            if (list.get(adapterPosition).getVehicleCount() == 0) {
                holder.price.setText("暂无车辆");
            } else {
                holder.price.setText(list.get(adapterPosition).getLowestDayRent() + "元起");
            }
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (LabelBean.Label label : list) {
                        label.setSelected(false);
                    }
                    list.get(adapterPosition).setSelected(true);
                    // A full redraw is needed because the previously selected row, wherever it is,
                    // must lose its highlight and its v1 marker.
                    notifyDataSetChanged();
                    if (mInterface != null) {
                        mInterface.onClick(adapterPosition);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class LViewHolder extends RecyclerView.ViewHolder {
            View v1;
            TextView name;
            TextView price;
            CustomRedDotView tvNum;
            ConstraintLayout root;

            public LViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        interface OnClickInterface {
            void onClick(int position);
        }

    }
