/*
 * A screen with a toolbar and cost and violation fields; its title is set on creation and it
 * closes when the right toolbar icon is tapped. initView sets the layout, and onCreate binds the
 * views with ButterKnife.
 */
package com.zenmeno.instago.traffic;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;

public class TrafficHandlerActivity extends BaseActivity {
    /**
     * The fields are package-private so the binding class can assign them, and they are null until
     * ButterKnife.bind runs.
     */
    LinearLayout llImageBack;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    RelativeLayout rlToolbar;
    TextView totalCost;
    TextView trafficCost;
    TextView handlerCost;
    TextView handlerConfirm;
    TextView carNumber;
    TextView carNumberText;
    TextView carTrafficReason;
    TextView carTrafficReasonText;
    TextView carTrafficTime;
    TextView carTrafficTimeText;
    TextView carTrafficPlace;
    TextView carTrafficPlaceText;
    TextView carTrafficPunish;
    TextView carTrafficPunishText;
    TextView carTrafficHandlerBySelf;
    TextView carTrafficHandlerBySelfText;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_traffic_handler_layout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window's decor view, so it must come after the content
        // view is set; tvTitle can be used only after it.
        ButterKnife.bind(this);
        tvTitle.setText("违章协助办理服务");
    }

    /**
     * Called by the binding when iv_right is clicked, and finishes the activity.
     */
    public void onViewClicked() {
        finish();
    }
}
