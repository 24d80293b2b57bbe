// Stand-in for Banner 1.x (not served by the registry in a version with this API): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
