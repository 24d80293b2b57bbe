/*
 * Shows profit detail entries in a list, one row each, with the name, optional formula, amount and
 * time taken from the entry at that position. The adapter keeps the list it was given without
 * copying it. Its size is the row count, so whoever changes that list must notify the adapter.
 */
package com.zenmeno.instago.order;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.OrderDetails;

import java.util.List;

/**
 * 成本明细数据展示adapter
 */
public class OwnerCostDetailListAdapter extends RecyclerView.Adapter<OwnerCostDetailListAdapter.Holder> {



    private List<OrderDetails.ProfitDetailsBeans> profitDetails;

    public OwnerCostDetailListAdapter(List<OrderDetails.ProfitDetailsBeans> profitDetails) {
        this.profitDetails = profitDetails;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.owner_cost_detail, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Appending an empty string turns each value into text for setText, whatever its type.
        holder.tvCostName.setText(profitDetails.get(position).getProfitName()+"");

        //分润比例不为空即展示，为空不展示
        if(!TextUtils.isEmpty(profitDetails.get(position).getProfitFormula())){
            holder.tvCostPercent.setText(profitDetails.get(position).getProfitFormula()+"");
        } else {
            // Rows are recycled, so the formula is cleared explicitly. Without this, a reused row
            // would keep showing the previous entry's formula.
            holder.tvCostPercent.setText("");
        }
        holder.tvCostPrifit.setText(profitDetails.get(position).getProfitAmount()+"");
        holder.tvProfitTime.setText(profitDetails.get(position).getProfitTime()+"");
    }

    @Override
    public int getItemCount() {
        // The list must not be null, or counting rows throws.
        return profitDetails.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        TextView tvCostName;
        TextView tvCostPercent;
        TextView tvCostPrifit;
        TextView tvProfitTime;
        RelativeLayout rlContent;


        public Holder(View itemView) {
            super(itemView);
            // Binding fills the row's view fields from this item view through the matching
            // view-binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
