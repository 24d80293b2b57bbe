/*
 * Backs the evaluation screen with two requests. The label request starts as soon as the presenter
 * is built, and its result reaches the view through initLabels. commitEvalate packs the order,
 * star uuid, star code and joined labels into EvalateRequest. It then parses the raw reply itself
 * in convertSuccess and sends the view success, logout or an error, based on the returned errcode.
 * The parsed object is never passed on, so onSuccess for the submit is empty.
 */
package com.zenmeno.instago.order;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.google.gson.Gson;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.NullRequest;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.EvaluateLabelResponse;

import okhttp3.Call;
import okhttp3.Response;

public class EvaluatePresenter extends
        BasePresenter<EvaluateContract.View>
        implements EvaluateContract.Presenter {

    private NetManager netManager;

    public EvaluatePresenter(EvaluateContract.View mvpView, NetManager netManager) {
        super(mvpView);
        this.netManager = netManager;
        // Starting the request here means the view must be able to take initLabels as soon as it
        // creates this presenter.
        initLabels();

    }

    @Override
    public void initLabels() {
        NullRequest request = new NullRequest();
        netManager.getData(ServerApi.Api.GETSTARLABEL, request, new JsonCallback<EvaluateLabelResponse>(EvaluateLabelResponse.class) {
            @Override
            public void onSuccess(EvaluateLabelResponse response, Call call, Response i) {
                // A reply without a data list is dropped, and the view gets no callback for it.
                if (response.getData() != null) {
                    mvpView.initLabels(response);
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                // The base handling runs first, and then the view shows the message.
                super.onErrors(errorCode, errorMessage);
                mvpView.requestError(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void commitEvalate(String orderNo,String starUuid,String starCode,String content) {
        EvalateRequest request;
        request = new EvalateRequest(orderNo, starUuid, starCode, content);

        netManager.getData(ServerApi.Api.COMMENTSUBMIT, request, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public BaseResponse convertSuccess(Response response) throws Exception {

                // The body stream can only be read once, so the whole reply is taken as a string
                // here and parsed with Gson.
                String data = response.body().string();
                Gson gson = new Gson();
                BaseResponse baseResponse = gson.fromJson(data, BaseResponse.class);
                String msg;
                if (baseResponse.getMessage() != null) {
                    msg = baseResponse.getMessage();
                } else {
                    // Used only when the server sends no message text.
                    msg = "获取成功";
                }
                final String errcode = baseResponse.getErrcode();
                // "0" finishes the screen with a success toast, and "14" forces logout. "9001"
                // gets its own failure hook, then the shared message handling and an error toast,
                // like every other code.
                switch (errcode) {
                    //评论成功
                    case "0":
                        mvpView.commitEvalateSuccess();
                        break;
                    case "9001":
                        onFailed9001(msg);
                        onMessage(errcode, msg);
                        mvpView.requestError(errcode, msg);
                        break;
                    case "14":
                        mvpView.loginOut();
                        break;
                    default:
                        onMessage(errcode, msg);
                        mvpView.requestError(errcode, msg);
                        break;
                }

                // Every outcome has already been sent to the view above, so nothing is handed on
                // to onSuccess.
                return null;
            }

            @Override
            public void loginOutDate() {

            }

            @Override
            public void onSuccess(BaseResponse response, Call i, Response g) {

            }
        });
    }


    /**
     * Holds the submit fields. The four-argument constructor used by commitEvalate leaves content
     * null, and labelNames carries the comma-joined label text.
     */
    class EvalateRequest {

        public EvalateRequest(String orderNo, String starUuid, String starCode, String labelNames) {
            this.orderNo = orderNo;
            this.starUuid = starUuid;
            this.starCode = starCode;
            this.labelNames = labelNames;

        }

        public EvalateRequest(String orderNo, String starUuid, String starCode, String labelNames, String content) {
            this.orderNo = orderNo;
            this.starUuid = starUuid;
            this.starCode = starCode;
            this.labelNames = labelNames;

            this.content = content;
        }

        private String orderNo;
        private String content;
        private String starUuid;
        private String starCode;
        private String labelNames;
    }
}
