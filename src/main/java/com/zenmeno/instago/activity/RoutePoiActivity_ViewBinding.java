/*
 * Finds the three views that RoutePoiActivity marks with BindView inside a given root view and
 * assigns them to its fields; the one-argument constructor uses the activity window's decor view
 * as that root. unbind nulls the same fields and drops the target.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.renvenix.golo3.R;

public class RoutePoiActivity_ViewBinding implements Unbinder {
  private RoutePoiActivity target;

  public RoutePoiActivity_ViewBinding(RoutePoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutePoiActivity_ViewBinding(RoutePoiActivity target, View source) {
    this.target = target;

    target.mBtnToGuide = Utils.findRequiredViewAsType(source, R.id.btn_to_guide, "field 'mBtnToGuide'", Button.class);
    target.mGuideMap = Utils.findRequiredViewAsType(source, R.id.guide_map, "field 'mGuideMap'", MapView.class);
    target.llImageBack = Utils.findRequiredViewAsType(source, R.id.ll_image_back, "field 'llImageBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RoutePoiActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnToGuide = null;
    target.mGuideMap = null;
    target.llImageBack = null;
  }
}
