/*
 * Implements the charging presenter. Each request posts a parameter map through NetManager, and
 * each JsonCallback outcome is turned into calls on mvpView, the ChargeContract.View held by
 * BasePresenter. A successful station list request hands the parsed StationListUrl to the view. A
 * server error calls requestError and then getStationListUrlFail, and an expired session
 * (loginOutDate) maps to loginOut.
 */
package com.velneria.activity.main.home.chargeandrefuel;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ChargePresenter extends BasePresenter<ChargeContract.View> implements ChargeContract.Presenter {

    private Context context;
    private NetManager netManager;

    public ChargePresenter(ChargeContract.View view, Context context, NetManager netManager) {
        super(view);
        this.netManager = netManager;
        this.context = context;
    }

    @Override
    public void queryUserToken(String phone) {
        // The phone number is the only parameter sent; errors and an expired session reach the
        // view the same way as for the station list.
        Map params = new HashMap<>();
        params.put("phone", phone);
        netManager.getPostData(ServerApi.Api.QUERY_USER_TOKEN, params, new JsonCallback<KuaiDianUserToken>(KuaiDianUserToken.class) {
            @Override
            public void onSuccess(KuaiDianUserToken usertoken, Call call, Response response) {

            }

            @Override
            public void onErrors(String errcode, String errinfo) {
                super.onErrors(errcode, errinfo);
                mvpView.requestError(errcode, errinfo);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }
        });
    }

    @Override
    public void getStationListUrl(String phone, String userLatStr, String userLngStr) {
        Map params = new HashMap<>();
        // Latitude and longitude are sent as the given strings, with no format check here.
        params.put("phone", phone);
        //用户纬度
        params.put("userLatStr", userLatStr);
        //用户经度
        params.put("userLngStr", userLngStr);

        netManager.getPostData(ServerApi.Api.GET_STATION_LIST_URL, params, new JsonCallback<StationListUrl>(StationListUrl.class) {
            @Override
            public void onSuccess(StationListUrl stationListUrl, Call call, Response response) {
                mvpView.getStationListUrlSuc(stationListUrl);
            }

            @Override
            public void onErrors(String errcode, String errinfo) {
                // JsonCallback's own onErrors handling runs before the view is told about the
                // failure.
                super.onErrors(errcode, errinfo);
                mvpView.requestError(errcode, errinfo);
                mvpView.getStationListUrlFail(errcode, errinfo);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }
        });
    }


}
