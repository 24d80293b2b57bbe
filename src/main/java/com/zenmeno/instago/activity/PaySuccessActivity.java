/*
 * Shows the screen that follows a successful payment. It formats the paid amount from the
 * launching intent and loads a QR image with Glide. Its buttons open a WeChat mini program, save
 * the QR image, share, open an insurance web page, leave the screen, or claim a coupon. initData
 * creates a PaySuccessPresenter, which fetches a coupon, a remark text and a switch for the
 * insurance row, and reports back through the PaySuccessContract.View methods here. Those
 * callbacks write into views that ButterKnife.bind fills in initView. couponId and isTask carry
 * state from the callbacks to the claim button, and isQEReady holds back saving until the image
 * has arrived.
 */
package com.zenmeno.instago.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.coupon.MyCouponActivity;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.SaveScreenshotUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.GoloApplication;
import com.velneria.activity.main.home.H5WebWiewActivity;
import com.velneria.activity.main.home.WechatSwitchBean;
import com.velneria.utils.CommonUtils;
import com.velneria.webCommon.WebEntry;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PaySuccessActivity extends BaseActivity implements PaySuccessContract.View {

    /**
     * These fields carry no annotations; ButterKnife.bind fills them through
     * PaySuccessActivity_ViewBinding, which looks each one up by id.
     */
    TextView tvAmount;
    TextView tvSuccess;
    TextView tvTake;
    TextView tvShare;
    RelativeLayout rlCoupon;
    TextView tv_coupon_title;
    TextView tv_remark;
    TextView tvShareTitle;
    TextView tvQrCodeHint;
    ImageView imgQrCode;
    TextView tvSaveQrCode;
    TextView tvQuickAdd;
    TextView tvTOBy;
    RelativeLayout rlInsurance;

    /**
     * A value of 1 makes the finish button open MyCouponActivity before closing; any other value,
     * including the default 0 when the extra is absent, just closes the screen.
     */
    private int fromType = 0;

    /**
     * Set only by getPayCouponListSuc; if no coupon arrives it stays empty, and that empty id is
     * what a claim tap would send.
     */
    private String couponId = "";
    private PaySuccessPresenter presenter;
    /**
     * False means a tap on tvTake claims the coupon. It becomes true after a successful claim and
     * also after any claim failure, and from then on the tap opens the coupon list.
     */
    private boolean isTask = false;
    /**
     * Written only in the Glide target callback; if the image never loads it stays false and the
     * save button keeps showing the loading toast.
     */
    private boolean isQEReady;//是否已经加载完成二维码

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initToolBar("支付成功");
        // The toolbar back control is hidden; the finish button handled in onClick is the in-page
        // way out.
        ll_image_back.setVisibility(View.GONE);
        String amount= getIntent().getStringExtra("amount");
        // The amount extra must be a decimal string: a missing extra makes BigDecimal throw
        // NullPointerException and a non-numeric one NumberFormatException, so the screen cannot
        // open.
        BigDecimal rechargeAmount = new BigDecimal(amount);
        fromType= getIntent().getIntExtra("fromType",0);
        tvAmount.setText("￥" + CommonUtils.bdFormat(rechargeAmount));
        tvSuccess.setOnClickListener(this);
        tvTake.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvSaveQrCode.setOnClickListener(this);
        tvQuickAdd.setOnClickListener(this);
        tvTOBy.setOnClickListener(this);
        // A SimpleTarget is used instead of into(imgQrCode) so the callback can also set isQEReady
        // once the drawable is in place.
        Glide.with(this)
                .load("https://assets.example/images/advertising/pay-finish-kefu.png")
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imgQrCode.setImageDrawable(resource);
                        isQEReady=true;
                    }
                });
    }

    /**
     * Rounds to two decimal places half-up, e.g. 12.345 becomes 12.35 and 12.344 becomes 12.34.
     */
    private BigDecimal bdFormat(BigDecimal amount) {
        return amount.setScale(2,
                BigDecimal.ROUND_HALF_UP);
    }

    @Override
    protected void initData() {
        // Coupon, remark and switch are requested separately, and each result lands in its own
        // View callback below.
        presenter = new PaySuccessPresenter(this, new NetManager(this));
        presenter.getPayCouponList();
        presenter.getRemark();
        presenter.getWechatSwitch();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_quick_add://打开客服
            toWX("pages/Index/index?goType=kefu");
                break;
            case R.id.tv_save_qr_code:

                // The QR drawable must be on screen before it is saved; until the Glide callback
                // sets the flag, a tap only shows a toast.
                if(isQEReady) {
                    checkPermissionPhotoAlbum();
                } else {
                    ToastUtils.showToast(this, "二维码载入中。。。");
                }

                break;
            case R.id.tv_share:
                WebEntry.H5Invite(this);
                break;
            case R.id.tv_success:
                // fromType decides whether the coupon list is opened before this screen closes.
                if (fromType==1) {
                    startActivity(new Intent(mContext, MyCouponActivity.class));
                    finish();
                } else {
                    finish();
                }


                break;
            case R.id.tv_take:
                //领取 或者 去查看
                if (!isTask) {
                    // The claim sends whatever couponId holds, which is empty when no coupon was
                    // loaded.
                    presenter.acceptPayCoupon(couponId);
                } else {
                    startActivity(new Intent(mContext, MyCouponActivity.class));
                }
                break;
            case R.id.tv_to_by:

                // Opens the insurance page in H5WebWiewActivity; the extras travel in one Bundle
                // attached with putExtras.
                Intent intent = new Intent(this, H5WebWiewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("WEBURL", "https://insurance.example/wap/visitLvbb.do?appId=YOUR_APP_ID&type=1&memberId=YOUR_MEMBER_ID&sign=YOUR_SIGN");
                bundle.putString("ISSHOWBAR", "0");
                bundle.putBoolean("hasHost", true);
                bundle.putString("jumpTo", "保险");
                bundle.putString("fromType", "pay_success_page");
                intent.putExtras(bundle);
                startActivity(intent);
                Map<String, String> map2 = new HashMap<>();

                // The stored click flag is sent as the text "true" or "false" under is_first_time,
                // and setPaySuccessInsuranceClick runs only when it reads true.
                boolean first=ServerApi.getPaySuccessInsuranceClick(getApplicationContext());

                map2.put("is_first_time", ""+first);
                if(first) {
                    ServerApi.setPaySuccessInsuranceClick(getApplicationContext());
                }

                map2.put("title", "pay_success_insurance");
                MobclickAgent.onEvent(getApplicationContext(), "pay_success_insurance", map2);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a launch request for the release build of a mini program and sends it through the
     * WeChat SDK; pathStr selects the page and its query string.
     */
    private void toWX(String pathStr){
        String APP_ID = "YOUR_WECHAT_APP_ID";//appid
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始id
        req.path = pathStr; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void checkPermissionPhotoAlbum(){

        // On Android 11 (API 30) and above, all-files access is checked instead of runtime
        // permissions. Without it, the dialog only sends the user to the system settings screen,
        // and nothing is saved on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            if(!Environment.isExternalStorageManager()){
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("保存图片需要存储权限，请先开启权限");
                dialog.setCancelable(true);
                dialog.setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        /*申请权限操作*/
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivity(intent);
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.create().show();
            } else {
                SaveScreenshotUtils.GetandSaveCurrentImage(this, imgQrCode);
            }
        } else {
            // Below API 30, read and write storage must both be granted before saving. Otherwise
            // the dialog requests them through EasyPermissions with request code 0; perms is
            // effectively final, so the anonymous listener can use it.
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                SaveScreenshotUtils.GetandSaveCurrentImage(this, imgQrCode);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("保存图片需要存储权限，请先开启权限");
                dialog.setCancelable(true);
                dialog.setPositiveButton("权限申请", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        /*申请权限操作*/
                        EasyPermissions.requestPermissions(PaySuccessActivity.this, "保存图片" + getString(R.string.need_store), 0, perms);
                    }
                });
                dialog.setNegativeButton("取消", null);
                dialog.create().show();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial of READ_EXTERNAL_STORAGE opens the app settings dialog; any
        // other denial gets no further prompt.
        if (EasyPermissions.permissionPermanentlyDenied(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("保存图片" + getString(R.string.need_store))
                    .setTitle("权限请求")
                    .setPositiveButton("设置")
                    .build()
                    .show();
        }
    }

    @Override
    public void getPayCouponListSuc(PayCouponInfo info) {
        // A null result leaves the coupon row untouched and couponId empty.
        if (info!=null){
            couponId = info.getCouponId();
            rlCoupon.setVisibility(View.VISIBLE);
            tv_coupon_title.setText(info.getCouponTitle());
            tv_remark.setText(info.getCouponTitle()+"1张");
        }
    }

    @Override
    public void getRemarkSuc(RemarkInfo info) {
        if(info!=null) {
            tvQrCodeHint.setText(info.getRemark());
        }
    }

    @Override
    public void acceptPayCouponSuc() {
        ToastUtils.showToast(mContext, "领取成功");
        tvTake.setText("去查看");
        isTask = true;
    }

    @Override
    public void onFailure(String errorString) {
        // runOnUiThread keeps the view updates on the main thread whichever thread calls this.
        // After a failure the button switches to view mode just as after a success.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, errorString);
                isTask = true;
                tvTake.setText("去查看");
            }
        });
    }

    @Override
    public void showLoading() {
        loadingShow(this);
    }

    @Override
    public void hideLoading() {
        loadingHide();
    }

    @Override
    public void getWechatSwitchSuc(WechatSwitchBean bean) {
        // The row is shown when the server switch's shareAppChannel equals 1. Otherwise, including
        // the null passed after a network error, GoloApplication.isShowInsurance decides. If this
        // is never called, the layout's own visibility stays.
        if (bean != null&&bean.carInsuranceSwitch.shareAppChannel==1) {
            rlInsurance.setVisibility(View.VISIBLE);
        } else {
            if(GoloApplication.isShowInsurance){
                rlInsurance.setVisibility(View.VISIBLE);
            }else {
                rlInsurance.setVisibility(View.GONE);
            }
        }

    }
}
