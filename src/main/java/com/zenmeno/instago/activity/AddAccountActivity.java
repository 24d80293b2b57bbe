/*
 * Screen that collects a payee name and account from two text fields and, on the toolbar save
 * action, posts them to one of two server endpoints. initData reads the intent extras first, and
 * the type extra then decides in dialogAddAccount whether upDataAccount or sendData runs. Both
 * requests parse errcode and message inside convertSuccess and store them in the shared mErroCode
 * and mMessage fields. They then post the outcome to the UI through the inherited handler.
 * showLoading starts each request, and hideLoading closes the indicator when a reply or error
 * comes back.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeno.instago.alicount.DistributionDetailsActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.AddAccountRequest;
import com.zenmeno.instago.net.request.AddAlipayAccount;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.main.home.CouldUploadCarActivity;

import okhttp3.Call;
import okhttp3.Response;

public class AddAccountActivity extends BaseActivity {

    @BindView(R.id.img_clear_name)
    ImageView imgClearName;

    @BindView(R.id.ed_name)
    EditText edName;

    @BindView(R.id.img_clear_account)
    ImageView imgClearAccount;

    @BindView(R.id.ed_account)
    EditText edAccount;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;

    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * id, userId and ratio are read in initData and forwarded unchanged in the AddAccountRequest
     * built by sendData; upDataAccount uses ServerApi.USER_ID instead of userId.
     */
    private String id;
    private String ratio;
    private String userId;
    /**
     * Selects the endpoint: the exact string "addAccount" routes to upDataAccount, and any other
     * value, including null when the extra is absent, routes to sendData.
     */
    private String type = null;
    /**
     * Set in convertSuccess and read later inside the Runnable it posts, so these fields carry the
     * server reply across to the handler.
     */
    private String mErroCode;
    private String mMessage;
    /**
     * Trimmed field values captured at save time; on success upDataAccount stores these same
     * values through ServerApi.
     */
    private String account;
    private String name;
    //是否跳去添加车辆
    private boolean toAddCar;

    @Override
    protected void initView() {

        // ButterKnife.bind must follow setContentView because it looks the bound views up in the
        // inflated layout; the listener calls below would otherwise hit null fields.
        setContentView(R.layout.activity_add_account);
        ButterKnife.bind(this);

        llImageBack.setOnClickListener(this);
        tvTitle.setText("收款账号");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        tvRight.setTextColor(getResources().getColor(R.color.text_hint_color));

        imgClearName.setOnClickListener(this);
        imgClearAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No case in this switch covers llImageBack, so any response to the back view comes from
        // super.onClick.
        super.onClick(view);
        switch (view.getId()) {

            case R.id.tv_right:
                // Both values are trimmed, so input of only spaces counts as empty; validation
                // stops at the first empty field and no request is sent.
                name = edName.getText().toString().trim();
                account = edAccount.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtils.showToast(mContext, "姓名不能为空");
                    ToastUtils.showToast(mContext, "姓名不能为空");
                    return;
                }
                if (account.isEmpty()) {
                    ToastUtils.showToast(mContext, "支付宝账号不能为空");
                    return;
                }

                // Reached only when both trimmed fields are non-empty.
                dialogAddAccount();
                break;
            case R.id.img_clear_name:
                edName.setText("");
                break;
            case R.id.img_clear_account:
                edAccount.setText("");
                break;
            default:
                break;

        }
    }

    @Override
    protected void initData() {
        // Each extra is read as a string; a missing one yields null and is later passed as-is into
        // AddAccountRequest.
        id = getIntent().getStringExtra("id");
        userId = getIntent().getStringExtra("userId");
        ratio = getIntent().getStringExtra("ratio");
        receiverName = getIntent().getStringExtra("receiverName");
        receiverAccount = getIntent().getStringExtra("receiverAccount");


        type = getIntent().getStringExtra("type");
        // Defaults to false when absent, in which case a successful upDataAccount finishes without
        // opening CouldUploadCarActivity.
        toAddCar = getIntent().getBooleanExtra("toAddCar", false);
    }

    private String receiverName;
    private String receiverAccount;

    private void dialogAddAccount() {
        if ("addAccount".equals(type)) {
            upDataAccount();

        } else {
            sendData();
        }
    }

    private void upDataAccount() {
        showLoading();
        // Sends the static ServerApi.USER_ID rather than the userId extra, together with the
        // account and name only.
        AddAlipayAccount addAlipayAccount = new AddAlipayAccount(ServerApi.USER_ID, account, name);
        mNetManager.getPostData(ServerApi.Api.UPDATE_ALIACCOUNT_INFO, addAlipayAccount, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {

            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                // The body is consumed here inside convertSuccess, and every UI step after parsing
                // is posted to handler rather than done in place.
                String newJson = response.body().string();
                String json = newJson;

                // Parsing sits outside the try, so a body that is not a JSON object throws out of
                // convertSuccess; a missing errcode or message field throws inside the try and is
                // only printed.
                JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                try {
                    mErroCode = jsonObject.get("errcode").getAsString();
                    mMessage = jsonObject.get("message").getAsString();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();

                            // Success is the errcode string "0"; any other code shows the server
                            // message and leaves the screen open so the user can save again.
                            if (mErroCode.equals("0")) {
                                hideLoading();
                                ToastUtils.showToast(mContext, "添加成功");
                                // The accepted account and name are persisted through ServerApi
                                // before the screen closes.
                                ServerApi.setAliPayAccount(mContext, account);
                                ServerApi.setAliPayName(mContext, name);
                                // With toAddCar set, CouldUploadCarActivity is started before
                                // finish, so the user lands there instead of on the previous
                                // screen.
                                if (toAddCar) {
                                    gotoCouldAddCar("绑定成功", "绑定收款账号");
                                }

                                finish();
                            } else {
                                ToastUtils.showToast(mContext, mMessage);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // All handling of the reply is done above and onSuccess is empty, so this null
                // result is not used in this class.
                return null;
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(AddAccountActivity.this);
                    }
                });

            }

            @Override
            public void onErrors(final String code, final String erroMessage) {
                // The base onErrors runs first; the indicator is then closed and the error text
                // shown through handler.
                super.onErrors(code, erroMessage);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastUtils.showToast(mContext, erroMessage);
                    }
                });
            }
        });
    }

    /**
     * Opens CouldUploadCarActivity with the given strings as its tip and title extras.
     */
    private void gotoCouldAddCar(String tip, String title) {
        Intent intent = new Intent(this, CouldUploadCarActivity.class);
        intent.putExtra("tip", tip);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    private void sendData() {
        showLoading();
        // Argument order is id, userId, ratio, name, account; the first three come straight from
        // the intent extras.
        AddAccountRequest addAccountRequest = new AddAccountRequest(id, userId, ratio, name, account);
        mNetManager.getPostData(ServerApi.Api.UPDATE_ASSIGN_RULE, addAccountRequest, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {

            }

            @Override
            public Object convertSuccess(Response response) throws Exception {
                String newJson = response.body().string();
                String json = newJson;
                JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
                try {
                    mErroCode = jsonObject.get("errcode").getAsString();
                    mMessage = jsonObject.get("message").getAsString();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();

                            if (mErroCode.equals("0")) {
                                ToastUtils.showToast(mContext, "上传成功");
                                // On success the screens are closed by class through
                                // ActivityManagerUtils, covering this activity's class and
                                // DistributionDetailsActivity, instead of calling finish directly.
                                ActivityManagerUtils.getInstance().killActivity(mContext.getClass());
                                ActivityManagerUtils.getInstance().killActivity(DistributionDetailsActivity.class);
                                ActivityManagerUtils.getInstance().killActivity(mContext.getClass());
                            } else {
                                ToastUtils.showToast(mContext, mMessage);
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LonginOut.exit(AddAccountActivity.this);
                            }
                        });

                    }
                });

            }

            @Override
            public void onErrors(final String code, final String erroMessage) {
                super.onErrors(code, erroMessage);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastUtils.showToast(mContext, erroMessage);
                    }
                });
            }
        });
    }

    private void showLoading() {
        // runOnUiThread runs the Runnable at once on the UI thread and queues it from any other
        // thread, so both helpers can be called from the network callbacks.
        AddAccountActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(mContext);
            }
        });
    }

    private void hideLoading() {
        AddAccountActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }
}
