/*
 * Runs a silent face-liveness check with the front camera and shows the cropped face. On entry it
 * creates the storage directory, removes the old face image and copies the SDK license and model
 * out of assets. It then asks the server how many attempts are left. A count above zero leads to
 * the permission check and then to startCamera, while zero or less opens a dialog that offers
 * manual review. startCamera binds the preview to SenseCamera and starts SilentLivenessApi. The
 * API's listener controls frame input through mInputData and ends by either saving the face crop
 * or showing an error.
 */
package com.zenmeno.instago.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.authentication.fromSDK.ActivityUtils;
import com.zenmeno.instago.authentication.fromSDK.SenseCamera;
import com.zenmeno.instago.authentication.fromSDK.SenseCameraPreview;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.TipDialog;
import com.sensetime.senseid.sdk.liveness.silent.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.sensetime.senseid.sdk.liveness.silent.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.silent.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.silent.common.util.FileUtil;
import com.sensetime.senseid.sdk.liveness.silent.common.util.ImageUtil;
import com.sensetime.senseid.sdk.liveness.silent.type.FaceOcclusion;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Each camera preview frame arrives in onPreviewFrame. onFail is an empty override.
 */
public class FaceCheckActivity extends BaseActivity implements Camera.PreviewCallback, SenseCameraPreview.StartListener{

    public static final String LICENSE_FILE_NAME = "SENSEID_LIVENESS_0B5F5852-1158-4081-8292-2692EFCC65E5.lic";
    public static final String MODEL_FILE_NAME = "SenseID_Silent_Liveness.model";
    /**
     * Directory on external storage that holds the copied license, the copied model and the saved
     * face image. The SDK is initialised from these paths, so the copies have to exist before
     * startCamera runs.
     */
    public static final String FILES_PATH = Environment.getExternalStorageDirectory().getPath() + "/sensetime/";
    /**
     * Written on each successful detection. initData deletes any copy left from before.
     */
    public static final String FILE_IMAGE = FILES_PATH + "silent_liveness/silent_liveness_image.jpg";

    protected SenseCamera mSenseCamera;
    /**
     * Controls frame input. It becomes true only when the SDK reports onInitialized, and it is
     * cleared on pause, on error and when detection ends. As a result, frames that arrive before
     * init or after a result are dropped.
     */
    protected boolean mInputData = false;
    /**
     * Tracks whether SilentLivenessApi has been started, so cancel runs before a re-init or on
     * pause only when a session exists.
     */
    private boolean isRunning;


    @BindView(R.id.camera_view)
    SenseCameraPreview mCameraPreviewView;
    @BindView(R.id.notice_image)
    ImageView mNoticeImage;
    @BindView(R.id.note_textView)
    TextView mNoteTextView;
    @BindView(R.id.result_imageview)
    ImageView mResultImageView;
    @BindView(R.id.face_image)
    ImageView mFaceImageView;
    @BindView(R.id.button_start)
    Button buttonStart;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    @BindView(R.id.tv_icon)
    TextView tvIcon;

    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;

    /**
     * True from startCamera until detection ends. onResume restarts the camera only while this is
     * set: a check interrupted by going to the background resumes, but a finished result stays on
     * screen.
     */
    private boolean isCamera;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the ZIMFacade SDK and fetches its meta info before the start button's verify
        // call can use it.
        ZIMFacade.install(this);
        ZIMFacade.getMetaInfos(mContext);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_auth_facecheck);
        ButterKnife.bind(this);
        mCameraPreviewView.setStartListener(this);
        // Requests a 640x480 front-camera preview. onPreviewFrame later asks the camera for the
        // actual preview size instead of assuming these numbers.
        mSenseCamera = new SenseCamera.Builder(this)
                .setFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setRequestedPreviewSize(640, 480)
                .build();
        // The tag records the button state: 0 at start, 1 after a successful detection, 2 after a
        // failed one.
        buttonStart.setTag(0);
    }

    @Override
    protected void initData() {
        String path = FILES_PATH;
        File mFilePath = new File(path);
        // Creates the directory that the license and model copies are written into.
        if (!mFilePath.exists()) {
            mFilePath.mkdirs();
        }
        File file = new File(FILE_IMAGE);
        // Deleting the old image means any file at FILE_IMAGE after this point comes from the
        // current check.
        if (file.exists()) {
            file.delete();
        }

        // The SDK is later initialised from these external copies, not from the assets.
        FileUtil.copyAssetsToFile(this, LICENSE_FILE_NAME, path +LICENSE_FILE_NAME);
        FileUtil.copyAssetsToFile(this, MODEL_FILE_NAME, path+MODEL_FILE_NAME);
        // Opening the screen starts the check: attempts left, then the camera permission, then the
        // camera and the liveness SDK.
        getCount();


    }

    /**
     * Switches the layout to the camera view, starts the preview and then (re)initialises the
     * liveness SDK. If the preview fails to start, the activity finishes with result code 3.
     */
    private void startCamera() {
        rlCamera.setVisibility(View.VISIBLE);
        rlResult.setVisibility(View.GONE);
        buttonStart.setVisibility(View.GONE);
        tvIcon.setVisibility(View.GONE);
        isCamera = true;
        try {
            mCameraPreviewView.start(mSenseCamera);
            mSenseCamera.setOnPreviewFrameCallback(this);
        } catch (Exception e) {
            e.printStackTrace();
            setResult(3);
            finish();
        }
        // Cancelling a running session first lets onResume call startCamera again without two
        // sessions running at once.
        if (isRunning) {
            SilentLivenessApi.cancel();
            isRunning = false;
        }
        // Frames are not passed to the SDK until the listener's onInitialized sets mInputData.
        SilentLivenessApi.init(mContext, FILES_PATH+LICENSE_FILE_NAME, FILES_PATH + MODEL_FILE_NAME, mLivenessListener);
        SilentLivenessApi.setFaceDistanceRate(0.65f,0.95f);
        isRunning = true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isCamera) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops frame input, cancels the SDK and releases the preview. onResume rebuilds all of
        // this through startCamera while isCamera is still set.
        mInputData = false;
        if (isRunning) {
            SilentLivenessApi.cancel();
            isRunning = false;
        }
        mCameraPreviewView.stop();
        mCameraPreviewView.release();
        // Every pause, including the one caused by finish, sets RESULT_CANCELED as the result.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Drops frames that arrive before SDK init or after detection ends.
        if (!mInputData) {
            return;
        }
        int width = mCameraPreviewView.getWidth();
        int height = mCameraPreviewView.getHeight();
        // When the preview has a parent, the parent's size replaces the preview's own, so the
        // detection box follows the container.
        ViewParent parent = mCameraPreviewView.getParent();
        if (parent != null) {
            View rootView = (View) parent;
            width = rootView.getWidth();
            height = rootView.getHeight();
        }

        // The box runs from one fifth of the width to about the right edge, and from one sixth to
        // five sixths of the height. For example, 1080x1920 gives left 216 and top 320, so the
        // rect is (216, 320, 1080, 1600). Integer division can leave a few pixels uncovered at the
        // right edge.
        int left = width / 5;
        int top = height / 6;
        Rect previewRect = new Rect(left, top, left * 5, top * 5);
        // Frames go in as NV21 with the camera's own preview size and rotation. The view rectangle
        // is mapped to picture coordinates before it is passed.
        SilentLivenessApi.inputData(data, PixelFormat.NV21, mSenseCamera.getPreviewSize(),
                mCameraPreviewView.convertViewRectToPicture(previewRect), true,
                mSenseCamera.getRotationDegrees());

    }

    private OnLivenessListener mLivenessListener = new OnLivenessListener() {
        // Time of the last prompt change. It starts at 0, so the first status update is always
        // shown.
        private long mLastStatusUpdateTime;

        @Override
        public void onInitialized() {
            mInputData = true;
        }

        @Override
        public void onStatusUpdate(int status, FaceOcclusion occlusionResult, int messageData) {
            // Limits prompt changes to one per second. Updates inside that window are dropped, not
            // queued.
            if (SystemClock.elapsedRealtime() - mLastStatusUpdateTime < 1000) {
                return;
            }

            // status: 1 tracking missed, 2 out of bound, 3 covered; messageData: -1 too close, 1 too far
            if (status == 1) {
                mNoteTextView.setText(R.string.common_tracking_missed);
                mNoticeImage.setImageResource(R.drawable.common_ic_notice_silent);
            } else if (messageData == -1) {
                mNoteTextView.setText(R.string.common_face_too_close);
                mNoticeImage.setImageResource(R.drawable.common_ic_closeto_silent);
            } else if (status == 2) {
                mNoteTextView.setText(R.string.common_tracking_out_of_bound);
                mNoticeImage.setImageResource(R.drawable.common_ic_notice_silent);
            } else if (status == 3) {
                // Builds a list of the covered parts, where an occlusion state of 2 marks a part
                // as covered. For example, covered eyes and mouth give "<eye>、<mouth>", and this
                // text fills the common_tracking_covered format.
                StringBuilder tempStr = new StringBuilder();
                boolean hasAnother = false;
                if (occlusionResult.getBrowOcclusionState() == 2) {
                    tempStr.append(mContext.getString(R.string
                            .common_tracking_covered_brow));
                    hasAnother = true;
                }
                if (occlusionResult.getEyeOcclusionState() == 2) {
                    tempStr.append(hasAnother ? "、" : "");
                    tempStr.append(mContext.getString(R.string
                            .common_tracking_covered_eye));
                    hasAnother = true;
                }
                if (occlusionResult.getNoseOcclusionState() == 2) {
                    tempStr.append(hasAnother ? "、" : "");
                    tempStr.append(mContext.getString(R.string.common_tracking_covered_nose));
                    hasAnother = true;
                }
                if (occlusionResult.getMouthOcclusionState() == 2) {
                    tempStr.append(hasAnother ? "、" : "");
                    tempStr.append(mContext.getString(R.string
                            .common_tracking_covered_mouth));
                }

                // If no part reports state 2, the format receives an empty string.
                mNoteTextView.setText(mContext.getString(R.string.common_tracking_covered, tempStr.toString()));
                mNoticeImage.setImageResource(R.drawable.common_ic_notice_silent);
            } else if (messageData == 1) {
                mNoteTextView.setText(R.string.common_face_too_far);
                mNoticeImage.setImageResource(R.drawable.common_ic_faraway_silent);
            } else {
                mNoteTextView.setText(R.string.common_detecting);
                mNoticeImage.setImageResource(R.drawable.common_ic_detection_silent);
            }

            mLastStatusUpdateTime = SystemClock.elapsedRealtime();

        }

        @Override
        public void onError(ResultCode errorCode) {
            // Stops input, shows the mapped message as a toast and closes the screen without
            // showing the result layout.
            mInputData = false;
            LogUtils.e(errorCode.name());
            showErrorMessage(ActivityUtils.convertResultCode(errorCode));
            finish();


        }

        @Override
        public void onDetectOver(ResultCode resultCode, byte[] livenessIds, List images, Rect rect) {
            mInputData = false;
            // Clearing isCamera stops onResume from restarting the camera over the result.
            isCamera = false;

            rlCamera.setVisibility(View.GONE);
            rlResult.setVisibility(View.VISIBLE);
            buttonStart.setVisibility(View.VISIBLE);

            LogUtils.d(resultCode.name());
            if (resultCode == ResultCode.OK) {
                // If the result is OK but has no image or rect, the result layout still appears,
                // and the button keeps its earlier tag and text.
                if (images != null && !images.isEmpty() && rect != null) {
                    Bitmap faceImg = BitmapFactory.decodeByteArray((byte[]) images.get(0), 0, ((byte[]) images.get(0)).length);
                    mResultImageView.setImageBitmap(faceImg);

                    // Clamps the face rect to the decoded image before cropping, because
                    // createBitmap throws when the area falls outside the bitmap. For example,
                    // rect (-10, 20, 500, 700) on a 480x640 image gives left 0, top 20, width 480
                    // and height 620.
                    int left = rect.left < 0 ? 0 : rect.left;
                    int top = rect.top < 0 ? 0 : rect.top;
                    int width = rect.right > faceImg.getWidth() ? faceImg.getWidth() - left : rect.right - left;
                    int height = rect.bottom > faceImg.getHeight() ? faceImg.getHeight() - top : rect.bottom - top;

                    Bitmap face = Bitmap.createBitmap(faceImg, left, top, width, height);

                    // The crop is saved to FILE_IMAGE, which initData cleared on entry, and it is
                    // also shown in the face view.
                    ImageUtil.saveBitmapToFile(face, FILE_IMAGE);
                    mFaceImageView.setImageBitmap(face);
                    buttonStart.setTag(1);
                    buttonStart.setText("下一步");
                    tvResult.setText("检测成功");
                }
            } else {
                tvIcon.setVisibility(View.VISIBLE);

                // showErrorMessage also shows a toast, so a failure both toasts its message and
                // writes it into tvResult. An unmapped code leaves the result text empty.
                String error = showErrorMessage(ActivityUtils.convertResultCode(resultCode));
                tvResult.setText(error);
                tvResult.setCompoundDrawables(null,null,null,null);
                // Tag 2 with the retry label marks a failed detection.
                buttonStart.setTag(2);
                buttonStart.setText("重新检测");
            }

        }
    };

    // Maps the converted SDK result code to a message resource
    private String showErrorMessage(int errorcode) {
        // The parameter is reused to hold the string resource id. -1 marks codes with no message:
        // 1, 13, 16, 19, any negative value and anything above 21.
        switch (errorcode) {
            case 0:
                errorcode = R.string.txt_error_canceled;
                break;
            case 2:
            case 3:
                errorcode = R.string.txt_error_permission;
                break;
            case 4:
                errorcode = R.string.txt_error_license_not_found;
                break;
            case 5:
                errorcode = R.string.txt_error_state;
                break;
            case 6:
                errorcode = R.string.txt_error_license_expire;
                break;
            case 7:
                errorcode = R.string.txt_error_license_package_name;
                break;
            case 8:
            case 17:
            case 18:
                errorcode = R.string.txt_error_license;
                break;
            case 9:
                errorcode = R.string.txt_error_timeout;
                break;
            case 10:
                errorcode = R.string.txt_error_model;
                break;
            case 11:
                errorcode = R.string.txt_error_model_not_found;
                break;
            case 12:
                errorcode = R.string.error_api_key_secret;
                break;
            case 14:
                errorcode = R.string.error_server;
                break;
            case 15:
                errorcode = R.string.txt_detect_fail;
                break;
            case 20:
                errorcode = R.string.txt_error_network_timeout;
                break;
            case 21:
                errorcode = R.string.invalid_arguments;
                break;
            default:
                errorcode = -1;
        }
        // A mapped code is shown as a toast and returned. An unmapped code shows nothing and
        // returns an empty string.
        if (errorcode != -1) {
            String message = getString(errorcode);
            ToastUtils.showToast(mContext, message);
            return message;
        }
        return "";


    }

    /**
     * Needs the camera plus external storage read and write, because the SDK files and the face
     * image live on external storage. When all three are granted, it starts the camera directly.
     */
    private void checkPermissionCamera() {
        String[] perms = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startCamera();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.request_camera_pession2),
                    0, perms);
        }
    }

    @OnClick({R.id.button_start, R.id.iv_back, R.id.tv_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_start:
                // Each click runs a ZIMFacade verify, whatever the button's tag is. The callback
                // shows a success toast when the response code is 1000, and otherwise a failure
                // toast that includes the code and reason when a response exists.
                ZIMFacadeBuilder.create(this).verify("YOUR_CERTIFY_ID", true, new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse response) {
                        if (response != null && 1000 == response.code) {
                            Toast.makeText(getApplicationContext(), "认证成功\n" + "code: " +
                                    response.code + "\nreason: " + response.reason, Toast
                                    .LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "认证失败" + (response == null ? "" : "\ncode: " +
                                    response.code + "\nreason: " + response.reason), Toast
                                    .LENGTH_LONG).show();
                        }
                        return true;
                    }
                });
                break;
            case R.id.iv_back:
            case R.id.tv_left_text:
                // Back and the left text both just close the screen, and onPause then sets
                // RESULT_CANCELED.
                finish();
                break;
        }
    }

    @Override
    public void onFail() {

    }

    /**
     * Asks the server for the number of attempts left, returned as a string. A value of 0 or less
     * shows the limit dialog, a positive value moves on to the permission check, and an empty body
     * only shows a toast. A body that is not a number makes Integer.valueOf throw.
     */
    private void getCount() {
        loadingShow(mContext);
        // An empty Object is sent as the request body.
        mNetManager.getPostData(ServerApi.Api.GET_GETCOUNT, new Object(), new JsonCallback<String>(String.class) {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The loading indicator opened above is hidden at the start of every callback
                // path.
                loadingHide();
               if (!TextUtils.isEmpty(s)){
                   if (Integer.valueOf(s) <= 0){
                       pop0();
                   }else {
                       checkPermissionCamera();
                   }
               }else {
                   ToastUtils.showToast(mContext,"获取验证次数失败");
               }


            }

            @Override
            public void onErrors(String code, String msg) {
                loadingHide();
                super.onErrors(code, msg);
                ToastUtils.showToast(mContext,msg);
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                // The logout is posted through handler, and mContext is cast to SuperActivity for
                // LonginOut.exit.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        LonginOut.exit((SuperActivity) mContext);
                    }
                });
            }
        });
    }

    /**
     * Dialog saying today's attempts are used up. Confirm opens ManualReviewActivity and closes
     * this screen, while cancel only closes it.
     */
    private void pop0() {
        TipDialog tipDialog = new TipDialog(this, "提示", "您已超出今日可认证次数，请明天再来，或选择人工审核。", "人工审核", "明天再来", true);
        tipDialog.setClicklistener(new TipDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                tipDialog.dismiss();
                Intent intent = new Intent(mContext, ManualReviewActivity.class);
                startActivity(intent);
                finish();

            }

            @Override
            public void doCancel() {
                tipDialog.dismiss();
                finish();
            }
        });
        tipDialog.show();
    }
}
