/*
 * Sets up the home tab of the main screen. The constructor fills the title and the selected and
 * normal icons that the base class reads. resetTitleView hides the title bar and sets the home
 * title, and getFragment builds the home fragment from the given bundle.
 */
package com.velneria.activity.main;

import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.six.control.BaseActivity;
import com.velneria.activity.main.home.TenantFragment;

/**
 * Handler for the home tab. It sets the tab text and icons that getBottomMenuView reads.
 */
public class TenantHanlder extends MainBaseHanlder {
    public TenantHanlder(BaseActivity context) {
        super(context);
        this.title = R.string.tenant_main;
        this.select_drawalbe = R.drawable.icon_home_select;
        this.normal_drawable = R.drawable.icon_home;
    }

    @Override
    public void resetTitleView() {
        super.resetTitleView();
        this.superActivity.hideTitleView(true);
        this.superActivity.resetTitle(0, R.string.tenant_main, new int[0]);
    }

    @Override
    public BaseFragment getFragment(Bundle bundle) {
        try {
            return BaseFragment.newInstance(bundle, TenantFragment.class);
        } catch (Exception e) {
            // A failed creation returns null. selectTab then adds nothing for this tab and tries
            // again the next time it is selected.
            return null;
        }
    }
}
