/*
 * Lets the user view and change a car's basic details: city, seat count, fuel type and
 * pick-up/return address. The car's plate number, VIN, model, displacement and gearbox are only
 * displayed. The fields are first filled from the host activity's createCarInfo and then from car
 * data and address results that arrive as EventBus events. Pickers and the address screen write
 * shared fields (finalCity, finalSite, finalOilType, lon, lat, pickupAddress) and set infoChanged
 * and the hasInfo slots, which control the next button. Pressing next checks the city and address,
 * then passes all values to the static presenter for upload. One instance is kept in a static
 * field from newInstance until onDestroy clears it.
 */
package com.zenmeno.instago.carInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.base.BaseFragment;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更改完善车辆信息的基本信息
 */

public class ConsummateBasicInfoFragment extends BaseFragment {
    //创建一个静态的单例
    private static ConsummateBasicInfoFragment fragment = null;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.rl_car_number)
    RelativeLayout rlCarNumber;
    @BindView(R.id.lly_car_address)
    RelativeLayout llyCarAddress;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.rl_oil_type)
    RelativeLayout rlOilType;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.siteNum)
    TextView siteNum;
    @BindView(R.id.oilType)
    TextView oilType;
    @BindView(R.id.edit_carNo)
    TextView editCarNo;
    @BindView(R.id.edit_vin)
    TextView editVin;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.edit_displacement)
    TextView editDisplacement;
    @BindView(R.id.text_gearbox)
    TextView textGearbox;
    @BindView(R.id.text_right)
    TextView textRight;
    @BindView(R.id.tv_pickReturnAddress_title)
    TextView tvPickReturnAddressTitle;
    @BindView(R.id.tv_pickReturnAddress)
    TextView tvPickReturnAddress;
    /**
     * Set in onCreateView and released in onDestroyView, so view fields are only valid between
     * those two calls.
     */
    Unbinder unbinder;
    /**
     * Display labels for the seat picker; a label's position maps to the seat code the server
     * receives.
     */
    private List<String> sites = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    /**
     * The chosen city; it stays empty until a picker choice or a car-data event sets it, and next
     * refuses to upload while it is empty.
     */
    private String finalCity = "";
    private List<String> oilList = new ArrayList<>();
    @BindView(R.id.tv_tishi)
    TextView tvtext;
    /**
     * Read from the arguments set in newInstance and sent with the upload to identify the vehicle.
     */
    private String goloVehId;
    /**
     * Static, so it belongs to the class; only the first newInstance call since the last onDestroy
     * sets it.
     */
    public static NewConsummatePresenter mPresenter;
    private int TakeCarAddressActivityrequestCode = 2;
    @BindView(R.id.tv_setCity)
    TextView tvSetCity;
    //是否修改了信息
    private boolean infoChanged;
    /**
     * Required-field flags behind the next button: slot 2 is the city and slot 3 the address.
     * Slots 0 and 1 are set true only in initView, so seat and fuel never block the button.
     */
    private boolean[] hasInfo = new boolean[4];
    /**
     * finalSite and finalOilType hold server codes, not display labels. lon and lat stay strings
     * until the map screen is opened.
     */
    private String finalSite, finalOilType, lon, lat, pickupAddress;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so the layout root's layout parameters come from
        // the activity's inflation, not from the container.
        View view = View.inflate(getActivity(), getLayoutView(), null);
        unbinder = ButterKnife.bind(this, view);
        // Registration lasts from here until onDestroy, not until onDestroyView, so subscribers
        // can run while views are unbound; a recreated view keeps the one registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LogUtils.e("fragment 里面注册了");
        // getArguments() is non-null only when the fragment was made through newInstance.
        goloVehId = getArguments().getString("goloVehID");
        // Views are bound by the line above, so fields can be filled now, before any car-data
        // event arrives.
        createInfo();
        return view;
    }

    @Override
    protected void initData() {

    }

    /**
     * Casts the host to NewConsummateCarInfoActivity, so this fragment works only inside that
     * activity. If createCarInfo is null, the fields keep their layout defaults. A gearbox code of
     * "1" shows automatic; any other value, including null, shows manual.
     */
    private void createInfo() {
        NewConsummateCarInfoActivity carInfoActivity = (NewConsummateCarInfoActivity) getActivity();
        CreateCarInfo createCarInfo = carInfoActivity.createCarInfo;
        if (createCarInfo != null) {
            editCarNo.setText(createCarInfo.getCarNumber());
            editVin.setText(createCarInfo.getCarVin());
            carType.setText(createCarInfo.getCarType());
            editDisplacement.setText(createCarInfo.getCarDisplacement());
            if (TextUtils.equals("1", createCarInfo.getCarGearbox())) {
                textGearbox.setText(getResources().getString(R.string.gear_box_automatic));
            } else {
                textGearbox.setText(getResources().getString(R.string.gear_box_manual));
            }
        }
    }

    /**
     * Fills the picker labels and sets the defaults: 5 seats (code "5") and 92/93 fuel (code "1").
     * Both slots are marked filled, while city and address start unfilled.
     */
    @Override
    protected void initView() {
        if (sites != null && sites.size() > 0) {
            sites.clear();
        } else {
            sites.add("2座");
            sites.add("5座");
            sites.add("7座");
            sites.add("其他座位数");
        }
        if (oilList != null && oilList.size() > 0) {
            oilList.clear();
        } else {
            oilList.add("92（93）号");
            oilList.add("95（97）号");
            oilList.add("98号");
            oilList.add("柴油");
            oilList.add("纯电动");
        }
        siteNum.setText("5座");
        oilType.setText("92（93）号");
        finalSite = "5";
        finalOilType = "1";
        hasInfo[0] = true;
        hasInfo[1] = true;
        hasInfo[2] = false;
        hasInfo[3] = false;
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_consummate_layout;
    }

    /**
     * Returns the shared instance. Only the call that creates it stores goloVehID and the
     * presenter, so later calls get back the same fragment with its original arguments and
     * presenter until onDestroy clears the static field.
     */
    public static ConsummateBasicInfoFragment newInstance(NewConsummatePresenter presenter, String goloVehID) {
        Bundle args = new Bundle();
        if (fragment == null) {
            fragment = new ConsummateBasicInfoFragment();
            args.putString("goloVehID", goloVehID);
            fragment.setArguments(args);
            mPresenter = presenter;
        }
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; event handlers that touch views must not run between this call
        // and the next onCreateView.
        unbinder.unbind();
    }

    /**
     * rl_city and tv_setCity both fetch the city list from the server before showing the city
     * picker; the list is not cached.
     */
    @OnClick({R.id.rl_city, R.id.rl_site, R.id.rl_oil_type, R.id.tv_setCity, R.id.lly_car_address, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
                getCities();
                break;
            case R.id.tv_setCity:
                getCities();
                break;
            //车辆位置
            case R.id.lly_car_address:
                // The map screen opens only after a real city is shown; the placeholder text "请选择"
                // counts as no city.
                String location = tvSetCity.getText().toString();
                if (!TextUtils.isEmpty(location) && !"请选择".equals(location)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", tvSetCity.getText().toString());
                    String title = tvPickReturnAddressTitle.getText().toString();
                    bundle.putString("address", title);
                    // If lon or lat is null or not a number, parsing throws, the exception is only
                    // printed, and the bundle is sent without coordinates.
                    try {
                        double longitude = Double.valueOf(lon);
                        double latitude = Double.valueOf(lat);
                        // With no address title, coordinates 0,0 are sent even when lon and lat
                        // parse, so the map screen gets no earlier position.
                        if (TextUtils.isEmpty(title)) {
                            longitude = 0;
                            latitude = 0;
                        }
                        bundle.putDouble("lon", longitude);
                        bundle.putDouble("lat", latitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The map page answers through CarAddressEvent (onAddressMessage).
                    startActivity(new Intent(getActivity(), BaiduMapActivity.class).putExtras(bundle));
                } else {
                    ToastUtils.showToast(getActivity(), "请先选择城市");
                }
                break;
            //车座
            case R.id.rl_site:
                showPopwindowSite2(sites, siteNum);
                break;
            //油类型
            case R.id.rl_oil_type:
                showPopwindowOil2(oilList, oilType);
                break;
            // The checks run in order, city first and then address, and stop at the first failure.
            // lon and lat must be non-null, but their content is not checked here.
            case R.id.next:
                //校验基础信息
                if (TextUtils.isEmpty(finalCity)) {
                    ToastUtils.showToast(getActivity(), "请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(pickupAddress) || lon == null || lat == null) {
                    ToastUtils.showToast(getActivity(), "取还车地址不能为空！");
                    return;
                }
                //上传基础信息
                if (infoChanged) {
                    // The sticky loading event is posted before the upload starts, so a subscriber
                    // that registers later still receives it.
                    EventBus.getDefault().postSticky(new LoadingEventBus(true));
                    mPresenter.uploadBasicInfo(goloVehId, finalSite, finalOilType, lon, lat, pickupAddress, finalCity);
                } else {
                    ToastUtils.showToast(getActivity(), "没有修改内容");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the shared picker style: height is one third of the window height (640 px on a 1920
     * px screen) and item width is 70% of the window width (756 px on 1080). The list loops and
     * the given item is preselected.
     */
    private SinglePicker<String> createrStringPicker(ArrayList<String> list, String defaultItem) {
        //文本选择器
        SinglePicker<String> picker;
        //设置数据
        picker = new SinglePicker<>(getActivity(), list);
        //是否显示分割线
        picker.setLineVisible(true);
        //设置选择器高度
        picker.setHeight(DisplayUtils.getWindowHeight(getActivity()) / 3);
        //显示字体大小
        picker.setTextSize(20);
        //设置默认选项
        picker.setSelectedItem(defaultItem);
        //设置滚轮模式
        picker.setWheelModeEnable(false);
        //设置显示宽度
        picker.setItemWidth(DisplayUtils.getWindowWidth(getActivity()) * 7 / 10);
        //设置选中文本颜色
        picker.setSelectedTextColor(Color.BLACK);
        //设置未选中文本颜色
        picker.setUnSelectedTextColor(Color.LTGRAY);
        //设置是否循环
        picker.setCanLoop(true);
        return picker;
    }

    /**
     * 按钮灰显
     */
    private void switchButtonEnable(boolean enable) {
        // The button is blocked through setClickable with a lighter background; setEnabled is not
        // changed.
        if (enable) {
            this.next.setClickable(true);
            this.next.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.button_background_color));
        } else {
            this.next.setClickable(false);
            this.next.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_light_green));
        }
    }

    /**
     * 设置信息是否已填写，全部填写后按钮才可用
     */
    private void setHasInfo(int position, boolean hasInfo) {
        // Stores one flag and then scans all four. The first false slot disables the button and
        // returns; the button is enabled only when every slot is true.
        this.hasInfo[position] = hasInfo;
        for (int i = 0; i < this.hasInfo.length; i++) {
            if (!this.hasInfo[i]) {
                switchButtonEnable(false);
                return;
            }
        }
        switchButtonEnable(true);
    }


    /**
     * 城市
     * 文本选择器简单设置-自定义文本
     */
    private void showPopwindowCity2(final List<String> list, final TextView tvSetCity) {
        //文本选择器
        SinglePicker<String> picker;
        // The picker gets a copy of the list; the listener reads the original list by index, so
        // both must have the same order.
        ArrayList<String> localList = new ArrayList<>();
        localList.addAll(list);
        //设置数据
        if (!TextUtils.isEmpty(finalCity)) {
            picker = createrStringPicker(localList, finalCity);
        } else {
            picker = createrStringPicker(localList, "");
        }
        // Saves the city as it was when the picker opened, so infoChanged is set only when the
        // final pick differs from that value.
        final String city_temp = finalCity;
        //选择监听
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                setHasInfo(2, true);
                // Picking a different city clears the shown address and pickupAddress and marks
                // the address slot empty, which forces a new address before next. lon and lat are
                // not cleared.
                if (!finalCity.equals(list.get(index))) {
                    ConsummateBasicInfoFragment.this.tvPickReturnAddressTitle.setText("");
                    ConsummateBasicInfoFragment.this.tvPickReturnAddress.setText("");
                    pickupAddress = "";
                    ConsummateBasicInfoFragment.this.textRight.setText("请选择");
                    setHasInfo(3, false);
                }
                tvSetCity.setText(list.get(index));
                finalCity = list.get(index);

                if (!TextUtils.equals(city_temp, finalCity)) infoChanged = true;
            }
        });
        picker.show();
    }

    /**
     * Sends the request through the host BaseActivity's network manager. On success,
     * getCitiesResult builds the list and opens the picker; errors are only logged.
     */
    public void getCities() {
        ((BaseActivity) getActivity()).mNetManager.getData(ServerApi.Api.TEANTCITYLIST, new Object(),
                new JsonCallback<VehicleAreaListBean>(VehicleAreaListBean.class) {
                    @Override
                    public void onSuccess(VehicleAreaListBean entity, Call call, Response response) {
                        getCitiesResult(entity);
                    }

                    @Override
                    public void loginOutDate() {
                        ConsummateBasicInfoFragment.this.loginOutDate();
                    }

                    @Override
                    public void onErrors(String errorCode, String errorMsg) {
                        super.onErrors(errorCode, errorMsg);
                        requestError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Joins the city lists of all areas, in the server's order, into one flat list. A null entity
     * or area list still opens the picker, but with no entries.
     */
    public void getCitiesResult(VehicleAreaListBean entity) {
        List<String> cities = new ArrayList<>();
        if (entity != null && entity.getAreaList() != null) {
            for (VehicleAreaListBean.AreaBean area : entity.getAreaList()) {
                cities.addAll(area.getCityList());
            }
        }
        showPopwindowCity2(cities, tvSetCity);
    }

    /**
     * Only logs the message; the user sees no error.
     */
    public void requestError(String errorCode, String errorMsg) {
        LogUtils.i(errorMsg);
    }

    /**
     * Left empty, so an expired login during the city request does nothing in this fragment.
     */
    public void loginOutDate() {

    }

    /**
     * 油号种类
     * 文本选择器简单设置
     */
    private void showPopwindowOil2(final List<String> list, final TextView textOil) {
        //文本选择器
        SinglePicker<String> picker;
        // Fuel works like the city picker: the picker gets a copy and the listener maps the picked
        // index back to a code.
        ArrayList<String> localList = new ArrayList<>();
        localList.addAll(list);
        //设置数据
        if (!TextUtils.isEmpty(finalOilType)) {
            picker = createrStringPicker(localList, finalOilType);
        } else {
            picker = createrStringPicker(localList, "");
        }
        // Value when the picker opened; infoChanged is set only if the picked code differs from
        // it.
        final String oil_temp = finalOilType;
        //选择监听
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                textOil.setText(list.get(index));
                // Position maps to code as position plus one, in the order of oilList: index 0
                // (92/93) gives "1" and index 4 (electric) gives "5".
                switch (index) {
                    case 0:
                        finalOilType = "1";
                        break;
                    case 1:
                        finalOilType = "2";
                        break;
                    case 2:
                        finalOilType = "3";
                        break;
                    case 3:
                        finalOilType = "4";
                        break;
                    case 4:
                        finalOilType = "5";
                        break;
                    default:
                        break;
                }
                // Picking the same fuel again leaves infoChanged as it was; a pick never sets it
                // back to false.
                if (!TextUtils.equals(finalOilType, oil_temp)) infoChanged = true;
            }
        });
        picker.show();
    }

    /**
     * 车座
     * 文本选择器简单设置
     */
    private void showPopwindowSite2(final List<String> list, final TextView textSite) {
        //文本选择器
        SinglePicker<String> picker;
        // The picker gets a copy of the list; the listener reads labels from the sites field by
        // index.
        ArrayList<String> localList1 = new ArrayList<>();
        localList1.addAll(list);
        //设置数据
        if (!TextUtils.isEmpty(finalSite)) {
            picker = createrStringPicker(localList1, finalSite);
        } else {
            picker = createrStringPicker(localList1, "");
        }
        final String site_temp = finalSite;
        //选择监听
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                textSite.setText(sites.get(index));
                // The seat code is not the position: index 0→"2", 1→"5", 2→"7", and index 3 (other
                // seat counts) → "1".
                switch (index) {
                    case 0:
                        finalSite = "2";
                        break;
                    case 1:
                        finalSite = "5";
                        break;
                    case 2:
                        finalSite = "7";
                        break;
                    case 3:
                        finalSite = "1";
                        break;
                    default:
                        break;
                }
                // Compared with the code from when the picker opened, so reopening and picking the
                // same seat count marks nothing as changed.
                if (!TextUtils.equals(site_temp, finalSite)) infoChanged = true;
            }
        });
        picker.show();
    }

    /**
     * Fills the form from server car data on the main thread. It does not set infoChanged, so
     * loaded values alone never count as edits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarInfoEvent(ConsummateCarInfoDataEvent event) {
        if (event.getCarInfoData() != null) {
            CarInfoData carInfoData = event.getCarInfoData();
            // An empty activity scope keeps whatever city was already shown and stored.
            if (!TextUtils.isEmpty(carInfoData.getActivityScope())) {
                tvSetCity.setText(carInfoData.getActivityScope());
                finalCity = carInfoData.getActivityScope();
            }

            String vehicleSeatNum = carInfoData.getVehicleSeatNum();
            editCarNo.setText(carInfoData.getVehNo());
            editVin.setText(carInfoData.getVehFrameNo());
            // Brand and model are joined with no separator; a null part appears as the text
            // "null".
            carType.setText(carInfoData.getVehicleBrand() + carInfoData.getVehicleModel());
            editDisplacement.setText(carInfoData.vehicleInfo.carDisplacement);
            // The pick-up coordinates are stored as sent, without checks, and are used later by
            // next and the map screen.
            lon = event.getCarInfoData().getPickupLongitude();
            lat = event.getCarInfoData().getPickupLatitude();
            pickupAddress = carInfoData.getPickupAddress();
            // With a null address the title and address views keep their current text.
            if (pickupAddress != null) {
                String[] split = pickupAddress.split(",");
                // Splits the address on commas: the first part becomes the title and the last
                // remaining part becomes the second line. For "A,B,C" the title is A, the second
                // line shows C, and B is overwritten. A single part hides the second line.
                for (int i = 0; i < split.length; i++) {
                    tvPickReturnAddressTitle.setTextColor(ResourceUtils.getColor(getActivity(), R.color.text_black));
                    if (i == 0) {
                        tvPickReturnAddressTitle.setText(split[i]);
                        tvPickReturnAddress.setVisibility(View.GONE);
                    } else {
                        tvPickReturnAddress.setText(split[i]);
                        tvPickReturnAddress.setVisibility(View.VISIBLE);
                    }
                    textRight.setText("");
                }
            }
            // Same gearbox rule as createInfo: "1" is automatic and anything else is manual.
            if (TextUtils.equals("1", carInfoData.getCarGearboxType())) {
                textGearbox.setText(getResources().getString(R.string.gear_box_automatic));
            } else {
                textGearbox.setText(getResources().getString(R.string.gear_box_manual));
            }
            // A null seat code (an incomplete car) and codes not listed leave the previous seat
            // text and value as they were.
            if (vehicleSeatNum != null) switch (vehicleSeatNum) {
                case "2":
                    siteNum.setText("2座");
                    finalSite = "2";
                    break;
                case "5":
                    siteNum.setText("5座");
                    finalSite = "5";
                    break;
                case "7":
                    siteNum.setText("7座");
                    finalSite = "7";
                    break;
                case "1":
                    siteNum.setText("其他座位数");
                    finalSite = "1";
                    break;
            }
            String vehicleGasolineModel = carInfoData.getVehicleGasolineModel();
            // Same rule as the seat switch: a null or unknown fuel code keeps the previous value.
            if (vehicleGasolineModel != null) switch (vehicleGasolineModel) {
                case "1":
                    oilType.setText("92(93)号汽油");
                    finalOilType = "1";
                    break;
                case "2":
                    oilType.setText("95(97)号汽油");
                    finalOilType = "2";
                    break;
                case "3":
                    oilType.setText("98号汽油");
                    finalOilType = "3";
                    break;
                case "4":
                    oilType.setText("柴油");
                    finalOilType = "4";
                    break;
                case "5":
                    oilType.setText("纯电动");
                    finalOilType = "5";
                    break;
            }
            // Turns the next button on directly without reading hasInfo, even when no address came
            // in the data.
            switchButtonEnable(true);
        }
    }

    /**
     * Receives the address chosen on the map screen. It sets the address and coordinates, updates
     * the two address views, and updates infoChanged and the required-field slots.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressMessage(CarAddressEvent event) {
        if (event != null) {
            pickupAddress = event.getAddress();
            lon = event.getLon();
            lat = event.getLat();
            textRight.setText("");
            String[] split = pickupAddress.split(",");
            // The old view text is saved before the split overwrites it, so the check below can
            // detect a real change.
            String tv_title = tvPickReturnAddressTitle.getText().toString();
            String tv_address = tvPickReturnAddress.getText().toString();
            // Same comma rule as the car-data handler: the first part is the title and the last
            // later part is the second line.
            for (int i = 0; i < split.length; i++) {
                tvPickReturnAddressTitle.setTextColor(ResourceUtils.getColor(getActivity(), R.color.text_black));
                if (i == 0) {
                    tvPickReturnAddressTitle.setText(split[i]);
                    tvPickReturnAddress.setVisibility(View.GONE);
                } else {
                    tvPickReturnAddress.setText(split[i]);
                    tvPickReturnAddress.setVisibility(View.VISIBLE);
                }
            }
            // infoChanged depends on the displayed text changing, not on the coordinates; a new
            // point with the same address text is not marked as changed.
            if (!TextUtils.equals(tv_title, tvPickReturnAddressTitle.getText().toString())
                    || !TextUtils.equals(tv_address, tvPickReturnAddress.getText().toString())) {
                infoChanged = true;
            }
            // A non-empty address also marks the city slot filled; an empty one clears only the
            // address slot and leaves the city slot as it was.
            if (!TextUtils.isEmpty(pickupAddress)) {
                setHasInfo(3, true);
                setHasInfo(2, true);
            } else {
                LogUtils.i("设置取车地址为空");
                setHasInfo(3, false);
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 显示loding
     */
    public void loadingShow(final Context context) {
        // Can be called from any thread; the loading view is posted to the UI thread and shown
        // only if none is already showing. Nothing happens once the fragment is detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!LoadingUtils.getInstance().isShowingLoading()) {
                        LoadingUtils.getInstance().showLoading(context);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field makes the next newInstance call build a new fragment with new
        // arguments and a new presenter.
        if (fragment != null) {
            fragment = null;
        }
        // Registration ends here, not in onDestroyView, matching the register call in
        // onCreateView.
        EventBus.getDefault().unregister(this);
        LogUtils.e("fragment 里面取消注册了");

    }
}
