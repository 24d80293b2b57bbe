/*
 * Shows a list of nearby cars in a RecyclerView, with one inflated item_use_car_list row per
 * CarInfoData entry. updateListView and setData both replace the backing list and redraw every
 * row. onBindViewHolder then reads the entry at each position and fills the holder's views, hiding
 * them or using fallback text when a value is null or empty. Each ViewHolder stores the position
 * it was last bound to, and its click handlers pass that position, together with the clicked
 * view's id, to the listener set through setOnItemClickLitener.
 */
package com.zenmeno.instago.rentCar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.StringUtil;

import java.util.List;

public class UseNearCarListAdapter extends RecyclerView.Adapter<UseNearCarListAdapter.ViewHolder>  {

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Null until updateListView or setData is called. getItemCount returns 0 in that state, so no
     * row is bound against a null list.
     */
    private List<CarInfoData> mList;
    /**
     * Used only to load the gearbox badge drawables in onBindViewHolder.
     */
    private Context mContext;

    public UseNearCarListAdapter(Context  mContext) {
        this.mContext=mContext;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row layout params that match the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_use_car_list,
                parent, false);
        return new ViewHolder(view,parent.getContext());
    }
    public void updateListView(List<CarInfoData> list)
    {
        // The list is kept by reference, so later changes made by the caller appear only after
        // another notify call.
        this.mList=list;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored so that the holder's click listeners report this position.
        holder.setPosition(position);

        StringUtil.setBrandText(mList.get(position).getVehicleBrand(),mList.get(position).getVehicleModel(), holder.iv_car_number);

        String minHour = mList.get(position).getLeasePrice();
        // A null or empty price clears the text, so a recycled row does not keep the previous
        // car's price.
        if (minHour != null && ! minHour.isEmpty())
            holder.iv_car_rent_price.setText(" " + StringUtil.subZeroAndDot(minHour));
        else
            holder.iv_car_rent_price.setText("");
        // Only the exact string "1" shows the auto-receipt label; any other value, including null,
        // hides it.
        if (mList.get(position).getIsOwnerAutoReceipt()!=null&&
                TextUtils.equals("1",mList.get(position).getIsOwnerAutoReceipt()))
        {
            holder.tv_is_auto_receipt.setVisibility(View.VISIBLE);
        }else {
            holder.tv_is_auto_receipt.setVisibility(View.GONE);
        }
        // A non-empty hourly price v is shown as "¥ " + subZeroAndDot(v) + "/小时". A null or empty
        // value clears the text.
        String caRentPrice = mList.get(position).getLeaseHourPrice();
        if (caRentPrice != null && !caRentPrice .isEmpty())
            holder.tv_car_rent_price_hour.setText("¥ " + StringUtil.subZeroAndDot(caRentPrice) + "/" + ("小时"));
        else
            holder.tv_car_rent_price_hour.setText("");
        // Gearbox code "2" gets the grey badge and its label. Every other value, including null,
        // takes the other branch with the red badge.
        if (TextUtils.equals("2",mList.get(position).getVehicleGearboxModel()))
        {
            holder.iv_car_box_model.setText("自");
            holder.iv_car_box_model.setBackground(mContext.getResources().getDrawable(R.drawable.circle_gry));
        }else
        {
            holder.iv_car_box_model.setText("手");
            holder.iv_car_box_model.setBackground(mContext.getResources().getDrawable(R.drawable.circle_red_shape));
        }
        if (mList.get(position).getCarProducingYear()!=null&&!TextUtils.isEmpty(mList.get(position).getCarProducingYear()))
        {
            holder.tv_car_producing_year.setText(mList.get(position).getCarProducingYear()+"年款");
            holder.tv_car_producing_year.setVisibility(View.VISIBLE);
        }
        else
            holder.tv_car_producing_year.setVisibility(View.GONE);
        if (mList.get(position).getCurrentMileage()!=null)
        {
            holder.tv_car_mileageInterval.setVisibility(View.GONE);
            holder.tv_car_mileageInterval.setText(mList.get(position).getCurrentMileage()+"公里");
        }
        else
            holder.tv_car_mileageInterval.setVisibility(View.GONE);
        // A null or empty seat count and the value "1" both show the same fallback text. Any other
        // value gets the seat suffix, so "5" becomes "5座".
        if (!TextUtils.isEmpty(mList.get(position).getVehicleSeatNum()))
        {
            holder.tv_car_vehicleSeatNum.setVisibility(View.VISIBLE);
            if (mList.get(position).getVehicleSeatNum().equals("1"))
            {
                holder.tv_car_vehicleSeatNum.setText("其它座位数");
            }
            else
                holder.tv_car_vehicleSeatNum.setText(mList.get(position).getVehicleSeatNum()+"座");
        }
        else
        {holder.tv_car_vehicleSeatNum.setVisibility(View.VISIBLE);
            holder.tv_car_vehicleSeatNum.setText("其它座位数");
        }
       // For state "2", the label text depends on whether the parsed cost is above zero or equal
       // to zero; a negative cost changes nothing. A null or unparsable cost makes Float.valueOf
       // throw, which is caught, so the label is not touched. State "1" hides the label.
       if ("2".equals(mList.get(position).getVehicleIncrementServiceState()))
       {
           String price=mList.get(position).getVehicleIncrementServiceCost();
           try {
               if (Float.valueOf(price)>0)
               {
                   holder.tv_is_control_support.setVisibility(View.VISIBLE);
                   holder.tv_is_control_support.setText("收费取送车");
               }
               else if (Float.valueOf(price)==0)
               {
                   holder.tv_is_control_support.setVisibility(View.VISIBLE);
                   holder.tv_is_control_support.setText("免费取送车");
               }
           } catch (Exception e) {
               e.printStackTrace();
           }
       }else if ("1".equals(mList.get(position).getVehicleIncrementServiceState()))
       {
           holder.tv_is_control_support.setVisibility(View.GONE);
       }
        // A null plate number shows a fixed placeholder text instead of going through
        // carNumberEncryptionDisplay.
        if (mList.get(position).getVehNo()!=null)
            // 展示加密车牌号
            holder.tv_car_number.setText(StringUtil.carNumberEncryptionDisplay(mList.get(position).getVehNo()));
        else
            holder.tv_car_number.setText("未知");
        // The distance string is parsed as a number. Values under 1000 get an m suffix; larger
        // values are divided by 1000 and get a km suffix, so 2500 becomes formatdistance(2.5) +
        // "km". parseDouble throws on non-numeric text, and nothing here catches it. A null
        // distance uses INVISIBLE, which keeps the view's space in the row.
        if (mList.get(position).getUserVehicleDistance()!=null)
        {
            holder.iv_car_distance.setVisibility(View.VISIBLE);
            double value=Double.parseDouble(mList.get(position).getUserVehicleDistance());
            if (value<1000)
            {
                holder.iv_car_distance.setText(StringUtil.formatdistance(value)+"m");
            }else
            {
                holder.iv_car_distance.setText(StringUtil.formatdistance(value/1000)+"km");
            }

        }else
            holder.iv_car_distance.setVisibility(View.INVISIBLE);
        // The appended query asks the image server for a copy resized to width 300. A missing
        // picture falls back to a bundled placeholder.
        if (mList.get(position).getVehPic()!=null&&!TextUtils.isEmpty(mList.get(position).getVehPic()))
        {
            String vehPic = mList.get(position).getVehPic()+ "?x-oss-process=image/resize,w_300";
            holder.iv_car_image_small.setImageURI(vehPic);
        }else
            holder.iv_car_image_small.setImageResource(R.mipmap.bg_car_image_small);

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        if (mList != null && mList.size() > 0)
            return mList.size();
        else
            return 0;
    }
    public void setData(List<CarInfoData> list) {
        mList = list;
        notifyDataSetChanged();
    }
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    /**
     * Type receives the resource id of the clicked view, lly_item or tv_is_control_support, so one
     * listener can tell the two click targets apart.
     */
    public interface OnItemClickLitener {
        void onItemClick(int Type,int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Overwritten by onBindViewHolder on every bind, so a click reports the position of the
         * entry shown at that moment.
         */
        private int position;
        SimpleDraweeView iv_car_image_small;
        TextView iv_car_number;
        TextView iv_car_box_model;
        TextView iv_car_distance;
        TextView iv_car_rent_price;
        TextView tv_car_rent_price_hour;
        TextView tv_car_producing_year;
        TextView tv_car_mileageInterval;
        TextView tv_car_vehicleSeatNum;
        TextView tv_is_control_support;
        TextView tv_car_number;
        LinearLayout lly_item;
        LinearLayout ll_is_control_support;
        TextView tv_is_auto_receipt;
        private Context context;
        public ViewHolder(View view,final Context context) {
            super(view);
            this.context = context;
            // Binding must come before the listeners below, because it is what fills lly_item and
            // tv_is_control_support.
            ButterKnife.bind(this, view);
            lly_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before a listener is set are ignored.
                    if (mOnItemClickLitener != null)
                        mOnItemClickLitener.onItemClick(R.id.lly_item,position);
                }
            });
            tv_is_control_support.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickLitener != null)
                        mOnItemClickLitener.onItemClick(R.id.tv_is_control_support,position);
                }
            });
        }
        public void setPosition(int position) {
            this.position = position;}}}
