/*
 * Collects one set of rental settings and applies them to many cars at once. The settings are
 * weekday and weekend prices, weekly and monthly discounts, holiday prices, a city, a pickup
 * address, and a target chosen either by car model or by single car. All input is gathered into
 * the one bRequest object: text watchers, pickers and onActivityResult fill it, and the save
 * button hands it to BatchSetPresenter.submit. The presenter answers through the
 * BatchSetContract.View callbacks below. bRequest is created in initData, and the listeners added
 * in initView write to it, so both must have run before any input arrives. The car and model lists
 * sit in static fields so the selection screens can reach them, and they are dropped in onDestroy.
 */
package com.zenmeno.instago.car.carsManage;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.carInfo.VehicleAreaListBean;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.result.VehicleAdvisePriceData;
import com.zenmeno.instago.utils.CashierInputFilter;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.view.PickerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BatchSettingAcitivty extends BaseActivity implements BatchSetContract.View {
    /**
     * Number of checked cars, counted by postCarsNumberStr when the car screen returns OK. Save
     * requires it to be above zero when typeSet is 2.
     */
    int checkNumbers;
    /**
     * Number of checked models, counted by postCarsStr. Save requires it to be above zero when
     * typeSet is 1.
     */
    int checkModels;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_right_text)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_model)
    RelativeLayout rlModel;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.et_rental_price)
    EditText etRentalPrice;
    @BindView(R.id.rl_rental_price)
    RelativeLayout rlRentalPrice;
    @BindView(R.id.rl_weekend_price)
    RelativeLayout rlWeekendPrice;
    @BindView(R.id.tv_holiday_chose)
    TextView tvHolidayChose;
    @BindView(R.id.rl_holidays_price)
    RelativeLayout rlHolidaysPrice;
    @BindView(R.id.tv_set_city)
    TextView tvSetCity;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lly_car_address)
    RelativeLayout llyCarAddress;
    @BindView(R.id.btn_car_rent_save)
    Button btnCarRentSave;
    @BindView(R.id.cb_model)
    CheckBox cbModel;
    @BindView(R.id.cb_number)
    CheckBox cbNumber;
    @BindView(R.id.text_unit)
    TextView textUnit;
    @BindView(R.id.et_weekend_price)
    EditText etWeekendPrice;
    @BindView(R.id.tv_address_str)
    TextView tvAddressStr;
    @BindView(R.id.weekend_chose)
    TextView weekendChose;
    @BindView(R.id.month_chose)
    TextView monthChose;

    /**
     * Discount options built in initData. Each id equals its position in textList, so a picker
     * index can be mapped back to a Discount.
     */
    List<Discount> discounts;

    private VehicleAdvisePriceData advisePriceData;
    private BatchSetPresenter bPresenter;
    private BatchSetRequest bRequest;
    /**
     * Set in carModelsSuccess just before the model screen starts, and read again in
     * onActivityResult, where its checked flags become vehBrandModels. Being public static, it
     * outlives this instance until onDestroy nulls it.
     */
    public static List<BatchSetResponse.CarsModel> carsModelList;
    /**
     * Same role as carsModelList, but for single cars. It is filled in carsSuccess and turned into
     * vehIds on an OK result.
     */
    public static List<BatchSetResponse.CarsNumber> carsNumbersList;
    private Context mContext;
    /**
     * The four request codes let onActivityResult tell which started screen is answering, so they
     * must stay distinct.
     */
    private final int TakeCarAddressActivityRequestCode = 0x20;
    private final int REQUESTCODE_HOLIDAY = 0x142;
    private final int REQUESTCODE_MODEL = 0x19b;
    private final int REQUESTCODE_NUMBER = 0x1a6;
    /**
     * Address text from the map result, cut at its first comma. It becomes null when a different
     * city is picked, which forces a new map pick before save.
     */
    private String pickupAddress = "";
    /**
     * The last picked province and city. They preselect the city picker and let a re-pick of the
     * same city be told apart from a change.
     */
    private String finalProvince;
    private String activityScope;
    /**
     * Which target is active: 0 until a selection screen returns OK, 1 for models, 2 for single
     * cars. Save sends only the active kind.
     */
    private int typeSet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_batch);
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("批量出租设置");
        // Both price fields share one CashierInputFilter array, so both accept input under the
        // same rule.
        InputFilter[] filters = {new CashierInputFilter()};
        etRentalPrice.setFilters(filters);
        etWeekendPrice.setFilters(filters);

        etRentalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) return;
                // Every edit is copied straight into the request, so bRequest.leasePrice always
                // mirrors the field, including "" after the text is deleted.
                bRequest.leasePrice = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Called on layout passes, so it is used to notice the soft keyboard closing and then
        // check the price that was entered.
        etRentalPrice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
// 获取root在窗体的可视区域
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
// 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
// 若不可视区域高度大于1/3屏幕高度，则键盘显示
                LogUtils.e(rect.bottom + "#" + getWindow().getDecorView().getRootView().getHeight());
                // If the hidden part of the window is more than a third of the root height, the
                // keyboard counts as shown. For example, a root height of 1920 with rect.bottom
                // 1000 gives 920 > 640, so it is shown; rect.bottom 1920 gives 0, so it is hidden.
                boolean isKeyboardShowing = rootInvisibleHeight > getWindow().getDecorView().getRootView().getHeight() / 3;
                if (isKeyboardShowing) {
                    LogUtils.e("软键盘显示");
                } else {
                    // Only a non-empty value is parsed. Input such as "0" or "0.00" gives 0, which
                    // shows a toast and puts focus back on the field. An empty field is left to
                    // the save check.
                    if (!TextUtils.isEmpty(bRequest.leasePrice)) {
                        float price = Float.valueOf(bRequest.leasePrice);
                        if (price == 0) {
                            ToastUtils.showToast(mContext, "价格不能为0");
                            etRentalPrice.requestFocus();
                        }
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
                if (s == null) return;
                // Mirrors the weekend field into bRequest.weekendPrice on every change, the same
                // way as the weekday price.
                bRequest.weekendPrice = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etWeekendPrice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
// 获取root在窗体的可视区域
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
// 获取root在窗体的不可视区域高度(被其他View遮挡的区域高度)
                int rootInvisibleHeight = getWindow().getDecorView().getRootView().getHeight() - rect.bottom;
// 若不可视区域高度大于1/3屏幕高度，则键盘显示
                LogUtils.e(rect.bottom + "#" + getWindow().getDecorView().getRootView().getHeight());
                boolean isKeyboardShowing = rootInvisibleHeight > getWindow().getDecorView().getRootView().getHeight() / 3;
                if (isKeyboardShowing) {
                    LogUtils.e("软键盘显示");
                } else {
                    // Same zero check as the weekday field, but applied to weekendPrice once the
                    // keyboard is hidden.
                    if (!TextUtils.isEmpty(bRequest.weekendPrice)) {
                        float price = Float.valueOf(bRequest.weekendPrice);
                        if (price == 0) {
                            ToastUtils.showToast(mContext, "价格不能为0");
                            etWeekendPrice.requestFocus();
                        }
                    }
                }
            }
        });
    }

    /**
     * 清除所有选择
     */
    private void clearAllCheckdNumber() {
        // Unchecks every car in the shared list; does nothing while the list is null. Used so that
        // the marks of the target kind not in use are dropped.
        if (carsNumbersList != null)
            for (BatchSetResponse.CarsNumber carsModel : carsNumbersList) {
                carsModel.setChecked(false);
            }
    }

    /**
     * 清除所有选择
     */
    private void clearAllCheckdModel() {
        // Unchecks every model in the shared list; does nothing while it is null.
        if (carsModelList != null)
            for (BatchSetResponse.CarsModel carsModel : carsModelList) {
                carsModel.setChecked(false);
            }
    }

    @Override
    protected void initData() {
        bPresenter = new BatchSetPresenter(this, this, mNetManager);
        bRequest = new BatchSetRequest();
        // The advice result arrives in adviseSuccess. It is only stored and passed on to the
        // holiday screen.
        bPresenter.getAdvise();


        discounts = new ArrayList<>();
        // The number is the factor stored in weekRent or monthRent (for example, "0.7" for the 7折
        // label). The last option has an empty number and means no discount.
        discounts.add(new Discount(0, "0.5", "5折"));
        discounts.add(new Discount(1, "0.6", "6折"));
        discounts.add(new Discount(2, "0.7", "7折"));
        discounts.add(new Discount(3, "0.8", "8折"));
        discounts.add(new Discount(4, "0.9", "9折"));
        discounts.add(new Discount(5, "", "无折扣"));

        // Labels are added in the same order as discounts, so picker index i shows
        // discounts.get(i).text and matches Discount id i.
        textList = new ArrayList<>();
        for (Discount d : discounts) {
            textList.add(d.text);
        }



        // The row and its checkbox share one listener, so tapping either starts the fetch that
        // opens a selection screen.
        rlModel.setOnClickListener(modelListener);
        cbModel.setOnClickListener(modelListener);
        rlCarNumber.setOnClickListener(numberListener);
        cbNumber.setOnClickListener(numberListener);

    }

    ArrayList<String> textList;
    /**
     * Shows the loading dialog and calls getCars. The result arrives in carsSuccess, which opens
     * SetNumberAcitivity.
     */
    View.OnClickListener modelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoading();
            bPresenter.getCars();
        }
    };
    /**
     * Calls getCarModels. The result arrives in carModelsSuccess, which opens SetModelActivity.
     */
    View.OnClickListener numberListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoading();
            bPresenter.getCarModels();
        }
    };

    /**
     * Posts to the UI thread so presenter callbacks can call it from whatever thread they run on.
     * hideLoading does the same for stopping.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(mContext);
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
    public void onErrors(String code, final String erroMessage) {
        // The error code is ignored. The loading dialog is closed first, then the message is shown
        // on the UI thread.
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, erroMessage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the shared lists so the next visit fetches fresh data and no old check marks carry
        // over.
        carsModelList = null;
        carsNumbersList = null;
    }

    @Override
    public void adviseSuccess(VehicleAdvisePriceData advisePriceData) {
        // Kept only to pass to the holiday screen. It stays null until this callback arrives.
        this.advisePriceData = advisePriceData;
    }

    @Override
    @OnClick({R.id.ll_image_back, R.id.rl_city, R.id.lly_car_address, R.id.btn_car_rent_save, R.id.rl_rental_price, R.id.rl_weekend_price, R.id.rl_holidays_price, R.id.weekend_chose, R.id.month_chose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.rl_city:
                // The province and city data comes back in citiesSuccess, which opens the city
                // picker.
                bPresenter.getCities();
                break;
            case R.id.rl_rental_price:
                etRentalPrice.requestFocus();
                // Focuses the field and selects its text so typing replaces the old price. The
                // keyboard is then requested after 200 ms from a Timer task.
                etRentalPrice.selectAll();
                etRentalPrice.setCursorVisible(true);
                Timer timerHome = new Timer();
                timerHome.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            etRentalPrice.requestFocus();
                            inputManager.showSoftInput(etRentalPrice, 0);
                        }
                    }
                }, 200);
                break;
            case R.id.rl_weekend_price:
                etWeekendPrice.requestFocus();
                etWeekendPrice.selectAll();
                etWeekendPrice.setCursorVisible(true);
                Timer timerW = new Timer();
                timerW.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            etWeekendPrice.requestFocus();
                            inputManager.showSoftInput(etWeekendPrice, 0);
                        }
                    }
                }, 200);
                break;
            case R.id.rl_holidays_price:
                toHoliday();
                break;
            case R.id.lly_car_address:
                toMap();
                break;
            case R.id.btn_car_rent_save:
                // Only an empty weekday price is rejected here; a zero value is caught by the
                // keyboard-hide check instead.
                if (TextUtils.isEmpty(bRequest.leasePrice)) {
                    ToastUtils.showToast(mContext, "平日价格不能为0");
                    return;
                }
                // These two values come only from the map result in onActivityResult. A city
                // change nulls pickupAddress, so save stays blocked until a new address is picked.
                if (TextUtils.isEmpty(bRequest.activityScope)
                        || TextUtils.isEmpty(bRequest.pickupAddress)) {
                    ToastUtils.showToast(mContext, "城市和地址必填");
                    return;
                }

                // typeSet picks what is sent. With models (1), car marks and vehIds are cleared so
                // only vehBrandModels go out. With cars (2), model marks and vehBrandModels are
                // cleared. With typeSet 0, or a zero count, a toast is shown and nothing is sent.
                if (typeSet == 1 && checkModels > 0) {
                    //清除所有车牌的勾选
                    clearAllCheckdNumber();
                    bRequest.vehIds = "";
                } else if (typeSet == 2 && checkNumbers > 0) {
                    //清除所有车型的勾选
                    clearAllCheckdModel();
                    bRequest.vehBrandModels = "";
                } else {
                    ToastUtils.showToast(mContext, "请选择车型或车牌");
                    return;
                }
                // On success, submitSuccess shows a toast and closes the screen; failures arrive
                // in onErrors.
                bPresenter.submit(bRequest);
                break;
            case R.id.weekend_chose:
                // The key decides which request field the picker reads and writes: "weekend" uses
                // weekRent, "month" uses monthRent.
                showDiscount2("weekend");
                break;
            case R.id.month_chose:
                showDiscount2("month");
                break;
        }
    }

    /**
     * Passes the advice data and the current holiday values so the holiday screen opens with them.
     * Its answer comes back under REQUESTCODE_HOLIDAY.
     */
    private void toHoliday() {
        Intent intent = new Intent(this, BatchSetHolidayActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("advisePriceData", advisePriceData);
        b.putString("springSetPrice", bRequest.springPrice);
        b.putString("springRentMin", bRequest.springRentMin);
        b.putString("holidaySetPrice", bRequest.holidayPrice);
        b.putString("holidayRentMin", bRequest.holidayRentMin);
        intent.putExtras(b);
        startActivityForResult(intent, REQUESTCODE_HOLIDAY);
    }

    @Override
    public void citiesSuccess(VehicleAreaListBean pList) {
        showPopwindowCity2(pList.parsePro());
    }


    private void showPopwindowCity2(ArrayList<Province> datas) {
        AddressPicker picker = PickerUtils.createCitys(this, datas);
        // The previous choice is preselected only when both a province and a city were picked
        // before.
        if (!TextUtils.isEmpty(activityScope)
                && !TextUtils.isEmpty(finalProvince)) {
            picker.setSelectedItem(finalProvince, activityScope);
        }
        picker.setOnLinkageListener(new OnLinkageListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The province is stored on every pick, even when the city stays the same.
                finalProvince = province.getAreaName();
                // Re-picking the current city keeps the address shown. A different city clears the
                // pickup address (so save asks for it again) and zeroes the coordinates to "0.0".
                if (TextUtils.equals(activityScope, city.getAreaName())) {
                    tvSetCity.setText(city.getAreaName());
                    activityScope = city.getAreaName();
                    // pickupAddress is null after a city change, so the placeholder text is shown
                    // in that case.
                    if (pickupAddress != null) {
                        tvAddress.setText(pickupAddress);
                    } else {
                        tvAddress.setText("取还车地址");
                    }
                } else {
                    tvAddress.setText("取还车地址");
                    pickupAddress = bRequest.pickupAddress = null;
                    tvSetCity.setText(city.getAreaName());
                    activityScope = city.getAreaName();
                    bRequest.pickupLongitude = "0.0";
                    bRequest.pickupLatitude = "0.0";
                }
            }
        });
        picker.show();
    }


    @Override
    public void carsSuccess(List<BatchSetResponse.CarsNumber> map) {
        hideLoading();
        // The list is stored before the selection screen starts, so it is in place when that
        // screen runs. The answer comes back as REQUESTCODE_NUMBER.
        carsNumbersList = map;
        Intent intent = new Intent(this, SetNumberAcitivity.class);
        startActivityForResult(intent, REQUESTCODE_NUMBER);
    }

    /**
     * Joins the ids of checked cars, each followed by a comma, and recounts checkNumbers. For
     * example, ids 12 and 15 checked give "12,15,". A null or empty list returns "" and leaves
     * checkNumbers unchanged.
     */
    private String postCarsNumberStr(List<BatchSetResponse.CarsNumber> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null || list.size() == 0)
            return sb.toString();
        checkNumbers = 0;
        for (BatchSetResponse.CarsNumber b : list) {
            if (b.isChecked()) {
                checkNumbers++;
                sb.append(b.getVehId());
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void carModelsSuccess(List<BatchSetResponse.CarsModel> carsModels) {
        hideLoading();
        // Stored before SetModelActivity starts; its answer is handled under REQUESTCODE_MODEL.
        carsModelList = carsModels;
        Intent intent = new Intent(this, SetModelActivity.class);
        startActivityForResult(intent, REQUESTCODE_MODEL);
    }

    /**
     * Writes each checked model as brand, comma, model, semicolon. For example, two checked
     * entries give "B1,M1;B2,M2;". checkModels is reset and recounted, except for a null or empty
     * list, which returns "" at once.
     */
    private String postCarsStr(List<BatchSetResponse.CarsModel> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null || list.size() == 0)
            return sb.toString();
        checkModels = 0;
        for (BatchSetResponse.CarsModel b : list) {
            if (b.isChecked()) {
                checkModels++;
                sb.append(b.getVehicleBrand());
                sb.append(",");
                sb.append(b.getVehicleModel());
                sb.append(";");
            }
        }
        return sb.toString();
    }


    private void showDiscount2(String textChose) {
        String discountNumber = "";
        if ("weekend".equals(textChose)) {
            if (!TextUtils.isEmpty(bRequest.weekRent)) {
                discountNumber = bRequest.weekRent;
            }
        } else if ("month".equals(textChose)) {
            if (!TextUtils.isEmpty(bRequest.monthRent)) {
                discountNumber = bRequest.monthRent;
            }
        }
        // Defaults to position 5, the no-discount entry. An unset value is "", which also matches
        // that entry's number, while "0.7" matches id 2.
        int pos = 5;
        for (Discount d : discounts) {
            if (d.number.equals(discountNumber)) {
                pos = d.id;
            }
        }
        SinglePicker<String> picker = PickerUtils.createSinglePicker(this, textList, pos);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            private String newDisCount;

            @Override
            public void onItemPicked(int index, String item) {
                // The picked index is mapped back through the Discount ids. Picking the
                // no-discount entry stores "" in the request.
                for (Discount discount : discounts) {
                    if (discount.id == index) {
                        newDisCount = discount.number;
                    }
                }
                if (TextUtils.equals("weekend", textChose)) {
                    weekendChose.setText(textList.get(index));
                    bRequest.weekRent = newDisCount;
                } else {
                    monthChose.setText(textList.get(index));
                    bRequest.monthRent = newDisCount;
                }
            }
        });
        picker.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The map result is used whenever data is present; resultCode is not checked for this
            // request.
            case TakeCarAddressActivityRequestCode:
                if (null != data) {
                    try {
                        // Keeps the text before the first comma, so "A,B" becomes "A". If the
                        // split throws, the whole extra is used instead.
                        pickupAddress = data.getExtras().getString("address").split(",")[0];
                    } catch (Exception e) {
                        pickupAddress = data.getExtras().getString("address");
                        e.printStackTrace();
                    }
                    bRequest.pickupAddress = pickupAddress;
                    // The city sent on save is the map's cityName, not the city picker's choice,
                    // so the map must be used at least once before saving.
                    bRequest.activityScope = data.getStringExtra("cityName");
                    bRequest.pickupLongitude = data.getStringExtra("lon");
                    bRequest.pickupLatitude = data.getStringExtra("lat");
                    tvAddress.setText(pickupAddress);
                }
                break;
            case REQUESTCODE_HOLIDAY:
                if (null != data) {
                    bRequest.springPrice = data.getStringExtra("springSetPrice");
                    bRequest.springRentMin = data.getStringExtra("springRentMin");
                    bRequest.holidayPrice = data.getStringExtra("holidaySetPrice");
                    bRequest.holidayRentMin = data.getStringExtra("holidayRentMin");
                    // The holiday row label follows only the returned flag, whatever prices came
                    // back.
                    boolean isSetHolidayPrice = data.getBooleanExtra("isSetHolidayPrice", false);
                    if (isSetHolidayPrice) {
                        tvHolidayChose.setText("已设置");
                    } else {
                        tvHolidayChose.setText("待完善");
                    }
                }
                break;
            case REQUESTCODE_MODEL:
                // On OK, the checked models become vehBrandModels and the screen switches to model
                // mode. The car side is reset and its marks are cleared; vehIds itself is emptied
                // at save time.
                if (RESULT_OK == resultCode) {
                    bRequest.vehBrandModels = postCarsStr(carsModelList);
                    cbModel.setChecked(true);
                    tvCarModel.setText("已选择" + checkModels + "款");
                    cbNumber.setChecked(false);
                    tvCarNumber.setText("请选择");
                    typeSet = 1;
                    clearAllCheckdNumber();
                } else if (RESULT_CANCELED == resultCode) {
                    if (typeSet == 1) {
                        cbModel.setChecked(true);
                    } else {
                        cbModel.setChecked(false);
                    }
                }
                break;
            case REQUESTCODE_NUMBER:

                // Mirror of the model branch: checked cars become vehIds, model mode is switched
                // off and the model marks are cleared.
                if (RESULT_OK == resultCode) {
                    bRequest.vehIds = postCarsNumberStr(carsNumbersList);
                    cbNumber.setChecked(true);
                    tvCarNumber.setText("已选择" + checkNumbers + "辆");
                    cbModel.setChecked(false);
                    tvCarModel.setText("请选择");
                    typeSet = 2;
                    clearAllCheckdModel();
                } else if (RESULT_CANCELED == resultCode) {
                    if (typeSet == 2) {
                        cbNumber.setChecked(true);
                    } else {
                        cbNumber.setChecked(false);
                    }
                }
                break;
        }
    }

    /**
     * One discount option: id is its picker position, number is the value written to the request
     * ("" for none), and text is the label shown.
     */
    class Discount {
        int id;
        String number, text;

        Discount(int id, String number, String text) {
            this.id = id;
            this.number = number;
            this.text = text;
        }
    }

    @Override
    public void loginOutDate() {
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast requires this activity to be a SuperActivity.
                LonginOut.exit((SuperActivity) mContext);
            }
        });
    }

    @Override
    public void submitSuccess() {
        // Called with this activity as context, then the screen closes and returns to the one that
        // started it.
        ToastUtils.showToast(BatchSettingAcitivty.this, "批量设置成功");
        this.finish();
    }

    private void toMap() {
        // The map page answers with address, lon, lat and cityName, read in onActivityResult.
        Intent intent = new Intent(this, BaiduMapActivity.class);
        // Both extras carry the city chosen in the picker; they are null if no city has been
        // picked yet.
        intent.putExtra("address", activityScope);
        intent.putExtra("city", activityScope);
        startActivityForResult(intent, TakeCarAddressActivityRequestCode);
    }
}
