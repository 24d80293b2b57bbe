/*
 * Lets the user choose which of the two legs, song and huan, to book, pick an address for each
 * leg, confirm the price and return the choice to the calling screen as an activity result.
 * initData reads the starting flags, times, vehicle id and price from the launching intent, wires
 * the two checkboxes, and seeds each leg's address from TempData or, if none is stored, from the
 * current location in Constant. Tapping an address row opens BaiduMapActivity through toMap, and
 * onActivityResult stores the picked address both on screen and in TempData. commit validates the
 * choice, then confirms it through one of the showPopupTip dialogs, first requesting a price from
 * the server for the third-party type. saveAndBack ends the screen with song, huan, songPrice and
 * huanPrice as result extras.
 */
package com.zenmeno.instago.order.pickupService;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.baiduMap.BaiduMapActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.ToastUtils;
import com.velneria.activity.main.TempData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PickupAddressActivicy extends BaseActivity {

    /**
     * The view fields below are filled when ButterKnife.bind runs in initView; tv1 and tv2 are
     * shown and hidden together with the song and huan address rows.
     */
    LinearLayout llImageBack;
    TextView tvTip;

    CheckBox cbSong;
    TextView tvAddressSong;
    RelativeLayout rlAddressSong;

    CheckBox cbHuan;
    TextView tvAddressHuan;
    RelativeLayout rlAddressHuan;
    Button bnCommit;
    TextView tv1;
    TextView tv2;

    //serviceType  0第三方，1免费取送车，2收费取送车
    private int serviceType;
    /**
     * startTime and endTime start empty, but initData overwrites them with the intent extras,
     * which may be null; both are sent only in the third-party price request.
     */
    private String goloVehId, startTime = "", endTime = "";
    /**
     * song and huan mirror the checkboxes: they are seeded from the intent, then kept current by
     * the checkbox listeners, and read by commit, both showPopupTip methods and saveAndBack.
     */
    private boolean song, huan;
    /**
     * Request codes passed to startActivityForResult, so that onActivityResult knows which leg's
     * address came back.
     */
    private final int REQUESTCODE_PICKUP_SONG = 1, REQUESTCODE_PICKUP_HUAN = 2;
    /**
     * Appended to the message of each confirmation dialog.
     */
    private final String confirmMessage = "如您预约了取送车服务，当您订单完成支付后，将无法再取消订单，是否确认预约？";

    /**
     * Used as the price of each leg for serviceType 2, both in the dialog and in the returned
     * result.
     */
    private String pickupServiceCost;


    /**
     * Must run before initData, because ButterKnife.bind fills the view fields that initData
     * reads.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_pickup_address);
        initToolBar("预约取送车服务");
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Missing extras fall back to type 0 and to both legs unchecked.
        serviceType = getIntent().getIntExtra("serviceType", 0);
        song = getIntent().getBooleanExtra("song", false);
        huan = getIntent().getBooleanExtra("huan", false);
        pickupServiceCost = getIntent().getStringExtra("pickupCost");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        goloVehId = getIntent().getStringExtra("goloVehId");
        // A serviceType other than 0, 1 or 2 leaves the tip text as set in the layout.
        switch (serviceType) {
            case 0:
                tvTip.setText("该车辆取送车服务将由第三方提供");
                break;
            case 1:
                tvTip.setText("该车辆车主提供免费取送车服务");
                break;
            case 2:
                tvTip.setText("该车辆车主提供收费取送车服务");
                break;
        }

        cbSong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tv1.setVisibility(View.VISIBLE);
                    rlAddressSong.setVisibility(View.VISIBLE);
                    song = true;
                } else {
                    tv1.setVisibility(View.GONE);
                    rlAddressSong.setVisibility(View.GONE);
                    song = false;
                }
            }
        });

        cbHuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tv2.setVisibility(View.VISIBLE);
                    rlAddressHuan.setVisibility(View.VISIBLE);
                    huan = true;
                } else {
                    tv2.setVisibility(View.GONE);
                    rlAddressHuan.setVisibility(View.GONE);
                    huan = false;
                }
            }
        });

        // The listeners are attached before this point, so setting the checked state here also
        // applies the matching visibility to the address rows. setChecked only notifies the
        // listener when the state actually changes, so a box that is already in the wanted state
        // keeps the visibility the layout gives it.
        if (song) {
            cbSong.setChecked(true);
        } else {
            cbSong.setChecked(false);
        }
        if (huan) {
            cbHuan.setChecked(true);
        } else {
            cbHuan.setChecked(false);
        }
        // A Detail already kept in TempData, from an earlier visit or map pick, wins. Otherwise
        // one is built from the current location with type "1" and stored in TempData, but its
        // address is put on screen only when isComplete returns true.
        if (TempData.PICKUP_DETAIL_SONG_ADDRESSINFO != null) {
            tvAddressSong.setText(TempData.PICKUP_DETAIL_SONG_ADDRESSINFO.getGiveOrTakeAddress());
        } else {
            TempData.PICKUP_DETAIL_SONG_ADDRESSINFO = new PickupThirdRequest.Detail(Constant.CUR_LONG, Constant.CUR_LAT, Constant.CUR_ADDRESS, "1", Constant.CUR_CITY);
            if (TempData.PICKUP_DETAIL_SONG_ADDRESSINFO.isComplete()) {
                tvAddressSong.setText(Constant.CUR_ADDRESS);
            }
        }
        // Same seeding for the huan leg, with type "2".
        if (TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO != null) {
            tvAddressHuan.setText(TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO.getGiveOrTakeAddress());
        } else {
            TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO = new PickupThirdRequest.Detail(Constant.CUR_LONG, Constant.CUR_LAT, Constant.CUR_ADDRESS, "2", Constant.CUR_CITY);
            if (TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO.isComplete()) {
                tvAddressHuan.setText(Constant.CUR_ADDRESS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Clicks arrive here from the listeners set in PickupAddressActivicy_ViewBinding.
        switch (view.getId()) {
            case R.id.ll_image_back:
                finish();
                break;
            case R.id.rl_address_song:
                toMap(REQUESTCODE_PICKUP_SONG);
                break;
            case R.id.rl_address_huan:
                toMap(REQUESTCODE_PICKUP_HUAN);
                break;
            case R.id.bn_commit:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map pick or an empty result leaves the earlier address in place; the map
        // page returns lon and lat as strings, which are parsed to doubles here.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String address = data.getStringExtra("address");
            double lon = Double.valueOf(data.getStringExtra("lon"));//经度
            double lat = Double.valueOf(data.getStringExtra("lat"));//纬度
            String cityName = data.getStringExtra("cityName");
            // The new Detail replaces the TempData entry, so a later visit to this screen and
            // getThirdPirce both use the picked address.
            if (requestCode == REQUESTCODE_PICKUP_SONG) {
                tvAddressSong.setText(address);
                TempData.PICKUP_DETAIL_SONG_ADDRESSINFO = new PickupThirdRequest.Detail(lon, lat, address, "1", cityName);
            } else if (requestCode == REQUESTCODE_PICKUP_HUAN) {
                tvAddressHuan.setText(address);
                TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO = new PickupThirdRequest.Detail(lon, lat, address, "2", cityName);
            }
        }
    }


    /**
     * mode is used as the request code; the map page opens on the current location.
     */
    private void toMap(int mode) {
        // The map page answers with address, lon, lat and cityName, read in onActivityResult.
        Intent intent = new Intent(this, BaiduMapActivity.class);
        intent.putExtra("address", Constant.CUR_ADDRESS);
        intent.putExtra("city", Constant.CUR_CITY);
        intent.putExtra("lon", Constant.CUR_LONG);
        intent.putExtra("lat", Constant.CUR_LAT);
        startActivityForResult(intent, mode);
    }

    private void commit() {
        // With neither leg chosen there is nothing to price, so the result is returned at once
        // with both prices "0".
        if (!song && !huan) {
            saveAndBack("0", "0");
            return;
        }
        // && binds tighter than ||, so this reads as (song with an empty song address) or (huan
        // with an empty huan address).
        if (song && TextUtils.isEmpty(tvAddressSong.getText().toString()) || huan && TextUtils.isEmpty(tvAddressHuan.getText().toString())) {
            ToastUtils.showToast(mContext, "请选择地址");
            return;
        }
        // For type 2 the same pickupServiceCost is passed for both legs, so with both chosen and a
        // cost of "5" the dialog shows a total of 5 + 5 = "10.0".
        if (serviceType == 1) {//免费
            showPopupTip();
        } else if (serviceType == 2) {//收费
            showPopupTip(this.pickupServiceCost, this.pickupServiceCost);
        } else if (serviceType == 0) {//第三方
            getThirdPirce();
        }

    }


    /**
     * Sends only the chosen legs' Details from TempData, with the times, vehicle id and user ids,
     * to the third-party cost API. The loading indicator shown here is hidden again in each
     * callback below.
     */
    private void getThirdPirce() {
        loadingShow(this);
        List<PickupThirdRequest.Detail> list = new ArrayList<>();
        if (song && TempData.PICKUP_DETAIL_SONG_ADDRESSINFO != null) {
            list.add(TempData.PICKUP_DETAIL_SONG_ADDRESSINFO);
        }
        if (huan && TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO != null) {
            list.add(TempData.PICKUP_DETAIL_HUAN_ADDRESSINFO);
        }
        PickupThirdRequest request = new PickupThirdRequest(endTime, startTime, list, goloVehId, mNetManager.getGoloUserID(), ServerApi.USER_ID);
        mNetManager.getData(ServerApi.Api.PICKUP_THIRDSERVICE_COST, request, new JsonCallback<PickupThirdResponse>(PickupThirdResponse.class) {
            @Override
            public void onSuccess(PickupThirdResponse response, Call call, Response response1) {
                loadingHide();
                /**
                 * 请求成功
                 */
                if (response != null) {
                    // The reply can arrive after the user has left, so the dialog is shown only
                    // while the activity is still alive.
                    if (!PickupAddressActivicy.this.isFinishing()
                            && !PickupAddressActivicy.this.isDestroyed()) {
                        showPopupTip(response.getGiveServiceCost(), response.getTakeServiceCost());
                    }
                }
            }

            @Override
            public void loginOutDate() {
                loadingHide();
                // Session expiry: the toast and logout are posted through handler rather than run
                // inside the callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "登录过期，请重新登录");
                        LonginOut.exit(PickupAddressActivicy.this);
                    }
                });
            }

            /**
             * 错误回调
             *
             * @param erroCode
             * @param erroMessage
             */
            @Override
            public void onErrors(String erroCode, final String erroMessage) {
                // The error message is shown in a toast on the UI thread; the screen stays open,
                // so the user can commit again.
                loadingHide();
                super.onErrors(erroCode, erroMessage);
                PickupAddressActivicy.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext, "获取价格失败：" + erroMessage);
                    }
                });
            }
        });
    }

    /**
     * Free type: the dialog states a cost of 0 and, on confirmation, returns "0" for both prices;
     * the negative button only closes the dialog.
     */
    private void showPopupTip() {
        AlertDialog popup = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("取送车服务费0元\n\n" + confirmMessage)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        saveAndBack("0", "0");
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        popup.show();
    }


    /**
     * The message follows the chosen legs. A single leg shows its own price both as the total and
     * as the item. With both legs, the two strings are parsed as Float and their sum is shown, so
     * "30" and "20" give a total of "50.0". Confirming returns the prices exactly as they were
     * passed in.
     */
    private void showPopupTip(final String songPrice, final String huanPrice) {
        String mes;
        if (song && !huan) {
            mes = MessageFormat.format("取送车服务费{0}元（送车上门费{1}元）," + confirmMessage, songPrice, songPrice);
        } else if (!song && huan) {
            mes = MessageFormat.format("取送车服务费{0}元（上门取车费{1}元）," + confirmMessage, huanPrice, huanPrice);
        } else if (song && huan) {
            Float sp = Float.valueOf(songPrice);
            Float hp = Float.valueOf(huanPrice);
            mes = MessageFormat.format("取送车服务费{0}元（送车上门费{1}元，上门取车费{2}元）," + confirmMessage, (sp + hp) + "", songPrice, huanPrice);
        } else {
            mes = " ";
        }
        AlertDialog popup = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(mes)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        saveAndBack(songPrice, huanPrice);
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create();
        popup.show();
    }

    /**
     * A leg that is not chosen always reports "0", whatever price was passed, so the caller can
     * read both price extras without checking the flags.
     */
    private void saveAndBack(String songPrice, String huanPrice) {
        Intent intent = new Intent();
        intent.putExtra("song", song);
        intent.putExtra("huan", huan);
        if (song) {
            intent.putExtra("songPrice", songPrice);
        } else {
            intent.putExtra("songPrice", "0");
        }
        if (huan) {
            intent.putExtra("huanPrice", huanPrice);
        } else {
            intent.putExtra("huanPrice", "0");
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
