/*
 * Shows the screen that confirms the new driver step succeeded, with no data to load. Each of its
 * three bound clicks (back icon, left text and start button) simply finishes the activity and
 * returns to the previous screen.
 */
package com.zenmeno.instago.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;

public class NewDriverSuccessActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_auth_newdriver_success);
        // Binding right after setContentView makes the annotated views and the click handler below
        // work.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.button_start)
    Button buttonStart;

    /**
     * The back icon, the left text and the start button all behave the same way, so any of them
     * closes the screen.
     */
    @OnClick({R.id.iv_back, R.id.tv_left_text, R.id.button_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 返回按钮
             */
            case R.id.iv_back:
                //关闭页面
                finish();
                break;
            case R.id.tv_left_text:
                finish();
                break;
            case R.id.button_start:
                finish();
                break;
        }
    }

}
