/*
 * Hosts the collected-cars screen: it sets the toolbar title, places the list fragment in the
 * layout, and connects a new presenter with its own NetManager to that fragment.
 */
package com.zenmeno.instago.collectedCar;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.NetManager;

/**
 * 收藏车界面
 */

public class CollectedCarsActivity extends BaseActivity {
    ImageView ivRight;
    TextView tvTitle;
    LinearLayout llImageBack;
    TextView tvLeftText;
    TextView tvRight;

    private CollectedCarsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolBar(getString(R.string.collection));

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collectedcar);

        // Reuses a fragment already attached to frag_collected, as after the activity is
        // recreated, and adds a new one only when none is found, so the list is never added twice.
        CollectedCarsFragment collectedCarsFragment =
                (CollectedCarsFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.frag_collected);
        if (collectedCarsFragment == null) {
            // Create the fragment
            collectedCarsFragment = CollectedCarsFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frag_collected, collectedCarsFragment)
                    .commit();
        }

        // Create the presenter
        mPresenter = new CollectedCarsPresenter(collectedCarsFragment, new NetManager(mContext));
        // The fragment's onResume calls the presenter, so the presenter must be set here before
        // the fragment resumes.
        collectedCarsFragment.setPresenter(mPresenter);

    }

    @Override
    protected void initData() {

    }
}
