/*
 * Final screen after vehicle photos are submitted, offering either to set up leasing or to skip
 * it. Views are bound in onCreate, while initData only reads "goloVehId" from the intent.
 * Skipping, the toolbar back button, the system back key and a successful return from
 * RentalManagementActivity all go through closePager. closePager kills both this screen and
 * CommitPICActivity, so the photo screen is not shown again.
 */
package com.zenmeno.instago.carInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.car.rentalManage.RentalManagementActivity;

public class CarInfoFinishActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.un_set_lease)
    Button unSetLease;
    @BindView(R.id.set_lease)
    Button setLease;

    /**
     * Request code for the RentalManagementActivity launch. onActivityResult closes the pages only
     * when the code matches and the result is RESULT_OK.
     */
    private int REQUESTCODE = 100;
    private String goloVehId;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        goloVehId = getIntent().getStringExtra("goloVehId");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_info);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.str_info_finish);
    }

    @OnClick({R.id.ll_image_back, R.id.un_set_lease, R.id.set_lease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                closePager();
                break;
            case R.id.un_set_lease:
                // 关闭两个activity
                closePager();
                break;
            case R.id.set_lease:
                Bundle bundle = new Bundle();
                bundle.putString("goloVehId", goloVehId);
                // Opened for a result rather than plainly, so that a RESULT_OK reply can close
                // this flow in onActivityResult. Any other result leaves this screen open.
                startActivityForResult(RentalManagementActivity.class, bundle, REQUESTCODE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUESTCODE) {
                closePager();
            }
        }
    }

    @Override
    public void onBackPressed() {
        closePager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and the method returns false, so super.onKeyDown is
        // skipped and closePager runs instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closePager();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Kills by class through ActivityManagerUtils rather than calling finish, so the
     * CommitPICActivity instance underneath is removed as well.
     */
    private void closePager() {
        ActivityManagerUtils.getInstance().killActivity(CarInfoFinishActivity.class);
        ActivityManagerUtils.getInstance().killActivity(CommitPICActivity.class);
    }

}
