/*
 * Shows the confirmation screen after a manual-review submission and closes the certification flow
 * when the user leaves. The message text depends on an int "type" extra. On each resume,
 * checkAlipay may change the next button's label for identity type "2" users with no stored
 * account. onViewClicked then reads that label: when it matches the one checkAlipay sets, it opens
 * AddAccountActivity before closing the flow; otherwise it only closes the flow.
 */
package com.zenmeno.instago.authentication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.activity.AddAccountActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.api.ServerApi;

public class ManualReviewSuccessActivity extends BaseActivity {
    LinearLayout llImageBack;
    TextView tvTitle;
    TextView tvContent;
    Button buttonNext;
    Button bindAli;
    private String mineShareCar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_manual_review_submit_success);
        ButterKnife.bind(this);
        tvTitle.setText("提交成功通知");
        // Only type 1 changes the content; any other value, including the default 0, keeps the
        // layout's text.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvContent.setText("认证通过，请耐心等待驾驶证审核。");
        }
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("FROM") != null) {
            mineShareCar = getIntent().getStringExtra("FROM");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the label is checked again each time the screen returns to the
        // front; this method only ever sets the bind label and never resets it.
        checkAlipay();
    }

    private void checkAlipay() {
        // The label changes only for identity type "2" with no stored account.
        if (TextUtils.equals("2", ServerApi.USER_IDENTITY_TYPE)) {
            String alipayAccount = ServerApi.getAlipayAccount(this);
            if (TextUtils.isEmpty(alipayAccount)) {
                buttonNext.setText("绑定支付宝");
            }
        }
    }

    private void showLoading() {
        // These post to the UI thread and call LoadingUtils directly, with no isShowingLoading
        // check before showing or stopping.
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


    /**
     * Closes this screen and the earlier steps of the certification flow:
     * IDCardCertificationActivity, FaceCheckActivity and ManualReviewActivity.
     */
    private void killactivity() {
        ActivityManagerUtils.getInstance().killActivity(this);
        ActivityManagerUtils.getInstance().killActivity(IDCardCertificationActivity.class);
        ActivityManagerUtils.getInstance().killActivity(FaceCheckActivity.class);
        ActivityManagerUtils.getInstance().killActivity(ManualReviewActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                killactivity();
                break;
            case R.id.button_next:
                // Compares the trimmed button text with the same literal that checkAlipay sets, so
                // the label itself carries the decision. In that case it opens AddAccountActivity
                // with type "addAccount" and then closes the flow.
                if (TextUtils.equals("绑定支付宝", buttonNext.getText().toString().trim())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "addAccount");
                    startActivity(AddAccountActivity.class, bundle);
                    killactivity();
                } else {
                    killactivity();
                }
                break;
        }
    }
}
