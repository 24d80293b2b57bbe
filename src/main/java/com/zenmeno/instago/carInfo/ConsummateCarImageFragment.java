/*
 * Collects eight fixed-position vehicle photos, one per slot, and submits them through the
 * presenter. Tapping an empty slot records the pending slot in the click flags and starts the
 * camera flow. The photo comes back through onActivityResult, the PictureProcessingUtil listener
 * and afterTakePhoto, which fills that slot. Each slot keeps matching state in the ispic flags,
 * the picNFile fields, fileMaps, carImagess, vehPicSeat and hasImg, and its delete icon resets all
 * of them together. An EventBus event can prefill slots from server data; after that, commit
 * uploads only newly captured photos instead of the full set.
 */
package com.zenmeno.instago.carInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseFragment;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.tenant.LargeImageActivity;
import com.zenmeno.instago.utils.BitmapUtils;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.TakePhotoUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.utils.glideTransform.GlideRoundTransform;
import com.vondear.rxtool.RxPhotoTool;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善车辆照片
 */

public class ConsummateCarImageFragment extends BaseFragment {

    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.pic4)
    ImageView pic4;
    @BindView(R.id.pic5)
    ImageView pic5;
    @BindView(R.id.pic6)
    ImageView pic6;
    @BindView(R.id.pic7)
    ImageView pic7;
    @BindView(R.id.pic8)
    ImageView pic8;
    @BindView(R.id.del_pic1)
    ImageView delPic1;
    @BindView(R.id.del_pic2)
    ImageView delPic2;
    @BindView(R.id.del_pic3)
    ImageView delPic3;
    @BindView(R.id.del_pic4)
    ImageView delPic4;
    @BindView(R.id.del_pic5)
    ImageView delPic5;
    @BindView(R.id.del_pic6)
    ImageView delPic6;
    @BindView(R.id.del_pic7)
    ImageView delPic7;
    @BindView(R.id.del_pic8)
    ImageView delPic8;
    @BindView(R.id.commit)
    Button commit;
    Unbinder unbinder;

    /**
     * Filled state per slot, indexed 0 to 7 for slots 1 to 8; setHasImg derives the commit button
     * state from it.
     */
    private boolean[] hasImg = new boolean[8];

    /**
     * Stores the flag, then scans all eight. The first false disables commit with the light
     * drawable and returns; only when every slot is true is commit enabled. For example, with
     * slots 0 to 6 already true, setHasImg(7, true) enables it, and any later setHasImg(i, false)
     * disables it again.
     */
    private void setHasImg(int index, boolean isHas){
        hasImg[index] = isHas;
        for (boolean b:hasImg){
            if (!b) {
                commit.setClickable(false);
                commit.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.button_five_light_green));
                return;
            }
        }
        commit.setClickable(true);
        commit.setBackground(ContextCompat.getDrawable(getActivity(),R.drawable.button_five_green));

    }

    /**
     * Static instance shared by newInstance and cleared in onDestroy.
     */
    private static ConsummateCarImageFragment fragment;
    /**
     * Exactly one of these is set by setCilckWhat when a slot is tapped. afterTakePhoto reads them
     * to decide which slot receives the returned photo.
     */
    private boolean click1 = false;
    private boolean click2 = false;
    private boolean click3 = false;
    private boolean click4 = false;
    private boolean click5 = false;
    private boolean click6 = false;
    private boolean click7 = false;
    private boolean click8 = false;
    /**
     * Slot digits in the order photos were taken, sent as the seat list for partial uploads.
     * Capturing slot 3 and then slot 1 gives "31"; deleting slot 3 strips every "3", leaving "1".
     */
    private String vehPicSeat = "";
    private String goloVehId;
    /**
     * Static, so it is set only when newInstance creates a new fragment and then read by commit.
     */
    public static NewConsummatePresenter mPresenter;
    /**
     * True when the slot shows a photo. A tap then opens the large image view instead of the
     * camera.
     */
    private boolean ispic2 = false;
    private boolean ispic1 = false;
    private boolean ispic3 = false;
    private boolean ispic4 = false;
    private boolean ispic5 = false;
    private boolean ispic6 = false;
    private boolean ispic7 = false;
    private boolean ispic8 = false;
    private PictureProcessingUtil pictureProcessingUtil;
    private File pic1File;
    private File pic2File;
    private File pic3File;
    private File pic4File;
    private File pic5File;
    private File pic6File;
    private File pic7File;
    private File pic8File;
    /**
     * Only photos captured in this fragment, in capture order. onCarInfoEvent clears it and never
     * adds server images, so it holds the changes that a partial commit sends.
     */
    private List<File> carImagess;
    /**
     * Server images from the last event. Null or empty means commit must send a full set of eight.
     */
    private List<CarInfoData.CarIMGBean> carIMG;
    private Uri resultUri;
    /**
     * Slot number (1 to 8) to file, for both captured and server-loaded photos; formFileMaps reads
     * it to build the ordered full upload.
     */
    private HashMap<Integer, File> fileMaps = new HashMap<>();

    @Override
    protected void initData() {
        carImagess = new ArrayList<>();
    }

    /**
     * Returns the existing instance when one exists; the new arguments and presenter are then
     * ignored. Only the first call after onDestroy stores goloVehId and the presenter.
     */
    public static ConsummateCarImageFragment newInstance(NewConsummatePresenter presenter, String goloVehId) {
        Bundle args = new Bundle();
        if (fragment == null) {
            fragment = new ConsummateCarImageFragment();
            args.putString("goloVehID", goloVehId);
            fragment.setArguments(args);
            mPresenter = presenter;
        }
        return fragment;
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_consummate_car_image_layout;
    }

    /**
     * The views must be bound before commit is touched. Commit starts unclickable until setHasImg
     * sees all eight slots filled.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        goloVehId = getArguments().getString("goloVehID");
        initPictureUtil();
        commit.setClickable(false);
        commit.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg_light_green));

        return view;
    }

    /**
     * Releases the ButterKnife bindings; the bound view fields must not be used after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A photo slot tap either opens its image or starts capture for that slot. A delete tap resets
     * every piece of that slot's state. A commit tap uploads either the full set or only the
     * changes.
     */
    @OnClick({R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic4, R.id.pic5, R.id.pic6, R.id.pic7, R.id.pic8, R.id.del_pic1, R.id.del_pic2, R.id.del_pic3, R.id.del_pic4, R.id.del_pic5, R.id.del_pic6, R.id.del_pic7, R.id.del_pic8, R.id.commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pic1:
                // The pending slot must be recorded before the camera starts, because
                // afterTakePhoto later uses it to place the result.
                setCilckWhat(true, false, false, false, false, false, false, false);
                if (ispic1) {
                    if (pic1File != null){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LargeImageActivity.class);
                        // The file path is converted by StringUtil.fileToHttpFormat and passed
                        // under the "filePath2" extra.
                        intent.putExtra("filePath2", StringUtil.fileToHttpFormat(pic1File.getPath()));
                        startActivity(intent);
                    }
                } else {
                    checkPermissionCamera();
                }
                break;
            case R.id.pic2:
                setCilckWhat(false, true, false, false, false, false, false, false);
                if (ispic2) {
                    if (pic2File != null){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LargeImageActivity.class);
                        intent.putExtra("filePath2", StringUtil.fileToHttpFormat(pic2File.getPath()));
                        startActivity(intent);
                    }
                } else {
                    checkPermissionCamera();
                }
                break;
            case R.id.pic3:
                setCilckWhat(false, false, true, false, false, false, false, false);
                if (ispic3) {
                    if (pic3File != null){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LargeImageActivity.class);
                        intent.putExtra("filePath2", StringUtil.fileToHttpFormat(pic3File.getPath()));
                        startActivity(intent);
                    }
                } else {
                    checkPermissionCamera();
                }
                break;
            case R.id.pic4:
                setCilckWhat(false, false, false, true, false, false, false, false);
                if (ispic4) {
                    if (pic4File != null){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LargeImageActivity.class);
                        intent.putExtra("filePath2", StringUtil.fileToHttpFormat(pic4File.getPath()));
                        startActivity(intent);
                    }
                } else {
                    checkPermissionCamera();
                }
                break;
            case R.id.pic5:
                setCilckWhat(false, false, false, false, true, false, false, false);
                if (ispic5) {
                    if (pic5File != null){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LargeImageActivity.class);
                        intent.putExtra("filePath2", StringUtil.fileToHttpFormat(pic5File.getPath()));
                        startActivity(intent);
                    }
                } else {
                    checkPermissionCamera();
                }
                break;
            case R.id.pic6:
                setCilckWhat(false, false, false, false, false, true, false, false);
                if (ispic6) {
                    if (pic6File != null){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LargeImageActivity.class);
                        intent.putExtra("filePath2", StringUtil.fileToHttpFormat(pic6File.getPath()));
                        startActivity(intent);
                    }
                } else {
                    checkPermissionCamera();
                }
                break;
            case R.id.pic7:
                setCilckWhat(false, false, false, false, false, false, true, false);
                if (ispic7) {
                    if (pic7File != null){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LargeImageActivity.class);
                        intent.putExtra("filePath2", StringUtil.fileToHttpFormat(pic7File.getPath()));
                        startActivity(intent);
                    }
                } else {
                    checkPermissionCamera();
                }
                break;
            case R.id.pic8:
                setCilckWhat(false, false, false, false, false, false, false, true);
                if (ispic8) {
                    if (pic8File != null){
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), LargeImageActivity.class);
                        intent.putExtra("filePath2", StringUtil.fileToHttpFormat(pic8File.getPath()));
                        startActivity(intent);
                    }
                } else {
                    checkPermissionCamera();
                }
                break;

            // Each delete case clears the same state for its slot: the seat digit, the flag, the
            // carImagess entry, the map entry and the file. It then restores the placeholder icon,
            // hides the delete icon and marks the hasImg index, which is one less than the slot
            // number.
            case R.id.del_pic1:
                if (vehPicSeat.contains("1"))
                    vehPicSeat = vehPicSeat.replace("1", "");
                ispic1 = false;
                // Removes the file by equality, so it is a no-op when the slot held a server image
                // that was never added to carImagess.
                carImagess.remove(pic1File);
                fileMaps.remove(1);
                pic1File = null;
                Glide.with(getActivity()).load(R.mipmap.icon_car_face).centerCrop().into(pic1);
                delPic1.setVisibility(View.GONE);
                setHasImg(0, false);
                break;
            case R.id.del_pic2:
                if (vehPicSeat.contains("2"))
                    vehPicSeat = vehPicSeat.replace("2", "");
                ispic2 = false;
                carImagess.remove(pic2File);
                fileMaps.remove(2);
                pic2File = null;
                Glide.with(getActivity()).load(R.mipmap.icon_car_back).centerCrop().into(pic2);
                delPic2.setVisibility(View.GONE);
                setHasImg(1, false);
                break;
            case R.id.del_pic3:
                if (vehPicSeat.contains("3"))
                    vehPicSeat = vehPicSeat.replace("3", "");
                ispic3 = false;
                carImagess.remove(pic3File);
                fileMaps.remove(3);
                pic3File = null;
                Glide.with(getActivity()).load(R.mipmap.icon_left_45).centerCrop().into(pic3);
                delPic3.setVisibility(View.GONE);
                setHasImg(2, false);
                break;
            case R.id.del_pic4:
                if (vehPicSeat.contains("4"))
                    vehPicSeat = vehPicSeat.replace("4", "");
                ispic4 = false;
                carImagess.remove(pic4File);
                fileMaps.remove(4);
                pic4File = null;
                Glide.with(getActivity()).load(R.mipmap.icon_left_back_45).centerCrop().into(pic4);
                delPic4.setVisibility(View.GONE);
                setHasImg(3, false);
                break;
            case R.id.del_pic5:
                if (vehPicSeat.contains("5"))
                    vehPicSeat = vehPicSeat.replace("5", "");
                ispic5 = false;
                carImagess.remove(pic5File);
                fileMaps.remove(5);
                pic5File = null;
                Glide.with(getActivity()).load(R.mipmap.icon_car_side).centerCrop().into(pic5);
                delPic5.setVisibility(View.GONE);
                setHasImg(4, false);
                break;
            case R.id.del_pic6:
                if (vehPicSeat.contains("6"))
                    vehPicSeat = vehPicSeat.replace("6", "");
                ispic6 = false;
                carImagess.remove(pic6File);
                fileMaps.remove(6);
                pic6File = null;
                Glide.with(getActivity()).load(R.mipmap.icon_car_meter).centerCrop().into(pic6);
                delPic6.setVisibility(View.GONE);
                setHasImg(5, false);
                break;
            case R.id.del_pic7:
                if (vehPicSeat.contains("7"))
                    vehPicSeat = vehPicSeat.replace("7", "");
                ispic7 = false;
                carImagess.remove(pic7File);
                fileMaps.remove(7);
                pic7File = null;
                Glide.with(getActivity()).load(R.mipmap.icon_car_backseat).centerCrop().into(pic7);
                delPic7.setVisibility(View.GONE);
                setHasImg(6, false);
                break;
            case R.id.del_pic8:
                if (vehPicSeat.contains("8"))
                    vehPicSeat = vehPicSeat.replace("8", "");
                ispic8 = false;
                carImagess.remove(pic8File);
                fileMaps.remove(8);
                pic8File = null;
                Glide.with(getActivity()).load(R.mipmap.icon_car_control).centerCrop().into(pic8);
                delPic8.setVisibility(View.GONE);
                setHasImg(7, false);
                break;
            case R.id.commit:
                // With no server images this is a first submission, so every slot is required.
                // Otherwise only the new captures are sent.
                if (carIMG == null || carIMG.size() <= 0) {
                    if (pic1File == null || pic2File == null || pic3File == null || pic4File == null
                            || pic5File == null || pic6File == null || pic7File == null || pic8File == null)
                        ToastUtils.showToast(getActivity(), "请务必按图示上传全部照片，完善车辆信息。");
                    else {
                        // The loading state is posted sticky before the upload starts.
                        EventBus.getDefault().postSticky(new LoadingEventBus(true));
                        // The full set is sent in slot order, with every seat from 1 to 8 listed.
                        mPresenter.uploadCarsImages(goloVehId, formFileMaps(), "12345678");
                    }
                } else {
                    // An empty carImagess means nothing was captured since the server images were
                    // loaded.
                    if (carImagess.size() == 0) {
                        ToastUtils.showToast(getActivity(), "没有修改内容");
                    } else {
                        EventBus.getDefault().postSticky(new LoadingEventBus(true));
                        mPresenter.uploadCarsImages(goloVehId, carImagess, vehPicSeat);
                    }
                }
                break;
        }
    }

    /**
     * Reads the keys 1 through the map's size in order. Commit calls it only when all eight
     * picNFile fields are set, and each set field has a matching map entry, so keys 1 to 8 are
     * present and the list is ordered by slot. With fewer keys, say {1, 3}, it would read keys 1
     * and 2.
     */
    private List<File> formFileMaps() {
        if (fileMaps == null) {
            return null;
        }
        List<File> carImagesss = new ArrayList<>();
        for (int i = 0; i < fileMaps.keySet().size(); i++) {
            carImagesss.add(fileMaps.get(i + 1));
        }

        return carImagesss;
    }

    /**
     * Each argument sets the matching click flag; callers pass a single true so afterTakePhoto
     * fills only one slot.
     */
    private void setCilckWhat(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7, boolean b8) {
        click1 = b1;
        click2 = b2;
        click3 = b3;
        click4 = b4;
        click5 = b5;
        click6 = b6;
        click7 = b7;
        click8 = b8;
    }

    /**
     * Creates the shared PictureProcessingUtil with a listener that receives each captured file
     * and hands it to afterTakePhoto.
     */
    private void initPictureUtil() {
        Activity activity = getActivity();
        pictureProcessingUtil = PictureProcessingUtil.getInstance(activity, true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void onResults(int type, File file) {
                //旋转图片
                if (type == PictureProcessingUtil.CAMERA_LANDSCAPE) {
                    // Both landscape types rotate the file in place by degree, which
                    // onActivityResult stores just before the result is processed.
                    BitmapUtils.rotateBitmapFile(file,degree);
                } else if (type == PictureProcessingUtil.CAMERA_LANDSCAPE_RIGHT) {
                    BitmapUtils.rotateBitmapFile(file,degree);
                }
                // Runs for every result type, after any rotation.
                afterTakePhoto(file);
            }

            @Override
            public void getPicture(String picturePath, Bitmap mBitmap) {

            }
        });
    }

    /**
     * Starts capture through TakePhotoUtils with the "needLandscape" flag and the shared picture
     * util, whose listener delivers the result.
     */
    private void checkPermissionCamera() {
        TakePhotoUtils.checkPermissionCamera(getActivity(), pictureProcessingUtil, "needLandscape");
    }

    /**
     * Opens the gallery if both storage permissions are already granted; otherwise it requests
     * them with request code 1.
     */
    private void checkPermissionPhotoAlbum() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            pictureProcessingUtil.byGallery();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_request), 1, perms);
        }
    }

    /**
     * Fills whichever slot the click flags mark; if none is set, the file is dropped. The branches
     * repeat the delete steps in reverse.
     */
    private void afterTakePhoto(File file) {
        if (click1) {
            ispic1 = true;
            // Appended without checking for an earlier digit, so retaking a slot repeats its digit
            // and adds the file to carImagess again.
            vehPicSeat = vehPicSeat + "1";
            pic1File = file;
            carImagess.add(pic1File);
            fileMaps.put(1, pic1File);
            roadImageView(file, pic1);
            delPic1.setVisibility(View.VISIBLE);
            setHasImg(0, true);

        } else if (click2) {
            ispic2 = true;
            vehPicSeat = vehPicSeat + "2";
            pic2File = file;
            carImagess.add(pic2File);
            fileMaps.put(2, pic2File);
            roadImageView(file, pic2);
            delPic2.setVisibility(View.VISIBLE);
            setHasImg(1, true);

        } else if (click3) {
            ispic3 = true;
            vehPicSeat = vehPicSeat + "3";
            pic3File = file;
            carImagess.add(pic3File);
            fileMaps.put(3, pic3File);
            roadImageView(file, pic3);
            delPic3.setVisibility(View.VISIBLE);
            setHasImg(2, true);

        } else if (click4) {
            ispic4 = true;
            vehPicSeat = vehPicSeat + "4";
            pic4File = file;
            carImagess.add(pic4File);
            fileMaps.put(4, pic4File);
            roadImageView(file, pic4);
            delPic4.setVisibility(View.VISIBLE);
            setHasImg(3, true);

        } else if (click5) {
            ispic5 = true;
            vehPicSeat = vehPicSeat + "5";
            pic5File = file;
            carImagess.add(pic5File);
            fileMaps.put(5, pic5File);
            roadImageView(file, pic5);
            delPic5.setVisibility(View.VISIBLE);
            setHasImg(4, true);

        } else if (click6) {
            ispic6 = true;
            vehPicSeat = vehPicSeat + "6";
            pic6File = file;
            carImagess.add(pic6File);
            fileMaps.put(6, pic6File);
            roadImageView(file, pic6);
            delPic6.setVisibility(View.VISIBLE);
            setHasImg(5, true);

        } else if (click7) {
            ispic7 = true;
            vehPicSeat = vehPicSeat + "7";
            pic7File = file;
            carImagess.add(pic7File);
            fileMaps.put(7, pic7File);
            roadImageView(file, pic7);
            delPic7.setVisibility(View.VISIBLE);
            setHasImg(6, true);

        } else if (click8) {
            ispic8 = true;
            vehPicSeat = vehPicSeat + "8";
            pic8File = file;
            carImagess.add(pic8File);
            fileMaps.put(8, pic8File);
            roadImageView(file, pic8);
            delPic8.setVisibility(View.VISIBLE);
            setHasImg(7, true);

        }
    }

    /**
     * Rotation angle from the last camera result, defaulting to 0 when the extra is absent.
     */
    private int degree;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with data is handled. The path arrives in the "type" extra, and
        // degree must be stored before dealWithResult3 runs, because the listener reads it.
        if (data != null && requestCode == PictureProcessingUtil.PICTURE_CAMERAACTIVITY) {
            String path = data.getStringExtra("type");
            degree = data.getIntExtra("CONTENT_TYPE_DEGREE", 0);
            pictureProcessingUtil.dealWithResult3(path);
        }
    }

    /**
     * Loads the image with a half-size thumbnail and two rounded-corner transforms, then resolves
     * the Uri to an absolute path through RxPhotoTool.
     */
    private File roadImageView(Uri bitmap, ImageView imageView) {
        Glide.with(getActivity()).load(bitmap).
                thumbnail(0.5f).
                transform(new GlideRoundTransform(getActivity(), 5),
                        new GlideRoundTransform(getActivity(), 5)).
                into(imageView);
        return new File(RxPhotoTool.getImageAbsolutePath(getActivity(), bitmap));
    }

    private void roadImageView(File file, ImageView imageView) {
        Glide.with(getActivity()).load(file).
                thumbnail(0.5f).
                transform(new GlideRoundTransform(getActivity(), 5),
                        new GlideRoundTransform(getActivity(), 5)).
                into(imageView);
    }

    /**
     * Same loading chain as roadImageView, but for URL strings from server data, with Glide scoped
     * to this fragment.
     */
    private void loadImageView(String url, ImageView imageView) {
        Glide.with(this).load(url).
                thumbnail(0.5f).
                transform(new GlideRoundTransform(getActivity(), 5),
                        new GlideRoundTransform(getActivity(), 5)).
                into(imageView);
    }

    /**
     * Runs on the main thread and requires the views to be bound. Events arrive only between
     * onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarInfoEvent(ConsummateCarInfoDataEvent consummateCarInfoDataEvent) {
        if (consummateCarInfoDataEvent == null || consummateCarInfoDataEvent.getCarInfoData() == null
                || consummateCarInfoDataEvent.getCarInfoData().getDrivingIMG() == null) {
            return;
        }
        // Discards any pending captures and seat digits, so a later commit compares against the
        // new server set.
        carImagess.clear();
        vehPicSeat = "";
        // Slots absent from the list keep whatever state they already had.
        carIMG = consummateCarInfoDataEvent.getCarInfoData().getCarIMG();

        for (int i = 0; i < carIMG.size(); i++) {
            // Marks by sort number, so slot N maps to hasImg index N - 1.
            int index = carIMG.get(i).getSortNo();
            if (index >= 1 && index <= 8)
                setHasImg(index - 1, true);
            String path = carIMG.get(i).getPicPath();
            if (index == 1) {
                ispic1 = true;
                delPic1.setVisibility(View.VISIBLE);
                loadImageView(path, pic1);
                // The server path is wrapped as a File so that commit's null checks and
                // formFileMaps treat the slot as filled.
                pic1File = new File(path);
                fileMaps.put(1, pic1File);
            } else if (index == 2) {
                ispic2 = true;
                delPic2.setVisibility(View.VISIBLE);
                loadImageView(path, pic2);
                pic2File = new File(path);
                fileMaps.put(2, pic2File);

            } else if (index == 3) {
                ispic3 = true;
                delPic3.setVisibility(View.VISIBLE);
                loadImageView(path, pic3);
                pic3File = new File(path);
                fileMaps.put(3, pic3File);

            } else if (index == 4) {
                ispic4 = true;
                delPic4.setVisibility(View.VISIBLE);
                loadImageView(path, pic4);
                pic4File = new File(path);
                fileMaps.put(4, pic4File);

            } else if (index == 5) {
                ispic5 = true;
                delPic5.setVisibility(View.VISIBLE);
                loadImageView(path, pic5);
                pic5File = new File(path);
                fileMaps.put(5, pic5File);

            } else if (index == 6) {
                ispic6 = true;
                delPic6.setVisibility(View.VISIBLE);
                loadImageView(path, pic6);
                pic6File = new File(path);
                fileMaps.put(6, pic6File);

            } else if (index == 7) {
                ispic7 = true;
                delPic7.setVisibility(View.VISIBLE);
                loadImageView(path, pic7);
                pic7File = new File(path);
                fileMaps.put(7, pic7File);

            } else if (index == 8) {
                ispic8 = true;
                delPic8.setVisibility(View.VISIBLE);
                loadImageView(path, pic8);
                pic8File = new File(path);
                fileMaps.put(8, pic8File);
            }
        }

    }

    /**
     * Registration here means prefill events are received only while the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clearing the static instance lets the next newInstance call build a fresh fragment with new
     * arguments.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment != null)
            fragment = null;
    }
}
