/*
 * Builds a RecyclerView from a layout with a linear layout manager and an optional divider. It can
 * also wrap the list in a MySwiperRefreshView that adds pull-to-refresh and loading or failure
 * views. getRootView returns the wrapper's root when it exists, else the list itself, and that is
 * the view to attach to a parent. Adapter setters go straight to the RecyclerView, while each
 * load-state method forwards to the wrapper and does nothing without one. The wrapper exists only
 * when a non-null direction is given to the four-argument constructor.
 */
package com.velneria.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.renvenix.golo3.R;
import com.renvenix.golo3.six.control.BaseActivity;

public class MyRecyclerView {

    /**
     * Inflated without a parent, so it has no layout params until it is added to a container.
     */
    RecyclerView recyclerView;

    LinearLayoutManager linearLayoutManager;

    /**
     * Default only; the constructors read their type argument and never assign this field.
     */
    Type type = Type.VETICAL;

    RecycleViewDivider recycleViewDivider;

    private MySwiperRefreshView swiperRefreshView;

    /**
     * 设备上下左右分割线的显示  默认为 底部一个像素的分割线
     *
     * @param baseActivity
     * @param type
     * @param view         取消{@link RecycleViewDivider } 分割线 view 传-1  嵌入使用{@link RecycleViewDivider} 分割线 传值为0  嵌入使用{@link RecycleViewDivider} 分割线 传值大于0
     */
    public MyRecyclerView(BaseActivity baseActivity, Type type, int view) {
        this(baseActivity,type,view,null);
    }

    /**
     * 设备上下左右分割线的显示  默认为 底部一个像素的分割线
     *
     * @param baseActivity
     * @param type
     * @param view         取消{@link RecycleViewDivider } 分割线 view 传-1  嵌入使用{@link RecycleViewDivider} 分割线 传值为0  嵌入使用{@link RecycleViewDivider} 分割线 传值大于0
     * @param loadViewDirection 刷新方向，为 null 时不包裹刷新控件
     */
    public MyRecyclerView(BaseActivity baseActivity, Type type, int view, SwipeRefreshLayoutDirection loadViewDirection) {
        // The layout's root must be a RecyclerView for this cast to succeed.
        recyclerView = (RecyclerView) baseActivity.inflater.inflate(R.layout.six_swiper_refresh_recyclerview, null);

        linearLayoutManager = new LinearLayoutManager(baseActivity, type == Type.HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Example: -1 adds no divider, 0 adds a default RecycleViewDivider, and 5 passes 5 as its
        // third constructor argument; the divider is built with VERTICAL orientation whatever the
        // Type.
        if (view != -1) {

            if (view == 0) {
                recycleViewDivider = new RecycleViewDivider(baseActivity, LinearLayoutManager.VERTICAL);
            } else {
                recycleViewDivider = new RecycleViewDivider(baseActivity, LinearLayoutManager.VERTICAL, view);
            }
            recyclerView.addItemDecoration(recycleViewDivider);
        }

        if (loadViewDirection != null){
            swiperRefreshView = new MySwiperRefreshView(baseActivity);
            swiperRefreshView.setDirection(loadViewDirection);
            swiperRefreshView.addView(recyclerView);
            // This must run after the list is added, because the wrapper's loading and failure
            // methods need both the LoadView and the content view to exist.
            swiperRefreshView.initLoadView();
        }
    }

    public View getRootView() {
        if (swiperRefreshView != null) {

            return swiperRefreshView.getRootView();
        } else {

            return recyclerView;
        }

    }

    public MyRecyclerView intoOtherViewGroup(ViewGroup addview) {
        // The root fills the parent in both directions.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addview.addView(getRootView(), params);
        return this;
    }


    /**
     * 设置 MyRecyclerViewAdapter 适配器 通用适配器 不包含 头部 和脚部
     *
     * @param adapter
     */
    public void setAdapter(MyRecyclerViewAdapter adapter) {

        // A null adapter is ignored rather than clearing the list.
        if (adapter != null && recyclerView != null) {

            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 设置多布局适配器
     *
     * @param adapter
     */
    public void setAdapter(BaseMultiItemQuickAdapter adapter) {

        if (adapter != null && recyclerView != null) {

            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * 设置 MyRecyclerViewAdapter 适配器 通用适配器 不包含 头部 和脚部
     *
     * @param adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

    }


    public RecyclerView.Adapter getAdapter() {

        if (recyclerView != null) {

            return recyclerView.getAdapter();
        } else {
            return null;
        }
    }

    public void setOnRefreshLinstener(MySwiperRefreshView.OnRefreshLinstener refreshLinstener) {
        if (null != swiperRefreshView) {
            swiperRefreshView.setOnRefreshLinstener(refreshLinstener);
        }
    }

    public void resetLoadState(){

        if (swiperRefreshView != null){

            swiperRefreshView.resetLoadState();
        }

    }

    /**
     * False whenever there is no refresh wrapper.
     */
    public boolean getLoadState(){

        return  swiperRefreshView != null ? swiperRefreshView.getLoadState() : false;
    }

    /**
     * 消除加载进度视图
     */
    public void dismissLoadView(){

        if (swiperRefreshView != null) {

            swiperRefreshView.dismissLoadView();
        }
    }

    public void loadFail(String baseLoadError,String errorBtnMsg, View.OnClickListener listener){
        if (swiperRefreshView != null) {

            swiperRefreshView.loadFail(baseLoadError,errorBtnMsg,listener);
        }
    }
    public void showLoadView(int msgId) {
        if (swiperRefreshView != null) {

            swiperRefreshView.showLoadView(msgId);
        }
    }

    public void loadFail4ErrorCode(int errorCode, View.OnClickListener offLisener) {
        if (swiperRefreshView != null) {

            swiperRefreshView.loadFail4ErrorCode(errorCode,offLisener);
        }
    }


    /**
     * Chooses the layout manager orientation; any value other than HORIZONTAL gives a vertical
     * list.
     */
    public enum Type {
        VETICAL,
        HORIZONTAL
    }


}
