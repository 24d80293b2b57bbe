/*
 * Shows the user's rental orders as a paged list, in tenant or owner mode chosen on each onResume
 * from ServerApi.USER_IDENTITY_TYPE, and routes each row's buttons to payment, deposit, pickup,
 * receipt, renewal, arrears, invoice, review and share flows. Fetches go through regetData to
 * OrderPresenter, which answers through the OrderContract.View methods here. The fields page,
 * currentStatus, currentIdentity, currentVeh and isSelectOwner form the shared query that tabs,
 * refresh, load-more and the vehicle filter change before refetching. One CountDownTimer counts
 * down unaccepted and unpaid rows and repaints the visible ones. initList must run before
 * onResume, which uses its adapter.
 */
package com.velneria.activity.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.view.GoloProgressDialog;
import com.garsanex.dependencieslib.net.callback.EmptyJsonCallback;
import com.garsanex.dependencieslib.net.callback.ErrorResponse;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.activity.RechargePayActivity;
import com.zenmeno.instago.activity.RenewalPriceActivity;
import com.zenmeno.instago.adapter.OrderListAdapter;
import com.zenmeno.instago.arrears.UserArrearsActivity;
import com.zenmeno.instago.coupon.CouponCenterActivity;
import com.zenmeno.instago.invitedGift.uikit.Util;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.OrderForTenantGetRequest;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.CouponCenterListData;
import com.zenmeno.instago.net.result.DrivingDetailOrderInfo;
import com.zenmeno.instago.net.result.OrderForOwnerBean;
import com.zenmeno.instago.net.result.OrderJudgeHandOverTimeResult;
import com.zenmeno.instago.net.result.OrderListBean;
import com.zenmeno.instago.order.OrderCarListAdapter;
import com.zenmeno.instago.rentCar.comment.CommentActivity;
import com.zenmeno.instago.tenant.TenantTakeCarUpImageActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.SharePlatformUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.AlertDialogView;
import com.zenmeno.instago.view.OrderDialog;
import com.zenmeno.instago.view.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velneria.GoloApplication;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.main.home.HotCarsBean;
import com.velneria.activity.main.home.InvoiceBean;
import com.velneria.activity.main.home.coupon.CouponDialogContract;
import com.velneria.activity.main.home.coupon.CouponDialogFragment;
import com.velneria.utils.WeChatShareUtils;
import com.velneria.view.banner.BannerAdapter;
import com.velneria.view.banner.BannerView;
import com.velneria.webCommon.WebEntry;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the order and coupon view contracts so the presenter can push results back into this
 * fragment, and the EasyPermissions callbacks so the call-phone permission request started from a
 * row can be followed up when the user answers it.
 */
public class OrderFragment extends BaseFragment implements OrderContract.View, EasyPermissions.PermissionCallbacks, CouponDialogContract.View, CouponDialogFragment.CouponDialogCallback {
    @BindView(R.id.listItem)
    ListView listItem;
    Unbinder unbinder;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.btn_to_rent)
    Button btnToRent;
    @BindView(R.id.tv_no_car)
    TextView tvNoCar;
    @BindView(R.id.no_order_layout)
    RelativeLayout noOrderLayout;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.banner_view)
    BannerView bannerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_all)
    TextView textAll;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_ream_ing)
    TextView textRenting;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.ll_renting)
    LinearLayout llRenting;
    @BindView(R.id.tv_complete)
    TextView textFinish;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.ll_finish)
    LinearLayout llFinish;
    @BindView(R.id.tv_cancel)
    TextView textCancle;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.ll_cancle)
    LinearLayout llCancle;
    @BindView(R.id.ll_title_item)
    LinearLayout llTitleItem;
    /**
     * Shown when the vehicle filter popup opens and hidden again by that popup's dismiss listener,
     * so it is only visible while the filter is on screen.
     */
    View viewBack;//设置一个view 用来做背景遮罩
    /**
     * Set to "2" in tenant mode and "1" in owner mode on each onResume, then passed unchanged as a
     * query argument to every presenter.initOrders call, whether from regetData or from the
     * vehicle filter.
     */
    private String isSelectOwner;
    /**
     * Zero-based page index of the list query. 0 makes initOrderSuccess replace the list, any
     * higher value makes it append; load-more adds one before fetching and requestError takes one
     * back when a load-more fails.
     */
    private int page = 0;
    private OrderListAdapter adapter;
    /**
     * Status filter sent with each query: "" for all, or "ongoing", "finished" or "canceled" as
     * set by the tab clicks. It keeps its value across onResume, so returning to the fragment
     * refetches the same tab.
     */
    private String currentStatus = "";
    /**
     * Starts as 1 or 2 from onResume, but each item click overwrites it with the clicked row's own
     * identity type, so the action branches and the cost-detail link follow the row rather than
     * the app mode.
     */
    private int orderIdentityType = 0;//1租客，2车主
    private OrderPresenter presenter;
    /**
     * The one list instance handed to OrderListAdapter; it is only cleared and refilled in place,
     * never reassigned, so the adapter and the countdown timer always read the same rows.
     */
    private List<OrderForOwnerBean> orderList;
    private Context mContext;
    private PopupWindow window;//车辆筛选
    private PopupWindow popupWindow;
    private LayoutInflater inflater;
    /**
     * Replaced wholesale by initUserCars. The filter popup treats adapter position 0 as all
     * vehicles and maps any later position n to index n - 1 of this list.
     */
    private List<CarInfoData> car_StatusList = new ArrayList<>();
    private NetManager netManager;
    /**
     * "1" for tenant, "2" for owner, set on each onResume and passed as the identity argument of
     * every refetch.
     */
    private String currentIdentity;
    /**
     * Vehicle number filter for the owner's orders; "" means all vehicles, and onResume resets it
     * to "" on every return.
     */
    private String currentVeh = "";
    /**
     * Row index of the last clicked item; take-car and sharing run later and read their order from
     * orderList at this index.
     */
    private int currentPosition;
    private boolean haveCountDown = false;//是否需要设定倒计时
    /**
     * Largest auto-cancel countdown, in seconds, found among status 1 and 2 rows; it sets the
     * total length of the list timer.
     */
    private long countDownT = 0;
    private OrderDialog orderDialog;
    private String verifyDeviceTemp = "1";//0不校验，1已校验且通过
    /**
     * Same "1"/"0" scheme as the device flag, for the driving check; popupPickupInfo sets it to
     * "0" when the owner confirms the pickup details and resends the receipt.
     */
    private String verifyDrivingTemp = "1";
    private CountDownTimer countDownTimer_renew;//续单提示的倒计时
    private AlertDialog renewDialog;//提示续单信息的dialog
    private boolean clearTimerMap4Renew = true;//是否清空进度条的map，主要用于续单和订单取消不需要重新定时
    private boolean clearTimerMap4Cancel = true;//同上
    /**
     * Screen height in pixels, read once in onCreateView; the vehicle filter uses 56 percent of it
     * as a cap when the car list is long.
     */
    private int windowHeight;
    private int height;
    /**
     * Holds whether the last share request was handed off, then is overwritten by the result of
     * reporting that share to the server.
     */
    private boolean mShareSuc = false;
    private BannerAdapter bannerAdapter;
    private ArrayList<String> bannerImages = new ArrayList<>();
    private TipDialog tipDialog;
    /**
     * True from a touch scroll until the list settles idle; while true the list timer still counts
     * down but skips repainting rows.
     */
    private boolean scrollIng = false;//正在滚动
    /**
     * Cleared at the end of every changeWechatSwitch call, so only the first call builds the
     * banner when the insurance setting did not change.
     */
    private boolean isFirst = true;//第一次，展示banner
    /**
     * When true an extra banner is inserted at index 0, which shifts the click target of every
     * other banner position by one.
     */
    private boolean isShowInsurance = false;

    /**
     * The only list countdown; it is cancelled before a new one is started and in onDestroyView,
     * so at most one runs at a time.
     */
    private CountDownTimer timer;
    /**
     * Puts both verification flags back to "1" before a fresh receipt attempt, so a "0" left over
     * from an earlier order's prompts does not skip checks for the next one.
     */
    private void resetVerify() {
        verifyDeviceTemp = "1";
        verifyDrivingTemp = "1";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View view = inflater.inflate(R.layout.fragment_main_order_layout, null, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreate registers as well; the isRegistered check stops a second register call, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewBack = view.findViewById(R.id.view_back);
        // 屏幕大小
        DisplayMetrics metric = new DisplayMetrics();
        // 用DisplayMetrics来获取窗口管理器
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Only the height is kept; it is used later to size the vehicle filter popup.
        windowHeight = metric.heightPixels;
        initList();
        initData();
        initViews();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Styles the toolbar for this tab and wires pull-to-refresh and load-more; both listeners go
     * through regetData with a fixed page size of 10.
     */
    private void initViews() {
        rlToolbar.setBackgroundColor(ResourceUtils.getColor(getActivity(), R.color.white));
        llImageBack.setVisibility(View.GONE);
        tvTitle.setTextColor(ResourceUtils.getColor(getActivity(), R.color.six_black));
        // Keeps the footer attached to the end of the content once setNoMoreData(true) has been
        // called by initOrderSuccess.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.autoRefresh();
                // Refresh always starts from page 0 and sets both clear flags so the adapter
                // rebuilds its row timers for the fresh list.
                page = 0;
                clearTimerMap4Renew = true;
                clearTimerMap4Cancel = true;
                regetData(page, 10, currentStatus, currentIdentity);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; if it fails while loading, requestError
                // steps it back so the next load-more asks for the same page again.
                page += 1;
                regetData(page, 10, currentStatus, currentIdentity);
            }
        });
    }

    /**
     * Rebuilds the banner from scratch; the order images are added in decides what each click
     * does. With the insurance banner, position 0 opens the insurance web page, 1 launches the
     * mini program, 2 opens the coupon list and 3 the coupon center; without it, those three shift
     * down to 0, 1 and 2.
     */
    private void initBanner() {
        bannerImages.clear();
        if (isShowInsurance) {
            bannerImages.add("https://cdn.example/images/advertising/my-banner-user.jpg");
        }
        bannerImages.add("https://cdn.example/images/advertising/order_banner_kh.png");
        bannerImages.add("https://cdn.example/images/advertising/order_banner02.png");
        bannerImages.add("https://cdn.example/images/advertising/order_banner01.png");
        // getView recycles the passed ImageView when there is one, so Glide only swaps the image
        // on reuse.
        bannerAdapter = new BannerAdapter() {
            @Override
            public int getCount() {
                return bannerImages.size();
            }

            @Override
            public View getView(final int position, View convertView) {
                ImageView imageView;
                if (convertView == null) {
                    imageView = new ImageView(getContext());
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    imageView = (ImageView) convertView;
                }
                // Loading with the fragment ties the request to this fragment's lifecycle, so it
                // stops with the fragment.
                Glide.with(OrderFragment.this).load(bannerImages.get(position)).into(imageView);
                // The listener is replaced on every bind and captures that bind's position, which
                // is what picks the branch below.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isShowInsurance) {
                            if (position == 0) {
                                Intent intent = new Intent(getContext(), H5WebWiewActivity.class);
                                Bundle extras = new Bundle();
                                extras.putString("WEBURL", "https://insurance.example/wap/visitLvbb.do?appId=YOUR_APP_ID&type=1&memberId=YOUR_MEMBER_ID&sign=YOUR_SIGN");
                                extras.putString("ISSHOWBAR", "0");
                                extras.putBoolean("hasHost", true);
                                extras.putString("jumpTo", "保险");
                                extras.putString("fromType", "order_banner");
                                intent.putExtras(extras);
                                startActivity(intent);
                                Map<String, String> map = new HashMap<String, String>();
                                // The first-click flag is read before it is stored, so the
                                // analytics event reports true only for the very first tap and
                                // false afterwards.
                                boolean is_first_time = ServerApi.getOrderInsuranceBannerClick(getActivity().getApplicationContext());
                                map.put("is_first_time", is_first_time + "");
                                if (is_first_time) {
                                    ServerApi.setOrderInsuranceBannerClick(getActivity().getApplicationContext());
                                }
                                map.put("title", "order_insurance_banner");
                                MobclickAgent.onEvent(getActivity().getApplicationContext(), "order_insurance_banner", map);
                            } else if (position == 1) {
                                // Builds a mini-program launch request and hands it to the WeChat
                                // SDK; the result of sendReq is not checked here.
                                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                                req.path = "pages/Index/index?goType=kefu";        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = 0;// 正式版
                                api.sendReq(req);
                            } else if (position == 2) {
                                WebEntry.toCouponList(getActivity(),"3");
                            } else if (position == 3) {
                                Map<String, String> map = new HashMap<String, String>();
                                boolean is_first_time = ServerApi.getOrderBannerClick(getActivity().getApplicationContext());
                                map.put("is_first_time", is_first_time + "");
                                if (is_first_time) {
                                    ServerApi.setOrderBannerClick(getActivity().getApplicationContext());
                                }
                                map.put("title", "order_coupon_banner");
                                MobclickAgent.onEvent(getContext(), "click_banner_coupon", map);
                                Intent intent = new Intent(getActivity(), CouponCenterActivity.class);
                                intent.putExtra("form_type", 2);
                                startActivity(intent);
                            }
                        } else {
                            if (position == 0) {
                                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                                req.path = "pages/Index/index?goType=kefu";        // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType = 0;// 正式版
                                api.sendReq(req);
                            } else if (position == 1) {
                                WebEntry.toCouponList(getActivity(),"3");
                            }else if (position == 2) {
                                Map<String, String> map = new HashMap<String, String>();
                                boolean is_first_time = ServerApi.getOrderBannerClick(getActivity().getApplicationContext());
                                map.put("is_first_time", is_first_time + "");
                                if (is_first_time) {
                                    ServerApi.setOrderBannerClick(getActivity().getApplicationContext());
                                }
                                map.put("title", "order_coupon_banner");
                                MobclickAgent.onEvent(getContext(), "click_banner_coupon", map);
                                Intent intent = new Intent(getActivity(), CouponCenterActivity.class);
                                intent.putExtra("form_type", 2);
                                startActivity(intent);
                            }
                        }
                    }
                });
                return imageView;
            }
        };
        bannerView.setAdapter(bannerAdapter);
        // 1288 ms per page change; the loop keeps paging automatically once started.
        bannerView.setScrollerDuration(1288);
        bannerView.startLoop();
        bannerView.setDotGravity(0);
        // The start item depends on the banner count: four images start the pager at item 196,
        // three at item 197.
        bannerView.getBannerViewPager().setCurrentItem(200 - bannerImages.size());
    }

    /**
     * The NetManager is bound to the host activity and shared by the presenter and the direct
     * requests in this fragment.
     */
    private void initData() {
        netManager = new NetManager(getActivity());
        presenter = new OrderPresenter(this, getContext(), netManager);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("OrderFragment", "onResume");
        // Clears the adapter's row timers before the reload so no old timer keeps running against
        // rows being replaced.
        adapter.clearCountDownTimer();//清除位于前台的fragment的progresssmap
        if (TextUtils.equals("1", ServerApi.USER_IDENTITY_TYPE)) {//租客模式
            isSelectOwner = "2";
            currentVeh = "";//切换模式以后退为“全部车辆”
            currentIdentity = "1";
            orderIdentityType = 1;
            tvTitle.setText("订单列表");
        } else {
            presenter.initUserCars();
            isSelectOwner = "1";//车主模式下，身份选择停留在全部
            currentVeh = "";//切换模式以后退为“全部车辆”
            orderIdentityType=2;
            currentIdentity = "2";
            tvTitle.setText("车主订单");
        }
        page = 0;
        clearTimerMap4Renew = true;
        clearTimerMap4Cancel = true;
        regetData(page, 10, currentStatus, currentIdentity);
    }

    @Override
    public void onRelieveCoupon(CouponCenterListData data) {
        if(data!=null&&data.getData()!=null&&!data.getData().isEmpty()){
            //弹出领券框
            CouponDialogFragment fragment=CouponDialogFragment.newInstance(CouponDialogFragment.COUPON_UNLOCKED,data.getData());
            fragment.setCallback(this)
                    .show(getChildFragmentManager(),"CouponDialogFragment");
        }
    }

    @Override
    public void onToUseCouponBtnClicked() {

    }

    @Override
    public void onCloseBtnClicked(int id, List<CouponCenterData> data) {

    }

    /**
     * 切换列表获取数据
     *
     * @param identity 身份类型1租客列表，2车主列表
     */
    private void regetData(int page, int size, String status, String identity) {
        // showLoading itself skips showing when the fragment is detached or its activity is
        // finishing.
        showLoading();
        presenter.initOrders(page, size, status, isSelectOwner, currentVeh, identity);//区分用车者、车主、全部车辆
    }

    /**
     * Creates the list and the adapter over orderList, then routes every row button through one
     * click listener keyed by view id.
     */
    private void initList() {
        orderList = new ArrayList<>();
        adapter = new OrderListAdapter(orderList, getContext());
        listItem.setAdapter(adapter);
        listItem.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A fling does not change the flag, so it stays true from the touch that started
                // it until the list settles to idle.
                switch (scrollState) {
                    case SCROLL_STATE_FLING:
                        break;
                    case SCROLL_STATE_IDLE:
                        scrollIng = false;
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollIng = true;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The adapter passes the row position, the id of the tapped view and, for renewal rows,
        // the renewal time left in milliseconds.
        adapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, int viewId, long countDownTime) {
                // The row's identity decides the branches below, so an owner-side row still gets
                // owner actions even when the fragment was opened in another mode.
                orderIdentityType = orderList.get(position).getOrderIdentityType();//当前订单的用户身份
                currentPosition = position; // 当前操作的订单位置
                switch (viewId) {
                    case R.id.ll_order_item:
                        WebEntry.toOrderDetail(getActivity(), orderList.get(position).getOrderNo());
                        break;
                    case R.id.tv_confirm_order:
                        // Statuses 91 and 92 go straight to arrears before the per-status switch;
                        // jumpUserArrear does nothing unless the row has debt.
                        if (orderList.get(position).getStatus() == 91 || orderList.get(position).getStatus() == 92) {//逾期未还或者续单逾期未还，跳转到用户的欠款界面
                            jumpUserArrear(position);
                        } else {
                            // Each status code gets its own action, and most branches act only for
                            // one identity; codes not listed, and other identities, do nothing.
                            switch (orderList.get(position).getStatus()) {
                                case 1://待接单
                                    if (orderIdentityType == 1) {//租客身份 拨打车主电话
                                        // Calling needs CALL_PHONE; checkPermision dials at once
                                        // if granted, otherwise it only requests the permission.
                                        checkPermision(orderList.get(position).getOwnerMobileAccount());
                                    } else {     //车主身份 接单
                                        // The owner's accept goes through beforeReceipt, which
                                        // resets both verification flags before sending the
                                        // request.
                                        beforeReceipt(position);
                                    }
                                    break;
                                case 2://待支付
                                    if (orderIdentityType == 1) {//租客
                                        // The pay screen counts down the row's own time to pay (seconds, kept by
                                        // the list timer); countDownTime holds a renewal's time, 0 for this status.
                                        if (GoloApplication.payInfo != null) {
                                            String orderNo = orderList.get(position).getOrderNo();
                                            // Seconds since the last recorded payment, using
                                            // integer division on milliseconds, so 59.9 seconds
                                            // counts as 59.
                                            long secBetween = (System.currentTimeMillis() - GoloApplication.payInfo.payTime) / 1000;
                                            // Blocks a second rent payment only when all three
                                            // match: the same order, under 60 seconds since the
                                            // last one and payment type "1". For example, paying
                                            // the same order again 30 seconds later shows the
                                            // warning, while 60 seconds later opens the pay
                                            // screen.
                                            if (!orderNo.equals(GoloApplication.payInfo.orderNo)
                                                    || secBetween >= 60 || !GoloApplication.payInfo.payType.equals("1")) {
                                                //支付租金
                                                Intent intent = new Intent();
                                                intent.setClass(getActivity(), RechargePayActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("orderNo", orderList.get(position).getOrderNo());// 订单号
                                                // The row's countdown is stored as whole seconds in
                                                // a string and multiplied to milliseconds, so "900"
                                                // becomes 900000; a non-numeric value makes
                                                // parseLong throw.
                                                bundle.putLong("CountDownTime", Long.parseLong(orderList.get(position).getOrderAutoCountDown()) * 1000);// 倒计时
                                                bundle.putString("money", orderList.get(position).getOrderRealCost());
                                                bundle.putString("payPriceType", "1");//费用的类型是租金
                                                bundle.putString("depositMoney", orderList.get(position).getOrderCostDeposit());//押金金额(元)
                                                bundle.putString("vehicleDeposit", orderList.get(position).getVehicleDeposit());//车辆押金
                                                bundle.putString("violationDeposit", orderList.get(position).getViolationDeposit());//违章押金
                                                intent.putExtras(bundle);
                                                startActivityForResult(intent, 1);
                                            } else {
                                                Toast.makeText(mContext, "请勿重复支付", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            //支付租金
                                            Intent intent = new Intent();
                                            intent.setClass(getActivity(), RechargePayActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderNo", orderList.get(position).getOrderNo());// 订单号
                                            bundle.putLong("CountDownTime", Long.parseLong(orderList.get(position).getOrderAutoCountDown()) * 1000);// 倒计时
                                            bundle.putString("money", orderList.get(position).getOrderRealCost());
                                            bundle.putString("payPriceType", "1");//费用的类型是租金
                                            bundle.putString("depositMoney", orderList.get(position).getOrderCostDeposit());//押金金额(元)
                                            bundle.putString("vehicleDeposit", orderList.get(position).getVehicleDeposit());//车辆押金
                                            bundle.putString("violationDeposit", orderList.get(position).getViolationDeposit());//违章押金
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 1);
                                        }
                                    }
                                    break;
                                case 3:
                                    // Status 3 asks for the deposit whenever the paid flag is
                                    // anything but "1", including null, while status 4 below asks
                                    // only when the flag is exactly "0".
                                    if (orderIdentityType == 1 && !"1".equals(orderList.get(position).getIsPayVehicleDeposit())) {//租客未缴清押金
                                        toPayDeposit(orderList.get(position));
                                    }
                                    break;
                                case 4:
                                    if (orderIdentityType == 1 && "0".equals(orderList.get(position).getIsPayVehicleDeposit())) {//租客未缴押金
                                        toPayDeposit(orderList.get(position));
                                    }
                                    break;
                                case 5:
                                    if (orderIdentityType == 1) {//租客取车
                                        // Taking the car needs the flag to be exactly "1"; any
                                        // other value, null included, routes to the deposit prompt
                                        // instead.
                                        if ("1".equals(orderList.get(position).getIsPayVehicleDeposit())) {//必须交清押金
                                            OrderForTenantGet();
                                        } else {
                                            toPayDeposit(orderList.get(position));
                                        }
                                    }
                                    break;
                                case 6:
                                    // Only the non-tenant side sees the renewal dialog;
                                    // countDownTime from the adapter is the dialog's own timer
                                    // length in milliseconds.
                                    if (orderIdentityType != 1) {//车主确认续单
                                        showOwnerRenew(orderList.get(position), countDownTime);
                                    }
                                    break;
                                // Status 11 is also what the list timer writes into a row when its
                                // countdown runs out.
                                case 9:
                                case 10:
                                case 11://跳转到用户欠款界面
                                    jumpUserArrear(position);
                                    break;
                            }
                        }
                        break;
                    case R.id.tv_share:
                        showPopWindow();
                        break;
                    case R.id.tv_evaluate:

                        if (TextUtils.equals("1", orderList.get(position).getIsCommentCom())) {
                            ToastUtils.showToast(getActivity(), "订单已评价");
                            return;
                        }

                        // 新的评论样式跳转
                        Intent intent = new Intent(getActivity(), CommentActivity.class);
                        intent.putExtra("orderNo", orderList.get(position).getOrderNo());
                        intent.putExtra("stewardComId", orderList.get(position).getStewardComId());//评论对应的管家ID
                        startActivity(intent);
                        break;
                    case R.id.tv_cost_details:
                        // The cost-detail page takes the row's identity type, as overwritten
                        // above, along with the order number.
                        WebEntry.toDetailWeb(getActivity(), orderIdentityType, orderList.get(position).getOrderNo());
                        break;
                    case R.id.tv_open_invoice:
                        //开具发票
                        showLoading();
                        // Loading stays up until getInvoiceSuccess hides it.
                        presenter.getInvoice(orderList.get(position).getOrderNo());
                        break;
                    case R.id.tvPayRenewalFee: //支付续费费用
                        // The renewal-fee screen only receives the order number under the extra
                        // name "order_no".
                        Intent intent1 = new Intent(getActivity(), RenewalPriceActivity.class);
                        intent1.putExtra("order_no", orderList.get(position).getOrderNo());
                        startActivity(intent1);
                        break;

                    case R.id.tv_arrears_button: //支付欠款
                        jumpUserArrear(position);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 提示缴纳押金，确认后跳转支付
     */
    private void toPayDeposit(final OrderForOwnerBean data) {
        if (data == null) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("尊敬的用户，您好，为确保您正常用车，取车前需要缴纳车辆押金和违章押金，总共" + data.getOrderCostDeposit() + "元，您可以直接支付或者享受支付宝预授权免押服务。")
                .setCancelable(true)
                .setPositiveButton("立即前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same duplicate-payment guard as the rent payment, but matching payment
                        // type "2", so a recent rent payment never blocks a deposit payment.
                        if (GoloApplication.payInfo != null) {
                            String orderNo = data.getOrderNo();
                            long secBetween = (System.currentTimeMillis() - GoloApplication.payInfo.payTime) / 1000;
                            if (!orderNo.equals(GoloApplication.payInfo.orderNo)
                                    || secBetween >= 60 || !GoloApplication.payInfo.payType.equals("2")) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, RechargePayActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("orderNo", data.getOrderNo());// 订单号
                                // The deposit flow passes -1 instead of a countdown in
                                // milliseconds.
                                bundle.putLong("CountDownTime", -1);
                                bundle.putString("money", data.getOrderCostDeposit());
                                bundle.putString("payPriceType", "2");//费用的类型是押金
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Toast.makeText(mContext, "请勿重复支付", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mContext, RechargePayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderNo", data.getOrderNo());// 订单号
                            bundle.putLong("CountDownTime", -1);
                            bundle.putString("money", data.getOrderCostDeposit());
                            bundle.putString("payPriceType", "2");//费用的类型是押金
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * 跳转到用户欠款
     *
     * @param position
     */
    private void jumpUserArrear(int position) {
        // Only a row whose debt flag is 1 opens the arrears screen; any other value leaves the tap
        // without effect or message.
        if (orderList.get(position).getIsHaveDebt() == 1) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), UserArrearsActivity.class);
            intent.putExtra("orderNo", orderList.get(position).getOrderNo());
            intent.putExtra("orderType", "2");
            startActivity(intent);
        }
    }

    @Override
    public void toArrear(final String orderNo) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                new AlertDialog.Builder(getActivity())
                        .setTitle("提 示")
                        .setMessage("您有待支付欠款，付清前无法接单")
                        .setPositiveButton("立即支付", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), UserArrearsActivity.class);
                                intent.putExtra("orderNo", orderNo);
                                intent.putExtra("orderType", "2");
                                startActivity(intent);
                            }
                        }).create().show();
            }
        });
    }

    @Override
    public void changeWechatSwitch(int weichatSwitch) {
        switch (weichatSwitch) {
            case 0:
                if (isFirst) {
                    initBanner();
                }
                break;
            case 1:
                if (isShowInsurance != true) {
                    isShowInsurance = true;
                    initBanner();
                } else {
                    if (isFirst) {
                        initBanner();
                    }
                }
                break;
            default:
                if (isShowInsurance != false) {
                    isShowInsurance = false;
                    initBanner();
                } else {
                    if (isFirst) {
                        initBanner();
                    }
                }
                break;
        }
        isFirst = false;
    }

    /**
     * 租客取车，以当前订单的orderNo调用取车接口
     */
    private void OrderForTenantGet() {
        showLoading();
        // The user id is passed twice, in the first and third constructor arguments.
        OrderForTenantGetRequest request = new OrderForTenantGetRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, String.valueOf(orderList.get(currentPosition).getOrderNo()));
        netManager.getPostData(ServerApi.Api.UPDATE_ORDERFOR_TENANTGET, request, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                hideLoading();
            }

            @Override
            public void onErrors(String code, final String erroMessage) {
                super.onErrors(code, erroMessage);
                hideLoading();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(getActivity(), erroMessage);
                    }
                });
            }

            @Override
            public void loginOutDate() {
                hideLoading();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit((SuperActivity) getActivity());
                    }
                });
            }

            @Override
            public void onMessage(String code, final String erroMessage) {
                super.onMessage(code, erroMessage);
                hideLoading();
                // The result code, not onSuccess, decides the outcome: onSuccess here only hides
                // loading.
                if (TextUtils.equals("0", code)) {
                    ToastUtils.showToast(getActivity(), "取车成功");
                    Intent intent = new Intent(getActivity(), TenantTakeCarUpImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("takeOrReturn", "takeCar");
                    bundle.putString("vehId", String.valueOf(orderList.get(currentPosition).getVehId()));
                    bundle.putString("orderNo", orderList.get(currentPosition).getOrderNo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("提示")
                                    .setMessage(erroMessage)
                                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });
                }
            }
        });
    }

    private void OrderForTenantReturnOutline() {
        showLoading();
        OrderForTenantGetRequest request = new OrderForTenantGetRequest(ServerApi.USER_ID, ServerApi.TOKEN, ServerApi.USER_ID, String.valueOf(orderList.get(currentPosition).getOrderNo()));
        netManager.getPostData(ServerApi.Api.UPDATEORDER_FORTENANTRETURN_OUTLINE, request, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse result, Call call, Response response) {
                hideLoading();
                if (result == null) {
                    return;
                }
                if (TextUtils.equals("0", result.getErrcode())) {
                    ToastUtils.showToast(mContext, "还车成功，待车主确认");
                    Intent intent = new Intent(mContext, TenantTakeCarUpImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("takeOrReturn", "returnCar");
                    bundle.putString("vehId", String.valueOf(orderList.get(currentPosition).getVehId()));
                    bundle.putString("orderNo", orderList.get(currentPosition).getOrderNo());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 0);
                }
            }

            @Override
            public void onErrors(final String erroCode, final String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                hideLoading();
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (erroCode) {
                            case "1101"://有欠款未缴清
                                AlertDialogView.showAlertDialog(getActivity(), "提示", "您尚有欠款未缴清，无法还车。", "前往支付", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Intent intent = new Intent(getActivity(), UserArrearsActivity.class);
                                        intent.putExtra("orderType", "2");
                                        startActivity(intent);
                                    }
                                });
                                break;
                            default:
                                ToastUtils.showToast(mContext, erroMessage);
                                break;
                        }
                    }
                });
            }

            @Override
            public void loginOutDate() {
                hideLoading();

                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }
        });
    }

    /**
     * Shows loading only while the fragment is attached and its activity is neither finishing nor
     * destroyed, so no dialog is opened on a window that is going away.
     */
    private void showLoading() {
        if (getActivity() != null && isAdded() && !getActivity().isDestroyed() && !getActivity().isFinishing()) {

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().showLoading(getActivity());
                }
            });
        }
    }

    /**
     * Unlike showLoading, stopping is not tied to the fragment's state, so a spinner started
     * earlier can still be stopped as long as an activity exists.
     */
    private void hideLoading() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    /**
     * 接单的时候要校验
     *
     * @param orderNo
     * @param deviceVerify  //是否校验过
     * @param drivingVerify //是否校验行驶证
     */
    private void receiptCheck(String orderNo, String deviceVerify, String drivingVerify) {
        showLoading();
        presenter.OrderForOwnerReceipt(orderNo, deviceVerify, drivingVerify);
    }


    @Override
    public void receiptNoDevice(final String orderNo) {//未装足够风控设备时提示
        showLoading();
        LogUtils.d("未装足够风控设备");
        hideLoading();
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("提 示")
                        .setMessage(R.string.tip_beforeReceipt)
                        .setPositiveButton("继续接单", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                showLoading();
                                // Continuing sets only the device flag to "0" and keeps the
                                // driving flag, so a driving check still pending is asked for on
                                // the next reply.
                                verifyDeviceTemp = "0";
                                presenter.OrderForOwnerReceipt(orderNo, verifyDeviceTemp, verifyDrivingTemp);
                            }
                        }).setNegativeButton(R.string.cancel_order, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining cancels the order; cancleOrderSuccess then reloads
                                // page 0.
                                presenter.cancleOrder(orderNo);//取消订单
                            }
                        }).create();
                dialog.show();
                // The positive "continue" button is the one recolored gray, after show, since
                // dialog buttons exist only once the dialog is shown.
                Button cancleButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                cancleButton.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_light_gray));
            }
        });

    }

    /**
     * 拨打车主电话权限
     */
    private void checkPermision(String ownerMobileAccount) {
        String[] perms = {Manifest.permission.CALL_PHONE};

        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // Already have permission, do the thing
            call(ownerMobileAccount);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "联系客服" + getString(R.string.request_call_phone_permission),
                    0, perms);
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why CALL_PHONE
     * is needed first.
     */
    private void call(String ownerMobileAccount) {
        startActivity(new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + ownerMobileAccount)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @OnClick({R.id.ll_all, R.id.ll_renting, R.id.ll_finish, R.id.ll_cancle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                setTitleViewStatus(15, 13, 13, 13, View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE);
                page = 0;
                currentStatus = "";
                regetData(page, 10, "", currentIdentity);
                break;
            case R.id.ll_renting:
                setTitleViewStatus(13, 15, 13, 13, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                page = 0;
                currentStatus = "ongoing";
                regetData(page, 10, "ongoing", currentIdentity);
                break;
            case R.id.ll_finish:
                setTitleViewStatus(13, 13, 15, 13, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
                page = 0;
                currentStatus = "finished";
                regetData(page, 10, "finished", currentIdentity);
                break;

            case R.id.ll_cancle:
                setTitleViewStatus(13, 13, 13, 15, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
                page = 0;
                currentStatus = "canceled";
                regetData(page, 10, "canceled", currentIdentity);
                break;
            case R.id.tv_right:
                if (car_StatusList.size() > 1) {
                    initPopWindow(rlToolbar);
                }
                break;
        }
    }

    //设置标题栏各项状态
    private void setTitleViewStatus(int i, int i1, int i2, int i3, int visible, int visible1, int visible2, int visible3) {
        textAll.setTextColor(i == 15 ? ContextCompat.getColor(mContext, R.color.text_green) : ContextCompat.getColor(mContext, R.color.text_black));
        textRenting.setTextColor(i1 == 15 ? ContextCompat.getColor(mContext, R.color.text_green) : ContextCompat.getColor(mContext, R.color.text_black));
        textFinish.setTextColor(i2 == 15 ? ContextCompat.getColor(mContext, R.color.text_green) : ContextCompat.getColor(mContext, R.color.text_black));
        textCancle.setTextColor(i3 == 15 ? ContextCompat.getColor(mContext, R.color.text_green) : ContextCompat.getColor(mContext, R.color.text_black));
        textAll.setTextSize(i);
        textRenting.setTextSize(i1);
        textFinish.setTextSize(i2);
        textCancle.setTextSize(i3);
        view1.setVisibility(visible);
        view2.setVisibility(visible1);
        view3.setVisibility(visible2);
        view4.setVisibility(visible3);
    }

    @Override
    public void initOrderSuccess(final OrderListBean result) {
        if (!isAdded()) {
            return;
        }
        GoloProgressDialog.dismissProgressDialog();
        hideLoading();
        if (page == 0) {
            // The list is emptied before the size check, so an empty first page also leaves no
            // stale rows.
            orderList.clear();
            if (result.getData().size() > 0) {
                orderList.clear();
                orderList.addAll(result.getData());
                // The two clear flags tell the adapter whether to drop its cancel and renewal
                // timers while rebinding.
                adapter.updateListView4renew(orderList, clearTimerMap4Cancel, clearTimerMap4Renew);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore(0);
                noOrderLayout.setVisibility(View.GONE);
                listItem.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
                if (result.getData().size() < 10) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                }
            } else {
                tvNoCar.setText("暂无相关订单");
                noOrderLayout.setVisibility(View.VISIBLE);
                // The refresh layout is hidden on an empty first page, so the pull-to-refresh
                // gesture is unavailable until another fetch shows it again.
                refreshLayout.setVisibility(View.GONE);
            }
        } else {
            orderList.addAll(result.getData());
            adapter.updateListView4renew(orderList, clearTimerMap4Cancel, clearTimerMap4Renew);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore(0);
            // Example: a later page with 7 rows marks no more data, one with 10 rows leaves
            // load-more open.
            if (result.getData().size() == 0 || result.getData().size() < 10) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }

        }
        //判断是否有+最大的countDown
        haveCountDown = false;
        // Scans the full list for status 1 and 2 rows and keeps the largest countdown in seconds,
        // which becomes the total running time of the timer.
        if (orderList != null && orderList.size() > 0) {
            for (int i = 0; i < orderList.size(); i++) {
                if (orderList.get(i).getStatus() == 1 || orderList.get(i).getStatus() == 2) {

                    haveCountDown = true;
                    // The countdown string must be numeric; Long.valueOf throws on anything else.
                    long countDown = Long.valueOf(orderList.get(i).getOrderAutoCountDown());
                    if (countDown > countDownT) {
                        countDownT = countDown;
                    }
                }
            }
        }
        if (haveCountDown) {
            // The running timer is cancelled first so only one timer decrements the rows.
            if (timer != null) {
                timer.cancel();
            }
            // Runs for countDownT seconds, ticking once per second; each tick subtracts one second
            // from every status 1 or 2 row.
            timer = new CountDownTimer(countDownT * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    for (int i = 0; i < orderList.size(); i++) {
                        if (orderList.get(i).getStatus() == 1 || orderList.get(i).getStatus() == 2) {
                            int countDown = Integer.valueOf(orderList.get(i).getOrderAutoCountDown());
                            if (countDown == 0) {
                                // On reaching 0 the order is cancelled through the presenter and
                                // the row is marked 11 at once, so the next tick no longer treats
                                // it as counting and does not cancel it twice.
                                presenter.cancleOrder(orderList.get(i).getOrderNo());//在前台自动取消订单
                                orderList.get(i).setStatus(11);
                            } else {
                                countDown--;
                                orderList.get(i).setOrderAutoCountDown("" + countDown);
                            }
                        }
                    }
                    // Counting continues during a touch scroll; only the repainting is skipped
                    // until the list is idle again.
                    if (scrollIng) {
                        return;
                    }
                    int firstPosition = listItem.getFirstVisiblePosition();
                    int lastPosition = listItem.getLastVisiblePosition();
                    // Only the visible rows are repainted; each row's child view is found at its
                    // offset from the first visible position and read from orderList by the same
                    // index.
                    for (int i = firstPosition; i <= lastPosition; i++) {
                        View childView = listItem.getChildAt(i - firstPosition);
                        if (childView == null) {//对应的item不在屏幕上
                            return;
                        }

                        RelativeLayout rl_timer = (RelativeLayout) childView.findViewById(R.id.rl_timer);
                        TextView tv_cancel_time = (TextView) childView.findViewById(R.id.tv_cancel_time);
                        if (orderList.get(i).getStatus() == 1 || orderList.get(i).getStatus() == 2) {
                            rl_timer.setVisibility(View.VISIBLE);
                            int countDown = Integer.valueOf(orderList.get(i).getOrderAutoCountDown());
                            // Example: 3725 seconds gives 62 minutes, over 60, so the text reads
                            // 1时2分5秒; 125 seconds reads 2分5秒; 45 reads 45秒. Exactly 3600 seconds
                            // gives 60 minutes, not over 60, so it reads 60分0秒.
                            int minute = countDown / 60;
                            if (minute > 0) {
                                if (minute > 60) {
                                    int hour = minute / 60;
                                    int min = minute % 60;
                                    int second = countDown % 60;
                                    tv_cancel_time.setText(MessageFormat.format("{0}时{1}分{2}秒未付款则自动取消", hour, min, second));
                                } else {
                                    int min = minute;
                                    int second = countDown % 60;
                                    tv_cancel_time.setText(MessageFormat.format("{0}分{1}秒未付款则自动取消", min, second));
                                }
                            } else {
                                int second = countDown % 60;
                                tv_cancel_time.setText(MessageFormat.format("{0}秒未付款则自动取消", second));
                            }
                        } else {
                            rl_timer.setVisibility(View.GONE);
                        }

                    }
                }

                @Override
                public void onFinish() {
                    // Only the flag is cleared; the rows keep the last values written by onTick.
                    haveCountDown = false;
                }
            }.start();
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        // The clear flags are used once per load and put back to true here for the next one.
        clearTimerMap4Renew = true;
        clearTimerMap4Cancel = true;
    }

    @Override
    public void requestError(final String code, final String message) {
        hideLoading();
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoloProgressDialog.dismissProgressDialog();
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishRefresh();
                // Only a failed load-more steps back: if page 2 fails, page returns to 1, while a
                // failed refresh at page 0 leaves it at 0.
                if (refreshLayout.getState() == RefreshState.Loading && page > 0) {
                    page -= 1;
                }
                // The refresh layout is already finished above, and the load-more finish here is
                // flagged so no-more-data is not set.
                refreshLayout.finishLoadMore(0, true, false);
                switch (code) {
                    case "1102"://该用户有欠款
                        AlertDialogView.showAlertDialog(mContext, "提示", "您有欠款未缴清，无法收车", "前往支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(mContext, UserArrearsActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "1103"://租客有欠款
                        AlertDialogView.showAlertDialog(mContext, "提示", "本订单租客有欠款未缴清，无法收车，请督促租客缴清欠款。", "我知道了");
                        break;
                    case "1104"://租客及车主均有欠款
                        AlertDialogView.showAlertDialog(mContext, "提示", "本订单租客及您均有欠款未缴清，无法收车。\n请督促租客缴清欠款并缴清您的个人欠款", "前往支付", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(mContext, UserArrearsActivity.class);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "50020":
                        LogUtils.i("请求频繁");
                        return;
                    case "51030":
                        return;
                    case "113001":
                        AlertDialogView.showAlertDialog(mContext, "提示", message, "我知道了");
                        return;
                    default:
                        ToastUtils.showToast(mContext, message);
                        break;
                }
            }
        });
    }

    @Override
    public void loginOut() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LonginOut.exit((SuperActivity) getActivity());
                }
            });
        }
    }


    @Override
    public void initUserCars(HotCarsBean carInfoListBean) {
        car_StatusList = carInfoListBean.getData();
        if (!isAdded()) {
            return;
        }

        if (null != car_StatusList && car_StatusList.size() > 0) {
            if (car_StatusList.size() == 1) {
                tvRight.setVisibility(View.GONE);
            } else {
                tvRight.setText("筛选");
                tvRight.setTextColor(ResourceUtils.getColor(getActivity(), R.color.six_black));
                tvRight.setVisibility(View.VISIBLE);
            }
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void receiptSuccess() {
        hideLoading();
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getActivity().getApplicationContext(), "接单成功", Toast.LENGTH_SHORT).show();
            }
        });
        page = 0;
        regetData(page, 10, currentStatus, currentIdentity);
    }

    @Override
    public void ownerHandoverSuccess(String result) {//交车成功
        hideLoading();
        if(getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getActivity(),"交车成功");
            }
        });

        regetData(0, 10, currentStatus, currentIdentity);
    }

    @Override
    public void OrderforOwnerReturnVehicleSuccess(String result) {
        GoloProgressDialog.dismissProgressDialog();
        if(getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getActivity(),"还车成功");
            }
        });
        regetData(0, 10, currentStatus, currentIdentity);
    }
    private void showViolationsDialog() {
        tipDialog = new TipDialog(getContext(), getResources().getString(R.string.diag_alert_title_info),
                getResources().getString(R.string.violation_description), "确定", false, 0.2f);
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
    }

    @Override
    public void showPop_showDeliveryCarConfirmation(final int position) {
        hideLoading();
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoloProgressDialog.dismissProgressDialog();
                String driverName = orderList.get(position).getRenterUserName();
                String idNo = orderList.get(position).getDriverLicenseNo();
                String message = getString(R.string.check_information) + "\n" +
                        driverName + "\n" +
                        idNo;
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage(message)
                        .setNegativeButton("不一致", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ToastUtils.showToast(getActivity(), getString(R.string.driver_license_information_is_inconsistent));
                            }
                        })
                        .setPositiveButton("一致", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoading();
                                presenter.orderForOwnerHandover(position, orderList.get(position).getOrderNo(), "1", "1");
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public void showPop_orderForOwnerHandoverForce(final int position) {
        hideLoading();
        final String order_no = orderList.get(position).getOrderNo();
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage(R.string.handover_car)
                        .setNegativeButton("暂不交车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("继续交车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoading();
                                presenter.orderForOwnerHandover(position, order_no, "1", "2");
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * 筛选车辆界面
     *
     * @param v v
     */
    private void initPopWindow(View v) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_my_car_list, null, false);
        if (car_StatusList.size() > 7) {
            height = (int) (windowHeight * 0.56);
        } else {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (car_StatusList.size() > 5) {
            window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        } else {
            window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        viewBack.setVisibility(View.VISIBLE);
        // A background drawable is set so that touching outside can dismiss the popup on platform
        // versions that need one for this.
        window.setBackgroundDrawable(new ColorDrawable());
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.showAsDropDown(v, 0, 10);
        RecyclerView carList = (RecyclerView) view.findViewById(R.id.car_list);
        carList.setLayoutManager(new LinearLayoutManager(getActivity()));
        OrderCarListAdapter adapter = new OrderCarListAdapter(car_StatusList);
        carList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderCarListAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Position 0 clears the vehicle filter and any later position picks car n - 1;
                // both restart at page 0 with the current tab and identity.
                if (position == 0) {//全部车辆
                    currentVeh = "";
                    page = 0;
                    // This path shows the progress dialog instead of the loading spinner;
                    // initOrderSuccess and requestError dismiss it.
                    GoloProgressDialog.showProgressDialog(getActivity(), com.chad.library.R.string.loading, null);
                    presenter.initOrders(page, 10, currentStatus, isSelectOwner, "", currentIdentity);
                    window.dismiss();
                } else {//对应具体的车辆
                    currentVeh = car_StatusList.get(position - 1).getVehNo();
                    page = 0;
                    GoloProgressDialog.showProgressDialog(getActivity(), com.chad.library.R.string.loading, null);
                    presenter.initOrders(page, 10, currentStatus, isSelectOwner, currentVeh, currentIdentity);
                    window.dismiss();
                }
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBack.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 待接单、待交车的
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderListCancleEvent event) {
        if (event.getType() == 11) {//取消订单
            presenter.cancleOrder(event.getOrderNo());
        } else if (event.getType() == 22) {//拒绝续单
            if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
                presenter.autoRefuseRenew(event.getOrderNo());
            }
        }
    }

    @Override
    public void cancleOrderSuccess() {
        LogUtils.e("成功取消订单");
        page = 0;
        regetData(0, 10, currentStatus, currentIdentity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCars(final String refreshCar) {
        if (!isAdded()) {
            return;
        }
        if ("loginSuccess".equals(refreshCar)) {//登录成功，刷新车辆
            presenter.initUserCars();
        }
    }

    @Override
    public void showRefuseRenewResult(int result) {
        if (getActivity() == null) {
            return;
        }
        if (renewDialog != null && renewDialog.isShowing()) {
            renewDialog.dismiss();
        }
        if (countDownTimer_renew != null) {
            countDownTimer_renew.cancel();
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getActivity(), "拒绝续单成功");
            }
        });

        regetData(page, 10, currentStatus, currentIdentity);
    }

    @Override
    public void getInvoiceSuccess(InvoiceBean response,String orderNo) {
        hideLoading();
        WebEntry.toInvoice(getContext(),response,orderNo);

    }

    @Override
    public void showGetRenewResult() {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getActivity(), "接受续单成功");
            }
        });

        regetData(page, 10, currentStatus, currentIdentity);
    }

    /**
     * Shows the renewal end time and rent, with accept and refuse. A timer of countDownTime
     * milliseconds relabels the accept button each second and, when it ends, closes the dialog and
     * refetches. Example: 125000 ms left shows 接受续单(2分5秒), 45000 shows 接受续单(45秒).
     */
    private void showOwnerRenew(final OrderForOwnerBean bean, long countDownTime) {//车主处理续单
        // Only one renewal timer runs at a time; an older one is stopped before the new dialog is
        // built.
        if (countDownTimer_renew != null) {
            countDownTimer_renew.cancel();
            countDownTimer_renew = null;
        }
        String message = MessageFormat.format("续单还车时间: {0}\n续单租金: {1}元", bean.getProlongZkydycEndTime(), bean.getProlongCostLease());
        renewDialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(message)
                .setNegativeButton("拒绝续单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.refuseRenew(bean.getOrderNo());
                        dialog.dismiss();
                        if (countDownTimer_renew != null) {
                            countDownTimer_renew.cancel();
                        }
                    }
                })
                .setPositiveButton("接受续单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting sets the renewal clear flag so the next reload rebuilds the
                        // adapter's renewal timers.
                        clearTimerMap4Renew = true;
                        presenter.getRenew(bean.getOrderNo());
                        dialog.dismiss();
                        if (countDownTimer_renew != null) {
                            countDownTimer_renew.cancel();
                        }
                    }
                })
                .create();

        renewDialog.show();
        // The refuse button is grayed after show, since dialog buttons exist only once the dialog
        // is shown.
        Button cancleButton = renewDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancleButton.setTextColor(ContextCompat.getColor(mContext,R.color.text_light_gray));

        countDownTimer_renew = new CountDownTimer(countDownTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Relabels only while the dialog is still open, so a dismissed dialog is left
                // alone while the timer keeps running.
                if (renewDialog != null && renewDialog.isShowing()) {
                    long second = millisUntilFinished / 1000;
                    long minute = second / 60;
                    if (minute > 0) {
                        renewDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(MessageFormat.format("接受续单({0}分{1}秒)", minute, second % 60));
                    } else {
                        renewDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText(MessageFormat.format("接受续单({0}秒)", second % 60));
                    }
                }

            }

            @Override
            public void onFinish() {
                if (renewDialog != null && renewDialog.isShowing()) {
                    renewDialog.dismiss();
                }
                regetData(page, 10, currentStatus, currentIdentity);
            }

        }.start();

    }

    /**
     * Every fresh accept starts with both checks enforced.
     */
    private void beforeReceipt(int position) {
        resetVerify();
        receiptCheck(orderList.get(position).getOrderNo(), verifyDeviceTemp, verifyDrivingTemp);
    }

    @Override
    public void popupPickupInfo(final List<DrivingDetailOrderInfo> drivingDetailOrderInfos) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (drivingDetailOrderInfos == null || drivingDetailOrderInfos.size() == 0) {
                    return;
                }
                if (getActivity() == null) {
                    return;
                }
                final String orderNo = drivingDetailOrderInfos.get(0).getVehicleOrderNo();
                DrivingDetailOrderInfo song = null, huan = null;
                for (DrivingDetailOrderInfo model : drivingDetailOrderInfos) {
                    if ("1".equals(model.getDrivingOrderType()))
                        song = model;
                    else if ("2".equals(model.getDrivingOrderType()))
                        huan = model;
                }
                //初始化确认页面pop
                View confirmView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pickup_owner, null);
                TextView tv_address_song = (TextView) confirmView.findViewById(R.id.tv_address_song);
                TextView tv_address_huan = (TextView) confirmView.findViewById(R.id.tv_address_huan);
                TextView tv_time_song = (TextView) confirmView.findViewById(R.id.tv_time_song);
                TextView tv_time_huan = (TextView) confirmView.findViewById(R.id.tv_time_huan);
                LinearLayout ll_song = (LinearLayout) confirmView.findViewById(R.id.ll_song);
                LinearLayout ll_huan = (LinearLayout) confirmView.findViewById(R.id.ll_huan);
                Button bn_confirm = (Button) confirmView.findViewById(R.id.bn_confirm);
                Button bn_cancel_order = (Button) confirmView.findViewById(R.id.bn_cancel_order);
                ImageView iv_close = (ImageView) confirmView.findViewById(R.id.iv_close);

                // A missing part hides its row, so its click listener, which would read a null
                // target, cannot be reached through the hidden view.
                if (null != song) {
                    ll_song.setVisibility(View.VISIBLE);
                    tv_address_song.setText(song.getDrivingEndAddress());
                    tv_time_song.setText(song.getDrivingDriverArriveTime());
                } else {
                    ll_song.setVisibility(View.GONE);
                }
                if (null != huan) {
                    ll_huan.setVisibility(View.VISIBLE);
                    tv_address_huan.setText(huan.getDrivingStartAddress());
                    tv_time_huan.setText(huan.getDrivingDriverArriveTime());
                } else {
                    ll_huan.setVisibility(View.GONE);
                }

                // Final copies are needed because the click listeners below capture them.
                final DrivingDetailOrderInfo songTarget = song;
                ll_song.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toMap(Double.valueOf(songTarget.getDrivingEndLongitude()), Double.valueOf(songTarget.getDrivingEndLatitude()), songTarget.getDrivingEndAddress(), null);
                    }
                });
                final DrivingDetailOrderInfo huanTarget = huan;
                ll_huan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toMap(Double.valueOf(huanTarget.getDrivingStartLongitude()), Double.valueOf(huanTarget.getDrivingStartLatitude()), huanTarget.getDrivingStartAddress(), null);
                    }
                });
                final PopupWindow confirmPop = new PopupWindow(confirmView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                confirmPop.setFocusable(true);
                confirmPop.setOutsideTouchable(false);
                confirmPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

                bn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmPop.dismiss();
                        // Confirming sets only the driving flag to "0" and keeps the device flag,
                        // so a device check already waived stays waived when the accept is resent.
                        verifyDrivingTemp = "0";
                        receiptCheck(orderNo, verifyDeviceTemp, verifyDrivingTemp);
                    }
                });
                bn_cancel_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmPop.dismiss();
                        //取消订单
                        presenter.cancleOrder(orderNo);
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmPop.dismiss();
                    }
                });

            }
        });

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * 电话获取失败，跳转设置
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the system settings prompt; an ordinary denial does
        // nothing, so the next tap simply asks again.
        if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.CALL_PHONE)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale(R.string.request_call_phone_permission)
                    .setTitle("权限请求")
                    .setPositiveButton("设置")
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens the full-screen share sheet over the list. The friend option shares a mini-program
     * card and the moments option shares an image; either reports the share to the server when it
     * is handed off, or shows a message that depends on whether WeChat is installed. Tapping the
     * sheet's root closes it.
     */
    private void showPopWindow() {
        // Reset first so a result from an earlier share is not mistaken for this one.
        mShareSuc = false;
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.share_popwindow, null);
        //创建布局
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // The translucent background dims the screen behind the share options.
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAtLocation(listItem, Gravity.BOTTOM, 0, 0);

        LinearLayout ll_wechat_friend = (LinearLayout) view.findViewById(R.id.ll_wechat);
        LinearLayout ll_wechat_moments = (LinearLayout) view.findViewById(R.id.ll_wechat_moments);

        ll_wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                popupWindow.dismiss();
            }
        });
        ll_wechat_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_icon);
                mShareSuc = SharePlatformUtils.shareToTimeline(getActivity(), bmp);
                if (mShareSuc) {
                    shareOrder();
                } else if (WeChatShareUtils.isWeixinAvilible(getContext())) {
                    ToastUtils.showToast(getContext(), "分享失败，请重试！");
                } else {
                    ToastUtils.showToast(getContext(), "请安装微信APP！");
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                System.out.println("popWindow消失");
            }
        });

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.root_share);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 分享
     */
    private void showShare() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "www.qq.com";
        // 正式版:0，测试版:1，体验版:2
        if (ApplicationConfig.isDebug()) {
            miniProgramObj.miniprogramType = 2;
        } else {
            miniProgramObj.miniprogramType = 0;
        }
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";

        final OrderForOwnerBean orderForOwnerBean = orderList.get(currentPosition);
        // The page path carries the user id and the order's return location, vehicle ids, scores,
        // steward id, address and activity scope as query values.
        miniProgramObj.path = String.format("/pages/Car/confirmOrder/index?reGoloUserId=%s&lat=%s&lon=%s&vehid=%s&golovehid=%s&compositescore=%s&labelcounts=%s&stewardComId=%s&isOnlyLook=0&address=%s&areaCurrent=%s",
                ServerApi.GOLO_USER_ID,orderForOwnerBean.getReturnLatitude(),orderForOwnerBean.getReturnLongitude(),orderForOwnerBean.getVehId(),orderForOwnerBean.getGoloVehId(),orderForOwnerBean.getCompositescore(),orderForOwnerBean.getLabelcounts(),orderForOwnerBean.getStewardComId(),orderForOwnerBean.getReturnAddress(),orderForOwnerBean.getActivityscope());

        String charge = orderForOwnerBean.dayFee;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "我租了辆" + getBrand(orderForOwnerBean.getVehicleBrand(), orderForOwnerBean.getVehicleModel()) + "，你也来试试~";
        msg.description = "来自好友分享的共享车";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_car_rental);
        // The bitmap is converted to bytes first and recycled right after, so it is not used again
        // after this point.
        msg.thumbData = Util.bmpToByteArray(bmp, 127);
        bmp.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = SharePlatformUtils.buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // sendReq reports whether the request was handed to WeChat, which is what decides whether
        // the share is reported to the server.
        mShareSuc = iwxapi.sendReq(req);
        if (mShareSuc) {
            shareOrder();
        } else {
            if (WeChatShareUtils.isWeixinAvilible(getContext())) {
                ToastUtils.showToast(getContext(), "分享失败，请重试！");
            } else {
                ToastUtils.showToast(getContext(), "请安装微信APP！");
            }
        }
    }

    /**
     * Examples: ("A", "A") gives "A", ("A", "B") gives "A B", ("A", null) gives "A null", while an
     * empty brand returns the brand as it is, so "" gives "" and null gives null.
     */
    public String getBrand(String vehicleBrand, String vehicleModel) {
        if (!TextUtils.isEmpty(vehicleBrand) && TextUtils.equals(vehicleBrand, vehicleModel)) {
            return vehicleBrand;
        } else if (!TextUtils.isEmpty(vehicleBrand) && !TextUtils.equals(vehicleBrand, vehicleModel)) {
            return vehicleBrand + " " + vehicleModel;
        }
        return vehicleBrand;
    }

    /**
     * 分享成功接口
     */
    private void shareOrder() {
        OrderForOwnerBean data = orderList.get(currentPosition);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderNo", data.getOrderNo());
        params.put("userId", ServerApi.getUserId(getActivity()));
        netManager.getPostData(ServerApi.Api.SHARE_ORDER, params, new EmptyJsonCallback() {
            @Override
            public void onSuccess(ErrorResponse result, Call call, Response response) {
                mShareSuc = true;
            }

            @Override
            public void onErrors(String erroCode, String erroMessage) {
                super.onErrors(erroCode, erroMessage);
                mShareSuc = false;
            }

            @Override
            public void loginOutDate() {

            }
        });
    }

    private void toMap(Double longitude, Double latitude, String endAddress, String type) {
    }

    @Override
    public void judegHandOverSuccess(OrderJudgeHandOverTimeResult result, int position) {
    }

    @Override
    public void onGetUnUseCouponsSuc(CouponCenterListData data) {
    }

}
