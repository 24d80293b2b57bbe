/*
 * Shows rental orders in a RecyclerView, one row per OrderForOwnerBean, and fills each row with
 * car details, start and end times, a status label and a status-specific action button. setData
 * replaces the backing list, and removeData empties it and cancels the row countdowns. For orders
 * with a nonzero auto countdown, onBindViewHolder starts a CountDownTimer on the holder. That
 * timer rewrites the row's countdown text every second and posts a sticky OrderListCancleEvent
 * when it ends, and it is recorded in countDownMap so removeData can cancel it. Taps on the row,
 * action button, cost details and traffic query all reach one OnItemClickListener with the bound
 * position and the tapped view's id.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenmeno.instago.net.result.OrderForOwnerBean;
import com.zenmeno.instago.utils.TimeUtils;
import com.velneria.activity.main.OrderListCancleEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every bind reads its bean again from mList by position. Each holder keeps the position of its
 * last bind for its click callbacks.
 */
public class OrderRentingAdapter extends RecyclerView.Adapter<OrderRentingAdapter.ViewHolder> {
    /**
     * Never null. setData replaces its contents in place, and removeData empties it.
     */
    private List<OrderForOwnerBean> mList = new ArrayList<OrderForOwnerBean>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Parses the begin and end time strings from the bean. A string whose start does not match
     * this pattern throws ParseException, which each parsing block in onBindViewHolder catches
     * separately.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Formats only the hour and minute for the time line under each date.
     */
    SimpleDateFormat sfdate = new SimpleDateFormat("HH:mm");

    /**
     * Remaining milliseconds from whichever row's timer ticked last. All rows share this one
     * value. It stays -1 until some timer has ticked. The confirm button reports the holder's own
     * countDownTime instead.
     */
    private long CountDownTime = -1;
    /**
     * Holds one timer per cancelTime view, keyed by that view's hashCode, so rebinding the same
     * holder overwrites its entry instead of adding another. removeData walks this map to cancel
     * the timers.
     */
    private SparseArray<CountDownTimer> countDownMap;
    private Context mContext;

    /**
     * Starts with an empty list and an empty timer map, so no rows appear until setData is called.
     */
    public OrderRentingAdapter(int type, Context context) {
        this.mContext = context;
        countDownMap = new SparseArray<CountDownTimer>();
    }


    public interface OnItemClickListener {
        /**
         * flag is the id of the view that was clicked. countDownTime is the row's own remaining
         * time for the confirm button (-1 when it has none) and -1 for every other view.
         */
        void onClick(int pos, int flag,long countDownTime);
    }

    /**
     * Inflates item_order_rent without attaching it to the parent. The holder receives the
     * parent's context and uses it to resolve the status colours.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_rent, null);
        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Stored so the click listeners report the position from this bind.
        holder.setPosition(position);
        // Reset so that a recycled holder reports -1 for the confirm button until this row's own
        // timer ticks.
        holder.countDownTime = -1;
        // String concatenation turns a null brand or model into the text null, so carBrands is
        // never null and the check below always passes.
        String carBrands = mList.get(position).getVehicleBrand()
                + " "
                + mList.get(position).getVehicleModel();

        if (carBrands != null) {
            holder.carBrand.setText(carBrands);
        }
        // A null or empty picture URL falls back to the bundled small car image. Because both
        // branches set an image, a recycled row never keeps the previous car's picture.
        if (mList.get(position).getVehPic() != null
                && !TextUtils.isEmpty(mList.get(position).getVehPic())) {
            holder.orderListLogo.setImageURI(mList.get(position).getVehPic());
        } else {
            holder.orderListLogo.setImageResource(R.mipmap.bg_car_image_small);
        }
        if (mList.get(position).getVehNo() != null)
            holder.carNumber.setText(mList.get(position).getVehNo());

        String orderZkydycBeginTime = mList.get(position).getOrderZkydycBeginTime();
        String orderZkydycBeginDate = "";

        //起始时间
        if (orderZkydycBeginTime != null) {
            try {
                Date d = sf.parse(orderZkydycBeginTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);

                int month=calendar.get(Calendar.MONTH);

                // Calendar.MONTH is zero-based, so a parsed month index of 2 becomes 3, and the
                // label reads 3月 followed by the day of month and 日.
                int month_1=month+1;

                int date = calendar.get(Calendar.DATE);

                orderZkydycBeginDate = month_1
                        + "月"
                        + date
                        + "日";
            } catch (Exception e) {
                // After a parse failure the date label is still set, to the empty string it was
                // initialised with.
                e.printStackTrace();
            }
            holder.orderStartDate.setText(orderZkydycBeginDate);
        }
        if (orderZkydycBeginTime != null) {
            try {
                Date d = sf.parse(orderZkydycBeginTime);
                // The day-of-week prefix comes from TimeUtils.getDayofweek applied to the raw
                // string, followed by the hour and minute formatted through sfdate.
                holder.orderStartTime.setText(TimeUtils.getDayofweek(orderZkydycBeginTime)+TimeUtils.getDateToString(d, sfdate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //还车结束时间
        String orderZkydycEndTime;
        String orderZkydycEndDate = "";

        orderZkydycEndTime = mList.get(position).getOrderZkydycEndTime();
        //结束时间
        if (orderZkydycEndTime != null) {
            try {
                Date d = sf.parse(orderZkydycEndTime);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d);

                int month=calendar.get(Calendar.MONTH);
                // Same month-plus-one label as the start date, built here from the end time.
                int month_1=month+1;
                int date = calendar.get(Calendar.DATE);

                orderZkydycEndDate = month_1
                        + "月"
                        + date
                        + "日";
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.orderEndDate.setText(orderZkydycEndDate);
        }
        if (orderZkydycEndTime != null) {
            try {
                Date d = sf.parse(orderZkydycEndTime);
                holder.orderEndTime.setText(TimeUtils.getDayofweek(orderZkydycEndTime)+TimeUtils.getDateToString(d, sfdate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The total-time view is left unchanged when the description is null.
        if (mList.get(position).getOrderTimeLengthDesc() != null)
            //总时长
            holder.orderTotalTime.setText(mList.get(position).getOrderTimeLengthDesc());

        // Stays null for statuses other than 1, 2 and 7, and those statuses then get an empty
        // suffix.
        String finalCancleString = null;
        //Cancellation time
        if (!TextUtils.isEmpty(mList.get(position).getOrderAutoCountDown()) && !TextUtils.equals("0",mList.get(position).getOrderAutoCountDown())) {
            String orderZkydycCancelTime = mList.get(position).getOrderAutoCountDown();

            // Identity type 1 and any other identity type pick differently worded suffixes for the
            // same three statuses.
            if (mList.get(position).getOrderIdentityType() == 1) {
                if (mList.get(position).getStatus() == 1) {
                    finalCancleString = "后车主未确认接单则自动取消订单";
                } else if(mList.get(position).getStatus() == 2){
                    finalCancleString = "后未付款则自动取消订单";
                }else if(mList.get(position).getStatus() == 7){
                    finalCancleString = "后车主未确认还车则自动确认";
                }
            } else {
                if (mList.get(position).getStatus() == 1) {
                    finalCancleString = "后未确认接单则自动取消订单";
                } else if(mList.get(position).getStatus() == 2){
                    finalCancleString = "后租客未付款则自动取消订单";
                }else if(mList.get(position).getStatus() == 7){
                    finalCancleString = "后未确认还车则自动确认";
                }
            }
            // Long.valueOf throws NumberFormatException on non-numeric text, and nothing in this
            // method catches it.
            long timerCounterTime = Long.valueOf(orderZkydycCancelTime);

            // A recycled holder may still carry the timer of the row it showed before. Cancelling
            // that timer stops it from writing into this row.
            if (holder.timer != null) {
                holder.timer.cancel();
            }

            final String cancleString = finalCancleString != null ? finalCancleString : "";
            // Status 7 ends with the auto-confirm text, and every other status ends with the
            // cancelled text.
            final String finishString = mList.get(position).getStatus() == 7 ? "已自动确认还车" : "订单已经取消";
            // The length is the seconds value times 1000 and the interval is 1000 ms. For example,
            // "90" gives 90000 ms and about ninety ticks.
            holder.timer = new CountDownTimer(1000 * timerCounterTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The shared field takes the value of whichever row ticked last. The holder
                    // copy belongs to this row alone.
                    CountDownTime = millisUntilFinished;
                    holder.countDownTime = millisUntilFinished;
                    // d is whole seconds, h is whole minutes and m is the leftover seconds. For
                    // example, 3725000 ms gives d 3725, h 62 and m 5; since h exceeds 60, the text
                    // is 1时2分5秒 plus the suffix. An h from 1 to 60 shows minutes and seconds, and
                    // an h of 0 shows seconds only.
                    long d = millisUntilFinished / 1000;
                    long h = d / 60;
                    long m = d % 60;
                    if (h > 0) {
                        if (h > 60) {
                            holder.cancelTime.setText((h / 60) + "时" + (h % 60)
                                    + "分"
                                    + m + "秒"

                                    + cancleString);
                        } else {
                            holder.cancelTime.setText(h + "分" + m + "秒"
                                    + cancleString);
                        }
                    } else {
                        holder.cancelTime.setText(m + "秒" + cancleString);
                    }

                }

                @Override
                public void onFinish() {
                    // Posted as sticky, so a subscriber that registers later still receives it.
                    // Every row whose timer runs out posts one.
                    EventBus.getDefault().postSticky(new OrderListCancleEvent(true));
                    holder.timerIcon.setVisibility(View.GONE);

                    holder.cancelTime.setText(finishString);

                }

            };
            // Shown here explicitly because the else branch or a status case may have hidden these
            // views on this recycled holder.
            holder.timerIcon.setVisibility(View.VISIBLE);
            holder.cancelTime.setVisibility(View.VISIBLE);
            holder.timer.start();
            // Replaces any earlier entry for this holder's cancelTime view.
            countDownMap.put(holder.cancelTime.hashCode(), holder.timer);
        } else {
            // a recycled holder may still run the timer of its previous order
            if (holder.timer != null) {
                holder.timer.cancel();
            }
            // Hidden so the row shows no leftover countdown text from its previous order.
            holder.cancelTime.setVisibility(View.GONE);
            holder.timerIcon.setVisibility(View.GONE);
        }
        // The status, combined with whether the identity type is 1, decides the label, its colour,
        // the action button's text and visibility, and the traffic query view. A status outside 1
        // to 15 leaves all of these as the recycled holder had them.
        switch (mList.get(position).getStatus()) {
            case 1:
                //待接单
                holder.trafficQuery.setVisibility(View.GONE);
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText(R.string.status_1);
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.OrderStatus.setText("待接单");
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("接单");

                }
                break;
            case 2:
                //待支付
                holder.trafficQuery.setVisibility(View.GONE);
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText(R.string.status_2);
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("付款");

                } else {
                    holder.OrderStatus.setText("待租客支付");
                    holder.confirmOrder.setVisibility(View.GONE);
                }

                break;
            case 3:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                // Statuses 3 and 8 to 15 hide the countdown views. A timer started above keeps
                // running anyway and keeps setting the text of the hidden view.
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.OrderStatus
                        .setTextColor(holder.context.getResources().getColor(R.color.status_red));
                // Hidden first, then shown again only for identity type 1.
                holder.confirmOrder.setVisibility(View.GONE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText("待车主交车");
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("取车");

                } else {
                    holder.OrderStatus.setText("待交车");
                    holder.confirmOrder.setVisibility(View.GONE);
                }

                break;
            case 4:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.status_red));
                // Hidden first, then shown as the hand-over button only when the identity type is
                // not 1.
                holder.confirmOrder.setVisibility(View.GONE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText("待车主交车");
                    holder.confirmOrder.setVisibility(View.GONE);

                } else {
                    holder.OrderStatus.setText("待交车");
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("交车");

                }
                break;
            case 5:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.OrderStatus
                        .setTextColor(holder.context.getResources().getColor(R.color.status_red));
                //待取车
                holder.confirmOrder.setVisibility(View.GONE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText(R.string.un_take_car);
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("取车");
                } else {
                    holder.OrderStatus.setText("待租客取车");
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 6:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.OrderStatus.setText("待还车");
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.status_red));
                // Status 6 shares one label for both identity types; only identity type 1 gets the
                // return button.
                holder.confirmOrder.setVisibility(View.GONE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("还车");

                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 7:
                holder.OrderStatus
                        .setTextColor(holder.context.getResources().getColor(R.color.status_red));
                holder.confirmOrder.setVisibility(View.GONE);
                holder.trafficQuery.setVisibility(View.VISIBLE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText(R.string.status_7);
                    holder.confirmOrder.setVisibility(View.GONE);

                } else {
                    holder.OrderStatus.setText("待确定还车");
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("确认还车");

                }
                break;
            case 8:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.OrderStatus.setText("已结束");
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 9:
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.OrderStatus.setText(R.string.status_9);
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.OrderStatus
                        .setTextColor(holder.context.getResources().getColor(R.color.text_gray));
                holder.confirmOrder.setVisibility(View.GONE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);

                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 10:
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.OrderStatus.setText(R.string.status_10);
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.OrderStatus
                        .setTextColor(holder.context.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    // The pay button shows only when the identity type is 1, designated select is
                    // "1" and the unpaid count is not "0". Both strings are compared as text, not
                    // as numbers.
                    if (mList.get(position).getIsDesignatedSelect().equals("1")) {
                        if (mList.get(position).getUnPayCount().equals("0")) {
                            holder.confirmOrder.setVisibility(View.GONE);
                        } else {
                            holder.confirmOrder.setVisibility(View.VISIBLE);
                            holder.confirmOrder.setText("支付代驾");
                        }
                    } else {
                        holder.confirmOrder.setVisibility(View.GONE);
                    }
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 11:
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                // Besides statuses 1 and 2, status 11 is the only status that hides the traffic
                // query.
                holder.trafficQuery.setVisibility(View.GONE);
                holder.OrderStatus.setText(R.string.status_11);
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 12:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.OrderStatus.setText(R.string.status_12);
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 13:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.OrderStatus.setText(R.string.status_13);
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 14:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.OrderStatus.setText(R.string.status_14);
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 15:
                holder.trafficQuery.setVisibility(View.VISIBLE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.OrderStatus.setText(R.string.status_15);
                holder.OrderStatus.setTextColor(holder.context.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list. mList is set at construction and never reassigned, so its
        // null check does not trip.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }else {
            return 0;
        }
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the old rows are removed and
     * the new ones inserted, each with its own range notification. For example, 3 old and 5 new
     * rows give a removal at 0 of 3 items and then an insertion at 0 of 5.
     */
    public void setData(List<OrderForOwnerBean> data) {
        if (data != null) {
            int size = mList.size();
            mList.clear();
            notifyItemRangeRemoved(0, size);
            mList.addAll(data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    /**
     * Empties the list and cancels every timer in countDownMap so no row keeps ticking. The map
     * entries remain, and the next bind of a holder overwrites its entry.
     */
    public void removeData() {
        if (mList != null) {
            mList.clear();

            int size = countDownMap.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer mTimer = countDownMap.get(countDownMap
                        .keyAt(i));
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
        }
        // A full refresh, so every bound row is redrawn against the now empty list.
        notifyDataSetChanged();
    }

    /**
     * Holders read this field at tap time, so a listener set after rows are bound still receives
     * taps. Passing null turns the callbacks off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * An inner class, so its click listeners can reach the adapter's mOnItemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_order_item)
        LinearLayout orderItem;
        @BindView(R.id.order_list_logo)
        SimpleDraweeView orderListLogo;
        @BindView(R.id.tv_car_brands)
        TextView carBrand;
        @BindView(R.id.tv_car_number)
        TextView carNumber;
        @BindView(R.id.tv_order_status)
        TextView OrderStatus;
        @BindView(R.id.tv_order_start_date)
        TextView orderStartDate;
        @BindView(R.id.tv_order_start_time)
        TextView orderStartTime;
        @BindView(R.id.tv_order_total_time)
        TextView orderTotalTime;
        @BindView(R.id.tv_order_end_date)
        TextView orderEndDate;
        @BindView(R.id.tv_order_end_time)
        TextView orderEndTime;
        @BindView(R.id.tv_cancel_time)
        TextView cancelTime;
        @BindView(R.id.tv_confirm_order)
        TextView confirmOrder;
        @BindView(R.id.tv_cost_details)
        TextView costOetails;
        @BindView(R.id.timer_icon)
        ImageView timerIcon;
        @BindView(R.id.traffic_query)
        TextView trafficQuery;
        /**
         * Set by onBindViewHolder through setPosition. It holds the position at that bind and is
         * not updated when rows move afterwards.
         */
        private int position;
        private Context context;
        /**
         * Timer of the row currently bound, kept so that the next bind can cancel it.
         */
        public CountDownTimer timer;
        /**
         * Remaining milliseconds of this row's own countdown, or -1 when it has none.
         */
        long countDownTime = -1;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            // Binding has to come before the listeners below, which dereference the bound views.
            ButterKnife.bind(this, itemView);
            orderItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // A row tap passes -1 as the countdown, because only the confirm button
                        // reports one.
                        mOnItemClickListener.onClick(position, R.id.ll_order_item,-1);

                    }
                }
            });
            confirmOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // countDownTime is read at tap time. It holds the remaining milliseconds
                        // from this row's last tick, or -1 when the row has no countdown.
                        mOnItemClickListener.onClick(position,R.id.tv_confirm_order,countDownTime);

                    }
                }
            });
            costOetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(position,R.id.tv_cost_details,-1);

                    }
                }
            });
            trafficQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(position,R.id.traffic_query,-1);

                    }
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
