/*
 * Binds the swipe refresh layout as a root-only binding with no variables or expressions.
 * mapBindings fills one slot with the root, which the base constructor stores as
 * swipeRefreshLayout. A dirty flag is set by invalidateAll, cleared by executeBindings and
 * reported by hasPendingBindings.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.R;

/**
 * Slot 0 is the root (swipeRefreshLayout); the other slots come from sViewsWithIds. Variables are only stored.
 */
public class SixSwiperRefreshLayoutBindingImpl extends SixSwiperRefreshLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map is empty, so mapBindings fills only slot 0.
        sViewsWithIds = new SparseIntArray();
    }

    public SixSwiperRefreshLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SixSwiperRefreshLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velneria.view.SwipeRefreshLayout) bindings[0]
            );
        // The tag is cleared through the base field, since it holds the root view itself, before
        // setRootTag ties the root to this binding.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass has no expressions to run and only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the superclass constructor, so invalidateAll in the constructor
     * body overwrites it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
