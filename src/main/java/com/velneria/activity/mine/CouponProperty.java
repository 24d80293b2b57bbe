/*
 * Shared observable that posts a coupon check request for the current user and tells its listeners
 * through event NEWCOUPON. getInstance returns the single instance held by the nested Instance
 * class, which the JVM creates on first access. checkCoupon sends MineCouponRequest with
 * ServerApi.GOLO_USER_ID to CHECKOVERTIMECOUNT and fires NEWCOUPON whenever the parsed response is
 * non-null.
 */
package com.velneria.activity.mine;

import android.content.Context;

import com.renvenix.golo3.tools.PropertyObservable;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.MineCouponRequest;
import com.zenmeno.instago.net.result.CheckCountResponse;

import okhttp3.Call;
import okhttp3.Response;

public class CouponProperty extends PropertyObservable {
    public static CouponProperty getInstance() {
        return Instance.couponProperty;
    }
    
    /**
     * Event id passed to fireEvent; listeners on this observable compare against it.
     */
    public final static int NEWCOUPON = 9;

    public static class Instance {
        static CouponProperty couponProperty = new CouponProperty();
    }

    public void checkCoupon(Context context) {
        NetManager netManager = new NetManager(context);
        String userId = ServerApi.GOLO_USER_ID;
        MineCouponRequest couponRequest = new MineCouponRequest(userId);
        netManager.getPostData(ServerApi.Api.CHECKOVERTIMECOUNT, couponRequest,
                new JsonCallback<CheckCountResponse>(CheckCountResponse.class) {
                    @Override
                    public void onSuccess(CheckCountResponse couponResponse, Call call, Response response) {
                        // Any non-null response fires the event; its fields are not inspected
                        // here.
                        if (couponResponse != null) {
                            fireEvent(NEWCOUPON);
                        }
                    }

                    @Override
                    public void onErrors(String errorCode, String errorMsg) {
                        super.onErrors(errorCode, errorMsg);
                    }

                    @Override
                    public void loginOutDate() {

                    }
                });
    }

}
