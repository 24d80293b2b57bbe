/*
 * Shows a confirmation page after car information has been submitted, with the finish_commit
 * string as its title. The back arrow, the acknowledge button and the hardware back key all close
 * it. The vehicle id comes from the launching intent.
 */
package com.zenmeno.instago.carInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;

public class NewCarInfoFinishActivity extends BaseActivity {

    TextView tvTitle;
    LinearLayout llImageBack;
    Button buttonKnow;
    RelativeLayout rlToolbar;
    private String goloVehId;

    @Override
    protected void initView() {

    }



    @Override
    protected void initData() {

        // Read from the "goloVehId" extra; it is null if the launching intent did not set one.
        goloVehId = getIntent().getStringExtra("goloVehId");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound before the title is written, because tvTitle is only
        // assigned by ButterKnife.bind.
        setContentView(R.layout.activity_new_finish_info);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.finish_commit);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.button_know:
                finish();
                break;

            default:
                break;
        }
    }


    private int REQUESTCODE =100;
    TextView tvRight;
    ImageView ivRight;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onBackPressed () {
        closePager();
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        // The back key finishes the activity here and returns false, so closing does not depend on
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closePager() {

    }
}
