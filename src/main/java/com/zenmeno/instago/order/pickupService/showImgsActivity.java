/*
 * Shows, read-only, the handover photos stored for one pickup leg in a three-column grid. initView
 * reuses the upload screen's layout and hides its upload button. initData reads the order id and
 * leg type from the intent and asks the presenter for the stored list, and loadOldImgsSuccess
 * appends the urls and toggles the empty-state text. The upload callbacks of the view contract
 * have no work to do here, as the upload button is hidden.
 */
package com.zenmeno.instago.order.pickupService;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvenix.golo3.R;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * View-only handover photos of one pickup leg ("type" 11 delivery, 22 return), opened from the
 * pickup detail once the driver or steward is done; a tap shows the photo large.
 */
public class showImgsActivity extends BaseActivity implements PickupImagesContract.View {

    /**
     * Shared by reference with the adapter, so appending here and notifying is how new photos
     * reach the grid.
     */
    private List<String> imgs = new ArrayList<>();
    private ShowImgsAdapter adapter;
    private TextView tvEmpty;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pickup_checkimage);
        initToolBar("交接车照片");
        // Hiding the shared layout's upload button makes the screen view-only.
        findViewById(R.id.upload).setVisibility(View.GONE);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_imagelist);
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ShowImgsAdapter(this, imgs);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        String drivingOrderId = getIntent().getStringExtra(PickupDetailActivity.FLAG_ID);
        // Maps the intent's leg type to the request code: 11, or a missing extra, gives "1"; any
        // other value, such as 22, gives "2".
        String type = getIntent().getIntExtra("type", 11) == 11 ? "1" : "2";
        // The spinner stays up until one of the presenter callbacks below hides it.
        loadingShow(mContext);
        new PickupImagesPresenter(this, new NetManager(this), this).loadOldImageList(drivingOrderId, type);
    }

    @Override
    public void loadOldImgsSuccess(List<String> oldImgs) {
        loadingHide();
        // The list starts empty and initData loads once, so after this it holds just the returned
        // urls.
        imgs.addAll(oldImgs);
        adapter.notifyDataSetChanged();
        // The empty-state text shows only when the server returned no urls.
        tvEmpty.setVisibility(imgs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestError(String errcode, String errMessage) {
        loadingHide();
        ToastUtils.showToast(mContext, errMessage);
    }

    @Override
    public void loginOutDate() {
        loadingHide();
        // An expired login ends the session through LonginOut instead of showing a message.
        LonginOut.exit(this);
    }

    @Override
    public void uploadOneSuccess(int posi) {
    }

    @Override
    public void hasUploadAll() {
    }

    @Override
    public void uploadOneFail(int posi, String errcode, String errMessage) {
    }

    @Override
    public void uploadOneListSuccess(int posi) {
    }
}
