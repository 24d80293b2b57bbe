/*
 * Shows a plain payment result screen with a toolbar title and a return button. Its fields carry
 * @BindView, so ButterKnife.bind fills them from those annotations. Both the back control and the
 * return button only close the activity, and initData loads nothing.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;

public class PaymentSuccessfulActivity extends BaseActivity{

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.btn_return_home)
    Button btnReturnHome;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_payment_success);
        ButterKnife.bind(this);
        tvTitle.setText("支付结果");
        llImageBack.setOnClickListener(this);
        btnReturnHome.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Both handled ids end in finish(); clicks from any other view fall to default and do
        // nothing.
        switch (v.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.btn_return_home:
                finish();
                break;
            default:
                break;
        }
    }
}
