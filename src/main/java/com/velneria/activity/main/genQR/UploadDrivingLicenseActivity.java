/*
 * Collects three driving-license photos for one vehicle and hands them to UploadDLPresenter for
 * upload, with the vehicle id taken from the launching intent. Tapping an empty image slot opens a
 * camera/gallery popup. PictureProcessingUtil then returns a file through onResults, and the
 * pic1Click/pic2Click/pic3Click flags route that file to the slot tapped last. A
 * ConsummateCarInfoDataEvent, received only between onStart and onStop, can prefill the slots with
 * server images by sortNo. Once that happens, submitting needs all three slots filled plus at
 * least one newly picked picture, rather than three local files. The presenter reports back
 * through uploadSuccess or uploadFail, which either swap the form for the success layout or show a
 * toast.
 */
package com.velneria.activity.main.genQR;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.carInfo.ConsummateCarInfoDataEvent;
import com.zenmeno.instago.carInfo.LoadingEventBus;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.tenant.LargeImageActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.PicturePopupWindow;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class UploadDrivingLicenseActivity extends BaseActivity implements UploadDLContract.View{

    @BindView(R.id.driver_license_face)
    ImageView driverLicenseFace;
    @BindView(R.id.driver_license_back)
    ImageView driverLicenseBack;
    @BindView(R.id.driver_license_back_b)
    ImageView driverLicenseBackB;
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.sl1)
    ScrollView sl1;
    @BindView(R.id.ll_after_uploadsuccess)
    RelativeLayout llAfterUploadsuccess;
    @BindView(R.id.bn_end)
    Button bnEnd;
    @BindView(R.id.del_pic1)
    ImageView delPic1;
    @BindView(R.id.del_pic2)
    ImageView delPic2;
    @BindView(R.id.del_pic3)
    ImageView delPic3;

    @BindView(R.id.tv_toptip)
    TextView tvToptip;

    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Locally picked files in the order they were picked. Deleting a slot removes its file by
     * reference. On first submission only its size is checked, and it must be greater than zero.
     */
    private List<File> carImagess = new ArrayList<>();
    /**
     * Set when a slot shows an image, whether local or from the server. While true, tapping the
     * slot opens a large preview instead of the picker.
     */
    private boolean ispic1 = false;
    private boolean ispic2 = false;
    private boolean ispic3 = false;
    private Uri resultUri;
    private File tempFile;
    private File driverLicenseFaceFile;
    private File driverLicenseBackFile;
    private File driverLicenseBackBFile;
    private PictureProcessingUtil pictureProcessingUtil;
    /**
     * Digits of the slots filled by local picks since the last server prefill. Picking slot 2 and
     * then slot 3 gives "23", and deleting slot 2 then leaves "3". On resubmission it must be
     * non-empty.
     */
    private String picSeat = "";
    /**
     * At most one of these is true after a slot tap, and it decides which slot the next onResults
     * fills. If all three are false, the picked file is logged but placed in no slot.
     */
    private boolean pic1Click= false;
    private boolean pic2Click= false;
    private boolean pic3Click= false;
    /**
     * These three files are passed to the presenter in slot order 1, 2, 3. A slot still showing
     * only a server image passes null here.
     */
    private File licensePositive;
    private File licenseViceNegative;
    private File licenseVicePositive;
    private File[] upFiles = new File[3];
    /**
     * Maps sortNo to the server picPath for each prefilled slot. A preview uses it when the slot
     * has no local file.
     */
    private  Map<Integer, String> fileMaps = new HashMap<>();
    /**
     * True while a slot holds an image. It is read only by the resubmission check in button_next.
     */
    private boolean PIC1SET = false;
    private boolean PIC2SET = false;
    private boolean PIC3SET = false;
    private String goloVehId;

    private UploadDLPresenter mPresenter;

    Unbinder unbinder;

    /**
     * Server images from the car-info event. When this is non-null and non-empty, button_next uses
     * the resubmission rules.
     */
    private List<CarInfoData.DrivingIMGBean> drivingIMG;


    @Override
    protected void initData() {
        // The presenter receives the activity and the inherited mNetManager. Its results come back
        // through the UploadDLContract.View methods below.
        mPresenter = new UploadDLPresenter(this,mNetManager,this);

    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_driving_license_layout_forqr);
        initToolBar(getString(R.string.qr_uploadlicense));
        // Binding has to follow setContentView so the @BindView fields resolve, because tvToptip
        // and buttonNext are used right after it.
        unbinder = ButterKnife.bind(this);
        tvToptip.setText(getString(R.string.upforqr_tip));
        buttonNext.setText(getString(R.string.str_submit));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent started without any extras makes getExtras() return null, and this line then
        // throws.
        goloVehId = getIntent().getExtras().getString("goloVehId");
        initPictureUtil();
    }

    private void initPictureUtil() {
        // One listener serves all three slots. It first hides the loading indicator that
        // onActivityResult shows, then fills whichever slot the click flags select.
        pictureProcessingUtil = PictureProcessingUtil.getInstance(UploadDrivingLicenseActivity.this, true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void onResults(int code, File file) {
                hideLoading();
                LogUtils.e("file path : " + file.getPath());
                tempFile = file;
                // Each branch records the file in every per-slot field, shows it, reveals the
                // delete icon and appends the slot digit to picSeat.
                if (pic1Click) {
                    ispic1 = true;
                    driverLicenseFaceFile = tempFile;
                    carImagess.add(tempFile);
                    upFiles[0] = tempFile;
                    licensePositive = tempFile;//正
                    roadImageView(driverLicenseFaceFile, driverLicenseFace);
                    PIC1SET = true;
                    delPic1.setVisibility(View.VISIBLE);
                    picSeat = picSeat + "1";
                } else if (pic2Click) {
                    ispic2 = true;
                    driverLicenseBackFile = tempFile;
                    upFiles[1] = tempFile;
                    carImagess.add(tempFile);
                    licenseVicePositive = tempFile;//副正
                    roadImageView(driverLicenseBackFile, driverLicenseBack);
                    PIC2SET = true;
                    delPic2.setVisibility(View.VISIBLE);
                    picSeat = picSeat + "2";
                } else if (pic3Click) {
                    ispic3 = true;
                    driverLicenseBackBFile = tempFile;
                    upFiles[2] = tempFile;
                    carImagess.add(tempFile);
                    licenseViceNegative = tempFile;//副反
                    roadImageView(driverLicenseBackBFile, driverLicenseBackB);
                    PIC3SET = true;

                    delPic3.setVisibility(View.VISIBLE);
                    picSeat = picSeat + "3";
                }
            }

            @Override
            public void getPicture(String uri, Bitmap bitmap) {

            }
        });

    }

    /**
     * 显示图片
     *
     * @param file
     * @param view
     */
    private void roadImageView(File file, ImageView view) {
        // The thumbnail request loads a half-size preview first, then the full image replaces it
        // in the same view.
        Glide.with(this).load(file).thumbnail(0.5f).into(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in initView.
        unbinder.unbind();
    }

    @OnClick({R.id.driver_license_face, R.id.driver_license_back, R.id.driver_license_back_b, R.id.button_next, R.id.bn_end,R.id.del_pic1,R.id.del_pic2,R.id.del_pic3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each delete branch clears all of the slot's local state and restores a placeholder.
            // Slot 3 reuses the slot 2 placeholder image.
            case R.id.del_pic1:
                ispic1 = false;
                carImagess.remove(driverLicenseFaceFile);
                licensePositive = null;
                upFiles[0] = null;
                driverLicenseFaceFile = null;
                Glide.with(this).load(R.mipmap.icon_driving_licen_1).centerCrop().into(driverLicenseFace);
                delPic1.setVisibility(View.GONE);
                // replace removes every occurrence of the digit, so a slot picked again after
                // deletion is counted only once.
                if (picSeat.contains("1")){
                    picSeat = picSeat.replace("1","");
                }
                PIC1SET = false;
                break;
            case R.id.del_pic2:
                ispic2 = false;
                carImagess.remove(driverLicenseBackFile);
                licenseVicePositive = null;
                upFiles[1] = null;
                driverLicenseBackFile = null;
                Glide.with(this).load(R.mipmap.icon_driving_licen_2).centerCrop().into(driverLicenseBack);
                delPic2.setVisibility(View.GONE);
                if (picSeat.contains("2")){
                    picSeat = picSeat.replace("2","");
                }
                PIC2SET = false;
                break;
            case R.id.del_pic3:
                ispic3  = false;
                carImagess.remove(driverLicenseBackBFile);
                licenseViceNegative = null;
                upFiles[2] = null;
                driverLicenseBackBFile = null;
                Glide.with(this).load(R.mipmap.icon_driving_licen_2).centerCrop().into(driverLicenseBackB);
                delPic3.setVisibility(View.GONE);
                if (picSeat.contains("3")){
                    picSeat = picSeat.replace("3","");
                }
                PIC3SET = false;
                break;
            case R.id.driver_license_face:
                // The flags are set before the branch, so a picture picked from the popup below
                // lands in slot 1.
                pic1Click = true;
                pic2Click = false;
                pic3Click = false;
                if (ispic1){
                    // A local file takes precedence and is sent as "filePath". Otherwise the
                    // server path for sortNo 1 is sent as "filePath2". If neither exists, the tap
                    // does nothing.
                    if (driverLicenseFaceFile != null || drivingIMG != null){
                        Intent intent = new Intent();
                        intent.setClass(UploadDrivingLicenseActivity.this, LargeImageActivity.class);
                        if (driverLicenseFaceFile != null){
                            intent.putExtra("filePath",driverLicenseFaceFile.getPath());
                        }else{
                            intent.putExtra("filePath2",fileMaps.get(1));
                        }
                        startActivity(intent);
                    }
                }else{
                    // Camera and gallery go through permission checks first. Cancel leaves the
                    // slot marked empty.
                    new PicturePopupWindow(UploadDrivingLicenseActivity.this, new PicturePopupWindow.OnOptionListener() {
                        @Override
                        public void onCamera() {
                            checkPermissionCamera();
                        }

                        @Override
                        public void onGallery() {
                            checkPermissionPhotoAlbum();
                        }

                        @Override
                        public void onCancel() {
                            ispic1 = false;
                        }
                    }).showPopup(view);
                }

                break;
            case R.id.driver_license_back:
                // Same flow as slot 1, but for slot 2 and sortNo 2.
                pic1Click = false;
                pic2Click = true;
                pic3Click = false;
                if (ispic2){
                    if (driverLicenseBackFile != null || drivingIMG != null){
                        Intent intent = new Intent();
                        intent.setClass(UploadDrivingLicenseActivity.this, LargeImageActivity.class);
                        if (driverLicenseBackFile != null){
                            intent.putExtra("filePath",driverLicenseBackFile.getPath());
                        }else{
                            intent.putExtra("filePath2",fileMaps.get(2));
                        }
                        startActivity(intent);

                    }
                }else {
                    new PicturePopupWindow(UploadDrivingLicenseActivity.this, new PicturePopupWindow.OnOptionListener() {
                        @Override
                        public void onCamera() {
                            checkPermissionCamera();
                        }

                        @Override
                        public void onGallery() {
                            checkPermissionPhotoAlbum();
                        }

                        @Override
                        public void onCancel() {
                            ispic2 = false;
                        }
                    }).showPopup(view);
                }
                break;
            case R.id.driver_license_back_b:
                // Same flow as slot 1, but for slot 3 and sortNo 3.
                pic1Click = false;
                pic2Click = false;
                pic3Click = true;
                if (ispic3){
                    if (driverLicenseBackBFile != null || drivingIMG != null){
                        Intent intent = new Intent();
                        intent.setClass(UploadDrivingLicenseActivity.this, LargeImageActivity.class);
                        if (driverLicenseBackBFile != null){
                            intent.putExtra("filePath",driverLicenseBackBFile.getPath());
                        }
                        else{
                            intent.putExtra("filePath2",fileMaps.get(3));
                        }
                        startActivity(intent);
                    }
                }
                else{
                    new PicturePopupWindow(UploadDrivingLicenseActivity.this, new PicturePopupWindow.OnOptionListener() {
                        @Override
                        public void onCamera() {
                            checkPermissionCamera();
                        }

                        @Override
                        public void onGallery() {
                            checkPermissionPhotoAlbum();
                        }

                        @Override
                        public void onCancel() {
                            ispic3 = false;
                        }
                    }).showPopup(view);
                }
                break;
            case R.id.button_next:
                // Resubmission after a prefill. For example, with three server images, deleting
                // slot 2 and picking a new one gives picSeat "2" and all PIC flags true, so the
                // upload goes ahead with null files for slots 1 and 3.
                if (drivingIMG != null && drivingIMG.size() > 0){
                    if (PIC1SET && PIC2SET && PIC3SET ){
                        if (!TextUtils.isEmpty(picSeat)){
                            // Loading is announced on the bus as a sticky event before the dialog
                            // shows and the presenter call starts.
                            EventBus.getDefault().postSticky(new LoadingEventBus(true));
                            loadingShow(this,getString(R.string.inuploading));
                            mPresenter.uploadDrivingLicense(goloVehId,licensePositive,licenseVicePositive,licenseViceNegative);
                        }else{
                            ToastUtils.showToast(UploadDrivingLicenseActivity.this,"没有添加修改图片");
                        }
                    }else{
                        ToastUtils.showToast(UploadDrivingLicenseActivity.this,"请确保行驶证主副页图片均上传");
                    }
                }else{ // 首次提交
                    // On first submission every slot must hold a local file, so server paths
                    // cannot count here.
                    if (driverLicenseFaceFile == null || driverLicenseBackFile == null || driverLicenseBackBFile == null || carImagess.size() <= 0){
                        ToastUtils.showToast(UploadDrivingLicenseActivity.this,"请确保行驶证主副页图片均上传");
                    }else{
                        EventBus.getDefault().postSticky(new LoadingEventBus(true));
                        loadingShow(this,getString(R.string.inuploading));
                        mPresenter.uploadDrivingLicense(goloVehId,licensePositive,licenseVicePositive,licenseViceNegative);
                    }
                }
                break;
            // bn_end is part of the success layout that uploadSuccess reveals, and it closes the
            // screen.
            case R.id.bn_end:

                finish();
                break;
        }
    }

    /**
     * 匹配摄像机和读写SD卡权限
     */
    private void checkPermissionCamera(){
        // Taking a camera picture also needs storage access. The camera request uses code 0 and
        // the gallery request uses code 1.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            LogUtils.e("有权限");
            pictureProcessingUtil.byCamera();
        } else {
            LogUtils.e("没权限");
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.request_camera_pession3),
                    0, perms);
        }
    }
     /*
     * 匹配相册和读写SD卡权限
     */
    private void checkPermissionPhotoAlbum() {
        // The gallery path asks only for the two storage permissions.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            pictureProcessingUtil.byGallery();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.need_request), 1, perms);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result goes to dealWithResultNotCrop. The loading shown here is hidden
        // when onResults delivers the file. Other result codes leave all slots unchanged.
        if (resultCode == RESULT_OK) {
            //调用PictureProcessingUtil类中的dealWithResultNotCrop函数处理图片
            if (pictureProcessingUtil != null) {
                showLoading();
                resultUri = pictureProcessingUtil.dealWithResultNotCrop(requestCode, data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        }
    }

    /**
     * 当收到事件的时候激发
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarInfoEvent(ConsummateCarInfoDataEvent event) {
        // Guards against a null event, null car data or a null image list. Clearing picSeat means
        // only picks made after this prefill count as changes.
        if (event != null && event.getCarInfoData() != null && event.getCarInfoData().getDrivingIMG() != null) {
            event.getCarInfoData().getVehVerifyState();
            picSeat = "";
            drivingIMG = event.getCarInfoData().getDrivingIMG();
            // Each entry with sortNo 1, 2 or 3 fills that slot from its server path and records
            // the path in fileMaps. Any other sortNo is ignored.
            for (int i = 0; i < drivingIMG.size(); i++) {
                int sortNo = drivingIMG.get(i).getSortNo();
                if (sortNo == 1) {
                    ispic1 = true;
                    delPic1.setVisibility(View.VISIBLE);
                    String picPath = drivingIMG.get(i).getPicPath();
                    Glide.with(this).load(picPath).into(driverLicenseFace);
                    PIC1SET = true;
                    fileMaps.put(sortNo, picPath);
                } else if (sortNo == 2) {
                    ispic2 = true;
                    delPic2.setVisibility(View.VISIBLE);
                    String picPath = drivingIMG.get(i).getPicPath();
                    Glide.with(this).load(picPath).into(driverLicenseBack);
                    PIC2SET = true;
                    fileMaps.put(sortNo, picPath);
                } else if (sortNo == 3) {
                    ispic3 = true;
                    delPic3.setVisibility(View.VISIBLE);
                    String picPath = drivingIMG.get(i).getPicPath();
                    Glide.with(this).load(picPath).into(driverLicenseBackB);
                    PIC3SET = true;
                    fileMaps.put(sortNo, picPath);
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart/onStop, so car-info events only reach the activity while
        // it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The LoadingUtils indicator covers picture processing only. Uploads use the
     * loadingShow/loadingHide pair from the base class.
     */
    private void showLoading(){
        LoadingUtils.getInstance().showLoading(this);
    }
    private void hideLoading(){
        LoadingUtils.getInstance().stopLoading();
    }


    @Override
    public void uploadSuccess() {
        // On success the form and submit button are hidden and the success layout with bn_end is
        // shown, then the upload dialog is closed.
        llAfterUploadsuccess.setVisibility(View.VISIBLE);
        sl1.setVisibility(View.GONE);
        buttonNext.setVisibility(View.GONE);
        loadingHide();
    }

    @Override
    public void uploadFail(String erroCode, String erroMessage) {
        // The error code and message are only logged. The user sees a generic failure toast, and
        // all picked images stay in place so they can be submitted again.
        loadingHide();
        LogUtils.i("erroCode:"+erroCode+" erroMessage:"+erroMessage);
        ToastUtils.showToast(UploadDrivingLicenseActivity.this,getString(R.string.upload_fail));
    }
}
