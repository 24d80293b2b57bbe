/*
 * Drives an identity check. The user types a name and an 18-character ID number, and the presenter
 * obtains a certify ID from the server. The face-verification SDK (ZIMFacade) then runs with that
 * ID, and the presenter asks the server for the result. The presenter reports back through the
 * contract's View callbacks, which either move on to the next screen or count a failed attempt.
 * The field authCount, seeded by getCount and decremented on each reported error, caps attempts;
 * at zero the user is offered manual review instead.
 */
package com.zenmeno.instago.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.StatusBarUtil;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.TipDialog;

import okhttp3.Call;
import okhttp3.Response;

public class IDCardCertificationActivity extends BaseActivity implements IDCardCertificationContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ed_my_name)
    EditText edMyName;
    @BindView(R.id.ed_my_id_card_number)
    EditText edMyIdCardNumber;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_my_name)
    LinearLayout llMyName;
    @BindView(R.id.ll_my_id_card_number)
    LinearLayout llMyIdCardNumber;

    /**
     * The name flag is true for any non-empty text, while the ID flag is true only when the field
     * holds exactly 18 characters; initNextBtn enables the button only when both are true.
     */
    private boolean ifMyNameNotEmpty = false;
    private boolean ifMyIDCardNotEmpty = false;
    /**
     * Read from the launching intent. After a pass it picks NewDriverActivity or
     * ManualReviewSuccessActivity, and it is forwarded unchanged when the user switches to manual
     * review.
     */
    private boolean toNewDriver = true;
    private String idcardNumber;
    private String idcardName;
    private String metaInfos;
    /**
     * Attempts left: 5 until getCount replaces it with the server's number. Example: the server
     * says "2", the first failure drops it to 1 and shows the reason, and the second drops it to 0
     * and shows the manual-review dialog.
     */
    private int authCount = 5;
    private IDCardCertificationPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // install runs before getMetaInfos, and the meta info is read once here and sent with
        // every certify request.
        ZIMFacade.install(this);
        metaInfos = ZIMFacade.getMetaInfos(mContext);
        presenter = new IDCardCertificationPresenter(mContext, this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_auth_id_card);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // Stays disabled until both input flags are set by the listeners registered in initData.
        btnNext.setClickable(false);
        imgCamera.setOnClickListener(this);
        tvLeftText.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        StatusBarUtil.setStatusBarColor(IDCardCertificationActivity.this, R.color.id_card_bg);
        toNewDriver = getIntent().getBooleanExtra("toNewDriver", true);
        // The remaining count arrives asynchronously, so a tap before the server answers still
        // uses the default of 5.
        getCount();
    }

    @Override
    protected void initData() {
        edMyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llMyName.setBackground(getResources().getDrawable(R.drawable.id_card_edittext_shape));
                } else {
                    llMyName.setBackground(getResources().getDrawable(R.drawable.id_card_edittext_nofocus_shape));
                }

                // Focus changes also re-check the name text, so the button state is refreshed even
                // without typing.
                if (!edMyName.getText().toString().isEmpty()) {
                    ifMyNameNotEmpty = true;
                } else {
                    ifMyNameNotEmpty = false;
                }
                initNextBtn();
            }
        });


        edMyIdCardNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    llMyIdCardNumber.setBackground(getResources().getDrawable(R.drawable.id_card_edittext_shape));
                } else {
                    llMyIdCardNumber.setBackground(getResources().getDrawable(R.drawable.id_card_edittext_nofocus_shape));
                }
            }
        });


        edMyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    ifMyNameNotEmpty = true;
                } else {
                    ifMyNameNotEmpty = false;
                }
                initNextBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edMyIdCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks length only; the stricter format check runs on tap through
                // StringUtil.isIDCard.
                if (s.toString().length() == 18) {
                    ifMyIDCardNotEmpty = true;
                } else {
                    ifMyIDCardNotEmpty = false;
                }

                initNextBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Closes this screen and ManualReviewActivity through the shared activity manager, so neither
     * is left behind once the flow ends or is abandoned.
     */
    private void killAll() {
        ActivityManagerUtils.getInstance().killActivity(this);
        ActivityManagerUtils.getInstance().killActivity(ManualReviewActivity.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The left text leaves the whole flow, while the back icon closes only this screen.
            case R.id.tv_left_text:
                killAll();
                break;
            case R.id.btn_next:
                //下一步
                idcardName = edMyName.getText().toString().trim();
                // Both values are trimmed and kept in fields; the name gets no check here beyond
                // the non-empty flag.
                idcardNumber = edMyIdCardNumber.getText().toString().trim();
                if (StringUtil.isIDCard(idcardNumber)) {
                    // With no attempts left the server is not contacted and the manual-review
                    // dialog is shown instead.
                    if (authCount == 0) {
                        pop0();
                        return;
                    }
                    // The loading indicator is hidden by whichever View callback the presenter
                    // invokes next.
                    loadingShow(mContext);
                    presenter.getCertifyId(idcardName, idcardNumber, metaInfos);

                } else {
                    ToastUtils.showToast(mContext, getString(R.string.please_enter_the_correct_id_number));
                }
                break;
        }
    }


    /**
     * Half opacity marks the disabled state, since setClickable alone changes nothing visible.
     */
    private void initNextBtn() {
        if (ifMyNameNotEmpty && ifMyIDCardNotEmpty) {
            btnNext.setClickable(true);
            btnNext.setAlpha(1f);
        } else {
            btnNext.setClickable(false);
            btnNext.setAlpha(0.5f);
        }
    }

    /**
     * Shows the server's error text in a dialog whose buttons both just dismiss it. It returns
     * early if the activity is finishing or destroyed, because a dialog cannot be shown on a
     * window that is going away.
     */
    private void popFailReason(String reason, String count) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        TipDialog dialog = new TipDialog(this, "温馨提示", reason, "我知道了", "", false);
        dialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Shown when no attempts remain. Confirm opens ManualReviewActivity carrying toNewDriver and
     * finishes this screen; cancel leaves the flow through killAll.
     */
    private void pop0() {
        if (isFinishing()) {
            return;
        }
        TipDialog dialog = new TipDialog(mContext, "温馨提示", "您已超出今日可认证次数，请明天再来，或选择人工审核。", "人工审核", "明天再来", true);
        dialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                Intent intent = new Intent(IDCardCertificationActivity.this, ManualReviewActivity.class);
                intent.putExtra("toNewDriver", toNewDriver);
                startActivity(intent);
                finish();
            }

            @Override
            public void doCancel() {
                dialog.dismiss();
                killAll();
            }
        });
        dialog.show();
    }


    @Override
    public void getCertifySuccess(final CertifyIdInfo info) {
        loadingHide();
        // The SDK's response is not inspected. Once verification ends, the server's auth result
        // alone decides success, so the loading view goes back up while that request runs.
        ZIMFacadeBuilder.create(IDCardCertificationActivity.this).verify(info.getCertifyId(), true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse response) {
                loadingShow(mContext);
                presenter.getAuthResult(info.getCertifyId());
                return true;
            }
        });

    }

    @Override
    public void getAuthResultSuccess() {
        loadingHide();
        Intent intent;
        // After a pass, new drivers go to NewDriverActivity and others to
        // ManualReviewSuccessActivity with type 1. killAll then clears this screen and any
        // manual-review screen.
        if (toNewDriver) {
            intent = new Intent(mContext, NewDriverActivity.class);
        } else {
            intent = new Intent(mContext, ManualReviewSuccessActivity.class);
            intent.putExtra("type", 1);
        }
        startActivity(intent);
        killAll();
    }

    /**
     * Each failed certify request costs one attempt, and the failure that reaches zero switches
     * from the reason dialog to the manual-review dialog.
     */
    @Override
    public void getCertifyError(final String errorMessage) {
        // The counter, the dialogs and the loading view are all touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                authCount--;
                if (authCount == 0) {
                    pop0();
                } else {
                    popFailReason(errorMessage, authCount + "");
                }
                loadingHide();
            }
        });
    }

    /**
     * Uses the same attempt accounting as getCertifyError, so a failed result check also costs an
     * attempt.
     */
    @Override
    public void getAuthResultError(final String errorMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                authCount--;
                if (authCount == 0) {
                    pop0();
                } else {
                    popFailReason(errorMessage, authCount + "");
                }
                loadingHide();
            }
        });
    }

    /**
     * Posts to GET_GETCOUNT and parses the body as an integer count. An empty body triggers
     * another request, and an error leaves the current count unchanged.
     */
    private void getCount() {
        mNetManager.getPostData(ServerApi.Api.GET_GETCOUNT, new Object(), new JsonCallback<String>(String.class) {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!TextUtils.isEmpty(s)) {
                    authCount = Integer.valueOf(s);
                } else {
                    getCount();
                }
            }

            @Override
            public void onErrors(String code, String message) {
                super.onErrors(code, message);
            }

            @Override
            public void loginOutDate() {
            }
        });
    }
}
