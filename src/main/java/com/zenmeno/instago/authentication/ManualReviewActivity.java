/*
 * Collects three identity-card photos (card front, card back, and the card held in hand) and
 * submits them for manual review. Tapping an empty slot sets that slot's click flag and starts the
 * camera flow through PictureProcessingUtil. The processed file comes back through the listener's
 * onResults, which fills the active slot, shows its delete icon and updates hasImg. The submit
 * button is enabled only when all three hasImg entries are true, and submission passes through a
 * confirmation dialog before uploading. After the upload, a server code of "0" in onMessage picks
 * the next screen from the toNewDriver and FROM intent extras.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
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
import com.zenmeno.instago.utils.glideTransform.GlideRoundTransform;
import com.zenmeno.instago.view.TipDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ManualReviewActivity extends BaseActivity {


    LinearLayout llImageBack;

    TextView tvTitle;


    ImageView idCardFace;


    ImageView delPic1;


    ImageView idCardBack;


    ImageView delPic2;

    ImageView delPic3;

    TextView tvLeftText;


    Button btnNext;

    ImageView idCardInhand;

    /**
     * Each file is null until onResults fills its slot and goes back to null when that slot's
     * delete icon is tapped; while it is non-null, tapping the slot opens the full-size viewer
     * instead of the camera.
     */
    private File idCardFaceFile;
    private File idCardBackFile;
    private File idCardInhandFile;
    private File tempFile;
    private boolean ispic1 = false, ispic2 = false, ispic3 = false;
    /**
     * Each slot tap in onClick sets exactly one of these true, and onResults uses the first true
     * one to decide which slot receives the returned file.
     */
    private boolean pic1Click = false, pic2Click = false, pic3Click = false;
    private PictureProcessingUtil pictureProcessingUtil;
    /**
     * Mirrors the filled slots: onResults adds each returned file and the delete handlers remove
     * the same File reference.
     */
    private List<File> idCardImagess = new ArrayList<>();
    private TipDialog tipDialog;
    private String goloUserID;
    /**
     * Read from the "toNewDriver" extra with a default of true; decides whether a successful
     * submission continues to NewDriverActivity.
     */
    private boolean toNewDriver = true;
    /**
     * Holds the "FROM" extra when present so it can be forwarded to ManualReviewSuccessActivity.
     */
    private String mineShareCar;

    /**
     * One flag per slot: index 0 is the card front, 1 the back, 2 the in-hand photo.
     */
    private boolean[] hasImg = new boolean[3];

    /**
     * Records one slot, then recomputes the button state: any false entry disables the button and
     * returns early, so only all three true enables it. For example, with {true, false, true},
     * setHasImg(1, true) makes every entry true and enables the button, and a later setHasImg(0,
     * false) disables it again.
     */
    private void setHasImg(int position, boolean added) {
        hasImg[position] = added;
        for (boolean add : hasImg) {
            if (!add) {
                switchButtonEnable(false);
                return;
            }
        }
        switchButtonEnable(true);
    }

    /**
     * Clickability and background change together, so the disabled button stays visible but
     * ignores taps.
     */
    private void switchButtonEnable(boolean enable) {
        if (enable) {
            btnNext.setClickable(true);
            btnNext.setBackground(ContextCompat.getDrawable(ManualReviewActivity.this, R.drawable.button_five_green));
        } else {
            btnNext.setClickable(false);
            btnNext.setBackground(ContextCompat.getDrawable(ManualReviewActivity.this, R.drawable.button_five_light_green));
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_manual_review);
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.authentication));
        // The picture listener must exist before any slot tap, because onClick passes
        // pictureProcessingUtil into the camera permission check.
        initPictureUtil();

        llImageBack.setOnClickListener(this);
        idCardFace.setOnClickListener(this);
        idCardBack.setOnClickListener(this);
        idCardInhand.setOnClickListener(this);
        delPic1.setOnClickListener(this);
        delPic2.setOnClickListener(this);
        delPic3.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        tvLeftText.setOnClickListener(this);
        tvLeftText.setVisibility(View.VISIBLE);
        tvLeftText.setText("关闭");
        // Starts disabled because no slot holds a photo yet; setHasImg enables it once all three
        // are filled.
        switchButtonEnable(false);
        toNewDriver = getIntent().getBooleanExtra("toNewDriver", true);
    }

    @Override
    protected void initData() {
        goloUserID = ServerApi.GOLO_USER_ID;
        if (getIntent().getStringExtra("FROM") != null) {
            mineShareCar = getIntent().getStringExtra("FROM");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_left_text:
                // The close text ends this screen and the earlier certification screens tracked by
                // ActivityManagerUtils, unwinding the whole flow.
                ActivityManagerUtils.getInstance().killActivity(IDCardCertificationActivity.class);
                ActivityManagerUtils.getInstance().killActivity(ManualReviewActivity.class);
                ActivityManagerUtils.getInstance().killActivity(dep_FaceIdentificationSuccessActivity.class);
                ActivityManagerUtils.getInstance().killActivity(dep_FaceIdentificationSuccessActivity.class);
                ActivityManagerUtils.getInstance().killActivity(dep_DriverLicenseCertificationSuccessActivity.class);
                ActivityManagerUtils.getInstance().killActivity(dep_DriverLicenseCertificationActivity.class);
                break;
            case R.id.id_card_face:
                pic1Click = true;
                pic2Click = false;
                pic3Click = false;
                // A filled slot opens its photo full-size, with the path converted by
                // StringUtil.fileToHttpFormat for the viewer; an empty slot starts the camera flow
                // instead.
                if (idCardFaceFile != null) {
                    Intent intent = new Intent();
                    intent.setClass(ManualReviewActivity.this, LargeImageActivity.class);
                    String picUrl = StringUtil.fileToHttpFormat(idCardFaceFile.getPath());
                    intent.putExtra("filePath2", picUrl);
                    startActivity(intent);
                } else {
                    TakePhotoUtils.checkPermissionCamera(ManualReviewActivity.this, pictureProcessingUtil, "general");
                }
                break;
            case R.id.id_card_back:
                pic1Click = false;
                pic2Click = true;
                pic3Click = false;
                if (idCardBackFile != null) {
                    Intent intent = new Intent();
                    intent.setClass(ManualReviewActivity.this, LargeImageActivity.class);
                    String picUrl = StringUtil.fileToHttpFormat(idCardBackFile.getPath());
                    intent.putExtra("filePath2", picUrl);
                    startActivity(intent);
                } else {
                    TakePhotoUtils.checkPermissionCamera(ManualReviewActivity.this, pictureProcessingUtil, "general");
                }
                break;
            case R.id.id_card_inhand:
                pic1Click = false;
                pic2Click = false;
                pic3Click = true;
                if (idCardInhandFile != null) {
                    Intent intent = new Intent();
                    intent.setClass(ManualReviewActivity.this, LargeImageActivity.class);
                    String picUrl = StringUtil.fileToHttpFormat(idCardInhandFile.getPath());
                    intent.putExtra("filePath2", picUrl);
                    startActivity(intent);
                } else {
                    TakePhotoUtils.checkPermissionCamera(ManualReviewActivity.this, pictureProcessingUtil, "general");
                }

                break;
            //提交
            case R.id.btn_next:
                // Checks all three files again before asking for confirmation; the upload itself
                // happens only after the dialog is confirmed.
                if (idCardFaceFile != null && idCardBackFile != null && idCardInhandFile != null) {
                    showDailog();
                } else {
                    ToastUtils.showToast(mContext, "照片必须完整");
                }

                break;
            // The file is removed from idCardImagess before the reference is cleared, because
            // remove needs that same object. The placeholder is then restored and setHasImg
            // disables the submit button.
            case R.id.del_pic1:
                ispic1 = false;
                idCardImagess.remove(idCardFaceFile);
                idCardFaceFile = null;
                Glide.with(mContext).load(R.mipmap.idcard_positive).centerCrop().transform(new GlideRoundTransform(mContext)).into(idCardFace);
                delPic1.setVisibility(View.GONE);
                setHasImg(0, false);
                break;
            case R.id.del_pic2:
                ispic2 = false;
                idCardImagess.remove(idCardBackFile);
                idCardBackFile = null;
                Glide.with(mContext).load(R.mipmap.idcard_negative).centerCrop().transform(new GlideRoundTransform(mContext)).into(idCardBack);
                delPic2.setVisibility(View.GONE);
                setHasImg(1, false);
                break;
            case R.id.del_pic3:
                ispic3 = false;
                idCardImagess.remove(idCardInhandFile);
                idCardInhandFile = null;
                Glide.with(mContext).load(R.mipmap.idcard_inhand).centerCrop().transform(new GlideRoundTransform(mContext)).into(idCardInhand);
                delPic3.setVisibility(View.GONE);
                setHasImg(2, false);
                break;
        }
    }


    //显示图片操作
    private void roadImageView(File file, ImageView ivPhoto) {
        Glide.with(mContext)
                .load(file)
                .centerCrop()
                .transform(new GlideRoundTransform(mContext))
                .into(ivPhoto);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result shows the compressing indicator first. If the result carries a
        // "type" extra, dealWithResult3 processes it and onResults later hides the indicator;
        // otherwise the indicator is hidden here straight away.
        if (resultCode == RESULT_OK) {
            if (pictureProcessingUtil != null) {
                loadingShow(this, "图片压缩中");
                if (data != null) {
                    String type = data.getStringExtra("type");
                    if (type != null) {
                        pictureProcessingUtil.dealWithResult3(type);
                    } else {
                        loadingHide();
                    }
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            ToastUtils.showToast(mContext, "图片裁剪失败");
        }
    }

    private void initPictureUtil() {
        pictureProcessingUtil = PictureProcessingUtil.getInstance(this, true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void getPicture(String path, Bitmap bitmap) {

            }

            @Override
            public void onResults(int squacreCode, File file) {
                LogUtils.e("file path : " + file.getPath());
                tempFile = file;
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


    private void showDailog() {
        // The dialog is cancelable; only the confirm button leads to sendData, while cancel or
        // back just closes it.
        tipDialog = new TipDialog(mContext, "提示", "在完成审核前,您将无法修改资料，是否提交审核?", "是", "否", 0.22f);
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                tipDialog.dismiss();
                //去审核
                sendData();
            }

            @Override
            public void doCancel() {
                tipDialog.dismiss();
            }
        });
    }


    private void sendData() {
        // Sends the three slot files with a request built from the static user ID; this is reached
        // only through the confirm button after the null checks in onClick.
        loadingShow(mContext, getString(R.string.inuploading));
        String goloUserID = ServerApi.GOLO_USER_ID;
        DriverFileUploadRequest request = new DriverFileUploadRequest(goloUserID);
        mNetManager.uploadFaceId(ServerApi.Api.UPLOADIDNUMBERPHOTO,
                request,
                idCardFaceFile, idCardBackFile,
                idCardInhandFile, new JsonCallback<Object>(Object.class) {
                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        loadingHide();
                    }

                    @Override
                    public void loginOutDate() {
                        loadingHide();

                        // Posted to the handler so LonginOut.exit runs on that handler's thread
                        // rather than on the callback's thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                LonginOut.exit(ManualReviewActivity.this);
                            }
                        });
                    }

                    @Override
                    public void onMessage(final String erroCode, String message) {
                        super.onMessage(erroCode, message);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingHide();
                                // Only code "0" moves on. If toNewDriver is set (true by default),
                                // NewDriverActivity opens with manualFail set; otherwise the
                                // success screen opens, carrying FROM when it was given. This
                                // screen finishes in each of these branches, and any other code
                                // leaves the user here.
                                if (!TextUtils.isEmpty(erroCode) && TextUtils.equals(erroCode, "0")) {
                                    if (toNewDriver) {
                                        Intent it = new Intent(ManualReviewActivity.this, NewDriverActivity.class);
                                        it.putExtra("manualFail", true);
                                        startActivity(it);
                                    } else if (mineShareCar != null) {
                                        Intent intent = new Intent();
                                        intent.setClass(mContext, ManualReviewSuccessActivity.class);
                                        intent.putExtra("FROM", mineShareCar);
                                        startActivity(intent);
                                    } else {
                                        startActivity(ManualReviewSuccessActivity.class);
                                    }
                                    ManualReviewActivity.this.finish();
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Closes this screen and IDCardCertificationActivity through ActivityManagerUtils.
     */
    private void killactivity() {
        ActivityManagerUtils.getInstance().killActivity(this);
        ActivityManagerUtils.getInstance().killActivity(IDCardCertificationActivity.class);

    }


    @Override
    public void loadingShow(final Context context) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().showLoading(context);
                }
            }
        });
    }

    @Override
    public void loadingShow(final Context context, final String LoadingStr) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().showLoading(context, LoadingStr);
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
