/*
 * Feeds a list of violation records into a RecyclerView, inflating one row per record that shows
 * place, penalty, date, reason and a handled or unhandled icon. The adapter keeps the caller's
 * list object, so the caller changes entries and then calls a notify method to refresh the rows.
 * Row clicks go to an optional listener, which receives the clicked view and the row's position as
 * it was at bind time.
 */
package com.zenmeno.instago.traffic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.TrafficSearchResponse;

import java.util.List;

public class OwnerTrafficAdapter extends RecyclerView.Adapter<OwnerTrafficAdapter.ViewHolder> {
    private OnItemViewClickListener mOnItemClickListener;
    private Context context;
    /**
     * Held by reference, not copied. It may be null, and getItemCount() then reports zero rows.
     */
    private List<TrafficSearchResponse.ViolationListBean> mList;

    public OwnerTrafficAdapter(Context context, List<TrafficSearchResponse.ViolationListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.owner_traffic_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.trafficPlace.setText(mList.get(position).getArea());
        // Money and points are joined as text; for example, money "200" and fen "3" give "200元
        // /3分".
        holder.trafficPunish.setText(mList.get(position).getMoney() + "元 /" + mList.get(position).getFen() + "分");
        holder.trafficHandler.setText(mList.get(position).getDate());
        holder.trafficReason.setText(mList.get(position).getAct());
        // Only the exact string "1" counts as handled. Null or any other value shows the unhandled
        // icon, because TextUtils.equals tolerates null.
        if (TextUtils.equals("1",mList.get(position).getHandled())){
            Glide.with(context).load(R.mipmap.traffic_status_handled).into(holder.trafficStatus);
        }else {
            Glide.with(context).load(R.mipmap.traffic_status_un_handle).into(holder.trafficStatus);
        }

        // The listener is attached only if it was set before this row is bound; rows bound earlier
        // keep whatever they had.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return ((mList != null && mList.size() > 0) ? mList.size() : 0);
    }

    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemViewClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView trafficPlaceText;
        TextView trafficPlace;
        TextView trafficPunishText;
        TextView trafficPunish;
        TextView trafficHandlerText;
        TextView trafficHandler;
        TextView trafficReasonText;
        TextView trafficReason;
        ImageView trafficStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the package-private fields through the holder's binding class; without this
            // line they stay null.
            ButterKnife.bind(this, itemView);
        }
    }
}
