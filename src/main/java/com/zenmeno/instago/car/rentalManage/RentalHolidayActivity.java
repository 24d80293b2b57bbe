/*
 * Lets the user edit a spring price and day count and a holiday price and day count, then returns
 * them to the calling activity as a result. initNumber fills the hints and fields from intent
 * extras. Text watchers copy each field's text into a string field, and global layout listeners
 * check those values whenever the soft keyboard is hidden, resetting a zero price to the guide
 * price or a too-large day count to the maximum. finish() rereads all four fields through
 * checkValid, stays open on a non-positive price, and otherwise sets an OK result carrying the
 * four strings and isSetHolidayPrice.
 */
package com.zenmeno.instago.car.rentalManage;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.result.VehicleAdvisePriceData;
import com.zenmeno.instago.utils.CashierInputFilter;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.utils.CommonUtils;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class RentalHolidayActivity extends BaseActivity {
    /**
     * These views are assigned by RentalHolidayActivity_ViewBinding when initView calls
     * ButterKnife.bind, so they are null before that call.
     */
    EditText etPrice1;
    TextView tipPrice1;
    EditText etDays1;
    TextView tipDays1;
    EditText etPrice2;
    TextView tipPrice2;
    EditText etDays2;
    TextView tipDays2;

    /**
     * Guide prices and maximum day counts from the caller; may be null, in which case no day limit
     * is enforced and a zero price is cleared instead of reset.
     */
    private VehicleAdvisePriceData advisePriceData;

    /**
     * Values passed in by the caller, used only to prefill the fields in initNumber.
     */
    private String springSetPrice;
    private String springRentMin;
    private String holidaySetPrice;
    private String holidayRentMin;
    /**
     * Starts from the caller's extra, is raised by the checks below, and is cleared in checkValid
     * only when all four fields are empty.
     */
    private boolean isSetHolidayPrice;

    /**
     * Latest text of each field, copied by the text watchers and reread from the views by
     * checkValid; they stay null until a field is edited, because initNumber fills the fields
     * before any watcher is attached.
     */
    private String springPrice;
    private String holidayPrice;
    private String springDays;
    private String holidayDays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initView() {
        // ButterKnife.bind must follow setContentView so the bound views exist, and initNumber
        // must follow bind because it writes into those views.
        setContentView(R.layout.activity_rental_m_holiday);
        ButterKnife.bind(this);
        initToolBar("节假日设置");
        initNumber();

        // The same filter is applied to all four fields, day counts included; each setSelection
        // moves the cursor to the end of any text initNumber placed there.
        InputFilter[] filters = {new CashierInputFilter()};
        etPrice1.setFilters(filters);
        etPrice1.setSelection(etPrice1.getText().length());
        etPrice2.setFilters(filters);
        etPrice2.setSelection(etPrice2.getText().length());
        etDays1.setFilters(filters);
        etDays1.setSelection(etDays1.getText().length());
        etDays2.setFilters(filters);
        etDays2.setSelection(etDays2.getText().length());
        // Each field's touch area is enlarged by 20 on every side, so taps just outside it still
        // reach it.
        CommonUtils.expandViewTouchDelegate(etPrice1, 20, 20, 20, 20);
        CommonUtils.expandViewTouchDelegate(etPrice2, 20, 20, 20, 20);
        CommonUtils.expandViewTouchDelegate(etDays1, 20, 20, 20, 20);
        CommonUtils.expandViewTouchDelegate(etDays2, 20, 20, 20, 20);
        // The watchers only record text; all validation happens in the layout listeners and in
        // finish().
        etPrice1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != s) {
                    springPrice = s.toString();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs on every global layout pass of the window, not only when etPrice1 has focus, so a
        // zero price is caught whenever the keyboard closes.
        etPrice1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: root height 1920 and visible bottom 1100 give a difference of 820,
                // above 640, so the keyboard counts as shown; with bottom 1920 the difference is 0
                // and the checks run.
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                // The soft keyboard counts as shown when it covers more than a third of the screen
                int heightDifference = screenHeight - r.bottom;
                boolean visible = heightDifference > screenHeight / 3;
                if (visible) {
                    LogUtils.e("软键盘显示");
                } else {
                    if (!TextUtils.isEmpty(springPrice)) {
                        // A zero price is replaced by the guide price (emptied without advise
                        // data). Negative values pass here but are rejected in finish().
                        if (Float.valueOf(springPrice) == 0) {
                            // Example: text "0.00" parses to 0 and is rejected; the setText below
                            // fires the watcher, so springPrice becomes the guide value, or the
                            // empty string when null is set.
                            ToastUtils.showToast(mContext, "价格不能为0");
                            etPrice1.setText(advisePriceData == null ? null : advisePriceData.getGuideSpringRents());
                            etPrice1.requestFocus();
                        } else {
                            isSetHolidayPrice = true;
                        }
                    }

                }
            }
        });

        etPrice2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != s) {
                    holidayPrice = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same check as for etPrice1, applied to the holiday price and its own guide value.
        etPrice2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                int heightDifference = screenHeight - r.bottom;
                boolean visible = heightDifference > screenHeight / 3;
                if (visible) {
                    LogUtils.e("软键盘显示");
                } else {
                    if (!TextUtils.isEmpty(holidayPrice)) {
                        if (Float.valueOf(holidayPrice) == 0) {
                            ToastUtils.showToast(mContext, "价格不能为0");
                            etPrice2.setText(advisePriceData == null ? null : advisePriceData.getGuideHolidayRents());
                            etPrice2.requestFocus();
                        } else {
                            isSetHolidayPrice = true;
                        }
                    }

                }
            }
        });

        etDays1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != s) {
                    springDays = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDays1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                int heightDifference = screenHeight - r.bottom;
                boolean visible = heightDifference > screenHeight / 3;
                if (visible) {
                    LogUtils.e("软键盘显示");
                } else {
                    if (!TextUtils.isEmpty(springDays)) {
                        // The day limit is enforced only when advise data supplies a maximum;
                        // comparing as floats also lets decimal input such as 3.5 fail against a
                        // maximum of 3.
                        if (advisePriceData != null && !TextUtils.isEmpty(advisePriceData.getMaxSpringRentDays())) {
                            if (Float.valueOf(springDays) > Float.valueOf(advisePriceData.getMaxSpringRentDays())) {
                                ToastUtils.showToast(mContext, "不能大于最大天数");
                                // Example: maximum "7" and input "10" give 10 > 7, so the field is
                                // set to "7", which the watcher copies into springDays.
                                etDays1.setText(advisePriceData.getMaxSpringRentDays());
                                etDays1.requestFocus();
                            } else {
                                isSetHolidayPrice = true;
                            }
                        }
                    }

                }
            }
        });

        etDays2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (null != s) {
                    holidayDays = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etDays2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                int heightDifference = screenHeight - r.bottom;
                boolean visible = heightDifference > screenHeight / 3;
                if (visible) {
                    LogUtils.e("软键盘显示");
                } else {
                    if (!TextUtils.isEmpty(holidayDays)) {
                        // Same limit as for the spring days, using the holiday maximum.
                        if (advisePriceData != null && !TextUtils.isEmpty(advisePriceData.getMaxHolidayRentDays())) {
                            if (Float.valueOf(holidayDays) > Float.valueOf(advisePriceData.getMaxHolidayRentDays())) {
                                ToastUtils.showToast(mContext, "不能大于最大天数");
                                etDays2.setText(advisePriceData.getMaxHolidayRentDays());
                                etDays2.requestFocus();
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Nothing to load here; all input arrives as intent extras read in initNumber.
     */
    @Override
    protected void initData() {

    }

    /**
     * Without extras the hints keep their layout text, the fields stay empty and advisePriceData
     * stays null.
     */
    private void initNumber() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // getSerializable returns null when the key is absent, so advisePriceData can be null even
        // when extras exist.
        advisePriceData = (VehicleAdvisePriceData) extras.getSerializable("advisePriceData");
        springSetPrice = extras.getString("springSetPrice");
        springRentMin = extras.getString("springRentMin");
        holidaySetPrice = extras.getString("holidaySetPrice");
        holidayRentMin = extras.getString("holidayRentMin");
        isSetHolidayPrice = extras.getBoolean("isSetHolidayPrice");

        // Without advise data the hints keep the layout's text. A missing guide value is shown
        // as "*" in the hint.
        if (advisePriceData != null) {
            tipPrice1.setText(MessageFormat.format("建议 ¥{0}/天", advisePriceData.getGuideSpringRents() == null ? "*" : advisePriceData.getGuideSpringRents()));
            tipDays1.setText(MessageFormat.format("≤ {0}天，建议 {1}天", advisePriceData.getMaxSpringRentDays() == null ? "*" : advisePriceData.getMaxSpringRentDays(),
                    advisePriceData.getGuideSpringRentDays() == null ? "*" : advisePriceData.getGuideSpringRentDays()));
            tipPrice2.setText(MessageFormat.format("建议 ¥{0}/天", advisePriceData.getGuideHolidayRents() == null ? "*" : advisePriceData.getGuideHolidayRents()));
            tipDays2.setText(MessageFormat.format("≤ {0}天，建议 {1}天", advisePriceData.getMaxHolidayRentDays() == null ? "*" : advisePriceData.getMaxHolidayRentDays(),
                    advisePriceData.getGuideHolidayRentDays() == null ? "*" : advisePriceData.getGuideHolidayRentDays()));
        }

        // Each field is prefilled only from a non-empty extra, so a missing or empty extra leaves
        // the layout's own text in place.
        if (!TextUtils.isEmpty(springSetPrice)) {
            etPrice1.setText(springSetPrice);
        }

        if (!TextUtils.isEmpty(springRentMin)) {
            etDays1.setText(springRentMin);
        }

        if (!TextUtils.isEmpty(holidaySetPrice)) {
            etPrice2.setText(holidaySetPrice);
        }

        if (!TextUtils.isEmpty(holidayRentMin)) {
            etDays2.setText(holidayRentMin);
        }
    }

    /**
     * Only the back button and etPrice1 have cases; clicks on etPrice2 and the day fields also
     * arrive here but match no case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_image_back:
                // Back goes through the overridden finish(), so it is refused while a price is
                // zero or negative.
                finish();
                break;
            case R.id.et_price1:
                etPrice1.requestFocus();
                // Selecting all lets a newly typed value replace the current price in one step.
                etPrice1.selectAll();
                etPrice1.setCursorVisible(true);
                // A new Timer is created on each click and fires once after 200 ms, asking the
                // input method service to show the keyboard for etPrice1.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (null != inputManager) {
                            etPrice1.requestFocus();
                            inputManager.showSoftInput(etPrice1, 0);
                        }
                    }
                }, 200);
                break;
        }
    }

    @Override
    public void finish() {
        // checkValid must run first: it replaces the watcher copies with the fields' current text
        // and clamps day counts, so the result reflects what is on screen.
        checkValid();
        if (!TextUtils.isEmpty(springPrice)) {
            // A zero or negative price keeps the activity open with only a toast and no result;
            // empty prices pass and are returned as empty strings.
            if (Float.valueOf(springPrice) <= 0) {
                ToastUtils.showToast(mContext, "价格不能为0");
                return;
            }
        }
        if (!TextUtils.isEmpty(holidayPrice)) {
            if (Float.valueOf(holidayPrice) <= 0) {
                ToastUtils.showToast(mContext, "价格不能为0");
                return;
            }
        }
        // The result uses the same keys that initNumber reads from the incoming extras.
        Intent intent = new Intent();
        intent.putExtra("springSetPrice", springPrice);
        intent.putExtra("springRentMin", springDays);
        intent.putExtra("holidaySetPrice", holidayPrice);
        intent.putExtra("holidayRentMin", holidayDays);
        intent.putExtra("isSetHolidayPrice", isSetHolidayPrice);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Syncs the four string fields from the views and recomputes isSetHolidayPrice: any non-empty
     * price or in-range day count sets it.
     */
    private void checkValid() {
        springPrice = etPrice1.getText().toString();
        holidayPrice = etPrice2.getText().toString();
        springDays = etDays1.getText().toString();
        holidayDays = etDays2.getText().toString();

       if (!TextUtils.isEmpty(springPrice)) {
           isSetHolidayPrice = true;
       }

       if (!TextUtils.isEmpty(holidayPrice)) {
           isSetHolidayPrice = true;
       }

       if (!TextUtils.isEmpty(springDays)) {
           if (advisePriceData != null && !TextUtils.isEmpty(advisePriceData.getMaxSpringRentDays())) {
               if (Float.valueOf(springDays) > Float.valueOf(advisePriceData.getMaxSpringRentDays())) {
                   ToastUtils.showToast(mContext, "不能大于最大天数");
                   // Setting the maximum fires the watcher synchronously, so springDays already
                   // holds the clamped value when finish() builds the result.
                   etDays1.setText(advisePriceData.getMaxSpringRentDays());
                   etDays1.requestFocus();
               } else {
                   isSetHolidayPrice = true;
               }
           }
       }
       if (!TextUtils.isEmpty(holidayDays)) {
           if (advisePriceData != null && !TextUtils.isEmpty(advisePriceData.getMaxHolidayRentDays())) {
               if (Float.valueOf(holidayDays) > Float.valueOf(advisePriceData.getMaxHolidayRentDays())) {
                   ToastUtils.showToast(mContext, "不能大于最大天数");
                   etDays2.setText(advisePriceData.getMaxHolidayRentDays());
                   etDays2.requestFocus();
               } else {
                   isSetHolidayPrice = true;
               }
           }
       }

       // This runs last, so it overrides both the true values set above and any value passed in by
       // the caller.
       if (TextUtils.isEmpty(springPrice) && TextUtils.isEmpty(holidayPrice) && TextUtils.isEmpty(springDays) && TextUtils.isEmpty(holidayDays)) {
           isSetHolidayPrice = false;
       }
    }
}
