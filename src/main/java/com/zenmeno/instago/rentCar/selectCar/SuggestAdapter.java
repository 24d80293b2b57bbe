/*
 * Shows suggested vehicles in a RecyclerView. Each row is inflated from item_suggest and its views
 * are bound by ButterKnife. The row is then filled from one SuggestInfo: a Glide image, brand plus
 * model, a gearbox and seat summary with an optional displacement, and the price text. Row clicks
 * report the adapter position to a listener that may be unset.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;

import java.util.List;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.SuggestViewHolder> {
    /**
     * The list given to the constructor is used as is. It must not be null, because getItemCount
     * reads its size.
     */
    private List<SuggestInfo> datas;
    private Context mContext;

    private OnClickListener onClickListener;

    public SuggestAdapter(Context context, List<SuggestInfo> datas) {
        this.datas = datas;
        mContext = context;
    }

    @Override
    public SuggestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, so the parent's layout params apply while the
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suggest, parent, false);
        SuggestViewHolder suggestViewHolder = new SuggestViewHolder(view);
        return suggestViewHolder;
    }

    @Override
    public void onBindViewHolder(SuggestViewHolder holder, final int position) {
        SuggestInfo suggestInfo = datas.get(position);

        Glide.with(mContext).load(suggestInfo.picPath).placeholder(R.mipmap.bg_default_210).into(holder.imgCar);

        holder.tvName.setText(suggestInfo.vehicleBrand + suggestInfo.vehicleModel);
        // carDisplacement is a number followed by one unit character. For example, "2.0L" parses
        // as 2.0. A missing or unreadable value counts as zero.
        String carDisplacement = suggestInfo.carDisplacement;
        // displacement value without its trailing unit character
        double disl;
        try {
            disl = Double.parseDouble(carDisplacement.substring(0, carDisplacement.length() - 1));
        } catch (RuntimeException e) {
            disl = 0;
        }
        // Only "2" shows as automatic; any other value, null included, shows as manual.
        String autoBox = "2".equals(suggestInfo.vehicleGearboxModel) ? "自动挡" : "手动挡";
        // With zero, the displacement is left out: gearbox "2" and 5 seats give "自动挡•5座", while
        // "2.0L" adds "•2.0L" to that.
        if (disl == 0) {
            holder.tvContent.setText(autoBox + "•" + suggestInfo.vehicleSeatNum + "座");
        } else {
            holder.tvContent.setText(autoBox + "•" + suggestInfo.vehicleSeatNum + "座" + "•" + carDisplacement);
        }

        holder.tvPrice.setText(suggestInfo.priceUnit);
        // The click reports the position captured when this row was bound. If no listener has been
        // set, clicks do nothing.
        holder.ll_root.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    interface OnClickListener {
        void onItemClick(int position);
    }

    class SuggestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_car)
        ImageView imgCar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_root)
        LinearLayout ll_root;

        public SuggestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
