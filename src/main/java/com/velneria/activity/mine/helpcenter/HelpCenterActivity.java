/*
 * Runs the help-center screen and handles clicks on its five rows with one listener. The back row
 * closes the screen. The guide row opens H5WebWiewActivity on a ServerApi address. The note, rules
 * and service rows each pass this activity to a WebEntry method. onCreate must register this
 * activity on every row, because onClick picks its action only from the clicked view's id.
 */
package com.velneria.activity.mine.helpcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.webCommon.WebEntry;
import com.zenmeno.instago.net.api.ServerApi;

/**
 * 帮助中心: the guide, notes, rules and customer-service pages.
 */
public class HelpCenterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.help_center);
        findViewById(R.id.ll_image_back).setOnClickListener(this);
        findViewById(R.id.tv_help_guide).setOnClickListener(this);
        findViewById(R.id.tv_help_note).setOnClickListener(this);
        findViewById(R.id.tv_help_rules).setOnClickListener(this);
        findViewById(R.id.tv_help_service).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_image_back) {
            finish();
        } else if (id == R.id.tv_help_guide) {
            Intent intent = new Intent(this, H5WebWiewActivity.class);
            // The receiving activity reads these extras: the page address from the ServerApi
            // constant, ISSHOWBAR passed as the string "0" rather than a number, hasHost as false,
            // and a jumpTo label.
            intent.putExtra("WEBURL", ServerApi.Api.TEANTNEWUSERGUIDE.toString());
            intent.putExtra("ISSHOWBAR", "0");
            intent.putExtra("hasHost", false);
            intent.putExtra("jumpTo", "新手指南");
            startActivity(intent);
        } else if (id == R.id.tv_help_note) {
            WebEntry.moreNote(this);
        } else if (id == R.id.tv_help_rules) {
            WebEntry.h5Rules(this);
        } else if (id == R.id.tv_help_service) {
            WebEntry.toService(this);
        }
    }
}
