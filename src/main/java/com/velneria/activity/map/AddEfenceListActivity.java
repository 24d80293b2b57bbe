/*
 * Lets the user create a new electronic fence or edit an existing one, choosing a name of at most
 * 12 characters and whether entering, leaving, or both are watched. The mode comes from the FLAG
 * intent extra: add mode reads the device sn, and modify mode reads a serialized EFence under
 * "data". The two checkbox rows and setCheck keep in_value, out_value and if_on in step. The
 * confirm button validates the form and sends the add or modify request through EfenceLogic.
 * onMessageReceive turns the returned status code into a toast and closes the screen on success.
 */
package com.velneria.activity.map;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixAddEfenceBinding;
import com.renvenix.golo3.interfaces.map.model.EFence;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.logic.map.EfenceLogic;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.Utils;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增/修改围栏
 */
public class AddEfenceListActivity extends BaseActivity {
    /**
     * FLAG is the intent extra key for the mode. Only ADD_EFENCE and MODIFY_EFENCE are handled;
     * any other value, including 0 when the extra is absent, leaves the confirm button doing
     * nothing.
     */
    public static String FLAG = "f";
    public static int ADD_EFENCE = 1;
    public static int MODIFY_EFENCE = 2;
    private int type;
    private String sn;

    SixAddEfenceBinding binding;
    /**
     * In modify mode this comes from the "data" extra. In add mode it stays null until
     * onActivityResult fills in bounds, and an add submission is refused while it is null.
     */
    private EFence eFence;

    /** 驶出 */
    private int out_value = 2;
    /** 驶入 */
    private int in_value = 1;
    /**
     * if_on is in_value plus out_value, so 0 means neither direction, 1 entering only, 2 leaving
     * only and 3 both. It starts at 3, so a new fence watches both directions.
     */
    private int if_on = 3;
    List<BaseView> baseViewList;

    protected EfenceLogic logic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because the title bar takes its root view and initView
        // reads its fields.
        binding = DataBindingUtil.inflate(inflater, R.layout.six_add_efence, null, false);
        initView(R.string.Cancel, "电子围栏信息", binding.getRoot(),
                new int[]{R.string.personal_infomation_sure});
        // This must run before setCheck, which looks up the checkboxes in rows 1 and 2 of
        // baseViewList.
        initView();
        //添加监听
        logic = new EfenceLogic(this);
        // Subscribes to the add and modify results. Both are handled in onMessageReceive.
        logic.addListener1(this, EfenceLogic.EFENCE_ADD, EfenceLogic.EFENCE_MODIFY);
        Intent intent = getIntent();
        type = intent.getIntExtra(FLAG, 0);
        if (type == ADD_EFENCE) {
            sn = intent.getStringExtra("sn");
        } else if (type == MODIFY_EFENCE) {
            eFence = (EFence) intent.getSerializableExtra("data");
            // Modify mode replaces the default 3 with the stored flags, and setCheck below then
            // moves them onto in_value, out_value and the checkboxes.
            if_on = eFence.getIf_on();
        }

        if (eFence != null) {
            binding.name.setText(eFence.getName());
        }
        setCheck();
    }

    private void initView() {
        // The counter shows the current length over the 12-character limit, for example "0/12" on
        // an empty field.
        binding.textNum.setText(binding.name.getText().length() + "/" + 12);
        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Past 12 characters in total, only the first 12 characters are kept. The setText
                // call fires this callback again with 12 characters, which stops the recursion.
                if (charSequence.length() > 12) {
                    binding.name.setText(charSequence.subSequence(0, 12));
                }
                binding.textNum.setText(binding.name.getText().length() + "/" + 12);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Tapping anywhere in the input area opens the soft keyboard on the name field.
        binding.inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showSoftKeyboard(AddEfenceListActivity.this, binding.name);
            }
        });

        // Row order is fixed: index 0 is the range row, 1 the leaving checkbox and 2 the entering
        // checkbox. The click handler and setCheck fetch the checkboxes by these indexes.
        baseViewList = new ArrayList<>();
        baseViewList.add(new BaseView(this)
                .icon(R.drawable.required_mark)
                .title("设定范围"));

        baseViewList.add(new BaseView(this)
                .title("驶出限定区域").content(new CheckBox(this)).goneGuide());

        baseViewList.add(new BaseView(this)
                .title("驶入限定区域").content(new CheckBox(this)).goneGuide());
        BaseViewUtils.addItems(this, baseViewList, binding.itemsLayout
                , new BaseViewUtils.onItemClick() {
                    @Override
                    public void click(int position, View view) {
                        // Position 0 has no case, so a click on the range row changes nothing
                        // here. Each checkbox row flips its own box and then recomputes if_on.
                        switch (position) {
                            case 1:
                                CheckBox checkBox1 = (CheckBox) baseViewList.get(1).getContentView();
                                if (checkBox1.isChecked()) {
                                    checkBox1.setChecked(false);
                                } else {
                                    checkBox1.setChecked(true);
                                }
                                if (checkBox1.isChecked()) {
                                    out_value = 2;
                                } else {
                                    out_value = 0;
                                }
                                // For example, with both boxes on, unticking the leaving row sets
                                // out_value to 0, so if_on becomes 1 + 0 = 1.
                                if_on = in_value + out_value;
                                break;
                            case 2:
                                CheckBox checkBox2 = (CheckBox) baseViewList.get(2).getContentView();
                                if (checkBox2.isChecked()) {
                                    checkBox2.setChecked(false);
                                } else {
                                    checkBox2.setChecked(true);
                                }
                                if (checkBox2.isChecked()) {
                                    in_value = 1;
                                } else {
                                    in_value = 0;
                                }
                                if_on = in_value + out_value;
                                break;
                        }
                    }
                });

    }

    /**
     * Maps if_on back onto the two flags and checkboxes, the inverse of the sum in the click
     * handler. A value outside 0 to 3 matches no case and leaves them as they were.
     */
    public void setCheck() {
        CheckBox checkBox1 = (CheckBox) baseViewList.get(1).getContentView();
        CheckBox checkBox2 = (CheckBox) baseViewList.get(2).getContentView();
        switch (if_on) {
            case 0:
                out_value = 0;
                in_value = 0;
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                break;
            case 1:
                out_value = 0;
                in_value = 1;
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                break;
            case 2:
                out_value = 2;
                in_value = 0;
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                break;
            case 3:
                out_value = 2;
                in_value = 1;
                checkBox1.setChecked(true);
                checkBox2.setChecked(true);
                break;
        }
    }

    @Override
    protected void rightClick(int rightViewId, View v) {
        super.rightClick(rightViewId, v);
        //提交网络
        if (type == ADD_EFENCE) {
            // Add mode needs a non-blank name and a fence whose bounds have been set before
            // anything is sent.
            if (StringUtils.isEmpty(binding.name.getEditableText().toString().trim())) {
                showToast("请输入围栏名称");
                return;
            }
            if (eFence == null) {
                showToast("请设定范围");
                return;
            }
            // Cancelling the progress dialog cancels the pending request.
            showProgressDialog(com.chad.library.R.string.loading, new Runnable() {
                @Override
                public void run() {
                    logic.cannelRequest();
                }
            });
            // if_on goes out as a decimal string, for example 3 becomes "3". The name is trimmed,
            // and the four bounds come from eFence.
            logic.addEfence("" + if_on, binding.name.getEditableText().toString().trim(), sn,
                    eFence.getMin_latitude(), eFence.getMin_longitude(), eFence.getMax_latitude(),
                    eFence.getMax_longitude());
        } else if (type == MODIFY_EFENCE) {
            // Modify mode checks only the name, because eFence already holds bounds from the
            // "data" extra.
            if (StringUtils.isEmpty(binding.name.getEditableText().toString().trim())) {
                showToast("请输入围栏名称");
                return;
            }
            showProgressDialog(com.chad.library.R.string.loading, new Runnable() {
                @Override
                public void run() {
                    logic.cannelRequest();
                }
            });
            // The name and flags are written into the passed-in fence, which is then sent with its
            // existing bounds.
            eFence.setName(binding.name.getEditableText().toString());
            eFence.setIf_on(if_on);
            logic.setEfenceLat(eFence, eFence.getMin_latitude(), eFence.getMin_longitude(),
                    eFence.getMax_latitude(), eFence.getMax_longitude());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 100 and result code 1000 is used. Its four bound values
        // are copied from the extras into eFence, which is created first in add mode.
        if (requestCode == 100 && resultCode == 1000) {
            if (eFence == null) {
                eFence = new EFence();
            }
            Bundle bundle = data.getExtras();
            eFence.setMin_latitude(bundle.getDouble("min_latitude"));
            eFence.setMin_longitude(bundle.getDouble("min_longitude"));
            eFence.setMax_latitude(bundle.getDouble("max_latitude"));
            eFence.setMax_longitude(bundle.getDouble("max_longitude"));
        }
    }

    @Override
    public void onMessageReceive(Object message, int what, Object... arg1) {
        super.onMessageReceive(message, what, arg1);
        // The progress dialog is dismissed for every message, before the sender and type are
        // checked.
        dismissProgressDialog();
        if (message instanceof EfenceLogic) {
            if (what == EfenceLogic.EFENCE_ADD) {
                // arg1[0] carries the status as a string. 0 means success, 140010 is reported as a
                // duplicate fence name, and any other value as a failure.
                String status = (String) arg1[0];
                int code = Integer.valueOf(status);
                if (code == 0) {
                    showToast("添加成功");
                    // Result code 1000 is set before finishing, so a caller that started this
                    // screen for a result can detect success.
                    setResult(1000);
                    finishActivity();
                } else if (code == 140010) {
                    showToast("围栏名重复");
                } else {
                    showToast("添加失败");
                }
            } else if (what == EfenceLogic.EFENCE_MODIFY) {
                String status = (String) arg1[0];
                int code = Integer.parseInt(status);
                if (code == 0) {
                    showToast("修改成功");
                    // A successful modify finishes without setting a result code.
                    finishActivity();

                } else if (code == 140010) {
                    showToast("围栏名重复");
                } else {
                    showToast("修改失败");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards onDestroy, where it would otherwise dereference logic.
        if (logic != null) {
            logic.removeListener(this);
        }
    }
}
