/*
 * Binds the fragment_id_card_certification layout, which has thirteen id views: the static table
 * assigns them slots 1 to 13, mapBindings fills a fourteen-slot array with the root LinearLayout
 * in slot 0, and the private constructor casts each slot to its widget type for the superclass.
 * Nothing is bound from data, so a binding pass only takes the dirty flag from 1 to 0, and
 * hasPendingBindings reports whether that pass is still owed. The flag is touched only inside
 * synchronized(this).
 */
package com.talritix.carsharing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talritix.carsharing.R;

/**
 * Concrete fragment_id_card_certification binding. There are no variables or observed fields, so rebinding only clears a
 * flag.
 */
public class FragmentIdCardCertificationBindingImpl extends FragmentIdCardCertificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot, so ed_my_name is read from bindings[9] and btn_next from
        // bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_bar, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_left_text, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_top, 6);
        sViewsWithIds.put(R.id.tv_hint, 7);
        sViewsWithIds.put(R.id.ll_my_name, 8);
        sViewsWithIds.put(R.id.ed_my_name, 9);
        sViewsWithIds.put(R.id.ll_my_id_card_number, 10);
        sViewsWithIds.put(R.id.ed_my_id_card_number, 11);
        sViewsWithIds.put(R.id.tv_card_hint, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIdCardCertificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the thirteen mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentIdCardCertificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the widgets in the layout or a ClassCastException follows; the
        // arguments go in superclass parameter order, starting with btn_next from slot 13.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on the
        // root view.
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
        // Always false, since no observable fields are registered (the local field count passed up
        // is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
