/*
 * Binds the account-and-password login layout to an AccountPswLoginHanlder. The constructor maps
 * the view tree into slots, fills the base-class fields and marks the binding dirty.
 * setAccountPswLoginHanlder stores the handler, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags and, if bit 0x1 or 0x2 was set, wires the two
 * text views to the handler through reusable listener objects. mDirtyFlags is the state shared
 * between the setters and executeBindings, and each method touches it inside synchronized(this).
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.R;

/**
 * Slot 0 is the root, 1 to 7 come from sViewsWithIds; 8 and 9 are the register and SMS-login links, whose clicks
 * call accountPswLoginHanlder::registerClick and ::smsCodeLoginClick.
 */
public class SixAccountPswLoginBindingImpl extends SixAccountPswLoginBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id from R with its slot in the bindings array; these seven views
        // become the public fields of the base class. Slots 0, 8 and 9 are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.psw, 2);
        sViewsWithIds.put(R.id.login, 3);
        sViewsWithIds.put(R.id.login_qq, 4);
        sViewsWithIds.put(R.id.login_sina, 5);
        sViewsWithIds.put(R.id.login_wx, 6);
        sViewsWithIds.put(R.id.change_path, 7);
    }
    /**
     * Root LinearLayout, slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Slots 8 and 9 have no public field. executeBindings only gives them click listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mAccountPswLoginHanlderRegisterClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields are created on first need in executeBindings and then reused. Only the
     * handler inside them is replaced.
     */
    private OnClickListenerImpl1 mAccountPswLoginHanlderSmsCodeLoginClickAndroidViewViewOnClickListener;

    public SixAccountPswLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, indexes 0 to 9, from the root's view tree, with slots
        // 1 to 7 located through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SixAccountPswLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the base-class field. Moving or retyping a view in the
        // layout means these indexes must stay in step with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags on the three bound views are cleared once each is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Ends with a dirty state, so the first executeBindings runs even with no handler and
        // leaves slots 8 and 9 with null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets, rather than ORs, the 0x2 bit, which lies outside the handler's 0x1. Either
                // bit satisfies the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts. Any other id changes nothing and
        // returns false.
        if (1 == variableId) {
            setAccountPswLoginHanlder((com.velneria.activity.login.AccountPswLoginHanlder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccountPswLoginHanlder(@Nullable com.velneria.activity.login.AccountPswLoginHanlder accountPswLoginHanlder) {
        // Stored before the dirty bit is set, so the rebind that follows reads the new handler. A
        // null handler later clears both click listeners.
        this.mAccountPswLoginHanlder = accountPswLoginHanlder;
        synchronized(this) {
            // ORing keeps any 0x2 bit already pending, so a full rebind is not lost.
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
            // Reading and resetting happen together under the lock. A setter that runs later in
            // this method therefore marks fresh work for the next pass rather than being
            // swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener accountPswLoginHanlderRegisterClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener accountPswLoginHanlderSmsCodeLoginClickAndroidViewViewOnClickListener = null;
        com.velneria.activity.login.AccountPswLoginHanlder accountPswLoginHanlder = mAccountPswLoginHanlder;

        // Example: a new binding whose handler is then set has flags 0x2 | 0x1 = 0x3, so both
        // listeners are built and installed. Flags of 0 skip both blocks and leave the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler both locals stay null, and the views below lose their click
                // listeners.
                if (accountPswLoginHanlder != null) {
                    // read accountPswLoginHanlder::registerClick
                    accountPswLoginHanlderRegisterClickAndroidViewViewOnClickListener = (((mAccountPswLoginHanlderRegisterClickAndroidViewViewOnClickListener == null) ? (mAccountPswLoginHanlderRegisterClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAccountPswLoginHanlderRegisterClickAndroidViewViewOnClickListener).setValue(accountPswLoginHanlder));
                    // read accountPswLoginHanlder::smsCodeLoginClick
                    accountPswLoginHanlderSmsCodeLoginClickAndroidViewViewOnClickListener = (((mAccountPswLoginHanlderSmsCodeLoginClickAndroidViewViewOnClickListener == null) ? (mAccountPswLoginHanlderSmsCodeLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAccountPswLoginHanlderSmsCodeLoginClickAndroidViewViewOnClickListener).setValue(accountPswLoginHanlder));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView8.setOnClickListener(accountPswLoginHanlderRegisterClickAndroidViewViewOnClickListener);
            // Slot 9 receives the SMS-code login listener, while slot 8 receives the register
            // listener.
            this.mboundView9.setOnClickListener(accountPswLoginHanlderSmsCodeLoginClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from the outset. Java runs this
     * initializer after the super call and before the constructor body, and invalidateAll then
     * narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Handler that clicks are sent to; it is replaced on each rebind that has one.
         */
        private com.velneria.activity.login.AccountPswLoginHanlder value;
        public OnClickListenerImpl setValue(com.velneria.activity.login.AccountPswLoginHanlder value) {
            this.value = value;
            // Returns null for a null handler so no listener gets installed; otherwise returns
            // this for use in the assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because executeBindings calls setValue only with a non-null
            // handler.
            this.value.registerClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velneria.activity.login.AccountPswLoginHanlder value;
        public OnClickListenerImpl1 setValue(com.velneria.activity.login.AccountPswLoginHanlder value) {
            this.value = value;
            // Same contract as OnClickListenerImpl.setValue: null in gives null out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click to the handler's SMS-code login action.
            this.value.smsCodeLoginClick(arg0);
        }
    }
}
