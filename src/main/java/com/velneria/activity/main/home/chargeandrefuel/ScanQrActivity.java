package com.velneria.activity.main.home.chargeandrefuel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renvenix.golo3.R;

/**
 * 扫码: returns the code read under "qrResult". There is no camera decoder here, so the code is
 * typed into the field under the preview and confirmed.
 */
public class ScanQrActivity extends Activity {

    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);
        etCode = (EditText) findViewById(R.id.et_qr_code);
        findViewById(R.id.ll_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.bn_qr_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra("qrResult", code);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
