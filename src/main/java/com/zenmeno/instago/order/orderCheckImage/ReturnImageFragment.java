/*
 * Shows, picks and uploads the return-car photos for one order. initView reads the Bundle
 * arguments "status" and "return" and builds a three-column grid whose adapter shares imageList
 * and imgsFromServer with this fragment; initData reads "vehId" and "orderNo". Camera and Matisse
 * gallery picks pass through PictureProcessingUtil, whose onResults callback appends display paths
 * to imageList and pending files to mSelectedFiles. Pending files are capped at MAX_IMAGE_COUNT
 * minus the images already counted as on the server. doUpLoad wraps the files in ImageUpLoadInfo
 * records and sends them through the presenter; uploadOneSuccess and uploadOneFail mark the
 * records, and uploadAll either reports success or resends the same batch.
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
import android.support.annotation.NonNull;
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

public class ReturnImageFragment extends BaseFragment implements PickerRecyclerViewAdapater.PickUploadInterface{
    /**
     * 空数据
     */
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    /**
     * 上传还车图片
     */
    @BindView(R.id.rv_return_car)
    RecyclerView rvReturnCar;
    /**
     * 提交
     */
    @BindView(R.id.upload)
    Button upload;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Paths and URLs shown in the grid. It is the same list object the adapter holds, so each
     * change here only needs notifyDataSetChanged.
     */
    private List<String> imageList;
    /**
     * The URIs from the latest Matisse result.
     */
    private List<Uri> selectedImgUri;
    private PictureProcessingUtil pictureProcessingUtil;
    private String mCurrentPhotoPath;
    /**
     * Number of gallery images still being processed. onResults decrements it, and the loading
     * dialog hides when it reaches zero.
     */
    int count;
    public final int MAX_IMAGE_COUNT = 30;
    private PickerRecyclerViewAdapater returnAdapter;
    private String orderNo;
    private String goloVehId;
    /**
     * Local files picked but not yet uploaded. They are added in onResults, removed in removeImage
     * and cleared after a fully successful batch.
     */
    private List<File> mSelectedFiles;
    private OrderCheckImagePresenter presenter;
    /**
     * One status record per file in the current batch. uploadAll resends this same list, so
     * records marked successful keep their status across retries.
     */
    private List<ImageUpLoadInfo> upList;
    /**
     * Running total passed to the adapter. It grows by the server image count and by each
     * successful batch.
     */
    private int hasUpload;
    /**
     * Failed rounds for the current batch, reset to 0 in doUpLoad.
     */
    private int upfailTimesCount;
    /**
     * Successful single uploads, shown in the loading text and reset once the whole batch
     * succeeds.
     */
    int countSuccess;
    private boolean canShow;
    private int status;
    /**
     * Images treated as already uploaded. They reduce the room for new files, so 12 here leaves
     * room for 18.
     */
    private int hasUploadfromServer;
    /**
     * Bitmaps decoded from server URLs, shared with the adapter. A failed load is stored as null,
     * and all non-null bitmaps are recycled in onDestroy.
     */
    private List<Bitmap> imgsFromServer;

    /**
     * initView and initData call getArguments(), so the caller must attach a Bundle before the
     * fragment is shown.
     */
    public static Fragment newInstance() {
        Fragment fragment = new ReturnImageFragment();
        return fragment;
    }

    /**
     * Must be set before doUpLoad or uploadAll runs, because both call the presenter directly.
     */
    public void setPresenter(OrderCheckImagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so the @BindView fields are
        // null until this line.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.order_checkimage_fragment;
    }

    @Override
    protected void initData() {
        // Both values go into every CarImageUploadRequest, including the one rebuilt on retry.
        goloVehId = getArguments().getString("vehId");
        orderNo=getArguments().getString("orderNo");
        // The picture util is created only when checkStatus, run from initView, found an allowed
        // status.
        if(canShow){
            initPictureUtil();
        }

    }
    /**
     * 只有状态为7、8、9、10、91、92时才允许查看和上传还车图片
     */
    private void checkStatus(){
        // A missing "status" defaults to 0, which takes the else branch and hides the grid.
        status=getArguments().getInt("status",0);
        if(status==7||status==8||status==9||status==10||status==91||status==92){
            setBnUploadClickable(true);
            rvReturnCar.setVisibility(View.VISIBLE);
            canShow=true;
        }else{
            setBnUploadClickable(false);
            upload.setText("\u672a\u5230\u8fd8\u8f66\u65f6\u95f4");
            rvReturnCar.setVisibility(View.GONE);
            canShow=false;
        }
    }
    @Override
    protected void initView() {
        super.initView();
        //检测状态
        checkStatus();
        // "return" holds the URLs of images already on the server. A missing list becomes empty.
        List<String> imgUrlList = getArguments().getStringArrayList("return");
        if (imgUrlList == null) {
            imgUrlList = new ArrayList<>();
        }
        imageList = imgUrlList;
        mSelectedFiles = new ArrayList<>();
        imgsFromServer =new ArrayList<>();
        rvReturnCar.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter receives the fragment's own lists and the 30 cap, so it renders any later
        // change to them after a notify.
        returnAdapter = new PickerRecyclerViewAdapater(this, imageList,imgsFromServer,MAX_IMAGE_COUNT);
        rvReturnCar.setAdapter(returnAdapter);
        rvReturnCar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The adapter is flagged while scrolling and fully refreshed once scrolling stops.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    returnAdapter.setScrolling(false);
                    returnAdapter.notifyDataSetChanged();
                }else {
                    returnAdapter.setScrolling(true);
                }
            }
        });
        //没有已上传的图片时重置上传计数
        if(imageList.size()<=0){
            returnAdapter.setHasUpload(0);
            hasUploadfromServer=0;
            returnAdapter.setHasUploadfromServer(0);
        }
        // The button starts disabled even when checkStatus enabled it. Picking a file turns it
        // back on.
        setBnUploadClickable(false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.upload)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.upload){
               //上传
            doUpLoad();
        }
    }


    /**
     * 上传功能
     */
    private void doUpLoad() {
        List<File> upList;
        // Only the free slots are sent. With 25 on the server and 8 pending, subList(0, 5) uploads
        // the first 5.
        if(mSelectedFiles.size()> MAX_IMAGE_COUNT-hasUploadfromServer){
            upList = mSelectedFiles.subList(0,MAX_IMAGE_COUNT-hasUploadfromServer);
        }else {
            upList = new ArrayList<>();
            upList.addAll(mSelectedFiles);
        }
        LogUtils.i("\u4e0a\u4f20\u56fe\u7247\u6570\u91cf\uff1a"+upList.size());
        // Each file gets its own status record so that success and failure can be tracked per
        // position.
        this.upList = new ArrayList<>();
        for (File file: upList
             ) {
            this.upList.add(new ImageUpLoadInfo(file));
        }
        if(upList.size()>0){
            ((BaseActivity)getActivity()).loadingShow(getActivity(),getString(R.string.inuploading));
            CarImageUploadRequest request = new CarImageUploadRequest(ServerApi.USER_ID,"2",orderNo,goloVehId);
            // The retry counter starts fresh for each new batch. uploadAll counts failed rounds
            // from here.
            upfailTimesCount=0;
            presenter.uploadImages(getTag(),request,this.upList);
        }else{
            ToastUtils.showToast(getActivity(),"\u8bf7\u5148\u9009\u62e9\u8981\u4e0a\u4f20\u7684\u56fe\u7247");
        }

    }



    @Override
    public void pickImage(final View view) {
        // Camera and gallery choices go through the permission checks. Cancel does nothing.
        PicturePopupWindow picturePopupWindow = new PicturePopupWindow(getActivity(), new PicturePopupWindow.OnOptionListener() {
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
        picturePopupWindow.showPopup(view);
    }

    @Override
    public void showLarge(int imgIndex) {
        //显示大图
        Bundle bundle = new Bundle();
        // imgIndex indexes imageList, so it works for both server URLs and local paths.
        bundle.putString("filePath2", imageList.get(imgIndex));
        startActivity(LargeImageActivity.class,bundle);

    }

    @Override
    public void removeImage(int imgIndex) {
        if(imageList==null||imgIndex<0){
            return;
        }
        // Matching is by path, so only locally picked files are found in mSelectedFiles. Removing
        // a server URL leaves the pending files unchanged.
        final String url = imageList.get(imgIndex);
        imageList.remove(imgIndex);
        boolean hasFileRemove=false;
        int i=0;
        for(File file:mSelectedFiles){
            if(file.getPath().equals(url)){
                hasFileRemove=true;
                break;
            }
            i++;
        }
        // The guard makes i point at the matching element, not at the size reached when no match
        // exists.
        if(hasFileRemove&&i<=(mSelectedFiles.size()-1)){
            mSelectedFiles.remove(i);
        }
        returnAdapter.notifyDataSetChanged();
        ToastUtils.showToast(getActivity(),"\u5df2\u5220\u9664");
        // With nothing left to upload, the button is disabled.
        if(mSelectedFiles.size()==0){
            setBnUploadClickable(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The compressed result comes back later through onResults with PICTURE_CAMERA, which
        // hides the loading dialog.
        if (requestCode == PictureProcessingUtil.PICTURE_CAMERA) { //相机请求码
            if (resultCode == Activity.RESULT_OK) {
                loadingShow("\u56fe\u7247\u538b\u7f29\u4e2d");
                pictureProcessingUtil.dealWithResultNotCrop(PictureProcessingUtil.PICTURE_CAMERA, data);
                setBnUploadClickable(true);
            }
        }else if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                selectedImgUri = Matisse.obtainResult(data);
                // count is set to the number of picked URIs before processing starts, so onResults
                // can tell when the last one arrives.
                count = selectedImgUri.size();
                loadingShow("\u56fe\u7247\u538b\u7f29\u4e2d");
                if (selectedImgUri != null) {
                    // The code marks these as album results when they come back through onResults().
                    pictureProcessingUtil.disposeImgForAlbum3(PictureProcessingUtil.PICTURE_GALLERY, selectedImgUri,true);
                }
                // The button is enabled right away, before any picked image has finished
                // processing.
                if (selectedImgUri.size() > 0) {
                    setBnUploadClickable(true);
                }
            }
        }
    }

    /**
     * 显示加载框
     *
     * @param msg
     */
    public void loadingShow(String msg) {
        ((BaseActivity)getActivity()).loadingShow(getActivity(), msg);
    }

    /**
     * 隐藏加载框
     */
    public void loadingHide() {
        ((BaseActivity)getActivity()).loadingHide();
    }

    /**
     * Enabled uses the hint colour; disabled turns the button grey and ignores clicks.
     */
    private void setBnUploadClickable(boolean canClick) {
        if (canClick) {
            upload.setClickable(true);
            upload.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.text_hint_color));
        } else {
            upload.setClickable(false);
            upload.setBackgroundColor(Color.GRAY);
        }
    }

    /**
     * 图片处理工具
     */
    private void initPictureUtil() {
        //初始化图片工具类
        pictureProcessingUtil = PictureProcessingUtil.getInstance(getActivity(),true,new PictureProcessingUtil.PictureListener() {
            @Override
            public void getPicture(String url, Bitmap bitmap) {
            }

            @Override
            public void onResults(int code, final File file) {
                // Gallery results are counted down one per image, and fillImage is posted to the
                // UI thread. The camera branch calls fillImage directly.
                if (code == PictureProcessingUtil.PICTURE_GALLERY) { //相册
                    --count;
                    LogUtils.i("count="+count);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (file != null) {
                                fillImage(file.getPath());
                            }
                        }
                    });
                    // With 3 picked images, count goes 3, 2, 1, 0, and the dialog hides on the
                    // third result.
                    if (count == 0) {
                        loadingHide();
                    }
                } else if (code == PictureProcessingUtil.PICTURE_CAMERA) { //相机
                    if (file != null) {
                        LogUtils.e("file path : " + file.getPath());
                        mCurrentPhotoPath = file.getPath();
                        fillImage(mCurrentPhotoPath);
                    }
                    loadingHide();
                }
                if (file != null) {
                    // A file is kept only while there is room. With 10 on the server, at most 20
                    // files can be pending, separate from fillImage's cap on imageList.
                    if(mSelectedFiles.size()<MAX_IMAGE_COUNT-hasUploadfromServer){
                        mSelectedFiles.add(file);
                        setBnUploadClickable(true);
                    }
                }
            }
        });
    }

    /**
     * 检查拍照权限
     */
    private void checkPermissionCamera() {
        // On Android 11 and later, all-files access must be granted first. Without it, settings
        // opens and the user has to tap again. After that, only CAMERA is checked. Earlier
        // versions also ask for storage read and write, with request code 0.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
                return;
            }else{
                String[] permsCameraOnly = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(getActivity(), permsCameraOnly)) {
                    Log.i(">>>", "\u6709\u6743\u9650");
                    pictureProcessingUtil.byCamera();
                } else {
                    Log.i(">>>", "\u6ca1\u6743\u9650");
                    EasyPermissions.requestPermissions(this, "\u9700\u8981\u62cd\u7167\u6743\u9650\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u8bbe\u7f6e\u5f00\u542f", 0, permsCameraOnly);
                }
            }

        } else {
            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                Log.i(">>>", "\u6709\u6743\u9650");
                pictureProcessingUtil.byCamera();
            } else {
                Log.i(">>>", "\u6ca1\u6743\u9650");
                EasyPermissions.requestPermissions(this, "\u9700\u8981\u62cd\u7167\u6743\u9650\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u8bbe\u7f6e\u5f00\u542f", 0, perms);
            }
        }


    }

    /**
     * 获取相册图片
     */
    private void checkPermissionPhotoAlbum() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // This follows the same all-files rule as the camera check, and then returns whether or
        // not access was granted. Older versions ask for storage access with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            } else {
                takeAlbum_matisse();
            }
            return;
        }
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            takeAlbum_matisse();
        } else {
            EasyPermissions.requestPermissions(this, "\u9700\u8981\u8bfb\u5199\u5916\u90e8\u5b58\u50a8\u6743\u9650\uff0c\u8bf7\u786e\u8ba4\u662f\u5426\u8bbe\u7f6e\u5f00\u542f", 1, perms);
        }


    }

    /**
     * 填充
     *
     * @param path
     */
    private void fillImage(String path) {
        // A path is added only while fewer than 30 are shown. A path beyond that is dropped from
        // the grid.
        if(imageList.size()<=MAX_IMAGE_COUNT-1) {
            imageList.add(path);
            returnAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends every path and then trims from the end. If 28 are shown and 5 are added, the last 3
     * are removed.
     */
    private void fillImages(List<String> photos) {
        //填充图片地址集合
        imageList.addAll(photos);
        while (imageList.size()>MAX_IMAGE_COUNT){
            imageList.remove(MAX_IMAGE_COUNT);
        }
        returnAdapter.notifyDataSetChanged();
    }


    private void takeAlbum_matisse() { //Matisse
        // The picker allows only as many images as there are grid slots left, so 22 shown allows 8
        // more. The result returns to onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(getActivity())
                .choose(MimeType.of(MimeType.JPEG,
                        MimeType.PNG,
                        MimeType.BMP,
                        MimeType.WEBP),
                        true)
                .countable(true)
                .maxSelectable(MAX_IMAGE_COUNT-imageList.size())
                .spanCount(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Matched in onActivityResult to recognise the Matisse result.
     */
    private final int REQUEST_CODE_CHOOSE = 99;



    public void showUploadAllSuccess() {
        LogUtils.i("Upload successd");
        countSuccess=0;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getContext(),"\u4e0a\u4f20\u6210\u529f");
                // Both counters grow by the pending count before the list is cleared. That shrinks
                // the room checked in onResults and doUpLoad.
                hasUpload+=mSelectedFiles.size();
                hasUploadfromServer+=mSelectedFiles.size();
                returnAdapter.setHasUpload(hasUpload);
                mSelectedFiles.clear();
                setBnUploadClickable(false);
                returnAdapter.notifyDataSetChanged();
            }
        });
        // Runs on the caller's thread, not inside the posted Runnable.
        loadingHide();
    }

    public void uploadOneSuccess(int position){
        // uploadAll() treats anything other than UPLOAD_SUCCESS as a failure.
        upList.get(position).status=ImageUpLoadInfo.UPLOAD_SUCCESS;
        LogUtils.e("uploadOneSuccess-"+position);
        // The count is shown in the loading text only while the dialog is still visible.
        countSuccess+=1;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(LoadingUtils.getInstance().isShowingLoading()){
                    LoadingUtils.getInstance().updateLoading("\u5df2\u4e0a\u4f20"+countSuccess+"\u5f20");
                }
            }
        });
    }

    public void uploadOneFail(int position, String errorcode, String msg){
        // Only the error code "-101" ends the screen. Any other failure is just marked, and
        // uploadAll retries it.
        upList.get(position).status=ImageUpLoadInfo.UPLOAD_FAIL;
        LogUtils.i("uploadOneFail-"+position+":errcode"+errorcode+" msg:"+msg);
        if("-101".equals(errorcode)){
            ToastUtils.showToast(getActivity(),"\u7f51\u7edc\u8fde\u63a5\u5931\u8d25,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
            getActivity().finish();
        }
    }
    /**
     * Called after a round of uploads. When every record has status UPLOAD_SUCCESS it reports success.
     * Otherwise it waits 500 ms, blocking the calling thread, and resends the same upList.
     */
    public void uploadAll(){
        boolean allSuccess=true;
        // The loop stops at the first record not marked UPLOAD_SUCCESS.
        for (ImageUpLoadInfo info:upList
        ) {
            if(info.status!=ImageUpLoadInfo.UPLOAD_SUCCESS){
                allSuccess=false;
                break;
            }
        }
        if(allSuccess){
            showUploadAllSuccess();
        }else{
                upfailTimesCount++;
                LogUtils.i("upfailTimesCount:"+upfailTimesCount);
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Failed rounds 1 through 5 resend the batch. The sixth failure hides the dialog,
                // shows a toast and closes the screen.
                if(upfailTimesCount<=5){
                    CarImageUploadRequest request = new CarImageUploadRequest(ServerApi.USER_ID,"2",orderNo,goloVehId);
                    presenter.uploadImages(getTag(),request,upList);
                }else{
                    loadingHide();
                    ToastUtils.showToast(getActivity(),"\u90e8\u5206\u4e0a\u4f20\u672a\u6210\u529f\u8bf7\u786e\u4fdd\u7f51\u7edc\u518d\u8bd5");
                    finishActivity();
                }

        }
    }

    /**
     * TenantTakeCarUpImageActivity is closed through finishFormer. Any other host is finished
     * directly.
     */
    public void finishActivity() {
        if(getActivity() instanceof TenantTakeCarUpImageActivity){
            ((TenantTakeCarUpImageActivity)getActivity()).finishFormer();
        }else{
            getActivity().finish();
        }
    }

    public void loadOldImgsSuccess(final List<String> carImageList) {
        if(carImageList!=null){
            // hasUpload adds to its total, but hasUploadfromServer is replaced by the server
            // count.
            hasUpload+=carImageList.size();
            hasUploadfromServer=carImageList.size();
            returnAdapter.setHasUpload(hasUpload);
            returnAdapter.setHasUploadfromServer(hasUploadfromServer);
            //回显图片
            loadingShow(getString(R.string.inloading));
            // Each URL is decoded synchronously off the main thread at 200x200, with memory and
            // disk caching off. Every URL adds one entry, null on failure or when detached, so
            // bitmaps stay in URL order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (String url: carImageList
                    ) {
                        Bitmap bitmap = null;
                        try {
                            if (isAdded()) {
                                bitmap = Glide.with(getActivity())
                                        .load(url)
                                        .asBitmap()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(200, 200)
                                        .get();
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                        imgsFromServer.add(bitmap);
                    }
                    // Message 1 tells the handler to refresh the grid once all bitmaps are in.
                    handler.sendEmptyMessage(1);
                }
            }).start();

        }else{

            // A null list only closes the loading dialog.
            loadingHide();
        }
    }
    public void loadOldImgsFail(String errCode,String msg){
        loadingHide();
    }
    /**
     * The Handler uses the Looper of the thread that built the fragment. Once 30 server images are
     * loaded, the upload button is hidden.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(msg.what==1){
                if (isAdded()) {
                    returnAdapter.notifyDataSetChanged();
                    loadingHide();
                    if(imgsFromServer.size()>=MAX_IMAGE_COUNT){
                        setBnUploadClickable(false);
                        upload.setVisibility(View.GONE);
                    }
                }
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(imgsFromServer!=null){
            for (Bitmap bitmap: imgsFromServer
                 ) {
                // 加载失败的图片以null占位
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }
}
