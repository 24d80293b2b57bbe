// Stand-in for the Android data-binding runtime (not served by the registry in a usable version): only the members this app calls.
package android.databinding;

import android.view.View;

/**
 * Gives the binding for a layout id; the older modules' generated DataBinderMapperImpls extend it, and androidx's
 * DataBinderMapperImpl asks them through it.
 */
public abstract class DataBinderMapper extends androidx.databinding.DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        return getDataBinder((DataBindingComponent) bindingComponent, view, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return getDataBinder((DataBindingComponent) bindingComponent, views, layoutId);
    }
}
