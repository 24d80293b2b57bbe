/*
 * Lets the user pick an address on a Baidu map, starting from coordinates or a city and address
 * passed in the Intent. A forward geocode turns a city or address into a point, and a reverse
 * geocode of the map centre fills baiduPoiInfoList with nearby places. Typing in the text box runs
 * a keyword place search in the current city, which refills the same list and re-centres the map.
 * Picking a list item posts a CarAddressEvent, sets the activity result and finishes. The
 * keepSearchResults flag links the search listener to the map status listener, and the centre
 * marker follows every camera move.
 */
package com.zenmeno.instago.baiduMap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.carInfo.CarAddressEvent;
import com.zenmeno.instago.net.result.BaiduPoiAddrInfo;
import com.zenmeno.instago.utils.LocationUtils;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.view.TipDialog;
import com.velneria.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills in BaseActivity's initView and initData hooks and also forwards the lifecycle callbacks to
 * the MapView.
 */
public class BaiduMapActivity extends BaseActivity {

    MapView mapview;
    AutoCompleteTextView aetAddress;
    RecyclerView rvSearchResult;

    private BaiduMap bMap;

    private Marker marker;      //定位时屏幕正中的标识
    private Marker fixedMarker; //当前位置标识

    private String city;            //当前所在城市
    private String rawAddress;      //传入的地址（用于定位）
    /**
     * Start coordinates from the Intent. If either one is 0, initData treats them as absent and
     * geocodes the city instead.
     */
    private double lon;
    private double lat;

    /**
     * A single list object is shared with addressResultAdapter and the item click handler. Both
     * listeners clear and refill it in place and then notify the adapter, so the reference must
     * never be replaced.
     */
    private List<BaiduPoiAddrInfo> baiduPoiInfoList;
    private AddressResultAdapter addressResultAdapter;
    private GeoCoder geoCoder;
    /**
     * Set in onGetPoiResult just before moveCenter. It is consumed and reset by the next
     * onMapStatusChangeFinish.
     */
    private boolean keepSearchResults; //关键字搜索后的居中不重新加载周边地点

    private Context mContext;
    private PoiSearch mPoiSearch;

    ConstraintLayout constraintRoot;
    LinearLayout llAddress;
    TextView tvLeftText;
    TextView tvTitle;
    TextView tvRight;
    ImageView ivRight;
    RelativeLayout rlToolbar;
    LinearLayout llImageBack;
    ImageView ivLocate;

    /**
     * Intent extra key. When the extra is true, returnResult accepts places outside the chosen
     * city.
     */
    public static final String ISFORCLAIM = "isForClaim";
    private boolean isForClaim;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_baidumap);
        ButterKnife.bind(this);

        tvTitle.setText("请选择地址");

        initListener();

        // Every text change starts a new search with the whole current text as keyword, first page
        // only. Results arrive asynchronously in poiSearchResultListener.
        aetAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no city, nothing is searched. mPoiSearch is only created in initData, so
                // this relies on initData having run before the user types.
                if (city != null) {
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(city)
                            .keyword(s.toString())
                            .pageNum(0)
                            );
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initListener() {
        // The threshold is one third of the window height. For example, in a 1920 px window a root
        // bottom that shrinks by more than 640 px counts as the soft keyboard opening.
        final int keyHeight = DisplayUtils.getWindowHeight(this) / 3;
        constraintRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Both bottoms must be non-zero, so the first layout pass (oldBottom 0) is never
                // taken for a keyboard change. Changes of 640 px or less in either direction are
                // ignored.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    adjustInput(true);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    adjustInput(false);
                }
            }
        });

    }

    @Override
    protected void initData() {
        mContext = BaiduMapActivity.this;
        // Without extras, city and rawAddress stay null and lon and lat stay 0, so initData starts
        // no lookup. The Shenzhen defaults apply only when an individual key is missing.
        if (getIntent().getExtras() != null) {
            rawAddress = getIntent().getExtras().getString("address", "深圳市");
            city = getIntent().getExtras().getString("city", "深圳市");
            lon = getIntent().getExtras().getDouble("lon", 0);
            lat = getIntent().getExtras().getDouble("lat", 0);

            isForClaim = getIntent().getExtras().getBoolean(ISFORCLAIM, false);
        }

        baiduPoiInfoList = new ArrayList<>();

        addressResultAdapter = new AddressResultAdapter(mContext, baiduPoiInfoList, new AddressResultAdapter.OnClickListener() {
            @Override
            public void onClickItem(int position) {
                // The bounds check guards against a click on a row from a list that has since been
                // cleared.
                if (position < baiduPoiInfoList.size()) {
                    BaiduPoiAddrInfo baiduPoi = baiduPoiInfoList.get(position);
                    returnResult(baiduPoi);
                }
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(addressResultAdapter);

        // The null check keeps map setup, marker creation and listener registration to a single
        // run.
        if (bMap == null) {
            bMap = mapview.getMap();
            bMap.setMyLocationEnabled(true);
            bMap.getUiSettings().setOverlookingGesturesEnabled(false);
            // initMarker reads lat and lon, so the extras must already have been read above.
            initMarker();
            initFlexdMarker();
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);
            // For example, lat 22.54 and lon 114.05 centre the map there and reverse-geocode it.
            // lat 0 with city "深圳市" falls through to a forward geocode of the city and address.
            if (0 != lon && 0 != lat) {
                LatLng latLng = new LatLng(lat, lon);
                moveCenter(latLng);
                getAddressByLatlng(latLng);
            } else if (!TextUtils.isEmpty(city)) {
                getLatlngByAddress(city, rawAddress);
            }
            bMap.setOnMapClickListener(clickListener);
            bMap.setOnMapStatusChangeListener(statusListener);
        }
    }

    /**
     * Does nothing until the centre marker exists. Every call resets zoom to 16 and tilt to 0. The
     * status listener's finish callback then reverse-geocodes the new centre unless
     * keepSearchResults is set.
     */
    private void moveCenter(LatLng latLng) {
        if (marker != null && bMap != null) {
            marker.setPosition(latLng);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(16.0f).overlook(0);
            bMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * Starts at the Intent coordinates, which can be (0,0) when none were given; moveCenter and
     * the status listener move it afterwards.
     */
    void initMarker() {
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_arrow);
        MarkerOptions options = new MarkerOptions().position(new LatLng(lat, lon))
                .icon(markerIcon).draggable(false).flat(true);
        marker = (Marker) bMap.addOverlay(options);
    }

    void initFlexdMarker() {
        final BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.mipmap.current_location);

        // Each location fix removes the previous current-location marker before adding a new one,
        // so at most one is on the map. The locate button becomes visible only after the first
        // fix.
        LocationUtils.checkLocationPermission(this, new LocationUtils.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                ivLocate.setVisibility(View.VISIBLE);
                if (fixedMarker != null) {
                    fixedMarker.remove();
                }
                final MarkerOptions options = new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude()))
                        .icon(markerIcon).draggable(false).flat(true);
                fixedMarker = (Marker) bMap.addOverlay(options);
            }
        });


    }

    private void returnResult(BaiduPoiAddrInfo baiduPoiInfo) {
        // A place whose city differs from the chosen one opens the warning dialog instead of
        // returning, unless isForClaim is set. For example, city "深圳市" and a place in "广州市" gives
        // the dialog.
        if (!baiduPoiInfo.city.equals(city) && !isForClaim) {
            showNotCityTip(city);
        } else {
            // The returned address is "name,address". Coordinates are sent as strings, both in the
            // event and in the Intent extras, and the city goes under the key "cityName".
            String address = baiduPoiInfo.getName() + "," + baiduPoiInfo.getAddress();
            LatLng location = baiduPoiInfo.getLocation();
            final double lat = location.latitude;
            final double lon = location.longitude;
            EventBus.getDefault().post(new CarAddressEvent(address, baiduPoiInfo.getCity(), ""+lon, ""+lat));
            Intent intent = new Intent();
            intent.putExtra("address", address);
            intent.putExtra("lon", "" + lon);
            intent.putExtra("lat", "" + lat);
            intent.putExtra("cityName", baiduPoiInfo.getCity());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Confirm closes the dialog and the activity without setting a result. Cancel only closes the
     * dialog, so the user stays on the map.
     */
    private void showNotCityTip(String realCity) {
        final TipDialog tipDialog = new TipDialog(this, "提示",
                "只支持选择的"+realCity+"范围内的地址，如需选择其他城市，请先返回上级页面选择其他城市",
                "返回上级页面", "继续选择地址", 0.3f);
        tipDialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                tipDialog.dismiss();
                finish();
            }

            @Override
            public void doCancel() {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapview is dereferenced here without a null check, unlike in onResume and onPause, so it
        // must already be set at this point.
        ButterKnife.bind(this);
        mapview.onCreate(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapview != null)
            mapview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapview != null)
            mapview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapview != null) {
            mapview.onDestroy();
            // mPoiSearch is destroyed only inside the mapview check.
            mPoiSearch.destroy();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            // Re-centres on a fresh location fix and reverse-geocodes it, the same path used for
            // start coordinates.
            case R.id.iv_locate:
                LocationUtils.checkLocationPermission(this, new LocationUtils.LocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        moveCenter(latLng);
                        getAddressByLatlng(latLng);
                    }
                });
                break;
        }
    }

    private void getAddressByLatlng(LatLng latLng) {
        // One GeoCoder is created on first use and reused. It is destroyed in onDestroy.
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(coderListener);
        }
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private void getLatlngByAddress(String city, String detailAddress) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(coderListener);
        }
        // With no detail address, the city name is used as the address too. For example, city
        // "深圳市" with no address geocodes "深圳市" in "深圳市".
        if (TextUtils.isEmpty(detailAddress)) {
            geoCoder.geocode(new GeoCodeOption().city(city).address(city));
        } else {
            geoCoder.geocode(new GeoCodeOption().city(city).address(detailAddress));
        }
    }

    OnGetGeoCoderResultListener coderListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            if (geoCodeResult == null) {
                return;
            }
            if (geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                LogUtils.i("定位失败：" + geoCodeResult.error);
                // On RESULT_NOT_FOUND with a detail address, rawAddress is cleared and the lookup
                // is retried with the city only. Because rawAddress is now null, a second failure
                // cannot retry again, so there is at most one retry.
                if (geoCodeResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND && !TextUtils.isEmpty(city)
                        && !TextUtils.isEmpty(rawAddress)) {
                    rawAddress = null;
                    getLatlngByAddress(city, null);
                }
            } else {
                LogUtils.e("获取地理编码结果 : " + geoCodeResult.getAddress());
                // A successful forward geocode centres the map and reverse-geocodes the point to
                // load nearby places.
                moveCenter(geoCodeResult.getLocation());
                getAddressByLatlng(geoCodeResult.getLocation());
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // Marks the list as nearby places rather than keyword results. The flag is set even
            // when the lookup fails.
            addressResultAdapter.setFormSearchResult(false);
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(BaiduMapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                        .show();
            } else {
                LogUtils.e("获取反地理编码结果 : " + reverseGeoCodeResult.getAddress());
                // The list is cleared and notified before refilling, so a result without places
                // leaves the list empty rather than stale.
                baiduPoiInfoList.clear();
                addressResultAdapter.notifyDataSetChanged();
                // The marker jumps to the geocoded point, which can differ slightly from the
                // camera target.
                marker.setPosition(reverseGeoCodeResult.getLocation());
                if (reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0) {
                    for (PoiInfo poiInfo : reverseGeoCodeResult.getPoiList()) {
                        String name = poiInfo.name;
                        String address = poiInfo.address;
                        LatLng location = poiInfo.location;
                        String city = poiInfo.city;
                        baiduPoiInfoList.add(new BaiduPoiAddrInfo(name, address, location, city));
                    }
                    addressResultAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // A null or not-found result shows a toast and leaves both the list and the adapter
            // flag unchanged.
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Toast.makeText(BaiduMapActivity.this, "未找到结果", Toast.LENGTH_LONG)
                         .show();
                return;
            } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                // Keyword results replace the list. If the result has no places, the list stays
                // empty.
                addressResultAdapter.setFormSearchResult(true);
                baiduPoiInfoList.clear();
                addressResultAdapter.notifyDataSetChanged();
                if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                    // The map is centred on the first result. statusListener skips the reverse
                    // lookup for that centre change.
                    LatLng center = result.getAllPoi().get(0).location;
                    keepSearchResults = true;
                    moveCenter(center);
                    for (PoiInfo poiInfo : result.getAllPoi()) {
                        String name = poiInfo.name;
                        String address = poiInfo.address;
                        LatLng location = poiInfo.location;
                        String city = poiInfo.city;
                        baiduPoiInfoList.add(new BaiduPoiAddrInfo(name, address, location, city));
                    }
                    addressResultAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Any other error ends here. An ambiguous keyword lists the suggested cities, for
            // example cities A and B give "在A,B,找到结果" with a trailing comma. All these cases reset
            // the adapter flag to false.
            if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
                // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
                String strInfo = "在";
                for (CityInfo cityInfo : result.getSuggestCityList()) {
                    strInfo += cityInfo.city;
                    strInfo += ",";
                }
                strInfo += "找到结果";
                Toast.makeText(BaiduMapActivity.this, strInfo, Toast.LENGTH_LONG)
                         .show();
            }
            addressResultAdapter.setFormSearchResult(false);
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // A detail lookup result is only shown as a short toast and does not change the list.
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(BaiduMapActivity.this, "未找到结果", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(BaiduMapActivity.this, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT)
                        .show();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
        }
    };

    BaiduMap.OnMapClickListener clickListener = new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
        }

        @Override
        public void onMapPoiClick(MapPoi mapPoi) {
        }
    };

    BaiduMap.OnMapStatusChangeListener statusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // Keeps the centre marker under the camera target while the map is dragged or
            // animated.
            if (null != marker && null != mapStatus) {
                marker.setPosition(mapStatus.target);
            }
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // When keepSearchResults is set, exactly one finish event skips the reverse geocode
            // and clears the flag, so the keyword results stay in the list. Later moves reload
            // nearby places.
            marker.setPosition(mapStatus.target);
            if (keepSearchResults) {
                keepSearchResults = false;
                return;
            }
            getAddressByLatlng(mapStatus.target);
        }
    };

    /**
     * 调整输入框位置
     */
    private void adjustInput(boolean flag) {
        // Starts from a clone of the root's current constraints and changes only the list's top
        // anchor, with a 5 px margin. true hides the map and hangs the list under the address bar;
        // false shows the map again and hangs the list below it.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintRoot);
        if (flag) { //置顶
            mapview.setVisibility(View.GONE);
            constraintSet.connect(rvSearchResult.getId(), ConstraintSet.TOP, llAddress.getId(), ConstraintSet.BOTTOM, 5);
            constraintSet.applyTo(constraintRoot);
        } else {    //置底
            mapview.setVisibility(View.VISIBLE);
            constraintSet.connect(rvSearchResult.getId(), ConstraintSet.TOP, mapview.getId(), ConstraintSet.BOTTOM, 5);
            constraintSet.applyTo(constraintRoot);
        }
    }
}
