/*
 * Maps the pop_ai view tree into PopAiBinding's seven view fields and keeps a single
 * pending-binding bit. The static table gives each view id an array slot; mapBindings fills that
 * array from the inflated root, and the private constructor casts slots 1 to 7 into the superclass
 * fields and keeps slot 0 as the root LinearLayout. Construction ends with invalidateAll, so
 * hasPendingBindings reports true from then until the first executeBindings pass runs.
 */
package com.talritix.carsharing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Concrete pop_ai binding. There are no variables or observed fields, so rebinding only clears a
 * flag.
 */
public class PopAiBindingImpl extends PopAiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These numbers are array slots, not view ids, and must agree with the casts in the
        // private constructor; for example, tv_close_ai lands in slot 1, which is passed as the
        // fifth view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_close_ai, 1);
        sViewsWithIds.put(R.id.tv_recognizer, 2);
        sViewsWithIds.put(R.id.ll_say, 3);
        sViewsWithIds.put(R.id.ll_ai_listen, 4);
        sViewsWithIds.put(R.id.img_ai_say, 5);
        sViewsWithIds.put(R.id.img_ai_listen, 6);
        sViewsWithIds.put(R.id.tv_listen, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopAiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 for the root plus the seven slots numbered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopAiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is ever registered with this binding.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this narrows it to the one bit this binding
                // uses.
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
        // Every variable id is accepted with true, and the value is stored nowhere.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock that hasPendingBindings reads, so the two cannot see a half-updated
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
