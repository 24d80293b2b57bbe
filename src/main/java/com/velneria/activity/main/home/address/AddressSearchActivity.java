/*
 * Lets the user pick a pickup place and returns it to the caller as an activity result. The place
 * can come from five server-loaded category grids, from the two most recent choices kept in
 * SharedPreferences, from the current location, or from a Baidu POI keyword search in the city.
 * Every path ends in back, which records the choice in the history and finishes with RESULT_OK.
 * initView builds the category views and opens the preferences; initHistory, back and getPoints
 * all depend on these.
 */
package com.velneria.activity.main.home.address;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.baiduMap.AddressResultAdapter;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaiduPoiAddrInfo;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Serves as listener for both the category grids and the history list, so every tap reaches back
 * or onRemove here.
 */
public class AddressSearchActivity extends BaseActivity implements AddrLabelAdapter.OnLabelClickListener, AddrHistoryAdapter.OnLabelClickListener {

  @BindView(R.id.ll_image_back)
  LinearLayout llImageBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.toolbar)
  RelativeLayout rlToolbar;
  @BindView(R.id.tv_city)
  TextView tvCity;
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.rv_search_result)
  RecyclerView rvSearchResult;
  @BindView(R.id.rv_record_addr)
  RecyclerView rvRecordAddr;
  @BindView(R.id.iv_right)
  ImageView ivRight;
  @BindView(R.id.ll_content)
  LinearLayout llContent;
  @BindView(R.id.tv_left_text)
  TextView tvLeftText;
  LayoutInflater inflater;
  @BindView(R.id.rl_default)
  RelativeLayout rlDefault;
  @BindView(R.id.tv_location)
  TextView tvLocation;
  @BindView(R.id.iv_search_clear)
  ImageView ivSearchClear;


  String cityName;
  String cityCode;

  View v_airport;
  View v_train;
  View v_hot;
  View v_bus;
  View v_subway;

  SharedPreferences sp;
  /**
   * History uses two slots, 0 and 1, and each slot has four keys made by appending the slot number
   * to these prefixes, e.g. historyAddr0 and historyAddr_lon0; an empty area name marks a slot as
   * unused.
   */
  public final String HISTORYADDR_CITY = "historyAddr_city";
  public final String HISTORYADDR = "historyAddr";
  public final String HISTORYADDR_LON = "historyAddr_lon";
  public final String HISTORYADDR_LAT = "historyAddr_lat";

  /**
   * The preference file name is fixed once, when the class is initialized, from the user id at
   * that moment; clearSp uses the same name.
   */
  public static final String SET_HISTORYADDR = "HISTORYADDR" + ServerApi.USER_ID;
  private List<BaiduPoiAddrInfo> baiduPoiInfoList;
  private AddressResultAdapter addressResultAdapter;
  private PoiSearch mPoiSearch;
  private AddrHistoryAdapter hisAdapter;
  /**
   * Expanded state, point lists and grid adapters are all indexed by the category view's tag, 0 to
   * 4, which addContent sets.
   */
  boolean[] isOpen = {false, false, false, false, false};
  SparseArray<List<AddrPoints>> lists = new SparseArray<>();
  SparseArray<AddrLabelAdapter> adapters = new SparseArray<>();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


  }

  @Override
  protected void initView() {
    setContentView(R.layout.activity_address_search);
    ButterKnife.bind(this);
    initToolBar("取车地点");
    inflater = LayoutInflater.from(this);
    // The category views are created here, before initData calls getPoints, because fillData
    // writes into them.
    addContent();
    cityName = getIntent().getStringExtra("city");
    cityCode = getIntent().getStringExtra("city_code");
    // Opened before initHistory, which reads the saved slots from it.
    sp = getSharedPreferences(SET_HISTORYADDR, Context.MODE_PRIVATE);
    initHistory();
    initSearch();
  }

  /**
   * 添加预设地点
   */
  private void addContent() {
    // Each of the five rows is inflated from the same layout without being attached, given its
    // label and icon, tagged with its index and appended to llContent; the toggle in fillData
    // reads that tag.
    v_airport = inflater.inflate(R.layout.item_address, llContent, false);
    TextView tv = v_airport.findViewById(R.id.tv_name);
    tv.setText("机场");
    ImageView icon = v_airport.findViewById(com.alipay.sdk.R.id.icon);
    icon.setImageResource(R.mipmap.airport);
    v_airport.setTag(0);
    llContent.addView(v_airport);

    v_train = inflater.inflate(R.layout.item_address, llContent, false);
    TextView tv1 = v_train.findViewById(R.id.tv_name);
    tv1.setText("火车站");
    ImageView icon1 = v_train.findViewById(com.alipay.sdk.R.id.icon);
    icon1.setImageResource(R.mipmap.train);
    v_train.setTag(1);
    llContent.addView(v_train);

    v_hot = inflater.inflate(R.layout.item_address, llContent, false);
    TextView tv2 = v_hot.findViewById(R.id.tv_name);
    tv2.setText("热门地区");
    ImageView icon2 = v_hot.findViewById(com.alipay.sdk.R.id.icon);
    icon2.setImageResource(R.mipmap.hot);
    v_hot.setTag(2);
    llContent.addView(v_hot);


    v_bus = inflater.inflate(R.layout.item_address, llContent, false);
    TextView tv3 = v_bus.findViewById(R.id.tv_name);
    tv3.setText("汽车站");
    ImageView icon3 = v_bus.findViewById(com.alipay.sdk.R.id.icon);
    icon3.setImageResource(R.mipmap.bus);
    v_bus.setTag(3);
    llContent.addView(v_bus);

    v_subway = inflater.inflate(R.layout.item_address, llContent, false);
    TextView tv4 = v_subway.findViewById(R.id.tv_name);
    tv4.setText("地铁");
    ImageView icon4 = v_subway.findViewById(com.alipay.sdk.R.id.icon);
    icon4.setImageResource(R.mipmap.subway);
    v_subway.setTag(4);
    llContent.addView(v_subway);


  }

  /**
   * Fills a category view's grid with its points and wires the expand/collapse toggle.
   */
  void fillData(View view, List<AddrPoints> list, int index) {
    // Stores the list and its adapter under index. The toggle below finds the adapter by the
    // view's tag, which addContent set to this same index.
    lists.put(index, list);
    RecyclerView rvPoints = view.findViewById(R.id.rv_points);
    // Two columns, which GridDecoration assumes when it treats even child indexes as the left cell
    // of a row.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    rvPoints.setLayoutManager(layoutManager);
    AddrLabelAdapter adapter = new AddrLabelAdapter(this, list, this);
    adapters.put(index, adapter);
    rvPoints.setAdapter(adapter);
    rvPoints.addItemDecoration(new GridDecoration());

    ImageView iv_switch_open = view.findViewById(R.id.iv_switch_open);
    iv_switch_open.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap flips isOpen for this category, swaps the arrow icon and passes the new state
        // to setShowMore. For example, a first tap on the train view (tag 1) sets isOpen[1] to
        // true and calls setShowMore(true).
        int i = (int) view.getTag();
        if (isOpen[i]) {
          iv_switch_open.setImageResource(R.drawable.down_icon);
          isOpen[i] = false;
          if (adapters.get(i) != null)
            adapters.get(i).setShowMore(false);
        }
        else {
          iv_switch_open.setImageResource(R.drawable.up_icon);
          isOpen[i] = true;
          if (adapters.get(i) != null)
            adapters.get(i).setShowMore(true);
        }
      }
    });
  }

  /**
   * Draws divider lines over the two-column points grid with a 2px gray_bg_color paint.
   */
  class GridDecoration extends RecyclerView.ItemDecoration {
    Paint mPaint;

    GridDecoration() {
      mPaint = new Paint();
      mPaint.setColor(ContextCompat.getColor(mContext, R.color.gray_bg_color));
      mPaint.setStrokeWidth(2);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
      super.onDrawOver(c, parent, state);
      if (parent == null)
        return;
      // Only children at even indexes draw. Each draws a horizontal line under its row, inset 30px
      // from both sides, and a vertical centre line inset 20px from the cell's top and bottom.
      // With an odd child count, the last lone cell still gets both lines.
      for (int i = 0; i < parent.getChildCount(); i++) {
        if (i % 2 == 0) {
          c.drawLine(30, parent.getChildAt(i).getBottom(), parent.getWidth() - 30, parent.getChildAt(i).getBottom(), mPaint);
          c.drawLine(parent.getWidth() / 2, parent.getChildAt(i).getTop() + 20,
            parent.getWidth() / 2, parent.getChildAt(i).getBottom() - 20, mPaint);
        }
      }
    }
  }

  @Override
  protected void initData() {
    tvCity.setText(cityName);

    // The current-location row is shown only when Constant.CUR_ADDRESS is non-empty.
    if (!TextUtils.isEmpty(Constant.CUR_ADDRESS)) {
      LogUtils.e("Constant.CUR_ADDRESS " + Constant.CUR_ADDRESS);
      tvLocation.setVisibility(View.VISIBLE);
      tvLocation.setText(Constant.CUR_ADDRESS);
      tvLocation.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String realName = Constant.CUR_ADDRESS;
          // When the address contains a comma, the part after the first comma becomes the area
          // name, so "A,B,C" gives "B". The coordinates become strings by concatenation.
          if (realName.split(",").length >= 2) {
            realName = realName.split(",")[1];
          }
          back(new AddrPoints(Constant.CUR_CITY, realName, "" + Constant.CUR_LONG, "" + Constant.CUR_LAT));
        }
      });
    } else {
      tvLocation.setVisibility(View.GONE);
    }
    // Loads the category points for the city read from the intent in initView.
    getPoints();
  }

  @Override
  public void onLabelClick(AddrPoints item) {
    back(item);
  }

  private void back(AddrPoints points) {

    // Rebuilds the history as a list of at most two entries with the newest last. Stored slots are
    // read in order. An entry with the same area name is removed; otherwise the oldest entry is
    // dropped when both slots are full. Then the new point is appended. Example: history [A, B]
    // plus pick C gives [B, C]; picking A instead gives [B, A].
    List<AddrPoints> tempHistory = new ArrayList<>();
    SharedPreferences.Editor editor = sp.edit();

    // Empty slots are skipped, so a lone entry in slot 1 becomes list position 0.
    for (int i = 0; i < 2; i++) {
      String addr = sp.getString(HISTORYADDR + i, "");
      if (!TextUtils.isEmpty(addr)) {
        String lon = sp.getString(HISTORYADDR_LON + i, "");
        String lat = sp.getString(HISTORYADDR_LAT + i, "");
        String city = sp.getString(HISTORYADDR_CITY + i, "");
        tempHistory.add(new AddrPoints(city, addr, lon, lat));
      }
    }

    boolean isSelect = false;
    int selectIndex = 0;
    for (int i = 0;i < tempHistory.size(); i++) {
      // Matching uses the area name only, and the old entry's city and coordinates are discarded.
      // A new point with a null area name never matches.
      if (tempHistory.get(i).getAreaName().equals(points.getAreaName())) {
        isSelect = true;
        selectIndex = i;
        break;
      }
    }
    if (isSelect) {
      tempHistory.remove(tempHistory.get(selectIndex));
    } else {
      if (tempHistory.size() == 2)
        tempHistory.remove(0);
    }
    tempHistory.add(points);

    // Both slots are always written, with blanks in any slot past the list's end, so a shorter
    // history also clears stale keys.
    for (int i=0;i < 2; i++) {
      editor.putString(HISTORYADDR_CITY + i, i > tempHistory.size() - 1 ? "" : tempHistory.get(i).getCityName());
      editor.putString(HISTORYADDR + i, i > tempHistory.size() - 1 ? "" : tempHistory.get(i).getAreaName());
      editor.putString(HISTORYADDR_LON + i, i > tempHistory.size() - 1 ? "" : tempHistory.get(i).getAreaLongitude());
      editor.putString(HISTORYADDR_LAT + i, i > tempHistory.size() - 1 ? "" : tempHistory.get(i).getAreaLatitude());
    }
    editor.apply();

    // The caller gets city, address, lon and lat extras, plus city_code only when the starting
    // intent supplied a non-empty one.
    Intent intent = new Intent();
    intent.putExtra("city", points.getCityName());
    intent.putExtra("address", points.getAreaName());
    intent.putExtra("lon", points.getAreaLongitude());
    intent.putExtra("lat", points.getAreaLatitude());
    if (cityCode != null && !cityCode.isEmpty())
      intent.putExtra("city_code", cityCode);
    setResult(RESULT_OK, intent);
    finish();
  }

  private void getPoints() {
    // Shows loading and requests points for cityName. On success it fills the five category views
    // in tag order, so each view's index matches its tag.
    loadingShow(this);
    mNetManager.getData(ServerApi.Api.GET_POINTS, "cityName", cityName, new JsonCallback<AddressResponse>(AddressResponse.class) {
      @Override
      public void onSuccess(AddressResponse response, Call call, Response response1) {
        loadingHide();
        // A null body leaves the grids unfilled.
        if (response != null) {
          fillData(v_airport, response.getAirports(), 0);
          fillData(v_train, response.getRailwayStations(), 1);
          fillData(v_hot, response.getHotAreas(), 2);
          fillData(v_bus, response.getBusStations(), 3);
          fillData(v_subway, response.getMetros(), 4);
        }
      }
      @Override
      public void loginOutDate() {
      }

      @Override
      public void onErrors(String e, String message) {
        super.onErrors(e, message);
        ToastUtils.showToast(mContext, message);
      }

    });

  }

  private void initHistory() {

    // Reads the same two slots as back, skipping empty ones, and gives that list to the history
    // adapter, which removes entries from it directly.
    List<AddrPoints> tempHistory = new ArrayList<>();
    for (int i=0;i < 2; i++) {
      String city = sp.getString(HISTORYADDR_CITY + i, "");
      String addr = sp.getString(HISTORYADDR + i, "");
      String lon = sp.getString(HISTORYADDR_LON + i, "");
      String lat = sp.getString(HISTORYADDR_LAT + i, "");
      if (!TextUtils.isEmpty(addr)) {
        tempHistory.add(new AddrPoints(city, addr, lon, lat));
      }
    }

    hisAdapter = new AddrHistoryAdapter(this, tempHistory, this);
    rvRecordAddr.setAdapter(hisAdapter);

    rvRecordAddr.setLayoutManager(new LinearLayoutManager(this));

    // The list is hidden when no slot has an area name.
    if (tempHistory.size() == 0) {
      rvRecordAddr.setVisibility(View.GONE);
    }
    else
      rvRecordAddr.setVisibility(View.VISIBLE);
  }

  /**
   * Needs only a Context; it clears every key in the preferences file named by SET_HISTORYADDR.
   */
  public static void clearSp(Context context) {
    SharedPreferences sp = context.getSharedPreferences(SET_HISTORYADDR, Context.MODE_PRIVATE);
    if (sp != null)
      sp.edit().clear().apply();
  }

  @Override
  public void onHistoryClick(AddrPoints item) {
    back(item);
  }

  @Override
  public void onRemove(int position) {
    // Blanks all four keys of the slot shown at list position, skipping empty slots as
    // initHistory does.
    int slot = position;
    // Example: with slot 0 empty and slot 1 holding an address, position 0 maps to slot 1. If no
    // slot matches, slot keeps the value of position.
    for (int i = 0, n = -1; i < 2; i++) {
      if (!TextUtils.isEmpty(sp.getString(HISTORYADDR + i, "")) && ++n == position) {
        slot = i;
        break;
      }
    }
    SharedPreferences.Editor editor = sp.edit();
    editor.putString(HISTORYADDR_CITY + slot, "");
    editor.putString(HISTORYADDR + slot, "");
    editor.putString(HISTORYADDR_LON + slot, "");
    editor.putString(HISTORYADDR_LAT + slot, "");
    editor.apply();
    // AddrHistoryAdapter calls onRemove before it removes the row from its own list.
    hisAdapter.notifyDataSetChanged();
  }

  @OnClick({R.id.ll_image_back, R.id.iv_search_clear})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_image_back:
        finish();
        break;

      // setText fires onTextChanged, which shows the clear icon again and starts a search, so the
      // icon is hidden after the text is cleared.
      case R.id.iv_search_clear:
        etSearch.setText("");
        ivSearchClear.setVisibility(View.GONE);
        rvSearchResult.setVisibility(View.GONE);
        rlDefault.setVisibility(View.VISIBLE);
        break;
    }
  }



  public void initSearch() {
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each text change with a known city starts a first-page Baidu in-city search for the full
        // text; results arrive in poiSearchResultListener.
        if (cityName != null) {
          ivSearchClear.setVisibility(View.VISIBLE);
          mPoiSearch.searchInCity((new PoiCitySearchOption()).city(cityName).keyword(s.toString()).pageNum(0));
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    // The watcher reads mPoiSearch only on later text changes, and by then this assignment has
    // run.
    mPoiSearch = PoiSearch.newInstance();
    mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);

    // The listener clears and refills this same list object and then notifies
    // addressResultAdapter.
    baiduPoiInfoList = new ArrayList<>();
    addressResultAdapter = new AddressResultAdapter(mContext, baiduPoiInfoList, new AddressResultAdapter.OnClickListener() {
      @Override
      public void onClickItem(int postion) {
        // Ignores a position past the current results. A valid tap builds an AddrPoints from the
        // result's city, name and coordinates and returns it through back.
        if (postion < baiduPoiInfoList.size()) {
          BaiduPoiAddrInfo baiduPoiInfo = baiduPoiInfoList.get(postion);
          AddrPoints item = new AddrPoints(baiduPoiInfo.getCity(), baiduPoiInfo.getName(),
            "" + baiduPoiInfo.getLocation().longitude, "" + baiduPoiInfo.getLocation().latitude);
          back(item);
        }
      }
    });

    rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
    rvSearchResult.setAdapter(addressResultAdapter);
  }

  OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
    /**
     * 获取POI搜索结果，包括searchInCity，searchNearby，searchInBound返回的搜索结果
     *
     * @param result 搜索结果
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
      //获取POI检索结果
      if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
        // A null or not-found result shows a toast and keeps the previous list.
        Toast.makeText(mContext, "未找到结果", Toast.LENGTH_LONG).show();
        return;
      }
      // Only NO_ERROR refreshes the list; any other error code leaves the view unchanged.
      if (result.error == SearchResult.ERRORNO.NO_ERROR) {
        rvSearchResult.setVisibility(View.VISIBLE);
        rlDefault.setVisibility(View.GONE);
        addressResultAdapter.setFormSearchResult(true);
        baiduPoiInfoList.clear();
        // The list is cleared and notified first, so a result with no POIs leaves an empty list on
        // screen.
        addressResultAdapter.notifyDataSetChanged();
        if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
          for (PoiInfo poiInfo : result.getAllPoi()) {
            String poiName = poiInfo.name;
            String address = poiInfo.address;
            LatLng location = poiInfo.location;
            String city = poiInfo.city;
            // POIs with an empty city are left out of the list.
            if (!TextUtils.isEmpty(city)) {
              baiduPoiInfoList.add(new BaiduPoiAddrInfo(poiName, address, location, city));
            }
          }
          addressResultAdapter.notifyDataSetChanged();
        }
      }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
      //获取Place详情页检索结果
      if (result.error != SearchResult.ERRORNO.NO_ERROR) {
        // Detail results only show a toast: either not found, or the name and address.
        Toast.makeText(mContext, "未找到结果", Toast.LENGTH_SHORT)
          .show();
      } else {
        Toast.makeText(mContext, result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT)
          .show();
      }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
  };

}
