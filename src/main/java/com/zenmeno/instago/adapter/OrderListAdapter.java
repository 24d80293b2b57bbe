/*
 * Renders a list of rental orders as rows and turns taps on them into callbacks with the row
 * position and the tapped view's id. getView inflates a new row on every call and fills it from
 * the bean at that position. It chooses the status label, its colour and the action button from
 * the numeric status, and from whether getOrderIdentityType() is 1 (the renter side) or any other
 * value. For owner rows waiting for the car's return, it runs a per-order renewal countdown: the
 * timer lives in timerTemps, its remaining milliseconds go to countDownMapTime, and the confirm
 * button passes them on. Callers swap data through the two update methods, which can also cancel
 * the stored timers.
 */
package com.zenmeno.instago.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.OrderForOwnerBean;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;
import com.velneria.activity.main.OrderListCancleEvent;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单列表适配器
 */
public class OrderListAdapter extends BaseAdapter {
    /**
     * Used to inflate each row and to read status colours from resources.
     */
    private Context mContext;
    /**
     * Holds the caller's list object itself, not a copy. The renewal timer writes remaining
     * seconds back into its beans. It must be non-null, because getCount calls size() on it.
     */
    private List<OrderForOwnerBean> mList;
    /**
     * Parses the order begin and end strings. Text that does not match this pattern throws
     * ParseException, which getView catches, so that field of the row is left empty or unchanged.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
    /**
     * Formats only hour and minute. getView appends this after the day-of-week text it gets from
     * TimeUtils.
     */
    SimpleDateFormat sfdate = new SimpleDateFormat("HH:mm", java.util.Locale.CHINA);

    private boolean haveCountDown = false;

    /**
     * Countdown timers keyed by string, which clearCountDownTimer cancels and then empties.
     */
    private Map<String, CountDownTimer> countDownMap4Cancel;
    /**
     * Running renewal timers keyed by order number. Keeping them here lets setTimerRenew cancel
     * the previous timer for an order before it starts a new one for the same order on a later
     * rebind. clearTimer4Renew cancels all of them.
     */
    private Map<String, CountDownTimer> timerTemps;

    /***
     * CountDownTimer 数据缓存map
     */
    private Map<String, Long> countDownMapTime;

    /**
     * Starts with all three timer maps empty. The list is stored as given, with no null check.
     */
    public OrderListAdapter(List<OrderForOwnerBean> mList, Context mContext) {
        super();
        this.mContext = mContext;
        this.mList = mList;
        this.countDownMap4Cancel = new HashMap<String, CountDownTimer>();
        this.timerTemps = new HashMap<>();
        this.countDownMapTime = new HashMap<>();
    }

    /**
     * Swaps in the new list, asks the view to redraw, then cancels every timer in
     * countDownMap4Cancel. Renewal timers in timerTemps keep running.
     */
    public void updateListView(List<OrderForOwnerBean> list) {
        mList = list;
        this.notifyDataSetChanged();
        clearCountDownTimer();
    }

    /**
     * Like updateListView, but the caller chooses which timer group to cancel. Passing false for
     * isClearRenewCountDown keeps the renewal countdowns ticking across a data refresh. Their
     * remaining time also survives in the beans, through the write-back in onTick.
     */
    public void updateListView4renew(List<OrderForOwnerBean> list, boolean isClearCountDown, boolean isClearRenewCountDown) {
        mList = list;
        this.notifyDataSetChanged();
        if (isClearCountDown) {
            clearCountDownTimer();
        }
        if (isClearRenewCountDown) {
            clearTimer4Renew();
        }
    }

    /**
     * Cancels every non-null timer before emptying the map. Clearing the map alone would leave the
     * timers running and updating views.
     */
    public void clearCountDownTimer() {
        if (countDownMap4Cancel != null && countDownMap4Cancel.size() != 0) {
            Set<Map.Entry<String, CountDownTimer>> entiers = this.countDownMap4Cancel.entrySet();
            Iterator<Map.Entry<String, CountDownTimer>> iterator = entiers.iterator();
            while (iterator.hasNext()) {
                CountDownTimer countDownTimer = iterator.next().getValue();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            // Runs only after each entry is cancelled, so no timer that was in the map can keep
            // firing once its reference is gone.
            countDownMap4Cancel.clear();
        }
    }

    /**
     * Cancels and drops every renewal timer. countDownMapTime is left as it is, so the confirm
     * button can still send the last cached remaining time for an order.
     */
    public void clearTimer4Renew() {
        if (timerTemps != null && timerTemps.size() != 0) {
            Set<Map.Entry<String, CountDownTimer>> entiers = this.timerTemps.entrySet();
            Iterator<Map.Entry<String, CountDownTimer>> iterator = entiers.iterator();
            while (iterator.hasNext()) {
                CountDownTimer countDownTimer = iterator.next().getValue();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            timerTemps.clear();
        }
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the list was set to null.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new holder and a freshly inflated row are made on every call, and convertView is
        // ignored. Any view a branch below does not set therefore shows its layout default rather
        // than leftover state from another order.
        ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_rent, null);
        holder.orderItem = (LinearLayout) convertView.findViewById(R.id.ll_order_item);                              // 订单内容布局
        holder.orderListLogo = (SimpleDraweeView) convertView.findViewById(R.id.order_list_logo);
        holder.carBrand = (TextView) convertView.findViewById(R.id.tv_car_brands);                                   // 车品牌名称
        holder.tv_car_info = (TextView) convertView.findViewById(R.id.tv_car_info);                                   // 车的信息 （年份・变速箱・座位数）
        holder.orderNUmber = (TextView) convertView.findViewById(R.id.tv_order_number);                              // 订单编号
        holder.carNumber = (TextView) convertView.findViewById(R.id.tv_car_number);                                  // 车牌号码
        holder.OrderStatus = (TextView) convertView.findViewById(R.id.tv_order_status);                              // 订单状态

        holder.orderStartDate = (TextView) convertView.findViewById(R.id.tv_order_start_date);                       // 订单预定开始日期
        holder.orderStartTime = (TextView) convertView.findViewById(R.id.tv_order_start_time);                       // 订单预定开始时间
        holder.orderTotalTime = (TextView) convertView.findViewById(R.id.tv_order_total_time);                       // 订单合计租车时长
        holder.orderEndDate = (TextView) convertView.findViewById(R.id.tv_order_end_date);                           // 订单预定结束日期
        holder.orderEndTime = (TextView) convertView.findViewById(R.id.tv_order_end_time);                           // 订单预定结束时间
        holder.cancelTime = (TextView) convertView.findViewById(R.id.tv_cancel_time);                                // 订单截至取消时间
        holder.confirmOrder = (TextView) convertView.findViewById(R.id.tv_confirm_order);                            // 确认订单按钮
        holder.costOetails = (TextView) convertView.findViewById(R.id.tv_cost_details);                              // 费用明细
        holder.timerIcon = (ImageView) convertView.findViewById(R.id.timer_icon);                                    // 计时图标ImageView
        holder.tv_evaluate = (TextView) convertView.findViewById(R.id.tv_evaluate);                                  // 评价按钮
        holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);                                        // 分享按钮
        holder.tvRentCost = (TextView) convertView.findViewById(R.id.tv_rent_cost);
        holder.tvArrearsButton = (TextView) convertView.findViewById(R.id.tv_arrears_button);                        // 欠款提示
        holder.rlTimer = (RelativeLayout) convertView.findViewById(R.id.rl_timer);                                   // 取消倒计时 UI
        holder.rl_timer_renew = (RelativeLayout) convertView.findViewById(R.id.rl_timer_renew);                      // 续订倒计时 UI
        holder.tv_cancel_time_renew = (TextView) convertView.findViewById(R.id.tv_cancel_time_renew);                // 续订倒计时 UI
        holder.bn_test_comment = (Button) convertView.findViewById(R.id.bn_test_comment);
        holder.tvPayRenewalFee = (TextView) convertView.findViewById(R.id.tvPayRenewalFee);                      // 续订待支付
        holder.tv_return_distance = (TextView) convertView.findViewById(R.id.tv_return_distance);                      // 归还地址
        holder.tv_return_time = (TextView) convertView.findViewById(R.id.tv_return_time);                      // 还车时间
        holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);                      // 提车地址
        holder.tv_distance_time = (TextView) convertView.findViewById(R.id.tv_distance_time);                      // 取车时间
        holder.tv_open_invoice = (TextView) convertView.findViewById(R.id.tv_open_invoice);                      // 开具发票
        // If the list shrank while the view still asked for this position, the unfilled row is
        // returned instead of reading past the end.
        if (position >= mList.size()) {
            return convertView;
        }
        // The order number is shown with a fixed Chinese label prefix.
        holder.orderNUmber.setText("订单编号 ： " + mList.get(position).getOrderNo());

        // 拼接品牌名称

        StringUtil.setBrandText(mList.get(position).getVehicleBrand(), mList.get(position).getVehicleModel(),
                holder.carBrand);

        /**
         *  拼接 车的信息 （年份・变速箱・座位数）
         */
        holder.tv_car_info.setText(mList.get(position).getCarProducingYear() + "・" + mList.get(position).getVehicleGearboxModelStr() + "・" + mList.get(position).getVehicleSeatNumStr());

        /**
         *  提车时间和还车时间
         */
        String orderZkydycBeginTime = mList.get(position).getOrderZkydycBeginTime();
        // Both raw strings are shown unchanged in the pickup and return fields. The separate date
        // and time views further down show the same values reparsed.
        String orderZkydycEndTime = mList.get(position).getOrderZkydycEndTime();
        holder.tv_distance_time.setText(orderZkydycBeginTime);
        holder.tv_return_time.setText(orderZkydycEndTime);

        /**
         *  取车和还车地点
         */
        holder.tv_distance.setText(mList.get(position).getPickupAddress());
        holder.tv_return_distance.setText(mList.get(position).getReturnAddress());


        // 拼接车牌号


        if (TextUtils.equals(ServerApi.USER_IDENTITY_TYPE, "2")) {                              // 身份类型为 "2" 时不做车牌加密处理
            // For identity type "2", the plate is shown as received, with no masking at any
            // status.
            holder.carNumber.setText(mList.get(position).getVehNo());
        } else {
            // If the plate is null, carNumber keeps whatever text the layout defines.
            if (mList.get(position).getVehNo() != null) {
                // Statuses 1 to 3 show the full plate.
                if (mList.get(position).getStatus() <= 3) {                                    // 待确认车辆及之前的状态，不对车牌加密
                    holder.carNumber.setText(mList.get(position).getVehNo());
                } else if (mList.get(position).getStatus() >= 11) {                           // 取消/关闭类状态，进行车牌加密处理
                    String carNumberText = StringUtil.carNumberEncryptionDisplay(mList.get(position).getVehNo());     // 进行加密处理
                    holder.carNumber.setText(carNumberText);
                } else {
                    holder.carNumber.setText(mList.get(position).getVehNo());
                }
            }
        }


        /**
         *  取车日期
         */
        if (mList.get(position).getOrderZkydycBeginTime() != null) {
            // Stays empty if parsing fails, so the date view is then cleared rather than left
            // unset.
            String date = "";
            try {
                Date date_ = sf.parse(mList.get(position).getOrderZkydycBeginTime());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date_);
                // Calendar.MONTH counts from 0, hence the +1. Month index 2 becomes 3.
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // Only the month is zero-padded. Month 3, day 5 gives 03月5日, and month 11, day 20
                // gives 11月20日.
                if (month < 10) {
                    date = "0" + month + "月" + day + "日";
                } else {
                    date = month + "月" + day + "日";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block, so the empty string from a failed parse is still written.
            holder.orderStartDate.setText(date);
        }

        /**
         *  取车时间
         */
        if (mList.get(position).getOrderZkydycBeginTime() != null) {
            try {
                // The string is parsed only to get the HH:mm part. TimeUtils.getDayofweek receives
                // the raw string. On failure the view keeps its layout text.
                Date date = sf.parse(mList.get(position).getOrderZkydycBeginTime());
                holder.orderStartTime.setText(TimeUtils.getDayofweek(mList.get(position).getOrderZkydycBeginTime())+ TimeUtils.getDateToString(date, sfdate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         *  还车日期
         */
        if (mList.get(position).getOrderZkydycEndTime() != null) {
            String date = "";
            try {
                // Same month and day formatting as for the begin time, applied to the end time.
                Date date_ = sf.parse(mList.get(position).getOrderZkydycEndTime());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date_);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                if (month < 10) {
                    date = "0" + month + "月" + day + "日";
                } else {
                    date = month + "月" + day + "日";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // As with the start date, an unparsable end time leaves this view showing an empty
            // string.
            holder.orderEndDate.setText(date);
        }
        /**
         *  还车时间
         */
        if (mList.get(position).getOrderZkydycEndTime() != null) {
            try {
                Date date = sf.parse(mList.get(position).getOrderZkydycEndTime());
                // Day-of-week text followed by HH:mm for the return time. On failure the view
                // keeps its layout text.
                holder.orderEndTime.setText(TimeUtils.getDayofweek(mList.get(position).getOrderZkydycEndTime())+ TimeUtils.getDateToString(date, sfdate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         *  合计 租车 时长
         */
        if(mList.get(position).getOrderTimeLengthDesc()!=null){
            // Set only when a description exists. Otherwise the layout's text remains.
            holder.orderTotalTime.setText(mList.get(position).getOrderTimeLengthDesc());
        }


        /**
         *  取消订单倒计时
         */
        if (mList.get(position).getStatus() == 2 && !TextUtils.isEmpty(mList.get(position).getOrderAutoCountDown()) && !TextUtils.equals("0",mList.get(position).getOrderAutoCountDown())) {            // 只有是待支付的状态，才会有倒计时
            // Reached only for status 2 with a countdown string that is non-empty and not "0".
            // Both identity branches below differ only in the suffix text passed to settimer.
            long countDown_time;
            String orderTypeText = null;
            String orderAutoCountDown = mList.get(position).getOrderAutoCountDown();
            if (mList.get(position).getOrderIdentityType() == 1) {                          // 租客
                if (mList.get(position).getStatus() == 1) {
                    orderTypeText = "未接单则自动取消，请联系车主接单";
                } else if (mList.get(position).getStatus() == 2) {
                    orderTypeText = "未付款则自动取消";
                }
                // The countdown string must be a decimal integer. Long.valueOf throws
                // NumberFormatException otherwise, and nothing here catches it.
                countDown_time = Long.valueOf(orderAutoCountDown).longValue();
                LogUtils.d("orderAutoCountDown " + countDown_time);
                holder.rlTimer.setVisibility(View.VISIBLE);
                holder.cancelTime.setVisibility(View.VISIBLE);
                holder.timerIcon.setVisibility(View.VISIBLE);
                // settimer writes the remaining time as text once. No ticking timer is started for
                // this countdown.
                settimer(holder, countDown_time, orderTypeText, position);
            } else {
                if (mList.get(position).getStatus() == 1) {
                    orderTypeText = "后未确认接单则自动取消订单";
                } else if (mList.get(position).getStatus() == 2) {
                    orderTypeText = "后租客未付款则自动取消订单";
                }
                // Same parsing rule as the renter branch: non-numeric text throws out of getView.
                countDown_time = Long.valueOf(orderAutoCountDown).longValue();
                LogUtils.d("orderAutoCountDown " + countDown_time);
                holder.rlTimer.setVisibility(View.VISIBLE);
                holder.cancelTime.setVisibility(View.VISIBLE);
                holder.timerIcon.setVisibility(View.VISIBLE);
                settimer(holder, countDown_time, orderTypeText, position);
            }

        } else {
            // Hides the cancel-countdown area for every row that did not qualify above.
            holder.rlTimer.setVisibility(View.GONE);
            holder.cancelTime.setVisibility(View.GONE);
            holder.timerIcon.setVisibility(View.GONE);
        }

        /**
         *  车主/租客 显示不同的费用明细按钮
         */
        if (mList.get(position).getOrderIdentityType() == 1) {                          // 租客
            // The renter side sees a cost-details label.
            holder.costOetails.setText("费用明细");
        } else {
            // Every identity type other than 1 sees an earnings-details label on the same button.
            holder.costOetails.setText("收益明细");

        }


        /**
         *  欠款提示
         */
        if (mList.get(position).getIsHaveDebt() == 1) {
            // Shown only when the debt flag is exactly 1.
            holder.tvArrearsButton.setVisibility(View.VISIBLE);
        } else {
            holder.tvArrearsButton.setVisibility(View.GONE);
        }

        // Each case sets the status label, its colour and the action buttons. Several cases also
        // hide the cancel-countdown views, which overrides what the countdown block decided. Case
        // 2 does not touch them, so a status-2 countdown stays visible.
        switch (mList.get(position).getStatus()) {
            case 1: // 待接单
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 待接单不显示开具发票
                // Pending statuses (1 to 8) use the red status colour. Finished and cancelled ones
                // use gray, except the renter's view of status 12, which uses text_red.
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText(R.string.status_1);
                    // 租客没有接单操作，改为联系车主
                    holder.confirmOrder.setText("联系车主");
                    // For the renter the confirm button says to contact the owner. The owner
                    // instead gets an accept action.
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                } else {
                    holder.OrderStatus.setText("待接单");
                    holder.confirmOrder.setVisibility(View.VISIBLE);            // 车主订单

                    holder.confirmOrder.setText("接单");
                }


                break;
            case 2: // 待支付
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);         // 待支付不显示开具发票
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {                          // 租客
                    holder.OrderStatus.setText(R.string.status_2);
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("付款");
                } else {
                    holder.OrderStatus.setText("待租客支付");
                    holder.confirmOrder.setVisibility(View.GONE);

                }
                break;

            case 3: // 待确认车辆
                holder.tv_evaluate.setVisibility(View.GONE);
                // Status 3 hides the cancel countdown even if it was shown above.
                holder.rlTimer.setVisibility(View.GONE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText("待确认车辆");
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    // A deposit flag of exactly "1" hides the confirm button. Any other value,
                    // including null, shows it as a pay-deposit action.
                    if ("1".equals(mList.get(position).getIsPayVehicleDeposit())) {
                        // 非预授权的/已经支付车辆押金
                        holder.confirmOrder.setVisibility(View.GONE);
                    } else {
                        holder.confirmOrder.setText("支付押金");
                    }
                } else {
                    holder.OrderStatus.setText("待确认车辆");
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 4: // 待交车
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText("待交车");
                    // The renter sees the pay-deposit button only while the deposit flag is not
                    // "1". The owner always gets the hand-over action.
                    if ("1".equals(mList.get(position).getIsPayVehicleDeposit())) {
                        // 非预授权的/已经支付车辆押金
                        holder.confirmOrder.setVisibility(View.GONE);
                    } else {
                        holder.confirmOrder.setVisibility(View.VISIBLE);
                        holder.confirmOrder.setText("支付押金");
                    }
                } else {
                    holder.OrderStatus.setText("待交车");
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("交车");
                }
                break;
            case 5: // 待取车
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.OrderStatus.setText("待租客取车");
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    // At pickup, the renter's button becomes pickup once the deposit flag is "1",
                    // and pay-deposit otherwise.
                    if ("1".equals(mList.get(position).getIsPayVehicleDeposit())) {
                        // 非预授权的/已经支付车辆押金
                        holder.confirmOrder.setText("取车");
                    } else {
                        holder.confirmOrder.setText("支付押金");
                    }
                } else {
                    holder.OrderStatus.setText("待租客取车");
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 6: // 待还车
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.OrderStatus.setText("待还车");
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.status_red));
                // The confirm button starts hidden for both sides. Only showOwnerRenewOrder, on
                // the owner branch, can make it visible again as a view-renewal action.
                holder.confirmOrder.setVisibility(View.GONE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                    // Only owner rows at status 6 ever start the renewal countdown.
                    showOwnerRenewOrder(holder, position);
                }

                break;
            case 7: // 待结算
                // At status 7, only the owner side gets an action: confirm the car's return.
                holder.timerIcon.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.status_red));
                holder.confirmOrder.setVisibility(View.GONE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    // The renter's label for status 7 comes from a string resource. The owner's is
                    // a literal.
                    holder.OrderStatus.setText(R.string.status_7);
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.OrderStatus.setText("待收车");
                    holder.confirmOrder.setVisibility(View.VISIBLE);
                    holder.confirmOrder.setText("确认收车");
                }

                break;
            case 8: // 已结束
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setText("已结束");
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.status_red));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                }

                break;
            case 9: // 已完成
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.confirmOrder.setVisibility(View.GONE);
                if (mList.get(position).getOrderIdentityType() == 1) {
                    // The evaluate button shows unless the comment flag is exactly "1". The same
                    // rule is repeated in cases 10, 91 and 92.
                    if(TextUtils.equals("1",mList.get(position).getIsCommentCom())){
                        // 如果有评价成功，则隐藏评价按钮
                        holder.tv_evaluate.setVisibility(View.GONE);
                    }else{
                        holder.tv_evaluate.setVisibility(View.VISIBLE);
                    }
                    holder.OrderStatus.setText(R.string.status_9);
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.tv_evaluate.setVisibility(View.GONE);
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_owner_9);
                }
                break;
            case 10: // 已评价
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                // Status 10 is the only case in which the invoice button is shown, for both sides.
                holder.tv_open_invoice.setVisibility(View.VISIBLE);             // 已评价显示开具发票
                holder.OrderStatus.setText(R.string.status_10);
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {           // 如果已经评价成功，则隐藏评价按钮
                    if(TextUtils.equals("1",mList.get(position).getIsCommentCom())){
                        // 如果有评价成功，则隐藏评价按钮
                        holder.tv_evaluate.setVisibility(View.GONE);
                    }else{
                        holder.tv_evaluate.setVisibility(View.VISIBLE);
                    }
                    holder.confirmOrder.setVisibility(View.GONE);
                } else {
                    holder.tv_evaluate.setVisibility(View.GONE);
                    holder.confirmOrder.setVisibility(View.GONE);
                }
                break;
            case 11: // 超时取消
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setText(R.string.status_11);
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.confirmOrder.setVisibility(View.GONE);
                break;
            case 12: // 租客取消
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                // Only the renter sees the cancelled-by-renter label. The owner side sees the
                // status_11 label, as in cases 13 to 15.
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_12);
                    holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_red));
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_11);
                    holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                }
                break;
            case 13: // 车主取消
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                // Cases 13 to 15 use the same gray colour for both sides and differ only in the
                // renter's label resource.
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray ));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_13);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_11);
                }
                break;
            case 14: // 双方取消
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_14);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_11);
                }
                break;
            case 15: // 关闭订单
                holder.tv_evaluate.setVisibility(View.GONE);
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_15);
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_11);
                }
                break;
            // Statuses 91 and 92 behave like 9 for the owner, who is shown status_owner_9.
            case 91: // 待评价
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));

                if (mList.get(position).getOrderIdentityType() == 1) {           // 如果已经评价成功，则隐藏评价按钮
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_91);

                    if(TextUtils.equals("1",mList.get(position).getIsCommentCom())){
                        // 如果有评价成功，则隐藏评价按钮
                        holder.tv_evaluate.setVisibility(View.GONE);
                    }else{
                        holder.tv_evaluate.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_owner_9);
                    holder.tv_evaluate.setVisibility(View.GONE);
                }

                break;

            case 92:                                                                 // 待评价(费用明细)
                holder.timerIcon.setVisibility(View.GONE);
                holder.cancelTime.setVisibility(View.GONE);
                holder.rlTimer.setVisibility(View.GONE);
                holder.tv_open_invoice.setVisibility(View.GONE);             // 不显示开具发票
                holder.OrderStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));

                if (mList.get(position).getOrderIdentityType() == 1) {
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_92);
                    if(TextUtils.equals("1",mList.get(position).getIsCommentCom())){
                        // 如果有评价成功，则隐藏评价按钮
                        holder.tv_evaluate.setVisibility(View.GONE);
                    }else{
                        holder.tv_evaluate.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tv_evaluate.setVisibility(View.GONE);
                    holder.confirmOrder.setVisibility(View.GONE);
                    holder.OrderStatus.setText(R.string.status_owner_9);
                }
                break;

            // Unknown statuses set nothing, so the status label and buttons keep their layout
            // defaults.
            default:
                break;
        }
        //按钮点击事件
        holder.orderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every listener checks for null, so rows work without a registered listener and
                // taps are ignored. Each passes -1 as the countdown unless noted otherwise.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.ll_order_item, -1);
                }
            }
        });
        // 订单确认按钮点击事件，带上续单倒计时剩余时间
        holder.confirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The confirm button passes the renewal countdown's last cached remaining
                    // time, in milliseconds, for this order. It passes 0 when the order has no
                    // entry. For example, a timer last ticking at 125400 ms sends 125400.
                    if (countDownMapTime != null && countDownMapTime.size() > 0) {
                        if (countDownMapTime.containsKey(mList.get(position).getOrderNo())) {
                            // The lookup uses the order number at tap time, so the value follows
                            // the order even if its row position changed.
                            mOnItemClickListener.onClick(position, R.id.tv_confirm_order, countDownMapTime.get(mList.get(position).getOrderNo()));
                        } else {
                            mOnItemClickListener.onClick(position, R.id.tv_confirm_order, 0);
                        }
                    } else {
                        mOnItemClickListener.onClick(position, R.id.tv_confirm_order, 0);
                    }

                }
            }
        });

        // 订单费用明细按钮
        holder.costOetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.tv_cost_details, -1);
                }
            }
        });

        // 分享按钮
        holder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.tv_share, -1);
                }
            }
        });

        // 开具发票按钮
        holder.tv_open_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.tv_open_invoice, -1);
                }
            }
        });

        // 评价按钮
        holder.tv_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.tv_evaluate, -1);
                }
            }
        });

        // 欠款按钮
        holder.tvArrearsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position, R.id.tv_arrears_button, -1);
                }
            }
        });

        // 续订待支付按钮

        if ("1".equals(mList.get(position).getOrderReletStatus())) {
            // The renewal-payment button and its listener are set only when the relet status is
            // exactly "1".
            holder.tvPayRenewalFee.setVisibility(View.VISIBLE);
            // 添加事件

            // 续订待支付按钮
            holder.tvPayRenewalFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(position, R.id.tvPayRenewalFee, -1);
                    }
                }
            });

        } else {
            holder.tvPayRenewalFee.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Set from outside. While it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Callback for every tappable view in a row, told apart by viewId.
     */
    public interface OnItemClickListener {
        /**
         * countDownTime is -1 for every view except the confirm button, which receives
         * milliseconds or 0.
         */
        void onClick(int position, int viewId, long countDownTime);
    }

    /**
     * Replaces any earlier listener. Passing null silences all row taps.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 视图暂存器
     */
    static class ViewHolder {
        /**
         * Holds the renewal timer started for this row, so its callbacks can reach this row's
         * views.
         */
        CountDownTimer timer;
        Button bn_test_comment;
        LinearLayout orderItem;
        SimpleDraweeView orderListLogo;
        TextView carBrand;
        TextView tv_car_info;
        TextView orderNUmber;
        TextView carNumber;
        TextView OrderStatus;
        TextView orderStartDate;
        TextView orderStartTime;
        TextView orderEndDate;
        TextView orderTotalTime;
        TextView orderEndTime;
        TextView cancelTime;
        TextView confirmOrder;
        TextView costOetails;
        ImageView timerIcon;
        TextView tv_evaluate;
        TextView tv_share;
        TextView tvRentCost;
        TextView tvArrearsButton;
        RelativeLayout rlTimer;
        TextView tvPayRenewalFee;       // 续订待支付
        TextView tv_return_distance;       // 归还地址
        TextView tv_return_time;       // 还车时间
        TextView tv_distance;       // 提车地址
        TextView tv_distance_time;       // 取车时间
        TextView tv_open_invoice;       // 开具发票

        // 续单倒计时 UI
        RelativeLayout rl_timer_renew;
        TextView tv_cancel_time_renew;
    }

    /**
     * Builds the cancel-countdown text from whole seconds, with timeText appended. It also sets
     * the visibility of the countdown views: hidden at status 7, shown otherwise.
     */
    private void settimer(ViewHolder holder, final long totalSeconds, final String timeText, final int position) {


        // For status 7 the countdown area is hidden, but the text below is still set.
        if (mList.get(position).getStatus() == 7)
        {
            holder.timerIcon.setVisibility(View.GONE);
            holder.cancelTime.setVisibility(View.GONE);
            holder.rlTimer.setVisibility(View.GONE);
        } else {
            holder.timerIcon.setVisibility(View.VISIBLE);
            holder.cancelTime.setVisibility(View.VISIBLE);
            holder.rlTimer.setVisibility(View.VISIBLE);
        }


        // Zero or negative time shows the cancelled message instead of a count.
        if (totalSeconds > 0) {
            long totalMinutes_ = totalSeconds / 60;
            if (totalMinutes_ > 0) {
                // Hours appear only above 60 minutes. 3725 s gives 62 minutes, so 1 hour, 2
                // minutes and 5 seconds (1时2分5秒). Exactly 3600 s stays in the minute form as
                // 60分0秒.
                if (totalMinutes_ > 60) {
                    long totalHours_ = totalMinutes_ / 60;
                    long totalMinutes = totalMinutes_ % 60;
                    long totalSeconds_ = totalSeconds % 60;
                    // timeText becomes part of the MessageFormat pattern, so a single quote or a
                    // curly brace in it would be read as pattern syntax.
                    holder.cancelTime.setText(MessageFormat.format("{0}时{1}分{2}秒" + timeText, totalHours_, totalMinutes, totalSeconds_));
                } else {
                    holder.cancelTime.setText(MessageFormat.format("{0}分{1}秒" + timeText, totalMinutes_, totalSeconds % 60));
                }
            } else {
                // Below one minute only seconds appear. For example, 45 s gives 45秒.
                holder.cancelTime.setText(MessageFormat.format("{0}秒" + timeText, totalSeconds % 60));
            }
        } else {
            // The icon is hidden but the area stays visible to show the cancelled text.
            holder.timerIcon.setVisibility(View.GONE);
            holder.rlTimer.setVisibility(View.VISIBLE);
            holder.cancelTime.setText("订单已经取消");
        }

    }

    /**
     * 显示续订订单
     */
    private void showOwnerRenewOrder(final ViewHolder viewHolder, final int position) {
        // Remaining renewal time in whole seconds as a string. Empty, null or "0" means there is
        // no renewal to show.
        String countDownTime = mList.get(position).getOrderProlongAutoCountDown();
        // With no countdown, the renewal area is hidden and the confirm button stays as case 6
        // left it, hidden.
        if (TextUtils.isEmpty(countDownTime) || "0".equals(countDownTime)) {
            viewHolder.rl_timer_renew.setVisibility(View.GONE);
        } else {
            // 不为空， 则需要显示出来
            viewHolder.confirmOrder.setVisibility(View.VISIBLE);
            // A pending renewal turns the otherwise hidden confirm button into a view-renewal
            // action.
            viewHolder.confirmOrder.setText("查看续单");
            viewHolder.rl_timer_renew.setVisibility(View.VISIBLE);
            viewHolder.tv_cancel_time_renew.setVisibility(View.VISIBLE);
            setTimerRenew(viewHolder, mList.get(position).getOrderProlongAutoCountDown(), position);
        }
    }

    /**
     * 设置续单倒计时
     */
    private void setTimerRenew(final ViewHolder viewHolder, String orderProlongAutoCountDown, final int position) {
        // Parsed before any checks. Non-numeric text throws NumberFormatException out of getView.
        int totalSeconds = Integer.valueOf(orderProlongAutoCountDown);

        // Stops if the list no longer has this position, before reading the order number.
        if (position >= mList.size()) {
            return;
        }

        // The order number identifies the timer across rebinds, since positions can shift.
        final String idTag = mList.get(position).getOrderNo();
        // Cancels the timer from a previous binding of this order so that two timers never tick
        // for it. The slot is set to null and is overwritten when the new timer is stored.
        if (timerTemps.get(idTag) != null) {
            timerTemps.get(idTag).cancel();
            LogUtils.i("renew holder.timer:Tag_" + idTag);
            timerTemps.put(idTag, null);
        }
        // 倒计时 逻辑代码
        viewHolder.timer = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 需要更新 缓存
                countDownMapTime.put(idTag, millisUntilFinished);
                // The list may have been replaced or shortened since the timer started, so the
                // index and the order number are checked before writing back.
                if (position < mList.size() && TextUtils.equals(idTag, mList.get(position).getOrderNo())) {
                    // Writing the remaining seconds back makes the next getView restart the
                    // countdown from where it is rather than from the original value. For example,
                    // a 300 s countdown rebound at about 199987 ms left restarts from 199.
                    mList.get(position).setOrderProlongAutoCountDown((countDownMapTime.get(idTag) / 1000) + "");
                }

                // An emptied list stops the text update for this tick. The timer itself keeps
                // running.
                if (mList.size() <= 0) return;
                // Minutes are not split into hours here. 3725 s shows as 62分5秒.
                Long totalSeconds = millisUntilFinished / 1000;
                Long totalMinutes_ = totalSeconds / 60;
                // 125 s shows as 2分5秒 followed by the note that an unaccepted renewal counts as
                // refused.
                if (totalMinutes_ > 0) {
                    viewHolder.tv_cancel_time_renew.setText(MessageFormat.format("{0}分{1}秒未接受续单，视为拒绝", totalMinutes_, totalSeconds % 60));
                } else {
                    // With zero minutes this subtraction leaves the plain seconds. For example, 42
                    // s shows as 42秒.
                    viewHolder.tv_cancel_time_renew.setText(MessageFormat.format("{0}秒未接受续单，视为拒绝", totalSeconds - totalMinutes_ * 60));

                }
            }

            // The event is posted sticky, so a subscriber that registers after expiry still
            // receives the latest one. The event carries the order number the timer was started
            // for.
            @Override
            public void onFinish() {
                // 自动续订到期
                if (position < mList.size()) {
                    // Posted only while the position is within the list. The order number is not
                    // compared here, but the event carries the one the timer started for.
                    EventBus.getDefault().postSticky(new OrderListCancleEvent(OrderListCancleEvent.TYPE_RENEW_CANCEL, idTag));
                }

                // 设置为不显示
                viewHolder.rl_timer_renew.setVisibility(View.GONE);

            }
        };
        LogUtils.i("renew add new holder.timer:Tag_" + idTag);
        // The timer starts before it is stored in timerTemps, keyed by order number, where a later
        // rebind or clearTimer4Renew can cancel it.
        viewHolder.timer.start();
        // 缓存该订单的倒计时
        timerTemps.put(idTag, viewHolder.timer);
    }
}
