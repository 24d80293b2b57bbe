/*
 * Edits spring and holiday rental prices and minimum rental days, prefilled from the launching
 * intent and returned as an activity result. initView binds the layout and calls initNumber to
 * load the incoming extras into the four fields. It then attaches text watchers that copy each
 * field into a string field, and layout listeners that reject a zero price once the keyboard
 * counts as hidden. Closing through the overridden finish rereads the fields in checkValid and
 * refuses to close while either price is zero or below. Otherwise it returns the four values and
 * the isSetHolidayPrice flag.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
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

public class BatchSetHolidayActivity extends BaseActivity {

    @BindView(R.id.et_price1)
    EditText etPrice1;
    @BindView(R.id.et_price2)
    EditText etPrice2;
    @BindView(R.id.et_days1)
    EditText etDays1;
    @BindView(R.id.et_days2)
    EditText etDays2;
    @BindView(R.id.tip_days1)
    TextView tipDays1;
    @BindView(R.id.tip_days2)
    TextView tipDays2;
    /**
     * Values from the launching intent. They only prefill the fields in initNumber and are never
     * sent back themselves.
     */
    private String springSetPrice;
    private String springRentMin;
    private String holidaySetPrice;
    private String holidayRentMin;

    /**
     * Copies of the four field texts. The text watchers keep them, and checkValid overwrites them
     * from the fields before finish uses them. Each stays null until its field is edited or
     * reread.
     */
    private String springPrice;
    private String springDays;
    private String holidayPrice;
    private String holidayDays;
    /**
     * Whether holiday pricing counts as set. It starts from the intent extra. A layout pass that
     * sees a nonzero price sets it, and so does checkValid when it finds a nonempty price. Only
     * checkValid clears it, and only when all four fields are empty.
     */
    private boolean isSetHolidayPrice;
    /**
     * Advised values from the intent. When this is null, the day tips keep their layout text and a
     * rejected zero price is cleared.
     */
    private VehicleAdvisePriceData advisePriceData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife.bind must run before initNumber, because initNumber writes into the bound views.
     * The watchers are attached only after initNumber, so prefilled text never reaches the copy
     * fields. The copies see it only once the user edits a field or checkValid rereads it.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_batchset_holiday);
        ButterKnife.bind(this);
        initToolBar("节假日设置");
        initNumber();
        // A single CashierInputFilter instance is shared by all four fields, including the two day
        // counts. The day fields therefore accept whatever that filter accepts for amounts.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter();
        etPrice1.setFilters(filters);
        // Places the cursor after any text that initNumber prefilled, instead of at the start.
        etPrice1.setSelection(etPrice1.getText().length());
        etPrice2.setFilters(filters);
        etPrice2.setSelection(etPrice2.getText().length());
        etDays1.setFilters(filters);
        etDays1.setSelection(etDays1.getText().length());
        etDays2.setFilters(filters);
        etDays2.setSelection(etDays2.getText().length());
        CommonUtils.expandViewTouchDelegate(etPrice1, 20, 20, 20, 20);
        CommonUtils.expandViewTouchDelegate(etPrice2, 20, 20, 20, 20);
        CommonUtils.expandViewTouchDelegate(etDays1, 20, 20, 20, 20);
        CommonUtils.expandViewTouchDelegate(etDays2, 20, 20, 20, 20);

        // Records the spring price on each change. The text is parsed only later, by the layout
        // listener and by finish.
        etPrice1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) springPrice = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This runs on every layout pass of the window, not only on keyboard changes. When the
        // keyboard counts as hidden and the spring price parses to zero, the field is reset to the
        // guide spring price (emptied without advise data) and refocused. A nonzero price marks the
        // holiday price as set.
        // Example: a root height of 1920 and a visible bottom of 1000 give a difference of 920.
        // That is above 640, so the keyboard counts as shown and nothing is checked.
        etPrice1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                //计算出键盘的高度
                int heightDifference = screenHeight - r.bottom;
                //高度差超过屏幕的三分之一即认为键盘弹出了
                boolean isKeyboardShowing = heightDifference > screenHeight / 3;
                if (isKeyboardShowing) {
                    LogUtils.e("软键盘显示");
                } else {
                    if (!TextUtils.isEmpty(springPrice)) {
                        // Float.valueOf treats forms such as "0", "0.0" and "00" alike. Each of
                        // them counts as zero here and triggers the reset.
                        if (Float.valueOf(springPrice) == 0) {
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

        // Copies the holiday price field in the same way as the spring price watcher does.
        etPrice2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) holidayPrice = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same keyboard test as the spring price listener, applied to the holiday price and
        // resetting to the guide holiday price. Both listeners run on each layout pass, so one
        // pass with the keyboard hidden checks both prices. Either one alone can set
        // isSetHolidayPrice.
        etPrice2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                //判断窗口可见区域大小
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                LogUtils.e(r.bottom + "#" + screenHeight);
                //计算出键盘的高度
                int heightDifference = screenHeight - r.bottom;
                //高度差超过屏幕的三分之一即认为键盘弹出了
                boolean isKeyboardShowing = heightDifference > screenHeight / 3;
                if (isKeyboardShowing) {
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

        // The day fields are only copied. Nothing checks them for zero, and finish does not check
        // them either.
        etDays1.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) springDays = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etDays2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) holidayDays = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Without an extras bundle this returns before touching the tips or fields. isSetHolidayPrice
     * then stays false and advisePriceData stays null.
     */
    private void initNumber() {
        Bundle bundle = getIntent().getExtras();//得到传过来的bundle
        if (bundle == null) return;
        springSetPrice = bundle.getString("springSetPrice");
        springRentMin = bundle.getString("springRentMin");
        holidaySetPrice = bundle.getString("holidaySetPrice");
        holidayRentMin = bundle.getString("holidayRentMin");
        isSetHolidayPrice = bundle.getBoolean("isSetHolidayPrice");
        advisePriceData = (VehicleAdvisePriceData) bundle.getSerializable("advisePriceData");
        if (advisePriceData != null) {
            // Each tip shows the maximum day count and then the guide day count, with an asterisk
            // for a missing value. For example, a maximum of 7 and a guide of 3 give "≤ 7天，建议 3天".
            tipDays1.setText(MessageFormat.format("≤ {0}天，建议 {1}天", advisePriceData.getMaxSpringRentDays() == null ? "*" : advisePriceData.getMaxSpringRentDays(),
                    advisePriceData.getGuideSpringRentDays() == null ? "*" : advisePriceData.getGuideSpringRentDays()));
            tipDays2.setText(MessageFormat.format("≤ {0}天，建议 {1}天", advisePriceData.getMaxHolidayRentDays() == null ? "*" : advisePriceData.getMaxHolidayRentDays(),
                    advisePriceData.getGuideHolidayRentDays() == null ? "*" : advisePriceData.getGuideHolidayRentDays()));
        }

        // An empty or missing extra leaves the field as laid out instead of writing an empty
        // string into it.
        if (!TextUtils.isEmpty(springSetPrice)) etPrice1.setText(springSetPrice);
        if (!TextUtils.isEmpty(springRentMin)) etDays1.setText(springRentMin);

        if (!TextUtils.isEmpty(holidaySetPrice)) etPrice2.setText(holidaySetPrice);
        if (!TextUtils.isEmpty(holidayRentMin)) etDays2.setText(holidayRentMin);
    }

    /**
     * The back control goes through the overridden finish, so a zero price keeps the screen open.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_price1:
                etPrice1.requestFocus();
                etPrice1.selectAll();
                etPrice1.setCursorVisible(true);
                // The task runs on the Timer's own thread 200 ms after the click. It requests
                // focus again before asking the input method to show the keyboard for the spring
                // price field.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        InputMethodManager inputMethodManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getSystemService can return null. In that case the keyboard is simply
                        // not requested.
                        if (inputMethodManager != null) {
                            etPrice1.requestFocus();
                            inputMethodManager.showSoftInput(etPrice1,
                                    0);
                        }
                    }
                }, 200L);
                break;
            case R.id.ll_image_back:
                finish();
                break;
        }
    }

    /**
     * Rereads all four fields rather than relying on the watcher copies, which stay null for
     * prefilled text. Any nonempty price sets the flag, and all four fields empty clears it. In
     * the remaining case, for example days filled but both prices empty, the flag keeps its
     * earlier value.
     */
    private void checkValid() {
        springPrice = etPrice1.getText().toString();
        holidayPrice = etPrice2.getText().toString();
        springDays = etDays1.getText().toString();
        holidayDays = etDays2.getText().toString();

        if (!TextUtils.isEmpty(springPrice)) isSetHolidayPrice = true;
        if (!TextUtils.isEmpty(holidayPrice)) isSetHolidayPrice = true;
        if (TextUtils.isEmpty(springPrice) && TextUtils.isEmpty(holidayPrice) && TextUtils.isEmpty(springDays)
                && TextUtils.isEmpty(holidayDays)) {
            isSetHolidayPrice = false;
        }
    }

    /**
     * Every close through here validates and builds the result first. super.finish runs only when
     * neither price is zero or negative.
     */
    @Override
    public void finish() {
        checkValid();
        // Empty prices pass this check. For example, "0" or "-1" shows the toast and returns
        // without closing, while "12.5" goes on to build the result.
        if ((!TextUtils.isEmpty(springPrice) && Float.valueOf(springPrice) <= 0) || (!TextUtils.isEmpty(holidayPrice) && Float.valueOf(holidayPrice) <= 0)) {
            ToastUtils.showToast(mContext, "价格不能为0");
            return;
        }
        // The extras use the same four keys that initNumber reads, plus the flag. Empty fields are
        // sent as empty strings, not null.
        Intent intent = new Intent();
        intent.putExtra("springSetPrice", springPrice);
        intent.putExtra("springRentMin", springDays);
        intent.putExtra("holidaySetPrice", holidayPrice);
        intent.putExtra("holidayRentMin", holidayDays);
        intent.putExtra("isSetHolidayPrice", isSetHolidayPrice);
        // Every close that reaches this point reports RESULT_OK.
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
