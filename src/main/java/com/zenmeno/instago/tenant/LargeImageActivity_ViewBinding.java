/*
 * Connects LargeImageActivity's view fields to the layout and sends clicks on the preview image
 * and the close icon to its onViewClicked. unbind undoes both. The two view references kept here
 * let unbind detach the listeners after the activity's own fields have been cleared.
 */
package com.zenmeno.instago.tenant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;

public class LargeImageActivity_ViewBinding implements Unbinder {
  private LargeImageActivity target;

  private View previewImageView;
  private View largeImageCloseView;

  public LargeImageActivity_ViewBinding(LargeImageActivity target) {
    // An activity binds against its decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public LargeImageActivity_ViewBinding(final LargeImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, so a layout
    // without the view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.preview_image, "field 'previewImage' and method 'onViewClicked'");
    target.previewImage = Utils.castView(view, R.id.preview_image, "field 'previewImage'", ImageView.class);
    previewImageView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.large_image_close, "field 'largeImageClose' and method 'onViewClicked'");
    target.largeImageClose = Utils.castView(view, R.id.large_image_close, "field 'largeImageClose'", ImageView.class);
    largeImageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLarge = Utils.findRequiredViewAsType(source, R.id.rl_large, "field 'rlLarge'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LargeImageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing anything
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.largeImageClose = null;
    target.rlLarge = null;

    previewImageView.setOnClickListener(null);
    previewImageView = null;
    largeImageCloseView.setOnClickListener(null);
    largeImageCloseView = null;
  }
}
