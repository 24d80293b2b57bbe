/*
 * Builds the binding for six_car_add_layout from an inflated root: mapBindings fills a six-slot
 * array, and the constructor casts each slot into the base fields, tags the root with this binding
 * and requests a first rebind. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.R;

/**
 * Slot layout: 0 is the root, 1 to 5 are views found by id. The layout has no binding
 * expressions.
 */
public class SixCarAddLayoutBindingImpl extends SixCarAddLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.items, 1);
        sViewsWithIds.put(R.id.txt_car_plate, 2);
        sViewsWithIds.put(R.id.et_car_palte, 3);
        sViewsWithIds.put(R.id.et_vin, 4);
        sViewsWithIds.put(R.id.btn_add_car, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SixCarAddLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is slot 0 for the root plus the five ids in sViewsWithIds; adding an id to that table
        // would need this size raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SixCarAddLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, so btnAddCar takes slot 5 and etCarPalte slot 3;
        // a view of another type under one of these ids would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings located the root through its tag, which is cleared once read; setRootTag
        // then links the root view to this binding.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
