/*
 * Lets the user bind a phone number to their account by first requesting a verification code and
 * then submitting the number with that code. A tap on resend validates the number and asks the
 * server for a code. On success the number field locks, and a one-second countdown on the resend
 * button runs until it unlocks again. A tap on the check-code button submits the number and code;
 * on success it updates the shared user info, sets result 1000 and closes. Server callbacks switch
 * back to the UI thread before touching views, and the countdown is stopped in onDestroy.
 */
package com.zenmeno.instago.bitcoin;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.im.mine.interfaces.PersonalInformationInterface;
import com.renvenix.golo3.interfaces.im.mine.interfaces.RegistInterface;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.interfaces.BaseInterface;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.Utils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.ToastUtils;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {

	@BindView(R.id.btnReSend)
	TextView btnReSend;
	@BindView(R.id.changePhoneNumTips)
	TextView changePhoneNumTips;
	@BindView(R.id.delete)
	ImageView delete;
	@BindView(R.id.etxt_phone)
	EditText etxtPhone;
	@BindView(R.id.etxt_check_code)
	EditText etxtCheckCode;
	@BindView(R.id.txt_password_msg)
	TextView txtPasswordMsg;

	@BindView(R.id.btnCheckCode)
	Button btnCheckCode;


	@BindView(R.id.rl_toolbar)
	RelativeLayout rlToolbar;
	@BindView(R.id.ll_image_back)
	LinearLayout llImageBack;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.tv_left_text)
	TextView tvLeftText;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_right)
	ImageView ivRight;

	private RegistInterface registInterface;
	private PersonalInformationInterface personalInterface;
	/**
	 * Countdown value for the resend button. It starts at 60, drops by one per tick and is set
	 * back to 60 when it runs out, so a later countdown starts full.
	 */
	private int seconds = 60;
	@Override
	protected void initView() {
		setContentView(R.layout.activity_coin_bind_phone);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come after super.onCreate and after the layout is set, because the @BindView fields
		// are looked up in the current content view.
		ButterKnife.bind(this);
		personalInterface = new PersonalInformationInterface(this);
		registInterface = new RegistInterface(this);
		etxtPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit shows the clear button, even one that leaves the field empty; only the
				// delete tap hides it.
				delete.setVisibility(View.VISIBLE);
			}
		});

		// With extras and forQR true, the tip and title switch to the QR texts. With extras but
		// forQR false, the title is left as the layout has it. With no extras at all, a fixed
		// title string is used.
		if (getIntent().getExtras()!=null){
			if (getIntent().getExtras().getBoolean("forQR")){
				changePhoneNumTips.setText(getString(R.string.qr_bind_phone));
				tvTitle.setText(getString(R.string.bind_phone_num));
			}
		}else {
			tvTitle.setText("绑定手机号");
		}
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onDestroy() {
		// Stopping the keyed timer here keeps its ticks from touching this activity's views after
		// it is gone.
		stopTimer();
		super.onDestroy();
	}

	@OnClick({R.id.btnCheckCode, R.id.btnReSend,
			R.id.delete,R.id.ll_image_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnCheckCode:
				BindPhone();
				break;
			case R.id.btnReSend:
				sendCheckCode();
				break;
			case R.id.ll_image_back:
				finish();
				break;
			case R.id.delete:
				// Clearing the text fires afterTextChanged, which shows the button, so the button
				// has to be hidden after this line rather than before.
				etxtPhone.setText("");
				delete.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	private void sendCheckCode() {
		final String phone = etxtPhone.getText().toString();
		// A number that fails isMobileNO2Contact is rejected here with the empty-phone message,
		// before any request is made.
		if (!com.renvenix.golo3.tools.Utils.isMobileNO2Contact(phone)) {
			ToastUtils.showToast(this, ResourceUtils.getString(this, R.string.emptyPhoneNumError));
			return;
		}
		if (StringUtils.isEmpty(phone)
				|| (!com.renvenix.golo3.tools.Utils.isMobileNO2Contact(phone) && !com.renvenix.golo3.tools.Utils.checkEmail(phone))) {
			ToastUtils.showToast(mContext, ResourceUtils.getString(mContext, R.string.tech_input_format_success));
		} else {
			// The response is handled inside runOnUiThread, because the views it changes may only
			// be touched on the UI thread.
			registInterface.getVerifyRequest(phone, "zh",
					new BaseInterface.HttpResponseEntityCallBack<String>() {
						@Override
						public void onResponse(final int code, final String result, String msg) {
							runOnUiThread(new Runnable() {
								public void run() {
									// Code 0 locks the number field and starts the countdown, so
									// the code stays tied to the number it was sent to. Code
									// 110001 and any other code show different toasts and leave
									// the field editable.
									if (code == 0) {
										btnReSend.setEnabled(false);
										etxtPhone.setFocusable(false);
										etxtPhone.setFocusableInTouchMode(false);
										startTimer();
									} else if (code == 110001) {
										etxtPhone.setEnabled(true);
										ToastUtils.showToast(mContext, ResourceUtils.getString(mContext, R.string.num_registed));
									} else {
										etxtPhone.setEnabled(true);
										ToastUtils.showToast(mContext, ResourceUtils.getString(mContext, R.string.get_verifycode_error));
									}
								}
							});
						}
					});
		}
	}

	private void stopTimer() {
		// Uses the same key as startTimer, so this cancels that countdown.
		TimerTaskUtils.stopTimer("BindPhoneActivity");
	}

	private void startTimer() {
		// Runs the tick every 1000 ms through ApplicationConfig.handler under the activity-name
		// key. Starting from 60, the ticks show 59s down to 1s. The 60th tick reaches 0, resets
		// the value to 60, restores the resend text and focus, and stops the timer.
		TimerTaskUtils.startTimer("BindPhoneActivity", 1000L, new Runnable() {
			@Override
			public void run() {
				seconds--;
				if (seconds < 1) {
					seconds = 60;
					btnReSend.setEnabled(true);
					btnReSend.setText(mContext.getString(R.string.verifyString));
					etxtPhone.setFocusable(true);
					etxtPhone.setFocusableInTouchMode(true);
					stopTimer();
				} else {
					btnReSend.setText(seconds + "s");
				}

			}
		}, ApplicationConfig.handler);

	}

	private void BindPhone() {
		final String mobile = etxtPhone.getText().toString();
		String mCheckCode =etxtCheckCode.getText().toString();

		// The code is checked before the number, so when both are empty the user sees the code
		// message.
		if (StringUtils.isEmpty(mCheckCode)) {
			ToastUtils.showToast(mContext, ResourceUtils.getString(mContext, R.string.verify_code_notnull));
			return;
		}
		if (StringUtils.isEmpty(mobile) || !com.renvenix.golo3.tools.Utils.isMobileNO2Contact(mobile)) {
			ToastUtils.showToast(mContext, ResourceUtils.getString(mContext, R.string.emptyPhoneNumError));
		} else {

			String token = mCheckCode;
			personalInterface.userinfoBindTel(mobile, token, new BaseInterface.HttpResponseEntityCallBack<JSONObject>() {
				@Override
				public void onResponse(final int code, final String result, final JSONObject resultKeyMap) {
					runOnUiThread(new Runnable() {
						public void run() {
							if (code == 0) {
								// On success, the shared UserInfoManager record gets the new
								// mobile and is_bind_mobile "1" before the result is set and the
								// screen closes.
								UserInfoManager.getInstance().setMobile(mobile);
								UserInfoManager.getInstance().getUserInfo().is_bind_mobile = "1";
								ToastUtils.showToast(mContext, ResourceUtils.getString(mContext,
										R.string.personal_infomation_update_success));
								setResult(1000);
								finishActivity();
							} else if (code == 30032) {
								ToastUtils.showToast(mContext, ResourceUtils.getString(mContext,
										R.string.writeVeryCodeError));
							} else if (code == 30037) {
								ToastUtils.showToast(mContext, ResourceUtils.getString(mContext,
										R.string.change_phone_num_30037));
							} else if(code == 30038){
								ToastUtils.showToast(mContext, ResourceUtils.getString(mContext,
										R.string.regist_err_string_30007));
							}else {
								ToastUtils.showToast(mContext, result);
							}
						}
					});
				}
			});
		}
	}
}
