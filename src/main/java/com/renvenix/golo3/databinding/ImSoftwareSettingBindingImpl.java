/*
 * Ties the views of an inflated layout to typed fields without binding any data. Slots 1 to 3 are
 * found by id and slot 0 holds the root. executeBindings only clears the dirty flag, so a rebind
 * changes no view.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.R;

public class ImSoftwareSettingBindingImpl extends ImSoftwareSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are slot numbers in the four-element array built by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_layout, 1);
        sViewsWithIds.put(R.id.logout_button, 2);
        sViewsWithIds.put(R.id.tv_logoff, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ImSoftwareSettingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in the order of the superclass constructor parameters, with 0 observable
     * fields.
     */
    private ImSoftwareSettingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so a rebind only marks the binding as clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
