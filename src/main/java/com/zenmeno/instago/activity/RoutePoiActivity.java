/*
 * Shows a driving route from the user's current position to a destination passed in the launching
 * intent, and can hand the trip to an installed external navigation app. onCreate starts location
 * tracking. The first fix with nonzero coordinates enables the guide button, centres the map,
 * stops tracking and starts a RoutePlanSearch driving query; its result callback draws the first
 * route line. For external navigation the start point is that fix, or coordinates saved in shared
 * preferences while no fix is stored. The guide button opens an action sheet listing the installed
 * apps, and the entry chosen launches navigation through MapUtil.
 */
package com.zenmeno.instago.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;
import com.renvenix.golo3.six.utils.L;
import com.garsanex.dependencieslib.utils.MapUtil;
import com.garsanex.dependencieslib.utils.StringUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.SharedPreferencesUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.utils.overlayutil.DrivingRouteOverlay;
import com.zenmeno.instago.utils.overlayutil.OverlayManager;
import com.zenmeno.instago.utils.overlayutil.WalkingRouteOverlay;

import java.util.ArrayList;
import java.util.List;

public class RoutePoiActivity extends BaseActivity implements TrackClient.LocationListener, OnGetRoutePlanResultListener {

    @BindView(R.id.btn_to_guide)
    Button mBtnToGuide;
    @BindView(R.id.guide_map)
    MapView mGuideMap;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;

    /**
     * Read in initView from the map_lat and map_lng preferences; used as the start point while
     * mStartLatlng is still null.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Destination parsed from the intent extras endLat and endLng, passed to both external
     * navigation launchers.
     */
    private double mEndLat;
    private double mEndLng;
    private String simpleAddess;
    private LatLng mEndLatLng;
    private Context mContext;
    private BaiduMap aMap;
    private TrackClient trackClient;
    private Marker marker;
    private  ProgressDialog progDialog = null;
    /**
     * Set from the first fix with nonzero latitude and longitude; external navigation prefers it
     * over mLatitude and mLongitude.
     */
    private LatLng mStartLatlng;
    /**
     * Passed to routeAMap as a string and used by baiduDirect to pick the route type, where 0
     * means driving and 1 walking.
     */
    private int mMode = 2;//免费导航方式
    /**
     * Start name handed to routeAMap; nothing in this class assigns it after declaration.
     */
    private String mAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_poi);
        initToolBar("路径规划");
        // Must run before the lines below, because mGuideMap, mBtnToGuide and llImageBack stay
        // null until binding.
        ButterKnife.bind(this);
        llImageBack.setOnClickListener(this);

        trackClient = new TrackClient();
        trackClient.setLocationListener(this);
        // Fixes are delivered to this activity through onLocationListener.
        trackClient.StartTrack(true);

        // Every overlay and camera change below goes through this map taken from the bound
        // MapView.
        if (aMap == null){
            aMap = mGuideMap.getMap();
        }

        initListener();
        // setOnClickListener in initListener makes the button clickable, so it is disabled
        // afterwards; onLocationListener enables it once a usable fix arrives.
        mBtnToGuide.setClickable(false);
    }

    @Override
    protected void initView() {
        mContext = this;
        // Both values are stored as strings, and mEndLatLng is set here only when both are
        // non-empty; initData also assigns mEndLatLng, so whichever runs later decides the
        // destination.
        String latitude =(String) SharedPreferencesUtils.get(this, "map_lat", "");
        String longitude = (String) SharedPreferencesUtils.get(mContext, "map_lng", "");

        if (latitude != null && !latitude.isEmpty() && longitude != null && !longitude.isEmpty()) {
            mLatitude = Double.parseDouble(latitude);
            mLongitude = Double.parseDouble(longitude);
            mEndLatLng = new LatLng(mLatitude, mLongitude);
        }

    }

    /**
     * One dialog instance is reused across searches; it is cancellable, so the user can close it
     * before the route result arrives.
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }
    /**
     * 隐藏进度框
     */
    private void dissmissProgressDialog() {
        // The null check lets onDestroy call this even when no search was ever started.
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        // The destination comes in as strings under endLat and endLng and is turned into doubles
        // by StringUtils.doubleParse.
        Bundle bundle = getIntent().getExtras();
        String endLat = bundle.getString("endLat");
        String endLng = bundle.getString("endLng");
        mEndLat = StringUtils.doubleParse(endLat);
        mEndLng = StringUtils.doubleParse(endLng);
        LogUtils.d("----POI--get--endLat-->"+mEndLat+mEndLng);
        mEndLatLng = new LatLng(mEndLat, mEndLng);

        simpleAddess = bundle.getString("simpleAddess");
    }
    private void initListener() {
        mBtnToGuide.setOnClickListener(this);
    }

    /**
     * Both the back area and the guide button use this activity as their click listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.btn_to_guide:
                selectMap();
                break;
        }
    }

    /**
     * 选择第三方导航应用
     */
    private void selectMap() {
        final ActionSheetDialog dialog;
        // Entries are added in a fixed order, AMap first, so positions depend on which apps are
        // installed.
        ArrayList<String> list = new ArrayList<>();
        if(MapUtil.isInstallAMap()){
            list.add("高德地图");
        }
        if(MapUtil.isInstallBaiduMap()){
            list.add("百度地图");
        }
        //若未安装高德或百度地图，提示安装并返回
        if (list.size()==0){
            ToastUtils.showToast(mContext, "请先安装高德或者百度地图");
            return;
        }
        String[] stringItems = new String[list.size()];
        stringItems=list.toArray(stringItems);
        dialog = new ActionSheetDialog(this,stringItems, null);
        dialog.title("请选择导航种类")
                .lvBgColor(getResources().getColor(R.color.white))
                .titleTextColor(getResources().getColor(R.color.color_text_content))
                .itemTextColor(getResources().getColor(R.color.color_text_important))
                .titleBgColor(getResources().getColor(R.color.white))
                .cancelText(getResources().getColor(R.color.color_text_important))
                .titleTextSize_SP(16)
                .layoutAnimation(null)
                .cancelText("取消")
                .show();
        dialog.setCanceledOnTouchOutside(true);
        // position indexes the list built above, not a fixed app. With only Baidu Map installed,
        // that entry sits at position 0, so case 0 rechecks, finds AMap absent and calls
        // baiduDirect. Case 1 occurs only when both apps are listed.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        // The sheet is closed with superDismiss before the external app is
                        // launched.
                        dialog.superDismiss();
                        if(MapUtil.isInstallAMap()){
                            guideAMap();
                        }else if(MapUtil.isInstallBaiduMap()){
                            baiduDirect(mMode);
                        }else {
                            locateMap();
                        }
                        break;
                    case 1:
                        dialog.superDismiss();
                        if(MapUtil.isInstallBaiduMap()){
                            baiduDirect(mMode);
                        }else {
                            locateMap();
                        }
                        break;
                    case 2:
                        dialog.superDismiss();
                        locateMap();
                        break;
                }
            }
        });
    }

    private void locateMap() {
    }


    /**
     * 高德免费导航
     */
    private void guideAMap() {
        // The end point and the chosen start point both pass through MapUtil.bdToGd; elements 0
        // and 1 of each result are passed on in that order as strings.
        double[] doubles = MapUtil.bdToGd(mEndLat, mEndLng);
        // The live fix is preferred; without it the start is the position saved in preferences.
        if(mStartLatlng!=null){
            double[] doubles1 = MapUtil.bdToGd(mStartLatlng.latitude, mStartLatlng.longitude);
            MapUtil.routeAMap(this,getResources().getString(com.umeng.umzid.R.string.app_name),
                    doubles1[0]+"",
                    doubles1[1]+"",
                    mAddress,
                    doubles[0]+"",doubles[1]+"","",mMode+"");
        }else {
            double[] doubles1 = MapUtil.bdToGd(mLatitude,mLongitude);
            MapUtil.routeAMap(this,getResources().getString(com.umeng.umzid.R.string.app_name),
                    doubles1[0]+"",
                    doubles1[1]+"",
                    mAddress,
                    doubles[0]+"",doubles[1]+"","",mMode+"");
        }
    }

    /**
     * 免费百度导航
     */
    private void baiduDirect(int mode) {
        // Same start preference as guideAMap, but the coordinates are passed on unconverted.
        double[] start = new double[2];
        double[] end = new double[2];
        //如果拿到自己当前定位用当前定位
        if(mStartLatlng!=null){
            start = new double[]{mStartLatlng.latitude, mStartLatlng.longitude};
        }else {
            start = new double[]{mLatitude, mLongitude};
        }
        end = new double[]{mEndLat,mEndLng};
        // Mode 0 asks for a driving route and 1 for a walking one; any other value returns without
        // launching. Coordinates go in as decimal strings, e.g. 22.54 becomes "22.54".
        switch(mode){
            case 0:
                MapUtil.routeBaiduMap(this,""
                        + start[0]
                        ,""+ start[1],
                        ""+ end[0],
                        ""+ end[1],
                        "driving");
                break;
            case 1:
                MapUtil.routeBaiduMap(this,""
                        + start[0]
                        ,""+ start[1],
                        ""+ end[0],
                        ""+ end[1],
                        "walking");
            case 2:
                break;
        }
    }

    private RoutePlanSearch mSearch;
    /**
     * Each call clears every overlay, creates a fresh RoutePlanSearch with this activity as
     * listener, and shows the progress dialog until onGetDrivingRouteResult dismisses it. mSearch
     * keeps the newest instance so onDestroy can destroy it.
     */
    private void setUpMap(LatLng startlatlng,LatLng endlatlng) {
            route = null;
            aMap.clear();// 清理地图上的所有覆盖物
            // 初始化搜索模块，注册事件监听
            mSearch = RoutePlanSearch.newInstance();
            mSearch.setOnGetRoutePlanResultListener(this);
            PlanNode stNode = PlanNode.withLocation(startlatlng);
            PlanNode enNode = PlanNode.withLocation(endlatlng);
            showProgressDialog();
            mSearch.drivingSearch((new DrivingRoutePlanOption())
                    .from(stNode)
                    .to(enNode));
    }

    /**
     * MapView needs the activity's resume, pause, destroy and save-state events to manage its
     * rendering and resources.
     */
    @Override
    public void onResume() {
        super.onResume();
        mGuideMap.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
        mGuideMap.onPause();
    }
    @Override
    public void onDestroy() {
        // Ends location tracking, dismisses the dialog so it does not outlive the window, then
        // releases the map view and the search.
        super.onDestroy();
        trackClient.stopTrack();
        dissmissProgressDialog();
        mGuideMap.onDestroy();
        if(mSearch!=null){
            mSearch.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mGuideMap.onSaveInstanceState(outState);
    }

    //这里开始写百度地图后的回调
    @Override
    public void onLocationListener(BDLocation location) {
        // A null fix, or one with zero latitude or longitude, restarts tracking instead of
        // planning a route.
        if(location != null){
            // Direction is fixed at 100 rather than read from the fix, and the location dot is
            // updated before the zero check below.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360 location.getDirection()
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            aMap.setMyLocationData(locData);
            double longitude =  0;
            // For example, a fix at latitude 0 and longitude 116.4 fails this test and goes to
            // location().
            if(location.getLongitude()!=0&&location.getLatitude()!=0) {
                longitude = location.getLongitude();
                double latitude = location.getLatitude();
                //这里重写初始化位置
                mStartLatlng = new LatLng(latitude,longitude);
                // The button becomes usable once mStartLatlng exists. The map is centred on it and
                // the driving search starts. Tracking then stops, so later fixes start no further
                // searches.
                mBtnToGuide.setClickable(true);
                aMap.setMapStatus(MapStatusUpdateFactory.newLatLng(mStartLatlng));
                setUpMap(mStartLatlng,mEndLatLng);
                trackClient.stopTrack();
                L.e("routepoi","附近商家列表定位>>>>>>  longitude="+longitude+" latitude="+latitude
                        +"城市="+(location.getCity()==null?"null":location.getCity()));
            }else{
                location();
            }
        }else{
            location();
        }
    }
    //这个百度定位
    private void location(){
        trackClient.StartTrack(true);
    }

    /**
     * No overlay is drawn for biking, indoor, mass transit or transit results.
     */
    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }


    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    //驾车路线搜索
    RouteLine route = null;

    /**
     * Draws the first walking route line with MyWalkingRouteOverlay's icons, makes the overlay the
     * marker click listener, keeps it in routeOverlay and zooms to fit it; a null result or any
     * error shows a short toast.
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // Dismissed first so the dialog closes on every outcome, errors included.
        dissmissProgressDialog();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR){
            // 起终点或途经点地址有岐义，可通过 result.getSuggestAddrInfo() 获取建议查询信息
            return;
        }
        // Only the first returned route line is drawn.
        List<WalkingRouteLine> routelines = result.getRouteLines();
        if (routelines != null && routelines.size() > 0) {
            if (aMap != null) {
                MyWalkingRouteOverlay overlay = new MyWalkingRouteOverlay(aMap);
                aMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(routelines.get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }

        } else {
            LogUtils.e("route result结果数<0");
            return;
        }

    }
    /**
     * Replaces the start and terminal marker icons with app drawables; all other overlay behaviour
     * comes from WalkingRouteOverlay.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {
        public MyWalkingRouteOverlay(BaiduMap map) {
            super(map);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_arrow);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return BitmapDescriptorFactory.fromResource(R.mipmap.ic_car);
        }
    }

    /**
     * The overlay drawn last, walking or driving, which is also the map's marker click listener.
     */
    OverlayManager routeOverlay = null;
    //驾驶路线
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Receives the result of the search started in setUpMap and follows the walking flow, but
        // uses DrivingRouteOverlay's default icons.
        dissmissProgressDialog();
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR){
            return;
        }


        // An empty or null list is only logged, which leaves the cleared map with no route and the
        // dialog already dismissed.
        List<DrivingRouteLine> routelines = result.getRouteLines();
        if (routelines != null && routelines.size() > 0) {
            if (aMap != null) {
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(aMap);
                aMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(routelines.get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }

        } else {
            LogUtils.e("route result结果数<0");
            return;
        }

    }


}
