// Stand-in for BaseRecyclerViewAdapterHelper (2.x members for the Java half, 3.x for the Kotlin half; 2.x is not served, 3.x cannot share the package): only the members this app calls.
package com.chad.library.adapter.base.viewholder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A view holder that also carries the data binding of its row (null when the row has none).
 */
public class BaseDataBindingHolder<BD extends ViewDataBinding> extends BaseViewHolder {
    private BD mDataBinding;

    public BaseDataBindingHolder(View view) {
        super(view);
    }

    public BD getDataBinding() {
        return mDataBinding;
    }

    /** Set by BaseQuickAdapter right after it inflates the row through DataBindingUtil. */
    public void setDataBinding(BD dataBinding) {
        mDataBinding = dataBinding;
    }
}
