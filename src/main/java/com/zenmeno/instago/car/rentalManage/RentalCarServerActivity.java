/*
 * Lets the user switch a car pick-up and delivery service on or off, choose between two service
 * modes, and set a price for the first mode, then returns the chosen fee to the calling screen.
 * The intent extras read in initData decide the starting switch state, the highlighted mode and
 * the price shown. initState needs the views bound in initView and those extras loaded before it
 * runs, because it sets up the views from both. The switch, the two mode panels and the price
 * field's watcher all update the shared flags and serviceFee. finish turns them into a result: -1
 * when off, 0 for the second mode, or the typed price for the first.
 */
package com.zenmeno.instago.car.rentalManage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

public class RentalCarServerActivity extends BaseActivity {
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.switch1)
    Switch switcher;
    @BindView(R.id.rl_added1)
    RelativeLayout rlAdded1;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rl_serve1)
    RelativeLayout rlServe1;
    @BindView(R.id.rl_serve2)
    RelativeLayout rlServe2;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Extra value "1" means the service starts switched off; any other value, including null,
     * takes the switched-on branch in initState.
     */
    private String carServiceState;
    /**
     * Set to true in both branches of initState before the switch listener is attached, so the
     * listener's postData call runs on every toggle.
     */
    private boolean isManual;
    /**
     * Record which mode panel is highlighted; finish and postData choose the fee from these flags.
     */
    private boolean isServe1Checked, isServe2Checked;
    /**
     * Upper limit for the typed price, and the value the field is reset to when the user leaves
     * the first mode.
     */
    private final int MAX_PRICE = 80;
    private String carServiceCost; // 服务费
    /**
     * Fee to return: -1 when the service is off, 0 for the second mode, otherwise the typed price.
     */
    private int serviceFee;
    private String vehId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rental_car_server);
        ButterKnife.bind(this);
        initToolBar("取送车服务");
        setToolbarBackground(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        carServiceState = getIntent().getStringExtra("CarServiceState");
        carServiceCost = getIntent().getStringExtra("CarServiceCost");
        vehId = getIntent().getStringExtra("vehId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
    }

    /**
     * 上门取送车服务按钮状态
     */
    private void turnService1(boolean state, boolean isVisib) {
        if (state) {
            isServe1Checked = true;
            rlServe1.setBackgroundResource(R.drawable.bg_blue_checked);
            etPrice.setCursorVisible(true);
            etPrice.setFocusable(true);
            etPrice.setFocusableInTouchMode(true);

        } else {
            isServe1Checked = false;
            rlServe1.setBackgroundColor(getResources().getColor(R.color.white));
            etPrice.setCursorVisible(false);
            etPrice.setFocusable(false);

        }
        if (isVisib) {
            rlServe1.setVisibility(View.VISIBLE);

        } else {
            rlServe1.setVisibility(View.GONE);

        }

    }

    /**
     * 持车会所见面取送车服务按钮状态
     */
    private void turnService2(boolean state, boolean isVisib) {
        if (state) {
            isServe2Checked = true;
            rlServe2.setVisibility(View.VISIBLE);
            rlServe2.setBackgroundResource(R.drawable.bg_blue_checked);
        } else {
            isServe2Checked = false;
            rlServe2.setVisibility(View.GONE);
            rlServe2.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (isVisib) {
            rlServe2.setVisibility(View.VISIBLE);
        } else {
            rlServe2.setVisibility(View.GONE);
        }

    }

    private void initState() {
        // An empty or "0" cost shows the default price of 80 in the field instead.
        if (TextUtils.isEmpty(carServiceCost) || "0".equals(carServiceCost)) {
            etPrice.setText("80");
        } else {
            etPrice.setText(carServiceCost);
        }
        // Service off: both panels are hidden, the tip is hidden and the fee is -1.
        if ("1".equals(carServiceState)) {
            serviceFee = -1;
            switcher.setChecked(false);
            isManual = true;
            turnService1(false, false);
            turnService2(false, false);
            tv_tip.setVisibility(View.GONE);
        } else {
            // Parses the cost as an integer; for example "50" gives a fee of 50, highlights the
            // first mode and leaves 50 in the field.
            serviceFee = Integer.valueOf(carServiceCost);
            switcher.setChecked(true);
            isManual = true;
            // 服务费为0 服务方式为持卡会所上门取送车
            if (0D == Double.valueOf(carServiceCost)) {
                turnService1(false, true);
                turnService2(true, true);
            } else {
                turnService1(true, true);
                turnService2(false, true);
            }
            tv_tip.setVisibility(View.VISIBLE);
        }
        // The listener is attached after the setChecked calls above, so setting the starting state
        // does not trigger it.
        switcher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Turning the switch on always starts on the second mode with a fee of 0, whatever
                // the fee was before.
                if (!isChecked) {
                    serviceFee = -1;
                    turnService2(false, false);
                    turnService1(false, false);
                    tv_tip.setVisibility(View.GONE);
                } else {
                    serviceFee = 0;
                    turnService1(false, true);
                    turnService2(true, true);
                    tv_tip.setVisibility(View.VISIBLE);
                }
                if (isManual) {
                    postData(0);
                }

            }
        });
        rlServe1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the highlighted first mode moves the selection to the second mode and
                // resets the field to 80, so returning to the first mode starts from the maximum.
                if (isServe1Checked) {
                    turnService1(false, true);
                    turnService2(true, true);
                    serviceFee = MAX_PRICE;
                    etPrice.setText("" + serviceFee);
                } else {
                    turnService1(true, true);
                    turnService2(false, true);
                }
                postData(1);
            }
        });
        rlServe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the highlighted second mode moves the selection to the first mode, and
                // the fee follows the price field from then on.
                if (isServe2Checked) {
                    turnService1(true, true);
                    turnService2(false, true);
                    serviceFee = 0;
                } else {
                    turnService1(false, true);
                    turnService2(true, true);
                }
                postData(2);
            }
        });

        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                LogUtils.e("etPrice hasFocus:" + hasFocus);
            }
        });
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e("service-afterTextChanged");
                // An empty field is allowed while typing; finish refuses to close with it while
                // the first mode is selected.
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // Caps the price: typing "95" replaces the text with "80". setText runs this
                // watcher again with the new text.
                if (Integer.valueOf(s.toString()) > MAX_PRICE) {
                    etPrice.setText(MAX_PRICE + "");
                }
                // Collapses "00" to a single "0".
                if ("00".equals(s.toString())) {
                    etPrice.setText("0");
                }
                // Only the first mode takes its fee from the typed price; the second mode keeps 0.
                if (isServe1Checked && !TextUtils.isEmpty(s.toString()))
                    serviceFee = Integer.valueOf(s.toString());
            }
        });

    }

    /**
     * Works out the fee, returns it as the result and closes the screen. With the first mode
     * selected and an empty price, it shows a toast and returns early, so the screen stays open.
     */
    @Override
    public void finish() {
        if (!switcher.isChecked()) {
            serviceFee = -1;
        } else if (isServe1Checked) {
            String price = etPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showToast(mContext, "请输入价格");
                return;
            }
            serviceFee = Integer.valueOf(price);
        } else if (isServe2Checked) {
            serviceFee = 0;
        }
        Intent intent = new Intent();
        // The caller reads the fee from the "serviceFee" extra, sent with RESULT_OK.
        intent.putExtra("serviceFee", serviceFee);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Repeats finish's fee choice without closing the screen. An empty price in the first mode
     * shows a toast and leaves serviceFee as it was.
     */
    private void postData(int value) {
        if (!switcher.isChecked()) {
            serviceFee = -1;
        } else if (isServe1Checked) {
            String price = etPrice.getText().toString();
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showToast(mContext, "请输入价格");
                return;
            }
            serviceFee = Integer.valueOf(price);
        } else if (isServe2Checked) {
            serviceFee = 0;
        }
    }
}
