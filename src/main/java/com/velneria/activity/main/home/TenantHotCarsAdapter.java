/*
 * RecyclerView adapter that shows a list of cars, one row per CarInfoData. onCreateViewHolder
 * inflates the row and captures a Context, and onBindViewHolder uses it to fill the brand text,
 * the gearbox badge, the masked plate, the price and a rounded photo. A click listener set through
 * setOnItemClickListener is attached to a row only when that row is bound.
 */
package com.velneria.activity.main.home;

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
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.glideTransform.GlideRoundTransform;

import java.util.List;

public class TenantHotCarsAdapter extends RecyclerView.Adapter<TenantHotCarsAdapter.TenantHotCarsHolder> {

    /**
     * The list given to the constructor, kept by reference, so later changes show only after a
     * notify call.
     */
    private List<CarInfoData> mList;
    private Context context;

    public TenantHotCarsAdapter(List<CarInfoData> mList) {
        this.mList = mList;
    }

    @Override
    public TenantHotCarsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tenant_hot_cars_adapter, null);
        // Kept for onBindViewHolder, which needs it for drawables and Glide, so binding always
        // follows view creation.
        context=parent.getContext();
        TenantHotCarsHolder holder = new TenantHotCarsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final TenantHotCarsHolder holder, final int position) {
        CarInfoData data=mList.get(position);
        // Null entries are skipped and their row's views are left unchanged.
        if(data==null){
            return;
        }
        StringUtil.setBrandText(data.getVehicleBrand(),data.getVehicleModel(),holder.carBind);
        // Any value other than "2", including null, takes the manual branch.
        if(TextUtils.equals("2",data.getVehicleGearboxModel())){//1-手动	2- 自动
            holder.carType.setBackground(ResourceUtils.getDrawable(context,R.drawable.circle_gry));
            holder.carType.setText("自");
        }else{
            holder.carType.setBackground(ResourceUtils.getDrawable(context,R.drawable.circle_red_shape));
            holder.carType.setText("手");
        }

        if (data.getVehNo() != null) {
            StringBuilder car_vehNo = new StringBuilder(data.getVehNo());
            // The plate keeps its first two and last two characters, and the middle becomes "***":
            // "AB12345" (length 7) has indices 2 to 4 replaced and shows "AB***45". Plates of four
            // characters or fewer are shown unmasked.
            if (car_vehNo.length() > 4) {
                car_vehNo.replace(2, car_vehNo.length() - 2, "***");
                holder.carVehNo.setText(car_vehNo + "");
            } else {
                holder.carVehNo.setText(car_vehNo + "");
            }

        }else{
            holder.carVehNo.setText("暂无车牌");
        }
        holder.carPrice.setText(data.getLeasePrice() + "");
        // Loads the car photo with a resize query asking for width 800 and rounds it with
        // GlideRoundTransform; bg_car shows both while loading and on failure.
        Glide.with(context)
                .load(data.getVehPic()+"?x-oss-process=image/resize,w_800")
                .asBitmap()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(context)})
                .placeholder(R.mipmap.bg_car)
                .error(R.mipmap.bg_car)
                .into(holder.carImage);

        // A listener set after a row is bound reaches that row only when it is bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    holder.getLayoutPosition();
                    // Reports the position captured at bind time, then notifyDataSetChanged
                    // rebinds every row.
                    mOnItemClickListener.onItemClick(v,position);
                    notifyDataSetChanged();
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemViewClickListener {
        public void onItemClick(View view,int position);
    }


    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemViewClickListener mOnItemClickListener;

    public void setOnItemClickListener(
            OnItemViewClickListener listener) {
        mOnItemClickListener = listener;

    }

    /**
     * Row views are filled by ButterKnife through the generated binding class when the holder is
     * built.
     */
    public class TenantHotCarsHolder extends RecyclerView.ViewHolder {
        ImageView carImage;
        TextView carBind;
        TextView carType;
        TextView carVehNo;
        TextView textUnit;
        TextView carPrice;
        TextView textUnit2;

        public TenantHotCarsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
