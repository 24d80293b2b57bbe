/*
 * Lets the user complete a car's rental details (color, seat count, fuel type, service city,
 * pickup address and three license photos) and then submit them. initData asks the presenter for
 * cities, colors and the car's detail, and the View callbacks fill the form from the answers while
 * closeLoadingView counts down three loading flags. Pickers and dialogs write the chosen codes
 * into the final* fields, the map screen returns the pickup address over EventBus, and the photo
 * utility hands captured files back into upFiles. Eight completeness flags in hasInfo gate the
 * submit button, and commit sends data only when infoChanged records an edit.
 */
package com.zenmeno.instago.carinfoSimple;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnLinkageListener;
import cn.addapp.pickers.picker.AddressPicker;
import cn.addapp.pickers.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.car.CarDatabase;
import com.zenmeno.instago.car.CarTypeInfoBean;
import com.zenmeno.instago.carInfo.CarAddressEvent;
import com.zenmeno.instago.carInfo.CreateCarInfo;
import com.zenmeno.instago.carInfo.VehicleAreaListBean;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.tenant.LargeImageActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.TakePhotoUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.utils.glideTransform.GlideRoundTransform;
import com.velneria.utils.DisplayUtils;
import com.velneria.view.PickerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 完善车辆信息
 */
public class CompleteCarInfoActivity extends BaseActivity implements CompleteCarInfoContract.View {
    @BindView(R.id.tv_toptip)
    TextView tvToptip;
    @BindView(R.id.edit_carNo)
    TextView editCarNo;
    @BindView(R.id.ed_carType)
    TextView carType;
    @BindView(R.id.ed_carYear)
    TextView carYear;
    @BindView(R.id.ed_displacement)
    TextView editDisplacement;
    @BindView(R.id.edit_Vin)
    TextView editVin;
    @BindView(R.id.rl_str1)
    RelativeLayout rlStr1;
    @BindView(R.id.ll_baseinfo)
    LinearLayout ll_baseinfo;
    @BindView(R.id.bn_commit)
    Button bnCommit;


    @BindView(R.id.tv_color)
    TextView tvColor;

    @BindView(R.id.site_num)
    TextView siteNum;
    @BindView(R.id.textGearbox)
    TextView textGearbox;
    @BindView(R.id.oil_type)
    TextView oilType;

    @BindView(R.id.rl_color)
    RelativeLayout rlColor;
    @BindView(R.id.rl_site)
    RelativeLayout rlSite;
    @BindView(R.id.rl_oil_type)
    RelativeLayout rlOilType;

    /**
     * Replaced in initData by CarDatabase's seat labels; a picker index into this list is turned
     * into a seat code by the switch in showPopwindowSite.
     */
    private ArrayList<String> sites = new ArrayList<String>();//车辆座位数
    private ArrayList<String> oilList = new ArrayList<String>();//油类型
    private ArrayList<String> cityList = new ArrayList<String>();
    private ArrayList<ColorBean> colorList = new ArrayList<ColorBean>();// 颜色集合
    /**
     * Filled by getCitiesResult; until that arrives the city picker is built from an empty list.
     */
    private ArrayList<Province> citys = new ArrayList();//所有城市列表
    /**
     * Seat code sent on commit, one of "1", "2", "5" or "7"; initData starts it at "5" and the car
     * detail may overwrite it.
     */
    private String finalSite;
    /**
     * Fuel code sent on commit, "1" to "5"; initData starts it at "1".
     */
    private String finalOilType;
    /**
     * Holds a server color id, or the typed name when the user picks the custom entry; reset to ""
     * when that dialog is cancelled or left empty.
     */
    private String finalColorId;//颜色

    @BindView(R.id.rlToolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private Context mContext;
    @BindView(R.id.rl_city)
    RelativeLayout rlCity;
    @BindView(R.id.tv_setCity)
    TextView tvSetCity;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.llyCarAddress)
    RelativeLayout llyCarAddress;
    @BindView(R.id.tv_address)
    TextView tv_address;
    /**
     * Starts as "" rather than null, so the equals call in the city picker never runs on null.
     */
    private String finalCity = ""; // 最终选择的城市
    /**
     * Set only by the city picker; the car detail never fills it.
     */
    private String finalProvince; // 最终选择的省份
    /**
     * Kept as text and parsed only in address() when the map screen is opened.
     */
    private String lat; //取车地点纬度
    private String lon; //取车地点经度
    private String pickupAddress; //取车地点
    private String goloVehId; //车辆goloVehId
    private boolean infoChanged;  //标记是否有修改
    private CreateCarInfo createCarInfo;
    boolean isOpenInfo;
    /**
     * Index 0 is color, 3 city, 4 pickup address, 5 to 7 the photo slots 1 to 3; indexes 1 and 2
     * are set true in initData and never cleared in this class.
     */
    private boolean hasInfo[] = new boolean[8];

    boolean[] hideFlags;//各请求加载完成标志
    @BindView(R.id.driver_license_face)
    ImageView driverLicenseFace;
    @BindView(R.id.del_pic1)
    ImageView delPic1;

    @BindView(R.id.driver_license_back)
    ImageView driverLicenseBack;
    @BindView(R.id.del_pic2)
    ImageView delPic2;

    @BindView(R.id.driver_license_back_b)
    ImageView driverLicenseBackB;
    @BindView(R.id.del_pic3)
    ImageView delPic3;
    /**
     * Decides in selectImg whether a tap on a slot opens the camera (false) or the large image
     * view (true).
     */
    private boolean ispic1 = false, ispic2 = false, ispic3 = false;//是否拍照过

    /**
     * Digits of the slots that got a new photo on this screen, appended in capture order and
     * removed on delete, for example "13" after capturing slots 1 and 3.
     */
    private String picSeat = "";

    private PictureProcessingUtil pictureProcessingUtil;
    /**
     * Exactly one of these is true after selectImg, telling the photo listener which slot the next
     * captured file belongs to.
     */
    private boolean pic1Click = false, pic2Click = false, pic3Click = false;
    private File driverLicenseFaceFile = null, driverLicenseBackFile = null, driverLicenseBackBFile = null//主副驾驶驾驶证
            , tempFile;//拍照返回的图片

    private CompleteCarInfoPresenter presenter;
    /**
     * Index 0, 1, 2 stands for sort number 1, 2, 3; only freshly captured photos are stored here,
     * images already on the server are not.
     */
    private File[] upFiles = new File[3];//提交时的图片File对象
    /**
     * Added to on each capture and removed from on delete; commit builds its upload list from
     * upFiles instead.
     */
    private List<File> carImagess = new ArrayList<>();//新上传的图片

    private boolean PIC1SET = false, PIC2SET = false, PIC3SET = false;//图片已经存在标志位
    private Map<Integer, String> fileMaps = new HashMap<>();//查看大图使用
    /**
     * Stays null when the detail carries no images; selectImg uses it to tell whether a server
     * picture can be shown.
     */
    private List<CarInfoData.DrivingIMGBean> drivingIMG;//获取车辆详情返回的图片集合
    private boolean fromCreateCar;//是否从添加车辆跳转过来

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so setup that the base class may run during that call
        // can already use mContext, which switchButtonEnable needs for its colors.
        mContext = this;
        super.onCreate(savedInstanceState);
        //订阅
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_complete_carinfo);
        // Must follow setContentView, because ButterKnife resolves the bound views from the layout
        // just set.
        ButterKnife.bind(this);
        initToolBar("完善车辆信息");
    }

    /**
     * 设置是否填写，全部填好后提交按钮可用
     */
    private void setHasInfo(int index, boolean value) {
        // Stores one flag and then scans all eight; the first false disables submit and returns,
        // so the button becomes usable only when every flag is true. Example: with all flags true
        // except 5, setHasInfo(5, true) enables it, and any later false disables it again.
        hasInfo[index] = value;

        for (int i = 0; i < hasInfo.length; i++) {
            if (!hasInfo[i]) {
                switchButtonEnable(false);
                return;
            }
        }
        switchButtonEnable(true);
    }

    private void switchButtonEnable(boolean enable) {
        if (enable) {
            // Clickability is what actually blocks submission; the background color is only the
            // visual cue.
            bnCommit.setClickable(true);
            bnCommit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.button_background_color));
        } else {
            bnCommit.setClickable(false);
            bnCommit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_light_green));
        }
    }

    @Override
    protected void initData() {

        // Three presenter requests start here (cities, colors, car detail), which is why hideFlags
        // has three slots.
        presenter = new CompleteCarInfoPresenter(mNetManager, this);
        loadingShow(this);
        //获取城市
        presenter.getCities();
        //获取颜色
        presenter.getColors();
        // May be null when the extra is missing; it is passed to the detail request and to commit
        // unchanged.
        goloVehId = getIntent().getStringExtra("goloVehId");//车辆goloVehId
        // closeLoadingView sets one slot per finished request and hides the spinner only once all
        // three are true.
        hideFlags = new boolean[3];
        hideFlags[0] = false;
        hideFlags[1] = false;
        hideFlags[2] = false;
        //根据车辆goloVehId 获取详细信息
        presenter.getCarInfoDetail(goloVehId);
        // 监听图片处理
        initPictureUtil();

        // The casts assume CarDatabase returns ArrayList instances and would throw
        // ClassCastException otherwise.
        sites = (ArrayList<String>) CarDatabase.getSeatStringList();
        oilList = (ArrayList<String>) CarDatabase.getOilStringList();
        // Defaults shown until the detail arrives; getCarInfoDetailSuccess overwrites them only
        // for seat and fuel codes it recognizes.
        siteNum.setText("5座");
        oilType.setText("92（93）号");

        finalSite = "5";
        finalOilType = "1";

        // Seat and fuel always hold a value from the defaults above, so their flags 1 and 2 start
        // true; the rest wait for data or user input.
        hasInfo[0] = false;
        hasInfo[1] = true;
        hasInfo[2] = true;
        hasInfo[3] = false;
        hasInfo[4] = false;
        hasInfo[5] = false;
        hasInfo[6] = false;
        hasInfo[7] = false;
        //提交按钮置灰
        switchButtonEnable(false);

    }

    /**
     * 获取颜色的回调
     *
     * @param colorData
     */
    @Override
    public void getColorsSuccess(ColorData colorData) {
        // A null answer keeps the current list, which starts empty, so the color picker then
        // offers only the custom entry.
        if (colorData == null) {
            return;
        }
        // The cast assumes getVehicleColors returns an ArrayList.
        colorList = (ArrayList<ColorBean>) colorData.getVehicleColors();

    }

    @Override
    public void commitSuccess() {
        ToastUtils.showToast(this, "提交成功");
        // Closes the screen after a successful submit, so nothing further on the form is reached.
        finish();
    }

    @Override
    public void onFailure(String errorCode, final String erroMessage) {
        // Posts the toast to the UI thread so it works whatever thread the presenter reports from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, erroMessage);
            }
        });
    }

    @Override
    public void getCitiesResult(VehicleAreaListBean data) {
        // Without an area list the earlier city list is kept.
        if (data != null && data.getAreaList() != null) {
            citys = data.parsePro();
        }
    }

    //设置城市
    private void showPopwindowCity() {
        // Casts mContext back to this activity, which holds because onCreate set it to this.
        AddressPicker picker = PickerUtils.createCitys((CompleteCarInfoActivity) mContext, citys);
        // Preselection needs both names, and only the picker sets finalProvince, so it starts
        // working after the first pick on this screen.
        if (!TextUtils.isEmpty(finalCity) && !TextUtils.isEmpty(finalProvince)) {
            picker.setSelectedItem(finalProvince, finalCity);
        }
        picker.setOnLinkageListener(new OnLinkageListener() {
            @Override
            public void onAddressPicked(Province province, City city, County county) {
                setHasInfo(3, true);
                // A pickup address belongs to one city, so picking a different city clears it and
                // marks the address flag incomplete. Example: with finalCity "" (no activity scope
                // in the detail) the first pick always clears a loaded address.
                if (!finalCity.equals(city.getAreaName())) {
                    pickupAddress = "";
                    tv_address.setText("请选择");
                    setHasInfo(4, false);
                    infoChanged = true;
                }
                finalCity = city.getAreaName();
                tvSetCity.setText(finalCity);
                finalProvince = province.getAreaName();
            }
        });
        picker.show();
    }


    /**
     * 选择油的类型
     */
    private void showPopwindowOil() {
        SinglePicker<String> picker;
        // oilLabel turns the stored code back into a label so the wheel opens on the current
        // choice.
        if (!TextUtils.isEmpty(finalOilType)) {
            picker = createrStringPicker(oilList, oilLabel(finalOilType));
        } else {
            picker = createrStringPicker(oilList, "");
        }

        // Captured before the picker opens, so the pick can be compared with the value the dialog
        // started from.
        String oil_temp = finalOilType;
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                oilType.setText(oilList.get(index));
                // Relies on oilList and CarDatabase.getOilList() being in the same order, so the
                // picked label's index finds its code.
                finalOilType = CarDatabase.getOilList().get(index).getCode();
                if (!TextUtils.equals(finalOilType, oil_temp)) {
                    infoChanged = true;
                }
            }
        });
        picker.show();
    }


    /**
     * 弹出座位数显示框
     */
    private void showPopwindowSite() {
        SinglePicker<String> picker;
        if (!TextUtils.isEmpty(finalSite)) {
            picker = createrStringPicker(sites, seatLabel(finalSite));
        } else {
            picker = createrStringPicker(sites, "");
        }

        String site_temp = finalSite;
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                siteNum.setText(sites.get(index));
                // Maps the list position to a seat code; for example index 2 gives "7". Any index
                // above 3 leaves finalSite as it was.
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
                }

                // Marks a change only when the code differs from the one held when the picker
                // opened.
                if (!TextUtils.equals(site_temp, finalSite)) {
                    infoChanged = true;
                }
            }
        });
        picker.show();
    }

    //弹出颜色
    private void showPopwindowColor() {
        final ArrayList<String> colorNameList = new ArrayList<>();
        for (ColorBean colorBean : colorList) {
            colorNameList.add(colorBean.getColorName());
        }
        // The custom entry is appended last, so its index equals colorList.size() and has no
        // matching ColorBean.
        colorNameList.add("其它");

        SinglePicker<String> picker;
        if (!TextUtils.isEmpty(finalColorId)) {
            picker = createrStringPicker(colorNameList, colorLabel(finalColorId));
        } else {
            picker = createrStringPicker(colorNameList, "");
        }
        String color_temp = finalColorId;
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvColor.setText(colorNameList.get(index));
                // Marked complete before branching; the custom dialog sets it back to false if it
                // is cancelled or confirmed empty.
                setHasInfo(0, true);
                // On the custom entry finalColorId is not yet changed when the check below runs,
                // so that check reports no change here and the dialog sets infoChanged itself on
                // confirm.
                if ("其它".equals(colorNameList.get(index))) {
                    showEditColor();
                } else {
                    // Safe only for indexes below colorList.size(), which the custom branch above
                    // excludes.
                    finalColorId = colorList.get(index).getSysColorId();
                }
                if (!TextUtils.equals(color_temp, finalColorId)) {
                    infoChanged = true;
                }
            }
        });
        picker.show();
    }

    /**
     * Reverse of the fuel pick: finds the position whose code matches and returns the label at
     * that position, for example code "2" gives oilList's label at the index where the code is
     * "2". Loops only over the shorter of the two lists and returns "" when nothing matches.
     */
    private String oilLabel(String code) {
        List<?> oils = CarDatabase.getOilList();
        for (int i = 0; i < oils.size() && i < oilList.size(); i++) {
            if (TextUtils.equals(((CarTypeInfoBean.FuelType) oils.get(i)).getCode(), code)) {
                return oilList.get(i);
            }
        }
        return "";
    }

    /**
     * Same reverse lookup for seats; with the default "5" it returns the sites label at the
     * position whose seat code is "5", or "" when none matches.
     */
    private String seatLabel(String code) {
        List<CarTypeInfoBean.SeatType> seats = CarDatabase.getSeatList();
        for (int i = 0; i < seats.size() && i < sites.size(); i++) {
            if (TextUtils.equals(seats.get(i).getCode(), code)) {
                return sites.get(i);
            }
        }
        return "";
    }

    /**
     * A custom typed color name matches no id and yields "", so the picker then opens without the
     * current name selected.
     */
    private String colorLabel(String colorId) {
        for (ColorBean colorBean : colorList) {
            if (TextUtils.equals(colorBean.getSysColorId(), colorId)) {
                return colorBean.getColorName();
            }
        }
        return "";
    }

    AlertDialog alertDialog;

    /**
     * 颜色item点击 为自定义颜色时展示输入框的点击事件
     */
    void showEditColor() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_color, null);
        final EditText edColor = (EditText) view.findViewById(R.id.ed_color);
        // Not cancelable, so the dialog closes only through its buttons; cancel and an empty
        // confirm both return the color to unselected and disable submit.
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("请输入颜色")
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (edColor.getText() == null || TextUtils.isEmpty(edColor.getText().toString())) {
                            setHasInfo(0, false);
                            tvColor.setText("请选择");
                            finalColorId = "";
                            return;
                        }
                        // A custom color is sent as its typed name in place of a color id. Empty
                        // input resets the color to unselected.
                        finalColorId = edColor.getText().toString();
                        tvColor.setText(finalColorId);
                        infoChanged = true;
                        alertDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setHasInfo(0, false);
                        tvColor.setText("请选择");
                        finalColorId = "";
                    }
                })
                .create();
        alertDialog.show();
    }

    /**
     * Builds every single-choice wheel on this screen with the same look and the given preselected
     * label.
     */
    private SinglePicker<String> createrStringPicker(ArrayList<String> citys, String selectItem) {
        SinglePicker<String> picker = new SinglePicker<String>((CompleteCarInfoActivity) mContext, citys);
        picker.setLineVisible(true);
        // The wheel takes a third of the window height and its items 70 percent of the window
        // width.
        picker.setHeight(DisplayUtils.getWindowHeight((CompleteCarInfoActivity) mContext) / 3);
        picker.setTextSize(20);
        picker.setSelectedItem(selectItem);
        picker.setWheelModeEnable(false);
        picker.setItemWidth(DisplayUtils.getWindowWidth((CompleteCarInfoActivity) mContext) * 7 / 10);
        picker.setSelectedTextColor(0xFF000000);
        picker.setUnSelectedTextColor(0xFFCCCCCC);
        // Looping lets the wheel scroll past the last item back to the first.
        picker.setCanLoop(true);
        return picker;
    }

    @Override
    public void closeLoadingView(int position) {
        // A negative position hides the spinner at once whatever the flags say; a non-negative one
        // must be 0 to 2 to index hideFlags. Example: calls with 0 and 2 leave the spinner
        // showing, a later 1 hides it.
        if (position < 0) {
            hideLoading();
            return;
        }
        hideFlags[position] = true;
        for (boolean b :
                hideFlags) {
            if (!b)
                return;
        }
        hideLoading();
    }

    @OnClick({R.id.commit, R.id.del_pic1, R.id.del_pic2, R.id.del_pic3
            , R.id.driver_license_face, R.id.driver_license_back, R.id.driver_license_back_b
            , R.id.ll_image_back, R.id.rl_str1, R.id.lly_car_address, R.id.rl_color, R.id.rl_site, R.id.rl_oil_type, R.id.rl_city})
    public void onViewClicked(View view) {

        // Routes every bound tap: photo slots go to selectImg and deleteImg by slot number, the
        // remaining rows open their pickers, the map or the collapsible section.
        switch (view.getId()) {
            case R.id.commit:
                commit();
                break;
            case R.id.del_pic1:
                deleteImg(1);
                break;
            case R.id.del_pic2:
                deleteImg(2);
                break;
            case R.id.del_pic3:
                deleteImg(3);
                break;
            case R.id.driver_license_face:
                //拍照或查看大图
                selectImg(1);

                break;
            case R.id.driver_license_back:
                selectImg(2);
                break;
            case R.id.driver_license_back_b:
                selectImg(3);
                break;
            case R.id.ll_image_back:
                this.finish();
                break;
            case R.id.rl_str1:
                // isOpenInfo starts false, so the first tap shows the base info section and the
                // next hides it.
                if (isOpenInfo) {
                    ll_baseinfo.setVisibility(View.GONE);
                } else {
                    ll_baseinfo.setVisibility(View.VISIBLE);
                }
                isOpenInfo = !isOpenInfo;
                break;
            case R.id.lly_car_address:
                address();
                break;
            case R.id.rl_color:
                //选择颜色
                showPopwindowColor();
                break;
            case R.id.rl_site:
                //选择座位数
                showPopwindowSite();
                break;
            case R.id.rl_oil_type:
                //油类型
                showPopwindowOil();
                break;
            case R.id.rl_city:
                //选择城市
                showPopwindowCity();
                break;
        }
    }

    private void address() {
        String s = tvSetCity.getText().toString();
        // The map screen needs a city, so nothing opens while the city text is empty or still the
        // placeholder.
        if (!TextUtils.isEmpty(s) && !"请选择".equals(s)) {
            Bundle bundle = new Bundle();
            bundle.putString("city", tvSetCity.getText().toString());
            bundle.putString("address", pickupAddress);

            double longitude;
            double latitude;
            // Double.valueOf throws on null or non-numeric text; the catch then leaves both
            // coordinates out of the bundle, but the map still opens.
            try {
                longitude = Double.valueOf(lon);
                latitude = Double.valueOf(lat);
                // Without a saved address the map receives 0, 0 instead of a stale position.
                if (TextUtils.isEmpty(pickupAddress)) {
                    latitude = 0;
                    longitude = 0;
                }
                bundle.putDouble("lon", longitude);
                bundle.putDouble("lat", latitude);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The chosen address comes back through onAddressMessage, not through an activity
            // result.
            startActivity(BaiduMapActivity.class, bundle);
        } else {
            ToastUtils.showToast(this, "请先选择城市");
        }
    }

    private void commit() {
        // Submitting unchanged data is refused with a message rather than sent.
        if (infoChanged) {

            //提交
            loadingShow();
            List<File> list = new ArrayList<>();
            // Keeps slot order and skips empty slots, so this list and getPicOrder describe the
            // same files.
            for (int i = 0; i < upFiles.length; i++) {
                if (upFiles[i] != null) {
                    list.add(upFiles[i]);
                }
            }
            presenter.commit(goloVehId, finalColorId, finalSite, finalOilType, lon, lat, pickupAddress, finalCity, getPicOrder(), list);


        } else {
            ToastUtils.showToastLong(this,"没有修改内容");
        }

    }

    private String getPicOrder(){
        // One digit per filled slot, in slot order. Example: photos in slots 1 and 3 give "13"
        // alongside a two-file list.
        String first=upFiles[0]!=null?"1":"";
        String sec=upFiles[1]!=null?"2":"";
        String third=upFiles[2]!=null?"3":"";
        return first+sec+third;
    }

    void setShowAddress() {
        // Needs a non-null pickupAddress; commas become line breaks for display only, so "A,B"
        // shows as two lines while the field keeps the comma.
        String text = pickupAddress;
        if (pickupAddress.contains(",")) {
            text = pickupAddress.replace(",", "\n");
        }
        tv_address.setText(text);
    }

    @Override
    public void getCarInfoDetailSuccess(CarInfoData data) {
        if (data == null) {
            return;
        }
        //设置配送地区
        if (!TextUtils.isEmpty(data.getActivityScope())){
            tvSetCity.setText(data.getActivityScope());
            finalCity = data.getActivityScope();
            setHasInfo(3, true);
        }
        String seat = data.getVehicleSeatNum();
        String vNo = data.getVehNo();
        editCarNo.setText(vNo);
        String vehFrameNo = data.getVehFrameNo();
        editVin.setText(vehFrameNo);
        String vehicleBrand = data.getVehicleBrand();
        String vehicleModel = data.getVehicleModel();
        carType.setText(vehicleBrand + vehicleModel);
        carYear.setText(data.getCarProducingYear());
        editDisplacement.setText(data.vehicleInfo.carDisplacement);

        // Coordinates and address are kept as sent so address() and commit can pass them on.
        lon = data.getPickupLongitude();
        lat = data.getPickupLatitude();
        pickupAddress = data.getPickupAddress();
        // The address flag is set whenever an address, even an empty one, is present.
        if (pickupAddress != null) {
            if (data.getPickupAddress() != null) {
                setShowAddress();
            }
            setHasInfo(4, true);
        }
        String vehicleGearboxModelStr = data.getVehicleGearboxModelStr();
        textGearbox.setText(vehicleGearboxModelStr);

        //设置座位数
        if (seat != null) {
            // Only the four known seat codes replace the default; any other value leaves "5" from
            // initData.
            switch (seat) {
                case "1":
                    siteNum.setText("其他座位数");
                    finalSite = "1";
                    break;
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
            }
        }
        String vehicleGasolineModel = data.getVehicleGasolineModel();
        //    油车型 1=92（93）号汽油；2=95（97）号汽油；3=98号汽油;4=柴油；5=纯电动；
        if (vehicleGasolineModel != null) {
            // Unrecognized fuel codes leave the default "1" from initData in place.
            switch (vehicleGasolineModel) {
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
        }
        //设置颜色
        if (!TextUtils.isEmpty(data.getVehColorName())) {
            // The server id, not the name, is what commit sends for a listed color.
            tvColor.setText(data.getVehColorName());
            finalColorId = data.getVehColorId();
            setHasInfo(0, true);
        }

        if (data.getDrivingIMG() != null) {
            // Cleared because server images are not new captures and must not be counted as such.
            picSeat = "";
            drivingIMG = data.getDrivingIMG();
            //根据sortno 设置图片
            for (int i = 0; i < drivingIMG.size(); i++) {
                // Sort numbers 1 to 3 fill slots 1 to 3 and mark flags 5 to 7; other numbers are
                // ignored. The URL goes to fileMaps for the large view and is not added to
                // upFiles, so it is not uploaded again.
                int sortNo = drivingIMG.get(i).getSortNo();
                //主驾驶证面
                if (sortNo == 1) {
                    setHasInfo(5, true);
                    ispic1 = true;
                    delPic1.setVisibility(View.VISIBLE);
                    String picPath = drivingIMG.get(i).getPicPath();
                    Glide.with(this).load(picPath).into(driverLicenseFace);
                    PIC1SET = true;
                    fileMaps.put(sortNo, picPath);
                } else if (sortNo == 2) {
                    //主副驾驶照片
                    setHasInfo(6, true);
                    ispic2 = true;
                    delPic2.setVisibility(View.VISIBLE);
                    String picPath = drivingIMG.get(i).getPicPath();
                    Glide.with(this).load(picPath).into(driverLicenseBack);
                    PIC2SET = true;
                    fileMaps.put(sortNo, picPath);
                } else if (sortNo == 3) {
                    setHasInfo(7, true);
                    //副驾驶证面
                    ispic3 = true;
                    delPic3.setVisibility(View.VISIBLE);
                    String picPath = drivingIMG.get(i).getPicPath();
                    Glide.with(this).load(picPath).into(driverLicenseBackB);
                    PIC3SET = true;
                    fileMaps.put(sortNo, picPath);
                }
            }

        }
    }

    public void loadingShow() {
        // Posted to the UI thread and skipped when a spinner is already up, so repeated calls show
        // only one.
        if (mContext != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!LoadingUtils.getInstance().isShowingLoading()) {
                        LoadingUtils.getInstance().showLoading(mContext);
                    }
                }
            });
        }
    }

    private void hideLoading() {
        if (mContext != null) {
            // Stops the shared spinner on the UI thread, whichever request or photo result
            // finished.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().stopLoading();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //退订
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressMessage(CarAddressEvent event) {

        if (event != null) {
            pickupAddress = event.getAddress();
            lon = event.getLon();
            lat = event.getLat();
            // Compared against the displayed text before it is replaced, to decide whether the
            // pick is an edit.
            if (!TextUtils.equals(pickupAddress,tv_address.getText().toString())){
                infoChanged=true;
            }
            setShowAddress();
            // A usable address also marks the city flag complete; an empty one clears only the
            // address flag.
            if (!TextUtils.isEmpty(pickupAddress)) {
                setHasInfo(3, true);
                setHasInfo(4, true);
            } else {
                LogUtils.i("设置取车地址为空");
                setHasInfo(4, false);
            }
        }

    }

    @Override
    public void loginOutDate() {

    }

    private void initPictureUtil() {
        // The listener receives each processed photo; onResults routes it to a slot by the click
        // flag that selectImg set.
        pictureProcessingUtil = PictureProcessingUtil.getInstance((CompleteCarInfoActivity) mContext, true, new PictureProcessingUtil.PictureListener() {

            @Override
            public void getPicture(String imgPath, Bitmap bitmap) {

            }

            @Override
            public void onResults(int recognizeCode, File logoFile) {
                // Hides the spinner that onActivityResult showed before handing the result to the
                // photo utility.
                hideLoading();
                LogUtils.i("file path : " + logoFile.getPath());
                tempFile = logoFile;

                // Each branch stores the file in its slot, shows a thumbnail, reveals the delete
                // icon, records the digit in picSeat, completes flags 5, 6 or 7 and marks the form
                // changed.
                if (pic1Click) {
                    //主驾驶照片
                    ispic1 = true;
                    driverLicenseFaceFile = tempFile;//主驾驶
                    carImagess.add(tempFile);//总图片集合附加新图片
                    upFiles[0] = tempFile;//sort 为1；
                    loadImageView(driverLicenseFaceFile, driverLicenseFace);
                    PIC1SET = true;
                    delPic1.setVisibility(View.VISIBLE);
                    picSeat = picSeat + "1";
                    setHasInfo(5, true);
                    infoChanged=true;

                } else if (pic2Click) {
                    //主副驾驶
                    ispic2 = true;
                    driverLicenseBackFile = tempFile; //主副驾驶照片
                    upFiles[1] = tempFile;//sort顺序为2；
                    carImagess.add(tempFile);
                    loadImageView(driverLicenseBackFile, driverLicenseBack);
                    PIC2SET = true;
                    delPic2.setVisibility(View.VISIBLE);
                    picSeat = picSeat + "2";
                    setHasInfo(6, true);
                    infoChanged=true;

                } else if (pic3Click) {
                    //副驾驶证面
                    ispic3 = true;
                    driverLicenseBackBFile = tempFile;//副驾驶证面
                    upFiles[2] = tempFile;//sort顺序为3；
                    carImagess.add(tempFile);
                    loadImageView(driverLicenseBackBFile, driverLicenseBackB);
                    PIC3SET = true;
                    delPic3.setVisibility(View.VISIBLE);
                    picSeat = picSeat + "3";
                    setHasInfo(7, true);
                    infoChanged=true;
                }
            }
        });
    }

    void selectImg(int position) {
        // Sets the click flag for this slot before anything else, so a photo taken next lands in
        // the right place.
        if (position == 1) {
            pic1Click = true;
            pic2Click = false;
            pic3Click = false;
            if (!ispic1) {
                checkPermissionCamera();
            } else {
                // Nothing to show when the slot has neither a local file nor any server images.
                if (driverLicenseFaceFile == null && drivingIMG == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(mContext, LargeImageActivity.class);
                // A fresh local photo is shown by its path under "filePath"; otherwise the server
                // URL from fileMaps is passed under "filePath2".
                if (driverLicenseFaceFile != null) {
                    intent.putExtra("filePath", driverLicenseFaceFile.getPath());
                } else {
                    intent.putExtra("filePath2", fileMaps.get(1));
                }
                startActivity(intent);
            }

        } else if (position == 2) {
            pic1Click = false;
            pic2Click = true;
            pic3Click = false;
            if (!ispic2) {
                checkPermissionCamera();
            } else {
                if (driverLicenseBackFile == null && drivingIMG == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(mContext, LargeImageActivity.class);
                if (driverLicenseBackFile != null) {
                    intent.putExtra("filePath", driverLicenseBackFile.getPath());
                } else {
                    intent.putExtra("filePath2", fileMaps.get(2));
                }
                startActivity(intent);
            }
        } else if (position == 3) {
            pic1Click = false;
            pic2Click = false;
            pic3Click = true;
            if (!ispic3) {
                checkPermissionCamera();
            } else {
                if (driverLicenseBackBFile == null && drivingIMG == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(mContext, LargeImageActivity.class);
                if (driverLicenseBackBFile != null) {
                    intent.putExtra("filePath", driverLicenseBackBFile.getPath());
                } else {
                    intent.putExtra("filePath2", fileMaps.get(3));
                }
                startActivity(intent);
            }
        }
    }

    void deleteImg(int position) {
        // Restores the placeholder, hides the delete icon and clears the slot flag, which disables
        // submit until the slot is filled again.
        if (position == 1) {
            ispic1 = false;
            carImagess.remove(driverLicenseFaceFile);
            driverLicenseFaceFile = null;
            Glide.with(mContext).load(R.mipmap.icon_driving_licen_1).centerCrop().into(driverLicenseFace);
            delPic1.setVisibility(View.GONE);
            // Removes this slot's digit from picSeat; for example "123" becomes "13".
            if (picSeat.contains("1")) {
                picSeat = picSeat.replace("1", "");
            }
            PIC1SET = false;
            setHasInfo(5, false);
        } else if (position == 2) {
            ispic2 = false;
            carImagess.remove(driverLicenseBackFile);
            driverLicenseBackFile = null;
            Glide.with(mContext).load(R.mipmap.icon_driving_licen_2).centerCrop().into(driverLicenseBack);
            delPic2.setVisibility(View.GONE);
            if (picSeat.contains("2")) {
                picSeat = picSeat.replace("2", "");
            }
            PIC2SET = false;
            setHasInfo(6, false);
        } else if (position == 3) {
            ispic3 = false;
            carImagess.remove(driverLicenseBackBFile);
            driverLicenseBackBFile = null;
            Glide.with(mContext).load(R.mipmap.icon_driving_licen_2).centerCrop().into(driverLicenseBackB);
            delPic3.setVisibility(View.GONE);
            if (picSeat.contains("3")) {
                picSeat = picSeat.replace("3", "");
            }
            PIC3SET = false;
            setHasInfo(7, false);
        }
    }

    private void loadImageView(File file, ImageView view) {
        // Loads a half-size thumbnail first and draws it with the rounded transform.
        Glide.with(mContext).load(file).thumbnail(0.5f).transform(new GlideRoundTransform(mContext)).into(view);
    }

    private void checkPermissionCamera() {
        // Hands the camera flow, with its permission check, to TakePhotoUtils together with the
        // shared picture utility.
        TakePhotoUtils.checkPermissionCamera(this, pictureProcessingUtil, "cardRect");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is processed; it shows the spinner and lets the
        // picture utility deal with the returned type, and the listener's onResults hides the
        // spinner again.
        if (resultCode == RESULT_OK) {
            if (null != pictureProcessingUtil) {
                if (null != data) {
                    loadingShow();
                    String type = data.getStringExtra("type");
                    pictureProcessingUtil.dealWithResult3(type);
                }
            }
        } else {
            LogUtils.e(">>>ResultCode" + resultCode);
        }
    }
}
