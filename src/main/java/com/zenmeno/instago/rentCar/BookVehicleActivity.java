/*
 * Shows one rental vehicle's details and walks a logged-in user through booking it. The car record
 * comes from getData on every onResume and is kept in carInfoData. Page layout, the price cards,
 * the tip dialog, calling, sharing and order submission all read from carInfoData. startTime and
 * endTime hold the rental window; initData or the time picker sets them, and the booking checks
 * and the order screen read them. A booking tap runs a chain of server checks, each started from
 * the previous one's callback: authentication status, then arrears through userArrearsPresenter,
 * then whether the window is free, then the blocked-list state, then unfinished orders, and only
 * then SubmitOrderActivity. Favourites, the electronic-fence list, the picture viewer and WeChat
 * sharing are separate branches of onClick.
 */
package com.zenmeno.instago.rentCar;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenmeno.instago.activity.LookPictureActivity;
import com.zenmeno.instago.activity.SubmitOrderActivity;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.adapter.VehiclePictureAdapter;
import com.zenmeno.instago.arrears.ArrearsBean;
import com.zenmeno.instago.arrears.UserArrearsActivity;
import com.zenmeno.instago.arrears.UserArrearsContract;
import com.zenmeno.instago.arrears.UserArrearsPresenter;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.car.CarDatabase;
import com.zenmeno.instago.invitedGift.uikit.Util;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.request.JudgmentRentTimeRequest;
import com.zenmeno.instago.net.request.OcrIdCardRequest;
import com.zenmeno.instago.net.request.QureyUserInfoRequest;
import com.zenmeno.instago.net.result.AuthenticationData;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.net.result.QueryUserInfoBlack;
import com.zenmeno.instago.net.result.UserArrearsResult;
import com.zenmeno.instago.net.result.judgmentRentTimeData;
import com.zenmeno.instago.rentCar.timeSelect.RentTimeSelectActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.TipDialog;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.map.EfenceListActivity;
import com.velneria.utils.CommonUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements UserArrearsContract.View so that userArrearsPresenter can report back through
 * initSuccess, initArrearList, requestErrors and loginOutDate, which continue or stop the booking
 * chain.
 */
public class BookVehicleActivity extends BaseActivity implements UserArrearsContract.View {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.enclosure_range)
    TextView enclosureRange;
    @BindView(R.id.iv_car_image)
    ImageView ivCarImage;
    @BindView(R.id.tv_owener_type)
    TextView tvOwenerType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.facebook_tenant_avatar)
    SimpleDraweeView facebookTenantAvatar;
    @BindView(R.id.tv_tenant_phone_number)
    TextView tvTenantPhoneNumber;
    @BindView(R.id.tv_phone)
    ImageView tvPhone;
    @BindView(R.id.tv_selectTime)
    TextView tvSelectTime;
    @BindView(R.id.tv_rent_time_total)
    TextView tvRentTimeTotal;
    @BindView(R.id.tv_rent_time_date)
    TextView tvRentTimeDate;
    @BindView(R.id.tv_leaseTime)
    TextView tvLeaseTime;
    @BindView(R.id.tv_takeCarAddress)
    TextView tvTakeCarAddress;
    @BindView(R.id.tv_takeCarAddress_title)
    TextView tvTakeCarAddressTitle;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_car_producing_year)
    TextView tvCarProducingYear;
    @BindView(R.id.tv_power_type)
    TextView tvPowerType;
    @BindView(R.id.tv_oil_type)
    TextView tvOilType;
    @BindView(R.id.tv_box_model)
    TextView tvBoxModel;
    @BindView(R.id.tv_car_seat_number)
    TextView tvCarSeatNumber;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.btn_book_car_save)
    Button btnBookCarSave;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.lly_platform_guarantee_fee)
    LinearLayout llyPlatformGuaranteeFee;
    @BindView(R.id.tv_platform_guarantee_fee)
    TextView tvPlatformGuaranteeFee;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_car_tips)
    LinearLayout llCarTips;
    @BindView(R.id.tv_automatic_order)
    TextView tvAutomaticOrder;
    @BindView(R.id.tv_tip_pickup)
    TextView tvTipPickup;
    @BindView(R.id.lly_rent_time)
    RelativeLayout llyRentTime;
    @BindView(R.id.vehicle_picture_pages)
    ViewPager vehiclePicturePages;
    @BindView(R.id.ci_splash)
    CircleIndicator ciSplash;
    @BindView(R.id.rv_prices)
    RecyclerView rvPrices;
    @BindView(R.id.lly_mileage_interval_producing_year)
    LinearLayout llyMileageIntervalProducingYear;
    @BindView(R.id.lly_car_address)
    RelativeLayout llyCarAddress;
    TextView tvCarControl;
    TextView tvCarLocation;
    /**
     * Holds the single main picture URL of the current car. getData clears and refills it on each
     * load, and a tap on the car image does nothing while it is empty.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private String goloUserID;
    /**
     * Id used for the rent-time picker, the free-window check, the unfinished-order check and the
     * order bundle.
     */
    private String vehId;
    /**
     * Id used to fetch the car record, to add or remove the favourite, and in the share path.
     */
    private String goloVehId;
    /**
     * Result of the latest getData call. It stays null until the first reply and is set to null
     * again if the server returns no car, so call and showShare check it first.
     */
    private CarInfoData carInfoData;
    // 是否已收藏
    private boolean isCollected;
    /**
     * Device id of the car; null or empty means the fence range reads as unlimited and the fence
     * list is not opened.
     */
    private String deviceId;
    /**
     * Window start as "yyyy-MM-dd HH:mm"; ":00" is appended whenever it is sent to the server or
     * the order screen.
     */
    private String startTime;
    private String endTime;
    /**
     * Time of the last accepted booking tap, used to drop repeat taps that come within 3 seconds.
     */
    private long currentTime = 0;
    private boolean isHaveDebt;
    private UserArrearsPresenter userArrearsPresenter;
    /**
     * Last arrears result from the presenter, passed on to UserArrearsActivity when it shows debt.
     */
    private UserArrearsResult arrearsResult;
    private boolean iscarContorl = false;
    /**
     * True only when the server reports owner auto-accept as "1"; it controls the auto-accept tag
     * and that section of the tip dialog.
     */
    private boolean isAutoReceipt = false;
    // 0--无取送车服务 1--免费服务 2--收费服务
    private int hasPickupService;
    /**
     * Holds whichever popup was shown last, either the verification popup or the share popup, so
     * their click handlers can dismiss it.
     */
    private PopupWindow popupWindow;
    private boolean ifShowmileageInterval = false;
    private boolean ifShowProducingYear = false;
    private String status;
    private LayoutInflater inflater;
    /**
     * Request code that ties the RentTimeSelectActivity result back to onActivityResult.
     */
    private final int TimeSelectCode = 100;
    private String spreadCode;
    private TipDialog BlackWhiteGreyListDialog;
    /**
     * Time of the last accepted tap on the phone icon, for its 1-second repeat guard.
     */
    private long lastClickTime;
    private Context mContext;
    private String platformGuaranteeFeeDetail = "";
    /**
     * One placeholder ImageView per carousel picture; getData rebuilds it on every load.
     */
    private List<ImageView> pageViews = new ArrayList<>();
    /**
     * Gate for the verify button in the verification popup; every status case handled there sets
     * it to true.
     */
    private boolean isClickable = false;
    /**
     * Bitmap of the main picture once Glide has loaded it, used as the picture in the share
     * thumbnail.
     */
    private Bitmap shareCarBitmap;
    /**
     * Backing list of the price cards; the adapter keeps this same instance, so it is cleared and
     * refilled rather than replaced.
     */
    private List<PriceBean> priceList;
    private PriceCardAdapter priceCardAdapter;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, or the @BindView fields would find no
        // views.
        setContentView(R.layout.activity_book_vehicle);
        ButterKnife.bind(this);
        //设置Android 状态栏的背景颜色
        Window window = getWindow();
        // Light status-bar icons, with the content laid out under the status bar; together with
        // the transparent colour below, the page shows behind it.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Only these four views get the activity as listener here; onClick also handles other ids
        // whenever their clicks reach it.
        llBack.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        llyRentTime.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        // Set before any request is made, because network callbacks and dialogs use mContext.
        mContext = this;
        resetViewPagerSize();
        // Widens the tappable area of the phone-number text by 10 on each side, so it is easier to
        // hit than its visible bounds.
        CommonUtils.expandViewTouchDelegate(tvTenantPhoneNumber, 10, 10, 10, 10);
        // Must run before any getData reply arrives, since regetPriceList fills the list this
        // creates.
        initPriceList();
    }

    private void resetViewPagerSize() {
        // Deferred with post because the pager's width is still 0 until the first layout pass has
        // run.
        vehiclePicturePages.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = vehiclePicturePages.getLayoutParams();
                // Keeps a 4:3 frame; for example a width of 1080 gives a height of 810.
                layoutParams.height = (int) (vehiclePicturePages.getWidth() * 0.75);
                vehiclePicturePages.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 初始化价格跑马灯Adapter
     */
    private void initPriceList() {
        priceList = new ArrayList<>();
        priceCardAdapter = new PriceCardAdapter(priceList, this);
        rvPrices.setAdapter(priceCardAdapter);
        // 设置横向布局
        rvPrices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPrices.addItemDecoration(new PriceCardAdapter.PriceCardDecoration());
    }

    /**
     * Rebuilds the price cards from carInfoData, which must be non-null; getData only calls this
     * after its null check. The daily price card is always first. Weekend, Spring Festival and
     * holiday prices follow as per-day cards, and week and month discounts as cards with a
     * discount suffix, each added only when its string is non-empty. For example, a car with only
     * a weekend price and a month discount gets three cards.
     */
    private void regetPriceList() {
        priceList.clear();
        PriceBean priceBean1 = new PriceBean("日租价", "¥" + carInfoData.getLeasePrice() + "/天");
        priceList.add(priceBean1);
        if (!TextUtils.isEmpty(carInfoData.getWeekendSetPrice())) {
            PriceBean priceBean2 = new PriceBean("周末价", "¥" + carInfoData.getWeekendSetPrice() + "/天");
            priceList.add(priceBean2);
        }
        if (!TextUtils.isEmpty(carInfoData.getSpringSetPrice())) {
            PriceBean priceBean3 = new PriceBean("春节价", "¥" + carInfoData.getSpringSetPrice() + "/天");
            priceList.add(priceBean3);
        }
        if (!TextUtils.isEmpty(carInfoData.getHolidaySetPrice())) {
            PriceBean priceBean4 = new PriceBean("其他节假日", "¥" + carInfoData.getHolidaySetPrice() + "/天");
            priceList.add(priceBean4);
        }
        if (!TextUtils.isEmpty(carInfoData.getWeekDiscount())) {
            PriceBean priceBean5 = new PriceBean("周租", carInfoData.getWeekDiscount() + "折");
            priceList.add(priceBean5);
        }
        if (!TextUtils.isEmpty(carInfoData.getMonthDiscount())) {
            PriceBean priceBean6 = new PriceBean("月租", carInfoData.getMonthDiscount() + "折");
            priceList.add(priceBean6);
        }
        priceCardAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        userArrearsPresenter = new UserArrearsPresenter(this, mNetManager);
        goloUserID = ServerApi.GOLO_USER_ID;
        vehId = getIntent().getStringExtra("vehId");
        goloVehId = getIntent().getStringExtra("goloVehId");
        // The lists pass both ids in vehId as "vehId,goloVehId".
        if (goloVehId == null && vehId != null && vehId.contains(",")) {
            goloVehId = vehId.substring(vehId.indexOf(',') + 1);
            vehId = vehId.substring(0, vehId.indexOf(','));
        }
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        // Minute precision; every later substring and the ":00" suffix assume this exact pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar;
        // 16,200,000 ms is 4.5 × 3,600,000 ms.
        long offset = 16200000;
        //如果没传起始时间，默认给当前时间+4.5小时
        if (TextUtils.isEmpty(startTime)) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date(System.currentTimeMillis() + offset));
            startTime = format.format(calendar.getTime());
        }

        //如果没传结束时间，默认给当前时间+52.5小时
        if (TextUtils.isEmpty(endTime)) {

            calendar = Calendar.getInstance();
            // 172,800,000 ms is 48 hours, so the default end is two days after the default start.
            calendar.setTime(new Date(System.currentTimeMillis() + offset + 172800000));
            endTime = format.format(calendar.getTime());

        }

        // After the defaults above, both strings are non-empty here, so this block runs unless the
        // intent passed unusable values.
        if (startTime != null && endTime != null && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // substring(5) drops the "yyyy-" prefix and the dashes become slashes, so "yyyy-MM-dd
            // HH:mm" shows as "MM/dd HH:mm"; the two ends are joined with "-".
            String restDate = startTime.substring(5, startTime.length()).replace("-", "/") + "-" + endTime.substring(5, endTime.length()).replace("-", "/");
            tvRentTimeDate.setText(restDate);
        }
        if (startTime != null && endTime != null && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Both ends get ":00" so the strings carry seconds when TimeUtils computes the
            // duration.
            String restTotal = TimeUtils.getTimeDistance(startTime + ":00", endTime + ":00");
            tvRentTimeTotal.setText(restTotal);
        }
        // Kept only when present; gotoSubmitOrderActivity forwards it only when it is non-null.
        if (getIntent().getStringExtra("spreadCode") != null) {
            spreadCode = getIntent().getStringExtra("spreadCode");

        }
        LogUtils.e("vehId : " + vehId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TimeSelectCode) {
            // No data means the picker returned nothing, and the current window stays as it is.
            if (data == null) {
                return;
            }
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            // Assumes the picker returns both times in the same "yyyy-MM-dd HH:mm" form, since
            // substring(5) needs at least five characters.
            String restDate = startTime.substring(5, startTime.length()).replace("-", "/") + "--" + endTime.substring(5, endTime.length()).replace("-", "/");
            tvRentTimeDate.setText(restDate);
            String restTotal = TimeUtils.getTimeDistance(startTime + ":00", endTime + ":00");
            tvRentTimeTotal.setText(restTotal);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_book_car_save:
                // currentTime only moves when a tap passes, so every tap within 3 seconds of the
                // last accepted one is ignored.
                if (System.currentTimeMillis() - currentTime < 3000) return;
                currentTime = System.currentTimeMillis();
                if (ServerApi.isLogin()) {
                    if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                        ToastUtils.showToast(mContext, getString(R.string.please_select_rental_time));
                        return;
                    } else
                        getQueryAuthenticationData();
                } else {
                    ToastUtils.showToast(mContext, "请先登录");
                    // Not logged in: the user is sent to the verification-code login, and onResume
                    // reloads the car when they come back.
                    LoginToGolo();
                }
                break;
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.lly_rent_time:
                // Passes the current window to the picker, which returns the new one through
                // TimeSelectCode.
                Bundle bundle = new Bundle();
                bundle.putString("vehId", vehId);
                bundle.putString("startTime", startTime);
                bundle.putString("endTime", endTime);
                bundle.putBoolean("timejudge", true);
                bundle.putBoolean("isShowRentingDate",true);
                startActivityForResult(RentTimeSelectActivity.class, bundle, TimeSelectCode);
                break;
            case R.id.lly_platform_guarantee_fee:
                startTo(ServerApi.returnUrl(ServerApi.Api.PLATFORM_GUARANTEE_GFEE_DETAIL), "基础服务费说明", true);
                break;

            case R.id.enclosure_range:
                // Without a device id there is no fence to list, so the tap does nothing.
                if (deviceId == null || TextUtils.equals("", deviceId)) return;
                Intent intent = new Intent();
                intent.setClass(this, EfenceListActivity.class);
                intent.putExtra("sn", deviceId);
                startActivity(intent);
                break;

            case R.id.tv_phone:
                long currentTimeMillis = System.currentTimeMillis();
                // Taps on the phone icon less than 1000 ms apart are dropped before the permission
                // check.
                if (currentTimeMillis - lastClickTime < 1000) {
                    return;
                }

                lastClickTime = currentTimeMillis;
                checkCallPermission();
                break;
            case R.id.tv_collect:
                if (ServerApi.isLogin()) {
                    doCollect();
                } else {
                    LoginToGolo();
                }
                break;

            case R.id.iv_car_image:
                // No main picture loaded yet, so there is nothing to preview.
                if (urlList.size() == 0) {
                    return;
                }
                Bundle bundlePic = new Bundle();
                // The viewer gets the picture list along with an int of 1 under its own key.
                bundlePic.putInt(getString(R.string.bundle_key_look_picture_which), 1);
                bundlePic.putStringArrayList(getString(R.string.bundle_key_look_picture), urlList);
                startActivity(LookPictureActivity.class, bundlePic);
                break;

            case R.id.tv_tips:
                showTip();
                break;

            case R.id.tv_share:
                if (ServerApi.isLogin()) {
                    showPopWindow();
                } else {
                    LoginToGolo();
                }
                break;
        }
    }

    //向SpannableString中添加文本
    private SpannableString toSpannableString(String msg, boolean smallSize) {
        SpannableString spannableString = new SpannableString(msg);

        if (smallSize) {
            //使用系统的绝对大小来设置字体的大小 大小为16
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
            spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        } else {
            //使用系统的绝对大小来设置字体的大小 大小为14
            AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(14, true);
            spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Builds the text for the tags dialog. The auto-accept section appears only when isAutoReceipt
     * is set, and at most one pickup section appears, chosen by hasPickupService (1 free, 2
     * charged).
     */
    private void showTip() {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableStringBuilder ssb1 = new SpannableStringBuilder();
        SpannableStringBuilder ssb2 = new SpannableStringBuilder();

        //自动接单部分
        String title1 = getResources().getString(R.string.automatic_order);
        SpannableString spanStr1Small = toSpannableString(title1, true);
        //自动接单描述
        String automaticOrderDescription = getResources().getString(R.string.automatic_order_description);
        // Two newlines on each side keep a blank line between the title and the next section.
        automaticOrderDescription = "\n\n" + automaticOrderDescription + "\n\n";
        SpannableString spanStr2Small = toSpannableString(automaticOrderDescription, false);

        //免费取送车服务
        String takeService = "免费取送车服务";
        SpannableString takeServiceSmall = toSpannableString(takeService, true);
        //免费取送车服务描述
        String takeServiceDescription = "\n\n当您下单时，无需支付取送车服务费，车主将提供免费的取送车服务\n\n";
        SpannableString takeServiceDescriptionSmall = toSpannableString(takeServiceDescription, false);

        //收费取送车服务
        String charge = "收费取送车服务";
        SpannableString chargeSmall = toSpannableString(charge, true);
        //收费取送车服务描述
        String chargeDescription = "\n\n当您下单时，如选择取送车服务，需支付服务费给车主\n\n";
        SpannableString chargeDescriptionSmall = toSpannableString(chargeDescription, false);


        //支持自动接单
        if (isAutoReceipt) {
            ssb1 = ssb1.append(spanStr1Small).append(spanStr2Small);
        }

        //支持取送车部分
        //取送车为免费服务
        if (hasPickupService == 1) {
            ssb2 = ssb2.append(takeServiceSmall).append(takeServiceDescriptionSmall);
        }

        //取送车收费服务
        if (hasPickupService == 2) {
            // hasPickupService can hold only one value, so the free and charged sections never
            // both appear.
            ssb2 = ssb2.append(chargeSmall).append(chargeDescriptionSmall);
        }

        //填充自动接单部分和收费部分
        ssb = ssb.append(ssb1).append(ssb2);
        //去掉末尾的换行符
        ssb = (SpannableStringBuilder) ssb.subSequence(0, ssb.length() - 2);


        AlertDialog dialog = new AlertDialog.Builder(BookVehicleActivity.this)
                .setMessage(ssb)
                .setPositiveButton("我知道了", null)
                .show();

    }

    /**
     * Adds or removes the favourite depending on isCollected. The outcome is read in onMessage:
     * code "0" flips the button through setCollected, and any other code is only logged. The
     * loading indicator is shown first and hidden in the error, message and logout callbacks.
     */
    private void doCollect() {
        loadingShow(this);
        if (!isCollected) {
            mNetManager.getData(ServerApi.Api.COLLECTCAR,
                    "goloUserId", goloUserID,
                    "goloVehId", goloVehId,
                    "userId", ServerApi.USER_ID,
                    new JsonCallback<Object>(Object.class) {
                        @Override
                        public void loginOutDate() {
                            // Hiding the loader and leaving the session are posted to the
                            // activity's handler instead of being run directly in the callback.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingHide();
                                    LonginOut.exit(BookVehicleActivity.this);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Object data, Call call, Response response) {

                        }

                        @Override
                        public void onErrors(String erroCode, String erroMessage) {
                            super.onErrors(erroCode, erroMessage);
                            loadingHide();
                        }

                        @Override
                        public void onMessage(String erroCode, String erroMessage) {
                            super.onMessage(erroCode, erroMessage);
                            loadingHide();
                            // Only code "0" counts as success; the favourite state and the button
                            // stay unchanged otherwise.
                            if ("0".equals(erroCode)) {
                                ToastUtils.showToast(mContext, "收藏成功");
                                setCollected(true);
                            } else {
                                LogUtils.i(erroMessage);
                            }
                        }
                    });
        } else {
            // Same parameters as the add request; only the API differs.
            mNetManager.getData(ServerApi.Api.NOTCOLLECTCAR,
                    "goloUserId", goloUserID,
                    "goloVehId", goloVehId,
                    "userId", ServerApi.USER_ID,
                    new JsonCallback<Object>(Object.class) {
                        @Override
                        public void loginOutDate() {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingHide();
                                    LonginOut.exit(BookVehicleActivity.this);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Object data, Call call, Response response) {

                        }

                        @Override
                        public void onErrors(String erroCode, String erroMessage) {
                            super.onErrors(erroCode, erroMessage);
                            loadingHide();
                        }

                        @Override
                        public void onMessage(String erroCode, String erroMessage) {
                            super.onMessage(erroCode, erroMessage);
                            loadingHide();
                            if ("0".equals(erroCode)) {
                                loadingHide();
                                setCollected(false);
                                ToastUtils.showToast(mContext, "取消收藏");
                            } else {
                                LogUtils.i(erroMessage);
                            }
                        }
                    });
        }
    }

    /**
     * Calls at once when CALL_PHONE is already granted. Otherwise it asks through EasyPermissions
     * with request code 0, and a permanent denial ends in onPermissionsDenied.
     */
    private void checkCallPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            call();
        } else {
            EasyPermissions.requestPermissions(this, "联系客服" + getString(R.string.request_call_phone_permission),
                    0, perms);
        }
    }

    /**
     * Dials the car's servicer if a servicer number exists, otherwise the owner. It returns
     * without a call when the car is not loaded yet or neither number is set.
     */
    private void call() {

        if (carInfoData == null) {
            return;
        }

        String phoneNumber;
        if(!TextUtils.isEmpty(carInfoData.getServicerMobileAccount())){
            //有车管家的电话
            phoneNumber = carInfoData.getServicerMobileAccount();
            LogUtils.i("车管家"+phoneNumber);
        }else if(!TextUtils.isEmpty(carInfoData.getVehOwnerMobileAccount())){
            //车管家为空用车主
            phoneNumber = carInfoData.getVehOwnerMobileAccount();
            LogUtils.i("车主"+phoneNumber);
        }else {
            return;
        }

        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        // ACTION_CALL places the call without a dialer confirmation, which is why
        // checkCallPermission must come first.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        goloUserID = ServerApi.GOLO_USER_ID;
        // The shared mNetManager gets the current user id before getData uses it.
        mNetManager.setGoloUserID(goloUserID);
        getData(goloVehId);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Sets the flag together with the button's text and icon, so isCollected and the visible state
     * always change together.
     */
    private void setCollected(boolean collected) {
        if (collected) {
            isCollected = true;
            tvCollect.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collected);
            //此为必要代码，required
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        } else {
            isCollected = false;
            tvCollect.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect);
            //此为必要代码，required
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Fetches the full car record by id and lays out the whole page from it, or closes the page
     * through a dialog when the car is missing or withdrawn. It also sets hasPickupService,
     * isAutoReceipt and deviceId, which the tip dialog, the fence tap and the order bundle later
     * read.
     */
    private void getData(String mVehId) {
        loadingShow(mContext);
        GetCarInfoRequset carInfoRequset = new GetCarInfoRequset(mVehId, "", "",
                "", "", "", "", "", "", "", "", "", "");
        mNetManager.getData(ServerApi.Api.GETCARALLINFO, carInfoRequset, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void onSuccess(CarInfoData obj, Call call, Response response) {
                // Drops the reply if the page is already closing, so no views or dialogs are
                // touched.
                if (isFinishing()) return;//如果界面已经销毁了就不再继续了
                loadingHide();
                // Stored before the null check, so a missing car also clears any earlier record
                // and call and showShare return early.
                carInfoData = obj;
                if (obj != null) {
                    // Verify state "4" together with the INVACART rent status closes the page
                    // through the dialog. The early return leaves the rest of the layout unfilled.
                    if ("4".equals(obj.getVehVerifyState()) && CarInfoData.CarStatu.CarStatu_INVACART == obj.getVehRentStatus_Enum()) {
                        showInvalidPopup();
                        return;
                    }
                    regetPriceList();
                    deviceId = obj.getVehDeviceId();
                    // A null isConcern or "2" means not collected; any other value counts as
                    // collected.
                    if (obj.getIsConcern() != null && !"2".equals(obj.getIsConcern())) {
                        isCollected = true;
                        setCollected(true);
                    } else {
                        isCollected = false;
                        setCollected(false);
                    }
                    // A servicer takes priority: its name and company are shown. Only without one
                    // does the owner's name appear, with a masked phone number.
                    if (!TextUtils.isEmpty(obj.getServicerName())) {
                        tvOwenerType.setText("车管家信息");
                        String personType = StringUtil.dealName(obj.getServicerName());// 车管家
                        tvName.setText(personType);
                        if (!TextUtils.isEmpty(obj.getStewardComName())) {//车管家公司
                            tvTenantPhoneNumber.setText(obj.getStewardComName());
                        }
                    } else if (!TextUtils.isEmpty(obj.getVehicleBelongTo())) {
                        tvOwenerType.setText("车主信息");
                        String personType = StringUtil.dealName(obj.getVehicleBelongTo());// 车主
                        tvName.setText(personType);
                        if (!TextUtils.isEmpty(obj.getVehOwnerMobileAccount())) {
                            String carOwnerPhoneNumber = StringUtil.phoneNumberEncryptionDisplay(obj.getVehOwnerMobileAccount());//车主手机号码
                            tvTenantPhoneNumber.setText(carOwnerPhoneNumber);
                        }
                    }
                    if (deviceId == null || TextUtils.equals("", deviceId)) {
                        enclosureRange.setText("不限范围");
                    } else {
                        enclosureRange.setText("限行范围");
                    }
                    // Cleared first so that repeated loads from onResume do not add the same URL
                    // again.
                    urlList.clear();
                    if (obj.getVehPic() != null) {
                        urlList.add(obj.getVehPic());
                        // Loaded with the application context and kept in shareCarBitmap as well,
                        // so the share thumbnail can reuse it.
                        Glide.with(getApplicationContext())
                                .load(obj.getVehPic())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        ivCarImage.setImageBitmap(resource);
                                        shareCarBitmap = resource;
                                    }
                                });
                    }
                    if (obj.getVehEngineType() != null) {
                        tvPowerType.setText(CarDatabase.powerFindByCode(obj.getVehEngineType()));
                    }
                    StringUtil.setBrandText(obj.getVehicleBrand(), obj.getVehicleModel(), tvCarName);
                    if (obj.getCarIMG() != null) {
                        pageViews.clear();
                        // An empty list falls back to the single main image and hides the carousel
                        // and its indicator.
                        if (obj.getCarIMG().size() == 0) {
                            ivCarImage.setVisibility(View.VISIBLE);
                            vehiclePicturePages.setVisibility(View.GONE);
                            ciSplash.setVisibility(View.GONE);
                        } else {
                            ivCarImage.setVisibility(View.GONE);
                            vehiclePicturePages.setVisibility(View.VISIBLE);
                            ciSplash.setVisibility(View.VISIBLE);
                            // Stays -1 unless at least one image has sortNo 6, so the removal pass
                            // below runs only when needed.
                            int index = -1;
                            for (int i = 0; i < obj.getCarIMG().size(); i++) {
                                // Images with sortNo 6 get no page view. Removing every such entry
                                // from the image list afterwards keeps the list the adapter
                                // receives the same length as pageViews.
                                if (obj.getCarIMG().get(i).getSortNo() == 6) {
                                    // sortNo 为 6 的项不放入轮播
                                    index = i;
                                    continue;
                                }
                                ImageView imageView = new ImageView(mContext);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                imageView.setBackground(getResources().getDrawable(R.mipmap.vehicle_details_default_picture));
                                pageViews.add(imageView);
                            }
                            if (index != -1) {
                                // Walks backwards so that removing an entry does not shift the
                                // ones not yet checked. Example: sortNo values [1, 6, 2] give two
                                // page views and leave the list as [1, 2].
                                for (int j = obj.getCarIMG().size() - 1; j >= 0; j--) {
                                    if (obj.getCarIMG().get(j).getSortNo() == 6) {
                                        obj.getCarIMG().remove(j);
                                    }
                                }
                            }
                            // The adapter pairs each page view with the image at the same
                            // position, which is why both lists must have the same length.
                            VehiclePictureAdapter vehiclePictureAdapter = new VehiclePictureAdapter(pageViews, obj.getCarIMG(), mContext);
                            vehiclePicturePages.setAdapter(vehiclePictureAdapter);
                            // The indicator is attached after the adapter is set, so it counts the
                            // final pages.
                            ciSplash.setViewPager(vehiclePicturePages);
                        }
                    } else {
                        ivCarImage.setVisibility(View.VISIBLE);
                        vehiclePicturePages.setVisibility(View.GONE);
                        ciSplash.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(obj.getVehColorName())) {
                        tvColor.setText(obj.getVehColorName());
                    }
                    if (obj.getPlatformGuaranteeFee() != null) {
                        // Shown as a per-day fee; setCostTotal1 gives the currency sign a smaller
                        // size.
                        setCostTotal1("¥ " + StringUtil.subZeroAndDot(obj.getPlatformGuaranteeFee()) + "/天", tvPlatformGuaranteeFee);
                    }
                    platformGuaranteeFeeDetail = obj.getPlatformGuaranteeFeeDetail();
                    if (obj.getCarProducingYear() != null && !TextUtils.isEmpty(obj.getCarProducingYear())) {
                        tvCarProducingYear.setText(obj.getCarProducingYear() + "年款");
                        tvCarProducingYear.setVisibility(View.VISIBLE);
                        ifShowProducingYear = true;
                    } else {
                        tvCarProducingYear.setVisibility(View.GONE);
                        ifShowProducingYear = false;
                    }
                    // The row stays visible if either of its two items should show.
                    if (ifShowmileageInterval || ifShowProducingYear) {
                        llyMileageIntervalProducingYear.setVisibility(View.VISIBLE);
                    } else {
                        llyMileageIntervalProducingYear.setVisibility(View.GONE);
                    }

                    //1无取送车服务，2有取送车服务
                    if ("1".equals(obj.getVehicleIncrementServiceState())) {
                        //1无取送车服务
                        hasPickupService = 0;
                        tvTipPickup.setVisibility(View.GONE);
                    } else if ("2".equals(obj.getVehicleIncrementServiceState())) {
                        //2有取送车服务
                        tvTipPickup.setVisibility(View.VISIBLE);
                        //如果取车服务费为0显示免费，反之显示收费
                        if (0f == Double.valueOf(obj.getVehicleIncrementServiceCost())) {
                            hasPickupService = 1;
                            tvTipPickup.setText("免费取送车");
                        } else {
                            hasPickupService = 2;
                            tvTipPickup.setText("收费取送车");
                        }
                    }

                    if (obj.getIsOwnerAutoReceipt() != null) {//自动接单
                        // 当是这1的时候显示，是这 "0"或其它时候不显示
                        if (obj.getIsOwnerAutoReceipt().equals("1")) {
                            isAutoReceipt = true;
                            tvAutomaticOrder.setVisibility(View.VISIBLE);
                        } else {
                            tvAutomaticOrder.setVisibility(View.GONE);
                            isAutoReceipt = false;
                        }
                    } else {
                        tvAutomaticOrder.setVisibility(View.GONE);
                        isAutoReceipt = false;
                    }

                    //“取送车"和”自动接单“的合并
                    if (hasPickupService != 0 || isAutoReceipt) {
                        llCarTips.setVisibility(View.VISIBLE);
                    } else {
                        //二者都没有
                        llCarTips.setVisibility(View.GONE);
                    }

                    if (obj.getVehNo() != null) {
                        // Shows the plate in the masked form StringUtil produces.
                        tvCarNumber.setText(StringUtil.carNumberEncryptionDisplay(obj.getVehNo()));
                    }

                    if (obj.getPickupAddress() != null) {
                        // The first comma-separated part goes to the title, and each later part
                        // overwrites the address, so "A,B,C" shows title A and address C.
                        String[] address = obj.getPickupAddress().split(",");

                        for (int i = 0; i < address.length; i++) {
                            if (i == 0) {
                                tvTakeCarAddressTitle.setText(address[i]);
                            } else {
                                tvTakeCarAddress.setText(address[i]);
                            }
                        }
                    }

                    // 1-92(93)号
                    // 2-95(97)号
                    // 3-98号
                    // 4-柴油
                    // 5-纯电动

                    if (obj.getVehicleGasolineModel() != null) {
                        // The code names a fuel grade; any code outside 1 to 5, or a missing one,
                        // shows the unknown label.
                        String model = obj.getVehicleGasolineModel();
                        switch (model) {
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
                    } else {
                        tvOilType.setText("未知");
                    }


                    // 1-手动挡
                    // 2-自动挡
                    if (obj.getVehicleGearboxModel() != null) {
                        // "1" is manual and "2" automatic; anything else shows unknown.
                        String model = obj.getVehicleGearboxModel();
                        switch (model) {
                            case "1":
                                tvBoxModel.setText("手动挡");
                                break;

                            case "2":
                                tvBoxModel.setText("自动挡");
                                break;

                            default:
                                tvBoxModel.setText("未知");
                                break;
                        }
                    } else {
                        tvBoxModel.setText("未知");
                    }

                    if (obj.getVehicleSeatNum() != null) {
                        String seatNum = obj.getVehicleSeatNum();
                        // Seat code "1" means a non-standard seat count; any other value is shown
                        // as the number of seats.
                        switch (seatNum) {
                            case "1":
                                tvCarSeatNumber.setText("其它座位数");
                                break;

                            default:
                                tvCarSeatNumber.setText(obj.getVehicleSeatNum() + "座");
                                break;
                        }
                    } else {
                        tvCarSeatNumber.setText("其它座位数");
                    }
                } else {
                    // No car in the reply: a non-cancelable dialog whose only button closes the
                    // page.
                    new AlertDialog.Builder(mContext)
                            .setCancelable(false)
                            .setTitle("提 示")
                            .setMessage("车辆不存在或已下架")
                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .show();
                }

            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit(BookVehicleActivity.this);
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingHide();
                ToastUtils.showToast(mContext, "查询失败，请检查网络连接");
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                showErrorPopup(erroCode, erroMessage);
            }
        });
    }

    /**
     * Hides the loader on the calling thread and shows the message on the UI thread; the error
     * code is not used.
     */
    private void showErrorPopup(String erroCode, String erroMessage) {
        loadingHide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, erroMessage);
            }
        });
    }

    /**
     * Same non-cancelable dialog as for a missing car; confirming closes the page.
     */
    private void showInvalidPopup() {
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle("提 示")
                .setMessage("车辆不存在或已下架")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Opens the verification-code login screen.
     */
    private void LoginToGolo() {
        Intent intent = new Intent();
        intent.setClass(this, AuthVerficodeActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void loginOutDate() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadingHide();
                LonginOut.exit(BookVehicleActivity.this);
            }
        });
    }

    @Override
    public void requestErrors(String erroCode, String erroMessage) {
        loadingHide();
    }

    @Override
    public void initSuccess(UserArrearsResult result) {
        this.arrearsResult = result;
        loadingHide();
        if (TextUtils.equals("1", result.getIsHaveDebt())) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("arrears", arrearsResult);
            startActivity(UserArrearsActivity.class, bundle);
            loadingHide();
        } else {
            judgmentRentTime();
        }
    }

    @Override
    public void initArrearList(ArrearsBean result) {
        loadingHide();
        if (Float.valueOf(result.getDebtTotal()) > 0f) {
            // 已欠费进入欠费列表界面
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", "");
            bundle.putString("orderType", "2");
            startActivity(UserArrearsActivity.class, bundle);
        } else {
            judgmentRentTime();
        }
    }

    // 获取认证情况
    private void getQueryAuthenticationData() {
        loadingShow(this);
        OcrIdCardRequest carInfoRequset = new OcrIdCardRequest(goloUserID);
        // Uses a NetManager created for this call instead of the shared mNetManager.
        NetManager netManager = new NetManager(mContext);
        netManager.getData(ServerApi.Api.QUERYAUTHENTICATION, carInfoRequset, new JsonCallback<AuthenticationData>(AuthenticationData.class) {
            @Override
            public void onSuccess(AuthenticationData obj, Call call, Response response) {
                if (obj != null && obj.getStatus() != null) {
                    status = obj.getStatus();
                    if (status != null) {
                        switch (status) {
                            case "0":
                                loadingHide();
                                showPopWindow("0");
                                break;

                            case "1":
                                loadingHide();
                                showPopWindow("1");
                                break;

                            case "2":
                                userArrearsPresenter.initArrearByOrder("2", "");
                                break;

                            case "3":
                                loadingHide();
                                ToastUtils.showToast(mContext, getString(R.string.id_card_manual_review));
                                break;

                            case "4":
                                loadingHide();
                                ToastUtils.showToast(mContext, getString(R.string.driver_license_manual_review));
                                break;
                            case "5":
                                loadingHide();
                                showPopWindow("5");
                                break;
                            case "6":
                                loadingHide();
                                showPopWindow("6");
                                break;
                        }
                    }
                }
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                // The error toast and hiding the loader are both run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erroMessage);
                        loadingHide();
                    }
                });
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit(BookVehicleActivity.this);
                    }
                });
            }
        });
    }

    /**
     * Full-screen popup above the booking button that asks the user to verify. The status picks
     * the title and button text. A tap on the button dismisses the popup and opens the real-name
     * H5 page with the current token, using the production or test address depending on
     * ApplicationConfig.isOfficial().
     */
    private void showPopWindow(String status) {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.verified_popwindow, null);
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow可获取焦点
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.share_popWindow_anim_style);
        popupWindow.showAtLocation((View) findViewById(R.id.btn_book_car_save), Gravity.BOTTOM, 0, 0);


        TextView tvVerified = contentView.findViewById(R.id.tv_verified);
        TextView tvType = contentView.findViewById(R.id.tv_type);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);

        switch (status) {
            case "0":
            case "5":
                isClickable = true;
                tvVerified.setText("去认证");
                tvType.setText("实名认证");

                tvVerified.setTextColor(getResources().getColor(R.color.white));
                tvVerified.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
                break;

            case "1":
            case "6":
                isClickable = true;
                // Only the driving-licence cases change the title; the other cases keep the
                // layout's default title.
                tvTitle.setText("预订前您需先完成驾驶证认证。");
                tvVerified.setText("去认证");
                tvType.setText("驾照认证");
                tvVerified.setTextColor(getResources().getColor(R.color.white));
                tvVerified.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
                break;

            case "100003":
                isClickable = true;
                tvVerified.setText("去认证");
                tvVerified.setTextColor(getResources().getColor(R.color.white));
                tvVerified.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
                break;

            case "100004":
                isClickable = true;
                tvVerified.setText("去认证");
                tvVerified.setTextColor(getResources().getColor(R.color.white));
                tvVerified.setBackground(getResources().getDrawable(R.drawable.blue_round_background));
                // "100004" also shows a blocked-user toast, but its button still leads to
                // verification.
                ToastUtils.showToast(mContext, "您是黑名单用户,不能租车");
                break;
        }

        tvVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickable) {
                    popupWindow.dismiss();
                    if (ApplicationConfig.isOfficial()) {
                        H5WebWiewActivity.start(mContext, String.format("https://h5.example/api/launchH5forPad/dist/index.html#/appopen/index?token=%s&type=realname",
                                ServerApi.TOKEN), true, false);
                    } else {
                        H5WebWiewActivity.start(mContext, String.format("https://h5.example/test/api/launchH5forPad/dist/index.html#/appopen/index?token=%s&type=realname",
                                ServerApi.TOKEN), true, false);
                    }
                }
            }
        });

    }

    /**
     * Asks the server whether the chosen window is free for this car. A reply with an empty data
     * list means it is free and goes on to the user check. A non-empty or null list shows the
     * no-rent-date toast, and a null reply does nothing more.
     */
    private void judgmentRentTime() {
        // Both ends get ":00" to match the seconds format the server is sent everywhere else.
        JudgmentRentTimeRequest judgmentRentTimeRequest = new JudgmentRentTimeRequest(vehId, startTime + ":00", endTime + ":00");
        mNetManager.getPostData(ServerApi.Api.GETVERIFY_FORUSE_DATE, judgmentRentTimeRequest, new JsonCallback<judgmentRentTimeData>(judgmentRentTimeData.class) {
            @Override
            public void onSuccess(judgmentRentTimeData obj, Call call, Response response) {
                loadingHide();
                if (obj != null) {
                    if (obj.getData() != null && obj.getData().size() == 0) {
                        getUserPersion();
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(mContext, getResources().getString(R.string.no_rent_date));
                            }
                        });
                    }
                }

            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                showErrorPopup(erroCode, erroMessage);

            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit(BookVehicleActivity.this);
                    }
                });

            }
        });
    }

    /**
     * Sizes the first character, the currency sign, at 10 dip and the rest at 14 dip. For "¥ 20/天"
     * the sign is small and " 20/天" normal; the price must have at least one character.
     */
    private void setCostTotal1(String price, TextView tvTotal) {
        SpannableString ss = new SpannableString(price);
        ss.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(14, true), 1, price.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTotal.setText(ss);
    }

    /**
     * Opens the in-app web page with a title, the question-mark flag and no extra button.
     */
    private void startTo(String url, String title, boolean questionMask) {
        Intent intent = new Intent();
        intent.setClass(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("question_mask", questionMask);
        intent.putExtra("showBut", false);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Last step of the booking chain. It copies the car fields, the pickup choice and the window
     * into the order screen's bundle and needs carInfoData to be non-null.
     */
    private void gotoSubmitOrderActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("vehId", vehId);
        bundle.putString("goloVehId", goloVehId);
        bundle.putString("carNumber", carInfoData.getVehNo());
        bundle.putString("seatNumber", carInfoData.getVehicleSeatNum());
        bundle.putString("oilType", carInfoData.getVehicleGasolineModel());
        bundle.putString("boxModel", carInfoData.getVehicleGearboxModel());
        bundle.putString("takeCarAddress", carInfoData.getPickupAddress());
        bundle.putString("takeCarAddressLon", carInfoData.getPickupLongitude());
        bundle.putString("takeCarAddressLat", carInfoData.getPickupLatitude());
        bundle.putInt("hasPickupService", hasPickupService);
        bundle.putString("pickupCost", carInfoData.getVehicleIncrementServiceCost());
        if (spreadCode != null) {
            bundle.putString("spreadCode", spreadCode);
        }
        // A car with a device id is sent with ifSupportDriving false; one without a device id is
        // sent with true.
        if (carInfoData.getVehDeviceId() != null && !TextUtils.isEmpty(carInfoData.getVehDeviceId())) {
            bundle.putBoolean("ifSupportDriving", false);
        } else {
            bundle.putBoolean("ifSupportDriving", true);
        }

        // The order screen gets full "yyyy-MM-dd HH:mm:ss" strings.
        bundle.putString("startTime", startTime + ":00");
        bundle.putString("endTime", endTime + ":00");

        startActivity(SubmitOrderActivity.class, bundle);
    }


    /**
     * 获取最新的用户信息
     */
    private void getUserPersion() {
        String userId = ServerApi.GOLO_USER_ID;
        if (userId != null) {
            QureyUserInfoRequest request = new QureyUserInfoRequest(userId);
            mNetManager.getPostData(ServerApi.Api.QUERYUSERINFO, request, new JsonCallback<QueryUserInfoBlack>(QueryUserInfoBlack.class) {
                @Override
                public void loginOutDate() {
                    // Unlike the other callbacks, this one hides the loader and leaves the session
                    // directly, without going through the handler.
                    loadingHide();
                    LonginOut.exit(BookVehicleActivity.this);
                }

                @Override
                public void onSuccess(QueryUserInfoBlack entity, Call call, Response response) {
                    if (entity != null && !TextUtils.isEmpty(entity.getIsBlocked())) {
                        switch (entity.getIsBlocked()) {
                            case "0":
                                showPermionPop(entity.getIsBlockedDesc());
                                break;
                            case "1":
                                checkUnreturnCar();
                                break;
                            case "2":
                                showPermionPop(entity.getIsBlockedDesc());
                                break;
                            case "3":
                                showPermionPop(entity.getIsBlockedDesc());
                                break;
                            case "4":
                                showPermionPop(entity.getIsBlockedDesc());
                                break;
                        }
                    }
                }

                @Override
                public void onErrors(String erroCode, String erroMessage) {
                    super.onErrors(erroCode, erroMessage);
                    loadingHide();
                }

                @Override
                public void onMessage(String erroCode, String erroMessage) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Every message code other than "0" is shown to the user as a toast.
                            if (!erroCode.equals("0")) {
                                ToastUtils.showToast(mContext, erroMessage);
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Checks for the user's unfinished orders using the same window and the user id. The result is
     * decided in onMessage: code "0" opens the order screen, and any other code shows the server's
     * message.
     */
    private void checkUnreturnCar() {
        JudgmentRentTimeRequest judgmentRentTimeRequest = new JudgmentRentTimeRequest(vehId, startTime + ":00", endTime + ":00", ServerApi.USER_ID);
        mNetManager.getPostData(ServerApi.Api.GETUNFINSHORDER, judgmentRentTimeRequest, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object entity, Call call, Response response) {

            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
            }

            @Override
            public void onMessage(String erroCode, String erroMessage) {
                super.onMessage(erroCode, erroMessage);
                loadingHide();
                if (TextUtils.equals("0", erroCode)) {
                    gotoSubmitOrderActivity();
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(mContext, erroMessage);
                            loadingHide();
                        }
                    });
                }

            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit(BookVehicleActivity.this);
                    }
                });

            }
        });
    }

    /**
     * Shows the blocked-state description in a cancelable TipDialog; both of its buttons just
     * close it. Each call creates a new dialog in the field.
     */
    private void showPermionPop(String tips) {
        BlackWhiteGreyListDialog = new TipDialog(mContext, "提 示", tips, "我知道了",
                false, 0.4f);
        BlackWhiteGreyListDialog.show();
        BlackWhiteGreyListDialog.setCancelable(true);
        BlackWhiteGreyListDialog.setClicklistener(new TipDialog.ClickListenerInterface() {

            @Override
            public void doConfirm() {
                BlackWhiteGreyListDialog.dismiss();
            }

            @Override
            public void doCancel() {
                BlackWhiteGreyListDialog.dismiss();
            }
        });
    }

    /**
     * Shares the car to a WeChat chat as a mini-program card. The card's page path carries
     * goloVehId and the sharing user's id. The preview build type is used in debug and the release
     * type otherwise. It does nothing until the car has been loaded.
     */
    private void showShare() {
        if (carInfoData == null) {
            return;
        }
        final String APP_ID = "YOUR_WECHAT_APP_ID";
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        // The app must be registered with the SDK before sendReq is used.
        api.registerApp(APP_ID);
        //初始化WXMiniProgramObject对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "www.qq.com"; // 兼容低版本的网页链接
        if (ApplicationConfig.isDebug()) {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
        } else {
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        }
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        miniProgramObj.path = "pages/Car/carInfo/carInfo?mark=" + goloVehId + "&reGoloUserId=" + ServerApi.GOLO_USER_ID;            //小程序页面路径

        //用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "来自好友分享的共享车";
        msg.description = "来自好友分享的共享车";

        final int THUMB_SIZE = 127;
        // Draws a new composite image from the loaded car picture and the car details; the default
        // picture stands in while no picture has loaded.
        Bitmap thumbBmp = genCarImageWithInfo(pageViews.size() != 0 ? shareCarBitmap : shareCarBitmap, carInfoData);
        // Util.bmpToByteArray turns the image into thumbnail bytes; 127 is passed as THUMB_SIZE.
        msg.thumbData = Util.bmpToByteArray(thumbBmp, THUMB_SIZE);

        // Only the byte array goes into the message, so the composite bitmap is freed right away;
        // shareCarBitmap itself is not recycled.
        thumbBmp.recycle();

        //构造一个请求消息对象。
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求。（必填）
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        //发送到会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //发送消息到微信
        api.sendReq(req);
    }


    /**
     * Shares a bundled image as a WeChat image message to a chat, with its thumbnail bytes made by
     * Util.bmpToByteArray with 32.
     */
    private void showShareTest() {
        final String APP_ID = "YOUR_WECHAT_APP_ID";
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.registerApp(APP_ID);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.title = "来自好友分享的共享车";
        wxMediaMessage.description = "来自好友分享的共享车";
        //设置图片及缩略图。
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.guide_1);
        wxMediaMessage.mediaObject = new WXImageObject(bitmap);
        wxMediaMessage.thumbData = Util.bmpToByteArray(bitmap, 32);
        // Recycled after both the image object and the thumbnail bytes have been made from it.
        bitmap.recycle();

        //构造一个请求消息对象。
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction字段用于唯一标识一个请求。（必填）
        req.transaction = buildTransaction("img");
        req.message = wxMediaMessage;
        //发送到会话
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //发送消息到微信
        api.sendReq(req);
    }

    /**
     * Prefixes the current time in milliseconds with the type, for example "img" followed by the
     * millisecond count; a null type gives just the digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Share chooser popup above the booking button. The chat option runs showShare, the moments
     * option opens ShareCarActivity, and a tap on the background closes it. Each option dismisses
     * the popup after starting its action.
     */
    private void showPopWindow() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.share_popwindow, null);
        // 设置PopupWindow的View
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow可获取焦点
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation((View) findViewById(R.id.btn_book_car_save), Gravity.BOTTOM, 0, 0);

        LinearLayout llWechat = contentView.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoments = contentView.findViewById(R.id.ll_wechat_moments);
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
                popupWindow.dismiss();
            }
        });

        llWechatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share2wechatSpace();
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });


        // The root layout fills the popup, so a tap anywhere outside the two options closes it.
        LinearLayout rootShare = contentView.findViewById(R.id.root_share);
        rootShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Moments sharing is handed off to ShareCarActivity. carInfoData goes in the intent as an
     * extra, which compiles only because CarInfoData is Serializable or Parcelable.
     */
    private void share2wechatSpace() {
        Intent intent = new Intent(this, ShareCarActivity.class);
        intent.putExtra("goloVehId", goloVehId);
        intent.putExtra("carInfoData", carInfoData);
        startActivity(intent);
    }

    /**
     * 生成带车辆信息的分享图片
     */
    private Bitmap genCarImageWithInfo(Bitmap carImg, CarInfoData carInfoData) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_carimg_info_4share, null);
        ImageView ivCarimg = view.findViewById(R.id.iv_carimg);
        RelativeLayout rlText = view.findViewById(R.id.rl_text);
        TextView tvBrand = view.findViewById(R.id.tv_brand);
        TextView tvSeatNum = view.findViewById(R.id.tv_seat_num);
        TextView tvCarNumber = view.findViewById(R.id.car_number);
        TextView tvPriceDay = view.findViewById(R.id.tv_price_day);
        TextView tvType = view.findViewById(R.id.tv_type);
        Bitmap bmpCarDefault = BitmapFactory.decodeResource(getResources(), R.mipmap.vehicle_details_default_picture);
        if (carImg == null) {
            ivCarimg.setImageBitmap(bmpCarDefault);
        } else {
            ivCarimg.setImageBitmap(carImg);
        }
        tvBrand.setText(carInfoData.getVehicleBrand() + " " + carInfoData.getVehicleModel());
        // Needs a non-null seat value because a switch on a String dereferences it.
        switch (carInfoData.getVehicleSeatNum()) {
            case "1":
                tvSeatNum.setText("其它座位数");
                break;
            default:
                tvSeatNum.setText(carInfoData.getVehicleSeatNum() + "座");
                break;
        }
        tvCarNumber.setText(StringUtil.carNumberEncryptionDisplay(carInfoData.getVehNo()));
        tvPriceDay.setText(String.format(getResources().getString(R.string.price_placeholder), carInfoData.getLeasePrice()));
        if (TextUtils.equals("2", carInfoData.getVehicleGearboxModel())) {
            tvType.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.circle_grey));
            tvType.setText("自");
        } else {
            tvType.setBackground(ResourceUtils.getDrawable(mContext, R.drawable.circle_red_shape));
            tvType.setText("手");
        }
        // The view is never attached to a window, so it must be measured and laid out by hand.
        // Without this it would have zero size and createBitmap would fail.
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        ivCarimg.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // The picture takes 400×300 centred horizontally (x 50 to 450), and the text band below
        // takes the full width from y 300 to 400.
        ivCarimg.layout(50, 0, 450, 300);
        rlText.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rlText.layout(0, 300, 500, 400);

        // RGB_565 has no alpha, so the canvas is filled white first to give the card a solid
        // background.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CALL_PHONE)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(R.string.request_call_phone_permission)
                    .setTitle("权限请求")
                    .setPositiveButton("设置")
                    .build()
                    .show();
        }
    }
}
