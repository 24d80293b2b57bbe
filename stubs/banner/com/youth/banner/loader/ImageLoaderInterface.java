// Stand-in for Banner 1.x (not served by the registry in a version with this API): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page and shows an image in it.
 */
public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
