/*
 * Shows one rental order to either the tenant (orderIdentityType 1) or the owner, and runs that
 * order's next step. getOrderDetails loads the order on every resume and after any returning
 * activity. It copies status and the deposit flag into fields, fills the views and calls
 * hideOrshow to choose the status text and buttons. Taps go from onClick to setCurrentStatus,
 * which maps the current status to a server action, and most successful actions reload the order.
 * One CountDownTimer tracks the server's auto-cancel or auto-confirm deadline, another a renewal
 * pending through OrderDetailPresenter, and onDestroy stops both, the location tracker and the
 * EventBus subscription.
 */
package com.zenmeno.instago.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;
import com.renvenix.golo3.tools.DateUtil;
import com.garsanex.dependencieslib.net.Convert;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.garsanex.dependencieslib.utils.MapUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeno.instago.arrears.UserArrearsActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CancelOrderRequest;
import com.zenmeno.instago.net.request.CancelOwnerOrderRequest;
import com.zenmeno.instago.net.request.OrderDetailRequest;
import com.zenmeno.instago.net.request.OrderForOwnerHandoverRequest;
import com.zenmeno.instago.net.request.OrderForOwnerReceiptRequest;
import com.zenmeno.instago.net.request.OrderForTenantGetRequest;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.DrivingDetailOrderInfo;
import com.zenmeno.instago.net.result.OrderCancelBean;
import com.zenmeno.instago.net.result.OrderDetails;
import com.zenmeno.instago.net.result.OrderPriceData;
import com.zenmeno.instago.net.result.WyjBean;
import com.zenmeno.instago.order.EvaluateActivity;
import com.zenmeno.instago.order.orderCheckImage.OrderCheckImageActivity;
import com.zenmeno.instago.order.pickupService.PickupDetailActivity;
import com.zenmeno.instago.order.pickupService.PickupDetailListBean;
import com.zenmeno.instago.tenant.TenantTakeCarUpImageActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.SharedPreferencesUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.AlertDialogView;
import com.velneria.GoloApplication;
import com.velneria.activity.map.EfenceListActivity;
import com.velneria.utils.MarketUtils;
import com.velneria.view.LabelView;
import com.velneria.view.LabelViewAdapter;
import com.velneria.webCommon.WebEntry;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONTokener;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderDetailActivity extends BaseActivity implements TrackClient.LocationListener, OrderDetailContract.View {
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    TextView addressTitle;

    @BindView(R.id.order_scroll)
    ScrollView orderScroll;

    @BindView(R.id.order_car_logo)
    SimpleDraweeView orderCarLogo;

    @BindView(R.id.facebook_tenant_avatar)
    ImageView facebookTenantAvatar;

    @BindView(R.id.tv_tenant_name)
    TextView tvTenantName;

    @BindView(R.id.tv_StewardComName)
    TextView tv_StewardComName;

    @BindView(R.id.tv_car_numberPlate)
    TextView tvCarNumber;

    @BindView(R.id.tv_car_brands)
    TextView tvCarBrands;

    /**
     * Row of small labels for gearbox, seat count, displacement and fuel type. Each details
     * response gives it a new adapter built from that response, so the labels always match the
     * latest load.
     */
    @BindView(R.id.tv_car_infos)
    LabelView tvCarInfos;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.tv_tenant_phone_number)
    TextView tvTenantPhoneNumber;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.tv_click_copy)
    TextView tvClickCopy;

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;

    @BindView(R.id.tv_car_limit_range)
    TextView tvCarLimitRange;

    /**
     * Visible only when the loaded order carries a non-empty device id. Tapping it opens the fence
     * list for that device, but only when orderIdentityType is 2; for other roles the tap does
     * nothing.
     */
    @BindView(R.id.enclosure_range)
    TextView enclosureRange;

    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;

    /**
     * Filled with a ¥ amount by setCostFormat1: the order total for tenants, the lease cost for
     * owners. It stays at its layout text when the matching amount is null.
     */
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;

    @BindView(R.id.traffic_query)
    TextView traffic_query;

    @BindView(R.id.btn_renew)
    Button btnRenew;

    @BindView(R.id.btn_cancel)
    Button btnCancel;

    @BindView(R.id.btn_cancel_after_paid)
    Button btnCancelAfterPaid;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.ll_boom)
    LinearLayout llBoom;
    @BindView(R.id.ll_confirm)
    LinearLayout llConfirm;
    @BindView(R.id.tv_actual_time)
    TextView tvActualTime;
    @BindView(R.id.tv_actual_lease_time)
    TextView tvActualLeaseTime;
    @BindView(R.id.tv_actual_timeTotal)
    TextView tvActualTimeTotal;
    @BindView(R.id.rl_actual_time)
    RelativeLayout rlActualTime;
    @BindView(R.id.rl_car_info)
    RelativeLayout rl_car_info;

    @BindView(R.id.tv_take_hint)
    TextView tv_take_hint;
    @BindView(R.id.tv_still_hint)
    TextView tv_still_hint;

    @BindView(R.id.tv_lease_time)
    TextView tvLeaseTime;

    @BindView(R.id.tv_driver_IdentityNo)
    TextView tvDriverIdentityNo;

    @BindView(R.id.tv_time_total)
    TextView tvTimeTotal;

    @BindView(R.id.tv_still_car_address)
    TextView tv_still_car_address;
    @BindView(R.id.tv_take_car_address)
    TextView tv_take_car_address;

    @BindView(R.id.userType)
    TextView userType;
    @BindView(R.id.rl_pickup_service)
    RelativeLayout rlPickupService;
    @BindView(R.id.tv_claimed_count)
    TextView tvClaimedCount;
    @BindView(R.id.tv_order_price_show)
    TextView tvOrderPriceShow;
    @BindView(R.id.tv_order_fee_details)
    TextView tvOrderFeeDetails;
    @BindView(R.id.check_upload_image)
    RelativeLayout checkUploadImage;
    @BindView(R.id.rll_contact_customer_service)
    RelativeLayout rllContactCustomerService;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    /**
     * Receives the countdown text from the auto-trigger timer in cancleCountDownTime. hideOrshow
     * and getOrderDetails both change its visibility, and getOrderDetails runs last, so its rule
     * wins: visible only with a trigger description and a countdown other than "0".
     */
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    /**
     * This label and the one below are shown only while a renewal countdown runs. renewCountDown
     * makes them visible, and the timer's onFinish or a non-pending renewal in hideOrshow hides
     * them again.
     */
    @BindView(R.id.tv_renew_date)
    TextView tv_renew_date;
    @BindView(R.id.tv_renew_timecounter)
    TextView tv_renew_timecounter;
    /**
     * The other party's full number, dialed by call() when ISCALLTENTOROWNER is set. The view only
     * ever shows a masked copy of it. Empty until a details response provides a number.
     */
    private String mobileNumber = "";//对方手机号

    /**
     * Read once from the intent in initData and never taken from the server, so it fixes which
     * branch every role-dependent switch in this class takes for the whole life of the screen.
     */
    private int orderIdentityType = 0;// 1.租客 2.车主 0.未选

    /**
     * Shop opening hours. Each details response overwrites them, and when the start hour equals
     * the end hour the response is treated as giving no range, so 8 to 20 is used. getShopOpenTime
     * and setPickDate1 read them.
     */
    int shopStartHour = 9;
    int shopEndHour = 21;
    private String orderNo;
    /**
     * Starts as the intent's status and is replaced by every details response before hideOrshow
     * runs. Both hideOrshow and setCurrentStatus switch on it, so buttons and actions always
     * follow the same value.
     */
    private int status;
    private OrderDetails orderDetailsData;
    private String deviceId;
    private String isDesignatedSelect = "0";//是否是指定门店，0.否，1.是
    private String orderID;
    /**
     * Milliseconds left on the auto-trigger timer, refreshed on every tick. It is passed as
     * CountDownTime when the tenant opens payment for status 2, and stays 0 when no timer has
     * ticked. The deposit path passes -1 instead.
     */
    private long CountDownTime = 0;
    private CountDownTimer timer;
    /**
     * Both flags start at "1". Each is lowered to "0" only after the owner accepts the matching
     * warning, so a resent accept skips the checks already acknowledged. resetVerify restores both
     * before every fresh accept.
     */
    private String verifyDeviceTemp = "1";//接单时是否检查风控设备
    private String verifyDrivingTemp = "1";//接单时是否检查代驾服务
    private String pickupLongitude;//送车上门经度
    private String pickupLatitude;//送车上门纬度
    private String returnLongitude;//还车上门经度
    private String returnLatitude;//还车上门纬度
    /**
     * Replaced by every details response. hideOrshow and setCurrentStatus only compare it with
     * "1", so null or any other value counts as unpaid.
     */
    private String isPayDeposit;   //是否支付押金，1--已支付  0--未支付
    int shopStartMinute;
    int shopEndMinute;
    /**
     * Minute step used by both picker builders. With 30, every hour offers at most the minutes 0
     * and 30.
     */
    final int MINUTE_STEP = 30;
    final int payTime = 30;
    private AlertDialog dialogClaims;
    private ClipboardManager cm;
    private ClipData mClipData;
    private OptionsPickerView optionsPickerView;
    TextView tv_title;
    /**
     * Set by the picker as yyyy-MM-dd HH:mm:00. The same value then goes to the step-2 price
     * check, to renewCommit and to the renew label in renewCountDown.
     */
    private String renewEndDate;//续单时间（最长限制购买结束时间）

    /**
     * hideOrshow sets it per status: true for statuses 6 to 9, false for 1 to 5, 11 to 15, 91 and
     * 92. Status 10 leaves whatever value the previous call set.
     */
    protected boolean ISDRIVINGSERVICE = false;
    /**
     * call() tests ISCALLMANAGER before ISCALLTENTOROWNER, so every caller sets both flags
     * together to pick exactly one target. If both are false, no call is placed.
     */
    private boolean ISCALLMANAGER = false;//是否拨打超管电话
    private boolean ISCALLTENTOROWNER = false;//是否拨打车主电话
    private String mangerPhoneNum;//车管家电话
    private boolean ISCANJUMP = false;

    /**
     * Start point for routes. Seeded from the stored map_lat and map_lng strings, then replaced by
     * the first non-zero location result. Stays 0.0 when neither source has produced a value.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Called by beforeReceipt so every new accept starts with both server-side checks on. The
     * dialogs in receiptNoDevice and popupPickupInfo lower the flags again only for their own
     * resend.
     */
    private void resetVerify() {
        verifyDeviceTemp = "1";
        verifyDrivingTemp = "1";
    }

    /**
     * Location tracking starts here and keeps running until onLocationListener receives non-zero
     * coordinates and stops it. The stored coordinates are loaded right after, so the start point
     * has a value before the first result arrives.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initToolBar(getString(R.string.str_order_details));
        setToolbarBackground(getResources().getColor(R.color.white));
        trackClient = new TrackClient();
        trackClient.setLocationListener(this);
        trackClient.StartTrack(true);
        initSPLocation();
    }

    /**
     * 初始化本地存储的地理位置
     */
    private void initSPLocation() {
        // Both values are stored as strings and must be non-empty before either is used.
        // Double.parseDouble throws on text that is not a number, and nothing here catches it.
        String location_latitude = (String) SharedPreferencesUtils.get(mContext, "map_lat", "");
        String location_longitude = (String) SharedPreferencesUtils.get(mContext, "map_lng", "");
        if (location_latitude != null && !location_latitude.isEmpty() && location_longitude != null && !location_longitude.isEmpty()) {
            mLatitude = Double.parseDouble(location_latitude);
            mLongitude = Double.parseDouble(location_longitude);
        }
    }

    /**
     * Every return to the foreground reloads the order. Changes made on the payment, photo or
     * evaluation screens therefore appear here without any dedicated callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetails();
    }

    /**
     * Reads the order keys and role from the launching intent. The status read here only lays out
     * the buttons until the first details response replaces it; isPayDeposit gets the same
     * treatment.
     */
    @Override
    protected void initData() {

        orderNo = getIntent().getStringExtra("orderNo");
        status = getIntent().getIntExtra("status", 0);
        orderID = getIntent().getStringExtra("orderID");
        orderIdentityType = getIntent().getIntExtra("orderIdentityType", 0);//1:租客  2:车主
        isPayDeposit = getIntent().getStringExtra("isPayDeposit");

        // Role-specific captions: the tenant sees the shop as counterpart and an order amount with
        // cost details, while the owner sees the tenant and the order rent with income details.
        if (orderIdentityType == 1) {
            userType.setText("门店");
            tvOrderPriceShow.setText("订单金额");
            tvOrderFeeDetails.setText("查看明细");
        } else {
            userType.setText("租客");
            tvOrderPriceShow.setText("订单租金");
            tvOrderFeeDetails.setText("收益明细");

        }
        hideOrshow();
        // The presenter shares mNetManager and reports back through showRenewCheckResult1,
        // showRenewCheckResult2, showRenewCommitResult, onError and loginOutDate. It must exist
        // before any renewal tap or picker selection.
        odPresenter = new OrderDetailPresenter(this, mNetManager);
    }

    /**
     * Every result reloads the order, whatever the request and result codes. The payment screen is
     * started with request code 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        getOrderDetails();


    }

    /**
     * The photo-check entry shows for statuses 6 to 10 and for 91 and 92. The identity test runs
     * last and hides it whenever ServerApi.USER_IDENTITY_TYPE is "2", whatever the status.
     */
    private void hideOrShowUpImage() {
        if (status == 6 || status == 7 || status == 8 || status == 9 || status == 10 || status == 91 || status == 92) {
            checkUploadImage.setVisibility(View.VISIBLE);
        } else {
            checkUploadImage.setVisibility(View.GONE);
        }
        if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
            checkUploadImage.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the status text and bottom buttons from status and orderIdentityType. Each case only
     * sets the views it names, so any view a case leaves alone keeps the visibility from the
     * previous call. The three lines before the switch reset the photo entry, the paid-cancel
     * button and the renew button on every call.
     */
    private void hideOrshow() {
        hideOrShowUpImage();
        btnCancelAfterPaid.setVisibility(View.GONE);
        btnRenew.setVisibility(View.GONE);
        switch (status) {
            // 1  待接单   2 待付款   3 待支付押金   4 待确认交车   5 待取车   6 租赁中   7 申请还车    8 已完成   9 已取消    10 订单逾期
            case 1:
                ISDRIVINGSERVICE = false;
                tvOrderStatus.setText(getResources().getString(R.string.status_1));
                llBoom.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.VISIBLE);
                btnEvaluate.setVisibility(View.GONE);
                // For status 1 the tenant's confirm button becomes a call to the owner, through
                // the status-1 branch of setCurrentStatus. The owner instead gets accept and
                // decline, which lead to beforeReceipt and a plain cancel dialog.
                if (orderIdentityType == 1) {
                    tvCancelTime.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnCancel.setText("取消订单");
                    btnConfirm.setText("联系车主");
                } else {
                    tvCancelTime.setVisibility(View.VISIBLE);
                    btnConfirm.setText(getResources().getString(R.string.accept_order));
                    btnCancel.setText(getResources().getString(R.string.wc_bt_nocancle));
                }
                break;
            case 2:
                ISDRIVINGSERVICE = false;
                tvOrderStatus.setText(getResources().getString(R.string.status_2));
                llBoom.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.VISIBLE);
                btnEvaluate.setVisibility(View.GONE);
                if (orderIdentityType == 1) {
                    tvCancelTime.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnConfirm.setText("付款");
                    btnCancel.setText("取消订单");
                } else {
                    tvCancelTime.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    btnCancel.setText("取消");
                }
                break;
            case 3:
                ISDRIVINGSERVICE = false;
                tvOrderStatus.setText(getResources().getString(R.string.status_3));
                rllContactCustomerService.setVisibility(View.VISIBLE);
                tvCancelTime.setVisibility(View.GONE);
                // Status 3: the tenant's confirm button offers deposit payment only while
                // isPayDeposit is not "1", and cancel stays visible. The owner gets neither
                // button.
                if (orderIdentityType == 1) {
                    if ("1".equals(isPayDeposit)) {
                        //如果已支付押金
                        btnConfirm.setVisibility(View.GONE);
                    } else {
                        //如果未支付押金
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnConfirm.setText("支付押金");
                    }
                    btnCancel.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                }
                break;
            case 4:
                ISDRIVINGSERVICE = false;
                tvOrderStatus.setText(getResources().getString(R.string.status_4));
                llBoom.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.VISIBLE);
                btnEvaluate.setVisibility(View.GONE);
                rllContactCustomerService.setVisibility(View.VISIBLE);
                // Status 4: the tenant sees the same deposit rule as status 3. The owner's only
                // button is confirm handover, which setCurrentStatus sends to
                // OrderForOwnerHandover.
                if (orderIdentityType == 1) {
                    if ("1".equals(isPayDeposit)) {
                        //如果已支付押金
                        btnConfirm.setVisibility(View.GONE);
                    } else {
                        //如果未支付押金
                        btnConfirm.setVisibility(View.VISIBLE);
                        btnConfirm.setText("支付押金");
                    }
                    tvCancelTime.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                } else {
                    tvCancelTime.setVisibility(View.GONE);

                    btnConfirm.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setText("确认交车");
                    btnCancel.setText("取消");
                }

                break;
            case 5:
                ISDRIVINGSERVICE = false;
                llBoom.setVisibility(View.VISIBLE);
                llConfirm.setVisibility(View.VISIBLE);
                btnEvaluate.setVisibility(View.GONE);
                rllContactCustomerService.setVisibility(View.VISIBLE);
                // Status 5: a tenant with isPayDeposit "1" sees take car; any other value shows
                // pay deposit on the same button. setCurrentStatus applies the same test, so label
                // and action match. The owner gets no buttons.
                if (orderIdentityType == 1) {
                    btnCancelAfterPaid.setVisibility(View.GONE);
                    tvOrderStatus.setText(getResources().getString(R.string.status_5));
                    tvCancelTime.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.VISIBLE);
                    if ("1".equals(isPayDeposit)) {
                        //如果已支付押金
                        btnConfirm.setText("取车");
                    } else {
                        //如果未支付押金
                        btnConfirm.setText("支付押金");
                    }
                } else {
                    tvOrderStatus.setText("待租客取车");
                    tvCancelTime.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    btnCancel.setText("取消");
                }

                break;
            case 6:
                ISDRIVINGSERVICE = true;
                rllContactCustomerService.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getResources().getString(R.string.status_6));
                // Status 6: the tenant's action buttons are all hidden. Only the renewal countdown
                // can change this area, when a renewal is pending.
                if (orderIdentityType == 1) {
                    llBoom.setVisibility(View.VISIBLE);
                    llConfirm.setVisibility(View.GONE);
                    btnEvaluate.setVisibility(View.GONE);
                    tvCancelTime.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    btnRenew.setVisibility(View.GONE);
                    //续单状态  0.未触发  1.已触发
                    if (orderDetailsData != null && orderDetailsData.getVehicleOrderProlong() != null
                            && "1".equals(orderDetailsData.getVehicleOrderProlong().getProlongState())) {
                        // prolongState "1" means a renewal is pending, so the countdown resumes
                        // from the server's remaining seconds instead of a fresh 30 minutes. A
                        // non-numeric countdown makes Integer.valueOf throw; that is caught, and
                        // the renew views keep their previous state.
                        try {
                            Integer orderAutoCountDown = Integer.valueOf(orderDetailsData.getVehicleOrderProlong().getOrderAutoCountDown());//续单专用倒计时时间(秒)
                            String prolongZkydycEndTime = orderDetailsData.getVehicleOrderProlong().getProlongZkydycEndTime();
                            renewCountDown(orderAutoCountDown, prolongZkydycEndTime);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-pending renewal stops and clears any running renewal timer.
                        // renewCountDown only starts a timer while timerRenew is null, so this
                        // reset lets a later pending renewal start its own.
                        if (timerRenew != null) {
                            timerRenew.cancel();
                            timerRenew = null;
                        }
                        tv_renew_date.setVisibility(View.GONE);
                        tv_renew_timecounter.setVisibility(View.GONE);
                    }

                } else {
                    llBoom.setVisibility(View.GONE);
                    tvCancelTime.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                }

                break;
            case 7:
                ISDRIVINGSERVICE = true;
                rllContactCustomerService.setVisibility(View.VISIBLE);
                tvOrderStatus.setText("待收车");
                if (orderIdentityType == 1) {
                    llBoom.setVisibility(View.GONE);
                    tvCancelTime.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);

                } else {
                    llBoom.setVisibility(View.VISIBLE);
                    llConfirm.setVisibility(View.VISIBLE);
                    btnEvaluate.setVisibility(View.GONE);
                    tvCancelTime.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setText("确定收车");
                }
                break;
            case 8:
                ISDRIVINGSERVICE = true;
                rllContactCustomerService.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getResources().getString(R.string.status_8));
                if (orderIdentityType == 1) {
                    llBoom.setVisibility(View.GONE);
                    tvCancelTime.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);

                } else {
                    llBoom.setVisibility(View.GONE);
                    tvCancelTime.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setText("退还押金");
                }
                break;
            case 9:
                ISDRIVINGSERVICE = true;
                rllContactCustomerService.setVisibility(View.VISIBLE);
                if (orderIdentityType == 1) {
                    llBoom.setVisibility(View.GONE);
                    tvCancelTime.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.GONE);
                    tvOrderStatus.setText(getResources().getString(R.string.status_9));
                } else {
                    llBoom.setVisibility(View.VISIBLE);
                    tvCancelTime.setVisibility(View.GONE);
                    llConfirm.setVisibility(View.GONE);
                    tvOrderStatus.setText(getResources().getString(R.string.status_owner_9));
                }
                break;
            // Status 10 hides the whole bottom bar and greys the status text. It leaves
            // ISDRIVINGSERVICE and both buttons untouched.
            case 10:
                rllContactCustomerService.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(getResources().getString(R.string.status_10));
                tvOrderStatus.setTextColor(getResources().getColor(R.color.text_gray));
                llConfirm.setVisibility(View.GONE);
                llBoom.setVisibility(View.GONE);
                break;
            case 11:
                ISDRIVINGSERVICE = false;
                tvOrderStatus.setText(getResources().getString(R.string.status_11));
                llBoom.setVisibility(View.GONE);
                break;
            // Statuses 12 to 15 show their own text to tenants and the shared status_11 text to
            // owners. Tenant text is red for 12 to 14, while 15 is grey for both roles; the bottom
            // bar is always hidden.
            case 12:
                rllContactCustomerService.setVisibility(View.VISIBLE);
                ISDRIVINGSERVICE = false;
                if (orderIdentityType == 1) {//租客
                    tvOrderStatus.setText(getResources().getString(R.string.status_12));
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.text_red));
                } else {//车主
                    tvOrderStatus.setText(getResources().getString(R.string.status_11));
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.text_gray));
                }
                llBoom.setVisibility(View.GONE);
                break;
            case 13:
                ISDRIVINGSERVICE = false;
                if (orderIdentityType == 1) {//租客
                    tvOrderStatus.setText(getResources().getString(R.string.status_13));
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.text_red));
                } else {//车主
                    tvOrderStatus.setText(getResources().getString(R.string.status_11));
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.text_gray));
                }
                llBoom.setVisibility(View.GONE);
                break;
            case 14:
                ISDRIVINGSERVICE = false;
                rllContactCustomerService.setVisibility(View.VISIBLE);
                if (orderIdentityType == 1) {//租客
                    tvOrderStatus.setText(getResources().getString(R.string.status_14));
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.text_red));
                } else {//车主
                    tvOrderStatus.setText(getResources().getString(R.string.status_11));
                    tvOrderStatus.setTextColor(getResources().getColor(R.color.text_gray));
                }
                llBoom.setVisibility(View.GONE);
                break;
            case 15:
                ISDRIVINGSERVICE = false;
                rllContactCustomerService.setVisibility(View.VISIBLE);
                tvOrderStatus.setTextColor(getResources().getColor(R.color.text_gray));
                if (orderIdentityType == 1) {//租客
                    tvOrderStatus.setText(getResources().getString(R.string.status_15));
                } else {//车主
                    tvOrderStatus.setText(getResources().getString(R.string.status_11));
                }
                llBoom.setVisibility(View.GONE);
                break;
            // Statuses 91 and 92 hide the bar for tenants only. Owners keep it, and
            // getOrderDetails later shows it with an evaluate button.
            case 91:
                ISDRIVINGSERVICE = false;
                rllContactCustomerService.setVisibility(View.VISIBLE);
                tvOrderStatus.setTextColor(getResources().getColor(R.color.text_gray));
                if (orderIdentityType == 1) {//租客
                    llBoom.setVisibility(View.GONE);
                    tvOrderStatus.setText(getResources().getString(R.string.status_91));
                } else {//车主
                    tvOrderStatus.setText(getResources().getString(R.string.status_owner_9));
                }

                break;
            case 92:
                ISDRIVINGSERVICE = false;
                rllContactCustomerService.setVisibility(View.VISIBLE);
                tvOrderStatus.setTextColor(getResources().getColor(R.color.text_gray));
                if (orderIdentityType == 1) {//租客
                    llBoom.setVisibility(View.GONE);
                    tvOrderStatus.setText(getResources().getString(R.string.status_92));
                } else {//车主
                    tvOrderStatus.setText(getResources().getString(R.string.status_owner_9));
                }

                break;
        }
    }

    /**
     * Explains the deposit and opens RechargePayActivity with payPriceType "2" and CountDownTime
     * -1. A deposit payment recorded in GoloApplication.payInfo for this same order less than 60
     * seconds earlier blocks the second launch. Returns without a dialog while the details have
     * not loaded.
     */
    private void toPayDeposit(OrderDetails details) {
        if (details == null) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("尊敬的用户，您好，为确保您正常用车，取车前需要缴纳车辆押金和违章押金，总共" + details.getOrderCostDeposit() + "元，您可以直接支付或者享受支付宝预授权免押服务。")
                .setCancelable(true)
                .setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (GoloApplication.payInfo != null) {
                            //时间间隔
                            long diff = (System.currentTimeMillis() - GoloApplication.payInfo.payTime) / 1000;
                            // diff is whole seconds since the recorded payment. For example, a
                            // payTime 5,000 ms before now gives diff 5; with the same order number
                            // and payType "2" the user gets a toast instead of a new payment
                            // screen. At diff 60 or more the screen opens again.
                            if (orderNo.equals(GoloApplication.payInfo.orderNo) && diff < 60 && GoloApplication.payInfo.payType.equals("2")) {
                                Toast.makeText(mContext, "请勿重复支付", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(mContext, RechargePayActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", details.getOrderNo());
                                bundle.putLong("CountDownTime", -1);
                                bundle.putString("money", details.getOrderCostDeposit());
                                bundle.putString("payPriceType", "2");//2押金
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        } else {

                            Intent intent = new Intent();
                            intent.setClass(mContext, RechargePayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", details.getOrderNo());
                            bundle.putLong("CountDownTime", -1);
                            bundle.putString("money", details.getOrderCostDeposit());
                            bundle.putString("payPriceType", "2");//2押金
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }).create().show();
    }

    /**
     * Button actions funnel into setCurrentStatus: true for the confirm button, false for both
     * cancel buttons. The phone entry and the service dialog call the manager number, whereas
     * confirm in status 1 calls the other party.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_pickup_service:
                toPickupServiceDetail();
                break;
            case R.id.tv_phone:
                ISCALLMANAGER = true;
                ISCALLTENTOROWNER = false;
                mangerPhoneNum = orderDetailsData.getDaoMobileAccount();
                checkPermission_call();
                break;
            case R.id.btn_confirm:
                setCurrentStatus(status, true); // 1  待接单  2 待付款   3 待支付押金    4 待确认交车   5   待取车    6租赁中     7  申请还车   8 已完成    9 已取消    10 订单逾期
                break;
            case R.id.btn_evaluate:
                Intent intent = new Intent(this, EvaluateActivity.class);
                intent.putExtra("orderNo", orderNo);
                startActivity(intent);
                break;
            case R.id.btn_cancel:
                setCurrentStatus(status, false);
                break;
            case R.id.btn_cancel_after_paid:
                setCurrentStatus(status, false);
                break;
            // Copies the order number as currently shown, so it is only meaningful after a details
            // response has set that text.
            case R.id.tv_click_copy://复制
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipData = ClipData.newPlainText("Label", tvOrderNumber.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showToast(mContext, "复制成功");
                break;
            // Both map entries pass the stored coordinate strings, which stay null until a details
            // response supplies them.
            case R.id.guide_map://接车地址，跳转地图
                selectMaps(pickupLatitude, pickupLongitude);
                break;
            case R.id.ll_address_still://还车地址，跳转地图
                selectMaps(returnLatitude, returnLongitude);
                break;
            case R.id.tv_title:
                showDatePicker();
                break;
            case R.id.btn_renew:
                renewOrder();
                break;
            case R.id.enclosure_range://风控设备id不为空则跳转限行范围
                if (2 == orderIdentityType && null != deviceId
                        && !TextUtils.equals("", deviceId)) {
                    Intent intent_enclosure = new Intent();
                    intent_enclosure.setClass(this, EfenceListActivity.class);
                    intent_enclosure.putExtra("sn", deviceId);
                    startActivity(intent_enclosure);
                }
                break;
            case R.id.rll_contact_customer_service:
                showClaimsDialog();
                break;
            // The web page needs the loaded order number. Without loaded details the tap starts a
            // new load and asks the user to wait instead.
            case R.id.tv_order_fee_details:
                if (orderDetailsData != null) {
                    WebEntry.toDetailWeb(this, orderIdentityType, orderDetailsData.getOrderNo());
                } else {
                    getOrderDetails();
                    ToastUtils.showToast(mContext, "数据加载中请稍候");
                }
                break;
            // Vehicle id and order number are sent as strings built by concatenation, so a null
            // value arrives as the text "null". The current status goes along as an int.
            case R.id.check_upload_image:
                Bundle bundle = new Bundle();
                bundle.putString("vehId", orderDetailsData.getVehId() + "");
                bundle.putString("orderNo", orderDetailsData.getOrderNo() + "");
                bundle.putString("takeOrReturn", "takeCar");
                bundle.putInt("status", status);
                startActivity(OrderCheckImageActivity.class, bundle);
                break;
        }
    }

    /**
     * The steward number comes from the loaded order. The second number is whatever text the
     * layout's tv_sharing_phone holds. Either tap sets the manager flag, so call() dials
     * mangerPhoneNum, which each tap sets first.
     */
    private void showClaimsDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_claims, null);
        TextView tv_steward_phone = (TextView) contentView.findViewById(R.id.tv_steward_phone);
        tv_steward_phone.setText(orderDetailsData.getDaoMobileAccount());
        tv_steward_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ISCALLMANAGER = true;
                ISCALLTENTOROWNER = false;
                mangerPhoneNum = orderDetailsData.getDaoMobileAccount();
                checkPermission_call();
            }
        });
        TextView tv_sharing_phone = (TextView) contentView.findViewById(R.id.tv_sharing_phone);
        tv_sharing_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ISCALLMANAGER = true;
                ISCALLTENTOROWNER = false;
                mangerPhoneNum = tv_sharing_phone.getText().toString();
                checkPermission_call();
            }
        });
        dialogClaims = new AlertDialog.Builder(this, R.style.customAlterDialog).setView(contentView).setCancelable(true).create();
        dialogClaims.show();
    }

    /**
     * 申请续租
     */
    private void renewOrder() {
        //检测是否满足续单条件
        odPresenter.renewCheck("1", orderNo, null);
    }


    /**
     * Saves the target in mTargetLatitude and mTargetLongitude for the route helpers. It then
     * lists only installed apps, in a fixed order: com.autonavi.minimap first, then
     * com.baidu.BaiduMap. With neither installed it stops with a toast and opens nothing.
     */
    private void selectMaps(final String Latitude, final String Longitude) {
        mTargetLatitude = Latitude;
        mTargetLongitude = Longitude;
        List<String> items = new ArrayList<>();
        if (MarketUtils.getTools().isInstalled("com.autonavi.minimap", this)) {//安装了高德地图
            items.add("高德地图");
        }
        if (MarketUtils.getTools().isInstalled("com.baidu.BaiduMap", this)) {//安装了百度地图
            items.add("百度地图");
        }
        if (items.size() == 0) {
            ToastUtils.showToast(mContext, "请先安装高德或者百度地图");
            return;
        }
        String[] na = new String[items.size()];
        final ActionSheetDialog dialog = new ActionSheetDialog(this, items.toArray(na), null);
        dialog.title("请选择导航种类")
                .lvBgColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.color_text_content))
                .itemTextColor(getResources().getColor(R.color.color_text_important))
                .titleBgColor(getResources().getColor(R.color.white))
                .cancelText(getResources().getColor(R.color.color_text_important))
                .titleTextSize_SP(16)
                .layoutAnimation(null)
                .cancelText("取消")
                .show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the list built above, so position 0 means whichever app was
                // added first, and the handler re-checks the installs to resolve it. For example,
                // with only the com.baidu.BaiduMap package installed the list has one item, and
                // position 0 goes to baiduDirect.
                switch (position) {
                    case 0://高德导航 或者 百度导航
                        if (MarketUtils.getTools().isInstalled("com.autonavi.minimap", OrderDetailActivity.this)) {//安装了高德地图
                            guideAMap();
                        } else if (MarketUtils.getTools().isInstalled("com.baidu.BaiduMap", OrderDetailActivity.this)) {//安装了百度地图
                            baiduDirect(mMode);
                        } else {
                            locateMap();
                        }
                        dialog.superDismiss();
                        break;
                    case 1://百度导航   actionSheet
                        dialog.superDismiss();
                        if (MarketUtils.getTools().isInstalled("com.baidu.BaiduMap", OrderDetailActivity.this)) {//安装了百度地图
                            baiduDirect(mMode);
                        } else {
                            locateMap();
                        }
                        break;
                    case 2://应用内定位   actionSheet
                        dialog.superDismiss();
                        locateMap();
                        break;
                }

            }
        });

    }

    private void locateMap() {
    }

    /**
     * orderType 0 routes by car and 1 on foot. mMode is 0 throughout this class, so routes are by
     * car. The route ends at the coordinates chosen in selectMaps, and a null or non-numeric latitude
     * throws here.
     */
    private void baiduDirect(int orderType) {
        double[] StartPt = new double[2];
        StartPt[0] = mLatitude;
        StartPt[1] = mLongitude;
        double[] EndPt = new double[2];
        EndPt[0] = Double.parseDouble(mTargetLatitude);
        EndPt[1] = Double.parseDouble(mTargetLongitude);
        switch (orderType) {
            case 0://驾车
                MapUtil.routeBaiduMap(this, StartPt[0] + "", StartPt[1] + "", EndPt[0] + "", EndPt[1] + "", "driving");
                break;
            case 1://步行
                MapUtil.routeBaiduMap(this, StartPt[0] + "", StartPt[1] + "", EndPt[0] + "", EndPt[1] + "", "walking");
                break;

        }
    }

    /**
     * Route inputs shared by guideAMap and baiduDirect. mAddress is the start label passed to the
     * route call and stays empty here. The target pair is written by selectMaps before any route
     * call.
     */
    private String mAddress = "";
    private int mMode = 0;
    private String mTargetLatitude;
    private String mTargetLongitude;

    /**
     * Converts both ends with MapUtil.bdToGd before MapUtil.routeAMap. With mMode 0 the last
     * argument is "2", otherwise "4". Any exception, including parsing null target strings, is
     * caught and only logged, so no app opens.
     */
    private void guideAMap() {
        try {
            double[] StartPt = MapUtil.bdToGd(mLatitude, mLongitude);
            double[] EndPt = MapUtil.bdToGd(Double.parseDouble(mTargetLatitude), Double.parseDouble(mTargetLongitude));
            MapUtil.routeAMap(this,
                    getResources().getString(com.umeng.umzid.R.string.app_name),
                    StartPt[0] + "", StartPt[1] + "",
                    mAddress,
                    EndPt[0] + "", EndPt[1] + "",
                    "",
                    "" + (mMode == 0 ? 2 : 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ISCOMPLETION true means the confirm button was pressed, false a cancel button. Statuses
     * without a case do nothing. Cancels from statuses 1 and 2 ask a plain confirmation, cancels
     * from 3 to 5 first fetch the penalty, and cancel in status 9 freezes the owner's deposit.
     */
    private void setCurrentStatus(int status, boolean ISCOMPLETION) {
        // 1  待接单   2 待付款   3 待支付押金   4 待确认交车   5 待取车   6 租赁中   7 申请还车    8 已完成    9 已取消    10 订单逾期
        if (ISCOMPLETION) {
            switch (status) {
                case 1:
                    // The tenant calls the owner's number held in mobileNumber. The owner starts
                    // the accept flow, which resets both check flags first.
                    if (orderIdentityType == 1) {
                        ISCALLMANAGER = false;
                        ISCALLTENTOROWNER = true;
                        checkPermission_call();
                    } else {
                        beforeReceipt();
                    }
                    break;
                case 2:
                    //支付
                    if (orderIdentityType == 1) {
                        // Payment opens with request code 1, so onActivityResult reloads the order
                        // afterwards. The 60-second duplicate guard from toPayDeposit applies here
                        // too, but for payType "1". Without loaded details the tap reloads and
                        // shows a wait toast.
                        if (orderDetailsData != null) {
                            if (GoloApplication.payInfo != null) {
                                //时间间隔
                                long diff = (System.currentTimeMillis() - GoloApplication.payInfo.payTime) / 1000;
                                if (orderNo.equals(GoloApplication.payInfo.orderNo) && diff < 60 && GoloApplication.payInfo.payType.equals("1")) {
                                    Toast.makeText(mContext, "请勿重复支付", Toast.LENGTH_SHORT).show();
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderNo", orderNo);
                                    bundle.putLong("CountDownTime", CountDownTime);
                                    bundle.putString("money", orderDetailsData.getOrderRealCost());
                                    bundle.putString("payPriceType", "1");
                                    startActivityForResult(RechargePayActivity.class, bundle, 1);
                                }
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", orderNo);
                                bundle.putLong("CountDownTime", CountDownTime);
                                bundle.putString("money", orderDetailsData.getOrderRealCost());
                                bundle.putString("payPriceType", "1");
                                startActivityForResult(RechargePayActivity.class, bundle, 1);
                            }
                        } else {
                            getOrderDetails();
                            ToastUtils.showToast(mContext, "数据加载中请稍候");
                        }
                    }
                    break;
                case 3:
                    //支付押金
                    if (orderIdentityType == 1 && !"1".equals(isPayDeposit)) {
                        toPayDeposit(orderDetailsData);
                    }
                    break;
                case 4:
                    //确认交车
                    if (orderIdentityType == 1 && !"1".equals(isPayDeposit)) {
                        toPayDeposit(orderDetailsData);
                    } else if (orderIdentityType != 1) {
                        OrderForOwnerHandover(orderNo, null, null);
                    }
                    break;
                case 5:
                    //待取车
                    if (orderIdentityType == 1) {
                        if ("1".equals(isPayDeposit)) {
                            //如果已支付押金
                            OrderForTenantGet();
                        } else {
                            //如果未支付押金
                            toPayDeposit(orderDetailsData);
                        }
                    }
                    break;
                case 6:
                    //租赁中
                    if (orderIdentityType == 1 && !"1".equals(isDesignatedSelect)) {
                        OrderForTenantReturnOutline();
                    }
                    break;
                case 7:
                    //确定收车
                    if (orderIdentityType != 1) {
                        OrderforOwnerReturnVehicle();
                    }
                    break;
                case 8:
                    //退还押金
                    if (orderIdentityType != 1) {
                        OrderForOwnerRefund();
                    }

                    break;
                case 9:
                    if (orderIdentityType != 1) {
                        //退还押金
                        OrderForOwnerRefund();
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (status) {
                case 1:
                    beforeCancel(false);
                    break;
                case 2:
                    beforeCancel(false);
                    break;
                case 3:
                    beforeCancel(true);
                    break;
                case 4:
                    beforeCancel(true);
                    break;
                case 5:
                    beforeCancel(true);
                    break;
                case 9:
                    if (orderIdentityType != 1) {
                        OrderForOwnerFrozen();//冻结
                    }
                    break;
            }
        }

    }

    /**
     * urlPath and urlPathver go straight into the request: the first attempt sends null and null,
     * the forced resend "1" and "2", the licence-confirmed resend "1" and "1". The body is parsed
     * in convertSuccess and every outcome is handled there, so onSuccess stays empty.
     */
    private void OrderForOwnerHandover(String orderNo, String urlPath, String urlPathver) {
        showLoading();
        OrderForOwnerHandoverRequest request = new OrderForOwnerHandoverRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, orderNo, urlPath, urlPathver);
        mNetManager.getPostData(ServerApi.Api.UPDATEORDER_FOROWNER_HANDOVER, request, new JsonCallback<Object>(Object.class) {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                String json = response.body().string();
                LogUtils.d("=========json=========" + json);
                String errcode = "";
                String message = "";
                JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                try {
                    //{"errcode":"0","message":"操作成功","retcode":"0"}
                    if (jsonObject.get("message") != null) {
                        message = jsonObject.get("message").getAsString();

                    } else {
                        message = "获取成功";
                    }
                    // errcode and retcode must both be present. A missing key makes get return
                    // null, so getAsString throws inside the try and the switch is never reached.
                    // A missing message only falls back to a success text.
                    errcode = jsonObject.get("errcode").getAsString();
                    jsonObject.get("retcode").getAsString();
                    // "0" reloads and toasts success. "14" runs the session-expired path. "10001"
                    // offers a forced handover and "10002" asks the owner to check the tenant's
                    // name and licence number. "9001" passes through onFailed9001, onMessage and
                    // onErrors. Any other code shows the server message.
                    switch (errcode) {
                        case "0":
                            getOrderDetails();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(mContext, "交车成功");
                                }
                            });
                            break;
                        case "9001":
                            onFailed9001(message);
                            onMessage(errcode, message);//通用消息处理
                            onErrors(errcode, message);
                            break;
                        case "14":
                            loginOutDate();
                            break;
                        case "10001":
                            hideLoading();
                            OrderForOwnerHandoverForce(orderNo, orderDetailsData);
                            break;
                        case "10002":
                            hideLoading();
                            showDeliveryCarConfirmation(orderDetailsData.getRenterUserName(), orderDetailsData.getDriverLicenseNo());
                            break;
                        default:
                            onErrors(errcode, message);
                            break;
                    }
                } catch (Exception e) {
                    // The rethrown text carries the code and message only when the caught
                    // exception's message starts with the error-code prefix. Any other exception
                    // is rethrown with a generic data-error text.
                    e.printStackTrace();
                    if (e.getMessage().startsWith("错误码")) {
                        throw new IllegalStateException("错误码：" + errcode + "，错误信息：" + message);
                    } else {
                        throw new IllegalStateException("数据异常");
                    }
                }
                return null;
            }

            // Called by the base callback and also directly from convertSuccess. The hide and the
            // toast are both posted through handler either way.
            @Override
            public void onErrors(String errorCode, String erroMessage) {
                super.onErrors(errorCode, erroMessage);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastUtils.showToast(mContext, erroMessage);
                    }
                });
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {

            }

            // The session-expired handlers in this class share this pattern: toast, hide the
            // loader, then LonginOut.exit. That call casts mContext to SuperActivity, so mContext
            // must be such an activity.
            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });

            }
        });
    }

    /**
     * 租客已还车
     */
    private void OrderforOwnerReturnVehicle() {
        // The owner confirms the returned car, using the four-argument request without photo
        // flags. Only errcode "0" in the parsed BaseResponse reloads and toasts; other codes
        // reaching onSuccess change nothing, and a null body returns at once.
        showLoading();
        OrderForOwnerHandoverRequest request = new OrderForOwnerHandoverRequest(
                ServerApi.USER_ID,
                ServerApi.TOKEN,
                ServerApi.USER_ID,
                orderNo
        );
        mNetManager.getPostData(ServerApi.Api.UPDATEORDER_FOROWNERRETURN_VEHICLE, request, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                if (baseResponse == null) {
                    return;
                }
                if (TextUtils.equals("0", baseResponse.getErrcode())) {
                    getOrderDetails();
                    ToastUtils.showToast(mContext, "还车成功");
                }
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onErrors(String errcode, String errmsg) {
                super.onErrors(errcode, errmsg);
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "1104" and "1102" both offer to open UserArrearsActivity. "1103" only
                        // informs. "113001" shows the server text in a dialog, and any other code
                        // is a toast.
                        switch (errcode) {
                            case "1104":
                                AlertDialogView.showAlertDialog(mContext,
                                        "提示",
                                        "本订单租客及您均有欠款未缴清，无法收车。\n请督促租客缴清欠款并缴清您的个人欠款",
                                        "前往支付",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(mContext, UserArrearsActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                );
                                break;
                            case "1102":
                                AlertDialogView.showAlertDialog(mContext,
                                        "提示",
                                        "您有欠款未缴清，无法收车",
                                        "前往支付",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(mContext, UserArrearsActivity.class);
                                                startActivity(intent);
                                            }
                                        }
                                );
                                break;
                            case "1103":
                                AlertDialogView.showAlertDialog(mContext,
                                        "提示",
                                        "本订单租客有欠款未缴清，无法收车，请督促租客缴清欠款。",
                                        "我知道了"
                                );
                                break;
                            case "113001":
                                AlertDialogView.showAlertDialog(mContext,
                                        "提示",
                                        errmsg,
                                        "我知道了"
                                );
                                break;
                            default:
                                ToastUtils.showToast(mContext, errmsg);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onMessage(String customCode, String message) {
                super.onMessage(customCode, message);
                hideLoading();
                // Only customCode "1" shows the message. Every code hides the loader, because the
                // base class may route the response here instead of to onSuccess.
                if (customCode.equals("1")) {
                    ToastUtils.showToast(mContext, message);
                }
            }
        });
    }


    /**
     * 冻结押金
     */
    private void OrderForOwnerFrozen() {
        // Freezes the deposit on the current order. Any response that reaches onSuccess counts as
        // success: the order reloads and a success toast appears.
        showLoading();
        OrderForOwnerHandoverRequest request = new OrderForOwnerHandoverRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, orderNo);
        mNetManager.getPostData(ServerApi.Api.UPDATE_ORDER_FOROWNER_FROZEN, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                getOrderDetails();
                ToastUtils.showToast(mContext, "冻结押金成功");
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                hideLoading();
                ToastUtils.showToast(mContext, erroMessage);
            }

            @Override
            public void onMessage(String customCode, String message) {
                super.onMessage(customCode, message);
                hideLoading();
                if (customCode.equals("1")) {
                    ToastUtils.showToast(mContext, message);
                }
            }
        });
    }

    /**
     * 退还押金
     */
    private void OrderForOwnerRefund() {
        // Same flow as the freeze call, against the refund endpoint. Statuses 8 and 9 reach it
        // from the confirm button.
        showLoading();
        OrderForOwnerHandoverRequest request = new OrderForOwnerHandoverRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, orderNo);
        mNetManager.getPostData(ServerApi.Api.update_OrderFor_OwnerRe_fund, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                getOrderDetails();
                ToastUtils.showToast(mContext, "退还押金成功");
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                hideLoading();
                ToastUtils.showToast(mContext, erroMessage);
            }

            @Override
            public void onMessage(String customCode, String message) {
                super.onMessage(customCode, message);
                hideLoading();
                if (customCode.equals("1")) {
                    ToastUtils.showToast(mContext, message);
                }
            }
        });
    }

    private void receiptSuccess() {
        // Stops the current auto-trigger timer before reloading. The reload starts a new timer
        // only when the response has a trigger description and a countdown other than "0".
        hideLoading();
        if (null != timer) {
            timer.cancel();
        }
        getOrderDetails();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, "接单成功");
            }
        });
    }

    public void receiptNoDevice() {
        // Continuing resends accept with verifyDeviceTemp "0" and keeps verifyDrivingTemp as it
        // stands. The negative button cancels the order as owner with no error toast.
        LogUtils.d("未装风控设备");
        hideLoading();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提 示")
                .setMessage(R.string.tip_beforeReceipt)
                .setPositiveButton("继续接单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        verifyDeviceTemp = "0";
                        OrderForOwnerReceipt(verifyDeviceTemp, verifyDrivingTemp);
                    }
                })
                .setNegativeButton(R.string.cancel_order, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrderOwner(false);
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.text_light_gray));
    }

    //接单
    public void OrderForOwnerReceipt(String verifyDeviceTemp, String verifyDrivingTemp) {
        // All outcomes are decided in convertSuccess, which posts a loader hide first. "0"
        // succeeds, "14" logs out, "100" asks about the missing device and "101" offers arrears
        // payment. "102" shows the delivery and return popup, whose confirm resends with
        // verifyDrivingTemp "0". Other codes reach onErrors.
        showLoading();
        OrderForOwnerReceiptRequest request = new OrderForOwnerReceiptRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, orderNo, verifyDeviceTemp, verifyDrivingTemp);
        mNetManager.getPostData(ServerApi.Api.UPDATE_ORDER_FOROWNER_RECEIPT, request, new JsonCallback<Object>(Object.class) {

            @Override
            public Object convertSuccess(Response response) throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                    }
                });
                String json = response.body().string();
                LogUtils.d(">", "===url===" + response.request().url().toString());
                LogUtils.d("=========json=========" + json);
                String errcode = "";
                String message = "";
                JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                try {
                    //{"errcode":"0","message":"操作成功","retcode":"0"}
                    if (jsonObject.get("message") != null) {
                        message = jsonObject.get("message").getAsString();

                    } else {
                        message = "获取成功";
                    }
                    errcode = jsonObject.get("errcode").getAsString();
                    jsonObject.get("retcode").getAsString();
                    switch (errcode) {
                        case "0":
                            receiptSuccess();
                            break;
                        case "9001":
                            onFailed9001(message);
                            onMessage(errcode, message);//通用消息处理
                            onErrors(errcode, message);
                            break;
                        case "14":
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(mContext, "登录过期，请重新登录");
                                    loadingHide();
                                    LonginOut.exit((SuperActivity) mContext);
                                }
                            });

                            break;
                        case "100":
                            //未装风控设备
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    receiptNoDevice();
                                }
                            });
                            break;
                        case "101":
                            //欠款，跳转至支付页面
                            toArrear(orderDetailsData.getOrderNo());
                            break;
                        case "102":
                            //代驾、送车上门信息
                            String drivingState = jsonObject.get("data").toString();
                            // The data member may be a JSON array or an object. An array is
                            // wrapped as {data:[...]} so both shapes parse into
                            // PickupDetailListBean; an object passes through unchanged.
                            PickupDetailListBean pickupDetailListBean = Convert.fromJson(new JSONTokener(drivingState).nextValue() instanceof JSONArray ? "{data:" + drivingState + "}" : drivingState, PickupDetailListBean.class);
                            response.close();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    popupPickupInfo(pickupDetailListBean.getDrivingOrderList());
                                }
                            });
                            break;
                        default:
                            onErrors(errcode, message);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e.getMessage().startsWith("错误码")) {
                        throw new IllegalStateException("错误码：" + errcode + "，错误信息：" + message);
                    } else {
                        throw new IllegalStateException("数据异常");
                    }
                }
                return null;
            }

            @Override
            public void onErrors(String errorCode, String erroMessage) {
                super.onErrors(errorCode, erroMessage);
                hideLoading();
                ToastUtils.showToast(mContext, erroMessage);
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {

            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });

            }
        });
    }

    /**
     * Called from convertSuccess, so the dialog is built inside a handler post. The arrears screen
     * receives the order number and orderType "2".
     */
    public void toArrear(final String orderNo) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mContext)
                        .setTitle("提 示")
                        .setMessage("您有待支付欠款，付清前无法接单")
                        .setPositiveButton("立即支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(mContext, UserArrearsActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                intent.putExtra("orderType", "2");
                                startActivity(intent);
                            }
                        })
                        .create().show();
            }
        });
    }

    /**
     * 查询违约金
     */
    private void queryWyj() {
        // Sends the tenant id, order number and current status to fetch the cancellation penalty.
        // A null result only hides the loader. Otherwise showByPackage decides which confirmation
        // follows.
        showLoading();
        mNetManager.getData(ServerApi.Api.QUERYWYJ, "vehTenantId", ServerApi.USER_ID, "orderNo", orderNo, "orderState", "" + status, new JsonCallback<WyjBean>(WyjBean.class) {
            @Override
            public void onSuccess(WyjBean wyjBean, Call call, Response response) {
                hideLoading();
                if (wyjBean == null) {
                    return;
                }
                showByPackage(wyjBean.getIsBuyPackage(), wyjBean.getWyjTotal());

            }

            @Override
            public void loginOutDate() {
                hideLoading();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onErrors(String errcode, String errmsg) {
                super.onErrors(errcode, errmsg);
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, errmsg);
                    }
                });
            }
        });
    }

    /**
     * 是否购买提车包弹框
     *
     * @param isByPackage
     */
    private void showByPackage(final int isByPackage, final float wyjTotal) {
        // When isByPackage is 1 the user first picks yes or no, which sets isCancelPackage to "1"
        // or "2" before the penalty dialog. The close icon dismisses without cancelling. Any other
        // value skips the choice and keeps the previous isCancelPackage, which starts as "1".
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_by_package, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).setView(contentView).setCancelable(false).create();
        contentView.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancelPackage = "1";
                showWyjTotal(wyjTotal);
                builder.dismiss();
            }
        });
        contentView.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancelPackage = "2";
                showWyjTotal(wyjTotal);
                builder.dismiss();
            }
        });
        contentView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        if (isByPackage == 1) {
            builder.show();
        } else {
            showWyjTotal(wyjTotal);
        }
    }

    /**
     * 违约金提示
     *
     * @param wyjTotal
     */
    private void showWyjTotal(float wyjTotal) {
        // The float is concatenated directly, so a penalty of 50 appears as 50.0 in the message.
        // Only the positive button runs cancelOrderPaid; the negative one just closes the dialog.
        String message = "基于平台违约金规则，取消此订单，您将被收取违约金" + wyjTotal + "元，是否确定取消？";
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        cancelOrderPaid();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.text_light_gray));
    }

    private void dialogOrderCancel() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提 示")
                .setMessage("您确定要取消订单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tenants go to cancelOrder and owners to cancelOrderOwner with no error
                        // toast. Role 0 only shows a failure toast.
                        if (orderIdentityType != 0) {
                            // 取消订单
                            if (orderIdentityType == 1) {
                                cancelOrder();
                            } else {
                                cancelOrderOwner(false);
                            }
                        } else {
                            ToastUtils.showToast(mContext, "取消订单失败");
                        }
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.text_light_gray));
    }

    private void beforeCancel(boolean isCancelDp) {
        // isCancelDp is true for statuses 3 to 5, where the cancel path first asks the server for
        // the penalty amount. Statuses 1 and 2 use the plain yes/no dialog.
        if (!isCancelDp) {
            dialogOrderCancel();
        } else {
            //查询违约金后弹框
            queryWyj();
        }
    }

    /**
     * 判断是否购买提车券
     */
    private String isCancelPackage = "1";

    /**
     * 取消成功提示
     *
     * @param bean
     */
    private void showPopCancelOrderPaid(OrderCancelBean bean) {
        if (bean == null) {
            return;
        }
        String message;
        if (TextUtils.equals(bean.getCouponMineState(), "1")) {
            message = "取消成功，优惠券已成功退回,";
        } else {
            message = "取消成功,";
        }
        try {
            // A leading "-" means the rent did not cover the penalty, and the digits after the
            // minus are quoted as still owed. A value of exactly zero means all rent went to the
            // penalty, and a positive value is the amount to be returned. For example, "-12.5"
            // reports 12.5 owed and "30" reports 30 to be returned. A null or non-numeric value is
            // caught, leaving only the first part of the message.
            String debtAmountNow = bean.getDebtAmountNow();
            float value = Float.valueOf(debtAmountNow);
            if (debtAmountNow.startsWith("-")) {
                message += "您的租金不足以支付违约金，仍有" + debtAmountNow.split("-")[1] + "元，请通过订单的“支付欠款”功能尽快支付，否则将影响您后续的租车体验";
            } else if (value == 0) {
                message += "租金已全部用于支付违约金，无需再退款。如有疑问，请联系客服";
            } else {
                message += "待退回的" + debtAmountNow + "元，请关注到账时间，如24小时未到账，请联系客服";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setMessage(message)
                .create().show();
    }


    /**
     * 提车前解约订单
     * 1  待接单  2 待付款   3 待支付押金    4 待确认交车   5   待取车    6租赁中     7 申请还车   8 已完成    9 已取消    10 订单逾期
     */
    private void cancelOrderPaid() {
        showLoading();
        // Sends status, orderID and isCancelPackage as chosen in showByPackage. String.valueOf
        // turns a null orderID into the text "null". On success the order reloads and the refund
        // summary appears.
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest(ServerApi.USER_ID, ServerApi.USER_ID, ServerApi.TOKEN, String.valueOf(status), String.valueOf(orderID), orderNo, ServerApi.USER_ID, isCancelPackage);
        mNetManager.getData(ServerApi.Api.UPDATE_ORDERFOR_TENANT_CANCEL, cancelOrderRequest, new JsonCallback<OrderCancelBean>(OrderCancelBean.class) {
            @Override
            public void onSuccess(OrderCancelBean bean, Call call, Response response) {
                getOrderDetails();
                showPopCancelOrderPaid(bean);
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                loadingHide();
                LogUtils.i("取消失败:" + erroMessage);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "取消失败，" + erroMessage);
                    }
                });

            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        if (LoadingUtils.isShow) {
                            loadingHide();
                        }

                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onMessage(String customCode, String message) {
                super.onMessage(customCode, message);
                if (LoadingUtils.isShow) {
                    loadingHide();
                }
            }
        });
    }

    /**
     * 提车前解约订单
     * 1  待接单  2 待付款   3 待支付押金    4 待确认交车   5   待取车    6租赁中     7 申请还车   8 已完成    9 已取消    10 订单逾期
     */
    private void cancelOrder() {
        showLoading();
        // Same endpoint and request as cancelOrderPaid, but without a parsed body. Success only
        // reloads the order, and no summary dialog is shown.
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest(ServerApi.USER_ID, ServerApi.USER_ID, ServerApi.TOKEN, String.valueOf(status), String.valueOf(orderID), orderNo, ServerApi.USER_ID, isCancelPackage);
        mNetManager.getData(ServerApi.Api.UPDATE_ORDERFOR_TENANT_CANCEL, cancelOrderRequest, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                getOrderDetails();
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (LoadingUtils.isShow) {
                            loadingHide();
                        }
                        LogUtils.i("取消失败:" + erroMessage);
                        ToastUtils.showToast(mContext, "取消失败，" + erroMessage);
                    }
                });

            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        if (LoadingUtils.isShow) {
                            loadingHide();
                        }
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onMessage(String customCode, String message) {
                super.onMessage(customCode, message);
                if (LoadingUtils.isShow) {
                    loadingHide();
                }
            }
        });


    }

    /**
     * 车主取消
     *
     * @param isToast
     */
    private void cancelOrderOwner(final boolean isToast) {
        showLoading();
        // On success it broadcasts BROADCAST_ACTION_Login with refreshHome set and removes this
        // activity through ActivityManagerUtils. isToast false suppresses the error toast, and
        // every caller in this class passes false.
        CancelOwnerOrderRequest request = new CancelOwnerOrderRequest(ServerApi.USER_ID, ServerApi.USER_ID, ServerApi.TOKEN, String.valueOf(status), String.valueOf(orderID), orderNo, ServerApi.USER_ID);
        mNetManager.getData(ServerApi.Api.UPDATE_ORDERFOR_OWNER_CANCEL, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                hideLoading();
                ToastUtils.showToast(mContext, "取消成功");
                //刷新车主端首页
                Intent intent = new Intent();
                intent.setAction(Constant.BROADCAST_ACTION_Login);
                intent.putExtra("refreshHome", true);
                sendBroadcast(intent);
                ActivityManagerUtils.getInstance().killActivity(OrderDetailActivity.this);
                getOrderDetails();
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                if (LoadingUtils.isShow) {
                    hideLoading();
                }
                if (!isToast) {
                    return;
                }
                ToastUtils.showToast(mContext, erroMessage);
                LoadingUtils.getInstance().stopLoading(mContext);
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onMessage(String customCode, String message) {
                super.onMessage(customCode, message);
            }
        });

    }

    /**
     * 获取订单详情
     */
    private void getOrderDetails() {
        // Turns the server order into screen state. It stores status, the deposit flag, shop hours
        // and phone numbers, restarts the auto-trigger timer, reruns hideOrshow, then fills the
        // vehicle, driver, time, address and price views. A response arriving while the activity
        // is finishing is dropped, and a null body only hides the loader.
        showLoading();
        OrderDetailRequest orderDetailRequest = new OrderDetailRequest(ServerApi.USER_ID, ServerApi.USER_ID, orderNo, ServerApi.TOKEN);
        mNetManager.getData(ServerApi.Api.GET_VEHICLE_ORDER_INFO, orderDetailRequest, new JsonCallback<OrderDetails>(OrderDetails.class) {
            @Override
            public void onSuccess(final OrderDetails orderDetails, Call call, Response response) {
                if (isFinishing()) {
                    return;
                }
                hideLoading();
                if (orderDetails != null) {
                    orderDetailsData = orderDetails;
                    // The manager number falls back to the owner's user name when the steward
                    // number is empty. If both are empty, the previous value stays.
                    if (!TextUtils.isEmpty(orderDetailsData.getDaoMobileAccount())) {
                        mangerPhoneNum = orderDetailsData.getDaoMobileAccount();
                    } else if (!TextUtils.isEmpty(orderDetailsData.getOwnerUserName())) {
                        mangerPhoneNum = orderDetailsData.getOwnerUserName();
                    }
                    status = orderDetailsData.getStatus();
                    isPayDeposit = orderDetailsData.getIsPayVehicleDeposit();
                    shopStartHour = orderDetails.getShopStartHour();
                    shopEndHour = orderDetails.getShopEndHour();
                    shopEndMinute = orderDetails.getShopEndMinute();
                    shopStartMinute = orderDetails.getShopStartMinute();
                    // Equal hours mean no usable range, so 8 to 20 is used. For example, a
                    // response with 9 and 9 shows 8:00 - 20:00 in the picker title.
                    if (shopStartHour == shopEndHour) {
                        shopStartHour = 8;
                        shopEndHour = 20;
                    }
                    hideOrShowUpImage();
                    // With a non-empty service list, identity "1" always shows the
                    // delivery-service entry. Identity "2" shows it only when the service state is
                    // "2" and the status is at least 4.
                    if (orderDetails.getDrivingOrderList() != null && orderDetails.getDrivingOrderList().size() > 0) {
                        if ("1".equals(ServerApi.USER_IDENTITY_TYPE)) {
                            rlPickupService.setVisibility(View.VISIBLE);
                        } else if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
                            if ("2".equals(orderDetails.getVehicleIncrementServiceState()) && orderDetails.getStatus() >= 4)
                                rlPickupService.setVisibility(View.VISIBLE);
                            else
                                rlPickupService.setVisibility(View.GONE);
                        }
                    } else {
                        rlPickupService.setVisibility(View.GONE);
                    }

                    mContext.getString(R.string.claimcount);
                    mContext.getString(R.string.times);

                    if (orderIdentityType == 1) {//租客
                        // Names longer than one character go through StringUtil.dealName. In the
                        // owner branch a null name is concatenated with "" and shows as "null".
                        if (orderDetails.getDaoUserName() != null && orderDetails.getDaoUserName().length() > 1) {
                            String lastName = StringUtil.dealName(orderDetails.getDaoUserName());
                            tvTenantName.setText(lastName);
                        } else {
                            tvTenantName.setText(orderDetails.getDaoUserName());
                        }
                        tv_StewardComName.setText(" | " + orderDetails.getStewardComName());
                    } else {
                        if (orderDetails.getRenterUserName() != null && orderDetails.getRenterUserName().length() > 1) {
                            tvTenantName.setText(StringUtil.dealName(orderDetails.getRenterUserName()));
                        } else {
                            tvTenantName.setText(orderDetails.getRenterUserName() + "");
                        }
                    }

                    status = orderDetails.getStatus();

                    String orderAutoCountDown = orderDetails.getOrderAutoCountDown();
                    //倒计时描述
                    if (orderDetails.getOrderAutoTriggerDesc() != null && !TextUtils.equals("0", orderAutoCountDown)) {
                        tvCancelTime.setVisibility(View.VISIBLE);
                        cancleCountDownTime(orderAutoCountDown, status);
                    } else {
                        tvCancelTime.setVisibility(View.GONE);
                    }

                    deviceId = orderDetails.getVehDeviceId();
                    //风控设备id不为空则显示限行范围
                    if (null != deviceId && !TextUtils.equals("", deviceId)) {
                        enclosureRange.setText("限行范围");
                        enclosureRange.setVisibility(View.VISIBLE);
                    } else {
                        enclosureRange.setVisibility(View.GONE);
                    }
                    if (ISCANJUMP) {
                        Bundle bundle = new Bundle();
                        if (status == 9 || status == 10 || status == 11 || status == 91 || status == 92) { // 1  待接单   2 待付款   3 待支付押金   4 待确认交车   5 待取车   6 租赁中   7 申请还车    8 已完成    9 已取消    10 订单逾期
                            ISCANJUMP = false;
                        } else if (status == 4 || status == 5) {
                            bundle.putString("designatedType", "1");
                            ISCANJUMP = false;
                        } else if (status == 6 || status == 7 || status == 8 || status == 9) {
                            bundle.putString("designatedType", "2");
                            ISCANJUMP = false;
                        } else {
                            ISCANJUMP = false;
                        }
                    }

                    // A null value leaves the previous isDesignatedSelect in place, so the return
                    // rule in setCurrentStatus uses the last value seen.
                    if (orderDetails.getIsDesignatedSelect() != null) {
                        isDesignatedSelect = orderDetails.getIsDesignatedSelect();
                    }
                    // hideOrshow runs only after status, isPayDeposit and isDesignatedSelect are
                    // updated, so the buttons reflect this response rather than the intent values.
                    hideOrshow();
                    if (orderIdentityType == 1) {//租客
                        if (orderDetails.getDaoMobileAccount() != null) {
                            mobileNumber = orderDetails.getDaoMobileAccount();
                            String str = orderDetails.getDaoMobileAccount();
                            // Expects an 11-character number and replaces characters 4 to 7 with
                            // stars; for example "abcdefghijk" becomes "abc****hijk". A shorter
                            // string makes substring throw.
                            String displayStr = str.substring(0, 3) + "****" + str.substring(7, 11);
                            tvTenantPhoneNumber.setText(displayStr);
                        }
                        if (orderDetails.getVehNo() != null) {
                            // Statuses up to 3 and from 4 to 10 show the plate in grey. Statuses
                            // from 11 up, which include 91 and 92, show the
                            // StringUtil.carNumberEncryptionDisplay form instead.
                            if (status <= 3) {
                                tvCarNumber.setText(orderDetails.getVehNo());
                                tvCarNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                            } else if (status >= 11) {
                                String vehNo = StringUtil.carNumberEncryptionDisplay(orderDetails.getVehNo());
                                tvCarNumber.setText(vehNo);
                            } else {
                                tvCarNumber.setText(orderDetails.getVehNo());
                                tvCarNumber.setTextColor(ContextCompat.getColor(mContext, R.color.text_gray));
                            }
                        }
                    } else {//车主
                        // For the owner, statuses 9, 10, 91 and 92 show the bottom bar without
                        // confirm. The evaluate button appears unless the tenant has already been
                        // rated ("1").
                        if (9 == orderDetails.getStatus() || 10 == orderDetails.getStatus() || 91 == orderDetails.getStatus() || 92 == orderDetails.getStatus()) {
                            llBoom.setVisibility(View.VISIBLE);
                            llConfirm.setVisibility(View.GONE);
                            if (TextUtils.equals("1", orderDetailsData.getIsCommentTenant())) {
                                btnEvaluate.setVisibility(View.GONE);
                            } else {
                                btnEvaluate.setVisibility(View.VISIBLE);
                            }
                        }
                        if (orderDetails.getMobileAccount() != null) {
                            mobileNumber = orderDetails.getMobileAccount();
                            //电话隐藏中间四位
                            String str = orderDetails.getMobileAccount();
                            String displayStr = str.substring(0, 3) + "****" + str.substring(7, 11);
                            tvTenantPhoneNumber.setText(displayStr);
                        }

                        if (orderDetails.getVehNo() != null) {
                            tvCarNumber.setText(orderDetails.getVehNo());
                        }
                    }

                    if (orderDetails.getVehPic() != null && orderDetails.getVehPic() != null) {
                        orderCarLogo.setImageURI(orderDetails.getVehPic());
                    } else {
                        orderCarLogo.setImageResource(R.mipmap.bg_car_image_small);
                    }

                    StringUtil.setBrandText(orderDetails.getVehicleBrand(), orderDetails.getVehicleModel(), tvCarBrands);
                    String carDisplacement = orderDetails.getCarDisplacement();
                    //排量
                    double displacement = 0;
                    if (carDisplacement != null) {
                        // Drops the last character before parsing; for example "1.5L" becomes 1.5
                        // and its label is added. A value of zero adds no displacement label.
                        displacement = Double.parseDouble((carDisplacement).substring(0, (carDisplacement).length() - 1));
                    }
                    List<String> labelList = new ArrayList<>();
                    labelList.add(orderDetails.getVehicleGearboxModelStr());
                    labelList.add(orderDetails.getVehicleSeatNumStr());
                    if (displacement != 0) {
                        labelList.add(orderDetails.getCarDisplacement());
                    }
                    labelList.add(orderDetails.getVehicleGasolineModelStr());
                    tvCarInfos.setAdapter(new LabelViewAdapter() {
                        @Override
                        protected int getContent() {
                            return labelList.size();
                        }

                        @Override
                        protected View getView(int position, ViewGroup parent) {
                            View contentView = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.item_label_order_detail, parent, false);
                            TextView tv_label = (TextView) contentView.findViewById(R.id.tv_label);
                            tv_label.setText(labelList.get(position));
                            return contentView;
                        }

                    });


                    tvDriverName.setText(orderDetails.getDriverName());
                    // The driver's ID card goes through StringUtil.IDEncryption, so only the
                    // masked form reaches the view.
                    tvDriverIdentityNo.setText(StringUtil.IDEncryption(orderDetails.getDriverIdCard()));

                    if (orderDetails.getOrderZkydTime() != null) {
                        //租赁时间：
                        tvLeaseTime.setText(TimeUtils.getDateTimeToString(orderDetails.getOrderZkydycBeginTime()) + "  至  " + TimeUtils.getDateTimeToString(orderDetails.getOrderZkydycEndTime()));
                    }

                    if (orderDetails.getOrderTimeLengthDesc() != null) {
                        tvTimeTotal.setText(orderDetails.getOrderTimeLengthDesc());
                    }


                    // With both actual times, the range and the server duration are shown. With
                    // only a begin time, that time appears under the heading actual pickup time.
                    // With no begin time the whole row is hidden.
                    if ((orderDetails.getOrderZkycBeginTime() != null && !orderDetails.getOrderZkycBeginTime().isEmpty()) && (orderDetails.getOrderZkycEndTime() != null && !orderDetails.getOrderZkycEndTime().isEmpty())) {
                        //实际租赁时间：
                        tvActualLeaseTime.setText(TimeUtils.getDateTimeToString(orderDetails.getOrderZkycBeginTime()) + "  至  " + TimeUtils.getDateTimeToString(orderDetails.getOrderZkycEndTime()));
                        tvActualTimeTotal.setText(orderDetails.orderZkycTimeDesc);
                    } else if ((orderDetails.getOrderZkycBeginTime() != null && !orderDetails.getOrderZkycBeginTime().isEmpty()) && (orderDetails.getOrderZkycEndTime() == null || orderDetails.getOrderZkycEndTime().isEmpty())) {
                        tvActualLeaseTime.setText(TimeUtils.getDateTimeToString(orderDetails.getOrderZkycBeginTime()));
                        tvActualTime.setText("实际取车时间");
                    } else {//两个都为null不显示实际租赁时间
                        rlActualTime.setVisibility(View.GONE);
                    }

                    // Pickup types "1" and "2" are free or paid delivery, and "3" is self pickup
                    // with an optional distance in metres. Above 1000 m it shows kilometres
                    // rounded by bdFormat, so 2345 gives 2.3 km; otherwise the raw double, so 800
                    // shows as 800.0 m.
                    if (orderDetails.getPickupType().equals("1")) {
                        tv_take_hint.setText("(免费送车上门)");
                    } else if (orderDetails.getPickupType().equals("2")) {
                        tv_take_hint.setText("(收费送车上门)");
                    } else if (orderDetails.getPickupType().equals("3")) {
                        if (orderDetails.getPickupDistance() != null) {
                            double pickupDistance = Double.valueOf(orderDetails.getPickupDistance());
                            if (pickupDistance > 1000) {
                                pickupDistance = pickupDistance / 1000;
                                BigDecimal bd = new BigDecimal(pickupDistance);
                                tv_take_hint.setText("(门店自取，距离" + bdFormat(bd) + "公里)");
                            } else {
                                tv_take_hint.setText("(门店自取，距离" + pickupDistance + "米)");
                            }
                        } else {
                            tv_take_hint.setText("(门店自取)");
                        }
                    } else {
                        tv_take_hint.setText("(门店自取)");
                    }

                    if (orderDetails.getPickupAddress() != null) {
                        String take_car_address = orderDetails.getPickupAddress();
                        // Commas in the address become line breaks, so each comma-separated part
                        // gets its own line.
                        if (take_car_address.contains(",")) {
                            take_car_address = take_car_address.replace(",", "\n");
                        }
                        tv_take_car_address.setText(take_car_address);
                    }
                    pickupLongitude = orderDetails.getPickupLongitude();
                    pickupLatitude = orderDetails.getPickupLatitude();

                    // The return type follows the same three-way rule and distance formatting as
                    // the pickup type.
                    if (orderDetails.getReturnType().equals("1")) {
                        tv_still_hint.setText("(免费上门取车)");
                    } else if (orderDetails.getReturnType().equals("2")) {
                        tv_still_hint.setText("(收费上门取车)");
                    } else if (orderDetails.getReturnType().equals("3")) {
                        if (orderDetails.getReturnDistance() != null) {
                            double ReturnDistance = Double.valueOf(orderDetails.getReturnDistance());
                            if (ReturnDistance > 1000) {
                                ReturnDistance = ReturnDistance / 1000;
                                BigDecimal bd = new BigDecimal(ReturnDistance);
                                tv_still_hint.setText("(门店自还，距离" + bdFormat(bd) + "公里)");
                            } else {
                                tv_still_hint.setText("(门店自还，距离" + ReturnDistance + "米)");
                            }
                        } else {
                            tv_still_hint.setText("(门店自还)");
                        }
                    } else {
                        tv_still_hint.setText("(门店自还)");
                    }
                    tv_still_car_address.setText(orderDetails.getReturnAddress());
                    returnLongitude = orderDetails.getReturnLongitude();
                    returnLatitude = orderDetails.getReturnLatitude();

                    if (orderDetails.getOrderBeginTime() != null) {
                        tvOrderTime.setText(orderDetails.getOrderBeginTime());
                    }
                    if (orderDetails.getOrderNo() != null) {
                        tvOrderNumber.setText(orderDetails.getOrderNo());
                    }
                    // Tenants see the order total once a real cost exists; owners see the lease
                    // cost. Both go through StringUtil.subZeroAndDot before the ¥ formatting.
                    if (1 == orderIdentityType) {//租客
                        if (orderDetails.getOrderRealCost() != null) {
                            setCostFormat1("¥ " + (StringUtil.subZeroAndDot(orderDetails.getOrderCostTotal())), tvOrderPrice);
                        }
                    } else if (2 == orderIdentityType) {//车主
                        if (orderDetails.getOrderCostLease() != null) {
                            setCostFormat1("¥ " + (StringUtil.subZeroAndDot(orderDetails.getOrderCostLease())), tvOrderPrice);
                        }
                    }
                }

            }

            // This expiry handler shows no toast, and it skips the exit when the activity is
            // already finishing.
            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });

            }

            @Override
            public void onErrors(String erroCode, final String erroMessage) {
                hideLoading();
                // "113001" shows a dialog that cannot be cancelled, and its button closes this
                // screen. Any other code is a toast.
                if (TextUtils.equals("113001", erroCode)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setCancelable(false)
                                    .setMessage(erroMessage)
                                    .setPositiveButton("我知道了",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            }
                                    )
                                    .show();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(mContext, erroMessage);
                        }
                    });
                }
            }
        });
    }

    private BigDecimal bdFormat(BigDecimal bd) {
        // Rounds to one decimal, half up: 1.25 becomes 1.3 and 1.24 becomes 1.2.
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * @param cancleTime
     * @param orderStatus
     */
    private void cancleCountDownTime(String cancleTime, int orderStatus) {
        // The suffix depends on role and on status 1, 2 or 7; for any other status it stays null.
        // The same status also decides what onFinish does.
        String cancleString1 = null;
        if (orderIdentityType == 1) {//租客
            if (orderStatus == 1) {
                cancleString1 = "后未接单则取消，请联系车主接单";
            } else if (orderStatus == 2) {
                cancleString1 = "未付款则自动取消";
            } else if (orderStatus == 7) {
                cancleString1 = "后车主未确认还车则自动确认";
            }
        } else {//车主
            if (orderStatus == 1) {
                cancleString1 = "后未确认接单则自动取消订单";
            } else if (orderStatus == 2) {
                cancleString1 = "后租客未付款则自动取消订单";
            } else if (orderStatus == 7) {
                cancleString1 = "后未确认还车则自动确认";
            }
        }
        // cancleTime is in seconds, so the timer runs cancleTimeLong × 1000 ms with 1-second
        // ticks. Any previous timer is cancelled first, so only one deadline timer runs at a time.
        long cancleTimeLong = Long.valueOf(cancleTime);
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        final String finalCancleString1 = cancleString1;
        timer = new CountDownTimer(cancleTimeLong * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3725 s left gives min 62 and second 5, shown as 1 hour 2 minutes 5
                // seconds. 3600 s gives min 60, which is not over 60, so it shows 60 minutes 0
                // seconds. Under a minute only seconds are shown.
                CountDownTime = millisUntilFinished;
                long l = millisUntilFinished / 1000;
                long second = l % 60;
                long min = l / 60;
                if (min > 0) {
                    if (min > 60) {
                        tvCancelTime.setText(MessageFormat.format("{0}时{1}分{2}秒" + finalCancleString1, min / 60, min % 60, second));
                    } else {
                        tvCancelTime.setText(MessageFormat.format("{0}分{1}秒" + finalCancleString1, min, second));
                    }
                } else {
                    tvCancelTime.setText(MessageFormat.format("{0}秒" + finalCancleString1, second));
                }
            }

            @Override
            public void onFinish() {
                // The return case reads the field status, but the payment case reads the
                // orderStatus captured when the timer started. A status-7 deadline therefore
                // reloads the order, and a status-2 deadline cancels by role.
                if (status == 7) {//申请还车 车主未确认还车则自动确认：被动调取订单详情
                    getOrderDetails();
                } else if (orderStatus == 2) {//待付款 逾期后，系统自动取消订单 ：主动取消订单
                    if (orderIdentityType != 0) {
                        // 取消订单
                        if (orderIdentityType == 1) {
                            cancelOrder();
                        } else {
                            cancelOrderOwner(false);
                        }
                    }
                }

            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Both timers and the tracker are stopped so no callback touches views after destruction.
        // The EventBus unregister pairs with the register in onCreate.
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (timerRenew != null) {
            timerRenew.cancel();
            timerRenew = null;
        }
        if (trackClient != null) {
            trackClient.stopTrack();
        }
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(String message) {
        if (TextUtils.equals("order", message)) {
            finish();
        }
    }

    private TrackClient trackClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind also runs here after super.onCreate. The EventBus registration must
        // stay paired with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLocationListener(BDLocation location) {
        // A null result, or one with zero latitude or longitude, restarts tracking. The first
        // non-zero result is stored and tracking stops, so later movement is not followed.
        if (location != null) {
            if (location.getLongitude() == 0.0 || location.getLatitude() == 0.0) {
                location();
            } else {
                mLongitude = location.getLongitude();
                mLatitude = location.getLatitude();
                trackClient.stopTrack();
            }
        } else {
            location();
        }
    }

    private void location() {
        trackClient.StartTrack(true);
    }

    private void call() {
        // ACTION_CALL dials at once and needs CALL_PHONE, which checkPermission_call secures
        // before calling here.
        if (ISCALLMANAGER) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mangerPhoneNum)));
        } else if (ISCALLTENTOROWNER) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileNumber)));
        }
    }

    private void checkPermission_call() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // Calls at once when the permission is held. Otherwise it requests it with code 0, and
        // onPermissionsGranted places the call after the grant.
        if (EasyPermissions.hasPermissions(this, perms)) {
            call();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_call_phone_permission), 0, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        call();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the system settings dialog. A plain denial does
        // nothing.
        if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CALL_PHONE)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(R.string.request_call_phone_permission)
                    .setTitle("权限请求")
                    .setPositiveButton("设置")
                    .build()
                    .show();
        }
    }

    @Override
    public void showLoading() {
        // Skips when finishing and posts to the UI thread, so network callbacks can call it from
        // any thread. hideLoading below posts the stop the same way, without the finishing check.
        if (isFinishing()) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(mContext);
            }
        });

    }

    @Override
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    /**
     * 交车确认：提示租客确认驾驶证号一致
     */
    private void showDeliveryCarConfirmation(final String name, final String driverlicense) {
        // The mismatch button only shows a toast. The match button resends the handover with flags
        // "1" and "1".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage(getString(R.string.check_information) + "\n" + name + "\n" + driverlicense)
                        .setNegativeButton("不一致", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ToastUtils.showToast(
                                        mContext,
                                        getString(R.string.driver_license_information_is_inconsistent)
                                );
                            }
                        })
                        .setPositiveButton("一致", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoading();
                                OrderForOwnerHandover(orderNo, "1", "1");
                            }
                        })
                        .show();
            }
        });
    }

    private void OrderForOwnerHandoverForce(final String orderNo, final OrderDetails details) {
        // "Continue handover" resends with flags "1" and "2". The negative button leaves the order
        // as it was.
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage(R.string.handover_car)
                        .setNegativeButton("暂不交车",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                        .setPositiveButton("继续交车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoading();
                                OrderForOwnerHandover(orderNo, "1", "2");
                            }
                        }).show();
            }
        });
    }

    /**
     * 租客取车
     */
    private void OrderForTenantGet() {
        // Success arrives through onMessage with customCode "0": a toast, then the take-car photo
        // screen. Any other code shows the server message in a dialog. onSuccess only hides the
        // loader.
        showLoading();
        OrderForTenantGetRequest request = new OrderForTenantGetRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, orderNo);
        mNetManager.getPostData(ServerApi.Api.UPDATE_ORDERFOR_TENANTGET, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                hideLoading();
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });

            }

            @Override
            public void onErrors(String errcode, String errmsg) {
                super.onErrors(errcode, errmsg);
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, errmsg);
                    }
                });
            }

            @Override
            public void onMessage(String customCode, final String message) {
                super.onMessage(customCode, message);
                hideLoading();
                if (TextUtils.equals("0", customCode)) {
                    ToastUtils.showToast(mContext, "取车成功");
                    Bundle bundle = new Bundle();
                    bundle.putString("vehId", orderDetailsData.getVehId() + "");
                    bundle.putString("takeOrReturn", "takeCar");
                    bundle.putString("orderNo", orderNo);
                    startActivity(TenantTakeCarUpImageActivity.class, bundle);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(mContext)
                                    .setTitle("提示")
                                    .setMessage(message)
                                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 租客还车
     */
    private void OrderForTenantReturnOutline() {
        // On errcode "0" the return-car photo screen opens and this activity finishes. "1101"
        // offers arrears payment with orderType "2", and other codes are toasts; a destroyed
        // activity skips both.
        showLoading();
        OrderForTenantGetRequest request = new OrderForTenantGetRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, orderNo);
        mNetManager.getPostData(ServerApi.Api.UPDATEORDER_FORTENANTRETURN_OUTLINE, request, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
                hideLoading();
                if (baseResponse == null) {
                    return;
                }
                if (TextUtils.equals("0", baseResponse.getErrcode())) {
                    ToastUtils.showToast(mContext, "还车成功，待车主确认");
                    //转到上传图片页面
                    Bundle bundle = new Bundle();
                    bundle.putString("vehId", orderDetailsData.getVehId() + "");
                    bundle.putString("takeOrReturn", "returnCar");
                    bundle.putString("orderNo", orderNo);
                    startActivityForResult(TenantTakeCarUpImageActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onErrors(String errcode, String errmsg) {
                super.onErrors(errcode, errmsg);
                hideLoading();
                if (isDestroyed()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (errcode) {
                            case "1101":
                                AlertDialogView.showAlertDialog(mContext,
                                        "提示",
                                        "您尚有欠款未缴清，无法还车。",
                                        "前往支付",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(mContext, UserArrearsActivity.class);
                                                intent.putExtra("orderType", "2");
                                                startActivity(intent);
                                            }
                                        }
                                );
                                break;
                            default:
                                ToastUtils.showToast(mContext, errmsg);
                                break;
                        }
                    }
                });
            }

        });
    }

    private String getShopOpenTime() {
        // Zero minutes are written as "00"; for example hours 9 to 21 with minutes 0 and 30 give
        // "9:00 - 21:30". Other minutes are not padded.
        String startmin = shopStartMinute == 0 ? "00" : shopStartMinute + "";
        String endmin = shopEndMinute == 0 ? "00" : shopEndMinute + "";
        return "" + shopStartHour + ":" + startmin + " - " + shopEndHour + ":" + endmin;
    }

    /**
     * Parallel picker data: index i of dayList and yearList is one day, hourList.get(i) holds its
     * hours and minList.get(i).get(j) the minutes of hour j. showDatePicker clears all four and
     * refills them on every open.
     */
    private List<String> dayList = new ArrayList<>();
    private List<List<String>> hourList = new ArrayList<>();
    private List<List<List<String>>> minList = new ArrayList<>();
    private List<Integer> yearList = new ArrayList<>();

    /**
     * Offers times from the current rental end onward, listed by setPickDate2. A selection turns
     * the three indexes back into renewEndDate and runs the step-2 price check. It needs loaded
     * details; if the end time fails to parse, the calendar stays at now.
     */
    private void showDatePicker() {
        dayList.clear();
        hourList.clear();
        minList.clear();
        yearList.clear();
        //条件选择器
        optionsPickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String year = "" + yearList.get(options1);
                // Day labels read month, then 月, day, 日 and the weekday. Splitting on 日 and then 月
                // recovers month and day, and single digits get a leading zero, as do hour and
                // minute, so hour "9" becomes "09".
                String dayStr = dayList.get(options1);
                String daySplit1 = dayStr.split("日")[0];
                String month = daySplit1.split("月")[0];
                if (month.length() == 1) {
                    month = "0" + month;
                }
                String day = daySplit1.split("月")[1];
                if (day.length() == 1) {
                    day = "0" + day;
                }
                String hour = hourList.get(options1).get(options2);
                if (hour.length() == 1) {
                    hour = "0" + hour;
                }
                String minute = minList.get(options1).get(options2).get(options3);
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                renewEndDate = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + "00";

                LogUtils.i("续单日期:" + renewEndDate);
                odPresenter.renewCheck("2", orderNo, renewEndDate);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                //自定义布局中的控件初始化及事件处理
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        optionsPickerView.dismiss();
                    }
                });

            }
        })
                .setBgColor(Color.WHITE)
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.text_light_gray))
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(getResources().getColor(R.color.text_black))
                .setCyclic(false, false, false)
                .isDialog(false)
                .setLabels(null, "时", "分")
                .setOutSideCancelable(false)
                .build();


        // tv_title is assigned inside customLayout, which build() must already have run for this
        // line to work.
        tv_title.setText("需在门店营业时间范围内\n" + getShopOpenTime());
        String endDate = orderDetailsData.getOrderZkydycEndTime();
        Calendar startCalendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date date = format.parse(endDate);
            startCalendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setPickDate2(startCalendar);
        optionsPickerView.setPicker(dayList, hourList, minList);
        optionsPickerView.show();

    }

    /**
     * Builds the same three-level lists as setPickDate2, but limited to shop hours in MINUTE_STEP
     * steps. The first day starts at the start hour, later days run from shopStartHour to
     * shopEndHour. A start at or after closing skips the first day.
     */
    void setPickDate1(Calendar startCalendar) {
        List<String> hourDayList = new ArrayList<>();//时间内的小时
        List<String> minDayList = new ArrayList<>();//时间内的分钟
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        int startMinute = startCalendar.get(Calendar.MINUTE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startCalendar.getTime());

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(startCalendar.getTime());
        // The range ends on the last day of the month two months ahead; for example a start in
        // January runs through the end of March.
        endTime.add(Calendar.MONTH, 2);
        endTime.set(Calendar.DAY_OF_MONTH, endTime.getActualMaximum(Calendar.DAY_OF_MONTH));


        if (startHour == shopEndHour && startMinute >= shopEndMinute) {
            calendar.add(Calendar.DAY_OF_MONTH,  1);
        } else {
            for (int start = shopStartHour; start <= shopEndHour; start++) {//0,10
                if (start >= startHour && start < shopEndHour) {
                    if (startMinute < 30) {
                        hourDayList.add("" + start);
                    }
                } else if (start > startHour && (start == shopEndHour)) {
                    hourDayList.add("" + start);
                } else if (start == startHour && (start == shopEndHour)) {
                    if (startMinute < shopEndMinute) {
                        hourDayList.add("" + start);
                    }
                }
            }
            if (!hourDayList.isEmpty()) {
                hourList.add(hourDayList);
            }


            List<List<String>> minDayListary = new ArrayList<>();
            for (int start = shopStartHour; start <= shopEndHour; start++) {//0,10
                minDayList = new ArrayList<>();
                if (start >= startHour && start < shopEndHour) {
                    for (int minStart = startMinute + 30; minStart < 60; minStart += MINUTE_STEP) {
                        minDayList.add("" + (minStart - minStart % MINUTE_STEP));
                    }

                } else if (start > startHour && (start == shopEndHour)) {
                    for (int i = 0; i <= shopEndMinute; i += MINUTE_STEP) {
                        minDayList.add("" + (i - i % MINUTE_STEP));
                    }
                } else if (start == startHour && (start == shopEndHour)) {
                    if (startMinute < shopEndMinute) {
                        for (int i = MINUTE_STEP; i <= shopEndMinute; i += MINUTE_STEP) {
                            minDayList.add("" + (i - i % MINUTE_STEP));
                        }
                    }
                }
                if (!minDayList.isEmpty()) {
                    minDayListary.add(minDayList);
                }
            }
            if (!minDayListary.isEmpty()) {
                minList.add(minDayListary);
            }

            if (!hourList.isEmpty()) {
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String weekDay = DateUtil.toWeekChinese(startCalendar);
                String startDate = month + "月" + day + "日" + weekDay;
                dayList.add(startDate);
                yearList.add(startCalendar.get(Calendar.YEAR));
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1);//day++
        }

        while (!calendar.after(endTime)) {
            //返回月份
            int month = calendar.get(Calendar.MONTH) + 1;
            //返回日份
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            String dateDayMonthWeek = month + "月" + day + "日";
            String dateDayMonthWeekEx = dateDayMonthWeek + DateUtil.toWeekChinese(calendar);
            dayList.add(dateDayMonthWeekEx);
            yearList.add(calendar.get(Calendar.YEAR));
            hourDayList = new ArrayList<>();
            for (int start = shopStartHour; start <= shopEndHour; start++) {
                hourDayList.add("" + start);
            }
            if (!hourDayList.isEmpty()) {
                hourList.add(hourDayList);
            }


            List<List<String>> minDayListary1 = new ArrayList<>();
            for (int start = shopStartHour; start <= shopEndHour; start++) {
                minDayList = new ArrayList<>();
                if (shopEndMinute == 0) {
                    if (start == shopEndHour) {
                        minDayList.add("" + 0);
                    } else {
                        for (int i = 0; i < 60; i += MINUTE_STEP) {
                            minDayList.add("" + (i - i % MINUTE_STEP));
                        }
                    }
                } else {
                    for (int i = 0; i <= shopEndMinute; i += MINUTE_STEP) {
                        minDayList.add("" + (i - i % MINUTE_STEP));
                    }
                }
                if (!minDayList.isEmpty()) {
                    minDayListary1.add(minDayList);
                }
            }
            if (!minDayListary1.isEmpty()) {
                minList.add(minDayListary1);
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1);//day++
            LogUtils.i("" + dateDayMonthWeekEx);
        }
    }

    /**
     * Offers every half hour of the day and ignores shop hours. On the first day, the start hour
     * is offered only with :30 and only when the start minute is below 30; later hours offer :00
     * and :30. For example, an end at 14:10 gives hours 14 to 23, with 14 offering only 30.
     */
    void setPickDate2(Calendar startCalendar) {
        List<String> hourDayList;//时间内的小时
        List<String> minDayList;//时间内的分钟
        int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
        int startHour = startCalendar.get(Calendar.HOUR_OF_DAY);
        int startMinute = startCalendar.get(Calendar.MINUTE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startCalendar.getTime());

        Calendar endTime = Calendar.getInstance();
        endTime.setTime(startCalendar.getTime());
        endTime.add(Calendar.MONTH, 2);
        endTime.set(Calendar.DAY_OF_MONTH, endTime.getActualMaximum(Calendar.DAY_OF_MONTH));


        // A start at 23:30 or later leaves no slot on the first day, so the list begins with the
        // next day.
        if (startHour == 23 && startMinute >= 30) {//23点半及以后
            calendar.add(Calendar.DAY_OF_MONTH,  1);
        } else {
            hourDayList = new ArrayList<>();
            for (int start = startHour; start < 24; start++) {//23,24
                if (start == startHour) {
                    if (startMinute < 30) {
                        hourDayList.add("" + start);
                    }
                } else {
                    hourDayList.add("" + start);
                }
            }
            if (!hourDayList.isEmpty()) {
                hourList.add(hourDayList);
            }


            List<List<String>> minuteList1 = new ArrayList<>();
            for (int start = startHour; start < 24; start++) {//23,24
                minDayList = new ArrayList<>();
                // A minute list is left out exactly when its hour was left out above, so hourList
                // and minList stay index-aligned.
                if (start == startHour) {
                    if (startMinute < 30) {
                        minDayList.add("" + 30);
                    }
                } else if (start > startHour) {
                    for (int minStart = 0; minStart < 60; minStart += MINUTE_STEP) {
                        minDayList.add("" + (minStart - minStart % MINUTE_STEP));
                    }
                }
                if (!minDayList.isEmpty()) {
                    minuteList1.add(minDayList);
                }
            }
            if (!minuteList1.isEmpty()) {
                minList.add(minuteList1);
            }

            // The first day label is added only when that day gained an hour entry. Since hourList
            // was cleared before, this keeps dayList aligned with hourList.
            if (!hourList.isEmpty()) {
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                String weekDay = DateUtil.toWeekChinese(startCalendar);
                String startDate = month + "月" + day + "日" + weekDay;
                dayList.add(startDate);
                yearList.add(startCalendar.get(Calendar.YEAR));
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1);//day++
        }

        while (!calendar.after(endTime)) {
            //返回月份
            int month = calendar.get(Calendar.MONTH) + 1;
            //返回日份
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            String dateDayMonthWeek = month + "月" + day + "日";
            String dateDayMonthWeekEx = dateDayMonthWeek + DateUtil.toWeekChinese(calendar);
            dayList.add(dateDayMonthWeekEx);
            yearList.add(calendar.get(Calendar.YEAR));
            hourDayList = new ArrayList<>();
            // Every later day offers all 24 hours with minutes 0 and 30, until the calendar passes
            // endTime.
            for (int start = 0; start < 24; start++) {
                hourDayList.add("" + start);
            }
            if (!hourDayList.isEmpty()) {
                hourList.add(hourDayList);
            }


            List<List<String>> minDayListary1 = new ArrayList<>();
            for (int start = 0; start < 24; start++) {
                minDayList = new ArrayList<>();
                for (int i = 0; i < 60; i += MINUTE_STEP) {
                    minDayList.add("" + (i - i % MINUTE_STEP));
                }
                if (!minDayList.isEmpty()) {
                    minDayListary1.add(minDayList);
                }
            }
            if (!minDayListary1.isEmpty()) {
                minList.add(minDayListary1);
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1);//day++
            LogUtils.i("" + dateDayMonthWeekEx);
        }
    }

    @Override
    public void onError(String errorCode, final String msg) {
        LogUtils.i("errorCode:" + errorCode + " msg:" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage(msg)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }
        });
    }

    private OrderDetailPresenter odPresenter;
    /**
     * Non-null only while a renewal countdown runs. renewCountDown starts a timer only when this
     * is null, and onFinish and hideOrshow clear it.
     */
    private CountDownTimer timerRenew;

    @Override
    public void loginOutDate() {
        // Session expiry reported by the presenter: hide the loader, toast, then exit to login.
        hideLoading();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, "登录过期，请重新登录");
                loadingHide();
                LonginOut.exit((SuperActivity) mContext);
            }
        });
    }

    @Override
    public void showRenewCheckResult1(String orderNo, String result) {
        dismissDatePicker();
        if ("0".equals(result)) {//可续租
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDatePicker();
                }
            });
        }
    }

    @Override
    public void showRenewCheckResult2(String orderNo, final OrderPriceData data) {
        // The premium service clause is added only when that fee is present and non-zero. For
        // example, total 300, lease 250, base fee 50 and no premium fee give a message without
        // that clause. "Yes" commits with renewEndDate.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDatePicker();
                if (data == null) {
                    return;
                }
                String guarantee = "";
                if (!TextUtils.isEmpty(data.getAllGuaranteeService()) && 0d != Double.valueOf(data.getAllGuaranteeService())) {
                    guarantee = ",尊享服务费" + data.getAllGuaranteeService() + "元";
                }
                String message = MessageFormat.format("如果车管家确认续单，您需支付{0}元（车辆租金{1}元，基础服务费{2}元{3}）" + "\n" + "是否立即发送给车管家确认？", data.getOrderCostTotal(), data.getOrderCostLease(), data.getPlatformGuaranteeFee(), guarantee);

                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                odPresenter.renewCommit(OrderDetailActivity.this.orderNo, renewEndDate);
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create().show();
            }
        });


    }

    @Override
    public void showRenewCommitResult(String result) {
        // On "0" it offers to call the manager and starts a 1800-second countdown, which is 60 ×
        // 30, showing renewEndDate. Any other result does nothing.
        if ("0".equals(result)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setMessage("发送成功，30分钟内车管家未同意，则续单失败。")
                            .setPositiveButton("联系车管家", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISCALLMANAGER = true;
                                    ISCALLTENTOROWNER = false;
                                    checkPermission_call();
                                }
                            })
                            .create().show();
                    int second = 60 * 30;
                    renewCountDown(second, renewEndDate);
                }
            });
        }
    }

    /**
     * Hides the action buttons and shows the target time and countdown. When it finishes, it
     * restores a single return button and asks the presenter to refuse the renewal automatically.
     * A call while a timer runs updates the labels but keeps the existing timer's remaining time.
     */
    private void renewCountDown(int second, String renewEndDate) {
        llConfirm.setVisibility(View.GONE);
        btnRenew.setVisibility(View.GONE);
        btnEvaluate.setVisibility(View.GONE);
        btnCancelAfterPaid.setVisibility(View.GONE);
        tv_renew_date.setVisibility(View.VISIBLE);
        tv_renew_date.setText("续单至\n" + renewEndDate);
        tv_renew_timecounter.setVisibility(View.VISIBLE);
        if (timerRenew == null) {
            timerRenew = new CountDownTimer(second * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // For example, 1799 s left gives min 29 and second 59, shown as 29 minutes 59
                    // seconds while the manager confirms.
                    long l = millisUntilFinished / 1000;
                    long second = l % 60;
                    long min = l / 60;
                    if (min > 0) {
                        tv_renew_timecounter.setText(MessageFormat.format("{0}分{1}秒\n续单车管家确认中", min, second));
                    } else {
                        tv_renew_timecounter.setText(MessageFormat.format("{0}秒\n续单车管家确认中", second));
                    }
                }

                @Override
                public void onFinish() {
                    tv_renew_date.setVisibility(View.GONE);
                    tv_renew_timecounter.setVisibility(View.GONE);
                    llBoom.setVisibility(View.VISIBLE);
                    llConfirm.setVisibility(View.VISIBLE);
                    btnEvaluate.setVisibility(View.GONE);
                    tvCancelTime.setVisibility(View.GONE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                    btnConfirm.setText("还车");
                    btnRenew.setVisibility(View.GONE);
                    autoRefuseRenew();
                    timerRenew.cancel();
                    timerRenew = null;
                }
            }.start();
        }
    }

    @Override
    public void dismissDatePicker() {
        // Safe to call when the picker was never built or is already closed.
        if (null != optionsPickerView && optionsPickerView.isShowing()) {
            optionsPickerView.dismiss();
        }
    }

    /**
     * 自动拒绝
     */
    private void autoRefuseRenew() {
        // Needs loaded details for the order number. The presenter sends the refusal once the
        // renewal window has run out.
        odPresenter.autoRefuseRenew(orderDetailsData.getOrderNo());
    }

    /**
     * 送车上门详情
     */
    private void toPickupServiceDetail() {
        // Returns when details are missing or the service list is empty. For identity "1" the
        // serviceType is 1 for premium state "1"; with a steward name it is 2 when the first
        // entry's base cost is zero and 3 otherwise; in all other cases it is 1. Identity "2"
        // passes the steward's name, number and status instead.
        if (orderDetailsData == null || orderDetailsData.getDrivingOrderList() == null || orderDetailsData.getDrivingOrderList().size() == 0) {
            return;
        }
        Intent intent = new Intent(this, PickupDetailActivity.class);
        DrivingDetailOrderInfo songInfo = null;
        DrivingDetailOrderInfo huanInfo = null;
        if ("1".equals(ServerApi.USER_IDENTITY_TYPE)) {
            if ("1".equals(orderDetailsData.getVehicleIncrementServiceState())) {
                //尊享服务
                intent.putExtra("serviceType", 1);
            } else if (!TextUtils.isEmpty(orderDetailsData.getDaoUserName())) {
                //车管家服务
                // 基础服务费为0则显示"联系车管家", 否则"查看费用明细"
                if (Float.valueOf(orderDetailsData.getDrivingOrderList().get(0).getDrivingOrderBaseCost()) == 0) {
                    intent.putExtra("serviceType", 2);
                } else {
                    intent.putExtra("serviceType", 3);
                }
            } else {
                intent.putExtra("serviceType", 1);
            }
        } else if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
            intent.putExtra("stewardName", orderDetailsData.getDaoUserName());
            intent.putExtra("phoneNumber", orderDetailsData.getDaoMobileAccount());
            intent.putExtra("orderStatus", orderDetailsData.getStatus());
        }
        // Copies the rental begin and end onto each entry, which changes the objects held in
        // orderDetailsData. Type "1" is delivery and "2" is return; when several entries share a
        // type, the last one wins.
        for (DrivingDetailOrderInfo info : orderDetailsData.getDrivingOrderList()) {
            info.setOrderZkydycBeginTime(orderDetailsData.getOrderZkydycBeginTime());
            info.setOrderZkydycEndTime(orderDetailsData.getOrderZkydycEndTime());
            //1:送车 2:还车
            if ("1".equals(info.getDrivingOrderType())) {
                songInfo = info;
            } else if ("2".equals(info.getDrivingOrderType())) {
                huanInfo = info;
            }
        }
        intent.putExtra("songInfo", songInfo);
        intent.putExtra("huanInfo", huanInfo);
        startActivity(intent);
    }

    /**
     * 接单
     */
    private void beforeReceipt() {
        resetVerify();
        OrderForOwnerReceipt(verifyDeviceTemp, verifyDrivingTemp);
    }

    /**
     * 代驾、送车上门信息弹窗
     *
     * @param drivingOrderList 代驾、送车上门订单列表
     */
    private void popupPickupInfo(List<DrivingDetailOrderInfo> drivingOrderList) {
        // Splits the list into delivery ("1") and return ("2") the same way, with the last entry
        // of a type winning. Rows without an entry are hidden, and a number parse error from a row
        // tap is caught.
        if (drivingOrderList == null || drivingOrderList.size() == 0) {
            return;
        }
        DrivingDetailOrderInfo songInfo = null;
        DrivingDetailOrderInfo huanInfo = null;
        for (DrivingDetailOrderInfo order : drivingOrderList) {
            //1:送车 2:还车
            if ("1".equals(order.getDrivingOrderType())) {
                songInfo = order;
            } else if ("2".equals(order.getDrivingOrderType())) {
                huanInfo = order;
            }
        }
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pickup_owner, null);
        TextView songAddress = (TextView) contentView.findViewById(R.id.tv_address_song);
        TextView huanAddress = (TextView) contentView.findViewById(R.id.tv_address_huan);
        TextView songTime = (TextView) contentView.findViewById(R.id.tv_time_song);
        TextView huanTime = (TextView) contentView.findViewById(R.id.tv_time_huan);
        LinearLayout songLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_song);
        LinearLayout huanLinearLayout = (LinearLayout) contentView.findViewById(R.id.ll_huan);
        Button confirm = (Button) contentView.findViewById(R.id.bn_confirm);
        Button cancelOrder = (Button) contentView.findViewById(R.id.bn_cancel_order);
        ImageView close = (ImageView) contentView.findViewById(R.id.iv_close);
        if (songInfo != null) {
            songLinearLayout.setVisibility(View.VISIBLE);
            songAddress.setText(songInfo.getDrivingEndAddress());
            songTime.setText(songInfo.getDrivingDriverArriveTime());
        } else {
            songLinearLayout.setVisibility(View.GONE);
        }

        if (huanInfo != null) {
            huanLinearLayout.setVisibility(View.VISIBLE);
            huanAddress.setText(huanInfo.getDrivingStartAddress());
            huanTime.setText(huanInfo.getDrivingDriverArriveTime());
        } else {
            huanLinearLayout.setVisibility(View.GONE);
        }
        final DrivingDetailOrderInfo temps = songInfo;
        songLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    toMap(Double.valueOf(temps.getDrivingEndLongitude()),
                            Double.valueOf(temps.getDrivingEndLatitude()),
                            temps.getDrivingEndAddress(),
                            null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final DrivingDetailOrderInfo temph = huanInfo;
        huanLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    toMap(Double.valueOf(temph.getDrivingStartLongitude()),
                            Double.valueOf(temph.getDrivingStartLatitude()),
                            temph.getDrivingStartAddress(),
                            null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Full-screen focusable popup anchored at the bottom of the decor view; outside touches do
        // not dismiss it. Confirm resends accept with verifyDrivingTemp "0", cancel cancels as
        // owner, and close only dismisses, leaving the order unaccepted.
        PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(false);
        View rootview = getWindow().getDecorView();
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                verifyDrivingTemp = "0";
                OrderForOwnerReceipt(verifyDeviceTemp, verifyDrivingTemp);
            }
        });
        cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                cancelOrderOwner(false);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * The first character, the ¥ sign, is drawn at 10dp and the rest at 15dp, so "¥ 128" shows a
     * small sign and a large amount. cost must be at least one character long.
     */
    private void setCostFormat1(String cost, TextView tvCost) {
        Spannable textSpannable = new SpannableString(cost);
        textSpannable.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textSpannable.setSpan(new AbsoluteSizeSpan(15, true), 1, cost.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvCost.setText(textSpannable);
    }

    private void toMap(Double targetLng, Double targetLat, String targetAddress, String targetCityName) {

    }
}
