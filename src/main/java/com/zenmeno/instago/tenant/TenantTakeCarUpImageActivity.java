/*
 * Screen where a tenant adds photos when picking up or returning a car. initData reads
 * takeOrReturn, vehId and orderNo from the intent and builds an OrderCheckImagePresenter. It hands
 * that presenter to either a TakeImageFragment or a ReturnImageFragment, placed in fl_fragment
 * under the tag TAKE or RETURN. Results for each image arrive through the View callbacks here,
 * which pass them to the fragment whose tag matches. Leaving by the back button or the Back key
 * finishes only when the fragment holds at least one image; otherwise a dialog asks first.
 */
package com.zenmeno.instago.tenant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.result.SelectVehPicResponse;
import com.zenmeno.instago.order.orderCheckImage.OrderCheckImageContract;
import com.zenmeno.instago.order.orderCheckImage.OrderCheckImagePresenter;
import com.zenmeno.instago.order.orderCheckImage.ReturnImageFragment;
import com.zenmeno.instago.order.orderCheckImage.TakeImageFragment;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

/**
 * 用户取还车图片信息上传界面
 */
public class TenantTakeCarUpImageActivity extends BaseActivity implements OrderCheckImageContract.View{

    /**
     * Each value is both the expected takeOrReturn extra and the tag of the fragment added for it,
     * which is how the upload callbacks find their fragment.
     */
    public final static String TAKE = "takeCar";
    public final static String RETURN = "returnCar";


    private String takeOrReturnCar;
    private String goloVehId,orderNo;

    private OrderCheckImagePresenter presenter;


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;

    private TakeImageFragment takeFragment;
    private ReturnImageFragment returnFragment;

    @Override
    protected void initView() {
        setContentView(R.layout.take_car_up_image_layout);
    }

    @Override
    protected void initData() {

        // When the intent carries no extras, the fallback reads also give null. takeOrReturnCar
        // then stays null and initFragment adds no fragment.
        if(getIntent().getExtras()!=null){
            takeOrReturnCar = getIntent().getExtras().getString("takeOrReturn");
            goloVehId = getIntent().getExtras().getString("vehId");
            orderNo = getIntent().getExtras().getString("orderNo");

        }else {
            goloVehId = getIntent().getStringExtra("vehId");
            takeOrReturnCar = getIntent().getStringExtra("takeOrReturn");
            orderNo = getIntent().getStringExtra("orderNo");
        }


        // The presenter must exist before initFragment runs, since both branches hand it to the
        // fragment.
        presenter = new OrderCheckImagePresenter(this,new NetManager(this),this);

        //初始化子fragment
        initFragment();
    }

    //初始化fragment
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        if(TAKE.equals(takeOrReturnCar)){
            // After the activity is recreated, the fragment manager restores the fragment under
            // its tag. It is reused and only given the new presenter, because instance fields are
            // not carried across recreation. Adding it again would stack a second copy.
            takeFragment = (TakeImageFragment) fragmentManager.findFragmentByTag(TAKE);
            if(takeFragment!=null){
                takeFragment.setPresenter(presenter);
                return;
            }
            takeFragment = new TakeImageFragment();
            takeFragment.setPresenter(presenter);
            Bundle bundle = new Bundle();
            bundle.putString("vehId",goloVehId);
            bundle.putString("orderNo",orderNo);
            bundle.putInt("status", 6);
            takeFragment.setArguments(bundle);
            // The tag given here is the value that uploadOneSuccess, uploadOneFail and uploadAll
            // compare against.
            fragmentManager.beginTransaction().add(R.id.fl_fragment,takeFragment,TAKE).commit();
        }else if(RETURN.equals(takeOrReturnCar)){
            returnFragment = (ReturnImageFragment) fragmentManager.findFragmentByTag(RETURN);
            if(returnFragment!=null){
                returnFragment.setPresenter(presenter);
                return;
            }
            returnFragment = new ReturnImageFragment();
            returnFragment.setPresenter(presenter);
            Bundle bundle = new Bundle();
            bundle.putString("vehId",goloVehId);
            bundle.putString("orderNo",orderNo);
            bundle.putInt("status", 7);
            returnFragment.setArguments(bundle);
            fragmentManager.beginTransaction().add(R.id.fl_fragment,returnFragment,RETURN).commit();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       ButterKnife.bind(this);
        initToolBar(getString(R.string.upload_image));
    }

    /**
     * 左上角和系统返回键退出界面逻辑
     */
    private void finishThis() {
        // initFragment always sets the fragment field that matches takeOrReturnCar, so the
        // dereference depends on initData having run. With one or more images the screen closes.
        // With zero, the dialog asks whether to keep adding or go back.
        if (TAKE.equals(takeOrReturnCar)) {
            if (takeFragment.getImageList().size() != 0) {
                finish();
            } else {
                initPopwindow(llImageBack);
            }
        } else if (RETURN.equals(takeOrReturnCar)) {

            if (returnFragment.getImageList().size() != 0) {
                finish();
            } else {
                initPopwindow(llImageBack);
            }

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_image_back:
                finishThis();
                break;
            case R.id.tv_title:
                LogUtils.i("测试");
                break;
        }
    }

    @Override
    public void initImagesSuccess(SelectVehPicResponse response) {

    }


    /**
     * 主动杀死本身
     */
    public void finishFormer(){
        ActivityManagerUtils.getInstance().killActivity(mContext.getClass());
    }

    @Override
    public void requestError(String errorCode, final String erroMessage) {
        // hideLoading and the toast both post to the UI thread, so this can be called from a
        // network callback thread.
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext,erroMessage);
            }
        });
    }

    @Override
    public void loginOutDate() {

        // Loading is dismissed before the logout exit is posted through the base class handler.
        hideLoading();
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(TenantTakeCarUpImageActivity.this);
            }
        });

    }

    @Override
    public void uploadOneSuccess(String Tag,int position) {

        // Tag must be non-null, since equals is called on it. Only the fragment added in
        // initFragment is non-null. For example, Tag "takeCar" with a TakeImageFragment present
        // goes to its uploadOneSuccess, and a tag matching neither fragment is ignored.
        if(takeFragment!=null &&Tag.equals(takeFragment.getTag())){
            takeFragment.uploadOneSuccess(position);
        }else if(returnFragment!=null &&Tag.equals(returnFragment.getTag())){
            returnFragment.uploadOneSuccess(position);
        }
    }

    @Override
    public void uploadOneFail(String Tag,int position, String errorCode, String errorMessage) {

        // Same routing by tag as uploadOneSuccess, with the error code and message passed through
        // unchanged.
        if(takeFragment!=null &&Tag.equals(takeFragment.getTag())){
            takeFragment.uploadOneFail(position,errorCode,errorMessage);
        }else if(returnFragment!=null &&Tag.equals(returnFragment.getTag())){
            returnFragment.uploadOneFail(position,errorCode,errorMessage);
        }
    }

    @Override
    public void uploadAll(String Tag) {

        // Same routing by tag as uploadOneSuccess.
        if(takeFragment!=null &&Tag.equals(takeFragment.getTag())){
            takeFragment.uploadAll();
        }else if(returnFragment!=null &&Tag.equals(returnFragment.getTag())){
            returnFragment.uploadAll();
        }
    }


    private void showLoading() {
        // Skipped once the activity is finishing, so no loading view opens on a screen that is
        // closing.
        if(!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().showLoading(TenantTakeCarUpImageActivity.this);
                }
            });
        }
    }

    private void hideLoading(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().stopLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A switch on a String throws NullPointerException when the value is null, so
        // takeOrReturnCar must be set. The result is forwarded to the one active fragment.
        switch (takeOrReturnCar){
            case TAKE:
                takeFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case RETURN:
                returnFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    private void initPopwindow(View tvTitle) {

        // The positive button only dismisses, keeping the user on the screen to add photos. The
        // negative button dismisses and finishes.
        new AlertDialog.Builder(this)
                .setTitle("提 示")
                .setMessage(getString(R.string.take_car_str1) + "\n" + getString(R.string.take_car_str2))
                .setPositiveButton("继续添加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.go_back, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();


    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishThis, so the no-photo prompt also applies to the system key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThis();
        }
        return false;
    }

    // 设置添加屏幕的背景透明度
    private void setBackgroundAlpha(float bgAlpha) {
        // alpha runs from 0, fully transparent, to 1, opaque, and applies to this activity's whole
        // window. mContext must be an Activity for the cast to succeed.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;

        ((Activity) mContext).getWindow().setAttributes(lp);
    }


}
