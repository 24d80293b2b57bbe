/*
 * Loads the fee breakdown for one order and fills a long screen of rows and lists from it.
 * initView inflates and binds the views, and initData reads the order number from the intent and
 * calls getData. getData's success callback fills the sections in this order: summary header,
 * price lines by expense type, refund detail, vehicle deposit, violation deposit, and paid-debt
 * records. rentTotal and orderStatus are stored near the start of that callback and read by later
 * branches, such as the coupon cap and the status "12" cases. A tap on the penalty-description
 * view fetches a config text and shows it in a dialog.
 */
package com.zenmeno.instago.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.ChargeDetailRequest;
import com.zenmeno.instago.net.result.ChargeDeatilData;
import com.zenmeno.instago.order.adapter.IllegalDepositsAdapter;
import com.zenmeno.instago.order.adapter.LiqDetailsAdapter;
import com.zenmeno.instago.order.adapter.RefundDetailsAdapter;
import com.zenmeno.instago.order.adapter.TopEntityAdapter;
import com.zenmeno.instago.order.adapter.VehDebtAdapter;
import com.zenmeno.instago.order.adapter.VehicleDepositDetailsAdapter;
import com.zenmeno.instago.order.adapter.VioDebtAdapter;
import com.zenmeno.instago.utils.ListViewUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.mine.SystemConfigBean;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Most rows keep the visibility the layout gives them and are only switched here when the response
 * has, or lacks, the matching field. A row this class never touches therefore shows exactly as
 * inflated.
 */
public class ChargeDetailsActivity extends BaseActivity {

    /**
     * Back-button container; initView registers this activity as its click listener, so the click
     * is handled by the inherited OnClickListener implementation.
     */
    @BindView(R.id.img_back)
    LinearLayout llImageBack;
    /**
     * Summary block shown when the response's refun flag is not "1"; hidden in favour of
     * lvTopAmount when it is.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Rental total, drawn by setCostTotal with a small "¥" and a 14dp amount.
     */
    @BindView(R.id.tv_rent_total)
    TextView tvRentTotal;
    @BindView(R.id.tv_date_rent)
    TextView tvDateRent;
    @BindView(R.id.ll_refund_details)
    LinearLayout llRefundDetails;
    @BindView(R.id.tv_refund_amount_total)
    TextView tvRefundAmountTotal;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_time_total)
    TextView tvRefundTimeTotal;
    @BindView(R.id.tv_reason_for_return)
    TextView tvReasonForReturn;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.lv_refund_details)
    ListView lvRefundDetails;
    @BindView(R.id.rl_actual_deduction)
    RelativeLayout rlActualDeduction;
    @BindView(R.id.tv_illegal_deposit_refund_time_total)
    TextView tvIllegalDepositRefundTimeTotal;
    @BindView(R.id.tv_illegal_deposit_refund_time)
    TextView tvIllegalDepositRefundTime;
    @BindView(R.id.lv_deductible_amount_deposit)
    ListView lvDeductibleAmountDeposit;
    @BindView(R.id.ll_breaking_deposit_details)
    LinearLayout llBreakingDepositDetails;
    @BindView(R.id.tv_vehicle_deposit)
    TextView tvVehicleDeposit;
    @BindView(R.id.tv_vehicle_deposit_total)
    TextView tvVehicleDepositTotal;
    /**
     * Row container for expense-type "7" lines; made visible only when such a line appears in the
     * order's prices.
     */
    @BindView(R.id.tv_platform_support_fee)
    RelativeLayout rlPlatformSupportFee;
    @BindView(R.id.rl_comprehensive_support_service)
    RelativeLayout rlComprehensiveSupportService;
    @BindView(R.id.tv_comprehensive_support_service)
    TextView tvComprehensiveSupportService;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_total)
    TextView tvCouponTotal;
    @BindView(R.id.tv_estimated_refund_time_vehicle_deposit)
    TextView tvEstimatedRefundTimeVehicleDeposit;
    @BindView(R.id.tv_estimated_refund_time_vehicle_deposit_time)
    TextView tvEstimatedRefundTimeVehicleDepositTime;
    @BindView(R.id.tv_vehicle_violation_deposit)
    TextView tvVehicleViolationDeposit;
    @BindView(R.id.tv_vehicle_violation_deposit_time)
    TextView tvVehicleViolationDepositTime;
    @BindView(R.id.tv_vehicle_violation_deposit_title)
    TextView tvVehicleViolationDepositTitle;
    @BindView(R.id.rll_vehicle_deposit)
    RelativeLayout rllVehicleDeposit;
    @BindView(R.id.rll_vehicle_violation_deposit)
    RelativeLayout rllVehicleViolationDeposit;
    @BindView(R.id.tv_illegal_deposit_refunded_amount)
    TextView tvIllegalDepositRefundedAmount;
    @BindView(R.id.tv_illegal_deposit_refunded_amount_total)
    TextView tvIllegalDepositRefundedAmountTotal;
    @BindView(R.id.ll_vehicle_deposit_details)
    LinearLayout llVehicleDepositDetails;
    @BindView(R.id.tv_amount_due)
    TextView tvAmountDue;
    @BindView(R.id.rl_amount_due)
    RelativeLayout rlAmountDue;
    @BindView(R.id.tv_deductible_amount_total)
    TextView tvDeductibleAmountTotal;
    @BindView(R.id.tv_refunded_amount_total)
    TextView tvRefundedAmountTotal;
    @BindView(R.id.tv_refunded_amount)
    TextView tvRefundedAmount;
    @BindView(R.id.tv_payment_amount_total)
    TextView tvPaymentAmountTotal;
    @BindView(R.id.tv_deposit_payment_amount)
    TextView tvDepositPaymentAmount;
    @BindView(R.id.rl_payment_amount)
    RelativeLayout rlPaymentAmount;
    @BindView(R.id.tv_comprehensive_support_service_total)
    TextView tvComprehensiveSupportServiceTotal;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.rll_deposit_payment)
    RelativeLayout rllDepositPayment;
    @BindView(R.id.rl_coupon_fee)
    RelativeLayout rlCouponFee;
    @BindView(R.id.tv_deductible_amount)
    TextView tvDeductibleAmount;
    @BindView(R.id.lv_deductible_amount)
    ListView lvDeductibleAmount;
    /**
     * List that replaces llTop when refun is "1"; its rows come from the response's top entity
     * list after filtering.
     */
    @BindView(R.id.lv_top_amount)
    ListView lvTopAmount;
    @BindView(R.id.rl_deductible_amount)
    RelativeLayout rl_deductible_amount;
    @BindView(R.id.rl_refunded_amount)
    RelativeLayout rlRefundedAmount;
    @BindView(R.id.top_tv_refund_amount)
    TextView topTvRefundAmount;

    @BindView(R.id.tv_order_total_cost)
    TextView tvOrderTotalCost;

    @BindView(R.id.tv_platform_guarantee_fee)
    TextView tvPlatformGuaranteeFee;

    @BindView(R.id.tv_platform_guarantee_fee_total)
    TextView tvPlatformGuaranteeFeeTotal;
    @BindView(R.id.tv_actual_deduction_amount)
    TextView tvActualDeductionAmount;
    @BindView(R.id.ll_pay_arrears_record)
    LinearLayout llPayArrearsRecord;
    @BindView(R.id.tv_actual_deduction_amount_total)
    TextView tvActualDeductionAmountTotal;
    @BindView(R.id.rl_actual_deduction_amount)
    RelativeLayout rlActualDeductionAmount;
    @BindView(R.id.tv_refund_coupon_status)
    TextView tvRefundCouponStatus;
    @BindView(R.id.rll_refund_coupon)
    RelativeLayout rllRefundCoupon;
    @BindView(R.id.rll_paying_arrears)
    RelativeLayout rllPayingArrears;
    @BindView(R.id.lv_paying_arrears)
    ListView lvPayingArrears;
    @BindView(R.id.tv_paying_arrears_total)
    TextView tvPayingArrearsTotal;
    @BindView(R.id.tv_illegal_deposit_total)
    TextView tvIllegalDepositTotal;
    @BindView(R.id.tv_illegal_deposit_actual_deduction_amount)
    TextView tvIllegalDepositActualDeductionAmount;
    @BindView(R.id.tv_illegal_deposit_actual_deduction_amount_total)
    TextView tvIllegalDepositActualDeductionAmountTotal;
    @BindView(R.id.tv_illegal_deposit_deductible_amount_total)
    TextView tvIllegalDepositDeductibleAmountTotal;
    @BindView(R.id.tv_illegal_deposit_deductible_amount)
    TextView tvIllegalDepositDeductibleAmount;
    @BindView(R.id.tv_illegal_deposit_payment_amount_total)
    TextView tvIllegalDepositPaymentAmountTotal;
    @BindView(R.id.tv_illegal_deposit_payment_amount)
    TextView tvIllegalDepositPaymentAmount;
    @BindView(R.id.rll_paying_arrears_vehicle)
    RelativeLayout rllPayingArrearsVehicle;
    @BindView(R.id.rll_separation_illegal_deposit)
    RelativeLayout rllSeparationIllegalDeposit;
    @BindView(R.id.lv_paying_arrears_vehicle)
    ListView lvPayingArrearsVehicle;
    @BindView(R.id.lv_liq_details)
    ListView lvLiqDetails;
    @BindView(R.id.tv_str_liq)
    TextView tvStrLiq;
    @BindView(R.id.tv_liq_amount)
    TextView tvLiqAmount;
    @BindView(R.id.rl_liq_amount)
    RelativeLayout rlLiqAmount;
    @BindView(R.id.tv_paying_arrears_vehicle_total)
    TextView tvPayingArrearsVehicleTotal;
    /**
     * Row for the first pick-up entry only; hidden when the response has no pick-up list or an
     * empty one.
     */
    @BindView(R.id.tv_claim_pickup)
    RelativeLayout rlDetailPickup;
    @BindView(R.id.tv_claim_pickup_name)
    TextView tvDetailPickupName;
    @BindView(R.id.tv_claim_pickup_amtdetail)
    TextView tvDetailPickupAmtdetail;
    @BindView(R.id.tv_claim_pickup_amt)
    TextView tvDetailPickupAmt;
    /**
     * Price lines from the most recent response; read only by the expense-type loop in onSuccess.
     */
    private List<ChargeDeatilData.OrderPricesBean> orderPrices;
    /**
     * orderNo comes from the intent. rentTotal stays "" until a response carries a rent total, and
     * the coupon case parses it later, so it must hold a decimal string by then. orderStatus is
     * compared with "12" in several branches of onSuccess.
     */
    private String orderNo = "", hourrent = "", dayrent = "", rentTotal = "", orderStatus;
    /**
     * Set by the paid-debt section from the vehicle-debt amount; together with IFshowPayingArrears
     * it decides whether llPayArrearsRecord is hidden.
     */
    private boolean IFshowPayingvehicle = false;
    /**
     * Set from the violation-debt amount; both flags are rewritten on every response that has a
     * paid-debt object, so no value leaks between loads of that section.
     */
    private boolean IFshowPayingArrears = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_charge_detail);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.charge_details));
        llImageBack.setOnClickListener(this);
    }

    /**
     * Reads the order number and starts the single network load that fills the screen.
     */
    @Override
    protected void initData() {
        // The extra key is "orderNo"; if the intent lacks it, orderNo becomes null and is passed
        // that way into the request.
        orderNo = getIntent().getStringExtra("orderNo");
        getData();

    }


    /**
     * Shows the loading indicator, sends the fee-detail request for orderNo and renders the answer
     * in the callback. A new callback object is created per call, so its four concatenation
     * strings start null for each load.
     */
    private void getData() {
        // The indicator is hidden at the start of onSuccess and of loginOutDate; those are the
        // paths that close it here.
        loadingShow(mContext);
        ChargeDetailRequest request = new ChargeDetailRequest(orderNo);
        // The callback parses the body into ChargeDeatilData and then calls onSuccess, or
        // loginOutDate when the session has expired.
        mNetManager.getData(ServerApi.Api.GETVEHICLEORDERFEEDETAIL, request, new JsonCallback<ChargeDeatilData>(ChargeDeatilData.class) {
            // 跨循环保留，同类费用的按天和按时部分会拼接显示
            private String fianlString;
            private String fianlString2;
            private String fianlString3;
            private String fianlString4;

            @Override
            public void onSuccess(ChargeDeatilData data, Call call, Response response) {
                // Hidden before any parsing, so the indicator closes even when data is null or a
                // later step throws.
                loadingHide();
                // A null body leaves every view as it was; only the loading indicator has been
                // closed.
                if (data != null) {
                    // Stored before anything else because the top list, the penalty list and the
                    // refund balance all branch on the value "12".
                    orderStatus = data.getStatus();
                    // rentTotal must be set before the price loop below, since case "9" builds a
                    // BigDecimal from it.
                    if (data.getRentTotal() != null) {
                        rentTotal = data.getRentTotal();
                        setCostTotal("¥ " + data.getRentTotal(), tvRentTotal);
                    }

                    if (data.getOrderCostTimeDest() != null) {
                        tvDateRent.setText(data.getOrderCostTimeDest());
                    }
                    // refun "1" switches the header from the fixed summary block to the list form;
                    // any other value, including null, uses the fixed block.
                    if ("1".equals(data.getRefun())) {
                        llTop.setVisibility(View.GONE);
                        lvTopAmount.setVisibility(View.VISIBLE);
                        if (data.getTopEntityList() != null && !data.getTopEntityList().isEmpty()) {
                            List<ChargeDeatilData.TopListBean> topEntityList = data.getTopEntityList();
                            // Status "12" keeps only the first entry. With 3 entries the loop
                            // removes index 2 and then index 1, leaving index 0. Walking backwards
                            // keeps the indices still to visit unchanged after each removal.
                            if ("12".equals(orderStatus)) {
                                for (int i = topEntityList.size() - 1; i >= 1; i--) {
                                    topEntityList.remove(i);
                                }
                            } else {
                                // For other statuses, only 待缴金额 entries whose amount string is
                                // exactly "0", "0.0" or "0.00" are dropped; any other spelling of
                                // zero stays in the list.
                                for (int i = topEntityList.size() - 1; i >= 0; i--) {
                                    if ("待缴金额".equals(topEntityList.get(i).getType()) &&
                                            ("0".equals(topEntityList.get(i).getAmt())
                                                    || "0.0".equals(topEntityList.get(i).getAmt())
                                                    || "0.00".equals(topEntityList.get(i).getAmt()))) {
                                        topEntityList.remove(i);
                                    }
                                }
                            }
                            lvTopAmount.setVisibility(View.VISIBLE);
                            // The adapter is built after the filtering above, so it only ever sees
                            // the trimmed entries.
                            TopEntityAdapter adapter = new TopEntityAdapter(data.getTopEntityList(), mContext);
                            lvTopAmount.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Runs after setAdapter, so the helper works with the adapter's final
                            // item count.
                            ListViewUtil.setListViewHeightBasedOnChildren(lvTopAmount);
                        }

                    } else {
                        // Both header views are set on every response, so a refun value that
                        // changes between loads switches cleanly from one form to the other.
                        lvTopAmount.setVisibility(View.GONE);
                        llTop.setVisibility(View.VISIBLE);
                        if (data.getTopEntity() != null) {
                            if (data.getTopEntity().getOrderRealCost() != null) {
                                // Header amounts use setCostTotal2, which draws the figure at 18dp
                                // instead of the 14dp used for detail rows.
                                setCostTotal2("¥ " + data.getTopEntity().getOrderRealCost(), tvOrderTotalCost);
                            }
                            if (data.getTopEntity().getReturnAmount() != null) {
                                rlRefundedAmount.setVisibility(View.VISIBLE);
                                setCostTotal2("¥ " + data.getTopEntity().getReturnAmount(), topTvRefundAmount);
                            }
                            // The to-pay row appears only for a non-null value that is not exactly
                            // "0"; "0.00" would still show it.
                            if (data.getTopEntity().getToPayDebtAmount() != null && !data.getTopEntity().getToPayDebtAmount().equals("0")) {
                                rlPaymentAmount.setVisibility(View.VISIBLE);
                                setCostTotal2("¥ " + data.getTopEntity().getToPayDebtAmount(), tvPaymentAmount);
                            }
                            // Same rule as above for the paid-debt amount: non-null and not the
                            // literal "0".
                            if (data.getTopEntity().getPayedDebtAmount() != null && !data.getTopEntity().getPayedDebtAmount().equals("0")) {
                                rlAmountDue.setVisibility(View.VISIBLE);
                                setCostTotal2("¥ " + data.getTopEntity().getPayedDebtAmount(), tvAmountDue);
                            }
                        }
                    }
                    // Price lines are only processed when the list exists; the pick-up row is set
                    // inside this check, so with no price list it keeps its layout default.
                    if (data.getOrderPrices() != null) {
                        orderPrices = data.getOrderPrices();
                        if (data.getPickUpTruckList() != null && data.getPickUpTruckList().size() > 0) {
                            // Only the first pick-up entry is shown; any further entries are
                            // ignored.
                            ChargeDeatilData.PickupData pickupData = data.getPickUpTruckList().get(0);
                            rlDetailPickup.setVisibility(View.VISIBLE);
                            tvDetailPickupName.setText(pickupData.getProfitTypeName());
                            tvDetailPickupAmtdetail.setText(pickupData.getAmtDetail());
                            setCostTotal("¥ " + pickupData.getAmt(), tvDetailPickupAmt);
                        } else {
                            rlDetailPickup.setVisibility(View.GONE);
                        }
                        // Each price line is dispatched on its expense type. A switch on a String
                        // throws NullPointerException for a null type, so every entry needs one.
                        // Types other than 4, 7, 8, 9 and 10 are skipped.
                        for (int i = 0; i < orderPrices.size(); i++) {
                            switch (orderPrices.get(i).getExpensesType()) {
                                //交车押金
                                case "4":
                                    // The estimated-refund row is hidden only when both title and
                                    // time are null; if either is present the row shows, and the
                                    // missing one is set as null text.
                                    if (orderPrices.get(i).getPlanReturnTitle() == null && orderPrices.get(i).getPlanReturnTime() == null) {
                                        rllVehicleDeposit.setVisibility(View.GONE);
                                    } else {
                                        rllVehicleDeposit.setVisibility(View.VISIBLE);
                                        tvEstimatedRefundTimeVehicleDeposit.setText(orderPrices.get(i).getPlanReturnTitle());
                                        tvEstimatedRefundTimeVehicleDepositTime.setText(orderPrices.get(i).getPlanReturnTime());
                                    }
                                    // The deposit total is always written from the line's own
                                    // price, even when the refund-time row is hidden.
                                    setCostTotal("¥ " + orderPrices.get(i).getPriceTotal(), tvVehicleDepositTotal);

                                    break;
                                //平台保障费
                                case "7":
                                    rlPlatformSupportFee.setVisibility(View.VISIBLE);
                                    // Type "2" lines build the daily part and every other type the
                                    // hourly part. For example, a unit of 30 with length 2 and
                                    // type "2", followed by a unit of 5 with length 3 and another
                                    // type, shows "¥30/天 * 2+5/时 * 3".
                                    if (TextUtils.equals("2", orderPrices.get(i).getPriceTimeType())) {
                                        fianlString = orderPrices.get(i).getPriceUnit() + "/天" + " * " + orderPrices.get(i).getPriceTimeLength();
                                    } else {
                                        fianlString2 = orderPrices.get(i).getPriceUnit() + "/时" + " * " + orderPrices.get(i).getPriceTimeLength();
                                    }
                                    // The display is rebuilt after each line. With only an hourly
                                    // part it shows that part, with both it joins them with "+",
                                    // and with only a daily part it shows that part alone.
                                    if (TextUtils.isEmpty(fianlString)) {
                                        tvPlatformGuaranteeFee.setText("¥" + fianlString2);
                                    } else if (!TextUtils.isEmpty(fianlString2)) {
                                        tvPlatformGuaranteeFee.setText("¥" + fianlString + "+" + fianlString2);
                                    } else {
                                        tvPlatformGuaranteeFee.setText("¥" + fianlString);
                                    }
                                    // The right-hand total comes from the response-level platform
                                    // total, not from the line price, and is rewritten for each
                                    // type-7 line.
                                    setCostTotal("¥ " + data.getPlafromTotal(), tvPlatformGuaranteeFeeTotal);
                                    tvPlatformGuaranteeFeeTotal.setVisibility(View.VISIBLE);
                                    break;
                                // 综合保障服务
                                case "8":
                                    rlComprehensiveSupportService.setVisibility(View.VISIBLE);
                                    // Same daily/hourly concatenation as case "7", using the
                                    // second pair of strings so the two fee kinds never mix.
                                    if (TextUtils.equals("2", orderPrices.get(i).getPriceTimeType())) {
                                        fianlString3 = orderPrices.get(i).getPriceUnit() + "/天" + " * " + orderPrices.get(i).getPriceTimeLength();
                                    } else {
                                        fianlString4 = orderPrices.get(i).getPriceUnit() + "/时" + " * " + orderPrices.get(i).getPriceTimeLength();
                                    }
                                    if (TextUtils.isEmpty(fianlString3)) {
                                        tvComprehensiveSupportService.setText("¥" + fianlString4);
                                    } else if (!TextUtils.isEmpty(fianlString4)) {
                                        tvComprehensiveSupportService.setText("¥" + fianlString3 + "+" + fianlString4);
                                    } else {
                                        tvComprehensiveSupportService.setText("¥" + fianlString3);
                                    }
                                    // The total again comes from the response-level guarantee
                                    // total rather than from the individual line.
                                    setCostTotal("¥ " + data.getAllGuaranteeTotal(), tvComprehensiveSupportServiceTotal);
                                    tvComprehensiveSupportServiceTotal.setVisibility(View.VISIBLE);
                                    break;
                                //优惠券
                                case "9":
                                    rlCouponFee.setVisibility(View.VISIBLE);
                                    // temp keeps the coupon price as sent, while tempPrice drops
                                    // every "-" so it can be subtracted as a magnitude.
                                    String temp = orderPrices.get(i).getPriceTotal();
                                    String tempPrice = orderPrices.get(i).getPriceTotal().replace("-", "");
                                    // Parses rentTotal from the start of this callback; the
                                    // discount shown is capped at the rental amount.
                                    BigDecimal bigDecimal = new BigDecimal(rentTotal);
                                    if (tempPrice != null) {
                                        BigDecimal bigDecimal1 = new BigDecimal(tempPrice);
                                        bigDecimal = bigDecimal.subtract(bigDecimal1);
                                    }
                                    // If rent minus the coupon stays positive, the coupon value is
                                    // shown; otherwise the rent itself is shown. For example, rent
                                    // "100" with coupon "-30" leaves 70 and shows "-¥ 30", while
                                    // rent "20" with coupon "-30" leaves -10 and shows "-¥ 20".
                                    if (bigDecimal.doubleValue() > 0) {
                                        tvCouponTotal.setText(temp);
                                        String costNum = "¥ " + tempPrice;
                                        final Spannable spannableString = new SpannableString(costNum);
                                        AbsoluteSizeSpan ratestar = new AbsoluteSizeSpan(10, true);
                                        // Same styling as setCostTotal, a 10dp "¥" and a 14dp
                                        // rest, but written inline so a plain "-" can be prefixed
                                        // by TextUtils.concat.
                                        spannableString.setSpan(ratestar, 0, costNum.substring(0, 1).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        AbsoluteSizeSpan ratepriceStr = new AbsoluteSizeSpan(14, true);
                                        spannableString.setSpan(ratepriceStr, 1, costNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        tvCouponTotal.setText(TextUtils.concat("-", spannableString));
                                    } else {
                                        // When the discount reaches or exceeds the rent, the rent
                                        // is shown instead, so the coupon line never displays more
                                        // than the rent it reduces.
                                        tvCouponTotal.setText(rentTotal);
                                        String costNum = "¥ " + rentTotal;
                                        final Spannable spannableString = new SpannableString(costNum);
                                        AbsoluteSizeSpan ratestar = new AbsoluteSizeSpan(10, true);
                                        spannableString.setSpan(ratestar, 0, costNum.substring(0, 1).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        AbsoluteSizeSpan ratepriceStr = new AbsoluteSizeSpan(14, true);
                                        spannableString.setSpan(ratepriceStr, 1, costNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                        tvCouponTotal.setText(TextUtils.concat("-", spannableString));

                                    }
                                    // The coupon title is set in both branches, after the amount.
                                    tvCoupon.setText(orderPrices.get(i).getCouponTitle());
                                    break;
                                //	10	违章押金
                                case "10":
                                    // Same rule as the vehicle deposit: the violation refund-time
                                    // row is hidden only when title and time are both null.
                                    if (orderPrices.get(i).getPlanReturnTitle() == null && orderPrices.get(i).getPlanReturnTime() == null) {
                                        rllVehicleViolationDeposit.setVisibility(View.GONE);
                                    } else {
                                        rllVehicleViolationDeposit.setVisibility(View.VISIBLE);
                                        tvVehicleViolationDepositTitle.setText(orderPrices.get(i).getPlanReturnTitle());
                                        tvVehicleViolationDepositTime.setText(orderPrices.get(i).getPlanReturnTime());
                                    }
                                    setCostTotal("¥ " + orderPrices.get(i).getPriceTotal(), tvIllegalDepositTotal);

                                    break;
                            }

                        }

                    }
                    //退还明细
                    if (data.getRefundDetail() != null) {
                        // The refund section is shown whenever the refund-detail object exists;
                        // its parts are shown or hidden one by one below.
                        llRefundDetails.setVisibility(View.VISIBLE);
                        // A null penalty amount hides the amount row and leaves the penalty list
                        // untouched; the list is only bound inside this branch.
                        if (data.getRefundDetail().getRefundWyj() != null) {
                            final String str = data.getRefundDetail().getRefundWyj();
                            try {
                                // An empty string, or one that parses to zero, hides the row.
                                // "0.00" parses to 0.0 and is hidden, while "15.5" shows as
                                // "15.5元". A non-numeric string throws and is caught, leaving the
                                // row as the layout had it.
                                if (TextUtils.isEmpty(str) || Float.valueOf(str) == 0) {
                                    rlLiqAmount.setVisibility(View.GONE);
                                } else {
                                    tvLiqAmount.setText(str + "元");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (data.getRefundDetail().getWyjList() != null && !data.getRefundDetail().getWyjList().isEmpty()) {
                                List<ChargeDeatilData.TopListBean> wyjList = data.getRefundDetail().getWyjList();
                                // Status "12" hides the penalty list entirely; other statuses show
                                // it after dropping lines whose amount is exactly "0", "0.0" or
                                // "0.00", walking backwards so removals don't skip entries.
                                if ("12".equals(orderStatus)) {
                                    lvLiqDetails.setVisibility(View.GONE);
                                } else {
                                    for (int i = wyjList.size() - 1; i >= 0; i--) {
                                        if ("0".equals(wyjList.get(i).getAmt())
                                                || "0.0".equals(wyjList.get(i).getAmt())
                                                || "0.00".equals(wyjList.get(i).getAmt())) {
                                            wyjList.remove(i);
                                        }
                                    }

                                    // If every line was a zero, the list is still made visible,
                                    // but with an empty adapter.
                                    lvLiqDetails.setVisibility(View.VISIBLE);
                                    LiqDetailsAdapter liqAdapter = new LiqDetailsAdapter(wyjList, mContext);
                                    lvLiqDetails.setAdapter(liqAdapter);
                                    liqAdapter.notifyDataSetChanged();
                                    ListViewUtil.setListViewHeightBasedOnChildren(lvLiqDetails);
                                }
                            } else {
                                lvLiqDetails.setVisibility(View.GONE);
                            }
                        } else {
                            rlLiqAmount.setVisibility(View.GONE);
                        }
                        if (data.getRefundDetail().getRefundBalance() != null) {
                            // Status "12" shows the balance as plain "x 元"; every other status
                            // uses the styled "¥ x" form.
                            if (orderStatus != null && TextUtils.equals("12", orderStatus)) {
                                final String str = data.getRefundDetail().getRefundBalance();
                                tvRefundAmountTotal.setText(str + " 元");
                            } else {
                                final String str = data.getRefundDetail().getRefundBalance();
                                setCostTotal("¥ " + str, tvRefundAmountTotal);
                            }


                        }
                        if (data.getRefundDetail().getRefundCause() != null) {
                            tvReasonForReturn.setText(data.getRefundDetail().getRefundCause());
                        }
                        if (data.getRefundDetail().getRefundStatus() != null) {
                            tvRefundStatus.setText(data.getRefundDetail().getRefundStatus());
                        }
                        // The coupon-refund row is shown only when a coupon status is present and
                        // hidden otherwise, so it is reset on each load.
                        if (data.getRefundDetail().getCouponStatus() != null) {
                            rllRefundCoupon.setVisibility(View.VISIBLE);
                            tvRefundCouponStatus.setText(data.getRefundDetail().getCouponStatus());
                        } else {
                            rllRefundCoupon.setVisibility(View.GONE);
                        }
                        // Refund lines go into their own list; an empty or null list hides it.
                        if (data.getRefundDetail().getRefundList() != null && data.getRefundDetail().getRefundList().size() > 0) {
                            lvRefundDetails.setVisibility(View.VISIBLE);
                            RefundDetailsAdapter adapter = new RefundDetailsAdapter(data.getRefundDetail().getRefundList(), mContext);
                            lvRefundDetails.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            ListViewUtil.setListViewHeightBasedOnChildren(lvRefundDetails);
                        } else {
                            lvRefundDetails.setVisibility(View.GONE);
                        }
                    } else {
                        llRefundDetails.setVisibility(View.GONE);
                    }
                    //车辆押金-交车押金明细
                    if (data.getVehicleDeposit() != null) {
                        // The container becomes visible when any of should-cost, the deposit list,
                        // real-cost or a non-zero debt is present. Return-cost and return-time
                        // alone do not show it, and it is only hidden when the whole
                        // vehicle-deposit object is null.
                        if (data.getVehicleDeposit().getShouldCost() != null) {
                            llVehicleDepositDetails.setVisibility(View.VISIBLE);
                            tvDeductibleAmount.setText(data.getVehicleDeposit().getShouldCost().getProfitTypeName());
                            final String str = data.getVehicleDeposit().getShouldCost().getPriceTotal();
                            setCostTotal("¥ " + str, tvDeductibleAmountTotal);
                        } else {
                            // Without a should-cost entry only its row is hidden; the container
                            // keeps whatever visibility the other fields give it.
                            rl_deductible_amount.setVisibility(View.GONE);
                        }
                        // vehicleDepositList
                        if (data.getVehicleDeposit().getVehicleDepositList() != null && data.getVehicleDeposit().getVehicleDepositList().size() != 0) {
                            // Each non-empty deposit list re-shows the container and binds a new
                            // adapter.
                            llVehicleDepositDetails.setVisibility(View.VISIBLE);
                            lvDeductibleAmount.setVisibility(View.VISIBLE);
                            VehicleDepositDetailsAdapter vehicleDepositDetailsAdapter = new VehicleDepositDetailsAdapter(data.getVehicleDeposit().getVehicleDepositList(), mContext);
                            lvDeductibleAmount.setAdapter(vehicleDepositDetailsAdapter);
                            vehicleDepositDetailsAdapter.notifyDataSetChanged();
                            ListViewUtil.setListViewHeightBasedOnChildren(lvDeductibleAmount);
                        } else {
                            lvDeductibleAmount.setVisibility(View.GONE);
                        }
                        if (data.getVehicleDeposit().getRealCost() != null) {
                            tvActualDeductionAmount.setText(data.getVehicleDeposit().getRealCost().getProfitTypeName());
                            llVehicleDepositDetails.setVisibility(View.VISIBLE);
                            final String str = data.getVehicleDeposit().getRealCost().getPriceTotal();
                            // An empty real-cost total leaves the amount view as it was, while the
                            // label is still set.
                            if (!TextUtils.isEmpty(str)) {
                                setCostTotal("¥ " + str, tvActualDeductionAmountTotal);
                            }
                        } else {
                            rlActualDeductionAmount.setVisibility(View.GONE);
                        }
                        if (data.getVehicleDeposit().getDebtEntity() != null) {
                            // The debt row shows only for a non-null total that is not the literal
                            // "0"; otherwise the row is hidden.
                            if (data.getVehicleDeposit().getDebtEntity().getPriceTotal() != null && !data.getVehicleDeposit().getDebtEntity().getPriceTotal().equals("0")) {
                                llVehicleDepositDetails.setVisibility(View.VISIBLE);
                                rllDepositPayment.setVisibility(View.VISIBLE);
                                tvDepositPaymentAmount.setText(data.getVehicleDeposit().getDebtEntity().getProfitTypeName());
                                final String str = data.getVehicleDeposit().getDebtEntity().getPriceTotal();
                                if (!TextUtils.isEmpty(str)) {
                                    tvPaymentAmountTotal.setText(str + " 元");
                                    setCostTotal("¥ " + str, tvPaymentAmountTotal);
                                }
                            } else {
                                rllDepositPayment.setVisibility(View.GONE);
                            }
                        } else {
                            rllDepositPayment.setVisibility(View.GONE);
                        }
                        // Return-cost and return-time only fill their texts; they never change any
                        // visibility.
                        if (data.getVehicleDeposit().getReturnCost() != null) {
                            tvRefundedAmount.setText(data.getVehicleDeposit().getReturnCost().getProfitTypeName());
                            final String str = data.getVehicleDeposit().getReturnCost().getPriceTotal();
                            if (!TextUtils.isEmpty(str)) {
                                setCostTotal("¥ " + str, tvRefundedAmountTotal);
                            }
                        }
                        // The refund time arrives in the priceTotal field of the return-time entry
                        // and is set as plain text, without the currency styling.
                        if (data.getVehicleDeposit().getReturnTime() != null) {
                            final String str = data.getVehicleDeposit().getReturnTime().getPriceTotal();
                            tvRefundTimeTotal.setText(str);
                            tvRefundTime.setText(data.getVehicleDeposit().getReturnTime().getProfitTypeName());
                        }
                    } else {
                        llVehicleDepositDetails.setVisibility(View.GONE);
                    }
                    //违约金-违章押金明细
                    if (data.getViolationDeposit() != null) {
                        // Unlike the vehicle-deposit section, this container is shown as soon as
                        // the object exists, even if every sub-field is null.
                        llBreakingDepositDetails.setVisibility(View.VISIBLE);
                        // A missing should-cost leaves its row as the layout had it; only a
                        // missing real-cost hides its row.
                        if (data.getViolationDeposit().getShouldCost() != null) {
                            tvIllegalDepositDeductibleAmount.setText(data.getViolationDeposit().getShouldCost().getProfitTypeName());
                            final String str = data.getViolationDeposit().getShouldCost().getPriceTotal();
                            if (!TextUtils.isEmpty(str)) {
                                setCostTotal("¥ " + str, tvIllegalDepositDeductibleAmountTotal);
                            }
                        }
                        if (data.getViolationDeposit().getRealCost() != null) {
                            tvIllegalDepositActualDeductionAmount.setText(data.getViolationDeposit().getRealCost().getProfitTypeName());
                            final String str = data.getViolationDeposit().getRealCost().getPriceTotal();
                            if (!TextUtils.isEmpty(str)) {
                                setCostTotal("¥ " + str, tvIllegalDepositActualDeductionAmountTotal);
                            }
                        } else {
                            rlActualDeduction.setVisibility(View.GONE);
                        }

                        // The plain "x 元" text written first is replaced by the styled "¥ x" text
                        // on the following line.
                        if (data.getViolationDeposit().getReturnCost() != null) {
                            tvIllegalDepositRefundedAmount.setText(data.getViolationDeposit().getReturnCost().getProfitTypeName());
                            final String str = data.getViolationDeposit().getReturnCost().getPriceTotal();
                            if (!TextUtils.isEmpty(str)) {
                                tvIllegalDepositRefundedAmountTotal.setText(str + " 元");
                                setCostTotal("¥ " + str, tvIllegalDepositRefundedAmountTotal);
                            }
                        }

                        if (data.getViolationDeposit().getReturnTime() != null) {
                            tvIllegalDepositRefundTimeTotal.setText(data.getViolationDeposit().getReturnTime().getPriceTotal());
                            tvIllegalDepositRefundTime.setText(data.getViolationDeposit().getReturnTime().getProfitTypeName());
                        }

                        // Same debt rule as the vehicle deposit: the row shows only for a non-null
                        // total other than "0".
                        if (data.getViolationDeposit().getDebtEntity() != null) {
                            if (data.getViolationDeposit().getDebtEntity().getPriceTotal() != null && !data.getViolationDeposit().getDebtEntity().getPriceTotal().equals("0")) {
                                rllSeparationIllegalDeposit.setVisibility(View.VISIBLE);
                                tvIllegalDepositPaymentAmount.setText(data.getViolationDeposit().getDebtEntity().getProfitTypeName());
                                final String str = data.getViolationDeposit().getDebtEntity().getPriceTotal();
                                if (!TextUtils.isEmpty(str)) {
                                    setCostTotal("¥ " + str, tvIllegalDepositPaymentAmountTotal);
                                }
                            } else {
                                rllSeparationIllegalDeposit.setVisibility(View.GONE);
                            }
                        } else {
                            rllSeparationIllegalDeposit.setVisibility(View.GONE);
                        }

                        if (data.getViolationDeposit().getViolationDepositList() != null && data.getViolationDeposit().getViolationDepositList().size() != 0) {
                            // The deducted-items list is bound only when non-empty; otherwise it
                            // is hidden.
                            lvDeductibleAmountDeposit.setVisibility(View.VISIBLE);
                            IllegalDepositsAdapter illegalDepositsAdapter = new IllegalDepositsAdapter(data.getViolationDeposit().getViolationDepositList(), mContext);
                            lvDeductibleAmountDeposit.setAdapter(illegalDepositsAdapter);
                            illegalDepositsAdapter.notifyDataSetChanged();
                            ListViewUtil.setListViewHeightBasedOnChildren(lvDeductibleAmountDeposit);
                        } else {
                            lvDeductibleAmountDeposit.setVisibility(View.GONE);
                        }
                    } else {
                        llBreakingDepositDetails.setVisibility(View.GONE);
                    }
                    //支付欠款记录
                    if (data.getPayedDebt() != null) {
                        // The record block is shown first and hidden again below if neither debt
                        // amount qualifies.
                        llPayArrearsRecord.setVisibility(View.VISIBLE);
                        // A null amount, or the literal "0", hides the vehicle-debt row and clears
                        // its flag; anything else shows the styled amount and sets the flag.
                        if (data.getPayedDebt().getVehDebtAmount() != null) {
                            if (data.getPayedDebt().getVehDebtAmount() != null && !data.getPayedDebt().getVehDebtAmount().equals("0")) {
                                rllPayingArrearsVehicle.setVisibility(View.VISIBLE);
                                IFshowPayingvehicle = true;
                                final String str = data.getPayedDebt().getVehDebtAmount();
                                setCostTotal("¥ " + str, tvPayingArrearsVehicleTotal);
                            } else {
                                rllPayingArrearsVehicle.setVisibility(View.GONE);
                                IFshowPayingvehicle = false;
                            }
                        } else {
                            rllPayingArrearsVehicle.setVisibility(View.GONE);
                            IFshowPayingvehicle = false;
                        }

                        // Same rule for the violation-debt amount and its flag.
                        if (data.getPayedDebt().getVioDebtAmount() != null) {
                            if (data.getPayedDebt().getVioDebtAmount() != null && !data.getPayedDebt().getVioDebtAmount().equals("0")) {
                                rllPayingArrears.setVisibility(View.VISIBLE);
                                final String str = data.getPayedDebt().getVioDebtAmount();
                                setCostTotal("¥ " + str, tvPayingArrearsTotal);
                                IFshowPayingArrears = true;
                            } else {
                                rllPayingArrears.setVisibility(View.GONE);
                                IFshowPayingArrears = false;
                            }
                        } else {
                            rllPayingArrears.setVisibility(View.GONE);
                            IFshowPayingArrears = false;
                        }

                        // Both flags false means neither amount row is shown, so the whole block
                        // is hidden; the two lists below are still bound inside it.
                        if (!IFshowPayingvehicle && !IFshowPayingArrears) {
                            llPayArrearsRecord.setVisibility(View.GONE);
                        }

                        // Each debt list is bound independently of the flags above; an empty or
                        // null list hides only that ListView.
                        if (data.getPayedDebt().getVehDebtList() != null && data.getPayedDebt().getVehDebtList().size() != 0) {
                            lvPayingArrearsVehicle.setVisibility(View.VISIBLE);
                            VehDebtAdapter vehicleDepositDetailsAdapter = new VehDebtAdapter(data.getPayedDebt().getVehDebtList(), mContext);
                            lvPayingArrearsVehicle.setAdapter(vehicleDepositDetailsAdapter);
                            vehicleDepositDetailsAdapter.notifyDataSetChanged();
                            ListViewUtil.setListViewHeightBasedOnChildren(lvPayingArrearsVehicle);
                        } else {
                            lvPayingArrearsVehicle.setVisibility(View.GONE);
                        }

                        // Violation-debt lines get their own adapter and height adjustment,
                        // mirroring the vehicle-debt list.
                        if (data.getPayedDebt().getVioDebtList() != null && data.getPayedDebt().getVioDebtList().size() != 0) {
                            lvPayingArrears.setVisibility(View.VISIBLE);
                            VioDebtAdapter vioDebtAdapter = new VioDebtAdapter(data.getPayedDebt().getVioDebtList(), mContext);
                            lvPayingArrears.setAdapter(vioDebtAdapter);
                            vioDebtAdapter.notifyDataSetChanged();
                            ListViewUtil.setListViewHeightBasedOnChildren(lvPayingArrears);
                        } else {
                            lvPayingArrears.setVisibility(View.GONE);
                        }
                    } else {
                        llPayArrearsRecord.setVisibility(View.GONE);
                    }
                }
            }

            // The session has expired: the loading indicator closes first, then the logout runs
            // through the activity's handler rather than inline.
            @Override
            public void loginOutDate() {
                loadingHide();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(ChargeDetailsActivity.this);
                    }
                });
            }
        });
    }

    /**
     * Binds the annotated fields to the activity after the base class's onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Formats an amount string whose first character is the currency sign. That character is drawn
     * at 10dp and the rest at 14dp, so "¥ 120.00" shows a small "¥" and a larger " 120.00". Every
     * caller passes "¥ " + value, so the string is never empty.
     */
    private void setCostTotal(String costNum, TextView tv) {
        final Spannable spannableString = new SpannableString(costNum);
        AbsoluteSizeSpan ratestar = new AbsoluteSizeSpan(10, true);
        // substring(0, 1).length() is always 1 for a non-empty string, so this span covers exactly
        // the first character.
        spannableString.setSpan(ratestar, 0, costNum.substring(0, 1).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ratepriceStr = new AbsoluteSizeSpan(14, true);
        spannableString.setSpan(ratepriceStr, 1, costNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * Same layout as setCostTotal, but the amount is drawn at 18dp; only the header summary uses
     * it.
     */
    private void setCostTotal2(String costNum, TextView tv) {
        final Spannable spannableString = new SpannableString(costNum);
        AbsoluteSizeSpan ratestar = new AbsoluteSizeSpan(10, true);
        spannableString.setSpan(ratestar, 0, costNum.substring(0, 1).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan ratepriceStr = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(ratepriceStr, 1, costNum.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * ButterKnife routes clicks on the str_liq view to this method.
     */
    @OnClick({R.id.str_liq})
    public void onViewClicked(View view) {
        // Only str_liq is bound here, so its case is the only branch and needs no break.
        switch (view.getId()) {
            case R.id.str_liq:
                getLiquidatedDesc();
        }
    }

    //请求获取违约金说明
    private void getLiquidatedDesc() {
        // Requests the system config value stored under the key passed here; there is no loading
        // indicator for this call.
        mNetManager.getData(ServerApi.Api.GETSYSTEMCONFIGINFO, "configKey",
                "app_gxqc_penalty_desc", new JsonCallback<SystemConfigBean>(SystemConfigBean.class) {
                    @Override
                    public void onSuccess(SystemConfigBean bean, Call call, Response response) {
                        // A null config result shows nothing; otherwise its value becomes the
                        // dialog message, possibly null.
                        if (bean != null) {
                            showTipDialog(bean.getConfigValue());
                        }
                    }

                    @Override
                    public void loginOutDate() {
                        // Unlike getData, the logout here is run via runOnUiThread, so it executes
                        // on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LonginOut.exit(ChargeDetailsActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onErrors(String code, final String erroMessage) {
                        // The base handling runs first, then the server's message is shown as a
                        // toast on the UI thread.
                        super.onErrors(code, erroMessage);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(ChargeDetailsActivity.this, erroMessage);
                            }
                        });
                    }
                });
    }

    /**
     * Shows the fetched penalty text in a dismissible alert with a single acknowledgement button.
     */
    private void showTipDialog(String s) {
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle("违约金说明");
        b.setMessage(s);
        // The listener is empty because AlertDialog dismisses itself when a button is pressed;
        // nothing else has to happen.
        b.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Cancelable, so the back key also closes the dialog.
        b.setCancelable(true);
        b.show();
    }
}
