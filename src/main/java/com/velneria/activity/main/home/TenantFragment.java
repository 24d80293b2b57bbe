/*
 * Drives the renter home screen: a rental search form (pickup city, pickup address, start and end
 * time, an optional separate return place, the send-door checkbox), a test-drive tab, promotional
 * banners, a scrolling notice strip, an unread-message badge, coupon dialogs and a voice assistant
 * that collects a booking by speech. Two presenters fetch data and call back into the View methods
 * here, which fill the widgets. User choices come back through EventBus events and
 * onActivityResult and are kept in fields; the rental times are also mirrored into
 * GoloApplication.startFinalTime and endFinalTime so other screens see them. Location flows from
 * TrackClient to onLocationListener, which checks the city against the supported list and asks
 * GeoCoder for a street address. The voice flow alternates spoken prompts and listening turns,
 * sends the recognized text to a parsing server, runs a POI search, and ends by opening the
 * car-selection page with a ToSelectCarInfo.
 */
package com.velneria.activity.main.home;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.addapp.pickers.entity.Province;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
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
import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.logic.map.utils.TrackClient;
import com.renvenix.golo3.six.utils.ImageLoader;
import com.renvenix.golo3.tools.DateUtil;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.google.gson.Gson;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvent;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.zenmeno.instago.auth.AuthVerficodeActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.coupon.CouponCenterActivity;
import com.zenmeno.instago.homeQrCode.qrcode.CaptureActivity;
import com.zenmeno.instago.net.AiBean;
import com.zenmeno.instago.net.AiCallback;
import com.zenmeno.instago.net.AiCarMessageInfo;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.BaiduPoiAddrInfo;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.CouponCenterListData;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.SharedPreferencesUtils;
import com.zenmeno.instago.utils.TimeUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.MarqueeText;
import com.velneria.GoloApplication;
import com.velneria.activity.main.TempData;
import com.velneria.activity.main.home.address.SelectAddressAdapter;
import com.velneria.activity.main.home.chargeandrefuel.ChargeActivity;
import com.velneria.activity.main.home.chargeandrefuel.ChargeContract;
import com.velneria.activity.main.home.chargeandrefuel.ChargePresenter;
import com.velneria.activity.main.home.chargeandrefuel.StationListUrl;
import com.velneria.activity.main.home.coupon.CouponDialogContract;
import com.velneria.activity.main.home.coupon.CouponDialogFragment;
import com.velneria.activity.main.home.message.MessageTypeActivity;
import com.velneria.activity.main.home.message.MsgCountBean;
import com.velneria.receiver.LocationReceiver;
import com.velneria.service.pushMessage.NoticeEvent;
import com.velneria.utils.CommonUtils;
import com.velneria.utils.DeskBadgeUtil;
import com.velneria.utils.JsonParser;
import com.velneria.utils.TimeSpacingUtil;
import com.velneria.utils.UpdateManager;
import com.velneria.view.ScrollTextView;
import com.velneria.view.banner.BannerAdapter;
import com.velneria.view.banner.BannerView;
import com.velneria.webCommon.AddressInfo;
import com.velneria.webCommon.BuyTimeInfo;
import com.velneria.webCommon.CityInfo;
import com.velneria.webCommon.PickupCarInfo;
import com.velneria.webCommon.ReturnCarInfo;
import com.velneria.webCommon.SelectTimeInfo;
import com.velneria.webCommon.ToSelectCarInfo;
import com.velneria.webCommon.WebEntry;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.vondear.rxtool.RxSPTool;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The class is the view for TenantIndexPresenter and ChargePresenter, the EasyPermissions
 * callback, the TrackClient location listener, the coupon dialog callback and the click listener
 * for the test-drive banner, so many fields are written from several of these entry points; its
 * EventBus handlers are all declared with the MAIN thread mode.
 */
public class TenantFragment extends BaseFragment implements TenantIndexContract.View, EasyPermissions.PermissionCallbacks,
        TrackClient.LocationListener, CouponDialogContract.View, CouponDialogFragment.CouponDialogCallback, ChargeContract.View,
        OnBannerListener {
    /**
     * Appending this.toString() gives each instance its own log tag, so logs from two fragment
     * instances can be told apart.
     */
    private String TAG = "fragmentTag = " + this.toString();

    private final String coupon_url = "api/app/freePage/couponIntro.do";

    @BindView(R.id.ll_notice)
    LinearLayout llNotice;

    @BindView(R.id.image_recruit)
    ImageView imageRecruit;

    @BindView(R.id.image_msg)
    ImageView imageMsg;

    @BindView(R.id.image_invite)
    ImageView imageInvite;

    @BindView(R.id.banner_drive)
    Banner banner_drive;
    @BindView(R.id.rv_drive)
    RecyclerView rv_drive;
    @BindView(R.id.tv_city_drive)
    TextView tv_city_drive;
    /**
     * Test-drive city name; starts at a fixed default and is then replaced by the located city, a
     * city picked on the web city page, or a DiverAddressRequestCode result, and is sent with
     * every test-drive request and behavior record.
     */
    private String diverCityName = "深圳市";
    /**
     * Filled when getDriveCityListSuc finds a city whose name equals diverCityName, or when a city
     * choice carries a code; null until then, and always passed to getCarBrandList together with
     * the name.
     */
    private String diverCityCode;
    /**
     * Token returned by thirdFreeLoginSuc; empty on the first test-drive jump, then reused on each
     * later call to presenter.thirdFreeLogin.
     */
    private String diverUserToken = "";
    @BindView(R.id.tv_rent)
    TextView tv_rent;
    @BindView(R.id.tv_drive)
    TextView tv_drive;
    @BindView(R.id.ll_rent)
    LinearLayout ll_rent;
    @BindView(R.id.ll_drive)
    LinearLayout ll_drive;
    @BindView(R.id.rl_rent_content)
    RelativeLayout rl_rent_content;
    @BindView(R.id.ll_drive_content)
    LinearLayout ll_drive_content;
    @BindView(R.id.ll_diver_tab)
    LinearLayout ll_diver_tab;
    /**
     * URLs for the top banner, rebuilt by initBanner; the click handler maps a position in this
     * list to an action, so inserting or reordering an entry shifts every action after it.
     */
    private ArrayList<String> bannerImages = new ArrayList<>();

    @BindView(R.id.banner)
    BannerView bannerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Cars returned by getCarBrandListSuc; the test-drive banner and the horizontal list are built
     * from it in the same order, so a banner or list position is also an index into this list when
     * a car id is needed.
     */
    private List<DiverCarInfo> diverCarInfoList;
    private BannerAdapter bannerAdapter;

    @BindView(R.id.nested_scroll)
    ScrollView nestedScroll;

    @BindView(R.id.rl_renant_date)
    LinearLayout rlRenantDate;

    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.text_address)
    TextView textAddress;

    /**
     * 用车时长
     */
    @BindView(R.id.tv_use_car_length)
    TextView tvUseCarLength;

    /**
     * 语音找车
     */
    @BindView(R.id.ll_yvying)
    LinearLayout tvYvYing;

    @BindView(R.id.button_select_car)
    Button buttonSelectCar;

    /**
     * 0 shows the rental tab and any other value shows the test-drive tab; only setSelect reads
     * it.
     */
    private int selectType = 0;

    /**
     * Rental start and end as "yyyy-MM-dd HH:mm" strings; each place that changes them also copies
     * them into GoloApplication, and toSelectCar appends ":00" before turning them into
     * timestamps.
     */
    private String startFinalTime;
    private String endFinalTime;
    private String finalSpacingTime;

    /**
     * Request codes matched in onActivityResult; each one decides which fields the returned Intent
     * extras update.
     */
    public static final int TakeCarAddressRequestCode = 1001;
    public static final int DiverAddressRequestCode = 1002;
    private boolean isSelectedCity;
    /**
     * Set once the user has chosen a pickup address by any route; while true, onResume and the
     * location-service event hide the location hint instead of prompting.
     */
    private boolean isSelectedAddress;
    /**
     * Last city reported by the location callback, compared against supportList to decide whether
     * the located city can fill the form.
     */
    private String onLocationCity;
    private double locationLatitude;
    private double locationLongitude;
    private TrackClient trackClient;
    /**
     * Province and city tree parsed from the supported-city response, also published through
     * TempData.cityBeanTemp for other screens.
     */
    private ArrayList<Province> citiesBean;
    /**
     * City to restore into the pickup city field; set by location fixes, by the car-list result
     * and by siteTimeChange.
     */
    private String SelectCity = "";
    private GeoCoder geoCoder;
    private String locationAddress;
    private TenantIndexPresenter presenter;
    public static final int OffsiteAddressRequestCode = 1003;
    /**
     * Return place coordinates; they follow the current location, like cityOffsite and
     * addressOffsite, until selectOffsite becomes true, after which location updates leave all of
     * them alone.
     */
    private double longOffsite, latOffsite;
    private String cityOffsite = "";
    private String addressOffsite = "";

    @BindView(R.id.text_about_bit_coin)
    TextView textAboutBitCoin;

    TextView textPlatformTitle;

    @BindView(R.id.img_close_hint)
    ImageView imgCloseHint;
    @BindView(R.id.img_toOpen)
    ImageView imgToOpen;
    @BindView(R.id.tv_location_hit)
    TextView tvLocationHit;

    /**
     * 安全保障点击
     */
    @BindView(R.id.text_safety_guarantee)
    TextView textSafetyGuarantee;

    @BindView(R.id.rl_timer)
    LinearLayout rlTimer; // 时间点击

    @BindView(R.id.ll_start_date)
    LinearLayout llStartDate;
    @BindView(R.id.ll_end_date)
    LinearLayout llEndDate;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.cb_isSendDoor)
    CheckBox cbIsSendDoor;
    @BindView(R.id.ll_location_hit)
    LinearLayout llLocationHit;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.ivCharge)
    ImageView ivCharge;
    ImageView ivTooCoupon;
    View vv1;

    /**
     * 异地还车
     */
    @BindView(R.id.cb_offsite)
    CheckBox cb_offsite;
    @BindView(R.id.ll_address_offsite)
    RelativeLayout ll_address_offsite;
    @BindView(R.id.v_address_offsite)
    View v_address_offsite;
    @BindView(R.id.tv1_offsite)
    TextView text_city_offsite;
    @BindView(R.id.tv2_offsite)
    TextView text_address_offsite;

    /**
     * Assigned in onCreateView and never cleared, so once the first view is bound it stays
     * non-null; isAlive and onResume treat non-null as "a view has been created".
     */
    Unbinder unbinder;

    /**
     * isOffsite mirrors the offsite checkbox and is sent as returnCarInfo.isOpen; selectOffsite
     * records that the user picked a return place by hand, so location results stop overwriting
     * it.
     */
    private boolean isOffsite = false;
    private boolean selectOffsite = false;
    /**
     * Registered in onCreate and unregistered in onDestroy, which keeps the two calls paired over
     * the fragment's lifetime.
     */
    private LocationReceiver locationReceiver;

    /**
     * Runs once per fragment instance, before any view exists, so it only sets up objects that
     * outlive views: EventBus registration, both presenters, the location-provider receiver, the
     * daily coupon check and the permission explanation dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second register of the same subscriber, which EventBus rejects;
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter = new TenantIndexPresenter(this, getActivity());
        mChargePresenter = new ChargePresenter(this, getActivity(), new NetManager(getActivity()));
        // Listens for the system broadcast sent when location providers are switched on or off;
        // the handling lives in LocationReceiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.location.PROVIDERS_CHANGED");
        locationReceiver = new LocationReceiver();
        getContext().registerReceiver(locationReceiver, intentFilter);

        // For logged-out users the coupon amount is fetched at most once per calendar day: the
        // stored date string is compared with today's and overwritten right after the request is
        // issued, so a second launch on the same day skips it even if the first request failed.
        if (!ServerApi.isLogin()) {
            String dateNow = DateUtil.getDate();
            String dateLast = (String) SharedPreferencesUtils.get(getContext(), "no_login_coupon", "");
            if (!dateLast.equals(dateNow)) {
                presenter.getNoLoginCouponAmount();
                SharedPreferencesUtils.put(getContext(), "no_login_coupon", dateNow);
            }

        }
        // Fetches test-drive cities early; getDriveCityListSuc later matches them against
        // diverCityName to decide whether the test-drive tab is shown.
        presenter.getDriveCityList();
        // One explanation dialog is reused for every location permission request; it is shown next
        // to the system prompt and dismissed in onResume once the prompt returns.
        alertDialog = new AlertDialog.Builder(getContext()).setTitle("提示")
                .setMessage("我们需要知道您的当前取车城市，以便知道当前城市是否提供服务，所以需要位置权限的申请，或者你也可以进行手动城市选择来查看当前城市是否提供服务")
                .setCancelable(true).create();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //APP更新点检测
        UpdateManager.checkVersionUpdate(getActivity());
        // The recognizer and synthesizer are created on attach, and again after showAiPop's dismiss
        // listener or onStop releases them.
        initIat();
    }

    AlertDialog alertDialog;

    /**
     * Starts location directly when both location permissions are held. Otherwise it asks again
     * only if the stored denied flag is false or isRequest is true; a charging-station tap passes
     * true and re-prompts even after an earlier denial, while a call with false after a denial
     * does nothing.
     */
    public void checkLocationPermission(boolean isRequest){
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            LogUtils.d("EasyPermissions.hasPermissions");
            location();
        } else {
            LogUtils.d("EasyPermissions.requestPermissions");
            boolean isShowedGetPermissionTooltip  =  PreferenceManager.getDefaultSharedPreferences(
                    ApplicationConfig.context).getBoolean(
                    "RequestLocationPermissionDenied", false);
            if(!isShowedGetPermissionTooltip  || isRequest){
                // Request one permission
                EasyPermissions.requestPermissions(this,
                        getString(R.string.request_location_permission_str), 0,
                        perms);
                alertDialog.show();
            }

        }
    }
    /**
     * True when either the GPS or the network provider is enabled; permissions are not considered
     * here.
     */
    private boolean isLocServiceEnable() {
        LocationManager locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * True only when both fine and coarse location are granted.
     */
    private boolean checkPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        return EasyPermissions.hasPermissions(getActivity(), perms);
    }

    /**
     * Runs on each view creation; resetting loading lets the next onResume request the supported
     * cities again for the new view.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.i("TenantFragment onCreateView");
        loading = false;
        View view = inflater.inflate(R.layout.fragment_index_tenant_layout, null, false);
        unbinder = ButterKnife.bind(this, view);

        // Order matters: the location client must exist before any permission callback calls
        // location(), and initTitleBar reads the banner height from the freshly bound view.
        initLcation();
        initTime();
        initTitleBar();
        setSelect();
        initOffsite();

        // A new PoiSearch is created for each view; its results drive the address-selection step
        // of the voice flow.
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(poiSearchResultListener);
        return view;
    }

    /**
     * Keeps isOffsite and the visibility of the return-address row in step with the checkbox; code
     * that sets the checkbox programmatically also triggers this listener.
     */
    private void initOffsite() {
        cb_offsite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isOffsite = isChecked;
            if (isChecked) {
                v_address_offsite.setVisibility(View.VISIBLE);
                ll_address_offsite.setVisibility(View.VISIBLE);
            } else {
                v_address_offsite.setVisibility(View.GONE);
                ll_address_offsite.setVisibility(View.GONE);
            }
        });
    }

    private ChargePresenter mChargePresenter;
    private LinearLayout llSay, llAiListen;
    private ImageView tvCloseAi;
    private ImageView img_ai_listen, img_ai_say;
    private TextView tvRecognizer;

    /**
     * 声音合成对象
     */
    private SpeechSynthesizer mTts;
    /**
     * 语音听写对象
     */
    private SpeechRecognizer mIat;
    /**
     * Result code of the last startListening call; anything other than ErrorCode.SUCCESS is shown
     * to the user.
     */
    int ret = 0;

    private TextView tv_listen;


    /**
     * Voice dialog window; recreated on each showAiPop, and its dismiss listener tears down and
     * rebuilds the speech objects.
     */
    private PopupWindow aiPop;
    /**
     * Conversation gate. While false, finishing a spoken prompt starts another listening turn;
     * while true, finished prompts do not restart listening and may start the POI search instead,
     * and server replies that arrive are ignored.
     */
    private boolean closeAi = true;

    /**
     * Builds a new popup for each voice session, binds its views into the fields both speech
     * listeners use, dims the activity window and shows the popup at the top of the date row. The
     * listeners touch these views, so they must only fire after this has run.
     */
    private void showAiPop() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_ai, null);
        //设置窗体内容

        llAiListen = contentView.findViewById(R.id.ll_ai_listen);
        tvRecognizer = contentView.findViewById(R.id.tv_recognizer);
        llSay = contentView.findViewById(R.id.ll_say);
        tvCloseAi = contentView.findViewById(R.id.tvCloseAi);
        img_ai_listen = contentView.findViewById(R.id.img_ai_listen);
        img_ai_say = contentView.findViewById(R.id.img_ai_say);
        tv_listen = contentView.findViewById(R.id.tv_listen);

        aiPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        aiPop.setFocusable(true);
        aiPop.setOutsideTouchable(false);
        aiPop.showAtLocation(rlRenantDate, Gravity.TOP, 0, 0);
        // Dimming is applied through the activity window attributes and undone only by the dismiss
        // listener below.
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.65f;
        getActivity().getWindow().setAttributes(params);
        // Dismissal restores full window brightness and releases the synthesizer and recognizer.
        // They are then created again for any later speech.
        aiPop.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = getActivity().getWindow().getAttributes();
            params1.alpha = 1f;
            getActivity().getWindow().setAttributes(params1);
            if (mTts != null) {
                mTts.stopSpeaking();
                // 退出时释放连接
                mTts.destroy();
            }
            if (mIat != null) {
                mIat.cancel();
                mIat.destroy();
            }
            initIat();
        });

        // Closing by hand resets the prompt text, starts a fresh uuid, clears the empty-result
        // counter and sets closeAi so a pending server reply is dropped.
        tvCloseAi.setOnClickListener(v -> {
            llAiListen.setVisibility(View.GONE);
            tvRecognizer.setText("您好，需要租车吗？您可以告诉我：\n" +
                    "1.用车时间和地点\n" +
                    "2.用车天数\n" +
                    "3.喜欢的品牌车型\n" +
                    "示例：我想明天上午8点在深圳机场北地铁口，租一辆宝马X3. 租3天");
            uuid = System.currentTimeMillis() + "10000000000";
            recognizerEmpty = 0;
            closeAi = true;
            aiPop.dismiss();
        });
        Glide.with(getContext()).load(R.mipmap.icon_ai_listen).into(img_ai_listen);
        Glide.with(getContext()).load(R.mipmap.icon_ai_say).into(img_ai_say);
    }

    /**
     * Marks the greeting prompt; when that prompt finishes, the synthesizer listener starts the
     * first listening turn and clears this flag.
     */
    private boolean firstStartAi = false;
    /**
     * Accumulates the partial recognition texts of one turn; cleared when a session starts and
     * after each server reply.
     */
    private String recognizerText = "";
    /**
     * Conversation id sent with every utterance to the parsing server; replaced with a new value
     * built from the current time whenever the dialogue ends or is reset.
     */
    private String uuid = System.currentTimeMillis() + "10000000000";

    //解析返回的基本信息
    private AiCarMessageInfo aiCarMessageInfo;


    /**
     * Image loader for the test-drive banner: createImageView inflates the item layout and
     * displayImage loads the URL into its image view, with the same resource as placeholder and
     * error image.
     */
    private class MyLoader implements ImageLoaderInterface {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            ImageView banner = (ImageView) imageView.findViewById(R.id.img_banner);
            ImageLoader.getInstance().loadImg((String) path, banner, R.mipmap.banner, R.mipmap.banner, getContext());
        }

        @Override
        public View createImageView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_drive_banner, null, false);
            return view;
        }
    }

    /**
     * Address-choice popup from the voice flow; onStop dismisses it if it is still showing.
     */
    private PopupWindow popupWindow;

    /**
     * Shows the POI candidates at the bottom of rootView with the window dimmed. Choosing one
     * builds a ToSelectCarInfo from aiCarMessageInfo and the chosen POI and opens the
     * car-selection page, so aiCarMessageInfo must already hold a parsed time and day count.
     */
    private void popupComment(Context mContext, View rootView, List<BaiduPoiAddrInfo> baiduPoiInfoList) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_address, null);
        //设置窗体内容
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.img_close).setOnClickListener(v -> popupWindow.dismiss());
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SelectAddressAdapter adapter = new SelectAddressAdapter(getContext(), baiduPoiInfoList, new SelectAddressAdapter.OnClickListener() {
            @Override
            public void onClickItem(int position) {
                // 跳转去选车界面
                // 将识别出的开始时间字符串转换为时间戳
                String startTime = "";

                // The parsed time may carry seconds or not: a value shaped like yyyy-MM-dd
                // HH:mm:ss splits on ":" into three parts and uses the longer pattern, anything
                // else is parsed without seconds. A string matching neither pattern throws a
                // RuntimeException out of the click handler.
                if (aiCarMessageInfo.time.split(":").length == 3) {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        startTime = String.valueOf(inputFormat.parse(aiCarMessageInfo.time).getTime());
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        startTime = String.valueOf(inputFormat.parse(aiCarMessageInfo.time).getTime());
                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                }

                // End time equals start plus the day count as calendar days, keeping the clock
                // time; a day value of "3" gives the same hour three days later. A non-numeric day
                // value makes Integer.valueOf throw.
                Calendar currentDate = Calendar.getInstance();
                currentDate.setTime(new Date(Long.valueOf(startTime)));
                currentDate.add(Calendar.DATE, Integer.valueOf(aiCarMessageInfo.day));
                // 计算结束日期
                Date endDate = currentDate.getTime();

                ToSelectCarInfo info = new ToSelectCarInfo();
                // The token is attached only when present and not the literal text "null".
                if (ServerApi.TOKEN != null && !ServerApi.TOKEN
                        .equals("null")) {
                    info.token = ServerApi.TOKEN;
                }
                PickupCarInfo pickupCarInfo = new PickupCarInfo();
                ReturnCarInfo compareInfo = new ReturnCarInfo();
                BuyTimeInfo buyTimeInfo = new BuyTimeInfo();
                buyTimeInfo.startTimeDate = startTime;
                buyTimeInfo.endTimeDate = endDate.getTime() + "";
                info.vehicleBrandModel = aiCarMessageInfo.vehicle;// 车型
                // Pickup city comes from the city field, but the address and coordinates come from
                // the chosen POI rather than from the form.
                pickupCarInfo.city = textCity.getText().toString();
                pickupCarInfo.address = (baiduPoiInfoList.get(position).getAddress());
                pickupCarInfo.latitude = (baiduPoiInfoList.get(position).getLocation().latitude + "");
                pickupCarInfo.longitude = (baiduPoiInfoList.get(position).getLocation().longitude + "");
                pickupCarInfo.isSendDoor = cbIsSendDoor.isChecked();
                // Return details reuse the offsite fields already on the form whether or not the
                // checkbox is on; isOpen tells the next page whether to use them.
                compareInfo.city = cityOffsite;
                compareInfo.address = addressOffsite;
                compareInfo.latitude = "" + latOffsite;
                compareInfo.longitude = "" + longOffsite;
                compareInfo.isOpen = isOffsite;
                info.pickupCarInfo = pickupCarInfo;
                info.returnCarInfo = compareInfo;
                info.buyTimeInfo = buyTimeInfo;

                WebEntry.toSelectCar(getActivity(), info);
                // After navigating, the popup closes and the listening panel is hidden so the
                // voice UI does not stay behind the new page.
                popupWindow.dismiss();
                llAiListen.setVisibility(View.GONE);
            }
        });
        recyclerView.setAdapter(adapter);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //设置窗体显示的位置
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 0.65f;
        getActivity().getWindow().setAttributes(params);
        // Restores full brightness however the popup is closed, including by the close icon or by
        // onStop.
        popupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params1 = getActivity().getWindow().getAttributes();
            params1.alpha = 1f;
            getActivity().getWindow().setAttributes(params1);
        });
    }

    /**
     * Runs after view creation: ties the select-car button to the address text and reads the
     * analytics channel name from the manifest meta-data.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    // The select-car button is enabled exactly when the address text is non-empty,
                    // so every setText on textAddress, including clearing it after a failed
                    // geocode, updates the button.
                    if (TextUtils.isEmpty(s.toString())) {
                        buttonSelectCar.setEnabled(false);
                    } else {
                        buttonSelectCar.setEnabled(true);
                    }
            }
        });

        // A missing meta-data bundle leaves mChannelName null; lookup failures are only logged.
        try {
            ApplicationInfo appInfo = getContext().getPackageManager()
                    .getApplicationInfo(getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                mChannelName = (String) appInfo.metaData.get("BaiduMobAd_CHANNEL");
            }
        } catch (NullPointerException e) {
            Log.e("crsh:", "报空指针异常");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private String mChannelName = null;
    private String finalProvince = "";

    private PoiSearch mPoiSearch;
    /**
     * Handles city POI searches started once the voice assistant has a time and an address. A null
     * or not-found result shows a toast; a successful result keeps only POIs that have a city and
     * then either asks for the address again (none left) or offers the candidates (one or more).
     */
    OnGetPoiSearchResultListener poiSearchResultListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            if (result == null
                    || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                Toast.makeText(getContext(), "未找到结果", Toast.LENGTH_LONG).show();
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                List<BaiduPoiAddrInfo> list = new ArrayList<>();
                // A successful result with an empty POI list falls through without any prompt.
                if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                    for (PoiInfo info :
                            result.getAllPoi()) {
                        String name = info.name;//名称
                        String address = info.address;//地址
                        LatLng location = info.location;//经纬度
                        String city = info.city;//城市名
                        // POIs without a city are dropped, so three results where one lacks a city
                        // offer two candidates.
                        if (!TextUtils.isEmpty(city)) {
                            BaiduPoiAddrInfo baiduPoiAddrInfo = new BaiduPoiAddrInfo(name, address, location, city);
                            list.add(baiduPoiAddrInfo);
                        }
                        LogUtils.e("baidu", "百度地图搜索位置结果address:" + address + "name:" + name + "city:" + city);
                    }
                    // With nothing usable, closeAi is cleared so that when this prompt finishes
                    // speaking the synthesizer listener opens another listening turn for the
                    // address.
                    if (list.size() == 0) {//说明没找到
                        closeAi = false;
                        tvRecognizer.setText("请回复您的具体地址。");
                        setTtsParam();
                        int code = mTts.startSpeaking("请回复您的具体地址。", mTtsListener);
                        if (code != 0) {
                            ToastUtils.showToast(getContext(), "语音合成失败,错误码: " + code);
                        }
                    } else {//说明找到可能的地址了
                        // Dismissing the voice popup first restores brightness and the address
                        // popup then dims again; selectAddress keeps the end of the next prompt
                        // from starting a second search.
                        aiPop.dismiss();
                        popupComment(getContext(), rlRenantDate, list);
                        recognizerEmpty = 0;
                        uuid = System.currentTimeMillis() + "10000000000";
                        selectAddress = true;
                        setTtsParam();
                        int code = mTts.startSpeaking("请选择一个具体的地点", mTtsListener);
                        if (code != 0) {
                            ToastUtils.showToast(getContext(), "语音合成失败,错误码: " + code);
                        }
                    }
                }
            }
        }

        // Detail results only produce a toast with the name and address, or a not-found message.
        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toast.makeText(getContext(), "未找到结果", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(getContext(), result.getName() + ": " + result.getAddress(), Toast.LENGTH_SHORT)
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

    /**
     * Set while the address popup from a voice search is on screen; it blocks the synthesizer
     * listener from searching again when the following prompt completes, and is cleared when a new
     * voice session starts listening.
     */
    private boolean selectAddress = false;

    /**
     * Location updates are delivered to onLocationListener; tracking starts only when location()
     * is called.
     */
    private void initLcation() {
        trackClient = new TrackClient();
        trackClient.setLocationListener(this);
    }


    private String lengthTime;

    /**
     * Restores the rental span kept on GoloApplication if one exists, so the form keeps its times
     * across recreation; otherwise it defaults to two hours from now until two days later and
     * stores that as the shared span. In the restored branch ":00" is appended so the "yyyy-MM-dd
     * HH:mm" strings parse as full date-times.
     */
    private void initTime() {
        if(GoloApplication.startFinalTime != null){
            String startTimeStamp = TimeSpacingUtil.date2TimeStamp(GoloApplication.startFinalTime + ":00", true);
            String endTimeStamp = TimeSpacingUtil.date2TimeStamp(GoloApplication.endFinalTime + ":00", true);

            String startDateStr = TimeSpacingUtil.timeStamp2Date(startTimeStamp, "yyyy.MM.dd", true);
            String endDateStr = TimeSpacingUtil.timeStamp2Date(endTimeStamp, "yyyy.MM.dd", true);
            tvStartDate.setText(startDateStr);
            tvStartTime.setText(TimeSpacingUtil.getTimetoWeekTime(startTimeStamp));
            tvEndDate.setText(endDateStr);
            tvEndTime.setText(TimeSpacingUtil.getTimetoWeekTime(endTimeStamp));

            startFinalTime = TimeSpacingUtil.timeStamp2Date(startTimeStamp, "yyyy-MM-dd HH:mm", true);
            endFinalTime = TimeSpacingUtil.timeStamp2Date(endTimeStamp, "yyyy-MM-dd HH:mm", true);
            // The duration is computed from the reformatted strings, so it matches the displayed
            // start and end.
            lengthTime = TimeUtils.getTimeDistance(startFinalTime + ":00", endFinalTime + ":00");
            tvUseCarLength.setText(lengthTime);
        } else{
            tvStartDate.setText(TimeSpacingUtil.getCurrentDate());
            tvStartTime.setText(TimeSpacingUtil.get2HoursLaterString());
            tvEndDate.setText(TimeSpacingUtil.get2DaysLaterDate());
            tvEndTime.setText(TimeSpacingUtil.get2DaysLaterString());
            lengthTime = TimeUtils.getTimeDistance(TimeSpacingUtil.get2HoursLaterAllString() + ":00", TimeSpacingUtil.get2DaysLaterAllString()+ ":00");
            tvUseCarLength.setText(lengthTime);
            startFinalTime  = TimeSpacingUtil.get2HoursLaterAllString();
            endFinalTime  = TimeSpacingUtil.get2DaysLaterAllString();
            GoloApplication.startFinalTime = startFinalTime;
            GoloApplication.endFinalTime = endFinalTime;

        }
    }

    private boolean ISCITYEMPTY = false;
    private boolean ISHAVEADDRESS = false;

    /**
     * Rebuilds the top banner list and adapter. When the insurance flag is on, the insurance image
     * goes first and every other image moves down one place, which is why the click handler has
     * two position tables.
     */
    private void initBanner() {
        bannerImages.clear();
        if (isShowInsurance) {
            String image0 = "https://cdn.example/images/advertising/index_banner_.insur.jpg";
            bannerImages.add(image0);
        }
        String image1 = "https://cdn.example/images/advertising/index_banner_kh.png";
        bannerImages.add(image1);
        String image2 = "https://cdn.example/images/advertising/index_banner02.png";
        bannerImages.add(image2);
        String image3 = "https://cdn.example/images/advertising/indexbanner.png";
        bannerImages.add(image3);
        String image4 = "https://cdn.example/images/advertising/carsharing_index0.png";
        bannerImages.add(image4);
        // The adapter reads bannerImages at call time, so clearing and refilling that list is what
        // changes the pages.
        bannerAdapter = new BannerAdapter() {


            @Override
            public int getCount() {
                return bannerImages.size();
            }

            @Override
            public View getView(int position, View convertView) {
                ImageView imageView;
                // Reused views keep their scale type and only get a new image and click listener.
                if (convertView == null) {
                    imageView = new ImageView(getContext());
                    //设置缩放类型
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView = (ImageView) convertView;
                }
                //使用glide框架实现
                Glide.with(TenantFragment.this).load(bannerImages.get(position)).into(imageView);
                //添加点击事件
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With insurance, position 0 is the insurance page, 1 the mini-program
                        // help entry, 2 the coupon list and 3 the coupon center; without it, help,
                        // coupon list and coupon center sit at 0, 1 and 2. Later positions have no
                        // action in either case.
                        if (isShowInsurance) {
                            if (position == 0) {
                                //跳转保险页面
                                Intent intent = new Intent(getContext(), H5WebWiewActivity.class);
                                Bundle mBundle = new Bundle();
                                mBundle.putString("WEBURL", "https://insurance.example/wap/visitLvbb.do?appId=YOUR_APP_ID&type=1&memberId=YOUR_MEMBER_ID&sign=YOUR_SIGN");
                                mBundle.putString("ISSHOWBAR", "0");
                                mBundle.putBoolean("hasHost", true);
                                mBundle.putString("jumpTo", "保险");
                                mBundle.putString("fromType", "home_banner");
                                intent.putExtras(mBundle);
                                startActivity(intent);
                                Map<String, String> map = new HashMap<>();
                                // The first-click flag is read before it is set, so the analytics
                                // event reports true only on the first tap.
                                boolean isFirstTime = ServerApi.getHomeInsuranceBannerClick(getActivity().getApplicationContext());
                                map.put("is_first_time", "" + isFirstTime);
                                if(isFirstTime){
                                    ServerApi.setHomeInsuranceBannerClick(getActivity().getApplicationContext());
                                }
                                map.put("title", "home_insurance_banner");
                                MobclickAgent.onEvent(getActivity()
                                        .getApplicationContext(), "home_insurance_banner", map);
                            }else if (position==1){
                                //用车遇到问题 跳转小程序
                                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");// 填应用AppId
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                req.path = "pages/Index/index?goType=kefu";
                                req.miniprogramType = 0;
                                api.sendReq(req);
                            }
                            else  if (position==2){
                                //领取优惠券
                                WebEntry.toCouponList(getActivity(),"2");
                            }
                            else if (position == 3) { //领取优惠券
                                // The coupon center needs a login; logged-out users are sent to
                                // the verification-code login screen instead.
                                if (!ServerApi.isLogin()) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), AuthVerficodeActivity.class);
                                    startActivity(intent);
                                } else {
                                    Map<String, String> map = new HashMap<>();
                                    boolean isFirstTime = ServerApi.getHomeBannerClick(getActivity().getApplicationContext());
                                    map.put("is_first_time", "" + isFirstTime);

                                    if(isFirstTime){
                                        ServerApi.setHomeBannerClick(getActivity().getApplicationContext());
                                    }
                                    map.put("title", "home_coupon_banner");
                                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_banner_coupon", map);
                                    Intent intent = new Intent(getActivity(), CouponCenterActivity.class);
                                    intent.putExtra("form_type", 1);
                                    startActivity(intent);
                                }

                            }
                        }
                        else {
                            if (position == 0) { //用车遇到问题 跳转小程序
                                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");// 填应用AppId
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                req.path = "pages/Index/index?goType=kefu";
                                req.miniprogramType = 0;
                                api.sendReq(req);
                            } else if (position == 1) { //领取优惠券
                                WebEntry.toCouponList(getActivity(),"2");
                            } else if (position == 2) { //领取优惠券
                                if (!ServerApi.isLogin()) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), AuthVerficodeActivity.class);
                                    startActivity(intent);
                                } else {
                                    Map<String, String> map = new HashMap<>();
                                    boolean isFirstTime = ServerApi.getHomeBannerClick(getActivity().getApplicationContext());
                                    map.put("is_first_time", "" + isFirstTime);
                                    if(isFirstTime){
                                        ServerApi.setHomeBannerClick(getActivity().getApplicationContext());
                                    }
                                    map.put("title", "home_coupon_banner");
                                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_banner_coupon", map);
                                    Intent intent = new Intent(getActivity(), CouponCenterActivity.class);
                                    intent.putExtra("form_type", 1);
                                    startActivity(intent);
                                }

                            }
                        }
                    }
                });
                return imageView;
            }
        };
        // Sets paging speed and auto-loop and starts the pager.
        bannerView.setAdapter(bannerAdapter);
        bannerView.setScrollerDuration(1288);
        bannerView.startLoop();
        bannerView.setDotGravity(0);
        // Starts the pager at 200 minus the image count; with four images it opens at item 196,
        // and the adapter decides how that position maps onto an image.
        bannerView.getBannerViewPager().setCurrentItem(200 - bannerImages.size());
    }

    /**
     * Opens the routed second-hand web page with the given URL and two boolean flags; arrival
     * needs no action.
     */
    private void showSencondHandActivity(String url) {

        ARouter.getInstance()
                .build("/com/SecondHandWebActivity")
                .withString("url", url)
                .withBoolean("question_mask", true)
                .withBoolean("coupon", true)
                .navigation(getContext(), new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });
    }

    /**
     * Each resume dismisses a lingering permission dialog, restarts the hint ticker, refreshes the
     * coupon hint, updates the location hint, then loads supported cities and refreshes notices
     * and the unread count.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(alertDialog.isShowing()){
            alertDialog.dismiss();
        }
        String hintStr1 = "推荐有奖";
        String hintStr2 = "免费试驾";
        List<String> dataSet = new ArrayList<>();
        dataSet.add(hintStr1);
        dataSet.add(hintStr2);
        stextview.setList(dataSet);
        stextview.startScroll();
        presenter.getMyCouponRemake();

        //如果位置服务没有开启 并且用户没有手动 选择城市 那么友好提示 用户开启
        if (isLocServiceEnable()) {
            // Location services are on here, so only the permissions decide whether the permission
            // hint is needed.
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION};
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                llLocationHit.setVisibility(View.GONE);
            } else {
                // Returning here when an address was already chosen also skips the city load,
                // unread count and notice refresh further down for this resume.
                if (isSelectedAddress) {
                    llLocationHit.setVisibility(View.GONE);
                    return;
                } else {
                    llLocationHit.setVisibility(View.VISIBLE);
                    tvLocationHit.setText("定位权限未开启");
                    imgToOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean isShowedGetPermissionTooltip  = PreferenceManager.getDefaultSharedPreferences(
                                    ApplicationConfig.context).getBoolean(
                                    "RequestLocationPermissionDenied", false);
                            // Before the first recorded denial the explanation dialog and system
                            // prompt appear; after one, the app's settings page opens instead.
                            if(!isShowedGetPermissionTooltip ) {
                                // Request one permission
                                alertDialog.show();
                                EasyPermissions.requestPermissions(TenantFragment.this,
                                        getString(R.string.request_location_permission_str), 0,
                                        perms);
                            }else {
                                Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            }
                        }
                    });

                }
            }
        } else {
            if (isSelectedAddress) {
                llLocationHit.setVisibility(View.GONE);
                return;
            } else {
                llLocationHit.setVisibility(View.VISIBLE);
                tvLocationHit.setText("定位服务未开启");
                imgToOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Started from the activity, so the result for this request reaches the
                        // activity rather than this fragment's onActivityResult.
                        getActivity().startActivityForResult(intent, 818); // 设置完成后返回到原来的界面
                    }
                });
            }
        }

        // loading is reset only in onCreateView, so supported cities are requested once per view,
        // not on every resume.
        if (!loading) {
            loading = true;
            regetData();
        }
        // Skipped before the first view is bound; once notices are shown, later resumes only
        // unhide and resume the marquee instead of fetching again.
        if (unbinder != null) {
            presenter.initUnReadMsgCount();
            if (ISNOTICEVISBILE) {
                tvMar.setVisibility(View.VISIBLE);
                if (tvMar.isPaused()) {
                    tvMar.resumeScroll();
                }
            } else {
                presenter.initNotice();
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        tvMar.pauseScroll();
    }

    /**
     * After any activity result ISREGETDATA is true and this no longer requests the supported
     * cities, so the list loaded before stays in use.
     */
    private void regetData() {
        if (!ISREGETDATA) {
            presenter.initSupportCitys();
        }
    }

    private final int TimeSelectCode = 100;
    private boolean ISREGETDATA = false;
    public final String FIRST_SHOW_SWITCHROLE_TIP = "firstShowTenantTip";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity result, even for another request code, stops later supported-city
        // reloads.
        ISREGETDATA = true;
        switch (requestCode) {
            // Pickup address result; lat and lon arrive as strings and must parse as numbers.
            case TakeCarAddressRequestCode://取车地址回调
                if (data != null) {
                    isSelectedAddress = true;
                    String city = data.getExtras().getString("city");
                    String address = data.getExtras().getString("address");
                    longitude = Double.parseDouble(data.getStringExtra("lon"));
                    latitude = Double.parseDouble(data.getStringExtra("lat"));
                    Log.i("isSelectedAddress true", "onActivityResult: " + address);
                    if (!TextUtils.isEmpty(address)) {
                        // Only the part before the first comma is shown; an address "A,B" is
                        // displayed as "A".
                        textAddress.setText(address.split(",")[0]);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        textCity.setText(city);
                    }
                    ISHAVEADDRESS = true;
                }
                break;
            // Test-drive city result; an empty city_code keeps the previous code, while the name
            // is replaced even when empty, and the car list is then reloaded for that city.
            case DiverAddressRequestCode:
                if (data != null) {
                    String cityName = data.getExtras().getString("city");
                    diverCityName = cityName;
                    if (data.getExtras().getString("city_code") != null && !data.getExtras().getString("city_code").isEmpty()) {
                        diverCityCode = data.getExtras().getString("city_code");
                    }
                    if (!TextUtils.isEmpty(cityName)) {
                        diverCityName = cityName;
                        tv_city_drive.setText(cityName);
                    }
                    showLoading();
                    presenter.getCarBrandList(diverCityCode, diverCityName);
                }

                break;
            case TimeSelectCode: //选择时间回调
                if (data != null) {
                    // The picker returns "yyyy-MM-dd HH:mm" strings; ":00" is appended so they
                    // parse with seconds.
                    String startDate = data.getStringExtra("startTime") + ":00";
                    String endDate = data.getStringExtra("endTime") + ":00";
                    String startDateTimestamp = TimeSpacingUtil.date2TimeStamp(startDate, true);
                    String endDateTimestamp = TimeSpacingUtil.date2TimeStamp(endDate, true);
                    //设置显示
                    String startDateStr = TimeSpacingUtil.timeStamp2Date(startDateTimestamp, "yyyy.MM.dd", true);
                    String endDateStr = TimeSpacingUtil.timeStamp2Date(endDateTimestamp, "yyyy.MM.dd", true);
                    tvStartDate.setText(startDateStr);
                    tvStartTime.setText(TimeSpacingUtil.getTimetoWeekTime(startDateTimestamp));
                    tvEndDate.setText(endDateStr);
                    tvEndTime.setText(TimeSpacingUtil.getTimetoWeekTime(endDateTimestamp));
                    //将日期作为属性缓存
                    startFinalTime = TimeSpacingUtil.timeStamp2Date(startDateTimestamp, "yyyy-MM-dd HH:mm", true);
                    endFinalTime = TimeSpacingUtil.timeStamp2Date(endDateTimestamp, "yyyy-MM-dd HH:mm", true);
                    GoloApplication.startFinalTime = startFinalTime;
                    GoloApplication.endFinalTime = endFinalTime;


                    lengthTime = TimeUtils.getTimeDistance(startFinalTime + ":00", endFinalTime + ":00");
                    tvUseCarLength.setText(lengthTime);
                }
                break;
            // Return from the car-list page: copies back the address, coordinates, times, offsite
            // settings, send-door flag and duration the user may have changed there.
            case JUMPCARLISTREQUESTCODE:
                //选车页面返回
                if (data != null) {
                    isSelectedAddress = true;
                    String address = data.getStringExtra("address");
                    String city = data.getStringExtra("cityName");
                    String lengthTime = data.getStringExtra("spaceTime");
                    // Unlike the other handlers, times here are parsed with an explicit pattern
                    // and formatted with the false flag; appending "000" to the numeric string
                    // multiplies it by 1000 before getTimetoWeekTime reads it.
                    if (!TextUtils.isEmpty(data.getStringExtra("startTime"))) {
                        String startDateTimestamp = TimeSpacingUtil.date2TimeStamp(data.getStringExtra("startTime"), "yyyy-MM-dd HH:mm");
                        //设置显示
                        String startDateStr = TimeSpacingUtil.timeStamp2Date(startDateTimestamp, "yyyy.MM.dd", false);
                        tvStartDate.setText(startDateStr);
                        tvStartTime.setText(TimeSpacingUtil.getTimetoWeekTime(startDateTimestamp + "000"));
                        //将日期作为属性缓存
                        startFinalTime = TimeSpacingUtil.timeStamp2Date(startDateTimestamp, "yyyy-MM-dd HH:mm", false);
                        GoloApplication.startFinalTime = startFinalTime;
                    }

                    if (!TextUtils.isEmpty(data.getStringExtra("endTime"))) {
                        String endDateTimestamp = TimeSpacingUtil.date2TimeStamp(data.getStringExtra("endTime"), "yyyy-MM-dd HH:mm");

                        //设置显示
                        String endDateStr = TimeSpacingUtil.timeStamp2Date(endDateTimestamp, "yyyy.MM.dd", false);
                        tvEndDate.setText(endDateStr);
                        tvEndTime.setText(TimeSpacingUtil.getTimetoWeekTime(endDateTimestamp + "000"));
                        //将日期作为属性缓存
                        endFinalTime = TimeSpacingUtil.timeStamp2Date(endDateTimestamp, "yyyy-MM-dd HH:mm", false);

                        GoloApplication.endFinalTime = endFinalTime;
                    }

                    // Coordinates here are double extras defaulting to 0, unlike the address
                    // results, which pass them as strings.
                    longitude = data.getDoubleExtra("lon", 0);
                    latitude = data.getDoubleExtra("lat", 0);

                    longOffsite = data.getDoubleExtra("lon_offsite", 0);
                    latOffsite = data.getDoubleExtra("lat_offsite", 0);
                    SelectCity = city;
                    textCity.setText(city);

                    textAddress.setText(address);
                    // Setting the checkbox also runs the listener from initOffsite; the visibility
                    // is set directly here as well.
                    isOffsite = data.getBooleanExtra("is_offsite", false);
                    cb_offsite.setChecked(isOffsite);
                    if (isOffsite) {
                        v_address_offsite.setVisibility(View.VISIBLE);
                        ll_address_offsite.setVisibility(View.VISIBLE);
                    } else {
                        v_address_offsite.setVisibility(View.GONE);
                        ll_address_offsite.setVisibility(View.GONE);
                    }

                    String offsite_city = data.getStringExtra("offsite_city");
                    String offsite_address = data.getStringExtra("offsite_address");
                    cityOffsite = offsite_city;
                    addressOffsite = offsite_address;
                    text_city_offsite.setText(offsite_city);
                    text_address_offsite.setText(offsite_address);
                    LogUtils.i(">>>", "setText(address)");

                    // The extra must be present; "1" checks the send-door box and any other value
                    // unchecks it.
                    String is_sendDoor = data.getStringExtra("is_send_door");
                    boolean isSendDoor = is_sendDoor.equals("1") ? true : false;
                    cbIsSendDoor.setChecked(isSendDoor);
                    // lengthTime here is the local "spaceTime" extra, not the field, so the field
                    // keeps the previous duration.
                    tvUseCarLength.setText(lengthTime);

                }
                break;
            // Return address result, handled like the pickup address: string coordinates, the part
            // before the first comma as address, and selectOffsite set so location updates stop
            // overriding it.
            case OffsiteAddressRequestCode://还车地址回调
                if (data != null) {
                    selectOffsite = true;
                    String city = data.getExtras().getString("city");
                    String address = data.getExtras().getString("address");
                    longOffsite = Double.parseDouble(data.getStringExtra("lon"));
                    latOffsite = Double.parseDouble(data.getStringExtra("lat"));
                    cityOffsite = city;
                    if (!TextUtils.isEmpty(address)) {
                        addressOffsite = address.split(",")[0];
                        text_address_offsite.setText(addressOffsite);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        text_city_offsite.setText(cityOffsite);
                    }
                }
                break;
        }


    }

    /**
     * Request code for the car-list page, whose result is handled in onActivityResult.
     */
    private final int JUMPCARLISTREQUESTCODE = 1005;//去选车页面
    @BindView(R.id.stextview)
    ScrollTextView stextview;

    /**
     * Fades the title bar in as the page scrolls over the banner: background and title alpha grow
     * from 0 at the top to 255 at the banner height, and past that the divider line shows.
     */
    private void initTitleBar() {
        // The height comes from the layout params, so the banner needs a fixed height in the
        // layout; wrap and match values are negative constants.
        int height = bannerView.getLayoutParams().height;
        nestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            int alpha = 0;
            float scale = 0;

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll beyond one pixel switches the message and scan icons to their other
                // variants.
                if (scrollY > 1) {
                    imageMsg.setImageResource(R.mipmap.icon_tenant_trans);
                    ivQrScan.setImageResource(R.mipmap.icon_scanqr_trans);
                } else {
                    imageMsg.setImageResource(R.mipmap.icon_tenant_grey);
                    ivQrScan.setImageResource(R.mipmap.icon_scanqr);
                }
                // With a banner height of 400, scrollY 200 gives scale 0.5 and alpha 127, and
                // scrollY 400 gives 255.
                if (scrollY <= height) {
                    scale = (float) scrollY / height;
                    alpha = (int) (255 * scale);
                    // A negative scrollY during overscroll gives a negative alpha, which is
                    // flipped positive here.
                    if (alpha < 0) {
                        alpha *= -1;
                    }
                    rlTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
                    tvTitle.setVisibility(View.VISIBLE);
                    vline.setVisibility(View.GONE);
                } else {
                    // Past the banner the bar is set fully opaque once; later scroll events skip
                    // the color updates because alpha is already 255.
                    if (alpha < 255) {
                        alpha = 255;
                        rlTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                        tvTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
                        tvTitle.setVisibility(View.VISIBLE);
                    }
                    vline.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @BindView(R.id.vline)
    View vline;

    @BindView(R.id.tv_number_a)
    TextView tvMsgCount;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(TAG, "onDestroyView");
        // Unbinds the views; unbinder itself is not cleared, so late callbacks that call isAlive
        // still see a non-null binder and depend on getActivity and isAdded.
        unbinder.unbind();
    }

    /**
     * Releases what onCreate and getAddressByLatlng acquired; the geocoder is nulled so a later
     * lookup would create a new one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        getContext().unregisterReceiver(locationReceiver);
        if (geoCoder != null) {
            geoCoder.destroy();
            geoCoder = null;
        }
    }


    /**
     * Address chosen on the web page. Type "1" updates pickup and any other type updates the
     * return place; coordinates arrive as strings and are parsed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSite(AddressInfo info) {
        if (info.type.equals("1")) {
            isSelectedAddress = true;
            String cityName = info.city;
            longitude = Double.parseDouble(info.longitude);
            latitude = Double.parseDouble(info.latitude);
            String address = info.address;
            textAddress.setText(address);
            if (!TextUtils.isEmpty(cityName)) {
                textCity.setText(cityName);
            }
            ISHAVEADDRESS = true;
        } else {
            selectOffsite = true;
            cityOffsite = info.city;
            longOffsite = Double.parseDouble(info.longitude);
            latOffsite = Double.parseDouble(info.latitude);
            String address = info.address;
            addressOffsite = address;
            text_address_offsite.setText(address);
            if (!TextUtils.isEmpty(cityOffsite)) {
                text_city_offsite.setText(cityOffsite);
            }
        }
    }

    /**
     * City chosen on the test-drive city page: updates name and code and reloads that city's car
     * list behind a loading spinner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chooseSjCity(CityInfo info) {
        String cityName = info.city;
        diverCityName = cityName;
        diverCityCode = info.cityCode;
        tv_city_drive.setText(cityName);
        showLoading();
        presenter.getCarBrandList(diverCityCode, diverCityName);
    }


    /**
     * Time span chosen on the web page arrives as timestamps; both fields, the shared
     * GoloApplication values and the duration text are updated from them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTime(SelectTimeInfo info) {
        //开始时间
        String startDate = info.startTime;
        //设置显示
        String startDateStr = TimeSpacingUtil.timeStamp2Date(startDate, "yyyy.MM.dd", true);
        tvStartDate.setText(startDateStr);
        tvStartTime.setText(TimeSpacingUtil.getTimetoWeekTime(startDate));
        //将日期作为属性缓存
        startFinalTime = TimeSpacingUtil.timeStamp2Date(startDate, "yyyy-MM-dd HH:mm", true);
        GoloApplication.startFinalTime = startFinalTime;

        //结束时间
        String endDate = info.endTime;
        //设置显示
        String endDateStr = TimeSpacingUtil.timeStamp2Date(endDate, "yyyy.MM.dd", true);
        tvEndDate.setText(endDateStr);
        tvEndTime.setText(TimeSpacingUtil.getTimetoWeekTime(endDate));

        // The chained assignment stores the same string in both the shared and the local end time.
        GoloApplication.endFinalTime = endFinalTime = TimeSpacingUtil.timeStamp2Date(endDate, "yyyy-MM-dd HH:mm", true);
        String mTimeDistance = TimeUtils.getTimeDistance(startFinalTime + ":00", endFinalTime + ":00");
        tvUseCarLength.setText(mTimeDistance);
    }

    /**
     * Full form state returned from the car page: pickup place, send-door flag, times and offsite
     * settings all overwrite the current form, and isSelectedAddress is set so location stops
     * prompting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void siteTimeChange(ToSelectCarInfo info) {
        isSelectedAddress = true;
        String address = info.pickupCarInfo.address;
        String cityName = info.pickupCarInfo.city;
        longitude = Double.parseDouble(info.pickupCarInfo.longitude);
        latitude = Double.parseDouble(info.pickupCarInfo.latitude);
        SelectCity = cityName;
        textCity.setText(cityName);
        textAddress.setText(address);

        boolean isSendDoor = info.pickupCarInfo.isSendDoor;
        cbIsSendDoor.setChecked(isSendDoor);

        String startDate = info.buyTimeInfo.startTimeDate;
        //设置显示
        String startDateStr = TimeSpacingUtil.timeStamp2Date(startDate, "yyyy.MM.dd", true);
        tvStartDate.setText(startDateStr);
        tvStartTime.setText(TimeSpacingUtil.getTimetoWeekTime(startDate));
        //将日期作为属性缓存
        startFinalTime = TimeSpacingUtil.timeStamp2Date(startDate, "yyyy-MM-dd HH:mm", true);
        GoloApplication.startFinalTime = startFinalTime;

        //结束时间
        String endDate = info.buyTimeInfo.endTimeDate;
        //设置显示
        String endDateStr = TimeSpacingUtil.timeStamp2Date(endDate, "yyyy.MM.dd", true);
        tvEndDate.setText(endDateStr);
        tvEndTime.setText(TimeSpacingUtil.getTimetoWeekTime(endDate));

        GoloApplication.endFinalTime = endFinalTime = TimeSpacingUtil.timeStamp2Date(endDate, "yyyy-MM-dd HH:mm", true);
        String mTimeDistance = TimeUtils.getTimeDistance(startFinalTime + ":00", endFinalTime + ":00");
        tvUseCarLength.setText(mTimeDistance);
        isOffsite = info.returnCarInfo.isOpen;
        cb_offsite.setChecked(isOffsite);
        if (isOffsite) {
            v_address_offsite.setVisibility(View.VISIBLE);
            ll_address_offsite.setVisibility(View.VISIBLE);
        } else {
            v_address_offsite.setVisibility(View.GONE);
            ll_address_offsite.setVisibility(View.GONE);
        }
        // Return coordinates are parsed from strings; the return place is taken from the event
        // whether or not offsite is on.
        longOffsite = Double.parseDouble(info.returnCarInfo.longitude);
        latOffsite = Double.parseDouble(info.returnCarInfo.latitude);
        String city = info.returnCarInfo.city;
        String address2 = info.returnCarInfo.address;
        cityOffsite = city;
        addressOffsite = address2;
        text_city_offsite.setText(city);
        text_address_offsite.setText(address2);
    }


    /**
     * Handles plain-string events by value: removing the role tip, re-checking location after a
     * provider change, closing the coupon dialog after login, opening car selection, and recording
     * a customer-service tap. Any other string does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tipGone(String event) {
        LogUtils.i("租客首页 event:" + event);
        if ("removeTipTenant".equals(event)) {
            // Storing false stops the role-switch tip from being shown again.
            SharedPreferencesUtils.put(ApplicationConfig.context, FIRST_SHOW_SWITCHROLE_TIP, false);
        } else if ("location_service_change".equals(event)) {
            // Same hint rules as onResume, but when permission is already held this also starts
            // locating, since a provider was just switched.
            if (isLocServiceEnable()) {
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    llLocationHit.setVisibility(View.GONE);
                    location();
                } else {
                    if (isSelectedAddress) {
                        llLocationHit.setVisibility(View.GONE);
                    } else {
                        llLocationHit.setVisibility(View.VISIBLE);
                        tvLocationHit.setText("定位权限未开启");
                        imgToOpen.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean isShowedGetPermissionTooltip  = PreferenceManager.getDefaultSharedPreferences(
                                        ApplicationConfig.context).getBoolean(
                                        "RequestLocationPermissionDenied", false);
                                if(!isShowedGetPermissionTooltip ) {
                                    // Request one permission
                                    EasyPermissions.requestPermissions(TenantFragment.this,
                                            getString(R.string.request_location_permission_str), 0,
                                            perms);
                                }else {
                                    Uri packageURI = Uri.parse("package:" + getContext().getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                }
            } else {
                if (isSelectedAddress) {
                    llLocationHit.setVisibility(View.GONE);
                } else {
                    llLocationHit.setVisibility(View.VISIBLE);
                    tvLocationHit.setText("定位服务未开启");
                    imgToOpen.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 转到手机设置界面，用户设置GPS
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            getActivity().startActivityForResult(intent, 818); // 设置完成后返回到原来的界面
                        }
                    });
                }
            }
        } else if ("loginSuccess".equals(event)) {
            // The dialog exists only if the logged-out coupon was shown; after login it is closed.
            if (noLoginCouponDialog != null && noLoginCouponDialog.isShowing()) {
                noLoginCouponDialog.dismiss();
            }

        } else if ("selectCar".equals(event)) {
            toSelectCar();
        } else if ("service_click".equals(event)) {//点击【智能客服】
            // Logs the tap as a behavior record with the current test-drive city.
            TenantIndexPresenter.AddUserBehaviorRecordRequest request = new TenantIndexPresenter.AddUserBehaviorRecordRequest(ServerApi.USER_ID,
                    ServerApi.USER_PHONE, diverCityName, "1", "智能客服", "GoloMainActivity", "11", "2",
                    "点击按钮【智能客服】");
            presenter.addUserBehaviorRecord(request);
        }
    }


    /**
     * One handler for every clickable control; rental controls read form fields, test-drive
     * controls require login, and pickup or return pickers check location permission first.
     */
    @OnClick({R.id.btn_drive, R.id.button_select_car, R.id.clChargeAndRefuel, R.id.ivCharge,
            R.id.image_invite, R.id.image_msg, R.id.image_recruit, R.id.img_close_hint, R.id.iv_invite,
            R.id.ll_end_date, R.id.ll_start_date, R.id.rl_timer, R.id.ll_yvying, R.id.qr_scan,
            R.id.text_about_bit_coin, R.id.text_address, R.id.tv2, R.id.text_address_offsite, R.id.tv2_offsite,
            R.id.text_city, R.id.tv1, R.id.text_city_offsite, R.id.tv1_offsite, R.id.text_hot_cars,
            R.id.text_safety_guarantee, R.id.tv1_drive, R.id.tv_city_drive, R.id.tv_diver_order, R.id.tv_drive,
            R.id.tv_my_reservation, R.id.tv_rent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The behavior record is sent whether or not the microphone and location permissions
            // were granted.
            case R.id.ll_yvying: //语音找车
                //用户行为收集（点击语音找车按钮）
                checkRecordAudio();
                TenantIndexPresenter.AddUserBehaviorRecordRequest request = new TenantIndexPresenter.AddUserBehaviorRecordRequest(ServerApi.USER_ID,
                        ServerApi.USER_PHONE, diverCityName, "1", "语音选车", "TenantFragment", "10", "2",
                        "点击按钮【语音选车】");
                presenter.addUserBehaviorRecord(request);
                break;
            // Test drive needs a login and a chosen city; logged-out users go to login marked as
            // coming from test drive.
            case R.id.btn_drive://去试驾
                if (ServerApi.isLogin()) {
                    if (tv_city_drive.getText().toString().isEmpty()) {
                        ToastUtils.showToast(getContext(), "请选择试驾城市");
                    } else {
                        toDrivePage(1);
                    }
                } else {
                    diverLoginToGolo();
                }
                break;
            // Opens the web city picker; its choice comes back through chooseSjCity.
            case R.id.tv1_drive:
            case R.id.tv_city_drive:
                Map<String, String> map = new HashMap<>();
                // The token is added only when non-empty.
                if (!ServerApi.TOKEN.isEmpty()) {
                    map.put("token", ServerApi.TOKEN);
                }
                map.put("type", "goSjChooseCity");
                WebEntry.toSelectCity(getActivity(), map);
                break;
            case R.id.image_recruit:
                //免费押车
                JumpH5Web("deposit", ServerApi.Api.H5_DEPOSITFREE, "2");
                break;
            case R.id.tv_rent:
                selectType = 0;
                setSelect();
                break;
            case R.id.tv_drive:
                selectType = 1;
                setSelect();
                break;
            // Charging stations are looked up around the pickup coordinates, so an address must
            // exist first; without one the user is told and location permission is requested even
            // after an earlier denial.
            case R.id.clChargeAndRefuel:
            case R.id.ivCharge:
                if (ServerApi.isLogin()) {
                    if (TextUtils.isEmpty(textAddress.getText().toString()) || getString(R.string.tip_pick_address)
                            .equals(textAddress.getText().toString())) {
                        ToastUtils.showToast(getContext(), "请先选择取还车地址，获取经纬度");
                        checkLocationPermission(true);
                    } else {
                        showLoading();
                        mChargePresenter.getStationListUrl(ServerApi.USER_PHONE, String.valueOf(latitude), String.valueOf(longitude));
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AuthVerficodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_my_reservation: //我的预约
                if (ServerApi.isLogin()) {
                    toDrivePage(3);
                } else {
                    diverLoginToGolo();
                }
                break;
            case R.id.tv_diver_order:  //试驾订单
                if (ServerApi.isLogin()) {
                    toDrivePage(4);
                } else {
                    diverLoginToGolo();
                }
                break;
            case R.id.image_msg:////消息列表
                if (ServerApi.isLogin()) {
                    startActivity(new Intent(getActivity(), MessageTypeActivity.class));
                } else {
                    LoginToGolo();
                }
                break;
            // All three controls open the same web time picker; its choice comes back through
            // selectTime.
            case R.id.rl_timer: //时间选择逻辑处理
            case R.id.ll_start_date: //时间选择逻辑处理
            case R.id.ll_end_date:     // 时间选择逻辑处理
                //跳转去时间选择页面
                jumpTimeSelect();
                break;
            case R.id.button_select_car: //选择车
                toSelectCar();
                break;
            case R.id.text_hot_cars: //热门车
                JumpH5Web("aboutUs",ServerApi.Api.ABOUTUS,"1");
                break;
            case R.id.text_about_bit_coin: //区块链科技
                JumpH5Web("bitCoin",ServerApi.Api.ABOUTBITCOIN,"2");
                break;
            case R.id.text_safety_guarantee://全程保障
                JumpH5Web("safe",ServerApi.Api.SAFETYGUARANTEE,"1");
                break;
            case R.id.iv_invite: //邀请好友
                if (ServerApi.isLogin()) {
                    WebEntry.H5Invite(getActivity());
                } else {
                    LoginToGolo();
                }
                break;
            case R.id.image_invite:
                JumpH5Web("newUser",ServerApi.Api.TEANTNEWUSERGUIDE,"1");
                break;
            case R.id.img_close_hint: //点击叉号
                llLocationHit.setVisibility(View.GONE);
                break;
            case R.id.qr_scan: //扫码
                checkPermissionCamera();
                break;
            // Without permission and before any recorded denial, the system prompt is shown; after
            // a denial, or with permission, the web city picker opens with selectType "1" for
            // pickup.
            case R.id.tv1://选择取车城市
            case R.id.text_city:
                //检测权限
                if (!checkPermission()) {
                    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION};
                    boolean isShowedGetPermissionTooltip  = PreferenceManager.getDefaultSharedPreferences(
                            ApplicationConfig.context).getBoolean(
                            "RequestLocationPermissionDenied", false);
                    if(!isShowedGetPermissionTooltip ) {
                        alertDialog.show();
                        // Request one permission
                        EasyPermissions.requestPermissions(this,
                                getString(R.string.request_location_permission_str), 0,
                                perms);
                    }else {
                        Map<String, String> map1 = new HashMap<>();
                        if (!ServerApi.TOKEN.isEmpty() && !ServerApi.TOKEN.equals("null")) {
                            map1.put("token", ServerApi.TOKEN);
                        }
                        map1.put("type", "goChooseCity");
                        map1.put("selectType", "1");
                        WebEntry.toSelectCity(getActivity(), map1);
                    }


                } else {
                    Map<String, String> map1 = new HashMap<>();
                    if (!ServerApi.TOKEN.isEmpty() && !ServerApi.TOKEN.equals("null")) {
                        map1.put("token", ServerApi.TOKEN);
                    }
                    map1.put("type", "goChooseCity");
                    map1.put("selectType", "1");
                    WebEntry.toSelectCity(getActivity(), map1);
                }
                break;
            // Opens the web address picker for the pickup city; the chosen place comes back
            // through chooseSite.
            case R.id.tv2://选择取车地址
            case R.id.text_address:
                // Taps within three seconds of the previous address tap are ignored; currentTime
                // is shared with the return-address picker, so a tap on one also blocks the other.
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                // An address cannot be picked before a city, because the city is passed to the
                // picker.
                if (textCity.getText().toString().isEmpty()) {
                    ToastUtils.showToast(getContext(), "请先选择取车城市");
                } else {
                    if (checkPermission()) {
                        Map<String, String> map1 = new HashMap<>();
                        if (!ServerApi.TOKEN.isEmpty() && !ServerApi.TOKEN.equals("null")) {
                            map1.put("token", ServerApi.TOKEN);
                        }
                        map1.put("type", "goChooseSite");
                        map1.put("selectType", "1");
                        map1.put("city", textCity.getText().toString());
                        WebEntry.toSelectCity(getActivity(), map1);
                    } else {
                        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION};
                        boolean isShowedGetPermissionTooltip  = PreferenceManager.getDefaultSharedPreferences(
                                ApplicationConfig.context).getBoolean(
                                "RequestLocationPermissionDenied", false);
                        if(!isShowedGetPermissionTooltip ) {
                            // Request one permission
                            EasyPermissions.requestPermissions(this,
                                    getString(R.string.request_location_permission_str), 0,
                                    perms);
                        }else {
                            Map<String, String> map1 = new HashMap<>();
                            if (!ServerApi.TOKEN.isEmpty() && !ServerApi.TOKEN.equals("null")) {
                                map1.put("token", ServerApi.TOKEN);
                            }
                            map1.put("type", "goChooseCity");
                            map1.put("selectType", "1");
                            WebEntry.toSelectCity(getActivity(), map1);
                        }
                    }
                }
                break;

            // Same as the pickup city picker but with selectType "2", so the choice applies to the
            // return place.
            case R.id.tv1_offsite://选择还车城市
            case R.id.text_city_offsite:
                //检测权限
                if (!checkPermission()) {
                    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION};
                    boolean isShowedGetPermissionTooltip  = PreferenceManager.getDefaultSharedPreferences(
                            ApplicationConfig.context).getBoolean(
                            "RequestLocationPermissionDenied", false);
                    if(!isShowedGetPermissionTooltip ) {
                        // Request one permission
                        alertDialog.show();
                        EasyPermissions.requestPermissions(this,
                                getString(R.string.request_location_permission_str), 0,
                                perms);
                    }else {
                        Map<String, String> map1 = new HashMap<>();
                        if (!ServerApi.TOKEN.isEmpty() && !ServerApi.TOKEN.equals("null")) {
                            map1.put("token", ServerApi.TOKEN);
                        }
                        map1.put("type", "goChooseCity");
                        map1.put("selectType", "2");
                        WebEntry.toSelectCity(getActivity(), map1);
                    }


                } else {
                    Map<String, String> map1 = new HashMap<>();
                    if (!ServerApi.TOKEN.isEmpty() && !ServerApi.TOKEN.equals("null")) {
                        map1.put("token", ServerApi.TOKEN);
                    }
                    map1.put("type", "goChooseCity");
                    map1.put("selectType", "2");
                    WebEntry.toSelectCity(getActivity(), map1);
                }
                break;
            // Return-address counterpart of the pickup address picker, using the return city field
            // and selectType "2".
            case R.id.tv2_offsite://选择还车地址
            case R.id.text_address_offsite:
                if ((System.currentTimeMillis() - currentTime) < 3000) {
                    return;
                }
                currentTime = System.currentTimeMillis();
                if (text_city_offsite.getText().toString().isEmpty()) {
                    ToastUtils.showToast(getContext(), "请先选择还车城市");
                } else {
                    if (checkPermission()) {
                        Map<String, String> map1 = new HashMap<>();
                        if (!ServerApi.TOKEN.isEmpty() && !ServerApi.TOKEN.equals("null")) {
                            map1.put("token", ServerApi.TOKEN);
                        }
                        map1.put("type", "goChooseSite");
                        map1.put("selectType", "2");
                        map1.put("city", text_city_offsite.getText().toString());
                        WebEntry.toSelectCity(getActivity(), map1);
                    } else {
                        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION};
                        boolean isShowedGetPermissionTooltip  = PreferenceManager.getDefaultSharedPreferences(
                                ApplicationConfig.context).getBoolean(
                                "RequestLocationPermissionDenied", false);
                        if(!isShowedGetPermissionTooltip ) {
                            // Request one permission
                            EasyPermissions.requestPermissions(this,
                                    getString(R.string.request_location_permission_str), 0,
                                    perms);
                        }else {
                            Map<String, String> map1 = new HashMap<>();
                            if (!ServerApi.TOKEN.isEmpty() && !ServerApi.TOKEN.equals("null")) {
                                map1.put("token", ServerApi.TOKEN);
                            }
                            map1.put("type", "goChooseCity");
                            map1.put("selectType", "2");
                            WebEntry.toSelectCity(getActivity(), map1);
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Time of the last accepted address tap in milliseconds; starts at 0, so the first tap always
     * passes.
     */
    private long currentTime;


    /**
     * Opens the in-app web page with the URL of the given API entry, a bar flag and a label, with
     * hasHost false.
     */
    private void JumpH5Web(String s, ServerApi.Api ourCompanyNotice, String baseRent) {
        Intent intent = new Intent(getActivity(), H5WebWiewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("WEBURL", ourCompanyNotice.toString());
        mBundle.putString("ISSHOWBAR", baseRent);
        mBundle.putString("jumpTo", s);
        mBundle.putBoolean("hasHost",false);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * Same as JumpH5Web but for a plain URL, with hasHost and hasCache set.
     */
    private void JumpH5WechatTest(String s, String url, String baseRent) {
        Intent intent = new Intent(getActivity(), H5WebWiewActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("WEBURL", url.toString());
        mBundle.putString("ISSHOWBAR", baseRent);
        mBundle.putString("jumpTo", s);
        mBundle.putBoolean("hasHost", true);
        mBundle.putBoolean("hasCache", true);
        intent.putExtras(mBundle);
        startActivity(intent);
    }


    // 语音找车
    private void  checkRecordAudio(){
        // Voice booking entry; needs the microphone and both location permissions. With them it
        // opens the popup, clears old text, starts locating and speaks a greeting whose completion
        // starts the first listening turn. Without them a dialog offers the permission request.
        String[] finalPerms = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (EasyPermissions.hasPermissions(getActivity(), finalPerms)) {
            showAiPop();
            llAiListen.setVisibility(View.VISIBLE);
            recognizerText = "";
            tvRecognizer.setText("您好，需要租车吗？您可以告诉我：\n" +
                    "1.用车时间和地点\n" +
                    "2.用车天数\n" +
                    "3.喜欢的品牌车型\n" +
                    "示例：我想明天上午8点在深圳机场北地铁口，租一辆宝马X3. 租3天 ");
            location();
            // Parameters are set before each speak, because mTts may be a fresh object from
            // initIat.
            setTtsParam();
            int code = mTts.startSpeaking(" 您好，需要租车吗?", mTtsListener);
            if (code != 0) {
                ToastUtils.showToast(getContext(), "语音合成失败,错误码: " + code);
            }
            firstStartAi = true;
        } else {
            // Do not have permissions, request them now
            new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("语音找车需要麦克风权限和定位权限，是否允许？如不允许，将无法使用该功能。")
                    .setCancelable(true).setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request goes through the activity, so its result reaches the
                            // activity rather than this fragment's onRequestPermissionsResult.
                            EasyPermissions.requestPermissions(getActivity(),
                                    "该功能需要麦克风权限和定位权限，请确认是否开启",
                                    0, finalPerms);
                        }
                    }).setNegativeButton("取消", null).create().show();
        }
    }
    /**
     * Creates new recognizer and synthesizer objects; callers destroy the old ones first.
     * Initialization results arrive in the two InitListeners.
     */
    private void initIat() {
        Context mContext = getContext();
        mIat = SpeechRecognizer.createRecognizer(mContext, mInitListener);
        mTts = SpeechSynthesizer.createSynthesizer(mContext, mTtsInitListener);
    }

    /**
     * Counts consecutive empty recognition results; the second one closes the session.
     */
    private int recognizerEmpty = 0;//说话出问题2次那么就结束
    /**
     * Set once the server has returned a usable time; with closeAi it tells the synthesizer
     * listener to search for the address after the summary is spoken.
     */
    private boolean isPoiSearch = false;
    /**
     * Handles each listening turn: shows the listening state, collects text, and on the final
     * result either retries, ends the session, or sends the text to the parsing server.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        // Switches the popup from the prompt panel to the listening indicator.
        @Override
        public void onBeginOfSpeech() {
            llSay.setVisibility(View.GONE);
            llAiListen.setVisibility(View.VISIBLE);
            img_ai_say.setVisibility(View.GONE);
            img_ai_listen.setVisibility(View.VISIBLE);
            tv_listen.setText("小立正在听");
            tv_listen.setTextColor(ContextCompat.getColor(getContext(), R.color.listen));
            tv_listen.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each partial result is parsed from its JSON and appended, so the final text is the
            // concatenation of all parts of the turn.
            String text = JsonParser.parseIatResult(results.getResultString());
            recognizerText += text;
            tvRecognizer.setText(recognizerText);
            if (isLast) {
                img_ai_listen.setVisibility(View.GONE);
                tv_listen.setVisibility(View.GONE);
                if (recognizerText.isEmpty()) {
                    tvRecognizer.setText("请语速适中再说一次");
                    recognizerEmpty++;
                    // First empty turn: the retry prompt is spoken and its completion opens
                    // another turn; second empty turn: the counter resets, closeAi is set and the
                    // popup closes.
                    if (recognizerEmpty == 2) {
                        recognizerEmpty = 0;
                        closeAi = true;
                        aiPop.dismiss();
                        tvRecognizer.setText("您好，需要租车吗？您可以告诉我：\n" +
                                "1.用车时间和地点\n" +
                                "2.用车天数\n" +
                                "3.喜欢的品牌车型\n" +
                                "示例：我想明天上午8点在深圳机场北地铁口，租一辆宝马X3. 租3天 ");
                        uuid = System.currentTimeMillis() + "10000000000";
                    } else {
                        setTtsParam();
                        int code = mTts.startSpeaking("请语速适中再说一次", mTtsListener);
                        if (code != 0) {
                            ToastUtils.showToast(getContext(), "语音合成失败,错误码: " + code);
                        }
                    }
                } else {
                    //说明数据存在
                    llSay.setVisibility(View.VISIBLE);
                    llAiListen.setVisibility(View.GONE);
                    //将识别的文字发给服务端解析
                    String url = "https://ai.example/api/open/third_api/carsharing/searchvehicles";
                    NetManager netManager = new NetManager(GoloApplication.application);
                    netManager.getPostAi(url, recognizerText, uuid, new AiCallback<AiBean>(AiBean.class) {
                        @Override
                        public void onSuccess(AiBean aiBean, Call call, Response response) {
                            // A reply that arrives after the session was closed is dropped.
                            if (closeAi) {
                                return;
                            }
                            recognizerText = "";
                            // A message containing "time" is parsed as JSON into AiCarMessageInfo;
                            // other messages are spoken back as plain text.
                            if (aiBean.message.contains("time")) {
                                //说明是一个有效的结构
                                Gson gson2 = new Gson();
                                AiCarMessageInfo serverData = gson2.fromJson(aiBean.message, AiCarMessageInfo.class);
                                aiCarMessageInfo = serverData;
                                // A time without any colon counts as missing; the user is asked
                                // for a start time and listening resumes because closeAi is still
                                // false.
                                if (aiCarMessageInfo.time.split(":").length < 2) {
                                    //说明信息不足
                                    tvRecognizer.setText("请回复您的用车开始时间，例如：2024年9月22日 上午8:00");
                                    setTtsParam();
                                    int code = mTts.startSpeaking("请回复您的用车开始时间，例如：2024年9月22日 上午8:00", mTtsListener);
                                    if (code != 0) {
                                        ToastUtils.showToast(getContext(), "语音合成失败,错误码: " + code);
                                    }
                                } else {
                                    // With a usable time, the summary is spoken and the session is
                                    // closed; isPoiSearch makes the end of that speech start the
                                    // address search.
                                    tvRecognizer.setText(aiCarMessageInfo.toString());
                                    setTtsParam();
                                    int code = mTts.startSpeaking(aiCarMessageInfo.toString(), mTtsListener);
                                    if (code != 0) {
                                        ToastUtils.showToast(getContext(), "语音合成失败,错误码: " + code);
                                    }
                                    closeAi = true;
                                    isPoiSearch = true;
                                }
                            } else {
                                // The farewell reply ends the session and closes the popup, but
                                // its text is still shown and spoken below.
                                if (aiBean.message.contains("好的，有需要再唤醒小立")) {
                                    closeAi = true;
                                    isPoiSearch = false;
                                    tvRecognizer.setText("您好，需要租车吗？您可以告诉我：\n" +
                                            "1.用车时间和地点\n" +
                                            "2.用车天数\n" +
                                            "3.喜欢的品牌车型\n" +
                                            "示例：我想明天上午8点在深圳机场北地铁口，租一辆宝马X3. 租3天");
                                    uuid = System.currentTimeMillis() + "10000000000";
                                    recognizerEmpty = 0;
                                    aiPop.dismiss();
                                }
                                // Other replies are spoken and, with closeAi still false, their
                                // completion starts a new listening turn.
                                tvRecognizer.setText(aiBean.message);
                                setTtsParam();
                                int code = mTts.startSpeaking(aiBean.message, mTtsListener);
                                if (code != 0) {
                                    ToastUtils.showToast(getContext(), "语音合成失败,错误码: " + code);
                                }


                            }

                        }

                        // Server failure: the error text is shown and spoken, and the session is
                        // reset and closed.
                        @Override
                        public void onErrors(String code, String e) {
                            ToastUtils.showToast(getContext(), e);
                            tvRecognizer.setText("您好，需要租车吗？您可以告诉我：\n" +
                                    "1.用车时间和地点\n" +
                                    "2.用车天数\n" +
                                    "3.喜欢的品牌车型\n" +
                                    "示例：我想明天上午8点在深圳机场北地铁口，租一辆宝马X3. 租3天");
                            uuid = System.currentTimeMillis() + "10000000000";
                            recognizerEmpty = 0;
                            closeAi = true;
                            aiPop.dismiss();
                            setTtsParam();
                            int code2 = mTts.startSpeaking(e, mTtsListener);
                            if (code2 != 0) {
                                ToastUtils.showToast(getContext(), "语音合成失败,错误码: " + code2);
                            }

                        }
                    });

                }
            }
        }


        // Recognizer errors only show a toast; closeAi is unchanged and no new turn is started
        // here.
        @Override
        public void onError(SpeechError error) {
            ToastUtils.showToast(getContext(), error.getPlainDescription(true));

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
        }
    };
    /**
     * Runs when each spoken prompt begins and ends; onCompleted decides the next step of the voice
     * dialogue.
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {

        // Shows the speaking indicator in the popup.
        @Override
        public void onSpeakBegin() {
            llSay.setVisibility(View.GONE);
            llAiListen.setVisibility(View.VISIBLE);
            img_ai_say.setVisibility(View.VISIBLE);
            img_ai_listen.setVisibility(View.GONE);
            tv_listen.setText("小立正在说");
            tv_listen.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tv_listen.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSpeakPaused() {

        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度

        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度

        }

        // After a prompt: the greeting opens the first turn and clears closeAi only when listening
        // started; later prompts reopen listening while closeAi is false; once closed, a pending
        // address is searched in the pickup city unless an address choice is already showing.
        @Override
        public void onCompleted(SpeechError error) {
            img_ai_say.setVisibility(View.GONE);
            tv_listen.setVisibility(View.GONE);
            if (firstStartAi) {
                setParam();
                ret = mIat.startListening(mRecognizerListener);
                if (ret != ErrorCode.SUCCESS) {
                    ToastUtils.showToast(getContext(), "听写失败,错误码：" + ret);
                } else {
                    closeAi = false;
                }
                firstStartAi = false;
                selectAddress = false;
            } else {
                if (!closeAi) {
                    setParam();
                    ret = mIat.startListening(mRecognizerListener);
                    if (ret != ErrorCode.SUCCESS) {
                        ToastUtils.showToast(getContext(), "听写失败,错误码：" + ret);
                    }
                } else {//关闭状态
                    //或者说要走搜索
                    if ( isPoiSearch && !aiCarMessageInfo.address.isEmpty() && !selectAddress ) {
                        // Searches the first result page for the spoken address inside the city
                        // shown in the pickup field.
                        mPoiSearch.searchInCity((new PoiCitySearchOption())
                                .city(textCity.getText().toString())
                                .keyword(aiCarMessageInfo.address)
                                .pageNum(0));
                    }
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            if (20001 == eventType) {
                String sid = obj.getString(SpeechEvent.KEY_EVENT_SESSION_ID);
                Log.d(TAG, "session id =" + sid);
            }
        }
    };

    /**
     * Only reports failed synthesizer initialization; there is no retry.
     */
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "InitListener init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                ToastUtils.showToast(getContext(), "语音合成初始化失败， 错误码：" + code);
            }
        }
    };

    /**
     * Only reports failed recognizer initialization.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                ToastUtils.showToast(getContext(), "语音识别初始化失败，错误码：" + code);
            }
        }
    };

    /*
    * 参数设置
    * */
    private void setTtsParam() {
        // 清空参数
        mTts.setParameter(SpeechConstant.PARAMS, null);
        // 根据合成引擎设置相应参数
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

        // Called before every startSpeaking: setting PARAMS to null clears earlier settings, then
        // the cloud engine, voice, speed, pitch and volume are set and audio is saved under the
        // app's external "msc" folder.
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        // 设置合成语速
        mTts.setParameter(SpeechConstant.SPEED, "60");
        // 设置合成音调
        mTts.setParameter(SpeechConstant.PITCH, "30");
        // 设置合成音量
        mTts.setParameter(SpeechConstant.VOLUME, "60");
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        // 设置播放合成音频打断音乐播放
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH,
                getContext().getExternalFilesDir("msc").getAbsolutePath() + "/tts.pcm");
    }

    /**
     * 参数设置
     */
    private void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat
                .setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");

        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "8000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "2000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");

        // 设置音频保存格式和路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Called before every listening turn because mIat may be a new object; with these values a
        // turn ends after 8000 ms without speech or 2000 ms of silence after speech, and the
        // recording goes to iat.wav in the same folder.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH,
                getContext().getExternalFilesDir("msc").getAbsolutePath() + "/iat.wav");
    }


    /**
     * Builds the test-drive banner from the diverCarInfoList images, then the horizontal list from
     * the same images, so both share one index order; diverCarInfoList must be set before this
     * runs.
     */
    private void initDriveBanner() {
        banner_drive.setBannerStyle(1);
        banner_drive.setImageLoader(new MyLoader());
        List<String> tempDatas = new ArrayList<>();
        for (int i = 0; i < diverCarInfoList.size(); i++) {

            tempDatas.add(diverCarInfoList.get(i).image);
        }
        banner_drive.setImages(tempDatas);
        banner_drive.setDelayTime(2000);
        banner_drive.isAutoPlay(true);
        banner_drive.setIndicatorGravity(6);
        banner_drive.setOnBannerListener(this);
        banner_drive.start();
        initDiverRv(tempDatas);
    }

    /**
     * 初始化试驾车型列表
     */
    private void initDiverRv(List<String> tempDatas) {
        // Tapping an item opens that car's detail page when logged in, using the tapped index into
        // diverCarInfoList.
        rv_drive.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        DiverCarAdapter carAdapter = new DiverCarAdapter(tempDatas, getContext(), new DiverCarAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(int pos) {
                if (ServerApi.isLogin()) {
                    diverCarId = diverCarInfoList.get(pos).id;
                    toDrivePage(2);
                } else {
                    diverLoginToGolo();
                }
            }
        });
        rv_drive.setAdapter(carAdapter);

    }

    /**
     * Banner taps use the same index mapping as the list: position into diverCarInfoList, then the
     * detail page.
     */
    @Override
    public void OnBannerClick(int position) {
        if (ServerApi.isLogin()) {
            diverCarId = diverCarInfoList.get(position).id;
            toDrivePage(2);
        } else {
            diverLoginToGolo();
        }

    }

    /**
     * Car id for the detail page, set just before toDrivePage(2).
     */
    private String diverCarId = "";


    /**
     * True until changeWechatSwitch runs once, so the banner is built on the first call even when
     * the insurance flag does not change.
     */
    private boolean isFirst = true;

    /**
     * Presenters can use this to skip callbacks that arrive after the fragment left its activity.
     */
    @Override
    public boolean isAlive() {
        return getActivity() != null && isAdded() && unbinder != null;
    }

    private boolean isShowInsurance = false;

    /**
     * insure 1 shows the insurance banner, 0 leaves the flag as it is, any other value hides it.
     * The banner is rebuilt when the flag changes or on the first call, so repeated calls with the
     * same value keep the running banner.
     */
    @Override
    public void changeWechatSwitch(int insure) {
      //是否显示保险banner
        switch (insure) {
            // With 0 the flag keeps its value, false at start, so a first call with 0 builds the
            // banner without insurance.
            case 0: {
                if (isFirst) {
                    initBanner();
                }

            }
            break;
            case 1: {

                if (isShowInsurance != true) {
                    isShowInsurance = true;
                    initBanner();
                } else {
                    if (isFirst) {
                        initBanner();
                    }
                }

            }
            break;
            default: {
                if (isShowInsurance != false) {
                    isShowInsurance = false;
                    initBanner();
                } else {
                    if (isFirst) {
                        initBanner();
                    }
                }
            }
            break;
        }

        isFirst = false;
    }

    @Override
    public void requestError(@NonNull String code, @NonNull String msg) {
        LogUtils.i(msg);
    }

    /**
     * Parses the supported cities, shares them through TempData and adds every city to
     * supportList; with permission it also starts locating, and the location callback then checks
     * the located city against supportList.
     */
    @Override
    public void initSupportCityList(@NonNull AreaListBean areaListBean) {
        if (!isAlive()) {
            return;
        }
        //根据传回的数据显示可取车城市
        citiesBean = areaListBean.parsePro();
        TempData.cityBeanTemp = this.citiesBean;
        Log.i("resume", "initSupportCityList: isSelectedAddress" + isSelectedAddress + "\n" + TAG);
        boolean permissions = checkPermission();
        if (permissions) {
            location();
            if (!TextUtils.isEmpty(SelectCity)) {
                textCity.setText(SelectCity);
            }
            // Cities are appended on each call and never cleared, so repeated loads add duplicates
            // without affecting the contains check.
            for (AreaListBean.AreaBean areaBean : areaListBean.getAreaList()) {
                supportList.addAll(areaBean.getCityList());
            }
        } else {
            for (AreaListBean.AreaBean areaBean : areaListBean.getAreaList()) {
                supportList.addAll(areaBean.getCityList());
            }
        }
    }

    /**
     * Handles one location fix: tracking stops, and if the city is supported and not chosen by
     * hand, the pickup and return fields take the located city, coordinates and a reverse-geocoded
     * address. An unsupported or unknown city leaves the address empty with a hint.
     */
    @Override
    public void onLocationListener(BDLocation bdLocation) {

        if (!isAlive()) {
            return;
        }
        trackClient.stopTrack();
        //开启位置只需要判断城市
        if (bdLocation != null) {
            onLocationCity = bdLocation.getCity();
            SelectCity = bdLocation.getCity();
            // A fix that arrives before the supported list is loaded triggers a reload and is
            // discarded; that reload only happens while no activity result has been received.
            if (supportList.isEmpty()) {
                regetData();
                return;
            }
            LogUtils.e("定位成功:" + onLocationCity);
            // Uses exact string match, so the located city name must be spelled as in the
            // supported list.
            if (!supportList.isEmpty() && supportList.contains(onLocationCity)) {
                //如果用户已经手动选择了取车城市，就不走这个流程
                if (!isSelectedCity) {
                    diverCityName = onLocationCity + "";
                    ISCITYEMPTY = true;
                    rlRenantDate.setClickable(true);
                    rlRenantDate.setClickable(true);
                    textAddress.setClickable(true);
                    textCity.setClickable(true);
                    textCity.setText(onLocationCity);

                    text_address_offsite.setClickable(true);
                    // The return place follows the location only until the user picks one.
                    if (!selectOffsite) {
                        text_city_offsite.setText(onLocationCity);
                        cityOffsite = onLocationCity;
                    }

                    llStartDate.setClickable(true);
                    llEndDate.setClickable(true);
                    rlTimer.setClickable(true);

                    // A zero longitude or latitude is treated as no fix, and the
                    // coordinate-dependent steps are skipped.
                    if (bdLocation.getLongitude() != 0) {
                        if (bdLocation.getLatitude() != 0) {
                            locationLongitude = bdLocation.getLongitude();
                            locationLatitude = bdLocation.getLatitude();
                            longitude = bdLocation.getLongitude();
                            latitude = bdLocation.getLatitude();
                            if (!selectOffsite) {
                                longOffsite = bdLocation.getLongitude();
                                latOffsite = bdLocation.getLatitude();
                            }
                            // Publishes the fix through Constant and preferences for other
                            // screens, then asks the geocoder for the street address, which
                            // arrives in listener.
                            Constant.CUR_LONG = bdLocation.getLongitude();
                            Constant.CUR_LAT = bdLocation.getLatitude();
                            SharedPreferencesUtils.put(getActivity(), "map_lng", longitude + "");
                            SharedPreferencesUtils.put(getActivity(), "map_lat", latitude + "");
                            getAddressByLatlng(new LatLng(latitude, longitude));
                            //保存城市，之后可在取车页面等其他页面读取
                            if (!(bdLocation.getProvince() == null) && !bdLocation.getProvince().equals("null")) {
                                // Joins province and city, a comma, then street; province "P",
                                // city "C" and street "S" give "PC,S".
                                String ansStr = bdLocation.getProvince() + bdLocation.getCity() + "," + bdLocation.getStreet();
                                RxSPTool.putString(getActivity(), "map_city", bdLocation.getCity());
                                Constant.CUR_ADDRESS = ansStr;
                                Constant.CUR_CITY = bdLocation.getCity();
                            }
                            // The test-drive city list is reloaded so getDriveCityListSuc can
                            // match it against the located city.
                            presenter.getDriveCityList();
                        }
                    }
                }
            } else {
                // Unsupported city: the no-cars hint is shown; when no city is known at all, the
                // fixed default city fills the pickup field instead.
                textAddress.setHint(ResourceUtils.getString(getActivity(), R.string.city_no_cars));
                if (TextUtils.isEmpty(bdLocation.getCity())) {
                    //修改取车城市
                    textAddress.setHint(getString(R.string.tip_pick_address));
                    textCity.setText("深圳市");
                    Constant.CUR_CITY = "深圳市";

                    text_address_offsite.setText("深圳市");
                } else {
                    textCity.setText(bdLocation.getCity());
                    Constant.CUR_CITY = bdLocation.getCity();
                }
            }
            trackClient.stopTrack();
        } else {
            // A null fix restarts tracking rather than giving up.
            location();
        }
    }




    /**
     * Every supported city name; filled by initSupportCityList and consulted by
     * onLocationListener.
     */
    private List<String> supportList = new ArrayList<>();
    /**
     * Pickup coordinates sent to the car search and the charging lookup; written by location fixes
     * and every address choice.
     */
    private double latitude, longitude;
    /**
     * Guards the supported-city request so it runs once per view.
     */
    private boolean loading=false;

    /**
     * 开始定位
     */
    private void location() {
        // Starts tracking; the next fix goes to onLocationListener, which stops tracking again.
        trackClient.StartTrack(true);
    }

    /**
     * Receives reverse-geocode results from getAddressByLatlng and writes the address into the
     * pickup field, and into the return field unless the user chose one.
     */
    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            //获取地理编码结果
            LogUtils.e("获取地理编码结果 : " + result.getAddress());
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            //获取反向地理编码结果
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                LogUtils.e("抱歉，未能找到结果");
            } else {
                LogUtils.e("获取NI地理编码结果 : " + result.getAddress());
                // textAddress is checked because the result can arrive after the views were
                // unbound.
                if(!TextUtils.isEmpty(result.getAddress())){
                    if (textAddress == null) {
                        return;
                    }
                    Log.i("isSelectedAddress1", "onGetReverseGeoCodeResult: " + isSelectedAddress + "\n" + TAG);
                    Log.i("isSelectedAddress1", "textAddress: " + result.getAddress());
                    String str;
                    // The first nearby POI name is preferred over the full address; an empty or
                    // missing POI list throws and falls back to the address.
                    try {
                        str = result.getPoiList().get(0).name;
                    }catch (Exception e){
                        e.printStackTrace();
                        str = result.getAddress();
                    }
                    textAddress.setText(str);
                    if (!selectOffsite) {
                        text_address_offsite.setText(str);
                        addressOffsite = str;
                    }

                    locationAddress = str;
                    ISHAVEADDRESS = true;
                }else{
                    Log.i("isSelectedAddress2", "onGetReverseGeoCodeResult: " + isSelectedAddress + "\n" + TAG);
                    if (textAddress == null) {
                        return;
                    }
                    Log.i("isSelectedAddress2", "textAddress: ");
                    // Clearing the text also disables the select-car button through the
                    // TextWatcher.
                    textAddress.setText("");
                    textAddress.setHint(getString(R.string.tip_pick_address));
                    ISHAVEADDRESS = false;
                }



            }
        }
    };

    /**
     * One geocoder is made on the first lookup and reused. The result arrives later in listener.
     */
    private void getAddressByLatlng(LatLng latLng) {
        if (geoCoder == null) {
            geoCoder = GeoCoder.newInstance();
            geoCoder.setOnGetGeoCodeResultListener(listener);
        }
        // geoCoder is destroyed and set to null in onDestroy, so a lookup after that builds a new
        // one.
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }


    /**
     * Any granted request, including microphone or camera, starts location tracking.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        location();
        LogUtils.e("请求权限成功。。。。。");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.e("没有请求到权限。。。。。" + perms.toString());
    }


    /**
     * Builds the test-drive web route for the source: 1 car list, 2 one car's detail, 3
     * reservations, any other value orders. The route goes to presenter.thirdFreeLogin with the
     * last test-drive token, thirdFreeLoginSuc opens the returned URL, and a behavior record is
     * sent in each case.
     */
    private void toDrivePage(int source) {
        String url;
        TenantIndexPresenter.AddUserBehaviorRecordRequest request;
        if (source == 1) {
            //跳转到试驾 传参为城市 用户名 手机号
            url = "/car/#/carList?city=" + diverCityName + "&name=" + ServerApi.USER_NAME + "&mobile="
                    + ServerApi.USER_PHONE + "&source=shared_car&autoFill=1";
            //用户行为收集（进入去试驾页面）
            request = new TenantIndexPresenter.AddUserBehaviorRecordRequest(ServerApi.USER_ID,
                    ServerApi.USER_PHONE, diverCityName, "1", "新车试驾", "TenantFragment", "8", "2",
                    "点击按钮【去试驾】");
        } else if (source == 2) {                     //跳转到某一个车型详情 传参为车型id 城市 用户名 手机号
            url = "/car/#/carDetail?source=shared_car&id=" + diverCarId + "&city=" + diverCityName + "&autoFill=1&name="
                    + ServerApi.USER_NAME + "&mobile=" + ServerApi.USER_PHONE;
            //用户行为收集（图片点击进入去试驾）
            request = new TenantIndexPresenter.AddUserBehaviorRecordRequest(ServerApi.USER_ID,
                    ServerApi.USER_PHONE, diverCityName, "1", "新车试驾", "TenantFragment", "8", "2",
                    "点击按钮【图片点击去试驾】");
        } else if (source == 3) {//我的预约
            //用户行为收集（我的预约）
            request = new TenantIndexPresenter.AddUserBehaviorRecordRequest(ServerApi.USER_ID,
                    ServerApi.USER_PHONE, diverCityName, "1", "新车试驾", "TenantFragment", "8", "2",
                    "点击按钮【我的预约】");
            url = "/car/#/myReservation";
        } else {   //订单
            request = new TenantIndexPresenter.AddUserBehaviorRecordRequest(ServerApi.USER_ID,
                    ServerApi.USER_PHONE, diverCityName, "1", "新车试驾", "TenantFragment", "8", "2",
                    "点击按钮【试驾订单】");
            url = "/car/#/testDriveOrder?source=shared_car";
        }
        // 跳转去试驾 需要带着token
        showLoading();
        presenter.thirdFreeLogin(url, diverUserToken);
        presenter.addUserBehaviorRecord(request);
    }

    /**
     * Validates the form and opens the car-selection page with pickup place, times, send-door flag
     * and offsite settings. The address must differ from both hint texts, and with offsite on a
     * return address is required.
     */
    public void toSelectCar() {
        if (TextUtils.isEmpty(textAddress.getText().toString()) || getString(R.string.tip_pick_address).equals(textAddress.getText().toString())
                || ResourceUtils.getString(getActivity(), R.string.city_no_cars).equals(textAddress.getText().toString())) {
            ToastUtils.showToast(getContext(), "请先选择取还车地址");
        } else {
            ToSelectCarInfo info = new ToSelectCarInfo();
            if (ServerApi.TOKEN != null && !ServerApi.TOKEN
                    .equals("null")) {
                info.token = ServerApi.TOKEN;
            }
            PickupCarInfo pickupCarInfo = new PickupCarInfo();
            ReturnCarInfo compareInfo = new ReturnCarInfo();
            BuyTimeInfo buyTimeInfo = new BuyTimeInfo();
            // Stored times are "yyyy-MM-dd HH:mm", so ":00" is added before conversion.
            String startTime = TimeSpacingUtil.date2TimeStamp(startFinalTime + ":00", true);
            String endTime = TimeSpacingUtil.date2TimeStamp(endFinalTime + ":00", true);
            buyTimeInfo.startTimeDate = startTime;
            buyTimeInfo.endTimeDate = endTime;
            pickupCarInfo.city = textCity.getText().toString();
            pickupCarInfo.address = (textAddress.getText().toString());
            if (getString(R.string.tip_pick_address).equals(textAddress.getText().toString())) {
                pickupCarInfo.longitude = ("0");
                pickupCarInfo.latitude = ("0");
            } else {
                pickupCarInfo.longitude = (longitude + "");
                pickupCarInfo.latitude = (latitude + "");
            }
            if (isOffsite) {
                if (TextUtils.isEmpty(text_address_offsite.getText().toString()) || "请选择还车地址".equals(text_address_offsite.getText().toString())) {
                    ToastUtils.showToast(getContext(), "请先选择还车地址");
                    return;
                }
            }
            // Return details are sent even when offsite is off; isOpen tells the next page whether
            // to use them.
            compareInfo.isOpen = isOffsite;
            compareInfo.city = cityOffsite;
            compareInfo.address = addressOffsite;
            compareInfo.longitude = "" + longOffsite;
            compareInfo.latitude = "" + latOffsite;
            pickupCarInfo.isSendDoor = cbIsSendDoor.isChecked();
            info.returnCarInfo = compareInfo;
            info.pickupCarInfo = pickupCarInfo;
            info.buyTimeInfo = buyTimeInfo;

            WebEntry.toSelectCar(getActivity(), info);
        }
    }


    /**
     * Scanning needs the camera and both storage permissions; the request goes through the
     * activity.
     */
    public void checkPermissionCamera() {
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            LogUtils.e("有相机权限");
            Intent i = new Intent(getActivity(), CaptureActivity.class);
            startActivity(i);

        } else {
            LogUtils.e("无相机权限");
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(getActivity(), getActivity().getString(R.string.request_camera_pession6),
                    0, perms);
        }
    }

    /**
     * Plain login jump; diverLoginToGolo differs only by the isFromDiver extra set to 1.
     */
    private void LoginToGolo() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AuthVerficodeActivity.class);
        startActivity(intent);
    }

    private void diverLoginToGolo() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AuthVerficodeActivity.class);
        intent.putExtra("isFromDiver", 1);
        startActivity(intent);
    }


    /**
     * Swaps the tab background, tab labels and content panel between rental and test drive.
     */
    private void setSelect() {
        if (selectType == 0) {
            ll_diver_tab.setBackgroundResource(R.mipmap.icon_zu_che);
            ll_rent.setVisibility(View.VISIBLE);
            ll_drive.setVisibility(View.GONE);
            rl_rent_content.setVisibility(View.VISIBLE);
            ll_drive_content.setVisibility(View.GONE);

        } else {
            ll_diver_tab.setBackgroundResource(R.mipmap.icon_shi_jia);
            ll_rent.setVisibility(View.GONE);
            ll_drive.setVisibility(View.VISIBLE);

            rl_rent_content.setVisibility(View.GONE);
            ll_drive_content.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the current span to the web picker; the strings are parsed without seconds and "000"
     * is appended to each numeric result, multiplying it by 1000 as text.
     */
    private void jumpTimeSelect() {
        String startDate = TimeSpacingUtil.date2TimeStamp(startFinalTime, false);
        String endDate = TimeSpacingUtil.date2TimeStamp(endFinalTime, false);

        //网页端选择时间
        Map<String, String> map = new HashMap<>();
        map.put("type", "goSelectTime");
        map.put("startTime", startDate + "000");
        map.put("endTime", endDate + "000");
        WebEntry.toSelectCity(getActivity(), map);
    }

    /**
     * Logs every permission and result, then tracks the location request (code 0, fine then
     * coarse): both denied stores the denied flag, which later routes the user to app settings,
     * and both granted clears the flag and starts locating.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtils.e("TenantFragment onRequestPermissionsResult " + requestCode + " 0");
        for (int i = 0; i < permissions.length; i++) {
            LogUtils.e(i + " onRequestPermissionsResult：" + permissions[i]);
        }

        for (int i = 0; i < grantResults.length; i++) {
            LogUtils.e(i + " onRequestPermissionsResult：" + grantResults[i]);
        }
        //给sp标记位置权限被拒绝过，为了第二次申请时展现另外一种提示
        if( requestCode == 0 &&
                permissions.length  == 2  &&
                Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[0]) &&
                grantResults[0] == PackageManager.PERMISSION_DENIED
                && Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[1])
                && grantResults[1] == PackageManager.PERMISSION_DENIED){
            PreferenceManager.getDefaultSharedPreferences(
                    ApplicationConfig.context).edit().putBoolean(
                    "RequestLocationPermissionDenied", true).apply();
        }
        //位置权限
        if( requestCode == 0 &&
                permissions.length  == 2  &&
                Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[0]) &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
                && Manifest.permission.ACCESS_COARSE_LOCATION.equals(permissions[1])
                && grantResults[1] == PackageManager.PERMISSION_GRANTED){
            PreferenceManager.getDefaultSharedPreferences(
                    ApplicationConfig.context).edit().putBoolean(
                    "RequestLocationPermissionDenied", false).apply();
            location();
        }
        // Only logs the results for request code 100.
        if (requestCode == 100) {
            int request1 = grantResults[0];
            for (int i = 0; i < grantResults.length; i++) {
                LogUtils.e(i + " onRequestPermissionsResult：" + grantResults[i]);
            }

        }


    }


    //登陆被挤下了，这里走掉线流程
    @Override
    public void loginOut() {
        // Session ended by the server: exit runs on the UI thread with the hosting activity, which
        // must be a SuperActivity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LonginOut.exit((SuperActivity) getActivity());
                }
            });
        }
    }

    /**
     * 获得到未使用的优惠券列表,弹出窗显示
     */
    @Override
    public void onGetUnUseCouponsSuc(CouponCenterListData unUsedCouponInfo) {
        // Shows unused coupons in a dialog only while the fragment is visible; the launch flag is
        // set whether or not a dialog was added.
        if (unUsedCouponInfo != null && unUsedCouponInfo.getData() != null && !unUsedCouponInfo.getData().isEmpty()) {
            CouponDialogFragment fragment = CouponDialogFragment.newInstance(CouponDialogFragment.COUPON_NOT_USED, unUsedCouponInfo.getData()).setCallback(this);
            if (isVisible()) {
                getChildFragmentManager().beginTransaction().add(fragment, "CouponDialogFragment").commitAllowingStateLoss();
            }
        }
        GoloApplication.mLaunchCouponDialog = true;
    }

    /**
     * Same as above for the unlocked type, without setting the launch flag; closing that dialog
     * leads to onCloseBtnClicked.
     */
    @Override
    public void onRelieveCoupon(CouponCenterListData unUsedCouponInfo) {
        if (unUsedCouponInfo != null && unUsedCouponInfo.getData() != null && !unUsedCouponInfo.getData().isEmpty()) {
            CouponDialogFragment fragment = CouponDialogFragment.newInstance(CouponDialogFragment.COUPON_UNLOCKED, unUsedCouponInfo.getData()).setCallback(this);
            if (isVisible()) {
                getChildFragmentManager().beginTransaction().add(fragment, "CouponDialogFragment").commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onCloseBtnClicked(int type, List<CouponCenterData> dataList) {
        // Only closing the COUPON_UNLOCKED dialog leads on. It then shows a COUPON_NOT_USED dialog
        // with the same coupon list.
        if (type != CouponDialogFragment.COUPON_UNLOCKED) {
            return;
        }
        CouponDialogFragment.newInstance(
                CouponDialogFragment.COUPON_NOT_USED,
                dataList
        ).setCallback(this).show(getChildFragmentManager(), "CouponDialogFragment");
        GoloApplication.mLaunchCouponDialog = true;
    }

    @Override
    public void onToUseCouponBtnClicked() {

        // Using a coupon goes through the same form validation as the select-car button.
        toSelectCar();
    }


    ////获取充电站地址
    @Override
    public void getStationListUrlSuc(StationListUrl stationListUrl) {
        // A null result means no station was found near the pickup point; toasts run on the UI
        // thread.
        hideLoading();
        if (stationListUrl == null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(getActivity(), "当前位置未找到充电站，请换一个地点试试～");

                }
            });
        } else {
            // Opens the charging page with the returned URL and sequence value.
            ChargeActivity.startActivity(getContext(), stationListUrl.getUrl(), stationListUrl.getSeq());
        }
    }

    @Override
    public void getStationListUrlFail(String code, String msg) {
        hideLoading();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getActivity(), msg);
            }
        });
    }

    /**
     * Shifts longitude and latitude by fixed offsets, converts to radius and angle with small sine
     * and cosine corrections, and converts back; the array holds latitude first, then longitude.
     */
    private double[] convertBD09ToGCJ02(double latitude, double lontitude) {
        double x = lontitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new double[]{lat, lng};
    }


    /**
     * Shows the loading spinner only while attached to a live activity; posting to the UI thread
     * lets presenter callbacks call it from any thread.
     */
    private void showLoading() {
        if (getActivity() != null&&isAdded()) {
            if (!(getActivity().isDestroyed() || getActivity().isFinishing()))
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.getInstance().showLoading(getActivity());//风车
                    }
                });
        }
    }

    /**
     * Stops the spinner on the UI thread; needs only a non-null activity.
     */
    private void hideLoading() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();//风车
            }
        });
    }

    /**
     * Leaving the screen ends any voice session: speech objects are destroyed and recreated, the
     * address popup closes, and the session fields are reset so a late server reply is ignored.
     */
    @Override
    public void onStop() {
        super.onStop();
        stextview.stopScroll();
        if (mTts != null) {
            mTts.stopSpeaking();
            mTts.destroy();
        }
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        initIat();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        recognizerEmpty = 0;
        closeAi = true;
        uuid = System.currentTimeMillis() + "10000000000";
    }

    @BindView(R.id.iv_qr_scan)
    ImageView ivQrScan;

    /**
     * True once notices are shown; stops initNoticeList and onResume from reloading them until a
     * "refresh" notice event clears it.
     */
    private boolean ISNOTICEVISBILE = false;

    /**
     * Each "+1" event adds one to the unread count, redraws the badge and updates the launcher
     * badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedMessagePush(String event) {
        LogUtils.i("onReceivedMessagePush" + event);
        if ("+1".equals(event)) {
            newMsgCount++;
            if (isAdded()) {
                if (newMsgCount > 0) {
                    tvMsgCount.setVisibility(View.VISIBLE);
                    // Counts above 99 display as "99+"; 120 shows "99+" and 5 shows "5".
                    if (newMsgCount > 99) {
                        tvMsgCount.setText("99+");
                    } else {
                        tvMsgCount.setText(String.valueOf(newMsgCount));
                    }
                } else {
                    tvMsgCount.setVisibility(View.GONE);
                }
            }
            showOnDesk();
        }
    }

    /**
     * Unread count shared by push increments and refreshUnReadMsg, which replaces it with the
     * server value.
     */
    private int newMsgCount;

    /**
     * Pushes the current unread count to the launcher icon badge.
     */
    public void showOnDesk() {
        DeskBadgeUtil.setBadge(getActivity(), newMsgCount);
    }

    @Override
    public void refreshUnReadMsg(MsgCountBean countBean) {
        if (countBean == null || !isAdded() || TextUtils.isEmpty(countBean.getMessageCount())) {
            return;
        }
        // The server count is a string and must parse as an integer.
        newMsgCount = Integer.valueOf(countBean.getMessageCount());
        if (newMsgCount > 0) {
            tvMsgCount.setVisibility(View.VISIBLE);
            if (newMsgCount > 99) {
                tvMsgCount.setText("99+");
            } else {
                tvMsgCount.setText(String.valueOf(newMsgCount));
            }
        } else {
            tvMsgCount.setVisibility(View.GONE);

        }
        showOnDesk();

    }

    @BindView(R.id.tv_mar)
    MarqueeText tvMar;

    /**
     * Same exit path as loginOut, for an expired login.
     */
    @Override
    public void loginOutDate() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LonginOut.exit((SuperActivity) getActivity());
                }
            });
        }

    }


    /**
     * Joins every notice with a wide space gap into one marquee text, so longer text scrolls for
     * longer; empty or missing data hides the notice row.
     */
    @Override
    public void initNoticeList(MessageNoticeBean messageNoticeBean) {

        if (!isAdded() || ISNOTICEVISBILE) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (messageNoticeBean.getData() == null || messageNoticeBean.getData().size() == 0) {
            llNotice.setVisibility(View.GONE);
        } else {
            llNotice.setVisibility(View.VISIBLE);
            for (MessageNoticeBean.DataBean data :
                    messageNoticeBean.getData()) {
                sb.append(data.getMessageContent() + "          ");
            }
            // Over 600 characters the marquee duration is 30000, otherwise 10000, in whatever unit
            // MarqueeText uses.
            if (sb.length() > 600) {
                tvMar.setRndDuration(30000);
            } else {
                tvMar.setRndDuration(10000);
            }
            tvMar.setText(sb);
            tvMar.startScroll();
            ISNOTICEVISBILE = true;
        }
    }

    @BindView(R.id.tvCouponsHint)
    TextView tvCouponsHint;

    /**
     * Coupon flag 0 hides the hint, 1 shows a cut amount, 3 a discount rate, and any other value
     * the number of usable coupons; in each shown case the number is formatted and colored red
     * inside the fixed text.
     */
    @Override
    public void couponRemakeSuccess(CouponRemakeInfo couponRemakeInfo) {
        if (isAdded()) {
            if (couponRemakeInfo.getCouponFlag() == 0) {
                //无优惠券
                tvCouponsHint.setVisibility(View.GONE);
            } else if (couponRemakeInfo.getCouponFlag() == 1) {
                  // 新人立减
                tvCouponsHint.setVisibility(View.VISIBLE);
                BigDecimal bigDecimal = new BigDecimal(couponRemakeInfo.getCouponAmount());
                String mTimeDistance = CommonUtils.bdFormat(bigDecimal).toString();
                String tvCoupon = "新人立减" + mTimeDistance + "元";
                SpannableStringBuilder builder = new SpannableStringBuilder(tvCoupon);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_red));
                // The red span starts after the four-character prefix; an amount "10" colors
                // characters 4 to 6.
                builder.setSpan(redSpan, 4, 4 + mTimeDistance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCouponsHint.setText(builder);

            } else if (couponRemakeInfo.getCouponFlag() == 3) {
                //新人优惠
                tvCouponsHint.setVisibility(View.VISIBLE);
                BigDecimal bigDecimal = new BigDecimal(couponRemakeInfo.getCouponAmount());
                String mTimeDistance = CommonUtils.bdFormat(bigDecimal).toString();
                String tvCoupon = "新人" + mTimeDistance + "折";
                SpannableStringBuilder builder = new SpannableStringBuilder(tvCoupon);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_red));
                // Here the prefix has two characters, so a rate "8.5" colors characters 2 to 5.
                builder.setSpan(redSpan, 2, 2 + mTimeDistance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCouponsHint.setText(builder);
            } else {
                //老用户
                tvCouponsHint.setVisibility(View.VISIBLE);
                // For other flags the number comes from getCouponNumber instead of the amount, and
                // the span starts after the two-character prefix.
                BigDecimal bigDecimal = new BigDecimal(couponRemakeInfo.getCouponNumber());
                String mTimeDistance = CommonUtils.bdFormat(bigDecimal).toString();
                String tvCoupon = "您有" + mTimeDistance + "张优惠券可用";
                SpannableStringBuilder builder = new SpannableStringBuilder(tvCoupon);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_red));
                builder.setSpan(redSpan, 2, 2 + mTimeDistance.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvCouponsHint.setText(builder);
            }
        }
    }


    /**
     * 1.进入首页弹窗
     *
     * @param noLoginCoupon
     */
    @Override
    public void getNoLoginCouponAmountSuc(NoLoginCouponInfo noLoginCoupon) {
        // The logged-out coupon dialog appears only for a non-empty amount other than "0".
        if ((noLoginCoupon != null) && (noLoginCoupon.getTotalAmount() != null)
                && (!noLoginCoupon.getTotalAmount().isEmpty()) && (!noLoginCoupon.getTotalAmount().equals("0"))) {
            showNoLoginCoupon(noLoginCoupon.getTotalAmount());
        }
    }

    /**
     * 获取车型列表
     *
     * @param diverCarInfoListData
     */
    @Override
    public void getCarBrandListSuc(DiverCarInfoListData diverCarInfoListData) {
        // Stores the cars for the chosen test-drive city and rebuilds the banner and list from
        // them.
        hideLoading();
        diverCarInfoList = diverCarInfoListData.data;
        initDriveBanner();
    }

    /**
     * Looks for the current test-drive city by name; a match stores its code, loads its cars and
     * shows the tab, no match hides the whole test-drive tab.
     */
    @Override
    public void getDriveCityListSuc(DiverCityListData diverCityListData) {
        if (diverCityListData != null && diverCityListData.data != null) {
            boolean hasList = false;
            for (int i = 0; i < diverCityListData.data.size(); i++) {
                if (diverCityListData.data.get(i).name.equals(diverCityName)) {
                    diverCityCode = diverCityListData.data.get(i).city_adcode;
                    presenter.getCarBrandList(diverCityCode, diverCityName);
                    tv_city_drive.setText(diverCityName);
                    hasList = true;
                    break;
                }
            }
            if (!hasList) {
                ll_diver_tab.setVisibility(View.GONE);
            } else {
                ll_diver_tab.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Stores the new token for the next jump and opens the returned URL with
     * "&fromType=carsharing" appended to it.
     */
    @Override
    public void thirdFreeLoginSuc(DiverUrlInfo diverUrlInfo) {
        hideLoading();
        diverUserToken = diverUrlInfo.token;

        WebEntry.toDiver(getActivity(), diverUrlInfo.redirect_url+"&fromType=carsharing");
    }


    /**
     * Created on first use and kept; showNoLoginCoupon reuses it and tipGone closes it after
     * login.
     */
    private Dialog noLoginCouponDialog;
    private TextView tvNumber;

    /**
     * 展示动态优惠券
     *
     * @param Amount
     */
    private void showNoLoginCoupon(String Amount) {
        // The amount text is set only when the dialog is first built; later calls reshow it with
        // the first amount.
        if (noLoginCouponDialog == null) {
            noLoginCouponDialog = new Dialog(getActivity(), R.style.dialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_no_login_coupon, null);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);

            imgClose.setOnClickListener(v -> noLoginCouponDialog.dismiss());
            ImageView imgBg = (ImageView) view.findViewById(R.id.img_bg);
            // Tapping the coupon image goes to login; the check covers a tap after the fragment
            // has detached.
            imgBg.setOnClickListener(v -> {
                if (getActivity() == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(getContext(), AuthVerficodeActivity.class);
                startActivity(intent);
                noLoginCouponDialog.dismiss();
            });
            tvNumber.setText(Amount);
            noLoginCouponDialog.setContentView(view);
        }
        noLoginCouponDialog.show();

    }

    /**
     * A "refresh" notice event clears the shown flag and reloads notices, replacing the marquee
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoticePush(NoticeEvent noticeEvent) {
        LogUtils.e("收到了消息通知" + noticeEvent.toString());
        if (TextUtils.equals("refresh", noticeEvent.getNotice())) {
            if (isAdded()) {
                ISNOTICEVISBILE = false;
                presenter.initNotice();

            }
        }
    }




}
