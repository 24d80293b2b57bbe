/*
 * Lets the user attach one escrow agreement image to a vehicle, preview it full size, remove it
 * and upload it through the shared presenter. A new image enters only through the
 * PictureProcessingUtil listener: onActivityResult passes the result type to dealWithResult3, and
 * the listener's onResults stores the file, shows it and enables the next button. An image already
 * on the server arrives as a ConsummateCarInfoDataEvent while the fragment is started, and only
 * its URL is kept. escrowFile, escrowImage and fileList together decide whether a tap on the image
 * opens the picker or the preview, and whether the next button uploads or shows a toast.
 */
package com.zenmeno.instago.carInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseFragment;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.tenant.LargeImageActivity;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.TakePhotoUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.utils.glideTransform.GlideRoundTransform;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class EscrowFragment extends BaseFragment {
    ImageView imageEscrow;
    ImageView delPic1;
    Button buttonNext;
    TextView tvDownEscrow;
    /**
     * Single shared instance handed out by newInstance; onDestroy sets it back to null so the next
     * call builds a new fragment.
     */
    private static EscrowFragment fragment;
    /**
     * Static so newInstance can store the presenter before the fragment's fields exist; it is
     * assigned only when a new fragment is created.
     */
    public static NewConsummatePresenter mPresenter;
    private String goloVehId;
    private PictureProcessingUtil pictureProcessingUtil;
    /**
     * The last image picked locally; null when none has been picked yet or after a deletion.
     */
    private File escrowFile;
    /**
     * Files passed to the upload call: filled by the picture listener and emptied on delete, on
     * destroy and when server data arrives.
     */
    private List<File> fileList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * URL of the image already on the server, taken from the car info event; empty when there is
     * none.
     */
    private String escrowImage = "";


    @Override
    protected void initData() {

    }

    @Override
    public Integer getLayoutView() {
        return R.layout.escrow_fragment_layout;
    }

    /**
     * Only a call made while no instance is alive creates the fragment, stores goloVehId as the
     * "goloVehID" argument and keeps the presenter; a later call returns that same fragment and
     * ignores both parameters until onDestroy clears the static field.
     */
    public static EscrowFragment newInstance(NewConsummatePresenter presenter, String goloVehId) {

        Bundle args = new Bundle();
        if (fragment == null) {
            fragment = new EscrowFragment();
            args.putString("goloVehID", goloVehId);
            fragment.setArguments(args);
            mPresenter=presenter;
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


       View view= super.onCreateView(inflater, container, savedInstanceState);
        // The argument is set only in newInstance, so a fragment created any other way has no
        // arguments to read here.
        goloVehId = getArguments().getString("goloVehID");

        // Binding has to come before initPictureUtil and any use of the views; onDestroyView
        // releases the unbinder.
        unbinder=ButterKnife.bind(this,view);
        initPictureUtil();
        return view;
    }

    private void initPictureUtil() {

        // onResults hides the spinner that onActivityResult showed, displays the file, reveals the
        // delete button, queues the file for upload and enables the next button.
        pictureProcessingUtil = PictureProcessingUtil.getInstance(EscrowFragment.this.getActivity(), true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void onResults(int type, File image) {

                hideLoading();
                LogUtils.e("file path : "+image.getPath());
                escrowFile = image;
                roadImageView(escrowFile, imageEscrow);
                delPic1.setVisibility(View.VISIBLE);
                fileList.add(escrowFile);
                switchButtonEnable(true);

            }

            @Override
            public void getPicture(String imagePath, Bitmap bitmap) {
            }
        });

    }

    /**
     * Changes clickability and background colour, not the enabled state, so a greyed button simply
     * ignores taps.
     */
    private void switchButtonEnable(boolean expression) {

        if(expression){
            buttonNext.setClickable(true);
            buttonNext.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.button_background_color));
        }else{
            buttonNext.setClickable(false);
            buttonNext.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.bg_light_green));
        }

    }

    private void showLoading() {
        if(getActivity()!=null){
            // Posted to the UI thread so it can be called from any thread; nothing happens once
            // the fragment has no activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().showLoading(getActivity());
                }
            });
        }

    }

    private void hideLoading() {
        if(getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().stopLoading();
                }
            });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void roadImageView(File imagePath, ImageView imageView) {
        // Loads a half-size thumbnail first, then draws the image with rounded corners.
        Glide.with(getActivity()).load(imagePath).thumbnail(0.5f).transform(new GlideRoundTransform(getActivity()))
                .into(imageView);
    }
    private void checkPermissionCamera() {
        final String[] params = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), params)) {

            LogUtils.e("有权限");
            pictureProcessingUtil.byCamera();
        } else {
            LogUtils.e("没权限");

            EasyPermissions.requestPermissions(this,
                    getString(R.string.request_camera_pession4),
                    0, params);
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Uploads only when a local file has been picked. An image loaded from the server
            // leaves fileList empty, so tapping next then shows a toast asking the user to pick or
            // change an image.
            case R.id.button_next:
                //保存图片
                if (fileList.size() > 0) {
                    showLoading();
                    mPresenter.uploadEscrowImage(goloVehId, fileList);
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(getActivity(), "请先选择或修改图片");
                        }
                    });
                }


                break;
            // Restores the placeholder icon and clears both the local file and the server URL, so
            // the next tap on the image opens the picker instead of the preview.
            case R.id.del_pic1:
                //remove image
                delPic1.setVisibility(View.GONE);

                Glide.with(getActivity()).load(R.mipmap.icon_escrow).centerCrop().into(imageEscrow);
                fileList.clear();
                escrowImage = "";
                escrowFile=null;
                switchButtonEnable(false);

                break;
            case R.id.image_escrow:
                // 当 escrowFile 为 null 且 escrowImage 为空时 不进入大图页面 执行选择图片操作

                if(escrowFile==null&&TextUtils.isEmpty(escrowImage)){
                    TakePhotoUtils.checkPermissionCamera(getActivity(),pictureProcessingUtil,"general");
                    break;
                }

                // 跳转大图页面
                Intent intent = new Intent();
                intent.setClass(getActivity(), LargeImageActivity.class);
                // Reaching this point means at least one source is set; a server URL is sent as
                // "url", otherwise the local path is sent as "filePath2".
                if(!TextUtils.isEmpty(escrowImage)){
                    intent.putExtra("url", escrowImage);
                }else{
                    intent.putExtra("filePath2",escrowFile.getPath());
                }
                startActivity(intent);

                break;
            case R.id.tv_down_escrow:

                Intent intent3 = new Intent(getActivity(), EscrowActivity.class);
                startActivity(intent3);

                break;
            default:
                break;
        }
    }


    private void checkPermissionPhotoAlbum() {
        final String[] params = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            pictureProcessingUtil.byGallery();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_request),
                    1, params);
        }
    }


    /**
     * On RESULT_OK with a non-null intent that carries a "type" extra, the type goes to
     * dealWithResult3, and its listener hides the spinner later. Every other RESULT_OK path hides
     * the spinner at once. A crop failure logs the UCrop error and shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==Activity.RESULT_OK) {
            if (pictureProcessingUtil != null) {
                showLoading();
                if (data == null) {
                    hideLoading();
                    return;
                }
                String fileType = data.getStringExtra("type");
                if (fileType != null) {
                    pictureProcessingUtil.dealWithResult3(fileType);
                } else {
                    hideLoading();
                }

            }
        }else if(resultCode==UCrop.RESULT_ERROR){
            LogUtils.e("crop error : " + UCrop.getError(data));
            ToastUtils.showToast(getActivity(), "图片裁剪失败");
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        escrowFile=null;
        escrowImage="";
        fileList.clear();

        // Clearing the static instance lets newInstance create a fresh fragment with new arguments
        // next time.
        if(fragment!=null){
            fragment=null;
        }

    }


    /**
     * Only the first server image is shown. Its URL is remembered and the next button enabled,
     * while any queued local files are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarInfoEvent(ConsummateCarInfoDataEvent event) {

        if (event != null) {
            if(event.getCarInfoData()!=null&&event.getCarInfoData().getEscrowIMG()!=null&& event.getCarInfoData().getEscrowIMG().size()>0){
                fileList.clear();

                List<CarInfoData.EscrowIMGBean> escrowIMG = event.getCarInfoData().getEscrowIMG();
                delPic1.setVisibility(View.VISIBLE);

                Glide.with(this).load(escrowIMG.get(0).getPicPath()).into(imageEscrow);
                escrowImage = escrowIMG.get(0).getPicPath();
                switchButtonEnable(true);
            }

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Events reach this fragment only while it is started; a non-sticky car info event posted
        // while it is stopped is missed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
