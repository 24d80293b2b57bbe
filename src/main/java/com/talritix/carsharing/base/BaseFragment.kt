/*
 * Base fragment that inflates a data-binding layout from the constructor's layout ID, ties the
 * binding to the view lifecycle, and runs initView and initData once the view exists. It also
 * offers a lazily created loading dialog, a soft-keyboard hide helper, and lazyInit, which runs on
 * the first resume while not hidden after each view creation.
 */
package com.talritix.carsharing.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talritix.carsharing.utils.DialogUtils

abstract class BaseFragment<T : ViewDataBinding>(val layoutId: Int) : Fragment(layoutId) {
    
    private var _b: T? = null
    /**
     * b throws if it is read before onCreateView or after onDestroyView, because _b is cleared
     * there.
     */
    val b: T get() = _b!!
    
    open val TAG = this::class.java.simpleName
    val mContext by lazy {
        requireContext()
    }
    
    private val loading: Dialog by lazy {
        DialogUtils.loading(mContext)
    }

    private var isLoaded = false

    fun <T : ViewDataBinding> binding(inflater: LayoutInflater, @LayoutRes layoutId: Int, container: ViewGroup?): T {
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply {
            // Using viewLifecycleOwner stops LiveData bindings when the view is destroyed, even if
            // the fragment instance stays alive.
            lifecycleOwner = this@BaseFragment.viewLifecycleOwner
        }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = binding(inflater, layoutId, container)
        return b.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
    
    protected fun hideSoftInput() {
        activity?.let { a ->
            val view = a.currentFocus
            view?.let { v ->
                (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                    v.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    protected fun showLoading() {
        loading.show()
    }

    protected fun hiddenLoading() {
        loading.dismiss()
    }
    
    open fun initView() {}
    
    open fun initData() {}

    override fun onResume() {
        super.onResume()
        // lazyInit runs only if this view has not loaded yet and the fragment is not hidden;
        // isLoaded resets in onDestroyView, so a recreated view loads again.
        if (!isLoaded && !isHidden) {
            lazyInit()
            Log.d(TAG, "lazyInit:!!!!!!!")
            isLoaded = true
        }
    }

    open fun lazyInit() {}
    
    override fun onDestroyView() {
        super.onDestroyView()
        this.isLoaded = false
        _b = null
    }
}
