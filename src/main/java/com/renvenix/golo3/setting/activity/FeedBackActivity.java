/*
 * Screen that sends free-text feedback. onCreate inflates the body into the base frame and wires
 * the button to commit; commit validates the text, shows a progress dialog and posts it as the
 * single content parameter. The reply is handled on the UI thread: the dialog closes, and a code
 * of 0 shows a success toast and closes the screen while any other code shows the server's
 * message.
 */
package com.renvenix.golo3.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.renvenix.golo3.R;
import com.renvenix.golo3.config.InterfaceConfig;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.interfaces.GoloInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 联系我们: 填写意见后提交(client.feedback.add)
 */
public class FeedBackActivity extends BaseActivity {
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View body = inflater.inflate(R.layout.activity_feedback, null);
        initView(R.drawable.six_back, R.string.account_number, body);
        etContent = (EditText) body.findViewById(R.id.et_feedback);
        body.findViewById(R.id.btn_feedback_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    private void commit() {
        // Trimming makes input of only spaces or newlines count as empty, so no request is sent
        // for it.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.feedback_empty);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        showProgressDialog(R.string.loading, null);
        new GoloInterface(this).postServer(InterfaceConfig.CLIENT_FEEDBACK_ADD, params,
                new BaseInterface.HttpResponseEntityCallBack<String>() {
                    @Override
                    public void onResponse(final int code, final String msg, String result) {
                        // The dialog and toast calls are posted to the UI thread whatever thread
                        // delivers onResponse.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                if (code == 0) {
                                    showToast(R.string.feedback_success);
                                    // The screen closes only on success, so after a failure the
                                    // text stays for another try.
                                    finish();
                                } else {
                                    showToast(msg);
                                }
                            }
                        });
                    }
                });
    }
}
