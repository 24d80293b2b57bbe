/*
 * Lists RevenueStreanBean earnings entries in a RecyclerView. setData installs the list.
 * onBindViewHolder fills the title, vehicle number, a "+ amount元" string and the create time,
 * which goes into both the time view and the date view, then uses Glide to load an icon chosen by
 * profit type. Each holder keeps its last bound position, and on a row tap it forwards that
 * position, the row id and the entry's profit type to the listener set through
 * setOnItemClickListener.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.RevenueStreanBean;

import java.util.List;

public class RevenueStreanAdapter extends RecyclerView.Adapter<RevenueStreanAdapter.ViewHolder> {
    /**
     * Null until setData is called. The click handler reads it at the holder's stored position, so
     * the list must still hold that row when the row is tapped.
     */
    private List<RevenueStreanBean> mList;
    private OnItemViewClickListener mOnItemClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_revenue_strean_list, null);
        ViewHolder holder = new ViewHolder(convertView, parent.getContext());
        return holder;
    }

    @Override
    public void onBindViewHolder(RevenueStreanAdapter.ViewHolder holder, int position) {
        holder.setPosition(position);
        holder.tv_title.setText(mList.get(position).getProfitTypeDesc());
        String waterRemark = mList.get(position).getWaterRemark();
        holder.tvVehNo.setText(mList.get(position).getVehNo());
        // For example, a total of 12.5 shows as "+ 12.5元"; the sign is always plus in this
        // adapter.
        holder.tv_money.setText("+ " + mList.get(position).getTotalAmount() + "元");
        holder.tv_time.setText(mList.get(position).getCreateTime());
        holder.tvDate.setText(mList.get(position).getCreateTime());
        // Icon choice by profit type: 1 uses icon_profit. 9 uses icon_first_order only when the
        // water remark equals that exact label; otherwise it falls through to the normal icon. 11
        // uses the red icon and also replaces the vehicle number text. Every other type uses
        // icon_profit_normal.
        if (1 == mList.get(position).getProfitType()) {
            Glide.with(holder.context)
                    .load(R.mipmap.icon_profit)
                    .into(holder.imageCircle);
        } else if (9 == mList.get(position).getProfitType() && waterRemark != null && TextUtils.equals("邀请有礼首单奖励", waterRemark)) {
            Glide.with(holder.context)
                    .load(R.mipmap.icon_first_order)
                    .into(holder.imageCircle);
        } else if (11 == mList.get(position).getProfitType()) {
            Glide.with(holder.context)
                    .load(R.mipmap.icon_profit_red)
                    .into(holder.imageCircle);
            // Overwrites the vehicle number set above, so for type 11 tvVehNo shows the order
            // number after its caption instead.
            holder.tvVehNo.setText("订单编号"+mList.get(position).getOrderNo());
        } else {
            Glide.with(holder.context)
                    .load(R.mipmap.icon_profit_normal)
                    .into(holder.imageCircle);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the passed list reference itself and redraws all rows.
     */
    public void setData(List<RevenueStreanBean> mList, int flag) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_revenue_title)
        TextView tv_title;
        @BindView(R.id.tv_revenue_time)
        TextView tv_time;
        @BindView(R.id.tv_revenue_money)
        TextView tv_money;
        @BindView(R.id.rll_item)
        RelativeLayout rll_item;
        @BindView(R.id.tv_veh_no)
        TextView tvVehNo;
        @BindView(R.id.image_circle)
        ImageView imageCircle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        /**
         * Context handed in at creation, used as the Glide request context when binding.
         */
        private Context context;
        private int position;

        public ViewHolder(View convertView, Context context) {
            super(convertView);
            this.context = context;
            ButterKnife.bind(this, convertView);
            // The tap reads position at click time, meaning the value from this holder's latest
            // bind, and looks up the profit type for it in the current list.
            rll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(position, R.id.rll_item, mList.get(position).getProfitType());
                    }
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the tapped position, the id of the tapped view (always rll_item in this adapter)
     * and that row's profit type.
     */
    public interface OnItemViewClickListener {
        void onClick(int position, int addressType, int profitType);

    }

}
