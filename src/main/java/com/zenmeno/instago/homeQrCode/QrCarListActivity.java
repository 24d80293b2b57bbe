/*
 * Shows a paged list of rentable cars for the steward company id read from the launching intent,
 * filtered by city, coordinates and an optional rental time window. The initView and initData
 * overrides wire up the LRecyclerView and seed the city, address and coordinates from Constant.
 * Every list load goes through getCarMapData, which pull-to-refresh, load-more, onResume, the city
 * picker and results from the time selector all trigger. Those triggers and the network callbacks
 * share the query state in pageIndex, carmapList, lat/lon and activityScope_current. Tapping a car
 * opens booking when logged in and the verification-code screen otherwise; the back button hands
 * the chosen address, city and times back to the caller.
 */
package com.zenmeno.instago.homeQrCode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.rentCar.BookCarActivity;
import com.zenmeno.instago.rentCar.UseNearCarListAdapter;
import com.zenmeno.instago.rentCar.timeSelect.RentTimeSelectActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.StatusBarUtil;
import com.zenmeno.instago.utils.SwipyAppBarScrollListener;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.CarTipsDialog;
import com.velneria.activity.main.home.AreaListBean;
import com.velneria.activity.main.home.TenantIndexPresenter;
import com.velneria.view.PickerUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QrCarListActivity extends BaseActivity {

    AppBarLayout appBarLayout;
    CollapsingToolbarLayout srlLayout;
    CoordinatorLayout coordinatorLayout;
    TextView tvMyLocation;
    TextView tvTimeSelection;
    TextView tvLengthTime;
    TextView tvTitle;
    TextView textCity;
    TextView tvHint, bn_register;
    TextView textNodata;
    LRecyclerView lrRecycleView;

    ImageView llImageBack;


    private Context mContext;
    private UseNearCarListAdapter adapter;
    private String goloUserID;
    private CarTipsDialog tipDialog;
    private String startTime;
    private String endTime;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * screen returned.
     */
    private final int TimeSelectCode = 100;
    private final int TakeCarAddressActivityrequestCode = 1001;
    /**
     * lat and lon are kept as strings and sent as-is in the list query; activityScope_current is
     * the city name sent as the query scope.
     */
    private String lat, lon, activityScope_old, activityScope_current;
    /**
     * Zero-based page of the last list request: reset to 0 on refresh, incremented on load-more,
     * and stepped back in onErrors when a later page fails.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Time of the last accepted tap on the location or time buttons, used to drop repeat taps
     * within 3000 ms.
     */
    private long currentTime = 0;
    /**
     * Filled from the "qrResult" extra in initView and sent both in the car query and in the
     * company-info request.
     */
    private String stewardComId = "";
    private String shopId = "";
    /**
     * Rows gathered across all loaded pages; the adapter is given this same list, and item clicks
     * index into it by position.
     */
    private List<CarInfoData> carmapList;
    private String locationAddress_current;
    private String locationAddress_old;
    LinearLayout llSearchBar;
    LinearLayout llyMyLocation;
    RelativeLayout rlNoLogin;
    /**
     * Set together with shopId when a response for a logged-out user carries an activityShopId;
     * LoginToGolo then forwards that shopId.
     */
    boolean isActivity = false;


    /**
     * Filled by initSupportCitys; provincesList is the tree the city picker shows, and
     * finalProvince remembers the last picked province for preselection.
     */
    private List<AreaListBean.AreaBean> supportListList = new ArrayList<>();
    private ArrayList<Province> provincesList = new ArrayList<>();
    private String finalProvince;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Fetches picker data in the background; until it succeeds, provincesList stays the empty
        // list from its field initializer, so the picker opens with that list.
        initSupportCitys();

    }

    /**
     * [初始化view]
     */
    @Override
    protected void initView() {
        // The layout is set and views bound here, before initAdapter and the later code touch any
        // view field.
        setContentView(R.layout.activity_qr_car_list);
        ButterKnife.bind(this);
        tvTitle.setText("车辆列表");
        mContext = this;
        StatusBarUtil.setStatusBarColor(this, R.color.vehicle_list_heading_black);
        initAdapter();

        stewardComId = getIntent().getStringExtra("qrResult");
        Bundle extras = getIntent().getExtras();
        // The current and old values both start from the globals in Constant.
        activityScope_old = activityScope_current = Constant.CUR_CITY;
        locationAddress_old = locationAddress_current = Constant.CUR_ADDRESS;
        String spaceTime = extras.getString("spaceTime");

        // Concatenating with "" turns the Constant coordinates into strings whatever their numeric
        // type; a latitude of 22.5 becomes "22.5".
        lat = "" + Constant.CUR_LAT;
        lon = "" + Constant.CUR_LONG;
        // The caller's rental length is shown only when present; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(spaceTime)) {
            tvLengthTime.setText(spaceTime);
        }
        tvTimeSelection.setText("请选择租用时间");

    }

    /**
     * Wraps the plain adapter in LRecyclerViewAdapter so the list can show refresh header and
     * load-more footer views around the car rows.
     */
    private void initAdapter() {
        adapter = new UseNearCarListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lrRecycleView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);

        lrRecycleView.setAdapter(mLRecyclerViewAdapter);
        lrRecycleView.addOnScrollListener(new SwipyAppBarScrollListener(appBarLayout, srlLayout, lrRecycleView));
        lrRecycleView.setHeaderViewColor(R.color.lrv_indicator, R.color.lrv_hint, R.color.lrv_background);
        lrRecycleView.setFooterViewColor(R.color.lrv_indicator, R.color.lrv_hint, R.color.lrv_background);
        lrRecycleView.setFooterViewHint(getString(R.string.lrv_loading), getString(R.string.lrv_load_end),
                getString(R.string.lrv_load_fail));
        lrRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Negative one-pixel top and bottom offsets make neighbouring rows overlap by a
                // pixel on each side.
                outRect.set(0, -1, 0, -1);
            }
        });
        lrRecycleView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 0 and hides the empty-state text
                // until the result decides again.
                textNodata.setVisibility(View.GONE);
                pageIndex = 0;
                getCarMapData(pageIndex);


            }

        });
        lrRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The field is advanced before the request; if that page fails, onErrors moves it
                // back so the same page is asked for next time.
                pageIndex++;
                getCarMapData(pageIndex);
            }
        });

        adapter.setOnItemClickLitener(new UseNearCarListAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(int view, int position) {
                switch (view) {
                    case R.id.lly_item:


                        // Login is checked at tap time, so a login made after the list loaded
                        // takes effect without reloading.
                        if (ServerApi.isLogin()) {
                            Bundle bundle = new Bundle();
                            // The position indexes carmapList directly, which holds because the
                            // adapter was given that same list; the ids are turned into strings by
                            // appending "".
                            bundle.putString("vehId", carmapList.get(position).getVehId() + "");
                            bundle.putString("goloVehId", carmapList.get(position).getGoloVehId() + "");
                            bundle.putString("startTime", startTime);
                            bundle.putString("endTime", endTime);
                            bundle.putString("stewardComId", stewardComId);
                            bundle.putString("lon", lon + "");
                            bundle.putString("lat", lat + "");

                            startActivity(BookCarActivity.class, bundle);
                        } else {
                            LoginToGolo();
                        }

                        break;
                }
            }
        });
    }

    /**
     * Opens the verification-code login screen, adding the shop id only when the last list
     * response marked an activity shop.
     */
    private void LoginToGolo() {
        Intent intent = new Intent();
        intent.setClass(this, AuthVerficodeActivity.class);
        if (isActivity) {
            intent.putExtra("shopId", shopId);
        }
        startActivity(intent);
    }

    /**
     * [初始化data]
     */
    @Override
    protected void initData() {
        // With no address, the placeholder text is written to the view and to both address fields,
        // so the picker callback later compares and stores that text.
        if (!TextUtils.isEmpty(locationAddress_current)) {
            tvMyLocation.setText(locationAddress_current);
        } else {
            tvMyLocation.setText("请选择取还车地址");
            locationAddress_current = "请选择取还车地址";
            locationAddress_old = "请选择取还车地址";
        }
        if (!TextUtils.isEmpty(activityScope_current)) {
            textCity.setText(activityScope_current);
        }

        try {
            goloUserID = ServerApi.GOLO_USER_ID;
        } catch (Exception e) {
            e.printStackTrace();
            goloUserID = "";
        }

        tvTitle.setText("可租车辆");

        // Created here before the refresh so the page-0 callback has a list to clear and fill.
        carmapList = new ArrayList<>();
        pageIndex = 0;

        // Starts the list's refresh state, which drives the OnRefreshListener set in initAdapter
        // to load page 0.
        lrRecycleView.refresh();


        // Replaces the title with the steward company name once that request returns.
        getComInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; any returned intent with data is processed whatever
        // the result code.
        switch (requestCode) {

            case TimeSelectCode:
                if (data != null) {

                    startTime = data.getStringExtra("startTime");
                    endTime = data.getStringExtra("endTime");
                    if (!TextUtils.isEmpty(startTime) &&
                            !TextUtils.isEmpty(endTime)) {
                        // substring(5) drops the first five characters, so a value shaped
                        // "yyyy-MM-dd HH:mm" loses "yyyy-" and is shown as "MM/dd HH:mm".
                        String start = startTime.substring(5, startTime.length()).replace("-", "/");
                        String end = endTime.substring(5, endTime.length()).replace("-", "/");
                        String startAndEnd = start + "--" + end;
                        tvTimeSelection.setText(startAndEnd);
                        // ":00" is appended so both strings carry seconds before the length
                        // between them is computed for display.
                        String time = TimeUtils
                                .getTimeDistance(startTime + ":00", endTime + ":00");
                        tvLengthTime.setText(time);
                    }

                    LogUtils.i("选择的startTime：" + startTime);
                    // Reloads from page 0 with the new time window.
                    lrRecycleView.refresh();
                }
                break;
            case TakeCarAddressActivityrequestCode:

                if (data != null) {
                    if (data.getExtras() != null) {
                        // The address comes from the returned extras, while lon and lat are read
                        // separately and replace the current coordinates even if they are absent.
                        String loaction = data.getExtras().getString("address");
                        tvMyLocation.setText(loaction);
                        locationAddress_current = loaction;
                    }

                    lon = data.getStringExtra("lon");
                    lat = data.getStringExtra("lat");
                    pageIndex = 0;
                    lrRecycleView.refresh();
                }

                break;
        }
    }


    @OnClick({R.id.bn_register, R.id.iv_back, R.id.lly_my_location, R.id.text_city, R.id.tv_time_selection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_register:
                LoginToGolo();
                break;
            case R.id.iv_back:
                // Returns the shown address, city and rental length with RESULT_OK; start and end
                // times are added only when they have been chosen.
                Intent intent = new Intent();
                intent.putExtra("address", tvMyLocation.getText().toString());
                intent.putExtra("cityName", textCity.getText().toString());
                intent.putExtra("spaceTime", tvLengthTime.getText().toString());
                if (!TextUtils.isEmpty(startTime)) {
                    intent.putExtra("startTime", startTime);
                }
                if (!TextUtils.isEmpty(endTime)) {
                    intent.putExtra("endTime", endTime);
                }
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.lly_my_location:
                // Throttle shared with the time button: taps at 10000 ms and then 11500 ms differ
                // by 1500, under 3000, so the second is ignored whichever of the two buttons it
                // hits.
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                break;
            case R.id.text_city:
                showCityPicker2();

                break;
            case R.id.tv_time_selection:
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                // Passes the current times, which are null when none were chosen, so the selector
                // can open with them.
                Intent intent2 = new Intent(this, RentTimeSelectActivity.class);
                intent2.putExtra("startTime", startTime);
                intent2.putExtra("endTime", endTime);
                startActivityForResult(intent2, TimeSelectCode);
                break;
            default:
                break;
        }
    }


    /**
     * Static selection indexes that outlive any one instance; onDestroy puts them back to -1 so
     * the next instance starts with nothing selected.
     */
    public static int selectposeltion = -1;
    public static int groupPosition = -1;
    public static int childPosition = -1;
    public static int carBrandPosition = -1;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectposeltion = -1;
        groupPosition = -1;
        childPosition = -1;
        carBrandPosition = -1;
    }


    /**
     * The parameter shadows the field on purpose: being final, it lets the callbacks know which
     * page they answer even if the field has changed meanwhile.
     */
    private void getCarMapData(final int pageIndex) {
        String stime = "";

        try {
            // Dashes become slashes in the times sent to the server, and a missing time is sent as
            // "".
            stime = startTime != null ? startTime.replace("-", "/") : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        String etime = "";
        try {
            etime = endTime != null ? endTime.replace("-", "/") : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page size is sent as the literal "10", the same value refreshComplete is given
        // below.
        final QrCarListRequest request = new QrCarListRequest(activityScope_current, String.valueOf(lat), String.valueOf(lon),
                stime, etime, stewardComId, "", "", pageIndex + "", "10");
        LogUtils.i("QrCarList", "stime:" + stime + " lat:" + lat + "lon:" + lon);
        mNetManager.getData(ServerApi.Api.QRCAR_LIST, request, new JsonCallback<QRCarBean>(QRCarBean.class) {
            @Override
            public void onSuccess(QRCarBean responseBean, Call call, Response response) {
                // Drops responses that arrive after the activity is destroyed, since the views are
                // no longer usable.
                if (isDestroyed()) {
                    return;
                }
                rlNoLogin.setVisibility(View.GONE);
                // Page 0 replaces the whole list and scrolls to the top; an empty first page hides
                // the list and shows the no-data text instead.
                if (0 == pageIndex) {
                    if (responseBean != null && responseBean.getList() != null
                            && responseBean.getList() != null && responseBean.getList().size() > 0) {
                        lrRecycleView.scrollToPosition(0);
                        lrRecycleView.setVisibility(View.VISIBLE);
                        carmapList.clear();
                        carmapList.addAll(responseBean.getList());
                        adapter.setData(carmapList);
                        lrRecycleView.setNoMore(false);
                        textNodata.setVisibility(View.GONE);
                    } else {
                        textNodata.setVisibility(View.VISIBLE);
                        lrRecycleView.setVisibility(View.GONE);
                        lrRecycleView.setNoMore(false);


                    }

                } else {
                    // A later page is appended; an empty one sets noMore to true, which stops
                    // further load-more calls.
                    if (responseBean != null && responseBean.getList() != null
                            && responseBean.getList() != null && responseBean.getList().size() > 0) {
                        carmapList.addAll(responseBean.getList());
                        adapter.setData(carmapList);
                        lrRecycleView.setVisibility(View.VISIBLE);
                        lrRecycleView.setNoMore(false);
                    } else {
                        lrRecycleView.setNoMore(true);
                    }
                }

                // Ends the header or footer loading state for both the refresh and load-more
                // cases.
                lrRecycleView.refreshComplete(10);
                if (responseBean != null) {

                    // The register button shows only for a logged-out user whose response names an
                    // activity shop; that case also hides the back arrow and stores the shop id
                    // for LoginToGolo.
                    if (ServerApi.isLogin() || TextUtils.isEmpty(responseBean.activityShopId)) {
                        bn_register.setVisibility(View.GONE);
                    } else {
                        bn_register.setVisibility(View.VISIBLE);
                        llImageBack.setVisibility(View.GONE);
                        isActivity = true;
                        shopId = responseBean.activityShopId;
                    }
                }

            }

            @Override
            public void loginOutDate() {
                loginOut();
            }

            @Override
            public void onErrors(String erroResult, String erroMessage) {
                lrRecycleView.refreshComplete(10);
                // The rollback applies only if no newer refresh has reset the field: load-more
                // sets 3, that page fails, the field returns to 2, and the next load-more asks for
                // 3 again.
                if (pageIndex > 0 && QrCarListActivity.this.pageIndex == pageIndex) {
                    QrCarListActivity.this.pageIndex--;
                }
                // Code "-101" shows the network-check panel in place of the list; every other
                // error is logged and shown as a toast.
                if ("-101".equals(erroResult)) {
                    rlNoLogin.setVisibility(View.VISIBLE);
                    tvHint.setText(R.string.str_check_net);
                    lrRecycleView.setVisibility(View.GONE);
                } else {

                    LogUtils.i("erro:" + erroMessage);
                    errors(erroResult, erroMessage);
                }

            }
        });
    }


    /**
     * On success, replaces the supported-area list and rebuilds the province tree through
     * parsePro; until then the picker keeps its earlier data.
     */
    public void initSupportCitys() {
        mNetManager.getPostData(ServerApi.Api.GETAREALISTFORVEHICLE, new TenantIndexPresenter.SupportCityRequest(),
                new JsonCallback<AreaListBean>(AreaListBean.class) {

                    @Override
                    public void loginOutDate() {
                        loginOut();
                    }

                    @Override
                    public void onSuccess(AreaListBean responseBean, Call call, Response response) {

                        if (responseBean != null && responseBean.getAreaList() != null) {
                            supportListList.clear();
                            supportListList.addAll(responseBean.getAreaList());
                            provincesList = responseBean.parsePro();
                        }

                    }


                    @Override
                    public void onErrors(final String erroCode, String erroMessage) {
                        super.onErrors(erroCode, erroMessage);
                        errors(erroCode, erroMessage);
                    }
                });

    }

    /**
     * Runs the logout through the handler; it relies on mContext, which initView sets, being a
     * SuperActivity.
     */
    private void loginOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit((SuperActivity) mContext);
            }
        });
    }

    private void showCityPicker2() {
        // Preselects the last picked province and current city only when both are known.
        AddressPicker picker = PickerUtils.createCitys(this, provincesList);
        if (!TextUtils.isEmpty(activityScope_current) && !TextUtils.isEmpty(finalProvince)) {
            picker.setSelectedItem(finalProvince, activityScope_current);
        }

        picker.setOnLinkageListener(new OnLinkageListener() {

            @Override
            public void onAddressPicked(Province province, City city,
                                        County county) {
                finalProvince = province.getAreaName();
                textCity.setText(city.getAreaName());
                // Picking the same city keeps the address; picking another resets it to the
                // placeholder and clears lat and lon, so the next query sends no coordinates from
                // the old city.
                if (TextUtils.equals(city.getAreaName(), activityScope_current)) {
                    tvMyLocation.setText(locationAddress_current);

                } else {
                    tvMyLocation.setText("请选择取还车地址");
                    lat="";
                    lon="";

                }

                locationAddress_current = tvMyLocation.getText().toString();

                // The city is updated only after the comparison above, so that comparison is
                // against the previous city.
                activityScope_current = city.getAreaName();
                pageIndex = 0;
                // Reloads page 0 directly rather than through refresh(), so no refresh header is
                // shown.
                getCarMapData(pageIndex);
            }
        });
        picker.show();

    }


    private void getComInfo() {
        // Requests the steward company's details by id and puts its name in the title; the result
        // is ignored once the activity is finishing or destroyed.
        mNetManager.getData(ServerApi.Api.GET_COMPANY_INFP, "stewardComId", stewardComId, new JsonCallback<QrStewardInfoBean>(QrStewardInfoBean.class) {
            @Override
            public void onSuccess(QrStewardInfoBean responseBean, Call call, Response response) {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (responseBean != null) {
                    tvTitle.setText(responseBean.getStewardComName());
                }
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }

            @Override
            public void onErrors(String erroResult, String erroMessage) {
                super.onErrors(erroResult, erroMessage);
            }
        });
    }

    /**
     * Shows only the message as a toast, posted with runOnUiThread so callbacks on any thread can
     * call it.
     */
    private void errors(String erroCode, final String erroMessage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, erroMessage);
            }
        });
    }

    /**
     * Reloads page 0 each time the activity returns to the foreground, for example after coming
     * back from booking.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageIndex = 0;
        getCarMapData(pageIndex);
    }
}
