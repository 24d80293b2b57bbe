/*
 * Dialog holding two text inputs and several clickable labels, whose clicks are all forwarded to
 * one ClickListenerInterface set by the caller. Views are looked up in init, which onCreate runs
 * when the dialog is first created or shown, so the getters and setInputText work only after that.
 * setClicklistener must be called before any click, because the listener is used without a null
 * check. The dialog never dismisses itself on a click; the callback decides.
 */
package com.zenmeno.instago.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.golo3.R;

public class ConfirmDialog extends Dialog {
	private Context context;

	private ClickListenerInterface clickListenerInterface;
	private TextView tvTitle, tvConfirm, tvCancel, tv_dissmiss, tv_confirm, tv_get_code;
	private String title, confirmButtonText, cacelButtonText;

	private EditText input_text, input_text_code;

	public ConfirmDialog(Context context) {
		super(context, R.style.CustomDialogStyle);
		this.context = context;
	}

	public ConfirmDialog(Context context, String title, String confirmButtonText, String cacelButtonText) {
		super(context, R.style.CustomDialogStyle);
		this.context = context;
		this.title = title;
		this.confirmButtonText = confirmButtonText;
		this.cacelButtonText = cacelButtonText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * Sizes the window to 80% of screen width and 30% of screen height; for example, a 1080 x 2340
	 * display gives 864 x 702 pixels, with fractions dropped by the cast.
	 */
	public void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.confirm_dialog, null);
		setContentView(view);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);

		tvConfirm = (TextView) view.findViewById(R.id.confirm);
		tvCancel = (TextView) view.findViewById(R.id.cancel);
		tv_dissmiss = view.findViewById(R.id.tv_dissmiss);
		tv_confirm = view.findViewById(R.id.tv_confirm);
		tv_get_code = view.findViewById(R.id.tv_get_code);
		input_text = view.findViewById(R.id.input_text);
		input_text_code = view.findViewById(R.id.input_text_code);
		tvConfirm.setOnClickListener(new ConfirmDialog.clickListener());
		tvCancel.setOnClickListener(new ConfirmDialog.clickListener());
		tv_get_code.setOnClickListener(new ConfirmDialog.clickListener());
		tv_confirm.setOnClickListener(new ConfirmDialog.clickListener());
		tv_dissmiss.setOnClickListener(new ConfirmDialog.clickListener());

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		params.width = (int) (dm.widthPixels * 0.8);
		params.height = (int) (dm.heightPixels * 0.3);
		window.setAttributes(params);
	}

	public void setClicklistener(ClickListenerInterface clickListenerInterface) {
		this.clickListenerInterface = clickListenerInterface;
	}

	/**
	 * Both input getters trim surrounding whitespace, so input made only of spaces comes back as
	 * an empty string.
	 */
	public String getInputText() {
		return input_text.getText().toString().trim();
	}

	public String getInputCodeText() {
		return input_text_code.getText().toString().trim();
	}

	/**
	 * Exposes the get-code label itself so the caller can alter it directly.
	 */
	public TextView getCodeView(){
		return tv_get_code;
	}

	public void setInputText(String text) {
		input_text.setText(text);
	}

	private class clickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Each id maps to one callback: confirm goes to doConfirm, both cancel and tv_dissmiss
			// go to doCancel, tv_confirm goes to doSubmit and tv_get_code goes to doSendCode. Any
			// other id is ignored.
			switch (v.getId()) {
			case R.id.confirm:
				clickListenerInterface.doConfirm();
				break;
			case R.id.cancel:
				clickListenerInterface.doCancel();
				break;
			case R.id.tv_dissmiss:
				clickListenerInterface.doCancel();
				break;
			case R.id.tv_confirm:
				clickListenerInterface.doSubmit();;
				break;
			case R.id.tv_get_code:
				clickListenerInterface.doSendCode();;
				break;
			}
		}
	}

	public interface ClickListenerInterface {

		public void doConfirm();

		public void doCancel();

		public void doSubmit();

		public void doSendCode();
	}

}
