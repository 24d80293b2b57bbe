/*
 * Drives the rental order confirmation screen: vehicle, rental window and pickup or return
 * locations come from the launching intent, and BookCarPresenter is asked for vehicle data,
 * ratings, drivers, coupon packages and best coupons, each rendered through a view callback. Fee
 * fields are kept as BigDecimal pairs, one before coupons and one after. refreshCouponAmount
 * rebuilds the discounted values from the static SelectedTemp selection, and
 * showFinallyAfterCoupon sums them into the shown total. Booking goes through a login check, a
 * three-second debounce, an arrears query and then the booking request, after which the payment
 * screen opens. A background thread ticks a looping five-minute countdown through a main-looper
 * Handler.
 */
package com.zenmeno.instago.rentCar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.activity.OrderDetailActivity;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.arrears.ArrearsBean;
import com.zenmeno.instago.arrears.UserArrearsActivity;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.authentication.HomeOwnerManualReviewActivity;
import com.zenmeno.instago.authentication.IDCardCertificationActivity;
import com.zenmeno.instago.authentication.NewDriverActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.AuthenticationConstant;
import com.zenmeno.instago.coupon.AllCouponsActivity;
import com.zenmeno.instago.coupon.CouponCenterActivity;
import com.zenmeno.instago.coupon.chooseUseCoupon.SelectedTemp;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.BookVehicleScheduleRequest;
import com.zenmeno.instago.net.request.CouponList;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.request.GetMyMaxCouponRequest;
import com.zenmeno.instago.net.request.OcrIdCardRequest;
import com.zenmeno.instago.net.request.VerifyForVehicleScheduleRequest;
import com.zenmeno.instago.net.result.AuthenticationData;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.CouponCenterListData;
import com.zenmeno.instago.net.result.OrderPriceData;
import com.zenmeno.instago.net.result.PickupShopInfo;
import com.zenmeno.instago.net.result.VehicleInfo;
import com.zenmeno.instago.rentCar.comment.ComScoreBean;
import com.zenmeno.instago.rentCar.comment.CommentAdapter;
import com.zenmeno.instago.rentCar.selectCar.AcceptCouponAdapter;
import com.zenmeno.instago.rentCar.selectCar.AcceptCouponListResponse;
import com.zenmeno.instago.rentCar.selectCar.CouponPackageBean;
import com.zenmeno.instago.rentCar.selectCar.CouponPackageInfo;
import com.zenmeno.instago.rentCar.selectCar.SelectCarActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velneria.GoloApplication;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.main.home.WechatSwitchBean;
import com.velneria.activity.main.home.coupon.CouponDialogContract;
import com.velneria.activity.main.home.coupon.CouponDialogFragment;
import com.velneria.activity.main.home.coupon.CouponDialogPresenter;
import com.velneria.utils.CommonUtils;
import com.velneria.utils.TimeSpacingUtil;
import com.velneria.view.LabelView;
import com.velneria.view.LabelViewAdapter;
import com.velneria.webCommon.WebEntry;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BookCarActivity extends BaseActivity implements BookCarContract.View, CouponDialogContract.View, CouponDialogFragment.CouponDialogCallback, UserDriverAdapter.UserDriverAdapterCallback {
    /**
     * Public request code handled in onActivityResult. The result carries the chosen package id in
     * the package_id extra, and the package card is re-rendered from it.
     */
    public static final int PACKAGE_SELECT = 444;
    LinearLayout llb;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_str_2)
    TextView tvStr2;
    @BindView(R.id.tv_str_3)
    TextView tvStr3;
    @BindView(R.id.tv_str_1)
    TextView tvStr1;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_id_card)
    TextView tvDriverIdCard;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_carName)
    TextView tvCarName;
    @BindView(R.id.tv_carinfos)
    TextView tvCarinfos;
    @BindView(R.id.img_show_chage)
    ImageView img_show_chage;
    @BindView(R.id.label)
    LabelView label;
    @BindView(R.id.btn_book_car_save)
    Button btnBookCarSave;
    @BindView(R.id.swVip)
    Switch swVip;
    @BindView(R.id.tvUsetime)
    TextView tvUsetime;
    @BindView(R.id.tv_vip)
    TextView tvFeeVip;
    @BindView(R.id.tv_feeRent)
    TextView tvFeeRent;
    @BindView(R.id.tv_feeBase)
    TextView tvFeeBase;
    @BindView(R.id.tv_feeSong)
    TextView tvFeeSong;
    @BindView(R.id.nightFeeTotal)
    TextView nightFeeTotal;
    @BindView(R.id.tv_feeBefore)
    TextView tvFeeBefore;
    @BindView(R.id.rl_fee_vip)
    RelativeLayout rl_fee_vip;
    @BindView(R.id.rl_still)
    RelativeLayout rl_still;
    @BindView(R.id.img_take)
    ImageView img_take;
    @BindView(R.id.tv_take_car_address)
    TextView tv_take_car_address;
    @BindView(R.id.tv_take_distance)
    TextView tv_take_distance;
    @BindView(R.id.tv_still_address)
    TextView tv_still_address;
    @BindView(R.id.tv_still_distance)
    TextView tv_still_distance;
    @BindView(R.id.tv_still)
    TextView tv_still;
    @BindView(R.id.img_take_still)
    ImageView img_take_still;
    @BindView(R.id.rl_still_address)
    RelativeLayout rl_still_address;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_usertime_holiday)
    TextView tv_is_holiday;
    @BindView(R.id.tv_no_usertime_holiday)
    TextView tv_no_holiday;
    @BindView(R.id.v_no_holiday)
    View v_no_holiday;
    @BindView(R.id.v_is_holiday)
    View v_is_holiday;
    @BindView(R.id.ll_holiday_way)
    LinearLayout cl_holiday;
    @BindView(R.id.ll_no_holiday_way)
    LinearLayout cl_no_holiday;
    @BindView(R.id.tv_store_name)
    TextView tvStewardNickName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    TextView tvPrice;
    TextView tvDetail;
    TextView tvAgreement;
    TextView tvCoupon;
    TextView tvCouponElected;
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    @BindView(R.id.tv_max_coupon)
    TextView tvMoreCoupon;
    @BindView(R.id.rl_roentry_fee_hit)
    RelativeLayout rlFeebefore;
    @BindView(R.id.rl_pickup_fee_hit)
    RelativeLayout rlFeesong;
    //优惠券领取
    @BindView(R.id.img_take_coupon)
    ImageView imgTakeCoupon;
    @BindView(R.id.rv_user_driver)
    RecyclerView rvUserDriver;
    @BindView(R.id.v_user_driver)
    View vUserDriver;
    @BindView(R.id.rl_user_driver)
    RelativeLayout rlUserDriver;
    View viewDriver;
    @BindView(R.id.one)
    LinearLayout llCouponPackage;
    @BindView(R.id.fl_coupon_detail)
    LinearLayout flCouponPackage;
    @BindView(R.id.tv_max_coupon_detail)
    TextView tvMaxCoupon;

    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_now_price)
    TextView tvCouponNowPrice;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_coupon_one)
    TextView tvCouponOne;
    @BindView(R.id.tv_coupon_two)
    TextView tvCouponTwo;
    @BindView(R.id.ll_oval)
    LinearLayout llOval;
    @BindView(R.id.cb_coupon)
    CheckBox cbCoupon;
    @BindView(R.id.tv_coupon_package)
    TextView tvCouponPackage;
    @BindView(R.id.ll_insurance)
    LinearLayout ll_insurance;
    //优惠券领取
    @BindView(R.id.ll_takeCoupon)
    LinearLayout llTakeCoupon;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.rl_fee_detail)
    RelativeLayout feeDetail_root;
    @BindView(R.id.sv)
    ScrollView sv;
    /**
     * Set from the price or vehicle response and sent as text in every best-coupon request. The
     * coupon requests below call toString on it, so they only run after one of those responses has
     * filled it.
     */
    BigDecimal orderCostInsurance;
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_endtime)
    TextView tvEndTime;
    @BindView(R.id.tv_begin_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_desciption)
    TextView tv_mileage_description;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.llComment)
    LinearLayout llComment;
    RelativeLayout llyRentTime;
    TextView tv11;
    TextView tvCouponDescription;
    TextView tvDepositAli;

    /**
     * Filled asynchronously by the Glide load in getCarDataSuccess. While it is still null, both
     * share methods fall back to the app logo as the thumbnail.
     */
    private Bitmap shareBitmap;

    /**
     * Rental duration text computed once in initTime. It is shown under the times and reused as
     * the duration label of every fee detail row through feeFormat.
     */
    private String useTimeLength;

    private Context mContext;

    private String vehId;
    private String goloVehId;
    private String startTime;
    private String endTime;

    private String lon;
    private String lat;
    private String address;
    private String stewardComId;
    private BookCarPresenter presenter;
    private CouponDialogPresenter couponDialogPresenter;

    private CarInfoData carInfoData;
    private ComScoreBean comScore;
    /**
     * Zero-based page of the reviews request. Page 0 replaces comScore and wires the reviews row;
     * later pages, requested by the popup's load-more, append to the list already held.
     */
    private int commentPage;
    private RecyclerView rvComments;
    private SmartRefreshLayout sComment;
    private PopupWindow serverWindow;
    private int serviceType;
    private long starTime;


    /**
     * showFinallyAfterCoupon draws the total only while both flags are true. flagOrderPrice turns
     * true once fee amounts have arrived from either the price response or the vehicle response,
     * and flagCarData starts true.
     */
    private boolean flagOrderPrice;
    private boolean flagCarData = true;

    /**
     * Time of the last accepted booking tap, used for the three-second debounce. It starts at zero
     * so the first tap always passes.
     */
    private long currentTime = 0;

    private String isSendDoor;
    private String isSelectDaijia = "1";
    private String bookingEntryType = "0";
    /**
     * Fee checks below compare with BigDecimal.equals, which also compares scale, so a fee parsed
     * from "0.00" does not equal this zero and its detail row is still shown.
     */
    private BigDecimal bd_zero = new BigDecimal(0);
    private BigDecimal bd_newPickupSum = new BigDecimal(0);
    private BigDecimal bd_newPickupSum_nocou = new BigDecimal(0);
    /**
     * bd_orderCostLease holds the lease fee after coupons, while the _nocou_final copy keeps the
     * server value. refreshCouponAmount restarts from the copy on every call, so a coupon is never
     * taken off twice.
     */
    private BigDecimal bd_orderCostLease = new BigDecimal(0);
    private BigDecimal bd_orderCostLease_nocou_final = new BigDecimal(0);
    /**
     * Premium and base guarantee fees as received. The switch handler adds both into
     * bd_sumGuarantee, and declining premium leaves the base fee alone.
     */
    private BigDecimal bd_vipGuarantee = new BigDecimal(0);
    private BigDecimal bd_baseGuarantee = new BigDecimal(0);
    private BigDecimal bd_nightFeeTotal = new BigDecimal(0);
    /**
     * 总的基础保障费
     */
    private BigDecimal bd_sumGuarantee = new BigDecimal(0);
    private BigDecimal bd_sumGuarantee_nocou = new BigDecimal(0);//原本的基础保障费
    private BigDecimal bd_finalTotalNoCou = new BigDecimal(0);

    /**
     * Pre-rental service, delivery and return-pickup fees. Each keeps its zero default when the
     * vehicle response reports it as null or zero, and each is added exactly once into the total.
     */
    private BigDecimal bd_vehServiceFee = new BigDecimal(0);
    private BigDecimal bd_vehSendFee = new BigDecimal(0);
    private BigDecimal bd_vehReturnFee = new BigDecimal(0);
    private String orderCostLease, baseGuaranteeFee, vipGuaranteeFee, pickupServiceCost;
    private String couponMineId;
    /**
     * Premium guarantee choice sent with the booking: "1" while the switch is on, "2" while it is
     * off. popupDetail hides the premium fee row for "2".
     */
    private String IsSelectVipfee = "2";
    private String vipFeeTips;
    private boolean isOffsite = false;
    private String lonOffsite;
    private String latOffsite;
    private String addressOffsite;
    private String mCheckedDriverId;
    private String vehicleDeposit; // 车辆保证金
    private String violationDeposit; // 违章预付款
    /**
     * Latest authentication status from getQueryAuthenticationData. The same value is copied into
     * ServerApi.AUTHENTICATION.
     */
    private String status;
    private final int RESQUEST_PICKUPSERVICE = 333;
    /**
     * Request codes matched in onActivityResult. The coupon screen's return triggers a recompute,
     * and the login screen's return reloads the driver list once the user is logged in.
     */
    private final int REQUESTCODE_COUPON = 222;
    private final int TO_LOGIN = 999;
    /**
     * Reset each time the share sheet is built, then set by the shareVehicle callback according to
     * the server reply.
     */
    private boolean mShareSuc = false;
    private String shareUrl = "";
    private String cityName;
    private String cityNameOffsite;
    private String vehicleAllScore = "";
    /**
     * Selected coupon ids, copied from SelectedTemp on every refreshCouponAmount and sent with the
     * booking request.
     */
    private List<CouponList> couponList = new ArrayList<>();
    private String couponAmountStr = "";

    //券包
    private List<CouponPackageBean> couponPackageList;//券包列表
    /**
     * Chosen package id and price are both sent with the booking. selectedCouponPackage carries
     * the price into the displayed total.
     */
    private String packageId = "";//券包id
    private String packageAmount = "0";//券包选后金额
    private BigDecimal selectedCouponPackage = new BigDecimal("0");
    /**
     * Remembers the package check box state. A later package list or package selection with this
     * false keeps the package deselected, with the id empty and the amount at "0".
     */
    private boolean isCouponCheck = true;

    //闪购
    private Thread lightningTimeThread;
    /**
     * Cleared in onDestroy. The countdown thread tests it once per second, so it exits after at
     * most one more tick.
     */
    private boolean runThread = true;
    /**
     * Seconds left on the countdown. The Handler decrements it and puts it back to 300 on reaching
     * zero, so the display loops every five minutes.
     */
    private int lightningTime = 300;
    @BindView(R.id.tvLightningTime)
    TextView tvLightningTime;
    @BindView(R.id.tv_lightning_deals_price)
    TextView tvLightningDealsPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so mContext is already set if the base class runs
        // initView or initData from there.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bookcar);
        // Binding must come before any use of the @BindView fields, including the switch listener
        // and initTime below.
        ButterKnife.bind(this);
        setStatusBarColor(getResources().getColor(R.color.white), 66);
        tvTitle.setText("确认订单");
        llImageBack.setOnClickListener(this);
        // Sets the car image height from its measured width; see resetCarImgSize.
        resetCarImgSize();
        // The presenter has to exist before the wechat switch request here and before initData,
        // which sends every data request through it.
        presenter = new BookCarPresenter(this, this, new NetManager(this));
        presenter.getWechatSwitch();

        // Switching on makes the guarantee total the premium plus base fee and redraws the price
        // at once. Switching off only records "2" and opens a confirmation popup; the totals
        // change when the user answers it.
        swVip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    IsSelectVipfee = "1";
                    // Both the discounted and the undiscounted sum are set, so a later
                    // refreshCouponAmount restarts from a total that includes premium. With
                    // premium 30 and base 20, both become 50.
                    bd_sumGuarantee = bd_vipGuarantee.add(bd_baseGuarantee);
                    bd_sumGuarantee_nocou = bd_vipGuarantee.add(bd_baseGuarantee);
                    showFinallyAfterCoupon();
                } else {
                    IsSelectVipfee = "2";
                    showNoVipGuaranteeDialog();
                }
            }
        });
        // Times must be read before initData builds any request, since every request embeds
        // startTime and endTime.
        initTime();
        if (GoloApplication.isShowInsurance) {
            ll_insurance.setVisibility(View.VISIBLE);
        }
    }

    private void initTime() {
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        bookingEntryType = getIntent().getStringExtra("bookingEntryType");
        // An empty start time defaults to two hours from now and an empty end time to two days
        // from now, both formatted by TimeSpacingUtil.
        if (TextUtils.isEmpty(startTime)) {
            startTime = TimeSpacingUtil.get2HoursLaterAllString();
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = TimeSpacingUtil.get2DaysLaterAllString();
        }

        // Only the display drops the first five characters; the full strings stay in startTime and
        // endTime for the requests.
        tvStartTime.setText(startTime.substring(5));
        tvEndTime.setText(endTime.substring(5));
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Every request and duration call appends ":00", adding a seconds field to the
            // minute-precision strings read from the intent.
            useTimeLength = TimeUtils.getTimeDistance(startTime + ":00", endTime + ":00");
            tvUsetime.setText(useTimeLength);
        }

    }

    @Override
    protected void initData() {
        showLoading();
        vehId = getIntent().getStringExtra("vehId");
        goloVehId = getIntent().getStringExtra("goloVehId");
        stewardComId = getIntent().getStringExtra("stewardComId");

        isSendDoor = getIntent().getStringExtra("isSendDoor");
        lon = getIntent().getStringExtra("lon");
        lat = getIntent().getStringExtra("lat");
        address = getIntent().getStringExtra("address");
        cityName = getIntent().getStringExtra("cityName");

        lonOffsite = getIntent().getStringExtra("lonOffsite");
        latOffsite = getIntent().getStringExtra("latOffsite");
        addressOffsite = getIntent().getStringExtra("addressOffsite");
        cityNameOffsite = getIntent().getStringExtra("cityNameOffsite");
        isOffsite = getIntent().getBooleanExtra("isOffsite", false);
        VerifyForVehicleScheduleRequest verifyRequest = new VerifyForVehicleScheduleRequest(ServerApi.USER_ID,
                vehId, startTime + ":00", endTime + ":00",
                isSendDoor, lat, lon, getIntent().getStringExtra("shopId"));
        // The offsite flag travels as "1" or "0". The pickup location fields and the separate
        // return location fields are sent together, with both times given seconds.
        GetCarInfoRequset carsRequest = new GetCarInfoRequset(vehId, cityName, lon, lat,
                address, (isOffsite ? "1" : "0"), cityNameOffsite, lonOffsite, latOffsite, addressOffsite, startTime + ":00", endTime + ":00",
                isSendDoor);
        // Vehicle data and the first review page are requested together, and their results arrive
        // independently in getCarDataSuccess and getComScoreSuccess.
        presenter.getCarData(carsRequest);

        presenter.getComScore(vehId, stewardComId, commentPage);

        couponDialogPresenter = new CouponDialogPresenter(this, this, mNetManager);

        // Drivers are only fetched when logged in. After a login from this screen,
        // onActivityResult fetches them instead.
        if (ServerApi.isLogin()) {
            presenter.getDriverList(ServerApi.USER_ID);
        }

        //闪购
        lightningTimeThread = new Thread() {
            @Override
            public void run() {
                while (runThread) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    Message msg = Message.obtain();
                    msg.arg1 = 11;
                    mHandler.sendMessage(msg);
                }
            }};
        lightningTimeThread.start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the visible period. onPause turns it into whole seconds for the analytics
        // event, so 12,500 ms is reported as 12.
        starTime = System.currentTimeMillis();

    }

    @Override
    protected void onPause() {
        super.onPause();
        long useTime = (System.currentTimeMillis() - starTime) / 1000;
        Map<String, String> map = new HashMap<>();
        map.put("url",  useTime + "秒" );
        map.put("soucre", "选择车辆而页面");
        SharedPreferences sp = ServerApi.getSp(getApplicationContext());
        // The first-visit flag is read before it is cleared, so the first pause reports true and
        // every later pause reports false.
        boolean is_first_time = sp.getBoolean(ServerApi.CAR_SHARING_SELECT_CAR, true);
        map.put("is_first_time", is_first_time + "");
        if (is_first_time) {
            sp.edit().putBoolean(ServerApi.CAR_SHARING_SELECT_CAR, false).apply();
        }
        map.put("title", "确认订单页面");
        // The user id key is only added when the id is non-null and non-empty.
        if (!(ServerApi.USER_ID==null) && !(ServerApi.USER_ID.isEmpty())) {
            map.put("user_id ",ServerApi.USER_ID );
        }
        MobclickAgent.onEvent(getApplicationContext(), "car_sharing_book_car", map);
    }

    @Override
    public void loginOut() {
        // Logout is pushed to the UI thread after the loading indicator is hidden, so a presenter
        // may call this from a network thread.
        hideLoading();
        BookCarActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(BookCarActivity.this);
            }
        });
    }

    @Override
    public void onRelieveCoupon(CouponCenterListData data) {
        // The unlocked-coupon dialog opens only for a non-null response whose list has at least
        // one entry.
        if (data != null) {
            if (data.getData() != null && !data.getData().isEmpty()) {
                CouponDialogFragment dialogFragment = CouponDialogFragment.newInstance(
                        CouponDialogFragment.COUPON_UNLOCKED,
                        data.getData());
                dialogFragment
                        .setCallback(this)
                        .show(getSupportFragmentManager(), "CouponDialogFragment");
            }
        }
    }

    private void resetCarImgSize() {
        ivCarImage.post(new Runnable() {
            @Override
            public void run() {
                // Posted to run after layout, when getWidth returns the measured width. The height
                // is fixed at three quarters of the width, so 400 px wide gives 300 px high.
                ViewGroup.LayoutParams layoutParams = ivCarImage.getLayoutParams();
                layoutParams.height = (int) (ivCarImage.getWidth() * 0.75);
                ivCarImage.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void loginOutDate() {
        hideLoading();
        BookCarActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(BookCarActivity.this);
            }
        });
    }

    @Override
    public void getArrearSuccess(ArrearsBean arrearBean) {
        // Arrears are checked before booking. Any positive debt total opens the arrears screen
        // with order type "2" and no booking is made; zero or less goes straight to the booking
        // request.
        if (Float.valueOf(arrearBean.getDebtTotal()) > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", "");
            bundle.putString("orderType", "2");
            startActivity(UserArrearsActivity.class, bundle);
        } else {
            // The request reads shopId and sendPointId from carInfoData. The booking button only
            // starts this chain once the vehicle data is loaded, so carInfoData is set on that
            // path.
            BookVehicleScheduleRequest bookRequest = new BookVehicleScheduleRequest(vehId, cityName, lon, lat,
                    address, (isOffsite ? "1" : "0"), cityNameOffsite, lonOffsite, latOffsite, addressOffsite, startTime + ":00", endTime + ":00",
                    isSendDoor, couponList, IsSelectVipfee, carInfoData.vehicleInfo.shopId, carInfoData.vehicleInfo.sendPointId, mCheckedDriverId,
                    packageId, packageAmount, bookingEntryType);
            presenter.bookCar(bookRequest);
        }
    }

    @Override
    public void checkUnreturnCarSuccess() {
        // Builds the same booking request as the no-arrears branch of getArrearSuccess and submits
        // it.
        BookVehicleScheduleRequest bookRequest = new BookVehicleScheduleRequest(vehId, cityName, lon, lat,
                address, (isOffsite ? "1" : "0"), cityNameOffsite, lonOffsite, latOffsite, addressOffsite, startTime + ":00", endTime + ":00",
                isSendDoor, couponList, IsSelectVipfee, carInfoData.vehicleInfo.shopId, carInfoData.vehicleInfo.sendPointId, mCheckedDriverId,
                packageId, packageAmount, bookingEntryType);
        presenter.bookCar(bookRequest);
    }

    @Override
    public void bookSuccess(BookSuccessResponse mDatas) {
        // A null response stops here, leaving the screen open with nothing changed.
        if (mDatas == null) return;
        // 订单提交成功后，刷新订单列表
        EventBus.getDefault().postSticky("order");
        // Closes this screen, the order detail screen and the vehicle selection screen through
        // ActivityManagerUtils, so the payment screen is the one left in front.
        ActivityManagerUtils.getInstance().killActivity(BookCarActivity.class);
        ActivityManagerUtils.getInstance().killActivity(OrderDetailActivity.class);
        ActivityManagerUtils.getInstance().killActivity(SelectCarActivity.class);
        ToastUtils.showToast(BookCarActivity.this, "预订成功");
        Intent intent = new Intent();
        intent.setClass(this, RechargePayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", mDatas.getOrderNo());
        // Payment countdown of 30 minutes in milliseconds: 1000 × 60 × 30 = 1,800,000.
        bundle.putLong("CountDownTime", 1000 * 60 * 30);
        bundle.putString("money", mDatas.getOrderRealCost());
        // The deposit total is computed from the two deposit strings last set by the price or
        // vehicle response.
        bundle.putString("depositMoney", sumDeposit(vehicleDeposit, violationDeposit));
        bundle.putString("vehicleDeposit", vehicleDeposit);
        bundle.putString("violationDeposit", violationDeposit);
        bundle.putString("payPriceType", "1");
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    private String sumDeposit(String vehicleDeposit, String violationDeposit) {
        // Adds both deposits and rounds half-up to two decimals, so "3000" and "2000" give
        // "5000.00" and "0.125" and "0" give "0.13".
        BigDecimal add = new BigDecimal(vehicleDeposit).add(new BigDecimal(violationDeposit));
        return add.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @OnClick({R.id.rl_more, R.id.tv_agreement, R.id.ll_is_holiday, R.id.ll_no_holiday, R.id.btn_book_car_save,
            R.id.rl_coupon, R.id.rl_deposit, R.id.tv_detail, R.id.tv_str_2, R.id.tv_str_3, R.id.img_show_chage, R.id.img_take_coupon, R.id.ll_insurance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Booking sequence: login check, then the three-second debounce, then loaded vehicle
            // data, then non-empty times, then the agreement box, and finally the arrears query.
            // Its answer in getArrearSuccess decides whether the booking is sent.
            case R.id.btn_book_car_save:
                if (!ServerApi.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("FROM", "bookCar");
                    startActivityForResult(AuthVerficodeActivity.class, bundle, TO_LOGIN);
                    return;
                }
                // Taps within 3000 ms of the last accepted tap are ignored. A tap at 2,500 ms
                // after the previous one returns here, while one at 3,000 ms passes.
                if(System.currentTimeMillis()-currentTime<3000){
                    return;
                }
                // The debounce time is only stamped once vehicle data is present, so taps made
                // while loading are never debounced; each such tap reloads the data instead.
                if (carInfoData != null) {
                    currentTime = System.currentTimeMillis();
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        if (cbAgree.isChecked()) {
                            presenter.getArrear("2", "");
                        } else {
                            ToastUtils.showToast(this, "请阅读并同意《畅途租车服务条款》");
                            return;
                        }
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.please_select_rental_time));
                        return;
                    }
                } else {
                    ToastUtils.showToast(mContext, "数据加载中请稍后再试");
                    VerifyForVehicleScheduleRequest verifyRequest = new VerifyForVehicleScheduleRequest(ServerApi.USER_ID,
                            vehId, startTime + ":00", endTime + ":00",
                            isSendDoor, lat, lon, getIntent().getStringExtra("shopId"));
                    // Re-requests the vehicle data and the current review page so a later tap can
                    // proceed.
                    GetCarInfoRequset carsRequest = new GetCarInfoRequset(vehId, cityName, lon, lat,
                            address, (isOffsite ? "1" : "0"), cityNameOffsite, lonOffsite, latOffsite, addressOffsite, startTime + ":00", endTime + ":00",
                            isSendDoor);
                    presenter.getCarData(carsRequest);
                    presenter.getComScore(vehId, stewardComId, commentPage);

                }
                break;
            case R.id.img_show_chage:
                // Flips the label view between its retracted and expanded states, picking the icon
                // from the state before the flip. The adapter is set again so the labels re-lay
                // out.
                if (label.isRetract()) {
                    img_show_chage.setImageResource(R.mipmap.icon_zk);
                } else {
                    img_show_chage.setImageResource(R.mipmap.book_car_jiantou);

                }
                label.setRetract(!label.isRetract());
                label.setAdapter(new LabelViewAdapter() {
                    @Override
                    protected int getContent() {
                        // At most ten labels are shown: twelve labels give ten, three labels give
                        // three.
                        if (carInfoData.vehicleLabels.size() > 10) {
                            return 10;
                        } else {
                            return carInfoData.vehicleLabels.size();
                        }
                    }

                    @Override
                    protected View getView(int pos, ViewGroup container) {
                        View tagText = LayoutInflater.from(BookCarActivity.this).inflate(R.layout.label_book_car, container, false);
                        ((TextView) tagText.findViewById(R.id.tv_label)).setText(carInfoData.vehicleLabels.get(pos));
                        return tagText;
                    }
                });
                break;
            case R.id.img_take_coupon:
                // Without login, this opens the login screen as a plain start, so no result comes
                // back here. With login, it opens the coupon center with form_type 4.
                if (!ServerApi.isLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("FROM", "bookCar");
                    intent.setClass(mContext, AuthVerficodeActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    Intent intent = new Intent(mContext, CouponCenterActivity.class);
                    intent.putExtra("form_type",4);
                    startActivity(intent);
                }
                break;
            case R.id.rl_more:    //注意事项
                WebEntry.moreNote(this);
                break;
            case R.id.tv_agreement:     //租车协议
                WebEntry.H5WebAggrementService(this);
                break;
            case R.id.tv_str_2:     //基础服务费说明
                WebEntry.toWebView(this, ServerApi.returnUrl(ServerApi.Api.PLATFORM_GUARANTEE_GFEE_DETAIL), "基础服务费说明", true);
                break;
            case R.id.tv_str_3:  //尊享服务费说明
                WebEntry.toWebView(this, ServerApi.returnUrl(ServerApi.Api.ORDER_ALL_GUARANTEE_SERVICE_DETAIL), "尊享服务费说明", true);
                break;
            case R.id.ll_is_holiday:
                cl_holiday.setVisibility(View.VISIBLE);
                cl_no_holiday.setVisibility(View.GONE);
                tv_no_holiday.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                tv_is_holiday.setTextColor(ContextCompat.getColor(this, R.color.bn_text_green));
                v_no_holiday.setVisibility(View.INVISIBLE);
                v_is_holiday.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_no_holiday:
                cl_holiday.setVisibility(View.GONE);
                cl_no_holiday.setVisibility(View.VISIBLE);
                tv_is_holiday.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                tv_no_holiday.setTextColor(ContextCompat.getColor(this, R.color.bn_text_green));
                v_is_holiday.setVisibility(View.INVISIBLE);
                v_no_holiday.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_deposit:   //押金弹窗
                showDepositDialog(this);
                break;
            // The coupon list gets amounts before coupons: the lease string, the delivery sum, the
            // guarantee sum and the package id. Its return path in onActivityResult recomputes
            // from SelectedTemp.
            case R.id.rl_coupon:
                if (!ServerApi.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("FROM", "bookCar");
                    startActivityForResult(AuthVerficodeActivity.class, bundle, TO_LOGIN);
                    return;
                }
                Bundle couponBundle = new Bundle();
                couponBundle.putString("renterAmount", orderCostLease);
                couponBundle.putString("vehId", vehId);
                couponBundle.putString("isSelectDaijia", isSelectDaijia);
                couponBundle.putString("daijiaAmount", bd_newPickupSum_nocou.toString());
                couponBundle.putString("orderZkydycEndTim", endTime + ":00");
                couponBundle.putString("orderZkydycBeginTime", startTime + ":00");
                couponBundle.putString("insuranceAmount", bd_sumGuarantee_nocou.toString());
                couponBundle.putString("couponPackageId", packageId);
                startActivityForResult(AllCouponsActivity.class, couponBundle, REQUESTCODE_COUPON);
                break;
            case R.id.tv_detail:  //价格明细
                popupDetail();
                break;
            // Opens the insurance web page without a toolbar and then logs a click event. Its
            // first-time flag works like the one in onPause: it is read before being cleared.
            case R.id.ll_insurance:
                Intent intent = new Intent(this, H5WebWiewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("WEBURL", "https://h5-bx.airiskeys.com/wap/visitLvbb.do?appId=YOUR_APP_ID&type=1&memberId=YOUR_MEMBER_ID&sign=YOUR_SIGN");
                bundle.putString("ISSHOWBAR", "0");
                bundle.putBoolean("hasHost", true);
                bundle.putString("jumpTo", "保险");
                bundle.putString("fromType", "book_car_page");
                intent.putExtras(bundle);
                startActivity(intent);
                Map<String,String> insuranceValue = new HashMap<>();
                boolean isBookCarInsuranceClick = ServerApi.getBookCarInsuranceClick(getApplicationContext());
                insuranceValue.put("is_first_time",isBookCarInsuranceClick + "");
                if (isBookCarInsuranceClick) {
                    ServerApi.setBookCarInsuranceClick(getApplicationContext());
                }
                insuranceValue.put("title", "book_car_insurance");
                MobclickAgent.onEvent(getApplicationContext(),"book_car_insurance",insuranceValue);
                break;
        }
    }

    @Override
    public void getOrderPricesSuccess(OrderPriceData bean) {
        // Applies the same fee fields as getCarDataSuccess: deposits, guarantees, night fee, lease
        // fee, premium row visibility and totals. The guarantee total restarts at the base fee
        // alone.
        vipFeeTips = bean.getTips();
        vehicleDeposit = bean.getVehicleDeposit(); // 保证金
        violationDeposit = bean.getViolationDeposit(); // 预付款
        tvDeposit.setText("车辆押金" + vehicleDeposit + "元 + 违章押金" + violationDeposit + "元");
        vipGuaranteeFee = bean.getAllGuaranteeService();
        bd_vipGuarantee = new BigDecimal(bean.getAllGuaranteeService());
        baseGuaranteeFee = bean.getPlatformGuaranteeFee();
        bd_baseGuarantee = new BigDecimal(bean.getPlatformGuaranteeFee());
        bd_nightFeeTotal = new BigDecimal(bean.nightFeeTotal);
        // Both names point at the same BigDecimal. This does no harm because BigDecimal is
        // immutable and every change assigns a new value.
        bd_sumGuarantee_nocou = bd_sumGuarantee = bd_baseGuarantee;
        orderCostLease = bean.getOrderCostLease();
        setCostFormat1("¥ " + StringUtil.subZeroAndDot(orderCostLease), tvFeeRent);
        bd_orderCostLease = new BigDecimal(bean.getOrderCostLease());
        bd_orderCostLease_nocou_final = new BigDecimal(bean.getOrderCostLease());
        setCostFormat1("¥ " + StringUtil.subZeroAndDot(bean.getPlatformGuaranteeFee()), tvFeeBase);
        setCostFormat1("¥ " + StringUtil.subZeroAndDot(bean.getAllGuaranteeService()), tvFeeVip);
        setCostFormat1("¥ " + StringUtil.subZeroAndDot(bean.nightFeeTotal), nightFeeTotal);
        // The premium guarantee row is shown only when allFeeSell is "1".
        rl_fee_vip.setVisibility("1".equals(bean.allFeeSell) ? View.VISIBLE : View.GONE);
        tvCouponElected.setText("未选择");
        String couponCountText;
        if (bean.getCouponCount() != null) {
            couponCountText = "共" + bean.getCouponCount() + "张";
        } else {
            couponCountText = "共0张";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(couponCountText);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red));
        // The red span covers the characters between the first and the last one, so for "共3张" only
        // "3" is coloured, and for "共12张" only "12" is.
        builder.setSpan(redSpan, 1, builder.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        flagOrderPrice = true;
        showFinallyAfterCoupon();
        orderCostInsurance = new BigDecimal(bean.getOrderCostInsurance());

        //优惠券
        presenter.getCouponPackageList(bd_orderCostLease_nocou_final.toString());
        GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
        presenter.getCoupons(couponRequest);
    }

    @Override
    public void getCouponsSuccess(CouponCenterData noOverlie) {
        // A couponIsSum of "1" stores one non-stacking coupon as status 2. Any other value wraps
        // the coupon into a one-item stacking list as status 1. A null result clears any
        // selection, and both paths recompute the amounts.
        if (noOverlie != null) {
            if (noOverlie.getCouponIsSum().equals("1")) {
                SelectedTemp.status = 2;
                SelectedTemp.noOverlie = noOverlie;
            } else {
                SelectedTemp.status = 1;
                List<CouponCenterData> temp = new ArrayList<>();
                temp.add(noOverlie);
                SelectedTemp.overlie2 = temp;
            }
            refreshCouponAmount();
        } else {
            resetCoupon();
            refreshCouponAmount();
        }
    }

    @Override
    public void getComScoreSuccess(ComScoreBean comScore) {
        // Page 0 also covers the very first response. It keeps the whole bean and wires the
        // reviews row to open the popup.
        if (commentPage == 0) {
            this.comScore = comScore;
            // Falls back to "5.0" when there is no bean or no overall score.
            vehicleAllScore = comScore != null && comScore.getVehicleAllScore() != null ? comScore.getVehicleAllScore().getCompositeScore() : "5.0";
            tvScore.setText(vehicleAllScore + "分");
            if (comScore != null && !TextUtils.isEmpty(comScore.getTotal())) {
                tvCommentNumber.setText(comScore.getTotal() + "条评价");
            } else {
                tvCommentNumber.setText("暂无评价");
            }
            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupComment(BookCarActivity.this, rlRoot);
                }
            });
        } else if (sComment != null && rvComments != null) {
            // Later pages append to the list held from page 0 and refresh the popup's adapter.
            // Fewer than ten new items tells the refresh layout that no more data remains.
            this.comScore.getVehicleAppraiseList().addAll(comScore.getVehicleAppraiseList());
            rvComments.getAdapter().notifyDataSetChanged();
            if (comScore.getVehicleAppraiseList().size() < 10) {
                sComment.finishLoadMore(0, true, true);
            } else {
                sComment.finishLoadMore(0, true, false);
            }
        }
    }

    @Override
    public void getCarDataSuccess(CarInfoData carInfoData) {
        // Order matters here: labels, mileage text and the validity check come first. An invalid
        // vehicle returns before any fee or address is shown and before coupons are requested.
        this.carInfoData = carInfoData;
        // Any labels hide the expand icon at first. The show-more listener below reveals it when
        // the label view reports overflow.
        if (carInfoData.vehicleLabels.size() > 0) {
            img_show_chage.setVisibility(View.INVISIBLE);
        }
        label.setAdapter(new LabelViewAdapter() {
            @Override
            protected int getContent() {
                if (BookCarActivity.this.carInfoData.vehicleLabels.size() > 10) {
                    return 10;
                } else {
                    return BookCarActivity.this.carInfoData.vehicleLabels.size();
                }
            }

            @Override
            protected View getView(int pos, ViewGroup container) {
                View tagText = LayoutInflater.from(BookCarActivity.this).inflate(R.layout.label_book_car, container, false);
                ((TextView) tagText.findViewById(R.id.tv_label)).setText(BookCarActivity.this.carInfoData.vehicleLabels.get(pos));
                return tagText;
            }
        });
        label.setShowMoreListener(() -> {
            img_show_chage.setVisibility(View.VISIBLE);
            return true;
        });
        // Any value other than null or the unlimited-mileage marker shows the fixed 300 km per day
        // limit text.
        if (carInfoData.mileLimit != null && !carInfoData.mileLimit.equals("不限里程")) {
            tv_mileage_description.setText("日均里程数限制300公里，超过部分按5元/公里收取");
        } else {
            tv_mileage_description.setText("不限里程");
        }
        // Verify state "4" combined with the invalid rental status opens a non-cancellable dialog
        // that finishes the screen.
        if ("4".equals(carInfoData.getVehVerifyState())
                && CarInfoData.CarStatu.CarStatu_INVACART == carInfoData.getVehRentStatus_Enum()) {
            showInvalidPopup();
            return;
        }
        // The load is asynchronous, and the bitmap is also kept in shareBitmap for share
        // thumbnails.
        Glide.with(getApplicationContext()).load(carInfoData.vehicleInfo.vehPic).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        shareBitmap = resource;
                        ivCarImage.setImageBitmap(resource);
                    }
                });
        VehicleInfo vehicleInfo = carInfoData.vehicleInfo;
        // The last character of carDisplacement is treated as a unit and stripped before parsing.
        // "1.5T" shows 1.5T, while a value that parses to zero, such as "0.0T", omits the
        // displacement, and so does a null, empty or non-numeric value.
        String displacement = vehicleInfo.carDisplacement;
        String carInfos;
        double disl;
        try {
            disl = Double.parseDouble(displacement.substring(0, vehicleInfo.carDisplacement.length() - 1));
        } catch (RuntimeException e) {
            disl = 0;
        }
        // 排量去掉末尾单位后为0时不显示排量
        if (disl == 0) {
            carInfos = vehicleInfo.getVehicleGearboxModelStr() + " • " + vehicleInfo.getVehicleSeatNumStr() + " • "
                    + vehicleInfo.carProducingYear + "年款";
        } else {
            carInfos = vehicleInfo.getVehicleGearboxModelStr() + " • " + vehicleInfo.getVehicleSeatNumStr() + " • "
                    + vehicleInfo.carDisplacement + " • " + vehicleInfo.carProducingYear + "年款";
        }
        tvCarinfos.setText(carInfos);
        StringUtil.setBrandText(vehicleInfo.vehicleBrand, vehicleInfo.vehicleModel, tvCarName);
        PickupShopInfo pickupShop = carInfoData.pickupShop;
        PickupShopInfo returnShop = carInfoData.returnShop;
        // When pickup and return share an address, only the pickup row is shown, with a combined
        // icon. Door type "1" means free delivery, "2" paid delivery and "3" self-pickup with a
        // distance.
        if (pickupShop.address.equals(returnShop.address)) {
            rl_still_address.setVisibility(View.GONE);
            img_take.setVisibility(View.GONE);
            img_take_still.setVisibility(View.VISIBLE);
            if (pickupShop.sendDoorType.equals("1")) {
                tv_take_distance.setText("免费送车上门");
            } else if (pickupShop.sendDoorType.equals("2")) {
                tv_take_distance.setText("收费送车上门");
            } else if (pickupShop.sendDoorType.equals("3")) {
                // A zero distance shows plain self-pickup. 1534 m shows 1.5 km through bdFormat,
                // and 800 m shows the double as "800.0" metres.
                double distance = Double.valueOf(pickupShop.distance);
                if (distance != 0) {
                    if (distance > 1000) {
                        tv_take_distance.setText("门店自取，距离" + bdFormat(new BigDecimal(distance / 1000)) + "公里");
                    } else {
                        tv_take_distance.setText("门店自取，距离" + distance + "米");
                    }
                } else {
                    tv_take_distance.setText("门店自取");
                }
            } else {
                tv_take_distance.setText("门店自取");
            }
            tv_take_car_address.setText(pickupShop.address);
            tv_still_address.setText(returnShop.address);
        } else {
            // With separate addresses, an empty self-pickup distance shows the plain self-pickup
            // text and any other door type leaves the line blank. The return row below follows the
            // same rules.
            if (pickupShop.sendDoorType.equals("1")) {
                tv_take_distance.setText("免费送车上门");
            } else if (pickupShop.sendDoorType.equals("2")) {
                tv_take_distance.setText("收费送车上门");
            } else if (pickupShop.sendDoorType.equals("3")) {
                if (pickupShop.distance != null && !pickupShop.distance.isEmpty()) {
                    double distance = Double.valueOf(pickupShop.distance);
                    if (distance > 1000) {
                        tv_take_distance.setText("门店自取，距离" + bdFormat(new BigDecimal(distance / 1000)) + "公里");
                    } else {
                        tv_take_distance.setText("门店自取，距离" + distance + "米");
                    }
                } else {
                    tv_take_distance.setText("门店自取");
                }
            } else {
                tv_take_distance.setText("");
            }
            tv_take_car_address.setText(pickupShop.address);
            if (returnShop.sendDoorType.equals("1")) {
                tv_still_distance.setText("免费上门取车");
            } else if (returnShop.sendDoorType.equals("2")) {
                tv_still_distance.setText("收费上门取车");
            } else if (returnShop.sendDoorType.equals("3")) {
                if (returnShop.distance != null && !returnShop.distance.isEmpty()) {
                    double distance = Double.valueOf(returnShop.distance);
                    if (distance > 1000) {
                        tv_still_distance.setText("门店自还，距离" + bdFormat(new BigDecimal(distance / 1000)) + "公里");
                    } else {
                        tv_still_distance.setText("门店自还，距离" + distance + "米");
                    }
                } else {
                    tv_still_distance.setText("门店自还");
                }
            } else {
                tv_still_distance.setText("");
            }
            tv_still_address.setText(returnShop.address);
        }
        tvStewardNickName.setText(carInfoData.stewardNickName);
        LogUtils.e("vehServiceFee:" + carInfoData.getVehServiceFee());
        // Each optional fee row is shown only when its value is non-null and parses to non-zero;
        // only then is its BigDecimal replaced. Otherwise the row is hidden and the field keeps
        // its previous value.
        if (carInfoData.getVehServiceFee() != null && Float.valueOf(carInfoData.getVehServiceFee()) != 0) {
            bd_vehServiceFee = new BigDecimal(carInfoData.getVehServiceFee());
            rlFeebefore.setVisibility(View.VISIBLE);
            setCostFormat1("¥ " + StringUtil.subZeroAndDot(carInfoData.getVehServiceFee()), tvFeeBefore);
        } else {
            rlFeebefore.setVisibility(View.GONE);
        }
        if (carInfoData.pickupShop.vehSendFee != null && Float.valueOf(carInfoData.pickupShop.vehSendFee) != 0) {
            bd_vehSendFee = new BigDecimal(carInfoData.pickupShop.vehSendFee);
            rlFeesong.setVisibility(View.VISIBLE);
            setCostFormat1("¥ " + StringUtil.subZeroAndDot(carInfoData.pickupShop.vehSendFee), tvFeeSong);
        } else {
            rlFeesong.setVisibility(View.GONE);
        }
        if (carInfoData.returnShop.vehSendFee != null && Float.valueOf(carInfoData.returnShop.vehSendFee) != 0) {
            bd_vehReturnFee = new BigDecimal(carInfoData.returnShop.vehSendFee);
            rl_still.setVisibility(View.VISIBLE);
            setCostFormat1("¥ " + StringUtil.subZeroAndDot(carInfoData.returnShop.vehSendFee), tv_still);
        } else {
            rl_still.setVisibility(View.GONE);
        }
        // Fee fields come from the vehicle response itself; see getOrderPricesSuccess for the same
        // assignments from the price response.
        vipFeeTips = carInfoData.tips;
        vehicleDeposit = carInfoData.vehicleDeposit;
        violationDeposit = carInfoData.violationDeposit;
        tvDeposit.setText("车辆押金" + vehicleDeposit + "元 + 违章押金" + violationDeposit + "元");
        vipGuaranteeFee = carInfoData.allGuaranteeService;
        bd_vipGuarantee = new BigDecimal(vipGuaranteeFee);
        baseGuaranteeFee = carInfoData.platformGuaranteeFee;
        bd_baseGuarantee = new BigDecimal(baseGuaranteeFee);
        bd_nightFeeTotal = new BigDecimal(carInfoData.nightFeeTotal);
        bd_sumGuarantee_nocou = bd_sumGuarantee = bd_baseGuarantee;
        orderCostLease = carInfoData.orderCostLease;
        setCostFormat1("¥ " + StringUtil.subZeroAndDot(orderCostLease), tvFeeRent);
        bd_orderCostLease = new BigDecimal(orderCostLease);
        bd_orderCostLease_nocou_final = new BigDecimal(orderCostLease);
        setCostFormat1("¥ " + StringUtil.subZeroAndDot(baseGuaranteeFee), tvFeeBase);
        setCostFormat1("¥ " + StringUtil.subZeroAndDot(vipGuaranteeFee), tvFeeVip);
        setCostFormat1("¥ " + StringUtil.subZeroAndDot(carInfoData.nightFeeTotal), nightFeeTotal);
        rl_fee_vip.setVisibility("1".equals(carInfoData.allFeeSell) ? View.VISIBLE : View.GONE);
        tvCouponElected.setText("未选择");
        String couponCountText;
        if (carInfoData.couponCount != null) {
            couponCountText = "共" + carInfoData.couponCount + "张";
        } else {
            couponCountText = "共0张";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(couponCountText);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red));
        builder.setSpan(redSpan, 1, builder.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        flagOrderPrice = true;
        // The total is drawn before any coupon result arrives. refreshCouponAmount redraws it once
        // coupons are known.
        showFinallyAfterCoupon();
        orderCostInsurance = new BigDecimal(carInfoData.orderCostInsurance);

        //优惠券
        presenter.getCouponPackageList(bd_orderCostLease_nocou_final.toString());
        GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
        presenter.getCoupons(couponRequest);
    }

    @Override
    public void showInvalidPopup() {
        // The dialog cannot be cancelled, so the only way on is its button, which closes this
        // screen.
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提 示")
                .setMessage("车辆不存在或已下架")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void showLoading() {
        loadingShow(this);
    }

    @Override
    public void hideLoading() {
        loadingHide();
    }

    @Override
    public void onFailure(String code, String msg) {
        // Runs the dialog choice on the UI thread and shows nothing once the screen is finishing
        // or destroyed. The code string is parsed as an integer for the range check.
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed() && !isFinishing()) {
                    // Codes 1000 to 1009 mean real-name verification is missing and offer to start
                    // it. Code "201" shows the server message with a button that closes this
                    // screen. Anything else becomes a toast.
                    int codeValue = Integer.valueOf(code);
                    if (codeValue >= 1000 && codeValue < 1010) {
                        // 未完成实名认证
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage("预订前您还需要完成实名认证")
                                .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getQueryAuthenticationData();
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        // Checked again just before showing, because the screen may have started
                        // finishing since the first check.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        builder.create().show();
                    } else if ("201".equals(code)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                                .setTitle("提示")
                                .setMessage(msg)
                                .setPositiveButton("我知道了,返回选择其他车辆", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        builder.create().show();
                    } else if (!isDestroyed() && !isFinishing()) {
                        ToastUtils.showToast(BookCarActivity.this, msg);
                    }
                }
            }
        });
    }

    public void getQueryAuthenticationData() {
        // Queries the current authentication state and opens the screen matching it. The global
        // idcardNumber is updated from the response first.
        OcrIdCardRequest request = new OcrIdCardRequest(ServerApi.GOLO_USER_ID);
        new NetManager(mContext).getData(ServerApi.Api.QUERYAUTHENTICATION, request,
                new JsonCallback<AuthenticationData>(AuthenticationData.class) {
                    @Override
                    public void onSuccess(AuthenticationData data, Call call, Response response) {
                        LoadingUtils.getInstance().stopLoading();
                        // Identity type 2 is sent to manual review for statuses "1", "3" and "6",
                        // while type 1 goes to ID card certification. Statuses "2" and "4" open
                        // the driver licence screen, "5" and "7" show a wait toast, and "8" opens
                        // the driver screen flagged as a manual failure.
                        int identityType = Integer.valueOf(ServerApi.USER_IDENTITY_TYPE);
                        if (data != null) {
                            AuthenticationConstant.idcardNumber = data.getIdcardNumber();
                            if (data.getStatus() != null) {
                                BookCarActivity.this.status = data.getStatus();
                                ServerApi.AUTHENTICATION = BookCarActivity.this.status;
                                if (BookCarActivity.this.status != null) {
                                    switch (BookCarActivity.this.status) {
                                        case "1":
                                        case "3":
                                            if (identityType == 2) {
                                                BookCarActivity.this.startActivity(new Intent(mContext, HomeOwnerManualReviewActivity.class));
                                                break;
                                            }
                                            if (identityType == 1) {
                                                BookCarActivity.this.startActivity(new Intent(mContext, IDCardCertificationActivity.class));
                                            }
                                            break;
                                        case "6":
                                            if (identityType == 2) {
                                                BookCarActivity.this.startActivity(new Intent(mContext, HomeOwnerManualReviewActivity.class));
                                                break;
                                            }
                                            if (identityType == 1) {
                                                Intent intent = new Intent(mContext, IDCardCertificationActivity.class);
                                                intent.putExtra("toNewDriver", false);
                                                BookCarActivity.this.startActivity(intent);
                                            }
                                            break;
                                        case "2":
                                        case "4":
                                            BookCarActivity.this.startActivity(new Intent(mContext, NewDriverActivity.class));
                                            break;
                                        case "5":
                                        case "7":
                                            ToastUtils.showToast(mContext, "请耐心等待审核!");
                                            break;
                                        case "8":
                                            AuthenticationConstant.idcardNumber = data.getIdcardNumber();
                                            Intent intent = new Intent(mContext, NewDriverActivity.class);
                                            intent.putExtra("manualFail", true);
                                            BookCarActivity.this.startActivity(intent);
                                            break;
                                        case "9":
                                        default:
                                            break;
                                    }
                                }
                            }
                        } else {
                            // A null response is treated as not yet verified: status "1" is stored
                            // and ID card certification opens.
                            ServerApi.AUTHENTICATION = "1";
                            BookCarActivity.this.startActivity(new Intent(mContext, IDCardCertificationActivity.class));
                        }
                    }

                    @Override
                    public void onErrors(String resultCode, String errorMessage) {
                        super.onErrors(resultCode, errorMessage);
                        BookCarActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(mContext, errorMessage);
                                LoadingUtils.getInstance().stopLoading();
                            }
                        });
                    }

                    @Override
                    public void loginOutDate() {
                        BookCarActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The cast relies on mContext being this activity, set in
                                // onCreate.
                                LonginOut.exit((SuperActivity) mContext);
                            }
                        });
                    }
                });
    }

    @Override
    public boolean isAlive() {
        // Reports false once the screen is finishing, letting callers skip work for a closing
        // screen.
        return !isFinishing();
    }

    private void resetCoupon() {
        // Clears the shared selection and restores every discounted amount from its undiscounted
        // copy. Both coupon labels are blanked too, but the total is not redrawn here.
        SelectedTemp.reset();
        bd_orderCostLease = bd_orderCostLease_nocou_final;
        bd_sumGuarantee = bd_sumGuarantee_nocou;
        bd_newPickupSum = bd_newPickupSum_nocou;
        tvCouponElected.setText("未选择");
        tvCoupon.setText("");
    }

    private BigDecimal bdFormat(BigDecimal data) {
        // Rounds half-up to one decimal: 1.534 becomes 1.5, used for kilometre distances.
        data = data.setScale(1, BigDecimal.ROUND_HALF_UP);
        return data;
    }

    private void refreshCouponAmount() {
        // Recomputes the order from SelectedTemp. It copies the ids, labels the count as automatic
        // or manual, restores the undiscounted amounts and then applies the selected coupons. The
        // discount sum goes to couponAmountStr and the total is redrawn.
        couponList = SelectedTemp.getIdList();
        couponMineId = SelectedTemp.getIds();
        if (SelectedTemp.getFinallyNumber() == 0)
            tvCouponElected.setText("未选择");
        else {
            if (SelectedTemp.isAutomatic) {
                tvCouponElected.setText("已自动选择" + SelectedTemp.getFinallyNumber() + "张");
            } else {
                tvCouponElected.setText("已选择" + SelectedTemp.getFinallyNumber() + "张");
            }
        }
        // 清除各种优惠券
        bd_orderCostLease = bd_orderCostLease_nocou_final;
        bd_sumGuarantee = bd_sumGuarantee_nocou;
        bd_newPickupSum = bd_newPickupSum_nocou;
        // Accumulates the money taken off, which is shown as "-￥" plus the sum.
        BigDecimal total = new BigDecimal(0);
        // Status 1 is a stackable list. Each coupon's amount is added to the discount and
        // subtracted from the fee of its use type: "1" lease, "2" guarantee, "3" delivery. A fee
        // never drops below zero, though the discount still counts the full face value: 120 off a
        // lease of 100 leaves 0 and shows 120.
        if (SelectedTemp.status == 1) {
            for (CouponCenterData data : SelectedTemp.overlie2) {
                BigDecimal couponProfitAmount = new BigDecimal(data.getCouponProfitAmount());
                total = total.add(couponProfitAmount);
                switch (data.getCouponUseType()) {
                    case "1":
                        bd_orderCostLease = bd_orderCostLease.subtract(couponProfitAmount);
                        if (bd_orderCostLease.compareTo(new BigDecimal(0)) < 0)
                            bd_orderCostLease = new BigDecimal(0);
                        break;
                    case "2":
                        bd_sumGuarantee = bd_sumGuarantee.subtract(couponProfitAmount);
                        if (bd_sumGuarantee.compareTo(new BigDecimal(0)) < 0)
                            bd_sumGuarantee = new BigDecimal(0);
                        break;
                    case "3":
                        bd_newPickupSum = bd_newPickupSum.subtract(couponProfitAmount);
                        if (bd_newPickupSum.compareTo(new BigDecimal(0)) < 0)
                            bd_newPickupSum = new BigDecimal(0);
                        break;
                }
            }
        } else if (SelectedTemp.status == 2) {
            // A status 2 discount coupon's profit amount is a multiplier. A lease of 200 with 0.8
            // becomes 160, and the discount is 200 − 160 = 40.
            if ("2".equals(SelectedTemp.noOverlie.getCouponDiscountType())) {    //打折券
                BigDecimal couponProfitAmount = new BigDecimal(SelectedTemp.noOverlie.getCouponProfitAmount());
                switch (SelectedTemp.noOverlie.getCouponUseType()) {
                    case "1":
                        total = bd_orderCostLease.subtract(bd_orderCostLease.multiply(couponProfitAmount));
                        bd_orderCostLease = bd_orderCostLease.multiply(couponProfitAmount);
                        bd_orderCostLease = CommonUtils.bdFormat(bd_orderCostLease);
                        break;
                    case "2":
                        total = bd_sumGuarantee.subtract(bd_sumGuarantee.multiply(couponProfitAmount));
                        bd_sumGuarantee = bd_sumGuarantee.multiply(couponProfitAmount);
                        bd_sumGuarantee = CommonUtils.bdFormat(bd_sumGuarantee);
                        break;
                    case "3":
                        total = bd_newPickupSum.subtract(bd_newPickupSum.multiply(couponProfitAmount));
                        bd_newPickupSum = bd_newPickupSum.multiply(couponProfitAmount);
                        bd_newPickupSum = CommonUtils.bdFormat(bd_newPickupSum);
                        break;
                }
            } else if ("1".equals(SelectedTemp.noOverlie.getCouponDiscountType())) { //满减券
                // A status 2 full-reduction coupon works like a stacking one: the face value is
                // subtracted from its fee type and clamped at zero.
                BigDecimal couponProfitAmount = new BigDecimal(SelectedTemp.noOverlie.getCouponProfitAmount());
                total = total.add(couponProfitAmount);
                switch (SelectedTemp.noOverlie.getCouponUseType()) {
                    case "1":
                        bd_orderCostLease = bd_orderCostLease.subtract(couponProfitAmount);
                        if (bd_orderCostLease.compareTo(new BigDecimal(0)) < 0)
                            bd_orderCostLease = new BigDecimal(0);
                        break;
                    case "2":
                        bd_sumGuarantee = bd_sumGuarantee.subtract(couponProfitAmount);
                        if (bd_sumGuarantee.compareTo(new BigDecimal(0)) < 0)
                            bd_sumGuarantee = new BigDecimal(0);
                        break;
                    case "3":
                        bd_newPickupSum = bd_newPickupSum.subtract(couponProfitAmount);
                        if (bd_newPickupSum.compareTo(new BigDecimal(0)) < 0)
                            bd_newPickupSum = new BigDecimal(0);
                        break;
                }
            }
        } else {
            // 无优惠券
        }
        // popupDetail reuses this text for the discount-type coupon row.
        couponAmountStr = "-￥" + CommonUtils.bdFormat(total);
        if (SelectedTemp.getFinallyNumber() != 0)
            tvCoupon.setText(couponAmountStr);
        else
            tvCoupon.setText("");
        // 最为重要的价格
        showFinallyAfterCoupon();
    }

    private void showFinallyAfterCoupon() {
        // Total = lease + guarantee + delivery + return pickup + pre-rental service + night fee +
        // package price, each after coupons where it applies. For 160 + 50 + 20 + 20 + 10 + 0 +
        // 9.9 it shows 269.9 as formatted by CommonUtils.bdFormat.
        if (flagOrderPrice && flagCarData) {
            String finalPrice = CommonUtils.bdFormat(bd_orderCostLease.add(bd_sumGuarantee)
                    .add(bd_vehSendFee).add(bd_vehReturnFee).add(bd_vehServiceFee).add(bd_nightFeeTotal).add(selectedCouponPackage)).toString();
            SpannableString span = new SpannableString("¥ " + finalPrice);
            AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(15, true);
            // The first two characters, the currency sign and its space, are drawn at 15 dp and
            // the amount at 20 dp, all in red.
            span.setSpan(sizeSpan1, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(20, true);
            span.setSpan(sizeSpan2, 2, span.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_red)),0,span.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(span);
        }
    }

    private void popupDetail() {
        if (carInfoData == null) return;
        // Acts as a toggle: a hidden panel is filled and shown, and a visible one is hidden.
        // Undiscounted amounts are listed, and coupons appear as their own rows.
        if (feeDetail_root.getVisibility() == View.GONE) {
            feeDetail_root.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    feeDetail_root.setVisibility(View.GONE);
                }
            });
            findViewById(R.id.ll_empty).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    feeDetail_root.setVisibility(View.GONE);
                }
            });
            ((TextView) findViewById(R.id.tv_rent_2)).setText("¥ " + CommonUtils.bdFormat(bd_orderCostLease_nocou_final).toString());
            ((TextView) findViewById(R.id.tv_basefee_1)).setText(feeFormat(carInfoData.getPlatformGuaranteeFee()));
            ((TextView) findViewById(R.id.tv_basefee_2)).setText("¥ " + CommonUtils.bdFormat(bd_baseGuarantee).toString());
            ((TextView) findViewById(R.id.tv_rent_1)).setText(useTimeLength);
            // The night fee row appears only for a non-zero value; an all-zero value keeps its
            // layout default.
            if (!bd_nightFeeTotal.equals(new BigDecimal(0))) {
                ((TextView) findViewById(R.id.tv_nightfee_1)).setText(feeFormat(""));
                ((TextView) findViewById(R.id.tv_nightfee_2)).setText("¥ " + CommonUtils.bdFormat(bd_nightFeeTotal).toString());
                ((LinearLayout) findViewById(R.id.llNightFee)).setVisibility(View.VISIBLE);
            }
            if ("2".equals(IsSelectVipfee)) {
                findViewById(R.id.ll_vipfee).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_vipfee).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_vipfee_1)).setText(feeFormat(carInfoData.getAllGuaranteeFeeDay()));
                ((TextView) findViewById(R.id.tv_vipfee_2)).setText("¥ " + CommonUtils.bdFormat(bd_vipGuarantee).toString());
            }
            // Status 0 hides both coupon rows. Status 1 shows the first stacking coupon and the
            // second when there are exactly two. Status 2 shows one row: its face value for
            // full-reduction, or the computed discount for a discount coupon.
            if (SelectedTemp.status == 0) {
                findViewById(R.id.ll_coupon1).setVisibility(View.GONE);
                findViewById(R.id.ll_coupon2).setVisibility(View.GONE);
            } else if (SelectedTemp.status == 1) {
                findViewById(R.id.ll_coupon1).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_coupon1_1)).setText(SelectedTemp.overlie2.get(0).getCouponUseTypeStr());
                ((TextView) findViewById(R.id.tv_coupon1_2)).setText("- ¥" + CommonUtils.bdFormat(new BigDecimal(SelectedTemp.overlie2.get(0).getCouponProfitAmount())).toString());
                if (SelectedTemp.overlie2.size() == 1)
                    findViewById(R.id.ll_coupon2).setVisibility(View.GONE);
                if (SelectedTemp.overlie2.size() == 2) {
                    findViewById(R.id.ll_coupon2).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.tv_coupon2_1)).setText(SelectedTemp.overlie2.get(1).getCouponUseTypeStr());
                    ((TextView) findViewById(R.id.tv_coupon2_2)).setText("- ¥" + CommonUtils.bdFormat(new BigDecimal(SelectedTemp.overlie2.get(1).getCouponProfitAmount())).toString());
                }
            } else {
                if (SelectedTemp.noOverlie.getCouponDiscountType().equals("1")) {   // 满减
                    findViewById(R.id.ll_coupon1).setVisibility(View.VISIBLE);
                    LogUtils.e(" " + SelectedTemp.noOverlie.getCouponUseTypeStr());
                    ((TextView) findViewById(R.id.tv_coupon1_1)).setText(SelectedTemp.noOverlie.getCouponUseTypeStr());
                    LogUtils.e(" " + SelectedTemp.noOverlie.getCouponProfitAmountStr());
                    ((TextView) findViewById(R.id.tv_coupon1_2)).setText("- ¥" + CommonUtils.bdFormat(new BigDecimal(SelectedTemp.noOverlie.getCouponProfitAmount())));

                } else {  // 打折
                    findViewById(R.id.ll_coupon1).setVisibility(View.VISIBLE);
                    LogUtils.e(" " + SelectedTemp.noOverlie.getCouponUseTypeStr());
                    ((TextView) findViewById(R.id.tv_coupon1_1)).setText(SelectedTemp.noOverlie.getCouponUseTypeStr());
                    LogUtils.e(" " + SelectedTemp.noOverlie.getCouponProfitAmountStr());
                    ((TextView) findViewById(R.id.tv_coupon1_2)).setText(couponAmountStr);
                }

                findViewById(R.id.ll_coupon2).setVisibility(View.GONE);
            }
            // The pickup and return fee rows are shown or hidden together, so either fee being
            // non-zero shows both rows.
            if (bd_zero.equals(bd_vehSendFee) && bd_zero.equals(bd_vehReturnFee)) {
                findViewById(R.id.ll_pickupfee).setVisibility(View.GONE);
                findViewById(R.id.ll_returnfee).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_pickupfee).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_returnfee).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_pickupfee_2)).setText("¥ " + CommonUtils.bdFormat(bd_vehSendFee));
                ((TextView) findViewById(R.id.tv_returnfee_2)).setText("¥ " + CommonUtils.bdFormat(bd_vehReturnFee));
            }
            if (bd_vehServiceFee == null || bd_zero.equals(bd_vehServiceFee)) {
                findViewById(R.id.ll_beforefee).setVisibility(View.GONE);
            } else {
                findViewById(R.id.ll_beforefee).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_beforefee_2)).setText("¥ " + CommonUtils.bdFormat(bd_vehServiceFee));
            }
        } else {
            feeDetail_root.setVisibility(View.GONE);
        }
    }

    private String feeFormat(String in) {
        // The argument is ignored and the rental duration text is returned for every detail row.
        return useTimeLength;
    }

    private void setCostFormat1(String cost, TextView textView) {
        // Sets the text unchanged; callers build the currency prefix themselves.
        textView.setText(cost);
    }

    /**
     * The cases act on the request code whatever the result code is. Returning from the coupon
     * list therefore always recomputes from SelectedTemp, even when the user cancelled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_COUPON:
                refreshCouponAmount();  // 选券之后求取总额
                break;
            case UserDriverActivity.REQUEST_CODE_OF_ADD_DRIVER:
            case UserDriverActivity.REQUEST_CODE_OF_EDIT_DRIVER:
                presenter.getDriverList(ServerApi.USER_ID);
                break;
            case TO_LOGIN:
                // After a successful login the driver list is fetched, because initData skipped it
                // while logged out.
                if (ServerApi.isLogin()) {
                    presenter.getDriverList(ServerApi.USER_ID);
                    VerifyForVehicleScheduleRequest verifyRequest = new VerifyForVehicleScheduleRequest(ServerApi.USER_ID,
                            vehId, startTime + ":00", endTime + ":00",
                            isSendDoor, lat, lon, getIntent().getStringExtra("shopId"));
                }
                break;
            case PACKAGE_SELECT:
                // A null intent leaves the package as it was. Otherwise the id is matched against
                // the last package list, and the last entry with an equal id wins.
                if (data == null) return;
                packageId = data.getStringExtra("package_id");
                CouponPackageBean packageSelected = null;
                for (int i=0; i<couponPackageList.size(); i++) {
                    if (packageId.equals(couponPackageList.get(i).getPackageId())){
                        packageSelected = couponPackageList.get(i);
                    }
                }
                // With the box unchecked, the choice is shown but not applied: id and amount are
                // cleared, so the total ignores the package.
                if (isCouponCheck) {
                    packageAmount = packageSelected.getPackageAmount();
                    tvCouponPackage.setText("￥" + packageAmount);
                    llCouponPackage.setVisibility(View.VISIBLE);
                } else {
                    packageAmount = "0";
                    packageId = "";
                    tvCouponPackage.setText("￥" + packageAmount);
                    llCouponPackage.setVisibility(View.GONE);
                }
                flCouponPackage.setVisibility(View.VISIBLE);
                if (couponPackageList.size() > 1) {
                    tvMoreCoupon.setVisibility(View.VISIBLE);
                } else {
                    tvMoreCoupon.setVisibility(View.GONE);
                }
                tvCouponName.setText(packageSelected.getPackageTitle());
                // The package price enters the total through selectedCouponPackage on the next
                // redraw.
                selectedCouponPackage = new BigDecimal(packageAmount);
                tvLightningDealsPrice.setText("本单立减" + packageSelected.getMaxAmount() + "元，1单即可回本");
                tvCouponNowPrice.setText(packageSelected.getPackageAmount());
                if (packageSelected.getPackageOriginal() != null && !packageSelected.getPackageOriginal().isEmpty()) {
                    tvCouponPrice.setText("￥" + packageSelected.getPackageOriginal());
                } else {
                    tvCouponPrice.setVisibility(View.INVISIBLE);
                }
                tvMaxCoupon.setText("￥" + packageSelected.getPackageInput());
                CouponPackageInfo packageInfo = packageSelected.getContentList().get(0);
                if (packageInfo.getCouponDiscountType() == 1){
                    tvCouponOne.setText(packageInfo.getCouponProfitAmount() + "元X" + packageInfo.getCouponNumber() + "张");
                } else {
                    // Discount-type entries are shown as the rate times ten, so a fractional rate
                    // such as 0.8 reads as 8.0 before the discount suffix. Amount-type entries
                    // show the value in currency.
                    tvCouponOne.setText(packageInfo.getCouponProfitAmount() * 10 + "折X" + packageInfo.getCouponNumber() + "张");
                }
                if (packageSelected.getContentList().size() >= 2) {
                    CouponPackageInfo packageInfo1 = packageSelected.getContentList().get(1);
                    if (packageInfo1.getCouponDiscountType() == 1) {
                        tvCouponTwo.setText(packageInfo1.getCouponProfitAmount() + "元X" + packageInfo1.getCouponNumber() + "张");
                    } else {
                        tvCouponTwo.setText(packageInfo1.getCouponProfitAmount() * 10 + "折X" + packageInfo1.getCouponNumber() + "张");
                    }
                } else {
                    tvCouponTwo.setVisibility(View.GONE);
                }
                // A third or later content entry is only hinted at by the oval indicator; only the
                // first two are written out.
                if (packageSelected.getContentList().size() >= 3) {
                    llOval.setVisibility(View.VISIBLE);
                } else {
                    llOval.setVisibility(View.GONE);
                }
                CouponPackageBean finalPackageSelected = packageSelected;
                flCouponPackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebEntry.toCouponPackage(BookCarActivity.this, finalPackageSelected.getPackageId());
                    }
                });
                tvMoreCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebEntry.toCouponSelect(BookCarActivity.this, packageId);
                    }
                });
                CouponPackageBean finalPackageSelected1 = packageSelected;
                // Toggling the package sets or clears its amount and id, then re-requests the best
                // coupons whenever package coupons may be involved. That is status 2 with a
                // package coupon, status 1 with any package coupon in the list, or no selection at
                // all. The amounts are recomputed at once either way.
                cbCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        isCouponCheck = isChecked;
                        if (isChecked) {
                            packageAmount = finalPackageSelected1.getPackageAmount();
                            selectedCouponPackage = new BigDecimal(packageAmount);
                            llCouponPackage.setVisibility(View.VISIBLE);
                            tvCouponPackage.setText("￥" + packageAmount);
                            packageId = finalPackageSelected1.getPackageId();
                        } else {
                            selectedCouponPackage = new BigDecimal("0");
                            llCouponPackage.setVisibility(View.GONE);
                            packageId = "";
                            packageAmount = "";
                        }
                        if (SelectedTemp.status == 2) {     // 假如是优惠券，使用的架构规则是不可叠加
                            if (SelectedTemp.noOverlie.getIsPackageCoupon().equals("1")) {
                                GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                                        orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
                                presenter.getCoupons(couponRequest);
                            }
                        } else if (SelectedTemp.status == 1) {
                            boolean changePackage = false; // 选择券包与否是否改变优惠券可选性
                            for (int i=0; i<SelectedTemp.overlie2.size(); i++) {
                                if (SelectedTemp.overlie2.get(i).getIsPackageCoupon().equals("1")) {
                                    changePackage = true;
                                }
                            }
                            if (changePackage) {
                                GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                                        orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
                                presenter.getCoupons(couponRequest);
                            }
                        } else {
                            GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                                    orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
                            presenter.getCoupons(couponRequest);
                        }
                        refreshCouponAmount();
                    }
                });
                // The best coupon is fetched again with the new packageId, and the amounts are
                // recomputed right away from the current selection.
                GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                        orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
                presenter.getCoupons(couponRequest);
                refreshCouponAmount();
                break;
        }
    }

    private void showNoVipGuaranteeDialog() {
        // Focusable popup asking to keep premium guarantee. It shows the server tips as HTML when
        // present, or a default string otherwise. The window behind is dimmed to half and restored
        // on dismiss.
        View contextView = LayoutInflater.from(this).inflate(R.layout.sub_remind_pop, null, false);
        serverWindow = new PopupWindow(contextView
                , ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        serverWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        serverWindow.setOutsideTouchable(false);
        serverWindow.setTouchable(true);
        TextView message = contextView.findViewById(com.zhihu.matisse.R.id.message);
        TextView tvUnNeed = contextView.findViewById(R.id.tv_un_need);
        TextView tvNeed = contextView.findViewById(R.id.tv_need);
        if (!TextUtils.isEmpty(vipFeeTips)) {
            message.setText(Html.fromHtml(vipFeeTips));
        } else {
            message.setText(getResources().getString(R.string.vip_service_dialog));
        }

        tvNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning the switch back on runs its checked branch, which restores the premium
                // plus base total.
                swVip.setChecked(true);
                serverWindow.dismiss();
            }
        });
        tvUnNeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining keeps the base fee alone in both guarantee sums and redraws the price
                // at once.
                bd_sumGuarantee = bd_baseGuarantee;
                bd_sumGuarantee_nocou = bd_baseGuarantee;
                showFinallyAfterCoupon();
                serverWindow.dismiss();
            }
        });
        serverWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1f, BookCarActivity.this);
            }
        });
        ScreenUtils.backgroundAlpha(0.5f, BookCarActivity.this);
        serverWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    public static void showDepositDialog(Context context) {
        // Static, so it can be opened from any context. The window size is set after show, once
        // the dialog window exists.
        View depositView = LayoutInflater.from(context).inflate(R.layout.deposit_tip, null);
        ImageView iv_deposit = depositView.findViewById(R.id.iv_deposit);
        AlertDialog depositDialog = new AlertDialog.Builder(context)
                .setView(depositView).setCancelable(true).create();
        depositDialog.show();
        WindowManager.LayoutParams params = depositDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        depositDialog.getWindow().setAttributes(params);
        // Appending the current milliseconds makes each load's address different, so Glide loads
        // it afresh each time.
        String dpUrl = "https://cdn.example/prod/images/9e2ffa00b44b486eae112b24c7afc15a.jpg?" + System.currentTimeMillis();
        Glide.with(context).load(dpUrl).into(iv_deposit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static coupon selection so the next booking screen starts empty, and
        // stops the countdown thread.
        SelectedTemp.reset();
        runThread = false;
    }

    public void popupComment(Context context, View view) {
        // Full-screen review popup. The list adapter holds comScore's list, which later pages
        // append to in getComScoreSuccess. Load-more is disabled when there are no reviews.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bookcar_score, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rvComments = inflate.findViewById(R.id.rv_comment);
        rvComments.setAdapter(new CommentAdapter(comScore));
        rvComments.setLayoutManager(new LinearLayoutManager(context));
        sComment = inflate.findViewById(R.id.srl_comment);
        sComment.setEnableRefresh(false);
        sComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before requesting, so the first load-more asks for page 1.
                commentPage++;
                presenter.getComScore(vehId, stewardComId, commentPage);
            }
        });
        if (comScore == null || comScore.getVehicleAppraiseList() == null || comScore.getVehicleAppraiseList().size()==0) {
            sComment.setEnableLoadMore(false);
        } else {
            sComment.setEnableLoadMore(true);
        }
        inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_price).setVisibility(View.GONE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    private void showPopWindow() {
        String vehId = this.vehId;
        String addr = this.address;
        String startTime = this.startTime;
        String endTime = this.endTime;
        String isSendDoor = this.isSendDoor;
        String time = String.valueOf(System.currentTimeMillis());
        // Chooses the official or the test host through ApplicationConfig.isOfficial. The current
        // milliseconds go in as a timestamp parameter.
        String urlString = ApplicationConfig.isOfficial() ?
                "https://rentcar.example/api/h5RentCar/dist/index.html#/confirmOrder?bid=msyh&timestamp=" + time :
                "https://rentcar.example/test/api/h5RentCar/dist/index.html#/confirmOrder?bid=msyh&timestamp=" + time;
        // Query values are concatenated as they are without URL encoding. The times appear both
        // with their first five characters dropped and in full.
        urlString += "&inviteUserId=" + ServerApi.USER_ID +
                "&deviceNo=123456789" +
                "&getCarLongitude=" + lon +
                "&getCarLatitude=" + lat +
                "&vehId=" + vehId +
                "&address=" + addr +
                "&DHM=" + TimeUtils.getTimeDistance(startTime + ":00", endTime + ":00") +
                "&showStartDate=" + startTime.substring(5, startTime.length()) +
                "&showEndDate=" + endTime.substring(5, endTime.length()) +
                "&goloVehId=" + goloVehId +
                "&rentStartDate=" + startTime +
                "&rentEndDate=" + endTime +
                "&stewardComId=" + stewardComId +
                "&compositeScore=" + vehicleAllScore +
                "&labelCounts=0" +
                "&isOnlyLook=" + isSendDoor;
        shareUrl = urlString;
        mShareSuc = false;
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View luckView = inflater.inflate(R.layout.share_popwindow, null);
        popupWindow = new PopupWindow(luckView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // ARGB colour with alpha 0xb0, a translucent black behind the share choices.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
        LinearLayout ll_wechat = luckView.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechat_moments = luckView.findViewById(R.id.ll_wechat_moments);
        //点击分享给朋友
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                popupWindow.dismiss();
            }
        });

        ll_wechat_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The timeline share also records the share on the server through shareVehicle,
                // which the friend share does not.
                shareToWechatTimeline();
                shareVehicle();
                popupWindow.dismiss();
            }
        });
        //当popWindow消失的时候
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });
        LinearLayout root_view = (LinearLayout) luckView.findViewById(R.id.root_share);
        root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    private void showShare() {
        // Without vehicle data there is no title to send, so it toasts, re-requests the vehicle
        // and returns.
        if (carInfoData == null) {
            ToastUtils.showToast(mContext, "数据加载中请稍后再试");
            GetCarInfoRequset carsRequest = new GetCarInfoRequset(vehId, cityName, lon, lat,
                    address, (isOffsite ? "1" : "0"), cityNameOffsite, lonOffsite, latOffsite, addressOffsite, startTime + ":00", endTime + ":00",
                    isSendDoor);
            presenter.getCarData(carsRequest);
            return;
        }
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        //填写网页的url
        webpageObject.webpageUrl = shareUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        //填写网页标题,描述,位图
        msg.title = "【畅途租车】来自好友分享的【" + carInfoData.getVehicleBrand() + " " + carInfoData.getVehicleModel() + "】";
        msg.description = "优惠多多,点击可下单";
        Bitmap bmp;
        if (shareBitmap != null) {
            // The thumbnail is scaled to 150 × 150, from the vehicle photo when loaded or the app
            // logo otherwise.
            bmp = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
        } else{
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            bmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            // createScaledBitmap may return its source when no scaling is needed, so the logo is
            // recycled only when a new bitmap was made.
            if (thumb != bmp) {
                thumb.recycle();
            }
        }
        msg.thumbData = bmpToByte(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The session scene sends to a single chat; shareToWechatTimeline uses the timeline scene
        // instead.
        req.scene =  SendMessageToWX.Req.WXSceneSession;
        // The WeChat API object is created and registered with the app id before each request.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    private byte[] bmpToByte(Bitmap bmp, boolean needRecycle) {
        // Compresses losslessly to PNG at quality 100. The bitmap is recycled when asked, before
        // the bytes are returned.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void shareToWechatTimeline() {
        // Same message as showShare, but sent to the WeChat timeline scene.
        if (carInfoData == null) {
            ToastUtils.showToast(mContext, "数据加载中请稍后再试");
            GetCarInfoRequset carsRequest = new GetCarInfoRequset(vehId, cityName, lon, lat,
                    address, (isOffsite ? "1" : "0"), cityNameOffsite, lonOffsite, latOffsite, addressOffsite, startTime + ":00", endTime + ":00",
                    isSendDoor);
            presenter.getCarData(carsRequest);
            return;
        }
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        //填写网页的url
        webpageObject.webpageUrl = shareUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        //填写网页标题,描述,位图
        msg.title = "【畅途租车】来自好友分享的【" + carInfoData.getVehicleBrand() + " " + carInfoData.getVehicleModel() + "】";
        msg.description = "优惠多多,点击可下单";
        Bitmap bmp;
        if (shareBitmap != null) {
            bmp = Bitmap.createScaledBitmap(shareBitmap, 150, 150, true);
        } else{
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
            bmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            if (thumb != bmp) {
                thumb.recycle();
            }
        }
        msg.thumbData = bmpToByte(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        api.sendReq(req);
    }

    private void shareVehicle() {
        Map<String, String> params = new HashMap<>();
        // Reports the shared vehicle id for the current user. The reply sets mShareSuc, and a
        // session-expired reply is ignored.
        params.put("userId", ServerApi.getUserId(this));
        params.put("vehId", String.valueOf(carInfoData.getVehId()));
        mNetManager.getPostData(ServerApi.Api.SHARE_VEHICLE, params, new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse response, Call call, Response response2) {
                mShareSuc = true;
            }

            @Override
            public void onErrors(String resultCode, String errorMessage) {
                super.onErrors(resultCode, errorMessage);
                mShareSuc = false;
            }

            @Override
            public void loginOutDate() {
            }
        });
    }

    /**
     * Coupon dialog callbacks that need no action on this screen.
     */
    @Override
    public void onCloseBtnClicked(int couponsType, List<CouponCenterData> noOverlie) {

    }

    @Override
    public void onGetUnUseCouponsSuc(CouponCenterListData data) {

    }

    @Override
    public void onToUseCouponBtnClicked() {

    }

    /**
     * The list order is self first, then the other drivers, then a trailing "add" item of view
     * type ADD_DRIVER. Tapping the add item opens driver creation.
     */
    @Override
    public void getDriverListSuccess(DriverList data) {
        // The checked position is picked by comparing ids with mCheckedDriverId, so a reloaded
        // list keeps the earlier choice.
        if (data == null) return;
        ArrayList<DriverList.UserDriver> userDrivers = new ArrayList<>();
        userDrivers.add(data.getSelf());
        userDrivers.addAll(data.getDriverList());
        // 末尾的"添加"项
        userDrivers.add(new DriverList.UserDriver(DriverList.UserDriver.ADD_DRIVER));
        UserDriverAdapter userDriverAdapter = new UserDriverAdapter(userDrivers);
        userDriverAdapter.setUserDriverAdapterCallback(this);
        userDriverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("onItemClick " + position);
                if (DriverList.UserDriver.ADD_DRIVER == adapter.getItemViewType(position)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_driver_action", UserDriverActivity.USER_DRIVER_ACTION_TO_ADD);
                    startActivityForResult(UserDriverActivity.class, bundle, UserDriverActivity.REQUEST_CODE_OF_ADD_DRIVER);
                }
            }
        });
        rvUserDriver.setAdapter(userDriverAdapter);

        // 确定选中位置
        int checkedPosition = 0;
        // The loop stops before the trailing add item. An empty stored id matches the first entry
        // whose id is also empty, a non-empty one matches an equal id, and with no match position
        // 0, self, stays checked.
        for (int i = 0; i < userDrivers.size() - 1; i++) {
            String userDriverId = userDrivers.get(i).getUserDriverId();
            if (
                    TextUtils.isEmpty(userDriverId) && TextUtils.isEmpty(mCheckedDriverId) ||
                    !TextUtils.isEmpty(userDriverId) && userDriverId.equals(mCheckedDriverId)
            ) {
                checkedPosition = i;
                break;
            }
        }
        userDriverAdapter.setCheckedPosition(checkedPosition);
        // The driver section is hidden unless the user's own entry has both a name and an ID card
        // number.
        if (data == null ||
                data.getSelf() == null ||
                TextUtils.isEmpty(data.getSelf().getDriverName()) ||
                TextUtils.isEmpty(data.getSelf().getDriverIdCard())) {
            LogUtils.d("rlUserDriver gone");
            rlUserDriver.setVisibility(View.GONE);
            vUserDriver.setVisibility(View.GONE);
        } else {
            LogUtils.d("rlUserDriver visible");
            rlUserDriver.setVisibility(View.VISIBLE);
            vUserDriver.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onUserDriverChecked(DriverList.UserDriver userDriver) {
        // The stored id is what getDriverListSuccess uses to keep this driver checked after a
        // reload, and it is sent with the booking.
        mCheckedDriverId = userDriver.getUserDriverId();
        showCheckedUserDriver(userDriver);
    }

    /**
     * 展示选中的联系人
     */
    private void showCheckedUserDriver(DriverList.UserDriver userDriver) {
        tvDriverName.setText(userDriver.getDriverName());
        // The card number is masked by StringUtil.IDEncryption before display. Tapping the driver
        // view opens editing for this driver, whose result reloads the list.
        tvDriverIdCard.setText(StringUtil.IDEncryption(userDriver.getDriverIdCard()));
        viewDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("user_driver_action", UserDriverActivity.USER_DRIVER_ACTION_TO_MODIFY);
                bundle.putSerializable("user_driver", userDriver);
                startActivityForResult(UserDriverActivity.class, bundle, UserDriverActivity.REQUEST_CODE_OF_EDIT_DRIVER);
            }
        });
    }

    @Override
    public void getAcceptCouponListSuc(List<AcceptCouponListResponse.AcceptCouponListInfo> acceptCouponListInfos) {
        // Receivable coupons appear as a horizontal strip with grey dividers; an empty or null
        // list hides the section.
        if (acceptCouponListInfos != null && acceptCouponListInfos.size() > 0) {
            AcceptCouponAdapter adapter = new AcceptCouponAdapter(acceptCouponListInfos);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCoupon.setLayoutManager(layoutManager);
            rvCoupon.setAdapter(adapter);
            DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL);
            decoration.setDrawable(getResources().getDrawable(R.drawable.rv_device_gary));
            rvCoupon.addItemDecoration(decoration);
            llTakeCoupon.setVisibility(View.VISIBLE);
        } else {
            llTakeCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void getCouponPackageListSuc(List<CouponPackageBean> couponPackageBeans) {
        // Only the first package is considered. The list is kept so PACKAGE_SELECT can later look
        // up another package by id.
        if (couponPackageBeans != null && couponPackageBeans.size() > 0) {
            couponPackageList = couponPackageBeans;
            CouponPackageBean finalPackageSelected = couponPackageBeans.get(0);
            // Packages without content, or whose packageIsOrder is not "1", return here. That also
            // skips the coupon request at the end of this method.
            if (finalPackageSelected.getContentList() == null || finalPackageSelected.getContentList().size() == 0) return;
            if (!finalPackageSelected.getPackageIsOrder().equals("1")) return;
            packageId = finalPackageSelected.getPackageId();
            // A user opt-out from an earlier list is kept: the package is shown but its id and
            // amount stay cleared.
            if (isCouponCheck) {
                packageAmount = finalPackageSelected.getPackageAmount();
                tvCouponPackage.setText("￥" + packageAmount);
                llCouponPackage.setVisibility(View.VISIBLE);
            } else {
                packageAmount = "0";
                packageId = "";
                tvCouponPackage.setText("￥" + packageAmount);
                llCouponPackage.setVisibility(View.GONE);
            }
            flCouponPackage.setVisibility(View.VISIBLE);
            if (couponPackageList.size() > 1) {
                tvMoreCoupon.setVisibility(View.VISIBLE);
            } else {
                tvMoreCoupon.setVisibility(View.GONE);
            }
            tvCouponName.setText(finalPackageSelected.getPackageTitle());
            // The package price enters the total through this field; with the opt-out it is zero.
            selectedCouponPackage = new BigDecimal(packageAmount);
            tvLightningDealsPrice.setText("本单立减" + finalPackageSelected.getMaxAmount() + "元，1单即可回本");
            tvCouponNowPrice.setText(finalPackageSelected.getPackageAmount());
            if (finalPackageSelected.getPackageOriginal() != null && !finalPackageSelected.getPackageOriginal().isEmpty()) {
                tvCouponPrice.setText("￥" + finalPackageSelected.getPackageOriginal());
            } else {
                tvCouponPrice.setVisibility(View.INVISIBLE);
            }
            tvMaxCoupon.setText("￥" + finalPackageSelected.getPackageInput());
            CouponPackageInfo packageInfo = finalPackageSelected.getContentList().get(0);
            if (packageInfo.getCouponDiscountType() == 1){
                tvCouponOne.setText(packageInfo.getCouponProfitAmount() + "元X" + packageInfo.getCouponNumber() + "张");
            } else {
                tvCouponOne.setText(packageInfo.getCouponProfitAmount() * 10 + "折X" + packageInfo.getCouponNumber() + "张");
            }
            if (finalPackageSelected.getContentList().size() >= 2) {
                CouponPackageInfo packageInfo1 = finalPackageSelected.getContentList().get(1);
                if (packageInfo1.getCouponDiscountType() == 1) {
                    tvCouponTwo.setText(packageInfo1.getCouponProfitAmount() + "元X" + packageInfo1.getCouponNumber() + "张");
                } else {
                    tvCouponTwo.setText(packageInfo1.getCouponProfitAmount() * 10 + "折X" + packageInfo1.getCouponNumber() + "张");
                }
            } else {
                tvCouponTwo.setVisibility(View.GONE);
            }
            if (finalPackageSelected.getContentList().size() >= 3) {
                llOval.setVisibility(View.VISIBLE);
            } else {
                llOval.setVisibility(View.GONE);
            }
            flCouponPackage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebEntry.toCouponPackage(BookCarActivity.this, finalPackageSelected.getPackageId());
                }
            });
            tvMoreCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebEntry.toCouponSelect(BookCarActivity.this, packageId);
                }
            });
            CouponPackageBean finalPackageSelected1 = finalPackageSelected;
            // Same toggle rules as the listener set in onActivityResult for PACKAGE_SELECT, bound
            // to this first package.
            cbCoupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isCouponCheck = isChecked;
                    if (isChecked) {
                        packageAmount = finalPackageSelected1.getPackageAmount();
                        selectedCouponPackage = new BigDecimal(packageAmount);
                        llCouponPackage.setVisibility(View.VISIBLE);
                        tvCouponPackage.setText("￥" + packageAmount);
                        packageId = finalPackageSelected1.getPackageId();
                    } else {
                        selectedCouponPackage = new BigDecimal("0");
                        llCouponPackage.setVisibility(View.GONE);
                        packageId = "";
                        packageAmount = "";
                    }
                    if (SelectedTemp.status == 2) {     // 假如是优惠券，使用的架构规则是不可叠加
                        if (SelectedTemp.noOverlie.getIsPackageCoupon().equals("1")) {
                            GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                                    orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
                            presenter.getCoupons(couponRequest);
                        }
                    } else if (SelectedTemp.status == 1) {
                        boolean changePackage = false; // 选择券包与否是否改变优惠券可选性
                        for (int i=0; i<SelectedTemp.overlie2.size(); i++) {
                            if (SelectedTemp.overlie2.get(i).getIsPackageCoupon().equals("1")) {
                                changePackage = true;
                            }
                        }
                        if (changePackage) {
                            GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                                    orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
                            presenter.getCoupons(couponRequest);
                        }
                    } else {
                        GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                                orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
                        presenter.getCoupons(couponRequest);
                    }
                    refreshCouponAmount();
                }
            });
        } else {
            // No packages: the card and the more-packages link are hidden.
            flCouponPackage.setVisibility(View.GONE);
            tvMoreCoupon.setVisibility(View.GONE);
        }
        // The best coupon is requested with whatever packageId is now set, empty when none was
        // applied. Amounts are recomputed at once.
        GetMyMaxCouponRequest couponRequest = new GetMyMaxCouponRequest(vehId, startTime + ":00", endTime + ":00",
                orderCostInsurance.toString(), ServerApi.USER_ID, orderCostLease, ServerApi.GOLO_USER_ID,packageId);
        presenter.getCoupons(couponRequest);
        refreshCouponAmount();
    }

    @Override
    public void getWechatSwitchSuc(WechatSwitchBean bean) {
        if (bean!=null){
            // The insurance entry is shown when the server switch's shareAppChannel is 1.
            // Otherwise, or with no response, GoloApplication.isShowInsurance decides.
            if(bean.carInsuranceSwitch.shareAppChannel == 1) {
                ll_insurance.setVisibility(View.VISIBLE);
            } else {
                if(GoloApplication.isShowInsurance) {
                    ll_insurance.setVisibility(View.VISIBLE);
                } else ll_insurance.setVisibility(View.GONE);
            }
        }else {
            if(GoloApplication.isShowInsurance) {
                ll_insurance.setVisibility(View.VISIBLE);
            } else ll_insurance.setVisibility(View.GONE);
        }
    }

    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only arg1 11 messages from the countdown thread are handled. The count goes down by
            // one each second and resets from 0 to 300, so the text shows 00:04:59 after the first
            // tick.
            if (msg.arg1 == 11) {
                --lightningTime;
                if (lightningTime == 0) {
                    lightningTime = 300;
                }
                tvLightningTime.setText(conversionTime());
            }
        }
    };

    private String conversionTime() {
        // Splits the seconds into minutes and seconds with a fixed "00:0" prefix, which fits
        // because the count never exceeds 300. For example 65 gives "00:01:05" and 300 gives
        // "00:05:00".
        int second = lightningTime % 60;
        int minute = (lightningTime) / 60;
        if (second < 10)
            return "00:0" + minute +":0" + second;
        return "00:0" + minute +":" + second;
    }

}
