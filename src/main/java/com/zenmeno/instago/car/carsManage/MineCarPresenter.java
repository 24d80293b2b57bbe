/*
 * Presenter that sends three car requests through the injected NetManager and passes each result
 * to the attached view, mvpView. Each request gets an anonymous JsonCallback typed to the expected
 * response. A parsed result goes to the matching view callback, session expiry goes to the view's
 * loginOutDate, and errors go to the view's requestError. The rent start/stop request also
 * overrides convertSuccess. There it parses the body by hand, fills a NullBaseResponse and routes
 * known error codes to onErrors itself before returning the response.
 */
package com.zenmeno.instago.car.carsManage;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.request.StartStopRentCarSettingRequest;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.main.home.HotCarsBean;
import com.velneria.activity.main.home.NullBaseResponse;

import okhttp3.Call;
import okhttp3.Response;

public class MineCarPresenter extends BasePresenter<MineCarContract.View> implements MineCarContract.Presenter {

    private Context context;
    /**
     * Performs every request this presenter makes; the presenter keeps no other request state
     * between calls.
     */
    private NetManager netManager;

    public MineCarPresenter(MineCarContract.View view, Context context, NetManager netManager) {
        super(view);
        this.context = context;
        this.netManager = netManager;
    }

    @Override
    public void initMineCarListStatus(CarRequest request) {
        // Logs the static user ids held in ServerApi; the request itself is sent exactly as the
        // caller built it.
        LogUtils.i(">>>goloUserId:" + ServerApi.GOLO_USER_ID + " userId:" + ServerApi.USER_ID);
        netManager.getData(ServerApi.Api.GETVEHSTATE, request, new JsonCallback<HotCarsBean>(HotCarsBean.class) {
            @Override
            public void onSuccess(HotCarsBean vehicleStatusResponse, Call call, Response response) {
                // A null result produces no view call at all, neither success nor error.
                if (vehicleStatusResponse != null) {
                    mvpView.initCarStatusSuccess(vehicleStatusResponse);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                // Lets JsonCallback's own error handling run first, then hands the same code and
                // message to the view.
                super.onErrors(errorCode, errorMessage);
                mvpView.requestError(errorCode, errorMessage);
            }
        });
    }


    @Override
    public void startStopRentSetting(String userID, int type, String number) {
        // Only userID, type and number come from the caller; the sender id and token are read from
        // static ServerApi fields at call time. The type is sent as its decimal string, e.g. 1
        // becomes "1".
        StartStopRentCarSettingRequest request = new StartStopRentCarSettingRequest(ServerApi.USER_ID, userID, ServerApi.TOKEN, String.valueOf(type), number);
        netManager.getData(ServerApi.Api.START_STOP_RENT_SETTING, request, new JsonCallback<NullBaseResponse>(NullBaseResponse.class) {
            @Override
            public void onSuccess(NullBaseResponse nullBaseResponse, Call call, Response response) {
                // Only errcode "0" counts as success here. Failing codes were already sent to
                // onErrors inside convertSuccess, so this method adds no second view call for
                // them.
                if("0".equals(nullBaseResponse.getErrcode())){
                    mvpView.startStopRentSuccess();
                }
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                super.onErrors(errorCode, errorMessage);
                mvpView.requestError(errorCode,errorMessage);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public NullBaseResponse convertSuccess(Response value) throws Exception {
                // An OkHttp response body can be read only once, so all later parsing works on
                // this string.
                String json = value.body().string();
                LogUtils.d("=========json=========" + json);

                // Runs outside the try below, so a body that is not a JSON object throws straight
                // out of convertSuccess instead of being rewrapped.
                JsonElement jsonElement = new JsonParser().parse(json);
                JsonObject jsonObject = jsonElement.getAsJsonObject();

                NullBaseResponse response = new NullBaseResponse();

                String msg = null;
                String errcode = null;
                String retcode = null;

                try {

                    // "message" is optional; when it is absent, msg stays null and is passed to
                    // onErrors as null.
                    if (jsonObject.get("message") != null) {
                        msg = jsonObject.get("message").getAsString();
                        response.setMessage(msg);
                    }

                    // "errcode" and "retcode" are required. If either is missing, Gson's get
                    // returns null, getAsString throws, and the catch below turns that into an
                    // IllegalStateException.
                    errcode = jsonObject.get("errcode").getAsString();
                    retcode = jsonObject.get("retcode").getAsString();

                    response.setErrcode(errcode);
                    response.setRetcode(retcode);

                    // "0" and any code not listed fall through with no callback. For example,
                    // errcode "13" calls onErrors("13", msg), which reaches the view's
                    // requestError. Code "14" first calls loginOutDate. Code "9001" first calls
                    // onFailed9001. In every case the response object is still returned.
                    switch (errcode) {
                        case "14":
                            loginOutDate();
                            onErrors(errcode, msg);
                            break;
                        case "1":// 失败情况
                        case "13":
                        case "16":
                        case "11":
                        case "100":
                        case "101":
                            onErrors(errcode, msg);
                            break;
                        case "9001":
                            onFailed9001(msg);
                            onErrors(errcode, msg);
                            break;
                    }
                    return response;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the caught message begins with the same prefix this branch builds, the
                    // new exception carries errcode and msg. Any other failure gets the fixed
                    // message in the else branch.
                    if (e.getMessage() != null && e.getMessage().startsWith("\u9519\u8bef\u7801")) {
                        throw new IllegalStateException("\u9519\u8bef\u7801\uff1a" + errcode + "\uff0c\u9519\u8bef\u4fe1\u606f\uff1a" + msg);
                    } else {
                        throw new IllegalStateException("\u6570\u636e\u5f02\u5e38");
                    }
                }
            }
        });
    }

    @Override
    public void getCarDetail(String carid) {
        // Only the car id is filled; the twelve other request fields are sent as empty strings.
        GetCarInfoRequset requset = new GetCarInfoRequset(carid, "", "", "", "", "", "", "", "", "", "", "", "");

        netManager.getData(ServerApi.Api.GETCARALLINFO, requset, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void onSuccess(CarInfoData carInfoData, Call call, Response response) {
                if (carInfoData != null) {
                    // Logs the whole parsed result through its toString before it is handed to the
                    // view.
                    LogUtils.i("\u83b7\u53d6\u8f66\u8f86\u8be6\u60c5\u6210\u529f \uff1a " + carInfoData.toString());
                    mvpView.getCarDetailSuccess(carInfoData);
                }

            }

            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                super.onErrors(errorCode, errorMessage);
                mvpView.requestError(errorCode, errorMessage);
            }
        });
    }

}
