/*
 * Shows the vehicle brands in an ExpandableListView with a letter side bar, and returns the chosen
 * brand to the calling activity. onCreate builds the presenter before loading starts. The brands
 * arrive through getCarBrandsSuccess, which creates the adapter the first time and updates it
 * afterwards. Only the brand and error callbacks of the view contract do anything here; the
 * power-type, upload and submit callbacks are empty because this screen makes none of those
 * requests.
 */
package com.zenmeno.instago.car;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixCarBrandLayoutBinding;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.view.SideBar;
import com.zenmeno.instago.net.NetManager;
import com.velneria.activity.car.VehicleAddVinImageResponse;

import java.util.List;

public class CarBrandActivity extends BaseActivity implements CarAddContract.View {
    private CarAddPresenter presenter;
    private SixCarBrandLayoutBinding brandMainBinding;
    private CarBrandAdapter exAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before loadCarBrand runs, because loading goes through the presenter.
        presenter = new CarAddPresenter(this, new NetManager(this));
        initViews();
        loadCarBrand();
    }

    private void initViews() {
        // Inflated without a parent; the root is then handed to initView together with the back
        // icon and the title string.
        brandMainBinding = DataBindingUtil.inflate(inflater, R.layout.six_car_brand_layout, null, false);
        initView(R.drawable.six_back, R.string.select_brand, brandMainBinding.getRoot());
        //sidrbar右侧列表点击展示
        brandMainBinding.sidrbar.setTextView(brandMainBinding.dialog);
        brandMainBinding.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = exAdapter == null ? -1 : exAdapter.getPositionForSection(s.charAt(0));
                // -1 leaves the list where it is; it comes up when a letter is touched before the
                // adapter exists, or when the adapter gives no position for that letter.
                if (position != -1) {
                    brandMainBinding.expandlistview.setSelection(position);
                }
            }
        });
        brandMainBinding.expandlistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A brand with no children is a final choice. It is returned under the "brands"
                // extra with RESULT_OK, which works because VehicleBrand is Serializable.
                if (exAdapter.getChildrenCount(groupPosition) == 0) {
                    VehicleBrand brands = (VehicleBrand)exAdapter.getGroup(groupPosition);
                    Intent intent = new Intent();
                    intent.putExtra("brands", brands);
                    setResult(Activity.RESULT_OK, intent);
                    finishActivity();
                }
                // Returning false keeps the list's default group click handling, so groups that
                // have children still expand and collapse.
                return false;
            }
        });
    }

    private void loadCarBrand() {
        // The loading view stays up until either the brand list or an error arrives.
        showLoadView(com.chad.library.R.string.loading);
        presenter.getCarBrands();
    }

    @Override
    public void getCarBrandsSuccess(List<VehicleBrand> list) {
        dismissLoadView();
        refreshAdapter(list);
    }

    private void refreshAdapter(List<VehicleBrand> list) {
        // The adapter is created once, on the first list; later lists only refresh it, so the list
        // view keeps the same adapter.
        if (exAdapter == null) {
            exAdapter = new CarBrandAdapter(context, list);
            //设置数据
            brandMainBinding.expandlistview.setAdapter(exAdapter);
        } else {
            exAdapter.update(list);
        }
    }

    @Override
    public void getPowerTypesSuccess(List<CarTypeInfoBean.PowerType> list) {

    }

    @Override
    public void uploadSuccess(VehicleAddVinImageResponse response) {

    }

    @Override
    public void submitSuccess(String carId) {

    }

    @Override
    public void onErrors(int what, final String message) {
        // Presenter errors arrive off the main thread, so the views are touched on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadView();
                Toast.makeText(CarBrandActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void loginOutDate() {

    }
}
