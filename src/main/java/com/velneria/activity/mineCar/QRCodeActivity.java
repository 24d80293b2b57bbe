/*
 * Shows the QR code for one car. The image comes from a URL passed in the launching intent, the
 * plate number is shown masked, and a label under the code changes with the car's rent status
 * fetched from the server. The save button saves an image of the llySavePicture area once storage
 * permissions are held, and the about link opens a web page. initView must run before initData,
 * because it binds the views that initData fills; initData then starts the single network request.
 */
package com.velneria.activity.mineCar;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.activity.WebViewActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.request.GetCarInfoRequset;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.SaveScreenshotUtils;
import com.zenmeno.instago.utils.StringUtil;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class QRCodeActivity extends BaseActivity implements SavePictureInterface {


    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.order_car_logo)
    ImageView orderCarLogo;
    /**
     * Image URL of the code, read from the 'qrcodeurl' extra; it stays empty until initData runs.
     */
    private String RQCodeURL = "";
    private String goloVehId;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_about_qr_code)
    TextView tvAboutQrCode;
    private String AboutQRCodeURL = "";
    private String car_number;
    @BindView(R.id.ll_save_picture)
    LinearLayout llySavePicture;
    @BindView(R.id.tv_sweep_my_car)
    TextView tvSweepMyCar;
    /**
     * Rent status from the last successful fetch; it is used only to choose the label text.
     */
    private CarInfoData.CarStatu carStatu;

    /**
     * Binds the views and wires the back button, save button and about link to this class's
     * onClick; the label gets a default string that getData may replace.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_qr_code);
        ButterKnife.bind(this);
        tvTitle.setText("我的汽车二维码");
        llImageBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        tvAboutQrCode.setOnClickListener(this);
        tvSweepMyCar.setText(getString(R.string.sweep_my_car));

    }

    @Override
    protected void initData() {
        RQCodeURL = getIntent().getStringExtra("qrcodeurl");
        goloVehId=getIntent().getStringExtra("goloVehId");
        car_number = getIntent().getStringExtra("plate_num");
        // The raw plate from 'plate_num' is replaced by StringUtil's masked form before display,
        // and the raw value is not kept.
        car_number = StringUtil.carNumberEncryptionDisplay(car_number);
        tvCarNumber.setText(car_number);
        // Glide loads the code image asynchronously into orderCarLogo while getData runs.
        Glide.with(this).load(RQCodeURL).into(orderCarLogo);
        getData();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every view, including the back button, which has no case
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                checkPermission();
                break;
            case R.id.tv_about_qr_code:
                aboutQRCcode();
                break;
        }
    }

    //关于二维码
    private void aboutQRCcode() {
        // The URL is rebuilt from ServerApi on each tap. question_mask is true only when it
        // contains '?': a URL like .../about?id=1 gives true, while one without a query or a null
        // URL gives false.
        AboutQRCodeURL = ServerApi.returnUrl(ServerApi.Api.VEHICLEQRCODEABOUTPAGE);
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        intent.putExtra("url", AboutQRCodeURL);
        if (AboutQRCodeURL != null && AboutQRCodeURL.contains("?"))
            intent.putExtra("question_mask", true);
        else
            intent.putExtra("question_mask", false);
        intent.putExtra("showBut", false);
        intent.putExtra("title", "二维码");
        startActivity(intent);
    }

    /**
     * Both read and write external storage are required. When both are held, the screenshot is
     * saved at once; otherwise a request with code 0 is made and the outcome comes back through
     * onPermissionsGranted or onPermissionsDenied.
     */
    private void checkPermission() {
        String rationale = getString(R.string.need_store);
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            SaveScreenshotUtils.GetandSaveCurrentImage(this, llySavePicture);
        } else {
            EasyPermissions.requestPermissions(this, rationale,
                    0, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Saves the same area as the already-granted branch of checkPermission, whatever the
        // request code.
        SaveScreenshotUtils.GetandSaveCurrentImage(this, llySavePicture);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String permission = getString(R.string.need_store);
        deniedDialog(perms, permission);
    }

    public void deniedDialog(List<String> perms, String title) {
        // When any listed permission is permanently denied, a dialog offers the system settings
        // and its cancel button closes this activity; otherwise the activity closes straight away.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, title)
                    .setTitle("权限请求")
                    .setPositiveButton("设置")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityManagerUtils.getInstance().killActivity(QRCodeActivity.this);
                        }
                    })
                    .build()
                    .show();
        } else {
            ActivityManagerUtils.getInstance().killActivity(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Coming back from the settings screen re-runs the check, which saves if access was
        // granted there and asks again if not.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPermission();
        }
    }

    /**
     * Shows the loader, then requests the full car info by vehicle id; the twelve other request
     * arguments are empty strings. Each callback path hides the loader.
     */
    private void getData() {
        loadingShow(mContext);
        GetCarInfoRequset requset = new GetCarInfoRequset(goloVehId, "", "", "", "", "", "", "", "", "", "", "","");
        mNetManager.getData(ServerApi.Api.GETCARALLINFO, requset, new JsonCallback<CarInfoData>(CarInfoData.class) {
            @Override
            public void onSuccess(CarInfoData infoModel, Call call, Response response) {
                loadingHide();
                // A null result leaves the default label set in initView.
                if (infoModel != null) {
                    carStatu = infoModel.getVehRentStatus_Enum();
                    switch (carStatu) {
                        // The rented and ready-to-rent states share the longer label, and any
                        // other status gets the shorter one.
                        case CarStatu_Rent:
                            tvSweepMyCar.setText("扫我挪车、租车");
                            break;
                        case CarStatu_ReadyToRent:
                            tvSweepMyCar.setText("扫我挪车、租车");
                            break;
                        default:
                            tvSweepMyCar.setText("扫我挪车");
                            break;
                    }
                }
            }

            @Override
            public void loginOutDate() {
                // Posted through handler, so hiding the loader and the logout exit run on that
                // handler's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingHide();
                        LonginOut.exit(QRCodeActivity.this);
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception error) {
                super.onError(call, response, error);
                ToastUtils.showToast(mContext, "查询失败，请检查网络连接");
                loadingHide();
            }

            @Override
            public void onErrors(String code, final String error) {
                super.onErrors(code, error);
                loadingHide();
                // The server's message is shown on the UI thread through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, error);
                    }
                });
            }
        });
    }

    /**
     * Required by SavePictureInterface; the body is empty, so a finished save triggers nothing
     * extra here.
     */
    @Override
    public void SuccessfullySaved() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against the activity's current view hierarchy after the base
        // onCreate returns.
        ButterKnife.bind(this);
    }
}
