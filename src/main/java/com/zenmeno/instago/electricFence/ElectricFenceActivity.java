/*
 * Lets the user set the vehicle's restricted-area reminders and saves them through
 * ElectricFencePresenter. Starting values arrive as intent extras. Each reminder flag is
 * normalised to "1" when its switch is checked and "2" otherwise. Switch changes update the flags
 * at once, and the save button sends the vehicle id with both flags. On success the screen toasts
 * and closes; on error it toasts the server message; an expired login exits through LonginOut.
 */
package com.zenmeno.instago.electricFence;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.utils.ToastUtils;

public class ElectricFenceActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, ElectricFenceContract.View {

    @BindView(R.id.swbtn_only_available_shenzhen)
    SwitchButton swbtnOnlyAvailableShenzhen;
    @BindView(R.id.swbtn_out_restricted_area_reminder)
    SwitchButton swbtnOutRestrictedAreaReminder;
    @BindView(R.id.swbtn_in_restricted_area_reminder)
    SwitchButton swbtnInRestrictedAreaReminder;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_imageBack)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_can_set)
    LinearLayout llCanSet;
    @BindView(R.id.tv_electric)
    TextView tvElectric;

    private ElectricFencePresenter electricFencePresenter;

    /**
     * The "2" defaults hold only until initData overwrites them from the intent.
     */
    private String isWarnInDzwl = "2", isWarnOutDzwl = "2", areaCodeDzwl, areaNameDzwl, activityScope;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_electric_fence);
        ButterKnife.bind(this);
        tvTitle.setText("车辆限行范围");
        llImageBack.setOnClickListener(this);
        swbtnOnlyAvailableShenzhen.setOnCheckedChangeListener(this);
        swbtnOutRestrictedAreaReminder.setOnCheckedChangeListener(this);
        swbtnInRestrictedAreaReminder.setOnCheckedChangeListener(this);
        btnSave.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        isWarnInDzwl = getIntent().getStringExtra("isWarnInDzwl");
        isWarnOutDzwl = getIntent().getStringExtra("isWarnOutDzwl");
        areaCodeDzwl = getIntent().getStringExtra("areaCodeDzwl");
        areaNameDzwl = getIntent().getStringExtra("areaNameDzwl");
        activityScope = getIntent().getStringExtra("activityScope");

        electricFencePresenter = new ElectricFencePresenter(this, new NetManager(mContext));

        // Any extra other than "1", including a missing one, counts as off and is stored as "2",
        // so the flags sent on save are never null.
        if (TextUtils.equals("1", isWarnInDzwl)) {
            isWarnInDzwl = "1";
            swbtnInRestrictedAreaReminder.setChecked(true);
        } else {
            swbtnInRestrictedAreaReminder.setChecked(false);
            isWarnInDzwl = "2";
        }

        if (TextUtils.equals("1", isWarnOutDzwl)) {
            isWarnOutDzwl = "1";
            swbtnOutRestrictedAreaReminder.setChecked(true);
        } else {
            swbtnOutRestrictedAreaReminder.setChecked(false);
            isWarnOutDzwl = "2";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scope label is set only when the activityScope extra is non-empty; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(activityScope)) {
            tvElectric.setText("仅限" + activityScope + "使用");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Turning the scope switch off hides the reminder settings and forces the out-of-area
            // flag to "2". Turning it on shows them and takes the flag from the out switch's
            // current state, so that switch's position is kept while it is hidden.
            case R.id.swbtn_only_available_shenzhen:
                if (isChecked) {
                    llCanSet.setVisibility(View.VISIBLE);
                    isWarnOutDzwl = swbtnOutRestrictedAreaReminder.isChecked() ? "1" : "2";

                } else {
                    isWarnOutDzwl = "2";
                    llCanSet.setVisibility(View.GONE);

                }
                break;
            case R.id.swbtn_out_restricted_area_reminder:
                if (isChecked) {
                    isWarnOutDzwl = "1";
                } else {
                    isWarnOutDzwl = "2";
                }
                break;
            // The in-area flag follows only its own switch; the scope switch never changes it.
            case R.id.swbtn_in_restricted_area_reminder:
                if (isChecked) {
                    isWarnInDzwl = "1";
                } else {
                    isWarnInDzwl = "2";
                }
                break;
        }
    }

    @Override
    public void setSuccess() {
        // The toast and finish both touch the UI, so they are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, "电子围栏设置成功");
                finish();
            }
        });
    }

    @Override
    public void requestError(String code, String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // msg is the message the presenter passed through from the server.
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    @Override
    public void loginout() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                LonginOut.exit(ElectricFenceActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The vehicle id is read from the intent on each save and sent with the flags as they stand.
     */
    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:

                electricFencePresenter.commitElectriceSet(getIntent().getStringExtra("goloVehId"), isWarnInDzwl, isWarnOutDzwl);
                break;
        }
    }
}
