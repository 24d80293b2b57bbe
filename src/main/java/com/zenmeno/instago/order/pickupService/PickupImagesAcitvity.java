/*
 * Shows an order's photos in a grid, lets the user add more from the camera or gallery, and
 * uploads the new ones in batches of five. On creation it reads the order id and photo type from
 * the intent and asks the presenter for photos already on the server, which fill imgsFromServer
 * and imageList. Each compressed pick arrives in onResults, going to imageList for display and to
 * mSelectedFiles for upload. The upload button turns mSelectedFiles into upList and sends one
 * presenter request per five items. The per-batch callbacks count attempts until hasUploadAll
 * settles the round, while hasUploadfromServer and hasUpload hold the 30-photo cap across rounds.
 */
package com.zenmeno.instago.order.pickupService;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.order.orderCheckImage.ImageUpLoadInfo;
import com.zenmeno.instago.tenant.LargeImageActivity;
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

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives network results as PickupImagesContract.View and grid taps (pick, enlarge, remove) as
 * the adapter's PickUploadInterface.
 */
public class PickupImagesAcitvity extends BaseActivity implements PickupImagesContract.View, PickupImgsAdapter.PickUploadInterface{


    @BindView(R.id.rv_imagelist)
    RecyclerView rvImagelist;

    @BindView(R.id.upload)
    Button bnUpload ;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**预备上传的文件的信息*/
    private List<ImageUpLoadInfo> upList;
    /**已尝试上传的次数*/
    private int upTimes;
    /**已成功次数*/
    int countSuccess;
    /**上传失败的次数*/
    private int upfailTimesCount;

    private PickupImgsAdapter takeAdapter;
    /****拍照相关******/


    private String mCurrentPhotoPath;

    /**
     * Cap on photos per order, counting those already on the server. It bounds imageList and the
     * gallery picker's allowance, and mSelectedFiles may hold at most MAX_IMAGE_COUNT -
     * hasUploadfromServer files.
     */
    public final int MAX_IMAGE_COUNT = 30;
    /*** 图片列表*/
    private List<String> imageList;


    /**从服务器上拿到的已上传照片数量*/
    private int hasUploadfromServer;
    /**
     * Running total of uploaded photos. It is increased by the server count and by each
     * successfully uploaded file, and never reset.
     */
    private int hasUpload;


    Unbinder unbinder;
    /**
     * Content URIs returned by the gallery picker for the latest pick.
     */
    private List<Uri> selectedImgUri;
    /**
     * Compressed local files waiting to be uploaded, in the order they were added. hasUploadAll
     * removes entries by index, relying on that order matching upList.
     */
    private List<File> mSelectedFiles;

    private PictureProcessingUtil pictureProcessingUtil;

    /**
     * Request code passed to Matisse and matched in onActivityResult.
     */
    private final int REQUEST_CODE_CHOOSE = 0x63;


    private String drivingOrderId;//订单id
    /**
     * True sends photo type "1" and false sends "2" to the server. It is true when the intent's
     * "type" is 11 (delivery) or missing, false for 22 (return).
     */
    private boolean songOrHuan;

    private PickupImagesPresenter presenter;

    /**
     * Number of five-file batches in the current round, set by getNeedUpTimes. A round ends when
     * upTimes reaches it.
     */
    private int needUpTimes;

    /**
     * Paths of photos the server already holds, filled by loadOldImgsSuccess and handed to the
     * adapter.
     */
    private List<String> imgsFromServer;

    /**每部上传5张*/
    private final int PART_IMGS_MAX = 5;

    @Override
    protected void initData() {

    }

    /**
     * Views are bound first, then initData1 creates the picture helper and presenter, and only
     * then does initView1 use both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_checkimage);
        unbinder = ButterKnife.bind(this);
        initToolBar("交接车照片");
        initData1();
        initView1();
    }

    protected void initData1() {
        songOrHuan = getIntent().getIntExtra("type", 11) == 11;
        drivingOrderId = getIntent().getStringExtra("drivingOrderId");
        initPictureUtil();
        initPresenter();
    }

    @Override
    protected void initView() {

    }

    private void initView1() {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        mSelectedFiles = new ArrayList<>();
        imgsFromServer = new ArrayList<>();


        // Three columns; the adapter receives the display list, the server list and the cap.
        rvImagelist.setLayoutManager(new GridLayoutManager(this,3));
        takeAdapter = new PickupImgsAdapter(this,imageList,imgsFromServer,MAX_IMAGE_COUNT);
        rvImagelist.setAdapter(takeAdapter);

        // The adapter is told while the grid is scrolling and redrawn in full once scrolling
        // stops.
        rvImagelist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    takeAdapter.setScrolling(false);
                    takeAdapter.notifyDataSetChanged();
                } else {
                    takeAdapter.setScrolling(true);
                }
            }
        });

        // Asks for photos already uploaded for this order and type. The answer arrives in
        // loadOldImgsSuccess, which also hides the loading shown below.
        presenter.loadOldImageList(drivingOrderId,songOrHuan?"1":"2");

        loadingShow("载入中");

        // If nothing has been added yet, the adapter starts with zero uploaded counts.
        if (imageList.size() <= 0) {
            takeAdapter.setHasUpload(0);
            hasUploadfromServer = 0;
            takeAdapter.setHasUploadfromServer(0);
        }
        // Disabled until at least one new photo is picked.
        setBnUploadClickable(false);
    }

    @OnClick({R.id.upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.upload:
                preUpLoad();
                break;

        }
    }

    /**
     * Builds upList from at most MAX_IMAGE_COUNT - hasUploadfromServer selected files, taken from
     * the front. For example, 8 on the server and 25 selected gives the first 22. With none
     * selected it only shows a toast.
     */
    private void preUpLoad() {
        List<File> upLists;
        if(mSelectedFiles.size() > MAX_IMAGE_COUNT - hasUploadfromServer) {
            upLists = mSelectedFiles.subList(0,MAX_IMAGE_COUNT - hasUploadfromServer);
        } else {
            upLists= new ArrayList<>();
            upLists.addAll(mSelectedFiles);
        }

        LogUtils.i("上传图片数量："+upLists.size());
        upList = new ArrayList<>();
        for(File file :upLists) {
            upList.add(new ImageUpLoadInfo(file));
        }
        if (upLists.size() > 0) {
            upload();
        }else {
            ToastUtils.showToast(this,"请先选择要上传的图片");
        }

    }


    /**
     * Offers camera or gallery; each path checks its permissions first.
     */
    @Override
    public void pickImage(View view){
        new PicturePopupWindow(this, new PicturePopupWindow.OnOptionListener() {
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
        }).showPopup(view);
    }

    /**
     * Opens the photo at this grid position, passing its imageList entry under "filePath2".
     */
    @Override
    public void showLarge(int currentPosition) {
        Intent intent = new Intent(this, LargeImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("filePath2", imageList.get(currentPosition));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Removes the entry from the grid. It also removes the first file in mSelectedFiles whose path
     * matches, so that file is not uploaded; if no path matches, mSelectedFiles is left unchanged.
     */
    @Override
    public void removeImage(int currentPosi) {
        if(imageList != null && currentPosi >=0) {
            String currentPath = imageList.get(currentPosi);

            //从显示list中清除
            imageList.remove(currentPosi);
            int file_i = 0;
            boolean hasFound = false;//是否找到了要删除的文件对应的在此activity中记录的对应的文件路径
            for (File file : mSelectedFiles) {

                if(file.getPath().equals(currentPath)) {
                    hasFound = true;
                    break;
                }
                file_i++;
            }
            if(hasFound) {
                mSelectedFiles.remove(file_i);
                //在此activity中记录的对应的文件路径清除，待上传中不会再包括这个文件
            }

            takeAdapter.notifyDataSetChanged();
            ToastUtils.showToast(this,"已删除");

            // With nothing left to send, the button is disabled again.
            if (mSelectedFiles.size() == 0) {
                setBnUploadClickable(false);
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            // 拍照返回
            case PictureProcessingUtil.PICTURE_CAMERA: {
                if (resultCode == RESULT_OK) {
                    loadingShow("图片压缩中");
                    // It comes back through onResults under the same code.
                    pictureProcessingUtil.dealWithResultNotCrop(PictureProcessingUtil.PICTURE_CAMERA, imageReturnedIntent);//未切割的处理
                    // The button is enabled before compression finishes; onResults enables it
                    // again once the file arrives.
                    setBnUploadClickable(true);
                }
                break;
            }
            // 相册选图返回
            case REQUEST_CODE_CHOOSE: {
                if (resultCode == RESULT_OK) {
                    selectedImgUri = Matisse.obtainResult(imageReturnedIntent);
                    // Number of album images still being compressed. onResults' album case decrements
                    // it and hides the loading at zero.
                    count = selectedImgUri.size();
                    loadingShow("图片压缩中");
                    if (selectedImgUri != null) {
                        // Compresses each picked image; every result comes back through onResults
                        // as PICTURE_GALLERY.
                        pictureProcessingUtil.disposeImgForAlbum3(PictureProcessingUtil.PICTURE_GALLERY, selectedImgUri, true);
                    }
                    if (selectedImgUri.size() > 0) {
                        setBnUploadClickable(true);
                    }
                }
                break;
            }
        }

    }

    public void loadingShow( String content) {
       loadingShow(this,content);
    }

    /**
     * The disabled state shows a grey background, the enabled state R.color.text_hint_color.
     */
    private void setBnUploadClickable(boolean canClick){
        if (canClick) {
            bnUpload.setClickable(true);
            bnUpload.setBackgroundColor(ContextCompat.getColor(this,R.color.text_hint_color));
        } else {
            bnUpload.setClickable(false);
            bnUpload.setBackgroundColor(Color.GRAY);
        }
    }

    /**
     * Creates the compression helper whose listener feeds every compressed photo into the display
     * and upload lists.
     */
    private void initPictureUtil() {
        // A null file is skipped but still counts as finished.
        pictureProcessingUtil = PictureProcessingUtil.getInstance(this, true, new PictureProcessingUtil.PictureListener() {

            @Override
            public void getPicture(String picturePath, Bitmap bitmap1) {
            }

            @Override
            public void onResults(int type, final File file) {
                switch (type) {
                    // 相册选图压缩完成
                    case PictureProcessingUtil.PICTURE_GALLERY: {
                        count--;
                        LogUtils.i("count=" + count);
                        // runOnUiThread keeps the imageList change and adapter refresh in
                        // fillImage on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (file != null) {
                                    fillImage(file.getPath());
                                }
                            }
                        });

                        if (count == 0) {
                            loadingHide();
                        }
                        break;
                    }
                    // 拍照压缩完成
                    case PictureProcessingUtil.PICTURE_CAMERA: {
                        if (file != null) {
                            LogUtils.e("file path : " + file.getPath());
                            mCurrentPhotoPath = file.getPath();
                            fillImage(mCurrentPhotoPath);
                        }
                        // Loading is hidden even when compression returned no file.
                        loadingHide();
                        break;
                    }
                }
                // A file is queued only while mSelectedFiles is under the remaining allowance. For
                // example, with 8 on the server, 22 files can be queued and a 23rd is not.
                if (file != null) {
                    if (mSelectedFiles.size() < (MAX_IMAGE_COUNT - hasUploadfromServer)) {
                        mSelectedFiles.add(file);
                        setBnUploadClickable(true);
                    }

                }
            }
        });
    }

    /**
     * Camera use needs camera and storage permissions. Without them this method only asks for
     * them, with request code 0.
     */
    private void checkPermissionCamera(){
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            Log.i(">>>","有权限");
            pictureProcessingUtil.byCamera();
        } else {
            Log.i(">>>","没权限");
            EasyPermissions.requestPermissions(this, "需要拍照权限，请确认是否设置开启", 0, perms);
        }
    }

    /**
     * Gallery use needs storage permissions. Without them this method only asks for them, with
     * request code 1.
     */
    private void checkPermissionPhotoAlbum(){
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(EasyPermissions.hasPermissions(this, perms)){
            takeAlbum_matisse();
        }else{
            EasyPermissions.requestPermissions(this, "需要读写外部存储权限，请确认是否设置开启", 1, perms);
        }
    }

    /**
     * 添加图片到对应的图片集合
     * @param filePath
     */
    private void fillImage(String filePath) {
        // The size is at most 29 before adding, so this add keeps the list at MAX_IMAGE_COUNT or
        // below. Extra paths are dropped.
        if(imageList.size() <= MAX_IMAGE_COUNT-1) {//只能添加到MAX_IMAGE_COUNT
            imageList.add(filePath);
            takeAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 添加图片到对应的图片集合
     * @param filePaths
     */
    private void fillImages(List<String> filePaths) {
        // Adds all paths, then trims from the end, so the earliest entries survive.
        imageList.addAll(filePaths);
        //只保留前MAX_IMAGE_COUNT张
        while (imageList.size()>MAX_IMAGE_COUNT) {
            imageList.remove(imageList.size()-1);
        }
        takeAdapter.notifyDataSetChanged();
    }
    private void takeAlbum_matisse() {
        // The picker allows only the slots left in the grid; for example, 8 shown leaves 22.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), true)
                .countable(true)
                .maxSelectable(MAX_IMAGE_COUNT -imageList.size())
                .spanCount(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);

    }

    int count;

    /**
     * Hides loading and toasts the message on the UI thread.
     */
    @Override
    public void requestError(final String errcode, final String erroMessage) {
        loadingHide();
        LogUtils.i("err:" + errcode + " msg:" + erroMessage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, erroMessage);
            }
        });
    }

    @Override
    public void loginOutDate() {
        loadingHide();
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(PickupImagesAcitvity.this);
            }
        });
    }

    @Override
    public void uploadOneSuccess(int posi) {
    }
    /**
     * Marks batch posi as sent. Its items run from 5 times posi up to 5 more, clipped to upList;
     * for example, posi 2 of 12 items covers indexes 10 and 11.
     */
    @Override
    public void uploadOneListSuccess(final int posi) {

        int start = PART_IMGS_MAX * posi;
        int end = PART_IMGS_MAX * (posi+1);
        if (end >= upList.size()) {
            end = upList.size();
        }
        for (int i = start; i < end; i++) {
            upList.get(i).status = ImageUpLoadInfo.UPLOAD_SUCCESS;
        }
        LogUtils.e("uploadOneListSuccess-" + (posi));
        // countSuccess drives the progress text, while upTimes counts every finished batch,
        // success or failure.
        countSuccess++;
        upTimes++;


        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress assumes five photos per successful batch, capped at upList's size: 3
                // successes of 12 items shows 12, not 15.
                loadingShow("已上传"+(countSuccess*5<upList.size()?countSuccess*5:upList.size())+"张");
            }
        });

        // Whichever batch finishes last, in any order, triggers the summary.
        if (upTimes == needUpTimes) {
            hasUploadAll();
        }

    }

    /**
     * Uses the same batch range as on success, marked UPLOAD_FAIL so hasUploadAll keeps those
     * files for another try.
     */
    @Override
    public void uploadOneFail(int posi, String errcode, String errMessage) {

        int start = PART_IMGS_MAX * posi;
        int end = PART_IMGS_MAX * (posi+1);
        if (end >= upList.size()) {
            end = upList.size();
        }
        for (int i = start; i < end; i++) {
            upList.get(i).status = ImageUpLoadInfo.UPLOAD_FAIL;
        }
        LogUtils.i("uploadOneFail-" + (posi) + ":errcode" + errcode + " msg:" + errMessage);

        // Error code "-101" shows a network toast and closes the screen; the attempt is still
        // counted below.
        if ("-101".equals(errcode)) {
            ToastUtils.showToast(this,"网络连接失败,请检查网络连接");
            finish();
        }

        upTimes++;
        if (upTimes == needUpTimes){
            hasUploadAll();
        }
    }
    @Override
    public void hasUploadAll() {
        LogUtils.i("已尝试上传所有");
        // Everything counts as uploaded only if every item is marked UPLOAD_SUCCESS. Otherwise the
        // files so marked are dropped from mSelectedFiles, so pressing upload again resends only
        // the rest.
        boolean successAll = true;
        for (int i = 0; i< upList.size();i++) {
            if (upList.get(i).status != ImageUpLoadInfo.UPLOAD_SUCCESS) {
                successAll = false;
                break;
            }
        }
        if (successAll) {
            showUploadAllSuccess();
        }else {
            final List<ImageUpLoadInfo> doneList = upList;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // upList was built from the first files of mSelectedFiles in the same order.
                    int uploaded = 0;
                    // Walks backwards so removing index i leaves the lower indexes, still to be
                    // checked, in place. For example, if only batch 1 of 12 items succeeded,
                    // indexes 9 down to 5 are removed and uploaded becomes 5.
                    for (int i = doneList.size() - 1; i >= 0; i--) {
                        if (doneList.get(i).status == ImageUpLoadInfo.UPLOAD_SUCCESS && i < mSelectedFiles.size()) {
                            mSelectedFiles.remove(i);
                            uploaded++;
                        }
                    }
                    // Raising hasUploadfromServer shrinks the allowance that preUpLoad and
                    // onResults use for the next round.
                    hasUpload += uploaded;
                    hasUploadfromServer += uploaded;
                    takeAdapter.setHasUpload(hasUpload);
                    takeAdapter.notifyDataSetChanged();
                }
            });
            loadingHide();
        }

    }



    public void finishActivity() {
        finish();
    }

    /**
     * Ignored once the screen is closing. Server paths are added to imgsFromServer and appended to
     * imageList, and their count is added to hasUpload. At MAX_IMAGE_COUNT or more, the upload
     * button is hidden.
     */
    @Override
    public void loadOldImgsSuccess(List<String> oldImgs) {
        if(isDestroyed() || isFinishing()) return;
        loadingHide();
        if (oldImgs == null || oldImgs.size() == 0) {
            hasUploadfromServer = 0;
            hasUpload += hasUploadfromServer;
            takeAdapter.setHasUpload(hasUpload);
            takeAdapter.setHasUploadfromServer(hasUploadfromServer);
        } else {
            hasUploadfromServer = oldImgs.size();
            hasUpload += hasUploadfromServer;
            takeAdapter.setHasUpload(hasUpload);
            takeAdapter.setHasUploadfromServer(hasUploadfromServer);
            imgsFromServer.addAll(oldImgs);
            imageList.addAll(imgsFromServer);
            takeAdapter.notifyDataSetChanged();
            if(imgsFromServer.size() >= MAX_IMAGE_COUNT) {
                setBnUploadClickable(false);
                bnUpload.setVisibility(View.GONE);
            }
        }
    }

    public void loadOldImgsFail(String errcode, String errMessage) {
        loadingHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes this activity as both view and context, together with mNetManager.
     */
    private void initPresenter() {
        presenter = new PickupImagesPresenter(this, mNetManager, this);

    }


    /**
     * Ceiling of upList.size() / 5: 12 items gives 2 remainder 2, so 3 batches, while 10 gives
     * exactly 2.
     */
    private void getNeedUpTimes() {
        if (upList.size() % PART_IMGS_MAX == 0) {
            needUpTimes = upList.size()/PART_IMGS_MAX;
        } else {
            needUpTimes = upList.size()/PART_IMGS_MAX + 1;
        }
    }

    /**
     * Issues every batch request at once without waiting. Each request carries its index i so the
     * callbacks can find its items, and the counters are reset for the new round.
     */
    private void upload() {
        loadingShow(getString(R.string.inuploading));
        getNeedUpTimes();
        // 每次上传重新计数
        upTimes = 0;
        countSuccess = 0;
        for(int i=0;i<needUpTimes;i++){
            List<ImageUpLoadInfo> parts;
            // Full batches take five items and the last takes what is left: with 12 items, batch 2
            // is subList(10, 12).
            if ((i+1)*PART_IMGS_MAX <= upList.size()) {
                parts = upList.subList(PART_IMGS_MAX * i, (i+1) * PART_IMGS_MAX);
            } else {
                parts = upList.subList(PART_IMGS_MAX * i, upList.size());
            }
            presenter.uploadImages(i, needUpTimes,drivingOrderId,songOrHuan?"1":"2", parts);
        }
    }


    /**
     * Every item succeeded, so the whole of mSelectedFiles counts as uploaded. Both counters grow
     * by its size before it is cleared, and the button stays disabled until new photos are picked.
     */
    public void showUploadAllSuccess() {
        LogUtils.i("Upload Successd");
        countSuccess = 0;
        upTimes = 0;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(PickupImagesAcitvity.this,"上传成功");
                hasUpload += mSelectedFiles.size();
                hasUploadfromServer += mSelectedFiles.size();
                takeAdapter.setHasUpload(hasUpload);
                mSelectedFiles.clear();
                setBnUploadClickable(false);
                takeAdapter.notifyDataSetChanged();
            }
        });
        loadingHide();
    }


}
