package com.obbevex.studio.loundbooster.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obbevex.studio.loundbooster.fragment.UserTipFragment;

public class UserTipPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * These four arrays are parallel: index i gives the banner, title, subtitle and content
     * resources of page i. Each must hold five entries.
     */
    private final static int[] bannerIds = {2130837971, 2130837972, 2130837973, 2130837974, 2130837975};
    private final static int[] titleIds = {2131230955, 2131230958, 2131230961, 2131230964, 2131230967};
    private final static int[] subtitleIds = {2131230954, 2131230957, 2131230960, 2131230963, 2131230966};
    private final static int[] contentIds = {2131230953, 2131230956, 2131230959, 2131230962, 2131230965};

    public UserTipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the array length, or getItem indexes past the arrays.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        return UserTipFragment.newInstance(bannerIds[position], titleIds[position], subtitleIds[position], contentIds[position]);
    }
}
