/*
 * Lists recommended cars for a city in pages of ten, with a pull-to-refresh layout for reloading
 * and loading more. The presenter is given this activity as its view. Gestures and onResume ask it
 * for a page, and its callbacks either replace the list for page 0 or append to it. The page
 * counter and the firstPagePending flag are shared between the request and response paths, and
 * together they decide which of the two happens. City and car type come from the starting intent,
 * and an "order" event on the event bus closes the screen.
 */
package com.velneria.activity.main.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.rentCar.BookVehicleActivity;
import com.zenmeno.instago.rentCar.UseNearCarListAdapter;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.CarTipsDialog;
import com.zenmeno.instago.view.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velneria.utils.TimeSpacingUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerformanceCarsActivity extends BaseActivity implements PerformanceContract.View {

    RecyclerView performanceList;
    TextView tvTitle;
    private UseNearCarListAdapter adapter;
    private PerformancePresenter presenter;
    /**
     * Backing list handed to the adapter. Item clicks index into it by position, so it must stay
     * in the same order as the rows shown.
     */
    private List<CarInfoData> carmapList;
    TextView tvLeftText;
    LinearLayout llImageBack;
    ImageView ivRight;
    TextView tvRight;
    RelativeLayout rlToolbar;
    private String cityName;
    ClassicsHeader header;
    SmartRefreshLayout refreshLayout;
    private String startTime;
    private String endTime;
    private CarTipsDialog tipDialog;
    /**
     * Sent as queryState with each request and used in onCreate to pick the title. initData
     * overwrites this default with the intent's "queryState" extra.
     */
    private String carsType = "0";
    /**
     * Zero-based index of the last page requested. Load-more increments it before asking, while
     * refresh and onResume reset it to 0.
     */
    private int page = 0;
    /** True while a page-0 request is waiting for its response. */
    private boolean firstPagePending = false;

    @Override
    protected void initView() {
        setContentView(R.layout.performance_layout);
    }

    @Override
    protected void initData() {
        presenter = new PerformancePresenter(this, this);
        // The "CITY" extra is passed as activityScope, and onResume loads only when it is
        // non-empty.
        cityName = getIntent().getStringExtra("CITY");
        carsType = getIntent().getStringExtra("queryState");
    }

    @Override
    public void requestError(String requestCode, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(PerformanceCarsActivity.this, error);
                // A failed load-more gives its page back, so the next one asks for it again.
                if (refreshLayout.getState() == RefreshState.Loading && page > 0) {
                    page--;
                }
                stopRefresh();
            }
        });
    }

    @Override
    public void initPerformanceCarsListSuccess(List<CarInfoData> list) {
        // A load-more response appends rows. A pending page-0 response replaces the list so a
        // refresh never duplicates rows.
        if (page > 0 && !firstPagePending){
            carmapList.addAll(list);
            adapter.updateListView(carmapList);
            refreshLayout.finishRefresh();
            // Worked example: with 10 rows shown, a page-1 response of 10 rows grows the list to
            // 20. finishLoadMore(0, true, false) then ends the footer at once as a success,
            // without marking that there is no more data.
            refreshLayout.finishLoadMore(0, true, false);
        } else {
            firstPagePending = false;
            carmapList.clear();
            carmapList.addAll(list);
            adapter.setData(carmapList);
            refreshLayout.finishRefresh();
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void stopRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(0, true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initList and the title switch use them.
        ButterKnife.bind(this);
        // Registration here is paired with the unregister in onDestroy, so closePage stops
        // receiving events once the screen is gone.
        EventBus.getDefault().register(this);
        initList();
        // Any value other than "1", "2" or "3" gets the default title.
        switch (carsType) {
            case "1":
                tvTitle.setText("性价比推荐");
                break;
            case "2":
                tvTitle.setText("豪车专区");
                break;
            case "3":
                tvTitle.setText("商务车专区");
                break;
            default:
                tvTitle.setText("车辆推荐");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any string event other than "order" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePage(String event) {
        if (TextUtils.equals("order", event)) {
            finish();
        }
    }

    private void initList() {
        carmapList = new ArrayList<CarInfoData>();

        adapter = new UseNearCarListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        performanceList.setLayoutManager(layoutManager);
        performanceList.setAdapter(adapter);

        refreshLayout.autoRefresh();
        refreshLayout.autoLoadMore();


        // Every row gets a top and bottom offset of -1, which pulls neighbouring rows together
        // instead of spacing them apart.
        RecyclerView.ItemDecoration divider = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, -1, 0, -1);
            }
        };
        //设置分隔线
        performanceList.addItemDecoration(divider);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshLayout.autoRefresh();
                // Refresh resets to page 0 and marks it pending, so the response replaces the list
                // rather than appending to it.
                page = 0;
                firstPagePending = true;
                presenter.initPerformanceCars(String.valueOf(page), "10", cityName, carsType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The counter is incremented before the request, so from page 0 the first
                // load-more asks for "1". If that request fails, requestError steps the counter
                // back so a retry asks for "1" again.
                page++;
                presenter.initPerformanceCars(String.valueOf(page), "10", cityName, carsType);
            }
        });

        adapter.setOnItemClickLitener(new UseNearCarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int id, int position) {
                switch (id) {
                    case R.id.tv_is_control_support:
                        showDialog();
                        break;
                    case R.id.lly_item:
                        Intent intent = new Intent();
                        intent.setClass(PerformanceCarsActivity.this, BookVehicleActivity.class);
                        // The extra joins both ids with a comma; for example, ids 12 and 34 give
                        // "12,34".
                        intent.putExtra("vehId", carmapList.get(position).getVehId() + "," + carmapList.get(position).getGoloVehId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Builds a new dialog on each call and keeps it in tipDialog so both buttons can dismiss it.
     * Tapping outside or pressing back also closes it.
     */
    private void showDialog() {
        String emergencyText = getResources().getString(R.string.remote_control_instructions);
        String content = getResources().getString(R.string.control_instructions);
        tipDialog = new CarTipsDialog(mContext, emergencyText, content, 0.25f);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.setCancelable(true);
        tipDialog.show();
        tipDialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                tipDialog.dismiss();
            }

            @Override
            public void doCancel() {
                tipDialog.dismiss();
            }
        });
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 0 is reloaded on every resume, so returning to the screen shows fresh data. The
        // reload is skipped when no city was passed.
        if (!TextUtils.isEmpty(cityName)) {
            page = 0;
            firstPagePending = true;
            presenter.initPerformanceCars(String.valueOf(page), "10", cityName, carsType);
            startTime = TimeSpacingUtil.get2HoursLaterAllString();
            endTime = TimeSpacingUtil.get2DaysLaterAllString();
        }
    }

}
