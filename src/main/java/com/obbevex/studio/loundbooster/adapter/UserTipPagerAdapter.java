/*
 * Supplies a ViewPager with five UserTipFragment pages. Each page is built from the banner, title,
 * subtitle and content resource ids found at its index in four fixed arrays.
 */
package com.obbevex.studio.loundbooster.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.fragment.UserTipFragment;

public class UserTipPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * These four arrays are parallel: index i gives the banner, title, subtitle and content
     * resources of page i. Each must hold five entries.
     */
    private final static int[] bannerIds = {R.drawable.user_tip_banner_1, R.drawable.user_tip_banner_2, R.drawable.user_tip_banner_3, R.drawable.user_tip_banner_4, R.drawable.user_tip_banner_5};
    private final static int[] titleIds = {R.string.user_tip_1_title, R.string.user_tip_2_title, R.string.user_tip_3_title, R.string.user_tip_4_title, R.string.user_tip_5_title};
    private final static int[] subtitleIds = {R.string.user_tip_1_subtitle, R.string.user_tip_2_subtitle, R.string.user_tip_3_subtitle, R.string.user_tip_4_subtitle, R.string.user_tip_5_subtitle};
    private final static int[] contentIds = {R.string.user_tip_1_content, R.string.user_tip_2_content, R.string.user_tip_3_content, R.string.user_tip_4_content, R.string.user_tip_5_content};

    public UserTipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The count is a literal five rather than an array length. Changing the page count
        // therefore means changing this value and all four arrays together; a larger count makes
        // getItem index past the arrays and throw ArrayIndexOutOfBoundsException.
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment from the four ids at this position; for example,
        // position 2 uses the third banner and the third title, subtitle and content strings.
        return UserTipFragment.newInstance(bannerIds[position], titleIds[position], subtitleIds[position], contentIds[position]);
    }
}
