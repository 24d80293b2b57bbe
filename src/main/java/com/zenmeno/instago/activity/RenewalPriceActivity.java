/*
 * Shows the renewal price of one order and pays it. initView reads the order number from the
 * intent, initData asks RenewalPricePresenter for the price, and getOrderReletPriceSuc fills the
 * views and keeps the result, which enables the pay button. A click sends the total to
 * dealOrderForTenantPay, and the answer starts NewPayUtils.wxPay for type "1" or
 * NewPayUtils.aliPay for type "2", the latter with mHandler. mHandler reposts a payment status
 * after 500 ms and then opens RenewalResultActivity; onActivityResult either replays the pay click
 * or closes the screen.
 */
package com.zenmeno.instago.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.garsanex.dependencieslib.bean.WXMap;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.garsanex.dependencieslib.utils.PayResult;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.result.AliMap;
import com.zenmeno.instago.net.result.VehicleOrderRenewalPrice;
import com.zenmeno.instago.net.result.WXAndAliPayBean;
import com.zenmeno.instago.renewal.RenewalResultActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.NewPayUtils;
import com.zenmeno.instago.utils.NumberUtil;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.Map;

/**
 *  @desc : 订单续租界面
 */
public class RenewalPriceActivity extends BaseActivity implements RenewalPriceContract.View {

    /**
     * Intent extra key under which callers must pass the order number; if the extra is missing,
     * mOrderNo stays null for both requests.
     */
    public static final String INTENT_KEY_IN_ORDER_NO = "order_no";
    /**
     * Request code for the failed-payment result screen, matched in onActivityResult so that only
     * that screen's answer can trigger a retry or a close.
     */
    public static final int REQUEST_CODE_IN_OPERATION_FAILED=3232;

    /**
     * These views are assigned by RenewalPriceActivity_ViewBinding and stay null until
     * ButterKnife.bind runs in initView.
     */
    TextView tvStartTime;
    TextView tvTotalTime;
    TextView tvEndTime;
    TextView tvTotalDay;
    EditText tvRent;
    TextView tvRentUnit;
    TextView tvPlatformGuaranteeDaily;
    TextView tvPlatformGuarantee;
    TextView tvAllGuaranteeDaily;
    TextView tvAllGuarantee;
    TextView tvNightFeeDaily;
    TextView tvNightFee;
    TextView tvTotalFee;
    Button btnToPay;

    /**起始时间*/
    private String mStartTime;
    /**截至时间*/
    private String mEndTime;
    /**订单id*/
    private String mOrderId;
    /**订单编号*/
    private String mOrderNo;
    /**总共租赁天数*/
    private float mTime;

    /**
     * Created in initData and null before then; onViewClick uses it only after a price has loaded.
     */
    private RenewalPricePresenter mPresenter;

    /**
     * Last price result. It stays null until the price request succeeds, and onViewClick ignores
     * clicks while it is null.
     */
    private VehicleOrderRenewalPrice mVehicleOrderRenewalPrice;



    /**
     * Handles two message kinds. Message 1 carries a payment result map, which is unwrapped and
     * re-sent as 1010 with only its status string; message 1010 picks the result screen.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝 SDK 返回的支付结果
                case 1: {
                    // Raw cast: msg.obj must be a Map of strings, or this line throws
                    // ClassCastException.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResult();
                    // The value forwarded is getResultStatus(), held in resultInfo; resultStatus
                    // only reaches the log.
                    String resultInfo = payResult.getResultStatus();
                    LogUtils.i("SDK_PAY_FLAG "+resultStatus+" "+resultInfo);
                    Message message=new Message();
                    message.what=1010;
                    message.obj=resultInfo;
                    // Posted back to this same handler 500 ms later, so case 1010 handles it on a
                    // later pass of the looper.
                    mHandler.sendMessageDelayed(message,500);
                    break;
                }
                // 延迟处理的支付结果状态码
                case 1010:{
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status "9000" takes the success branch; any other string, or null,
                            // takes the failure branch.
                            if(TextUtils.equals((String)msg.obj,"9000")){
                                // On success the result screen opens with operation_result true
                                // and this screen finishes, so going back does not return here.
                                Intent intent=new Intent(RenewalPriceActivity.this,RenewalResultActivity.class);
                                intent.putExtra("operation_result",true);
                                startActivity(intent);
                                LogUtils.i("startActivity(operationSuccess)");
                                finish();
                            }else{
                                Intent intent=new Intent(RenewalPriceActivity.this,RenewalResultActivity.class);
                                intent.putExtra("operation_result",false);
                                // On failure this screen stays alive and waits for the result
                                // screen's answer under REQUEST_CODE_IN_OPERATION_FAILED.
                                startActivityForResult(intent,REQUEST_CODE_IN_OPERATION_FAILED);
                                LogUtils.i("startActivityForResult(operationFailed");
                            }
                        }
                    });
                    break;
                }
            }
            // Returning false lets the Handler's own handleMessage run as well, as
            // Handler.Callback specifies.
            return false;
        }
    });


    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because the binding looks up views in
        // the window's decor view.
        setContentView(R.layout.renewal_price_activity);
        ButterKnife.bind(this);
        initToolBar(getString(R.string.renewal_price_title));
        setToolbarBackground(getResources().getColor(R.color.white));
        mOrderNo = getIntent().getStringExtra(INTENT_KEY_IN_ORDER_NO);
    }

    @Override
    protected void initData() {
        // The presenter takes mNetManager from BaseActivity and this activity as its view, and
        // every result comes back through the View methods below.
        mPresenter = new RenewalPricePresenter(mNetManager,this);
        mPresenter.getOrderReletPrice(mOrderNo);
    }

    @Override
    public void getOrderReletPriceSuc(VehicleOrderRenewalPrice renewalPrice) {
        // Times are normalised before initRenewalView runs. A failure inside the time formatting
        // is caught there, so it does not stop the fee views from filling.
        setStartAndEndTime(renewalPrice.getBeginTime(), renewalPrice.getEndTime());
        initRenewalView(renewalPrice);
    }

    /**
     * 格式化起始时间
     * @param beginTime
     * @param endTime
     */
    private void setStartAndEndTime(String beginTime ,String endTime) {
        LogUtils.d("mStartTime:"+beginTime +" mEndTime:"+endTime);
        // A 19-character value is used as it is. Any other length gets ":00" appended, so a
        // 16-character value without seconds becomes 19 characters.
        if(beginTime.length() == 19) {
            mStartTime  = beginTime;
        }else {
            mStartTime = beginTime +":00";
        }

        if(endTime.length() == 19) {
            mEndTime  = endTime;
        }else {
            mEndTime  = endTime +":00";
        }

        // Parse or format errors from TimeUtils are only printed, so the three time views can keep
        // whatever text they had before.
        try {
            tvStartTime.setText(TimeUtils.getMDHMStringToString(mStartTime));
            tvEndTime.setText(TimeUtils.getMDHMStringToString(mEndTime));
            tvTotalTime.setText(TimeUtils.getTimeDistance(mStartTime, mEndTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化数据
     * @param bean
     */
    private void initRenewalView(VehicleOrderRenewalPrice bean) {
        // Stored first, so even if a parse below throws, onViewClick already has the total to pay.
        mVehicleOrderRenewalPrice=bean;
        // Days plus hours as a fraction of a day: days "2" and hours "12" give 2 + 12/24 = 2.5,
        // and an order fee of "250" then gives a daily rate of 250 / 2.5 = 100. Integer.parseInt
        // throws on non-integer strings. With 0 days and 0 hours, the daily rate is a float
        // division by zero, which yields infinity or NaN instead of throwing.
        mTime = Integer.parseInt(bean.getDays())+Integer.parseInt(bean.getHours())/24f;
        /**设置天数*/
        tvTotalDay.setText(NumberUtil.format((Float.parseFloat(bean.getOrderFee())/mTime),2)+"元/天*"+NumberUtil.format(mTime ,2)+"天");

        /**设置租金*/
        tvRent.setText(NumberUtil.format(Float.parseFloat(bean.getOrderFee()),0));
        tvRentUnit.setText("元");

        /**设置平台担保*/
        tvPlatformGuaranteeDaily.setText(bean.getBasicRemark());
        // The basic and all fees are shown as the raw strings from the result with a unit
        // appended; only the rent and the totals go through NumberUtil.
        tvPlatformGuarantee.setText(bean.getBasicFee()+"元");

        /**设置全面担保*/
        tvAllGuaranteeDaily.setText(bean.getAllRemark());
        tvAllGuarantee.setText(bean.getAllFee()+"元");

        /**设置夜间服务费*/
        tvNightFee.setText(bean.getNightFee()+"元");

        /**算总费用*/
        tvTotalFee.setText(NumberUtil.format(Float.parseFloat(bean.getOrderFeeTotal()),0));
    }

    public void onViewClick(View view) {
        int viewId = view.getId();
        // Clicks before the price has loaded are ignored, and so is a replayed click from
        // onActivityResult.
        if (R.id.btnToPay == viewId && mVehicleOrderRenewalPrice != null) {
            // The amount paid is the total string as received from the price request, not a value
            // recomputed here.
            mPresenter.dealOrderForTenantPay(mOrderNo, mVehicleOrderRenewalPrice.getOrderFeeTotal());
        }
    }

    @Override
    public void dealOrderForTenantPaySuc(WXAndAliPayBean bean) {
        // Any exception while reading the result, such as a missing result map, is printed and no
        // payment starts.
        try {
            String payType = bean.getPayType();
            // Pay type "1" copies the seven signing fields from the result map into a WXMap for
            // NewPayUtils.wxPay. Type "2" forwards only the result string to NewPayUtils.aliPay,
            // and any other type does nothing.
            if ("1".equals(payType)) {
                WXMap wxMap = new WXMap();
                wxMap.setPayType(bean.getPayType());
                WXMap.ResultMapBean resultMapBean = new WXMap.ResultMapBean();
                resultMapBean.setPackageX(bean.getResultMap().getPackageX());
                resultMapBean.setAppid(bean.getResultMap().getAppid());
                resultMapBean.setSign(bean.getResultMap().getSign());
                resultMapBean.setPartnerid(bean.getResultMap().getPartnerid());
                resultMapBean.setPrepayid(bean.getResultMap().getPrepayid());
                resultMapBean.setNoncestr(bean.getResultMap().getNoncestr());
                resultMapBean.setTimestamp(bean.getResultMap().getTimestamp());
                wxMap.setResultMap(resultMapBean);
                NewPayUtils.wxPay(this, wxMap);
            } else if ("2".equals(payType)) {
                AliMap aliMap = new AliMap();
                aliMap.setPayType(bean.getPayType());
                AliMap.ResultMapBean resultMapbean = new AliMap.ResultMapBean();
                resultMapbean.setResult(bean.getResultMap().getResult());
                aliMap.setResultMap(resultMapbean);
                // mHandler is passed along; its case 1 unpacks a payment result map sent back to
                // it.
                NewPayUtils.aliPay(this, aliMap.getResultMap().getResult(), mHandler);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 跳转到重新支付
        if (requestCode == REQUEST_CODE_IN_OPERATION_FAILED && resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK from the failed-payment screen gets here. If result_to_pay is true, a
            // click on the pay button is replayed, which reruns onViewClick and requests a new
            // payment of the same total; if false, this screen closes.
            boolean goToPay = data.getBooleanExtra("result_to_pay", false);
            if (goToPay){
            // 重新请求
            btnToPay.performClick();
            } else {
                finish();
            }
        }
    }

    @Override
    public void showLoading() {
        // Skipped when the activity is finishing, so no loader is shown over a closing window.
        if(!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().showLoading(mContext);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // Hiding has no finishing check, so every callback path can close a loader shown earlier.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
               LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    @Override
    public void onError(final String errorCode,final String msg) {
        LogUtils.i("errorCode:" + errorCode + " msg:" + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog only offers a dismiss button and the screen stays open, so the user
                // can tap pay again.
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")
                        .setMessage(msg)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
    }

    @Override
    public void loginOutDate() {
        // Loading is hidden first. The toast, loadingHide and LonginOut.exit then run through the
        // inherited handler.
        hideLoading();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, "登录过期，请重新登录");
                loadingHide();
                // mContext must be a SuperActivity, or this cast throws ClassCastException.
                LonginOut.exit((SuperActivity) mContext);
            }
        });
    }

}
