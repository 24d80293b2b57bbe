/*
 * Lets the user collect car photos for an order from the camera or gallery, shows them in a
 * three-column grid next to thumbnails of images already on the server, and uploads the new ones
 * through the presenter. Each processed picture arrives in the PictureProcessingUtil listener,
 * which appends its path to imageList for display and queues its File in mSelectedFiles for
 * upload. The presenter reports back through the public callbacks: loadOldImgsSuccess/Fail for
 * existing images, uploadOneSuccess/Fail per image, and uploadAll after each round, which either
 * finishes or resends upList. hasUploadfromServer sets how many new files may still be queued, as
 * MAX_IMAGE_COUNT minus that count. The arguments "vehId", "orderNo" and optionally "take" must be
 * set, and setPresenter must run before an upload is started.
 */
package com.zenmeno.instago.order.orderCheckImage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.base.BaseFragment;
import com.zenmeno.instago.claims.PickerRecyclerViewAdapater;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.CarImageUploadRequest;
import com.zenmeno.instago.tenant.LargeImageActivity;
import com.zenmeno.instago.tenant.TenantTakeCarUpImageActivity;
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

/**
 * Implements the adapter's PickUploadInterface, so the adapter can call pickImage, showLarge and
 * removeImage on this fragment.
 */
public class TakeImageFragment extends BaseFragment implements PickerRecyclerViewAdapater.PickUploadInterface {
    @BindView(R.id.upload)
    Button upload;
    @BindView(R.id.rv_take_car)
    RecyclerView rvTakeCar;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    Unbinder unbinder;
    private String goloVehId;
    private String orderNo;
    /**
     * Paths shown in the grid, handed to the adapter in initView; every change here is followed by
     * notifyDataSetChanged.
     */
    private List<String> imageList;
    /**
     * Files picked in this session and not yet uploaded; removeImage matches them to imageList by
     * path, and a fully successful upload clears them.
     */
    private List<File> mSelectedFiles;
    /**
     * 200x200 bitmaps of images already on the server, filled by the loader thread in
     * loadOldImgsSuccess and recycled in onDestroy.
     */
    private List<Bitmap> imgsFromServer;
    private PickerRecyclerViewAdapater takeAdapter;
    private OrderCheckImagePresenter presenter;
    private String mCurrentPhotoPath;//拍照得到的图片
    private PictureProcessingUtil pictureProcessingUtil;
    public final int MAX_IMAGE_COUNT = 30;//最大允许上传图片数量
    /**
     * Running total given to the adapter; it grows by the server count on load and by the pending
     * file count after each full success.
     */
    private int hasUpload;
    private int hasUploadfromServer;//服务器返回的已上传的图片数量
    private final int REQUEST_CODE_CHOOSE = 99;
    private List<Uri> selectedImgUri;//从相册取出的图片
    /**
     * One ImageUpLoadInfo per file in the current upload, indexed by uploadOneSuccess/Fail and
     * checked in uploadAll; retries resend this same list.
     */
    private List<ImageUpLoadInfo> upList;
    /**
     * Reset to 0 on a full success; uploadAll gives up once it exceeds 5.
     */
    private int upfailTimesCount;//上传失败次数计数

    public List<String> getImageList() {
        return imageList;
    }

    public static Fragment newInstance() {
        return new TakeImageFragment();
    }

    public void setPresenter(OrderCheckImagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.order_checkimage_fragment;
    }

    @Override
    protected void initData() {
        // getArguments() is dereferenced directly, so a fragment created without arguments throws
        // here.
        goloVehId = getArguments().getString("vehId");
        orderNo = getArguments().getString("orderNo");
        // Must run before any pick, because both the camera and gallery paths call
        // pictureProcessingUtil.
        initPictureUtil();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing "take" list falls back to an empty list, so later size checks never see null.
        imageList = getArguments().getStringArrayList("take");
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        mSelectedFiles = new ArrayList<>();
        imgsFromServer = new ArrayList<>();
        rvTakeCar.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        takeAdapter = new PickerRecyclerViewAdapater(this, imageList, imgsFromServer, MAX_IMAGE_COUNT);
        rvTakeCar.setAdapter(takeAdapter);
        // setScrolling tells the adapter whether the grid is moving; on returning to idle, a full
        // notifyDataSetChanged rebinds every visible cell.
        rvTakeCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    takeAdapter.setScrolling(false);
                    takeAdapter.notifyDataSetChanged();
                } else {
                    takeAdapter.setScrolling(true);
                }
            }
        });
        // With no preset images both adapter counters start at zero; otherwise they stay untouched
        // until loadOldImgsSuccess sets them.
        if (imageList.size() <= 0) {
            takeAdapter.setHasUpload(0);
            hasUploadfromServer = 0;
            takeAdapter.setHasUploadfromServer(hasUploadfromServer);
        }
        // Upload starts disabled and is enabled only once a picked image has been processed.
        setBnUploadClickable(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.upload)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.upload) {
            doUpLoad();
        }
    }

    /**
     * Sends at most the remaining slots: with 30 allowed, 25 on the server and 8 pending, 30 - 25
     * = 5, so only the first 5 files are sent.
     */
    private void doUpLoad() {

        List<File> dolist;
        if (mSelectedFiles.size() > (MAX_IMAGE_COUNT - hasUploadfromServer)) {
            dolist = mSelectedFiles.subList(0, MAX_IMAGE_COUNT - hasUploadfromServer);
        } else {
            dolist = new ArrayList<>();
            dolist.addAll(mSelectedFiles);
        }
        LogUtils.i("上传图片数量：" + dolist.size());
        // upList is rebuilt on every click, with entries in dolist order, so an index from a
        // per-image callback refers to that position.
        upList = new ArrayList<>();
        for (File file : dolist) {
            upList.add(new ImageUpLoadInfo(file));
        }

        // With nothing to send, a toast asks the user to pick images first, and no request is
        // made.
        if (dolist.size() > 0) {
            ((BaseActivity) getActivity()).loadingShow(getActivity(), getString(R.string.inuploading));
            // uploadAll builds an identical request when it retries.
            CarImageUploadRequest carImageUploadRequest = new CarImageUploadRequest(ServerApi.USER_ID, "1",
                    orderNo, goloVehId);
            presenter.uploadImages(getTag(), carImageUploadRequest, upList);
        } else ToastUtils.showToast(getActivity(), "请先选择要上传的图片");
    }

    @Override
    public void pickImage(View view) {
        new PicturePopupWindow(getActivity(), new PicturePopupWindow.OnOptionListener() {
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

    @Override
    public void showLarge(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath2", imageList.get(position));
        startActivity(LargeImageActivity.class, bundle);
    }

    @Override
    public void removeImage(int position) {
        if (null != imageList && position >= 0) {
            String path = imageList.get(position);
            imageList.remove(position);
            int i = 0;
            boolean isRemove = false;
            for (File file : mSelectedFiles) {
                String path2 = file.getPath();
                if (path2.equals(path)) {
                    isRemove = true;
                    break;
                }
                // i only advances past non-matching files, and the loop breaks on a match, so it
                // ends at the matching index.
                i++;
            }
            if (isRemove) mSelectedFiles.remove(i);
            takeAdapter.notifyDataSetChanged();
            ToastUtils.showToast(getActivity(), "已删除");
            // The button is disabled once no pending files remain, even if preset images are still
            // shown.
            if (mSelectedFiles.size() == 0) {
                setBnUploadClickable(false);
            }
        }
    }

    /**
     * Number of gallery images still being processed: it is set from the Matisse result size and
     * decremented in each PICTURE_GALLERY callback, and the loading dialog hides at zero.
     */
    int count;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onResults switches on the same flags passed to the picture util here.
        switch (requestCode) {
            case PictureProcessingUtil.PICTURE_CAMERA:
                //拍照
                if (resultCode == Activity.RESULT_OK) {
                    loadingShow("图片压缩中");
                    // The camera image is processed without cropping, and the file comes back in
                    // onResults under PICTURE_CAMERA.
                    pictureProcessingUtil.dealWithResultNotCrop(PictureProcessingUtil.PICTURE_CAMERA, data);
                    setBnUploadClickable(true);
                }
                break;
            case REQUEST_CODE_CHOOSE:
                //相册
                if (resultCode == Activity.RESULT_OK) {
                    selectedImgUri = Matisse.obtainResult(data);
                    count = selectedImgUri.size();
                    loadingShow("图片压缩中");
                    if (null != selectedImgUri) {
                        // The whole URI list goes in one call, while the per-image results are
                        // counted down through count.
                        pictureProcessingUtil.disposeImgForAlbum3(PictureProcessingUtil.PICTURE_GALLERY, selectedImgUri, true);

                    }
                    if (selectedImgUri.size() > 0)
                        setBnUploadClickable(true);
                }
                break;
        }
    }

    public void loadingShow(String msg) {
        ((BaseActivity) getActivity()).loadingShow(getActivity(), msg);
    }

    public void loadingHide() {
        ((BaseActivity) getActivity()).loadingHide();
    }

    /**
     * Enabled state is shown only by colour, with the hint colour when clickable and gray when
     * not; setClickable is toggled rather than setEnabled.
     */
    private void setBnUploadClickable(boolean isClickable) {
        if (isClickable) {
            upload.setClickable(true);
            upload.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.text_hint_color));
        } else {
            upload.setClickable(false);
            upload.setBackgroundColor(Color.GRAY);
        }
    }

    private void initPictureUtil() {
        // The listener receives every processed picture; display depends on the source flag, while
        // queuing for upload is shared after the switch.
        pictureProcessingUtil = PictureProcessingUtil.getInstance(getActivity(), true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void onResults(int flag, File file) {
                switch (flag) {
                    case PictureProcessingUtil.PICTURE_GALLERY:
                        count--;
                        LogUtils.i("count=" + count);
                        //相册回调
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (file != null) {
                                    fillImage(file.getPath());
                                }
                            }
                        });
                        if (count == 0) loadingHide();
                        break;
                    case PictureProcessingUtil.PICTURE_CAMERA:
                        if (file != null) {
                            LogUtils.e("file path : " + file.getPath());
                            //显示图片
                            mCurrentPhotoPath = file.getPath();
                            fillImage(mCurrentPhotoPath);
                        }
                        loadingHide();
                        break;
                }
                // A file is queued only while fewer than MAX_IMAGE_COUNT - hasUploadfromServer are
                // pending: with 26 on the server only 4 can queue, and a fifth is shown but not
                // queued.
                if (file != null) {
                    if (mSelectedFiles.size() < (MAX_IMAGE_COUNT - hasUploadfromServer)) {
                        mSelectedFiles.add(file);
                        setBnUploadClickable(true);
                    }
                }
            }

            @Override
            public void getPicture(final String src, final Bitmap bitmap) {

            }
        });
    }

    private void checkPermissionCamera() {
        // Below Android R the camera path needs camera plus storage read and write, requested with
        // code 0.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // From API 30 (R) on, all-files access is required. Without it, the settings
        // screen opens and the user must tap again once access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            if (!Environment.isExternalStorageManager()) {
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            }
            else {
                // Once all-files access is granted, only CAMERA is left to check.
                String[] perms2 = {Manifest.permission.CAMERA};

                if (EasyPermissions.hasPermissions(getActivity(), perms2)) {
                    Log.i(">>>", "有权限");
                    pictureProcessingUtil.byCamera();
                } else {
                    Log.i(">>>", "没权限");
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions(this, "需要拍照权限，请确认是否设置开启",
                            0, perms2);
                }
            }
        }
        else {
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                Log.i(">>>", "有权限");
                pictureProcessingUtil.byCamera();
            } else {
                Log.i(">>>", "没权限");
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "需要拍照权限，请确认是否设置开启",
                        0, perms);
            }
        }

    }

    private void checkPermissionPhotoAlbum() {
        // Below Android R the gallery path needs storage read and write, requested with code 1;
        // from R on, all-files access alone gates it.
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            if (!Environment.isExternalStorageManager()) {
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            }
            else {
                takeAlbum_matisse();
            }
        }else {
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                takeAlbum_matisse();
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "需要读写外部存储权限，请确认是否设置开启",
                        1, perms);
            }
        }
    }


    /**
     * 填充Item
     *
     * @param path
     */
    private void fillImage(String path) {
        // Adds only while fewer than MAX_IMAGE_COUNT paths are shown: size 29 passes (29 <= 29)
        // and becomes 30, while size 30 is rejected.
        if (imageList.size() <= (MAX_IMAGE_COUNT - 1)) {
            imageList.add(path);
            takeAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 填充Item
     *
     * @param pathList
     */
    private void fillImages(List<String> pathList) {
        imageList.addAll(pathList);
        // Trims from the end back to the limit: 28 + 5 = 33, and removing index 30 three times
        // keeps the first 30.
        while (imageList.size() > MAX_IMAGE_COUNT) {
            imageList.remove(MAX_IMAGE_COUNT);
        }
        takeAdapter.notifyDataSetChanged();
    }

    private void takeAlbum_matisse() {

        // maxSelectable is the room left in the grid, for example 30 - 12 = 18; the result is
        // handled in onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(getActivity())
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP), false)
                .countable(true)
                .maxSelectable(MAX_IMAGE_COUNT - imageList.size())
                .spanCount(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Resets the counters on the calling thread, then on the UI thread adds the pending count to
     * both totals: 25 on the server plus 3 sent gives 28, so only 2 more can be queued later.
     */
    public void showUploadAllSuccess() {
        LogUtils.i("Upload successd");
        countSuccess = 0;
        upfailTimesCount = 0;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getContext(), "上传成功");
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

    /**
     * Marks the entry at imgIdx as done for uploadAll, and updates the loading text only if the
     * dialog is still showing.
     */
    public void uploadOneSuccess(int imgIdx) {
        //回调中设置上传状态
        upList.get(imgIdx).status = ImageUpLoadInfo.UPLOAD_SUCCESS;
        LogUtils.e("uploadOneSuccess-" + imgIdx);
        countSuccess++;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoadingUtils.getInstance().isShowingLoading()) {
                    LoadingUtils.getInstance().updateLoading("已上传" + countSuccess + "张");
                }
            }
        });
    }

    /**
     * Success callbacks since the last full success, shown as the running "uploaded N" count.
     */
    int countSuccess;

    /**
     * Marks the entry failed so that uploadAll retries; errcode "-101" is treated as a lost
     * connection, so a toast is shown and the activity closes.
     */
    public void uploadOneFail(int imgIdx, String errcode, String msg) {
        upList.get(imgIdx).status = ImageUpLoadInfo.UPLOAD_FAIL;
        LogUtils.i("uploadOneFail-" + imgIdx + ":errcode" + errcode + " msg:" + msg);
        if ("-101".equals(errcode)) {
            ToastUtils.showToast(getActivity(), "网络连接失败,请检查网络连接");
            getActivity().finish();
        }
    }

    /**
     * Runs after every upload round. Any status other than UPLOAD_SUCCESS fails the round. A
     * failed round waits 500 ms on the calling thread and resends the whole upList.
     */
    public void uploadAll() {
        // Example: if one entry failed in the first round, upfailTimesCount becomes 1 and the list
        // is resent; after the sixth failed round, 6 > 5, so it stops.
        boolean issuccess = true;
        for (ImageUpLoadInfo info : upList) {
            if (info.status != ImageUpLoadInfo.UPLOAD_SUCCESS) {
                issuccess = false;
                break;
            }
        }
        if (issuccess) {
            showUploadAllSuccess();
        } else {
            upfailTimesCount++;
            LogUtils.i("upfailTimesCount:" + upfailTimesCount);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (upfailTimesCount <= 5) {
                CarImageUploadRequest carImageUploadRequest = new CarImageUploadRequest(ServerApi.USER_ID, "1",
                        orderNo, goloVehId);
                presenter.uploadImages(getTag(), carImageUploadRequest, upList);
            } else {
                loadingHide();
                ToastUtils.showToast(getActivity(), "部分上传未成功请确保网络再试");
                finishActivity();
            }
        }
    }

    /**
     * A TenantTakeCarUpImageActivity host closes through finishFormer; any other host is finished
     * directly.
     */
    public void finishActivity() {
        if (getActivity() instanceof TenantTakeCarUpImageActivity) {
            ((TenantTakeCarUpImageActivity) getActivity()).finishFormer();
        } else getActivity().finish();
    }

    /**
     * Sets both counters from the list size, with hasUpload added to rather than replaced, then
     * loads each image on a worker thread and posts message 1 when all are done; a null list only
     * hides the loading dialog.
     */
    public void loadOldImgsSuccess(final List<String> carImageList) {
        if (null != carImageList) {
            hasUploadfromServer = carImageList.size();
            hasUpload += hasUploadfromServer;
            takeAdapter.setHasUpload(hasUpload);
            takeAdapter.setHasUploadfromServer(hasUploadfromServer);
            loadingShow(getString(R.string.inloading));
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String path : carImageList) {
                        Bitmap bitmap = null;
                        try {
                            // getActivity() is null once detached, so a detached fragment skips
                            // the load and leaves bitmap null.
                            if (isAdded())
                                bitmap = Glide.with(getActivity())
                                        .load(path)
                                        .asBitmap()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(200, 200)
                                        .get();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }

                        // Failed or skipped loads add null, so imgsFromServer still gets exactly
                        // one entry per server image, in order.
                        imgsFromServer.add(bitmap);
                    }
                    handler.sendEmptyMessage(1);
                }
            }).start();

        } else {
            loadingHide();
        }

    }


    public void loadOldImgsFail(String code, String msg) {
        loadingHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles every server bitmap that is not null; null placeholders from failed loads are
        // skipped.
        if (imgsFromServer != null) {
            for (Bitmap bitmap : imgsFromServer) {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * The handler is bound to the looper of the thread that constructs the fragment, and message 1
     * from the loader thread refreshes the grid there.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isAdded()) {
                    takeAdapter.notifyDataSetChanged();
                    loadingHide();
                    // When the server already holds MAX_IMAGE_COUNT or more images, the upload
                    // button is disabled and hidden.
                    if (imgsFromServer.size() >= MAX_IMAGE_COUNT) {
                        setBnUploadClickable(false);
                        upload.setVisibility(View.GONE);
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
}
