/*
 * Wraps one content view in a direction-aware SwipeRefreshLayout and manages a LoadView over it
 * for loading and failure screens. A pull from the top calls onRefresh, and a pull from the bottom
 * calls onLoadMore, on the registered listener. The firstLoad flag starts false and becomes true
 * at the first dismissLoadView. Until then, loading and failure hide the content view and show
 * LoadView screens. Afterwards, loading calls do nothing, and failures given as a message only
 * stop the refresh indicator and show a toast. Callers must call addView and initLoadView before
 * any loading or failure method; resetLoadState restores the full-screen behavior.
 */
package com.velneria.view;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.golo3.R;
import com.renvenix.golo3.databinding.SixSwiperRefreshLayoutBinding;
import com.renvenix.golo3.six.config.ServerReturnCode;
import com.renvenix.golo3.six.control.BaseActivity;
import com.renvenix.golo3.six.control.LoadView;
import com.renvenix.golo3.view.NodataView;

/**
 * 包含加载和加载失败的控件
 */
public class MySwiperRefreshView {
    SixSwiperRefreshLayoutBinding swiperBinding;

    LoadView loadView;

    /**
     * The content view; the loading and failure methods toggle its visibility, so addView must set
     * it first.
     */
    protected View addView;

    OnRefreshLinstener onRefreshLinstener;

    BaseActivity baseActivity;

    /**
     * True once the first load has been dismissed; resetLoadState clears it.
     */
    boolean firstLoad;

    public MySwiperRefreshView(BaseActivity baseActivity) {

        this.baseActivity = baseActivity;
        swiperBinding = DataBindingUtil.inflate(baseActivity.inflater, R.layout.six_swiper_refresh_layout, null, false);
        swiperBinding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swiperBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipeRefreshLayoutDirection direction) {

                if (onRefreshLinstener != null) {

                    // Directions other than BOTTOM and TOP are ignored, as are all pulls made
                    // before a listener is set.
                    if (direction == SwipeRefreshLayoutDirection.BOTTOM) {

                        onRefreshLinstener.onLoadMore();
                    } else if (direction == SwipeRefreshLayoutDirection.TOP) {

                        onRefreshLinstener.onRefresh();
                    }

                }

            }
        });
    }


    public View getRootView() {

        return swiperBinding.getRoot();
    }


    public void loadFinish() {
        swiperBinding.swipeRefreshLayout.setRefreshing(false);
    }


    public void addView(View view) {

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        swiperBinding.swipeRefreshLayout.addView(view, layoutParams);
        this.addView = view;

    }

    public MySwiperRefreshView intoOtherViewGroup(ViewGroup addview) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addview.addView(swiperBinding.getRoot(), params);
        return this;
    }

    public MySwiperRefreshView setDirection(SwipeRefreshLayoutDirection swipeRefreshLayoutDirection) {
        // The direction is only applied while the layout is enabled, so calling setEnabled(false)
        // first leaves the old direction in place.
        if (swiperBinding.swipeRefreshLayout.isEnabled()) {
            swiperBinding.swipeRefreshLayout.setDirection(swipeRefreshLayoutDirection);
        }
        return this;
    }

    public MySwiperRefreshView setEnabled(boolean isEnabled) {
        swiperBinding.swipeRefreshLayout.setEnabled(isEnabled);
        return this;
    }

    public void setOnRefreshLinstener(OnRefreshLinstener refreshLinstener){
        this.onRefreshLinstener = refreshLinstener;
    }

    public void initLoadView(){

        if (loadView == null) {
            // The binding root must be a ViewGroup for this cast; repeated calls keep the first
            // LoadView.
            loadView = new LoadView(baseActivity, (ViewGroup) swiperBinding.getRoot());
        }
    }

    public void showLoadView(int msgId) {
        showLoadView(baseActivity.getString(msgId));
    }

    public void showLoadView(String msg){

        if (!firstLoad) {
            checkLoadView();
            addView.setVisibility(View.GONE);
            loadView.showLoadingView(msg);
        }

    }

    public void dismissLoadView(){

        if (!firstLoad) {
            checkLoadView();
            // Inside this branch the flag is false, so the toggle always sets it to true.
            firstLoad = !firstLoad;
            loadView.dismissLoadView();
            addView.setVisibility(View.VISIBLE);
        }
        // The refresh indicator is stopped on every call, including calls after the first load.
        loadFinish();
    }

    public void loadFail(View errorView) {
        // The indicator stops first; after the first load the error view is not shown at all.
        loadFinish();
        if (!firstLoad) {
            checkLoadView();
            addView.setVisibility(View.GONE);
            loadView.loadFail(errorView);
        }
    }
    public void loadFail(String baseLoadError, View.OnClickListener offLisener) {
        // Passes a null button text.
        loadFail(baseLoadError,null,offLisener);


    }

    public void loadFail(String baseLoadError,String errorBtnMsg, View.OnClickListener offLisener) {

        if (firstLoad) {
            loadFinish(); // 关闭下拉刷新
            baseActivity.showToast(baseLoadError);
        } else {
            loadFail(new NodataView.Builder(baseActivity).errorMsg(baseLoadError).errorBtnMsg(errorBtnMsg).onCLick(offLisener).build().getRootView());
        }
    }

    public void loadFail4ErrorCode(int error, View.OnClickListener offLisener) {
        String baseLoadError;
        switch (error) {
            case ServerReturnCode.NET_WORK_FAIL:
                baseLoadError = baseActivity.getString(R.string.chat_warning);
                break;
            case ServerReturnCode.TIME_OUT:
                baseLoadError = baseActivity.getString(R.string.request_time_out);
                break;
            case ServerReturnCode.REQUEST_EXCEPTION:
                baseLoadError = baseActivity.getString(R.string.request_exception);
                break;
            case ServerReturnCode.NO_DATA:
                // Example: NO_DATA before the first load fills the screen with the load_data_null
                // string; after it, a toast shows no_more_data.
                baseLoadError = firstLoad ? baseActivity.getString(R.string.no_more_data) : baseActivity.getString(R.string.load_data_null);
                break;
            default:
                baseLoadError = baseActivity.getString(R.string.other_fail);
                break;
        }
        if (firstLoad) {
            loadFinish();
            baseActivity.showToast(baseLoadError);
        } else {
            loadFail(new NodataView.Builder(baseActivity).errorMsg(baseLoadError).onCLick(offLisener).build().getRootView());
        }

    }

    void checkLoadView() {
        if (loadView == null) {
            // Thrown when initLoadView has not run before a loading or failure method.
            throw new NullPointerException("loadview is null, please invoke method initLoadView");
        }
    }

    public interface OnRefreshLinstener{
        /**
         * 下拉刷新监听
         */
         void onRefresh();

        /**
         * 加载更多监听
         */
        void onLoadMore();

    }

    public void resetLoadState(){

        // Makes the next loading and failure calls use the full-screen views again, as before the
        // first load.
        firstLoad = false;
    }

    public boolean getLoadState(){

        return  firstLoad;
    }
}
