/*
 * Renders the user's cars in a RecyclerView. Each row shows plate, brand/model and photo, then a
 * status badge, a set of buttons and either a tip line or a rent price row. The choice depends on
 * the car's verification state and, for some states, its rent status. onBindViewHolder picks the
 * verification branch and hands verified cars to checkFirstRentState; both mostly go through
 * showTipOrPrice to choose tip or price, and initCarManager finally sets the steward button.
 * Holders are reused, so each branch sets the visibility it needs and onViewRecycled resets the
 * tip and price rows. Taps on six row views go to one listener with the position and view id.
 */
package com.zenmeno.instago.car.carsManage;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.StringUtil;
import com.velneria.utils.CommonUtils;

import java.util.List;

public class MineCarAdapter extends RecyclerView.Adapter<MineCarAdapter.ViewHolder> {
    /**
     * Optional; while it is null, taps on the row's views are ignored.
     */
    private OnItemViewClickListener mOnItemClickListener;
    /**
     * Stored by reference, not copied: callers change this list and then call updateData so the
     * rows are redrawn.
     */
    private List<CarInfoData> carList;
    private Context context;
    /**
     * Redraws every row from carList; this is the only change notice the adapter offers, so any
     * edit to the list must be followed by this call.
     */
    public void updateData() {
        notifyDataSetChanged();
    }
    public MineCarAdapter(Context context, List<CarInfoData> carList) {
        this.carList = carList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout parameters but the view is not attached (false), because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.main_cars_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rent status for an expired car. It is checked in the rent-status switch, in the
     * rejected-verification branch of onBindViewHolder and in initCarManager.
     */
    static final String INVACART = "INVACART";

    /**
     * Called only for verified cars (state "3"), after the caller has shown the after-share group
     * and the start/stop and more buttons. Each case then adjusts the badge, the buttons and the
     * tip or price. An empty or null rent status, or a value not listed, leaves the row exactly as
     * the caller set it.
     */
    private void checkFirstRentState(CarInfoData carInfoData, ViewHolder holder) {
        if (!TextUtils.isEmpty(carInfoData.getVehRentStatus())) {
            switch (carInfoData.getVehRentStatus()) {
                // 暂停出租
                case "SUSPEND":
                    // Paused car: the button offers to start renting, in white on the blue
                    // background, and the tip line replaces the price row.
                    holder.rl_beforeShare.setVisibility(View.GONE);
                    holder.rl_afterShare.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setText(R.string.start_renting);
                    holder.tvCarRentalManagement.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.tvStartStopRent.setBackgroundResource(R.drawable.tv_start_stop_blue);
                    holder.imgCarStatus.setImageResource(R.mipmap.un_public);
                    showTipOrPrice(true, "建议开始出租，立即赚钱",null, holder);
                    break;
                // 出租中
                case "RENT":
                // RENT and READY share one layout: the button offers to pause, and the price row
                // replaces the tip.
                case "READY":
                    holder.rl_beforeShare.setVisibility(View.GONE);
                    holder.rl_afterShare.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setText(R.string.pause_renting);
                    holder.tvCarRentalManagement.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setTextColor(ContextCompat.getColor(context, R.color.bn_text_green));
                    holder.tvStartStopRent.setBackgroundResource(R.drawable.tv_stop_to_rent);
                    holder.imgCarStatus.setVisibility(View.VISIBLE);

                    holder.imgCarStatus.setImageResource(R.mipmap.renting);
                    showTipOrPrice(false, null,carInfoData, holder);
                    break;
                // 未出租状态
                case "UNPUB":
                    // UNPUB does not touch the before/after-share groups, so they keep the
                    // caller's settings (after-share shown, before-share hidden).
                    holder.tvStartStopRent.setText(R.string.start_renting);
                    holder.tvCarRentalManagement.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setTextColor(ContextCompat.getColor(context, R.color.white));
                    holder.tvStartStopRent.setBackgroundResource(R.drawable.tv_start_stop_blue);
                    holder.imgCarStatus.setVisibility(View.VISIBLE);
                    holder.imgCarStatus.setImageResource(R.mipmap.un_public);
                    // Example: sale price "150" makes the template's first "xxx" read "150". With
                    // no sale price, neither the tip nor the price row is changed here.
                    if (!TextUtils.isEmpty(carInfoData.getSalePrice())) {
                        String statusStr = "开始出租，日赚xxx元";
                        String content = statusStr.replaceFirst("xxx", carInfoData.getSalePrice());
                        showTipOrPrice(true, content,null, holder);
                    }
                    break;
                // 车主选择不出租
                case "STOPPUB":
                    // Owner chose not to rent: both share groups, the start/stop, more and
                    // rental-management buttons, and both the tip and price rows are hidden; only
                    // the badge changes image.
                    holder.imgCarStatus.setImageResource(R.mipmap.stop_public);
                    holder.rl_afterShare.setVisibility(View.GONE);
                    holder.rl_beforeShare.setVisibility(View.GONE);
                    holder.tvStartStopRent.setVisibility(View.GONE);
                    holder.tvMore.setVisibility(View.GONE);
                    holder.tvCarRentalManagement.setVisibility(View.GONE);
                    holder.rlRentPrice.setVisibility(View.GONE);
                    holder.tvTipCommendPrice.setVisibility(View.GONE);

                    break;
                // Expired car: both groups show, but the start/stop, more and rental-management
                // buttons are gone. The tip shows the car_outdate text, which showTipOrPrice
                // colours red.
                case INVACART:
                    holder.imgCarStatus.setImageResource(R.mipmap.offrent);
                    holder.rl_afterShare.setVisibility(View.VISIBLE);
                    holder.rl_beforeShare.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setVisibility(View.GONE);
                    holder.tvMore.setVisibility(View.GONE);
                    holder.tvCarRentalManagement.setVisibility(View.GONE);
                    showTipOrPrice(true,   context.getString(R.string.car_outdate),null, holder);
                    break;
            }
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        if (holder != null) {
            // Cancels any pending image load so a late result does not land in this holder after
            // it is bound to another car.
            Glide.clear(holder.carImage);
            // Both rows start hidden for the next bind, and showTipOrPrice reveals one. Paths that
            // skip that call leave both hidden: UNPUB with no sale price, and an empty or unlisted
            // rent status.
            holder.rlRentPrice.setVisibility(View.GONE);
            holder.tvTipCommendPrice.setVisibility(View.GONE);
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // carList.get throws if the list shrank after the last notify, so removals must go through
        // updateData before the next bind.
        CarInfoData carInfoData = carList.get(position);
        holder.carNumber.setText(carInfoData.getVehNo());//车牌号
        StringUtil.setBrandText(carInfoData.getVehicleBrand(), carInfoData.getVehicleModel(), holder.carType);//车型
        Glide.with(context).load(carInfoData.getPicArr()).placeholder(R.mipmap.bg_car).into(holder.carImage);
        // Verification state chooses the branch. "1", "2", any unlisted value and a missing state
        // show the before-share group with a tip. "3" hands over to checkFirstRentState. "4"
        // splits on the expired rent status.
        if (!TextUtils.isEmpty(carInfoData.getVehVerifyState())) {
            switch (carInfoData.getVehVerifyState()) {
                case "1"://未编辑保存
                    holder.imgCarStatus.setVisibility(View.VISIBLE);
                    holder.imgCarStatus.setImageResource(R.mipmap.un_renting);
                    holder.rl_afterShare.setVisibility(View.GONE);
                    holder.rl_beforeShare.setVisibility(View.VISIBLE);
                    showTipOrPrice(true, "完善资料，可更快开始接单",null, holder);
                    break;
                case "2"://待审核
                    holder.imgCarStatus.setVisibility(View.VISIBLE);
                    holder.imgCarStatus.setImageResource(R.mipmap.auditing);
                    holder.rl_afterShare.setVisibility(View.GONE);
                    holder.rl_beforeShare.setVisibility(View.VISIBLE);
                    showTipOrPrice(true, "审核中，加速审核请联系客服",null, holder);
                    break;
                case "3"://已审核
                    // The after-share group and its buttons are shown first, so
                    // checkFirstRentState only overrides what each rent status changes.
                    holder.rl_afterShare.setVisibility(View.VISIBLE);
                    holder.tvStartStopRent.setVisibility(View.VISIBLE);
                    holder.tvMore.setVisibility(View.VISIBLE);
                    holder.rl_beforeShare.setVisibility(View.GONE);
                    checkFirstRentState(carInfoData,holder);
                    break;
                case "4"://审核未通过
                    // INVACART 状态显示过期提示，其他都归为驳回
                    if (INVACART.equals(carInfoData.getVehRentStatus())) {
                        // Same result as the INVACART rent case, except the start/stop button is
                        // INVISIBLE, which keeps its space in the layout where GONE would free it.
                        holder.imgCarStatus.setImageResource(R.mipmap.offrent);
                        holder.rl_afterShare.setVisibility(View.VISIBLE);
                        holder.rl_beforeShare.setVisibility(View.VISIBLE);
                        holder.tvStartStopRent.setVisibility(View.INVISIBLE);
                        holder.tvMore.setVisibility(View.GONE);
                        holder.tvCarRentalManagement.setVisibility(View.GONE);
                        showTipOrPrice(true, context.getString(R.string.car_outdate),null, holder);
                    } else {
                        holder.imgCarStatus.setVisibility(View.VISIBLE);
                        //已拒绝审核
                        holder.imgCarStatus.setImageResource(R.mipmap.reject);
                        holder.rl_afterShare.setVisibility(View.GONE);
                        holder.rl_beforeShare.setVisibility(View.VISIBLE);
                        showTipOrPrice(true, "完善资料，可更快开始接单",null, holder);
                    }
                    break;
                default:
                    holder.imgCarStatus.setVisibility(View.VISIBLE);
                    holder.imgCarStatus.setImageResource(R.mipmap.un_renting);
                    holder.rl_afterShare.setVisibility(View.GONE);
                    holder.rl_beforeShare.setVisibility(View.VISIBLE);
                    showTipOrPrice(true, "完善资料，可更快开始接单",null, holder);
                    break;
            }

        } else {
            // A missing verification state is shown the same way as state "1".
            holder.imgCarStatus.setVisibility(View.VISIBLE);
            holder.imgCarStatus.setImageResource(R.mipmap.un_renting);
            holder.rl_afterShare.setVisibility(View.GONE);
            holder.rl_beforeShare.setVisibility(View.VISIBLE);
            showTipOrPrice(true, "完善资料，可更快开始接单",null, holder);
        }
        // Runs last so the steward button depends only on the car's data, whatever branch ran
        // above.
        initCarManager(holder, carInfoData);
    }

    //tip 显示提示信息模式
    //其他显示出租价格
    private void showTipOrPrice(boolean tip, String content, CarInfoData carInfo, ViewHolder holder) {
        // Tip mode shows content and hides the price row; price mode does the reverse.
        if (tip) {
            holder.tvTipCommendPrice.setVisibility(View.VISIBLE);
            holder.tvTipCommendPrice.setText(content);
            // Red is chosen by comparing the text with the car_outdate string. Every other tip
            // gets the colours saved in tipTextColors. Restoring those matters because a reused
            // holder may still carry red from an expired car.
            if (context.getString(R.string.car_outdate).equals(content)){
                holder.tvTipCommendPrice.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                holder.tvTipCommendPrice.setTextColor(holder.tipTextColors);
            }
            holder.rlRentPrice.setVisibility(View.GONE);
        } else {
            holder.rlRentPrice.setVisibility(View.VISIBLE);
            holder.tvTipCommendPrice.setVisibility(View.GONE);
            // With a null carInfo, the day and holiday texts keep whatever a previous bind set.
            if (carInfo != null) {
                // Example: lease price "200" shows "¥200/天". An empty one clears the text.
                if (!TextUtils.isEmpty(carInfo.getLeasePrice())) {
                    holder.tvDayPrice.setText("¥" + carInfo.getLeasePrice() + "/天");
                } else {
                    holder.tvDayPrice.setText("");
                }
                // The holiday label tv102 and its value are shown or hidden together; e.g. holiday
                // price "260" shows "¥260/天", and an empty one hides both.
                if (!TextUtils.isEmpty(carInfo.getHolidaySetPrice())) {
                    holder.tv102.setVisibility(View.VISIBLE);
                    holder.tvHolidayPrice.setVisibility(View.VISIBLE);
                    holder.tvHolidayPrice.setText("¥" + carInfo.getHolidaySetPrice() + "/天");
                } else {
                    holder.tv102.setVisibility(View.GONE);
                    holder.tvHolidayPrice.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * A non-empty steward-servicer name always shows the first label. Otherwise a verified car
     * ("3"), or a rejected car ("4") whose rent status is INVACART, shows the bind label, and
     * every other car hides the button. A null car leaves the button unchanged.
     */
    private void initCarManager(ViewHolder holder, CarInfoData carInfoData) {
        if (carInfoData != null) {
            // 是否显示 车管家信息
            if (!TextUtils.isEmpty(carInfoData.getStewardServicerName())) {
                // 不空即显示查看车管家
                holder.tvBindCarManager.setVisibility(View.VISIBLE);
                holder.tvBindCarManager.setText("查看车管家");
            } else {
                if (TextUtils.equals("3", carInfoData.getVehVerifyState())) {
                    //已经审核通过
                    holder.tvBindCarManager.setVisibility(View.VISIBLE);
                    holder.tvBindCarManager.setText("绑定车管家");
                } else {
                    //不显示车管家信息
                    holder.tvBindCarManager.setVisibility(View.GONE);

                    // 审核不通过且车辆状态为 INVACART 时显示绑定车管家
                    if (TextUtils.equals("4", carInfoData.getVehVerifyState()) && INVACART.equals(carInfoData.getVehRentStatus())) {
                        holder.tvBindCarManager.setVisibility(View.VISIBLE);
                        holder.tvBindCarManager.setText("绑定车管家");
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    /**
     * Inner (non-static) class, so each click reads the adapter's current mOnItemClickListener at
     * tap time; a listener set after holders exist still receives taps.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.car_image)
        ImageView carImage;
        @BindView(R.id.car_type)
        TextView carType;
        @BindView(R.id.car_number)
        TextView carNumber;
        @BindView(R.id.tv_share_archive)
        TextView tvShareArchive;
        @BindView(R.id.tv_car_rental_management)
        TextView tvCarRentalManagement;
        @BindView(R.id.tv_start_stop_rent)
        TextView tvStartStopRent;
        @BindView(R.id.tv_bindCarManager)
        TextView tvBindCarManager;
        @BindView(R.id.item_cars)
        RelativeLayout itemCars;
        @BindView(R.id.img_car_status)
        ImageView imgCarStatus;
        @BindView(R.id.ll_afterShare)
        LinearLayout rl_afterShare;
        @BindView(R.id.rl_beforeShare)
        RelativeLayout rl_beforeShare;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_car_detail)
        LinearLayout ll_car_detail;
        @BindView(R.id.tv_tip_commendPrice)
        TextView tvTipCommendPrice;
        @BindView(R.id.tv101)
        TextView tv101;
        @BindView(R.id.tv_dayPrice)
        TextView tvDayPrice;
        @BindView(R.id.tv102)
        TextView tv102;
        @BindView(R.id.tv_holidayPrice)
        TextView tvHolidayPrice;
        @BindView(R.id.rl_rentPrice)
        RelativeLayout rlRentPrice;
        /**
         * Text colours of the tip view as inflated, captured once so showTipOrPrice can restore
         * them after showing a red tip.
         */
        ColorStateList tipTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must come before the lines below, since every bound field is null until this runs.
            ButterKnife.bind(this, itemView);
            tipTextColors = tvTipCommendPrice.getTextColors();
            CommonUtils.expandViewTouchDelegate(tvStartStopRent);
            CommonUtils.expandViewTouchDelegate(tvShareArchive);
            CommonUtils.expandViewTouchDelegate(tvCarRentalManagement);
            CommonUtils.expandViewTouchDelegate(tvBindCarManager);
            CommonUtils.expandViewTouchDelegate(tvMore);
            // Each listener reports getAdapterPosition(), which is RecyclerView.NO_POSITION (-1)
            // if the item was removed before layout caught up, so receivers should check it before
            // indexing carList.
            ll_car_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(ViewHolder.this, getAdapterPosition(), R.id.ll_car_detail);
                    }
                }
            });
            tvStartStopRent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(ViewHolder.this, getAdapterPosition(), R.id.tv_start_stop_rent);
                    }
                }
            });
            tvShareArchive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(ViewHolder.this, getAdapterPosition(), R.id.tv_share_archive);
                    }
                }
            });
            tvCarRentalManagement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(ViewHolder.this, getAdapterPosition(), R.id.tv_car_rental_management);
                    }
                }
            });
            tvBindCarManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(ViewHolder.this, getAdapterPosition(), R.id.tv_bindCarManager);
                    }
                }
            });
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(ViewHolder.this, getAdapterPosition(), R.id.tv_more);
                    }
                }
            });
        }
    }
    static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    /**
     * Single callback for all row taps; viewID is one of the six ids whose views ViewHolder
     * registers, and pos may be NO_POSITION.
     */
    public interface OnItemViewClickListener {
        void onClick(ViewHolder viewHolder, int pos, int viewID);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnItemClickListener(OnItemViewClickListener listener) {
        mOnItemClickListener = listener;
    }
}
