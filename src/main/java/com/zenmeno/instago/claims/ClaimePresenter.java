/*
 * Loads the claim list for an order and a user and hands it to the view. The request carries the
 * global ServerApi.TOKEN. On success the claim data goes to the view; errors are logged, then
 * forwarded, and a session timeout is passed to the view to handle.
 */
package com.zenmeno.instago.claims;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.ClaimDataListRequest;
import com.zenmeno.instago.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ClaimePresenter extends BasePresenter<ClaimContract.View> implements ClaimContract.Presenter{
    private NetManager netManager;
    private Context context;

    public ClaimePresenter(ClaimContract.View view, NetManager netManager, Context context) {
        super(view);
        this.netManager = netManager;
        this.context=context;
    }

    @Override
    public void loadListData(String orderNO, String userId) {
        String Token=ServerApi.TOKEN;
        ClaimDataListRequest request=new ClaimDataListRequest(userId,orderNO,Token);

        netManager.getData(ServerApi.Api.CLAIM_CLAIMDATALIST, request, new JsonCallback<ClaimsResponse2>(ClaimsResponse2.class) {
            @Override
            public void onSuccess(ClaimsResponse2 result, Call call, Response response) {
                if(result!=null){
                    // Any exception the view throws while handling the list is caught and only
                    // printed, so it does not leave the network callback.
                    try {
                        mvpView.loadListDataSuccess(result.getClaimData());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }

            // Unlike the upload presenter, this one leaves the logout to the view.
            @Override
            public void loginOutDate() {
                mvpView.loginOutDate();
            }

            @Override
            public void onErrors(String errcode, String errMessage) {
                super.onErrors(errcode, errMessage);
                LogUtils.i("Api.CLAIM_CLAIMDATALIST--erroMessage:"+errMessage+" errcode:"+errcode);

                mvpView.requestError(errcode,errMessage);
            }
        });
    }

}
