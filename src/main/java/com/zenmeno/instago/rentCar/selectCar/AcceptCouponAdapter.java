/*
 * Shows a list of coupon entries in a RecyclerView, one row per entry, each row displaying only
 * the entry's remark text.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

public class AcceptCouponAdapter extends RecyclerView.Adapter<AcceptCouponAdapter.ViewHolder> {
    private List<AcceptCouponListResponse.AcceptCouponListInfo> list;

    /**
     * Keeps the caller's list reference, so changes to that list appear once the adapter is
     * notified.
     */
    public AcceptCouponAdapter(List<AcceptCouponListResponse.AcceptCouponListInfo> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accept_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AcceptCouponListResponse.AcceptCouponListInfo acceptCouponListInfo = list.get(position);
        holder.tv_remark.setText(acceptCouponListInfo.getRemark());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_remark;

        public ViewHolder(View itemView) {
            super(itemView);
            // The remark view is looked up once per holder and reused on every bind.
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
