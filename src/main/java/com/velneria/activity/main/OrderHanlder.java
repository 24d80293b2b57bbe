/*
 * Bottom-tab handler for the order tab. It sets the order title and icons, hides the title bar
 * when reset, and supplies an OrderFragment.
 */
package com.velneria.activity.main;

import android.os.Bundle;

import com.renvenix.golo3.R;
import com.renvenix.golo3.control.BaseFragment;
import com.renvenix.golo3.six.control.BaseActivity;

public class OrderHanlder extends MainBaseHanlder {
    public OrderHanlder(BaseActivity context) {
        super(context);
        this.title = R.string.order;
        this.select_drawalbe = R.drawable.icon_order_select;
        this.normal_drawable = R.drawable.icon_order;
    }

    @Override // com.velneria.activity.main.MainBaseHanlder
    public void resetTitleView() {
        super.resetTitleView();
        this.superActivity.hideTitleView(true);
        this.superActivity.resetTitle(0, R.string.order, new int[0]);
    }

    @Override // com.velneria.activity.main.MainBaseHanlder
    public BaseFragment getFragment(Bundle bundle) {
        try {
            // Unlike MineHanlder, it sets no handler reference on the fragment and returns null on
            // any exception without logging it.
            return BaseFragment.newInstance(bundle, OrderFragment.class);
        } catch (Exception e) {
            return null;
        }
    }
}
