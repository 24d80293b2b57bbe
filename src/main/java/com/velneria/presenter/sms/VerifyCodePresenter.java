/*
 * Requests an SMS verification code through RegistLogic and can run a resend countdown.
 * getVerifyCode checks the number, shows a cancellable dialog and sends the request. RegistLogic
 * answers with GET_CODE in onMessageReceive, which dismisses the dialog and, on success, starts a
 * one-second timer that counts temp_seconds down from seconds. stopTime cancels that named timer
 * and resets the count. A seconds value below 1 turns the countdown off, and the view must also be
 * a Context.
 */
package com.velneria.presenter.sms;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.logic.login.RegistLogic;
import com.renvenix.golo3.six.utils.TimerTaskUtils;
import com.renvenix.golo3.tools.PropertyListener;
import com.renvenix.golo3.tools.Utils;
import com.velneria.GoloApplication;

import java.util.Map;

public class VerifyCodePresenter implements PropertyListener,
		VerifyCodeContract.Presenter {

	VerifyCodeContract.View view;
	RegistLogic registLogic;
	/**
	 * seconds is the configured countdown length. temp_seconds is the remaining count, shared by
	 * the timer task and stopTime.
	 */
	int seconds;
	int temp_seconds;

	public VerifyCodePresenter(VerifyCodeContract.View view) {
		// Passing 0 disables the countdown, so only success and failure are reported.
		this(view, 0);
	}
	
	public VerifyCodePresenter(VerifyCodeContract.View view, int seconds) {
		super();
		this.view = view;
		this.registLogic = new RegistLogic((Context) view);
		// This message from RegistLogic carries the verify code result.
		registLogic.addListener(this, RegistLogic.GET_CODE);
		this.seconds = seconds;
	}

	@Override
	public void getVerifyCode(String phone, int isReg,int isCheck) {
		// An invalid number shows a toast and sends nothing.
		if (!Utils.isMobileNO2Contact(phone)) {
			String mes = GoloApplication.context.getString(R.string.phone_format_error);
			view.showToast(mes);
			return;
		}
		// Cancelling the dialog cancels the request and stops any countdown.
		view.showProgressDialog(com.chad.library.R.string.loading, new Runnable() {

			@Override
			public void run() {
				cannelGetVerifyCode();
			}
		});
		Map<String, String> paramter = new ArrayMap<>();
		paramter.put("req_info", phone);
		paramter.put("isres", String.valueOf(isReg));
		paramter.put("is_check", String.valueOf(isCheck));
		registLogic.getVerifyCode(paramter);
	}

	@Override
	public void cannelGetVerifyCode() {
		registLogic.cannelRequest();
		stopTime();
	}

	@Override
	public void onMessageReceive(Object sender, int what, Object... arg2) {
		if (!(sender instanceof RegistLogic)) {
			return;
		}
		switch (what) {
		case RegistLogic.GET_CODE:
			view.dismissProgressDialog();
			// The first argument is the status, and 0 means success. On failure, the second
			// argument holds the message to show.
			if (Integer.parseInt(arg2[0].toString()) == 0) {
				view.refreshGetVerifyCodeSuccesful();
				if(seconds<1){
					return;
				}
				temp_seconds = seconds;
				// Example with seconds=60: the ticks show 60, 59, …, 1. After 1, temp_seconds
				// reaches 0 and stopTime resets it to 60 and tells the view.
				TimerTaskUtils.startTimer("VerifyCodePresenter", 1000, new Runnable() {

					@Override
					public void run() {
						view.refreshSmsTimeOnUiThread(temp_seconds);
						temp_seconds--;
						if (temp_seconds == 0) {
							stopTime();
						}
					}
				}, ApplicationConfig.handler);
			} else {
				view.showToast(arg2[1].toString());
			}
			break;
		}
	}

	private void stopTime() {
		// When seconds is below 1, no timer was started, so refreshSmsTimeStop is not called
		// either.
		if(seconds<1){
			return;
		}
		temp_seconds = seconds;
		TimerTaskUtils.stopTimer("VerifyCodePresenter");
		view.refreshSmsTimeStop();
	}

	@Override
	public void onDestory() {
		stopTime();
	}

}
