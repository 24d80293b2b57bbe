/*
 * Drives the user's account tab. It inflates a data-bound layout, binds a few extra views with
 * ButterKnife, builds a list of BaseView menu rows, and routes taps on the rows, the avatar, the
 * invite and coupon entries and the verification panel to other screens. Tracked taps are logged
 * as analytics events, with a first-time flag kept in SharedPreferences. A MinePresenter is given
 * this fragment as its view, and the MineContract.View overrides repaint rows from the results.
 * Verification status is cached in the static ServerApi.AUTHENTICATION and the role in
 * ServerApi.USER_IDENTITY_TYPE ("1" or "2"). Verified repaints the panel from them, and the two
 * query methods refresh the cache over the network.
 */
package com.velneria.activity.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.databinding.MineMainFragmentLayoutNewBinding;
import com.renvenix.golo3.interfaces.im.mine.model.UpdateInfo;
import com.renvenix.golo3.setting.activity.MineSoftwareSettingActivity;
import com.renvenix.golo3.six.logic.login.UserInfo;
import com.renvenix.golo3.six.utils.L;
import com.renvenix.golo3.tools.StringUtils;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.google.gson.Gson;
import com.zenmeno.instago.activity.WalletActivity;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.authentication.HomeOwnerManualReviewActivity;
import com.zenmeno.instago.authentication.IDCardCertificationActivity;
import com.zenmeno.instago.authentication.NewDriverActivity;
import com.zenmeno.instago.constants.AuthenticationConstant;
import com.zenmeno.instago.coupon.MyCouponActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.OcrIdCardRequest;
import com.zenmeno.instago.net.result.AuthenticationData;
import com.zenmeno.instago.net.result.BaseResponse;
import com.zenmeno.instago.net.result.CheckCountResponse;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.ScoreParamsBean;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.CircleImageView;
import com.zenmeno.instago.view.customview.WaveView;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.main.home.coupon.CouponDialogFragment;
import com.velneria.activity.mine.PersonalInfoActivity;
import com.velneria.activity.mine.helpcenter.HelpCenterActivity;
import com.velneria.presenter.mine.MineContract;
import com.velneria.presenter.mine.MinePresenter;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;
import com.velneria.webCommon.WebEntry;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing the coupon dialog callback lets a CouponDialogFragment shown from here report its
 * button presses back, so one dialog can open the next.
 */
public class MineFragment extends BaseFragment implements MineContract.View,
        CouponDialogFragment.CouponDialogCallback {
    /**
     * These four hold the values parsed from the last score-parameter reply in getScoreParams and
     * are passed on to WebEntry.h5integral.
     */
    private String accessToken = "";
    private String accountAddress = "";
    private String mau = "";
    private String scoreS = "";

    /**
     * Set from outside through setmHandler. refreshBaseViews reads its bottomMenuView when the
     * role becomes "2", so it must be set before a switch to that role.
     */
    private MineHanlder mHandler;

    public MineHanlder getmHandler() {
        return mHandler;
    }

    public void setmHandler(MineHanlder mHandler) {
        this.mHandler = mHandler;
    }

    MineMainFragmentLayoutNewBinding binding;
    /**
     * ButterKnife fills these in initView and unbind in onDestroyView clears them again, so they
     * are null before onCreateView and after the view is destroyed.
     */
    @BindView(R.id.switch_role)
    ImageButton switchRole;
    @BindView(R.id.auth_what_going)
    TextView authWhatGoing;
    @BindView(R.id.mine_head)
    CircleImageView mineHead;
    @BindView(R.id.wave_view)
    WaveView waveView;
    @BindView(R.id.tv_anthencation)
    TextView tvAnthencation;
    @BindView(R.id.lly_anthencation_going)
    LinearLayout llyAnthencationGoing;
    @BindView(R.id.tv_done_success)
    TextView tvDoneSuccess;
    @BindView(R.id.auth_what_finish)
    TextView authWhatFinish;
    @BindView(R.id.lly_anthencation_finish)
    LinearLayout llyAnthencationFinish;
    /**
     * Shown or hidden only through initImgBanner, according to isShowInsurance.
     */
    @BindView(R.id.img_banner)
    ImageView img_banner;
    Unbinder unbinder;
    /**
     * Ids given to the BaseView rows. The row click listener in initView switches on the clicked
     * view's id, so a row reacts to a tap only when its id matches one of these case labels.
     */
    private static final int ID111 = 111;
    private static final int ID114 = 114;
    private static final int ID112 = 112;
    private static final int ID113 = 113;
    private static final int ID1 = 101;
    private static final int ID2 = 102;
    private static final int ID3 = 103;
    private static final int ID5 = 105;
    private static final int ID6 = 106;
    private static final int ID7 = 107;
    private static final int ID8 = 108;
    private static final int ID9 = 109;
    private static final int ID10 = 110;
    /**
     * Rows in display order, filled by initBaseViews. Index 0 is the coupon row, which
     * showProfitContent writes into directly.
     */
    private List<BaseView> baseViews;
    /**
     * Last coupon count received, possibly null. It is kept so refreshBaseViews can repaint the
     * coupon row after a role switch without a new request.
     */
    private CheckCountResponse checkCountResponse;
    /**
     * Last status string from a verification query. The same value is copied into
     * ServerApi.AUTHENTICATION, which is what Verified actually reads.
     */
    private String status;
    /**
     * Time of the last tap on the in-progress verification panel that passed the 1000 ms throttle
     * in onViewClicked.
     */
    long lastClickTime;
    boolean isResume;
    private long lastSwitchTime;
    /**
     * Created in onCreateView after initView and used by getScoreParams. mNetManager is a separate
     * instance created inside initView.
     */
    private NetManager netManager;
    public NetManager mNetManager;
    /**
     * Created in onCreateView. onResume calls checkCount on it and onDestroy releases it.
     */
    MineContract.Presenter presenter;
    /**
     * Request code for PersonalInfoActivity. onActivityResult reloads the header image only for
     * this code.
     */
    public final static int REQUESTCODE_AVATAR = 126;
    /**
     * Name handed to PersonalInfoActivity. It starts as the stored mobile number and is replaced
     * by the ID card name once the status is 4, 7, 8 or 9.
     */
    private String userNameForPersonalInfo;
    /**
     * True until the first changeWechatSwitch call, so the banner is drawn on that first call even
     * when the switch value leaves isShowInsurance unchanged.
     */
    private boolean isFirst = true;
    private boolean isShowInsurance = false;

    /**
     * Sends one analytics event named title, carrying the first-time flag, the button label and
     * the current ServerApi.USER_ID. Each caller reads and clears its own SharedPreferences flag
     * first, so isFirstTime is "true" only on the first tap ever for that control on this install.
     */
    private void umEvent(String isFirstTime, String ButtonName, String title) {
        final Map<String, String> uploadMap = new HashMap<>();
        uploadMap.put("is_first_time", isFirstTime);
        uploadMap.put("ButtonName", ButtonName);
        uploadMap.put("user_id ", ServerApi.USER_ID);
        MobclickAgent.onEvent(getActivity().getApplicationContext(), title, uploadMap);
    }

    /**
     * The order of steps matters. binding must exist before initView, because ButterKnife binds
     * against its root and initBaseViews needs the bound role views. The listeners and the
     * presenter are set up only after that. The layout is inflated with a null parent, so no
     * parent layout params are applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        L.d("MineFragment", "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.mine_main_fragment_layout_new, null, false);
        initView();
        netManager = new NetManager(getActivity());
        presenter = new MinePresenter(getActivity(), this);
        binding.mineHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read with a default of true, and false is written on the first tap,
                // so later taps log "false". Every tracked control below repeats this pattern with
                // its own key.
                boolean is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_IMAGE_HEAD, true);
                if (is_first_time) {
                    ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_IMAGE_HEAD, false).apply();
                }
                umEvent(is_first_time + "", "我的头像点击", "mine_image_head");
                Bundle bundle = new Bundle();
                bundle.putString("userName", userNameForPersonalInfo);
                // Started for a result so onActivityResult can swap in the avatar chosen on that
                // screen.
                baseActivity.showActivityForResult(PersonalInfoActivity.class, bundle, REQUESTCODE_AVATAR);
            }
        });
        binding.imageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_IMAGE_EDIT, true);
                if (is_first_time) {
                    ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_IMAGE_EDIT, false).apply();
                }
                umEvent(is_first_time + "", "我的编辑按钮", "mine_image_edit");
                Bundle bundle = new Bundle();
                bundle.putString("userName", userNameForPersonalInfo);
                baseActivity.showActivityForResult(PersonalInfoActivity.class, bundle, REQUESTCODE_AVATAR);
            }
        });
        binding.rlInviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_INVITE_FRIENDS, true);
                if (is_first_time) {
                    ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_INVITE_FRIENDS, false).apply();
                }
                umEvent(is_first_time + "", "我的邀请好友", "mine_invite_friends");
                WebEntry.H5Invite(getActivity());
            }
        });
        binding.rlCouponList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_COUPON_LIST, true);
                if (is_first_time) {
                    ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_COUPON_LIST, false).apply();
                }
                umEvent(is_first_time + "", "我的省钱套餐", "mine_coupon_list");
                WebEntry.toCouponList(getActivity(), "4");
            }
        });
        // When a stored mobile number exists, it is shown masked through
        // phoneNumberEncryptionDisplay and kept unmasked for PersonalInfoActivity.
        // getAuthenticationData may later overwrite both with the verified name.
        if (getActivity() != null && !TextUtils.isEmpty(ServerApi.getMoblieCount(getActivity()))) {
            userNameForPersonalInfo = ServerApi.getMoblieCount(getActivity());
            binding.mineName.setText(StringUtil.phoneNumberEncryptionDisplay(userNameForPersonalInfo));
        }
        // Loading into a SimpleTarget instead of directly into the view lets a failed load fall
        // back to the default head drawable.
        Glide.with(this).load(PersonalInfoActivity.getAvatar(getActivity())).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                binding.mineHead.setImageDrawable(resource);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                binding.mineHead.setImageResource(R.drawable.square_default_head_1);
            }
        });

        return binding.getRoot();
    }


    /**
     * Builds the four menu rows in display order, coupon first, so index 0 is the coupon row. The
     * coupon row is kept in a local so its visibility can follow the role: hidden for "2", shown
     * for "1". Any other role value leaves the default visibility and the layout's default texts.
     * It touches ButterKnife fields, so it must run after ButterKnife.bind.
     */
    void initBaseViews() {
        baseViews = new ArrayList<>();
        BaseView baseView = new BaseView(baseActivity).id(ID111).icon(R.mipmap.coupon).title(R.string.coupon);
        baseViews.add(baseView);
        baseViews.add(new BaseView(baseActivity).id(ID10).icon(R.mipmap.icon_software).title("服务规则").intervalHeight((int) baseActivity.resources.getDimension(com.chad.library.R.dimen.dp_10)).intervalColor(R.color.six_bg));
        baseViews.add(new BaseView(baseActivity).id(ID7).icon(R.mipmap.icon_problem).title(R.string.help_center));
        baseViews.add(new BaseView(baseActivity).id(ID8).icon(R.mipmap.icon_setting).title(R.string.main_software_setting));

        if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
            baseView.getRoot().setVisibility(View.GONE);
            switchRole.setImageResource(R.drawable.totenant);
            authWhatGoing.setText("身份认证");
            authWhatFinish.setText("身份认证");
        } else if ("1".equals(ServerApi.USER_IDENTITY_TYPE)) {
            baseView.getRoot().setVisibility(View.VISIBLE);
            switchRole.setImageResource(R.drawable.toowner);
            authWhatGoing.setText(R.string.real_name_verify);
            authWhatFinish.setText(R.string.real_name_verify);
        }
    }

    /**
     * Writes into baseViews.get(0), the coupon row. The exact string "0元" is replaced by the
     * no-income text, and any other value is shown as given. baseViews must already be built by
     * initView.
     */
    @Override
    public void showProfitContent(String money) {
        if (TextUtils.equals("0元", money)) {
            baseViews.get(0).content("暂无收益");
        } else {
            baseViews.get(0).content(money);
        }
    }

    /**
     * Redraws the banner only when isShowInsurance actually changes, or on the very first call.
     * Example: a first call with 0 draws with the default false and hides the banner. A later 1
     * flips the flag and loads the banner. A repeated 1 does nothing. A later 2 flips the flag
     * back and hides it.
     */
    @Override
    public void changeWechatSwitch(int wechatSwitch) {
        // 1 turns the insurance banner on, any other non-zero value turns it off, 0 keeps the current state
        switch (wechatSwitch) {
            case 0:
                if (isFirst) {
                    initImgBanner();
                }
                break;
            case 1:
                if (isShowInsurance != true) {
                    isShowInsurance = true;
                    initImgBanner();
                } else if (isFirst) {
                    initImgBanner();
                }
                break;
            default:
                if (isShowInsurance != false) {
                    isShowInsurance = false;
                    initImgBanner();
                } else if (isFirst) {
                    initImgBanner();
                }
                break;
        }
        // Cleared after every call, so only the first call forces a redraw.
        isFirst = false;
    }

    /**
     * The single place that decides banner visibility from isShowInsurance.
     */
    private void initImgBanner() {
        if (isShowInsurance) {
            showImgBanner();
        } else {
            img_banner.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the banner image, makes the view visible and installs the click handler.
     * setOnClickListener replaces any earlier listener, so repeated calls do not stack handlers.
     */
    private void showImgBanner() {
        Glide.with(this).load("https://cdn.example/images/advertising/my-banner-user.jpg").into(img_banner);
        img_banner.setVisibility(View.VISIBLE);
        final String url = "https://insurance.example/wap/visitLvbb.do?appId=YOUR_APP_ID&type=1&memberId=YOUR_MEMBER_ID&sign=YOUR_SIGN";
        final String fromType = "mine_page_image";
        img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), H5WebWiewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("WEBURL", url);
                bundle.putString("ISSHOWBAR", "0");
                bundle.putBoolean("hasHost", true);
                bundle.putString("jumpTo", "保险");
                bundle.putString("fromType", fromType);
                intent.putExtras(bundle);
                startActivity(intent);
                Map<String, String> uploadMap = new HashMap<>();
                // This local isFirst is the stored first-click flag for the banner, not the field
                // with the same name. It is cleared after the first click, so later clicks log
                // "false".
                boolean isFirst = ServerApi.getMineInsuranceImageClick(getActivity().getApplicationContext());
                uploadMap.put("is_first_time", isFirst + "");
                if (isFirst) {
                    ServerApi.setMineInsuranceImageClick(getActivity().getApplicationContext());
                }
                uploadMap.put("title", "mine_insurance_image");
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "mine_insurance_image", uploadMap);
            }
        });
    }

    /**
     * ButterKnife is bound first because initBaseViews sets switchRole and both auth labels.
     * BaseViewUtils.addItems then places the rows into itemLayout and calls back with the position
     * and view of each tapped row.
     */
    private void initView() {
        unbinder = ButterKnife.bind(this, binding.getRoot());
        initBaseViews();
        mNetManager = new NetManager(getContext());
        BaseViewUtils.addItems(baseActivity, baseViews, binding.itemLayout, new BaseViewUtils.onItemClick() {
            @Override
            public void click(int position, View view) {
                boolean is_first_time;
                // The switch uses the clicked view's id, and an id that matches no case is
                // ignored. Tracked rows log the analytics event before opening their screen.
                int baseId = view.getId();
                switch (baseId) {
                    case ID2:
                        baseActivity.showActivity(WalletActivity.class);
                        break;
                    case ID9:
                        WebEntry.H5WebPrivacy(getActivity());
                        break;
                    case ID10:
                        is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_ID10, true);
                        if (is_first_time) {
                            ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_ID10, false).apply();
                        }
                        umEvent(is_first_time + "", "我的服务规则点击", "mine_id10");
                        WebEntry.h5Rules(getActivity());

                        break;
                    case ID111:
                        is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_ID11, true);
                        if (is_first_time) {
                            ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_ID11, false).apply();
                        }
                        umEvent(is_first_time + "", "我的优惠券点击", "mine_id11");
                        baseActivity.showActivity(MyCouponActivity.class);
                        break;
                    case ID114:
                        getScoreParams();

                        break;
                    case ID7:
                        is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_ID7, true);
                        if (is_first_time) {
                            ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_ID7, false).apply();
                        }
                        umEvent(is_first_time + "", "我的帮助中心点击", "mine_id7");
                        baseActivity.showActivity(HelpCenterActivity.class);
                        break;
                    case ID8:
                        is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_ID8, true);
                        if (is_first_time) {
                            ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_ID8, false).apply();
                        }
                        umEvent(is_first_time + "", "我的设置点击", "mine_id8");
                        baseActivity.showActivity(MineSoftwareSettingActivity.class);
                        break;
                }
            }
        });
    }

    private void JumpH5Web(String title, ServerApi.Api isSafe, String WEBURL) {
        Intent intent = new Intent(getActivity(), H5WebWiewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBURL", isSafe.toString());
        bundle.putString("ISSHOWBAR", WEBURL);
        bundle.putString("jumpTo", title);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * Opens WebViewActivity with the given url and title. showBut is always false, and
     * question_mask is passed through unchanged.
     */
    private void startTo(String url, String title, boolean question_mask) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("question_mask", question_mask);
        intent.putExtra("showBut", false);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Runs when this page is shown to or hidden from the user, which can happen before the
     * fragment is attached. The isAdded check sends that early case to the hidden branch. On show,
     * it repaints the verification panel from the cached status and starts the wave animation. On
     * hide, it stops the animation. waveView is null whenever the ButterKnife bindings are not in
     * place.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            isResume = true;
            Verified();
            if (waveView != null) {
                waveView.switchAnimator(true);
            }
        } else {
            isResume = false;
            if (waveView != null) {
                waveView.switchAnimator(false);
            }
        }
        getUserVisibleHint();
    }

    /**
     * Does nothing while logged out. Otherwise it asks the presenter for the unused-coupon count
     * and starts a status query. It then repaints at once from the cached status, so the panel is
     * correct before the reply arrives. getAuthenticationData repaints again when the reply
     * succeeds.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ServerApi.isLogin()) {
            return;
        }
        presenter.checkCount();
        getAuthenticationData();
        Verified();
    }

    @Override
    public void onMessageReceive(Object target, int msgWhat, Object... arg1) {
        super.onMessageReceive(target, msgWhat, arg1);
    }

    /**
     * A non-null update puts a badge image into the settings row, and null clears the row's
     * content by passing 0. The settings row is found by ID8.
     */
    @Override
    public void refreshSoftNewVersion(UpdateInfo updateInfo) {
        BaseView baseViewSetting = BaseViewUtils.getBaseView(baseViews, ID8);
        if (updateInfo != null) {
            ImageView iv_setting = new ImageView(baseActivity);
            iv_setting.setImageResource(R.drawable.unreadnumbtn1);
            baseViewSetting.content(iv_setting);
        } else {
            baseViewSetting.content(0);
        }
    }

    /**
     * Linear search by row id that returns the first matching index, or -1 when none matches.
     * Example: ID111 gives 0 for the rows built in initBaseViews.
     */
    private int getBaseViewIndex(int id) {
        for (int i = 0; i < baseViews.size(); i++) {
            if (baseViews.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Caches data even when it is null, so refreshBaseViews can replay it later. The row is
     * updated only when data is non-null and the coupon row exists. The red mark is removed and
     * the count is shown. Example: a count of 3 gives "3张优惠券".
     */
    @Override
    public void getCheckUnUsedCount(CheckCountResponse data) {
        this.checkCountResponse = data;
        int couponIndex = getBaseViewIndex(ID111);
        if (couponIndex >= 0 && couponIndex < baseViews.size() && data != null) {
            baseViews.get(couponIndex).removeRed();
            baseViews.get(couponIndex).content(data.getCountNotUse() + "张优惠券");
        }
    }

    /**
     * Called after a role switch request. It flips the static role between "1" and "2", while any
     * other value is left unchanged but still saved. Then it repaints the role-dependent views and
     * posts the string "switchRole" on the default EventBus for any subscribers. When the fragment
     * is detached it returns before flipping, so the role changes only while attached.
     */
    @Override
    public void refreshRole() {
        loadingHide();
        if (getActivity() == null) return;
        if ("1".equals(ServerApi.USER_IDENTITY_TYPE)) {
            ServerApi.USER_IDENTITY_TYPE = "2";
        } else if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
            ServerApi.USER_IDENTITY_TYPE = "1";
        }
        ServerApi.setUserType(getActivity(), ServerApi.USER_IDENTITY_TYPE);
        refreshBaseViews();
        EventBus.getDefault().post("switchRole");
    }

    /**
     * Role "2" also hides the text2 badge inside the handler's bottom menu, so mHandler must be
     * non-null for that role. The method ends by replaying the cached coupon count and repainting
     * the verification panel under the new role.
     */
    private void refreshBaseViews() {
        if ("1".equals(ServerApi.USER_IDENTITY_TYPE)) {
            switchRole.setImageResource(R.drawable.toowner);
            authWhatGoing.setText("实名认证");
            authWhatFinish.setText("实名认证");
        } else if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
            switchRole.setImageResource(R.drawable.totenant);
            authWhatGoing.setText("身份认证");
            authWhatFinish.setText("身份认证");
            if (mHandler.bottomMenuView != null) {
                TextView badgeViewIndex2 = (TextView) mHandler.bottomMenuView.findViewById(android.R.id.text2);
                badgeViewIndex2.setVisibility(View.GONE);
            }
        }
        getCheckUnUsedCount(checkCountResponse);
        Verified();
    }

    /**
     * Stops loading and then runs LonginOut.exit on the UI thread. The host activity is cast to
     * SuperActivity, so it must be one.
     */
    @Override
    public void loginOutDate() {
        loadingHide();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit((SuperActivity) getActivity());
            }
        });
    }

    @Override
    public void refreshUserInfo(UserInfo userInfo) {
    }


    @Override
    public void onErrors(String code, String msg) {
        loadingHide();
    }

    /**
     * The null check covers the case where onCreateView never ran and no presenter was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestory();
        }
    }


    /**
     * 获取实名认证数据
     */
    public void getQueryAuthenticationData() {
        // Runs on a tap. It shows loading, queries the status, caches it, and then opens the
        // screen for the next verification step based on status and role, where
        // getAuthenticationData only repaints. It does nothing while detached. Loading is stopped
        // first thing in onSuccess and on the error path.
        if (getActivity() != null) {
            LoadingUtils.getInstance().showLoading(getActivity()); // 显示等待框
            // 获取认证阶段
            OcrIdCardRequest ocrIdCardRequest = new OcrIdCardRequest(ServerApi.GOLO_USER_ID);
            new NetManager(getActivity())
                    .getData(ServerApi.Api.QUERYAUTHENTICATION, ocrIdCardRequest, new JsonCallback<AuthenticationData>(AuthenticationData.class) {
                        @Override
                        public void onSuccess(AuthenticationData authenticationData, Call call, Response response) {
                            LoadingUtils.getInstance().stopLoading();
                            // Integer.valueOf throws NumberFormatException if the static role
                            // string is empty or not numeric. A role other than 1 or 2 matches no
                            // branch below, so nothing opens.
                            int userType = Integer.valueOf(ServerApi.USER_IDENTITY_TYPE);
                            if (authenticationData != null) {
                                AuthenticationConstant.idcardNumber = authenticationData.getIdcardNumber();
                                if (authenticationData.getStatus() != null) {
                                    status = authenticationData.getStatus();
                                    ServerApi.AUTHENTICATION = status;
                                    if (status != null) {
                                        // Status "1" falls through into "3", so both open the
                                        // first verification screen for the current role.
                                        switch (status) {
                                            case "1":
                                                // 未认证
                                            case "3":
                                                if (userType == 2) {
                                                    getActivity().startActivity(new Intent(getActivity(), HomeOwnerManualReviewActivity.class));
                                                } else if (userType == 1) {
                                                    getActivity().startActivity(new Intent(getActivity(), IDCardCertificationActivity.class));
                                                }
                                                break;
                                            // Statuses "2" and "4" are handled the same way. Role
                                            // 1 moves on to the driver screen, and role 2 shows
                                            // the finished panel.
                                            case "2":
                                                // 身份证审核中
                                                if (userType == 1) {
                                                    getActivity().startActivity(new Intent(getActivity(), NewDriverActivity.class));
                                                } else if (userType == 2) {
                                                    anthencationSuccessView(true);
                                                }
                                                break;
                                            case "4":
                                                if (userType == 1) {
                                                    getActivity().startActivity(new Intent(getActivity(), NewDriverActivity.class));
                                                } else if (userType == 2) {
                                                    anthencationSuccessView(true);
                                                }
                                                break;
                                            case "5":
                                                ToastUtils.showToast(getContext(), "请耐心等待审核!");
                                                break;
                                            // Role 1 reopens the ID card step with toNewDriver set
                                            // to false. Role 2 goes to manual review, as in "1"
                                            // and "3".
                                            case "6":
                                                if (userType == 2) {
                                                    getActivity().startActivity(new Intent(getActivity(), HomeOwnerManualReviewActivity.class));
                                                } else if (userType == 1) {
                                                    Intent intent = new Intent(getActivity(), IDCardCertificationActivity.class);
                                                    intent.putExtra("toNewDriver", false);
                                                    getActivity().startActivity(intent);
                                                }
                                                break;
                                            case "7":
                                                ToastUtils.showToast(getContext(), "请耐心等待审核!");
                                                break;
                                            case "8":
                                                // 驾驶证未通过
                                                AuthenticationConstant.idcardNumber = authenticationData.getIdcardNumber();
                                                Intent intent = new Intent(getActivity(), NewDriverActivity.class);
                                                intent.putExtra("manualFail", true);
                                                getActivity().startActivity(intent);
                                                break;
                                            case "9":
                                                // 全部通过
                                                anthencationSuccessView(true);
                                                break;
                                        }
                                    }
                                }
                            } else {
                                // A null reply is treated as status "1": the cache is reset and
                                // the first screen for the role opens.
                                ServerApi.AUTHENTICATION = "1";
                                if (userType == 2) {
                                    getActivity().startActivity(new Intent(getActivity(), HomeOwnerManualReviewActivity.class));
                                } else if (userType == 1) {
                                    getActivity().startActivity(new Intent(getActivity(), IDCardCertificationActivity.class));
                                }
                            }

                        }

                        // Shows the server message and stops loading on the UI thread.
                        @Override
                        public void onErrors(String code, final String message) {
                            super.onErrors(code, message);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(getActivity(), message);
                                    LoadingUtils.getInstance().stopLoading();
                                }
                            });
                        }

                        @Override
                        public void loginOutDate() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LonginOut.exit((SuperActivity) getActivity());
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Swaps between the finished panel and the in-progress panel, and ignores calls made while
     * detached. Only role "2" replaces the finished label. Other roles keep the text already on
     * it.
     */
    private void anthencationSuccessView(boolean isFinish) {
        if (!isAdded()) return;
        if (isFinish) {
            llyAnthencationFinish.setVisibility(View.VISIBLE);
            if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
                tvDoneSuccess.setText("已完成身份认证");
            }
            llyAnthencationGoing.setVisibility(View.GONE);
        } else {
            llyAnthencationFinish.setVisibility(View.GONE);
            llyAnthencationGoing.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Maps the cached status to the panel without any network call, and an empty status leaves the
     * panel untouched. Example: status "4" with role 1 shows the in-progress panel with its label
     * set, while the same status with role 2 shows the finished panel. Statuses "7" and "8" change
     * only the label and leave panel visibility as it was. An unknown status changes nothing.
     */
    private void Verified() {
        String status = ServerApi.AUTHENTICATION;
        if (TextUtils.isEmpty(status)) {
            return;
        }
        int userType = Integer.valueOf(ServerApi.USER_IDENTITY_TYPE);
        switch (status) {
            case "1":
                anthencationSuccessView(false);
                tvAnthencation.setText(getActivity().getResources().getString(R.string.not_certified));
                break;
            case "2":
                anthencationSuccessView(false);
                tvAnthencation.setText("身份证审核中");
                break;
            case "3":
                anthencationSuccessView(false);
                tvAnthencation.setText("身份证认证未通过");
                break;
            case "4":
                if (userType == 1) {
                    anthencationSuccessView(false);
                    tvAnthencation.setText("驾驶证未上传");
                } else if (userType == 2) {
                    anthencationSuccessView(true);
                }
                break;
            case "5":
                anthencationSuccessView(false);
                tvAnthencation.setText("审核中");
                break;
            case "6":
                if (userType == 1) {
                    tvAnthencation.setText("身份证认证未通过");
                    anthencationSuccessView(false);
                } else if (userType == 2) {
                    anthencationSuccessView(true);
                }
                break;
            case "7":
                tvAnthencation.setText("驾驶证审核中");
                break;
            case "8":
                tvAnthencation.setText("驾驶证认证未通过");
                break;
            case "9":
                anthencationSuccessView(true);
                break;
        }
    }

    /**
     * 实名认证状态查询
     */
    public void getAuthenticationData() {
        // Background refresh run from onResume. It updates the cached status and repaints through
        // Verified. For statuses 4, 7, 8 and 9, a non-empty ID card name replaces the displayed
        // name (formatted by StringUtils.dealName), the name sent to PersonalInfoActivity and
        // ServerApi.USER_NAME. It never navigates.
        OcrIdCardRequest ocrIdCardRequest = new OcrIdCardRequest(ServerApi.GOLO_USER_ID);
        new NetManager(getActivity())
                .getData(ServerApi.Api.QUERYAUTHENTICATION, ocrIdCardRequest, new JsonCallback<AuthenticationData>(AuthenticationData.class) {
                    @Override
                    public void onSuccess(AuthenticationData authenticationData, Call call, Response response) {
                        // The reply can arrive after the fragment is detached. Returning here
                        // avoids touching views and getActivity() at that point.
                        if (!isAdded()) return;
                        if (authenticationData != null) {
                            AuthenticationConstant.idcardNumber = authenticationData.getIdcardNumber();
                            if (authenticationData.getStatus() != null) {
                                status = authenticationData.getStatus();
                                ServerApi.AUTHENTICATION = status;
                                Verified();
                                if ("4".equals(status) || "7".equals(status) || "8".equals(status) || "9".equals(status)) {
                                    if (!TextUtils.isEmpty(authenticationData.getIdcardName())) {
                                        userNameForPersonalInfo = authenticationData.getIdcardName();
                                        ServerApi.USER_NAME = userNameForPersonalInfo;
                                        binding.mineName.setText(StringUtils.dealName(userNameForPersonalInfo));
                                    }
                                }
                            }
                        } else {
                            ServerApi.AUTHENTICATION = "1";
                            Verified();
                        }

                    }

                    @Override
                    public void onErrors(String code, final String s) {
                        super.onErrors(code, s);
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }

                    @Override
                    public void loginOutDate() {
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LonginOut.exit((SuperActivity) getActivity());
                            }
                        });
                    }
                });
    }

    /**
     * Unbinding releases the ButterKnife bindings made in initView, which is why
     * setUserVisibleHint checks waveView before using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both entry points of the in-progress panel are throttled to one tap per 1000 ms. Example:
     * taps at 0 ms and 600 ms run once, and a third tap at 1200 ms runs again. A cached status "9"
     * only shows a toast, and any other status runs the full query. The finished panel always only
     * shows a toast.
     */
    @OnClick({R.id.tv_anthencation, R.id.lly_anthencation_going, R.id.lly_anthencation_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_anthencation:
            case R.id.lly_anthencation_going: {
                String status = ServerApi.AUTHENTICATION;
                // The throttle check comes before the analytics flag, so dropped taps are neither
                // logged nor counted. lastClickTime is updated only after a tap passes.
                if (System.currentTimeMillis() - lastClickTime < 1000) return;
                boolean is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_ANTHENCATION, true);
                if (is_first_time) {
                    ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_ANTHENCATION, false).apply();
                }
                umEvent(is_first_time + "", "我的实名认证点击", "mine_anthencation");
                lastClickTime = System.currentTimeMillis();
                if ("9".equals(status)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(getActivity(), "已认证");
                            LoadingUtils.getInstance().stopLoading();
                        }
                    });
                } else {
                    getQueryAuthenticationData();
                }
                break;
            }
            case R.id.lly_anthencation_finish: {
                boolean is_first_time = ServerApi.getSp(getActivity().getApplicationContext()).getBoolean(ServerApi.MINE_ANTHENCATION, true);
                if (is_first_time) {
                    ServerApi.getSp(getActivity().getApplicationContext()).edit().putBoolean(ServerApi.MINE_ANTHENCATION, false).apply();
                }
                umEvent(is_first_time + "", "我的实名认证点击", "mine_anthencation");
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(getActivity(), "已认证");
                        LoadingUtils.getInstance().stopLoading();
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Posts to the UI thread and shows the dialog only if none is already showing, so repeated
     * calls do not stack dialogs.
     */
    public void loadingShow(final Context context) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().showLoading(context);
                }
            }
        });
    }

    public void loadingShow(final Context context, final String loadingData) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().showLoading(context, loadingData);
                }
            }
        });
    }

    /**
     * Returns quietly when detached. Otherwise it stops the dialog on the UI thread, but only if
     * one is showing.
     */
    public void loadingHide() {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().stopLoading();
                }
            }
        });
    }

    /**
     * Only a RESULT_OK reply with data for REQUESTCODE_AVATAR reloads the header, using the
     * "avatar" extra as the image source.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_AVATAR && resultCode == Activity.RESULT_OK && null != data) {
            String avatarUrl = data.getStringExtra("avatar");
            Glide.with(this).load(avatarUrl).into(mineHead);
        }
    }

    private void router() {
    }

    /**
     * Posts the user id and does its work inside convertSuccess, while onSuccess stays empty. It
     * stops loading, reads and parses the body, and when a data object is present it stores the
     * four values and opens the points web page. Any exception during parsing is caught and
     * dropped, so a bad reply opens nothing.
     */
    private void getScoreParams() {
        // Loading is shown only when none is showing, so quick repeated taps do not open a second
        // dialog.
        if (!LoadingUtils.getInstance().isShowingLoading()) {
            LoadingUtils.getInstance().showLoading(getContext()); // 显示等待框
        }
        Map<String, String> map = new HashMap<>();
        map.put("scoreUserId", ServerApi.getUserId(getActivity()));
        netManager.getPostData(ServerApi.Api.SCORE_PARAMS, map, new JsonCallback<BaseResponse>(BaseResponse.class) {
            @Override
            public void onSuccess(BaseResponse baseResponse, Call call, Response response) {
            }

            @Override
            public BaseResponse convertSuccess(Response response) throws Exception {
                // Loading is stopped before parsing, so a reply that fails to parse still clears
                // the dialog.
                if (LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().stopLoading();
                }
                try {
                    Gson gson = new Gson();
                    String responseString = response.body().string();
                    ScoreParamsBean bean = gson.fromJson(responseString, ScoreParamsBean.class);
                    if (bean != null) {
                        ScoreParamsBean.ScoreBean data = bean.data;
                        if (data != null) {
                            accessToken = data.accessToken;
                            accountAddress = data.accountAddress;
                            mau = data.MAU;
                            scoreS = data.S;
                            String userCenterId = data.userCenterId;
                            WebEntry.h5integral(getActivity(), accessToken, mau, scoreS, accountAddress, userCenterId);
                        }
                    }
                } catch (Exception e) {
                }
                return super.convertSuccess(response);
            }

            @Override
            public void loginOutDate() {
            }
        });

    }


    @Override
    public void onCloseBtnClicked(int pageType, List<CouponCenterData> allCouponData) {
        // Closing a COUPON_UNLOCKED dialog opens a COUPON_NOT_USED one with the same coupon list.
        // Other page types do nothing.
        switch (pageType) {
            case CouponDialogFragment.COUPON_UNLOCKED: {
                // Uses the child fragment manager so the dialog belongs to this fragment. This
                // fragment is set as the callback again, so the new dialog's buttons report back
                // here.
                CouponDialogFragment.newInstance(CouponDialogFragment.COUPON_NOT_USED, allCouponData)
                        .setCallback(this).show(getChildFragmentManager(), "CouponDialogFragment");
            }
            break;
        }
    }


    @Override
    public void onToUseCouponBtnClicked() {

    }

    @Override
    public void refreshVerified(int verified) {
    }
}
