/*
 * Sends the request that marks a traffic violation as handled by an agency, then maps the server's
 * error code onto the view. handledTraffic builds a TrafficDetailHandleRequest from the two ids
 * and posts it through NetManager. The reply body is parsed with Gson inside convertSuccess, and
 * every view call is made there. On success, the row position the caller passed in is handed back
 * to the view so it can update that row.
 */
package com.zenmeno.instago.traffic;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.google.gson.Gson;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.TrafficDetailHandleRequest;
import com.zenmeno.instago.net.result.TrafficHandledResult;
import com.zenmeno.instago.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

public class TrafficAgencyPresenter extends BasePresenter<TrafficAgencyContract.View> implements TrafficAgencyContract.Presenter{

    /**
     * Injected through the constructor and used for the one request this presenter sends.
     */
    private NetManager netManager;

    public TrafficAgencyPresenter(TrafficAgencyContract.View view, NetManager netManager) {
        super(view);
        this.netManager = netManager;
    }

    @Override
    public void handledTraffic(String violationId,String currentAgencyId, final int position) {
        TrafficDetailHandleRequest handleRequest = new TrafficDetailHandleRequest(violationId,currentAgencyId);

        netManager.getPostData(ServerApi.Api.HANDLETRAFFIC, handleRequest, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {

            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                // An OkHttp body can be read only once, so the raw text is kept in json for both
                // parsing and the debug log.
                String json = response.body().string();
                TrafficHandledResult result = new Gson().fromJson(json,TrafficHandledResult.class);
                LogUtils.d("=========json========="+json);
                // A null server message falls back to a fixed success text, so the view never
                // receives a null message.
                String message = result.getMessage()!=null?result.getMessage():"获取成功";
                // Only "0", "1" and "9001" reach the view; any other code returns without a view
                // call. Switching on a String requires errcode to be non-null.
                switch (result.getErrcode()) {
                    case "0":
                        mvpView.initSuccess(position);
                        break;
                    case "1":
                        onMessage(result.getErrcode(), message);
                        mvpView.requestError(result.getErrcode(), message);
                        break;
                    case "9001":
                        onFailed9001(message);
                        onMessage(result.getErrcode(), message);
                        mvpView.requestError(result.getErrcode(),message);
                        break;
                }

                // The converted value is not used, since onSuccess does nothing with it.
                return null;
            }

            @Override
            public void loginOutDate() {

            }
        });
    }
}
