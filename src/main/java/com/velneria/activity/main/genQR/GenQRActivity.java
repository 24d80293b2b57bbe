/*
 * Gates the driving-license upload on whether the current user has a bound mobile number. Tapping
 * the generate button shows a loading dialog and posts the user id to the GETBINDMOBILE endpoint,
 * and the parsed GoloMobileResult chooses the route. A non-empty mobile forwards to
 * UploadDrivingLicenseActivity with the vehicle id taken from the launching intent, then this
 * screen finishes. Otherwise BindPhoneActivity is started for a result, and a matching result
 * later triggers the same forward. Errors hide the dialog and show the server message as a toast.
 */
package com.velneria.activity.main.genQR;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.bitcoin.BindPhoneActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

public class GenQRActivity extends BaseActivity{

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_leftText)
    TextView tvLeftText;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bn_gennow)
    Button bnGennow;

    /**
     * Set only in onCheckBindPhoneResult and read straight after, so it holds the latest check's
     * outcome.
     */
    boolean  hasBindPhone;
    String goloVehId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_gen_qr);
        initToolBar(getString(R.string.about_car_qr_code));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The id is kept as is and forwarded unchanged under the same key when the upload screen
        // is opened.
        goloVehId = getIntent().getExtras().getString("goloVehId");
    }

    @OnClick({R.id.ll_image_back, R.id.bn_gennow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.bn_gennow:
                //检查是否绑定了手机号码
                loadingShow(this, getString(R.string.inloading));
                checkHasBindPhone();

                break;
        }
    }


    private void gotoUpLicense() {
        Intent intent = new Intent(this, UploadDrivingLicenseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("goloVehId", goloVehId);
        intent.putExtras(bundle);
        // The bundle is attached as extras above and is also passed as the start options here.
        startActivity(intent, bundle);
        // Finishing after the upload screen starts removes this screen from the back stack.
        finish();
    }
    //bind phone callback
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode, data);
        // Only the exact pair, request code 1 from the start at the end of onCheckBindPhoneResult
        // and result code 1000, forwards to the upload screen. Any other result leaves the user on
        // this screen.
        if(requestCode==1 && resultCode == 1000)
        {
            gotoUpLicense();
        }
    }

    private void checkHasBindPhone() {
        CheckGoloMobileRequest checkGoloMobileRequest = new CheckGoloMobileRequest();
        // The id is read from a static field on ServerApi at the moment of the request.
        checkGoloMobileRequest.setGoloUserId(ServerApi.GOLO_USER_ID);
        mNetManager.getPostData(ServerApi.Api.GETBINDMOBILE, checkGoloMobileRequest,
                new JsonCallback<GoloMobileResult>(GoloMobileResult.class) {
                    @Override
                    public void onSuccess(GoloMobileResult data, Call call, Response response) {
                        // A null body only hides the loading dialog; nothing navigates.
                        if(data!=null){
                            onCheckBindPhoneResult(data);
                        }else {
                            loadingHide();
                        }
                    }

                    @Override
                    public void loginOutDate() {
                        // When the callback reports loginOutDate, the dialog is not hidden here
                        // and the exit routine takes this activity.
                        LonginOut.exit(GenQRActivity.this);
                    }

                    @Override
                    public void onErrors(String errorCode, String errorMsg) {
                        super.onErrors(errorCode, errorMsg);
                        loadingHide();
                        ToastUtils.showToast(GenQRActivity.this, errorMsg);
                    }
                });
    }

    private void onCheckBindPhoneResult(GoloMobileResult result) {
        loadingHide();
        // TextUtils.isEmpty treats both null and "" as not bound. For example, a body with no
        // goloMobile field routes to BindPhoneActivity.
        if (TextUtils.isEmpty(result.getGoloMobile())) {
            hasBindPhone = false;
        } else {
            hasBindPhone = true;
        }

        if(hasBindPhone){
            gotoUpLicense();
        }else {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            Bundle bundle = new Bundle();
            // The forQR flag tells the bind screen that it was opened from this flow.
            bundle.putBoolean("forQR",true);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * JsonCallback parses the endpoint's data into this type because the class is passed to its
     * constructor.
     */
    public static class GoloMobileResult {
        private String goloMobile;

        public String getGoloMobile() {
            return goloMobile;
        }

        public void setGoloMobile(String goloMobile) {
            this.goloMobile = goloMobile;
        }
    }
}
