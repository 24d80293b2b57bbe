/*
 * Shows an owner's income breakdown for one order: initData reads the order number and a freeze
 * flag from the launching Intent, then getgetOrderPrices fetches the order details and fills the
 * screen in its onSuccess callback. Statuses 11 to 15 take the cancellation path through
 * showLiquiData. That method picks a penalty profit entry or parses getWyjMoney, and falls back to
 * showCancel. Any other status appends profit rows to the list shared with
 * OwnerCostDetailListAdapter and shows the total income text. The question icon calls
 * getOwnerProfitDesc, and showPop displays the returned config value in a popup that dims the
 * window. initView must build the list and adapter before the request result arrives, because
 * onSuccess appends to them.
 */
package com.zenmeno.instago.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.OrderDetailRequest;
import com.zenmeno.instago.net.result.OrderDetails;
import com.zenmeno.instago.order.OwnerCostDetailListAdapter;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.mine.SystemConfigBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Views are injected by OwnerCostDetailsActivity_ViewBinding through ButterKnife.bind. That
 * binding also sends clicks on the back area and on the right icon to onViewClick.
 */
public class OwnerCostDetailsActivity extends BaseActivity {

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_id_deposit_freeze)
    TextView tvIdDepositFreeze;
    @BindView(R.id.tv_vehicle_deposit)
    TextView tvVehicleDeposit;
    @BindView(R.id.tv_date_rent)
    TextView tvDateRent;
    @BindView(R.id.tv_rent_total)
    TextView tvRentTotal;
    @BindView(R.id.tv_fees_date)
    TextView tvFeesDate;
    @BindView(R.id.tv_fees_total)
    TextView tvFeesTotal;
    @BindView(R.id.tv_return_fees_date)
    TextView tvReturnFeesDate;
    @BindView(R.id.tv_return_fees_total)
    TextView tvReturnFeesTotal;
    @BindView(R.id.tv_real_income)
    TextView tvRealIncome;
    @BindView(R.id.rll_fees)
    LinearLayout rllFees;
    @BindView(R.id.rll_fees_return)
    LinearLayout rllFeesReturn;
    @BindView(R.id.tv_Insurance_date)
    TextView tvInsuranceDate;
    @BindView(R.id.tv_Insurance_total)
    TextView tvInsuranceTotal;
    @BindView(R.id.rll_Insurance)
    LinearLayout rllInsurance;

    @BindView(R.id.lv_sub_account)
    RecyclerView lvSubAccount;
    @BindView(R.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R.id.tv_liquidate_amount)
    TextView tvLiquidateAmount;
    @BindView(R.id.tv_gettime)
    TextView tvGetTime;
    @BindView(R.id.str_gettime)
    TextView strGetTime;
    @BindView(R.id.rl_fees_return)
    RelativeLayout rlFeesReturn;
    /**
     * Set from the "freeze" Intent extra and false when the extra is absent. Its only use is to
     * decide whether tvIdDepositFreeze is shown.
     */
    private boolean freeze =false;
    private String orderNo;

    /**
     * The adapter is given this same list instance, so rows appear only when this list is changed
     * and notifyDataSetChanged is then called. Assigning a new list to the field would not reach
     * the adapter.
     */
    private List<OrderDetails.ProfitDetailsBeans> profitDetails;
    private OwnerCostDetailListAdapter costDetailListAdapter;
    /**
     * Holds the order status from the last successful response and is -1 until then. A response
     * whose status is -1 skips the switch but still fills the deposit and insurance fields.
     */
    private int status = -1;
    /**
     * Kept from the response so the ischufa check reads it through the outer instance.
     */
    private OrderDetails orderDetail;
    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up every bound id
        // in this content and throws for any id that is missing.
        setContentView(R.layout.activity_owner_cost_details);
        ButterKnife.bind(this);
        tvTitle.setText("收益明细");
        llImageBack.setOnClickListener(this);
        // The right icon is made visible here. Its clicks reach onViewClick, which requests the
        // income explanation text.
        ivRight.setImageResource(R.mipmap.question_grey_icon);
        ivRight.setVisibility(View.VISIBLE);
        initRecycleView();
    }

    /**
     * Creates the empty list and its adapter once. onSuccess later fills this list, so this must
     * run before the request result is handled.
     */
    private void initRecycleView() {
        profitDetails = new ArrayList<>();
        lvSubAccount.setLayoutManager(new LinearLayoutManager(this));
        costDetailListAdapter = new OwnerCostDetailListAdapter(profitDetails);
        lvSubAccount.setAdapter(costDetailListAdapter);
    }

    @Override
    protected void initData() {
        // orderNo is null if the extra is absent, and it is sent unchanged in the request.
        orderNo = getIntent().getStringExtra("orderNo");
        freeze =getIntent().getBooleanExtra("freeze",false);
        if(freeze){
            tvIdDepositFreeze.setVisibility(View.VISIBLE);
        }else{
            tvIdDepositFreeze.setVisibility(View.GONE);
        }
        getgetOrderPrices();
    }
    /**
     * Shows the text for a cancelled order. With orderCancel 1, a cancel type among the ten listed
     * codes shows the no-penalty message with 0元 and hides the get-time row; any other type shows
     * the plain cancelled text and hides rlFeesReturn. Value 2 shows the penalty-pending text, and
     * 3 reads the first profit entry. The cancel time and reason are set after the switch whatever
     * value was passed.
     */
    private void showCancel(int orderCancel, OrderDetails orderDetail){
        switch (orderCancel){
            case 1:
                if(("31".equals(orderDetail.getOrderCancelType()) || "32".equals(orderDetail.getOrderCancelType())||"41".equals(orderDetail.getOrderCancelType())||"42".equals(orderDetail.getOrderCancelType())||"51".equals(orderDetail.getOrderCancelType())||"52".equals(orderDetail.getOrderCancelType())||"61".equals(orderDetail.getOrderCancelType())||"62".equals(orderDetail.getOrderCancelType())||"63".equals(orderDetail.getOrderCancelType())||"64".equals(orderDetail.getOrderCancelType()))) {
                    tvRealIncome.setText("订单已取消，无违约金");
                    tvLiquidateAmount.setText("0元");
                    strGetTime.setVisibility(View.GONE);
                    tvGetTime.setVisibility(View.GONE);
                }else {
                    tvRealIncome.setText("订单已取消");
                    rlFeesReturn.setVisibility(View.GONE);
                }
                break;
            case 2:
                tvRealIncome.setText("订单已取消，违约金暂未到账");
                tvGetTime.setVisibility(View.GONE);
                strGetTime.setVisibility(View.GONE);
                break;
            case 3:
                // Reads entry 0 directly, so this case needs an order with at least one profit
                // entry.
                tvLiquidateAmount.setText(orderDetail.getProfitDetails().get(0).getProfitAmount());
                tvGetTime.setText(orderDetail.getProfitDetails().get(0).getProfitTime());
                tvRealIncome.setText(orderDetail.getProfitDetails().get(0).getProfitAmount());
                break;
        }
        tvCancelTime.setText(orderDetail.getOrderCancelTime());
        tvCancelReason.setText(orderDetail.getOrderCancelType_Str());
    }

    /**
     * Chooses what a cancelled order shows. It first looks for a profit entry of type "12", and if
     * one is found its isPay value selects the paid or the pending display. With no such entry, or
     * no entries at all, a positive getWyjMoney shows the pending message with that amount;
     * anything else falls back to showCancel(1).
     */
    private void showLiquiData(OrderDetails orderDetail) {
        if (orderDetail == null) return;
        if (orderDetail.getProfitDetails() != null && orderDetail.getProfitDetails().size() > 0) {
            //取消时 有取消违约金的子订单
            OrderDetails.ProfitDetailsBeans profitDetailsBean = null;
            // Only the first matching entry is used, because the loop breaks as soon as it finds
            // one.
            for (OrderDetails.ProfitDetailsBeans cost :
                    orderDetail.getProfitDetails()) {
                if ("12".equals(cost.getProfitType())) {
                    profitDetailsBean = cost;
                    break;
                }
            }
            if (profitDetailsBean != null) {//1.取消了  2.有违约金
                // An isPay of "1" shows the amount and time, and the amount also becomes the real
                // income. "2" shows the amount but hides the time row. Any other value leaves
                // those views as they are and sets only the cancel time and reason below.
                if ("1".equals(profitDetailsBean.getIsPay())) {
                    tvLiquidateAmount.setText(profitDetailsBean.getProfitAmount());
                    tvGetTime.setText(profitDetailsBean.getProfitTime());
                    tvRealIncome.setText(profitDetailsBean.getProfitAmount());
                } else if ("2".equals(profitDetailsBean.getIsPay())) {
                    tvRealIncome.setText("订单已取消，违约金暂未到账");
                    tvLiquidateAmount.setText(profitDetailsBean.getProfitAmount());
                    tvGetTime.setVisibility(View.GONE);
                    strGetTime.setVisibility(View.GONE);
                }
                tvCancelTime.setText(orderDetail.getOrderCancelTime());
                tvCancelReason.setText(orderDetail.getOrderCancelType_Str());
            } else {//1.取消了 2.没有违约金子订单
                // A null or empty amount skips parsing and goes straight to showCancel(1).
                if(!TextUtils.isEmpty(orderDetail.getWyjMoney())){
                    float wyjMoney = 0;
                    try {
                        // A non-numeric string throws here and leaves wyjMoney at 0. For example,
                        // "abc" ends in showCancel(1), while "15.5" parses to 15.5 and takes the
                        // positive branch.
                        wyjMoney = Float.valueOf(orderDetail.getWyjMoney());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if(wyjMoney>0){//有违约金
                        tvRealIncome.setText("订单已取消，违约金暂未到账");
                        tvLiquidateAmount.setText(orderDetail.getWyjMoney());
                        tvGetTime.setVisibility(View.GONE);
                        strGetTime.setVisibility(View.GONE);
                        tvCancelTime.setText(orderDetail.getOrderCancelTime());
                        tvCancelReason.setText(orderDetail.getOrderCancelType_Str());
                    }else {//没有违约金
                        int orderCancel = 1;
                        showCancel(orderCancel,orderDetail);
                    }
                }else{
                    int orderCancel = 1;
                    showCancel(orderCancel,orderDetail);
                }
            }
        } else {//1.取消了 2.没有子订单
            // Uses the same amount handling as the branch above, for orders that have no profit
            // entries.
            if(!TextUtils.isEmpty(orderDetail.getWyjMoney())){
                float wyjMoney = 0;
                try {
                    wyjMoney = Float.valueOf(orderDetail.getWyjMoney());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(wyjMoney>0){//有违约金
                    tvRealIncome.setText("订单已取消，违约金暂未到账");
                    tvLiquidateAmount.setText(orderDetail.getWyjMoney());
                    tvGetTime.setVisibility(View.GONE);
                    strGetTime.setVisibility(View.GONE);
                    tvCancelTime.setText(orderDetail.getOrderCancelTime());
                    tvCancelReason.setText(orderDetail.getOrderCancelType_Str());
                }else {//没有违约金
                    int orderCancel = 1;
                    showCancel(orderCancel,orderDetail);
                }
            }else{
                int orderCancel = 1;
                showCancel(orderCancel,orderDetail);
            }
        }
    }


    /**
     * 查询订单收益明细
     */
    private void getgetOrderPrices() {
        // showLoading posts to the UI thread. Each callback below hides the loading view;
        // onSuccess does it before its null check, so an empty body also clears it.
        showLoading();
        // ServerApi.USER_ID is passed as both of the first two arguments, along with the order
        // number and the token.
        OrderDetailRequest request = new OrderDetailRequest(ServerApi.USER_ID, ServerApi.USER_ID, orderNo, ServerApi.TOKEN);
        mNetManager.getData(ServerApi.Api.GET_VEHICLE_ORDER_INFO, request, new JsonCallback<OrderDetails>(OrderDetails.class) {
            @Override
            public void onSuccess(OrderDetails orderDetail, Call call, Response response) {
                hideLoading();
                // A null body leaves every view unchanged.
                if (orderDetail != null) {
                    OwnerCostDetailsActivity.this.orderDetail = orderDetail;
                    status = orderDetail.getStatus();
                    if (status != -1) {
                        switch (status) {
                            // Statuses 11 to 15 make rlFeesReturn visible and hand off to
                            // showLiquiData, which may hide it again through showCancel. They then
                            // return before the deposit and insurance fields below are filled.
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                                rlFeesReturn.setVisibility(View.VISIBLE);
                                showLiquiData(orderDetail);
                                return;
                            default:
                                lvSubAccount.setVisibility(View.VISIBLE);
                                // ischufa is false only when the increment-service state is "2",
                                // getDaoUserName is empty and a driving order list exists; in that
                                // case the list that includes driving is shown. Example: state
                                // "2", an empty name and a non-null list give false and
                                // getProfitDetailsWithDriving. State "1" gives true and
                                // getProfitDetails.
                                boolean ischufa = !"2".equals(OwnerCostDetailsActivity.this.orderDetail.getVehicleIncrementServiceState())
                                        || !TextUtils.isEmpty(OwnerCostDetailsActivity.this.orderDetail.getDaoUserName())
                                        || OwnerCostDetailsActivity.this.orderDetail.getDrivingOrderList() == null;
                                if (!ischufa) {
                                    profitDetails.addAll(orderDetail.getProfitDetailsWithDriving());
                                } else {
                                    profitDetails.addAll(orderDetail.getProfitDetails());
                                }
                                costDetailListAdapter.notifyDataSetChanged();

                                // A divided amount is shown as that number followed by 元.
                                // Otherwise the not-yet-divided estimate is shown, and with no
                                // total-profit object only the not-divided text appears.
                                if (orderDetail.getTotalProfit() != null) {
                                    if (orderDetail.getTotalProfit().getDividedAmount() != null)
                                        tvRealIncome.setText(orderDetail.getTotalProfit().getDividedAmount() + "元");
                                    else
                                        tvRealIncome.setText("暂未分账，预计" + orderDetail.getTotalProfit().getNotDividedAmount() + "元");
                                } else {
                                    tvRealIncome.setText("暂未分账");
                                }
                                break;
                        }
                    }

                    // A null deposit shows a bare "0" without the 元 unit that the non-null case
                    // adds.
                    if (orderDetail.getOrderCostDeposit() != null)
                        tvVehicleDeposit.setText(orderDetail.getOrderCostDeposit() + "元");
                    else
                        tvVehicleDeposit.setText("0");

                    if (orderDetail.getOrderCostInsurance() != null) {
                        // A null insurance value clears the text rather than showing zero.
                        tvInsuranceTotal.setText(StringUtil.subZeroAndDot(orderDetail.getOrderCostInsurance()));
                    } else {
                        tvInsuranceTotal.setText("");
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // super.onError runs first, then a fixed network-failure toast is shown, and only
                // then is the loading view hidden.
                super.onError(call, response, e);
                ToastUtils.showToast(OwnerCostDetailsActivity.this, "查询失败，请检查网络连接");
                hideLoading();
            }

            @Override
            public void loginOutDate() {
                // Posted through handler, so the toast, loadingHide and the logout through
                // LonginOut.exit run in that order on the handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();
                        LonginOut.exit(OwnerCostDetailsActivity.this);
                    }
                });
            }

            @Override
            public void onErrors(String requestCode, final String erroMessage) {
                super.onErrors(requestCode, erroMessage);
                // loadingHide is called directly on the callback's thread, while the message toast
                // is posted to the UI thread.
                loadingHide();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, erroMessage);
                    }
                });

            }
        });
    }

    /**
     * Both loading helpers go through runOnUiThread, so they can be called from any thread.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(OwnerCostDetailsActivity.this);
            }
        });
    }

    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }
    /**
     * The view binding wires this to the back area, which finishes the activity, and to the right
     * icon, which fetches the explanation text. Any other id does nothing.
     */
    public  void onViewClick(View view){
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.iv_right:
                getOwnerProfitDesc();
                break;
            default:

                break;
        }
    }

    /**
     * Inflates the tip layout, puts configValue in it and shows it centred over the decor view
     * while the window is dimmed to half alpha. The popup is focusable, and the i_know view
     * dismisses it.
     */
    private void showPop(String configValue) {
        final View view = LayoutInflater.from(this).inflate(R.layout.owner_pop, null);
        ((TextView) view.findViewById(R.id.tv_tipcontent)).setText(configValue);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        final TextView tv = (TextView) view.findViewById(R.id.i_know);
        ScreenUtils.backgroundAlpha(0.5f, this);

        // A background drawable is set so the PopupWindow can close on an outside touch or the
        // back key; older platform versions need one for this.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // This listener replaces the empty one set above. It restores full alpha on every
        // dismissal, whether from the button or from an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1.0f, OwnerCostDetailsActivity.this);
            }
        });
    }

    /**
     * get获取车主收益特殊说明
     *
     */

    private void getOwnerProfitDesc() {
        // Requests one system config entry by its key, with no loading indicator. A non-null
        // result opens the popup, and a null result shows nothing.
        mNetManager.getData(ServerApi.Api.GETSYSTEMCONFIGINFO, "configKey", "app_gxqc_vehicle_owner_income_desc", new JsonCallback<SystemConfigBean>(SystemConfigBean.class) {

            @Override
            public void loginOutDate() {
                // Logs out on the UI thread and, unlike the order request's handler, shows no
                // toast first.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(OwnerCostDetailsActivity.this
                        );
                    }
                });
            }

            @Override
            public void onErrors(String requestCode, final String erroMessage) {
                super.onErrors(requestCode, erroMessage);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The server's error message is shown as it was received.
                        ToastUtils.showToast(OwnerCostDetailsActivity.this, erroMessage);

                    }
                });
            }

            @Override
            public void onSuccess(SystemConfigBean systemConfigBean, Call call, Response response) {
                if (systemConfigBean != null) {
                    showPop(systemConfigBean.getConfigValue());
                }
            }

        });
    }
}
