/*
 * Shows a terms screen with two links, each opening a web page in WebViewActivity. The generated
 * binding fills the view fields, and initView routes their clicks to this activity. onClick then
 * picks the address, title and icon flag for the tapped link, and startTo builds the launch intent
 * from them.
 */
package com.zenmeno.instago.termsAgreement;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.api.ServerApi;

public class TermsAgreementActivity extends BaseActivity {

    LinearLayout llImageBack;
    TextView tvTitle;
    TextView privacyAgreement;
    TextView sharedCarServiceTerms;
    private String url;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_terms_agreement);
        ButterKnife.bind(TermsAgreementActivity.this);
        tvTitle.setText(R.string.terms_agreement);
        llImageBack.setOnClickListener(this);
        privacyAgreement.setOnClickListener(this);
        sharedCarServiceTerms.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        // Base click handling runs first. This switch adds only the two agreement rows; any other
        // id gets no handling here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.privacy_agreement://隐私政策
                url = "http://h5.terms-site.example/?action=legal.carcare_cn";
                // The privacy link passes true so the web page's title shows its icon hint; the
                // service terms link below passes false.
                startTo("http://h5.terms-site.example/?action=legal.carcare_cn", getString(R.string.privacy_agreement), true);
                break;
            case R.id.shared_car_service_terms:
                // The service terms address comes from the server API table, not a fixed string.
                url = ServerApi.returnUrl(ServerApi.Api.USERAGREEMENT);
                startTo(url, getString(R.string.shared_car_service_terms), false);
                break;

        }
    }

    /**
     * @param url          web请求的地址
     * @param title        用于显示的标题
     * @param questionMask 标题是否显示图标提示
     */
    private void startTo(String url, String title, boolean questionMask) {
        Intent intent = new Intent();
        intent.setClass(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("question_mask", questionMask);
        // The button flag is always false from this screen, whichever link was tapped.
        intent.putExtra("showBut", false);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
