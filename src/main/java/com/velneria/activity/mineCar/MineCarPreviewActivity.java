/*
 * Shows an owner's own car in read-only form, fetched from the server by the vehicle id passed in
 * the launching Intent. initView builds the screen and an empty price card list. initData reads
 * the extras and calls getData, whose success callback stores the CarInfoData and fills every
 * view: price cards, photo pager or single image, specs, addresses and feature badges. The fence
 * id, image URL list and the car-control and auto-receipt flags that this callback sets are later
 * read by onClick to open the fence list, picture viewer or help dialog. Clicks that need no
 * loaded data close the page or open a web page.
 */
package com.velneria.activity.mineCar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.utils.GoloIntentManager;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.zenmeno.instago.activity.LookPictureActivity;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.adapter.VehiclePictureAdapter;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.car.CarDatabase;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.rentCar.PriceBean;
import com.zenmeno.instago.rentCar.PriceCardAdapter;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.CarTipsDialog;
import com.zenmeno.instago.view.ConfirmDialog;
import com.zenmeno.instago.view.TipDialog;
import com.velneria.activity.map.EfenceListActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车主我的车预览页
 */
public class MineCarPreviewActivity extends BaseActivity {
    SimpleDraweeView ivCarImage;
    ImageView ivRight;
    TextView tvPowerType;
    TextView tvCarName, tvRight, tvTitle, tvTips, tvShare;
    TextView tvColor;
    TextView tvCarSeatNumber;
    TextView tvPlatformGuaranteeFee;
    LinearLayout llBack, llyPlatformGuaranteeFee, llCarTips, llyMileageIntervalProducingYear;
    Button btnBookCarSave;
    TextView tvLeaseTime;
    private ConfirmDialog confirmDialog;
    ViewPager vehiclePicturePages;
    CircleIndicator ciSplash;
    RelativeLayout rlToolbar, llyCarAddress;
    LinearLayout llyShowNeedDriverAddress;
    SwitchButton swbtnIfNeedDrive;
    TextView tvDriverPickupAddress, tvCarLocation;
    TextView tvDriverReturnAddress;
    TextView enclosureRange;
    TextView tvCarNumber;
    TextView tvDepositPrice;
    TextView tvCarProducingYear;
    TextView tvTakeCarAddress, tvTakeCarAddressTitle;
    TextView tvOilType;
    TextView tvBoxModel, tvAutomaticOrder, tvCarControl;
    RecyclerView rvPrices;
    LinearLayout llImageBack;
    private TextView tvCode;
    /**
     * Vehicle device id from the last response; null or empty means the car has no fence, and the
     * enclosure_range click then does nothing.
     */
    private String deviceId;
    private String goloUserID, vehId;
    private List<PriceBean> priceList;
    private PriceCardAdapter priceCardAdapter;
    /**
     * Last response object, assigned before its null check; regetPriceList reads it, so it must be
     * set first.
     */
    private CarInfoData carInfoData;
    private Context mContext;
    private String goloVehId;
    /**
     * Image URLs handed to the picture viewer; each successful load appends the vehicle picture
     * and never clears the list.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private long currentTime = 0;
    TextView tvSelectTime;
    private CarTipsDialog tipDialog;// 车控说明弹窗
    /**
     * Together with isAutoReceipt, decides whether the tips row is shown and which text the tips
     * dialog gets.
     */
    private boolean iscarContorl = false; // 是否支持车控
    private boolean isAutoReceipt = false;  // 是否支持自动接单
    private boolean ifShowmileageInterval = false; //是否显示里程区间
    private boolean ifShowProducingYear = false; //是否显示车系年款

    /**
     * One placeholder ImageView per displayed entry of the car image list; it is cleared and
     * rebuilt on each load and matched to that list by position in the pager adapter.
     */
    private List<ImageView> pageViews = new ArrayList<>();

    private String phoneNumber;
    private String sendCodePhone;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_mine_vehicle);
        ButterKnife.bind(this);

        //设置布局内容全屏显示，状态栏悬浮于页面上，背景透明
        getWindow().getDecorView().
                setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A transparent status bar combines with the layout flags above so the top image draws
        // behind the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // These three views send their clicks to onClick, which switches on the view id.
        llBack.setOnClickListener(this);
        tvTips.setOnClickListener(this);
        tvShare.setOnClickListener(this);

        mContext = this;
        tvTitle.setText("车辆详情");
        // Must run before any data arrives so the pager already has its 4:3 height when pages are
        // added.
        resetViewPagerSize();
        // Creates the list and adapter that regetPriceList later fills, so it has to run before
        // getData's callback.
        initPriceList();
    }

    /**
     * 调整viewpager的大小
     */
    private void resetViewPagerSize() {
        // Posting waits until the pager has been laid out, because getWidth is 0 before then;
        // width 1080 px gives a height of 810 px.
        vehiclePicturePages.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = vehiclePicturePages.getLayoutParams();
                params.height = (int) (vehiclePicturePages.getWidth() * 0.75);
                vehiclePicturePages.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void initData() {
        goloUserID = ServerApi.GOLO_USER_ID;
        // vehId is only logged; the request itself is keyed by goloVehId.
        vehId = getIntent().getStringExtra("vehId");
        goloVehId = getIntent().getStringExtra("goloVehId");
        LogUtils.e("vehId : " + vehId);
        getData(goloVehId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.enclosure_range:
                // Opens the fence list only when the loaded data held a non-empty device id,
                // passing it under the key "sn".
                if (deviceId != null && !TextUtils.equals("", deviceId)) {
                    Intent fenceMapIntent = new Intent();
                    fenceMapIntent.setClass(MineCarPreviewActivity.this, EfenceListActivity.class);
                    fenceMapIntent.putExtra("sn", deviceId);
                    startActivity(fenceMapIntent);
                }
                break;
            case R.id.iv_car_image:
                // The viewer opens only after a load has added at least one URL, with 1 passed
                // under the "which" key.
                if (urlList.size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(getString(R.string.bundle_key_look_picture_which), 1);
                    bundle.putStringArrayList(getString(R.string.bundle_key_look_picture), urlList);
                    startActivity(LookPictureActivity.class, bundle);
                }
                break;
            case R.id.lly_platform_guarantee_fee:
                // Opens the fee explanation page in WebViewActivity through startTo, with the
                // question-mark flag on.
                startTo(ServerApi.returnUrl(ServerApi.Api.PLATFORM_GUARANTEE_GFEE_DETAIL),
                        "基础服务费说明", true);
                break;
            case R.id.tv_tips:
                // The dialog text follows the two flags set by the last load: car control only,
                // auto receipt only, or both, where the four-string constructor holds both texts;
                // each branch passes its own last number.
                if (iscarContorl && !isAutoReceipt) {
                    tipDialog = new CarTipsDialog(mContext, getResources().getString(R.string.remote_control_instructions), getResources().getString(R.string.control_instructions), 0.25f);
                } else if (!iscarContorl && isAutoReceipt) {
                    tipDialog = new CarTipsDialog(mContext, getResources().getString(R.string.automatic_order), getResources().getString(R.string.automatic_order_description), 0.2f);
                } else if (iscarContorl && isAutoReceipt) {
                    tipDialog = new CarTipsDialog(mContext, getResources().getString(R.string.automatic_order_1),
                            getResources().getString(R.string.automatic_order_description) ,getResources().getString(R.string.control_instructions_2), getResources().getString(R.string.control_instructions), 0.35f);
                }
                // Either button, an outside touch or Back closes the dialog; the listener only
                // dismisses it.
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
                break;
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    private void initPriceList() {
        // The adapter keeps this same list instance, so regetPriceList changes it in place and
        // then notifies the adapter.
        priceList = new ArrayList<>();
        priceCardAdapter = new PriceCardAdapter(priceList, this);
        rvPrices.setAdapter(priceCardAdapter);
        rvPrices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPrices.addItemDecoration(new PriceCardAdapter.PriceCardDecoration());
    }

    private void regetPriceList() {
        // Clearing first keeps repeated loads from adding duplicate cards. The daily card is
        // always added and the others only when their field is non-empty; leasePrice 200, an empty
        // weekend price and weekDiscount "9" give two cards, "¥200/天" and "9折".
        priceList.clear();
        PriceBean priceBean = new PriceBean("日租价", "¥" + carInfoData.getLeasePrice() + "/天");
        priceList.add(priceBean);

        if (!TextUtils.isEmpty(carInfoData.getWeekendSetPrice())) {
            PriceBean priceBean1 = new PriceBean("周末价", "¥" + carInfoData.getWeekendSetPrice() + "/天");
            priceList.add(priceBean1);
        }

        if (!TextUtils.isEmpty(carInfoData.getSpringSetPrice())) {
            PriceBean priceBean1 = new PriceBean("春节价", "¥" + carInfoData.getSpringSetPrice() + "/天");
            priceList.add(priceBean1);
        }

        if (!TextUtils.isEmpty(carInfoData.getHolidaySetPrice())) {
            PriceBean priceBean1 = new PriceBean("其他节假日", "¥" + carInfoData.getHolidaySetPrice() + "/天");
            priceList.add(priceBean1);
        }

        if (!TextUtils.isEmpty(carInfoData.getWeekDiscount())) {
            PriceBean priceBean1 = new PriceBean("周租", carInfoData.getWeekDiscount() + "折");
            priceList.add(priceBean1);
        }

        if (!TextUtils.isEmpty(carInfoData.getMonthDiscount())) {
            PriceBean priceBean1 = new PriceBean("月租", carInfoData.getMonthDiscount() + "折");
            priceList.add(priceBean1);
        }
        priceCardAdapter.notifyDataSetChanged();
    }

    private void getData(String carVehId) {
        // The loading indicator shown here is hidden in each callback below.
        loadingShow(mContext);
        // The request carries only the vehicle id; every other field is an empty string.
        GetCarInfoRequset goloUser = new GetCarInfoRequset(carVehId, "", "", "", "", "", "",
                "", "", "", "", "", "");

        mNetManager.getData(ServerApi.Api.GETCARALLINFO, goloUser, new JsonCallback<CarInfoData
                // 请求成功的回调
                >(CarInfoData.class) {
            @Override
            public void onSuccess(CarInfoData CarInfoData, Call call, Response response) {
                loadingHide();
                carInfoData = CarInfoData;
                if (CarInfoData != null) {
                    // Safe to call here because carInfoData was assigned just above and this
                    // branch knows it is non-null.
                    regetPriceList();
                    deviceId = CarInfoData.getVehDeviceId();
                    // The label uses the same non-empty device id test that onClick uses to allow
                    // the fence list.
                    if (deviceId != null && !TextUtils.equals("", deviceId)) {
                        enclosureRange.setText("限行范围");
                    } else {
                        enclosureRange.setText("不限范围");
                    }
                    if (CarInfoData.getVehPic() != null) {
                        // The single image and the picture viewer both use this vehicle picture.
                        urlList.add(CarInfoData.getVehPic());
                        ivCarImage.setImageURI(CarInfoData.getVehPic());
                    }
                    if (CarInfoData.getVehEngineType() != null) {
                        tvPowerType.setText(CarDatabase.powerFindByCode(CarInfoData.getVehEngineType()));
                    }

                    StringUtil.setBrandText(CarInfoData.getVehicleBrand(), CarInfoData.getVehicleModel(), tvCarName);

                    // A null or empty image list shows the single image; otherwise the pager and
                    // its dot indicator take its place.
                    if (CarInfoData.getCarIMG() != null) {
                        pageViews.clear();
                        if (CarInfoData.getCarIMG().size() == 0) {
                            ivCarImage.setVisibility(View.VISIBLE);
                            vehiclePicturePages.setVisibility(View.GONE);
                            ciSplash.setVisibility(View.GONE);
                        } else {
                            ivCarImage.setVisibility(View.GONE);
                            vehiclePicturePages.setVisibility(View.VISIBLE);
                            ciSplash.setVisibility(View.VISIBLE);
                            //创建viewpager的显示图片展示集合
                            int index = -1;
                            // Entries with sortNo 6 get no page view. The index of the last such
                            // entry is remembered, and every such entry is removed
                            // afterwards.
                            for (int i = 0; i < CarInfoData.getCarIMG().size(); i++) {
                                //sortNo为6的图片不展示
                                if (CarInfoData.getCarIMG().get(i).getSortNo() == 6) {
                                    index = i;
                                } else {
                                    // Each shown entry gets an ImageView stretched to fit, with
                                    // the default vehicle picture as its background.
                                    ImageView imageView = new ImageView(mContext);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_XY); //如果出现拉伸问题或者变形问题，调整下imageView的宽高
                                    imageView.setBackground(getResources().getDrawable(R.mipmap.vehicle_details_default_picture));
                                    pageViews.add(imageView);
                                }

                            }
                            //删除不展示的图片实体
                            if (index != -1) {
                                // Walking backwards keeps the indices of entries not yet visited
                                // from shifting; sortNo values [1,6,6,2] leave [1,2], matching the
                                // two page views made above.
                                for (int j = CarInfoData.getCarIMG().size() - 1; j >= 0; j--) {
                                    if (CarInfoData.getCarIMG().get(j).getSortNo() == 6) {
                                        CarInfoData.getCarIMG().remove(j);
                                    }
                                }
                            }

                            // pageViews and the filtered image list now have the same length and
                            // order, which the adapter pairs by position.
                            VehiclePictureAdapter vehiclePictureAdapter = new VehiclePictureAdapter(pageViews, CarInfoData.getCarIMG(), mContext);
                            vehiclePicturePages.setAdapter(vehiclePictureAdapter);
                            ciSplash.setViewPager(vehiclePicturePages);
                        }
                    } else {
                        ivCarImage.setVisibility(View.VISIBLE);
                        vehiclePicturePages.setVisibility(View.GONE);
                        ciSplash.setVisibility(View.GONE);
                    }

                    if (CarInfoData.getVehColorName() != null) {
                        tvColor.setText(CarInfoData.getVehColorName());
                    }

                    if (CarInfoData.getPlatformGuaranteeFee() != null) {
                        // The text is "¥ " plus the fee run through StringUtil.subZeroAndDot plus
                        // "/天", so setCostTotal1 always gets a non-empty string.
                        setCostTotal1("¥ " + StringUtil.subZeroAndDot(CarInfoData.getPlatformGuaranteeFee()) + "/天", tvPlatformGuaranteeFee);
                    }

                    // Null and empty both hide the year; the flag set here feeds the row
                    // visibility check below.
                    if (CarInfoData.getCarProducingYear() != null
                            && !TextUtils.isEmpty(CarInfoData.getCarProducingYear())) {
                        tvCarProducingYear.setText(CarInfoData.getCarProducingYear() + "年款");
                        tvCarProducingYear.setVisibility(View.VISIBLE);
                        ifShowProducingYear = true;
                    } else {
                        tvCarProducingYear.setVisibility(View.GONE);
                        ifShowProducingYear = false;
                    }
                    // The shared row stays visible if either the mileage interval or the model
                    // year is to be shown.
                    if (ifShowmileageInterval || ifShowProducingYear) {
                        llyMileageIntervalProducingYear.setVisibility(View.VISIBLE);
                    } else {
                        llyMileageIntervalProducingYear.setVisibility(View.GONE);
                    }
                    if (CarInfoData.getIsControlSupport() != null || !TextUtils.isEmpty(CarInfoData.getIsControlSupport())) {
                        // Only the exact string "1" turns car control on; any other value hides
                        // the badge and clears the flag.
                        if (CarInfoData.getIsControlSupport().equals("1")) {
                            tvCarControl.setVisibility(View.VISIBLE);
                            iscarContorl = true;
                        } else {
                            tvCarControl.setVisibility(View.GONE);
                            iscarContorl = false;
                        }
                    } else {
                        tvCarControl.setVisibility(View.GONE);
                        iscarContorl = false;
                    }

                    if (CarInfoData.getIsOwnerAutoReceipt() != null) {
                        // Only "1" sets auto receipt and shows its badge; other values just hide
                        // the badge.
                        if (CarInfoData.getIsOwnerAutoReceipt().equals("1")) {
                            isAutoReceipt = true;
                            tvAutomaticOrder.setVisibility(View.VISIBLE);
                        } else {
                            tvAutomaticOrder.setVisibility(View.GONE);
                        }
                    } else {
                        tvAutomaticOrder.setVisibility(View.GONE);
                    }
                    // The tips row is shown when at least one of the two features is on, which is
                    // also when the tips dialog has text to show.
                    if (iscarContorl || isAutoReceipt) {
                        llCarTips.setVisibility(View.VISIBLE);
                    } else {
                        llCarTips.setVisibility(View.GONE);
                    }
                    if (CarInfoData.getVehNo() != null) {
                        // The plate is passed through StringUtil.carNumberEncryptionDisplay before
                        // display.
                        tvCarNumber.setText(StringUtil.carNumberEncryptionDisplay(CarInfoData.getVehNo()));
                    }
                    if (CarInfoData.getDeposit() != null) {
                        tvDepositPrice.setText("押金:" + CarInfoData.getDeposit() + "元");
                    }
                    if (CarInfoData.getPickupAddress() != null) {
                        // The address is split on commas: the first part becomes the title and
                        // each later part overwrites the address line, so "A,B,C" shows A and C,
                        // and text without a comma sets only the title.
                        String[] str= CarInfoData.getPickupAddress().split(",");
                        for (int i = 0; i <str.length ; i++) {
                            if (i == 0){
                                tvTakeCarAddressTitle.setText(str[i]);
                            }else{
                                tvTakeCarAddress.setText(str[i]);
                            }
                        }
                    }

                    if (CarInfoData.getVehicleGasolineModel() != null) {
                        // Fuel codes 1 to 5 map to fixed labels; any other code and a null value
                        // both show 未知.
                        switch (CarInfoData.getVehicleGasolineModel()) {
                            case "1"://92(93)号汽油
                                tvOilType.setText("92(93)号汽油");
                                break;
                            case "2"://95(97)号汽油
                                tvOilType.setText("95(97)号汽油");
                                break;
                            case "3"://98号汽油
                                tvOilType.setText("98号汽油");
                                break;
                            case "4"://柴油
                                tvOilType.setText("柴油");
                                break;
                            case "5"://纯电动
                                tvOilType.setText("纯电动");
                                break;
                            default:
                                tvOilType.setText("未知");
                                break;
                        }
                    } else {
                        tvOilType.setText("未知");
                    }

                    if (CarInfoData.getVehicleGearboxModel() != null) {
                        // Gearbox code 1 is manual and 2 automatic; anything else, or null, shows
                        // 未知.
                        switch (CarInfoData.getVehicleGearboxModel()) {
                            case "1":
                                tvBoxModel.setText("手动挡");
                                break;
                            case "2":
                                tvBoxModel.setText("自动挡");
                                break;
                            default:
                                tvBoxModel.setText("未知");
                                break;
                        }
                    } else {
                        tvBoxModel.setText("未知");
                    }

                    if (CarInfoData.getVehicleSeatNum() != null) {
                        // Code "1" and null both mean another seat count; other values are shown
                        // with 座 added, so "5" shows 5座.
                        switch (CarInfoData.getVehicleSeatNum()) {
                            case "1":
                                tvCarSeatNumber.setText("其它座位数");
                                break;
                            default:
                                tvCarSeatNumber.setText(CarInfoData.getVehicleSeatNum() + "座");
                                break;
                        }
                    } else {
                        tvCarSeatNumber.setText("其它座位数");
                    }
                }else {
                    // A response that parses to null only shows a toast and leaves the views
                    // unchanged.
                    ToastUtils.showToast(mContext,"车辆信息为空");
                }
            }

            // 这个是登录超时的回调方法
            @Override
            public void loginOutDate() {
                // Posted through handler so the loading view is hidden and the logout runs on the
                // main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit(MineCarPreviewActivity.this);
                    }
                });
            }

            // 请求失败的回调方法，在这里做一些直接的显示处理，
            // 需要判断网络连接状态的不要在这里
            @Override
            public void onError(Call call, Response response, Exception e) {
                // Hides the loading view and shows a fixed network error toast.
                super.onError(call, response, e);
                ToastUtils.showToast(mContext, "查询失败，请检查网络连接");
                loadingHide();
            }

            // 请求失败的回调方法，在这里做一些直接的显示处理
            // 需要判断网络连接状态的不要在这里
            @Override
            public void onErrors(String code, final String message) {
                super.onErrors(code, message);
                loadingHide();

                // The server's own message is shown, posted to the UI thread; the loading view was
                // already hidden on the line above.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, message);
                    }
                });
            }
        });
    }

    // 跳转Golo登录页
    private void LoginToGolo() {
        // Opens the Golo login screen through GoloIntentManager.
        GoloIntentManager.startLoginActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's views with ButterKnife after the base class has been created.
        ButterKnife.bind(this);
    }

    private void setCostTotal1(String cost , TextView textview) {
        // Sizes are in dp because the span's second argument is true: the first character, the
        // currency sign, gets 10 dp and the rest 14 dp.
        int cs = 10;
        String s = cost;

        Spannable mSpannableStr = new SpannableString(s);
        //cs是字体大小
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(cs, true);

        // For "¥ 30/天" this span covers index 0 to 1, the "¥", and the next span covers index 1 to
        // 6, " 30/天"; cost must be at least one character long, or setting 0 to 1 fails.
        mSpannableStr.setSpan(span1, 0, 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(14, true);

        mSpannableStr.setSpan(span2, 1, s.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        textview.setText(mSpannableStr);
    }

    private void startTo(String url, String title, boolean question_mask) {
        // WebViewActivity gets the page URL, the title, the question-mark flag, and showBut always
        // set to false.
        Intent intent = new Intent();
        intent.setClass(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("question_mask", question_mask);
        intent.putExtra("showBut", false);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
