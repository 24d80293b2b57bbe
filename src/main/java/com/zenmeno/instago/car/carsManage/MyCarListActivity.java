/*
 * Shows the user's cars as a paged, searchable and status-filtered list, and routes each row's
 * buttons to archive, rental-management, steward and start/stop-rent actions. Every reload path
 * (search, clear, pull-to-refresh, load-more, status filter, resume) edits the shared carRequest
 * and calls presenter.initMineCarListStatus. The presenter answers through initCarStatusSuccess,
 * requestError or loginOutDate. A row click first caches that row's car and ids in fields, and the
 * later helpers read those fields instead of taking parameters. The listeners set up in initView
 * use carRequest and presenter, which only exist after initData has run.
 */
package com.zenmeno.instago.car.carsManage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.SuperActivity;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.car.rentalManage.RentalManagementActivity;
import com.zenmeno.instago.carManager.AddCarManagerActivity;
import com.zenmeno.instago.carinfoSimple.CompleteCarInfoActivity;
import com.zenmeno.instago.constants.Constant;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.net.result.CarInfoData;
import com.zenmeno.instago.utils.CommonUtils;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ScreenUtils;
import com.zenmeno.instago.utils.ToastUtils;
import com.zenmeno.instago.view.AlertDialogView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velneria.activity.main.home.HotCarsBean;
import com.velneria.activity.mineCar.UnBindManagerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view and as the callback for the row's "more" popup menu; rows, toolbar
 * popups and the status filter all feed back into the same request object.
 */
public class MyCarListActivity extends BaseActivity implements MineCarContract.View, MenuPopwindow.MenuInterface {

    EditText etSearchKey;
    ImageView ivDelete;
    /**
     * Time in milliseconds of the last accepted rental-management jump; rentalManagerJump ignores
     * clicks that come less than 3000 ms after it.
     */
    private long currentTime;
    /**
     * Copied from the last clicked row; onResume reloads only when goloVehId is non-empty, and
     * startStopRentSuccess uses it to refetch that car.
     */
    private String goloVehId, deviceId;
    private Integer vehId;
    private CarInfoData mCarInfoData;
    /**
     * The adapter is built with this same list reference, so updates must change it in place
     * (clear, addAll, remove/add) and must not replace it.
     */
    private List<CarInfoData> car_StatusList;
    private MineCarAdapter mineCarAdapter;

    RecyclerView rvCarList;
    SmartRefreshLayout refreshLayout;
    private MineCarPresenter presenter;
    private CarRequest carRequest;
    /**
     * Zero-based page index that mirrors carRequest's page index; load-more raises it and
     * requestError lowers it again after a failed load-more.
     */
    private int page;
    private final int pageSize = 10;
    /**
     * Holder of the last clicked row; the "more" popup is anchored on its tvMore, and the rent
     * toggle reads its button text.
     */
    private MineCarAdapter.ViewHolder clickedHolder;
    /**
     * Set in initData from ServerApi.AUTHENTICATION; it keeps the default false when that value is
     * empty.
     */
    boolean ifCanModify;
    TextView tv_empty;
    Unbinder unbinder;
    RelativeLayout rlRoot;
    /**
     * Becomes true once any first page returns at least one car, and nothing in this class sets it
     * back to false.
     */
    private boolean hasCars;//初始化全部车辆，有车不提示
    /**
     * Keeps the field and the request's string page index in step; the load-more and status-filter
     * paths update both directly instead.
     */
    private void setPage(int pageIndex) {
        this.page = pageIndex;
        carRequest.setPageIndex(String.valueOf(pageIndex));
    }

    /**
     * 设置界面布局及控件实例化
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_minecar_home_all);
        // The returned Unbinder is kept so that onDestroy can release the binding.
        unbinder = ButterKnife.bind(this);
        // The title starts at statusTypeList index 0, which matches currentStatusType 0 (no status
        // filter); the down-arrow drawable marks it as the trigger for the status dropdown opened
        // in onClick.
        initToolBar(statusTypeList.get(0));
        tv_title.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.ic_down),null);
        tv_title.setCompoundDrawablePadding(20);
        setToolbarRightImg(R.mipmap.ic_more);
        etSearchKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    CommonUtils.hintKeyBoard(MyCarListActivity.this);
                    doSearch();
                    return true;
                }
                return false;
            }
        });

        etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the field has text.
                if(TextUtils.isEmpty(charSequence.toString())){
                    ivDelete.setVisibility(View.GONE);
               }else{
                    ivDelete.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the search term and goes back to page 0 before reloading; setText("")
                // also fires onTextChanged, which hides this icon.
                etSearchKey.setText("");
                carRequest.setSearchValue("");
                setPage(0);
                loadingShow(MyCarListActivity.this);
                presenter.initMineCarListStatus(carRequest);
            }
        });

    }

    /**
     * Blank input sends an empty search value, so a search on an empty field works like clearing.
     * Resetting to page 0 makes initCarStatusSuccess replace the list rather than append to it.
     */
    private void doSearch() {
        if (!TextUtils.isEmpty(etSearchKey.getText().toString())) {
            carRequest.setSearchValue(etSearchKey.getText().toString());
        } else {
            carRequest.setSearchValue("");
        }
        setPage(0);
        loadingShow(this);
        presenter.initMineCarListStatus(carRequest);
    }

    /**
     * Does not touch the page; callers that need the first page call setPage(0) beforehand.
     */
    void loadData() {
        loadingShow(this);
        presenter.initMineCarListStatus(carRequest);
    }


    /**
     * 数据初始化
     */
    @Override
    protected void initData() {
        // Created before initRecycleView because the adapter keeps a reference to this exact list.
        car_StatusList = new ArrayList<>();
        initRecycleView();
        // Presenter and request are created after the list listeners are registered; this works
        // because those listeners use them only when they fire.
        presenter = new MineCarPresenter(this, this, mNetManager);
        carRequest = new CarRequest();
        loadData();
        String authentication = ServerApi.AUTHENTICATION;
        // The values "0", "3" and "5" disable modification and any other non-empty value enables
        // it.
        if (!TextUtils.isEmpty(authentication)) {
            switch (authentication) {
                case "0":
                case "3":
                case "5":
                    ifCanModify = false;
                    break;
                default:
                    ifCanModify = true;
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initRecycleView() {
        rvCarList.setLayoutManager(new LinearLayoutManager(this));
        mineCarAdapter = new MineCarAdapter(this, car_StatusList);
        rvCarList.setAdapter(mineCarAdapter);
        mineCarAdapter.setOnItemClickListener(new MineCarAdapter.OnItemViewClickListener() {
            @Override
            public void onClick(MineCarAdapter.ViewHolder holder, int position, int viewId) {
                // Every button on a row first caches that row's car and ids, whichever button was
                // pressed; gotoArchive, switchRent, gotoRentalManage and startStopRentSuccess all
                // read these fields.
                clickedHolder = holder;
                mCarInfoData = car_StatusList.get(position);
                goloVehId = mCarInfoData.getGoloVehId();
                vehId = mCarInfoData.getVehId();
                deviceId = mCarInfoData.getVehDeviceId();
                Bundle bundle = new Bundle();
                bundle.putString(Constant.CARID, String.valueOf(vehId));
                bundle.putString("goloVehId", goloVehId);

                switch (viewId) {
                    case R.id.tv_more://更多
                        showPopMoreMenu();
                        break;
                    case R.id.tv_bindCarManager://车管家
                        // With no steward name the add screen opens with the whole car as the
                        // "carInfo" extra; otherwise a popup shows the bound steward's details.
                        if (TextUtils.isEmpty(mCarInfoData.getStewardServicerName())) {
                            Intent intent = new Intent();
                            intent.putExtra("carInfo", mCarInfoData);
                            intent.setClass(mContext, AddCarManagerActivity.class);
                            startActivity(intent);
                        } else {
                            showPopService(mCarInfoData);
                        }
                        break;
                    case R.id.tv_car_rental_management://出租管理
                        // A rented car only gets a reminder dialog; for any other car,
                        // rentalManagerJump decides from its verification and rent state.
                        if (mCarInfoData.getVehRentStatus_Enum() == CarInfoData.CarStatu.CarStatu_Rent) {

                            showRentDialog();
                        } else {
                           rentalManagerJump(bundle);
                        }
                        break;
                    case R.id.tv_share_archive: //档案
                        gotoArchive();
                        break;
                    case R.id.tv_start_stop_rent://开始出租/停止出租
                        // The toggle is allowed when rental management is configured (a lease
                        // price is present) or when the button already shows the pause text, so
                        // pausing does not require a price; otherwise the user is sent to rental
                        // management.
                        if (hasSetRentManagement(mCarInfoData) || getString(R.string.pause_renting).equals(clickedHolder.tvStartStopRent.getText().toString())) {
                            switchRent(holder);
                        } else {
                            ToastUtils.showToast(mContext, "请先设置出租管理");
                            gotoRentalManage();
                        }
                        break;

                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 0 without the loading dialog, because the refresh
                // header shows the progress.
                setPage(0);
                presenter.initMineCarListStatus(carRequest);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this request fails, requestError lowers page again, so the same page is asked
                // for next time; for example, a failed load of page 2 sets page back to 1, and the
                // next load-more requests 2 again.
                page++;
                carRequest.setPageIndex(page + "");
                presenter.initMineCarListStatus(carRequest);
            }
        });
    }

    private void switchRent(MineCarAdapter.ViewHolder holder) {
        // Chooses the action from the button's current text, not from the data: start text sends
        // (vehId, 2, "1"), pause text sends (vehId, 1, "2") unless the car is rented, and text
        // matching neither does nothing.
        if (getString(R.string.start_renting).equals(holder.tvStartStopRent.getText().toString())) {
            startStopRentSetting(vehId, 2, "1");
        } else if (getString(R.string.pause_renting).equals(holder.tvStartStopRent.getText().toString())) {
            if (mCarInfoData.getVehRentStatus_Enum() != CarInfoData.CarStatu.CarStatu_Rent) {
                startStopRentSetting(vehId, 1, "2");
            } else {
                ToastUtils.showToast(mContext, "正在租出的状态不能暂停");
            }
        }
    }

    private void gotoArchive() {
        // An empty verification state opens the completion screen. State "3" opens it only when
        // the rent status is non-empty and is neither READY nor RENT, and an empty rent status
        // does nothing. States "1" and "4" open it, "2" only shows a toast, and any other value
        // does nothing.
        if (!TextUtils.isEmpty(mCarInfoData.getVehVerifyState())) {
            switch (mCarInfoData.getVehVerifyState()) {
                case "3": //审核通过(完善过了更新)
                    if (!TextUtils.isEmpty(mCarInfoData.getVehRentStatus())) {
                        if ("READY".equals(mCarInfoData.getVehRentStatus()) || "RENT".equals(mCarInfoData.getVehRentStatus())) {
                            ToastUtils.showToast(mContext, "请先暂停出租");
                        } else {
                            gotoNewConsummate(); //都没出租的 可以完善资料
                        }
                    }
                    break;
                case "2": //审核中
                    ToastUtils.showToast(mContext, "资料正在审核中，请耐心等待");
                    break;
                case "1": //未上传
                case "4": //补录
                    gotoNewConsummate(); //去完善
                    break;
            }
        } else { //未上传
            gotoNewConsummate();
        }
    }

    private void gotoNewConsummate() {
        //档案
        Intent intent = new Intent(this, CompleteCarInfoActivity.class);
        intent.putExtra("goloVehId", goloVehId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so bound view references stay usable during the base class
        // teardown.
        unbinder.unbind();
    }


    @Override
    public void initCarStatusSuccess(HotCarsBean entity) {
        // The response may arrive after the screen is closing; returning here stops any view from
        // being touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loadingHide();
        // A null entity or null data hides the loading dialog but leaves the list and the
        // refresh/load-more indicators as they were.
        if (entity != null && entity.getData() != null) {
            // A first page replaces the whole list and switches between list and empty view; an
            // empty first page hides the entire refresh layout and shows tv_empty.
            if (page == 0) {
                refreshLayout.finishRefresh();
                if (entity.getData().size() > 0) {
                    hasCars = true;
                    car_StatusList.clear();
                    car_StatusList.addAll(entity.getData());
                    mineCarAdapter.notifyDataSetChanged();
                    tv_empty.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);

                }
            } else {
                // Later pages are appended after the rows already loaded.
                car_StatusList.addAll(entity.getData());
                mineCarAdapter.notifyDataSetChanged();
            }
            // A page shorter than pageSize ends load-more with no-more-data set: 7 items stops
            // paging, while 10 items keeps it enabled, so a last page of exactly 10 costs one more
            // request that returns fewer.
            if (entity.getData().size() < pageSize) {
                refreshLayout.finishLoadMore(0, true, true);
            } else {
                refreshLayout.finishLoadMore(0, true, false);
            }

        }
    }


    @Override
    public void requestError(final String erroCode, final String erroMessage) {
        // The UI work is posted through handler rather than run inline in the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadingHide();
                // Only a failed load-more rolls back the page index and re-syncs it into the
                // request before ending the load as failed.
                if (refreshLayout.isLoading()) {
                    page--;
                    carRequest.setPageIndex(page + "");
                    refreshLayout.finishLoadMore(false);
                }
                refreshLayout.finishRefresh(false);
                // Code "101" shows a dialog, "100" shows nothing, any other non-null code shows
                // the message as a toast, and a null code shows nothing.
                if (erroCode != null) {
                    if (erroCode.equals("101")) {
                        AlertDialogView.showAlertDialog(mContext, "提示", erroMessage, "我知道了");
                    } else if (!erroCode.equals("100")) {
                        ToastUtils.showToast(mContext, erroMessage);
                    }
                }
            }
        });
    }

    @Override
    public void loginOutDate() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loadingHide();
                // mContext is cast to SuperActivity, so this path depends on the context being
                // one.
                LonginOut.exit((SuperActivity) mContext);
            }
        });

    }


    private void showRentDialog() {
        // The button's listener is empty; pressing it only closes the dialog.
        new AlertDialog.Builder(this).setTitle("提示").setMessage(R.string.rentalmanager_dialog_remind).setPositiveButton(R.string.i_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    private void rentalManagerJump(Bundle bundle) {
        // State "2" only shows a toast. Non-empty states other than "1" and "4" reach the
        // rent-status switch only when they equal "3". An empty state, "1" or "4" falls to the
        // last branch.
        if (TextUtils.equals("2", mCarInfoData.getVehVerifyState())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(mContext, "资料审核中，无法查看");
                }
            });
        } else if (!TextUtils.isEmpty(mCarInfoData.getVehVerifyState()) && (!TextUtils.equals("1", mCarInfoData.getVehVerifyState()) && !TextUtils.equals("4", mCarInfoData.getVehVerifyState()))) {
            if (TextUtils.equals("3", mCarInfoData.getVehVerifyState())) {
                // Only a paused or suspended car may open rental management; ready-to-rent and
                // rented cars must be paused first, and the other statuses only show a toast.
                switch (mCarInfoData.getVehRentStatus_Enum()) {
                    //待租,暂停出租
                    case CarStatu_UnPub:// 暂停出租
                    case CarStatu_SUSPEND://永久暂停
                        //过滤3秒内重复点击
                        if (System.currentTimeMillis() - currentTime < 3000) {
                            return;
                        } else {
                            currentTime = System.currentTimeMillis();
                        }
                        bundle.putString("deviceId", deviceId);
                        bundle.putString("vehId", String.valueOf(vehId));
                        bundle.putString("goloVehId", goloVehId);
                        // Request code 121 is what onActivityResult matches to show the saved
                        // message.
                        startActivityForResult(RentalManagementActivity.class, bundle, 121);
                        break;
                    case CarStatu_ReadyToRent: //待租
                    case CarStatu_Rent:// 租出
                        ToastUtils.showToast(mContext, "请先暂停出租");
                        break;

                    case CarStatu_REPAR: //维修保养中
                        ToastUtils.showToast(mContext, "维修保养中");
                        break;
                    case CarStatu_SELL: //报废/出售
                        ToastUtils.showToast(mContext, "已出售报废");
                        break;
                    case CarStatu_StopPub:
                        ToastUtils.showToast(mContext, "已下架");
                        break;
                }
            }

        } else {
            //过滤3秒内重复点击
            if (System.currentTimeMillis() - currentTime < 3000) {
                // Here the timestamp is updated before the state check, so even a click that opens
                // nothing starts a new 3-second window.
                return;
            } else {
                currentTime = System.currentTimeMillis();
            }
            // Only state "4" with rent status "INVACART" opens rental management in this branch;
            // state "1" or an empty state does nothing after the debounce.
            if ("4".equals(mCarInfoData.getVehVerifyState()) && mCarInfoData.getVehRentStatus().equals("INVACART")) {
                bundle.putString("deviceId", deviceId);
                bundle.putString("vehId", String.valueOf(vehId));
                bundle.putString("goloVehId", goloVehId);
                startActivityForResult(RentalManagementActivity.class, bundle, 121);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 121 returning RESULT_OK shows the message; a cancelled rental screen
        // returns silently.
        if (requestCode == 121 && resultCode == RESULT_OK) {
            ToastUtils.showToast(this,"保存成功，建议立即出租，开始赚钱");
        }
    }

    private void startStopRentSetting(Integer id, int rentOpr, String setStatus) {
        loadingShow(this);
        // The id goes through String.valueOf, so a null vehId is sent as the text "null".
        presenter.startStopRentSetting(String.valueOf(id), rentOpr, setStatus);
    }

    @Override
    public void startStopRentSuccess() {
        loadingHide();
        ToastUtils.showToast(mContext, "设置成功");
        LogUtils.e("设置开始/暂停出租车辆成功");
        // Refetches only the changed car; getCarDetailSuccess swaps that row in, so the row's
        // button text shows the new rent state without reloading the list.
        presenter.getCarDetail(goloVehId);
    }


    /**
     * 更新一行信息
     *
     * @param carInfoData
     * @return 更新位置
     */
    private int updateOneInfo(CarInfoData carInfoData) {
        // Linear search by vehicle number, with the old row replaced at the same index. Example:
        // with three rows and a match at index 1 it returns 1; with no match it returns 3 (the
        // list size) and leaves the list unchanged.
        boolean hasFound = false;
        int position = 0;
        for (CarInfoData data : car_StatusList) {
            if (data.getVehNo().equals(String.valueOf(carInfoData.getVehNo()))) {
                hasFound = true; //原来的先移除，再加进去新的
                break;
            } else {
                position++;
            }
        }
        if (hasFound) {
            car_StatusList.remove(position);
            car_StatusList.add(position, carInfoData);
        }
        return position;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume reloads page 0 only after some row was clicked; the first load after creation
        // comes from initData, and the current search and status filter in carRequest are kept.
        if (!TextUtils.isEmpty(goloVehId)) {
            setPage(0);
            loadData();
        }
    }

    @Override
    public void getCarDetailSuccess(CarInfoData carInfo) {
        // Replacing the cached car makes later actions on this row use the refreshed status.
        mCarInfoData = carInfo;
        int i = updateOneInfo(carInfo);
        mineCarAdapter.notifyItemChanged(i);
    }


    /**
     * 显示服务提供者信息
     */
    private void showPopService(final CarInfoData carInfoData) {
        // The popup is created focusable, and the screen behind it is dimmed to 0.5 until it is
        // dismissed, when the dismiss listener restores 1.0.
        View moreView = LayoutInflater.from(mContext).inflate(R.layout.service_layout_pop, null);
        final PopupWindow window = new PopupWindow(moreView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setTouchable(true);
        TextView userName = (TextView) moreView.findViewById(R.id.user_name);// 名字
        ImageView close = (ImageView) moreView.findViewById(R.id.close);// 关闭
        TextView userPhone = (TextView) moreView.findViewById(R.id.user_phone);// 手机
        TextView un_bind = (TextView) moreView.findViewById(R.id.un_bind);// 解绑
        TextView callManager = (TextView) moreView.findViewById(R.id.call_manager);// 直接拨打
        TextView address = (TextView) moreView.findViewById(R.id.address);// 地址
        TextView userCompany = (TextView) moreView.findViewById(R.id.user_company);// 公司名
        userName.setText(carInfoData.getStewardServicerName());
        userPhone.setText(carInfoData.getMobileAccount());
        userCompany.setText(carInfoData.getStewardComName());

        if (!TextUtils.isEmpty(carInfoData.getStewardServicerArea())) {
            address.setText(carInfoData.getStewardServicerArea());
        } else {
            // "暂无" is shown as a placeholder when the steward has no service area.
            address.setText("暂无");
        }

        un_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                Intent intent = new Intent();
                intent.setClass(mContext, UnBindManagerActivity.class);
                startActivity(intent);
            }
        });
        callManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call button only closes the popup.
                window.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        ScreenUtils.backgroundAlpha(0.5f, (MyCarListActivity) mContext);
        window.setBackgroundDrawable(new ColorDrawable());
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Registered after showing, but it still takes effect, because the popup is only dismissed
        // later by a button or by the user.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1.0f, (MyCarListActivity) mContext);
            }
        });
    }


    private PopupWindow morePW;

    private void showPopMoreMenu() {
        // Relies on clickedHolder and the cached car from the row click; menu position 0 comes
        // back through onMenuItem to gotoArchive for that same car.
        MenuPopwindow menuPopwindow = new MenuPopwindow(mContext);
        menuPopwindow.setMenuInterface(this);
        menuPopwindow.showPopupWindow(clickedHolder.tvMore);
    }

    private boolean hasSetRentManagement(CarInfoData carInfoData) {
        // A non-empty lease price is used as the sign that rental management has been set up for
        // the car.
        return !TextUtils.isEmpty(carInfoData.getLeasePrice());
    }

    private void gotoRentalManage() {
        // Sends the same extras and request code as rentalManagerJump, but without the
        // verification checks or the 3-second debounce.
        Bundle bundle = new Bundle();
        bundle.putString("vehId", String.valueOf(vehId));
        bundle.putString("goloVehId", goloVehId);
        bundle.putString("deviceId", deviceId);
        startActivityForResult(RentalManagementActivity.class, bundle, 121);
    }

    @Override
    public void onMenuItem(int pos) {
        //0-档案上传
        if (pos == 0) {
            gotoArchive();
        }
    }

    List<CarInfoData.CarStatu> enumlist;

    @Override
    public void onClick(View v) {
        // The base class handles the click first; both popups hang below the toolbar.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_right:
                showMorePW(findViewById(R.id.rl_toolbar));
                break;
            case R.id.tv_title:
                showStatusPW(findViewById(R.id.rl_toolbar));
                break;
        }
    }

    /**
     * Index 0 means no filter, and indices 1 to 4 must stay in the same order as enumlist in
     * showStatusPW, because position p uses enumlist index p-1; for example, tapping position 2
     * sends the flag of CarStatu_Rent.
     */
    final List<String> statusTypeList = new ArrayList<>(Arrays.asList("全部车辆", CarInfoData.CarStatu.CarStatu_UnPub.name, CarInfoData.CarStatu.CarStatu_Rent.name, CarInfoData.CarStatu.CarStatu_ReadyToRent.name, CarInfoData.CarStatu.CarStatu_SUSPEND.name));
    private int currentStatusType = 0;
    View viewBackground;
    private PopupWindow statusPW;

    private void showStatusPW(View anchor) {
        // Rebuilt on every open; its order must keep matching statusTypeList from index 1 onward.
        enumlist = new ArrayList<>();
        enumlist.add(CarInfoData.CarStatu.CarStatu_UnPub);
        enumlist.add(CarInfoData.CarStatu.CarStatu_Rent);
        enumlist.add(CarInfoData.CarStatu.CarStatu_ReadyToRent);
        enumlist.add(CarInfoData.CarStatu.CarStatu_SUSPEND);
        View moreView = LayoutInflater.from(this).inflate(R.layout.pop_status, null);
        statusPW = new PopupWindow(moreView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // viewBackground stays visible while the dropdown is open and is hidden both on item click
        // and on dismiss.
        viewBackground.setVisibility(View.VISIBLE);
        // 设置可触摸弹出框以外区域
        statusPW.setOutsideTouchable(true);
        statusPW.setTouchable(true);
        // 显示对话框
        statusPW.showAsDropDown(anchor, 0, 0);
        final RecyclerView rvStatus = (RecyclerView) moreView.findViewById(R.id.list);
        rvStatus.setLayoutManager(new LinearLayoutManager(this));
        CarStatusAdapter mAdapter = new CarStatusAdapter(this, statusTypeList);
        rvStatus.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CarStatusAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                currentStatusType = position;
                tv_title.setText(statusTypeList.get(currentStatusType));
                // Position 0 sends an empty status, which clears the filter.
                if (position == 0) {
                    carRequest.setVehRentStatus("");
                } else {
                    //列表第一个是全部车辆
                    carRequest.setVehRentStatus(enumlist.get(position - 1).flag);
                }
                loadingShow(mContext);
                // A new filter always starts again from the first page, so initCarStatusSuccess
                // replaces the list.
                page = 0;
                carRequest.setPageIndex("0");
                presenter.initMineCarListStatus(carRequest);
                statusPW.dismiss();
                viewBackground.setVisibility(View.GONE);
            }
        });
        statusPW.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBackground.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void setWindowBg(float bgAlpha) {
        // Changes the alpha of the whole activity window and sets the dim-behind flag; the more
        // popup uses 0.8 while open and restores 1 on dismiss, but the flag itself is never
        // cleared.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Positions 0 and 1 of this list are the cases handled in showMorePW.
     */
    final List<String> moreList = new ArrayList<>(Arrays.asList("新增车辆", "批量出租设置"));

    private void showMorePW(View anchor) {
        View layout = LayoutInflater.from(this).inflate(R.layout.popup_more, null, false);
        // A fixed popup of 120 x 110 dp, placed below the anchor at x -50, y -20 and aligned to
        // its end edge.
        morePW = new PopupWindow(layout, ScreenUtils.dip2px(this, 120),
                ScreenUtils.dip2px(this, 110), true);
        morePW.setOutsideTouchable(true);
        morePW.setTouchable(true);

        setWindowBg(0.8f);
        // 显示对话框
        morePW.showAsDropDown(anchor, -50, -20, Gravity.END);
        morePW.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBg(1f);
            }
        });

        RecyclerView rvMore = (RecyclerView) layout.findViewById(R.id.rv_more);
        rvMore.setLayoutManager(new LinearLayoutManager(this));
        CarStatusAdapter mAdapter = new CarStatusAdapter(this, moreList);
        rvMore.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CarStatusAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                switch (position) {
                    case 0:
                        ToastUtils.showToast(mContext, "请前往车管家APP中上传车辆");
                        break;
                    case 1:
                        // 没有车时只提示
                        if (hasCars) {
                            startActivity(new Intent(mContext, BatchSettingAcitivty.class));
                        } else {
                            ToastUtils.showToast(mContext, "暂无可设置车辆");
                        }
                        break;
                }
                // The popup closes after either item, and its dismiss listener brings the window
                // alpha back to 1.
                morePW.dismiss();
            }
        });
    }
}
