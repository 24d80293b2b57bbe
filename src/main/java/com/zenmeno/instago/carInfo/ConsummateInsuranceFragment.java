/*
 * Lets the user fill two insurance image slots, front (index 0, seat "1") and back (index 1, seat
 * "2"), by taking photos through PictureProcessingUtil, and submits them via the static
 * NewConsummatePresenter's uploadInsurance. Images already stored on the server arrive as a
 * ConsummateCarInfoDataEvent over EventBus while the fragment is started, filling slots from
 * remote paths kept in fileMaps. Tapping an empty slot starts a capture, tapping a filled slot
 * opens LargeImageActivity, and the delete icons reset a slot. The pic1Click/pic2Click flags set
 * on tap decide which slot the later asynchronous photo result goes to, and hasImg drives the look
 * of the next button. newInstance hands out one instance held in a static field until onDestroy
 * clears it.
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
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ConsummateInsuranceFragment extends BaseFragment {
    @BindView(R.id.driver_insurance_face)
    ImageView driverInsuranceFace;
    @BindView(R.id.del_pic1)
    ImageView delPic1;
    @BindView(R.id.driver_insurance_back)
    ImageView driverInsuranceBack;
    @BindView(R.id.del_pic2)
    ImageView delPic2;
    @BindView(R.id.button_next)
    Button buttonNext;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Instance reused by newInstance; later calls return it unchanged until onDestroy sets this
     * back to null.
     */
    private static ConsummateInsuranceFragment fragment;
    private String goloVehId;
    /**
     * Server-side images from the last event; null until an event with a non-null list arrives,
     * and being non-empty switches button_next to its edit rules.
     */
    private List<CarInfoData.SafeIMGBean> safeIMG;
    /**
     * One flag per slot (0 front, 1 back); button_next is made clickable only when both are true.
     */
    private boolean[] hasImg = new boolean[2];
    /**
     * Seat digits of newly taken photos, appended in the order they are taken, e.g. back then
     * front gives "21"; deleting a slot strips its digit, and the value is sent when exactly one
     * new image is uploaded.
     */
    private String picSeat = "";

    Unbinder unbinder;
    private PictureProcessingUtil pictureProcessingUtil;
    private File tempFile;

    /**
     * 点击上传图片按钮
     */
    private boolean pic1Click = false;
    private boolean pic2Click = false;

    /**
     * True while a slot shows an image, local or remote; a tap on such a slot opens the viewer
     * instead of the camera.
     */
    private boolean ispic1 = false;
    private boolean ispic2 = false;

    /**
     * Local photo for the front slot; null when the slot is empty or only shows a server image.
     */
    private File driverInsuranceFile;
    private File driverInsuranceeBackFile;

    /**
     * Unlike the file fields, these are also set by server images, which lets button_next tell
     * "already filled" from "never filled".
     */
    private boolean PIC1SET = false;//是否已设置图片
    private boolean PIC2SET = false;

    /**
     * Newly taken files not yet uploaded; its size (0, 1 or 2) picks the submit branch in
     * onViewClicked.
     */
    private List<File> carImagess;

    private Uri resultUri;

    /**
     * Remote picture paths keyed by sortNo; the viewer launch looks up keys 1 and 2.
     */
    private Map<Integer, String> fileMaps = new HashMap<>();

    /**
     * Set only by the newInstance call that creates the fragment; button_next submits through it.
     */
    public static NewConsummatePresenter mPresenter;

    /**
     * Records one slot, then rescans all: any false disables. E.g. {true,false} disables; setting
     * index 1 to true gives {true,true} and enables.
     */
    private void setHasImg(int index, boolean hasImage) {
        hasImg[index] = hasImage;
        for (int i = 0; i < hasImg.length; i++) {
            if (!hasImg[i]) {
                switchButtonEnable(false);
                return;
            }
        }
        switchButtonEnable(true);
    }

    /**
     * Toggles clickability and swaps the background drawable; needs an attached activity for
     * getDrawable.
     */
    private void switchButtonEnable(boolean enable) {
        if (enable) {
            buttonNext.setClickable(true);
            buttonNext.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_five_green));
        } else {
            buttonNext.setClickable(false);
            buttonNext.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.button_five_light_green));
        }
    }

    @Override
    public Integer getLayoutView() {
        return R.layout.fragment_consummate_insurance_layout;
    }


    @Override
    protected void initData() {
        carImagess = new ArrayList<>();
    }

    /**
     * Arguments and presenter are applied only when the static field is null; otherwise the
     * existing instance is returned and both parameters are ignored.
     */
    public static ConsummateInsuranceFragment newInstance(NewConsummatePresenter groupEventListener, String goloVehID) {
        Bundle bundle = new Bundle();
        if (fragment == null) {
            fragment = new ConsummateInsuranceFragment();
            bundle.putString("goloVehID", goloVehID);
            fragment.setArguments(bundle);
            mPresenter = groupEventListener;
        }
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Relies on the "goloVehID" argument put in newInstance.
        goloVehId = getArguments().getString("goloVehID");
        unbinder = ButterKnife.bind(this, view);
        // Comes after ButterKnife.bind because the result listener writes into the bound views.
        initPictureUtil();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Hands camera permission and capture to TakePhotoUtils in "general" mode; the photo comes
     * back through the listener set in initPictureUtil.
     */
    private void getPhoto() {
        if (getActivity() != null) {
            TakePhotoUtils.checkPermissionCamera(getActivity(), pictureProcessingUtil, "general");
        }
    }

    @OnClick({R.id.del_pic1, R.id.del_pic2, R.id.button_next, R.id.driver_insurance_face, R.id.driver_insurance_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.del_pic1:
                PIC1SET = false;
                ispic1 = false;
                // If the slot only held a server image, driverInsuranceFile is null and this
                // removal changes nothing.
                carImagess.remove(driverInsuranceFile);
                driverInsuranceFile = null;
                Glide.with(getActivity()).load(R.mipmap.icon_insurance_1).centerCrop().into(driverInsuranceFace);
                delPic1.setVisibility(View.GONE);
                // replace removes every "1", e.g. "21" becomes "2".
                if (picSeat.contains("1")) {
                    picSeat = picSeat.replace("1", "");
                }
                setHasImg(0, false);
                break;
            case R.id.del_pic2:
                PIC2SET = false;
                ispic2 = false;
                carImagess.remove(driverInsuranceeBackFile);
                driverInsuranceeBackFile = null;
                Glide.with(getActivity()).load(R.mipmap.icon_insurance_2).centerCrop().into(driverInsuranceBack);
                delPic2.setVisibility(View.GONE);
                if (picSeat.contains("2")) {
                    picSeat = picSeat.replace("2", "");
                }
                setHasImg(1, false);
                break;
            case R.id.button_next:
                // Edit mode: the server already has images for this vehicle.
                if (safeIMG != null && safeIMG.size() > 0) {
                    // Nothing new taken: the message depends on whether any slot still shows a
                    // server image.
                    if (carImagess.size() == 0) {
                        if (PIC1SET || PIC2SET) {
                            ToastUtils.showToast(getActivity(), "没有修改内容");
                        } else {
                            ToastUtils.showToast(getActivity(), "请确保双险图片均上传");
                        }
                    } else if (carImagess.size() == 1) {
                        if (PIC1SET && PIC2SET) {
                            mPresenter.uploadInsurance(goloVehId, carImagess, picSeat);
                        } else {
                            ToastUtils.showToast(getActivity(), "没有添加修改图片");
                        }
                    } else if (carImagess.size() == 2) {
                        EventBus.getDefault().postSticky(new LoadingEventBus(true));
                        carImagess.clear();
                        carImagess.add(driverInsuranceFile);
                        carImagess.add(driverInsuranceeBackFile);
                        mPresenter.uploadInsurance(goloVehId, carImagess, "12");
                    }
                } else {
                    // Create mode: both local files are required before uploading in
                    // front-then-back order.
                    if (driverInsuranceFile != null && driverInsuranceeBackFile != null && carImagess.size() > 0) {
                        EventBus.getDefault().postSticky(new LoadingEventBus(true));
                        carImagess.clear();
                        carImagess.add(driverInsuranceFile);
                        carImagess.add(driverInsuranceeBackFile);
                        mPresenter.uploadInsurance(goloVehId, carImagess, "12");
                    } else {
                        ToastUtils.showToast(getActivity(), "请确保双险图片均上传");
                    }
                }
                break;
            case R.id.driver_insurance_face:
                pic1Click = true;
                pic2Click = false;
                // Filled slot: returns without opening anything when there is neither a local file
                // nor a server list.
                if (ispic1) {
                    if (driverInsuranceFile == null && safeIMG == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LargeImageActivity.class);
                    // A local file takes precedence over the remote path.
                    if (driverInsuranceFile != null) {
                        intent.putExtra("filePath", driverInsuranceFile.getPath());
                    } else {
                        // Passes the remote path under a different extra key; it is null if
                        // fileMaps has no entry 1.
                        intent.putExtra("filePath2", fileMaps.get(1));
                    }
                    startActivity(intent);
                } else {
                    getPhoto();
                }
                break;
            case R.id.driver_insurance_back:
                pic1Click = false;
                pic2Click = true;
                if (ispic2) {
                    if (driverInsuranceeBackFile == null && safeIMG == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LargeImageActivity.class);

                    if (driverInsuranceeBackFile != null) {
                        intent.putExtra("filePath", driverInsuranceeBackFile.getPath());
                    } else {
                        intent.putExtra("filePath2", fileMaps.get(2));
                    }
                    startActivity(intent);
                } else {
                    getPhoto();
                }
                break;
        }
    }


    /**
     * Registers the capture listener; onResults routes the file to the slot flagged by the last
     * tap, and when neither flag is set the file is only kept in tempFile.
     */
    private void initPictureUtil() {
        pictureProcessingUtil = PictureProcessingUtil.getInstance(getActivity(), true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void onResults(int resultCode, File file) {
                hideLoading();
                LogUtils.e("file path : " + file.getPath());
                tempFile = file;

                if (pic1Click) {
                    ispic1 = true;
                    driverInsuranceFile = tempFile;
                    carImagess.add(tempFile);
                    roadImageView(driverInsuranceFile, driverInsuranceFace);
                    PIC1SET = true;
                    delPic1.setVisibility(View.VISIBLE);
                    // Appends the seat digit, e.g. an empty picSeat followed by front gives "1".
                    picSeat = picSeat + "1";
                    setHasImg(0, true);
                } else if (pic2Click) {
                    ispic2 = true;
                    driverInsuranceeBackFile = tempFile;
                    carImagess.add(tempFile);
                    roadImageView(driverInsuranceeBackFile, driverInsuranceBack);
                    PIC2SET = true;
                    delPic2.setVisibility(View.VISIBLE);
                    picSeat = picSeat + "2";
                    setHasImg(1, true);
                }

            }

            @Override
            public void getPicture(String pictureUrl, Bitmap bitmap) {
            }

        });
    }


    /**
     * Loads a half-size thumbnail first, then the full image with a rounded-corner transform.
     */
    private void roadImageView(File file, ImageView iv) {
        Glide.with(getActivity()).load(file).thumbnail(0.5f)
                .transform(new BitmapTransformation[]{
                        new GlideRoundTransform(getActivity())
                }).into(iv);

    }


    /**
     * Opens the camera directly when camera and storage permissions are held, otherwise requests
     * them with request code 0.
     */
    private void checkPermissionCamera() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            LogUtils.e("有权限");
            pictureProcessingUtil.byCamera();
        } else {
            LogUtils.e("没权限");
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.request_camera_pession4), 0, perms);
        }
    }

    /**
     * Same pattern for the gallery with storage permissions only and request code 1.
     */
    private void checkPermissionPhotoAlbum() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            pictureProcessingUtil.byGallery();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.need_request), 1, perms);
        }
    }

    /**
     * Acts only on RESULT_OK with a util present; the loading shown here is hidden on each early
     * exit, and onResults also hides it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (null != pictureProcessingUtil) {
                showLoading();
                if (null == data) {
                    hideLoading();
                    return;
                }
                String type = data.getStringExtra("type");
                if (null != type) {
                    // The "type" extra is handed to the util, whose listener fills the tapped
                    // slot.
                    pictureProcessingUtil.dealWithResult3(type);
                } else {
                    hideLoading();
                }
            }
        }
    }

    /**
     * Delivered on the main thread; returns silently if the event, its data or its image list is
     * null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarInfoEvent(ConsummateCarInfoDataEvent carInfoDataEvent) {
        if (carInfoDataEvent == null) {
            return;
        }
        if (carInfoDataEvent.getCarInfoData() == null) {
            return;
        }
        if (carInfoDataEvent.getCarInfoData().getSafeIMG() == null) {
            return;
        }
        String vehSaveState = carInfoDataEvent.getCarInfoData().getVehSaveState();
        safeIMG = carInfoDataEvent.getCarInfoData().getSafeIMG();
        for (int i = 0; i < safeIMG.size(); i++) {
            // Marks slots by sortNo. Any sortNo other than 1 is treated as the back image.
            int sortNo = safeIMG.get(i).getSortNo();
            setHasImg(sortNo == 1 ? 0 : 1, true);
            if (sortNo == 1) {
                ispic1 = true;
                delPic1.setVisibility(View.VISIBLE);
                String picPath = safeIMG.get(i).getPicPath();
                Glide.with(this).load(picPath).into(driverInsuranceFace);
                PIC1SET = true;
                fileMaps.put(sortNo, picPath);
            } else {
                ispic2 = true;
                delPic2.setVisibility(View.VISIBLE);
                String picPath = safeIMG.get(i).getPicPath();
                Glide.with(this).load(picPath).into(driverInsuranceBack);
                PIC2SET = true;
                fileMaps.put(sortNo, picPath);
            }
        }
        if (safeIMG.size() > 0) {
            // A vehSaveState containing "3" hides both delete icons. Otherwise the size checks
            // below show them for filled slots.
            if (vehSaveState.contains("3")) {
                delPic1.setVisibility(View.GONE);
                delPic2.setVisibility(View.GONE);
            } else if (safeIMG.size() == 1) {
                // With one server image, the front delete icon follows whether that image was
                // sortNo 1; the back icon keeps what the loop set.
                delPic1.setVisibility(fileMaps.containsKey(1) ? View.VISIBLE : View.GONE);
            } else if (safeIMG.size() == 2) {
                delPic1.setVisibility(View.VISIBLE);
                delPic2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Registration spans onStart to onStop, and the subscriber is not marked sticky, so only
     * events posted while started are received.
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
    public void onDestroy() {
        // Clearing the static field makes the next newInstance build a fresh fragment with new
        // arguments.
        super.onDestroy();
        if (fragment != null) {
            fragment = null;
        }
    }

    /**
     * Posts to the UI thread so it can be called from any thread; skipped when detached.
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
