/*
 * Collects a phone number and the accident location, then files a claim and moves on to photo
 * upload. initView starts a TrackClient fix, and onLocationListener keeps the coordinates and
 * reverse-geocodes them into a readable address, retrying when the fix is missing or has a zero
 * coordinate. A picked address can also arrive through onActivityResult. doCommit validates the
 * phone, address and coordinates before handing a StartClaimRequest to StartClaimPresenter, whose
 * callbacks either open AddClaimsImageActivity with the new orderClaimId or toast the error.
 */
package com.zenmeno.instago.claims;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;

public class StartClaimActivity extends BaseActivity implements StartClaimContract.View, TrackClient.LocationListener {
    RelativeLayout rl2;
    EditText phone;
    Button bnCommit;
    TextView tvTitle;

    ImageView ivRight;
    TextView textPhone;
    View v1;
    TextView textLocation;
    TextView locationAddress;
    RelativeLayout rl1;
    ImageView ivSetlocation;
    TextView tvLeftText;
    RelativeLayout rlToolbar;
    TextView tvRight;


    /**
     * Request code 2; onActivityResult reads an address only from results carrying this code.
     */
    private int TakeCarAddressActivityrequestCode=0x02;
    private String address;
    private String currentCity;
    private String orderNo;
    private StartClaimPresenter presenter;
    private String mobileAccount;
    private TrackClient trackClient;
    /**
     * Both coordinates are kept as strings and must be non-empty before doCommit will submit.
     */
    private String latitude;
    private String longitude;
    private String goloUserId;
    /**
     * Read from the intent (0 if absent) and forwarded unchanged to the upload screen.
     */
    private int idType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_claims);
        ButterKnife.bind(this);
        initToolBar(getString(R.string.claim_commit));
        initLocation();
    }

    private void initLocation() {
        trackClient = new TrackClient();
        trackClient.setLocationListener(this);
        location();
    }

    @Override
    protected void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        idType = getIntent().getIntExtra("idType",0);
        presenter = new StartClaimPresenter(this, mNetManager,this);
        String moblieCount = ServerApi.getMoblieCount(this);
        // The field stays editable; doCommit re-reads whatever text is left in it.
        phone.setText(moblieCount);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commitNow:
                doCommit();
                break;
            case R.id.location:
                Bundle bundle = new Bundle();
                bundle.putDouble("lon", TextUtils.isEmpty(longitude) ? 0 : Double.valueOf(longitude));
                bundle.putDouble("lat", TextUtils.isEmpty(latitude) ? 0 : Double.valueOf(latitude));
                bundle.putString("address",currentCity);
                bundle.putBoolean("noTitle",true);
                break;

        }
    }

    private void doCommit() {
        mobileAccount = phone.getText().toString();
        // Only the length is checked: any 11 characters pass, and 10 or 12 fail.
        if (mobileAccount.length() != 11) {
            ToastUtils.showToast(mContext, "请填写正确的手机号格式");
            return;
        }
        // 未知 ('unknown') is what the reverse-geocode failure path writes, so a failed lookup
        // blocks submission just like a missing address.
        if (TextUtils.isEmpty(address) || "未知".equals(address)) {
            ToastUtils.showToast(mContext, "事故位置不能为空");
            return;
        }
        if(TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)){
            ToastUtils.showToast(mContext,"事故位置经纬度不能为空");
            return;
        }
        // The user id is read from ServerApi's static field at submit time.
        goloUserId = ServerApi.GOLO_USER_ID;
        StartClaimRequest request = new StartClaimRequest(address, orderNo, mobileAccount,latitude,longitude,goloUserId);

        presenter.stratClaim(request);

    }

    @Override
    public void loginOutDate() {
        // runOnUiThread makes the exit execute on the main thread regardless of the calling
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(StartClaimActivity.this);
            }
        });
    }

    @Override
    public void startClaimSuccess(StartClaimResult result) {
        // A null result is ignored: no toast and no navigation.
        if (result != null) {
            ToastUtils.showToast(mContext, "申报理赔成功");
            gotoUploadImageActivity(result);
        }
    }

    @Override
    public void requestError(String erroCode, final String erroMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(StartClaimActivity.this, erroMsg);
            }
        });

    }

    private void gotoUploadImageActivity(StartClaimResult result) {

        Bundle bundle = new Bundle();

        bundle.putString("orderNo", orderNo);
        bundle.putInt("idType", idType);
        LogUtils.i("orderClaimId:" + result.getOrderClaimId());
        bundle.putString("orderClaimId", result.getOrderClaimId());
        startActivity(AddClaimsImageActivity.class, bundle);
        // finish() removes this form, so Back from the upload screen does not return to it.
        finish();
    }

    @Override
    public void onLocationListener(BDLocation bdLocation) {
        // Tracking stops on every callback; the retry branches below restart it through
        // location().
        trackClient.stopTrack();
        if (bdLocation != null) {
            // A zero latitude or longitude is treated as no fix and triggers another attempt.
            if(bdLocation.getLongitude()!=0 && bdLocation.getLatitude() !=0) {
                latitude = String.valueOf(bdLocation.getLatitude());
                longitude = String.valueOf(bdLocation.getLongitude());
                currentCity = bdLocation.getCity();
                LogUtils.e("latitude :" + latitude + "longitude :" + longitude);
                LatLng ptCenter = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // A new GeoCoder is made for each fix and destroyed inside its own reverse-geocode
                // callback once the result is handled.
                final GeoCoder mSearch = GeoCoder.newInstance();
                mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // Failure first marks the address unknown, but a non-empty POI list below
                        // still overrides it; a successful lookup with no POIs leaves address as
                        // it was.
                        if (reverseGeoCodeResult == null
                                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                            address = "未知";
                        }
                        if (reverseGeoCodeResult != null && reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                            // The address becomes the first POI's name and address joined by a
                            // comma, and the label shows it clipped to 16 by
                            // clipLongAddress2Short.
                            address = reverseGeoCodeResult.getPoiList().get(0).name + "," + reverseGeoCodeResult.getPoiList().get(0).address;
                            locationAddress.setText(StringUtil.clipLongAddress2Short(address,16));
                        }
                        mSearch.destroy();
                    }
                });
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
            }else{
                location();
            }
        }else{
            location();
        }
    }

    private void location() {
        trackClient.StartTrack(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address replaces both the address and the coordinates; data must carry extras
        // or getExtras() returns null.
        if(requestCode==TakeCarAddressActivityrequestCode){

            if (data != null) {
                address = data.getExtras().getString("address");
                String pickAddress = StringUtil.clipLongAddress2Short(address, 16);
                locationAddress.setText(pickAddress);
                longitude = data.getStringExtra("lon");
                latitude = data.getStringExtra("lat");
                LogUtils.e("latitude :" + latitude + "longitude :" + longitude);
            }

        }
    }
}
