package com.talritix.carsharing.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A WebView that takes the size its layout gives it: WebView hands setFrame to its engine, which Robolectric
 * does not have, so without this every WebView stays 0x0 and a capture of the page (Bitmap.createBitmap) fails.
 */
@Implements(WebView.class)
public class SizedWebView extends ShadowWebView {

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(ViewReflector.class, realView).setFrame(left, top, right, bottom);
    }

    @ForType(View.class)
    interface ViewReflector {
        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
