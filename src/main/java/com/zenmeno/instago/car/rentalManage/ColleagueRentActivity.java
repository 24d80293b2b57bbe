/*
 * Edits a vehicle's peer rental settings: a daily price, a weekend price, weekend and monthly
 * discounts, and spring and other holiday prices set on a separate screen. The working values live
 * in the static fields of ColleagueTemp, not in this activity. Text watchers, the discount picker
 * and the holiday screen's result write into them, and getData2 copies them back into the views.
 * On save the prices are validated, ColleagueTemp.setRequest fills a ColleagueRentRequest that
 * already carries the vehicle ids from the launching intent, and the switch decides
 * isFraternityRent. The request is then posted, and on success the activity returns RESULT_OK and
 * closes.
 */
package com.zenmeno.instago.car.rentalManage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.CashierInputFilter;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

public class ColleagueRentActivity extends BaseActivity {
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.sw_allow)
    Switch swAllow;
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
    @BindView(R.id.btn_car_rent_save)
    Button btnCarRentSave;
    @BindView(R.id.rl_holidays_price)
    RelativeLayout rlHolidaysPrice;
    @BindView(R.id.tv_holiday_chose)
    TextView tvHolidayChose;
    /**
     * Always this activity; used for toasts, pickers and the input method service lookup.
     */
    private Activity mContext;
    private CarInfoData carInfoData;
    /**
     * True when any of the four spring or holiday values is set; it drives the holiday row label
     * and is passed to RentalHolidayActivity.
     */
    private boolean isSetHolidayPrice;
    /**
     * Created in initData with the vehicle ids, then filled from ColleagueTemp and posted when
     * saving.
     */
    ColleagueRentRequest request;
    /**
     * The launching intent's extras, reused as the bundle for RentalHolidayActivity with the
     * current holiday values added, so the vehicle ids travel with it.
     */
    private Bundle adviseDataBundle;
    /**
     * Matched in onActivityResult to recognise the holiday screen's answer.
     */
    private final int REQUESTCODE_HOLIDAY = 22;
    private String goloVehId;
    private String vehId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        mContext = this;
    }

    @Override
    protected void initData() {
        request = new ColleagueRentRequest();
        // This value does not survive to the server: on save, setRequest overwrites it from
        // ColleagueTemp and then the switch state overwrites it again.
        request.isFraternityRent = "1";
        vehId = getIntent().getStringExtra("vehId");
        goloVehId = getIntent().getStringExtra("goloVehId");
        adviseDataBundle = getIntent().getExtras();
        request.goloVehId = goloVehId;
        request.vehId = vehId;

        // Fills the price fields, discount labels and holiday status from whatever is already held
        // in ColleagueTemp.
        getData2();

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_colleague_rent);
        ButterKnife.bind(this);
        mContext = this;
        tvTitle.setText("同行出租");
        // Both price fields share the same CashierInputFilter.
        InputFilter[] filters = {new CashierInputFilter()};
        etRentalPrice.setFilters(filters);
        etWeekendPrice.setFilters(filters);
        etRentalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke copies the field text into ColleagueTemp, so the static value
                // tracks the field before any save and the layout check below reads it.
                if (s != null) {
                    ColleagueTemp.generalFraternityPrice = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs on every layout pass of the window, which includes the keyboard opening or closing.
        // The zero check only acts once the keyboard counts as hidden, so a zero is rejected when
        // typing ends rather than on each keystroke.
        etRentalPrice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                // the soft keyboard counts as shown when it hides more than a third of the screen
                boolean keyboardShown = (screenHeight - r.bottom) > (screenHeight / 3);
                if (keyboardShown) {
                    LogUtils.e("软键盘显示");
                } else {
                    if (!TextUtils.isEmpty(ColleagueTemp.generalFraternityPrice)) {
                        // Text such as "0" or "0.00" parses to 0, so the field and the static are
                        // cleared and focus goes back to the field; an empty value is skipped.
                        if (Float.valueOf(ColleagueTemp.generalFraternityPrice) == 0) {
                            ToastUtils.showToast(mContext, "价格不能为0");
                            ColleagueTemp.generalFraternityPrice = "";
                            etRentalPrice.setText("");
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
                if (s != null) {
                    ColleagueTemp.weekFraternityPrice = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same hidden-keyboard zero check as for the daily price, applied to the weekend price and
        // its static.
        etWeekendPrice.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                // the soft keyboard counts as shown when it hides more than a third of the screen
                boolean keyboardShown = (screenHeight - r.bottom) > (screenHeight / 3);
                if (keyboardShown) {
                    LogUtils.e("软键盘显示");
                } else {
                    if (!TextUtils.isEmpty(ColleagueTemp.weekFraternityPrice)) {
                        if (Float.valueOf(ColleagueTemp.weekFraternityPrice) == 0) {
                            ToastUtils.showToast(mContext, "价格不能为0");
                            ColleagueTemp.weekFraternityPrice = "";
                            etWeekendPrice.setText("");
                            etWeekendPrice.requestFocus();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned intent replaces all four holiday values, and a
        // missing extra becomes null.
        if (requestCode == REQUESTCODE_HOLIDAY && data != null) {
            ColleagueTemp.springFraternityPrice = data.getStringExtra("springSetPrice");
            ColleagueTemp.springFraternityRentMin = data.getStringExtra("springRentMin");
            ColleagueTemp.holidayFraternityPrice = data.getStringExtra("holidaySetPrice");
            ColleagueTemp.holidayFraternityRentMin = data.getStringExtra("holidayRentMin");
            // The holiday screen reports whether prices were set, and the row label follows that
            // flag.
            isSetHolidayPrice = data.getBooleanExtra("isSetHolidayPrice", false);
            if (isSetHolidayPrice) {
                tvHolidayChose.setText("已设置");
            } else {
                tvHolidayChose.setText("待完善");
            }
        }
    }

    @Override
    @OnClick({R.id.ll_image_back, R.id.btn_car_rent_save, R.id.rl_rental_price, R.id.rl_weekend_price, R.id.weekend_chose,
            R.id.month_chose, R.id.rl_holidays_price})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.btn_car_rent_save:
                // The weekend, spring and other holiday prices are checked only when non-empty and
                // must be above zero. The daily price is required and must be above zero. The
                // first failing check shows a toast and stops the save. For example, a weekend
                // price of "0" blocks saving even when the daily price is valid.
                String s = etRentalPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(ColleagueTemp.weekFraternityPrice)) {
                    if (Float.parseFloat(ColleagueTemp.weekFraternityPrice) <= 0) {
                        ToastUtils.showToast(mContext, "节假日价格不能为0");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(ColleagueTemp.springFraternityPrice)) {
                    if (Float.parseFloat(ColleagueTemp.springFraternityPrice) <= 0) {
                        ToastUtils.showToast(mContext, "春节价格不能为0");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(ColleagueTemp.holidayFraternityPrice)) {
                    if (Float.parseFloat(ColleagueTemp.holidayFraternityPrice) <= 0) {
                        ToastUtils.showToast(mContext, "其他节假日价格不能为0");
                        return;
                    }
                }
                if (s.isEmpty()) {
                    ToastUtils.showToast(mContext, "请填写出租价格");
                } else {
                    if (Float.parseFloat(s) <= 0) {
                        ToastUtils.showToast(mContext, "日租价格不能为0");
                    } else {
                        // The trimmed field text is stored again, so the request carries exactly
                        // what passed the check above.
                        ColleagueTemp.generalFraternityPrice = etRentalPrice.getText().toString().trim();
                        SendRentalManagement();
                    }
                }
                break;
            case R.id.rl_rental_price:
                // Tapping the row focuses its field and selects the existing text so typing
                // replaces it. A one-off Timer then asks for the soft keyboard 200 ms later.
                etRentalPrice.requestFocus();
                etRentalPrice.selectAll();
                etRentalPrice.setCursorVisible(true);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            etRentalPrice.requestFocus();
                            inputManager.showSoftInput(etRentalPrice, 0);
                        }
                    }
                }, 200);
                break;
            case R.id.rl_weekend_price:
                // Same focus, select and delayed keyboard sequence as the daily price row.
                etWeekendPrice.requestFocus();
                etWeekendPrice.selectAll();
                etWeekendPrice.setCursorVisible(true);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            etWeekendPrice.requestFocus();
                            inputManager.showSoftInput(etWeekendPrice, 0);
                        }
                    }
                }, 200);
                break;
            // Both discount rows share one picker; the string chooses which ColleagueTemp field
            // and label the choice updates.
            case R.id.weekend_chose:
                showDiscount2("weekend");
                break;
            case R.id.month_chose:
                showDiscount2("month");
                break;
            case R.id.rl_holidays_price:
                // The current holiday values and status go to RentalHolidayActivity so it can show
                // them; its answer arrives in onActivityResult under REQUESTCODE_HOLIDAY.
                Intent intent = new Intent(this, RentalHolidayActivity.class);
                adviseDataBundle.putString("springSetPrice", ColleagueTemp.springFraternityPrice);
                adviseDataBundle.putString("springRentMin", ColleagueTemp.springFraternityRentMin);
                adviseDataBundle.putString("holidaySetPrice", ColleagueTemp.holidayFraternityPrice);
                adviseDataBundle.putString("holidayRentMin", ColleagueTemp.holidayFraternityRentMin);
                adviseDataBundle.putBoolean("isSetHolidayPrice", isSetHolidayPrice);
                intent.putExtras(adviseDataBundle);
                startActivityForResult(intent, REQUESTCODE_HOLIDAY);
                break;
        }
    }

    private void SendRentalManagement() {
        // Every callback overridden below hides this loading indicator.
        loadingShow(this);
        ColleagueTemp.setRequest(request);
        // setRequest has just copied the static isFraternityRent, so the switch is applied after
        // it and wins: checked sends "1", unchecked "2".
        request.isFraternityRent = swAllow.isChecked() ? "1" : "2";
        mNetManager.getPostData(ServerApi.Api.POST_COLLEAGUESET, request, new JsonCallback<Object>(Object.class) {

            @Override
            public void onSuccess(Object da, Call call, Response response) {
                loadingHide();
                ToastUtils.showToast(mContext, "同行出租设置保存成功");
                // RESULT_OK tells the caller the settings were saved before this screen closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                loadingHide();
                ToastUtils.showToast(mContext, "设置失败，请稍后再试" + msg);
            }

            @Override
            public void loginOutDate() {
                // Session expiry is handled through handler, which shows a toast, hides loading
                // and logs out via LonginOut with this activity.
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
            public void onFailed9001(String message) {
                super.onFailed9001(message);
                loadingHide();
            }
        });
    }

    /**
     * Opens a wheel picker of five discounts plus "无折扣" and stores the choice as the weekend or
     * monthly discount.
     */
    private void showDiscount2(final String textChose) {
        ArrayList<String> discountList = new ArrayList<>();
        discountList.add("5折");
        discountList.add("6折");
        discountList.add("7折");
        discountList.add("8折");
        discountList.add("9折");
        discountList.add("无折扣");

        String currentDisCount = "";
        if ("weekend".equals(textChose)) {
            if (!TextUtils.isEmpty(ColleagueTemp.weekFraternityDiscount)) {
                currentDisCount = ColleagueTemp.weekFraternityDiscount;
            }

        } else if ("month".equals(textChose)) {
            if (!TextUtils.isEmpty(ColleagueTemp.monthFraternityDiscount)) {
                currentDisCount = ColleagueTemp.monthFraternityDiscount;
            }
        }

        // Maps the stored discount to a picker row. Any value not listed, including empty, selects
        // row 5, the no-discount entry. For example "0.7" selects row 2, "7折".
        int cur = 5;
        switch (currentDisCount) {
            case "0.5":
                cur = 0;
                break;
            case "0.6":
                cur = 1;
                break;
            case "0.7":
                cur = 2;
                break;
            case "0.8":
                cur = 3;
                break;
            case "0.9":
                cur = 4;
                break;
        }
        SinglePicker<String> picker = createrPicker(discountList, cur);

        final ArrayList<String> finalDiscountList = discountList;
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            private String newDisCount;

            @Override
            public void onItemPicked(int position, String item) {
                // Reverses the mapping above: rows 0 to 4 store "0.5" to "0.9", and row 5 stores
                // an empty string for no discount.
                switch (position) {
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
                // Any value other than "weekend" writes the monthly label and discount.
                if (TextUtils.equals("weekend", textChose)) {
                    weekendChose.setText(finalDiscountList.get(position));
                    ColleagueTemp.weekFraternityDiscount = newDisCount;
                } else {
                    monthChose.setText(finalDiscountList.get(position));
                    ColleagueTemp.monthFraternityDiscount = newDisCount;
                }
            }
        });
        picker.show();
    }

    /**
     * Builds a non-looping wheel picker over dataList with index preselected, black text for the
     * selected row and light grey for the others.
     */
    private SinglePicker<String> createrPicker(ArrayList<String> dataList, int index) {
        SinglePicker<String> picker = new SinglePicker<>(mContext, dataList);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setTextSize(25);
        picker.setSelectedIndex(index);
        picker.setWheelModeEnable(true);
        picker.setLabel("");
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(Color.BLACK);
        picker.setUnSelectedTextColor(Color.LTGRAY);
        return picker;
    }

    /**
     * Called from initData, so it reflects whatever ColleagueTemp holds when the screen opens.
     */
    private void getData2() {
        // Shows both prices in full. A weekend integer part of "0" leaves that field empty. If a
        // stored price is null, split throws and the catch writes the raw values instead.
        String a;
        try {
            a = ColleagueTemp.generalFraternityPrice.split("\\.")[0];
            String b = ColleagueTemp.weekFraternityPrice.split("\\.")[0];
            etRentalPrice.setText(ColleagueTemp.generalFraternityPrice);
            if (!"0".equals(b)) {
                etWeekendPrice.setText(ColleagueTemp.weekFraternityPrice);
            }
        } catch (Exception e) {
            etRentalPrice.setText(ColleagueTemp.generalFraternityPrice);
            etWeekendPrice.setText(ColleagueTemp.weekFraternityPrice);
            e.printStackTrace();
        }
        // A stored discount such as "0.8" is multiplied by 10 and formatted with no decimals: 0.8
        // × 10 = 8, so the label reads "8折". An empty discount leaves the label as laid out.
        if (!TextUtils.isEmpty(ColleagueTemp.weekFraternityDiscount)) {
            try {
                // A parse failure here is caught and logged, so the label below is still set.
                request.weekFraternityDiscount = Integer.valueOf(request.weekFraternityDiscount) * 0.1f + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String format = new DecimalFormat("0").format(Double.parseDouble(ColleagueTemp.weekFraternityDiscount) * 10);
            weekendChose.setText(format + "折");
        }
        // Same conversion for the monthly discount; for example "0.9" becomes "9折".
        if (!TextUtils.isEmpty(ColleagueTemp.monthFraternityDiscount)) {
            try {
                request.monthFraternityDiscount = Integer.valueOf(request.monthFraternityDiscount) * 0.1f + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            String format = new DecimalFormat("0").format(Double.parseDouble(ColleagueTemp.monthFraternityDiscount) * 10);
            monthChose.setText(format + "折");
        }
        // The status reads "待完善" only when all four spring and holiday values are empty. Any
        // single non-empty value sets the flag and shows "已设置".
        if (TextUtils.isEmpty(ColleagueTemp.springFraternityPrice)
                && TextUtils.isEmpty(ColleagueTemp.springFraternityRentMin)
                && TextUtils.isEmpty(ColleagueTemp.holidayFraternityPrice)
                && TextUtils.isEmpty(ColleagueTemp.holidayFraternityRentMin)) {
            isSetHolidayPrice = false;
            tvHolidayChose.setText("待完善");
        } else {
            isSetHolidayPrice = true;
            tvHolidayChose.setText("已设置");
        }
    }
}
