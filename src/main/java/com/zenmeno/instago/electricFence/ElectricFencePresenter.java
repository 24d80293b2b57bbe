/*
 * Sends the fence settings to the server and reports back to the view. An errcode of "0" means
 * success, transport or server errors go to requestError, and an expired login calls loginout.
 */
package com.zenmeno.instago.electricFence;

import android.text.TextUtils;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaseResponse;

import okhttp3.Call;
import okhttp3.Response;

public class ElectricFencePresenter extends BasePresenter<ElectricFenceContract.View> implements ElectricFenceContract.Presenter {

    private NetManager netManager;

    public ElectricFencePresenter(ElectricFenceContract.View view, NetManager netManager) {
        super(view);
        this.netManager = netManager;
    }

    @Override
    public void commitElectriceSet(String goloVehId, String isWarnInDzwl, String isWarnOutDzwl) {

        SaveElectriceRquest saveElectriceRquest = new SaveElectriceRquest(goloVehId, isWarnInDzwl, isWarnOutDzwl);

        netManager.getData(ServerApi.Api.SAVEVEHCLEFORDZWL, saveElectriceRquest, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

                // A parsed response with any other errcode reaches neither setSuccess nor
                // requestError, so the screen stays open with no message.
                if (TextUtils.equals("0", baseResponse.getErrcode())) {
                    mvpView.setSuccess();
                }
            }

            @Override
            public void loginOutDate() {
                mvpView.loginout();
            }

            @Override
            public void onErrors(String errCode, String message) {
                // The base handling runs first, then the view shows the message.
                super.onErrors(errCode, message);
                mvpView.requestError(errCode, message);
            }
        });

    }

    /**
     * Request object passed to netManager.getData: the vehicle id plus the two flags, each "1" or
     * "2" as the activity set them.
     */
    class SaveElectriceRquest {
        private String goloVehId;
        private String isWarnInDzwl;
        private String isWarnOutDzwl;

        public SaveElectriceRquest(String goloVehId, String isWarnInDzwl, String isWarnOutDzwl) {
            this.goloVehId = goloVehId;
            this.isWarnInDzwl = isWarnInDzwl;
            this.isWarnOutDzwl = isWarnOutDzwl;
        }
    }
}
