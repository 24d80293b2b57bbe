/*
 * Shows the two legs of one order, called song and huan here, and lets the user act on them.
 * initData reads the order id, service type, status, steward name and both leg records from the
 * launching Intent, then fills the screen through initForRenter or initForOwner depending on
 * ServerApi.USER_IDENTITY_TYPE. On the owner path without a steward, refresh asks the presenter
 * for the third-party status of each leg, and showQueryThirdStatus feeds the reply into
 * initThirdSong/initThirdHuan. The fields song, huan, hasSteward, thirdDoneSong/Huan and the phone
 * numbers are shared by all these steps, and clicks read them later to choose which screen to open
 * or which number to dial.
 */
package com.zenmeno.instago.order.pickupService;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.DrivingDetailOrderInfo;
import com.zenmeno.instago.net.result.OrderDetails;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 取送车服务详情
 */
public class PickupDetailActivity extends BaseActivity implements PickupDetailContract.View {

    @BindView(R.id.ll_image_back)
    LinearLayout llImageBack;
    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.ll_song)
    LinearLayout llSong;
    @BindView(R.id.tv_address_song)
    TextView tvAddressSong;
    @BindView(R.id.tv_time_song)
    TextView tvTimeSong;
    @BindView(R.id.tv_price_song)
    TextView tvPriceSong;
    @BindView(R.id.bn_third_song)
    Button bnThirdSong;
    @BindView(R.id.bn_photo_song)
    Button bnPhotoSong;
    @BindView(R.id.ll_huan)
    LinearLayout llHuan;
    @BindView(R.id.tv_address_huan)
    TextView tvAddressHuan;
    @BindView(R.id.tv_time_huan)
    TextView tvTimeHuan;
    @BindView(R.id.tv_price_huan)
    TextView tvPriceHuan;
    @BindView(R.id.bn_third_huan)
    Button bnThirdHuan;
    @BindView(R.id.bn_photo_huan)
    Button bnPhotoHuan;
    @BindView(R.id.tv_song_third_driver)
    TextView tvThirdSongDriver;
    @BindView(R.id.tv_huan_third_driver)
    TextView tvThirdHuanDriver;
    @BindView(R.id.tv_steward_song)
    TextView tvStewardSong;
    @BindView(R.id.tv_steward_huan)
    TextView tvStewardHuan;
    @BindView(R.id.bn_phone_song)
    Button bnPhoneSong;
    @BindView(R.id.bn_phone_huan)
    Button bnPhoneHuan;
    @BindView(R.id.tv_huan_third_driver_status)
    TextView tvThirdHuanStatus;
    @BindView(R.id.tv_song_third_driver_status)
    TextView tvThirdSongStatus;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_third_song)
    LinearLayout llThirdSongDriver;
    @BindView(R.id.ll_third_huan)
    LinearLayout llThirdHuanDriver;
    @BindView(R.id.ll_buttons_song)
    LinearLayout llButtonsSong;
    @BindView(R.id.ll_buttons_huan)
    LinearLayout llButtonsHuan;

    @BindView(R.id.ll_huan_person)
    LinearLayout llPersonHuan;

    @BindView(R.id.ll_song_person)
    LinearLayout llPersonSong;



    /**
     * Extra key under which the leg's driving order id is passed to the image screens; it is
     * static but not final, so any code can reassign it.
     */
    public static String FLAG_ID = "drivingOrderId" ;
    /**
     * Tags for the two legs, passed to the presenter and received back in showQueryThirdStatus to
     * tell the replies apart; the image screens get the same values as the literals 11 and 22.
     */
    public final static int WHICH_SONG = 11;
    public final static int WHICH_HUAN = 22;


    private String orderId;
    private int serviceType;
    private int orderStatus;
    private String stewardName;
    /**
     * True only when the stewardName extra is non-empty; it chooses between steward display and
     * third-party driver display for both legs.
     */
    private boolean hasSteward;
    private String phoneNumberSong;
    private String phoneNumberHuan;
    /**
     * Set from whether huanInfo and songInfo arrived in the Intent; every later step that touches
     * a leg's views or record checks these first.
     */
    private boolean huan;
    private boolean song;
    private PicupDetaiPresenter presenter;
    /**
     * False means a third-party request can still be made for that leg, so the photo button opens
     * PickupImagesAcitvity; true sends it to showImgsActivity instead.
     */
    private boolean thirdDoneSong;
    private boolean thirdDoneHuan;
    private String thirdServiceName;

    /**
     * Request codes for SelectThirdActivity, matched in onActivityResult to know which leg the
     * result belongs to.
     */
    public final int REQUSETCODE_THIRD_SONG = 1;
    public final int REQUSETCODE_THIRD_HUAN = 2;

    private DrivingDetailOrderInfo songInfo = null;
    private DrivingDetailOrderInfo huanInfo = null;

    /**
     * Each flag is cleared when its leg's status query starts and set again when its reply or an
     * error arrives; the refresh spinner stops only when both are true.
     */
    private boolean queryFinishSong = true;
    private boolean queryFinishHuan = true;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_pickup_detail);
        ButterKnife.bind(this);
        initToolBar("取送车服务");
    }


    /**
     * Relies on the views bound in initView, since it toggles section visibility right after
     * reading the extras.
     */
    @Override
    protected void initData() {
        presenter = new PicupDetaiPresenter(this, mNetManager,this);

        orderId = getIntent().getStringExtra("orderId");
        serviceType = getIntent().getIntExtra("serviceType",0);
        stewardName =  getIntent().getStringExtra("stewardName");
        orderStatus = getIntent().getIntExtra("orderStatus",0);

        // A missing extra gives null, which TextUtils.isEmpty also treats as empty, so hasSteward
        // is false in that case.
        if (TextUtils.isEmpty(stewardName)) {
            hasSteward = false;
        } else {
            hasSteward = true;
        }

        // Either record may be absent; a null record hides that leg's section and clears its flag,
        // so an order with only one leg shows a single card.
        songInfo = (DrivingDetailOrderInfo) getIntent().getSerializableExtra("songInfo");
        huanInfo = (DrivingDetailOrderInfo) getIntent().getSerializableExtra("huanInfo");

        if (songInfo == null) {
            song = false;
            llSong.setVisibility(View.GONE);
        } else {
            song = true;
            llSong.setVisibility(View.VISIBLE);
        }
        if (huanInfo == null) {
            huan = false;
            llHuan.setVisibility(View.GONE);
        } else {
            huan = true;
            llHuan.setVisibility(View.VISIBLE);
        }

        // An identity type other than "1" or "2" runs neither branch, leaving the sections visible
        // but with no address, time or price filled in.
        if ("1".equals(ServerApi.USER_IDENTITY_TYPE)) {
            initForRenter();
        } else if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
            initForOwner();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pull-to-refresh goes through refresh(), which for most identity types just stops the
        // spinner again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Only identity type "2" queries the server; a query is sent only for legs whose record
     * exists, so with one leg the other flag stays true and that single reply is enough to stop
     * the spinner.
     */
    private void refresh() {
        if ("2".equals(ServerApi.USER_IDENTITY_TYPE)) {
            swipeRefreshLayout.setRefreshing(true);
            // The flag is cleared before the call so a reply for the other leg cannot stop the
            // spinner while this one is still pending.
            if (songInfo != null) {
                queryFinishSong = false;
                presenter.queryThirdStatus(WHICH_SONG,songInfo.getVehicleOrderNo());
            }
            if (huanInfo != null) {
                queryFinishHuan = false;
                presenter.queryThirdStatus(WHICH_HUAN,huanInfo.getVehicleOrderNo());
            }

        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Hides every button row, steward row and third-party status line, so this path only shows the
     * tip, address, time and price for each present leg.
     */
    private void initForRenter() {
        tip.setVisibility(View.VISIBLE);
        // A serviceType outside 1 to 3, including the default 0 when the extra is missing, leaves
        // the tip visible with no text set.
        switch (serviceType) {
            case 1:
                tip.setText("该车辆取送车服务将由第三方提供");
                break;
            case 2:
                tip.setText("该车辆车主提供免费取送车服务");
                break;
            case 3:
                tip.setText("该车辆车主提供收费取送车服务");
                break;
        }
        // Both flags are forced true, so if a photo button were reached here it would open
        // showImgsActivity.
        thirdDoneHuan = true;
        thirdDoneSong = true;
        llButtonsSong.setVisibility(View.GONE);
        llButtonsHuan.setVisibility(View.GONE);
        llPersonHuan.setVisibility(View.GONE);
        llPersonSong.setVisibility(View.GONE);
        tvThirdSongStatus.setVisibility(View.GONE);
        tvThirdHuanStatus.setVisibility(View.GONE);
        if (song) {
            llSong.setVisibility(View.VISIBLE);
            tvAddressSong.setText(songInfo.getDrivingEndAddress());
            tvTimeSong.setText(songInfo.getDrivingDriverArriveTime());
            tvStewardSong.setVisibility(View.GONE);
            tvPriceSong.setText("¥ "+songInfo.getDrivingOrderBaseCost());
        } else {
            llSong.setVisibility(View.GONE);
        }
        if (huan) {
            llHuan.setVisibility(View.VISIBLE);
            tvAddressHuan.setText(huanInfo.getDrivingStartAddress());
            tvTimeHuan.setText(huanInfo.getDrivingDriverArriveTime());
            tvStewardHuan.setVisibility(View.GONE);
            tvPriceHuan.setText("¥ "+huanInfo.getDrivingOrderBaseCost());
        } else {
            llHuan.setVisibility(View.GONE);
        }
    }

    /**
     * Later blocks overwrite visibilities set by earlier ones, so the order of the blocks decides
     * what is finally shown. For example, initThirdSong may show bnThirdSong for state "2", but
     * the orderStatus switch below hides it again unless the status is 4 or 5.
     */
    private void initForOwner() {
        tip.setVisibility(View.GONE);


         if (song) {
             llSong.setVisibility(View.VISIBLE);
             tvAddressSong.setText(songInfo.getDrivingEndAddress());
             tvTimeSong.setText(songInfo.getDrivingDriverArriveTime());
             tvPriceSong.setText("¥ "+songInfo.getDrivingOrderBaseCost());
             // With a steward the leg shows the Intent's stewardName here, and stewarInfo below
             // then replaces it with the record's own steward name or a placeholder.
             if (hasSteward) {
                 tvStewardSong.setText(stewardName);
             } else {
                 initThirdSong(songInfo);
             }
         } else {
             llSong.setVisibility(View.GONE);
         }
         if (huan) {
             llHuan.setVisibility(View.VISIBLE);
             tvAddressHuan.setText(huanInfo.getDrivingStartAddress());
             tvTimeHuan.setText(huanInfo.getDrivingDriverArriveTime());
             tvPriceHuan.setText("¥ "+huanInfo.getDrivingOrderBaseCost());
             if (hasSteward) {
                 tvStewardHuan.setText(stewardName);
             } else {
                 initThirdHuan(huanInfo);
             }
         } else {
             llHuan.setVisibility(View.GONE);
         }

         // This test is the same as !hasSteward; the person rows appear only when a steward is
         // named.
         if (TextUtils.isEmpty(stewardName)) {
             //1.没有管家显示费用
             llPersonHuan.setVisibility(View.GONE);
             llPersonSong.setVisibility(View.GONE);
             if (song) {
                 tvPriceSong.setText("¥ "+songInfo.getDrivingOrderBaseCost());
             }
             if (huan) {
                 tvPriceHuan.setText("¥ "+huanInfo.getDrivingOrderBaseCost());
             }
         } else {
             //2.有管家显示管家,按钮也要

             bnPhoneSong.setVisibility(View.VISIBLE);
             bnPhoneHuan.setVisibility(View.VISIBLE);
             llPersonHuan.setVisibility(View.VISIBLE);
             llPersonSong.setVisibility(View.VISIBLE);
         }


         // In the no-steward branch the phone buttons are hidden even if initThirdSong just showed
         // them; they come back once refresh's reply calls setThirdDriverInfoSong/Huan with driver
         // details.
         if (hasSteward) {
             //3.有管家隐藏第三方取送车相关按钮,并且把显示管家的部分显示出来
             bnThirdSong.setVisibility(View.GONE);
             bnThirdHuan.setVisibility(View.GONE);
             bnPhoneSong.setVisibility(View.VISIBLE);
             bnPhoneHuan.setVisibility(View.VISIBLE);
             stewarInfo();
         } else {
             //4.没有管家,显示第三方取送车按钮
             bnThirdSong.setVisibility(View.VISIBLE);
             bnThirdHuan.setVisibility(View.VISIBLE);
             bnPhoneSong.setVisibility(View.GONE);
             bnPhoneHuan.setVisibility(View.GONE);

             // The orderStatus gate applies only to this first pass. A later query reply runs
             // initThirdSong/initThirdHuan, which can show the request button again whatever
             // orderStatus is.
             switch (orderStatus) {
                 case 4:
                 case 5:
                     //4与5 显示第三方取送车按钮
                     bnThirdSong.setVisibility(View.VISIBLE);
                     bnThirdHuan.setVisibility(View.VISIBLE);
                     break;

                 default:
                     bnThirdSong.setVisibility(View.GONE);
                     bnThirdHuan.setVisibility(View.GONE);
                     break;
             }

             //查询第三方取送车状态
             refresh();
         }
    }

    /**
     * For each present leg, a non-empty steward name on the record shows that name, enables the
     * call button and stores the number to dial. Otherwise a placeholder is shown, the button is
     * hidden, and any earlier stored number is left in place.
     */
    private void stewarInfo() {
        if (song) {
            if (!TextUtils.isEmpty(songInfo.getStewardUserName())) {
                tvStewardSong.setText(songInfo.getStewardUserName());
                bnPhoneSong.setVisibility(View.VISIBLE);
                phoneNumberSong = songInfo.getStewardMobilePhone();
            } else {
                tvStewardSong.setText("待定");
                bnPhoneSong.setVisibility(View.GONE);
            }
        }
        if (huan) {
            if (!TextUtils.isEmpty(huanInfo.getStewardUserName())) {
                tvStewardHuan.setText(huanInfo.getStewardUserName());
                bnPhoneHuan.setVisibility(View.VISIBLE);
                phoneNumberHuan = huanInfo.getStewardMobilePhone();
            } else {
                tvStewardHuan.setText("待定");
                bnPhoneHuan.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_image_back,R.id.bn_photo_song,R.id.bn_photo_huan,
            R.id.bn_third_song,R.id.bn_third_huan,R.id.bn_phone_song,
            R.id.bn_phone_huan})
    @Override
    public void onClick(View view) {
        // Each leg has its own photo, third-party and phone button, and each case passes that
        // leg's WHICH_ constant or stored number to the shared helper.
        switch (view.getId()) {

            case R.id.ll_image_back:
                finish();
                break;
            case  R.id.bn_photo_song:
                toImagesActivity(WHICH_SONG);
                break;
            case R.id.bn_photo_huan:
                toImagesActivity(WHICH_HUAN);
                break;
            case R.id.bn_third_song:
                toThirdActivity(WHICH_SONG);
                break;
            case R.id.bn_third_huan:
                toThirdActivity(WHICH_HUAN);
                break;
            case R.id.bn_phone_song:
                checkPermission_call(phoneNumberSong);
                break;
            case R.id.bn_phone_huan:
                checkPermission_call(phoneNumberHuan);
                break;
        }
    }

    /**
     * Chooses the target screen from the leg's thirdDone flag or hasSteward. Both screens get the
     * leg's driving order id under FLAG_ID and a type of 11 or 22 matching the leg.
     */
    private void toImagesActivity(int type) {
        if (type == WHICH_SONG) {
            if (thirdDoneSong || hasSteward) {
                Intent intent = new Intent(this,showImgsActivity.class);
                intent.putExtra(FLAG_ID,songInfo.getDrivingOrderId());
                intent.putExtra("type",11);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this,PickupImagesAcitvity.class);
                intent.putExtra(FLAG_ID,songInfo.getDrivingOrderId());
                intent.putExtra("type",11);
                startActivity(intent);
            }
        } else if (type == WHICH_HUAN) {
            if (thirdDoneHuan || hasSteward) {
                Intent intent = new Intent(this,showImgsActivity.class);
                intent.putExtra(FLAG_ID,huanInfo.getDrivingOrderId());
                intent.putExtra("type",22);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this,PickupImagesAcitvity.class);
                intent.putExtra(FLAG_ID,huanInfo.getDrivingOrderId());
                intent.putExtra("type",22);
                startActivity(intent);
            }
        }
    }

    /**
     * Passes the whole leg record as the "Info" extra and waits for a result under the leg's own
     * request code.
     */
    private void toThirdActivity(int type) {
        if (type == WHICH_SONG) {
            Intent intent = new Intent(this,SelectThirdActivity.class);
            intent.putExtra("Info",songInfo);
            startActivityForResult(intent,REQUSETCODE_THIRD_SONG);
        } else if (type == WHICH_HUAN) {
            Intent intent = new Intent(this,SelectThirdActivity.class);
            intent.putExtra("Info",huanInfo);
            startActivityForResult(intent,REQUSETCODE_THIRD_HUAN);
        }

    }

    /**
     * Only RESULT_OK changes the screen: it shows the returned "thirdName" followed by a pending
     * suffix as the leg's status and hides the request button so it cannot be sent twice. The
     * thirdDone flags are not changed here; they follow the next status query.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUSETCODE_THIRD_SONG) {
            //发起送车上门
            if (resultCode == RESULT_OK) {
                ToastUtils.showToast(this , "发起送车上门服务成功");
                String stringExtra1 = intent.getStringExtra("thirdName");
                tvThirdSongStatus.setVisibility(View.VISIBLE);
                tvThirdSongStatus.setText(stringExtra1 + "接单中");
                bnThirdSong.setVisibility(View.GONE);
            }
        } else if (requestCode == REQUSETCODE_THIRD_HUAN){
            //发起上门取车
            if (resultCode == RESULT_OK) {
                ToastUtils.showToast(this , "发起上门取车服务成功");
                String stringExtra2 = intent.getStringExtra("thirdName");
                tvThirdHuanStatus.setVisibility(View.VISIBLE);
                tvThirdHuanStatus.setText(stringExtra2 + "接单中");
                bnThirdHuan.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showUploadResult() {

    }

    /**
     * Any presenter error resets both query flags and stops the spinner, so the next refresh
     * starts from a clean state even if only one query failed.
     */
    @Override
    public void onError(String errorCode, String msg) {
        loadingHide();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToastLong(mContext, msg);
                queryFinishSong = true;
                queryFinishHuan = true;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    //登录过期
    @Override
    public void loginOutDate() {
        // The logout is posted through the inherited handler rather than run directly, so it
        // happens on that handler's thread after the loading indicator is hidden.
        loadingHide();
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(PickupDetailActivity.this);
            }
        });
    }

    /**
     * With both driver name and phone empty, the driver row and call button are hidden and the
     * stored number becomes that empty value, so call() returns without dialing. Otherwise the row
     * shows "name/phone" (name empty and phone 123 gives "/123") and the call button is
     * relabelled.
     */
    private void setThirdDriverInfoSong(DrivingDetailOrderInfo info) {


        if (TextUtils.isEmpty(info.getDrivingPersonName()) &&  TextUtils.isEmpty(info.getDrivingPersonPhone())) {
            tvThirdSongDriver.setVisibility(View.GONE);
            phoneNumberSong = info.getDrivingPersonPhone();
            bnPhoneSong.setVisibility(View.GONE);
            llThirdSongDriver.setVisibility(View.GONE);
        } else {
            tvThirdSongDriver.setText(info.getDrivingPersonName() + "/" + info.getDrivingPersonPhone());
            phoneNumberSong = info.getDrivingPersonPhone();
            llThirdSongDriver.setVisibility(View.VISIBLE);
            bnPhoneSong.setVisibility(View.VISIBLE);
            bnPhoneSong.setText(("联系司机"));
        }
    }
    /**
     * Same rule as setThirdDriverInfoSong, applied to the huan views and phoneNumberHuan.
     */
    private void setThirdDriverInfoHuan(DrivingDetailOrderInfo info) {


        if (TextUtils.isEmpty(info.getDrivingPersonName()) &&  TextUtils.isEmpty(info.getDrivingPersonPhone())) {
            tvThirdHuanDriver.setVisibility(View.GONE);
            phoneNumberHuan = info.getDrivingPersonPhone();
            bnPhoneHuan.setVisibility(View.GONE);
            llThirdHuanDriver.setVisibility(View.GONE);
        } else {
            tvThirdHuanDriver.setText(info.getDrivingPersonName() + "/" + info.getDrivingPersonPhone());
            phoneNumberHuan = info.getDrivingPersonPhone();
            llThirdHuanDriver.setVisibility(View.VISIBLE);
            bnPhoneHuan.setVisibility(View.VISIBLE);
            bnPhoneHuan.setText(("联系司机"));
        }


    }

    //送车
    private void initThirdSong(DrivingDetailOrderInfo info) {
        // A null record comes from a reply with no list entry of the matching type; the method
        // then leaves the song views as they were.
        if (info == null) {
            LogUtils.e("initThirdSong = null");
            return;
        }

        String drivingOrderState = info.getDrivingOrderState();
        String drivingCompanyCode = info.getDrivingCompanyCode();

        // The request button starts hidden, and only states "2", "7", "8" and "9" show it again;
        // any state not listed keeps it hidden and leaves thirdDoneSong unchanged.
        bnThirdSong.setVisibility(View.GONE);

        // States "2" and "7" to "9" clear thirdDoneSong so the photo button opens the capture
        // screen and a new request can be made; "3" to "6" set it true, and "4" to "6" also fill
        // in the driver details.
        switch (drivingOrderState) {
            //待接单---发送订单
            case "2":
                tvThirdSongStatus.setVisibility(View.GONE);
                bnThirdSong.setVisibility(View.VISIBLE);
                thirdDoneSong = false;
                break;

            case "3":
                tvThirdSongStatus.setVisibility(View.VISIBLE);
                tvThirdSongStatus.setText("e代驾接单中");
                bnThirdSong.setVisibility(View.GONE);
                thirdDoneSong = true;
                break;
            //接单 --显示信息
            case "4":
                llThirdSongDriver.setVisibility(View.VISIBLE);
                tvThirdSongStatus.setVisibility(View.VISIBLE);
                tvThirdSongStatus.setText("e代驾已接单");

                setThirdDriverInfoSong(info);

                bnThirdSong.setVisibility(View.GONE);
                thirdDoneSong = true;
                break;
            //进行中--司机信息
            case "5":
                llThirdSongDriver.setVisibility(View.VISIBLE);
                tvThirdSongStatus.setVisibility(View.VISIBLE);
                tvThirdSongStatus.setText("e代驾进行中");

                setThirdDriverInfoSong(info);
                bnThirdSong.setVisibility(View.GONE);
                thirdDoneSong = true;
                break;

            //服务完成
            case "6":
                llThirdSongDriver.setVisibility(View.VISIBLE);

                setThirdDriverInfoSong(info);

                tvThirdSongStatus.setVisibility(View.VISIBLE);
                tvThirdSongStatus.setText("已完成");
                bnThirdSong.setVisibility(View.GONE);
                thirdDoneSong = true;
                break;

            //已取消,可重新下单
            case "7":
            case "8":
            case "9":
                tvThirdSongStatus.setVisibility(View.VISIBLE);
                tvThirdSongStatus.setText("e代驾已取消");
                bnThirdSong.setVisibility(View.VISIBLE);
                thirdDoneSong = false;
                break;
        }

    }
    //取车
    private void initThirdHuan(DrivingDetailOrderInfo info) {
        // Mirrors initThirdSong for the huan views and thirdDoneHuan, with the same state
        // grouping; the cancelled text differs from the song one.
        if (info == null) {
            LogUtils.e("initThirdSong = null");
            return;
        }

        String drivingOrderState = info.getDrivingOrderState();
        String drivingCompanyCode = info.getDrivingCompanyCode();

        bnThirdHuan.setVisibility(View.GONE);

        switch (drivingOrderState) {
            //待接单---发送订单
            case "2":
                tvThirdHuanStatus.setVisibility(View.GONE);
                tvThirdHuanStatus.setVisibility(View.GONE);
                bnThirdHuan.setVisibility(View.VISIBLE);
                thirdDoneHuan = false;
                break;

            case "3":
                tvThirdHuanStatus.setVisibility(View.VISIBLE);

                tvThirdHuanStatus.setText("e代驾接单中");

                bnThirdHuan.setVisibility(View.GONE);
                thirdDoneHuan = true;
                break;
            //接单 --显示信息
            case "4":
                llThirdHuanDriver.setVisibility(View.VISIBLE);
                tvThirdHuanStatus.setVisibility(View.VISIBLE);
                tvThirdHuanStatus.setText("e代驾已接单");

                setThirdDriverInfoHuan(info);

                bnThirdHuan.setVisibility(View.GONE);
                thirdDoneHuan = true;
                break;
            //进行中--司机信息
            case "5":
                llThirdHuanDriver.setVisibility(View.VISIBLE);
                tvThirdHuanStatus.setVisibility(View.VISIBLE);
                tvThirdHuanStatus.setText("e代驾进行中");

                setThirdDriverInfoHuan(info);
                bnThirdHuan.setVisibility(View.GONE);
                thirdDoneHuan = true;
                break;

            //服务完成
            case "6":
                llThirdHuanDriver.setVisibility(View.VISIBLE);
                setThirdDriverInfoHuan(info);

                tvThirdHuanStatus.setVisibility(View.VISIBLE);
                tvThirdHuanStatus.setText("已完成");
                bnThirdHuan.setVisibility(View.GONE);
                thirdDoneHuan = true;
                break;

            //已取消,可重新下单
            case "7":
            case "8":
            case "9":
                tvThirdHuanStatus.setVisibility(View.VISIBLE);
                tvThirdHuanStatus.setText("已取消");
                bnThirdHuan.setVisibility(View.VISIBLE);
                thirdDoneHuan = false;
                break;
        }

    }

    @Override
    public void showQueryThirdStatus(final int whitch , final OrderDetails orderDetail) {
        // An empty or missing list stops the spinner at once without touching either leg's flag,
        // so a pending query on the other leg no longer keeps the spinner running.
        if(orderDetail.getDrivingOrderList() == null || orderDetail.getDrivingOrderList().isEmpty()){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Status 11 or 12 overrides both legs at once, whichever leg this reply was for;
                // setting both thirdDone flags true sends the photo buttons to showImgsActivity.
                if (orderDetail.getStatus()==11 || orderDetail.getStatus() == 12) {
                    //订单已经取消
                    bnThirdHuan.setVisibility(View.GONE);
                    bnThirdSong.setVisibility(View.GONE);

                    tvThirdSongStatus.setVisibility(View.VISIBLE);
                    tvThirdSongStatus.setText("订单已取消");

                    tvThirdHuanStatus.setVisibility(View.VISIBLE);
                    tvThirdHuanStatus.setText("订单已取消");

                    thirdDoneSong = true;
                    thirdDoneHuan = true;

                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }

                // Scans the whole list; if several entries share a type, the last one wins. Type
                // "1" feeds the song leg and type "2" the huan leg.
                DrivingDetailOrderInfo detailOrderInfo = null;
                DrivingDetailOrderInfo detailOrderInfo2 = null;
                for (DrivingDetailOrderInfo infoTemp : orderDetail.getDrivingOrderList()) {
                    if ("1".equals(infoTemp.getDrivingOrderType())) {
                        detailOrderInfo = infoTemp;
                    } else if ("2".equals(infoTemp.getDrivingOrderType())) {
                        detailOrderInfo2 = infoTemp;
                    }
                }

                // Only the leg named by whitch is updated, even though the list may hold records
                // for both. The other leg waits for its own reply.
                if (whitch == WHICH_SONG) {
                    queryFinishSong = true;
                    // With a steward, the fresh list is not used; stewarInfo redraws from the
                    // records that came in the Intent.
                    if (hasSteward) {
                        stewarInfo();

                    } else {
                            initThirdSong(detailOrderInfo);
                    }

                } else if (whitch == WHICH_HUAN) {
                    queryFinishHuan = true;
                    if (hasSteward) {
                        stewarInfo();

                    } else {
                        initThirdHuan(detailOrderInfo2);
                    }
                }



                // With both legs queried, the first reply leaves the other flag false, so the
                // spinner keeps running until the second reply or an error arrives.
                if (queryFinishSong && queryFinishHuan) {
                    swipeRefreshLayout.setRefreshing(false);

                }
            }
        });

    }

    private void call(String phoneNumber) {
        // An empty or null number, as left by a leg without steward or driver details, makes the
        // phone button do nothing.
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }
        Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));
        startActivity(intent);
    }


    /**
     * Dials only when CALL_PHONE is already granted. Otherwise it only shows the permission
     * request with code 0, and the number tapped is not kept for after the grant.
     */
    private void checkPermission_call(String phoneNumber) {
        String[] perms = {android.Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            call(phoneNumber);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.request_call_phone_permission),
                    0, perms);
        }
    }
}
