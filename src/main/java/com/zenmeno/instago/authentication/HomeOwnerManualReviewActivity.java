/*
 * Collects three identity-card photos (front, back and card held in hand), then uploads them
 * together for owner authentication. Tapping an empty slot sets one of three pic*Click flags and
 * hands capture to TakePhotoUtils. The result returns through onActivityResult to
 * PictureProcessingUtil, whose onResults callback stores the file in the slot whose flag is set.
 * setHasImg enables the next button only when all three slots are filled. sendData uploads the
 * files, and an error code of "0" leads to checkAlipay, which opens the next page and closes this
 * one.
 */
package com.zenmeno.instago.authentication;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.logic.login.UserInfoManager;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.activity.AddAccountActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.DriverFileUploadRequest;
import com.zenmeno.instago.tenant.LargeImageActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TakePhotoUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.main.home.CouldUploadCarActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
  车主手动审核
 */

public class HomeOwnerManualReviewActivity extends BaseActivity {

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.id_card_face)
    ImageView idCardFace;
    @BindView(R.id.del_pic1)
    ImageView delPic1;
    @BindView(R.id.id_card_back)
    ImageView idCardBack;
    @BindView(R.id.del_pic2)
    ImageView delPic2;
    @BindView(R.id.del_pic3)
    ImageView delPic3;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.id_card_inhand)
    ImageView idCardInhand;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Holds the last file delivered by the picture callback before it is copied into a slot.
     */
    private File tempFile;
    private File idCardFaceFile;
    private File idCardBackFile;
    private File idCardInhandFile;
    private PictureProcessingUtil pictureProcessingUtil;
    private boolean ispic1 = false, ispic2 = false, ispic3 = false;
    /**
     * Tapping a slot sets exactly one of these flags. They stay set after a result, so a later
     * result that arrives without a new tap still lands in the last tapped slot.
     */
    private boolean pic1Click = false, pic2Click = false, pic3Click = false;//判断哪个框被点击
    private String mineShareCar, goloUserID;
    /**
     * A file is added on each capture and removed on delete. sendData uploads the three slot
     * fields, not this list.
     */
    private List<File> idCardImagess = new ArrayList<>();
    private UserInfoManager userInfoManager;
    /**
     * Fill state of the three slots, by index: 0 is the front, 1 the back, 2 the card in hand.
     */
    private boolean[] hasImg = new boolean[3];
    /**
     * Records one slot, then recomputes whether all three are filled. For example, {true, false,
     * true} leaves the button disabled, and setting index 1 to true enables it.
     */
    private void setHasImg(int position, boolean val) {
        hasImg[position] = val;
        boolean has = true;
        for (boolean isImage : hasImg) {
            if(!isImage ){
                has = false;
                break;
            }
        }
        switchButtonEnable(has);
    }
    /**
     * Both the clickable flag and the background change, so the button looks inactive whenever it
     * cannot be pressed.
     */
    private void switchButtonEnable(boolean enable) {
        if(enable){
            btnNext.setClickable(true);
            btnNext.setBackground(ContextCompat.getDrawable(this, R.drawable.button_five_green));
        }else {
            btnNext.setClickable(false);
            btnNext.setBackground(ContextCompat.getDrawable(this, R.drawable.button_five_light_green));
        }
    }
    @Override
    protected void initView() {
        // The content view is set and the views bound before any listener is attached, because the
        // @BindView fields stay null until ButterKnife.bind runs.
        setContentView(R.layout.activity_manual_review);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.owner_auth));
        tvHint.setText(getString(R.string.ownerauth_tip));
        initPictureUtil();
        llImageBack.setOnClickListener(this);
        idCardFace.setOnClickListener(this);
        idCardBack.setOnClickListener(this);
        idCardInhand.setOnClickListener(this);
        delPic1.setOnClickListener(this);
        delPic2.setOnClickListener(this);
        delPic3.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // Starts disabled because no slot holds a photo yet.
        switchButtonEnable(false);
    }

    @Override
    protected void initData() {
        goloUserID = ServerApi.GOLO_USER_ID;
        // The FROM extra is optional, and mineShareCar stays null without it.
        if (getIntent().getStringExtra("FROM") != null) {
            mineShareCar = getIntent().getStringExtra("FROM");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_image_back:
                this.finish();
                break;
            case R.id.btn_next:
                // Blocks the upload if any slot file is missing and shows a toast instead.
                if (idCardFaceFile == null || idCardBackFile == null || idCardInhandFile == null) {
                    ToastUtils.showToast(mContext, "照片必须完整");
                    return;
                }
                sendData();
                break;
            case R.id.id_card_face:
                pic1Click = true;
                pic2Click = false;
                pic3Click = false;
                // A filled slot opens a full-size preview instead of retaking. The matching delete
                // button is the only way to clear a slot for a new photo.
                if (idCardFaceFile != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, LargeImageActivity.class);
                    intent.putExtra("filePath2", StringUtil.fileToHttpFormat(idCardFaceFile.getPath()));
                    startActivity(intent);
                    break;
                }
                // Each slot passes its own capture type string, and the photo arrives later
                // through onResults.
                TakePhotoUtils.checkPermissionCamera(this, pictureProcessingUtil, "IDCardFront");
                break;
            case R.id.id_card_back:
                pic2Click = true;
                pic1Click = false;
                pic3Click = false;
                if (idCardBackFile != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, LargeImageActivity.class);
                    intent.putExtra("filePath2", StringUtil.fileToHttpFormat(idCardBackFile.getPath()));
                    startActivity(intent);
                    break;
                }
                TakePhotoUtils.checkPermissionCamera(this, pictureProcessingUtil, "IDCardBack");
                break;
            case R.id.id_card_inhand:
                pic3Click = true;
                pic1Click = false;
                pic2Click = false;
                if (idCardInhandFile != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, LargeImageActivity.class);
                    intent.putExtra("filePath2", StringUtil.fileToHttpFormat(idCardInhandFile.getPath()));
                    startActivity(intent);
                    break;
                }
                TakePhotoUtils.checkPermissionCamera(this, pictureProcessingUtil, "general");
                break;
            case R.id.del_pic1:
                ispic1 = false;
                // The file is removed from the list before the field is nulled, because afterwards
                // there would be no reference left to remove.
                idCardImagess.remove(idCardFaceFile);
                idCardFaceFile = null;
                // Restores the slot's placeholder image, hides its delete button and marks slot 0
                // empty, which disables the next button.
                Glide.with(mContext).load(R.mipmap.idcard_positive)
                        .centerCrop()
                        .into(idCardFace);
                delPic1.setVisibility(View.GONE);
                setHasImg(0, false);
                break;
            case R.id.del_pic2:
                ispic2 = false;
                idCardImagess.remove(idCardBackFile);
                idCardBackFile = null;
                Glide.with(mContext).load(R.mipmap.idcard_negative)
                        .centerCrop()
                        .into(idCardBack);
                delPic2.setVisibility(View.GONE);
                setHasImg(1, false);
                break;
            case R.id.del_pic3:
                ispic3 = false;
                idCardImagess.remove(idCardInhandFile);
                idCardInhandFile = null;
                Glide.with(mContext).load(R.mipmap.idcard_inhand)
                        .centerCrop()
                        .into(idCardInhand);
                delPic3.setVisibility(View.GONE);
                setHasImg(2, false);
                break;
        }
    }

    /**
     * Glide loads a half-size thumbnail first while the full image loads into the same view.
     */
    private void roadImageView(File file, ImageView imageView) {
        Glide.with(mContext).load(file).thumbnail(0.5f).into(imageView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result moves on. The loading dialog shown here is hidden in onResults,
        // or at once when the result carries no type extra.
        if (resultCode == RESULT_OK) {//结果码
            if (null != pictureProcessingUtil) {// 回调成功后执行图片裁剪操作
                loadingShow(this, "图片压缩中");
                if (null != data) {
                    String type = data.getStringExtra("type");
                    if (null != type) {//图片裁剪操作
                        pictureProcessingUtil.dealWithResult3(type);
                    } else {
                        loadingHide();
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            ToastUtils.showToast(mContext, "图片裁剪失败");
        }
    }

    /***
     * 初始化照片操作工具类
     */
    private void initPictureUtil() {
        // getPicture is left empty, so captured photos are handled only through onResults.
        pictureProcessingUtil = PictureProcessingUtil.getInstance(this, true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void getPicture(String chooseType, Bitmap bitmap) {
            }

            @Override
            public void onResults(int flag, File file) {
                LogUtils.e("file path : " + file.getPath());
                tempFile = file;
                // The slot is chosen by the flag set at tap time. If no flag is set, the file is
                // ignored, but the loading dialog still closes.
                if (pic1Click) {
                    ispic1 = true;
                    idCardFaceFile = tempFile;
                    idCardImagess.add(tempFile);
                    roadImageView(idCardFaceFile, idCardFace);
                    delPic1.setVisibility(View.VISIBLE);
                    setHasImg(0, true);
                } else if (pic2Click) {
                    ispic2 = true;
                    idCardBackFile = tempFile;
                    idCardImagess.add(tempFile);
                    roadImageView(idCardBackFile, idCardBack);
                    delPic2.setVisibility(View.VISIBLE);
                    setHasImg(1, true);
                } else if (pic3Click) {
                    ispic3 = true;
                    idCardInhandFile = tempFile;
                    idCardImagess.add(tempFile);
                    roadImageView(idCardInhandFile, idCardInhand);
                    delPic3.setVisibility(View.VISIBLE);
                    setHasImg(2, true);
                }
                loadingHide();
            }

        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows an upload dialog and sends the three slot files with the user id. onSuccess only hides
     * the dialog; navigation happens in onMessage.
     */
    private void sendData() {
        loadingShow(mContext, getString(R.string.inuploading));
        final String userId = ServerApi.GOLO_USER_ID;
        DriverFileUploadRequest request = new DriverFileUploadRequest(userId);
        mNetManager.uploadFaceId(ServerApi.Api.UPLOADIDNUMBERPHOTO, request, idCardFaceFile, idCardBackFile, idCardInhandFile, new JsonCallback<Object>(Object.class) {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                loadingHide();
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit(HomeOwnerManualReviewActivity.this);
                    }
                });
            }

            @Override
            public void onMessage(final String erroCode, String message) {
                super.onMessage(erroCode, message);
                // checkAlipay is posted to handler in the same way as the exit in loginOutDate,
                // since it starts activities and finishes this one.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the code "0" continues. Any other code leaves the user on this
                        // screen with the photos still in place.
                        if (!TextUtils.isEmpty(erroCode) && TextUtils.equals(erroCode, "0")) {
                            checkAlipay();
                        }

                    }
                });

            }
        });
    }

    private void gotoCouldAddCar(String str, String infoType) {
        Intent intent = new Intent(this, CouldUploadCarActivity.class);
        intent.putExtra("tip", str);
        intent.putExtra("title", infoType);
        startActivity(intent);
    }

    /**
     * With a stored Alipay account, the owner goes straight to CouldUploadCarActivity with a
     * success tip. Without one, AddAccountActivity opens with toAddCar set. This screen finishes
     * in both branches.
     */
    private void checkAlipay() {
        final String zhi = ServerApi.getAlipayAccount(this);
        if (!TextUtils.isEmpty(zhi)) {
            gotoCouldAddCar(getString(R.string.submit_success), getString(R.string.owner_auth));
            HomeOwnerManualReviewActivity.this.finish();
        } else {
            Intent intent = new Intent(this, AddAccountActivity.class);
            intent.putExtra("type", "addAccount");
            intent.putExtra("toAddCar", true);
            startActivity(intent);
            HomeOwnerManualReviewActivity.this.finish();
        }
    }

    /**
     * Runs on the UI thread and shows the dialog only if none is already showing, so repeated
     * calls do not stack dialogs.
     */
    @Override
    public void loadingShow(final Context ctx) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().showLoading(ctx);
                }
            }
        });

    }

    @Override
    public void loadingShow(final Context ctx, final String showText) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().showLoading(ctx, showText);
                }
            }
        });
    }

    @Override
    public void loadingHide() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().stopLoading();
                }
            }
        });
    }
}
