/*
 * Adds ButterKnife view binding to the H5 page activity. onCreate lets the parent build the page
 * and then binds this activity's views, keeping the Unbinder that onDestroy releases before the
 * parent tears down. The click handler sends the user back through goBack.
 */
package com.velneria.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velneria.activity.main.home.H5WebWiewActivity;
import com.zenmeno.instago.view.ProgressWebView;

/**
 * H5 page with the views bound by ButterKnife (投诉建议 from WebEntry.h5Proposal). The page and its
 * bridge work as in H5WebWiewActivity.
 */
public class WebWiewActivity extends H5WebWiewActivity {
    RelativeLayout rlRenantDate;
    ProgressWebView webView;
    LinearLayout llImageBack;
    TextView tvLeftText;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    RelativeLayout rlToolbar;
    LinearLayout ll_back;
    RecyclerView rv_menus;
    View vLine;
    TextView tvMsgCount;
    FrameLayout flMsg;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Unbinder is null until this line runs, and onDestroy depends on it being set.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Back action for the bound toolbar, which delegates to goBack from the parent activity.
     */
    public void onViewClicked() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy so the bound view fields are cleared while the activity
        // is still alive.
        unbinder.unbind();
        super.onDestroy();
    }
}
