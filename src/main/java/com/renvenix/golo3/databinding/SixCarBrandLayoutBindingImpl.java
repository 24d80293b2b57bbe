/*
 * Binding for six_car_brand_layout, whose root is a RelativeLayout holding an expandable list, a
 * dialog label and a side bar. The constructor fills the base fields from a four-slot array and
 * marks the binding dirty. The next scheduled rebind runs executeBindings, which only resets
 * mDirtyFlags to zero.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.R;

/**
 * Slot layout: 0 is the root, 1 to 3 are views found by id. The layout has no binding
 * expressions.
 */
public class SixCarBrandLayoutBindingImpl extends SixCarBrandLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expandlistview, 1);
        sViewsWithIds.put(R.id.dialog, 2);
        sViewsWithIds.put(R.id.sidrbar, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SixCarBrandLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 covers root slot 0 and slots 1 to 3 listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SixCarBrandLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // dialog comes from slot 2 and expandlistview from slot 1 because the arguments follow the
        // base constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ExpandableListView) bindings[1]
            , (com.renvenix.golo3.view.SideBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true; requestRebind then asks
                // ViewDataBinding to schedule executeBindings.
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
        // Accepts every variableId and stores nothing, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No binding expressions.
    }
    /**
     * Initialised to all bits set; invalidateAll in the constructor then sets it to 0x1, and
     * executeBindings returns it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
