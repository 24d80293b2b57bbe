/*
 * Edit screen for the payout account name and number, used both for a first bind and, after the
 * code check in ChangeAliCountActivity, for a change. The "from" extra picks the mode: "bind"
 * leaves the fields as laid out and hides the clear icons, while any other value prefills the
 * saved values. Saving trims both fields, rejects an empty one, and passes them to
 * DisAlipayCountPresenter. On bindSuccess the values are stored locally, a sticky AliBindEvent is
 * posted, and this screen and any ChangeAliCountActivity are closed.
 */
package com.zenmeno.instago.alicount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.adapter.AliBindEvent;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 分销商：绑定支付宝账号
 */
public class DistributionDetailsActivity extends BaseActivity implements DisAlipayCountContract.View {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    TextView tvLeftText;

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.iv_count)
    ImageView ivCount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rll_name)
    LinearLayout rllName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.rll_account)
    LinearLayout rllAccount;
    @BindView(R.id.button_change)
    Button buttonChange;
    /**
     * Created in initData; the save button calls bindAliCount on it.
     */
    private DisAlipayCountPresenter presenter;
    /**
     * Trimmed values captured when save is tapped, kept so that bindSuccess stores exactly what
     * was sent.
     */
    private String aliname;
    private String aliaccount;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_distribution_datail);
        ButterKnife.bind(this);
        tvTitle.setText("收款账号");
    }

    @Override
    protected void initData() {

        String from = getIntent().getStringExtra("from");
        presenter = new DisAlipayCountPresenter(this, new NetManager(this));
        // A missing extra is not "bind", so it takes the prefilled change path.
        if (TextUtils.equals("bind", from)) {
            ivCount.setVisibility(View.GONE);
            ivName.setVisibility(View.GONE);
        } else {
            ivCount.setVisibility(View.VISIBLE);
            ivName.setVisibility(View.VISIBLE);
            // Concatenating with an empty string shows a null stored value as the text "null".
            etName.setText("" + ServerApi.getAlipayUserName(this));
            etAccount.setText("" + ServerApi.getAlipayAccount(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Any change to the text, including a programmatic setText, shows the clear icon again.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivName.setVisibility(View.VISIBLE);
            }
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                ivCount.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void requestError(String errorCode, final String errorMesage) {
        // Posted to the main thread because the presenter calls this from its network callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, errorMesage);
            }
        });
    }

    @Override
    public void loginOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(DistributionDetailsActivity.this);
            }
        });
    }

    @Override
    public void bindSuccess() {
        // Sticky, so a subscriber that registers later still receives the bound status.
        EventBus.getDefault().postSticky(new AliBindEvent("已绑定"));
        // Saves the values sent in the request, not whatever the fields show now.
        ServerApi.setAliPayName(this, aliname);
        ServerApi.setAliPayAccount(this, aliaccount);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, "保存成功");
                // Also closes any ChangeAliCountActivity still tracked by the activity manager,
                // then this screen.
                ActivityManagerUtils.getInstance().killActivity(ChangeAliCountActivity.class);
                finish();
            }
        });
    }


    @OnClick({R.id.button_change, R.id.iv_name, R.id.iv_count, R.id.ll_image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_change:
                aliname = etName.getText().toString().trim();
                aliaccount = etAccount.getText().toString().trim();
                // A name made only of spaces trims to empty and is rejected; the name is checked
                // before the account, so only one toast appears.
                if (aliname.isEmpty()) {
                    ToastUtils.showToast(mContext, "姓名不能为空");

                } else if ((aliaccount.isEmpty())) {
                    ToastUtils.showToast(mContext, "支付宝账号不能为空");

                } else {
                    // The user id is read from storage through ServerApi.getUserId, not from the
                    // static USER_ID that ChangeAliCountActivity uses.
                    presenter.bindAliCount(ServerApi.getUserId(mContext), aliaccount, aliname);

                }

                break;
            case R.id.iv_name:
                etName.setText("");
                // The hide has to come after setText, because setText fires the watcher, which
                // shows the icon again.
                ivName.setVisibility(View.GONE);
                break;
            case R.id.iv_count:
                etAccount.setText("");
                ivCount.setVisibility(View.GONE);
                break;
            case R.id.ll_image_back:
                finish();
                break;
        }
    }
}
