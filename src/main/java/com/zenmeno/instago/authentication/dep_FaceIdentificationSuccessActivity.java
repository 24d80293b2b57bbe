package com.zenmeno.instago.authentication;

import android.view.View;

import com.renvenix.golo3.R;

/**
 * Shown after the video liveness check passes: the next step is the driving licence.
 */
public class dep_FaceIdentificationSuccessActivity extends ManualReviewSuccessActivity {

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("人脸识别成功");
        tvContent.setText("身份认证通过，请继续上传驾驶证。");
        buttonNext.setText("下一步");
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.button_next) {
            startActivity(NewDriverActivity.class);
            finish();
        } else {
            super.onViewClicked(view);
        }
    }
}
