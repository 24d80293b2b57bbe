/*
 * Shows the confirmation screen for renting one vehicle and books it. Car, address and lease-time
 * extras come from the launching intent, and a price breakdown comes from the server; the user can
 * then toggle the premium guarantee, pick coupons and choose door delivery or return. Each price
 * is kept as a BigDecimal pair, one undiscounted (the _nocou fields) and one after coupons.
 * resetCoupon copies the undiscounted values back, refreshCouponAmount applies the coupon
 * selection held in the static SelectedTemp, and showFinallyAfterCoupon and
 * showFinallyWithoutCoupon redraw the two totals. The price request must succeed before the
 * switch, coupon or pickup handlers run, because they read BigDecimal fields that only its success
 * callback fills. BookCar sends the order and routes the server's errcode to a success path, a
 * verification popup or a toast.
 */
package com.zenmeno.instago.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeno.instago.authentication.IDCardCertificationActivity;
import com.zenmeno.instago.authentication.ManualReviewActivity;
import com.zenmeno.instago.authentication.dep_DriverLicenseCertificationActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.coupon.AllCouponsActivity;
import com.zenmeno.instago.coupon.chooseUseCoupon.SelectedTemp;
import com.zenmeno.instago.homeQrCode.QrCarListActivity;
import com.zenmeno.instago.homeQrCode.qrcode.CaptureActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.BookVehicleScheduleRequest;
import com.zenmeno.instago.net.request.OcrIdCardRequest;
import com.zenmeno.instago.net.request.VerifyForVehicleScheduleRequest;
import com.zenmeno.instago.net.result.AuthenticationData;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.OrderPriceData;
import com.zenmeno.instago.net.result.OrderPricesBean;
import com.zenmeno.instago.order.pickupService.PickupAddressActivicy;
import com.zenmeno.instago.order.pickupService.PickupThirdRequest;
import com.zenmeno.instago.rentCar.BookVehicleActivity;
import com.zenmeno.instago.rentCar.UseCarListActivity;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.TipDialog;
import com.velneria.activity.main.TempData;
import com.velneria.activity.main.home.PerformanceCarsActivity;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单
 */
public class SubmitOrderActivity extends BaseActivity {
    /********************************************toolbar**********************************************/
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_leftText)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    /*********************************************toolbar end*****************************************/
    /**
     * 租金
     */
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    /**
     * 全保障服务费
     */
    @BindView(R.id.tv_comprehensive_support_service)
    TextView tvComprehensiveSupportService;

    /**
     * Shows the guarantee sum now chosen: VIP plus base while the switch is on, or the base fee
     * alone after the user declines VIP in the popup.
     */
    @BindView(R.id.service_cost)
    TextView serviceCost;
    /**
     * 基础服务费
     */
    @BindView(R.id.tv_platform_support_fee)
    TextView tvPlatformSupportFee;
    /**
     * 下单按钮
     */
    @BindView(R.id.btn_book_car_save)
    Button btnBookCarSave;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /***全保障服务费解释**/
    @BindView(R.id.tv_comprehensive_support_service_description)
    TextView tvComprehensiveSupportServiceDescription;
    /**优惠券*/
    @BindView(R.id.tv_coupon_description)
    TextView tvCouponDescription;
    /**已选优惠券张数*/
    @BindView(R.id.tv_coupon_elected)
    TextView tvCouponElected;
    /**
     * 基础服务费解释
     */
    @BindView(R.id.tv_platform_support_fee_description)
    TextView tvPlatformSupportFeeDescription;
    /**
     * 车牌号
     */
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    /**
     * 座位数
     */
    @BindView(R.id.tv_car_seat_number)
    TextView tvCarSeatNumber;
    /**
     * 油的类型
     */
    @BindView(R.id.tv_oil_type)
    TextView tvOilType;
    /**
     * 变速箱类型
     */
    @BindView(R.id.tv_box_model)
    TextView tvBoxModel;
    /**
     * 取车地址
     */
    @BindView(R.id.tv_take_car_address_title)
    TextView tvTakeCarAddressTitle;
    /**
     * 取车地址详细
     */
    @BindView(R.id.tv_take_car_address)
    TextView tvTakeCarAddress;
    /**
     * 租期
     */
    @BindView(R.id.tv_lease_time)
    TextView tvLeaseTime;
    /**
     * Checked means the premium guarantee is included and IsSelectSupportService is "1".
     * Unchecking opens the decline popup instead of changing prices at once.
     */
    @BindView(R.id.sw_allguarentee)
    Switch swAllguarentee;
    @BindView(R.id.tv_deposit_date)
    TextView tvDepositDate;
    /**
     * 日租费/天
     */
    @BindView(R.id.tv_date_rent)
    TextView tvDateRent;
    /**
     * 总保险费用
     */
    @BindView(R.id.tv_insurance_total)
    TextView tvInsuranceTotal;
    /**
     * 保险费用明细
     */
    @BindView(R.id.tv_insurance_date)
    TextView tvInsuranceDate;
    /**
     * 小时费用
     */
    @BindView(R.id.tv_insurance_hour)
    TextView tvInsuranceHour;
    /**
     * 小时费用总计
     */
    @BindView(R.id.tv_insurance_hour_total)
    TextView tvInsuranceHourTotal;

    /**
     * 日期计算方式
     */
    @BindView(R.id.rl_rent_time_description)
    RelativeLayout rllRentTimeDescription;
    @BindView(R.id.tv_rent_time_description)
    TextView tvRentTimeDescription;
    /**
     * 日租列表中的日期费用（日租列表显示）
     */
    @BindView(R.id.rrl_day_rent)
    RelativeLayout rllDayRent;
    /**
     * 时租费用布局
     */
    @BindView(R.id.rrl_hour_price)
    RelativeLayout rrlHourPrice;
    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;
    /**
     * 日租费合计（日租列表中显示）
     */
    @BindView(R.id.tv_rent_total)
    TextView tvRentTotal;
    /**
     * 日租列表中的保险费用详细列表(日租列表显示)
     */
    @BindView(R.id.rl_insurance)
    RelativeLayout rllInsurance;
    /**
     * 租金明细中的租金
     */
    @BindView(R.id.tv_rent_car_price)
    TextView tvRentCarPrice;
    /**
     * 费用明细布局
     */
    @BindView(R.id.lly_fee_details)
    LinearLayout llyFeeDetails;

    @BindView(R.id.ll_rent_service_price)
    LinearLayout llRentServicePrice;
    @BindView(R.id.iv_service_cost_arrow)
    ImageView ivServiceCostArrow;
    /*******************************************总费用布局******************************************************/
    /**
     * 服务费合计
     */
    @BindView(R.id.rl_service_cost)
    RelativeLayout rlServiceCost;
    /**
     * 押金布局
     */
    @BindView(R.id.tv_deposit)
    RelativeLayout tvDeposit;

    @BindView(R.id.tv_service_type)
    TextView tvServiceType;

    @BindView(R.id.tv_service_totalprice)
    TextView tvServiceTotalprice;
    @BindView(R.id.lly_car_address)
    RelativeLayout llyCarAddress;
    /**
     * Shows the undiscounted total, drawn with the strike-through paint flag set in initView so it
     * reads as the price before coupons.
     */
    @BindView(R.id.tv_total_cost_before_discount)
    TextView tvTotalCostBeforeDiscount;
    /**
     * 费用总计
     */
    @BindView(R.id.tv_total_cost)
    TextView tvTotalCost;
    /**
     * 押金费用（押金列表中显示）
     */
    @BindView(R.id.tv_deposit_total)
    TextView tvDepositTotal;

    /**
     * Sent in the price request and the booking request, and passed to the coupon picker.
     */
    private String vehId = "";
    private String goloVehId = "";
    private String carNumber = "";
    private String seatNumber = "";
    private String oilType = "";
    private String boxModel = "";
    private String orderCostLease;// 租金
    private String orderCostTotal;
    private String orderCostDeposit;// 截取后台返回的押金值
    private String takeCarAddress = "";
    private String takeCarAddressLat = "";
    private String takeCarAddressLon = "";
    // 租期开始结束时间
    private String startTime = "";
    private String endTime = "";
    /**
     * Time lengths copied from the hourly and daily rent entries of the price breakdown.
     */
    private String hourrent = "";
    private String dayrent = "";
    // 订单的价格
    private BigDecimal bd_orderCostLease;
    /**
     * Base and VIP guarantee fees as parsed from the server. Coupons never change them; they are
     * only combined into the guarantee sums.
     */
    private BigDecimal bd_baseGuarantee;
    private BigDecimal bd_vipGuarantee;
    private OrderPriceData orderpriceData;
    /**
     * 防止连续点击
     */
    private long currentTime = 0;
    private String spreadCode = "";
    private TipDialog dialog;
    private List<OrderPricesBean> orderPrices;
    /**
     * Parsed from the booking response and read later by the posted Runnables, so the Runnables
     * see whatever the last response set.
     */
    private String mErroCode;
    private String mMessage;
    private String vipGuaranteeFee;
    private String vaseGuaranteeFee;
    private Handler handler;
    /**
     * Request code for the coupon picker. A final field with a constant initializer is a constant
     * variable, so it can serve as a case label in onActivityResult.
     */
    private final int REQUESTCODE_Coupon = 222;
    /**
     * Door-service cost from the launching intent, passed unchanged to the pickup screen.
     */
    private String pickupServiceCost;
    /**
     * 0 gives the third-party wording in initData; any other value gives the owner wording. It is
     * also passed to the pickup screen.
     */
    private int serviceType;
    private String totalPayment;
    private String status;
    private int couponCount=0;
    private String vipGuranteeDescription="";
    private String baseGuaranteeDescription="";
    /**
     * Whether the song and huan door-service options were chosen on the pickup screen. They decide
     * the door-service sum and which address fields BookCar sends, and are passed back when that
     * screen is reopened.
     */
    private boolean song;
    private boolean huan;
    /**
     * Guarantee sum and door-service sum after coupons. Their undiscounted twins are
     * bd_sumGuarantee_nocou and bd_newPickupSum_nocou.
     */
    private BigDecimal bd_sumGuarantee;
    private BigDecimal bd_newPickupSum;
    /**
     * Undiscounted total, stored each time showFinallyWithoutCoupon runs.
     */
    private BigDecimal bd_finalTotalNoCou;
    /**
     * "1" means VIP plus base guarantee and "2" means base only. Sent as-is in the booking
     * request.
     */
    private String IsSelectSupportService = "1";
    private String isSelectDaijia = "1";//1不选代驾 2代驾
    /**
     * HTML text from the price response, shown in the decline popup. A null or empty value falls
     * back to a string resource.
     */
    private String tips;
    /**
     * Id string taken from SelectedTemp after the coupon picker returns. BookCar sends a coupon
     * list only when this is non-empty.
     */
    private String couponMineId;
    /**
     * Undiscounted guarantee, door-service and rent amounts. Every coupon recalculation starts
     * from these, so applying coupons twice never compounds.
     */
    private BigDecimal bd_sumGuarantee_nocou;
    private BigDecimal bd_newPickupSum_nocou;
    private BigDecimal bd_orderCostLease_nocou_fianl;
    /**
     * Toggled by taps on the service-cost row to show or hide the fee breakdown.
     */
    private boolean ISSHOWING = false;
    private String rentCostAfterCoupon;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_submit_order);
        ButterKnife.bind(this);
        // Created here on the thread running initView, so Runnables posted to it run on that
        // thread; network callbacks use it to touch views.
        handler = new Handler();
        tvTitle.setText(getResources().getString(R.string.confrim_order));
        llImageBack.setOnClickListener(this);
        btnBookCarSave.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
        tvPlatformSupportFeeDescription.setOnClickListener(this);
        tvComprehensiveSupportServiceDescription.setOnClickListener(this);
        // Strikes through the pre-discount total so it reads as a crossed-out price beside the
        // discounted one.
        tvTotalCostBeforeDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing key, so a missing extra replaces the ""
        // initializer with null.
        vehId = getIntent().getStringExtra("vehId");
        goloVehId=getIntent().getStringExtra("goloVehId");
        carNumber = getIntent().getStringExtra("carNumber");
        seatNumber = getIntent().getStringExtra("seatNumber");
        oilType = getIntent().getStringExtra("oilType");
        boxModel = getIntent().getStringExtra("boxModel");
        takeCarAddress = getIntent().getStringExtra("takeCarAddress");
        takeCarAddressLat = getIntent().getStringExtra("takeCarAddressLat");
        takeCarAddressLon = getIntent().getStringExtra("takeCarAddressLon");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // A missing hasPickupService extra defaults to 0, which selects the third-party wording
        // below.
        serviceType = getIntent().getIntExtra("hasPickupService", 0);
        pickupServiceCost = getIntent().getStringExtra("pickupCost");
        // Door service starts at zero in both sums, so totals drawn before any pickup choice add
        // nothing for it.
        bd_newPickupSum=new BigDecimal(0);
        bd_newPickupSum_nocou=new BigDecimal(0);
        if (serviceType == 0) {
            tvServiceType.setText("第三方提供");
        } else {
            tvServiceType.setText("车主提供");
        }

        // spreadCode stays "" when the extra is absent rather than becoming null.
        if (getIntent().getStringExtra("spreadCode") != null) {
            spreadCode = getIntent().getStringExtra("spreadCode");
        } else {
            spreadCode = "";
        }
        tvCarNumber.setText(StringUtil.carNumberEncryptionDisplay(carNumber));
        // An empty seat count and the value "1" both show the generic other-seats text. Any other
        // value gets the 座 suffix, e.g. "5" shows 5座.
        if (!TextUtils.isEmpty(seatNumber)) {
            if (seatNumber.equals("1")) {
                tvCarSeatNumber.setText("其它座位数");
            } else {
                tvCarSeatNumber.setText(seatNumber + "座");
            }
        } else {
            tvCarSeatNumber.setText("其它座位数");
        }
        // The first comma-separated piece becomes the title and each later piece overwrites the
        // detail line. "A,B,C" shows A as title and C as detail; an address without a comma leaves
        // the detail text untouched.
        String[] ss = takeCarAddress.split(",");
        for (int i = 0; i < ss.length; i++) {
            if (i == 0) {
                tvTakeCarAddressTitle.setText(ss[i]);
            } else {
                tvTakeCarAddress.setText(ss[i]);
            }

        }

        // Unknown fuel codes show 未知. A null code skips the switch and leaves the layout's own
        // text.
        if (oilType != null) {
            switch (oilType) {
                case "1":
                    tvOilType.setText("92(93)号汽油");
                    break;
                case "2":
                    tvOilType.setText("95(97)号汽油");
                    break;
                case "3":
                    tvOilType.setText("98号汽油");
                    break;
                case "4":
                    tvOilType.setText("柴油");
                    break;
                case "5":
                    tvOilType.setText("纯电动");
                    break;
                default:
                    tvOilType.setText("未知");
                    break;
            }
        }
        // Same mapping rule for the gearbox: "1" automatic, "2" manual, anything else 未知, and null
        // leaves the view alone.
        if (boxModel != null) {
            switch (boxModel) {
                case "1":
                    tvBoxModel.setText("自动挡");
                    break;
                case "2":
                    tvBoxModel.setText("手动挡");
                    break;
                default:
                    tvBoxModel.setText("未知");
                    break;
            }
        }
        tvLeaseTime.setText(TimeUtils.getDateTimeToString(startTime) + "  至  " + TimeUtils.getDateTimeToString(endTime));
        // Starts the price request. Its success callback fills bd_vipGuarantee and
        // bd_baseGuarantee, which the switch listener below adds together.
        getgetOrderPrices();

        swAllguarentee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on recombines VIP plus base in both sums, drops any coupon
                // selection and redraws both totals. The user, the popup's need button or its
                // dismiss listener can each trigger this.
                if (isChecked) {// vip
                    IsSelectSupportService = "1";
                    bd_sumGuarantee = bd_vipGuarantee.add(bd_baseGuarantee);
                    bd_sumGuarantee_nocou = bd_vipGuarantee.add(bd_baseGuarantee);
                    setCostFormat1("¥ " + bd_sumGuarantee, serviceCost);
                    resetCoupon();
                    showFinallyAfterCoupon();
                    showFinallyWithoutCoupon();
                } else {// 基础
                    // Turning the switch off only records "2" and opens the popup. Prices change
                    // only if the user then taps the not-need option.
                    IsSelectSupportService = "2";
                    showNoVipGuaranteeDialog();
                }
            }
        });

    }

    /**
     * Clears the shared coupon selection and copies each undiscounted amount into its discounted
     * twin, so both totals match until coupons are chosen again.
     */
    private void resetCoupon() {
        SelectedTemp.reset();
        bd_orderCostLease = bd_orderCostLease_nocou_fianl;
        bd_sumGuarantee=bd_sumGuarantee_nocou;
        bd_newPickupSum = bd_newPickupSum_nocou;
        tvCouponElected.setText("已选择0张");
    }

    private PopupWindow serverWindow;

    /**
     * Builds a focusable popup asking the user to confirm dropping the VIP guarantee. The screen
     * is dimmed to half opacity while it shows, and the dismiss listener restores full opacity.
     */
    private void showNoVipGuaranteeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.sub_remind_pop, null, false);
        serverWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        serverWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        serverWindow.setOutsideTouchable(false);
        serverWindow.setTouchable(true);
        TextView messageText = view.findViewById(R.id.message);
        TextView notNeedText = view.findViewById(R.id.tv_un_need);
        TextView needText = view.findViewById(R.id.tv_need);
        // tips is rendered as HTML, so tags from the server become styled text.
        if (!TextUtils.isEmpty(tips)) {
            messageText.setText(Html.fromHtml(tips));
        } else {
            messageText.setText(getResources().getString(R.string.vip_service_dialog));
        }
        notNeedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining keeps only the base fee in both the discounted and undiscounted sums;
                // the dismiss listener later checks this value.
                bd_sumGuarantee = bd_baseGuarantee;
                bd_sumGuarantee_nocou= bd_baseGuarantee;
                setCostFormat1("¥ " + bd_sumGuarantee, serviceCost);
                resetCoupon();
                showFinallyAfterCoupon();
                showFinallyWithoutCoupon();
                serverWindow.dismiss();
            }
        });
        needText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-checking the switch fires its listener, which restores VIP plus base and
                // clears coupons.
                swAllguarentee.setChecked(true);
                serverWindow.dismiss();
            }
        });

        serverWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1, SubmitOrderActivity.this);  //设置屏幕透明度
                // If the popup closes without the not-need choice, the undiscounted sum still
                // differs from the base fee, so the switch turns back on. With base 20 and VIP 30
                // the sum stays 50, and 50 ≠ 20 re-checks it; after not-need the sum is 20 and the
                // switch stays off. With a VIP fee of 0 the two are equal either way and the
                // switch stays off.
                if (!swAllguarentee.isChecked() && bd_sumGuarantee_nocou.compareTo(bd_baseGuarantee) != 0) {
                    swAllguarentee.setChecked(true);
                }
            }
        });
        ScreenUtils.backgroundAlpha(0.5f, SubmitOrderActivity.this);   //设置屏幕透明度
        serverWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_book_car_save:
                // A tap 1500 ms after the last accepted one is dropped without moving currentTime.
                // A tap at 2000 ms or later books and becomes the new reference.
                if ((System.currentTimeMillis() - currentTime) < 2000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                BookCar();
                break;
            case R.id.tv_platform_support_fee_description:
                startTo(ServerApi.returnUrl(ServerApi.Api.PLATFORM_GUARANTEE_GFEE_DETAIL), "基础服务费说明", true);
                break;
            case R.id.tv_comprehensive_support_service_description:
                startTo(ServerApi.returnUrl(ServerApi.Api.ORDER_ALL_GUARANTEE_SERVICE_DETAIL), "尊享服务费说明", true);
                break;

            case R.id.tv_coupon:
                // The coupon picker receives the undiscounted rent, guarantee and door-service
                // amounts, never the amounts after the current selection, together with the lease
                // times and the door-service flag.
                Bundle bundle = new Bundle();
                bundle.putString("renterAmount", orderCostLease);
                bundle.putString("vehId", vehId);
                bundle.putString("isSelectDaijia", isSelectDaijia);
                bundle.putString("daijiaAmount", bd_newPickupSum_nocou.toString());
                bundle.putString("orderZkydycEndTim", endTime);
                bundle.putString("orderZkydycBeginTime", startTime);
                bundle.putString("insuranceAmount", bd_sumGuarantee_nocou.toString());
                // The picker's result is applied in onActivityResult through refreshCouponAmount.
                startActivityForResult(AllCouponsActivity.class, bundle, REQUESTCODE_Coupon);
                break;
            default:
                break;
        }

    }

    /**
     * Recomputes the discounted amounts from scratch: each starts from its undiscounted twin, then
     * the selection in SelectedTemp is applied. Status 1 applies every coupon in overlie2, status
     * 2 applies the single noOverlie coupon, and any other status leaves the amounts undiscounted.
     * Use type "1" targets rent, "2" the guarantee sum and "3" the door-service sum; other use
     * types change nothing.
     */
    private void refreshCouponAmount() {
        couponMineId = SelectedTemp.getIds();
        tvCouponElected.setText("已选择" + SelectedTemp.getFinallyNumber() + "张");

        bd_orderCostLease = bd_orderCostLease_nocou_fianl;
        bd_sumGuarantee = bd_sumGuarantee_nocou;
        bd_newPickupSum = bd_newPickupSum_nocou;
        if (SelectedTemp.status == 1) {
            // Each stacked coupon subtracts its amount from its target and is clamped at zero
            // after each step. Rent 100 with coupons of 30 and 80 goes 100 → 70 → 0, not −10.
            for (CouponCenterData couponsBean : SelectedTemp.overlie2) {
                BigDecimal c2 = new BigDecimal(couponsBean.getCouponProfitAmount());
                switch (couponsBean.getCouponUseType()) {
                    case "1":
                        bd_orderCostLease = bd_orderCostLease.subtract(c2);
                        if (bd_orderCostLease.compareTo(new BigDecimal(0)) < 0) {
                            bd_orderCostLease = new BigDecimal(0);
                        }
                        break;
                    case "2":
                        bd_sumGuarantee = bd_sumGuarantee.subtract(c2);
                        if (bd_sumGuarantee.compareTo(new BigDecimal(0)) < 0) {
                            bd_sumGuarantee = new BigDecimal(0);
                        }
                        break;
                    case "3":
                        bd_newPickupSum = bd_newPickupSum.subtract(c2);
                        if (bd_newPickupSum.compareTo(new BigDecimal(0)) < 0) {
                            bd_newPickupSum = new BigDecimal(0);
                        }
                        break;
                }
            }
        } else if (SelectedTemp.status == 2) {
            // Discount type "2" multiplies the target by the coupon amount as a rate, with no
            // clamp. Rent "300" and amount "0.8" give 240.0, since BigDecimal multiply adds the
            // scales.
            if ("2".equals(SelectedTemp.noOverlie.getCouponDiscountType())) {
                BigDecimal c2 = new BigDecimal(SelectedTemp.noOverlie.getCouponProfitAmount());
                switch (SelectedTemp.noOverlie.getCouponUseType()) {
                    case "1":
                        bd_orderCostLease = bd_orderCostLease.multiply(c2);
                        break;
                    case "2":
                        bd_sumGuarantee = bd_sumGuarantee.multiply(c2);
                        break;
                    case "3":
                        bd_newPickupSum = bd_newPickupSum.multiply(c2);
                        break;
                }
            } else if ("1".equals(SelectedTemp.noOverlie.getCouponDiscountType())) {
                BigDecimal c2 = new BigDecimal(SelectedTemp.noOverlie.getCouponProfitAmount());
                switch (SelectedTemp.noOverlie.getCouponUseType()) {
                    case "1":
                        bd_orderCostLease = bd_orderCostLease.subtract(c2);
                        if (bd_orderCostLease.compareTo(new BigDecimal(0)) < 0) {
                            bd_orderCostLease = new BigDecimal(0);
                        }
                        break;
                    case "2":
                        bd_sumGuarantee = bd_sumGuarantee.subtract(c2);
                        if (bd_sumGuarantee.compareTo(new BigDecimal(0)) < 0) {
                            bd_sumGuarantee = new BigDecimal(0);
                        }
                        break;
                    case "3":
                        bd_newPickupSum = bd_newPickupSum.subtract(c2);
                        if (bd_newPickupSum.compareTo(new BigDecimal(0)) < 0) {
                            bd_newPickupSum = new BigDecimal(0);
                        }
                        break;
                }
            }

        }
        // Only the discounted total is redrawn; the struck-through undiscounted total is
        // unaffected by coupons.
        showFinallyAfterCoupon();
    }


    /**
     * Adds the three discounted amounts and shows them in the large format. Rent 240, guarantee 50
     * and door service 0 show ¥ 290.
     */
    private void showFinallyAfterCoupon() {
        BigDecimal bd_total_temp1 = bd_orderCostLease.add(bd_sumGuarantee).add(bd_newPickupSum);
        setCostFormat2Big("¥ " + bd_total_temp1.toString(), tvTotalCost);
    }

    /**
     * Uses only the undiscounted twins, so coupon changes never move this line; only guarantee and
     * door-service changes do.
     */
    private void showFinallyWithoutCoupon() {
        bd_finalTotalNoCou = bd_orderCostLease_nocou_fianl.add(bd_sumGuarantee_nocou).add(bd_newPickupSum_nocou);
        setCostFormat1("¥ " + bd_finalTotalNoCou.toString(), tvTotalCostBeforeDiscount);
    }

    /**
     * The coupon result is applied for any result code, even with null data, because the selection
     * lives in SelectedTemp rather than in the returned intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_Coupon:
                refreshCouponAmount();
                break;
            case RESQUEST_PICKUPSERVICE:
                // When the pickup screen returns no intent, the current door-service choice and
                // coupons stay as they are.
                if (data == null) return;
                // Any pickup change drops the coupon selection, since discounts were computed
                // against the old amounts.
                resetCoupon();
                song = data.getBooleanExtra("song", false);
                huan = data.getBooleanExtra("huan", false);
                String songPrice = data.getStringExtra("songPrice");
                String huanPrice = data.getStringExtra("huanPrice");
                // A price counts only when its option is chosen and its string is non-empty. song
                // chosen at "30.5" and huan unchosen at "20" sum to 30.5.
                float newPickupSum = 0;
                newPickupSum += (TextUtils.isEmpty(songPrice) || !song) ? 0 : Float.valueOf(songPrice);
                newPickupSum += (TextUtils.isEmpty(huanPrice) || !huan) ? 0 : Float.valueOf(huanPrice);


                if (song) {
                    llSong.setVisibility(View.VISIBLE);
                    tvPriceSong.setText("¥ " + songPrice);
                } else {
                    llSong.setVisibility(View.GONE);
                    tvPriceSong.setText("¥ " + 0);
                }
                if (huan) {
                    llHuan.setVisibility(View.VISIBLE);
                    tvPriceHuan.setText("¥ " + huanPrice);
                } else {
                    llHuan.setVisibility(View.GONE);
                    tvPriceHuan.setText("¥ " + 0);
                }
                // isSelectDaijia becomes "2" when either option is chosen and "1" when neither is;
                // the coupon picker receives this value.
                if (!song && !huan) {
                    tvServiceTotalprice.setText("请选择");
                    isSelectDaijia = "1";
                } else {
                    tvServiceTotalprice.setText("¥ " + newPickupSum);
                    isSelectDaijia = "2";
                }

                // String.valueOf gives the decimal text Java prints for the float, e.g. 30.5f
                // becomes "30.5". Both door-service sums get the same value because no coupon
                // applies yet.
                bd_newPickupSum = new BigDecimal(String.valueOf(newPickupSum));
                bd_newPickupSum_nocou = new BigDecimal(String.valueOf(newPickupSum));
                showFinallyAfterCoupon();
                showFinallyWithoutCoupon();
                break;
        }
    }

    /**
     * 获取行程下单车辆明细
     */
    private void getgetOrderPrices() {
        // The success, error-code and logout callbacks each hide this spinner again.
        showLoading();
        // Prices depend on the user's credit and drive levels as well as the vehicle and lease
        // times.
        VerifyForVehicleScheduleRequest request = new VerifyForVehicleScheduleRequest(ServerApi.USER_ID, vehId, ServerApi.CREDIT_LEVEL_USER
                , ServerApi.DRIVE_LEVEL_USER, startTime, endTime);

        mNetManager.getData(ServerApi.Api.GETORDERPRICES_FORVEHICLE_SCHEDULE, request, new JsonCallback<OrderPriceData>(OrderPriceData.class) {

            // Holds the server's couponAmount as a float, or 0 when absent. It affects only the
            // rent label below, not the totals.
            private float coupon;
            @Override
            public void onSuccess(OrderPriceData orderPriceData, Call call, Response response) {

                hideLoading();

                // hideLoading runs first, so a null body still clears the spinner but leaves every
                // BigDecimal field null.
                if (orderPriceData == null) return;
                orderpriceData = orderPriceData;
                tips = orderPriceData.getTips();
                orderCostDeposit = orderPriceData.getOrderCostDeposit();
                orderCostTotal = orderPriceData.getOrderCostTotal();

                vipGuaranteeFee = orderPriceData.getAllGuaranteeService();
                // new BigDecimal(String) keeps the server's decimal text exactly, so "19.90" keeps
                // scale 2 and sums carry no float rounding.
                bd_vipGuarantee = new BigDecimal(vipGuaranteeFee);

                vaseGuaranteeFee = orderPriceData.getPlatformGuaranteeFee();
                bd_baseGuarantee = new BigDecimal(vaseGuaranteeFee);

                // Both sums start as VIP plus base, matching IsSelectSupportService's initial "1".
                bd_sumGuarantee = bd_vipGuarantee.add(bd_baseGuarantee);
                bd_sumGuarantee_nocou = bd_vipGuarantee.add(bd_baseGuarantee);

                orderCostLease = orderPriceData.getOrderCostLease();
                bd_orderCostLease = new BigDecimal(orderCostLease);
                // A separate instance for the undiscounted twin. BigDecimal is immutable, so
                // sharing would also be harmless; later arithmetic always makes new values.
                bd_orderCostLease_nocou_fianl= new BigDecimal(orderCostLease);


                if (orderPriceData.getOrderCostTimeDest() != null)
                    tvRentTimeDescription.setText(orderPriceData.getOrderCostTimeDest());
                vipGuranteeDescription = orderPriceData.getAllGuaranteeServiceDetail();
                baseGuaranteeDescription = orderPriceData.getPlatformGuaranteeFeeDetail();
                if (orderPriceData.getOrderCostInsurance() != null) {
                    // The plain text is overwritten at once by the sized-span version below, so
                    // only the ¥-prefixed form shows.
                    tvInsuranceTotal.setText(StringUtil.subZeroAndDot(orderPriceData.getOrderCostInsurance()) + "元");
                    setCostFormat1("¥ " + StringUtil.subZeroAndDot(orderPriceData.getOrderCostInsurance()), tvInsuranceTotal);
                }
                // 租金明细
                if (!TextUtils.isEmpty(orderCostLease)) {
                    // tvRentPrice is written up to three times and the last write wins. With a
                    // server couponAmount it shows rent minus that amount, floored at 0.0: rent
                    // "100" with "30" gives 70.0 before subZeroAndDot, and with "120" shows ¥ 0.0.
                    setCostFormat1("¥ " + StringUtil.subZeroAndDot(orderCostLease), tvRentPrice);
                    setCostFormat1("¥ " + orderCostLease, tvRentCarPrice);

                    if (!TextUtils.isEmpty(orderPriceData.getCouponAmount())) {
                        coupon = Float.valueOf(orderPriceData.getCouponAmount());
                        BigDecimal bigDecimal_rent = new BigDecimal(orderCostLease);
                        BigDecimal subtract = bigDecimal_rent.subtract(new BigDecimal(coupon));
                        float orderCostLeasesub = subtract.floatValue();
                        if (orderCostLeasesub > 0) {
                            setCostFormat1("¥ " + StringUtil.subZeroAndDot(orderCostLeasesub + ""), tvRentPrice);
                        } else {
                            setCostFormat1("¥ " + "0.0", tvRentPrice);
                        }

                    } else {// 无优惠券
                        coupon = 0;
                        setCostFormat1("¥ " + StringUtil.subZeroAndDot(orderCostLease), tvRentPrice);
                    }
                }
                if (!TextUtils.isEmpty(vaseGuaranteeFee)) {
                    setCostFormat1("¥ " + StringUtil.subZeroAndDot(vaseGuaranteeFee), tvPlatformSupportFee);
                }
                if (vipGuaranteeFee != null && !TextUtils.isEmpty(vipGuaranteeFee)) {
                    setCostFormat1("¥ " + StringUtil.subZeroAndDot(vipGuaranteeFee), tvComprehensiveSupportService);
                }

                // Shows the initial guarantee sum, VIP plus base, in the service-cost row.
                setCostFormat1("¥ " + String.valueOf(bd_sumGuarantee_nocou), serviceCost);
                // The coupon count comes from the server and shows 共0张 when absent.
                tvCouponElected.setText("未选择");
                if (orderPriceData.getCouponCount() != null) {
                    tvCoupon.setText("共" + orderPriceData.getCouponCount() + "张");
                } else {
                    tvCoupon.setText("共0张");
                }
                // Draws both totals with no coupons applied, so at first they are equal.
                showFinallyWithoutCoupon();
                showFinallyAfterCoupon();

                if (orderPriceData.getOrderPrices() != null) {
                    orderPrices = orderPriceData.getOrderPrices();
                    StringBuffer sb = new StringBuffer();// 日租数据
                    StringBuffer sb_insurance = new StringBuffer(); // 保险数据
                    // 单日保险费，未满足条件时沿用上一次的值
                    String single_day_insurance_price = "";
                    for (int i = 0; i < orderPrices.size(); i++) {
                        // Per the case comments, expensesType "1" is rent and "23" is insurance;
                        // other types are skipped.
                        switch (orderPrices.get(i).getExpensesType()) {
                            case "1": // 租金（判断时租的还还是日租的）
                                // Hourly rent needs a positive integer time length. Length "3"
                                // with unit 20 gives "¥ 20/小时 (租金) * 3小时". The row holding it is
                                // set GONE here.
                                if (orderPrices.get(i).getPriceTimeType().equals("1")) {// 时租
                                    if (orderPrices.get(i).getPriceTimeLength() != null && Integer.parseInt(orderPrices.get(i).getPriceTimeLength()) > 0) {
                                        hourrent = orderPrices.get(i).getPriceTimeLength();

                                        String hourInsur = "¥ " + orderPrices.get(i).getPriceUnit() + "/小时 (租金) * " + hourrent + "小时";
                                        sb.append(hourInsur + " + ");
                                        rrlHourPrice.setVisibility(View.GONE);
                                        tvInsuranceHour.setText(hourInsur);

                                        setCostFormat1("¥ " + StringUtil.subZeroAndDot(orderPrices.get(i).getPriceTotal()), tvInsuranceHourTotal); // 小时费合计
                                    }
                                } else {
                                    // Daily rent follows the same rule with /天 and 天, e.g. unit
                                    // 150 for 2 days gives "¥ 150/天 (租金) * 2天".
                                    if (orderPrices.get(i).getPriceTimeType().equals("2")) {// 日租
                                        if (orderPrices.get(i).getPriceTimeLength() != null && Integer.parseInt(orderPrices.get(i).getPriceTimeLength()) > 0) {
                                            dayrent = orderPrices.get(i).getPriceTimeLength();
                                            String day_rent = "¥ " + orderPrices.get(i).getPriceUnit() + "/天 (租金) * " + dayrent + "天";
                                            sb.append(day_rent);
                                            rllDayRent.setVisibility(View.GONE);
                                            tvDateRent.setText(day_rent);

                                            setCostFormat1("¥ " + StringUtil.subZeroAndDot(orderPrices.get(i).getPriceTotal()), tvRentTotal); // 日租费合计
                                        }
                                    }
                                }
                                break;
                            case "23": // 保险
                                // Only a daily entry with a positive length (parsed as double)
                                // refreshes single_day_insurance_price. Every type-23 entry then
                                // appends the current value, so a non-qualifying entry repeats the
                                // previous text, or appends "" if nothing came before.
                                if (orderPrices.get(i).getPriceTimeType().equals("2") && orderPrices.get(i).getPriceTimeLength() != null && Double.parseDouble(orderPrices.get(i).getPriceTimeLength()) > 0) { // 日租数据
                                    String day_rent = orderPrices.get(i).getPriceTimeLength();

                                    single_day_insurance_price = "¥ " + orderPrices.get(i).getPriceUnit() + "/天  (保险) * " + day_rent;
                                }
                                sb_insurance.append(single_day_insurance_price);
                                rllInsurance.setVisibility(View.GONE);
                                tvInsuranceDate.setText(sb_insurance.toString());
                                break;
                        }

                    }

                    // Lease duration text as the server formats it.
                    tvTimeTotal.setText(orderPriceData.getOrderCostTime());
                }
            }

            @Override
            public void loginOutDate() {
                // Posted to the handler so stopping the spinner and logging out run on the thread
                // that created it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        LonginOut.exit(SubmitOrderActivity.this);
                    }
                });

            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);

                // The toast is posted to the handler; hideLoading switches threads by itself via
                // runOnUiThread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(SubmitOrderActivity.this, erroMessage);
                    }
                });
                hideLoading();
            }
        });

    }

    /**
     * 地址信息的城市、经度、纬度、地址，按下单请求的字段顺序
     */
    private static String[] addressFields(PickupThirdRequest.Detail info) {
        // Order is city, longitude, latitude, address, matching the request's argument order.
        // Concatenation with "" turns whatever the getters return into text, e.g. a double 116.4
        // becomes "116.4".
        return new String[]{info.getGiveOrTakeAddressCity(), "" + info.getGiveOrTakeAddressLon(),
                "" + info.getGiveOrTakeAddressLat(), info.getGiveOrTakeAddress()};
    }

    /**
     * 下单
     */
    private void BookCar() {
        showLoading();
        String toDoorService = "0";  //是否需要代驾
        final String paySerial = "";//银行生成的支付流水
        String payChannel = ""; //支付渠道

        // couponMineId is set only when the coupon picker returns; before that it is null, which
        // sends a null coupon list.
        String couponIds = couponMineId;
        String successSkipUrl = "";
        String failSkipUrl = "";
        // 送车地址、取车地址：城市、经度、纬度、地址
        String[] pickup = {"", "", "", ""}, back = {"", "", "", ""};
        // Door service is "1" when either direction is chosen. Only address infos that report
        // isComplete are sent; a direction not chosen sends its address fields empty.
        if (song || huan) {
            toDoorService = "1";
            if (song) {
                if (TempData.PICKUP_DETAIL_SONG_ADDRESSINFO.isComplete())
                    pickup = addressFields(TempData.PICKUP_DETAIL_SONG_ADDRESSINFO);
            }
            if (huan) {
                if (TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO.isComplete())
                    back = addressFields(TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO);
            }
        }
        String Channel = "";
        if (ServerApi.OPEN_TOUTIAO_CHENNEL_CONFIG) {
            Channel = "头条";
        } else {
            Channel = "未知渠道";
        }

        // Arguments by position: vehicle id, the four song address fields, "0", the four huan
        // address fields, the lease times, the door-service flag, the coupon id list (null when
        // couponMineId is null or empty), the guarantee choice, then six empty strings.
        BookVehicleScheduleRequest request = new BookVehicleScheduleRequest(vehId, pickup[0], pickup[1], pickup[2],
                pickup[3], "0", back[0], back[1], back[2], back[3], startTime, endTime,
                toDoorService, TextUtils.isEmpty(couponIds) ? null : SelectedTemp.getIdList(), IsSelectSupportService, "", "", "", "", "", "");

        mNetManager.getData(ServerApi.Api.SAVE_ORDER_FOR_VEHICLE_SCHEDULE, request, new JsonCallback<Object>(Object.class) {
            @Override
            public Object convertSuccess(okhttp3.Response call) throws Exception {
                hideLoading();
                String str = call.body().string();
                JsonParser jsonParser = new JsonParser();
                JsonObject jsonObject = jsonParser.parse(str).getAsJsonObject();
                // A missing errcode makes getAsString throw. The catch prints it and tells the user,
                // and loading was already hidden above.
                try {
                    mErroCode = jsonObject.get("errcode").getAsString();
                    mMessage = "";
                    if (jsonObject.get("message") != null) {
                        mMessage = jsonObject.get("message").getAsString();
                    }
                    // "0" is success; 100001 to 100004 and 100006 open the verification popup;
                    // 100005 and any other code show the server's message.
                    if (mErroCode.equals("0")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                // A sticky event reaches subscribers that register after posting.
                                // The screens of the booking flow are then closed and a success
                                // toast shown.
                                EventBus.getDefault().postSticky("order");
                                ActivityManagerUtils.getInstance().killActivity(SubmitOrderActivity.class);
                                ActivityManagerUtils.getInstance().killActivity(BookVehicleActivity.class);
                                ActivityManagerUtils.getInstance().killActivity(PerformanceCarsActivity.class);
                                ActivityManagerUtils.getInstance().killActivity(OrderDetailActivity.class);
                                ActivityManagerUtils.getInstance().killActivity(UseCarListActivity.class);
                                ActivityManagerUtils.getInstance().killActivity(QrCarListActivity.class);
                                ActivityManagerUtils.getInstance().killActivity(CaptureActivity.class);
                                ToastUtils.showToast(SubmitOrderActivity.this, "预订成功");
                            }
                        });
                    } else if (mErroCode.equals("100001")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showPopWindow(mErroCode);
                            }
                        });
                    } else if (mErroCode.equals("100002")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showPopWindow(mErroCode);
                            }
                        });
                    } else if (mErroCode.equals("100003")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showPopWindow(mErroCode);
                            }
                        });
                    } else if (mErroCode.equals("100004")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showPopWindow(mErroCode);
                            }
                        });
                    } else if (mErroCode.equals("100005")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                ToastUtils.showToast(SubmitOrderActivity.this, mMessage);
                            }
                        });
                    } else if (mErroCode.equals("100006")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                showPopWindow(mErroCode);
                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(SubmitOrderActivity.this, mMessage);
                            }
                        });
                        hideLoading();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(SubmitOrderActivity.this, "预订结果获取失败，请到订单中查看");
                        }
                    });
                }
                // Returning null leaves the empty onSuccess with nothing to handle; all outcomes
                // were dispatched above.
                return null;
            }

            @Override
            public void loginOutDate() {
                // Login expiry shows a toast, stops both loading indicators and exits to login,
                // all on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        hideLoading();
                        LonginOut.exit(SubmitOrderActivity.this);
                    }
                });

            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Called on transport failures, not for server errcodes; shows a network hint and
                // hides the spinner.
                super.onError(call, response, e);
                ToastUtils.showToast(SubmitOrderActivity.this, "查询失败，请检查网络连接");
                hideLoading();
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                // Only erroCode "1" shows the server message; any other code just hides the
                // spinner.
                super.onErrors(erroCode, erroMessage);
                hideLoading();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (erroCode.equals("1")) {
                            ToastUtils.showToast(mContext, erroMessage);
                        }
                    }
                });
            }
        });

    }

    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    /**
     * Set per code in showPopWindow and read by the popup button to decide whether a tap starts
     * the verification query.
     */
    private boolean isClickable = false;

    /**
     * Shows a bottom popup on a translucent dark background with one button whose text and
     * clickability depend on the code. 100002 shows 审核中 on a transparent background and ignores
     * taps. The other handled codes show 去认证 and, on tap, query the verification status and close
     * the popup; 100004, 1005 and 100006 also toast a reason.
     */
    private void showPopWindow(String erroCode) {
        inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.verified_popwindow, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.share_popWindow_anim_style);
        // showAtLocation uses the window holding the book button, with bottom gravity, so the
        // popup sits at the bottom of the screen.
        popupWindow.showAtLocation((View) findViewById(R.id.btn_book_car_save), Gravity.BOTTOM, 0, 0);
        TextView go_to_verified_button = view.findViewById(R.id.tv_verified);
        if (erroCode.equals("100001")) {
            isClickable = true;
            go_to_verified_button.setText("去认证");
            go_to_verified_button.setTextColor(getResources().getColor(R.color.white));
            go_to_verified_button.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
        } else if (erroCode.equals("100002")) { //审核中
            isClickable = false;
            go_to_verified_button.setText("审核中");
            go_to_verified_button.setTextColor(getResources().getColor(R.color.black));
            go_to_verified_button.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else if (erroCode.equals("100003")) {
            isClickable = true;
            go_to_verified_button.setText("去认证");
            go_to_verified_button.setTextColor(getResources().getColor(R.color.white));
            go_to_verified_button.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
        } else if (erroCode.equals("100004")) {    //黑名单用户
            isClickable = true;
            go_to_verified_button.setText("去认证");
            go_to_verified_button.setTextColor(getResources().getColor(R.color.white));
            go_to_verified_button.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
            ToastUtils.showToast(SubmitOrderActivity.this, "您是黑名单用户,不能租车");
        } else if (erroCode.equals("1005")) {// 身份审核失败
            isClickable = true;
            go_to_verified_button.setText("去认证");
            go_to_verified_button.setTextColor(getResources().getColor(R.color.white));
            go_to_verified_button.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
            ToastUtils.showToast(SubmitOrderActivity.this, "身份审核失败 ");
        } else if (erroCode.equals("100006")) {    // 身份认证成功，驾照审核失败
            isClickable = true;
            go_to_verified_button.setText("去认证");
            go_to_verified_button.setTextColor(getResources().getColor(R.color.white));
            go_to_verified_button.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
            ToastUtils.showToast(SubmitOrderActivity.this, "身份认证成功，驾照审核失败");
        }

        go_to_verified_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-clickable button leaves the popup open; it closes only through focus loss
                // or the back key.
                if (isClickable) {
                    getQueryAuthenticationData();
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });

    }

    /**
     * Wrapped in runOnUiThread so network callbacks on other threads can call it; on the main
     * thread the Runnable runs at once.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(SubmitOrderActivity.this);
            }
        });
    }

    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind resolves the @BindView fields against the current content view.
        ButterKnife.bind(this);
    }

    /**
     * 查询用户身份信息
     */
    private void getQueryAuthenticationData() {
        // The success callback stops this loader itself, since it calls LoadingUtils directly
        // rather than hideLoading.
        loadingShow(mContext);
        OcrIdCardRequest request = new OcrIdCardRequest(ServerApi.USER_ID);
        mNetManager.getData(ServerApi.Api.QUERYAUTHENTICATION, request, new JsonCallback<AuthenticationData>(AuthenticationData.class) {
            @Override
            public void onSuccess(AuthenticationData authenticationData, Call call, Response response) {
                LoadingUtils.getInstance().stopLoading();
                if (authenticationData == null) return;
                if (authenticationData.getStatus() == null) return;
                {
                    status = authenticationData.getStatus();
                    if (status == null) return;
                    // Status "0" opens ID-card verification, "1" and "6" open driver-licence
                    // verification, "2" says verification is done, "5" opens manual review, and
                    // any other status does nothing.
                    switch (status) {
                        case "0":
                            startActivity(new Intent(mContext, IDCardCertificationActivity.class));
                            break;
                        case "1":
                        case "6":
                            startActivity(new Intent(mContext, dep_DriverLicenseCertificationActivity.class));
                            break;
                        case "2":
                            ToastUtils.showToast(mContext, "已完成认证");
                            break;
                        case "5":
                            startActivity(new Intent(mContext, ManualReviewActivity.class));
                            break;
                    }
                }
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                // Posted with runOnUiThread because the toast and the loader stop must run on the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erroMessage);
                        LoadingUtils.getInstance().stopLoading();
                    }
                });

            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        LonginOut.exit(SubmitOrderActivity.this);
                    }
                });
            }


        });

    }

    /**
     * Opens the web view screen. showButton becomes the question_mask extra, while showBut is
     * always false.
     */
    private void startTo(String url, String title, boolean showButton) {
        Intent intent = new Intent();
        intent.setClass(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("question_mask", showButton);
        intent.putExtra("showBut", false);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Sizes the first character, the currency sign, at 10dp and the rest at 15dp; AbsoluteSizeSpan
     * with dip true scales with screen density. "¥ 50" puts 10dp on ¥ and 15dp on " 50". The
     * string needs at least one character for the first span.
     */
    private void setCostFormat1(String str, TextView view) {
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 前缀
        spannable.setSpan(new AbsoluteSizeSpan(15, true), 1, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setText(spannable);
    }

    /**
     * Larger 12dp/24dp version, used only for the discounted final total.
     */
    private void setCostFormat2Big(String str, TextView view) {
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE); // 前缀
        spannable.setSpan(new AbsoluteSizeSpan(24, true), 1, str.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        view.setText(spannable);
    }

    /**
     * Rows and prices for the two door-service options, toggled and filled when the pickup screen
     * returns.
     */
    @BindView(R.id.ll_song)
    LinearLayout llSong;
    @BindView(R.id.tv_price_song)
    TextView tvPriceSong;
    @BindView(R.id.ll_huan)
    LinearLayout llHuan;
    @BindView(R.id.tv_price_huan)
    TextView tvPriceHuan;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_totalprice:
                toPickAddress();
                break;
            case R.id.rl_service_cost:
                // While ISSHOWING is false, a tap hides the breakdown, shows the down arrow and
                // sets it true. The next tap shows the breakdown with the up arrow and sets it
                // back to false.
                if(ISSHOWING){
                    ISSHOWING=!ISSHOWING;
                    llRentServicePrice.setVisibility(View.VISIBLE);
                    ivServiceCostArrow.setImageResource(R.drawable.up_icon);
                }else {
                    llRentServicePrice.setVisibility(View.GONE);
                    ISSHOWING=!ISSHOWING;
                    ivServiceCostArrow.setImageResource(R.drawable.down_icon);
                }
                break;
            case R.id.rl_deposit_cost:
                depositDiolag(this);
                break;
        }
    }

    /**
     * Static, so it needs only a Context. Shows a cancelable dialog spanning the screen width and
     * a third of its height, e.g. 640 px on a 1920 px screen, with a deposit image.
     */
    public static void depositDiolag(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.deposit_tip, null);
        ImageView iv_deposit = (ImageView) view.findViewById(R.id.iv_deposit);

        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .setCancelable(true) //点空白处能消失   为false表示点返回按钮和空白处都不会消失，只有点确定按钮才会消失
                .create();
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(mContext);
        attributes.height = ScreenUtils.getScreenHeight(mContext) / 3;
        dialog.getWindow().setAttributes(attributes);
        // Adding the current millis as a query string gives each load a distinct URL, so Glide's
        // cache key differs on every call.
        long btimes = System.currentTimeMillis();
        String time = btimes + "";
        Glide.with(mContext).load("https://assets.example/prod/images/9e2ffa00b44b486eae112b24c7afc15a.jpg?" + time).into(iv_deposit);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Request code for the pickup screen; a constant variable like REQUESTCODE_Coupon, so it can
     * be a case label.
     */
    private final int RESQUEST_PICKUPSERVICE = 33;

    /**
     * Passes the current song and huan choices and costs, so the pickup screen reopens with them.
     * Its result is handled in onActivityResult.
     */
    private void toPickAddress() {
        Intent intent = new Intent(this, PickupAddressActivicy.class);
        intent.putExtra("serviceType", serviceType);
        intent.putExtra("song", song);
        intent.putExtra("huan", huan);
        intent.putExtra("pickupCost", pickupServiceCost);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("goloVehId",goloVehId);
        startActivityForResult(intent, RESQUEST_PICKUPSERVICE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // SelectedTemp is static and outlives this screen, so clearing it here stops the next
        // order from starting with this order's coupons.
        SelectedTemp.reset();
    }
}
