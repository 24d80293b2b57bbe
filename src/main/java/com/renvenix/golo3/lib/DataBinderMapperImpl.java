/*
 * Connects the module's two layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * string and builds the matching Impl. getLayoutId goes the other way, from tag string to resource
 * id, through InnerLayoutIdLookup. Adding a layout means updating both tables, the constants and
 * the switch together.
 */
package com.renvenix.golo3.lib;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.renvenix.golo3.lib.databinding.SixActivityBaseBindingImpl;
import com.renvenix.golo3.lib.databinding.SixLoadingViewLayoutBindingImpl;

import java.util.HashMap;

/**
 * Mapper of the golo3 library module: the base screen frame and the loading view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SIXACTIVITYBASE = 1;

  private static final int LAYOUT_SIXLOADINGVIEWLAYOUT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_activity_base, LAYOUT_SIXACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.six_loading_view_layout, LAYOUT_SIXLOADINGVIEWLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, which is why the local constants start at
    // 1: a layout from another module falls through and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIXACTIVITYBASE: {
          // The tag must match exactly, for example layout/six_activity_base_0; any other tag
          // throws instead of returning null.
          if("layout/six_activity_base_0".equals(tag)) {
            return new SixActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_SIXLOADINGVIEWLAYOUT: {
          if("layout/six_loading_view_layout_0".equals(tag)) {
            return new SixLoadingViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for six_loading_view_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; when it is present the method returns null for every
      // layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class, and so sKeys, is initialized on its first use here, not when the
    // mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This module declares no binding variables.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/six_activity_base_0", R.layout.six_activity_base);
      sKeys.put("layout/six_loading_view_layout_0", R.layout.six_loading_view_layout);
    }
  }
}
