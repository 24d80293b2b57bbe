/*
 * Lets the user pick up to 30 claim photos from the camera or a multi-select gallery, shows them
 * in a three-column grid and uploads them for one claim. Each picked image is compressed by
 * PictureProcessingUtil, whose onResults callback adds its path to imageList (what the grid shows)
 * and its file to mSelectedFiles (what gets uploaded). When the intent carries "oldClaim", the
 * images already on the server are fetched first, and their count, hasUploadfromServer, shrinks
 * how many new files may be queued and sent. Uploading goes through AddClaimsImagePresenter, which
 * reports each file back by its index in upList. When a round ends, uploadAll either closes the
 * screen or resends the files not yet marked successful.
 */
package com.zenmeno.instago.claims;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.PicturePopupWindow;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import pub.devrel.easypermissions.EasyPermissions;

public class AddClaimsImageActivity extends BaseActivity implements PickerRecyclerViewAdapater.PickUploadInterface, AddClaimsImageContract.View {
    /**
     * Limit on grid entries, server images included; the capacity checks below subtract
     * hasUploadfromServer or imageList.size() from it.
     */
    public static final int MAX_IMAGE_COUNT = 30;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tip_1)
    TextView tip1;
    @BindView(R.id.tip_2)
    TextView tip2;
    @BindView(R.id.picker_recyclerView)
    RecyclerView pickerRecyclerView;
    @BindView(R.id.upload)
    Button upload;

    /**
     * Read from the "idType" extra, 0 when absent, and sent only in the request that loads
     * existing images.
     */
    private int idType;

    /**
     * Local paths and server URLs in grid order. The adapter holds this same list, so changes show
     * after notifyDataSetChanged.
     */
    private List<String> imageList;
    private String orderNo;
    private String goloUserID;
    private PictureProcessingUtil pictureProcessingUtil;
    private String mCurrentPhotoPath;
    private PickerRecyclerViewAdapater pickerAdaper;
    private AddClaimsImagePresenter presenter;

    private String orderClaimId;

    /**
     * Compressed local files waiting to upload; removeImage matches them to grid entries by path.
     */
    private List<File> mSelectedFiles;
    /**
     * Gallery results still being compressed: set to the number picked, then decremented in
     * onResults, so loading hides when it reaches zero.
     */
    int count;
    /**
     * Successful single uploads shown in the loading text; it is not reset between retry rounds.
     */
    int countSuccess;

    /**
     * One entry per file of the current upload, at the same index the presenter passes back to
     * uploadOneSuccess and uploadOneFail.
     */
    private List<ImageUpLoadInfo> upList;
    /**
     * Failed rounds so far; uploadAll resends while this is at most 5.
     */
    private int upfailTimesCount;
    /**
     * Thumbnails of server images in the same order as their URLs in imageList, with null for any
     * that failed to load.
     */
    private List<Bitmap> imgsFromServer;
    /**
     * Running total passed to the adapter; each successful load of server images adds that load's
     * count.
     */
    private int hasUpload;
    /**
     * Number of images the server already holds for this claim; 0 for a new claim.
     */
    private int hasUploadfromServer;

    @Override
    protected void initView() {
        setContentView(R.layout.add_claims_image_layout);
        // Binding must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);
        initToolBar(getString(R.string.claims_upload));
    }

    @Override
    protected void initData() {
        imageList = new ArrayList<String>();
        mSelectedFiles = new ArrayList<File>();
        imgsFromServer = new ArrayList<Bitmap>();

        // The activity serves as both view and context; the presenter casts the context back to
        // AddClaimsImageActivity on logout.
        presenter = new AddClaimsImagePresenter(this, mNetManager, this);
        orderNo = getIntent().getStringExtra("orderNo");
        idType = getIntent().getIntExtra("idType", 0);
        orderClaimId = getIntent().getStringExtra("orderClaimId");
        // Read once here from the static field; later uploads use this copy.
        goloUserID = ServerApi.GOLO_USER_ID;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        pickerAdaper = new PickerRecyclerViewAdapater(this, imageList, imgsFromServer, MAX_IMAGE_COUNT);
        pickerRecyclerView.setLayoutManager(layoutManager);
        pickerRecyclerView.setAdapter(pickerAdaper);
        // The adapter is told while the grid scrolls, and the whole grid is redrawn once scrolling
        // settles.
        pickerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pickerAdaper.setScrolling(false);
                    pickerAdaper.notifyDataSetChanged();
                } else {
                    pickerAdaper.setScrolling(true);
                }
            }
        });

        // Only the presence of "oldClaim" matters, not its value. The loading dialog shown here is
        // hidden once the server images arrive or the load fails.
        if (getIntent().getStringExtra("oldClaim") != null) {
            presenter.loadBeforeImgs(new ShowImgsRequest(orderClaimId, String.valueOf(idType)));
            loadingShow(this, getString(R.string.inloading));
        } else {
            // New claim: nothing is on the server, so all 30 slots are free.
            pickerAdaper.setHasUpload(0);
            hasUploadfromServer = 0;
            pickerAdaper.setHasUploadfromServer(0);
        }
        // Both pick paths use pictureProcessingUtil, so it must exist before the user can pick.
        initPictureUtil();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.ll_image_back, R.id.upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.upload:
                doUpLoad();
                break;
        }
    }

    private void doUpLoad() {
        List<File> upLoadFiles;
        // Only as many files as the server has room for are sent. With 25 server images and 8
        // selected, MAX_IMAGE_COUNT - 25 = 5, so the first 5 files go and the other 3 are left
        // out.
        if (mSelectedFiles.size() > MAX_IMAGE_COUNT - hasUploadfromServer) {
            upLoadFiles = mSelectedFiles.subList(0, MAX_IMAGE_COUNT - hasUploadfromServer);
        } else {
            upLoadFiles = new ArrayList<File>();
            upLoadFiles.addAll(mSelectedFiles);
        }
        LogUtils.i("上传图片数量：" + upLoadFiles.size());
        // Rebuilt on each press, so a new round starts with every file at UPLOAD_UN.
        upList = new ArrayList<>();
        for (File file : upLoadFiles) {
            upList.add(new ImageUpLoadInfo(file));
        }
        if (upLoadFiles.size() > 0) {
            loadingShow(this, getString(R.string.inuploading));
            UploadClaimImagesRequest request = new UploadClaimImagesRequest(orderClaimId, orderNo, goloUserID);
            presenter.uploadImages(request, upList);
        } else {
            // With nothing to send, only a toast is shown and no request is made.
            ToastUtils.showToast(AddClaimsImageActivity.this, "请先选择要上传的图片");
        }
    }

    /**
     * Upload state of one file. The presenter skips entries marked UPLOAD_SUCCESS, so a retry
     * resends only the rest.
     */
    public static class ImageUpLoadInfo {
        static final int UPLOAD_UN = 0;
        static final int UPLOAD_SUCCESS = 1;
        /**
         * Only recorded; when resending, it counts the same as UPLOAD_UN.
         */
        static final int UPLOAD_FAIL = 2;
        public File imgFile;
        public int status;

        public ImageUpLoadInfo(File file) {
            this.imgFile = file;
            this.status = UPLOAD_UN;
        }
    }

    @Override
    public void pickImage(View view) {
        // The camera and gallery choices both go through a permission check first; cancel does
        // nothing.
        PicturePopupWindow popupWindow = new PicturePopupWindow(this, new PicturePopupWindow.OnOptionListener() {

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

            }
        });
        popupWindow.showPopup(view);
    }

    /**
     * 这里之前要先删除selectFile对应的图片
     *
     * @param position
     */
    @Override
    public void removeImage(int position) {
        // Removes the grid entry, then the first selected file with the same path. Server URLs
        // match no file, so for them only the grid entry goes. Upload is disabled once no local
        // file is left.
        if (null != imageList && position >= 0) {
            String filePath = imageList.get(position);
            imageList.remove(position);
            // removePosition ends as the index of the matching file; hasDelete covers the case
            // where the loop ran past the end without a match.
            int removePosition = 0;
            boolean hasDelete = false;
            for (File file : mSelectedFiles) {
                if (file.getPath().equals(filePath)) {
                    hasDelete = true;
                    break;
                } else {
                    removePosition++;
                }
            }

            if (hasDelete) {
                mSelectedFiles.remove(removePosition);
            }
            pickerAdaper.notifyDataSetChanged();
            ToastUtils.showToast(AddClaimsImageActivity.this, "已删除");
            if (mSelectedFiles.size() == 0) {
                setBnUploadClickable(false);
            }
        }
    }

    @Override
    public void showLarge(int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Camera result, passed on to PictureProcessingUtil. The compressed file arrives in
            // onResults with the same code.
            case PictureProcessingUtil.PICTURE_CAMERA:
                // The button is enabled as soon as the camera returns OK, before compression has
                // finished.
                if (resultCode == Activity.RESULT_OK) {
                    loadingShow(AddClaimsImageActivity.this, "图片压缩中");
                    pictureProcessingUtil.dealWithResultNotCrop(PictureProcessingUtil.PICTURE_CAMERA, data);
                    setBnUploadClickable(true);
                }
                break;
            case REQUEST_CODE_CHOOSE:
                if (resultCode == Activity.RESULT_OK) {
                    selectedImgUri = Matisse.obtainResult(data);
                    // count must be set before compression starts, because onResults decrements it
                    // once per file.
                    count = selectedImgUri.size();
                    loadingShow(AddClaimsImageActivity.this, "图片压缩中");
                    if (selectedImgUri != null) {
                        pictureProcessingUtil.disposeImgForAlbum3(PictureProcessingUtil.PICTURE_GALLERY, selectedImgUri, true);
                    }
                    if (selectedImgUri.size() > 0) {
                        setBnUploadClickable(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enabling sets the text_hint_color background; disabling turns the button gray and stops
     * clicks.
     */
    private void setBnUploadClickable(boolean ischecked) {
        if (ischecked == true) {
            upload.setClickable(true);
            upload.setBackgroundColor(ContextCompat.getColor(AddClaimsImageActivity.this, R.color.text_hint_color));
        } else {
            upload.setClickable(false);
            upload.setBackgroundColor(Color.GRAY);
        }
    }

    private void initPictureUtil() {
        // The listener receives each compressed file. A camera result hides loading at once; a
        // gallery batch hides it only when its last file arrives.
        pictureProcessingUtil = PictureProcessingUtil.getInstance(AddClaimsImageActivity.this, true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void onResults(int requestCode, final File file) {
                switch (requestCode) {
                    case PictureProcessingUtil.PICTURE_CAMERA:
                        LogUtils.e("file path : " + file.getPath());
                        mCurrentPhotoPath = file.getPath();
                        fillImage(mCurrentPhotoPath);
                        loadingHide();
                        break;
                    case PictureProcessingUtil.PICTURE_GALLERY:
                        // Counting down: with 3 photos picked, loading hides on the third result,
                        // when count goes from 1 to 0.
                        count--;
                        LogUtils.i("count=" + count);
                        // runOnUiThread keeps the grid update on the main thread, whichever thread
                        // delivers the result.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                fillImage(file.getPath());
                            }
                        });
                        if (count == 0) {
                            loadingHide();
                        }
                        break;
                }
                // A file is queued only while room remains. With 20 server images, at most 10
                // local files are kept.
                if (mSelectedFiles.size() < MAX_IMAGE_COUNT - hasUploadfromServer) {
                    mSelectedFiles.add(file);
                    setBnUploadClickable(true);
                }
            }

            @Override
            public void getPicture(String picturePath, Bitmap bitmap) {

            }
        });
    }

    // 请求相机权限
    private void checkPermissionCamera() {
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The camera opens only when all three permissions are already granted; otherwise they are
        // only requested, under code 0.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.i(">>>", "有权限");
            pictureProcessingUtil.byCamera();
        } else {
            Log.i(">>>", "没权限");
            EasyPermissions.requestPermissions(this, "需要拍照权限，请确认是否设置开启",
                    0, perms);
        }
    }

    //请求访问外部存储权限
    private void checkPermissionPhotoAlbum() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The album opens only when storage access is already granted; otherwise it is only
        // requested, under code 1.
        if (EasyPermissions.hasPermissions(this, perms)) {
            takeAlbum_matisse();
        } else {
            EasyPermissions.requestPermissions(this, "需要读写外部存储权限，请确认是否设置开启",
                    1, perms);
        }
    }

    /**
     * Appends one path while fewer than 30 entries are shown; beyond that the path is not shown.
     */
    private void fillImage(String path) {
        if (imageList.size() <= MAX_IMAGE_COUNT - 1) {
            imageList.add(path);
            pickerAdaper.notifyDataSetChanged();
        }
    }

    /**
     * Appends all paths, then trims from the end: 28 + 5 gives 33, and removing index 30 three
     * times leaves 30.
     */
    private void fillImages(List<String> paths) {
        imageList.addAll(paths);
        while (imageList.size() > MAX_IMAGE_COUNT) {
            imageList.remove(MAX_IMAGE_COUNT);
        }
        pickerAdaper.notifyDataSetChanged();
    }

    private final int REQUEST_CODE_CHOOSE = 99;
    private List<Uri> selectedImgUri;

    //打开相册，多选
    private void takeAlbum_matisse() {
        // The picker limit is the free grid space, server images included: with 25 shown, at most
        // 5 can be chosen. The result arrives in onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), true)
                .countable(true)
                .maxSelectable(MAX_IMAGE_COUNT - imageList.size())
                .spanCount(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * The toast and finish run on the main thread, while the loading dialog is hidden right away
     * from the calling thread.
     */
    public void showUploadAllSuccess() {
        LogUtils.i("Upload successd");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(AddClaimsImageActivity.this, "上传成功");
                finish();
            }
        });

        loadingHide();
    }

    @Override
    public void uploadOneSuccess(int index) {
        // index points into upList, as passed by the presenter.
        upList.get(index).status = ImageUpLoadInfo.UPLOAD_SUCCESS;
        LogUtils.e("uploadOneSuccess-" + index);
        countSuccess++;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The text is only updated while the dialog is still showing.
                if (LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().updateLoading("已上传" + countSuccess + "张");
                }
            }
        });
    }

    @Override
    public void uploadOneFail(int index, String errcode, String errMessage) {
        upList.get(index).status = ImageUpLoadInfo.UPLOAD_FAIL;
        LogUtils.i("uploadOneFail-" + index + ":errcode" + errcode + " msg:" + errMessage);
        // Error code "-101" closes the screen at once, after a toast about the network connection.
        if ("-101".equals(errcode)) {
            ToastUtils.showToast(AddClaimsImageActivity.this, "网络连接失败,请检查网络连接");
            AddClaimsImageActivity.this.finish();
        }
    }

    @Override
    public void uploadAll() {
        // The presenter calls this once every file of a round has reported. Any entry not at
        // UPLOAD_SUCCESS makes the round a failure.
        boolean isAll_success = true;
        for (ImageUpLoadInfo upLoadInfo : upList) {
            if (upLoadInfo.status != ImageUpLoadInfo.UPLOAD_SUCCESS) {
                isAll_success = false;
                break;
            }
        }
        if (isAll_success) {
            showUploadAllSuccess();
        } else {
            // After the first failed round this is 1. Rounds are resent until it reaches 6, so
            // there is the first try plus five retries; then the screen closes with a toast.
            upfailTimesCount++;
            LogUtils.i("upfailTimesCount:" + upfailTimesCount);
            try {
                // Blocks the thread that delivered the last callback for half a second before the
                // resend.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            //失败重新上传
            if (upfailTimesCount <= 5) {
                UploadClaimImagesRequest request = new UploadClaimImagesRequest(orderClaimId, orderNo, goloUserID);
                // upList is reused, so files already marked UPLOAD_SUCCESS are skipped in the new
                // round.
                presenter.uploadImages(request, upList);
            } else {
                loadingHide();
                ToastUtils.showToast(AddClaimsImageActivity.this, "部分上传未成功请确保网络再试");
                AddClaimsImageActivity.this.finish();
            }
        }
    }

    @Override
    public void loadBeforeImgsSuccess(ShowImgsResult result) {
        final List<ShowImgsResult.DataBean> list = result.getData();
        if (list != null) {

            // Set before the thumbnails load, so doUpLoad and onResults already count server
            // images while they are still downloading.
            hasUploadfromServer = list.size();
            hasUpload += hasUploadfromServer;
            pickerAdaper.setHasUpload(hasUpload);

            pickerAdaper.setHasUploadfromServer(hasUploadfromServer);
            // Glide's get() blocks until the bitmap is ready, so the downloads run on a separate
            // thread, one URL after another.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<String> urls = new ArrayList<String>();
                    final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
                    for (ShowImgsResult.DataBean temp : list) {
                        urls.add(temp.getClaimPicUrl());
                        // A failed load leaves null in bitmaps, so bitmaps and urls keep the same
                        // length and order.
                        Bitmap bitmap = null;
                        try {
                            bitmap = Glide.with(AddClaimsImageActivity.this)
                                    .load(temp.getClaimPicUrl())
                                    .asBitmap()
                                    .into(200, 200)
                                    .get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        bitmaps.add(bitmap);
                    }
                    // Both lists are appended on the main thread, then message 1 makes the handler
                    // refresh the grid.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageList.addAll(urls);
                            imgsFromServer.addAll(bitmaps);
                            handler.sendEmptyMessage(1);
                        }
                    });
                }
            }).start();

        } else {
            loadingHide();
        }
    }

    @Override
    public void loadBeforeImgsFail(String errcode, String errMessage) {
        loadingHide();
    }

    /**
     * Built during field initialisation on the main thread, so it handles messages there. Message
     * 1 refreshes the grid, hides loading and disables upload when the server already holds 30 or
     * more images. Returning false lets the Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                pickerAdaper.notifyDataSetChanged();
                AddClaimsImageActivity.this.loadingHide();
                if (imgsFromServer.size() >= MAX_IMAGE_COUNT) {
                    AddClaimsImageActivity.this.setBnUploadClickable(false);
                }
            }
            return false;
        }
    });


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees each thumbnail's pixel memory as the screen is destroyed.
        if (imgsFromServer != null) {
            for (Bitmap imgsFromServer1 : imgsFromServer) {
                // images that failed to load are stored as null
                if (imgsFromServer1 != null) {
                    imgsFromServer1.recycle();
                }
            }
        }
    }
}
