/*
 * Shows the outcome of a renewal payment and tells the starting activity whether the user wants to
 * pay again. The boolean extra read in initView chooses the success or failure text and icon. On
 * success the button just finishes; on failure it returns RESULT_OK with result_to_pay set to
 * true. Leaving through the back view or the back key returns RESULT_OK with result_to_pay set to
 * false.
 */
package com.zenmeno.instago.renewal;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;

public class RenewalResultActivity extends BaseActivity {

	public static final String INTENT_KEY_IN_OPERATION_RESULT = "operation_result";
	public static final String INTENT_KEY_IN_RESULT_TO_PAY = "result_to_pay";
	@BindView(R.id.ivIcon)
	ImageView ivIcon;
	@BindView(R.id.tvResult)
	TextView tvResult;
	@BindView(R.id.btnNext)
	Button btnNext;

	private boolean mOperationResult = false;

	@Override
	protected void initView() {
		setContentView(R.layout.renewal_result_activity);
		ButterKnife.bind(this);
		// A missing extra defaults to false, so the screen shows the failure state and offers a
		// retry.
		mOperationResult = getIntent().getBooleanExtra(INTENT_KEY_IN_OPERATION_RESULT, false);
		if (mOperationResult) {
			initToolBar("续租成功");
			ivIcon.setImageResource(R.mipmap.operation_success);
			tvResult.setText("续租成功");
			btnNext.setText("返回订单");
		} else {
			initToolBar("续租失败");
			ivIcon.setImageResource(R.mipmap.operation_failed);
			tvResult.setText("续租失败");
			btnNext.setText("重新支付");
		}
		setToolbarBackground(getResources().getColor(R.color.white));
	}

	@Override
	protected void initData() {

	}

	@OnClick(R.id.btnNext)
	public void onViewClick(View view) {
		if (R.id.btnNext == view.getId()) {
			if (mOperationResult) {
				// No result is set on success, so the caller gets the default cancelled result
				// rather than a result_to_pay flag.
				finish();
			} else {
				Intent intent = new Intent();
				intent.putExtra(INTENT_KEY_IN_RESULT_TO_PAY, true);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (R.id.ll_image_back == view.getId()) {
			Intent intent = new Intent();
			intent.putExtra(INTENT_KEY_IN_RESULT_TO_PAY, false);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		//按返回键，系统调用这个方法
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			// This literal is the same key as INTENT_KEY_IN_RESULT_TO_PAY; the two must stay equal
			// for the caller to read it.
			intent.putExtra("result_to_pay", false);
			setResult(Activity.RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
