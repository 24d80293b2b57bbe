/*
 * Binds each debt entry to a row showing a prefixed order number and a yen-prefixed price. Row
 * taps go, with the row's current position, to at most one optional listener. The list is held by
 * reference, so the owner must notify the adapter after changing it.
 */
package com.zenmeno.instago.arrears;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.golo3.R;

import java.util.List;

/**
 * The unpaid items: order number and amount a row; a tap is handed to the listener (the screen
 * opens that order's fee page). orderType "1" lists orders, "2" arrears.
 */
public class UserArrearsAdapter extends RecyclerView.Adapter<UserArrearsAdapter.ViewHolder> {
    private List<ArrearsBean.DebtListBean> mList;
    private String orderType;
    private OnItemViewClickListener mOnItemClickListener;

    public UserArrearsAdapter(List<ArrearsBean.DebtListBean> list, String orderType) {
        this.mList = list;
        this.orderType = orderType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ArrearsBean.DebtListBean bean = mList.get(position);
        // Any orderType other than "1", including null, gets the arrears prefix. Calling equals on
        // the literal avoids a null check.
        holder.name.setText(("1".equals(orderType) ? "订单 " : "欠款订单 ") + bean.getOrderNo());
        holder.money.setText("¥ " + bean.getOrderPrice());
        // A fresh listener is set on every bind. Reading getAdapterPosition at tap time keeps the
        // index right after items move, but it can be NO_POSITION (-1) while the row is being
        // removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setOnItemClickListener is called, or after it is given null, are
                // ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing. onBindViewHolder is then never called
        // with a null list.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView money;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so rebinding a recycled row only sets text and the
            // listener.
            name = (TextView) itemView.findViewById(R.id.tv_name);
            money = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }
}
