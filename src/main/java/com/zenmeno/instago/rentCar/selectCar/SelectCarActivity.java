/*
 * Runs the car-selection screen of the rental flow. Intent extras seed the pickup and return
 * places, rental times, offsite and door-delivery flags into one mutable SelectCarRequest.
 * initData optionally resolves a special shop, then init() asks the presenter for vehicle-type
 * labels; getCarLabelsSuccess picks a label and onClick(int) loads page 0 of cars, and
 * getCarSuccess either shows them or falls back to suggestions when none match. Filter popups
 * write into the same request and reload, while the address/time popup edits pop* drafts that only
 * btn_confirm commits. The two-element loadingFlag keeps the loading indicator up until both the
 * label and the car responses have arrived.
 */
package com.zenmeno.instago.rentCar.selectCar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.view.SideBar;
import com.zenmeno.instago.adapter.CarpriceAdapter;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.car.CarDatabase;
import com.zenmeno.instago.car.VehicleBrand;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.coupon.CouponCenterActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.rentCar.VehicleBrandModel;
import com.zenmeno.instago.rentCar.comment.ComScoreBean;
import com.zenmeno.instago.rentCar.comment.CommentAdapter;
import com.zenmeno.instago.rentCar.timeSelect.RentTimeSelectActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velneria.activity.main.home.address.AddressSearchActivity;
import com.velneria.activity.main.home.address.CityChoseActivity;
import com.velneria.utils.TimeSpacingUtil;
import com.velneria.view.LabelView;
import com.velneria.view.LabelViewAdapter;
import com.velneria.webCommon.BuyTimeInfo;
import com.velneria.webCommon.PickupCarInfo;
import com.velneria.webCommon.ReturnCarInfo;
import com.velneria.webCommon.ToBookCarInfo;
import com.velneria.webCommon.WebEntry;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view, through the SelectCarContract.View callbacks, and as the click
 * target of the label and steward-company adapters; label taps arrive in onClick(int), and car
 * rows arrive in onClickStewardCom and onClickComment.
 */
public class SelectCarActivity extends BaseActivity implements SelectCarContract.View, SelectLabelAdapter.OnClickInterface, SelectStewardAdapter.OnClickInterface {

    RecyclerView rvCars;
    RecyclerView rvLabels;
    private SelectCarPresenter presenter;
    /**
     * SelectCarAdapter1 is built over this same reference. getCarSuccess and the clear-all action
     * therefore mutate it with clear/addAll and then notify the adapter, rather than assigning a
     * new list.
     */
    private List<SelectCarBean> carBeanList;
    LinearLayoutManager rvCarsLLM;
    private int colorGray;
    private int colorGreen;
    /**
     * Committed rental start and end in a minute-precision text form. finallyDate shows them from
     * character 5 onward, and the edit popup appends ":00" before it parses them, so both must be
     * non-null and at least five characters long.
     */
    private String startTime;
    private String endTime;
    private List<SuggestInfo> suggestInfoList;

    /**
     * Committed pickup coordinates. getDoubleExtra falls back to 0 when the extra is missing,
     * which is sent to the server as "0.0".
     */
    private double lon;
    private double lat;
    /**
     * Return coordinates, city and address, used only while isOffsite is true; otherwise the
     * request's return fields mirror the pickup values.
     */
    private double lon_offsite;
    private double lat_offsite;
    private String cityOffsite;
    private String addressOffsite;

    /**
     * True when the car is returned somewhere other than the pickup place. setOffsite uses it for
     * row visibility, and the request uses it for pickupReturnType ("1" offsite, "0" same place)
     * and for choosing the return coordinates.
     */
    private boolean isOffsite = false;
    private boolean isLarge2Hour;
    //品牌
    public static int selectBrand = -1;//初始没有选中
    public static int selectModel = -1;//初始没有选中

    //价格
    public static int selectposeltion = -1;//初始没有选中
    /**
     * Price-band captions, built lazily the first time the price popup opens. Their order matches
     * the switch positions in that popup, so position 0 is "不限" and position 5 is ">500".
     */
    private List<String> carPrice;
    /**
     * Decides whether the price arrow stays in its open state when the price popup is dismissed.
     */
    private boolean ifselectprice;

    //服务商
    public static int selectStewardCom = -1;//初始没有选中
    /**
     * Set once a company row is chosen or the default company is found; the steward popup's
     * dismiss listener reads it to pick the arrow icon.
     */
    private boolean ifSelectStewardCom;

    /**
     * Vehicle-type labels that have a non-empty lowest day rent. labelAdapter is built over this
     * list, and onClick(int) indexes into it, so a position must stay below its size.
     */
    private List<LabelBean.Label> labels;

    private CarpriceAdapter carpriceAdapter;
    private StewardComAdapter stewardsAdapter;
    /**
     * Each filter popup is rebuilt every time it opens. These fields hold the latest instance so
     * that dissmisPop and the other buttons can close it.
     */
    private PopupWindow pricePopupWindow;
    private PopupWindow brandPopupWindow;
    private PopupWindow morePopupWindow;
    private PopupWindow comPopupWindow;
    private PopupWindow editAddressWindow;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Company choices for the steward popup. Once filled, index 0 is always the "不限" entry with id
     * "-1", so a popup position equals an index into this list.
     */
    private List<LabelBean.StewardCom> stewardComList;
    /**
     * Company id that getSpecialShopSuccess returned for the shop. The steward popup compares a
     * picked company against it to decide whether to re-attach the shop id.
     */
    private String defaultStewardComId;

    private TextView text_address;
    private TextView text_address_offsite;
    private TextView text_city;
    private TextView text_city_offsite;

    LinearLayout tvClearAllFilters;

    /**
     * Rental dates sent in the request. They are assigned only by finallyDate and by the
     * edit-popup confirm, so they are still null when the request is first constructed in
     * initView.
     */
    private String rentStartDate;
    private String rentEndDate;
    private String spaceTime;
    /**
     * Committed pickup city; the request, backData and the clear-all rebuild all read it.
     */
    private String activityScope_current;
    private String activityScope_old;
    private String locationAddress_current;
    private String locationAddress_old;
    private boolean moveFlag;

    /**
     * Index 0 records that car data has settled and index 1 that labels have arrived. hideLoading
     * hides the indicator only when both are true, and init() resets both to false.
     */
    private boolean[] loadingFlag;
    //搜索条件请求类==========================
    private SelectCarRequest request;
    //搜索条件请求类==========================
    TextView tv_empty_msg;
    LinearLayout llRoot;

    LinearLayout llEmpty;
    /**
     * Set by clear-all so that findDefaultComIndex stops re-selecting the shop's default company.
     * A new pickup or return address from onActivityResult clears it again.
     */
    private boolean isCleared;
    /**
     * Comment score of the tapped car, shown in popupComment. Later pages are appended into its
     * appraise list.
     */
    private ComScoreBean clickedComScore;

    /**
     * Index of the car and of its steward-vehicle row whose comments are open. Comment paging and
     * the "next" button use them to address the same vehicle again.
     */
    private int clickedCarIndex;
    private int clickedStewardComIndex;
    private String clickedPrice;
    TextView tvAddress;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvBrands;
    TextView tvMore;
    TextView tvPrice;
    TextView tvSteward;
    ClassicsHeader header;
    ClassicsFooter footer;
    RecyclerView rvCoupon;

    LinearLayout llMore;
    LinearLayout llSteward;
    LinearLayout llPrice;
    LinearLayout llBrands;
    LinearLayout ll_black;
    ImageView img_time;
    ImageView img_offsite;

    TextView tv_offsite_address;
    View v_address;
    LinearLayout llTakeCoupon;

    ImageView imgBrands;
    ImageView imgMore;
    ImageView imgSteward;
    ImageView imgPrice;
    ImageView imgTakeCoupon;

    SmartRefreshLayout srlSuggest;
    RecyclerView rvSuggest;
    LinearLayout llSuggest;
    private SuggestAdapter suggestAdapter;
    /**
     * Chips describing the active filters, drawn in label_view by setLabel. The name field holds a
     * code "0" to "7" that tells the chip's click handler which filter to clear.
     */
    private List<LabelInfo> labelList = new ArrayList<>();
    private SelectLabelAdapter labelAdapter;
    /**
     * Page index of the car list. Page 0 replaces the list and any higher page appends to it.
     * onLoadMore advances it, and init(), onClick(int) and the "all" buttons reset it.
     */
    private int page;
    /**
     * Position of the chosen company in stewardComList; 0 means no company filter.
     */
    private int stewardComIndex = 0;
    /**
     * Request codes that route onActivityResult: time picker, pickup address or city, and return
     * address or city.
     */
    private final int TimeSelectCode = 100;
    private final int TakeCarAddressRequestCode = 1001;
    private final int TakeCarAddressOffsiteRequestCode = 1002;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private TextView tv_long;
    /**
     * One timestamp debounces both clear-all (2000 ms) and the time picker row (3000 ms), so a tap
     * on one also delays the other.
     */
    private long currentTime;
    LabelView label_view;
    /**
     * Sent with every booking as bookingEntryType. It becomes "1" in initView when the caller
     * passed a non-empty vehicleBrandModel.
     */
    private String bookingEntryType="0";
    float tempMoveY = 0.0F;
    float tempMoveY2 = 0.0F;
    /**
     * Latch for the pull-up gesture that moves to the next label. onFooterMoving sets it during an
     * over-drag and consumes it once the footer springs back.
     */
    private boolean firstFooter = false;
    /**
     * Brand/model text passed in by the caller. It appears as chip "0" until that chip is tapped
     * or clear-all runs.
     */
    private String vehicleBrandModel = "";
    /**
     * Door-delivery flag, always kept as "1" or "0". The request and backData carry it in this
     * form.
     */
    String isSendDoor = "0";


    /**
     * Registers for EventBus before BaseActivity work continues. The isRegistered check avoids a
     * second registration, which EventBus rejects, and onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(SelectCarActivity.this)) {
            //加入订阅者
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Binds the layout, creates the presenter and the list adapters, copies the intent extras into
     * the committed fields and into the pop* drafts, builds the initial request, and wires the
     * refresh, load-more and suggestion-click listeners. No network call starts here; initData
     * does that.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_selectcar_nonested);
        ButterKnife.bind(this);

        setStatusBarColor(getResources().getColor(R.color.white), 0x42);

        colorGray = ContextCompat.getColor(this, R.color.text_dark_gray);
        colorGreen = ContextCompat.getColor(this, R.color.text_green);

        // The activity is passed as the contract view, so presenter results come back through
        // getCarSuccess, getCarLabelsSuccess and the other callbacks below.
        presenter = new SelectCarPresenter(this, SelectCarActivity.this, mNetManager);

        carBeanList = new ArrayList<>();

        rvCarsLLM = new LinearLayoutManager(this);
        rvCars.setLayoutManager(rvCarsLLM);
        // carBeanList is still empty at this point, so the decoration is constructed with a count
        // of 0.
        rvCars.addItemDecoration(new RectDecoration(20, carBeanList.size()));

        adapter = new SelectCarAdapter1(this, carBeanList, this);
        rvCars.setAdapter(adapter);

        labels = new ArrayList<>();
        stewardComList = new ArrayList<>();

        // Vehicle-type labels are listed vertically and share the labels list with labelAdapter.
        rvLabels.setLayoutManager(new LinearLayoutManager(this));
        labelAdapter = new SelectLabelAdapter(this, labels, this);
        rvLabels.setAdapter(labelAdapter);

        // The activity must be started with extras, because bundle is dereferenced further down
        // for vehicleBrandModel, spaceTime, cityName and locationAddress.
        Bundle bundle = getIntent().getExtras();
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        lon = getIntent().getDoubleExtra("lon", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        // Defaults to false, meaning return at the pickup place, when the caller omits the flag.
        isOffsite = getIntent().getBooleanExtra("is_offsite", false);

        // The edit-address popup works only on these pop* copies, so cancelling it leaves the
        // committed values and the request untouched; btn_confirm copies them back.
        popStartTime = startTime;
        popEndTime = endTime;
        popLon = lon;
        popLat = lat;
        popIsOffsite = isOffsite;
        // Return-place extras read with the same key names that backData writes, so a caller can
        // pass back the result it received.
        lat_offsite = getIntent().getDoubleExtra("lat_offsite", 0);
        lon_offsite = getIntent().getDoubleExtra("lon_offsite", 0);
        cityOffsite = getIntent().getStringExtra("offsite_city");
        addressOffsite = getIntent().getStringExtra("offsite_address");

        popLatOffsite = lat_offsite;
        popLonOffsite = lon_offsite;
        popCityOffsite = cityOffsite;
        popAddressOffsite = addressOffsite;

        // Read under the name and in the "1"/"0" form that backData returns it.
        isSendDoor = "1".equals(getIntent().getStringExtra("is_send_door")) ? "1" : "0";

        // Draft copy for the door-delivery checkbox. popIsSendDoor.equals is called later, so it
        // must not be null, and copying the normalised "1"/"0" guarantees that.
        popIsSendDoor = isSendDoor;

        // Must run after the views exist and after isOffsite is read, because it toggles the
        // offsite row from that flag.
        setOffsite();
        // A null or empty value means no brand/model was passed in. bookingEntryType then stays
        // "0" and setLabel adds no chip "0".
        String vehicle = bundle.getString("vehicleBrandModel");
        vehicleBrandModel = vehicle;
        if (!(vehicle == null || vehicle.isEmpty())) {
            bookingEntryType="1";
        }


        // rentStartDate and rentEndDate are still null here. finallyDate below fills them from
        // startTime/endTime and writes them into the request, so the order of these steps matters.
        request = new SelectCarRequest(Constant.CUR_CITY, rentStartDate, rentEndDate);
        request.setVehicleBrandModel(vehicle);
        // Coordinates travel as strings built by concatenation, so 0 becomes "0.0" and 113.25
        // becomes "113.25".
        request.setPickupLatitude(lat + "");
        request.setPickupLongitude(lon + "");
        request.setPickupReturnType(isOffsite ? "1" : "0");
        // Human-readable rental length. It is only carried back in backData and replaced by the
        // time picker's computed distance.
        spaceTime = bundle.getString("spaceTime");
        popSpaceTime = spaceTime;
        finallyDate();
        // Bundle.getString with a default returns Constant.CUR_CITY when the key is absent or maps
        // to null.
        activityScope_current = bundle.getString("cityName", Constant.CUR_CITY);
        activityScope_old = activityScope_current;
        popCity = activityScope_current;
        // Both current and old start equal. A missing or empty address is replaced by the
        // placeholder text in the branch below.
        locationAddress_current = bundle.getString("locationAddress", Constant.CUR_ADDRESS);
        locationAddress_old = locationAddress_current;
        popAddress = locationAddress_current;
        request.setPickupCityName(activityScope_current);
        // In the same-place case the return fields repeat the pickup values, so the request always
        // carries a complete return place.
        if (isOffsite) {
            request.setReturnLatitude(lat_offsite + "");
            request.setReturnLongitude(lon_offsite + "");
            request.setReturnCityName(cityOffsite);
            request.setReturnAddress(addressOffsite);
        } else {
            request.setReturnLatitude(lat + "");
            request.setReturnLongitude(lon + "");
            request.setReturnCityName(activityScope_current);
            request.setReturnAddress(locationAddress_current);
        }
        LogUtils.d("isSendDoor:" + isSendDoor);
        // isSendDoor is already normalised above, so this branch passes the same "1"/"0" into the
        // request.
        if ("1".equals(isSendDoor)) {
            request.setIsSendDoor("1");
        } else {
            request.setIsSendDoor("0");
        }

        // With no address the placeholder is shown and stored as the current address, but
        // setPickupAddress is skipped, so the request keeps whatever default it has.
        if (!TextUtils.isEmpty(locationAddress_current)) {
            tvAddress.setText(locationAddress_current);
            request.setPickupAddress(locationAddress_current);
        } else {
            tvAddress.setText("请选择取车地址");
            locationAddress_current = "请选择取车地址";
            locationAddress_old = "请选择取车地址";
        }

        // The return address line shows a placeholder until an offsite address exists; setOffsite
        // decides whether the line is visible at all.
        if (!TextUtils.isEmpty(addressOffsite)) {
            tv_offsite_address.setText(addressOffsite);
        } else {
            tv_offsite_address.setText("请选择还车地址");
        }

        if (TextUtils.isEmpty(activityScope_current)) {

        }

        // Keeps the footer attached below the last item after loading ends, and lets load-more
        // trigger by itself when the list is scrolled to the bottom.
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(true);

        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableOverScrollDrag(true);
        // Advances the page and requests it with the same filters; getCarSuccess appends because
        // page is no longer 0.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the request, so the first load-more asks for page
                // "1".
                page++;
                request.setPageIndex(page + "");
                presenter.getCarList(request);
            }
        });
        // Pull-down moves to the previous vehicle-type label. The loop finds the selected label
        // scanning from the end and clicks the one before it; with the first label selected
        // nothing happens, and onClick(int) disables refresh there anyway. Example: label 2
        // selected leads to clickLabel(1).
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                for (int i = labelAdapter.list.size() - 1; i >= 0; i--) {
                    if (labelAdapter.list.get(i).isSelected() && i > 0) {
                        clickLabel(i - 1);
                        break;
                    }
                }
                // The header is closed at once because the new label's cars arrive through the
                // normal getCarList path, not through this refresh.
                smartRefreshLayout.finishRefresh();

            }
        });
        // Only onFooterMoving is used; it implements the pull-up-to-next-label gesture that the
        // adapter hints at with setShowPullToChange.
        smartRefreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // percent above 1 means the footer is dragged beyond its full height. The latch
                // arms only while the adapter shows the pull-to-change hint and the finger is
                // still down.
                if (adapter.isShowPullToChange() && isDragging && percent > 1) {
                    firstFooter = true;
                }
                // The switch happens after release, when the footer has returned to percent 0
                // while not dragging, so a single over-drag moves exactly one label.
                if (firstFooter) {
                    if (!isDragging && percent == 0) {
                        firstFooter = false;
                        // Selects the label after the selected one by clicking its row, which runs
                        // the same path as a user tap. The last label never advances. When the
                        // target row is not bound in rvLabels, the selection is moved and onClick
                        // is called directly.
                        for (int i = 0; i < labelAdapter.list.size(); i++) {
                            if (labelAdapter.list.get(i).isSelected() && i < labelAdapter.list.size() - 1) {
                                clickLabel(i + 1);
                                return;
                            }
                        }
                    }

                }

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });

        rvCars.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

        // The suggestion list only pages forward; pull-down refresh is turned off.
        srlSuggest.setEnableRefresh(false);

        srlSuggest.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // Advanced before the request, so the first load-more asks for suggestion page 1
                // with SELECT_CAR_REQUEST_PAGE_SIZE items; getSuggestSuccess appends for any page
                // above 0.
                suggestPage++;
                presenter.getSuggest(request, suggestPage,SELECT_CAR_REQUEST_PAGE_SIZE);

            }
        });

        // Suggestions are shown two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvSuggest.setLayoutManager(gridLayoutManager);

        // Applies 15 px on every side of every grid cell, so neighbouring cells end up 30 px
        // apart.
        rvSuggest.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = 15;

                outRect.top = 15;
                outRect.right = 15;
                outRect.bottom = 15;
            }
        });

        suggestInfoList = new ArrayList<>();
        suggestAdapter = new SuggestAdapter(this, suggestInfoList);
        rvSuggest.setAdapter(suggestAdapter);

        // Builds the same booking payload as toBook, but takes the vehicle id from the tapped
        // suggestion instead of a car's steward row.
        suggestAdapter.setOnClickListener(position -> {
            ToBookCarInfo value = new ToBookCarInfo();
            value.type = "goCarInfo";
            // bookingEntryType and the token travel with each booking so the web page can tell the
            // entry path and the session.
            value.vehId = suggestInfoList.get(position).vehId;
            value.bookingEntryType = bookingEntryType;
            value.token = ServerApi.TOKEN;

            PickupCarInfo pickupInfo = new PickupCarInfo();
            // request.getIsSendDoor() is dereferenced, so the request must hold "1" or "0" here,
            // which initView, clear-all and the edit popup all ensure.
            if (request.getIsSendDoor().equals("1")) {
                pickupInfo.isSendDoor = true;
            } else {
                pickupInfo.isSendDoor = false;
            }

            pickupInfo.city = request.getPickupCityName();
            pickupInfo.address = request.getPickupAddress();
            // Pickup coordinates come from the committed lat/lon fields, while the return place is
            // read from the request, which holds either the offsite values or copies of the pickup
            // values.
            pickupInfo.latitude = lat + "";
            pickupInfo.longitude = lon + "";


            value.pickupCarInfo = pickupInfo;

            // isOpen reports whether return is offsite, so the booking page knows whether the
            // return fields differ from pickup.
            ReturnCarInfo returnInfo = new ReturnCarInfo();
            returnInfo.isOpen = isOffsite;
            returnInfo.city = request.getReturnCityName();
            returnInfo.address = request.getReturnAddress();
            returnInfo.latitude = request.getReturnLatitude();
            returnInfo.longitude = request.getReturnLongitude();
            value.returnCarInfo = returnInfo;

            BuyTimeInfo buyTimeInfo = new BuyTimeInfo();
            // The timestamp string gets "000" appended, which multiplies it by 1000 as text; for
            // example "12" becomes "12000".
            buyTimeInfo.startTimeDate = TimeSpacingUtil.date2TimeStamp(startTime, false) + "000";
            buyTimeInfo.endTimeDate = TimeSpacingUtil.date2TimeStamp(endTime, false) + "000";
            value.buyTimeInfo = buyTimeInfo;

            // WebEntry opens the booking flow with the assembled payload.
            WebEntry.toBookCar(this, value);
        });
    }

    /**
     * In offsite mode the return address row and its icon appear, the separator view only turns
     * INVISIBLE so it keeps its space, and the pickup address is left-aligned. Otherwise the
     * offsite row is GONE, the time icon shows, and the address is centred.
     */
    private void setOffsite() {
        if (isOffsite) {
            v_address.setVisibility(View.INVISIBLE);
            tv_offsite_address.setVisibility(View.VISIBLE);
            img_offsite.setVisibility(View.VISIBLE);
            img_time.setVisibility(View.INVISIBLE);
            tvAddress.setGravity(Gravity.LEFT);
        } else {
            v_address.setVisibility(View.GONE);
            tv_offsite_address.setVisibility(View.GONE);
            img_offsite.setVisibility(View.INVISIBLE);
            img_time.setVisibility(View.VISIBLE);
            tvAddress.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Rebuilds the filter chips from the request in a fixed order: brand/model text, brand, model,
     * price, company, gearbox, seats, engine. Each chip clears its own filter on tap, rebuilds the
     * chips and reloads through init(). The request getters are dereferenced, so they must return
     * strings rather than null.
     */
    private void setLabel() {
        labelList.clear();
        // The brand/model text comes from the caller's extras rather than from the brand popup, so
        // it has its own chip code "0".
        if(!(vehicleBrandModel==null||vehicleBrandModel.isEmpty())){
            labelList.add(new LabelInfo("0", vehicleBrandModel));
        }

        // Brand and model get separate chips, so a model can be removed while its brand filter
        // stays.
        if (!request.getVehicleBrand().isEmpty()) {
            labelList.add(new LabelInfo("1",request.getVehicleBrand()));
        }
        if (!request.getVehicleModel().isEmpty()) {
            labelList.add(new LabelInfo("2",request.getVehicleModel()));
        }
        if (!request.getVehRentMinPrice().isEmpty()) {

            // The chip joins min and max with "-". The ">500" band has an empty max, so its chip
            // reads "500-".
            labelList.add(new LabelInfo("3",request.getVehRentMinPrice() + "-" + request.getVehRentMaxPrice()));
        }
        // The chip shows stewardComName, which the company popup sets together with the id.
        if (!request.getStewardComId().isEmpty()) {

            labelList.add(new LabelInfo("4",stewardComName));
        }
        // Gearbox code "1" is labelled manual; any other non-empty code, in practice "2" from the
        // more-options popup, is labelled automatic.
        if (!request.getVehicleGearboxModel().isEmpty()) {

            if (request.getVehicleGearboxModel().equals("1")) {
                labelList.add(new LabelInfo("5","手动挡"));
            } else {
                labelList.add(new LabelInfo("5","自动挡"));
            }
        }
        // Seat codes "2", "5" and "7" show their seat count and "1" shows "其他"; any other code
        // adds no chip.
        if (!request.getVehicleSeatNum().isEmpty()) {

            if (request.getVehicleSeatNum().equals("2")) {
                labelList.add(new LabelInfo("6","2座"));
            } else if (request.getVehicleSeatNum().equals("5")) {
                labelList.add(new LabelInfo("6","5座"));
            } else if (request.getVehicleSeatNum().equals("7")) {
                labelList.add(new LabelInfo("6","7座"));
            } else if (request.getVehicleSeatNum().equals("1")) {
                labelList.add(new LabelInfo("6","其他"));
            }

        }
        // Engine codes "1" fuel, "3" electric, "4" hybrid and "0" "不限" are the same codes the
        // more-options popup writes.
        if (!request.getVehEngineType().isEmpty()) {

            if (request.getVehEngineType().equals("1")) {
                labelList.add(new LabelInfo("7","燃油"));
            } else if (request.getVehEngineType().equals("3")) {
                labelList.add(new LabelInfo("7","纯电动"));
            } else if (request.getVehEngineType().equals("4")) {
                labelList.add(new LabelInfo("7","混合动力"));
            } else if (request.getVehEngineType().equals("0")) {
                labelList.add(new LabelInfo("7","不限"));
            }
        }

        // The adapter answers directly from labelList, which is why setLabel clears and refills it
        // before installing a new adapter.
        label_view.setAdapter(new LabelViewAdapter() {
            @Override
            protected int getContent() {
                return labelList.size();
            }

            @Override
            protected View getView(int position, ViewGroup viewGroup) {
                View inflate = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.item_label, viewGroup, false);
                TextView tv_label = inflate.findViewById(R.id.tv_label);
                LinearLayout ll_label = inflate.findViewById(R.id.ll_label);
                tv_label.setText(labelList.get(position).content);
                // Chip taps clear only the filter named by the chip's code, then rebuild the chips
                // and reload.
                ll_label.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the chip view is built; setLabel rebuilds
                        // every chip after each removal, so the index stays consistent with
                        // labelList.
                        LabelInfo targetLabelInfo=labelList.get(position);
                        switch (targetLabelInfo.name) {
                            case "0":
                                vehicleBrandModel="";
                                request.setVehicleBrandModel(vehicleBrandModel);
                                break;
                            // Clearing the brand also clears the model, since the model choice
                            // belongs to that brand.
                            case "1":
                                selectBrand = -1;
                                selectModel = -1;
                                request.setVehicleBrand("");
                                request.setVehicleModel("");
                                break;
                            case "2":
                                request.setVehicleModel("");
                                selectModel = -1;
                                break;
                            case "3":
                                selectposeltion = -1;
                                request.setVehRentMinPrice("");
                                request.setVehRentMaxPrice("");
                                break;
                            // Resets every piece of company state together (popup index, chosen
                            // position, name and request id), so the steward popup and the chip
                            // cannot disagree.
                            case "4":
                                selectStewardCom = -1;
                                stewardComIndex = 0;
                                stewardComName = "";
                                request.setStewardComId("");
                                break;
                            // Clearing options[1], [2] or [3] lets the more-options arrow fall
                            // back to closed once no group is set.
                            case "5":
                                options[1] = false;
                                request.setVehicleGearboxModel("");
                                break;
                            case "6":
                                options[2] = false;
                                request.setVehicleSeatNum("");
                                break;
                            case "7":
                                options[3] = false;
                                request.setVehEngineType("");
                                break;
                            default:
                                break;
                        }
                        // The removal is immediately superseded, because setLabel clears labelList
                        // and rebuilds it from the request.
                        labelList.remove(targetLabelInfo);
                        setLabel();
                        // init() reloads the labels and cars with the reduced filters and resets
                        // paging.
                        init();

                    }
                });
                return inflate;
            }
        });
    }

    private void changeFocus() {
        if (rvCarsLLM == null) {
            return;
        }

        int firstPosition = rvCarsLLM.findFirstCompletelyVisibleItemPosition();
        int lastPosition = rvCarsLLM.findLastCompletelyVisibleItemPosition();

        LogUtils.e("changeFocus:first = " + firstPosition + ",last = " + lastPosition);

        if (firstPosition > 1) {
            ll_black.setVisibility(View.VISIBLE);
        } else {
            ll_black.setVisibility(View.GONE);
        }

    }

    /**
     * Loads brand data first. When a logged-in user has a shop id, init() is deferred until
     * getSpecialShopSuccess has stored the shop's company; otherwise the first load starts at
     * once.
     */
    @Override
    protected void initData() {
        presenter.initCarBrand();
        // Shop resolution needs both a session and a non-empty SHOPID. Coordinates are sent as
        // "lon", "lat" strings.
        if(ServerApi.isLogin()&& !TextUtils.isEmpty(ServerApi.SHOPID)){
            presenter.getSpecialShop(ServerApi.SHOPID, lon + "", lat + "");
        }else{
            init();
        }
    }

    /**
     * Starts a fresh search. Only labels are requested here; cars follow from getCarLabelsSuccess
     * through onClick(int), which is why loadingFlag starts as {false, false}.
     */
    void init() {
        // The refresh header is meaningful only when a label other than the first is active, and
        // onClick(int) shows it again in that case.
        header.setVisibility(View.GONE);
        page = 0;
        // A new array resets both halves, so a car response left over from the previous search
        // cannot hide the loading indicator early.
        loadingFlag = new boolean[]{false, false};
        showLoading();
        // The label response marks loadingFlag[1], then either selects a label (which loads cars)
        // or marks loadingFlag[0] itself when there is nothing to load.
        presenter.getCarLabelsNew(request);
    }


    /**
     * Receives String events on the main thread. Only "loginSuccess" reloads the labels; unlike
     * init(), page and loadingFlag are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCars(String s) {

        if ("loginSuccess".equals(s)) {
            showLoading();

            presenter.getCarLabelsNew(request);
        }
    }

    @Override
    public void initBrandSuccess(List<VehicleBrandModel.DataBean> responses) {

    }

    /**
     * Any presenter failure hides the loading indicator and shows the server message as a toast.
     */
    @Override
    public void requestError(String code, final String errorMessage) {
        loadingHide();
        // runOnUiThread runs the toast directly when already on the UI thread and posts it
        // otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, errorMessage);
            }
        });
    }

    @Override
    public void showLoading() {
        loadingShow(this);
    }

    /**
     * Hides the indicator only after both the car side and the label side have reported, so the
     * first of two responses leaves it visible.
     */
    private void hideLoading() {
        if (loadingFlag[0] && loadingFlag[1]) {
            loadingHide();
        }
    }

    /**
     * Session-expired callback: hides loading and leaves through LonginOut on the UI thread.
     * mContext must be a SuperActivity for the cast to hold.
     */
    @Override
    public void loginOut() {
        loadingHide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit((SuperActivity) mContext);
            }
        });
    }

    /**
     * The msg argument is not displayed; a fixed hint asking the user to relax the filters is set
     * instead.
     */
    @Override
    public void onEmptyMsg(String msg) {
        tv_empty_msg.setText("很遗憾没有匹配的车辆，建议减少条件再试试~");
    }

    /**
     * Display name of the chosen company, used as the text of chip "4"; empty means no company
     * filter.
     */
    private String stewardComName = "";

    /**
     * Stores the shop's company as the default filter only when isLe5 is true; otherwise both
     * company and shop filters are cleared. Either way the first search then starts through
     * init().
     */
    @Override
    public void getSpecialShopSuccess(ShopIdBean shopIdBean) {

        loadingHide();
        // A null response is handled like isLe5 being false.
        if (shopIdBean != null && shopIdBean.isLe5) {

            distancLess5 = shopIdBean.isLe5;
            defaultStewardComId = shopIdBean.stewardComId;

            request.setStewardComId(shopIdBean.stewardComId);

            request.setShopId(ServerApi.SHOPID);
        } else {
            // Empty strings mean no company filter and no shop filter in the request.
            request.setStewardComId("");
            request.setShopId("");
        }

        // Runs whether or not the shop qualified, so every initData path ends in one init().
        init();
    }

    /**
     * Created once and reused. This callback runs after every onResume request, and adding the
     * divider each time would stack one more decoration per resume.
     */
    private DividerItemDecoration couponDecoration;

    /**
     * Shows the horizontal strip of claimable coupons when the list is non-empty and hides the
     * strip otherwise. A new adapter and layout manager are set on each call.
     */
    @Override
    public void getAcceptCouponListSuc(List<AcceptCouponListResponse.AcceptCouponListInfo> list) {
        if (list!=null&&list.size()>0){
            AcceptCouponAdapter adapter = new AcceptCouponAdapter(list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCoupon.setLayoutManager(layoutManager);
            rvCoupon.setAdapter(adapter);
            // Guards against adding the same divider decoration more than once across repeated
            // calls.
            if (couponDecoration == null) {
                couponDecoration = new DividerItemDecoration(mContext,LinearLayoutManager.HORIZONTAL);
                couponDecoration.setDrawable(getResources().getDrawable(R.drawable.rv_device));
                rvCoupon.addItemDecoration(couponDecoration);
            }

            // The whole strip, including the take-coupon button, is visible only when there are
            // coupons to list.
            llTakeCoupon.setVisibility(View.VISIBLE);
        }else {
            llTakeCoupon.setVisibility(View.GONE);
        }

    }

    /**
     * Car-list adapter. setShowPullToChange tells it whether to hint that pulling up moves to the
     * next label.
     */
    private SelectCarAdapter1 adapter;

    /**
     * Copied from the shop response. The company popup re-attaches the shop id only while it is
     * true and the default company is picked again.
     */
    private boolean distancLess5;

    /**
     * Handles one page of cars. An empty page with isExistVehicle set is skipped by requesting the
     * next page; other pages append when page is above 0, and page 0 either replaces the list or
     * switches to suggestions. isExistVehicle false means no further pages.
     */
    @Override
    public void getCarSuccess(SelectCarResponse response) {
        // The server reported more vehicles but this page had none, so the next page is fetched
        // without touching the UI or loadingFlag. Example: page 0 empty but flagged leads to a
        // request for page "1".
        if (response.isExistVehicle && (response.getData() == null || response.getData().isEmpty())) {
            page++;
            request.setPageIndex(page + "");
            presenter.getCarList(request);
            return;
        } else {
            // The car side is settled from here on, so hideLoading may succeed once labels have
            // also arrived.
            loadingFlag[0] = true;
            smartRefreshLayout.closeHeaderOrFooter();
            // A follow-up page: rows are appended and footer state is updated; switching to the
            // suggestion view is never done here.
            if (page != 0) {
                hideLoading();
                if (response.getData() != null) {
                    carBeanList.addAll(response.getData());
                }
                adapter.notifyDataSetChanged();
                // On the last page load-more is switched off, and the pull-to-change hint is shown
                // only if a later label exists. Example: 3 labels with labelPosition 2 gives no
                // hint; labelPosition 1 gives the hint.
                if (!response.isExistVehicle) {
                    smartRefreshLayout.setNoMoreData(true);
                    smartRefreshLayout.setEnableLoadMore(false);
                    // labelPosition was set by onClick(int) when this label's first page was
                    // requested.
                    if (labelPosition == labels.size() - 1) {
                        adapter.setShowPullToChange(false);
                    } else {
                        adapter.setShowPullToChange(true);
                    }
                } else {
                    smartRefreshLayout.setEnableLoadMore(true);
                    adapter.setShowPullToChange(false);
                }
                return;
            } else {
                // First page with results: the list is replaced, the suggestion views are hidden,
                // and the car list is shown from the top.
                if (response.getData() != null && response.getData().size() > 0) {
                    hideLoading();
                    carBeanList.clear();
                    carBeanList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    //请求到的车辆数量
                    LogUtils.d("获取到第一页数据条数：" + response.getData().size());
                    if (!response.isExistVehicle) {
                        smartRefreshLayout.setNoMoreData(true);
                        smartRefreshLayout.setEnableLoadMore(false);
                        if (labelPosition == labels.size() - 1) {
                            adapter.setShowPullToChange(false);
                        } else {
                            adapter.setShowPullToChange(true);
                        }
                    } else {
                        smartRefreshLayout.setEnableLoadMore(true);
                        // Clears a no-more-data state left by a previous label, which would
                        // otherwise keep the footer stuck at its end.
                        smartRefreshLayout.resetNoMoreData();
                        adapter.setShowPullToChange(false);
                    }
                    srlSuggest.setVisibility(View.GONE);
                    llSuggest.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    // Scrolls back to the top because the list was replaced, not extended.
                    rvCars.scrollToPosition(0);
                } else {

                    // No cars match, so the list is emptied and the suggestion area takes its
                    // place. loadingFlag[0] is already true, and the loading indicator is hidden
                    // later by getSuggestSuccess.
                    carBeanList.clear();
                    adapter.notifyDataSetChanged();

                    srlSuggest.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    // Suggestions restart at page 0, so getSuggestSuccess replaces rather than
                    // appends.
                    suggestPage = 0;
                    presenter.getSuggest(request, suggestPage,SELECT_CAR_REQUEST_PAGE_SIZE);
                    // Shows the active-filter chips next to the suggestions so the user can drop
                    // filters that caused the empty result.
                    setLabel();

                }


            }
        }
    }

    /**
     * Page size sent with every suggestion request. Comment paging uses the same number as its
     * threshold: a page of fewer than 10 appraisals is treated as the last.
     */
    public static final int SELECT_CAR_REQUEST_PAGE_SIZE=10;
    /**
     * Current suggestion page; 0 means the list is replaced.
     */
    private int suggestPage;
    /**
     * True when the last label response produced a selectable label. Clear-all finishes the
     * activity instead of clearing when it is false.
     */
    private boolean haveCar=false;
    /**
     * Mirrors getCarSuccess for suggestions: empty flagged pages are skipped, page 0 replaces the
     * list, later pages append, and isExistVehicle false closes load-more.
     */
    @Override
    public void getSuggestSuccess(SuggestBean suggestBean) {
        // More suggestions exist but this page is empty, so the next one is fetched straight away.
        if (suggestBean.isExistVehicle && (suggestBean.vehicleList == null || suggestBean.vehicleList.isEmpty())) {
            suggestPage++;

            presenter.getSuggest(request, suggestPage,SELECT_CAR_REQUEST_PAGE_SIZE);

            return;
        } else {
            // Suggestions settle the car side of an empty search, so this hideLoading completes
            // the pair left open by getCarSuccess.
            hideLoading();
            // On page 0 the suggestion section is hidden entirely when nothing is returned,
            // leaving only the empty message.
            if (suggestPage == 0) {
                suggestInfoList.clear();

                if (suggestBean.vehicleList != null && suggestBean.vehicleList.size() > 0) {

                    llSuggest.setVisibility(View.VISIBLE);

                    suggestInfoList.addAll(suggestBean.vehicleList);
                    suggestAdapter.notifyDataSetChanged();
                    if (!suggestBean.isExistVehicle) {
                        srlSuggest.setNoMoreData(true);
                        srlSuggest.setEnableLoadMore(false);
                    } else {
                        srlSuggest.resetNoMoreData();
                        srlSuggest.setEnableLoadMore(true);

                    }

                } else {

                    suggestAdapter.notifyDataSetChanged();
                    llSuggest.setVisibility(View.GONE);

                }


            } else {
                // Later pages append to the list the adapter was built on, and the footer state
                // follows isExistVehicle.
                suggestInfoList.addAll(suggestBean.vehicleList);
                suggestAdapter.notifyDataSetChanged();
                if (!suggestBean.isExistVehicle) {
                    srlSuggest.setNoMoreData(true);
                    srlSuggest.setEnableLoadMore(false);
                } else {
                    srlSuggest.resetNoMoreData();
                    srlSuggest.setEnableLoadMore(true);

                }
            }
        }
    }

    /**
     * Rebuilds the vehicle-type labels, selects the one matching the request's vehType (or the
     * first), and loads its cars after a short delay; it also refills the company choices. With no
     * usable label it shows the empty message instead.
     */
    @Override
    public void getCarLabelsSuccess(LabelBean labelBean) {
        // The response can arrive after the screen has closed, and touching views then is skipped.
        if(isFinishing()||isDestroyed()){
            return;
        }
        loadingFlag[1] = true;

        // With no vehicle types no car request will follow, so loadingFlag[0] is set here and the
        // suggestion container replaces the car list.
        if (labelBean != null && (labelBean.getVehicleTypeList() == null || labelBean.getVehicleTypeList().size() ==0)) {
            loadingFlag[0] = true;
            carBeanList.clear();
            adapter.notifyDataSetChanged();

            srlSuggest.setVisibility(View.VISIBLE);
            smartRefreshLayout.setVisibility(View.GONE);
        }else{
            srlSuggest.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }

        hideLoading();

        // Cleared before the null check, so a null response leaves an empty label list.
        labels.clear();

        // With a null response the label list is redrawn empty and the company list is not
        // refreshed.
        if (labelBean == null) {
            labelAdapter.notifyDataSetChanged();
            return;
        }

        List<LabelBean.Label> labelList = labelBean.getVehicleTypeList();
        int selectPosition = -1;
        if (labelList != null && labelBean.getVehicleTypeList().size() > 0) {

            for (int i = 0; i < labelBean.getVehicleTypeList().size(); i++) {
                LabelBean.Label label = labelBean.getVehicleTypeList().get(i);

                // Types without a lowest day rent are left out, so positions in labels can differ
                // from positions in the server list.
                if (!TextUtils.isEmpty(label.getLowestDayRent())) {
                    labels.add(label);
                }

            }

            // Re-selects the type already in the request. With no match the first label is
            // selected, so any non-empty list always ends with a selection.
            for (int i = 0; i < labels.size(); i++) {
                LabelBean.Label label = labels.get(i);
                LogUtils.e("label " + label.getVehType() + " request " + request.getVehType());
                if (label.getVehType().equals(request.getVehType())) {
                    label.setSelected(true);
                    selectPosition = i;
                }
            }

            LogUtils.e("selectPosition " + selectPosition + " labels " + labels.size());
            // Falls back to label 0 when the request's vehType is not among the returned labels,
            // for example after clear-all.
            if (selectPosition < 0 && labels.size() > 0) {
                labels.get(0).setSelected(true);
                selectPosition = 0;
            }
        }

        labelAdapter.notifyDataSetChanged();

        LogUtils.e("selectPosition " + selectPosition);
        if (selectPosition >= 0) {
            haveCar=true;
            //延时操作
            final int finalSelectPosition = selectPosition;
            // The car request is posted 100 ms later on the main thread instead of being made
            // inside this callback. The bounds check inside guards against labels having shrunk in
            // the meantime.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Re-marks the label and redraws that row before onClick(int) loads its cars.
                    if (finalSelectPosition < labels.size()) {
                        LogUtils.e("finalSelectPosition " + finalSelectPosition + " isSelected " + labels.get(finalSelectPosition).isSelected());
                        labels.get(finalSelectPosition).setSelected(true);
                        labelAdapter.notifyItemChanged(finalSelectPosition);
                        onClick(finalSelectPosition);
                    }
                }
            }, 100);
            // Clearing filters is offered only when labels exist. Without labels the button is
            // hidden and a no-vehicle message is set.
            tvClearAllFilters.setVisibility(View.VISIBLE);
        } else {
            // No label means no car request will come, so the car side is marked done here and
            // loading can hide.
            haveCar=false;
            loadingFlag[0] = true;
            hideLoading();
            tvClearAllFilters.setVisibility(View.GONE);
            tv_empty_msg.setText("该用车时段或地址暂无可租车辆，请重新选择!");
        }

        // Rebuilt on every label response. Index 0 is always the "不限" entry so that popup position
        // 0 means no company filter.
        stewardComList.clear();
        if (labelBean.getStewardComList() != null) {
            // "-1" is a marker id for the "不限" entry. The company popup maps position 0 to an
            // empty filter instead of sending it.
            stewardComList.add(new LabelBean.StewardCom("-1", "不限"));
            stewardComList.addAll(labelBean.getStewardComList());

            findDefaultComIndex();
        }

        isLarge2Hour = labelBean.isLarge2Hour();
    }

    /**
     * Resets the company arrow, then, unless there is no shop id or the user cleared filters,
     * searches stewardComList for the request's company id. The loop counter becomes
     * selectStewardCom. Example: list ["不限", A, B] with B's id gives 2; no match leaves the index
     * at the list size, here 3.
     */
    void findDefaultComIndex() {
        ifSelectStewardCom = false;
        imgSteward.setImageResource(R.mipmap.icon_close_fl);
        // After clear-all, or without a shop, the shop's default company is not re-applied as the
        // popup selection.
        if (TextUtils.isEmpty(ServerApi.SHOPID) || isCleared) {
            return;
        }
        // equals is called on this value, so the request's company id must be a string, possibly
        // empty, rather than null.
        String stewardComId = request.getStewardComId();
        int id = 0;
        for (LabelBean.StewardCom b : stewardComList) {

            if (stewardComId.equals(b.getStewardComId())) {
                ifSelectStewardCom = true;
                imgSteward.setImageResource(R.mipmap.icon_open_fl);
                break;
            }
            id++;
        }

        // Written even when nothing matched, in which case it equals stewardComList.size().
        selectStewardCom = id;
    }

    /**
     * Position in labels of the type whose cars are listed. It is compared with labels.size() - 1
     * to decide whether pull-up can move on.
     */
    private int labelPosition;

    /**
     * Selects a label as a tap on its row does. A row not bound in rvLabels has no view holder to
     * click, so the selection is moved and onClick is called directly.
     */
    private void clickLabel(int position) {
        RecyclerView.ViewHolder holder = rvLabels.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.performClick();
            return;
        }
        // Clears every mark first so that exactly one label is selected before the list is
        // redrawn.
        for (LabelBean.Label label : labelAdapter.list) {
            label.setSelected(false);
        }
        labelAdapter.list.get(position).setSelected(true);
        labelAdapter.notifyDataSetChanged();
        rvLabels.scrollToPosition(position);
        onClick(position);
    }

    /**
     * Dismisses only a window that exists and is showing, so it is harmless to call for popups
     * never opened.
     */
    private void dissmisPop(PopupWindow popupWindow, View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * 主页面数据
     */
    void backData() {
        // Returns the committed place, time and flags under the same keys initView reads, so the
        // calling screen can restore them. The pop* drafts are not included. It only sets the
        // result; the caller of backData or the default back handling closes the screen.
        Intent intent = new Intent();
        intent.putExtra("address", tvAddress.getText().toString());
        intent.putExtra("cityName", activityScope_current);
        intent.putExtra("spaceTime", spaceTime);
        if (!TextUtils.isEmpty(startTime)) {
            intent.putExtra("startTime", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            intent.putExtra("endTime", endTime);
        }
        intent.putExtra("lon", lon);
        intent.putExtra("lat", lat);

        intent.putExtra("is_offsite", isOffsite);
        intent.putExtra("offsite_city", cityOffsite);
        intent.putExtra("offsite_address", addressOffsite);
        intent.putExtra("lon_offsite", lon_offsite);
        intent.putExtra("lat_offsite", lat_offsite);

        // Passed as "1"/"0", the form initView normalises "is_send_door" into.
        intent.putExtra("is_send_door", isSendDoor);
        // RESULT_OK is set whether or not anything changed.
        setResult(RESULT_OK, intent);

    }

    /**
     * On the back key the result is stored before the default handling continues with back
     * navigation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backData();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Dispatches the toolbar and filter-bar clicks. Each filter button closes the other popups
     * before opening its own, and a second tap on an open popup's button just closes it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clear_all_filters:
                // Taps within 2000 ms of the last accepted clear-all, or of the time-picker tap
                // that shares currentTime, are ignored.
                if(System.currentTimeMillis()-currentTime<2000){
                    return;
                }
                // With no vehicle labels there is nothing to clear, so the screen closes instead.
                if(!haveCar){
                    finish();
                    return;
                }
                currentTime=System.currentTimeMillis();
                // A brand-new request keeps the place, time, door-delivery and offsite settings
                // but drops every filter, including vehType, so the next label response falls back
                // to the first label.
                request=new SelectCarRequest(activityScope_current, rentStartDate, rentEndDate);
                request.setIsSendDoor(isSendDoor);
                request.setPickupLatitude(lat + "");
                request.setPickupLongitude(lon + "");
                request.setPickupReturnType(isOffsite ? "1" : "0");
                request.setPickupAddress(locationAddress_current);
                request.setPickupCityName(activityScope_current);
                if (isOffsite) {
                    request.setReturnLatitude(lat_offsite + "");
                    request.setReturnLongitude(lon_offsite + "");
                    request.setReturnCityName(cityOffsite);
                    request.setReturnAddress(addressOffsite);
                } else {
                    request.setReturnLatitude(lat + "");
                    request.setReturnLongitude(lon + "");
                    request.setReturnCityName(activityScope_current);
                    request.setReturnAddress(locationAddress_current);
                }
                // Every filter's state is reset along with the request: the chip source, popup
                // flags, static indexes and arrow icons.
                vehicleBrandModel = "";
                ifselectprice = false;
                ifSelectStewardCom = false;
                ifSelectBrand = false;
                ifSelectModel = false;
                // A fresh array rather than changing the existing one; the more-options popup
                // reads this field whenever it opens.
                options = new boolean[]{false, false, false, false};

                selectBrand = -1;
                selectModel = -1;
                selectposeltion = -1;
                selectStewardCom = -1;

                imgPrice.setImageResource(R.mipmap.icon_close_fl);
                imgSteward.setImageResource(R.mipmap.icon_close_fl);
                imgBrands.setImageResource(R.mipmap.icon_close_fl);
                imgMore.setImageResource(R.mipmap.icon_close_fl);

                carBeanList.clear();

                // Stops findDefaultComIndex from re-selecting the shop's company until the user
                // picks a new address.
                isCleared = true;

                // Reloads labels and cars for the unfiltered request.
                init();

                break;
            // The company popup marks its arrow open before showing; its dismiss listener sets the
            // final icon.
            case R.id.ll_steward:
                if (comPopupWindow != null && comPopupWindow.isShowing()) {
                    dissmisPop(comPopupWindow, llSteward);
                } else {
                    dissmisPop(brandPopupWindow, llBrands);
                    dissmisPop(pricePopupWindow, llPrice);
                    dissmisPop(morePopupWindow, llMore);

                    dissmisPop(editAddressWindow, ll_black);
                    imgSteward.setImageResource(R.mipmap.icon_open_fl);
                    showComPopWindow();
                }
                break;
            case R.id.ll_price:
                if (pricePopupWindow != null && pricePopupWindow.isShowing()) {
                    dissmisPop(pricePopupWindow, llPrice);
                } else {
                    dissmisPop(brandPopupWindow, llBrands);
                    dissmisPop(comPopupWindow, llSteward);
                    dissmisPop(morePopupWindow, llMore);
                    dissmisPop(editAddressWindow, ll_black);

                    imgPrice.setImageResource(R.mipmap.icon_open_fl);

                    showPriceSelectionPopWindow();
                }

                break;
            case R.id.ll_brands:
                if (brandPopupWindow != null && brandPopupWindow.isShowing()) {

                    dissmisPop(brandPopupWindow, llBrands);

                } else {
                    dissmisPop(pricePopupWindow, llPrice);
                    dissmisPop(comPopupWindow, llSteward);
                    dissmisPop(morePopupWindow, llMore);
                    dissmisPop(editAddressWindow, ll_black);

                    imgBrands.setImageResource(R.mipmap.icon_open_fl);

                    showBrandSelectionPopWindow();
                }

                break;
            case R.id.ll_more:
                if (morePopupWindow != null && morePopupWindow.isShowing()) {
                    dissmisPop(morePopupWindow, llMore);
                } else {
                    dissmisPop(brandPopupWindow, llBrands);
                    dissmisPop(pricePopupWindow, llPrice);
                    dissmisPop(comPopupWindow, llSteward);

                    dissmisPop(editAddressWindow, ll_black);

                    imgMore.setImageResource(R.mipmap.icon_open_fl);

                    showMoreSelectionPopWindow();
                }

                break;
            // The address/time popup changes no arrow icon, and it hangs below ll_black.
            case R.id.rv_edit_address:
                if (editAddressWindow != null && editAddressWindow.isShowing()) {
                    dissmisPop(editAddressWindow, ll_black);
                } else {
                    dissmisPop(brandPopupWindow, llBrands);
                    dissmisPop(pricePopupWindow, llPrice);
                    dissmisPop(comPopupWindow, llSteward);
                    dissmisPop(morePopupWindow, llMore);

                    showEditAddressPop();
                }
                break;
            case R.id.ll_image_back:
                backData();
                finish();
                break;
            // Unauthenticated users are sent to code verification tagged with "bookCar"; signed-in
            // users open the coupon centre with form_type 3.
            case R.id.img_take_coupon:
                if (!ServerApi.isLogin()) {
                    Intent intent = new Intent();
                    intent.putExtra("FROM", "bookCar");
                    intent.setClass(mContext, AuthVerficodeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CouponCenterActivity.class);
                    intent.putExtra("form_type",3);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Loads page 0 of cars for the chosen label. Pull-down refresh, which moves to the previous
     * label, is enabled only when the label is not the first.
     */
    @Override
    public void onClick(int position) {
        // Position 0 has no previous label, so the header is hidden and refresh disabled.
        if(position==0){
            header.setVisibility(View.GONE);
            smartRefreshLayout.setEnableRefresh(false);
        }else {
            header.setVisibility(View.VISIBLE);
            smartRefreshLayout.setEnableRefresh(true);
        }
        // Stored so getCarSuccess can tell whether a later label exists for the pull-to-change
        // hint.
        labelPosition = position;
        page = 0;
        request.setPageIndex("0");
        // position must be within labels. The type code becomes the request's vehType, which a
        // later label response uses to re-select this label.
        request.setVehType(labels.get(position).getVehType());
        presenter.getCarList(request);

    }

    /**
     * Draft values edited by the address/time popup and its pickers. btn_confirm copies them into
     * the committed fields.
     */
    private String popStartTime;
    private String popEndTime;
    private String popCity;
    private String popAddress;
    private boolean popIsOffsite;
    private String popCityOffsite;
    private String popAddressOffsite;
    private double popLonOffsite;
    private double popLatOffsite;
    private double popLon;
    private double popLat;
    private String popSpaceTime;
    private String popIsSendDoor;

    /**
     * Builds a fresh popup showing the draft times, rental length, pickup and return places, the
     * offsite checkbox and the door-delivery checkbox. The pickers report back through
     * onActivityResult, which updates the drafts and this popup's views; btn_confirm commits and
     * reloads.
     */
    private void showEditAddressPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_edit_address, null);
        text_city = inflate.findViewById(R.id.text_city);
        text_address = inflate.findViewById(R.id.text_address);
        text_city_offsite = inflate.findViewById(R.id.text_city_offsite);
        text_address_offsite = inflate.findViewById(R.id.text_address_offsite);

        tv_start_date = inflate.findViewById(R.id.tv_start_date);
        tv_end_date = inflate.findViewById(R.id.tv_end_date);
        tv_start_time = inflate.findViewById(R.id.tv_start_time);
        tv_end_time = inflate.findViewById(R.id.tv_end_time);
        tv_long = inflate.findViewById(R.id.tv_long);

        //日期
        String timeTemp = TimeSpacingUtil.date2TimeStamp(popStartTime + ":00", true);
        // The drafts have minute precision, so ":00" supplies seconds before parsing. The
        // timestamps are then formatted as yyyy.MM.dd for the date lines and as a weekday-time for
        // the time lines.
        String timeTemp2 = TimeSpacingUtil.date2TimeStamp(popEndTime + ":00", true);
        String date = TimeSpacingUtil.timeStamp2Date(timeTemp, "yyyy.MM.dd", true);
        String date2 = TimeSpacingUtil.timeStamp2Date(timeTemp2, "yyyy.MM.dd", true);
        tv_start_date.setText(date);
        tv_end_date.setText(date2);

        //时间
        tv_start_time.setText(TimeSpacingUtil.getTimetoWeekTime(timeTemp));
        tv_end_time.setText(TimeSpacingUtil.getTimetoWeekTime(timeTemp2));

        //时长
        String timeD1 = TimeSpacingUtil.timeStamp2Date(timeTemp, "yyyy-MM-dd HH:mm", true);
        String timeD2 = TimeSpacingUtil.timeStamp2Date(timeTemp2, "yyyy-MM-dd HH:mm", true);
        // The rental length shown is the distance between the two times, each rebuilt as
        // yyyy-MM-dd HH:mm:00.
        String space = TimeUtils.getTimeDistance(timeD1 + ":00", timeD2 + ":00");
        tv_long.setText(space);

        text_city.setText(popCity);
        text_address.setText(popAddress);
        text_city_offsite.setText(popCityOffsite);
        text_address_offsite.setText(popAddressOffsite);

        // City and address for pickup share TakeCarAddressRequestCode. The city picker returns no
        // coordinates, which onActivityResult uses to keep the old ones.
        text_city.setOnClickListener(view -> startActivityForResult(new Intent(this, CityChoseActivity.class), TakeCarAddressRequestCode));
        text_address.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, AddressSearchActivity.class);

            bundle.putDouble("lon", popLon);
            bundle.putDouble("lat", popLat);
            bundle.putString("address", popAddress);
            bundle.putString("city", popCity);
            intent.putExtras(bundle);
            startActivityForResult(intent, TakeCarAddressRequestCode);

        });
        // A second tap target in the layout that opens the same pickup address search as
        // text_address.
        inflate.findViewById(R.id.tv2).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, AddressSearchActivity.class);

            bundle.putDouble("lon", popLon);
            bundle.putDouble("lat", popLat);
            bundle.putString("address", popAddress);
            bundle.putString("city", popCity);
            intent.putExtras(bundle);
            startActivityForResult(intent, TakeCarAddressRequestCode);

        });
        // The return-place pickers mirror the pickup ones but start from, and report into, the
        // offsite drafts.
        text_city_offsite.setOnClickListener(view -> startActivityForResult(new Intent(this, CityChoseActivity.class), TakeCarAddressOffsiteRequestCode));
        text_address_offsite.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, AddressSearchActivity.class);

            bundle.putDouble("lon", popLonOffsite);
            bundle.putDouble("lat", popLatOffsite);
            bundle.putString("address", popAddressOffsite);
            bundle.putString("city", popCityOffsite);
            intent.putExtras(bundle);
            startActivityForResult(intent, TakeCarAddressOffsiteRequestCode);
        });
        inflate.findViewById(R.id.tv5).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(this, AddressSearchActivity.class);

            bundle.putDouble("lon", popLonOffsite);
            bundle.putDouble("lat", popLatOffsite);
            bundle.putString("address", popAddressOffsite);
            bundle.putString("city", popCityOffsite);
            intent.putExtras(bundle);
            startActivityForResult(intent, TakeCarAddressOffsiteRequestCode);
        });

        ConstraintLayout cl_offsite = inflate.findViewById(R.id.cl_offsite);
        View v_line_offsite = inflate.findViewById(R.id.v_line_offsite);
        CheckBox cb_offsite = inflate.findViewById(R.id.cb_offsite);
        // Visibility is set from the draft first. setChecked after the listener then aligns the
        // checkbox; the listener fires only if the checked state actually changes.
        if (popIsOffsite) {
            cl_offsite.setVisibility(View.VISIBLE);
            v_line_offsite.setVisibility(View.VISIBLE);
        } else {
            cl_offsite.setVisibility(View.GONE);
            v_line_offsite.setVisibility(View.GONE);
        }
        cb_offsite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cl_offsite.setVisibility(View.VISIBLE);
                v_line_offsite.setVisibility(View.VISIBLE);
                popIsOffsite = true;
            } else {
                cl_offsite.setVisibility(View.GONE);
                v_line_offsite.setVisibility(View.GONE);
                popIsOffsite = false;
            }

        });

        // Keeps the checkbox in line with popIsOffsite each time the popup is rebuilt.
        cb_offsite.setChecked(popIsOffsite);

        inflate.findViewById(R.id.cl_time).setOnClickListener(view -> {
            //防止重复点击
            if (System.currentTimeMillis() - currentTime < 3000) {
                return;
            }
            // Shares currentTime with clear-all, so the 3000 ms window also counts from a recent
            // clear-all.
            currentTime = System.currentTimeMillis();
            Intent intent = new Intent(this, RentTimeSelectActivity.class);
            intent.putExtra("startTime", popStartTime);
            intent.putExtra("endTime", popEndTime);
            startActivityForResult(intent, TimeSelectCode);
        });

        // Starts from the draft, which is always "1" or "0"; later toggles change only the draft.
        CheckBox cbIsSendDoor = inflate.findViewById(R.id.cbIsSendDoor);
        if (popIsSendDoor.equals("1")) {
            cbIsSendDoor.setChecked(true);
        } else {
            cbIsSendDoor.setChecked(false);
        }
        cbIsSendDoor.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                popIsSendDoor = "1";
            } else {
                popIsSendDoor = "0";
            }
        });

        // Commits the drafts, redraws the header, closes the popup, rewrites the request's time,
        // place and door fields, and reloads labels. page and loadingFlag are left as they are
        // because init() is not called.
        inflate.findViewById(R.id.btn_confirm).setOnClickListener(view -> {
            startTime = popStartTime;
            rentStartDate = startTime;
            endTime = popEndTime;
            rentEndDate = endTime;
            spaceTime = popSpaceTime;
            lon = popLon;
            lat = popLat;
            activityScope_current = popCity;
            locationAddress_current = popAddress;
            // Offsite values are copied only when offsite is on, so turning it off keeps the old
            // return place for later.
            if (popIsOffsite) {
                lon_offsite = popLonOffsite;
                lat_offsite = popLatOffsite;
                cityOffsite = popCityOffsite;
                addressOffsite = popAddressOffsite;
            }
            isSendDoor = popIsSendDoor;


            isOffsite = popIsOffsite;

            // Drops the first five characters, so a value in yyyy-MM-dd HH:mm form shows as MM-dd
            // HH:mm.
            tvStartTime.setText(popStartTime.substring(5));
            tvEndTime.setText(rentEndDate.substring(5));
            tvAddress.setText(locationAddress_current);
            tv_offsite_address.setText(addressOffsite);
            setOffsite();

            // Closed before the request is rebuilt; the reload then runs behind the loading
            // indicator.
            dissmisPop(editAddressWindow, ll_black);

            request.setRentStartDate(rentStartDate);
            request.setRentEndDate(rentEndDate);
            request.setPickupLatitude(lat + "");
            request.setPickupLongitude(lon + "");
            request.setPickupReturnType(isOffsite ? "1" : "0");
            request.setPickupAddress(locationAddress_current);
            request.setPickupCityName(activityScope_current);
            request.setIsSendDoor(isSendDoor);

            if (isOffsite) {
                request.setReturnLatitude(lat_offsite + "");
                request.setReturnLongitude(lon_offsite + "");
                request.setReturnCityName(cityOffsite);
                request.setReturnAddress(addressOffsite);
            } else {
                request.setReturnLatitude(lat + "");
                request.setReturnLongitude(lon + "");
                request.setReturnCityName(activityScope_current);
                request.setReturnAddress(locationAddress_current);
            }
            // Results come back through getCarLabelsSuccess, which selects a label and loads its
            // cars.
            showLoading();
            presenter.getCarLabelsNew(request);
        });

        // Tapping the popup's root view, outside its content, closes it without committing.
        inflate.findViewById(R.id.pop_edit_address).setOnClickListener(view -> dissmisPop(editAddressWindow, ll_black));

        // Shown as a dropdown under ll_black.
        editAddressWindow = createPopupWindow(inflate);
        PopWindow.showAsDropDown(editAddressWindow, ll_black, 0, 0);
    }

    /**
     * Brands from the local car database and the model names of the chosen brand. Brand indexes
     * refer to positions in brandList.
     */
    List<VehicleBrand> brandList;
    List<String> modelList;

    /**
     * Tell the brand popup's dismiss listener whether a brand or model choice was made in this
     * session.
     */
    private boolean ifSelectBrand;
    private boolean ifSelectModel;

    /**
     * Lists local brands with a letter side bar and the models of the chosen brand. Tapping a
     * brand only sets the brand filter and loads its models; tapping a model, or one of the two
     * "all" rows, closes the popup and reloads.
     */
    private void showBrandSelectionPopWindow() {

        // brandList may be null, in which case no models are preloaded.
        brandList = CarDatabase.getLocalCarBrands();

        // selectBrand is static, so a brand chosen earlier pre-fills its models when the popup
        // reopens.
        if (selectBrand > -1 && brandList != null) {
            modelList = CarDatabase.getModels(brandList.get(selectBrand).getVehicleBrandId());
        } else {
            modelList = new ArrayList<>();
        }

        View brand = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.tenant_car_brand_selection, null);

        SideBar sideBar = (SideBar) brand.findViewById(R.id.sidrbar);
        TextView tv_no_data = (TextView) brand.findViewById(R.id.tv_no_data);
        TextView tvAllBrand = (TextView) brand.findViewById(R.id.tv_all_car_model);
        TextView tvAllModel = (TextView) brand.findViewById(R.id.tv_all_car_brand);

        TextView dialog = (TextView) brand.findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        RecyclerView brandRV = (RecyclerView) brand.findViewById(R.id.recycle_view);

        brandRV.setLayoutManager(new LinearLayoutManager(mContext));
        // The brand adapter also answers getPositionForSection for the side bar.
        BrandAdapter brandAdapter = new BrandAdapter(brandList);
        brandRV.setAdapter(brandAdapter);

        RecyclerView modelRecyclerView = (RecyclerView) brand.findViewById(R.id.rv_car_model);
        modelRecyclerView.setVisibility(View.VISIBLE);
        modelRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ModelAdapter modelAdapter = new ModelAdapter(mContext, modelList);
        modelRecyclerView.setAdapter(modelAdapter);

        // With no models yet, a prompt to choose a brand takes their place.
        if (modelList == null || modelList.size() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setText("选择车辆品牌");
        } else {
            tv_no_data.setVisibility(View.GONE);
        }
        brandPopupWindow = createPopupWindow(brand);
        PopWindow.showAsDropDown(brandPopupWindow, llBrands, 0, 0);

        //侧边字母索引回调
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The first character of the touched letter is mapped to a brand position; -1
                // means no brand starts with it, and the list stays where it is.
                int position = brandAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    brandRV.scrollToPosition(position);
                }
            }
        });

        // Choosing a model completes the brand filter and reloads through init(), which refreshes
        // labels and cars.
        modelAdapter.setOnItemClickInterface(new ModelAdapter.OnItemClickInterface() {
            @Override
            public void onClick(final int n) {
                ifSelectBrand = true;
                ifSelectModel = true;
                selectModel = n;

                request.setVehicleModel(modelList.get(n));
                request.setPageIndex("0");

                brandPopupWindow.dismiss();

                init();
            }
        });
        // Choosing a brand sets the brand filter, clears any model, and reloads the model list in
        // place. No search is made until a model or an "all" row is tapped.
        brandAdapter.setOnItemClickLitener(new BrandAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int n) {
                selectBrand = n;
                selectModel = -1;
                ifSelectBrand = true;

                // The list is refilled rather than replaced, and the model adapter is then
                // notified.
                modelList.clear();
                modelList.addAll(CarDatabase.getModels(brandList.get(n).getVehicleBrandId()));

                modelAdapter.notifyDataSetChanged();
                tv_no_data.setVisibility(View.GONE);

                // The brand's name, not its id, is what the request filters on.
                request.setVehicleBrand(brandList.get(n).getVehicleBrandName());
                request.setVehicleModel("");
            }
        });


        // Clears only the model filter and reloads page 0 of the current label's cars without
        // refreshing the labels.
        tvAllModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tvAllModel.setTextColor(colorGreen);
                brandPopupWindow.dismiss();
                request.setVehicleModel("");
                page = 0;
                request.setPageIndex("0");
                presenter.getCarList(request);
            }
        });

        // Clears brand and model and reloads page 0 of cars for the current label.
        tvAllBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectBrand = -1;
                selectModel = -1;
                ifSelectBrand = false;
                ifSelectModel = false;

                tvAllBrand.setTextColor(colorGreen);

                brandPopupWindow.dismiss();

                request.setVehicleBrand("");
                request.setVehicleModel("");

                page = 0;
                request.setPageIndex("0");
                presenter.getCarList(request);
            }
        });


        // A dismissal with no brand chosen resets selectBrand so the next popup starts without
        // preloaded models.
        brandPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (ifSelectBrand) {
                    imgBrands.setImageResource(R.mipmap.icon_open_fl);
                } else {
                    imgBrands.setImageResource(R.mipmap.icon_close_fl);
                    selectBrand = -1;
                }

            }
        });

    }

    /**
     * 价格
     */
    private void showPriceSelectionPopWindow() {
        // Inflates the price list, shows it under llBrands and maps the tapped row to a min/max
        // band: rows 1 to 4 are closed ranges, row 5 has no maximum, and row 0 clears both. Any
        // choice reloads through init().
        View view = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.car_price_selection, null);
        ListView lv_car_price = view.findViewById(R.id.lv_car_price);

        pricePopupWindow = createPopupWindow(view);
        // Anchored under llBrands.
        PopWindow.showAsDropDown(pricePopupWindow, llBrands, 0, 0);

        // Any row, including "不限", counts as a selection for the arrow icon.
        lv_car_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                selectposeltion = position;
                ifselectprice = true;
                // Example: row 2 sends min "100" and max "200"; row 5 sends min "500" with an
                // empty max.
                switch (position) {
                    case 1:
                        request.setVehRentMinPrice("0");
                        request.setVehRentMaxPrice("100");
                        break;
                    case 2:
                        request.setVehRentMinPrice("100");
                        request.setVehRentMaxPrice("200");
                        break;
                    case 3:
                        request.setVehRentMinPrice("200");
                        request.setVehRentMaxPrice("300");
                        break;
                    case 4:
                        request.setVehRentMinPrice("300");
                        request.setVehRentMaxPrice("500");
                        break;
                    case 5:
                        request.setVehRentMinPrice("500");
                        request.setVehRentMaxPrice("");
                        break;
                    default:
                        request.setVehRentMinPrice("");
                        request.setVehRentMaxPrice("");
                        break;
                }

                // Redraws the rows after selectposeltion has changed.
                carpriceAdapter.notifyDataSetChanged();

                pricePopupWindow.dismiss();
                request.setPageIndex("0");
                init();
            }
        });


        // Dismissing without any choice this session resets the static price index and closes the
        // arrow.
        pricePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
                if (ifselectprice) {
                    imgPrice.setImageResource(R.mipmap.icon_open_fl);
                } else {
                    selectposeltion = -1;
                    imgPrice.setImageResource(R.mipmap.icon_close_fl);
                }

            }
        });

        // The captions and adapter are created once and reused on later openings.
        if (carPrice == null) {
            carPrice = new ArrayList<>();
            carPrice.add("不限");
            carPrice.add("0-100");
            carPrice.add("100-200");
            carPrice.add("200-300");
            carPrice.add("300-500");
            carPrice.add(">500");


            carpriceAdapter = new CarpriceAdapter(carPrice, mContext);
        }
        lv_car_price.setAdapter(carpriceAdapter);
        carpriceAdapter.notifyDataSetChanged();

    }

    /**
     * Full width, wrapping its content height, with a translucent black background. It is
     * focusable so it receives key and touch events; the callers anchor it under a view.
     */
    PopupWindow createPopupWindow(View view) {
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        return popupWindow;
    }

    /**
     * 服务
     */
    private void showComPopWindow() {
        // Lists stewardComList names in the same order, so a row position is an index into
        // stewardComList. Row 0 clears the company filter; any other row sets its id and name, and
        // the choice reloads through init().
        View view = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.car_price_selection, null);
        ListView lv_car_price = view.findViewById(R.id.lv_car_price);

        comPopupWindow = createPopupWindow(view);
        PopWindow.showAsDropDown(comPopupWindow, llSteward, 0, 0);

        // Titles are rebuilt each time from the current stewardComList, which the latest label
        // response refreshed.
        List<String> title = new ArrayList<>();

        for (LabelBean.StewardCom b : stewardComList) {
            title.add(b.getStewardComName());

        }

        stewardsAdapter = new StewardComAdapter(title, mContext);
        lv_car_price.setAdapter(stewardsAdapter);

        // Any row counts as a choice for the arrow icon, including "不限".
        lv_car_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                selectStewardCom = position;
                ifSelectStewardCom = true;
                // Position 0 is the "不限" entry, so the filter is cleared instead of sending its
                // "-1" id.
                if (position == 0) {
                    request.setStewardComId("");
                    stewardComIndex = 0;
                    stewardComName = "";
                } else {
                    request.setStewardComId(stewardComList.get(position).getStewardComId());
                    stewardComIndex = position;
                    stewardComName = stewardComList.get(position).getStewardComName();
                }

                // The shop id is re-attached only when the default company from
                // getSpecialShopSuccess is chosen again while distancLess5 is true.
                if (!TextUtils.isEmpty(request.getStewardComId()) &&request.getStewardComId().equals(defaultStewardComId)&&distancLess5){
                    request.setShopId(ServerApi.SHOPID);
                }

                // init() reloads labels and then cars for the changed company.
                request.setPageIndex("0");
                init();
                comPopupWindow.dismiss();
            }
        });

        // Dismissing without a choice resets the static company index and closes the arrow.
        comPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (ifSelectStewardCom) {
                    imgSteward.setImageResource(R.mipmap.icon_open_fl);
                } else {
                    selectStewardCom = -1;
                    imgSteward.setImageResource(R.mipmap.icon_close_fl);
                }

            }
        });
    }

    /**
     * One flag per "more" option group: index 1 gearbox, 2 seats, 3 engine. The popup's dismiss
     * listener shows the open arrow when any flag is true.
     */
    private boolean[] options = new boolean[]{false, false, false, false};

    /**
     * Pre-checks each radio group from the request before attaching its listener, so the presets
     * do not write back. Later checks write into the request immediately, and confirm reloads. A
     * dismissal without confirm keeps those request changes for the next reload.
     */
    private void showMoreSelectionPopWindow() {
        View view = LayoutInflater.from(SelectCarActivity.this).inflate(R.layout.more_option, null);
        RadioGroup rg_gearbox = view.findViewById(R.id.rg_car_gearbox);
        RadioGroup rg_car_site_num = view.findViewById(R.id.rg_car_site_num);
        RadioGroup rg_car_type = view.findViewById(R.id.rg_car_power);

        RadioButton rb_hand_gearbox = view.findViewById(R.id.rb_hand_gearbox);
        RadioButton rb_auto_gearbox = view.findViewById(R.id.rb_auto_gearbox);

        RadioButton rb_tow_seats = view.findViewById(R.id.rb_tow_seats);
        RadioButton rb_five_seats = view.findViewById(R.id.rb_five_seats);
        RadioButton rb_seven_seats = view.findViewById(R.id.rb_seven_seats);
        RadioButton rb_other_seats = view.findViewById(R.id.rb_other_seats);

        RadioButton rb_car_gasoline = view.findViewById(R.id.rb_car_gasoline);
        RadioButton rb_car_mix_type = view.findViewById(R.id.rb_car_mix_type);
        RadioButton rb_car_electric = view.findViewById(R.id.rb_car_electric);
        RadioButton rb_car_no = view.findViewById(R.id.rb_car_no);

        morePopupWindow = createPopupWindow(view);
        PopWindow.showAsDropDown(morePopupWindow, llMore, 0, 0);


        // Gearbox code "1" checks manual and "2" checks automatic; an empty code unchecks both and
        // clears the flag.
        if (!TextUtils.isEmpty(request.getVehicleGearboxModel())) {
            options[1] = true;
            switch (request.getVehicleGearboxModel()) {
                case "1":
                    rb_hand_gearbox.setChecked(true);
                    break;
                case "2":
                    rb_auto_gearbox.setChecked(true);
                    break;
            }
        } else {
            options[1] = false;
            rb_auto_gearbox.setChecked(false);
            rb_hand_gearbox.setChecked(false);
        }

        // Attached after the preset, so only user changes reach the request.
        rg_gearbox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_auto_gearbox:
                        if (rb_auto_gearbox.isChecked()) {
                            options[1] = true;
                            request.setVehicleGearboxModel("2");
                        } else {
                            options[1] = false;
                            request.setVehicleGearboxModel("");
                        }
                        break;
                    case R.id.rb_hand_gearbox:
                        if (rb_hand_gearbox.isChecked()) {
                            options[1] = true;
                            request.setVehicleGearboxModel("1");
                        } else {
                            options[1] = false;
                            request.setVehicleGearboxModel("");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Seat codes "1", "2", "5" and "7" check "other", 2, 5 and 7 seats; an empty code unchecks
        // all four.
        if (!TextUtils.isEmpty(request.getVehicleSeatNum())) {
            options[2] = true;
            switch (request.getVehicleSeatNum()) {
                case "1":
                    rb_other_seats.setChecked(true);
                    break;
                case "2":
                    rb_tow_seats.setChecked(true);
                    break;
                case "5":
                    rb_five_seats.setChecked(true);
                    break;
                case "7":
                    rb_seven_seats.setChecked(true);
                    break;
            }
        } else {
            options[2] = false;

            rb_tow_seats.setChecked(false);
            rb_five_seats.setChecked(false);
            rb_seven_seats.setChecked(false);
            rb_other_seats.setChecked(false);
        }

        rg_car_site_num.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_tow_seats:
                        if (rb_tow_seats.isChecked()) {
                            options[2] = true;
                            request.setVehicleSeatNum("2");
                        } else {
                            options[2] = false;
                            request.setVehicleSeatNum("");
                        }
                        break;
                    case R.id.rb_five_seats:
                        if (rb_five_seats.isChecked()) {
                            options[2] = true;
                            request.setVehicleSeatNum("5");
                        } else {
                            options[2] = false;
                            request.setVehicleSeatNum("");
                        }
                        break;
                    case R.id.rb_seven_seats:
                        if (rb_seven_seats.isChecked()) {
                            options[2] = true;
                            request.setVehicleSeatNum("7");
                        } else {
                            options[2] = false;
                            request.setVehicleSeatNum("");
                        }
                        break;
                    case R.id.rb_other_seats:
                        if (rb_other_seats.isChecked()) {
                            options[2] = true;
                            request.setVehicleSeatNum("1");
                        } else {
                            options[2] = false;
                            request.setVehicleSeatNum("");
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Engine codes "1", "3", "4" and "0" check fuel, electric, hybrid and "不限"; an empty code
        // unchecks all four.
        if (!TextUtils.isEmpty(request.getVehEngineType())) {
            options[3] = true;
            switch (request.getVehEngineType()) {
                case "1":
                    rb_car_gasoline.setChecked(true);
                    break;
                case "3":
                    rb_car_electric.setChecked(true);
                    break;
                case "4":
                    rb_car_mix_type.setChecked(true);
                    break;
                case "0":
                    rb_car_no.setChecked(true);
                    break;
            }
        } else {
            options[3] = false;
            rb_car_gasoline.setChecked(false);
            rb_car_mix_type.setChecked(false);
            rb_car_electric.setChecked(false);
            rb_car_no.setChecked(false);
        }
        rg_car_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_car_gasoline:
                        if (rb_car_gasoline.isChecked()) {
                            options[3] = true;
                            request.setVehEngineType("1");
                        } else {
                            options[3] = false;
                            request.setVehEngineType("");
                        }
                        break;
                    case R.id.rb_car_electric:
                        if (rb_car_electric.isChecked()) {
                            options[3] = true;
                            request.setVehEngineType("3");
                        } else {
                            options[3] = false;
                            request.setVehEngineType("");
                        }
                        break;
                    case R.id.rb_car_mix_type:
                        if (rb_car_mix_type.isChecked()) {
                            options[3] = true;
                            request.setVehEngineType("4");
                        } else {
                            options[3] = false;
                            request.setVehEngineType("");
                        }
                        break;
                    case R.id.rb_car_no:
                        request.setVehEngineType("0");
                        break;
                    default:
                        break;
                }
            }
        });

        // Applies whatever the groups wrote into the request by reloading from page 0.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morePopupWindow.dismiss();
                request.setPageIndex("0");
                init();
            }
        });
        // Recomputes the arrow from all option flags. Any set group keeps it open; none closes it.
        morePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                boolean op = false;
                for (boolean o : options) {
                    if (o) {
                        op = true;
                        break;
                    }
                }
                if (op) {
                    imgMore.setImageResource(R.mipmap.icon_open_fl);
                } else {
                    imgMore.setImageResource(R.mipmap.icon_close_fl);
                }

            }
        });

    }


    /**
     * 用车地址日期时间默认
     */
    void finallyDate() {
        // Copies the committed times into the rental dates, shows them without their first five
        // characters, and writes them into the request. startTime and endTime must be non-null
        // with at least five characters.
        rentStartDate = startTime;
        rentEndDate = endTime;
        tvStartTime.setText(rentStartDate.substring(5));
        tvEndTime.setText(rentEndDate.substring(5));
        request.setRentStartDate(rentStartDate);
        request.setRentEndDate(rentEndDate);
    }

    /**
     * Routes picker results back into the drafts and the open edit popup. A null data, as from a
     * cancelled picker, changes nothing. Committed values change only when btn_confirm runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TimeSelectCode:
                if (data != null) {
                    popStartTime = data.getStringExtra("startTime");
                    popEndTime = data.getStringExtra("endTime");
                    // The new draft times are formatted exactly as showEditAddressPop formats
                    // them, and the computed distance also becomes the draft spaceTime.
                    String timeTemp = TimeSpacingUtil.date2TimeStamp(popStartTime + ":00", true);
                    String timeTemp2 = TimeSpacingUtil.date2TimeStamp(popEndTime + ":00", true);
                    String date = TimeSpacingUtil.timeStamp2Date(timeTemp, "yyyy.MM.dd", true);
                    String date2 = TimeSpacingUtil.timeStamp2Date(timeTemp2, "yyyy.MM.dd", true);
                    tv_start_date.setText(date);
                    tv_end_date.setText(date2);
                    tv_start_time.setText(TimeSpacingUtil.getTimetoWeekTime(timeTemp));
                    tv_end_time.setText(TimeSpacingUtil.getTimetoWeekTime(timeTemp2));
                    String timeD1 = TimeSpacingUtil.timeStamp2Date(timeTemp, "yyyy-MM-dd HH:mm", true);
                    String timeD2 = TimeSpacingUtil.timeStamp2Date(timeTemp2, "yyyy-MM-dd HH:mm", true);
                    String space = TimeUtils.getTimeDistance(timeD1 + ":00", timeD2 + ":00");
                    popSpaceTime = space;
                    tv_long.setText(space);
                }
                break;
            // The pickup city and address always update. Coordinates update only when "lon" is
            // present, which holds for address search and not for the city picker.
            case TakeCarAddressRequestCode:
                if (data != null) {
                    String address = data.getExtras().getString("address");
                    popCity = data.getExtras().getString("city");
                    popAddress = address;
                    // Coordinates come back as strings from the address search; the city picker
                    // returns only the city, so the coordinates are kept then.
                    if (data.getStringExtra("lon") != null) {
                        popLon = Double.parseDouble(data.getStringExtra("lon"));
                        popLat = (Double.parseDouble(data.getStringExtra("lat")));
                    }

                    text_city.setText(popCity);
                    text_address.setText(popAddress);

                    // A newly chosen place re-enables matching the shop's default company in
                    // findDefaultComIndex.
                    isCleared = false;
                }
                break;
            // Same handling for the return place, writing into the offsite drafts.
            case TakeCarAddressOffsiteRequestCode:
                if (data != null) {
                    String address = data.getExtras().getString("address");
                    popCityOffsite = data.getExtras().getString("city");
                    popAddressOffsite = address;
                    if (data.getStringExtra("lon") != null) {
                        popLonOffsite = Double.parseDouble(data.getStringExtra("lon"));
                        popLatOffsite = (Double.parseDouble(data.getStringExtra("lat")));
                    }

                    text_city_offsite.setText(popCityOffsite);
                    text_address_offsite.setText(popAddressOffsite);

                    isCleared = false;
                }
                break;

            default:
                break;
        }
    }

    /**
     * A tap on a steward-company row of a car goes straight to booking.
     */
    @Override
    public void onClickStewardCom(int carPosition, int stewardComPosition) {
        toBook(carPosition, stewardComPosition);
    }

    /**
     * Builds the booking payload for one steward vehicle of a listed car: vehicle id, entry type,
     * token, pickup and return places and times. WebEntry then opens the booking flow.
     */
    private void toBook(int carPosition, int stewardComPosition) {
        ToBookCarInfo value = new ToBookCarInfo();
        value.type = "goCarInfo";
        // Both indexes must be valid for carBeanList and for that car's steward vehicle list.
        value.vehId = carBeanList.get(carPosition).getStewardVehList().get(stewardComPosition).getVehId();
        value.bookingEntryType = bookingEntryType;
        value.token = ServerApi.TOKEN;

        // The door-delivery flag is read from the request, which holds "1" or "0".
        PickupCarInfo pickupInfo = new PickupCarInfo();
        if (request.getIsSendDoor().equals("1")) {
            pickupInfo.isSendDoor = true;
        } else {
            pickupInfo.isSendDoor = false;
        }

        pickupInfo.city = request.getPickupCityName();
        pickupInfo.address = request.getPickupAddress();
        // Pickup coordinates come from the committed fields, while the return coordinates come
        // from the request strings.
        pickupInfo.latitude = lat + "";
        pickupInfo.longitude = lon + "";


        value.pickupCarInfo = pickupInfo;

        // The return place is taken from the request, which mirrors pickup when isOffsite is
        // false.
        ReturnCarInfo returnInfo = new ReturnCarInfo();
        returnInfo.isOpen = isOffsite;
        returnInfo.city = request.getReturnCityName();
        returnInfo.address = request.getReturnAddress();
        returnInfo.latitude = request.getReturnLatitude();
        returnInfo.longitude = request.getReturnLongitude();
        value.returnCarInfo = returnInfo;

        // Uses the committed times, so unconfirmed draft times in the edit popup are not booked.
        BuyTimeInfo buyTimeInfo = new BuyTimeInfo();
        buyTimeInfo.startTimeDate = TimeSpacingUtil.date2TimeStamp(startTime, false) + "000";
        buyTimeInfo.endTimeDate = TimeSpacingUtil.date2TimeStamp(endTime, false) + "000";
        value.buyTimeInfo = buyTimeInfo;
        WebEntry.toBookCar(this, value);
    }

    private void LoginToGolo() {
        Intent login = new Intent();
        login.setClass(this, AuthVerficodeActivity.class);
        startActivity(login);
    }

    /**
     * Comment page currently shown; 0 opens a new popup and higher values append.
     */
    private int commentPage;

    /**
     * Remembers which car and steward row was tapped and its day rent, then requests the first
     * comment page; getComScoreSuccess opens the popup.
     */
    @Override
    public void onClickComment(int carPosition, int stewardComPosition) {
        commentPage = 0;
        clickedComScore = null;
        // The day rent is kept for the popup's price line.
        clickedPrice = carBeanList.get(carPosition).getStewardVehList().get(stewardComPosition).getVehDayRent();
        clickedCarIndex = carPosition;
        clickedStewardComIndex = stewardComPosition;
        // Comments are requested by vehicle id and company id together.
        presenter.getComScore(carBeanList.get(carPosition).getStewardVehList().get(stewardComPosition).getVehId(), carBeanList.get(carPosition).getStewardVehList().get(stewardComPosition).getStewardComId(), commentPage);
    }

    /**
     * Page 0 opens the comment popup. Later pages append to the open popup's list and tell the
     * footer whether more can follow.
     */
    @Override
    public void getComScoreSuccess(ComScoreBean comScoreBean) {
        hideLoading();
        // hideLoading above only hides once both loadingFlag halves are true, so it has no effect
        // mid-search.
        if (commentPage == 0) {
            clickedComScore = comScoreBean;
            popupComment(this, llRoot, clickedPrice);
        } else {
            // Appending needs the popup built by popupComment; without it the page is dropped.
            if (sComment != null && rvComments != null) {
                clickedComScore.getVehicleAppraiseList().addAll(comScoreBean.getVehicleAppraiseList());
                rvComments.getAdapter().notifyDataSetChanged();
                // Fewer than 10 appraisals marks the end: 7 gives no more data, while 10 leaves
                // load-more available.
                if (comScoreBean.getVehicleAppraiseList().size() < 10) {
                    sComment.finishLoadMore(0, true, true);
                } else {
                    sComment.finishLoadMore(0, true, false);
                }
            }
        }

    }

    /**
     * Resets the static brand and model indexes so a later screen starts without a brand, then
     * unregisters from EventBus.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        selectBrand = -1;
        selectModel = -1;

        //解除订阅者
        EventBus.getDefault().unregister(SelectCarActivity.this);
    }

    /**
     * Set on resume and read on pause to measure time on screen.
     */
    private long starTime;


    /**
     * Reports a visit event with the seconds spent on screen, the source and title, whether this
     * is the first visit, and the user id when known. The first-visit flag in shared preferences
     * is switched off after the first report.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Map<String, String> maps = new HashMap<String, String>();
        // Integer division rounds down, so 12500 ms on screen is reported as "12秒".
        maps.put("url", (System.currentTimeMillis() - starTime) / 1000 + "秒");
        maps.put("soucre", "首页");
        // The preference defaults to true, so the first pause reports a first visit.
        boolean firstShow = ServerApi.getSp(getApplicationContext()).getBoolean(ServerApi.CAR_SHARING_SELECT_CAR, true);
        maps.put("is_first_time", firstShow + "");
        // apply() writes the flag asynchronously, and later pauses report false.
        if (firstShow) {
            ServerApi.getSp(getApplicationContext()).edit().putBoolean(ServerApi.CAR_SHARING_SELECT_CAR, false).apply();
        }
        maps.put("title", "选择车辆而页面");
        if (ServerApi.USER_ID != null && !ServerApi.USER_ID.isEmpty()) {
            maps.put("user_id ", ServerApi.USER_ID);
        }

        MobclickAgent.onEvent(getApplicationContext(), "car_sharing_select_car", maps);
    }

    /**
     * Shows a full-screen popup at the bottom with the comment list, the price, a close button and
     * a button that goes to booking for the same car. Load-more fetches further pages using the
     * remembered indexes.
     */
    public void popupComment(Context context, View dropView, String price) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_bookcar_score, null);

        // 创建PopupWindow对象,指定宽度和高度
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Kept in a field so getComScoreSuccess can redraw it after appending a page.
        rvComments = (RecyclerView) contentView.findViewById(R.id.rv_comment);

        rvComments.setAdapter(new CommentAdapter(clickedComScore));
        rvComments.setLayoutManager(new LinearLayoutManager(context));

        // Also kept in a field so later pages can end its loading state.
        sComment = (SmartRefreshLayout) contentView.findViewById(R.id.srl_comment);

        sComment.setEnableRefresh(false);
        // Each load-more asks for the next page of the same car and company remembered in
        // clickedCarIndex and clickedStewardComIndex.
        sComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                commentPage++;
                presenter.getComScore(carBeanList.get(clickedCarIndex).getStewardVehList().get(clickedStewardComIndex).getVehId(), carBeanList.get(clickedCarIndex).getStewardVehList().get(clickedStewardComIndex).getStewardComId(), commentPage);
            }
        });

        // Load-more is enabled only when the first page returned at least one appraisal.
        if (clickedComScore == null || clickedComScore.getVehicleAppraiseList() == null || clickedComScore.getVehicleAppraiseList().size() == 0) {
            sComment.setEnableLoadMore(false);
        } else {
            sComment.setEnableLoadMore(true);
        }
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        TextView tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
        tvPrice.setText(StringUtil.formatMoneyStyle(price));
        // Closes the popup and books the same steward vehicle whose comments were shown.
        contentView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                toBook(clickedCarIndex, clickedStewardComIndex);
            }
        });

        // Tapping the empty area outside the panel closes the popup.
        contentView.findViewById(R.id.ll_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Focusable and outside-touchable so taps outside the content and the back key close it.
        popupWindow.setFocusable(true);// 使其聚焦
        popupWindow.setOutsideTouchable(true);// 设置允许在外点击消失

        // 显示popupWindow
        if (!(isDestroyed() || isFinishing()))
            popupWindow.showAtLocation(dropView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Refer to the most recently opened comment popup.
     */
    private RecyclerView rvComments;
    private SmartRefreshLayout sComment;


    /**
     * Starts the on-screen timer read by onPause and asks for claimable coupons. The request runs
     * on every resume, and getAcceptCouponListSuc is written to be called repeatedly.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Measured from the latest resume, so each visit is timed separately.
        starTime = System.currentTimeMillis();
        //第一次进来接券接口
        presenter.getAcceptCouponList(ServerApi.USER_ID);

    }


}
