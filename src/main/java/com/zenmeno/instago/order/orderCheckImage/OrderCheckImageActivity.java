/*
 * Hosts two photo pages for an order, one for pickup photos and one for return photos, in a tabbed
 * pager. initData reads the status, vehicle id and order number from the launching intent, builds
 * both pages, then asks the presenter for pictures already on the server. The reply is split by
 * picture type and passed to each page. Upload progress from the presenter reaches a page when the
 * reported tag matches that page's fragment tag, and activity results go to whichever page is
 * showing.
 */
package com.zenmeno.instago.order.orderCheckImage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.utils.LoadingUtils;
import com.zenmeno.instago.base.BaseActivity;
import com.zenmeno.instago.net.LonginOut;
import com.zenmeno.instago.net.NetManager;
import com.zenmeno.instago.net.result.SelectVehPicResponse;
import com.zenmeno.instago.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCheckImageActivity extends BaseActivity implements OrderCheckImageContract.View<OrderCheckImageContract.Presenter> {

    LinearLayout llImageBack;

    ViewPager content;

    TabLayout sliding;

    private FragmentManager fragmentManager;
    private int status;
    private String goloVehId;
    private String orderNo;

    private List<String> takeCarImageList;//已上传的取车图片
    private List<String> returnCarImageList;//已上传的还车图片

    private OrderCheckImagePresenter presenter;

    private TakeImageFragment takeFragment;
    private ReturnImageFragment returnFragment;

    /**
     * Tab titles in page order: index 0 is the pickup page and index 1 the return page, and
     * onActivityResult relies on the same order.
     */
    private String[] titleList = {"取车照片", "还车照片"};

    @Override
    protected void initView() {
        setContentView(R.layout.order_take_up_image);
        // Binding comes after setContentView so ButterKnife can find the pager, the tab strip and
        // the back button in the inflated layout.
        ButterKnife.bind(this);
        initToolBar(getString(R.string.take_return_image));
    }

    @Override
    protected void initData() {
        // The lists, the intent extras and the presenter must exist before initFragment, which
        // puts them into each page's arguments and hands the presenter to both pages.
        returnCarImageList = new ArrayList<>();
        takeCarImageList = new ArrayList<>();

        status = getIntent().getIntExtra("status", 0);
        goloVehId = getIntent().getStringExtra("vehId");
        orderNo = getIntent().getStringExtra("orderNo");

        presenter = new OrderCheckImagePresenter(this, new NetManager(this), this);
        // The loading dialog stays up until the image query returns through initImagesSuccess,
        // requestError or loginOutDate, and each of these hides it.
        showLoading();
        initFragment();

        presenter.initOrderImageList(orderNo);
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        List<Fragment> tabTitles = new ArrayList<>();
        // Pages the system restored are shown again by the pager, so they get the presenter
        // instead of new ones.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof TakeImageFragment) {
                takeFragment = (TakeImageFragment) fragment;
            } else if (fragment instanceof ReturnImageFragment) {
                returnFragment = (ReturnImageFragment) fragment;
            }
        }

        if (takeFragment == null) takeFragment = new TakeImageFragment();
        takeFragment.setPresenter(presenter);
        Bundle takeBundle = new Bundle();
        // The list is still empty at this point; pictures already uploaded reach the page later
        // through loadOldImgsSuccess.
        takeBundle.putStringArrayList("take", (ArrayList<String>) takeCarImageList);
        takeBundle.putString("vehId", goloVehId);
        takeBundle.putString("orderNo", orderNo);
        takeBundle.putInt("status", status);
        takeFragment.setArguments(takeBundle);

        tabTitles.add(takeFragment);

        if (returnFragment == null) returnFragment = new ReturnImageFragment();
        returnFragment.setPresenter(presenter);
        Bundle returnBundle = new Bundle();
        returnBundle.putStringArrayList("return", (ArrayList<String>) returnCarImageList);
        returnBundle.putString("vehId", goloVehId);
        returnBundle.putString("orderNo", orderNo);
        returnBundle.putInt("status", status);
        returnFragment.setArguments(returnBundle);

        tabTitles.add(returnFragment);

        CheckImageFragAdapter adapter = new CheckImageFragAdapter(fragmentManager, this, tabTitles, titleList);
        // There are only two pages, so a limit of one keeps both alive and either can receive
        // upload callbacks while the other is showing.
        content.setOffscreenPageLimit(1);
        content.setAdapter(adapter);
        content.setCurrentItem(0);

        // Links the tab strip to the pager, so tapping a tab switches the page and swiping updates
        // the selected tab.
        sliding.setupWithViewPager(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void onViewClicked() {
        finish();
    }

    @Override
    public void initImagesSuccess(SelectVehPicResponse selectVehPicResponse) {
        hideLoading();
        // Assumes non-null data, which holds because the presenter calls this only when getData()
        // is non-null. A picture type of 1 goes to the pickup list and any other value goes to the
        // return list.
        if (selectVehPicResponse.getData().size() > 0) {
            for (SelectVehPicResponse.DataBean bean : selectVehPicResponse.getData()) {
                if (1 == bean.getPicType()) {//取车
                    takeCarImageList.add(bean.getPicUrl());
                } else {
                    returnCarImageList.add(bean.getPicUrl());
                }
            }
        }

        // A page hears about old pictures only when its list has at least one entry.
        if (takeCarImageList != null && takeCarImageList.size() > 0) {
            takeFragment.loadOldImgsSuccess(takeCarImageList);
        }
        if (returnCarImageList != null && returnCarImageList.size() > 0) {
            returnFragment.loadOldImgsSuccess(returnCarImageList);
        }
    }

    @Override
    public void requestError(String errCode, final String erroMessage) {
        hideLoading();
        // The error code is not shown; only the message is toasted, on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(mContext, erroMessage);
            }
        });

    }

    @Override
    public void loginOutDate() {
        hideLoading();
        handler.post(new Runnable() {
            @Override
            public void run() {
                LonginOut.exit(OrderCheckImageActivity.this);
            }
        });
    }

    @Override
    public void uploadOneSuccess(String fgTag, int position) {
        // fgTag must be non-null, and a tag that matches neither page's fragment tag is ignored.
        // uploadOneFail and uploadAll route the same way.
        if (fgTag.equals(takeFragment.getTag())) {
            takeFragment.uploadOneSuccess(position);
        } else if (fgTag.equals(returnFragment.getTag())) {
            returnFragment.uploadOneSuccess(position);
        }
    }

    @Override
    public void uploadOneFail(String fgTag, int position, String errCode, String message) {
        if (fgTag.equals(takeFragment.getTag())) {
            takeFragment.uploadOneFail(position, errCode, message);
        } else if (fgTag.equals(returnFragment.getTag())) {
            returnFragment.uploadOneFail(position, errCode, message);
        }
    }

    @Override
    public void uploadAll(String fgTag) {
        if (fgTag.equals(takeFragment.getTag())) {
            takeFragment.uploadAll();
        } else if (fgTag.equals(returnFragment.getTag())) {
            returnFragment.uploadAll();
        }
    }

    /**
     * 显示加载dialog
     */
    private void showLoading() {
        // No dialog is shown once the activity is finishing, while hideLoading always stops it.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingUtils.getInstance().showLoading(OrderCheckImageActivity.this);
                }
            });
        }
    }

    private void hideLoading() {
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

        // The result goes to the fragment of the page that is showing; page indexes follow
        // titleList, and any other index is ignored.
        int index = content.getCurrentItem();
        switch (index) {
            case 0:
                takeFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case 1:
                returnFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
