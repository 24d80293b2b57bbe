/*
 * Shows a title and a tip passed as extras and offers two ways out: back closes the screen, and
 * the upload button opens CarAddActivity.
 */
package com.velneria.activity.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.zenmeno.instago.car.CarAddActivity;

/**
 * 车主认证提交后: shows the "tip" extra under the "title" extra and leads on to adding a car.
 */
public class CouldUploadCarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; a missing title or tip extra
        // just leaves that text empty.
        setContentView(R.layout.activity_could_upload_car);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_tip)).setText(getIntent().getStringExtra("tip"));
        findViewById(R.id.ll_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bn_upload_car).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CouldUploadCarActivity.this, CarAddActivity.class));
                // Finishing after the start means that going back from CarAddActivity does not
                // return to this screen.
                finish();
            }
        });
    }
}
