/*
 * Shows a coupon list as a full-screen, non-cancelable dialog in one of three modes, chosen by the
 * int given to newInstance and read back in onCreate. onViewCreated builds the net manager,
 * presenter and adapter, then runs the setup for that mode. In unlocked mode it fetches unused
 * coupons into mTempList, and the close button later hands them to the callback. In share mode the
 * two share buttons fetch a total amount, then send a WeChat mini-program message to a chat or a
 * webpage message to the timeline. A successful send, or cancel, runs closeShare, which switches
 * the layout back to unlocked mode. The callback must be set with setCallback before any button
 * that uses it is pressed.
 */
package com.velneria.activity.main.home.coupon;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenmeno.instago.invitedGift.uikit.Util;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.CouponCenterListData;
import com.zenmeno.instago.utils.SharePlatformUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.main.home.NoLoginCouponInfo;
import com.velneria.utils.WeChatShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CouponDialogFragment extends DialogFragment implements CouponDialogContract.View {
    public static final String TAG = "CouponDialogFragment";
    public static final String COUPON_DIALOG_TYPE = "coupon_dialog_type";
    public static final String COUPON_CENTER_DATA_LIST_KEY = "coupon_center_data_list";
    /**
     * The three modes switched on in onViewCreated; the adapter compares against COUPON_TO_SHARE
     * to cap its item count.
     */
    public static final int COUPON_UNLOCKED = 0;
    public static final int COUPON_NOT_USED = 1;
    public static final int COUPON_TO_SHARE = 2;

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * This default is overwritten in onCreate, where a missing argument falls back to
     * COUPON_UNLOCKED instead.
     */
    private int mCouponDialogType = COUPON_NOT_USED;
    private List<CouponCenterData> mCouponCenterDataList = new ArrayList<>();
    /**
     * Filled only by onGetUnUseCouponsSuc, and passed to the callback by the close button only in
     * unlocked mode and only when it is non-empty.
     */
    private List<CouponCenterData> mTempList = new ArrayList<>();

    private CouponAdapter mAdapter;
    private CouponDialogPresenter mPresenter;
    private CouponDialogCallback mCallback;
    private NetManager netManager;

    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ibClose)
    ImageButton ibClose;
    @BindView(R.id.sdvCircle)
    SimpleDraweeView sdvCircle;
    @BindView(R.id.sdvWechat)
    SimpleDraweeView sdvWechat;
    @BindView(R.id.tvCenterTips)
    TextView tvCenterTips;
    @BindView(R.id.tvCancelShare)
    TextView tvCancelShare;
    @BindView(R.id.clQrCode)
    ConstraintLayout clQrCode;
    @BindView(R.id.clShare)
    ConstraintLayout clShare;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.clPoster)
    ConstraintLayout clPoster;
    @BindView(R.id.tvUse)
    TextView tvUse;
    @BindView(R.id.tvTopTips)
    TextView tvTopTips;
    @BindView(R.id.viewDashLeft)
    View viewDashLeft;
    @BindView(R.id.viewDashRight)
    View viewDashRight;
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;

    public static CouponDialogFragment newInstance(int couponType, List<CouponCenterData> dataList) {
        CouponDialogFragment fragment = new CouponDialogFragment();
        Bundle args = new Bundle();
        args.putInt(COUPON_DIALOG_TYPE, couponType);
        // putParcelableArrayList needs an ArrayList whose elements are Parcelable, so the list is
        // copied into one.
        args.putParcelableArrayList(COUPON_CENTER_DATA_LIST_KEY, new ArrayList<>(dataList));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The fallback here is COUPON_UNLOCKED, not the field's initial COUPON_NOT_USED.
        mCouponDialogType = args.getInt(COUPON_DIALOG_TYPE, COUPON_UNLOCKED);
        // This list object is passed as-is to the adapter in onViewCreated, so the adapter shows
        // the coupons given to newInstance.
        mCouponCenterDataList = args.getParcelableArrayList(COUPON_CENTER_DATA_LIST_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.coupon_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background lets only the inflated layout draw.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true for BACK consumes the key, so, together with setCancelable(false), the
        // dialog closes only through the dismiss calls in the click handlers. Other keys return
        // false and are handled normally.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs on every start: the window fills the screen, and its content is anchored to the
            // bottom.
            final Window window = Objects.requireNonNull(dialog.getWindow());
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter and sharePoster share this NetManager. It is created here, before any
        // click listener that could reach sharePoster is set.
        netManager = new NetManager(getActivity());
        mPresenter = new CouponDialogPresenter(this, getContext(), this.netManager);
        mAdapter = new CouponAdapter(mCouponCenterDataList);
        // The footer is inflated against recyclerView for layout params but not attached; the
        // adapter owns it.
        View footerView = getLayoutInflater().inflate(R.layout.custom_view_load_more, recyclerView, false);
        mAdapter.addFooterView(footerView);
        recyclerView.setAdapter(mAdapter);
        // Only unlocked mode makes a network request at open time; its result arrives in
        // onGetUnUseCouponsSuc.
        switch (mCouponDialogType) {
            case COUPON_UNLOCKED:
                this.initUnlockedCouponDialog();
                //请求未使用的优惠卷
                mPresenter.getUnUseCoupons(ServerApi.getUserId(getActivity()));
                break;
            case COUPON_NOT_USED:
                this.initNotUsedCouponDialog();
                break;
            case COUPON_TO_SHARE:
                this.initToShareCouponDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 解锁优惠券dialog
     */
    private void initUnlockedCouponDialog() {
        // Also called from closeShare, so this re-sets texts and replaces the listeners; calling
        // it more than once leaves one listener per view.
        tvTopTips.setText("恭喜成功解锁优惠劵");
        btnAction.setText("一键分享");
        tvUse.setVisibility(View.VISIBLE);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initToShareCouponDialog();
            }
        });

        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去使用
                EventBus.getDefault().postSticky("couponBack");
                dismiss();
            }
        });

        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment's type never changes after onCreate, so a
                // dialog opened in share mode that reaches this button through closeShare never
                // hands coupons back. mCallback must already be set, or requireNonNull throws.
                if(mCouponDialogType == COUPON_UNLOCKED && !mTempList.isEmpty()){
                    // The list passes the size check before the callback, so an empty fetch, or
                    // one not yet returned, just dismisses.
                    Objects.requireNonNull(mCallback).onCloseBtnClicked(mCouponDialogType, mTempList);
                }
                dismiss();
            }
        });

        // Setting the adapter back to unlocked lifts the two-position cap left over from share
        // mode.
        mAdapter.setCouponDialogType(COUPON_UNLOCKED);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 未使用优惠券dialog
     */
    private void initNotUsedCouponDialog() {
        tvTopTips.setText("您有以下优惠劵未使用");
        btnAction.setText("去使用");
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws NullPointerException if setCallback was never called, before dismiss
                // runs.
                Objects.requireNonNull(mCallback).onToUseCouponBtnClicked();
                dismiss();
            }
        });

        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mAdapter.setCouponDialogType(COUPON_NOT_USED);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 解锁优惠券后去分享
     */
    private void initToShareCouponDialog() {
        // Reached either at open in share mode or from the unlocked mode's action button; it hides
        // the action row and close button, so the only exits are cancel or a successful share.
        viewDashLeft.setVisibility(View.GONE);
        viewDashRight.setVisibility(View.GONE);

        tvTopTips.setText("我在立行App成功解锁优惠劵");
        btnAction.setVisibility(View.GONE);
        tvUse.setVisibility(View.GONE);
        tvCenterTips.setVisibility(View.VISIBLE);
        ibClose.setVisibility(View.GONE);
        ivQrCode.setImageResource(R.drawable.mini_code);
        //展示二维码
        clQrCode.setVisibility(View.VISIBLE);
        //展示分享按钮
        clShare.setVisibility(View.VISIBLE);

        // In share mode the adapter shows only its first two positions beside the QR code.
        mAdapter.setCouponDialogType(COUPON_TO_SHARE);
        mAdapter.notifyDataSetChanged();

        tvCancelShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeShare();
            }
        });
        // 微信
        sdvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0 selects the chat mini-program path in sharePoster, and 1 the timeline webpage
                // path; any other value would leave the result false.
                sharePoster(0);
            }
        });
        // 朋友圈
        sdvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sharePoster(1);
            }
        });
    }

    /**
     * Builds a mini-program message whose title embeds total and sends it to a chat, returning
     * sendReq's boolean, which sharePoster uses to decide between closeShare and an error toast. A
     * new IWXAPI is created and registered on each call.
     */
    private boolean showShare(String total) {
        IWXAPI api= WXAPIFactory.createWXAPI(getActivity(), WECHAT_APP_ID);
        api.registerApp(WECHAT_APP_ID);
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        //兼容低版本微信的网页链接
        wxMiniProgramObject.webpageUrl = "www.qq.com";

        // 小程序版本
        if (!ApplicationConfig.isDebug()) {
            // Non-debug builds open the release mini program; debug builds open the preview one.
            wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        } else {
            wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;
        }

        // 小程序原始id
        wxMiniProgramObject.userName="YOUR_MINI_PROGRAM_ID";

        //小程序页面路径
        wxMiniProgramObject.path="pages/Index/index";

        //使用WXMediaMessage包装小程序对象
        WXMediaMessage msg=new WXMediaMessage(wxMiniProgramObject);

        // 标题
        msg.title="我在立行租车成功解锁优惠啦，你也来试试吧！注册立送" + total + "元新人租车优惠券礼包哦~";
        // 描述
        msg.description="来自好友分享";
        //设置缩略图
        Bitmap thumb= BitmapFactory.decodeResource(getResources(), R.mipmap.share_car_rental);
        msg.thumbData= Util.bmpToByteArray(thumb,127);
        // The bitmap is not used after its bytes are taken for thumbData.
        thumb.recycle();

        //构造一个req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction唯一标识一个请求
        req.transaction = SharePlatformUtils.buildTransaction("miniProgram");
        req.message=msg;
        //发送给好友
        req.scene= SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        return api.sendReq(req);
    }

    /**
     * 关闭解锁优惠券后去分享界面
     */
    private void closeShare() {
        //隐藏二维码
        tvCenterTips.setVisibility(View.GONE);
        // Reverses each visibility change made in initToShareCouponDialog and then applies
        // unlocked mode, so after cancel or a successful share the dialog is in unlocked mode
        // whatever mode it opened in.
        clQrCode.setVisibility(View.GONE);
        //隐藏分享按钮
        clShare.setVisibility(View.GONE);

        viewDashLeft.setVisibility(View.VISIBLE);
        viewDashRight.setVisibility(View.VISIBLE);

        btnAction.setVisibility(View.VISIBLE);
        ibClose.setVisibility(View.VISIBLE);
        initUnlockedCouponDialog();
    }

    /**
     * 分享
     */
    private void sharePoster(final int type) {
        // Loading is hidden in both onSuccess and onError; loginOutDate does nothing.
        showLoading();
        netManager.getPostData(ServerApi.Api.GET_NO_LOGIN_COUPON_AMOUNT, new JsonCallback<NoLoginCouponInfo>(NoLoginCouponInfo.class) {

            @Override
            public void onSuccess(NoLoginCouponInfo info, Call call, Response response) {
                // The total amount comes from this response and is inserted into the share title
                // on both paths.
                hideLoading();
                boolean result = false;
                if (type == 0) {
                    result = showShare(info.getTotalAmount());
                } else if (type == 1) {
                    WXWebpageObject webPage = new WXWebpageObject();
                    // The debug flag picks between the test and live web page.
                    if (ApplicationConfig.isDebug()) {
                        webPage.webpageUrl="https://rental.example/test/api/h5RentCar/dist/index.html#/home";
                    } else {
                        webPage.webpageUrl="https://rental.example/api/h5RentCar/dist/index.html#/home";
                    }
                    //使用WXMediaMessage包装网页对象
                    WXMediaMessage msg=new WXMediaMessage(webPage);
                    // 标题
                    msg.title="我在立行租车成功解锁优惠啦，你也来试试吧！注册立送 " + info.getTotalAmount() + "元新人租车优惠券礼包哦~";
                    // 描述
                    msg.description="";
                    //构造一个req
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    //transaction唯一标识一个请求
                    req.transaction = SharePlatformUtils.buildTransaction("webpage");
                    req.message=msg;
                    // 朋友圈
                    req.scene= SendMessageToWX.Req.WXSceneTimeline;
                    //调用api接口发送数据到微信
                    IWXAPI api= WXAPIFactory.createWXAPI(getContext(), WECHAT_APP_ID);
                    api.registerApp(WECHAT_APP_ID);
                    result = api.sendReq(req);
                }
                // Success returns to unlocked mode. On failure, a retry toast shows if WeChat is
                // installed, or an install prompt if it is not.
                if (result) {
                    closeShare();
                } else {
                    if (WeChatShareUtils.isWeixinAvilible(getContext())) {
                        ToastUtils.showToast(getContext(), "分享失败，请重试！");
                    } else {
                        ToastUtils.showToast(getContext(), "请安装微信APP！");
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base class runs its own error handling before the toast.
                super.onError(call, response, e);
                ToastUtils.showToast(getContext(), "数据请求失败请稍后重试");
                hideLoading();
            }

            @Override
            public void loginOutDate() {

            }
        });
    }

    /**
     * Returns this so it can be chained onto newInstance before show.
     */
    public CouponDialogFragment setCallback(CouponDialogCallback callback) {
        mCallback = callback;
        return this;
    }


    @Override
    public void loginOut() {
        // Hops to the UI thread. The cast requires the host activity to be a SuperActivity, or it
        // throws ClassCastException.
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
     * 显示加载框
     *
     */
    private void showLoading() {
        // Skips the loading dialog when the fragment is detached, or when the activity is gone or
        // finishing, since it is shown on that activity.
        if (getActivity() == null) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(getActivity());
            }
        });
    }

    private void hideLoading() {
        // Stopping needs only a non-null activity to post to the UI thread.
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

    @Override
    public void onGetUnUseCouponsSuc(CouponCenterListData data) {
        // Each call appends, so a repeated fetch would add the same coupons again to what the
        // close button hands out.
        mTempList.addAll(data.getData());
    }

    @Override
    public void onRelieveCoupon(CouponCenterListData data) {

    }

    //dialog与外部通信的回调
    public interface CouponDialogCallback {
        // 关闭btn点击
        void onCloseBtnClicked(int dialogType, List<CouponCenterData> couponCenterDataList);
        // 去使用btn点击
        void onToUseCouponBtnClicked();
    }
}
