/*
 * Screen where the user confirms calling a third-party driving service for the order passed in the
 * "Info" extra. On start it requests the service price for the order's pickup or drop-off point
 * and shows it. The confirm button stays disabled until the checkbox is ticked. Confirm sends the
 * call request, and on success the screen closes with RESULT_OK and the service name in
 * "thirdName". Both requests show a loading indicator and hide it in each callback, and an expired
 * login ends in LonginOut.exit.
 */
package com.zenmeno.instago.order.pickupService;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.DrivingDetailOrderInfo;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SelectThirdActivity extends BaseActivity
{

    /**
     * Set from the intent in initData and read by both requests, so it must be present before
     * getThirdPirce runs.
     */
    private DrivingDetailOrderInfo drivingInfo=null;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;

    @BindView(R.id.logo1)
    ImageView logo1;
    @BindView(R.id.tv_slogan)
    TextView tvSlogan;
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.ck_third)
    CheckBox ckThird;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_price1)
    TextView tvPrice1;
    @BindView(R.id.rl_third1)
    RelativeLayout rlThird1;
    @BindView(R.id.bn_confirm)
    Button bnConfirm;

    @Override
    protected void initView()
    {
        //父类初始方法
        setContentView(R.layout.activity_select_pickup_third);
        //绑定Button knife
        ButterKnife.bind(this);
        initToolBar("选择第三方服务");
    }


    @Override
    protected void initData()
    {
        //初始化数据
        Intent intent = getIntent();
        // Without an "Info" extra this is null, and getThirdPirce fails on its first use of it.
        drivingInfo= (DrivingDetailOrderInfo) intent.getSerializableExtra("Info");
        //初始化接口数据
        getThirdPirce();



        // Confirm starts greyed out and unclickable; only the checkbox listener below enables it.
        bnConfirm.setBackgroundResource(R.color.bg_light_green);
        bnConfirm.setClickable(false);
        //check事件监听
        ckThird.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b)
                {
                    bnConfirm.setBackgroundResource(R.color.button_background_color);
                    bnConfirm.setClickable(true);
                }
                else
                {
                    bnConfirm.setBackgroundResource(R.color.bg_light_green);
                    bnConfirm.setClickable(false);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_image_back, R.id.bn_confirm})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_image_back:
                //关闭
                finish();
                break;
            case R.id.bn_confirm:
                //确定
                callThird();
                break;
        }

    }

    /**
     * Name returned to the caller in "thirdName" once the call succeeds; it is fixed and not read
     * from the price response.
     */
    private String selectedThirdName="e代驾";
    //第三方服务价格
    private void getThirdPirce() {
        loadingShow(SelectThirdActivity.this);
        List<PickupThirdRequest.Detail> details = new ArrayList<>();
        PickupThirdRequest.Detail detail = new PickupThirdRequest.Detail();
        detail.setGiveOrTakeAddressCity(Constant.CUR_CITY);
        // Type "1" uses the order's end point and type "2" its start point; any other type sends a
        // Detail with only the city set and zero coordinates.
        if ("1".equals(drivingInfo.getDrivingOrderType())) {
            detail.setGiveOrTakeAddress(drivingInfo.getDrivingEndAddress());
            // Double.valueOf throws if the stored coordinate string is null or not a number.
            detail.setGiveOrTakeAddressLat(Double.valueOf(drivingInfo.getDrivingEndLatitude()));
            detail.setGiveOrTakeAddressLon(Double.valueOf(drivingInfo.getDrivingEndLongitude()));
            detail.setDrivingOrderType("1");
            // Replaces the city set from Constant.CUR_CITY above with a fixed city name; the type
            // "2" branch does the same.
            detail.setGiveOrTakeAddressCity("深圳市");
        } else if ("2".equals(drivingInfo.getDrivingOrderType())) {
            detail.setGiveOrTakeAddress(drivingInfo.getDrivingStartAddress());
            detail.setGiveOrTakeAddressLat(Double.valueOf(drivingInfo.getDrivingStartLatitude()));
            detail.setGiveOrTakeAddressLon(Double.valueOf(drivingInfo.getDrivingStartLongitude()));
            detail.setDrivingOrderType("2");
            detail.setGiveOrTakeAddressCity("深圳市");
        }
        details.add(detail);

        String endTime=drivingInfo.getOrderZkydycEndTime();
        String beginTime=drivingInfo.getOrderZkydycBeginTime();

        // Times are passed end first to match the constructor; the vehicle id comes from the
        // order, the Golo user id from NetManager, and the login id is USER_ID.
        PickupThirdRequest ptr = new PickupThirdRequest(
                endTime,
                beginTime,
                details,
                drivingInfo.getGoloVehId(),
                mNetManager.getGoloUserID(),
                ServerApi.USER_ID
        );
        mNetManager.getData(ServerApi.Api.PICKUP_THIRDSERVICE_COST, ptr, new JsonCallback<PickupThirdResponse>(PickupThirdResponse.class) {
            @Override
            public void onSuccess(PickupThirdResponse thirdResponse, Call call, Response response) {
                loadingHide();
                // The reply can arrive after the screen has closed, so views are touched only
                // while the activity is still alive.
                if ((thirdResponse != null) && !SelectThirdActivity.this.isFinishing()
                        && !SelectThirdActivity.this.isDestroyed()
                        )
                {

                    // The cost shown follows the same type string as the request: the give cost
                    // for "1", the take cost for "2"; any other type leaves the price text
                    // unchanged.
                    if ("1".equals(drivingInfo.getDrivingOrderType())) {
                        tvPrice1.setText(getString(R.string.icon_money)+thirdResponse.getGiveServiceCost());
                    } else if ("2".equals(drivingInfo.getDrivingOrderType())) {
                        tvPrice1.setText(getString(R.string.icon_money)+thirdResponse.getTakeServiceCost());
                    }
                }

            }

            @Override
            public void onErrors(String errCode, String erroMessage) {
                loadingHide();
                super.onErrors(errCode, erroMessage);
                // The server message is appended to a fixed failure prefix.
                ToastUtils.showToast(mContext, "获取价格失败：" + erroMessage);
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                // The exit is posted through handler rather than run inside the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(SelectThirdActivity.this);
                    }
                });

            }

        });
    }

    //呼叫第三方服务
    private void callThird() {
        loadingShow(SelectThirdActivity.this);
        // Sends only the driving order number, as a single key/value parameter.
        mNetManager.getData(ServerApi.Api.PICKUP_THIRDSERVICE_CALL, "drivingOrderNo",
                drivingInfo.getDrivingOrderNo(), new JsonCallback<BaseResponse>(BaseResponse.class) {

                    @Override
                    public void onSuccess(BaseResponse baseResponse, Call call, Response response) {

                        loadingHide();
                        // A null body just hides the loader and leaves the screen open.
                        if (baseResponse == null) return;
                        // Only errcode "0" counts as success; any other code closes nothing and
                        // shows no message.
                        if (TextUtils.equals("0", baseResponse.getErrcode())) {
                            Intent intent = new Intent();
                            intent.putExtra("thirdName", selectedThirdName);
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                    }

                    @Override
                    public void onErrors(String errCode, final String erroMessage) {
                        super.onErrors(errCode, erroMessage);
                        loadingHide();
                        // The toast is posted with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(getApplicationContext(), erroMessage);
                            }
                        });

                    }

                    @Override
                    public void loginOutDate() {
                        loadingHide();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LonginOut.exit(SelectThirdActivity.this);
                            }
                        });
                    }
                });
    }



}
