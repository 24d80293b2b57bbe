/*
 * Activity base that puts a vertical MyRecyclerView inside the swipe-refresh layout set up by
 * SwiperRefreshViewActivity. A subclass calls one initRecyclerView overload first and then
 * setAdapter. Calling setAdapter before that throws NullPointerException, while getAdapter returns
 * null.
 */
package com.velneria.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.velneria.view.MyRecyclerView;
import com.velneria.view.MyRecyclerViewAdapter;

public class RecyclerViewActivity extends SwiperRefreshViewActivity {

    private MyRecyclerView myRecyclerView;


    /**
     * 初始化recyclerview
     *
     * @param topbarId 要嫁接到的topbar容器int值  设置id
     * @param itemLayoutId item 布局文件
     */
    protected void initRecyclerView(int layoutId, int topbarId, int itemLayoutId, int... stateIds) {
        // The recycler is built first because its root view is what initSwiperRefreshView places
        // into the refresh layout.
        myRecyclerView = new MyRecyclerView(this, MyRecyclerView.Type.VETICAL, itemLayoutId);
        initSwiperRefreshView(layoutId, topbarId, myRecyclerView.getRootView(), stateIds);
    }

    /**
     * 初始化recyclerview
     *
     * @param topbarView 要嫁接到的topbar容器view值  设置view
     * @param itemLayoutId item 布局文件
     */
    protected void initRecyclerView(int layoutId, View topbarView, int itemLayoutId, int... stateIds) {
        // Same as the id-based overload, except that the top bar is passed as a view.
        myRecyclerView = new MyRecyclerView(this, MyRecyclerView.Type.VETICAL, itemLayoutId);
        initSwiperRefreshView(layoutId, topbarView, myRecyclerView.getRootView(), stateIds);
    }

    /**
     * 配置adapter
     * @param adapter
     */
    @SuppressWarnings("unchecked")
    protected void setAdapter(MyRecyclerViewAdapter adapter){
        myRecyclerView.setAdapter(adapter);
    }

    /**
     * 配置adapter
     * @param adapter
     */
    @SuppressWarnings("unchecked")
    protected void setAdapter(BaseMultiItemQuickAdapter adapter){
        myRecyclerView.setAdapter(adapter);
    }

    protected RecyclerView.Adapter getAdapter(){
        // Null when no initRecyclerView call has run yet.
        return myRecyclerView != null ? myRecyclerView.getAdapter() : null;
    }


}
