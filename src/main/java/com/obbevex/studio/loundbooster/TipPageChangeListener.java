/*
 * Forwards pager scrolling to the tip screen's circle indicator; page selection and scroll state
 * changes are ignored.
 */
package com.obbevex.studio.loundbooster;

import android.support.v4.view.ViewPager;

class TipPageChangeListener implements ViewPager.OnPageChangeListener {
    final DailyTipActivity tipActivity;

    TipPageChangeListener(DailyTipActivity tipActivity) {
        this.tipActivity = tipActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passes a fractional position, e.g. halfway from page 0 to page 1 gives 0.5, so the
        // indicator moves with the swipe.
        tipActivity.mCirclePageIndicator.setIndicatorPosition(position + positionOffset);
    }

    public void onPageSelected(int position) {

    }

    public void onPageScrollStateChanged(int state) {

    }
}
