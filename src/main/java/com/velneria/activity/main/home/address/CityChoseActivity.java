/*
 * Lets the user pick a city from a server-supplied list, by tapping a list entry, a hot-city label
 * or a search result, and tries to fill the current-city cell from a location fix. The city list
 * response is flattened into cityList and shown through CityListAdapter, with a side letter bar
 * and a substring search over the same list. Adapter item 0 shows Constant.CUR_CITY, which
 * location(), onLocationListener and onPermissionsDenied rewrite before refreshing that item.
 * Every selection ends in back(), which updates a two-slot history in SharedPreferences, opens
 * AddressSearchActivity with the city, and closes this screen.
 */
package com.velneria.activity.main.home.address;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.renvenix.golo3.R;
import com.renvenix.golo3.afinal.async.Arrays;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.citypicker.adapter.ResultListAdapter;
import com.zenmeno.instago.view.citypicker.view.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class CityChoseActivity extends BaseActivity implements CityListAdapter.OnCityClickListener,
        EasyPermissions.PermissionCallbacks, TrackClient.LocationListener {

    /**
     * Being static final, the name is built once when the class loads, so it keeps the
     * ServerApi.USER_ID value of that moment.
     */
    public static final String SET_HISTORYCITY = "HISTORYCITY" + ServerApi.USER_ID;

    @BindView(R.id.ll_image_back)
    LinearLayout back;
    @BindView(R.id.rv_all_city)
    RecyclerView rvAllCity;
    @BindView(R.id.side_letter_bar)
    SideLetterBar mLetterBar;
    @BindView(R.id.tv_letter_overlay)
    TextView tvLetterOverlay;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.listview_search_result)
    ListView listviewSearchResult;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    /**
     * One entry per city name after splitting the raw groups; searchCity scans it in order.
     */
    private List<CityData> cityList;
    private List<CityData> hotCityList;

    SharedPreferences sp;

    private CityListResponse cityListResponse;
    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;

    private ListView mResultListView;

    private boolean ISCITYEMPTY = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_citychose);
        ButterKnife.bind(this);
        initToolBar("选择城市");

        // The client must exist before location() runs, because location() calls StartTrack on
        // trackClient without a null check.
        initLcation();
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            LogUtils.d("initView EasyPermissions.hasPermissions");
            // 已经申请过权限，做想做的事
            location();
        } else {
            // No permission request is made here; the cell keeps the failure text until the user
            // taps it, which retries through onCityClick. mCityAdapter stays null until the city
            // list has arrived, hence the check.
            Constant.CUR_CITY = "定位失败";
            if (mCityAdapter != null) {
                mCityAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    protected void initData() {
        // Mode 0 is Context.MODE_PRIVATE.
        sp = getSharedPreferences(SET_HISTORYCITY, 0);
        getCityList();
    }

    /**
     * Runs only from the network success callback, so cityListResponse is already set; it replaces
     * both lists and builds new adapters.
     */
    private void init() {
        cityList = new ArrayList<>();
        hotCityList = new ArrayList<>();

        fromRawList(cityListResponse.getVehCitys());
        hotCityList = cityListResponse.getHotCitys();

        initCityView();
    }

    //将原始城市数据，解析为列表
    private void fromRawList(List<CitiesBean> cities) {
        // Each bean carries comma-separated names that share one short name; e.g. names "A,B" with
        // short name "X" add two CityData entries, both with "X". Null or empty input leaves
        // cityList empty.
        if (cities == null || cities.size() == 0) {
            return;
        }
        for (CitiesBean citiesBean : cities) {
            String[] names = citiesBean.getCityNames().split(",");
            for (int i = 0; i < names.length; i++) {
                cityList.add(new CityData(names[i], citiesBean.getShortName()));
            }
        }
    }

    private void initCityView() {
        mCityAdapter = new CityListAdapter(this, cityList, hotCityList, this, mLetterBar);
        mResultAdapter = new ResultListAdapter(this, null);
        rvAllCity.setAdapter(mCityAdapter);
        rvAllCity.setLayoutManager(new LinearLayoutManager(this));
        mLetterBar.setOverlay(tvLetterOverlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                //有了分组头部后City列表会偏移，滚动到指定positon需要去除这个偏移量
                int position = mCityAdapter.getLetterPosition(letter) + 1;
                // The bound check stops a shifted position that lands past the last item from
                // being used for scrolling.
                if (position < mCityAdapter.getItemCount()) {
                    rvAllCity.scrollToPosition(position);
                }

            }
        });

        // Same view ButterKnife already bound to etSearch; the lookup reassigns it.
        etSearch = (EditText) findViewById(R.id.et_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty keyword hides the clear icon, the empty view and the results; otherwise
                // the results list is shown, then swapped for the empty view when nothing matches.
                if (TextUtils.isEmpty(keyword)) {
                    ivSearchClear.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    ivSearchClear.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    List<CityData> result = searchCity(keyword);
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        mResultListView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        // mResultAdapter was created with null data, so this call supplies its
                        // rows.
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });

        // Assigned after the watcher is registered; the watcher only reads it once text changes,
        // by which point it is set.
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtils.i("选择的城市：" + mResultAdapter.getItem(position).getCityName());
                back(mResultAdapter.getItem(position).getCityName());
            }
        });
    }

    //保存历史
    private void back(String selectCity) {
        //存储搜索城市
        List<String> list = new ArrayList<String>();
        // The history keeps at most two names in keys historyCity0 and historyCity1, oldest first.
        // A repeated city moves to the end; otherwise the oldest is dropped when both slots are
        // full. Example: [A,B] plus C gives [B,C]; [A,B] plus A gives [B,A].
        SharedPreferences.Editor editor = sp.edit();
        //遍历取出已存储的
        for (int i = 0; i < 2; i++) {
            String name = sp.getString("historyCity" + i, "");
            if (!TextUtils.isEmpty(name))
                list.add(name);
        }
        //判断重复、是否已满
        if (list.contains(selectCity)) {
            list.remove(selectCity);
        } else {
            if (list.size() == 2) {
                list.remove(0);
            }
        }
        list.add(selectCity);

        //清空重新存储
        for (int i = 0; i < 2; i++) {
            // Both slots are rewritten every time; with one name the second slot becomes the empty
            // string, which the read loop above skips.
            editor.putString("historyCity" + i, i > list.size() - 1 ? "" : list.get(i));
        }
        editor.apply();

        Intent backIntent = new Intent(this, AddressSearchActivity.class);
        // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to
        // AddressSearchActivity, so a result it sets goes to whoever started this screen; finish()
        // then removes this screen.
        backIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        backIntent.putExtra("city", selectCity);
        startActivity(backIntent);
        finish();
    }

    @Override
    public void onCityClick(String name) {
        LogUtils.i("选择的城市：" + name);
        // The current-city cell reports its placeholder text as the name; tapping it while empty,
        // failed or locating retries location with the dialog allowed instead of selecting a city.
        if (TextUtils.isEmpty(name) || "定位失败".equals(name) || "定位中...".equals(name)) {
            initLcation();
            checkLocationPermission(true);
        } else {
            back(name);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //检查定位权限
        if (trackClient != null) {
            // Retries location on each resume once permission is held, for example after coming
            // back from the app settings screen opened by the dialog below.
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                LogUtils.d("onResume EasyPermissions.hasPermissions");
                // 已经申请过权限，做想做的事
                location();
            }
        }
    }

    @Override
    public void onLabelClick(String label) {
        LogUtils.i("选择的城市：" + label);
        back(label);
    }

    //获取城市列表
    private void getCityList() {
        loadingShow(this);
        // On success the lists are rebuilt through init(); on an error or expired login only the
        // loading indicator is dismissed, and the list stays unbuilt.
        mNetManager.getPostData(ServerApi.Api.GET_HOTCITY, new JsonCallback<CityListResponse>(CityListResponse.class) {

            @Override
            public void loginOutDate() {
                loadingHide();
            }

            @Override
            public void onSuccess(CityListResponse result, Call call, Response response) {
                loadingHide();
                cityListResponse = result;
                init();
            }

            @Override
            public void onErrors(String code, String msg) {
                super.onErrors(code, msg);
                loadingHide();
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    //按关键字在城市列表中查找
    private List<CityData> searchCity(String keyword) {
        // A case-sensitive substring match in cityList order; a name listed twice in cityList is
        // returned twice.
        List<CityData> result = new ArrayList<>();
        for (CityData city : cityList) {
            if (city.getCityName().contains(keyword)) {
                result.add(city);
            }
        }
        return result;
    }

    @OnClick({R.id.ll_image_back, R.id.iv_search_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.iv_search_clear:
                // Setting empty text also triggers afterTextChanged, which hides the same three
                // views.
                etSearch.setText("");
                ivSearchClear.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 清除SharedPreferences缓存
     *
     * @param context
     */
    public static void clearSp(Context context) {
        // Clears only the history file named by SET_HISTORYCITY, not the default preferences that
        // hold the denial flag.
        SharedPreferences sp = context.getSharedPreferences(SET_HISTORYCITY, 0);
        if (sp != null) {
            sp.edit().clear().apply();
        }
    }

    /**
     * With permission held it locates at once. Otherwise it reads the flag saved by
     * onPermissionsDenied: a passive call (isDailog false) after a past denial does nothing. Any
     * other call shows a settings dialog when a past denial is now permanent, or asks the system
     * for permission.
     */
    public void checkLocationPermission(boolean isDailog) {
        final String[] permis = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(this, permis)) {
            LogUtils.d("EasyPermissions.hasPermissions");
            // 已经申请过权限，做想做的事
            location();
        } else {
            LogUtils.d("EasyPermissions.requestPermissions");
            // 没有申请过权限，现在去申请
            boolean isPermission = PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context)
                    .getBoolean("RequestLocationPermissionDenied", false);
            if (!isPermission || isDailog) {
                //第二个参数是被拒绝后再次申请该权限的解释
                //第三个参数是请求码
                //第四个参数是要申请的权限
                LogUtils.d("EasyPermissions.requestPermissions " + isPermission + " " + isDailog);
                boolean isPermissionDenied =
                        (EasyPermissions.somePermissionPermanentlyDenied(this, Arrays.asList(permis)));
                LogUtils.e("EasyPermissions.requestPermissions " + isPermissionDenied);
                // Both conditions are required: a permanently denied permission cannot be granted
                // through the system prompt, so the user is sent to app settings instead.
                if (isPermission && isPermissionDenied) {
                    AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提 示").setMessage("您已拒绝定位权限，请自行到设置中开启")
                            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                }
                            }).create();
                    dialog.show();
                    //更改按钮文字颜色
                    Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    // getButton returns the button only after show(), so the recolouring has to
                    // come after it.
                    negative.setTextColor(ContextCompat.getColor(this,R.color.text_light_gray));
                } else {
                    // Request code 0; the outcome is reported through the PermissionCallbacks
                    // methods below.
                    EasyPermissions.requestPermissions(CityChoseActivity.this, getString(R.string.request_location_permission_str), 0, permis);
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        location();
        LogUtils.e("请求权限成功。。。。。");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        LogUtils.e("没有请求到权限。。。。。" + perms.toString());
        // Saving the denial makes later passive checks skip the request, and lets an explicit tap
        // show the settings dialog when the denial is permanent.
        PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context)
                .edit()
                .putBoolean("RequestLocationPermissionDenied", true)
                .apply();
        Constant.CUR_CITY = "定位失败";
        if (mCityAdapter != null) {
            mCityAdapter.notifyItemChanged(0);
        }
    }

    private TrackClient trackClient;

    @Override
    public void onLocationListener(BDLocation bdLocation) {
        // Tracking is stopped even when the activity is already destroyed, and the UI is left
        // alone; later paths call stopTrack both before and after updating the cell.
        if (isDestroyed()) {
            trackClient.stopTrack();
            return;
        }
        trackClient.stopTrack();
        loadingHide();
        if (bdLocation != null) {
            LogUtils.e("定位成功:" + bdLocation.toString());
            // An empty city in the fix falls back to a fixed city name rather than the failure
            // text.
            if (TextUtils.isEmpty(bdLocation.getCity())) {
                Constant.CUR_CITY = "深圳市";
            } else {
                Constant.CUR_CITY = bdLocation.getCity();
            }
            if (mCityAdapter != null) {
                mCityAdapter.notifyItemChanged(0);
            }
        } else {
            Constant.CUR_CITY = "定位失败";
            if (mCityAdapter != null) {
                mCityAdapter.notifyItemChanged(0);
            }
        }
        trackClient.stopTrack();
    }

    private void location() {
        // Shows the in-progress placeholder in cell 0 and a loading dialog that onLocationListener
        // dismisses when a fix arrives.
        Constant.CUR_CITY = "定位中...";
        if (mCityAdapter != null) {
            mCityAdapter.notifyItemChanged(0);
        }
        loadingShow(this, "正在定位当前城市...");
        trackClient.StartTrack(true);//开始定位
    }

    private void initLcation() {
        // Creates the client only once, so repeated calls from initView and onCityClick reuse one
        // client and one listener.
        if (trackClient == null) {
            trackClient = new TrackClient();
            trackClient.setLocationListener(this);
        }
    }
}
