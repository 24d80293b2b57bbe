/*
 * Lets the user pick a city from a server-supplied list and shows the city found by location.
 * initView binds views, sets the toolbar and creates the location client that location() relies
 * on. initData starts locating when both location permissions are held, and it loads the city
 * list. The location callback writes the detected city into Constant.CUR_CITY and the label. A tap
 * on a list entry returns that city's name and code to the caller and closes the screen.
 */
package com.velneria.activity.main.home;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class SelectCityActivity extends BaseActivity implements TrackClient.LocationListener {

    RecyclerView rvAllCity;
    TextView tv_city;
    TextView tv_location;
    public NetManager mNetManager;
    private TrackClient trackClient;
    private boolean ISCITYEMPTY = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_city);

        ButterKnife.bind(this);
        initToolBar("试驾城市");
        // Creates the client before any call to location(), which calls StartTrack on trackClient.
        initLcation();

        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap retries location only when the client exists and both permissions are
                // already granted. Otherwise it does nothing and asks for no permission.
                if (null != trackClient) {
                    String[] Permission = new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION};
                    if (EasyPermissions.hasPermissions(SelectCityActivity.this, Permission)) {
                        LogUtils.d("onResume EasyPermissions.hasPermissions");
                        location();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LogUtils.d("initView EasyPermissions.hasPermissions");
            location();
        } else {
            // Without permission no location runs, and CUR_CITY gets the fixed failure text. The
            // label is not updated here.
            Constant.CUR_CITY = "定位失败";
        }
        mNetManager = new NetManager(mContext);
        // The spinner opened here is closed on success, on error and on login expiry.
        loadingShow(this);
        mNetManager.getData(ServerApi.Api.GET_DRIVE_CITY_LIST,
                new TenantIndexPresenter.NoticeRequest(), new JsonCallback<DiverCityListData>(DiverCityListData.class) {
                    @Override
                    public void loginOutDate() {
                        loadingHide();
                    }

                    @Override
                    public void onSuccess(DiverCityListData result, Call call, Response response) {
                        loadingHide();
                        initCityView(result.data);
                    }

                    @Override
                    public void onErrors(String requestCode, String error) {
                        super.onErrors(requestCode, error);
                        loadingHide();
                        ToastUtils.showToast(mContext, error);
                    }
                });
    }

    private void initCityView(final List<DiverCityInfo> data) {
        rvAllCity.setLayoutManager(new LinearLayoutManager(this));
        // The rows and the click handler share data, so the position reported by the adapter picks
        // the same city the row shows.
        SelectCityAdapter adapter = new SelectCityAdapter(data, this, new SelectCityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("city", data.get(position).name);
                intent.putExtra("city_code", data.get(position).city_adcode);
                // The caller receives the extras "city" and "city_code" with RESULT_OK.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvAllCity.setAdapter(adapter);
    }

    private void location() {
        // The spinner stays until onLocationListener calls loadingHide.
        loadingShow(this, "正在定位当前城市...");

        trackClient.StartTrack(true);
    }

    private void initLcation() {
        if (trackClient == null) {
            trackClient = new TrackClient();
            trackClient.setLocationListener(this);
        }
    }

    @Override
    public void onLocationListener(BDLocation bdLocation) {
        // The callback can arrive after the activity is gone, and returning early keeps it from
        // touching views.
        if (this.isDestroyed()) {
            return;
        }

        // One fix is enough, so tracking stops before the result is used.
        trackClient.stopTrack();
        loadingHide();
        if (bdLocation != null) {
            // A location without a city name falls back to a fixed default city, and a null
            // location gets the failure text.
            if (TextUtils.isEmpty(bdLocation.getCity())) {
                Constant.CUR_CITY = "深圳市";
            } else {
                Constant.CUR_CITY = bdLocation.getCity();
            }
        } else {
            Constant.CUR_CITY = "定位失败";
        }
        // Constant.CUR_CITY is static, so the text stays after this screen closes.
        tv_city.setText(Constant.CUR_CITY);

        trackClient.stopTrack();
    }

    @Override
    protected void onDestroy() {
        // Stops tracking so the client no longer reports to this activity once it is destroyed.
        trackClient.stopTrack();
        super.onDestroy();
    }
}
