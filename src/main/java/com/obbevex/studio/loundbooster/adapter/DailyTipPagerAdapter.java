/*
 * Feeds a ViewPager one DailyTipFragment per FeatureItem, in the order the tips were added. addTip
 * appends a tip and calls notifyDataSetChanged so the pager picks up the new count.
 */
package com.obbevex.studio.loundbooster.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obbevex.studio.loundbooster.fragment.DailyTipFragment;

import java.util.ArrayList;

import unnamed.FeatureItem;

public class DailyTipPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<FeatureItem> tips = new ArrayList<>();

    public DailyTipPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addTip(FeatureItem tip) {
        tips.add(tip);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call makes a new fragment carrying the tip at this position, which runs from 0 to
        // getCount() - 1.
        return DailyTipFragment.newInstance(tips.get(position));
    }
}
