/*
 * Shows a paged list of rental cars near a pick-up location for a chosen time window, and lets the
 * user narrow it by brand and model, daily price, several "more" options and city. Each filter is
 * kept as a string or int field; the popups write into those fields and then call
 * lrRecycleView.refresh(). The refresh listener resets to page 0 and calls getCarMapData, which
 * builds one CarForNearRequest from all the fields and fills carmapList, or appends to it for
 * later pages. UseCarPresenter supplies brands, models and supported cities through the View
 * callbacks. The time range comes back through onActivityResult, and selection positions are kept
 * in static fields that onDestroy and initClearAllFilters reset.
 */
package com.zenmeno.instago.rentCar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.renvenix.golo3.R;
import com.renvenix.golo3.interfaces.car.archives.model.CarModel;
import com.renvenix.golo3.view.SideBar;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zenmeno.instago.adapter.CarpriceAdapter;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CarForNearRequest;
import com.zenmeno.instago.net.result.CarForNearBean;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.rentCar.timeSelect.RentTimeSelectActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.StatusBarUtil;
import com.zenmeno.instago.utils.SwipyAppBarScrollListener;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.PopWindow;
import com.zenmeno.instago.view.ToggleRadioButton;
import com.velneria.presenter.index.AreaListForVehicleBean;
import com.velneria.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Acts as the View side of UseCarListContract, so the presenter's results arrive through
 * initBrandSuccess, initCarModelSuccess, initSupportCityList, requestError and loginOut.
 */
public class UseCarListActivity extends BaseActivity implements UseCarListContract.View {

    @BindView(R.id.ll_price_selection)
    LinearLayout llPriceSelection;
    @BindView(R.id.ll_brand_selection)
    LinearLayout llBrandSelection;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.lly_my_location)
    LinearLayout llyMyLocation;
    @BindView(R.id.tv_time_selection)
    TextView tvTimeSelection;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.amap_recycle_view)
    LRecyclerView lrRecycleView;

    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.tv_no_car)
    TextView tvNoCar;
    @BindView(R.id.tv_length_time)
    TextView tvLengthTime;


    @BindView(R.id.img_price_selection)
    ImageView imgPriceSelection;
    @BindView(R.id.img_brand_selection)
    ImageView imgBrandSelection;
    @BindView(R.id.img_more)
    ImageView imgMore;

    @BindView(R.id.tv_price_selection)
    TextView tvPriceSelection;
    @BindView(R.id.tv_brand_selection)
    TextView tvBrandSelection;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.rl_no_login)
    RelativeLayout rlNoLogin;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_clear_all_filters)
    TextView tvClearAllFilters;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.srl_layout)
    CollapsingToolbarLayout srlLayout;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    //时间选择回调
    private final int TimeSelectCode=100;
    //取还车地址回调
    private final int TakeCarAddressActivityrequestCode=1001;

    /**
     * The _current values change as the user picks a city or address; the _old values keep what
     * the launching Intent supplied, or the placeholder prompt when no address came in.
     */
    private String locationAddress_current;
    private String locationAddress_old;
    private String activityScope_old;

    /**
     * The city name sent as the request's area scope and compared against in the city picker.
     */
    private String activityScope_current;
    private Context mContext;

    private UseCarPresenter useCarPresenter;
    /**
     * Zero-based page sent to the server: refresh and every filter change reset it to 0, load-more
     * adds 1, and a failed load-more steps it back.
     */
    private int  pageIndex=0;
    /**
     * Page length sent in each request and passed to refreshComplete; the filter popups set it
     * back to 10 before every refresh.
     */
    private int pageSize=10;
    /**
     * Coordinates kept as strings; an empty string means no position is known and is sent as is.
     */
    private String lat;
    private String lon;
    /**
     * Time strings whose first five characters are dropped for the label and whose dashes become
     * slashes both for the label and for the request.
     */
    private String startTime;
    private String endTime;

    //品牌选择
    private PopupWindow brandSelectionPopupWindow;
    //价格选择
    private PopupWindow priceSelectionPopupWindow;
    //更多选择
    private PopupWindow moreSelectionPopupWindow;
    //价格
    private List<String> carPrice ;
    private CarpriceAdapter carpriceAdapter;
    /**
     * Static, so they outlive the activity instance; -1 means nothing is selected, and both
     * onDestroy and initClearAllFilters set all four back to -1.
     */
    public static int selectposeltion=-1;
    public static int groupPosition=-1;
    public static int childPosition=-1;
    public static int carBrandPosition=-1;

    /**
     * Price bounds sent with the request; an empty string leaves that side of the range open.
     */
    private String dailyRentMin;
    private String dailyRentMax;
    private LayoutInflater inflater;

    private RecyclerView brandRecycleView;
    private LinearLayoutManager brandLayoutManger;

    private ListView lv_car_brand;

    private ListView lv_car_price;
    //侧边索引
    private SideBar sidrbar;
    private ImageView img_logo;
    //弹框
    private TextView dialog;
    private TextView tv_no_data;
    private TextView tv_all_car_model;
    private TextView tv_all_car_brand;
    private TextView tv_confirm;
    private UseNearCarListAdapter adapter;
    //车品牌适配器
    private VehCarBrandAdapter vehCarBrandAdapter;
    //车型适配器
    private VehCarModelAdapter vehCarModelAdapter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    //选择车辆品牌
    private String selectCarBrands ="";
    private String selectCarModels ="";
    /**
     * "1" for manual and "2" for automatic, empty for any.
     */
    private String vehicleGearboxModel ="";
    /**
     * "2", "5" or "7" seats, "1" when the "more" seat option is active, empty for any.
     */
    private String vehicleSeatNum ="";
    private String goloUserID ;
    //座位数
    private RadioGroup rg_car_site_num;
    private RadioGroup rg_car_age;
    private RadioGroup rg_car_power;
    private RadioGroup rg_car_address;
    private RadioGroup rg_more;
    private TextView tv_more;
    private RadioGroup rg_car_gearbox;

    private ToggleRadioButton rb_auto_gearbox;

    private ToggleRadioButton rb_hand_gearbox;

    private ToggleRadioButton rb_tow_seats;

    private ToggleRadioButton rb_five_seats;

    private ToggleRadioButton rb_seven_seats;

    private ToggleRadioButton rb_age_three;

    private ToggleRadioButton rb_age_five;

    private ToggleRadioButton rb_age_unlimited;

    private ToggleRadioButton rb_plate_local;

    private ToggleRadioButton rb_plate_unlimited;

    /**
     * "" means unset, "0" means unlimited, and "3" or "5" select an age; getCarMapData sends both
     * "" and "0" as an empty value.
     */
    private String vehAge = "";
    //车牌所在地
    private String vehicleAddress = "";
    //动力类型
    private ToggleRadioButton rb_car_electric;
    private ToggleRadioButton rb_car_gasoline;
    private ToggleRadioButton rb_car_mix_type;
    private TextView tv_power_un_limit;
    /**
     * "0" is the unlimited label, "1" gasoline, "3" electric and "4" mixed; "0" is sent as empty.
     */
    private String vehEngineType = "";



    //接收类型
    private RadioGroup rg_receive;
    private ToggleRadioButton rb_receive_auto;
    private ToggleRadioButton rb_receive_nolimit;
    /**
     * -1 for the no-limit button, 0 for nothing chosen and 1 for auto; only a positive value
     * reaches the request, as "1".
     */
    private int receiveType;
    private RadioGroup rg_pickup;
    private ToggleRadioButton rb_pickup_free;
    private ToggleRadioButton rb_pickup_charge;
    private ToggleRadioButton rb_pickup_no;
    /**
     * 0 for none, 1 for charged, 2 for free and 3 for the third option; any non-zero value is sent
     * as its number.
     */
    private int pickupType;

    /**
     * The brand and model adapters are built over these lists, and the presenter callbacks refill
     * them in place.
     */
    private List<VehModel.DataBean> vehModelList = new ArrayList<>();
    private List<VehicleBrandModel.DataBean> vehicleBrandModleList = new ArrayList<>();
    private List<CarModel> carModels = new ArrayList<>();

    /**
     * Created when the brand popup opens, before initCarBrand is requested, and used by
     * initBrandSuccess to sort the returned brands.
     */
    private PinyinComparator pinyinComparator;

    /**
     * Set once a price row is picked; while it is false, dismissing the price popup clears
     * selectposeltion.
     */
    private boolean ifselectprice=false;
    private List<CarInfoData> carmapList;
    /**
     * Time of the last accepted click, used to ignore repeats on clear-all (within 2 s) and on the
     * time and location buttons (within 3 s).
     */
    private  long  currentTime=0;
    private long  viewID=0;
    /**
     * Tracks the "more seats" label as a toggle, because it sits outside the seat RadioGroup.
     */
    private boolean ifMoreSelect=false;
    /**
     * True while the "unlimited" power label is highlighted; like ifMoreSelect it sits outside its
     * RadioGroup and is toggled by hand.
     */
    private boolean ISPOWERTYPECHECKED=false;

    /**
     * Cities the presenter reports as supported; the city picker does nothing while this list is
     * empty.
     */
    private List<AreaListForVehicleBean.AreaListBean> supportListList=new ArrayList<>();

    /**
     * Binds the views and asks the presenter for supported cities, which come back through
     * initSupportCityList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        useCarPresenter = new UseCarPresenter(this, this);
        useCarPresenter.initSupportCitys();
    }

    /**
     * Inflates the layout, sets up the list, and reads the launch extras (times, city, address,
     * length label and coordinates) into fields and labels.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_use_car_list);
        ButterKnife.bind(this);
        mContext = this;
        StatusBarUtil.setStatusBarColor(this, R.color.vehicle_list_heading_black);
        initAdapter();
        Bundle bundle=getIntent().getExtras();
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        activityScope_current= activityScope_old =bundle.getString("cityName");
        locationAddress_current=locationAddress_old=bundle.getString("locationAddress");
        String spaceTime=bundle.getString("spaceTime");
        // Bundle.getDouble returns 0.0 for a missing key, so the string "0.0" below is treated as
        // no coordinate and stored as empty.
        String lon = String.valueOf(bundle.getDouble("lon"));
        String lat = String.valueOf(bundle.getDouble("lat"));

        if (!TextUtils.equals("0.0", lat)) {
            this.lat=lat;
        } else {
            this.lat="";
        }
        if (!TextUtils.equals("0.0", lon)) {
            this.lon=lon;
        } else {
            this.lon="";
        }
        // Without a length string the label keeps its layout text.
        if(!TextUtils.isEmpty(spaceTime)){
            tvLengthTime.setText(spaceTime);
        }

        // Drops the first five characters and turns dashes into slashes; for a value shaped like
        // yyyy-MM-dd HH:mm this leaves MM/dd HH:mm, and the two ends are joined with "-".
        String s1=startTime.substring(5,startTime.length()).replace("-","/");
        String s2=endTime.substring(5,endTime.length()).replace("-","/");
        String timeSelect = s1+"-"+s2;
        tvTimeSelection.setText(timeSelect);
    }

    /**
     * Wraps UseNearCarListAdapter in an LRecyclerViewAdapter so the list gets its pull-to-refresh
     * header and load-more footer, and wires both gestures to getCarMapData.
     */
    private void initAdapter() {
        adapter = new UseNearCarListAdapter(mContext);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lrRecycleView.setLayoutManager(layoutManager);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrRecycleView.setAdapter(mLRecyclerViewAdapter);
        lrRecycleView.addOnScrollListener(new SwipyAppBarScrollListener(appBarLayout, srlLayout, lrRecycleView));
        lrRecycleView.setHeaderViewColor(R.color.lrv_indicator, R.color.lrv_hint, R.color.lrv_background);//设置下拉刷新Header的颜色
        lrRecycleView.setFooterViewColor(R.color.lrv_indicator, R.color.lrv_hint, R.color.lrv_background);//设置加载更多Footer的颜色
        lrRecycleView.setFooterViewHint(getString(R.string.lrv_loading), getString(R.string.lrv_load_end), getString(R.string.lrv_load_fail));
        lrRecycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Shifts every item one pixel up and down, so neighbouring items overlap by a
                // pixel on each side.
                outRect.set(0, -1, 0, -1);
            }
        });
        // Also fired by lrRecycleView.refresh(), which is how initData, onActivityResult and the
        // filter popups start a new first-page load.
        lrRecycleView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                noData.setVisibility(View.GONE);
                pageIndex = 0;//第一页
                getCarMapData(pageIndex);
            }
        });

        // Asks for the next page; onError below moves pageIndex back if this page fails.
        lrRecycleView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                pageIndex= pageIndex +1;
                getCarMapData(pageIndex);
            }
        });
        //设置Item点击事件
        adapter.setOnItemClickLitener(new UseNearCarListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int viewId, int position) {
                switch (viewId){
                    case R.id.tv_is_control_support:
                        showDialog();
                        break;
                    case R.id.lly_item:
                        Bundle bundle = new Bundle();
                        // The booking screen receives the vehicle's two ids joined by a comma,
                        // plus the current time range.
                        bundle.putString("vehId",carmapList.get(position).getVehId()+","+carmapList.get(position).getGoloVehId());
                        bundle.putString("startTime",startTime);
                        bundle.putString("endTime",endTime);
                        startActivity(BookVehicleActivity.class,bundle);
                        break;
                }


            }
        });
    }

    /**
     * Fills the location and city labels, resets page, brand, model, price, gearbox and seat
     * filters, and starts a first-page load through refresh(); the age, plate, power, receive and
     * pickup filters are left for initClearAllFilters to reset.
     */
    @Override
    protected   void initData() {
        if(!TextUtils.isEmpty(locationAddress_current)){
            tvMyLocation.setText(locationAddress_current);
        }else{
            // The placeholder prompt is also stored as the current address, so the city picker can
            // later compare against and restore it like a real address.
            tvMyLocation.setText("请选择取还车地址");
            locationAddress_current="请选择取还车地址";
            locationAddress_old="请选择取还车地址";
        }
        if(!TextUtils.isEmpty(activityScope_current)){
            textCity.setText(activityScope_current);
        }
        goloUserID = ServerApi.GOLO_USER_ID;
        tvTitle.setText("可租车辆");
        carmapList=new ArrayList<>();
        pageIndex = 0;
        selectCarBrands = "";
        selectCarModels = "";
        dailyRentMin ="";
        dailyRentMax = "";
        vehicleGearboxModel = "";
        vehicleSeatNum = "";
        lrRecycleView.refresh();
    }

    /**
     * Only a null result Intent is ignored; the result code is never checked.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent datas) {
        super.onActivityResult(requestCode, resultCode, datas);
        switch (requestCode){
            case TakeCarAddressActivityrequestCode:
                if(datas!=null){
                    // The address screen returns the address text and its coordinates as strings,
                    // which replace lat and lon for the next request.
                    String address = datas.getExtras().getString("address");
                    lon = datas.getStringExtra("lon");
                    lat = datas.getStringExtra("lat");

                    String[] strings = address.split(",");
                    for (int i = 0; i < strings.length; i++) {
                    }
                    // A new location always restarts from the first page.
                    pageIndex = 0;
                    tvMyLocation.setText(address);
                    locationAddress_current=address;
                    lrRecycleView.refresh();
                }

                break;
            case TimeSelectCode:
                if(datas!=null){
                    startTime = datas.getStringExtra("startTime");
                    endTime = datas.getStringExtra("endTime");
                    // The label is built as in initView, but its two ends are joined with "--"
                    // here.
                    String s1=startTime.substring(5,startTime.length()).replace("-","/");
                    String s2=endTime.substring(5,endTime.length()).replace("-","/");
                    String timeSelect = s1+"--"+s2;
                    tvTimeSelection.setText(timeSelect);
                    // Seconds are appended to both times before TimeUtils.getTimeDistance produces
                    // the rental length label.
                    String leghtTime = TimeUtils.getTimeDistance(startTime + ":00", endTime + ":00");
                    tvLengthTime.setText(leghtTime);
                    lrRecycleView.refresh();
                }
        }
    }


    /**
     * Opening one filter popup first dismisses the other two, so at most one of them is on screen.
     */
    @OnClick({R.id.ll_brand_selection,R.id.tv_clear_all_filters,R.id.ll_price_selection,R.id.ll_more,R.id.ll_image_back,R.id.lly_my_location,R.id.tv_time_selection,R.id.text_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_brand_selection:
                if(priceSelectionPopupWindow!=null&&priceSelectionPopupWindow.isShowing()){
                    priceSelectionPopupWindow.dismiss();
                }
                if(moreSelectionPopupWindow!=null&&moreSelectionPopupWindow.isShowing()){
                    moreSelectionPopupWindow.dismiss();
                }
                // The popup must be built first: it creates vehCarBrandAdapter and
                // pinyinComparator, which initBrandSuccess uses when the brand list arrives.
                showBrandSelectionPopWindow();

               useCarPresenter.initCarBrand();
                break;

            case  R.id.ll_price_selection:
                if(brandSelectionPopupWindow!=null&&brandSelectionPopupWindow.isShowing()){
                    brandSelectionPopupWindow.dismiss();
                }
                if(moreSelectionPopupWindow!=null&&moreSelectionPopupWindow.isShowing()){
                    moreSelectionPopupWindow.dismiss();
                }
                showPriceSelectionPopWindow();

                break;
            case  R.id.ll_more:
                if(brandSelectionPopupWindow!=null&&brandSelectionPopupWindow.isShowing()){
                    brandSelectionPopupWindow.dismiss();
                }
                if(priceSelectionPopupWindow!=null&&priceSelectionPopupWindow.isShowing()){
                    priceSelectionPopupWindow.dismiss();
                }
                showMoreSelectionPopWindow();
                break;
            case R.id.tv_clear_all_filters:
                // Clicks within 2 s of the last accepted click are ignored.
                if (System.currentTimeMillis() - currentTime < 2000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                initClearAllFilters();
                break;
            case R.id.ll_image_back:
                // Returns the current address, city, length label and any non-empty times to the
                // caller with RESULT_OK, so the caller can show what was chosen here.
                Intent intent=new Intent();
                intent.putExtra("address",tvMyLocation.getText().toString());
                intent.putExtra("cityName",textCity.getText().toString());
                intent.putExtra("spaceTime",tvLengthTime.getText().toString());
                if(!TextUtils.isEmpty(startTime)){
                    intent.putExtra("startTime",startTime);
                }
                if(!TextUtils.isEmpty(endTime)){
                    intent.putExtra("endTime",endTime);
                }
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.lly_my_location:
                if (System.currentTimeMillis() - currentTime < 3000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
              break;
            case R.id.tv_time_selection:
                // Same debounce with a 3 s window, shared through currentTime with the location
                // and clear-all buttons.
                if (System.currentTimeMillis() - currentTime < 3000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                Intent intent2=new Intent(this, RentTimeSelectActivity.class);
                intent2.putExtra("startTime",startTime);
                intent2.putExtra("endTime",endTime);
                // The result arrives in onActivityResult under TimeSelectCode.
                startActivityForResult(intent2,TimeSelectCode);
                break;
            case R.id.text_city:
                showCityPicker();
                break;
        }
    }




    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * The selection positions are static, so they are reset here to keep a later instance of this
     * screen from starting with stale selections.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        selectposeltion=-1;
        groupPosition=-1;
        childPosition=-1;
        carBrandPosition=-1;
        loadingHide();
    }


    /**
     * Builds the search request from every filter field and loads one page; page 0 replaces the
     * list and later pages append to it.
     */
    private void getCarMapData(final int pageindex) {
        loadingShow(this);
        String engineType = "";
        // "0" stands for unlimited in the engine, age and plate filters and is sent as an empty
        // string; for example vehAge "3" is sent as "3", while "0" or "" is sent as "".
        if(!"0".equals(vehEngineType)){
            engineType = vehEngineType;
        }
        String vAge = "";
        if(!"0".equals(vehAge)){
            vAge = vehAge;
        }
        String vAddress = "";
        if(!"0".equals(vehicleAddress)){
            vAddress = vehicleAddress;
        }

        String vreceiveType = "";
        // Only the auto option (1) is sent, as "1"; -1 and 0 both send an empty value.
        if(receiveType>0){
            vreceiveType = "1";
        }
        String vpickupType = "";
        if(pickupType!=0){
            vpickupType =  ""+pickupType;
        }
        // The times are sent with slashes instead of dashes, while startTime and endTime keep
        // their original form for the label and the booking screen.
        CarForNearRequest request = new CarForNearRequest(ServerApi.USER_ID, goloUserID, ServerApi.TOKEN,
                String.valueOf(pageindex), String.valueOf(pageSize), String.valueOf(lon),
                String.valueOf(lat), startTime.replace("-","/"),endTime.replace("-","/"), selectCarBrands, selectCarModels, dailyRentMin, dailyRentMax,
                vehicleGearboxModel, vehicleSeatNum, activityScope_current,vAddress,vAge,engineType,vpickupType,vreceiveType);
        mNetManager.getData(ServerApi.Api.VEHICLES_FOR_NEAR, request, new JsonCallback<CarForNearBean>(CarForNearBean.class) {
            @Override
            public void onSuccess(CarForNearBean carForNearBean, Call call, Response response) {
                // The callback can arrive after the activity has gone, so it touches no views in
                // that case.
                if (isDestroyed()) {
                    return;
                }
                loadingHide();
                rlNoLogin.setVisibility(View.GONE);
                // On the first page an empty or missing result shows the no-car panel and hides
                // the list; otherwise the list is scrolled to the top and replaced.
                if (pageindex == 0) {
                    if (carForNearBean == null || carForNearBean.getData() == null || carForNearBean.getData().size() <= 0) {
                        tvNoCar.setText(getResources().getString(R.string.no_car_list));
                        noData.setVisibility(View.VISIBLE);
                        lrRecycleView.setVisibility(View.GONE);
                        lrRecycleView.setNoMore(false);

                    }else{
                        lrRecycleView.scrollToPosition(0);
                        lrRecycleView.setVisibility(View.VISIBLE);
                        carmapList.clear();
                        carmapList.addAll(carForNearBean.getData());
                        adapter.setData(carmapList);
                        lrRecycleView.setNoMore(false);
                        noData.setVisibility(View.GONE);
                    }
                } else {
                    // On a later page an empty result marks the end of the list, and any data is
                    // appended to what is already shown.
                    if (carForNearBean == null || carForNearBean.getData() == null || carForNearBean.getData().size() <= 0) {
                        //已处于最后一页
                        lrRecycleView.setNoMore(true);
                    }else{
                        carmapList.addAll(carForNearBean.getData());
                        adapter.setData(carmapList);
                        lrRecycleView.setVisibility(View.VISIBLE);
                        lrRecycleView.setNoMore(false);
                    }
                }
                // Ends the refresh header or load-more footer for this request.
                lrRecycleView.refreshComplete(pageSize);
            }

            // An expired login is handled by logging out on the activity's handler.
            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(UseCarListActivity.this);
                    }
                });
            }

            @Override
            public void onErrors(String errorCode, final String erroMessage) {
                lrRecycleView.refreshComplete(pageSize);
                // "-101" shows the network hint panel in place of the list; any other code only
                // shows the server's message as a toast.
                if ("-101".equals(errorCode)) {
                    rlNoLogin.setVisibility(View.VISIBLE);
                    tvHint.setText(R.string.str_check_net);
                    lrRecycleView.setVisibility(View.GONE);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(UseCarListActivity.this, erroMessage);
                        }
                    });
                    lrRecycleView.refreshComplete(pageSize);
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Hides the loading indicator for transport-level failures.
                super.onError(call, response, e);
                loadingHide();
                // A later page that did not load steps back so the next load-more asks for it again.
                if (pageindex > 0 && pageIndex == pageindex) {
                    pageIndex = pageindex - 1;
                }
            }

        });
    }

    /**
     * 品牌选择
     */
    private void showBrandSelectionPopWindow() {
        // Opening the brand popup clears the brand filter; only a tap on a brand sets it again.
        selectCarBrands ="";
        pinyinComparator = new PinyinComparator();
        tvBrandSelection.setTextColor (getResources().getColor(R.color.text_green));
        imgBrandSelection.setImageResource(R.mipmap.open);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new popup and new adapters are built on every open, over the shared brand and model
        // lists.
        View view = inflater.inflate(R.layout.tenant_car_brand_selection, null);
        brandRecycleView=view.findViewById(R.id.recycle_view);
        lv_car_brand = (ListView)view. findViewById(R.id.lv_car_brand);
        sidrbar = (SideBar)view. findViewById(R.id.sidrbar);
        img_logo = (ImageView)view. findViewById(R.id.img_logo);
        tv_no_data = (TextView)view. findViewById(R.id.tv_no_data);
        tv_all_car_model = (TextView)view. findViewById(R.id.tv_all_car_model);
        tv_all_car_brand = (TextView)view. findViewById(R.id.tv_all_car_brand);
        dialog = (TextView)view. findViewById(R.id.dialog);
        sidrbar.setTextView(dialog);

        brandLayoutManger = new LinearLayoutManager(mContext);
        brandLayoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        brandRecycleView.setLayoutManager(brandLayoutManger);

        // The brand list stays empty until initBrandSuccess refills vehicleBrandModleList and
        // calls updateList.
        vehCarBrandAdapter = new VehCarBrandAdapter(vehicleBrandModleList);

        brandRecycleView.setAdapter(vehCarBrandAdapter);
        vehCarModelAdapter = new VehCarModelAdapter(vehModelList, UseCarListActivity.this);
        lv_car_brand.setAdapter(vehCarModelAdapter);

        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("选择车辆品牌");

        // Focusable with a background drawable, so the popup takes touch and back-key input and
        // can be dismissed from outside.
        brandSelectionPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        brandSelectionPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        brandSelectionPopupWindow.setBackgroundDrawable(dw);
        PopWindow.showAsDropDown(brandSelectionPopupWindow, llBrandSelection, 0, 0);

        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = vehCarBrandAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    brandLayoutManger.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        lv_car_brand.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long arg3) {
                // A model tap sets only the model filter; the brand stays as set by the last brand
                // tap.
                VehModel.DataBean vehicleModelBean=vehModelList.get(position);
                brandSelectionPopupWindow.dismiss();
                carBrandPosition=position;
                selectCarModels=vehicleModelBean.getVehicleModel();
                pageIndex = 0;//第一页
                pageSize=10;
                lrRecycleView.refresh();
            }
        });

        // Reloads with the current filters: the brand from the last brand tap and whatever model
        // was already chosen.
        tv_all_car_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 0;//第一页
                pageSize=10;
                brandSelectionPopupWindow.dismiss();
                lrRecycleView.refresh();
            }
        });

        // Clears both brand and model filters and every stored position before reloading.
        tv_all_car_model.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                brandSelectionPopupWindow.dismiss();
                //弹框点击不限车型
                //品牌置空
                selectCarBrands="";
                //车型置空
                selectCarModels="";
                groupPosition=-1;
                childPosition=-1;
                carBrandPosition=-1;
                if(tv_all_car_brand!=null){
                    // carBrandPosition was just set to -1, so this branch always colours the label
                    // green.
                    if(carBrandPosition==-1){
                        tv_all_car_brand.setTextColor(getResources().getColor(R.color.text_green));
                    }else{
                        tv_all_car_brand.setTextColor(getResources().getColor(R.color.text_black));
                    }

                }

                pageIndex = 0;//第一页
                pageSize=10;
                lrRecycleView.refresh();


            }
        });

        // Restores the header's idle colour and arrow whether the popup closed by a pick or by an
        // outside tap.
        brandSelectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

            @Override

            public void onDismiss() {

                System.out.println("popWindow消失");
                tvBrandSelection.setTextColor (getResources().getColor(R.color.text_dark_gray));
                imgBrandSelection.setImageResource(R.mipmap.closed);
            }
        });
        // A brand tap only sets the brand and asks for its models; the list reloads on a later
        // model or "all" tap.
        vehCarBrandAdapter.setOnItemClickLitener(new VehCarBrandAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                selectCarBrands = vehicleBrandModleList.get(position).getVehicleBrand();
                useCarPresenter.initCarModel(selectCarBrands);
            }
        });
    }

    /**
     * 显示价格选择选择
     */
    private void showPriceSelectionPopWindow() {
        tvPriceSelection.setTextColor (getResources().getColor(R.color.text_green));
        imgPriceSelection.setImageResource(R.mipmap.open);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.car_price_selection, null);
        lv_car_price =  view. findViewById(R.id.lv_car_price);
        priceSelectionPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        priceSelectionPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        priceSelectionPopupWindow.setBackgroundDrawable(dw);
        PopWindow.showAsDropDown(priceSelectionPopupWindow, llPriceSelection, 0, 0);

        lv_car_price.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int position, long arg3) {
                selectposeltion=position;
                ifselectprice=true;
                // Rows follow the carPrice list below: position 0 clears both bounds, 3 sends 200
                // to 300, and 5 sends min 500 with no max.
                switch (position){
                    case 0:
                        dailyRentMin ="" ;
                        dailyRentMax = "";
                        break;
                    case 1:
                        dailyRentMin ="0" ;
                        dailyRentMax = "100";
                        break;
                    case 2:
                        dailyRentMin ="100" ;
                        dailyRentMax = "200";
                        break;
                    case 3:
                        dailyRentMin ="200" ;
                        dailyRentMax = "300";
                        break;
                    case 4:
                        dailyRentMin ="300" ;
                        dailyRentMax = "500";
                        break;
                    case 5:
                        dailyRentMin ="500" ;
                        dailyRentMax = "";
                        break;
                    default:
                        dailyRentMin ="" ;
                        dailyRentMax = "";
                }
                // The static selectposeltion is updated before the adapter is told to redraw.
                carpriceAdapter.notifyDataSetChanged();
                priceSelectionPopupWindow.dismiss();
                pageIndex = 0;//第一页
                pageSize=10;
                lrRecycleView.refresh();
            }
        });
        priceSelectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

            @Override

            public void onDismiss() {

                System.out.println("popWindow消失");
                tvPriceSelection.setTextColor (getResources().getColor(R.color.text_dark_gray));
                imgPriceSelection.setImageResource(R.mipmap.closed);
                // If no price was ever picked, closing the popup leaves no row marked as selected.
                if(!ifselectprice){
                    selectposeltion=-1;
                }

            }
        });
        // Row labels must stay in the same order as the switch cases above, because the click
        // handler matches on position.
        carPrice = new ArrayList<>();
        carPrice.add("不限");
        carPrice.add("0-100");
        carPrice.add("100-200");
        carPrice.add("200-300");
        carPrice.add("300-500");
        carPrice.add(">500");
        carpriceAdapter = new CarpriceAdapter(carPrice,mContext);
        lv_car_price.setAdapter(carpriceAdapter);
        carpriceAdapter.notifyDataSetChanged();

    }
    /**
     * 显示更多选择
     */

    private void showMoreSelectionPopWindow() {
        tvMore.setTextColor (getResources().getColor(R.color.text_green));
        imgMore.setImageResource(R.mipmap.open);

        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.more_selection, null);

        rg_receive=view.findViewById(R.id.rg_receive);
        rb_receive_auto=view.findViewById(R.id.rb_receive_auto);
        rb_receive_nolimit=view.findViewById(R.id.rb_receive_nolimit);

        rg_pickup=view.findViewById(R.id.rg_pickup);
        rb_pickup_free=view.findViewById(R.id.rb_pickup_free);
        rb_pickup_charge=view.findViewById(R.id.rb_pickup_charge);
        rb_pickup_no=view.findViewById(R.id.rb_pickup_no);

        rg_car_gearbox = view.findViewById(R.id.rg_car_gearbox);
        rg_car_site_num = view.findViewById(R.id.rg_car_site_num);
        rg_more = view.findViewById(R.id.rg_more);
        rg_car_age = view.findViewById(R.id.rg_car_age);
        rg_car_address = view.findViewById(R.id.rg_car_address);
        rg_car_power = view.findViewById(R.id.rg_car_power);

        rb_hand_gearbox = (ToggleRadioButton)view.findViewById(R.id.rb_hand_gearbox);
        rb_auto_gearbox = (ToggleRadioButton)view.findViewById(R.id.rb_auto_gearbox);

        rb_tow_seats = view.findViewById(R.id.rb_tow_seats);
        rb_five_seats = view.findViewById(R.id.rb_five_seats);
        rb_seven_seats = view.findViewById(R.id.rb_seven_seats);
        tv_more = view.findViewById(R.id.tv_more);
        tv_confirm=view.findViewById(R.id.tv_confirm);

        rb_age_three =view.findViewById(R.id.rb_age_three);
        rb_age_five =view.findViewById(R.id.rb_age_five);
        rb_age_unlimited =view.findViewById(R.id.rb_age_unlimited);

        rb_plate_local =view.findViewById(R.id.rb_plate_local);
        rb_plate_unlimited =view.findViewById(R.id.rb_plate_unlimited);
        rb_car_gasoline =view.findViewById(R.id.rb_car_gasoline);
        rb_car_mix_type =view.findViewById(R.id.rb_car_mix_type);
        rb_car_electric =view.findViewById(R.id.rb_car_electric);
        tv_power_un_limit = view.findViewById(R.id.tv_power_un_limit);

        moreSelectionPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        moreSelectionPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        moreSelectionPopupWindow.setBackgroundDrawable(dw);
        // Choices are stored as soon as they are made; only the confirm button reloads, so closing
        // without confirming keeps them for the next request.
        PopWindow.showAsDropDown(moreSelectionPopupWindow, llMore, 0, 0);

        moreSelectionPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){

            @Override
            public void onDismiss() {

                System.out.println("popWindow消失");
                tvMore.setTextColor (getResources().getColor(R.color.text_dark_gray));
                imgMore.setImageResource(R.mipmap.closed);

            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreSelectionPopupWindow.dismiss();
                pageIndex = 0;//第一页
                pageSize=10;
                lrRecycleView.refresh();
            }
        });

        //init接收类型
        switch (receiveType){
            case -1:
                rb_receive_nolimit.setChecked(true);
                break;
            case 0:
                rb_receive_auto.setChecked(false);
                rb_receive_nolimit.setChecked(false);
                break;
            case 1:
                rb_receive_auto.setChecked(true);
                break;
            default:
                break;
        }
        //初始化监听器
        rg_receive.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_receive_nolimit:
                        // Picking a button that matches the current value sets receiveType to 0,
                        // otherwise it takes that button's value; for example a nolimit callback
                        // while receiveType is -1 gives 0.
                        if(receiveType == -1){
                            receiveType = 0;
                        }else{
                            receiveType = -1;
                        }
                        break;
                    case R.id.rb_receive_auto:
                        if(receiveType == 1){
                            receiveType = 0;
                        }else{
                            receiveType = 1;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //init 取车方式
        switch (pickupType){
            case 1:
                rb_pickup_charge.setChecked(true);
                break;
            case 2:
                rb_pickup_free.setChecked(true);
                break;
            case 3:
                rb_pickup_no.setChecked(true);
                break;
            default:
                break;
        }

        //初始化监听器
        rg_pickup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    // Each pickup button sets its code while checked and 0 when unchecked: 1
                    // charged, 2 free, 3 the third option.
                    case R.id.rb_pickup_charge:
                        if(rb_pickup_charge.isChecked()){
                            pickupType = 1;
                        } else {
                            pickupType = 0;
                        }
                        break;
                    case R.id.rb_pickup_free:
                        if(rb_pickup_free.isChecked()){
                            pickupType = 2;
                        } else {
                            pickupType = 0;
                        }
                        break;
                    case R.id.rb_pickup_no:
                        if(rb_pickup_no.isChecked()){
                            pickupType = 3;
                        } else {
                            pickupType = 0;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        //变速器类型
    if(!TextUtils.isEmpty(vehicleGearboxModel)){
        switch (vehicleGearboxModel){
            case "1":
                rb_hand_gearbox.setChecked(true);
                break;
            case "2":
                rb_auto_gearbox.setChecked(true);
                break;
        }
    }else {
            rb_auto_gearbox.setChecked(false);
            rb_hand_gearbox.setChecked(false);
    }


        rg_car_gearbox.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    //手动挡
                    case R.id.rb_hand_gearbox:
                        vehicleGearboxModel= "1";
                        break;
                    case R.id.rb_auto_gearbox:
                        vehicleGearboxModel= "2";
                        break;
                    // A cleared group reports -1, which clears the gearbox filter.
                    case -1:
                        vehicleGearboxModel= "";
                        break;
                    default:
                        break;
                }
            }
        });
        //座位数
        if(!TextUtils.isEmpty(vehicleSeatNum)){


            switch (vehicleSeatNum){
                //两座
                case "2":
                    rb_tow_seats.setChecked(true);
                    break;
                case "5":
                    rb_five_seats.setChecked(true);
                    break;
                case "7":
                    rb_seven_seats.setChecked(true);
                    break;
                case "1":
                    tv_more.setBackground(getResources().getDrawable(R.drawable.red_shape));

                    break;
            }
        }else{
            rb_tow_seats.setChecked(false);
            rb_five_seats.setChecked(false);
            rb_seven_seats.setChecked(false);
            tv_more.setBackground(getResources().getDrawable(R.drawable.gray_shape));
        }
        // Picking a seat button turns off the "more" label, since the two choices share
        // vehicleSeatNum.
        rb_tow_seats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    vehicleSeatNum="2";
                    tv_more.setBackground(getResources().getDrawable(R.drawable.gray_shape));
                    ifMoreSelect=false;
                }
            }

        });
        rb_five_seats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    vehicleSeatNum="5";
                    tv_more.setBackground(getResources().getDrawable(R.drawable.gray_shape));
                    ifMoreSelect=false;
                }
            }

        });
        rb_seven_seats.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    vehicleSeatNum="7";
                    tv_more.setBackground(getResources().getDrawable(R.drawable.gray_shape));
                    ifMoreSelect=false;
                }
            }

        });
        rg_car_site_num.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,int checkedId) {
                // A cleared group, for example after the "more" label is tapped, empties the seat
                // filter.
                if(checkedId==-1){
                    vehicleSeatNum="";
                    viewID=-1;
                }
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the group first fires the listener above, which sets the seat value to
                // empty; the toggle below then sets "1" or leaves it empty.
                rg_car_site_num.check(-1);

                if(!ifMoreSelect){
                    tv_more.setBackground(getResources().getDrawable(R.drawable.red_shape));
                    vehicleSeatNum="1";
                    ifMoreSelect=true;
                }else{
                    tv_more.setBackground(getResources().getDrawable(R.drawable.gray_shape));
                    vehicleSeatNum="";
                    ifMoreSelect=false;
                }
            }

        });
        //车龄
        if(!TextUtils.isEmpty(vehAge)){

            // "0" restores unlimited and "3" or "5" restore that age button.
            switch (vehAge){
                case "0":
                    rb_age_unlimited.setChecked(true);
                    break;
                case "3":
                    rb_age_three.setChecked(true);
                    break;
                case "5":
                    rb_age_five.setChecked(true);
                    break;
            }
        }else {
            if(vehAge==null||"".equals(vehAge)){
                rg_car_age.clearCheck();
            }
        }
        rg_car_age.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_age_unlimited:
                        if(rb_age_unlimited.isChecked()){
                            vehAge="0";
                        }else{
                            vehAge="";
                        }
                        break;
                    case R.id.rb_age_three:
                        if(rb_age_three.isChecked()){
                            vehAge="3";
                        }else{
                            vehAge="";
                        }
                        break;
                    case R.id.rb_age_five:
                        if(rb_age_five.isChecked()){
                            vehAge="5";
                        }else{
                            vehAge="";
                        }
                        break;
                }
            }
        });
        //车牌所在地
        if(!TextUtils.isEmpty(vehicleAddress)){
            // A non-"0" value is replaced by the city currently shown, so "local" always means the
            // city on screen when the popup opens.
            if("0".equals(vehicleAddress)){
                rb_plate_unlimited.setChecked(true);
            }else{
                vehicleAddress= this.textCity.getText().toString();
                rb_plate_local.setChecked(true);
            }

        }else {
            if(vehAge==null||"".equals(vehAge)){
                rg_car_address.clearCheck();
            }
        }

        rg_car_address.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_plate_local:
                        if(rb_plate_local.isChecked()){
                            // Local plates send the displayed city name as the plate filter.
                            vehicleAddress= textCity.getText().toString();
                        }else{
                            vehicleAddress="";
                        }
                        break;
                    case R.id.rb_plate_unlimited:
                        vehicleAddress="0";
                        if(rb_plate_unlimited.isChecked()){
                            vehicleAddress="0";
                        }else{
                            vehicleAddress="";
                        }
                        break;

                }
            }
        });
        //动力类型
        tv_power_un_limit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlimited label toggles by hand; the first tap highlights it, clears the
                // power group and selects "0".
                if (ISPOWERTYPECHECKED) {
                    resetPower();
                } else {
                    setCheckedColor(tv_power_un_limit, true);
                    ISPOWERTYPECHECKED = true;
                    // Clearing the group makes the listener below receive -1, which only logs, so
                    // the "0" written next is kept.
                    rg_car_power.check(-1);
                    vehEngineType = "0";
                }
            }
        });
        if(!TextUtils.isEmpty(vehEngineType)){
            int index = -1;
            // Maps the stored code to a control: "0" the unlimited label, "1" gasoline, "3"
            // electric, "4" mixed.
            switch (vehEngineType){
                case "0":
                    index = 0;
                    break;
                case "1":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
            }

            switch (index){
                case 0:
                    setCheckedColor(tv_power_un_limit,true);
                    ISPOWERTYPECHECKED = true;
                    break;
                case 1:
                    rb_car_gasoline.setChecked(true);
                    break;
                case 2:
                    rb_car_electric.setChecked(true);
                    break;
                case 3:
                    rb_car_mix_type.setChecked(true);
                    break;
            }
        }

        rg_car_power.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_car_electric:
                        // Choosing a power button removes the unlimited label's highlight before
                        // storing the code.
                        if(rb_car_electric.isChecked()){
                            resetPower();
                            vehEngineType = "3";
                        }else{
                            vehEngineType = "";
                        }
                        break;
                    case R.id.rb_car_mix_type:
                        if(rb_car_mix_type.isChecked()){
                            resetPower();
                            vehEngineType = "4";
                        }else{
                            vehEngineType="";
                        }
                        break;
                    case R.id.rb_car_gasoline:
                        if(rb_car_gasoline.isChecked()){
                            resetPower();
                            vehEngineType = "1";
                        }else{
                            vehEngineType = "";
                        }
                        break;
                    case -1:
                        LogUtils.i("-1");
                        break;
                }
            }
        });

    }

    //重置动力类型
    private void resetPower(){
        // Changes only the label's flag and colours; vehEngineType is left as it is.
        ISPOWERTYPECHECKED = false;
        setCheckedColor(tv_power_un_limit,false);
    }

    //设置选中颜色
    private void setCheckedColor(Object view, boolean isChecked){
        // Null views and anything that is not a TextView are ignored.
        if(view != null){
            if(view instanceof TextView){
                if(isChecked){
                    ((TextView)view).setTextColor(ResourceUtils.getColor(mContext,R.color.text_red));
                    ((TextView)view).setBackground(getResources().getDrawable(R.drawable.red_shape));
                }else{
                    ((TextView)view).setTextColor(ResourceUtils.getColor(mContext,R.color.text_black));
                    ((TextView)view).setBackground(getResources().getDrawable(R.drawable.gray_shape));
                }
            }
        }
    }



    @Override
    public void  initBrandSuccess(List<VehicleBrandModel.DataBean> carBrandModels) {

        vehicleBrandModleList.clear();
        List<VehicleBrandModel.DataBean> SourceDateList = fillData(carBrandModels);
        Collections.sort(SourceDateList, pinyinComparator);
        vehicleBrandModleList.addAll(SourceDateList);
        vehCarBrandAdapter.updateList(vehicleBrandModleList);
        useCarPresenter.initCarModel(vehicleBrandModleList.get(0).getVehicleBrand());
    }

    private List<VehicleBrandModel.DataBean> fillData(List<VehicleBrandModel.DataBean> date) {
        // Builds new beans holding only the brand name and its index letter; other fields of the
        // input beans are not carried over.
        List<VehicleBrandModel.DataBean> sortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            VehicleBrandModel.DataBean vehicleBrandBean = new VehicleBrandModel.DataBean();
            vehicleBrandBean.setVehicleBrand(date.get(i).getVehicleBrand());
            String pinyin="";
            String firstStr;
            // Brands starting with 长 are forced under "C" rather than taking the first letter of
            // the converted pinyin.
            if(date.get(i).getVehicleBrand().startsWith("长")){
                pinyin=PinyinUtils.getPingYin(date.get(i).getVehicleBrand());
                firstStr="C";
            }else{
                pinyin=PinyinUtils.getPingYin(date.get(i).getVehicleBrand());
                firstStr= pinyin.substring(0, 1).toUpperCase();
            }
            // 这里只提取首字母
            if (firstStr.matches("[A-Z]")) {
                vehicleBrandBean.setLetters(firstStr.toUpperCase());
            } else {
                vehicleBrandBean.setLetters("#");
            }

            sortList.add(vehicleBrandBean);
        }
        return sortList;

    }

    @Override
    public void  initCarModelSuccess(List<VehModel.DataBean> vehModels) {

        if (!vehModels.isEmpty()) {
            if(img_logo!=null){
                img_logo.setVisibility(View.GONE);
            }
            if(lv_car_brand!=null){
                lv_car_brand.setVisibility(View.VISIBLE);
            }
            if(tv_no_data!=null){
                tv_no_data.setVisibility(View.GONE);
            }
            if(tv_all_car_brand!=null){
                tv_all_car_brand.setVisibility(View.VISIBLE);
            }
            vehModelList.clear();
            vehModelList.addAll(vehModels);
            if(vehCarModelAdapter!=null){
                vehCarModelAdapter.updateListView(vehModelList);
                vehCarModelAdapter.notifyDataSetChanged();
                if(tv_all_car_brand!=null){
                    tv_all_car_brand.setTextColor(getResources().getColor(R.color.text_black));
                }

            }
            carModels.clear();
            carModels.addAll(carModels);
        } else {
            if(img_logo!=null){
                img_logo.setVisibility(View.GONE);
            }
            if(lv_car_brand!=null){
                lv_car_brand.setVisibility(View.GONE);
            }
            if(tv_no_data!=null){
                tv_no_data.setVisibility(View.VISIBLE);
                tv_no_data.setText(getText(R.string.not_data));
            }
            if(tv_all_car_brand!=null){
                tv_all_car_brand.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void requestError(String errorCode, final String errorMessage) {
        // Presenter errors may arrive off the UI thread, so the toast is posted to it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(UseCarListActivity.this, errorMessage);
            }
        });
    }

    @Override
    public void loginOut() {
        // Logout is posted to the activity's handler, the same route getCarMapData uses for an
        // expired login.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(UseCarListActivity.this);
            }
        });
    }

    @Override
    public void initSupportCityList(AreaListForVehicleBean areaListForVehicleBean) {
        // Replaces the supported city list that showCityPicker reads.
        supportListList.clear();
        supportListList.addAll(areaListForVehicleBean.getAreaList());
    }

    private void showDialog() {
    }


    /**
     * 清空条件筛选
     */
    private void initClearAllFilters() {
        //品牌选择
        selectCarBrands ="";
        selectCarModels ="";
        dailyRentMin = "";
        dailyRentMax = "";
        vehicleGearboxModel = "";
        vehicleSeatNum = "";
        vehicleAddress = "";
        vehAge = "";
        vehEngineType = "";
        noData.setVisibility(View.GONE);
        lrRecycleView.setVisibility(View.VISIBLE);
        selectposeltion=-1;
        groupPosition=-1;
        childPosition=-1;
        carBrandPosition=-1;
        receiveType=0;
        pickupType=0;
        ISPOWERTYPECHECKED=false;
        ifMoreSelect=false;
        carmapList.clear();
        adapter.setData(carmapList);
        initData();
    }

    /**
     * 选择城市弹框
     */
    private void showCityPicker() {
        // Lists the supported city names in a wheel picker; nothing is shown until
        // initSupportCityList has delivered at least one city.
        ArrayList<String> areaNames=new ArrayList<>();
        if(supportListList==null||supportListList.size()==0){
            return;
        }
        for (AreaListForVehicleBean.AreaListBean areaListBean:supportListList){
            areaNames.add(areaListBean.getAreaNames());
        }
        SinglePicker<String> picker = createrPicker(areaNames,"0");
        picker.setOnSingleWheelListener(new OnSingleWheelListener() {
            @Override
            public void onWheeled(int index, String item) {
            }
        });
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                textCity.setText(item);
                // Picking the current city again keeps the address; picking another one shows the
                // placeholder and clears the coordinates, so the request has no position.
                if(TextUtils.equals(item,activityScope_current)){
                    tvMyLocation.setText(locationAddress_current);
                }else{
                    tvMyLocation.setText("请选择取还车地址");
                    lat="";
                    lon="";
                }
                // The current address follows the label, so after a city change it holds the
                // placeholder text.
                locationAddress_current= tvMyLocation.getText().toString();
                activityScope_current= item;
                pageIndex = 0;//第一页
                // Loads page 0 directly rather than through refresh(), so the pull-to-refresh
                // header is not shown.
                getCarMapData(pageIndex);
            }
        });
        picker.show();
    }

    private SinglePicker<String> createrPicker(ArrayList<String> datas,String selectStr) {

        SinglePicker<String> picker = new SinglePicker<String>(this, datas);
        picker.setLineVisible(true);
        picker.setHeight(DisplayUtils.getWindowHeight(this)/3);
        picker.setTextSize(20);
        picker.setSelectedItem((selectStr));
        picker.setWheelModeEnable(false);
        picker.setItemWidth(DisplayUtils.getWindowWidth(this)*7/10);
        picker.setSelectedTextColor(0xFF000000);
        picker.setUnSelectedTextColor(0xFFCCCCCC);
        picker.setCanLoop(true);
        return picker;
    }
}
