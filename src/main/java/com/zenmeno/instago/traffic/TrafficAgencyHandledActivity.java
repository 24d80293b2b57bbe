/*
 * Shows a single violation's detail screen, whose views are filled by its binding class, and
 * connects it to a TrafficAgencyPresenter. Taps on the back row and on the confirm button both
 * arrive at onViewClicked(), which acts only on the back row. A logout signal exits through
 * LonginOut, posted on the activity's handler.
 */
package com.zenmeno.instago.traffic;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;

public class TrafficAgencyHandledActivity extends BaseActivity implements TrafficAgencyContract.View {

    /**
     * Package-private so the binding class can assign them directly.
     */
    LinearLayout llImageBack;
    TextView tvLeftText;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    RelativeLayout rlToolbar;
    TextView remind;
    TextView returnCarTime;
    TextView orderStatus;
    TextView carNumber;
    TextView trafficMoney;
    TextView payService;
    TextView trafficPlaceText;
    TextView trafficPlace;
    TextView trafficPunishText;
    TextView trafficPunish;
    TextView trafficHandlerText;
    TextView trafficHandler;
    TextView trafficReasonText;
    TextView trafficReason;
    TextView trafficHandledText;
    TextView trafficHandled;
    TextView strTrafficRemind;
    Button confirmButton;
    private TrafficAgencyPresenter trafficAgencyPresenter;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_traffic_agency_layout);
    }

    @Override
    protected void initData() {
        // Passes this activity as the callback view, together with the base class's mNetManager.
        trafficAgencyPresenter = new TrafficAgencyPresenter(this, mNetManager);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up views under the window's decor view, so it must come after the content view is
        // set; otherwise it throws.
        ButterKnife.bind(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
        }
    }

    @Override
    public void initSuccess(int position) {

    }

    @Override
    public void loginOut() {
        // Posted through the base class's handler so the exit runs on that handler's thread, not
        // on the caller's.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(TrafficAgencyHandledActivity.this);
            }
        });
    }

    @Override
    public void requestError(String errorCode, String message) {

    }
}
