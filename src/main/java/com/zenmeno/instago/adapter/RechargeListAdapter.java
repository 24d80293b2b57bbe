/*
 * Shows a list of PayBean payment records in a RecyclerView, one item_recharge_list row each.
 * setData swaps in the list and a mode flag, then refreshes. onBindViewHolder reads the bean at
 * the row's position to fill the title, pay time and a signed amount, and in mode 2 also an
 * invoice status label. The adapter and its holders share the flag: each holder reads it when
 * created to show or hide the forward8 icon.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.PayBean;

import java.util.List;

public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.ViewHolder> {
    /**
     * Null until setData is called; getItemCount reports zero rows for null, so nothing is bound
     * before then.
     */
    private List<PayBean> mList;
    /**
     * Mode value; only 2 is tested here, and it turns on the invoice labels and the forward8 icon.
     */
    private int flag;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the inflater does not apply the root element's layout_
        // attributes against the RecyclerView.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_list, null);
        ViewHolder holder = new ViewHolder(convertView, parent.getContext());
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setPosition(position);

        // In mode 2 the invoice status picks the label: 1 shows str_apply, 2 shows str_deawith,
        // and any other value hides the label. Outside mode 2 this block is skipped and
        // typeInvoice is not touched.
        if (flag == 2) {
            // 发票
            if (mList.get(position).getInvoiceStatus() == 1) {
                holder.typeInvoice.setText(R.string.str_apply);
                holder.typeInvoice.setVisibility(View.VISIBLE);
            } else if (mList.get(position).getInvoiceStatus() == 2) {
                holder.typeInvoice.setText(R.string.str_deawith);
                holder.typeInvoice.setVisibility(View.VISIBLE);
            } else {
                holder.typeInvoice.setVisibility(View.GONE);
            }
        }

        holder.tvRechargeType.setText(mList.get(position).getTitle());
        holder.tvRechargeTime.setText(mList.get(position).getPayTime());
        // The amount field is compared with the literal "p", and equals is called on the literal,
        // so a null amount is simply a non-match. A match renders the total fee with a leading +
        // in the master colour; anything else renders it with - in grey. For example, amount "p"
        // and fee 50 shows "+50".
        if ("p".equals(mList.get(position).getAmount())) {
            holder.tvRechargeCount.setText("+" + mList.get(position).getTotalFee());
            holder.tvRechargeCount.setTextColor(holder.context.getResources().getColor(R.color.master_color));
        } else {
            holder.tvRechargeCount.setText("-" + mList.get(position).getTotalFee());
            holder.tvRechargeCount.setTextColor(holder.context.getResources().getColor(R.color.text_gray));
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the caller's list reference and the new mode, then redraws every row. forward8
     * visibility is chosen per holder at creation, so only holders created after this call read
     * the new flag.
     */
    public void setData(List<PayBean> mList, int flag) {
        this.mList = mList;
        this.flag = flag;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_recharge_type)
        TextView tvRechargeType;
        @BindView(R.id.tv_recharge_time)
        TextView tvRechargeTime;
        @BindView(R.id.tv_recharge_count)
        TextView tvRechargeCount;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.forward8)
        ImageView forward8;
        @BindView(R.id.type_invoice)
        TextView typeInvoice;
        /**
         * Context of the parent RecyclerView, used while binding to resolve the two amount
         * colours.
         */
        private Context context;
        /**
         * Updated on every bind through setPosition.
         */
        private int position;

        public ViewHolder(View convertView, Context context) {
            super(convertView);
            this.context = context;
            ButterKnife.bind(this, convertView);
            // forward8 visibility is fixed here from the adapter's flag at creation time: visible
            // in mode 2, gone otherwise.
            if (flag == 2) {
                forward8.setVisibility(View.VISIBLE);
            } else {
                forward8.setVisibility(View.GONE);
            }

            rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag == 2) {

                    }
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
