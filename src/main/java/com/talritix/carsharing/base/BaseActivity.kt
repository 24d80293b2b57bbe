/*
 * Base activity that sets a data-binding layout and runs setup hooks in a fixed order during
 * onCreate: binding, status bar, views, listeners, then data. Subclasses supply the layout ID and
 * override only the hooks they need.
 */
package com.talritix.carsharing.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talritix.carsharing.utils.setStatusBar

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    
    lateinit var b : T
    lateinit var mContext : Context
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // initBinding must run first, because setStatusBar and the later hooks read b, which is
        // lateinit and would throw if it were unassigned.
        this.initBinding()
        setStatusBar(this, true,true, b.root)
        this.initView()
        this.initListener();
        this.initData();
    }
    
    override fun onResume() {
        super.onResume()
    }
    
    /**
     * 初始化Binding
     */
    protected open fun initBinding() {
        b = DataBindingUtil.setContentView(this, this.getLayoutResId())
    }
    
    /**
     * 获取布局ID
     * @return  布局ID
     */
    abstract fun getLayoutResId() : Int
    
    /**
     * 初始化控件
     */
    protected open fun initView() {
        
    }
    
    /**
     * 初始化点击监听
     */
    protected open fun initListener() {
        
    }
    
    /**
     * 初始化数据
     */
    protected open fun initData() {
    
    }
}
