/*
 * Shows one traffic violation passed in from the list screen. initData reads the row from the
 * intent extra. onCreate sets the layout, binds the views and copies five of the row's values into
 * text views. The binding calls onViewClicked from the back row to close the screen.
 */
package com.zenmeno.instago.traffic;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.result.TrafficOwnerBean;

/**
 * 违章详情界面
 */

public class CarTrafficDetailActivity extends BaseActivity {


    LinearLayout llImageBack;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    RelativeLayout rlToolbar;
    TextView trafficCarStr;
    TextView trafficCar;
    TextView trafficLocationStr;
    TextView trafficLocation;
    TextView trafficMoneyStr;
    TextView trafficMoney;
    TextView trafficDateStr;
    TextView trafficDate;
    TextView trafficReasonStr;
    TextView trafficReason;
    RelativeLayout trafficDetail;
    private TrafficOwnerBean.DataBean dataBean;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        dataBean = (TrafficOwnerBean.DataBean) intent.getSerializableExtra("traffic");


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.traffic_detail_layout);
        ButterKnife.bind(CarTrafficDetailActivity.this);
        tvTitle.setText(R.string.str_breakrule);
        // The views are filled only if dataBean is already set when this runs; otherwise they keep
        // their layout text. Concatenating with "" turns each value, including null, into text.
        if(dataBean!=null){
            trafficCar.setText(""+dataBean.getVehNo());
            trafficLocation.setText(""+dataBean.getArea());
            trafficMoney.setText(""+dataBean.getMoney());
            trafficDate.setText(""+dataBean.getDate());
            trafficReason.setText(""+dataBean.getAct());

        }
    }

    /**
     * Invoked by the binding's debounced click on the back row.
     */
    public void onViewClicked() {
        finish();
    }
}
