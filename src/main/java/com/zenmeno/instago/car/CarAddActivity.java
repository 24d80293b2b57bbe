/*
 * Add-a-car screen that collects the plate region, plate number, VIN and six list rows (brand,
 * model, year, displacement, gearbox, power type), then submits them. The brand, model, year and
 * displacement rows form a chain: each needs the one before it, and changing an earlier pick
 * clears the later ones. Brand and plate region come back from other screens through
 * onActivityResult. Power types, VIN photo upload and submission go through CarAddPresenter, which
 * answers through the CarAddContract.View callbacks. Each presenter call is preceded by
 * showLoading, and each callback starts with hideLoading.
 */
package com.zenmeno.instago.car;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixCarAddLayoutBinding;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.utils.AllCapTransformationMethod;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.carinfoSimple.CompleteCarInfoActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.PictureProcessingUtil;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.TakePhotoUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.car.CarPlateActivity;
import com.velneria.activity.car.VehicleAddVinImageResponse;
import com.velneria.utils.InputKey;
import com.velneria.view.BaseView;
import com.velneria.view.BaseViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加车辆
 */
public class CarAddActivity extends BaseActivity implements TextWatcher, CarAddContract.View {

    /**
     * Request codes matched in onActivityResult for the brand picker and the plate-region picker.
     */
    private static final int REQUEST_BRAND = 100;
    private static final int REQUEST_PLATE = 101;
    /**
     * Current brand, model and year. Each is only meaningful for the one before it, and resetting
     * a parent nulls its children.
     */
    private VehicleBrand selectCarBrand;
    private VehicleModel selectCarModel;
    private VehicleYear selectYear;

    /**
     * View ids of the six rows. baseViews index i holds ID(i+1), so index 0 is brand and index 5
     * is power type, and code reads rows by that index.
     */
    private static final int ID1 = 101;
    private static final int ID2 = 102;
    private static final int ID3 = 103;
    private static final int ID4 = 104;
    private static final int ID5 = 105;
    private static final int ID6 = 106;

    /**
     * Fixed-order rows. get(0) to get(5) are used by position everywhere, so adding or reordering
     * rows shifts every index-based read.
     */
    List<BaseView> baseViews = new ArrayList<>();

    /**
     * Codes sent on submit: the gearbox code is "2" or "1" from the gearbox dialog, and the power
     * code is taken from the server's power type list.
     */
    private String car_gearbox_type;
    private String car_powet_type;
    private String displacemen_enter;
    private CarAddPresenter carAddPresenter;
    SixCarAddLayoutBinding vehicleAddLayoutBinding;
    /**
     * Time of the last accepted submit tap, used for the one-second debounce in submit.
     */
    private long lastTime;
    MaterialDialog yearDialog, modelDiag, disDiag, gearBoxDialog, engineTypeDialog;
    /**
     * Last chosen index per dialog, passed back as the preselected item the next time that dialog
     * is built.
     */
    int oldEngineIndex, oldYearIndex, oldModelIndex, oldDisIndex, oldGearIndex;

    @BindView(R.id.scan_vin)
    ImageView scanVin;
    @BindView(R.id.scan_remind)
    TextView scanRemind;
    @BindView(R.id.image_vin)
    ImageView imageVin;
    private PopupWindow popupWindow;

    /**
     * Views are built first. The presenter is created last, but still before any user tap can
     * reach a method that calls it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initPictureUtil();
        carAddPresenter = new CarAddPresenter(this, new NetManager(this));
    }

    private PictureProcessingUtil pictureProcessingUtil;

    /**
     * The picture helper reports a processed photo file through onResults, which uploads it for
     * VIN recognition. The answer arrives in uploadSuccess or onErrors. getPicture is left empty.
     */
    private void initPictureUtil() {
        pictureProcessingUtil = PictureProcessingUtil.getInstance(CarAddActivity.this, true, new PictureProcessingUtil.PictureListener() {
            @Override
            public void getPicture(String cameraPhotoPath, Bitmap bitmap) {

            }

            @Override
            public void onResults(int type, File bitmapFile) {
                LogUtils.e("file path : " + bitmapFile.getPath());
                showLoading();
                carAddPresenter.uploadVinImage(bitmapFile);
            }

        });
    }

    private void initViews() {
        vehicleAddLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.six_car_add_layout, null, false);
        initView(R.drawable.six_back, R.string.addShareCar, vehicleAddLayoutBinding.getRoot());
        ButterKnife.bind(this);
        vehicleAddLayoutBinding.txtCarPlate.setOnClickListener(this);
        baseViews.add(new BaseView(this).id(ID1).icon(R.drawable.required_mark).title("\u8f66\u8f86\u54c1\u724c"));
        baseViews.add(new BaseView(this).id(ID2).icon(R.drawable.required_mark).title(R.string.car_model));
        baseViews.add(new BaseView(this).id(ID3).icon(R.drawable.required_mark).title(R.string.seller_car_year));
        baseViews.add(new BaseView(this).id(ID4).icon(R.drawable.required_mark).title(R.string.displacement));
        baseViews.add(new BaseView(this).id(ID5).icon(R.drawable.required_mark).title(R.string.car_gear_box));
        baseViews.add(new BaseView(this).id(ID6).icon(R.drawable.required_mark).title(R.string.power_type));
        // Row clicks open the matching picker. The guards stop a later row in the chain from
        // opening before its predecessor is set, and each shows a toast instead.
        BaseViewUtils.addItems(CarAddActivity.this, baseViews, vehicleAddLayoutBinding.items, new BaseViewUtils.onItemClick() {
            @Override
            public void click(int position, View v) {
                switch (v.getId()) {
                    case ID1:
                        showActivityForResult(CarBrandActivity.class, REQUEST_BRAND);
                        break;
                    case ID2:
                        if (selectCarBrand == null) {
                            showToast("\u8bf7\u5148\u9009\u62e9\u8f66\u8f86\u54c1\u724c");
                            return;
                        }
                        showSelectCarModelDialog(selectCarBrand.getVehicleModels());
                        break;
                    case ID3:
                        if (selectCarModel == null) {
                            showToast("\u8bf7\u5148\u9009\u62e9\u8f66\u8f86\u578b\u53f7");
                            return;
                        }
                        showSelectYearDialog();
                        break;
                    case ID4:
                        if (selectYear == null) {
                            showToast("\u8bf7\u5148\u9009\u62e9\u8f66\u8f86\u5e74\u6b3e");
                            return;
                        }
                        showSelectDisDialog();
                        break;
                    // Gearbox has no prerequisite.
                    case ID5:
                        showSelectGearBoxDialog();
                        break;
                    case ID6:
                        // Power type is gated on the model row's text rather than on
                        // selectCarModel. The two are set and cleared together.
                        if (StringUtils.isEmpty(baseViews.get(1).getContent())) {
                            showToast("\u8bf7\u5148\u9009\u62e9\u578b\u53f7");
                            return;
                        }
                        showSelectEngineTypeDialog();
                        break;
                }
            }
        });
        vehicleAddLayoutBinding.btnAddCar.setOnClickListener(this);
        // The transformation only changes what is displayed, which is why submit still calls
        // toUpperCase on the raw text. InputKey limits which characters can be typed.
        vehicleAddLayoutBinding.etCarPalte.setTransformationMethod(new AllCapTransformationMethod());
        vehicleAddLayoutBinding.etCarPalte.setKeyListener(new InputKey(InputKey.validChars));
        vehicleAddLayoutBinding.etVin.setTransformationMethod(new AllCapTransformationMethod());
        vehicleAddLayoutBinding.etVin.setKeyListener(new InputKey(InputKey.validChars));
        // Any edit to the plate or VIN hides the scan reminder, through onTextChanged.
        vehicleAddLayoutBinding.etCarPalte.addTextChangedListener(this);
        vehicleAddLayoutBinding.etVin.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_add_car) {
            submit();
        } else if (v.getId() == R.id.txt_car_plate) {
            showActivityForResult(CarPlateActivity.class, REQUEST_PLATE);
        }
    }

    /**
     * The view argument is not used. The helper checks camera permission before capturing, and the
     * photo comes back as PICTURE_CAMERAACTIVITY in onActivityResult.
     */
    private void openCameraAndupload(View view) {
        TakePhotoUtils.checkPermissionCamera(CarAddActivity.this, pictureProcessingUtil, "cardRect");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, CarAddActivity.this);
    }

    /**
     * Power types are fetched from the server on every tap of the row, not cached. The list
     * arrives in getPowerTypesSuccess.
     */
    void showSelectEngineTypeDialog() {
        showLoading();
        carAddPresenter.getPowerTypes();
    }

    @Override
    public void getPowerTypesSuccess(List<CarTypeInfoBean.PowerType> powerTypes) {
        hideLoading();
        List<String> powers = new ArrayList<>();
        for (CarTypeInfoBean.PowerType p : powerTypes) {
            powers.add(p.getName());
        }
        engineTypeDialog = new MaterialDialog.Builder(this)
                .title(R.string.power_type)
                .items(powers)
                .itemsCallbackSingleChoice(oldEngineIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        oldEngineIndex = which;
                        baseViews.get(5).content(powers.get(which));
                        car_powet_type = powerTypes.get(which).getCode();
                        return false;
                    }
                })
                .build();
        if (!isFinishing()) {
            engineTypeDialog.show();
        }
    }

    /**
     * Any dialog still open is dismissed before a new one replaces the field. Labels come from
     * CarDatabase.getYears, but the pick is read from the model's own year list at the same index,
     * so both lists must have the same order and length.
     */
    private void showSelectYearDialog() {
        if (yearDialog != null && yearDialog.isShowing()) {
            yearDialog.dismiss();
        }
        yearDialog = new MaterialDialog.Builder(this)
                .title(R.string.car_years)
                .items(CarDatabase.getYears(selectCarBrand, selectCarModel.getVehicleModelId()))
                .itemsCallbackSingleChoice(oldYearIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        oldYearIndex = which;
                        selectYear = selectCarModel.getVehicleProduceYears().get(which);
                        baseViews.get(2).content(selectYear.getVehicleProduceYear());
                        return false;
                    }
                })
                .build();
        if (!isFinishing()) {
            yearDialog.show();
        }
    }

    /**
     * Labels come from CarDatabase.getModels, while the chosen object comes from the models
     * argument at the same index, so the two must line up.
     */
    private void showSelectCarModelDialog(List<VehicleModel> models) {
        if (selectCarBrand == null) {
            return;
        }
        if (modelDiag != null && modelDiag.isShowing()) {
            modelDiag.dismiss();
        }
        modelDiag = new MaterialDialog.Builder(this)
                .title(R.string.car_model)
                .items(CarDatabase.getModels(selectCarBrand.getVehicleBrandId()))
                .itemsCallbackSingleChoice(oldModelIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        oldModelIndex = which;
                        // Reference comparison: picking a different model clears the year and
                        // displacement rows and selectYear, while re-picking the same object keeps
                        // them.
                        if (selectCarModel != models.get(which)) {
                            selectYear = null;
                            baseViews.get(2).content("");
                            baseViews.get(3).content("");
                        }
                        selectCarModel = models.get(which);
                        baseViews.get(1).content(selectCarModel.getVehicleModelName());
                        return false;
                    }
                })
                .build();
        if (!isFinishing()) {
            modelDiag.show();
        }
    }

    /**
     * Displacements are plain strings from the selected year. Only the row text is set, and submit
     * reads the value back from that row.
     */
    private void showSelectDisDialog() {
        if (selectYear == null) {
            return;
        }
        if (disDiag != null && disDiag.isShowing()) {
            disDiag.dismiss();
        }
        disDiag = new MaterialDialog.Builder(this)
                .title(R.string.car_displacemen)
                .items(selectYear.getVehicleDisplacements())
                .itemsCallbackSingleChoice(oldDisIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        oldDisIndex = which;
                        baseViews.get(3).content(selectYear.getVehicleDisplacements().get(which));
                        return false;
                    }
                })
                .build();
        if (!isFinishing()) {
            disDiag.show();
        }
    }

    /**
     * Index 0 is the manual label and index 1 the automatic label. They map to the codes as noted
     * inside the callback.
     */
    private void showSelectGearBoxDialog() {
        if (gearBoxDialog != null && gearBoxDialog.isShowing()) {
            gearBoxDialog.dismiss();
        }
        final String[] items = new String[]{resources.getString(R.string.gear_box_manual),
                resources.getString(R.string.gear_box_automatic)};
        gearBoxDialog = new MaterialDialog.Builder(this)
                .title(R.string.car_gear_box)
                .items(items)
                .itemsCallbackSingleChoice(oldGearIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        oldGearIndex = which;
                        //2手动 1自动
                        if (which == 0) {
                            car_gearbox_type = "2";
                        } else if (which == 1) {
                            car_gearbox_type = "1";
                        }
                        baseViews.get(4).content(items[which]);
                        return false;
                    }
                })
                .build();
        if (!isFinishing()) {
            gearBoxDialog.show();
        }
    }

    private void submit() {
        // Debounce: with lastTime at 5000 ms, a tap at 5600 ms returns at once, and one at 6100 ms
        // goes through. lastTime is updated before validation, so a tap that fails a check also
        // starts the one-second window.
        if (System.currentTimeMillis() - lastTime < 1000) return;
        lastTime = System.currentTimeMillis();
        String region = vehicleAddLayoutBinding.txtCarPlate.getText().toString();
        if (StringUtils.isEmpty(region)) {
            showToast(R.string.please_select_car_region);
            return;
        }

        String license = vehicleAddLayoutBinding.etCarPalte.getText().toString().toUpperCase();
        if (StringUtils.isEmpty(license)) {
            showToast(R.string.car_pl_plate);
            return;
        }
        // The brand, model and year rows only get text together with selectCarBrand,
        // selectCarModel and selectYear, and are cleared with them. Passing these checks therefore
        // means the three objects used below are set.
        if (StringUtils.isEmpty(baseViews.get(0).getContent())) {
            showToast(R.string.car_pl_brand);
            return;
        }
        if (StringUtils.isEmpty(baseViews.get(1).getContent())) {
            showToast(R.string.car_pl_model);
            return;
        }
        if (StringUtils.isEmpty(baseViews.get(2).getContent())) {
            showToast(R.string.car_pl_sell_year);
            return;
        }
        String dis= baseViews.get(3).getContent();
        if (StringUtils.isEmpty(dis)) {
            showToast("\u8bf7\u9009\u62e9\u6392\u91cf");
            return;
        }
        if (StringUtils.isEmpty(car_gearbox_type)) {
            showToast(R.string.car_pl_gear_box);
            return;
        }
        if (StringUtils.isEmpty(car_powet_type)) {
            showToast(R.string.car_pl_enginetype);
            return;
        }
        String vin = vehicleAddLayoutBinding.etVin.getText().toString().toUpperCase();
        if (StringUtils.isEmpty(vin)) {
            showToast("\u8bf7\u586b\u5199VIN\u7801");
            return;
        }
        // The VIN must be exactly 17 characters. Longer input is rejected here too.
        if (vin.length() != 17) {
            showToast("VIN \u4e0d\u80fd\u5c11\u4e8e17\u4f4d");
            return;
        }

        // The plate sent is the region text followed directly by the number. The owner is
        // ServerApi.USER_ID.
        SubmitCarRequest submitCarRequest = new SubmitCarRequest(selectCarBrand.getVehicleBrandName(), region + license, selectCarModel.getVehicleModelName(), ServerApi.USER_ID, selectYear.getVehicleProduceYear(), car_gearbox_type, dis, car_powet_type, vin);
        showLoading();
        carAddPresenter.submitCar(submitCarRequest);
    }

    @Override
    public void submitSuccess(String vehicleId) {
        hideLoading();
        showToast(R.string.car_create_suc);
        Intent intent = new Intent(CarAddActivity.this, CompleteCarInfoActivity.class);
        intent.putExtra("goloVehId", vehicleId);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent returns before the result code is checked, so a picker that finishes
        // without data changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) return;
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureProcessingUtil.PICTURE_CAMERAACTIVITY: // photo taken for VIN recognition
                    // Loading is shown while the helper processes the captured photo by its type.
                    // Upload then continues from the helper's listener set in initPictureUtil.
                    showLoading();
                    String type = data.getStringExtra("type");
                    pictureProcessingUtil.dealWithResult3(type);
                    break;
                case REQUEST_BRAND:
                    VehicleBrand brand = (VehicleBrand) data.getSerializableExtra("brands");
                    selectCarBrand = brand;
                    // Only a brand with a different name resets the model, year and displacement
                    // rows and their objects. The gearbox and power type choices are kept either
                    // way, and re-picking the same name keeps the chain.
                    if (!brand.getVehicleBrandName().equals(baseViews.get(0).getContent())) {
                        baseViews.get(0).content(selectCarBrand.getVehicleBrandName());
                        baseViews.get(1).content("");
                        baseViews.get(2).content("");
                        baseViews.get(3).content("");
                        selectCarModel = null;
                        selectYear = null;
                    }
                    break;
                case REQUEST_PLATE:
                    // The region is applied only when the picker returned a "data" extra.
                    if (data.hasExtra("data")) {
                        String carRegion = data.getStringExtra("data");
                        vehicleAddLayoutBinding.txtCarPlate.setText(carRegion);
                    }
                    break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        scanRemind.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @OnClick({R.id.scan_vin, R.id.scan_remind, R.id.image_vin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scan_vin:
                scanRemind.setVisibility(View.GONE);
                openCameraAndupload(view);
                break;
            case R.id.scan_remind:
                scanRemind.setVisibility(View.GONE);
                break;
            case R.id.image_vin:
                showCanRemindPop();
                break;
        }
    }

    /**
     * Shows a centred, full-width, focusable help popup and dims the window to 0.5. The dismiss
     * listener restores alpha 1 however the popup is closed: by its background, by the close icon,
     * or by the system.
     */
    private void showCanRemindPop() {
        View popupView;
        //2、LayoutInflater来获取R.java中定义的布局
        LayoutInflater layoutInflater = LayoutInflater.from(CarAddActivity.this);
        //3.由layoutInflater来获取View
        popupView = layoutInflater.inflate(R.layout.vehicle_add_pop, null);
        //4、创建PopupWindow:
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        RelativeLayout rl = (RelativeLayout) popupView.findViewById(R.id.rl_pop);
        ImageView close = (ImageView) popupView.findViewById(R.id.close);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        ScreenUtils.backgroundAlpha(0.5f, this);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        //PopupWindow消失的时候恢复成原来的透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1f, CarAddActivity.this);
            }
        });
    }

    @Override
    public void uploadSuccess(VehicleAddVinImageResponse response) {
        hideLoading();
        String carNo = response.getCarNo();
        if (!TextUtils.isEmpty(carNo) && carNo.length() > 2) {
            vehicleAddLayoutBinding.txtCarPlate.setText(carNo.substring(0,2));
            vehicleAddLayoutBinding.etCarPalte.setText(carNo.substring(2));
            vehicleAddLayoutBinding.etVin.setText(response.getCarVinCode());
        }
    }


    @Override
    public void getCarBrandsSuccess(List<VehicleBrand> brands) {

    }

    @Override
    public void onErrors(int code, final String erroMessage) {
        hideLoading();
        LogUtils.i("\u5931\u8d25\uff1a" + erroMessage);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(context, erroMessage);
            }
        });
    }

    @Override
    public void loginOutDate() {
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(CarAddActivity.this);
            }
        });
    }

    /**
     * Both loading helpers post to the UI thread, so they can be called from presenter callbacks
     * on any thread. They drive the shared LoadingUtils instance.
     */
    private void showLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().showLoading(CarAddActivity.this);
            }
        });
    }

    private void hideLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

}
