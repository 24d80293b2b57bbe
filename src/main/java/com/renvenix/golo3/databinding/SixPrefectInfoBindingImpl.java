/*
 * Binds six_prefect_info so that clicks on the head image reach the handler's selectPicClick. In
 * mDirtyFlags, bit 0x2 marks a full invalidation and bit 0x1 a handler change; either bit makes
 * executeBindings rebuild the click listener from the current handler and set it on head. A single
 * OnClickListenerImpl is created lazily and reused, with its target swapped through setValue. A
 * new handler takes effect only after the rebind that follows setPrefectInfoHanlder.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.R;

/**
 * Slot 0 is the root, 1 is head, 2 to 5 come from sViewsWithIds. Slot 1 is not in sViewsWithIds because that
 * view carries a binding expression: a click calls prefectInfoHanlder::selectPicClick.
 */
public class SixPrefectInfoBindingImpl extends SixPrefectInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.pwd, 3);
        sViewsWithIds.put(R.id.psw_confirm, 4);
        sViewsWithIds.put(R.id.complete, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPrefectInfoHanlderSelectPicClickAndroidViewViewOnClickListener;

    public SixPrefectInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is root slot 0, head at slot 1 and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SixPrefectInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            );
        // head was located by its binding tag, which is cleared once the slot array is built.
        this.head.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests it together with the
                // handler bit 0x1 through the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only variableId 2 is handled, and its value must be a PrefectInfoHanlder or null, or the
        // cast throws; any other id returns false and changes nothing.
        if (2 == variableId) {
            setPrefectInfoHanlder((com.velneria.activity.login.PrefectInfoHanlder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrefectInfoHanlder(@Nullable com.velneria.activity.login.PrefectInfoHanlder prefectInfoHanlder) {
        this.mPrefectInfoHanlder = prefectInfoHanlder;
        synchronized(this) {
            // Sets the handler bit without clearing the others, so a pending invalidate keeps its
            // 0x2 bit and both are handled in one pass.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a setter call during binding marks a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener prefectInfoHanlderSelectPicClickAndroidViewViewOnClickListener = null;
        com.velneria.activity.login.PrefectInfoHanlder prefectInfoHanlder = mPrefectInfoHanlder;

        // Example: after construction the flags are 0x2, and setting a handler makes them 0x3;
        // either value passes this mask.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, so head ends up with no click
                // listener.
                if (prefectInfoHanlder != null) {
                    // read prefectInfoHanlder::selectPicClick
                    prefectInfoHanlderSelectPicClickAndroidViewViewOnClickListener = (((mPrefectInfoHanlderSelectPicClickAndroidViewViewOnClickListener == null) ? (mPrefectInfoHanlderSelectPicClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPrefectInfoHanlderSelectPicClickAndroidViewViewOnClickListener).setValue(prefectInfoHanlder));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.head.setOnClickListener(prefectInfoHanlderSelectPicClickAndroidViewViewOnClickListener);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velneria.activity.login.PrefectInfoHanlder value;
        /**
         * Returns null for a null value, which lets the caller clear the view's listener instead
         * of installing one with no target.
         */
        public OnClickListenerImpl setValue(com.velneria.activity.login.PrefectInfoHanlder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue returns null
            // otherwise and is only called with a non-null handler.
            this.value.selectPicClick(arg0);
        }
    }
}
