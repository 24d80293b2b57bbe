/*
 * Shows the pictures attached to one claim in a three-column grid. initData reads the claim id and
 * user type from the launching intent, wires ShowImage2RcvAdapter to the shared imgInfoList and
 * requests the picture list through mNetManager while a loading indicator is shown. Success
 * refills imgInfoList in place and refreshes the adapter or reveals the empty view. An expired
 * login exits through LonginOut and other errors are toasted, and every one of these paths hides
 * the loading indicator.
 */
package com.zenmeno.instago.claims;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.net.callback.JsonCallback;
import com.garsanex.dependencieslib.utils.ActivityManagerUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.api.ServerApi;
import com.zenmeno.instago.utils.LogUtils;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShowClaimsImage2Activity extends BaseActivity {
    RelativeLayout rlToolbar;
    TextView tvLeftText;
    LinearLayout llImageBack;
    TextView tvTitle;
    ImageView ivRight;
    TextView tvRight;
    LinearLayout llEmpty;
    RecyclerView recyclerViewImage;
    private String orderClaimId;
    /**
     * Shared by reference with showImgAdapter; it is cleared and refilled rather than replaced so
     * the adapter keeps seeing the same list.
     */
    private List<ShowImgsResult.DataBean> imgInfoList;
    private ShowImage2RcvAdapter showImgAdapter;
    /**
     * Read from the userType extra (0 if absent) and sent as a string in ShowImgsRequest.
     */
    private int showImgType;
    private int userType;

    @Override
    protected void initView() {
        setContentView(R.layout.claims_justshow_image);
        initToolBar(getResources().getString(R.string.claims_pic_show));
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent carries no extras, so the launcher must supply
        // a bundle holding these keys.
        orderClaimId = getIntent().getExtras().getString("orderClaimId", "");
        showImgType = getIntent().getExtras().getInt("userType");
        imgInfoList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        showImgAdapter = new ShowImage2RcvAdapter(this, imgInfoList);
        recyclerViewImage.setLayoutManager(gridLayoutManager);
        recyclerViewImage.setAdapter(showImgAdapter);
        // The adapter skips binding while the grid moves; once scrolling stops,
        // notifyDataSetChanged rebinds the visible rows so their images load.
        recyclerViewImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == recyclerView.SCROLL_STATE_IDLE) {

                    showImgAdapter.setScrolling(false);
                    showImgAdapter.notifyDataSetChanged();
                } else {
                    showImgAdapter.setScrolling(true);

                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        loadingShow(this, getString(R.string.inloading));

        getImgUrls();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void getImgUrls() {
        final ShowImgsRequest request = new ShowImgsRequest(orderClaimId, String.valueOf(showImgType));
        mNetManager.getClaimImages(ServerApi.Api.CLAIM_GETIMGS, request,
                new JsonCallback<ShowImgsResult>(ShowImgsResult.class) {

                    @Override
                    public void onSuccess(ShowImgsResult result, Call call, Response response) {

                        showImgResult(result);
                    }

                    @Override
                    public void loginOutDate() {
                        // The exit goes through runOnUiThread, so it executes on the main thread
                        // whichever thread invokes this callback.
                        loadingHide();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LonginOut.exit(ShowClaimsImage2Activity.this);
                            }
                        });
                    }

                    @Override
                    public void onErrors(String erroCode, String erroMessage) {
                        // Base handling runs first, then onFail hides the loading indicator, logs
                        // the code and toasts the message.
                        super.onErrors(erroCode, erroMessage);
                        onFail(erroCode, erroMessage);
                    }
                });
    }

    private void onFail(String erroCode, String erroMessage) {
        loadingHide();
        LogUtils.i("erroCode:" + erroCode + "erroMessage:" + erroMessage);
        ToastUtils.showToast(ShowClaimsImage2Activity.this, erroMessage);
    }

    private void showImgResult(ShowImgsResult result) {
        // A null list and an empty list both show llEmpty; only a non-empty result notifies the
        // adapter.
        if (result.getData() != null) {

            this.imgInfoList.clear();
            this.imgInfoList.addAll(result.getData());
            if(imgInfoList.size()<=0){
                llEmpty.setVisibility(View.VISIBLE);
                loadingHide();
              }else {
                    showImgAdapter.notifyDataSetChanged();
                    loadingHide();
                }
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            loadingHide();
        }
    }

    /**
     * Only the back control is handled; it closes this activity through ActivityManagerUtils.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_image_back:
                ActivityManagerUtils.getInstance().killActivity(this);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
