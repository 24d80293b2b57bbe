/*
 * Shows one traffic violation and lets the user mark it handled. initView binds the views and
 * creates the presenter. initData then reads the user id, token, violation id and role from the
 * intent and asks the presenter to load the detail, so it relies on buttonHandled and presenter
 * already being set. The presenter reports back through selectSuccess, requestFailed or loginOut.
 * Clicking the handle button opens a confirm popup whose "handle now" sends a handle request, and
 * the response's errcode and state decide the UI reaction, which is posted through handler.
 */
package com.zenmeno.instago.traffic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.google.gson.Gson;
import com.zenmeno.instago.activity.OrderDetailActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.TrafficDetailHandleRequest;
import com.zenmeno.instago.net.result.TrafficBean;
import com.zenmeno.instago.net.result.TrafficDetailBean;
import com.zenmeno.instago.net.result.TrafficDetailResponse;
import com.zenmeno.instago.net.result.TrafficHandledResult;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 违章详情
 */
public class TrafficViolationDetailsActivity extends BaseActivity implements TrafficDetailContract.View{
    @BindView(R.id.ll_image_back)//返回键
            LinearLayout llImageBack;
    @BindView(R.id.tv_title)//标题
            TextView tvTitle;
    @BindView(R.id.iv_right)//右侧图片
            ImageView ivRight;
    @BindView(R.id.tv_right)//右侧文字
            TextView tvRight;
    @BindView(R.id.rl_toolbar)//标题布局
            RelativeLayout rlToolbar;
    @BindView(R.id.traffic_status)
            TextView trafficStatus;
    @BindView(R.id.line)
            View line;
    @BindView(R.id.traffic_car_str)
            TextView trafficCarStr;
    @BindView(R.id.traffic_car)
            TextView trafficCar;
    @BindView(R.id.traffic_location_str)
            TextView trafficLocationStr;
    @BindView(R.id.traffic_location)
            TextView trafficLocation;
    @BindView(R.id.traffic_money_str)
            TextView trafficMoneyStr;
    @BindView(R.id.traffic_money)
            TextView trafficMoney;
    @BindView(R.id.traffic_date_str)
            TextView trafficDateStr;
    @BindView(R.id.traffic_date)
            TextView trafficDate;
    @BindView(R.id.traffic_reason_str)
            TextView trafficReasonStr;
    @BindView(R.id.traffic_reason)
            TextView trafficReason;
    @BindView(R.id.iv_detail)//违章订单图片
            ImageView ivDetail;
    @BindView(R.id.traffic_detail)//违章订单布局
            RelativeLayout trafficDetail;
    @BindView(R.id.button_handled)
            Button buttonHandled;
    @BindView(R.id.traffic_layout)
            LinearLayout trafficLayout;


    /**
     * Confirm popup from showPop, replaced on every call; kept in a field so onDestroy can dismiss
     * it if it is still showing.
     */
    private PopupWindow popupWindow;
    private TrafficBean trafficBean;
    /**
     * Violation id from the loaded detail; it stays null until selectSuccess, so "handle now"
     * sends nothing before the detail arrives.
     */
    private String violationSole;
    private TrafficDetailPresenter presenter;
    private boolean isHandled = false;
    /**
     * Built from the order number in selectSuccess; the traffic_detail click does nothing while
     * this is null.
     */
    private TrafficDetailBean detailBean;
    /**
     * 1 shows the handle button and 2 hides it; any other value, including the 0 that getInt
     * returns when the extra is absent, keeps the layout's default visibility.
     */
    private int userRoleType;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_traffic_violation_details);
        // ButterKnife binds against the window's decor view, so this must follow setContentView or
        // the required-view lookups fail.
        ButterKnife.bind(this);
        initToolBar(getString(R.string.str_traffic_details));
        setToolbarBackground(getResources().getColor(R.color.white));
        // The presenter uses mNetManager, and its results come back into this class through the
        // TrafficDetailContract.View methods below.
        presenter = new TrafficDetailPresenter(this,mNetManager);
    }

    @Override
    protected void initData() {
        // Copies the intent's user id and token into static ServerApi fields, so any other code
        // reading ServerApi sees them; a missing extra sets the static field to null.
        ServerApi.USER_ID=getIntent().getStringExtra("userId");
        ServerApi.TOKEN = getIntent().getStringExtra("token");
        // Registers the user id with AppLog only in non-debug builds when the channel config flag
        // is on.
        if (!(ApplicationConfig.isDebug()) && ServerApi.OPEN_TOUTIAO_CHENNEL_CONFIG) {
            AppLog.setUserUniqueID(ServerApi.USER_ID);
        }
        // Persists the id and token only when they are non-empty, so an absent extra does not
        // overwrite a stored value.
        if (ServerApi.USER_ID != null && !ServerApi.USER_ID.isEmpty()) {
            ServerApi.setUserId(mContext, ServerApi.USER_ID);
        }
        if (ServerApi.TOKEN != null && !ServerApi.TOKEN.isEmpty()) {
            ServerApi.setTOKEN(mContext, ServerApi.TOKEN);
        }
        // The intent must carry extras; getExtras() is dereferenced directly here.
        String trafficViolationId = getIntent().getExtras().getString("violationSole");
        userRoleType = getIntent().getExtras().getInt("userRoleType");
        if (userRoleType == 1) {
            buttonHandled.setVisibility(View.VISIBLE);
        } else {
            if (userRoleType == 2) {
                buttonHandled.setVisibility(View.GONE);
            }
        }
        presenter.initTrafficDetail(trafficViolationId);

    }

    /**
     * Posts the logout through handler; it is called from the handle-request callback when errcode
     * is "14".
     */
    private void reLogin() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(TrafficViolationDetailsActivity.this);
            }
        });
    }

    /**
     * Maps the handled flag "0" or "1" to a status text and colour; any other value leaves the
     * status view unchanged, and a null flag throws NullPointerException at the String switch.
     */
    private void setTrafficDetail(TrafficDetailResponse response) {
        String handled = response.getHandled();
        switch (handled) {
            case "0":
                trafficStatus.setText(getString(R.string.str_un_handled));
                trafficStatus.setTextColor(getResources().getColor(R.color.traffic_un_handle));
                break;
            case "1":
                trafficStatus.setText(getString(R.string.str_traffic_handled));
                trafficStatus.setTextColor(getResources().getColor(R.color.traffic_handle));
                break;
        }
        // The "" + concatenation turns each value into a String, so a null field shows as the text
        // "null".
        trafficCar.setText("" + response.getVehNo());
        trafficLocation.setText("" + response.getArea());
        // Appends the currency unit, so a money value of 200 reads "200 元".
        trafficMoney.setText(response.getMoney() + " 元");
        trafficDate.setText("" + response.getDate());
        trafficCar.setText("" + response.getVehNo());
        trafficReason.setText("" + response.getAct());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Single click handler for both ids that the binding class wires to it: button_handled opens
     * the confirm popup without its title, and traffic_detail opens the order detail once
     * detailBean exists.
     */
    @OnClick({R.id.button_handled,R.id.traffic_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_handled:
                showPop(false);
                break;
            case R.id.traffic_detail:
                if (detailBean != null) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("orderNo", detailBean.getOrderNo());
                    intent.putExtra("orderIdentityType", 1);
                    intent.putExtra("status", 10);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * The flag b only toggles the popup title's visibility. The true constructor argument makes
     * the popup focusable, and together with outside touch and a background drawable, a tap
     * outside dismisses it.
     */
    private void showPop(boolean b) {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.traffic_pop_layout, null, false);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The window is dimmed before the popup shows; the dismiss listener below restores alpha
        // 1, so every way of closing it, whether a button or an outside tap, undims the screen.
        setBackgroundAlpha(0.5f);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView later_handle = (TextView) popView.findViewById(R.id.later_handle);
        TextView message = (TextView) popView.findViewById(R.id.message);
        TextView title = (TextView) popView.findViewById(R.id.title);
        TextView handle_now = (TextView) popView.findViewById(R.id.handle_now);
        later_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        handle_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the handle request only once the detail has supplied violationSole; the
                // popup is dismissed either way.
                if (violationSole != null) {
                    handleButton(violationSole);
                }
                popupWindow.dismiss();
            }
        });
        if (b) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the window's alpha attribute, where 0.5 dims and 1 restores; mContext is cast to
     * Activity, so it must be one.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp;
        lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-showing confirm popup so its window is not left attached after the
        // activity is destroyed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Posts the HANDLETRAFFIC request. All parsing and reactions happen in convertSuccess, which
     * returns null, so onSuccess receives nothing and stays empty.
     */
    private void handleButton(final String violationSole) {
        TrafficDetailHandleRequest request = new TrafficDetailHandleRequest(violationSole);
        mNetManager.getData(ServerApi.Api.HANDLETRAFFIC, request, new JsonCallback<Object>(Object.class) {
            @Override
            public Object convertSuccess(Response response) throws Exception {
                String responStr = response.body().string();
                Gson gson = new Gson();
                TrafficHandledResult resultBean = gson.fromJson(responStr, TrafficHandledResult.class);
                // state is null when the response has no data, and then neither state branch under
                // errcode "0" runs.
                String state = resultBean.getData() != null ? resultBean.getData().getState() : null;
                LogUtils.d("=========json=========" + responStr);
                // Default text used when the server sends no message.
                String message = "获取成功";
                if (resultBean.getMessage() != null) {
                    message = resultBean.getMessage();
                }
                String errcode = resultBean.getErrcode();
                // Other errcodes fall through with no reaction, and a null errcode throws at the
                // String switch. For example, errcode "0" with state "0" shows the result popup
                // and greys out and disables the button, while state "1" toasts success and
                // restores the normal background.
                switch (errcode) {
                    case "0":
                        if (TextUtils.equals("0", state)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showHandlePop();
                                    buttonHandled.setClickable(false);
                                    buttonHandled.setBackground(getResources().getDrawable(R.drawable.traffic_detail_button_grey));
                                }
                            });
                        } else if (TextUtils.equals("1", state)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(mContext, "违章处理成功");
                                    buttonHandled.setBackground(getResources().getDrawable(R.drawable.traffic_detail_button));
                                }
                            });
                        }
                        break;
                    case "1":
                        // message is reassigned above, so the anonymous Runnable needs this final
                        // copy.
                        final String mMessage = message;
                        onMessage(errcode, message);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(mContext, mMessage);
                            }
                        });
                        break;
                    case "14":
                        reLogin();
                        break;
                    case "9001":
                        // onFailed9001 and onMessage are inherited and receive the server message
                        // unchanged.
                        onFailed9001(message);
                        onMessage(errcode, message);
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {

            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(TrafficViolationDetailsActivity.this);
                    }
                });
            }
        });
    }

    /**
     * Result popup kept only in a local variable, so onDestroy does not dismiss it; only
     * later_handle is wired, and it closes the popup. It dims and restores the window the same way
     * as showPop.
     */
    private void showHandlePop() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.traffic_pop_title_layout, null, false);
        final PopupWindow newPop = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundAlpha(0.5f);
        newPop.setTouchable(true);
        newPop.setFocusable(true);
        newPop.setOutsideTouchable(true);
        newPop.setBackgroundDrawable(new ColorDrawable());
        newPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        TextView later_handle = (TextView) popView.findViewById(R.id.later_handle);
        later_handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newPop.dismiss();
            }
        });

        newPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });

    }

    /**
     * Fills the views first and then stores violationSole and detailBean, which enable "handle
     * now" and the order-detail click.
     */
    @Override
    public void selectSuccess(TrafficDetailResponse response) {
        setTrafficDetail(response);
        violationSole = response.getViolationSole();
        detailBean = new TrafficDetailBean(response.getOrderNo());
    }

    @Override
    public void requestFailed(String errCode, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getApplicationContext(), msg);
            }
        });
    }

    @Override
    public void loginOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(TrafficViolationDetailsActivity.this);
            }
        });
    }
}
