/*
 * Binds the activity's image pager and its enclosing layout by id, throwing if either is missing
 * or has the wrong type. unbind clears both fields and throws if it is called a second time.
 */
package com.zenmeno.instago.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenix.golo3.R;
import com.garsanex.dependencieslib.lookpicture.ImageViewPager;

/**
 * Binds LookPictureActivity's view fields by id.
 */
public class LookPictureActivity_ViewBinding implements Unbinder {
    private LookPictureActivity target;

    public LookPictureActivity_ViewBinding(LookPictureActivity target) {
        // Binds against the whole window, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public LookPictureActivity_ViewBinding(LookPictureActivity target, View source) {
        this.target = target;

        target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'imageViewPager'", ImageViewPager.class);
        target.activityImageViewPager = Utils.findRequiredViewAsType(source, R.id.activity_image_view_pager, "field 'activityImageViewPager'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        LookPictureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields, which makes it the marker a repeated call checks.
        this.target = null;

        target.imageViewPager = null;
        target.activityImageViewPager = null;
    }
}
