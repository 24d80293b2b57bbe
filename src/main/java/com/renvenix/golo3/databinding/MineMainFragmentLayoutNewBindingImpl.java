/*
 * Finds the 18 views of the mine_main_fragment_layout_new layout in one pass and hands them to the
 * base class fields. The root ScrollView fills slot 0, and the other views fill slots 1 to 18 by
 * id. No view holds data, so rebinding only clears the dirty flag.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.R;

public class MineMainFragmentLayoutNewBindingImpl extends MineMainFragmentLayoutNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the 19-element array from mapBindings; for example info_area
        // fills slot 1 and img_banner slot 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_area, 1);
        sViewsWithIds.put(R.id.switchRole, 2);
        sViewsWithIds.put(R.id.mine_head, 3);
        sViewsWithIds.put(R.id.mine_name, 4);
        sViewsWithIds.put(R.id.image_edit, 5);
        sViewsWithIds.put(R.id.waveView, 6);
        sViewsWithIds.put(R.id.rlCouponList, 7);
        sViewsWithIds.put(R.id.tv_coupon_pack, 8);
        sViewsWithIds.put(R.id.rl_invite_friends, 9);
        sViewsWithIds.put(R.id.tv_invite_friends, 10);
        sViewsWithIds.put(R.id.lly_anthencation_going, 11);
        sViewsWithIds.put(R.id.auth_what_going, 12);
        sViewsWithIds.put(R.id.tv_anthencation, 13);
        sViewsWithIds.put(R.id.lly_anthencation_finish, 14);
        sViewsWithIds.put(R.id.auth_what_finish, 15);
        sViewsWithIds.put(R.id.doneSuccess, 16);
        sViewsWithIds.put(R.id.item_layout, 17);
        sViewsWithIds.put(R.id.img_banner, 18);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public MineMainFragmentLayoutNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MineMainFragmentLayoutNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, which is alphabetical, not slot
        // order. For example, authWhatFinish comes first but reads slot 15.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zenmeno.instago.view.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.zenmeno.instago.view.customview.WaveView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root tag is cleared after mapBindings has used it, and setRootTag then marks the
        // root view with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use, so setting it marks a full rebind as pending.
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
        // No view depends on data, so clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
