/*
 * Collects photos of a vehicle's driving licence front and back, plus up to four car photos, and
 * submits them with the vehicle details received in the intent. Each image slot opens a
 * PicturePopupWindow. The camera or gallery choice goes through a permission check into
 * PictureProcessingUtil, and the cropped image comes back in onActivityResult as a UCrop output. A
 * set of boolean slot flags records which slot started the pick, and that flag decides whether the
 * cropped file goes into fonts, backs or carImagess. Next hands those lists to CommitPicPresenter,
 * whose answers return through commitSuccess, loginOut or requestError.
 */
package com.zenmeno.instago.carInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.common.ImagePickerAdapter;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.PicturePopupWindow;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.vondear.rxtool.RxPhotoTool;
import com.vondear.rxtool.RxSPTool;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CommitPICActivity extends BaseActivity implements CommitPICContract.View, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.title_bar)
    FrameLayout titleBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.image_preview)
    ImageView imagePreview;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.del_pic1)
    ImageView delPic1;
    @BindView(R.id.del_pic2)
    ImageView delPic2;
    @BindView(R.id.del_pic3)
    ImageView delPic3;
    @BindView(R.id.del_pic4)
    ImageView delPic4;
    @BindView(R.id.next)
    Button next;
    /**
     * The four vehicle fields come from intent extras in initData and are only passed through to
     * the presenter. Any of them is null if its extra is missing.
     */
    private String goloVehId;
    private String vehEngineNo;
    private String vehicleSeatNum;
    private String vehicleGasolineModel;
    /**
     * Read by onBackPressed to choose between restoring the form and finishing. It starts false.
     */
    private boolean ISPREVIEW = false;
    private PictureProcessingUtil pictureProcessingUtil;
    private Uri resultUri;
    /**
     * Slot flags. Each click handler clears the flags of the other slots, and the chosen popup
     * option sets its own flag, so at most one of the six is true when a crop result arrives.
     * onActivityResult tests them in the order face, back, then pic1 to pic4.
     */
    private boolean isLicenseFace = false;  // 行驶证正面
    private boolean isLicenseBack = false;
    /**
     * tempFile holds the File converted from the latest crop URI, and that object is what gets
     * stored in a slot and its list.
     */
    private File tempFile, priviewFile;
    @BindView(R.id.driver_license_face)
    ImageView driverLicenseFace;
    @BindView(R.id.driver_license_back)
    ImageView driverLicenseBack;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.pic4)
    ImageView pic4;
    /**
     * The file currently shown in each car photo slot, kept so the matching delete button can
     * remove exactly that file from carImagess.
     */
    private File pic1File;
    private File pic2File;
    private File pic3File;
    private File pic4File;


    private boolean ispic2 = false;
    private boolean ispic1 = false;
    private boolean ispic3 = false;
    private boolean ispic4 = false;
    private boolean ispic5 = false;
    private File[] font = new File[1];
    private File[] back = new File[1];
    private File[] carImages = new File[1];
    /**
     * Upload lists: fonts holds licence front crops, backs holds licence back crops and carImagess
     * holds car photos. These same list objects are handed to the presenter on Next.
     */
    private List<File> fonts = new ArrayList<>();
    private List<File> backs = new ArrayList<>();
    private List<File> carImagess = new ArrayList<>();
    private CommitPicPresenter presenter;


    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    @Override
    protected void initView() {
        initPictureUtil();
    }

    /**
     * 初始化图片剪切相关工具类
     */
    private void initPictureUtil() {
        // The listener only logs the result file. The images used for upload are taken from the
        // UCrop result in onActivityResult instead.
        pictureProcessingUtil = PictureProcessingUtil.getInstance(this, false,
                new PictureProcessingUtil.PictureListener() {
                    @Override
                    public void onResults(int cameraType, File file) {
                        LogUtils.e("file path : " + file.getPath());
                    }

                    @Override
                    public void getPicture(String path, Bitmap bitmap) {
                    }
                });
    }

    @Override
    protected void initData() {
        goloVehId = getIntent().getStringExtra("goloVehId");
        vehEngineNo = getIntent().getStringExtra("vehEngineNo");
        vehicleSeatNum = getIntent().getStringExtra("vehicleSeatNum");
        vehicleGasolineModel = getIntent().getStringExtra("vehicleGasolineModel");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit);
        ButterKnife.bind(this);

        // The presenter gets this activity as its view and mNetManager from BaseActivity. It must
        // exist before Next can be pressed.
        presenter = new CommitPicPresenter(this, mNetManager);

        tvRight.setText(R.string.str_skip);
        tvTitle.setText(R.string.str_commit_image);
    }


    @OnClick({R.id.ll_image_back, R.id.next,
            R.id.driver_license_face, R.id.driver_license_back,
            R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4,
            R.id.del_pic1, R.id.del_pic2, R.id.del_pic3, R.id.del_pic4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.next:
                // Both licence sides are required, but car photos are optional: with one front
                // crop, one back crop and no car photos, the upload still starts with an empty
                // carImagess. The loading indicator shown here is hidden in commitSuccess or
                // requestError.
                if(fonts.size() > 0 && backs.size() > 0) {
                    loadingShow(this);
                    presenter.commitPic(goloVehId, vehEngineNo, vehicleSeatNum, vehicleGasolineModel,
                            fonts, backs, carImagess);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(CommitPICActivity.this,
                                    "行驶证照片不能为空");
                        }
                    });
                }
                break;
            case R.id.driver_license_face:
                // Clearing every other slot flag first stops a flag left over from an earlier,
                // unfinished pick from winning this slot's crop result, because face is tested
                // before back in onActivityResult.
                isLicenseBack = false;
                ispic1 = false;
                ispic2 = false;
                ispic3 = false;
                ispic4 = false;
                // Camera and gallery both set the flag. If permission is missing, the check only
                // requests it, and the flag stays set anyway. Cancel clears the flag, so a later
                // crop result is not routed to this slot.
                new PicturePopupWindow(this, new PicturePopupWindow.OnOptionListener() {
                    @Override
                    public void onCamera() {
                        checkPermissionCamera();
                        isLicenseFace = true;
                    }

                    @Override
                    public void onGallery() {
                        checkPermissionPhotoAlbum();
                        isLicenseFace = true;
                    }

                    @Override
                    public void onCancel() {
                        isLicenseFace = false;
                    }
                }).showPopup(view);
                break;
            case R.id.driver_license_back:
                isLicenseFace = false;
                ispic1 = false;
                ispic2 = false;
                ispic3 = false;
                ispic4 = false;
                new PicturePopupWindow(this, new PicturePopupWindow.OnOptionListener() {
                    @Override
                    public void onCamera() {
                        checkPermissionCamera();
                        isLicenseBack = true;
                    }

                    @Override
                    public void onGallery() {
                        checkPermissionPhotoAlbum();
                        isLicenseBack = true;
                    }

                    @Override
                    public void onCancel() {
                        isLicenseBack = false;
                    }
                }).showPopup(view);
                break;
            // pic1 to pic4 follow the same pattern as the licence sides, each clearing both
            // licence flags and the other three photo flags.
            case R.id.pic1:
                isLicenseFace = false;
                isLicenseBack = false;
                ispic2 = false;
                ispic3 = false;
                ispic4 = false;
                new PicturePopupWindow(this, new PicturePopupWindow.OnOptionListener() {
                    @Override
                    public void onCamera() {
                        checkPermissionCamera();
                        ispic1 = true;
                    }

                    @Override
                    public void onGallery() {
                        checkPermissionPhotoAlbum();
                        ispic1 = true;
                    }

                    @Override
                    public void onCancel() {
                        ispic1 = false;
                    }
                }).showPopup(view);
                break;
            case R.id.pic2:
                isLicenseFace = false;
                isLicenseBack = false;
                ispic1 = false;
                ispic3 = false;
                ispic4 = false;
                new PicturePopupWindow(this, new PicturePopupWindow.OnOptionListener() {
                    @Override
                    public void onCamera() {
                        checkPermissionCamera();
                        ispic2 = true;
                    }

                    @Override
                    public void onGallery() {
                        checkPermissionPhotoAlbum();
                        ispic2 = true;
                    }

                    @Override
                    public void onCancel() {
                        ispic2 = false;
                    }
                }).showPopup(view);
                break;
            case R.id.pic3:
                isLicenseFace = false;
                isLicenseBack = false;
                ispic1 = false;
                ispic2 = false;
                ispic4 = false;
                new PicturePopupWindow(this, new PicturePopupWindow.OnOptionListener() {
                    @Override
                    public void onCamera() {
                        checkPermissionCamera();
                        ispic3 = true;
                    }

                    @Override
                    public void onGallery() {
                        checkPermissionPhotoAlbum();
                        ispic3 = true;
                    }

                    @Override
                    public void onCancel() {
                        ispic3 = false;

                    }
                }).showPopup(view);
                break;
            case R.id.pic4:
                isLicenseFace = false;
                isLicenseBack = false;
                ispic1 = false;
                ispic2 = false;
                ispic3 = false;
                new PicturePopupWindow(this, new PicturePopupWindow.OnOptionListener() {
                    @Override
                    public void onCamera() {
                        checkPermissionCamera();
                        ispic4 = true;
                    }

                    @Override
                    public void onGallery() {
                        checkPermissionPhotoAlbum();
                        ispic4 = true;
                    }

                    @Override
                    public void onCancel() {
                        ispic4 = false;
                    }
                }).showPopup(view);
                break;
            case R.id.del_pic1:
                // Delete removes this slot's file from the upload list by equality, clears the
                // slot field, restores the placeholder image and hides the delete button. pic2 to
                // pic4 below do the same for their own slots.
                carImagess.remove(pic1File);
                pic1File = null;
                Glide.with(this)
                        .load(R.mipmap.car_pic)
                        .centerCrop()
                        .into(pic1);
                delPic1.setVisibility(View.GONE);
                break;
            case R.id.del_pic2:
                carImagess.remove(pic2File);
                pic2File = null;
                Glide.with(this)
                        .load(R.mipmap.car_pic)
                        .centerCrop()
                        .into(pic2);
                delPic2.setVisibility(View.GONE);
                break;
            case R.id.del_pic3:
                carImagess.remove(pic3File);
                pic3File = null;
                Glide.with(this)
                        .load(R.mipmap.car_pic)
                        .centerCrop()
                        .into(pic3);
                delPic3.setVisibility(View.GONE);
                break;
            case R.id.del_pic4:
                carImagess.remove(pic4File);
                pic4File = null;
                Glide.with(this)
                        .load(R.mipmap.car_pic)
                        .centerCrop()
                        .into(pic4);
                delPic4.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 动态获取权限 相机 和 读写权限
     */
    private void checkPermissionCamera() {
        // 拍摄 授权操作
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If camera and storage permissions are already granted, the camera opens at once.
        // Otherwise EasyPermissions asks for them under request code 0 and this call does not open
        // the camera.
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.e("有权限");
            pictureProcessingUtil.byCamera();
        } else {
            LogUtils.e("没权限");
            EasyPermissions.requestPermissions(this, getString(R.string.request_camera_pession2),
                    0, perms);

        }
    }

    /**
     * The gallery needs only the two storage permissions. Missing ones are requested under request
     * code 1, and the gallery is not opened in this call.
     */
    private void checkPermissionPhotoAlbum() {
        // 相册选取 授权操作
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            pictureProcessingUtil.byGallery();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.need_request), 1, perms);
        }
    }


    /**
     * 设置导航栏是否显示
     *
     * @param previewShow
     * @param navShow
     */
    private void imagePreviewGone(int previewShow, int navShow) {
        // previewShow applies to the full-size preview, and navShow applies to the title bar,
        // text, scroll area and Next button. Passing opposite values swaps between the preview and
        // the form.
        imagePreview.setVisibility(previewShow);
        titleBar.setVisibility(navShow);
        text.setVisibility(navShow);
        scroll.setVisibility(navShow);
        scroll.setVisibility(navShow);
        next.setVisibility(navShow);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed. When ISPREVIEW is set, the form views are made visible
        // again; otherwise finish is called.
        if (ISPREVIEW) {
            imagePreviewGone(View.GONE, View.VISIBLE);
        } else {
            finish();
        }
    }

    /**
     * 显示选中图片放大预览
     *
     * @param file
     */
    private void imagePreviewShow(File file) {
        // Loads the file as a bitmap into the preview view, then hides the form so that only the
        // preview shows.
        Glide.with(this)
                .load(file)
                .asBitmap()
                .into(imagePreview);
        imagePreviewGone(View.VISIBLE, View.GONE);

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 选取照片后回调
        pictureProcessingUtil.dealWithResult(requestCode, data);
        // 剪切后回调
        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                resultUri = UCrop.getOutput(data);
                try {
                    // UCrop returns a URI. Converting it through java.net.URI yields the File that
                    // is added to the upload lists.
                    tempFile = new File(new URI(resultUri.toString()));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                // Only the first true flag in this chain receives the file. For example, after
                // pic2 is picked from the gallery only ispic2 is true, so the crop is stored in
                // pic2File, added to carImagess, shown in pic2, and its delete button appears.
                if (isLicenseFace) {
                    fonts.add(tempFile);
                    roadImageView(resultUri, driverLicenseFace);
                } else if (isLicenseBack) {
                    backs.add(tempFile);
                    roadImageView(resultUri, driverLicenseBack);
                } else if (ispic1) {
                    pic1File = tempFile;
                    carImagess.add(pic1File);
                    roadImageView(resultUri, pic1);
                    delPic1.setVisibility(View.VISIBLE);
                } else if (ispic2) {
                    pic2File = tempFile;
                    carImagess.add(pic2File);
                    roadImageView(resultUri, pic2);
                    delPic2.setVisibility(View.VISIBLE);
                } else if (ispic3) {
                    pic3File = tempFile;
                    carImagess.add(pic3File);
                    roadImageView(resultUri, pic3);
                    delPic3.setVisibility(View.VISIBLE);
                } else if (ispic4) {
                    pic4File = tempFile;
                    carImagess.add(pic4File);
                    roadImageView(resultUri, pic4);
                    delPic4.setVisibility(View.VISIBLE);
                }
                // 保存头像路径到本地
                RxSPTool.putContent(mContext, "AVATAR", resultUri.toString());
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // On a crop error only a log entry and a toast are produced, and no slot or list
                // changes.
                LogUtils.e("crop error : " + UCrop.getError(data));
                ToastUtils.showToast(CommitPICActivity.this, "图片裁剪失败");
            }
        }
    }

    /**
     * Shows the image at the URI, with a half-size thumbnail first. It then returns a File built
     * from the absolute path that RxPhotoTool resolves for that URI.
     */
    private File roadImageView(final Uri uri, ImageView imageView) {

        Glide.with(mContext).load(uri)
                .thumbnail(0.5f)
                .into(imageView);
        return new File(RxPhotoTool.getImageAbsolutePath(this, uri));
    }


    @Override
    public void commitSuccess(String result) {
        loadingHide();
        // Toasts are posted through handler, while loadingHide and the move to
        // CarInfoFinishActivity run directly in this callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(CommitPICActivity.this, "成功");
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("goloVehId", goloVehId);
        // CarInfoFinishActivity receives only goloVehId. This activity stays underneath it and is
        // killed by that screen's closePager.
        startActivity(CarInfoFinishActivity.class, bundle);
    }

    @Override
    public void loginOut() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The exit is posted on handler rather than run directly in the callback.
                LonginOut.exit(CommitPICActivity.this);
            }
        });
    }

    @Override
    public void requestError(String code, final String erroMessage) {
        loadingHide();
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(CommitPICActivity.this, erroMessage);
            }
        });
    }
}
