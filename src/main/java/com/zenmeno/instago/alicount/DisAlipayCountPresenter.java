/*
 * Sends the payout account update for a user and reports the outcome to its view. Success reaches
 * the view only when the reply's error code is "0". Server errors go to requestError after the
 * base class has handled them, and an expired session goes to loginOut.
 */
package com.zenmeno.instago.alicount;

import android.text.TextUtils;

import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.AddAlipayAccount;

import okhttp3.Call;
import okhttp3.Response;

public class DisAlipayCountPresenter extends BasePresenter<DisAlipayCountContract.View> implements DisAlipayCountContract.Presenter {

    private NetManager netManager;

    public DisAlipayCountPresenter(DisAlipayCountContract.View view, NetManager netManager) {
        super(view);
        this.netManager = netManager;
    }

    @Override
    public void bindAliCount(String userId, String aliAccount, String aliName) {

        // The request is built from the user id, the account and then the name, in the same order
        // as the method's parameters.
        AddAlipayAccount request = new AddAlipayAccount(userId, aliAccount, aliName);

        netManager.getPostData(ServerApi.Api.UPDATE_ALIACCOUNT_INFO, request, new EmptyJsonCallback() {

            @Override
            public void onSuccess(ErrorResponse response, Call call, Response post) {
                // A null reply or a non-"0" code ends here without telling the view anything.
                if (response != null) {
                    if (TextUtils.equals("0", response.getErrorCode())) {
                        mvpView.bindSuccess();
                    }
                }
            }

            @Override
            public void onErrors(String error_code, String erro_message) {
                super.onErrors(error_code, erro_message);
                // The view gets the raw code and message; DistributionDetailsActivity shows only
                // the message.
                mvpView.requestError(error_code, erro_message);
            }

            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }
        });
    }
}
