/*
 * Shows the user's unused coupons in a pull-to-refresh, load-more list and handles the actions
 * offered on each coupon. onCreateView binds the views and attaches the adapter over listData, and
 * initData, which wires the item, refresh and load-more listeners, relies on that having run
 * first. lazyLoad and onActivityResult reload through getData, while refresh, load-more and a
 * successful transfer go through regetData, which uses the shared page counter to either replace
 * or extend listData. Each resume also asks the server for coupons to release and, if any come
 * back, shows a CouponDialogFragment whose close callback may reopen it. Item buttons post sticky
 * EventBus strings and finish the host, open other screens, show a QR dialog with a
 * permission-gated save, or open a phone-number dialog that transfers the coupon.
 */
package com.zenmeno.instago.coupon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.six.utils.ImageLoader;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.adapter.UnsedCouponAdapter;
import com.zenmeno.instago.authentication.IDCardCertificationActivity;
import com.zenmeno.instago.base.BaseFragment;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.MyCouponAllRequest;
import com.zenmeno.instago.net.result.CouponCenterData;
import com.zenmeno.instago.net.result.CouponCenterListData;
import com.zenmeno.instago.utils.BitmapUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velneria.GoloApplication;
import com.velneria.activity.main.home.NullBaseResponse;
import com.velneria.activity.main.home.coupon.CouponDialogFragment;
import com.velneria.webCommon.WebEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION;

/**
 * 功能描述：未使用优惠券
 */
public class UnusedCouponFragment extends BaseFragment implements View.OnClickListener, CouponDialogFragment.CouponDialogCallback {

    /**
     * Empty-state block; every load result shows either this or lvList, never both.
     */
    LinearLayout llyNoData;
    TextView tvGoCouponCenter;

    ListView lvList;

    /**
     * Set from ServerApi.GOLO_USER_ID in onCreateView and again in lazyLoad, and sent with every
     * coupon-list request.
     */
    private String goloUserID;

    /**
     * Backing list for the adapter; page 1 results replace its contents, later pages append to it,
     * and item clicks index into it by adapter position.
     */
    private List<CouponCenterData> listData = new ArrayList<>();
    private UnsedCouponAdapter adapter;
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page counter shared by the refresh, load-more and transfer paths; regetData reads
     * it both to build the request and to decide between replacing and appending.
     */
    private int page;
    /**
     * Request code passed to startActivityForResult for the coupon center; onActivityResult does
     * not check it and reloads for any result.
     */
    private final int CouponCenterActivityCode = 1;
    /**
     * Compared against the size of each returned page to tell the refresh layout whether more data
     * exists; the request itself sends the literal "10".
     */
    private final int pageSize = 10;

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_unused_coupon;
    }

    /* ======================================== 初始化 ======================================== */
    private void initListener() {
        tvGoCouponCenter.setOnClickListener(this);
    }

    /* ======================================== OnClick ======================================== */
    @Override
    public void onClick(View v) {
        // Only the go-to-coupon-center link is handled; it opens CouponCenterActivity with
        // form_type 0 and waits for a result so the list can be reloaded on return.
        switch (v.getId()) {
            case R.id.tv_go_coupon_center:
                Intent intentCouponCenter = new Intent(getActivity(), CouponCenterActivity.class);
                intentCouponCenter.putExtra("form_type", 0);
                this.startActivityForResult(intentCouponCenter, CouponCenterActivityCode);
                break;
        }
    }

    @Override
    public void lazyLoad() {
        // Skips loading while the inherited isVisible flag is false, so hidden tabs make no
        // request.
        if (!isVisible) {
            return;
        }
        goloUserID = ServerApi.GOLO_USER_ID;
        page = 1;
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen can show the release dialog again; it
        // sends ServerApi.USER_ID, not the goloUserID used for the list.
        relieveCoupon(ServerApi.USER_ID);
    }

    public void relieveCoupon(String userId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("userId", userId);
        mNetManager.getPostData(ServerApi.Api.RELIEVE_COUPON, maps, new JsonCallback<CouponCenterListData>(CouponCenterListData.class) {
            @Override
            public void onSuccess(CouponCenterListData data, Call call, Response response) {
                if (data == null) return;
                // A null response or an empty or null coupon list shows no dialog.
                if (data.getData() != null && !data.getData().isEmpty()) {
                    CouponDialogFragment couponDialogFragment = CouponDialogFragment.newInstance(CouponDialogFragment.COUPON_NOT_USED, data.getData()).setCallback(UnusedCouponFragment.this);
                    // The dialog is added only while the fragment is visible;
                    // commitAllowingStateLoss lets the add go through even if state has already
                    // been saved, instead of throwing.
                    if (isVisible()) {
                        getChildFragmentManager().beginTransaction().add(couponDialogFragment, "CouponDialogFragment").commitAllowingStateLoss();
                    }
                }
            }

            @Override
            public void loginOutDate() {
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page = 1;
        getData();
    }

    /* ======================================== newInstance ======================================== */
    public static Fragment newInstance() {
        return new UnusedCouponFragment();
    }

    /**
     * Filled by the Glide target in showConcern; the save button reads both fields and refuses to
     * save until qrReady is true.
     */
    private Bitmap qrimg;
    private boolean qrReady = false;
    @Override
    protected void initData() {
        // Dereferences adapter, tvGoCouponCenter and refreshLayout, so this must run after
        // onCreateView has bound views and created the adapter.
        initListener();
        adapter.setOnItemClickListener(new UnsedCouponAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(int position, int resId) {
                switch (resId) {
                    case R.id.tv_get_right_now: {
                        // Only when gameplay is "2" and isThaw is "0" does lockIndex choose the
                        // action; any other coupon just posts "couponBack" and finishes the host.
                        if ("2".equals(listData.get(position).getGameplay())
                                && "0".equals(listData.get(position).getIsThaw())) {
                            // Several lockIndex values share a branch, e.g. 0 and 10 both post
                            // "order", and 2, 3 and 4 all open the invite page. Values outside 0
                            // to 10 fall through the switch and do nothing.
                            switch (listData.get(position).lockIndex) {
                                case 0:
                                case 10: //0.:立即下单派车
                                    // The event is sticky so a subscriber registered after this
                                    // activity finishes still receives it.
                                    EventBus.getDefault().postSticky("order");
                                    getActivity().finish();
                                    break;
                                case 1:
                                case 8: //1:立即选车 page_home
                                    EventBus.getDefault().postSticky("selectCar");
                                    getActivity().finish();
                                    break;
                                case 2:
                                case 3:
                                case 4://2:应邀 分享
                                    WebEntry.H5Invite(getActivity());
                                    getActivity().finish();
                                    break;
                                case 5://:实名认证
                                    getActivity().startActivity(new Intent(getActivity(), IDCardCertificationActivity.class));
                                    getActivity().finish();
                                    break;
                                case 6://:关注
                                    // The only branch that keeps the host open; it shows the QR
                                    // dialog with the coupon's profit amount.
                                    showConcern(listData.get(position).getCouponProfitAmount());
                                    break;
                                case 7://:继续逛逛
                                case 9://:预约购车
                                    EventBus.getDefault().postSticky("couponBack");
                                    getActivity().finish();
                                    // The host is finished first; the toast is shown only for
                                    // lockIndex 9 when GoloApplication.isLive is false, so index 7
                                    // never toasts.
                                    if (!GoloApplication.isLive) {
                                        if (listData.get(position).lockIndex == 9)
                                            ToastUtils.showToast(getContext(), "当前无直播");
                                    }
                                    break;
                            }
                        } else {
                            EventBus.getDefault().postSticky("couponBack");
                            getActivity().finish();
                        }
                    }
                    break;
                    case R.id.tv_transfrom:
                        // Opens the transfer dialog for the tapped coupon; the CouponCenterData
                        // object is captured for the later transfer request.
                        popupTransform(listData.get(position));
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                UnusedCouponFragment.this.refreshLayout.autoRefresh();
                // Pull-to-refresh restarts from page 1, which makes regetData replace listData and
                // end the refresh.
                page = 1;
                regetData();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request; regetData's error path steps it back so a
                // retry asks for the same page, e.g. a failed page 3 returns page to 2 and the
                // next load-more asks for 3 again.
                page += 1;
                regetData();
            }
        });
    }

    /**
     * Holds the most recent QR dialog so both of its buttons can dismiss it; each call to
     * showConcern replaces the reference.
     */
    AlertDialog concernDialog;
    private void showConcern(String amount) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_concern, null);
        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
        // The message embeds the amount string passed in from the coupon's profit amount.
        tv_number.setText("请扫下方二维码关注星途出行公众号关注后即可解锁"+amount+"元优惠券");
        ImageView iv_qr = (ImageView) view.findViewById(R.id.iv_qr);
        // An image is shown in iv_qr first; the Glide load further down replaces it once its
        // bitmap arrives, and only that bitmap can be saved.
        ImageLoader.getInstance().loadImg("https://bucket.example/dev/images/aa12a9f203c24e38973d64e2764e8369.png", iv_qr, getContext());
        Button bn = (Button) view.findViewById(R.id.bn_confirm);
        bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] perms = { WRITE_EXTERNAL_STORAGE,READ_EXTERNAL_STORAGE};
                    // From API 30 on, saving needs all-files access; without it the user is sent
                    // to the system settings screen and nothing is saved on this tap.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            Intent intent = new Intent(ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivity(intent);
                        } else {
                            if (qrReady) {
                                BitmapUtils.saveImageToGallery(getActivity(), qrimg);
                                ToastUtils.showToast(getContext(), "保存成功");
                            } else {
                                ToastUtils.showToast(getContext(), "请等待加载二维码");
                            }
                        }
                    } else  if (EasyPermissions.hasPermissions(getContext(), perms)) {
                        if (qrReady) {
                            BitmapUtils.saveImageToGallery(getActivity(), qrimg);
                            ToastUtils.showToast(getContext(), "保存成功");
                        } else {
                            ToastUtils.showToast(getContext(), "请等待加载二维码");
                        }
                    } else {
                        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("保存图片需要存储权限，请先开启权限").setCancelable(true)
                                .setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        EasyPermissions.requestPermissions(getActivity(), "保存图片" + getString(R.string.need_store),
                                                0, perms);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .create().show();
                    }

                // Runs after every branch, so the QR dialog closes whether the image was saved,
                // the user was sent to settings, or a permission prompt was shown.
                if (concernDialog != null) {
                    concernDialog.dismiss();
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (concernDialog != null) {
                    concernDialog.dismiss();
                }
            }
        });
        // The debug flag from ApplicationConfig selects which of two image addresses is loaded for
        // saving.
        String url = "";
        if (ApplicationConfig.isDebug()) {
            url = "https://bucket.example/dev/images/fb55974b1e414b268cf1e716e667a0d7.png";
        } else {
            url = "https://bucket.example/dev/images/d47e4a2846024a36bed3b902e62966b4.png";
        }
        Glide.with(getActivity()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The flag is set before the bitmap is stored; both are written on the main thread
                // where the save button also reads them.
                qrReady = true;
                qrimg = resource;
                iv_qr.setImageBitmap(resource);
            }
        });

        concernDialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        concernDialog.show();
    }

    /**
     * Holds the most recent transfer dialog so its close button and a successful transfer can
     * dismiss it.
     */
    AlertDialog alertDialog;

    private void popupTransform(CouponCenterData data) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_coupon_transform, null);
        EditText et = (EditText) view.findViewById(R.id.et_phone);
        Button bn = (Button) view.findViewById(R.id.bn_confirm);
        // Starts disabled so an empty field cannot be submitted.
        bn.setEnabled(false);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the button only at exactly 11 characters: 10 disables it, 11 enables it,
                // and a length above 11 matches no branch and leaves the previous state.
                if (TextUtils.isEmpty(s)) {
                    bn.setEnabled(false);
                } else if (s.length() == 11) {
                    bn.setEnabled(true);
                } else if (s.length() < 11) {
                    bn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only a non-empty field; the length rule above is enforced through the
                // button state alone.
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    transform(data, et.getText().toString());
                }
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });

       alertDialog =  new AlertDialog.Builder(getActivity()).setView(view).create();
       alertDialog.show();
    }

    private void transform(CouponCenterData data, String number) {
        // Sends the entered number with the coupon's couponMineId and couponId through
        // getData_userId.
        mNetManager.getData_userId(ServerApi.Api.COUPON_TRANSFORM,"mobileAccount", number, "couponMineId", data.getCouponMineId(), "couponId", data.getCouponId(), new JsonCallback<NullBaseResponse>(NullBaseResponse.class) {
            @Override
            public void onSuccess(NullBaseResponse o, Call call, Response response) {
                // On success the list reloads from page 1 so the transferred coupon drops out, and
                // the transfer dialog closes.
                ToastUtils.showToast(getActivity(), "转让成功");
                page = 1;
                regetData();
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                super.onErrors(errorCode, msg);
                // The server's message is appended to the failure toast; the dialog stays open so
                // the user can correct the number and retry.
                ToastUtils.showToast(getActivity(), "转让失败—" + msg);
            }

            @Override
            public void loginOutDate() {
            }
        });
    }
    /* ======================================== findViewByID ======================================== */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the view fields against the inflated layout, which must happen before
        // lvList is used below.
        ButterKnife.bind(this, view);

        goloUserID = ServerApi.GOLO_USER_ID;

        // The adapter is created over the same listData instance that getData later clears and
        // refills.
        this.adapter = new UnsedCouponAdapter(listData, this.getContext());
        lvList.setAdapter(adapter);
        return view;
    }

    /* ======================================== getData ======================================== */
    private void getData() {
        // Shown here but not in regetData, which relies on the refresh layout's own indicator
        // instead.
        loadingShow(getContext());
        // Requests with fixed arguments; the page field is not read here, and listData is replaced
        // rather than appended.
        MyCouponAllRequest request = new MyCouponAllRequest("2", goloUserID, "0", "10");
        mNetManager.getData_userId(ServerApi.Api.GETMYALLCOUPONS, request, new JsonCallback<CouponCenterListData>(CouponCenterListData.class) {
            @Override
            public void onSuccess(CouponCenterListData data, Call call, Response response) {
                // No more data once a page comes back shorter than pageSize.
                refreshLayout.finishLoadMore(0, true, data == null || data.getData() == null || data.getData().size() < pageSize);
                loadingHide();
                // A non-empty list replaces listData and shows the list; a null or empty result
                // shows the empty state.
                if (data != null && data.getData() != null && data.getData().size() != 0) {
                    llyNoData.setVisibility(View.GONE);
                    lvList.setVisibility(View.VISIBLE);
                    listData.clear();
                    listData.addAll(data.getData());
                    adapter.updateListView(listData);
                } else {
                    llyNoData.setVisibility(View.VISIBLE);
                    lvList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                loadingHide();
            }

            @Override
            public void loginOutDate() {
                // Posted to the handler so the logout runs on the main thread; the cast requires
                // the host activity to be a SuperActivity.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit((SuperActivity) getActivity());
                    }
                });
            }
        });
    }

    private void regetData() {
        // The page counter goes into the request as a string, e.g. page 2 sends "2".
        MyCouponAllRequest request = new MyCouponAllRequest("2", goloUserID, page + "", "10");
        mNetManager.getData_userId(ServerApi.Api.GETMYALLCOUPONS, request, new JsonCallback<CouponCenterListData>(CouponCenterListData.class) {
            @Override
            public void onSuccess(CouponCenterListData data, Call call, Response response) {
                boolean noMoreData = data == null || data.getData() == null || data.getData().size() < pageSize;
                refreshLayout.finishLoadMore(0, true, noMoreData);
                // Page 1 replaces listData with a fresh list and ends the refresh; later pages
                // append without touching the empty state.
                if (page == 1) {
                    if (data != null && data.getData() != null && data.getData().size() != 0) {
                        llyNoData.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        listData.clear();
                        // After this listData is a new list, so updateListView is handed the new
                        // instance.
                        listData = new ArrayList<>();
                        listData.addAll(data.getData());
                        adapter.updateListView(listData);
                        refreshLayout.finishRefresh();
                    } else {
                        llyNoData.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.GONE);
                        refreshLayout.finishRefresh();
                    }
                } else {
                    // For pages after the first the list is always shown, even when the page came
                    // back empty, so an empty page never hides items already loaded.
                    llyNoData.setVisibility(View.GONE);
                    lvList.setVisibility(View.VISIBLE);
                    if (data != null && data.getData() != null && data.getData().size() != 0) {
                        listData.addAll(data.getData());
                        adapter.updateListView(listData);
                    }
                }
            }

            @Override
            public void onErrors(String errorCode, String msg) {
                // Failure handling is posted to the main thread: it rolls back the page counter
                // and stops both the refresh and load-more indicators with a failed state.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (page > 1) {
                            page -= 1;
                        }
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
                loadingHide();
            }

            @Override
            public void loginOutDate() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit((SuperActivity) getActivity());
                    }
                });
            }
        });
    }

    /**
     * Posts to the UI thread and skips showing if a loading view is already up; does nothing when
     * the fragment is detached.
     */
    public void loadingShow(Context context) {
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

    /**
     * Posts to the UI thread and stops loading only if it is showing, so calls from several
     * callbacks are harmless; does nothing when detached.
     */
    public void loadingHide() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (LoadingUtils.getInstance().isShowingLoading()) {
                        LoadingUtils.getInstance().stopLoading();
                    }
                }
            });
        }
    }

    @Override
    public void onCloseBtnClicked(int type, List<CouponCenterData> myCouponData) {
        // A close of the unlocked dialog reopens it as the not-used one with the same coupons.
        // Other types are ignored.
        switch (type) {
            // Reopens the dialog through show, not through the visibility-checked add used in
            // relieveCoupon.
            case CouponDialogFragment.COUPON_UNLOCKED: {
                CouponDialogFragment couponDialogFragment = CouponDialogFragment.newInstance(CouponDialogFragment.COUPON_NOT_USED, myCouponData).setCallback(this);
                couponDialogFragment.show(getChildFragmentManager(), "CouponDialogFragment");
            }
            break;
        }
    }

    @Override
    public void onToUseCouponBtnClicked() {
    }
}
