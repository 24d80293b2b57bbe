/*
 * Shows the user's wallet: a running income total, a paged list of revenue records and a link to a
 * web page of income rules. initView binds the views, sets the toolbar and wires the list, then
 * initData reads the user id and fires the total-income request and the first list page. The page
 * field is shared by pull-to-refresh, load-more and the error callback: refresh sets it to 0,
 * load-more adds one, and a failed load rolls it back so the same page is requested again.
 * listBean holds the list the adapter shows, and item clicks index into it to open an order's
 * detail screen.
 */
package com.zenmeno.instago.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zenmeno.instago.adapter.RevenueStreanAdapter;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CalTotalIncomesRequest;
import com.zenmeno.instago.net.request.RevenueStreamRequest;
import com.zenmeno.instago.net.result.CalTotalIncomesData;
import com.zenmeno.instago.net.result.RevenueStreanListBean;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.main.home.H5WebWiewActivity;

import okhttp3.Call;
import okhttp3.Response;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_leftText)
    TextView tvLeftText;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_allIncome)
    TextView tvAllIncome;
    @BindView(R.id.tv_incomeDetail)
    TextView tvIncomeDetail;
    @BindView(R.id.tv_incomeDistribution)
    TextView tvIncomeDistribution;
    @BindView(R.id.rv_list)
    LRecyclerView rvList;
    @BindView(R.id.rl_hasList)
    RelativeLayout rlHasList;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    /**
     * Set in initData before either request is built, and null until then.
     */
    private String goloUserID;
    /**
     * Holds the records currently shown: after a page-0 load the adapter receives this object's
     * list and later pages append into it, so click positions map to the same entries.
     */
    private RevenueStreanListBean listBean;
    private RevenueStreanAdapter adapter;
    /**
     * Sent as a string in each list request; the page number is turned into a string the same way
     * with page + "".
     */
    private String pageSize = "10";
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Zero-based index of the last page requested; refresh and load-more change it, and onErrors
     * rolls it back.
     */
    private int page = 0;

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, otherwise the annotated views would not
        // be found.
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        tvRight.setText("收益规则");
        tvTitle.setText(getString(R.string.personal_wallet));
        tvRight.setVisibility(View.VISIBLE);
        initListener();
        initProfitList();
    }

    private void initProfitList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RevenueStreanAdapter();

        // The LRecyclerViewAdapter wraps the revenue adapter so the list can show its refresh
        // header and load-more footer around the items.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        rvList.setAdapter(mLRecyclerViewAdapter);


        rvList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 0, which makes getPayList replace listBean instead
                // of appending to it.
                page = 0;
                getPayList(page);
            }
        });
        rvList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The field is advanced before the request is sent; if the request fails, onErrors
                // steps it back.
                page = page + 1;
                getPayList(page);
            }
        });

        //设置头部加载颜色
        rvList.setHeaderViewColor(R.color.lrv_indicator, R.color.lrv_hint, R.color.lrv_background);
        //设置底部加载颜色
        rvList.setFooterViewColor(R.color.lrv_indicator, R.color.lrv_hint, R.color.lrv_background);
        //设置底部加载文字提示
        rvList.setFooterViewHint(getString(R.string.lrv_loading), getString(R.string.lrv_load_end), getString(R.string.lrv_load_fail));

        // Item clicks look the record up in listBean by position, so listBean must hold the same
        // list the adapter was given.
        adapter.setOnItemClickListener(new RevenueStreanAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(int pos, int viewType, int flag) {
                switch (viewType) {
                    case R.id.rll_item:
                        // Records with no order number open nothing.
                        if (TextUtils.isEmpty(listBean.getList().get(pos).getOrderNo())) {
                            return;
                        }
                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                        intent.putExtra("orderNo", listBean.getList().get(pos).getOrderNo());
                        // A flag of 11 opens the detail as identity type 1; any other flag opens
                        // it as type 2.
                        if (flag == 11) {
                            intent.putExtra("orderIdentityType", 1);
                        } else {
                            intent.putExtra("orderIdentityType", 2);
                        }
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initListener() {
        tvIncomeDistribution.setOnClickListener(this);
        tvIncomeDetail.setOnClickListener(this);
        llImageBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        onViewClicked(view);
        switch (view.getId()) {

        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initData() {
        // The user id must be set before both requests below, because each request object is built
        // with it.
        goloUserID = ServerApi.getGoloUserId(this);
        getInComeTotal();
        // The first page loads with the initial page value 0, which replaces any list already
        // held.
        getPayList(page);
    }


    /**
     * 获取当前累计
     */
    private void getInComeTotal() {
        showLoading();
        CalTotalIncomesRequest calTotalIncomesRequest = new CalTotalIncomesRequest(goloUserID);
        mNetManager.getData(ServerApi.Api.CALTOTALINCOMES, calTotalIncomesRequest, new JsonCallback<CalTotalIncomesData>(CalTotalIncomesData.class) {
            @Override
            public void onSuccess(CalTotalIncomesData calTotalIncomesData, Call call, Response response) {
                hideLoading();
                // A null result leaves the total text unchanged.
                if (calTotalIncomesData != null) {
                    // An empty total shows a fixed placeholder; otherwise the string is parsed as
                    // a double, formatted by StringUtil.formatdistance and followed by the yuan
                    // sign, and a non-numeric string makes parseDouble throw
                    // NumberFormatException.
                    if (TextUtils.isEmpty(calTotalIncomesData.getTotalIncomes())) {
                        tvAllIncome.setText("暂无收益");
                    } else {
                        tvAllIncome.setText(StringUtil.formatdistance(Double.parseDouble(calTotalIncomesData.getTotalIncomes())) + "元");
                    }
                }
            }

            @Override
            public void onErrors(String code, final String erroMessage) {


                // Hiding the loader and showing the toast are posted through handler rather than
                // run directly in this callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastUtils.showToast(mContext, erroMessage);

                    }
                });
            }

            @Override
            public void loginOutDate() {
                hideLoading();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(WalletActivity.this);
                    }
                });
            }
        });
    }

    private void showLoading() {
        // Posting through runOnUiThread lets the network callbacks call showLoading and
        // hideLoading from whatever thread they run on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(WalletActivity.this);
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
     * 获取提现记录列表
     */
    private void getPayList(final int page) {

        // startTime lets the callbacks measure how long the request took; onErrors uses it to
        // decide whether to call stopLoading with the activity.
        final long startTime = System.currentTimeMillis();
        //显示loading
        showLoading();

        // The page parameter is sent rather than the field, so each callback works with the page
        // it asked for even if the field changes in the meantime.
        RevenueStreamRequest streamRequest = new RevenueStreamRequest(goloUserID, page + "", pageSize);
        mNetManager.getData(ServerApi.Api.WITH_DRAW_CASH, streamRequest, new JsonCallback<RevenueStreanListBean>(RevenueStreanListBean.class) {
            @Override
            public void onSuccess(RevenueStreanListBean revenueStreanBean, Call call, Response response) {
                // refreshComplete(10) ends the header or footer loading state, and it is called
                // again further down on the normal path.
                rvList.refreshComplete(10);
                // On any page, a null body or a null list hides the list and shows the empty view,
                // then returns before the second refreshComplete.
                if (revenueStreanBean == null || revenueStreanBean.getList() == null) {//data=null
                    rlHasList.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.VISIBLE);
                    hideLoading();
                    return;
                }

                // Page 0 replaces listBean wholesale; for example, a refresh that returns 10
                // records drops all previously loaded ones and shows only those 10.
                if (page == 0) {//刷新最新数据
                    listBean = revenueStreanBean;
                    if (revenueStreanBean.getList().size() == 0) {
                        rlHasList.setVisibility(View.GONE);
                        rlNoData.setVisibility(View.VISIBLE);
                    } else {
                        rlHasList.setVisibility(View.VISIBLE);
                        adapter.setData(revenueStreanBean.getList(), 1);
                        rlNoData.setVisibility(View.GONE);
                    }
                } else {
                    // An empty later page marks the list as having no more pages and leaves
                    // listBean and the adapter unchanged.
                    if (revenueStreanBean.getList().size() == 0) {
                        rvList.setNoMore(true);
                    } else {
                        // Appends into listBean's own list (or takes this page as listBean when
                        // none is held yet) and passes that list back to the adapter, keeping
                        // click positions in step with what is shown.
                        if (listBean == null) {
                            listBean = revenueStreanBean;
                        } else {
                            listBean.getList().addAll(revenueStreanBean.getList());
                        }
                        adapter.setData(listBean.getList(), 1);
                    }
                }

                rvList.refreshComplete(10);


                final long endTime = System.currentTimeMillis();
                if (endTime - startTime < 1000) {
                    hideLoading();
                } else {

                    hideLoading();

                }

            }

            @Override
            public void loginOutDate() {
                // Session expiry shows a toast, hides the loader through loadingHide and leaves
                // through LonginOut.exit, all posted through handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        loadingHide();

                        LonginOut.exit(WalletActivity.this);
                    }
                });

            }

            @Override
            public void onErrors(String s, String s1) {
                hideLoading();
                ToastUtils.showToast(WalletActivity.this, s1);
                // Rolls back only while the field still equals the failed page. For example, if
                // load-more moved the field from 2 to 3 and page 3 failed, the field returns to 2
                // and the next load-more asks for 3 again. If a refresh has reset the field to 0
                // meanwhile, it is left alone, and page 0 never rolls back.
                if (page > 0 && WalletActivity.this.page == page) {
                    WalletActivity.this.page = page - 1;
                }
                rvList.refreshComplete(10);
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime >= 1000) {
                    LoadingUtils.getInstance().stopLoading(WalletActivity.this);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

            // The back button closes this screen, and tv_right opens the income rules page.
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens the rules page with jumpTo "wallet" and ISSHOWBAR "2"; what those values
                // mean is decided by H5WebWiewActivity.
                JumpH5Web("wallet", ServerApi.Api.PROFITRULES, "2");

                break;
        }
    }


    private void JumpH5Web(String jumpTo, ServerApi.Api Url, String isShowBar) {
        Intent intent = new Intent(mContext, H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        // The identity type is joined with '&', so Url.toString() must already contain a query
        // string for the resulting URL to be well formed.
        bundle.putString("WEBURL", Url.toString() + "&currentIdentity=" + ServerApi.USER_IDENTITY_TYPE);
        bundle.putString("ISSHOWBAR", isShowBar);
        bundle.putString("jumpTo", jumpTo);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
