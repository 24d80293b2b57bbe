/*
 * Hosts a five-page pager of fragments for completing a vehicle's information and picks the
 * starting page and title from the "FROM" extra. One NewConsummatePresenter is created here and
 * given to every page through the adapter. Unless the screen was opened from the create-car flow,
 * it asks the presenter for the car info and re-broadcasts the result to the pages as a
 * ConsummateCarInfoDataEvent. Pages ask for page switches with NewConsummateEvent and for the
 * spinner with LoadingEventBus. Each upload success closes the screen with RESULT_OK, and activity
 * results are forwarded to the page currently shown.
 */
package com.zenmeno.instago.carInfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.ResourceUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.view.GGViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewConsummateCarInfoActivity extends BaseActivity implements NewConsummateContract.View {

    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    TextView basicInfo;
    TextView license;
    TextView insurance;
    TextView carImage;
    View view1;
    View view2;
    View view3;
    View view4;
    GGViewPager content;
    LinearLayout llImageBack;
    private FragmentManager supportFragmentManager;
    RelativeLayout rlToolbar;

    private ConsummateAdapter consummateAdapter;
    private NewConsummatePresenter presenter;
    private String goloVehId;
    private String fromWho;
    /**
     * True when the screen was opened from the create-car screen; the server load is then skipped,
     * and createCarInfo holds what was already filled in.
     */
    public boolean fromCreateCar;
    public CreateCarInfo createCarInfo;

    @Override
    protected void initView() {

        // The content view is set here rather than in onCreate. The extras are read before
        // initFragment because the adapter needs goloVehId.
        setContentView(R.layout.new_consummate_info_layout);
        ButterKnife.bind(this);
        goloVehId = getIntent().getStringExtra("goloVehId");
        fromWho = getIntent().getStringExtra("FROM");
        tvTitle.setText("完善车辆信息");
        initFragment();
        //从创建车辆界面跳转过来时会保留已经填写的信息

        if (getIntent().getExtras() != null) {
            fromCreateCar = getIntent().getExtras().getBoolean("fromCreateCar");
            // The serialized info is read only when the flag is set; otherwise createCarInfo stays
            // null.
            if (fromCreateCar != false) {
                createCarInfo = (CreateCarInfo) getIntent().getExtras().getSerializable("createCarInfo");
            }
        }
        // Car info is fetched only for an existing vehicle; the result comes back through
        // getCarInfoDetail.
        if (!fromCreateCar) {
            presenter.initCarInfo(goloVehId);
        }
    }

    private void initFragment() {
        // The presenter is created before the adapter so that every page gets the same instance.
        presenter = new NewConsummatePresenter(this, mNetManager, this);
        supportFragmentManager = getSupportFragmentManager();
        // With five pages, a limit of 5 keeps pages from being torn down when the user moves away
        // from them.
        content.setOffscreenPageLimit(5);
        consummateAdapter = new ConsummateAdapter(supportFragmentManager, this, presenter, goloVehId);

        content.setAdapter(consummateAdapter);

        // The "FROM" extra is required, because switching on a null String throws a
        // NullPointerException. The values "0" to "4" pick the start page and title; any other
        // value opens page 0 with the title set in initView.
        switch (fromWho) {
            case "0":
                tvTitle.setText("完善基本资料");
                currentItem0();
                break;
            case "1":
                tvTitle.setText("上传行驶证");
                currentItem1();
                break;
            case "2":
                tvTitle.setText("完善保险资料");
                currentItem2();
                break;

            case "3":
                tvTitle.setText("完善车辆照片");
                currentItem3();
                break;
            case "4":
                tvTitle.setText("上传代管协议");
                currentItem4();
                break;
            default:
                content.setCurrentItem(0);
                break;
        }


    }

    public String getGoloVehid(){

        return goloVehId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }



    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so requests from the pages are handled only between
        // onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onButtonEvent(NewConsummateEvent event) {
        // Pages ask for navigation with "1" to "4"; any other value, including "0", is ignored.
        if (event != null) {
            switch (event.getWho()) {
                case "1": {
                    //跳转行驶证
                    currentItem1();
                    break;
                }
                case "2": {
                    //跳转保险资料
                    currentItem2();
                    break;
                }
                case "3": {
                    //跳转车辆照片
                    currentItem3();
                    break;
                }
                case "4":
                    //跳转代管协议
                    currentItem4();
                    break;
                default:
                    break;
            }
        }
    }

    private void currentItem2() {
        content.setCurrentItem(2);
        resetView(insurance, basicInfo, license, carImage);
        resetLine(view3,view1,view2,view4);
    }

    private void currentItem1() {
        content.setCurrentItem(1);
        resetView(license, basicInfo, insurance, carImage);
        resetLine(view2,view1,view3,view4);
    }



    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.basic_info:
                currentItem0();
                break;
            case R.id.license:
                currentItem1();
                break;
            case R.id.insurance:
                currentItem2();
                break;
            case R.id.car_image:
                currentItem3();
                break;
            default:
                break;
        }
    }

    private void currentItem0() {
        content.setCurrentItem(0);

        resetView(basicInfo, license, insurance, carImage);
        resetLine(view1,view2,view3,view4);

    }

    private void currentItem3() {
        content.setCurrentItem(3);
        resetView(carImage, basicInfo, license, insurance);
        resetLine(view4,view1,view2,view3);
    }
    /**
     * Only four tab labels and underlines exist, so moving to page 4 leaves the tab styling as it
     * was.
     */
    private void currentItem4() {
        content.setCurrentItem(4);

    }




    /**
     * Shows the first underline and hides the others with INVISIBLE, so they keep their space and
     * the tab row does not shift.
     */
    private void resetLine(View v_0, View v1, View v2, View v3) {

        v_0.setVisibility(View.VISIBLE);
        v1.setVisibility(View.INVISIBLE);
        v2.setVisibility(View.INVISIBLE);
        v3.setVisibility(View.INVISIBLE);

    }

    /**
     * Highlights the first label in black at 16sp and dims the other three to light gray at 14sp;
     * for example, currentItem2 passes insurance first, so only the insurance tab stands out.
     */
    private void resetView(TextView tv_0, TextView tv1, TextView tv2, TextView tv3) {

        tv_0.setTextColor(ResourceUtils.getColor(this, R.color.text_black));
        tv_0.setTextSize(16);
        tv1.setTextColor(ResourceUtils.getColor(this, R.color.text_light_gray));
        tv1.setTextSize(14);
        tv2.setTextColor(ResourceUtils.getColor(this,R.color.text_light_gray));
        tv2.setTextSize(14);
        tv3.setTextColor(ResourceUtils.getColor(this,R.color.text_light_gray));
        tv3.setTextSize(14);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the page being shown receives the result, so a page that launched a camera or crop
        // screen gets the result only while it is still the current item.
        int currentItem = content.getCurrentItem();

        switch (currentItem) {
            case 0:
                consummateAdapter.getItem(0).onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                consummateAdapter.getItem(1).onActivityResult(requestCode, resultCode, data);
                break;
            case 2:
                consummateAdapter.getItem(2).onActivityResult(requestCode, resultCode, data);
                break;
            case 3:
                consummateAdapter.getItem(3).onActivityResult(requestCode, resultCode, data);
                break;
            case 4:
                consummateAdapter.getItem(4).onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }


    }


    @Override
    public void loginOutDate() {

        // The exit is posted through the inherited handler rather than run inside the network
        // callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(NewConsummateCarInfoActivity.this);
            }
        });


    }

    @Override
    public void getCarInfoDetail(CarInfoData carInfoData) {

        // Re-broadcast so each page can fill itself in from the loaded data; the event is not
        // sticky, so only subscribers registered at that moment receive it.
        EventBus.getDefault().post(new ConsummateCarInfoDataEvent(carInfoData));
    }

    @Override
    public void requestError(String erroCode, final String erroMessage) {

        // The spinner is hidden first, then the server message is shown as a toast on the UI
        // thread.
        loadingHide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(NewConsummateCarInfoActivity.this, erroMessage);
            }
        });
    }

    /**
     * Each upload success returns RESULT_OK with its own boolean extra (modify_Basic,
     * modify_Drving, modify_Safe, modify_CarImage or modify_EscrowImage), so the caller can tell
     * which section changed, and then closes the screen; only basic info shows no toast.
     */
    @Override
    public void uploadBasicInfoSuccess() {

        loadingHide();
        Intent intent = new Intent();
        intent.putExtra("modify_Basic", true);

        setResult(RESULT_OK, intent);
        finish();

    }
    @Override
    public void uploadDrvingSuccess() {

        loadingHide();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(NewConsummateCarInfoActivity.this,"行驶证上传成功！");
            }
        });
        Intent intent = new Intent();
        intent.putExtra("modify_Drving", true);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void uploadSafeSuccess() {

        loadingHide();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(NewConsummateCarInfoActivity.this,"保险照片上传成功！");
            }
        });

        Intent intent = new Intent();
        intent.putExtra("modify_Safe", true);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void uploadCarImageSuccess() {

        loadingHide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(NewConsummateCarInfoActivity.this,"车辆图片传成功！");
            }
        });
        Intent intent = new Intent();
        intent.putExtra("modify_CarImage", true);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void uploadEscrowImageSuccess() {

        loadingHide();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(NewConsummateCarInfoActivity.this,"代管协议图片传成功！");
            }
        });

        Intent intent = new Intent();
        intent.putExtra("modify_EscrowImage", true);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 收到显示事件时显示loading
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(LoadingEventBus event) {
        // Only a true flag acts; the spinner is hidden through loadingHide from the result
        // callbacks, not by a false event.
        boolean isShow = event.isSHOWLOADING();
        if (isShow) {
            loadingShow(this);
        }
    }
    @Override
    public void loadingHide() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs on the UI thread, so the spinner is stopped only when one is
                // showing and repeated calls do nothing more.
                if(LoadingUtils.getInstance().isShowingLoading()){
                    LoadingUtils.getInstance().stopLoading();
                }

            }
        });

    }

    @Override
    public void loadingShow(final Context context) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown only if none is showing already, so a second request does not open a
                // second spinner.
                if(!LoadingUtils.getInstance().isShowingLoading()){
                    LoadingUtils.getInstance().showLoading(context);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
