/*
 * Shows the complaint and suggestion screen from activity_proposal with a titled toolbar; initData
 * loads nothing.
 */
package com.renvenix.golo3.setting.activity;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;

//投诉建议
public class ProposalActivity extends BaseActivity {
    @Override
    protected void initView() {
        setContentView(R.layout.activity_proposal);
        initToolBar("投诉建议");
    }

    @Override
    protected void initData() {

    }
}
