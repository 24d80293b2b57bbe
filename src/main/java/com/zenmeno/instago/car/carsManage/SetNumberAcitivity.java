/*
 * Screen that lists the cars in the static BatchSettingAcitivty.carsNumbersList and lets the user
 * tick them. It finishes with RESULT_OK only if at least one car is ticked, and otherwise with
 * RESULT_CANCELED or a toast. Each car's checked flag lives on the list entry, so selections
 * remain in that shared list once the screen closes. The select-all box and BatchSetNumberAdapter2
 * keep each other in step: clicking the box calls checkAll, and the adapter reports back through
 * changed().
 */
package com.zenmeno.instago.car.carsManage;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.utils.ToastUtils;

public class SetNumberAcitivity extends BaseActivity implements BatchSetNumberAdapter2.CheckAllChangedInterface {

    @BindView(R.id.tvLeftText)
    TextView tvLeftText;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rv_cars)
    RecyclerView rvCars;
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;
    @BindView(R.id.bn_cancel)
    Button bnCancel;
    @BindView(R.id.bn_ok)
    Button bnOk;
    @BindView(R.id.root)
    ConstraintLayout root;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Becomes true when the OK handler finds a checked car.
     */
    private boolean hasSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The layout is set before ButterKnife binds, so the bound views and tvTitle exist when
        // used.
        setContentView(R.layout.dialog_batchset);
        ButterKnife.bind(this);
        tvTitle.setText("\u9009\u62e9\u8f66\u8f86");
    }

    @Override
    protected void initData() {
        // The adapter edits entries of the shared static list, so ticks made here are visible to
        // any code reading that list.
        final BatchSetNumberAdapter2 adapter = new BatchSetNumberAdapter2(BatchSettingAcitivty.carsNumbersList, this);
        rvCars.setAdapter(adapter);
        rvCars.setLayoutManager(new LinearLayoutManager(this));
        // This listener fires only on user clicks. setChecked in changed() therefore updates the
        // box without calling checkAll again.
        cbCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbCheckAll.isChecked()) {
                    cbCheckAll.setChecked(true);
                } else {
                    cbCheckAll.setChecked(false);
                }
                // Pushes the box's state to every car row in the adapter.
                adapter.checkAll(cbCheckAll.isChecked());
            }
        });
    }

    /**
     * The back arrow behaves like Cancel. OK finishes only when a car is selected.
     */
    @OnClick({R.id.bn_cancel, R.id.bn_ok, R.id.ll_image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.bn_ok:
                //判断是否有选择
                for (BatchSetResponse.CarsNumber carsModel : BatchSettingAcitivty.carsNumbersList) {
                    if (carsModel.isChecked()) {
                        //有选择就退出
                        hasSelected = true;
                        break;
                    }
                }
                if (hasSelected) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // The activity is not finished, so the user can still make a choice.
                    ToastUtils.showToast(this, "\u8bf7\u5148\u9009\u62e9");
                }
                break;
            case R.id.ll_image_back:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }


    @Override
    public void changed(boolean isChecked) {
        cbCheckAll.setChecked(isChecked);
    }

}
