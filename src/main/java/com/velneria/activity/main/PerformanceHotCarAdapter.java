/*
 * Shows a list of CarInfoData as cards, each with brand and model, a gearbox badge, a masked
 * plate, the lease price and a rounded image loaded through Glide. The adapter keeps the caller's
 * list by reference, and getItemCount reads its current size. A click listener set through
 * setOnItemClickListener is attached as each item binds.
 */
package com.velneria.activity.main;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.glideTransform.GlideRoundTransform;

import java.util.List;

public class PerformanceHotCarAdapter extends RecyclerView.Adapter<PerformanceHotCarAdapter.ViewHolder> {
    private OnItemViewClickListener mOnItemClickListener;
    private List<CarInfoData> carInfoDataList;
    private Context context;

    public PerformanceHotCarAdapter(List<CarInfoData> carInfoDataList) {
        this.carInfoDataList = carInfoDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params of the item's XML root are not
        // applied by inflate.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_cars_item, null);
        // onBindViewHolder uses this context for drawables and Glide, so it is captured when the
        // first holder is created.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CarInfoData carInfoData = carInfoDataList.get(position);
        StringUtil.setBrandText(carInfoData.getVehicleBrand(), carInfoData.getVehicleModel(), holder.carBind);

        // A gearbox value of "2" gets the grey badge with 自; any other value, including null, gets
        // the red badge with 手.
        if (TextUtils.equals("2", carInfoData.getVehicleGearboxModel())) {
            holder.carType.setBackground(ResourceUtils.getDrawable(context, R.drawable.circle_gry));
            holder.carType.setText("自");
        } else {
            holder.carType.setBackground(ResourceUtils.getDrawable(context, R.drawable.circle_red_shape));
            holder.carType.setText("手");
        }
        if (carInfoData.getVehNo() != null) {
            StringBuilder vehNo = new StringBuilder(carInfoData.getVehNo());
            // Plates longer than four characters keep their first two and last two characters, so
            // "AB12345" becomes replace(2, 5) and shows "AB***45"; plates of four or fewer show in
            // full.
            if (vehNo.length() > 4) {
                vehNo.replace(2, vehNo.length() - 2, "***");
                holder.carVehNo.setText("" + vehNo);
            } else
                holder.carVehNo.setText("" + vehNo);
        } else
            holder.carVehNo.setText("暂无车牌");

        holder.carPrice.setText("" + carInfoData.getLeasePrice());
        if (!TextUtils.isEmpty(carInfoData.getVehPic())) {
            // A resize query is appended to the picture URL, and the bitmap gets rounded corners,
            // full disk caching and the placeholder while loading.
            Glide.with(context).load(carInfoData.getVehPic() + "?x-oss-process=image/resize,w_800").asBitmap()
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context)})
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.bg_car).into(holder.carImage);
        } else {
            // Without a picture URL, the placeholder resource itself is loaded with the same
            // rounding.
            Glide.with(context).load(R.mipmap.bg_car).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new BitmapTransformation[]{new GlideRoundTransform(context)}).into(holder.carImage);
        }

        // The listener is checked at bind time, so one set later applies only to items bound after
        // that.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.getLayoutPosition();
                    // The click reports the position captured at bind time, then
                    // notifyDataSetChanged rebinds every item.
                    mOnItemClickListener.onItemClick(view, position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return carInfoDataList.size();
    }

    /**
     * 自定义item点击接口
     */
    public interface OnItemViewClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置item的点击事件
     */
    public void setOnItemClickListener(OnItemViewClickListener itemViewClickListener) {
        this.mOnItemClickListener = itemViewClickListener;
    }

    /**
     * The fields are package-private so the generated binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView carImage;
        TextView carBind;
        TextView carType;
        TextView carVehNo;
        TextView textUnit;
        TextView carPrice;
        TextView textUnit2;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields through
            // PerformanceHotCarAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
