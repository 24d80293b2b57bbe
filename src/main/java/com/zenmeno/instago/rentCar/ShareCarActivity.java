/*
 * Shows a shareable card for one rental car and posts a screenshot of it to WeChat Moments.
 * initView fills the labels and the car photo from the CarInfoData and vehicle id passed in the
 * Intent, and initData asks the server for a WeChat mini-program QR code for that vehicle. showQR
 * loads the returned image into ivQR and sets qrAlready, which gates the save-and-share button.
 * After that, onViewClicked runs checkPermission, which captures the card into bmp and hands it to
 * shareToWechatTimeline. Any failure while fetching or loading the QR shows a toast and closes the
 * activity.
 */
package com.zenmeno.instago.rentCar;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.car.CarDatabase;
import com.zenmeno.instago.invitedGift.WechatQRRequest;
import com.zenmeno.instago.invitedGift.WechatQRResponse;
import com.zenmeno.instago.invitedGift.uikit.Util;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.SaveScreenshotUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.mineCar.SavePictureInterface;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class ShareCarActivity extends BaseActivity  implements SavePictureInterface {
    /**
     * Bound by ShareCarActivity_ViewBinding when ButterKnife.bind runs in initView; these fields
     * are null before that call and again after unbind.
     */
    TextView tvCarname;
    TextView tvCarnumber;
    TextView tvYear;
    TextView tvCarSeatNumber;
    TextView tvOilType;
    TextView tvBoxModel;
    ImageView ivCar;
    TextView tvCarRentprice;
    TextView tvCarAddress;
    ImageView ivQR;
    Button bnSaveshare;
    RelativeLayout rlSavecontent;
    LinearLayout llImageBack;
    ScrollView sVsavecontent;
    /**
     * Car shown on the card, read from the Intent extra "carInfoData"; when it is null, every
     * label keeps its layout default.
     */
    private CarInfoData carInfoData;
    /**
     * Screenshot of the scroll view, taken in checkPermission and then used and recycled by
     * shareToWechatTimeline.
     */
    private Bitmap bmp;
    /**
     * Vehicle id from the Intent; getWechatQR embeds it in both strings of the QR request.
     */
    private String goloVehId;

    @Override
    protected void initView() {
        setContentView(R.layout.activit_sharecar);
        // Must follow setContentView, because binding looks up the views in the inflated layout
        // and throws if a required one is missing.
        ButterKnife.bind(this);
        initToolBar(getString(R.string.shareCar_qr));
        carInfoData = (CarInfoData) getIntent().getSerializableExtra("carInfoData");
        goloVehId = getIntent().getStringExtra("goloVehId");
        if (carInfoData != null) {
            // The price gets a per-day unit suffix, e.g. "300" becomes "300元/天"; an empty price
            // leaves the label untouched.
            if (!TextUtils.isEmpty(carInfoData.getLeasePrice())) {
                tvCarRentprice.setText(carInfoData.getLeasePrice()+"元/天");
            }
            // Photo sources are tried in order: vehPic, then the first carIMG entry (an empty list
            // shows the default picture), then the first picArrList entry. When carIMG is
            // non-null, picArrList is never consulted, and if no branch applies ivCar keeps its
            // layout image.
            if (carInfoData.getVehPic()!=null){
                Glide.with(this).load(carInfoData.getVehPic()).into(ivCar);
            }else if (carInfoData.getCarIMG() != null) {
                if (carInfoData.getCarIMG().size() <= 0) {
                    ivCar.setImageResource(R.mipmap.vehicle_details_default_picture);
                } else {
                    Glide.with(this).load(carInfoData.getCarIMG().get(0).getPicPath()).into(ivCar);
                }
            } else if (carInfoData.getPicArrList() != null && carInfoData.getPicArrList().length > 0
                    && !TextUtils.isEmpty(carInfoData.getPicArrList()[0])){
                Glide.with(this).load(carInfoData.getPicArrList()[0]).into(ivCar);
            }
            String carName = carInfoData.getVehicleBrand() + " " + carInfoData.getVehicleModel();
            tvCarname.setText(carName);
            // The plate is passed through StringUtil.carNumberEncryptionDisplay instead of being
            // shown as received.
            tvCarnumber.setText(StringUtil.carNumberEncryptionDisplay(carInfoData.getVehNo()));
            if (carInfoData.getCarProducingYear() != null) {
                tvYear.setText(carInfoData.getCarProducingYear() + "年款");
            }
            if (carInfoData.getVehicleGasolineModel() != null) {
                // CarDatabase.oilFindByCode turns the fuel code into a label; a null code shows
                // "未知" (unknown).
                tvOilType.setText(CarDatabase.oilFindByCode(carInfoData.getVehicleGasolineModel()));
            }else tvOilType.setText("未知");

            if (carInfoData.getVehicleGearboxModel() != null) {
                String vehicleGearboxModel = carInfoData.getVehicleGearboxModel();
                // Gearbox codes: "1" is manual, "2" is automatic, and any other value or null
                // shows unknown.
                switch (vehicleGearboxModel) {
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
            }else tvBoxModel.setText("未知");

            if (carInfoData.getVehicleSeatNum() != null) {
                // Seat code "1" means an unspecified seat count; any other value is shown as a
                // number with the seat suffix, e.g. "5" becomes "5座".
                switch (carInfoData.getVehicleSeatNum()) {
                    case "1":
                        tvCarSeatNumber.setText("其它座位数");
                        break;
                    default:
                        tvCarSeatNumber.setText(carInfoData.getVehicleSeatNum() + "座");
                        break;
                }
            }else tvCarSeatNumber.setText("其它座位数");
            if (carInfoData.getPickupAddress() != null) {
                tvCarAddress.setText(carInfoData.getPickupAddress());
            }
        }
        // Runs even when carInfoData is null, so the photo area gets its proportions either way.
        resetViewSize();
    }

    /**
     * 车图固定长宽比
     */
    private void resetViewSize() {
        // Posted so it runs after layout, when getWidth returns the measured width rather than 0.
        // Height becomes three quarters of the width, e.g. 1080 px wide gives 810 px tall (4:3).
        ivCar.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = ivCar.getLayoutParams();
                int width=ivCar.getWidth();
                layoutParams.height = (int) (width * 0.75);
                ivCar.setLayoutParams(layoutParams);
            }
        });


    }

    @Override
    protected void initData() {
        // Starts the QR request; until it succeeds, the share button only shows a loading toast.
        getWechatQR();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void checkPermission() {
        // The spinner shown here is hidden in onResume, when the activity comes back to the
        // foreground.
        loadingShow(ShareCarActivity.this);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
        // With storage permission, the card layout rlSavecontent is also saved as an image;
        // otherwise permission is requested with request code 0. In both branches the capture and
        // share below still run.
        if (EasyPermissions.hasPermissions(this, perms)) {
            SaveScreenshotUtils.GetandSaveCurrentImage(this, rlSavecontent);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_store),
                    0, perms);
        }
        // The shared image is taken from the scroll view sVsavecontent, not from rlSavecontent.
        bmp = SaveScreenshotUtils.getViewBp(sVsavecontent);
        shareToWechatTimeline();

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadingHide();
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareToWechatTimeline() {
        int THUMB_SIZE = 150;
        // The thumbnail is a 300x240 scaled copy made before bmp is recycled below, because a
        // recycled bitmap can no longer be read. The full bmp becomes the image payload.
        Bitmap bitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE * 2, 240, true);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage(imgObj);
        // bmp is released once the message object has been built from it; every click captures a
        // new one, so it is never reused.
        bmp.recycle();
        msg.thumbData = Util. bmpToByteArray(bitmap, 32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "img" followed by the current time in milliseconds, so each
        // request gets its own tag.
        req.transaction = buildTransaction("img");
        req.message = msg;
        // WXSceneTimeline posts to Moments rather than to a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI api = WXAPIFactory. createWXAPI(this, "YOUR_WECHAT_APP_ID");
        String wechatID="YOUR_WECHAT_APP_ID";
        //注册到微信
        api.registerApp(wechatID);
        api.sendReq(req);
    }

    private String buildTransaction(String type) {
        // A null type yields just the millisecond timestamp.
        return (type == null) ? String.valueOf(System. currentTimeMillis())
                : (type + System. currentTimeMillis());
    }

    private void getWechatQR() {
        // The request carries two strings, uid of the form mark=<vehicle id>&reId=<user id> and
        // encodedString of the form carinfo<vehicle id>&reId=<user id>, plus the page path
        // pages/Car/carInfo/carInfo; uid is logged only in debug builds.
        String uid = "mark=" + goloVehId + "&reId=" + ServerApi.GOLO_USER_ID;
        if (ApplicationConfig.isDebug()) LogUtils.i(">>>" + uid);
        String encodedString = "carinfo" + goloVehId + "&reId=" + ServerApi.GOLO_USER_ID;
        WechatQRRequest request = new WechatQRRequest(uid, "pages/Car/carInfo/carInfo", encodedString);
        mNetManager.getPostData(ServerApi.Api.GETWECHAT_MINIPROGRAM_QR, request, new JsonCallback<WechatQRResponse>(WechatQRResponse.class) {
            @Override
            public void onSuccess(WechatQRResponse data, Call call, Response response) {
                if (data != null) {
                    showQR(data.getCodeUrl());
                    if (ApplicationConfig.isDebug()) LogUtils.i(">>>qrUrl" + data.getCodeUrl());
                }

            }

            @Override
            public void loginOutDate() {
                // Exit is posted through handler, so it runs on that handler's thread rather than
                // the callback's.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(ShareCarActivity.this);
                    }
                });
            }

            @Override
            public void onErrors(String errorCode, String errorMessage) {
                super.onErrors(errorCode, errorMessage);
                // A server error shows a toast and closes the screen, because nothing can be
                // shared without the QR.
                onQRFailed(errorMessage);
            }
        });
    }

    /**
     * Set only when the QR image has loaded into ivQR; onViewClicked refuses to share until then,
     * so a share never starts before the code is shown.
     */
    private boolean qrAlready;

    private void showQR(String url) {
        // The request finishes asynchronously and the activity may already be gone, so nothing is
        // loaded once it has been destroyed.
        if (isDestroyed()) return;
        Glide.with(mContext)
                .load(url)
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        ivQR.setImageDrawable(resource);
                        qrAlready = true;
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // A load failure takes the same toast-and-finish path as a server error.
                        onQRFailed("载入二维码失败");
                    }
                });

    }

    /**
     * Common failure path for server errors and image load failures: shows a long toast with the
     * reason appended, then closes the activity.
     */
    private void onQRFailed(String msg) {
        ToastUtils.showToastLong(mContext, "分享失败请重试:" + msg);
        finish();
    }

    /**
     * Click handler for bn_saveshare, wired up in ShareCarActivity_ViewBinding.
     */
    public void onViewClicked() {
        if(qrAlready)checkPermission();
        else ToastUtils.showToast(this,"二维码载入中");
    }

    @Override
    public void SuccessfullySaved() {

    }
}
