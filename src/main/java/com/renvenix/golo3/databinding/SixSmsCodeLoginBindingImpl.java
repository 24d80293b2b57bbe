/*
 * Connects the SMS code login layout to its handler variable. mapBindings fills an eight-slot
 * array, and the constructor hands five slots to the base class while keeping the root and two
 * link views. Setting the handler raises bit 0x1, and invalidateAll raises bit 0x2.
 * executeBindings takes and clears the flags under the lock; when either bit was set, it rebuilds
 * both click listeners from the handler and attaches them. The two listener objects are created
 * once and then re-pointed at each new handler.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.R;

/**
 * Slot 0 is the root, 1 to 5 come from sViewsWithIds; 6 and 7 are the account-login and register links, whose
 * clicks call smsCodeLoginHanlder::accountLoginClick and ::registerClick. userInfoManager is only stored.
 */
public class SixSmsCodeLoginBindingImpl extends SixSmsCodeLoginBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the constructor below.
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.code, 2);
        sViewsWithIds.put(R.id.send_code, 3);
        sViewsWithIds.put(R.id.login, 4);
        sViewsWithIds.put(R.id.change_path, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    private OnClickListenerImpl mSmsCodeLoginHanlderAccountLoginClickAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null. Each is created on the first pass that has a non-null
     * handler and is reused after that.
     */
    private OnClickListenerImpl1 mSmsCodeLoginHanlderRegisterClickAndroidViewViewOnClickListener;

    /**
     * Eight slots cover indexes 0 through 7.
     */
    public SixSmsCodeLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SixSmsCodeLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (changePath, code, login, phone,
        // sendCode), so the slots read are 5, 2, 4, 1, 3. phone and code are both EditText, so
        // swapping slots 1 and 2 would still run but bind the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass call setOnClickListener on both links, passing
        // null while no handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Assigning it drops a pending 0x1, which is
                // harmless because executeBindings tests both bits with one mask.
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
        // Id 4 is the handler and id 5 the user info manager. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (4 == variableId) {
            setSmsCodeLoginHanlder((com.velneria.activity.login.SmsCodeLoginHanlder) variable);
        }
        else if (5 == variableId) {
            setUserInfoManager((com.renvenix.golo3.six.logic.login.UserInfoManager) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSmsCodeLoginHanlder(@Nullable com.velneria.activity.login.SmsCodeLoginHanlder smsCodeLoginHanlder) {
        this.mSmsCodeLoginHanlder = smsCodeLoginHanlder;
        synchronized(this) {
            // OR keeps other pending bits; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setUserInfoManager(@Nullable com.renvenix.golo3.six.logic.login.UserInfoManager userInfoManager) {
        // No dirty bit is raised and no rebind is requested, so setting this changes nothing on
        // screen.
        this.mUserInfoManager = userInfoManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a setter running during this pass
            // raises a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener smsCodeLoginHanlderAccountLoginClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener smsCodeLoginHanlderRegisterClickAndroidViewViewOnClickListener = null;
        // The handler is read once so both listeners see the same value even if the field changes
        // mid-pass.
        com.velneria.activity.login.SmsCodeLoginHanlder smsCodeLoginHanlder = mSmsCodeLoginHanlder;

        // Example: after setSmsCodeLoginHanlder(h) the flags are 0x1; 0x1 & 0x3 is nonzero, so
        // both listeners are rebuilt from h. With flags at 0 the pass does nothing.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler both listeners stay null, and the block below then removes
                // the links' click listeners.
                if (smsCodeLoginHanlder != null) {
                    // read smsCodeLoginHanlder::accountLoginClick
                    smsCodeLoginHanlderAccountLoginClickAndroidViewViewOnClickListener = (((mSmsCodeLoginHanlderAccountLoginClickAndroidViewViewOnClickListener == null) ? (mSmsCodeLoginHanlderAccountLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSmsCodeLoginHanlderAccountLoginClickAndroidViewViewOnClickListener).setValue(smsCodeLoginHanlder));
                    // read smsCodeLoginHanlder::registerClick
                    smsCodeLoginHanlderRegisterClickAndroidViewViewOnClickListener = (((mSmsCodeLoginHanlderRegisterClickAndroidViewViewOnClickListener == null) ? (mSmsCodeLoginHanlderRegisterClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSmsCodeLoginHanlderRegisterClickAndroidViewViewOnClickListener).setValue(smsCodeLoginHanlder));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView6.setOnClickListener(smsCodeLoginHanlderAccountLoginClickAndroidViewViewOnClickListener);
            // The same mask as the block above means listeners are attached on exactly the passes
            // that recomputed them.
            this.mboundView7.setOnClickListener(smsCodeLoginHanlderRegisterClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * This initializer runs after the superclass constructor and before the constructor body, so
     * invalidateAll there overwrites the all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.velneria.activity.login.SmsCodeLoginHanlder value;
        public OnClickListenerImpl setValue(com.velneria.activity.login.SmsCodeLoginHanlder value) {
            this.value = value;
            // Returning this lets one expression both store the handler and yield the listener. A
            // null handler yields null, but the caller above only passes non-null handlers.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler last given to setValue. Because the
            // instance is reused, a new handler takes effect without a new listener.
            this.value.accountLoginClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.velneria.activity.login.SmsCodeLoginHanlder value;
        public OnClickListenerImpl1 setValue(com.velneria.activity.login.SmsCodeLoginHanlder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as above, forwarding the click to registerClick.
            this.value.registerClick(arg0);
        }
    }
}
