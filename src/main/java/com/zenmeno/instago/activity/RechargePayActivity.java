/*
 * Shows a payment screen for one order and starts a third-party payment when the Alipay row is
 * tapped. initData reads the order number, amount, deposits, countdown and source screen from the
 * launching Intent and asks the presenter for the fee detail. The extra "activity" decides which
 * request a tap sends: payOrder for an ordinary order, which is blocked once the countdown ends,
 * or payArrearFee for arrears. Both requests hand the server's payload to NewPayUtils, and the
 * Alipay path reports back through mHandler. On result status "9000", mHandler returns the order
 * number and amount through setResult, stores a PayInfo on GoloApplication and closes the screen.
 */
package com.zenmeno.instago.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.bean.WXMap;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.garsanex.dependencieslib.utils.PayResult;
import com.garsanex.dependencieslib.utils.StringUtils;
import com.zenmeno.instago.arrears.ArrearsPayRequest;
import com.zenmeno.instago.arrears.UserArrearsActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.PayReportfeeRequest;
import com.zenmeno.instago.net.request.PayRequest;
import com.zenmeno.instago.net.result.AliMap;
import com.zenmeno.instago.net.result.WXAndAliPayBean;
import com.zenmeno.instago.traffic.TrafficViolationDetailsActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.NewPayUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.GoloApplication;
import com.velneria.PayInfo;
import com.velneria.activity.main.PayDepositEvent;
import com.velneria.utils.CommonUtils;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RechargePayActivity extends BaseActivity implements RechargePayContract.View {

    /**
     * View fields are filled by RechargePayActivity_ViewBinding and set back to null by its
     * unbind.
     */
    TextView      tvMoneyCount;
    RelativeLayout rlUnionpay;
    RelativeLayout rlAlipay;
    RelativeLayout rlWeixin;
    /**
     * Read from the extras; sent with every payment request and returned in the success Intent.
     */
    private String orderNo;
    /**
     * Amount sent as the payment total, derived from originMoney in initData.
     */
    private String money;

    private String goloUserId;
    /**
     * Overwritten in initData by getStringExtra, which can make it null; every check uses
     * TextUtils.isEmpty or a constant-first equals, so null behaves like "".
     */
    private String activity = "";
    private RechargePayPresenter rechargePayPresenter;
    /**
     * -1 means the Intent carried no time limit and the countdown row stays hidden.
     */
    private long CountDownTime = -1;
    /**
     * Set only by the countdown's onFinish; once true, taps on the ordinary-order path show a
     * toast instead of paying.
     */
    private boolean OrderTimeout = false;
    TextView rechargeType;
    RelativeLayout rlLeftPay;
    View vLeftPay;
    View vUnionpay;
    /**
     * orderType goes only into the arrears request; payPriceType goes into PayRequest and into
     * PayInfo.payType after success.
     */
    private String orderType, payPriceType;
    /**
     * Shared by both result tips; each call replaces the previous dialog.
     */
    AlertDialog alertDialog;
    TextView callUsPhone;
    TextView tvTime;
    LinearLayout rllTime;
    TextView tvText;


    /**
     * Builds a non-cancelable deposit reminder on the UI thread. Its confirm button posts a
     * PayDepositEvent two seconds after closing the dialog, and any dismissal closes the order
     * detail, violation detail and this screen.
     */
    private void showResultTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("》》》》》》》支付成功");
                ToastUtils.showToast(RechargePayActivity.this, "支付成功");
                View dialogView = LayoutInflater.from(RechargePayActivity.this).inflate(R.layout.dialog_paydeposit, null);

                TextView tip = dialogView.findViewById(R.id.tip1);
                // The two deposit values come from the extras or from the fee detail callback,
                // whichever wrote them last.
                tip.setText(MessageFormat.format("支付成功。在取车前您还需完成押金（车辆押金{0}元，违章押金{1}元）支付", vehicleDeposit, violationDeposit));
                dialogView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                dialogView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                        //支付押金
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new PayDepositEvent(orderNo, "2", depositMoney, vehicleDeposit, violationDeposit));
                            }
                        }, 2000);
                    }
                });
                alertDialog = new AlertDialog
                        .Builder(RechargePayActivity.this, R.style.customAlterDialog)
                        .setCancelable(false)
                        .setView(dialogView)
                        .create();
                alertDialog.show();
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ActivityManagerUtils.getInstance().killActivity(OrderDetailActivity.class);
                ActivityManagerUtils.getInstance().killActivity(TrafficViolationDetailsActivity.class);
                ActivityManagerUtils.getInstance().killActivity(RechargePayActivity.class);
            }
        });
    }

    /**
     * Shows a plain success dialog that the user cannot dismiss. After 3000 ms it is closed, and
     * the same screens as in showResultTip are killed, plus UserArrearsActivity when this screen
     * was opened from arrears.
     */
    private void showResultTip2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("》》》》》》》支付成功");
                ToastUtils.showToast(RechargePayActivity.this, "支付成功");
                alertDialog = new AlertDialog.Builder(RechargePayActivity.this)
                        .setCancelable(false) // 禁止后退手势
                        .setTitle("提示")
                        .setMessage("支付成功")
                        .create();
                alertDialog.show();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.dismiss();
                ActivityManagerUtils.getInstance().killActivity(OrderDetailActivity.class);
                ActivityManagerUtils.getInstance().killActivity(TrafficViolationDetailsActivity.class);
                ActivityManagerUtils.getInstance().killActivity(RechargePayActivity.class);
                if (!TextUtils.isEmpty(activity)) {
                    if (activity.equals("UserArrearsActivity")) {
                        ActivityManagerUtils.getInstance().killActivity(UserArrearsActivity.class);
                    }
                }

            }
        }, 3000);


    }

    /**
     * The union-pay row and its separator are hidden after initListener, so that row keeps its
     * listener but cannot be tapped.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_recharge_pay);
        ButterKnife.bind(this);
        initToolBar(getString(R.string.pay));
        rechargeType.setText(R.string.str_pay_num);
        setToolbarBackground(getResources().getColor(R.color.white));
        initListener();
        /* 隐藏银联支付 */
        rlUnionpay.setVisibility(View.GONE);
        vUnionpay.setVisibility(View.GONE);
    }

    /**
     * All four rows send clicks to onClick, but only rl_alipay starts a payment there; the other
     * rows reach only super.onClick.
     */
    private void initListener() {
        rlUnionpay.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        rlWeixin.setOnClickListener(this);
        rlLeftPay.setOnClickListener(this);
    }

    /**
     * The fee detail request fires right after orderNo is read, so its callback may later replace
     * the deposits parsed below.
     */
    @Override
    protected void initData() {
        goloUserId = ServerApi.GOLO_USER_ID;
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        orderNo = bundle.getString("orderNo");
        rechargePayPresenter.getVehicleOrderFeeDetailForTenant(orderNo);
        // A missing "money" extra defaults to "0.00"; the same string is shown, sent and returned
        // as orderRealCost.
        originMoney = bundle.getString("money", "0.00");
        // A parse failure is only printed; later deposits keep whatever values were assigned
        // before the failure, and the rest of initData still runs.
        try {
            depositMoney = StringUtils.doubleStringParse(bundle.getString("depositMoney", "0.00"));
            vehicleDeposit = StringUtils.doubleStringParse(bundle.getString("vehicleDeposit", "0.00"));
            violationDeposit = StringUtils.doubleStringParse(bundle.getString("violationDeposit", "0.00"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMoneyCount.setText("¥ " + CommonUtils.bdFormat(new BigDecimal(originMoney)));
        money = StringUtils.doubleStringParse(originMoney);
        orderType = getIntent().getStringExtra("orderType");
        activity = getIntent().getStringExtra("activity");
        payPriceType = getIntent().getStringExtra("payPriceType");

        tvText.setText("支付宝支付");
        // Any value other than -1 is used as the countdown length in milliseconds.
        CountDownTime = getIntent().getLongExtra("CountDownTime", -1);
        if (CountDownTime == -1) {
            rllTime.setVisibility(View.GONE);
        } else {
            rllTime.setVisibility(View.VISIBLE);
            cancleCountDownTime(CountDownTime);
        }
    }

    /**
     * Raw amount string from the extras, kept so the success Intent can return it unchanged.
     */
    private String originMoney = "0.0";

    /**
     * Time of the last accepted Alipay tap; 0 lets the first tap through.
     */
    private long currentTime = 0L;

    /**
     * Debounce example: a tap accepted at t=10000 ms sets currentTime; a tap at 11500 gives 1500 <
     * 3000 and is dropped; a tap at 13200 is accepted. A null or empty "activity" goes to payOrder
     * unless the countdown has expired; "UserArrearsActivity" goes to payArrearFee; any other
     * value does nothing.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.ll_image_back) {
            finish();

        } else if (i == R.id.rl_alipay) {
            // 3秒内重复点击不处理
            if (System.currentTimeMillis() - currentTime < 3000) {
                return;
            }
            currentTime = System.currentTimeMillis();
            if (TextUtils.isEmpty(activity)) {
                if (OrderTimeout) {
                    ToastUtils.showToast(mContext, "订单已经取消");
                } else {
                    payOrder("2", money, orderNo);
                }
            } else if ("UserArrearsActivity".equals(activity)) {
                payArrearFee(orderType, "2", money, orderNo);
            }
        }
    }

    /**
     * 欠费支付
     *
     * @param orderType 服务类型
     * @param payType   支付类型 1-微信 2-支付宝
     * @param total     支付金额
     * @param orderNo   订单编号
     */
    private void payArrearFee(String orderType, String payType, String total, String orderNo) {
        // The loading overlay is stopped in every callback below, so each outcome clears it.
        LoadingUtils.getInstance().showLoading(this);
        ArrearsPayRequest arrearsPayRequest = new ArrearsPayRequest(orderType, payType, total, orderNo, ServerApi.USER_ID);

        // Sent with getPostData, unlike payOrder, which uses getData.
        mNetManager.getPostData(ServerApi.Api.PAYARREAR, arrearsPayRequest, new JsonCallback<WXAndAliPayBean>(WXAndAliPayBean.class) {
            @Override
            public void onSuccess(WXAndAliPayBean wxAndAliPayBean, Call call, Response response) {
                LoadingUtils.getInstance().stopLoading();
                try {
                    // The branch follows the payType in the server response, not the "2" that was
                    // requested.
                    String payType = wxAndAliPayBean.getPayType();
                    // All seven wallet fields are copied from the response into a WXMap before
                    // NewPayUtils.wxPay is called.
                    if ("1".equals(payType)) {
                        WXMap wxMap = new WXMap();//微信支付对象
                        wxMap.setPayType(wxAndAliPayBean.getPayType());
                        WXMap.ResultMapBean resultMapBean = new WXMap.ResultMapBean();
                        resultMapBean.setPackageX(wxAndAliPayBean.getResultMap().getPackageX());
                        resultMapBean.setAppid(wxAndAliPayBean.getResultMap().getAppid());
                        resultMapBean.setSign(wxAndAliPayBean.getResultMap().getSign());
                        resultMapBean.setPartnerid(wxAndAliPayBean.getResultMap().getPartnerid());
                        resultMapBean.setPrepayid(wxAndAliPayBean.getResultMap().getPrepayid());
                        resultMapBean.setNoncestr(wxAndAliPayBean.getResultMap().getNoncestr());
                        resultMapBean.setTimestamp(wxAndAliPayBean.getResultMap().getTimestamp());
                        wxMap.setResultMap(resultMapBean);
                        NewPayUtils.wxPay(RechargePayActivity.this, wxMap);
                    } else if ("2".equals(payType)) {

                        AliMap aliMap = new AliMap();//支付宝付款对象
                        aliMap.setPayType(wxAndAliPayBean.getPayType());
                        AliMap.ResultMapBean resultMapBean = new AliMap.ResultMapBean();
                        resultMapBean.setResult(wxAndAliPayBean.getResultMap().getResult());
                        aliMap.setResultMap(resultMapBean);
                        // The Alipay result is delivered later to mHandler, which decides success
                        // or failure.
                        NewPayUtils.getNewPayUtils().aliPay(RechargePayActivity.this, aliMap.getResultMap().getResult(), mHandler);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loginOutDate() {
                // Stops loading and logs the user out through handler.post.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.getInstance().stopLoading();
                        LonginOut.exit(RechargePayActivity.this);
                    }
                });
            }

            @Override
            public void onMessage(final String erroCode, final String erroMessage) {
                LoadingUtils.getInstance().stopLoading();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A toast appears only for code "1"; other codes just stop the loading
                        // overlay.
                        if (erroCode.equals("1"))
                            ToastUtils.showToast(RechargePayActivity.this, erroMessage);
                    }
                });
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                LoadingUtils.getInstance().stopLoading();
            }
        });

    }

    /**
     * 支付接口
     */
    private void payOrder(String payType, String money, String orderno) {
        LoadingUtils.getInstance().showLoading(this);
        PayRequest payRequest = new PayRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, payType, money, orderno, ServerApi.USER_ID, payPriceType, null);

        mNetManager.getData(ServerApi.Api.ORDER_PAY, payRequest, new JsonCallback<WXAndAliPayBean>(WXAndAliPayBean.class) {
            @Override
            public void onSuccess(WXAndAliPayBean wxAndAliPayBean, Call call, Response response) {
                LoadingUtils.getInstance().stopLoading();
                try {
                    String payType = wxAndAliPayBean.getPayType();
                    if ("1".equals(payType)) {
                        WXMap wxMap = new WXMap();//微信支付对象
                        wxMap.setPayType(wxAndAliPayBean.getPayType());
                        WXMap.ResultMapBean resultMapBean = new WXMap.ResultMapBean();
                        resultMapBean.setPackageX(wxAndAliPayBean.getResultMap().getPackageX());
                        resultMapBean.setAppid(wxAndAliPayBean.getResultMap().getAppid());
                        resultMapBean.setSign(wxAndAliPayBean.getResultMap().getSign());
                        resultMapBean.setPartnerid(wxAndAliPayBean.getResultMap().getPartnerid());
                        resultMapBean.setPrepayid(wxAndAliPayBean.getResultMap().getPrepayid());
                        resultMapBean.setNoncestr(wxAndAliPayBean.getResultMap().getNoncestr());
                        resultMapBean.setTimestamp(wxAndAliPayBean.getResultMap().getTimestamp());
                        wxMap.setResultMap(resultMapBean);
                        NewPayUtils.wxPay(RechargePayActivity.this, wxMap);
                    } else if ("2".equals(payType)) {

                        AliMap aliMap = new AliMap();//支付宝付款对象
                        aliMap.setPayType(wxAndAliPayBean.getPayType());
                        AliMap.ResultMapBean resultMapBean = new AliMap.ResultMapBean();
                        resultMapBean.setResult(wxAndAliPayBean.getResultMap().getResult());
                        aliMap.setResultMap(resultMapBean);
                        NewPayUtils.getNewPayUtils().aliPay(RechargePayActivity.this, aliMap.getResultMap().getResult(), mHandler);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.getInstance().stopLoading();
                        LonginOut.exit(RechargePayActivity.this);
                    }
                });
            }

            @Override
            public void onMessage(final String erroCode, final String erroMessage) {
                LoadingUtils.getInstance().stopLoading();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (erroCode.equals("1"))
                            ToastUtils.showToast(RechargePayActivity.this, erroMessage);
                    }
                });
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    /**
     * Receives the Alipay outcome from NewPayUtils.aliPay. Only messages with what == 1 are read,
     * and msg.obj must be the result map. Returning false leaves the message unconsumed.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Any status other than "9000" shows a failure toast and keeps the screen open
                    // for another attempt.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent();
                        intent.putExtra("orderNo", orderNo);
                        intent.putExtra("orderRealCost", originMoney);
                        // setResult runs before finish, so the caller receives orderNo and
                        // orderRealCost with RESULT_OK.
                        RechargePayActivity.this.setResult(RESULT_OK, intent);

                        ActivityManagerUtils.getInstance().killActivity(OrderDetailActivity.class);
                        if (!TextUtils.isEmpty(activity)) {
                            if (activity.equals("UserArrearsActivity")) {
                                ActivityManagerUtils.getInstance().killActivity(UserArrearsActivity.class);
                            }
                        }
                        // Stores the payment time, order number and payPriceType in a global
                        // PayInfo for other screens to read.
                        PayInfo info = new PayInfo();
                        info.payTime = System.currentTimeMillis();
                        info.orderNo = orderNo;
                        info.payType = payPriceType;
                        GoloApplication.payInfo = info;
                        finish();

                    } else {
                        ToastUtils.showToast(RechargePayActivity.this, "支付失败");
                    }
                    break;
                }
            }
            return false;
        }
    });

    /**
     * The presenter is created before super.onCreate and must exist before initData calls
     * getVehicleOrderFeeDetailForTenant.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rechargePayPresenter = new RechargePayPresenter(this, new NetManager(this));
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so its callbacks stop writing to tvTime and OrderTimeout after
        // the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    private CountDownTimer timer;
    /**
     * Parsed from the extras and passed on in PayDepositEvent.
     */
    private String depositMoney;

    /**
     * Ticks every second. Examples: 3725000 ms left gives 3725 s and 62 min, shown as "1时2分5秒";
     * 125000 ms gives "2分5秒"; 45000 ms gives "45秒". Because the hour format needs more than 60
     * minutes, 3600 to 3659 s still shows "60分x秒".
     */
    private void cancleCountDownTime(long CountDownTime) {
        //倒计时结束后订单视为已取消
        timer = new CountDownTimer(CountDownTime, 1000) {
            //每间隔1000毫秒回调一次onTick方法
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                long min = time / 60;
                if (min > 0) {
                    if (min > 60) {
                        tvTime.setText(MessageFormat.format("{0}时{1}分{2}秒", min / 60, min % 60, time % 60));
                    } else {
                        tvTime.setText(MessageFormat.format("{0}分{1}秒", min, time % 60));
                    }
                } else {
                    tvTime.setText(MessageFormat.format("{0}秒", time % 60));
                }
            }

            //定时完成回调一次onFinish方法
            @Override
            public void onFinish() {
                // Only the ordinary-order path checks OrderTimeout; arrears payments are still
                // allowed after this point.
                tvTime.setText("订单已经取消");
                OrderTimeout = true;
            }
        }.start();
    }


    /**
     * Same payload handling as payOrder, but it sends a PayReportfeeRequest built with goloUserId.
     * Here onMessage is silent, and onErrors shows the toast for code "1".
     */
    private void payDebtOrderfee(String payType, String money, String orderno) {
        LoadingUtils.getInstance().showLoading(this);
        PayReportfeeRequest payReportfeeRequest = new PayReportfeeRequest(orderno, goloUserId, payType, money);

        mNetManager.getData(ServerApi.Api.PAYDEBTORDERFEE, payReportfeeRequest, new JsonCallback<WXAndAliPayBean>(WXAndAliPayBean.class) {
            @Override
            public void onSuccess(WXAndAliPayBean wxAndAliPayBean, Call call, Response response) {
                LoadingUtils.getInstance().stopLoading();
                try {
                    String payType = wxAndAliPayBean.getPayType();
                    if ("1".equals(payType)) {
                        WXMap wxMap = new WXMap();//微信支付对象
                        wxMap.setPayType(wxAndAliPayBean.getPayType());
                        WXMap.ResultMapBean resultMapBean = new WXMap.ResultMapBean();
                        resultMapBean.setPackageX(wxAndAliPayBean.getResultMap().getPackageX());
                        resultMapBean.setAppid(wxAndAliPayBean.getResultMap().getAppid());
                        resultMapBean.setSign(wxAndAliPayBean.getResultMap().getSign());
                        resultMapBean.setPartnerid(wxAndAliPayBean.getResultMap().getPartnerid());
                        resultMapBean.setPrepayid(wxAndAliPayBean.getResultMap().getPrepayid());
                        resultMapBean.setNoncestr(wxAndAliPayBean.getResultMap().getNoncestr());
                        resultMapBean.setTimestamp(wxAndAliPayBean.getResultMap().getTimestamp());
                        wxMap.setResultMap(resultMapBean);
                        NewPayUtils.wxPay(RechargePayActivity.this, wxMap);
                    } else if ("2".equals(payType)) {

                        AliMap aliMap = new AliMap();//支付宝付款对象
                        aliMap.setPayType(wxAndAliPayBean.getPayType());
                        AliMap.ResultMapBean resultMapBean = new AliMap.ResultMapBean();
                        resultMapBean.setResult(wxAndAliPayBean.getResultMap().getResult());
                        aliMap.setResultMap(resultMapBean);
                        NewPayUtils.getNewPayUtils().aliPay(RechargePayActivity.this, aliMap.getResultMap().getResult(), mHandler);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.getInstance().stopLoading();
                        LonginOut.exit(RechargePayActivity.this);
                    }
                });
            }

            @Override
            public void onMessage(final String erroCode, final String erroMessage) {
                LoadingUtils.getInstance().stopLoading();

            }

            @Override
            public void onErrors(final String erroCode, final String erroMessage) {
                LoadingUtils.getInstance().stopLoading();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (erroCode.equals("1"))
                            ToastUtils.showToast(RechargePayActivity.this, erroMessage);
                    }
                });
            }
        });
    }

    /**
     * Presenter callback; switches to the UI thread before logging the user out.
     */
    @Override
    public void loginOutDate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(RechargePayActivity.this);
            }
        });
    }

    /**
     * The message is logged and shown as a toast whatever the error code.
     */
    @Override
    public void onErrors(int error, final String msg) {
        LogUtils.i("失败：" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(RechargePayActivity.this, msg);
            }
        });
    }


    /**
     * Strings formatted into the deposit reminder; set from the extras and then replaced by the
     * fee detail callback.
     */
    private String vehicleDeposit;
    private String violationDeposit;

    /**
     * 获取车辆费用详情
     */
    @Override
    public void getVehicleOrderFeeDetailForTenantSuc(VehicleOrderFeeDetail data) {
        if (data != null) {
            vehicleDeposit = String.valueOf(data.getOrderDepositDetail().getVehicleDepositCost());
            violationDeposit = String.valueOf(data.getOrderDepositDetail().getViolationDepositCost());
        }
    }
}
