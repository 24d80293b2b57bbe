/*
 * Posts a role switch request made of a role value and a user id through a NetManager built from
 * the given context. The callback turns each outcome into one call on the view: success, session
 * expiry or error.
 */
package com.zenmeno.instago.auth;

import android.content.Context;

import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.common.base.BasePresenter;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaseResponse;

import okhttp3.Call;
import okhttp3.Response;

public class SwitchRolePresenter extends BasePresenter<SwitchRoleContract.View> implements SwitchRoleContract.Presenter {
    private NetManager netManager;

    public SwitchRolePresenter(SwitchRoleContract.View view, Context context) {
        super(view);
        netManager = new NetManager(context);
    }

    /*切换用户身份*/
    @Override
    public void switchUserRole(String role, String goloUserId) {
        SwitechRoleRequest switch_role = new SwitechRoleRequest(role,goloUserId);
        // The response body is not inspected, so any call that reaches onSuccess counts as a
        // successful switch for the view.
        netManager.getPostData(ServerApi.Api.SWITCHROLE, switch_role, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse response, Call call, Response response2) {
                mvpView.requestSuccess();
            }

            // This is the one presenter here that passes this callback to the view, which reaches
            // SwitchRoleActivity's empty loginOut.
            @Override
            public void loginOutDate() {
                mvpView.loginOut();
            }

            @Override
            public void onErrors(String code, String msg) {
                // The base error handling runs before the view shows the message.
                super.onErrors(code, msg);
                mvpView.requestError(code,msg);
            }
        });

    }

    /**
     * A static nested class, so a request can be built without a presenter instance; it only
     * carries the two values given to switchUserRole.
     */
    public static class SwitechRoleRequest {
        private String role;
        private String goloUserId;

        public SwitechRoleRequest(String role, String goloUserId) {
            this.role = role;
            this.goloUserId = goloUserId;
        }
    }
}
