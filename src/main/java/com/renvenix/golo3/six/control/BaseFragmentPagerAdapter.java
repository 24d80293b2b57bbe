/*
 * Abstract source of tab content: getItem returns the Fragment for a position.
 */
package com.renvenix.golo3.six.control;

import android.support.v4.app.Fragment;

/**
 * TabActivity 各页的 Fragment 提供者
 */
public abstract class BaseFragmentPagerAdapter {
    public abstract Fragment getItem(int position);
}
