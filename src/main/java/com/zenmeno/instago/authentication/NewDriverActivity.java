/*
 * Runs a two-photo upload screen for the front and back of a driving licence, in two modes chosen
 * by the "manualFail" intent extra: an OCR check and a manual-review submission. Photos come back
 * through the PictureProcessingUtil listener into a face or back slot, picked by whichever image
 * was last tapped. The submit button is enabled only once both slots are filled. The int state
 * field ties the flow together: the view callbacks set it, and the submit and back buttons branch
 * on it.
 */
package com.zenmeno.instago.authentication;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.tenant.LargeImageActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.StatusBarUtil;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TakePhotoUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.TipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewDriverActivity extends BaseActivity implements
        DriverUploadContract.View {

    private DriverUploadPresenter mPresenter;

    @Override
    protected void initView() {
        // ButterKnife.bind must run right after setContentView, because switchButtonEnable and the
        // view-switching methods below use the bound btnNext and layouts.
        setContentView(R.layout.activity_auth_newdriver);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarColor(NewDriverActivity.this, R.color.id_card_bg);
        // The picture utility is set up before any click can reach TakePhotoUtils, which is handed
        // this instance.
        initPictureUtil();
        switchButtonEnable(false);
        if (getIntent().getBooleanExtra("manualFail", false)) {
            state = 1;
            manualView();
        } else {
            state = 0;
            firstView();
        }
    }

    @Override
    protected void initData() {
        mPresenter = new DriverUploadPresenter(this, new NetManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    ImageView ivBack;

    TextView tvLeftText, tvDriverLicense;
    @BindView(R.id.tv_success)
    TextView tv_success;
    @BindView(R.id.scrollView1)
    ScrollView sl_upimg;
    @BindView(R.id.id_card_face)
    ImageView idCardFace;
    @BindView(R.id.id_card_back)
    ImageView idCardBack;
    @BindView(R.id.button_start)
    Button btnNext;
    @BindView(R.id.rl_success)
    RelativeLayout rlSuccess;
    @BindView(R.id.rl_fail)
    RelativeLayout rlFail;
    @BindView(R.id.bn_re)
    Button bnRe;
    @BindView(R.id.bn_back)
    Button bnBack;
    @BindView(R.id.bn_tomanual)
    Button bnTomanual;
    @BindView(R.id.del_pic1)
    ImageView delPic1;
    @BindView(R.id.del_pic2)
    ImageView delPic2;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    /**
     * The 0.5f thumbnail makes Glide show a half-size preview first and then swap in the full
     * image.
     */
    private void loadImageView(File file, ImageView imageView) {
        Glide.with(mContext).load(file)
                .thumbnail(0.5f)
                .into(imageView);
    }

    private File tempFile;
    private File idCardFaceFile;
    private File idCardBackFile;
    private boolean pic1Click = false;
    private boolean pic2Click = false;
    private PictureProcessingUtil pictureProcessingUtil;
    private TipDialog tipDialog;
    /**
     * Collects each accepted photo file; the delete buttons remove the matching file from it.
     */
    private List<File> idCardImagess = new ArrayList<>();
    /**
     * Index 0 marks the face photo and index 1 the back photo.
     */
    private boolean[] hasImg = new boolean[2];

    /**
     * Records one slot and recomputes the submit button from both. For example, with {true, false}
     * after only the face photo, the button stays disabled; when slot 1 becomes true, both pass
     * the loop and the button is enabled.
     */
    private void setHasImg(int p, boolean b) {
        hasImg[p] = b;
        for (boolean has : hasImg) {
            if (!has) {
                switchButtonEnable(false);
                return;
            }
        }
        switchButtonEnable(true);
    }

    /**
     * A disabled button is dimmed to half alpha and made non-clickable rather than hidden.
     */
    private void switchButtonEnable(boolean b) {
        if (b) {
            btnNext.setClickable(true);
            btnNext.setAlpha(1f);
        } else {
            btnNext.setClickable(false);
            btnNext.setAlpha(0.5f);
        }
    }

    private void initPictureUtil() {
        pictureProcessingUtil = PictureProcessingUtil.getInstance(NewDriverActivity.this, true, new PictureProcessingUtil.PictureListener() {

            @Override
            public void getPicture(String type, Bitmap bitmap) {

            }

            // The file goes to the face slot or the back slot depending on which image view was
            // tapped last. If neither flag is set, the file is kept only in tempFile. Either way
            // the compression loading dialog shown in onActivityResult is hidden here.
            @Override
            public void onResults(int response, File file) {
                LogUtils.e("file path : " + file.getPath());
                tempFile = file;
                if (pic1Click) {
                    idCardFaceFile = tempFile;
                    idCardImagess.add(tempFile);
                    loadImageView(idCardFaceFile, idCardFace);
                    delPic1.setVisibility(View.VISIBLE);
                    setHasImg(0, true);
                } else if (pic2Click) {
                    idCardBackFile = tempFile;
                    idCardImagess.add(tempFile);
                    loadImageView(idCardBackFile, idCardBack);
                    delPic2.setVisibility(View.VISIBLE);
                    setHasImg(1, true);
                }
                loadingHide();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_left_text, R.id.button_start, R.id.id_card_face,
            R.id.id_card_back, R.id.bn_re, R.id.bn_tomanual, R.id.del_pic1, R.id.del_pic2, R.id.bn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /**
             * 返回按钮
             */
            case R.id.iv_back:
                //关闭页面
                finish();
                break;
            case R.id.tv_left_text:
                // Closes both the ID card certification screen and this one through the shared
                // activity manager.
                ActivityManagerUtils.getInstance().killActivity(IDCardCertificationActivity.class);
                ActivityManagerUtils.getInstance().killActivity(NewDriverActivity.class);
                break;
            case R.id.bn_re:
                // Returns to OCR mode; the chosen photos are kept because nothing clears them
                // here.
                firstView();
                break;
            case R.id.bn_tomanual:
                manualView();
                break;
            case R.id.bn_back:
                // Only after the state-2 success view is a sticky "couponBack" event posted, so a
                // later subscriber still receives it after this activity finishes.
                if (state == 2) {
                    EventBus.getDefault().postSticky("couponBack");
                }
                finish();
                break;
            case R.id.del_pic1:
                // Deleting restores the placeholder image, hides the delete icon and clears slot
                // 0, which disables the submit button again.
                idCardImagess.remove(idCardFaceFile);
                idCardFaceFile = null;
                Glide.with(mContext).load(R.mipmap.icon_license_1).centerCrop().into(idCardFace);
                delPic1.setVisibility(View.GONE);
                setHasImg(0, false);
                break;
            case R.id.del_pic2:
                idCardImagess.remove(idCardBackFile);
                idCardBackFile = null;
                Glide.with(mContext).load(R.mipmap.icon_license_2).centerCrop().into(idCardBack);
                delPic2.setVisibility(View.GONE);
                setHasImg(1, false);
                break;
            /**
             * 上传按钮
             */
            case R.id.button_start:
                // This check repeats the one behind button enabling, in case a click arrives while
                // a slot is empty.
                if (idCardFaceFile == null || idCardBackFile == null) {
                    ToastUtils.showToast(mContext, "请确保行驶证正反面图片均上传");
                    return;
                }
                // The mode decides the action: 0 sends both photos for OCR, 1 asks for
                // confirmation before a manual upload, and 2 or 3 (after success) just close the
                // screen.
                switch (state) {
                    case 0:
                        loadingShow(mContext);
                        mPresenter.uploadOCR(idCardFaceFile, idCardBackFile);
                        break;
                    case 1:
                        showDailog();
                        break;
                    case 2:
                        finish();
                        break;
                    case 3:
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            /**
             * 照片1
             */
            case R.id.id_card_face:
                pic1Click = true;
                pic2Click = false;
                // Tapping a filled slot opens the large-image viewer with the file path converted
                // by StringUtil. Tapping an empty slot starts the camera permission check that
                // leads to onResults.
                if (idCardFaceFile != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, LargeImageActivity.class);
                    intent.putExtra("filePath2", StringUtil.fileToHttpFormat(idCardFaceFile.getPath()));
                    startActivity(intent);
                } else {
                    TakePhotoUtils.checkPermissionCamera(this, pictureProcessingUtil, "general");
                }
                break;
            /**
             * 照片2
             */
            case R.id.id_card_back:
                pic1Click = false;
                pic2Click = true;
                if (idCardBackFile != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, LargeImageActivity.class);
                    intent.putExtra("filePath2", StringUtil.fileToHttpFormat(idCardBackFile.getPath()));
                    startActivity(intent);
                } else {
                    TakePhotoUtils.checkPermissionCamera(this, pictureProcessingUtil, "general");
                }
                break;
        }
    }

    /**
     * Only confirming starts uploadImage, with the loading dialog shown; cancelling just dismisses
     * the dialog.
     */
    private void showDailog() {
        tipDialog = new TipDialog(mContext, "提示", "在完成审核前,您将无法修改资料，是否提交审核?", "是", "否", 0.22f);
        tipDialog.show();
        tipDialog.setCancelable(true);
        tipDialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                tipDialog.dismiss();
                loadingShow(mContext);
                mPresenter.uploadImage(idCardFaceFile, idCardBackFile);
            }

            @Override
            public void doCancel() {
                tipDialog.dismiss();
            }
        });
    }

    /**
     * 0 means OCR upload, 1 manual submission, 2 success after OCR, 3 manual submission accepted.
     */
    private int state;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "type" extra tells dealWithResult3 how to process the result, and the loading dialog
        // is hidden later in onResults. A missing type hides it at once.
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
        }
    }


    @Override
    public void loginOutDate() {
        // Posts the logout to the base class handler; mContext must be a SuperActivity for the
        // cast to succeed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit((SuperActivity) mContext);
            }
        });
    }

    @Override
    public void requestError(String code, final String msg) {
        // The loading dialog is hidden before the toast, which is posted to the UI thread.
        loadingHide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, msg);
            }
        });
    }

    /**
     * Replaces the upload area and button with the failure panel, showing the reason with a fixed
     * prefix.
     */
    @Override
    public void failView(String code, String msg) {
        loadingHide();
        sl_upimg.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        rlFail.setVisibility(View.VISIBLE);
        rlSuccess.setVisibility(View.GONE);
        tvReason.setText("失败原因：" + msg);
    }

    /**
     * Sets state 2 so bn_back posts the couponBack event and button_start finishes.
     */
    @Override
    public void successView2() {
        loadingHide();
        rlSuccess.setVisibility(View.VISIBLE);
        rlFail.setVisibility(View.GONE);
        sl_upimg.setVisibility(View.GONE);
        bnBack.setText("前往租车");
        state = 2;
    }

    /**
     * Sets state 3, where bn_back only finishes, and shows the text about waiting for review.
     */
    @Override
    public void successView3() {
        loadingHide();
        rlSuccess.setVisibility(View.VISIBLE);
        rlFail.setVisibility(View.GONE);
        sl_upimg.setVisibility(View.GONE);
        bnBack.setText("我知道了");
        tv_success.setText("提交成功，请耐心等待。平台工作人员大约会在1个工作日内完成审核。");
        state = 3;
    }

    /**
     * Differs from firstView only in the state value and the button label, and the state decides
     * what button_start does.
     */
    @Override
    public void manualView() {
        state = 1;
        sl_upimg.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        btnNext.setText("提交审核");
        rlFail.setVisibility(View.GONE);
        rlSuccess.setVisibility(View.GONE);
    }

    @Override
    public void firstView() {
        state = 0;
        sl_upimg.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        btnNext.setText("上传");
        rlFail.setVisibility(View.GONE);
        rlSuccess.setVisibility(View.GONE);
    }
}
