/*
 * Collects three driving-licence photos, one per slot (sortNo 1 to 3, array index 0 to 2),
 * displays them and passes them to the presenter for upload. Tapping an empty slot sets that
 * slot's click flag and starts the camera. onActivityResult then hands the result to
 * PictureProcessingUtil, whose listener reads the flags to decide which slot the returned file
 * fills. Images already stored on the server arrive through an EventBus event and fill the slots
 * by sortNo. These paths share per-slot flags, the changed-slot string picSeat and the file lists,
 * and the next button is enabled only once all three slots hold an image.
 */
package com.zenmeno.instago.carInfo;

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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsummateDrivingLicenseFragment extends BaseFragment {
    @BindView(R.id.del_pic1)
    ImageView delPic1;
    @BindView(R.id.driver_license_face)
    ImageView driverLicenseFace;
    @BindView(R.id.del_pic2)
    ImageView delPic2;
    @BindView(R.id.driver_license_back)
    ImageView driverLicenseBack;
    @BindView(R.id.del_pic3)
    ImageView delPic3;
    @BindView(R.id.driver_license_back_b)
    ImageView driverLicenseBackB;
    /**
     * Single shared instance handed out by newInstance. onDestroy clears it so the next call
     * builds a fresh fragment.
     */
    private static ConsummateDrivingLicenseFragment fragment;
    Unbinder unbinder;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.button_next)
    Button buttonNext;

    /**
     * One flag per slot, index 0 to 2. setHasImg keeps the next button in step with these flags.
     */
    private boolean[] hasImg = new boolean[3];

    /**
     * Static, so it is set only when newInstance creates a new fragment, and it is shared by every
     * instance.
     */
    public static NewConsummatePresenter mPresenter;

    private String goloVehId;

    /**
     * Files captured since the last server load, in capture order. When server images exist, this
     * list is uploaded together with picSeat.
     */
    private List<File> carImagess = new ArrayList<>();
    /**
     * True when a slot shows an image, local or from the server. It decides whether a tap previews
     * the image or takes a new photo.
     */
    private boolean ispic1 = false, ispic2 = false, ispic3 = false;
    /**
     * Digits of the slots captured since the last server load, in capture order. For example,
     * capturing slot 1 then slot 3 gives "13", and deleting slot 1 afterwards leaves "3".
     */
    private String picSeat = "";
    private PictureProcessingUtil pictureProcessingUtil;
    /**
     * Set in onViewClicked just before the camera starts, with exactly one true at a time, so
     * onResults knows which slot the returned file belongs to.
     */
    private boolean pic1Click = false, pic2Click = false, pic3Click = false;
    private boolean ISDELETE1 = false, ISDELETE2 = false;
    private File tempFile;
    private File driverLicenseFaceFile;
    private File driverLicenseBackFile;
    private File driverLicenseBackBFile;
    /**
     * Captured files by slot index. When no server images exist, they are uploaded in order 0, 1,
     * 2 with the seat string "123".
     */
    private File[] upFiles = new File[3];
    /**
     * Server picture paths keyed by sortNo 1 to 3, used to preview a slot that has no local file.
     */
    private Map<Integer, String> fileMaps = new HashMap<>();
    /**
     * Checked at upload when server images exist: every slot must still hold an image.
     */
    private boolean PIC1SET = false, PIC2SET = false, PIC3SET = false;
    /**
     * Server images from the last car-info event. When this list is non-empty, the upload takes
     * the changed-slots path.
     */
    private List<CarInfoData.DrivingIMGBean> drivingIMG;

    /**
     * Only the first call builds the fragment, stores vehId in its arguments and keeps the
     * presenter. Later calls return that instance and ignore both arguments until onDestroy clears
     * it. vehId must be non-null when a new fragment is made, because its hashCode is logged.
     */
    public static ConsummateDrivingLicenseFragment newInstance(NewConsummatePresenter presenter, String vehId) {
        Bundle bundle = new Bundle();
        if (fragment == null) {
            fragment = new ConsummateDrivingLicenseFragment();
            bundle.putString("goloVehID", vehId);
            LogUtils.e("goloVehID 的地址值 ：" + vehId.hashCode() + "goloVehId 是 ： " + vehId);
            fragment.setArguments(bundle);
            mPresenter = presenter;
        }
        return fragment;
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_driving_license_layout;
    }

    @Override
    protected void initData() {

    }

    /**
     * Records slot i and enables the button only if all three flags are true. For example, flags
     * {true, false, true} disable it, and setting index 1 to true then enables it.
     */
    private void setHasImg(int i, boolean hasImg) {
        this.hasImg[i] = hasImg;
        for (int j = 0; j < this.hasImg.length; j++) {
            if (!this.hasImg[j]) {
                switchButtonEnable(false);
                return;
            }
        }
        switchButtonEnable(true);
    }

    /**
     * Besides swapping the background, toggles clickability so a touch on the disabled button does
     * not trigger the click handler. buttonNext must already be bound, so this works only after
     * onCreateView.
     */
    private void switchButtonEnable(boolean isOn) {
        if (isOn) {
            buttonNext.setClickable(true);
            buttonNext.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_five_green));
        } else {
            buttonNext.setClickable(false);
            buttonNext.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_five_light_green));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments set by newInstance. Binding must happen before initPictureUtil and
        // before any event handling, since both touch the bound views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        goloVehId = getArguments().getString("goloVehID");
        unbinder = ButterKnife.bind(this, view);
        initPictureUtil();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPictureUtil() {
        // onResults first hides the loading indicator shown in onActivityResult. It then fills the
        // slot whose click flag is set: it stores the file in that slot's field, upFiles and
        // carImagess, shows the image and reveals the delete icon. Finally it appends the slot
        // digit to picSeat and updates the button state. If no flag is set, the file is only kept
        // in tempFile.
        pictureProcessingUtil = PictureProcessingUtil.getInstance(getActivity(), true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void onResults(int processFlag, File file) {
                hideLoading();
                LogUtils.i("file path : " + file.getPath());
                tempFile = file;
                if (pic1Click) {
                    ispic1 = true;
                    driverLicenseFaceFile = tempFile;
                    carImagess.add(tempFile);
                    upFiles[0] = tempFile;
                    roadImageView(driverLicenseFaceFile, driverLicenseFace);
                    PIC1SET = true;
                    delPic1.setVisibility(View.VISIBLE);
                    picSeat += "1";
                    setHasImg(0, true);
                } else if (pic2Click) {
                    ispic2 = true;
                    driverLicenseBackFile = tempFile;
                    upFiles[1] = tempFile;
                    carImagess.add(tempFile);
                    roadImageView(driverLicenseBackFile, driverLicenseBack);
                    PIC2SET = true;
                    delPic2.setVisibility(View.VISIBLE);
                    picSeat += "2";
                    setHasImg(1, true);
                } else if (pic3Click) {
                    ispic3 = true;
                    driverLicenseBackBFile = tempFile;
                    upFiles[2] = tempFile;
                    carImagess.add(tempFile);
                    roadImageView(driverLicenseBackBFile, driverLicenseBackB);
                    PIC3SET = true;
                    delPic3.setVisibility(View.VISIBLE);
                    picSeat += "3";
                    setHasImg(2, true);
                }
            }

            @Override
            public void getPicture(String filePath, Bitmap bitmap) {

            }
        });
    }

    /**
     * glide显示图片
     */
    private void roadImageView(File file, ImageView imageView) {
        // Loads the local file with a half-size thumbnail first and applies a rounded-corner
        // transform.
        Glide.with(getActivity()).load(file).thumbnail(0.5f).transform(new GlideRoundTransform(getActivity()))
                .into(imageView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.driver_license_face, R.id.driver_license_back, R.id.driver_license_back_b, R.id.del_pic1, R.id.del_pic2, R.id.del_pic3,
            R.id.button_next})
    public void onViewClicked(View view) {
        // Slot taps preview an existing image or start the camera, delete icons reset a slot, and
        // the next button uploads.
        switch (view.getId()) {
            case R.id.driver_license_face:
                pic1Click = true;
                pic2Click = false;
                pic3Click = false;
                // When the slot has an image, this opens a preview. A local file is passed as
                // filePath, otherwise the server path for sortNo 1 is passed as filePath2. Nothing
                // opens when there is neither a local file nor a server list.
                if (ispic1) {
                    if (driverLicenseFaceFile == null && drivingIMG == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LargeImageActivity.class);
                    if (driverLicenseFaceFile != null) {
                        intent.putExtra("filePath", driverLicenseFaceFile.getPath());
                    } else {
                        intent.putExtra("filePath2", fileMaps.get(1));
                    }
                    startActivity(intent);
                } else {
                    //点击去拍照获取图片
                    checkPermissionCamera();
                }
                break;
            case R.id.driver_license_back:
                pic1Click = false;
                pic2Click = true;
                pic3Click = false;
                if (ispic2) {
                    if (driverLicenseBackFile == null && drivingIMG == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LargeImageActivity.class);
                    if (driverLicenseBackFile != null) {
                        intent.putExtra("filePath", driverLicenseBackFile.getPath());
                    } else {
                        intent.putExtra("filePath2", fileMaps.get(2));
                    }
                    startActivity(intent);
                } else {
                    //点击去拍照获取图片
                    checkPermissionCamera();
                }
                break;
            case R.id.driver_license_back_b:
                pic1Click = false;
                pic2Click = false;
                pic3Click = true;
                if (ispic3) {
                    if (driverLicenseBackBFile == null && drivingIMG == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LargeImageActivity.class);
                    if (driverLicenseBackBFile != null) {
                        intent.putExtra("filePath", driverLicenseBackBFile.getPath());
                    } else {
                        intent.putExtra("filePath2", fileMaps.get(3));
                    }
                    startActivity(intent);
                } else {
                    //点击去拍照获取图片
                    checkPermissionCamera();
                }
                break;
            // Deleting restores the placeholder, drops the file from carImagess and removes every
            // "1" from picSeat, so a later capture adds the digit back once.
            case R.id.del_pic1:
                ispic1 = false;
                carImagess.remove(driverLicenseFaceFile);
                driverLicenseFaceFile = null;
                Glide.with(getActivity()).load(R.mipmap.icon_driving_licen_1).centerCrop().into(driverLicenseFace);
                delPic1.setVisibility(View.GONE);
                if (picSeat.contains("1")) {
                    picSeat = picSeat.replace("1", "");
                }
                PIC1SET = false;
                setHasImg(0, false);
                break;
            case R.id.del_pic2:
                ispic2 = false;
                carImagess.remove(driverLicenseBackFile);
                driverLicenseBackFile = null;
                Glide.with(getActivity()).load(R.mipmap.icon_driving_licen_2).centerCrop().into(driverLicenseBack);
                delPic2.setVisibility(View.GONE);
                if (picSeat.contains("2")) {
                    picSeat = picSeat.replace("2", "");
                }
                PIC2SET = false;
                setHasImg(1, false);
                break;
            case R.id.del_pic3:
                ispic3 = false;
                carImagess.remove(driverLicenseBackBFile);
                driverLicenseBackBFile = null;
                Glide.with(getActivity()).load(R.mipmap.icon_driving_licen_2).centerCrop().into(driverLicenseBackB);
                delPic3.setVisibility(View.GONE);
                if (picSeat.contains("3")) {
                    picSeat = picSeat.replace("3", "");
                }
                PIC3SET = false;
                setHasImg(2, false);
                break;
            // When the server already holds images, all three slots must be filled and at least
            // one must have been captured anew. Only the newly captured files are sent, with
            // picSeat naming their slots.
            case R.id.button_next:
                //下一步上传图片。
                if (drivingIMG != null && drivingIMG.size() > 0) {
                    if (!PIC1SET || !PIC2SET || !PIC3SET) {
                        ToastUtils.showToast(getActivity(), "请确保行驶证主副页图片均上传");
                        return;
                    }
                    if (TextUtils.isEmpty(picSeat)) {
                        ToastUtils.showToast(getActivity(), "没有添加修改图片");
                        return;
                    }
                    // Posted sticky, so a subscriber that registers after this post still receives
                    // the latest loading state.
                    EventBus.getDefault().postSticky(new LoadingEventBus(true));
                    mPresenter.uploadDrivingLicense(goloVehId, carImagess, picSeat);
                } else {
                    // With no server images, all three local files are required, and upFiles is
                    // sent in slot order with "123".
                    if (driverLicenseFaceFile != null
                            && driverLicenseBackFile != null
                            && driverLicenseBackBFile != null
                            && carImagess.size() > 0) {
                        EventBus.getDefault().postSticky(new LoadingEventBus(true));
                        mPresenter.uploadDrivingLicense(goloVehId, formUpFiles(), "123");
                    } else {
                        ToastUtils.showToast(getActivity(), "请确保行驶证主副页图片均上传");
                        return;
                    }
                }
                break;

        }
    }

    //转成 list 装
    private List<File> formUpFiles() {
        // Copies upFiles in index order, so list position i matches slot digit i + 1 in "123".
        if (upFiles == null) return null;
        List<File> files = new ArrayList<>();
        for (int i = 0; i < upFiles.length; i++) {
            files.add(upFiles[i]);
        }
        return files;
    }

    /**
     * 检查相机权限
     */
    private void checkPermissionCamera() {
        // Starts the permission check and photo capture through TakePhotoUtils with the shared
        // PictureProcessingUtil, whose listener later receives the file.
        TakePhotoUtils.checkPermissionCamera(getActivity(), pictureProcessingUtil, "cardRect");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result that carries data is processed. Its "type" extra is handed to
        // PictureProcessingUtil, and the loading indicator shown here is hidden when the
        // listener's onResults runs.
        if (resultCode == Activity.RESULT_OK) {
            if (pictureProcessingUtil != null) {
                if (intent != null) {
                    showLoading();
                    String type = intent.getStringExtra("type");
                    pictureProcessingUtil.dealWithResult3(type);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(intent);
        }
    }

    /**
     * Runs on the main thread because it updates views, and it ignores events without image data.
     * Resetting picSeat and carImagess makes the server images the new baseline, so a later upload
     * sends only photos captured after this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarInfoEvent(ConsummateCarInfoDataEvent event) {
        if (event == null || event.getCarInfoData() == null || event.getCarInfoData().getDrivingIMG() == null)
            return;
        event.getCarInfoData().getVehVerifyState();
        picSeat = "";
        carImagess.clear();
        drivingIMG = event.getCarInfoData().getDrivingIMG();
        for (int i = 0; i < drivingIMG.size(); i++) {
            // Uses sortNo, not the list position, to choose the slot index.
            int sortNo = drivingIMG.get(i).getSortNo();
            // sortNo 1, 2 and 3 map to slot indices 0, 1 and 2. Any other sortNo is skipped,
            // leaving that slot as it was.
            if (sortNo == 1) {
                setHasImg(0, true);
                ispic1 = true;
                delPic1.setVisibility(View.VISIBLE);
                String type1 = drivingIMG.get(i).getPicPath();
                Glide.with(this).load(type1).into(driverLicenseFace);
                PIC1SET = true;
                fileMaps.put(sortNo, type1);
            } else if (sortNo == 2) {
                setHasImg(1, true);
                ispic2 = true;
                delPic2.setVisibility(View.VISIBLE);
                String type2 = drivingIMG.get(i).getPicPath();
                Glide.with(this).load(type2).into(driverLicenseBack);
                PIC2SET = true;
                fileMaps.put(sortNo, type2);
            } else if (sortNo == 3) {
                setHasImg(2, true);
                ispic3 = true;
                delPic3.setVisibility(View.VISIBLE);
                String type3 = drivingIMG.get(i).getPicPath();
                Glide.with(this).load(type3).into(driverLicenseBackB);
                PIC3SET = true;
                fileMaps.put(sortNo, type3);
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, and the subscriber is not sticky, so
        // car-info events posted while the fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared instance so newInstance builds a new fragment with new arguments next
        // time. mPresenter is left as it was.
        if (fragment != null) {
            fragment = null;
        }
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it runs on the UI thread, so it can be
     * called from any thread; hideLoading follows the same pattern.
     */
    private void showLoading() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().showLoading(getActivity());
                }
            });
        }
    }

    private void hideLoading() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().stopLoading();
                }
            });
        }
    }
}
