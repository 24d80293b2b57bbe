/*
 * Shows a rental-management screen that offers to bind a car butler service for the car passed in
 * under the "carInfo" extra. initView inflates the layout, binds the views and sends the back,
 * bind and cancel clicks to onClick, while initData reads the car. The bind path and the cancel
 * path both close this screen. Both also ask ActivityManagerUtils to kill any open
 * RentalManagementActivity, so the user is not returned to rental management afterwards.
 */
package com.zenmeno.instago.carInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.car.rentalManage.RentalManagementActivity;
import com.zenmeno.instago.carManager.AddCarManagerActivity;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.view.CarTipsDialog;
import com.zenmeno.instago.view.TipDialog;

public class BoundCarHousekeeperActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.btn_bind_service)
    Button btnBindService;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    /**
     * Read from the intent in initData and forwarded unchanged to AddCarManagerActivity. It stays
     * null if the extra is absent.
     */
    private CarInfoData carInfoData;
    private CarTipsDialog tipDialog;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bound_car_housekeeper);

        ButterKnife.bind(this);

        tvTitle.setText("出租管理");

        llImageBack.setOnClickListener(this);
        btnBindService.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        carInfoData = (CarInfoData) getIntent().getSerializableExtra("carInfo");
    }

    /**
     * 显示提示框
     */
    private void showDialog() {
        // Both dialog buttons do the same thing: dismiss the dialog, finish this screen and kill
        // RentalManagementActivity.
        tipDialog = new CarTipsDialog(mContext,
                "提示", getResources().getString(R.string.want_use_car_butler), 0.25f);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.setCancelable(true);
        tipDialog.show();
        tipDialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                tipDialog.dismiss();
                BoundCarHousekeeperActivity.this.finish();
                ActivityManagerUtils.getInstance().killActivity(RentalManagementActivity.class);
            }

            @Override
            public void doCancel() {
                tipDialog.dismiss();
                BoundCarHousekeeperActivity.this.finish();
                ActivityManagerUtils.getInstance().killActivity(RentalManagementActivity.class);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // ll_image_back has no case in this switch, so any handling of it is left to
        // BaseActivity.onClick, which runs first.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_bind_service:
                Bundle bundle = new Bundle();
                bundle.putSerializable("carInfo", carInfoData);
                // The car is passed on under the same "carInfo" key it arrived with.
                // RentalManagementActivity is killed before finish, so neither screen remains
                // behind the new one.
                startActivity(AddCarManagerActivity.class, bundle);
                ActivityManagerUtils.getInstance().killActivity(RentalManagementActivity.class);
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                ActivityManagerUtils.getInstance().killActivity(RentalManagementActivity.class);
                break;

            default:
                break;
        }

    }
}
