/*
 * Screen for choosing between role "1" and role "2". A tap on a row, the close button, the back
 * press or the back key asks SwitchRolePresenter to switch to that role for the stored user id,
 * and records the role locally. When the presenter reports success, the recorded role is saved
 * through ServerApi.setUserType and the main screen opens in place of this one. The widget fields
 * are filled in, and clicks are routed here, by SwitchRoleActivity_ViewBinding.
 */
package com.zenmeno.instago.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.main.GoloMainActivity;

public class SwitchRoleActivity extends BaseActivity implements SwitchRoleContract.View {
    ImageView imageClose;
    ImageView tenantIcon;
    TextView tenantStr;
    ImageView userRight;
    RelativeLayout rlTenant;
    ImageView ownerIcon;
    ImageView ownerRight;
    RelativeLayout rlOwner;

    private SwitchRolePresenter presenter;
    private String goloUserId;
    /**
     * Defaults to "1", the role that close, back and the back key request.
     */
    private String role = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_role_layout);
        ButterKnife.bind(this);
        goloUserId = ServerApi.GOLO_USER_ID;
        presenter = new SwitchRolePresenter(this, this);
    }

    /**
     * Choosing one row makes the other row unclickable so a second, conflicting role request
     * cannot be started, and role is assigned right after the request is issued because
     * requestSuccess reads it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tenant:
                rlOwner.setClickable(false);
                presenter.switchUserRole("1", goloUserId);
                role = "1";
                break;
            case R.id.rl_owner:
                rlTenant.setClickable(false);
                presenter.switchUserRole("2", goloUserId);
                role = "2";
                break;
            case R.id.image_close:
                presenter.switchUserRole("1", goloUserId);
                role = "1";
                break;
        }
    }

    @Override
    public void requestError(String code, final String msg) {
        // The toast is shown through runOnUiThread so that it runs on the UI thread whichever
        // thread delivers the error.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(SwitchRoleActivity.this, msg);
            }
        });
    }

    @Override
    public void requestSuccess() {
        // Saves whichever role was assigned by the last click or back action before moving on.
        ServerApi.setUserType(this, role);
        Intent intent = new Intent();
        intent.setClass(this, GoloMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginOut() {

    }

    @Override
    public void onBackPressed() {
        // The base call runs first, then role "1" is still requested.
        super.onBackPressed();
        presenter.switchUserRole("1", goloUserId);
        role = "1";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true without calling super consumes the back key here, so the key only
            // sends the role "1" request and the default back handling does not run on this path.
            case KeyEvent.KEYCODE_BACK:
                presenter.switchUserRole("1", goloUserId);
                role = "1";
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
