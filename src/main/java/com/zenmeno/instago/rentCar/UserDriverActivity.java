/*
 * Screen for adding a new driver or for editing and deleting an existing one, chosen by an int
 * intent extra. In edit mode the driver arrives as a serializable extra. initView reads the mode
 * and attaches input filters, initData relies on that mode to fill the fields and then creates the
 * presenter, and onViewClicked validates input before asking the presenter to add, edit or delete.
 * The presenter reports back through the contract callbacks: success sets RESULT_OK and finishes,
 * while failure shows either an inline field error or a toast. Three text watchers keep
 * mEditTextFilled current and enable save only when all three fields have text.
 */
package com.zenmeno.instago.rentCar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserDriverActivity extends BaseActivity implements UserDriverContract.View{

    /**
     * Matches "1" followed by 10 digits, so only 11-digit numbers pass. For
     * example, "13800000000" has 11 digits and matches.
     */
    private static final String REGEX_MOBILE = "[1]\\d{10}";
    // 添加加为驾驶人
    public static final int REQUEST_CODE_OF_ADD_DRIVER = 0x65;
    // 编辑驾驶人
    public static final int REQUEST_CODE_OF_EDIT_DRIVER = 0x66;
    /**
     * Intent extra key whose value is USER_DRIVER_ACTION_TO_ADD or USER_DRIVER_ACTION_TO_MODIFY.
     */
    public static final String USER_DRIVER_ACTION = "user_driver_action";
    /**
     * Intent extra key for the serialized DriverList.UserDriver, read only in modify mode.
     */
    public static final String USER_DRIVER = "user_driver";
    public static final int USER_DRIVER_ACTION_TO_ADD = 0;
    public static final int USER_DRIVER_ACTION_TO_MODIFY = 1;

    /**
     * Created in initData and used by the save and delete paths.
     */
    private UserDriverPresenter mPresenter;

    // 用户驾驶员信息
    private DriverList.UserDriver mUserDriver;

    // 用户行为
    private int mUserDriverAction;

    //标记编辑框是否都填写了信息
    private boolean[] mEditTextFilled = new boolean[3];

    /**
     * These views are filled by ButterKnife.bind in initView.
     */
    EditText etName;

    TextView tvNameErr;

    EditText etIdCard;

    TextView tvIdCardErr;

    EditText etPhone;

    TextView tvPhoneErr;

    Button btnSave;

    Button btnDelete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initView()
    {
        setContentView(R.layout.user_driver_activity);
        ButterKnife.bind(this);
        // A missing extra defaults to add mode.
        mUserDriverAction = getIntent().getIntExtra(USER_DRIVER_ACTION, USER_DRIVER_ACTION_TO_ADD);
        LogUtils.d("mUserDriverAction："+mUserDriverAction);
        // Add mode starts with save disabled until the watchers see all three fields filled.
        // Modify mode leaves save enabled and shows the delete button.
        if (mUserDriverAction == USER_DRIVER_ACTION_TO_ADD) {
            initToolBar("新增驾驶人");
            btnSave.setEnabled(false);
        } else if (mUserDriverAction == USER_DRIVER_ACTION_TO_MODIFY) {
            mUserDriver = (DriverList.UserDriver) getIntent().getSerializableExtra(USER_DRIVER);
            initToolBar("编辑驾驶人");
            btnDelete.setVisibility(View.VISIBLE);
        }
        // Each watcher owns one slot of mEditTextFilled: index 0 for name, 1 for ID card and 2 for
        // phone.
        etName.addTextChangedListener(new NameChineseTextWatcher());
        etIdCard.addTextChangedListener(new IdCardTextWatcher());
        etPhone.addTextChangedListener(new PhoneTextWatcher());
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The toolbar back control closes the screen.
        if (v.getId() == R.id.ll_image_back) {
            finish();}}
    /**
     * Checks run in field order and stop at the first failure, so only one error shows at a time,
     * and each passing check clears its own error text. The name needs at least 2 chars and the ID
     * card at least 18, and the phone must fully match REGEX_MOBILE.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnSave) {
                // 输入校验
                if (etName.getText().length() < 2) {
                    tvNameErr.setText("姓名格式错误");
                    return;
                }
                tvNameErr.setText("");
                if (etIdCard.getText().length() < 18) {
                    tvIdCardErr.setText("身份证号格式错误");
                    return;
                }
                tvIdCardErr.setText("");
                Pattern p = Pattern.compile(REGEX_MOBILE);
                Matcher m = p.matcher(etPhone.getText().toString());
                if (!m.matches()) {
                    tvPhoneErr.setText("手机号格式错误");
                    return;
                }
                tvPhoneErr.setText("");
                // Add mode sends only the three field values. Modify mode also sends
                // ServerApi.USER_ID and the id of the driver being edited.
                if (mUserDriverAction == USER_DRIVER_ACTION_TO_ADD) {
                    DriverList.UserDriver newDriver = new DriverList.UserDriver(
                            etName.getText().toString(),
                            etPhone.getText().toString(), etIdCard.getText().toString());
                    mPresenter.addDriver(newDriver);
                }
                if (mUserDriverAction == USER_DRIVER_ACTION_TO_MODIFY) {
                    DriverList.UserDriver editDriver = new DriverList.UserDriver(
                            ServerApi.USER_ID,
                            mUserDriver.getUserDriverId(),
                            etName.getText().toString(),
                            etPhone.getText().toString(),
                            etIdCard.getText().toString()
                    );
                    mPresenter.editDriver(editDriver);
                }
        }
        if (id == R.id.btnDelete) {
                // Deletion runs only from the positive button; dismissing the dialog does nothing.
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("确认要删除该驾驶人吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.delDriver(mUserDriver.getUserDriverId());
                            }
                        }).create().show();
        }
    }

    @Override
    protected void initData() {
        // Pre-fills the fields from the passed driver. A driver with an empty userDriverId is
        // shown read-only: all three fields are disabled and both buttons hidden.
        if (mUserDriverAction == USER_DRIVER_ACTION_TO_MODIFY) {
            if (mUserDriver != null) {
                etName.setText(mUserDriver.getDriverName());
                etIdCard.setText(mUserDriver.getDriverIdCard());
                etPhone.setText(mUserDriver.getDriverPhone());
                if (TextUtils.isEmpty(mUserDriver.getUserDriverId())) {
                    etName.setEnabled(false);
                    etIdCard.setEnabled(false);
                    etPhone.setEnabled(false);
                    btnSave.setVisibility(View.INVISIBLE);
                    btnDelete.setVisibility(View.INVISIBLE);
                }
            }
        }
        mPresenter = new UserDriverPresenter(this,this,new NetManager(this));
    }
    @Override
    public void addDriverSuccess() {
        ToastUtils.showToast(UserDriverActivity.this, "新增驾驶人成功");
        // RESULT_OK tells the starting activity that the add succeeded.
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void editDriverSuccess() {
        ToastUtils.showToast(UserDriverActivity.this, "编辑驾驶人成功");
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public void delDriverSuccess() {
        ToastUtils.showToast(UserDriverActivity.this, "删除驾驶人成功");
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void showLoading() {
        super.loadingShow(UserDriverActivity.this);
    }
    @Override
    public void hideLoading() {
        super.loadingHide();
    }
    @Override
    public void onFailure(final String code, final String msg) {
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(code) && "手机号格式错误".equals(msg))
                    tvPhoneErr.setText("手机号格式错误");
                else if ("1".equals(code) && "姓名和身份证号不一致或无效".equals(msg))
                    tvIdCardErr.setText("姓名和身份证号不一致或无效");
                else
                    ToastUtils.showToast(UserDriverActivity.this, msg);
            }
        });
    }
    @Override
    public void loginOutDate() {
        // Hides loading, then hands off to LonginOut.exit on the main thread.
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(UserDriverActivity.this);
            }
        });
    }

    /**
     * Keeps etPhone to digits only by rolling back any edit that brings in another character.
     */
    private class PhoneTextWatcher implements TextWatcher {
        private final Pattern sPattern = Pattern.compile("[0-9]*");

        /**
         * The last text seen as valid before an edit, which is the rollback target.
         */
        private CharSequence mText = "";

        private boolean isValid(CharSequence text) {
            return sPattern.matcher(text).matches();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: the field holds "138" and "a" is typed. beforeTextChanged stored "138", and
            // here "138a" fails, so "138" is restored with the cursor at the end. The listener is
            // removed around setText so the restore does not re-enter this watcher.
            if (!isValid(s)) {
                etPhone.removeTextChangedListener(this);
                etPhone.setText(mText);
                etPhone.setSelection(mText.length());
                etPhone.addTextChangedListener(this);
                tvPhoneErr.setText("手机号只能输入数字");
            }
            // Filled state is read from the field after any rollback.
            mEditTextFilled[2] = (etPhone.getText().length() > 0);
            btnSave.setEnabled(mEditTextFilled[0] && mEditTextFilled[1] && mEditTextFilled[2]);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            tvPhoneErr.setText("");
            // mText is replaced only while the text is valid, so it stays the last digits-only
            // value.
            mText = isValid(s) ? s : mText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
    private class IdCardTextWatcher implements TextWatcher {
        /**
         * Allows digits, uppercase letters and spaces. Lowercase letters are rolled back, not
         * converted.
         */
        private final Pattern sPattern = Pattern.compile("[0-9A-Z ]*");
        private CharSequence mText = "";
        private boolean isValid(CharSequence text) {
            return sPattern.matcher(text).matches();
        }
        @Override
        public void afterTextChanged(Editable s) {

            // Same rollback as the phone watcher, with the ID card's own error text.
            if (!isValid(s)) {
                etIdCard.removeTextChangedListener(this);
                etIdCard.setText(mText);
                etIdCard.setSelection(mText.length());
                etIdCard.addTextChangedListener(this);
                tvIdCardErr.setText("身份证号只能输入数字和大写字母");
            }
            mEditTextFilled[1] = (etIdCard.getText().length() > 0);
            btnSave.setEnabled(mEditTextFilled[0] && mEditTextFilled[1] && mEditTextFilled[2]);
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            tvIdCardErr.setText("");
            mText = isValid(s) ? s : mText;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }
    }

    /**
     * Removes any character outside the CJK unified ideograph range 0x4e00 to 0x9fa5 directly from
     * the Editable, without rollback.
     */
    private class NameChineseTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            tvNameErr.setText("");
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                for (int i = 0; i < s.length(); i++) {
                    char charValue = s.charAt(i);
                    if (charValue < 0x4e00 || charValue > 0x9fa5) {
                        // Deleting shortens s, and the loop re-reads s.length() on each pass, so
                        // the index stays in bounds. Editing the Editable here also fires this
                        // watcher again for the changed text.
                        s.delete(i, i + 1);
                        tvNameErr.setText("姓名只能输入中文");
                    }
                }
            }
            // The field counts as filled if any character survives the filtering.
            mEditTextFilled[0] = (s.length() > 0);
            btnSave.setEnabled(mEditTextFilled[0] && mEditTextFilled[1] && mEditTextFilled[2]);
        }
    }



}
