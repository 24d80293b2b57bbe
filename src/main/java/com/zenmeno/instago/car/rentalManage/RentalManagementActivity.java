/*
 * Loads one vehicle's rental settings from the server and lets the owner edit and save them.
 * initData reads the vehicle ids, and getData then fetches the car record and fills the fields:
 * daily and weekend prices, discounts, holiday and spring-festival prices, the city, the pickup
 * address and its coordinates. getData then chains getVehicleAdvisePrice. Edits arrive through the
 * two price fields, the discount and city pickers, and child screens whose results return in
 * onActivityResult. The pickup-service fee is posted as soon as its result returns. The save
 * button validates the shared fields and sends them all in one update request, then finishes with
 * RESULT_OK.
 */
package com.zenmeno.instago.car.rentalManage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.carInfo.VehicleAreaListBean;
import com.zenmeno.instago.electricFence.ElectricFenceActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CarPickupServiceSetRequest;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.request.RentalManagementRequest;
import com.zenmeno.instago.net.request.VehicleAdvisePriceRequest;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.net.result.VehicleAdvisePriceData;
import com.zenmeno.instago.utils.CashierInputFilter;
import com.zenmeno.instago.utils.KeyboardChangeListener;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.calendarView.SelectCalendarBean;
import com.velneria.view.PickerUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车辆出租管理
 */
public class RentalManagementActivity extends BaseActivity implements KeyboardChangeListener.KeyBoardListener {
    /**
     * Views bound by ButterKnife; initView binds them right after setContentView, and onCreate
     * binds again after super.onCreate.
     */
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_no_rental_time)
    TextView tvNoRentalTime;
    @BindView(R.id.tv_set_city)
    TextView tvSetCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_pick_return_address_title)
    TextView tvPickReturnAddressTitle;
    @BindView(R.id.tv_enclosure)
    TextView tvEnclosure;
    @BindView(R.id.lly_pick_return_address)
    RelativeLayout llyCarAddress;
    @BindView(R.id.et_rental_price)
    EditText etRentalPrice;
    @BindView(R.id.rl_rental_price)
    RelativeLayout rlRentalPrice;
    @BindView(R.id.et_weekend_price)
    EditText etWeekendPrice;
    @BindView(R.id.rl_weekend_price)
    RelativeLayout rlWeekendPrice;
    @BindView(R.id.weekend_chose)
    TextView weekendChose;
    @BindView(R.id.month_chose)
    TextView monthChose;
    @BindView(R.id.tv_holiday_chose)
    TextView tvHolidayChose;
    @BindView(R.id.rl_holidays_price)
    RelativeLayout rlHolidaysPrice;
    @BindView(R.id.btn_car_rent_save)
    Button btnCarRentSave;
    private final int RentalTimeLimitActivityRequestCode = 1;
    private final int TakeCarAddressActivityRequestCode = 2;
    /**
     * Last selection returned by RentalTimeLimitActivity. It is sent back under "calendar" so that
     * screen can redisplay it, and it is null until the first result arrives.
     */
    private List<SelectCalendarBean> CalendarBean;
    /**
     * Created in onCreate with this activity as its callback. The callback body is empty, so the
     * keyboard reactions for the price fields come from the layout listeners in initView.
     */
    private KeyboardChangeListener keyboardChangeListener;
    private final static int RequestCode_RentalCarServer = 11;
    /**
     * Starts as the intent extra, then getData replaces it with the server's vehicle id, so later
     * requests send the server value.
     */
    private String vehId;
    /**
     * Key for the car-info lookup in getData; it is also forwarded to the electric fence and
     * colleague rent screens.
     */
    private String goloVehId;
    //出租价格
    private String leasePrice;
    /**
     * Mirror of etRentalPrice's text, updated on every change so the layout listener can check for
     * a zero price.
     */
    private String textPrice;
    /**
     * String form of the server's deposit; it is sent back unchanged on save and stays null if the
     * server had none.
     */
    private String deposit;
    //联动结果
    private String finalProvince;
    /**
     * Chosen city name, paired with finalProvince to preselect the city picker; save refuses to
     * proceed while it is empty.
     */
    private String activityScope;
    /**
     * Starts as "" because setShowAddress calls contains and the save check calls isEmpty on it;
     * each code path that could leave it null resets it to "".
     */
    private String pickupAddress="";
    private String returnAddress;
    //经纬度
    private String lon;
    /**
     * lon and lat are the pickup coordinates sent on save, filled from the server record or from
     * the address screen result.
     */
    private String lat;
    /**
     * Set from the server pickup coordinates, or reset to "0.0" when the picker selects a
     * different city.
     */
    private String lontitude;
    private String latitude;
    //根据未租时间段集合换算成待发送集合
    private List<String> dateList;
    /**
     * Server record from getData. The city picker's same-city branch, the fence screen and
     * getVehicleAdvisePrice read it, so it must be loaded before they run.
     */
    private CarInfoData carInfoData;
    /**
     * Price advice from getVehicleAdvisePrice, passed to the colleague and holiday screens; null
     * until that request succeeds with data.
     */
    private VehicleAdvisePriceData advisePriceData;
    /**
     * holidayPrice, springPrice and their minimum-rent strings come from the server record or from
     * the holiday screen's result, and each is sent as-is on save.
     */
    private String holidayPrice;
    /**
     * Taken from the server record and passed to the holiday screen; its label is refreshed from
     * that screen's returned flag.
     */
    private boolean isSetHolidayPrice;
    private String springPrice;
    private String springRentMin;
    /**
     * weekendDiscount and monthDiscount hold "0.5" through "0.9", or "" for no discount; getData
     * maps the server's "5".."9" into this form.
     */
    private String weekendDiscount;
    private String monthDiscount;
    private String holidayRentMin;
    private final int REQUESTCODE_HOLIDAY = 22;
    /**
     * Start as "" so the save check on empty coordinates blocks saving until a server or
     * address-screen value arrives.
     */
    private String returnLon = "";
    private String returnLat = "";
    /**
     * Mirror of etWeekendPrice's text, kept current by its watcher and sent on save.
     */
    private String weekendPrice;
    private boolean isSetWeekendPrice;
    /**
     * "1" means the pickup service is not offered and "2" means it is, with CarServiceCost holding
     * the fee as a string.
     */
    private String CarServiceState;
    private String CarServiceCost;


    /**
     * Becomes true once the server record carried a lease price.
     */
    private boolean ISSETPRICE = false;
    /**
     * Activity context set in initView, used for toasts and the loading dialog from callbacks.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers this activity for keyboard show and hide callbacks.
        keyboardChangeListener = new KeyboardChangeListener(this);
        keyboardChangeListener.setKeyBoardListener(this);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_rental_management);
        ButterKnife.bind(this);
        mContext = this;
        initToolBar("出租管理");
        setToolbarRightTv("同行调车");

        // One CashierInputFilter array is shared by both price fields, so both accept the same
        // price format.
        CashierInputFilter cashierInputFilter = new CashierInputFilter();
        InputFilter[] inputFilters = {cashierInputFilter};
        etRentalPrice.setFilters(inputFilters);
        etWeekendPrice.setFilters(inputFilters);


        // Stores each change into textPrice so the layout listener reads the latest text without
        // querying the view.
        etRentalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    textPrice = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initListener();
        // Runs on every layout pass and infers the keyboard state from how much of the root view
        // is hidden. When the keyboard is judged hidden and the typed price parses to zero, the
        // field is cleared.
        etRentalPrice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                //获取View可见区域的bottom
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Example: with a root height of 1920, a visible bottom of 1000 hides 920, which
                // is more than 640 (a third), so the keyboard counts as shown; a bottom of 1900
                // hides 20, so it counts as hidden.
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                //若不可视区域高度大于1/3屏幕高度，则键盘显示
                if (screenHeight - r.bottom > screenHeight / 3) {
                    //键盘显示
                    LogUtils.e("软键盘显示");
                } else {
                    //键盘隐藏
                    if (!TextUtils.isEmpty(textPrice) && Float.valueOf(textPrice) == 0.0f) {
                        // "0", "0.0" and "0.00" all parse to 0.0f and land here.
                        ToastUtils.showToast(mContext, "价格不能为0");
                        // Clearing the text fires onTextChanged with "", which empties textPrice,
                        // so the next layout pass does not repeat the toast.
                        etRentalPrice.setText("");
                        etRentalPrice.requestFocus();
                    }
                }
            }
        });
        etWeekendPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    weekendPrice = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same zero check for the weekend price. Both layout listeners fire on every layout pass,
        // so each field is checked whichever one has focus.
        etWeekendPrice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                //获取View可见区域的bottom
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                //若不可视区域高度大于1/3屏幕高度，则键盘显示
                if (screenHeight - r.bottom > screenHeight / 3) {
                    //键盘显示
                    LogUtils.e("软键盘显示");
                } else {
                    //键盘隐藏
                    if (!TextUtils.isEmpty(weekendPrice) && Float.valueOf(weekendPrice) == 0.0f) {
                        ToastUtils.showToast(mContext, "价格不能为0");
                        etWeekendPrice.setText("");
                        etWeekendPrice.requestFocus();
                    }
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Both ids must be read before getData, which looks the car up by goloVehId.
        vehId = getIntent().getStringExtra("vehId");
        goloVehId = getIntent().getStringExtra("goloVehId");
        LogUtils.e("vehId" + " : " + vehId + " ; goloVehId" + " : " + goloVehId);
        getData();

    }


    /*****显示取还车地址***/
    void setShowAddress() {
        // Shows the pickup address one part per line: "A,B" becomes "A\nB". pickupAddress must be
        // non-null here because contains is called on it.
        String addressStr = pickupAddress;
        if (addressStr.contains(",")) {
            addressStr = addressStr.replace(",", "\n");
        }
        tvPickReturnAddressTitle.setText(addressStr);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code only; each branch acts on any returned Intent that is
        // non-null, whatever the resultCode.
        switch (requestCode) {
            case REQUESTCODE_HOLIDAY:
                // Stores the four holiday values as returned, which may be null if an extra is
                // absent, and labels the row "set" or "to be completed" from the returned flag.
                if (data == null) return;
                springPrice = data.getStringExtra("springSetPrice");
                springRentMin = data.getStringExtra("springRentMin");
                holidayPrice = data.getStringExtra("holidaySetPrice");
                holidayRentMin = data.getStringExtra("holidayRentMin");
                if (data.getBooleanExtra("isSetHolidayPrice", false)) {
                    tvHolidayChose.setText("已设置");
                } else {
                    tvHolidayChose.setText("待完善");
                }
                break;
            case RentalTimeLimitActivityRequestCode:
                if (data != null) {
                    /*****设置未租时间**********/
                    dateList = new ArrayList<>();
                    // dateList is rebuilt from scratch above, so a new calendar selection replaces
                    // the previous one entirely.
                    CalendarBean = (List<SelectCalendarBean>) data.getSerializableExtra("calendar");//得到新Activity关闭后返回的数据
                    for (int i = 0; i < CalendarBean.size(); i++) {
                        // Zero-pads month and day and appends them to the year: month 3 and day 7
                        // become "03" and "07", giving year + "0307".
                        String month = CalendarBean.get(i).getCalendar().getMonth() < 10 ? "0" + CalendarBean.get(i).getCalendar().getMonth() : CalendarBean.get(i).getCalendar().getMonth() + "";
                        String day = CalendarBean.get(i).getCalendar().getDay() < 10 ? "0" + CalendarBean.get(i).getCalendar().getDay() : CalendarBean.get(i).getCalendar().getDay() + "";
                        String value = CalendarBean.get(i).getCalendar().getYear() + month + day;
                        dateList.add(value);
                    }
                    // An empty selection clears the label, so the row shows nothing rather than
                    // "set".
                    if (dateList.size() > 0) {
                        tvNoRentalTime.setText("已设置");
                    } else {
                        tvNoRentalTime.setText("");
                    }
                }
                break;
            case TakeCarAddressActivityRequestCode:
                if (data != null) {
                    // The address comes from the extras bundle and the coordinates from the same
                    // Intent's string extras.
                    Bundle bundle = data.getExtras();
                    pickupAddress = bundle.getString("address");
                    lon = data.getStringExtra("lon");
                    lat = data.getStringExtra("lat");
                    // Return address and coordinates are copied from the pickup, so pickup and
                    // return are treated as one place.
                    returnAddress = pickupAddress;
                    returnLat = lat;
                    returnLon = lon;
                    setShowAddress();
                }
                break;
            case RequestCode_RentalCarServer: // 取还车
                if (data != null) {
                    // An absent "serviceFee" extra defaults to -1, which selects state "1" (not
                    // offered); any other value, 0 included, selects "2" with that fee.
                    int fee = data.getIntExtra("serviceFee", -1);
                    if (fee == -1) {
                        //不提供此项服务
                        CarServiceState = "1";
                    } else {
                        //服务费为fee
                        CarServiceState = "2";
                        CarServiceCost = fee + "";
                    }
                    // The service choice is posted straight away rather than waiting for the save
                    // button.
                    setPickupServiceData();
                }
                break;
            default:
                break;

        }
    }

    private void setPickupServiceData() {
        // Posts only the pickup-service state and cost, tied to vehId; success shows a toast and
        // changes no fields.
        loadingShow(this);
        mNetManager.getData(ServerApi.Api.RENTALMANAGER_SERVICE_SET, new CarPickupServiceSetRequest(ServerApi.USER_ID, ServerApi.USER_ID, vehId, CarServiceState, CarServiceCost, "QSC"), new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse data, Call call, Response response) {
                loadingHide();
                ToastUtils.showToast(mContext, "取送车设置成功");
            }

            @Override
            public void loginOutDate() {
                loadingHide();

            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                loadingHide();
                ToastUtils.showToast(mContext, "取送车设置失败：" + erroMessage);
            }
        });

    }

    @Override
    public void onClick(View v) {
        // The back row closes this activity through ActivityManagerUtils. The toolbar's right text
        // opens the colleague rent screen.
        switch (v.getId()) {
            case R.id.ll_image_back:
                ActivityManagerUtils.getInstance().killActivity(this);
                break;
            case R.id.tv_right: {
                //同行调车
                Intent intent = new Intent(this, ColleagueRentActivity.class);
                // advisePriceData may still be null here if the advice request has not yet
                // succeeded.
                Bundle bundle = new Bundle();
                bundle.putSerializable("advisePriceData", advisePriceData);
                intent.putExtra("goloVehId", goloVehId);
                intent.putExtra("vehId", vehId);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }
            default:
                break;
        }
    }

    public void onViewClick(View view) {
        // Row taps for the edit screen. The price rows focus their field, child screens are
        // launched for the calendar and holiday settings, and pickers handle the city and
        // discounts.
        switch (view.getId()) {
            case R.id.rl_weekend_price:
                etWeekendPrice.requestFocus();
                etWeekendPrice.selectAll();
                etWeekendPrice.setCursorVisible(true);
                // Selecting all makes typing replace the current price. The keyboard is requested
                // 200 ms later on a Timer thread, and focus is requested again first.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager == null) return;
                        etWeekendPrice.requestFocus();
                        inputManager.showSoftInput(etWeekendPrice, 0);
                    }
                }, 200);
                break;
            case R.id.rl_rental_price:
                //租金价格
                etRentalPrice.requestFocus();
                etRentalPrice.selectAll();
                etRentalPrice.setCursorVisible(true);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager == null) return;
                        etRentalPrice.requestFocus();

                        inputManager.showSoftInput(etRentalPrice, 0);
                    }
                }, 200);
                break;
            case R.id.tv_no_rental_time:
                //未租时间段
                Bundle bundle = new Bundle();
                // Passes the previous calendar selection, null on first open, so the time-limit
                // screen can redisplay it.
                bundle.putString("vehId", vehId);
                //回显时间段
                bundle.putSerializable("calendar", (Serializable) CalendarBean);
                startActivityForResult(RentalTimeLimitActivity.class, bundle, RentalTimeLimitActivityRequestCode);
                break;
            case R.id.rl_city:
                //出租城市
                getCities();
                break;
            case R.id.tv_enclosure:
                // Opens the electric fence screen with the alarm flags from carInfoData and the
                // currently displayed city; area code and name are sent blank.
                Intent intent = new Intent();
                intent.setClass(this, ElectricFenceActivity.class);
                // carInfoData must already be loaded by getData when this row is tapped.
                intent.putExtra("isWarnInDzwl", carInfoData.getIsWarnInDzwl());
                intent.putExtra("isWarnOutDzwl", carInfoData.getIsWarnOutDzwl());
                intent.putExtra("areaCodeDzwl", "");
                intent.putExtra("areaNameDzwl", "");
                intent.putExtra("activityScope", tvSetCity.getText().toString());
                intent.putExtra("goloVehId", goloVehId);
                startActivity(intent);
                break;
            case R.id.rl_holidays_price: {
                // Sends the current holiday values and advice; the edited values come back through
                // REQUESTCODE_HOLIDAY.
                Intent holidayIntent = new Intent(this, RentalHolidayActivity.class);
                Bundle holidayBundle = new Bundle();
                holidayBundle.putSerializable("advisePriceData", advisePriceData);
                holidayBundle.putString("springSetPrice", springPrice);
                holidayBundle.putString("springRentMin", springRentMin);
                holidayBundle.putString("holidaySetPrice", holidayPrice);
                holidayBundle.putString("holidayRentMin", holidayRentMin);
                holidayBundle.putBoolean("isSetHolidayPrice", isSetHolidayPrice);
                holidayIntent.putExtras(holidayBundle);
                startActivityForResult(holidayIntent, REQUESTCODE_HOLIDAY);
                break;
            }
            // Weekend and month discounts share one picker; the string tells it which field to
            // read and write.
            case R.id.weekend_chose://周末
                showDiscount2("weekend");
                break;
            case R.id.month_chose://月度
                showDiscount2("month");
                break;
            // Checks run in order: city, weekend price, spring price, holiday price, then daily
            // price, address and coordinates. The first failure shows a toast and stops. Example:
            // a city is set and the daily price is "0", so the daily-price toast shows and nothing
            // is sent.
            case R.id.btn_car_rent_save:
                /** 判断输入的时候否合法 **/
                if (TextUtils.isEmpty(activityScope)) {
                    ToastUtils.showToast(mContext, "请选择城市");
                    return;
                }
                String jiaRirentPrice = etRentalPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(weekendPrice)) {
                    if (Float.parseFloat(weekendPrice) <= 0) {
                        ToastUtils.showToast(mContext, "节假日价格不能为0");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(springPrice)) {
                    if (Float.parseFloat(springPrice) <= 0) {
                        ToastUtils.showToast(mContext, "春节价格不能为0");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(holidayPrice)) {
                    if (Float.parseFloat(holidayPrice) <= 0) {
                        ToastUtils.showToast(mContext, "其他节假日价格不能为0");
                        return;
                    }
                }
                // An empty daily price is tested before parsing, so parseFloat never sees "".
                if (jiaRirentPrice.isEmpty()) {
                    ToastUtils.showToast(mContext, "请填写出租价格");
                } else if (Float.parseFloat(jiaRirentPrice) <= 0) {
                    ToastUtils.showToast(mContext, "日租价格不能为0");
                } else if (pickupAddress.isEmpty()) {
                    ToastUtils.showToast(mContext, "请填写取车地点");
                } else if (returnLon.isEmpty() || returnLat.isEmpty()) {
                    ToastUtils.showToast(mContext, "取车经纬度获取失败，请重新设置");
                } else {
                    // leasePrice is read again from the field only after every check has passed.
                    leasePrice = etRentalPrice.getText().toString().trim();
                    SendRentalManagement(true, false);
                }


                break;
            default:
                break;
        }
    }


    public void getCities() {

        // Sends an empty Object as the request; the city tree from the response is converted by
        // parsePro for the picker.
        mNetManager.getData(ServerApi.Api.TEANTCITYLIST, new
                Object(), new JsonCallback<VehicleAreaListBean>(VehicleAreaListBean.class) {
            @Override
            public void loginOutDate() {
            }

            @Override
            public void onSuccess(VehicleAreaListBean data, Call call, Response response) {
                if (data != null) {
                    showPopwindowCity2(data.parsePro());
                } else {
                    ToastUtils.showToast(RentalManagementActivity.this, "获取失败");
                }
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                ToastUtils.showToast(RentalManagementActivity.this, erroMessage);
                LogUtils.i(erroMessage);
            }
        });
    }

    private void showPopwindowCity2(ArrayList<Province> data) {
        // Builds the province and city picker from the server list and preselects the last choice
        // when both names are known.
        AddressPicker addressPicker = PickerUtils.createCitys(this, data);
        if (!TextUtils.isEmpty(activityScope) && !TextUtils.isEmpty(finalProvince)) {
            addressPicker.setSelectedItem(finalProvince, activityScope);
        }
        addressPicker.setOnLinkageListener(new OnLinkageListener() {

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                finalProvince = province.getAreaName();
                // Picking a different city clears the pickup address and resets lontitude and
                // latitude to "0.0", so save stays blocked until a new address is chosen.
                // Re-picking the same city restores the server's pickup address and coordinates.
                if (!TextUtils.equals(activityScope, city.getAreaName())) {
                    pickupAddress = "";
                    tvPickReturnAddressTitle.setText("请选择取还车地址");
                    tvSetCity.setText(city.getAreaName());
                    activityScope = city.getAreaName();
                    lontitude = "0.0";
                    latitude = "0.0";
                } else {
                    tvSetCity.setText(city.getAreaName());
                    activityScope = city.getAreaName();
                    // Reads carInfoData, so this branch relies on getData having succeeded.
                    lontitude = carInfoData.getPickupLongitude();
                    latitude = carInfoData.getPickupLatitude();
                    //设置详细地址
                    pickupAddress = carInfoData.getPickupAddress();
                    if (pickupAddress != null) {
                        tvPickReturnAddressTitle.setText(pickupAddress);
                    } else {
                        pickupAddress = "";
                        tvPickReturnAddressTitle.setText("请选择取还车地址");
                    }
                }
            }
        });
        addressPicker.show();
    }

    private void SendRentalManagement(boolean isShow, final boolean isShowDialog) {
        // Builds the full lease update from the shared fields and posts it. Success sets RESULT_OK
        // and finishes; failure toasts the server message.
        showLoading();
        // Constructor arguments are positional, so their order must match
        // RentalManagementRequest's parameters; the fixed literals are sent unchanged on every
        // save.
        RentalManagementRequest request = new RentalManagementRequest(
                ServerApi.USER_ID,
                vehId,
                ServerApi.TOKEN
                , leasePrice
                , ""
                , "0"
                , "1"
                , activityScope
                , pickupAddress
                , returnAddress
                , lon
                , lat
                , returnLon
                , returnLat
                , ServerApi.USER_ID
                , ""
                , deposit
                , "1"
                , dateList
                , holidayPrice//节假日
                , weekendDiscount//周末
                , monthDiscount//月度
                , springPrice//春节
                , weekendPrice
                , springRentMin//春节最小租期
                , holidayRentMin//节假日最小租期
        );

        // Unlike the other requests here, the save is sent with getPostData.
        mNetManager.getPostData(ServerApi.Api.UPDATE_VEHICLE_LEASE, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void loginOutDate() {
                // Session expiry is handled through handler: toast, hide loading, then exit to
                // login.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit(RentalManagementActivity.this);
                    }
                });

            }

            @Override
            public void onFailed9001(String erroMessage) {
                super.onFailed9001(erroMessage);
                hideLoading();
            }

            @Override
            public void onSuccess(Object data, Call call, Response response) {
                // The caller receives RESULT_OK only after the server accepts the update.
                hideLoading();
                setResult(RESULT_OK);
                RentalManagementActivity.this.finish();

            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                hideLoading();
                ToastUtils.showToast(mContext, "设置失败，请稍后再试" + erroMessage);
            }
        });
    }

    private void initListener() {
    }

    /**
     * Left empty; the keyboard reactions for the price fields come from the layout listeners in
     * initView.
     */
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {
    }

    private void showDiscount2(final String from) {
        // The labels' order must match both index mappings below: index 0 to 4 stand for "0.5" to
        // "0.9" and index 5 for no discount.
        final ArrayList<String> driveLevelList = new ArrayList<>();
        driveLevelList.add("5折");
        driveLevelList.add("6折");
        driveLevelList.add("7折");
        driveLevelList.add("8折");
        driveLevelList.add("9折");
        driveLevelList.add("无折扣");
        String discount = "";
        if ("weekend".equals(from)) {
            if (!TextUtils.isEmpty(weekendDiscount)) {
                discount = weekendDiscount;
            } else {
                discount = "";
            }
        } else if ("month".equals(from)) {
            if (!TextUtils.isEmpty(monthDiscount)) {
                discount = monthDiscount;
            } else {
                discount = "";
            }
        }
        // Maps the stored discount to a preselected index; any unrecognised string keeps the
        // default 5, meaning no discount. Example: "0.7" preselects index 2, "7折".
        int index = 5;
        switch (discount) {
            case "0.5":
                index = 0;
                break;
            case "0.6":
                index = 1;
                break;
            case "0.7":
                index = 2;
                break;
            case "0.8":
                index = 3;
                break;
            case "0.9":
                index = 4;
                break;
            case "":
                index = 5;
                break;
        }
        SinglePicker<String> picker = createrPicker(driveLevelList, index);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            // Kept on the listener, so it holds the value from the last pick on this picker.
            private String newDisCount;

            @Override
            public void onItemPicked(int currentindex, String result) {

                // Example: picking index 4 stores "0.9" and shows "9折"; picking index 5 stores "".
                switch (currentindex) {
                    case 0:
                        newDisCount = "0.5";
                        break;
                    case 1:
                        newDisCount = "0.6";
                        break;
                    case 2:
                        newDisCount = "0.7";
                        break;
                    case 3:
                        newDisCount = "0.8";
                        break;
                    case 4:
                        newDisCount = "0.9";
                        break;
                    case 5:
                        newDisCount = "";
                        break;
                }
                // Any value of from other than "weekend" writes the month discount.
                if (TextUtils.equals("weekend", from)) {
                    weekendChose.setText(driveLevelList.get(currentindex));
                    weekendDiscount = newDisCount;
                } else {
                    monthChose.setText(driveLevelList.get(currentindex));
                    monthDiscount = newDisCount;
                }
            }
        });
        picker.show();

    }

    /**
     * 创建picker选择框
     */
    private SinglePicker<String> createrPicker(ArrayList<String> data, int index) {
        // Builds a non-looping wheel picker starting at the given index, with selected text in
        // opaque black and the rest in light grey.
        SinglePicker<String> picker = new SinglePicker<>(this, data);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(25);
        picker.setSelectedIndex(index);
        picker.setWheelModeEnable(true);
        picker.setLabel("");
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF000000);
        picker.setUnSelectedTextColor(0xFFCCCCCC);
        return picker;
    }

    private void getData() {
        // Shows loading and fetches the car record by goloVehId with every other lookup parameter
        // blank. On success the loading dialog is left for getVehicleAdvisePrice to hide.
        loadingShow(mContext);
        String vehicleId = goloVehId;
        GetCarInfoRequset mquRequest = new GetCarInfoRequset(vehicleId, "", "", "", "", "", "", "", "", "", "", "", "");
        mNetManager.getData(ServerApi.Api.GETCARALLINFO, mquRequest, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void onErrors(String erroCode, final String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erroMessage);
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtils.showToast(mContext, "查询失败，请检查网络连接");
                hideLoading();
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit(RentalManagementActivity.this);
                    }
                });

            }

            @Override
            public void onSuccess(CarInfoData data, Call call, Response response) {
                // carInfoData is assigned even when data is null, and every later step in this
                // method runs only for non-null data.
                carInfoData = data;
                if (data != null) {
                    // Copies the colleague-rent values into static fields of ColleagueTemp, so
                    // they are shared outside this activity.
                    ColleagueTemp.isFraternityRent = data.isFraternityRent;
                    ColleagueTemp.generalFraternityPrice = data.generalFraternityPrice;
                    ColleagueTemp.weekFraternityPrice = data.weekendFraternityPrice;
                    ColleagueTemp.holidayFraternityPrice = data.holidayFraternityPrice;
                    ColleagueTemp.weekFraternityDiscount = data.weekFraternityDiscount;
                    ColleagueTemp.monthFraternityDiscount = data.monthFraternityDiscount;
                    ColleagueTemp.holidayFraternityRentMin = data.holidayFraternityRentMin;
                    ColleagueTemp.springFraternityRentMin = data.springFraternityRentMin;
                    ColleagueTemp.springFraternityPrice = data.springFraternityPrice;
                    // Holiday, spring and pickup-service values are loaded so the child screens
                    // and the save request start from the server's settings.
                    springPrice = data.getSpringSetPrice();
                    springRentMin = data.getSpringRentMin();
                    holidayPrice = data.getHolidaySetPrice();
                    holidayRentMin = data.getHolidayRentMin();
                    isSetHolidayPrice = data.isSetHolidayPrice();
                    CarServiceState = data.getVehicleIncrementServiceState();
                    CarServiceCost = data.getVehicleIncrementServiceCost();
                    /***地址**/
                    lontitude = data.getPickupLongitude();
                    latitude = data.getPickupLatitude();

                    /**获取出租信息**/
                    if (data.isSetNotUseDates()) {
                        tvNoRentalTime.setText("已设置");
                    } else {
                        tvNoRentalTime.setText("");
                    }
                    //显示城市范围
                    if (!TextUtils.isEmpty(data.getActivityScope())) {
                        activityScope = data.getActivityScope();
                        tvSetCity.setText(activityScope);
                    }
                    // The fence row is shown only when the record has a non-empty SnId.
                    if (TextUtils.isEmpty(data.getSnId())) {
                        tvEnclosure.setVisibility(View.GONE);
                    } else {
                        tvEnclosure.setVisibility(View.VISIBLE);
                    }
                    // The server's vehicle id replaces the intent extra for every later request.
                    vehId = String.valueOf(data.getVehId());
                    // The cursor is moved to the end so further typing appends to the loaded
                    // price.
                    if (data.getLeasePrice() != null) {
                        leasePrice = data.getLeasePrice();
                        etRentalPrice.setText(leasePrice);
                        etRentalPrice.setSelection(etRentalPrice.getText().length());
                        ISSETPRICE = true;
                    }
                    // Only a non-empty weekend price is loaded; otherwise the field and
                    // weekendPrice keep their current values.
                    if (!TextUtils.isEmpty(data.getWeekendSetPrice())) {
                        weekendPrice = data.getWeekendSetPrice();
                        etWeekendPrice.setText(weekendPrice);
                        isSetWeekendPrice = true;
                    }

                    /*节假日*/
                    if (isSetHolidayPrice) {
                        tvHolidayChose.setText("已设置");
                    } else {
                        tvHolidayChose.setText("待完善");
                    }
                    // Chained here because it reads carInfoData, which was assigned just above.
                    getVehicleAdvisePrice();

                    if (data.getDeposit() != null) {
                        deposit = String.valueOf(data.getDeposit());
                    }

                    // The return address mirrors the pickup address, as with the address screen's
                    // result.
                    if (data.getPickupAddress() != null) {
                        pickupAddress = data.getPickupAddress();
                        returnAddress = pickupAddress;
                        if (pickupAddress != null) {
                            setShowAddress();

                        } else {
                            tvPickReturnAddressTitle.setText("请选择取还车地址");
                        }
                    }
                    // Pickup and return coordinates all come from the pickup values and are set
                    // only when non-null, so the "" defaults remain and still block saving.
                    if (data.getPickupLongitude() != null) {
                        lon = data.getPickupLongitude();

                    }
                    if (data.getPickupLatitude() != null) {
                        lat = data.getPickupLatitude();
                    }
                    if (data.getPickupLatitude() != null) {
                        returnLat = data.getPickupLatitude();
                    }
                    if (data.getPickupLongitude() != null) {
                        returnLon = data.getPickupLongitude();
                    }
                    if (data.getActivityScope() != null) {
                        activityScope = data.getActivityScope();
                    }
                    // Server digits "5" to "9" become "0.5" to "0.9" plus a label such as "5折";
                    // any other value leaves weekendDiscount as it was and clears the label.
                    if (!TextUtils.isEmpty(data.getWeekDiscount())) {
                        String weekDiscountStr = null;
                        switch (data.getWeekDiscount()) {
                            case "5":
                                weekendDiscount = "0.5";
                                weekDiscountStr = "5折";
                                break;
                            case "6":
                                weekendDiscount = "0.6";
                                weekDiscountStr = "6折";
                                break;
                            case "7":
                                weekendDiscount = "0.7";
                                weekDiscountStr = "7折";
                                break;
                            case "8":
                                weekendDiscount = "0.8";
                                weekDiscountStr = "8折";
                                break;
                            case "9":
                                weekendDiscount = "0.9";
                                weekDiscountStr = "9折";
                                break;
                        }
                        weekendChose.setText(weekDiscountStr);
                    }
                    // Same mapping for the monthly discount.
                    if (!TextUtils.isEmpty(data.getMonthDiscount())) {
                        String monthDiscountStr = null;
                        switch (data.getMonthDiscount()) {
                            case "5":
                                monthDiscount = "0.5";
                                monthDiscountStr = "5折";
                                break;
                            case "6":
                                monthDiscount = "0.6";
                                monthDiscountStr = "6折";
                                break;
                            case "7":
                                monthDiscount = "0.7";
                                monthDiscountStr = "7折";
                                break;
                            case "8":
                                monthDiscount = "0.8";
                                monthDiscountStr = "8折";
                                break;
                            case "9":
                                monthDiscount = "0.9";
                                monthDiscountStr = "9折";
                                break;
                        }
                        monthChose.setText(monthDiscountStr);
                    }

                }
            }
        });
    }

    private void showLoading() {
        // Runs on the UI thread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(mContext);
            }
        });
    }

    private void hideLoading() {
        // Runs on the UI thread so network callbacks can call it directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    //获取车辆价格建议
    private void getVehicleAdvisePrice() {
        // Builds the advice request from carInfoData's id, brand and model, so getData must have
        // loaded the record first.
        VehicleAdvisePriceRequest request = new VehicleAdvisePriceRequest(
                String.valueOf(carInfoData.getVehId()),
                carInfoData.getVehicleBrand(),
                carInfoData.getVehicleModel()
        );
        mNetManager.getData(ServerApi.Api.GETVEHICLEADVISEPRICE, request, new JsonCallback<VehicleAdvisePriceData>(VehicleAdvisePriceData.class) {
            @Override
            public void onSuccess(VehicleAdvisePriceData data, Call call, Response response) {
                hideLoading();
                // A null response leaves any earlier advice in place.
                if (data == null) return;
                advisePriceData = data;
            }

            @Override
            public void onErrors(String erroCode, final String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                hideLoading();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erroMessage);
                    }
                });
            }

            @Override
            public void loginOutDate() {
                // Session expiry hides loading and exits straight to login, without the toast used
                // by the other requests.
                hideLoading();
                LonginOut.exit(RentalManagementActivity.this);
            }
        });
    }

}
