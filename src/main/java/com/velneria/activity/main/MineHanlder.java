/*
 * Bottom-tab handler for the "mine" tab. It sets its own title and icons, hides the title bar when
 * reset, and builds a MineFragment that holds a reference back to this handler. queryCoupon posts
 * the global user id and uses the returned unchecked count and the global identity type to show or
 * hide the text2 badge and set ISSHOWRE. Messages received from a CouponProperty only produce a
 * log line.
 */
package com.velneria.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.six.control.BaseActivity;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.MineCouponRequest;
import com.zenmeno.instago.net.result.CheckCountResponse;
import com.zenmeno.instago.utils.LogUtils;
import com.velneria.activity.mine.CouponProperty;
import com.velneria.utils.AppUpdate;

import okhttp3.Call;
import okhttp3.Response;

public class MineHanlder extends MainBaseHanlder {
    /**
     * Written only by the queryCoupon callback: it becomes true when the unchecked count is
     * nonzero and the identity type is "2", and false whenever the count is zero.
     */
    private boolean ISSHOWRE = false;

    public MineHanlder(BaseActivity context) {
        super(context);
        this.title = R.string.six_mine_main;
        this.select_drawalbe = R.drawable.six_mine_main_select;
        this.normal_drawable = R.drawable.six_mine_main;
    }

    @Override // com.velneria.activity.main.MainBaseHanlder
    public void resetTitleView() {
        super.resetTitleView();
        this.superActivity.hideTitleView(true);
        // Passes the title resource with an empty int array.
        this.superActivity.resetTitle(0, R.string.six_mine_main, new int[0]);
    }

    @Override // com.velneria.activity.main.MainBaseHanlder
    public BaseFragment getFragment(Bundle bundle) {
        try {
            // Any exception from creating the fragment is printed and null is returned, so callers
            // must handle a missing fragment.
            MineFragment newInstance = BaseFragment.newInstance(bundle, MineFragment.class);
            // Gives the fragment a reference back to this handler.
            newInstance.setmHandler(this);
            return newInstance;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override // com.velneria.activity.main.MainBaseHanlder
    public void onResume() {
        super.onResume();
    }

    private void queryCoupon() {
        NetManager netManager = new NetManager(this.superActivity);
        // Reads the static user id when the request is built; the identity type is read later,
        // when the callback runs.
        String userId = ServerApi.GOLO_USER_ID;
        MineCouponRequest mineCouponRequest = new MineCouponRequest(userId);
        netManager.getPostData(ServerApi.Api.CHECKOVERTIMECOUNT, mineCouponRequest,new JsonCallback<CheckCountResponse>(CheckCountResponse.class) {
            public void onSuccess(CheckCountResponse checkCountResponse, Call call, Response response) {
                // A null response changes neither the badge nor the flag.
                if (checkCountResponse != null) {
                    // Example: a count of 3 with type "1" shows the badge and leaves the flag
                    // unchanged, while type "2" sets the flag to true and leaves the badge alone.
                    if (checkCountResponse.getUnCheckCount() != 0) {
                        if (MineHanlder.this.bottomMenuView != null && "1".equals(ServerApi.USER_IDENTITY_TYPE)) {
                            ((TextView) MineHanlder.this.bottomMenuView.findViewById(android.R.id.text2)).setVisibility(View.VISIBLE);
                        }
                        if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
                            MineHanlder.this.ISSHOWRE = true;
                            return;
                        }
                        return;
                    }
                    // With a count of 0 the flag becomes false on every path, but the badge is
                    // hidden only when the view exists and the type is "1".
                    if (MineHanlder.this.bottomMenuView == null) {
                        MineHanlder.this.ISSHOWRE = false;
                    } else if ("1".equals(ServerApi.USER_IDENTITY_TYPE)) {
                        ((TextView) MineHanlder.this.bottomMenuView.findViewById(android.R.id.text2)).setVisibility(View.GONE);
                        MineHanlder.this.ISSHOWRE = false;
                    } else {
                        MineHanlder.this.ISSHOWRE = false;
                    }
                }
            }

            public void loginOutDate() {
            }

            public void onErrors(String code, String msg) {
                // Leaves error handling to the callback's parent behavior.
                super.onErrors(code, msg);
            }
        });
    }

    @Override // com.velneria.activity.main.MainBaseHanlder, com.renvenix.golo3.tools.PropertyListener
    public void onMessageReceive(Object obj, int event, Object... args) {
        super.onMessageReceive(obj, event, args);
        // Only NEWCOUPON from a CouponProperty gets through, and the only effect is a log line.
        if (!(obj instanceof AppUpdate) && (obj instanceof CouponProperty) && event == CouponProperty.NEWCOUPON) {
            LogUtils.e("...................底部按钮收到了消息.................................");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
