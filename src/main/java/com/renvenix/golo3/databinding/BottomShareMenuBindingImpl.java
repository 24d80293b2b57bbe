/*
 * Binds the bottom share menu layout, which has no variables; beyond holding the root, each
 * binding call is a no-op.
 */
package com.renvenix.golo3.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for layout bottom_share_menu, which nothing inflates by binding: only the root is kept.
 */
public class BottomShareMenuBindingImpl extends ViewDataBinding {

    public BottomShareMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields, so there is nothing to watch for changes.
        super(bindingComponent, root, 0);
        root.setTag(null);
        // Clears the tag on root, then registers this binding on that view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses any variable id with false, since none is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
