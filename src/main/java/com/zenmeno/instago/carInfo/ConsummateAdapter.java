/*
 * Supplies the five pages of a vehicle-information ViewPager, in this order: basic info, driving
 * licence, insurance, car images and escrow. Every page fragment is built with the same
 * NewConsummatePresenter and goloVehId that were passed to the constructor.
 */
package com.zenmeno.instago.carInfo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ConsummateAdapter extends FragmentPagerAdapter {

    private Context context;
    NewConsummatePresenter presenter;
    private String goloVehId;

    public ConsummateAdapter(FragmentManager fm,
                             Context context,
                             NewConsummatePresenter presenter,
                             String goloVehId) {
        super(fm);
        this.context = context;
        this.presenter = presenter;
        this.goloVehId = goloVehId;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 4 match getCount. Any other position falls through to null.
        switch (position) {
            case 0:
                return ConsummateBasicInfoFragment.newInstance(presenter, goloVehId);
            case 1:
                return ConsummateDrivingLicenseFragment.newInstance(presenter, goloVehId);
            case 2:
                return ConsummateInsuranceFragment.newInstance(presenter, goloVehId);
            case 3:
                // CarImages
                return ConsummateCarImageFragment.newInstance(presenter, goloVehId);
            case 4:
                // bond
                return EscrowFragment.newInstance(presenter, goloVehId);
        }
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem, because the pager asks for every position
        // below this count.
        return 5;
    }



}
