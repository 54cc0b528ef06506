/*
 * Shows a swipeable tip screen: onCreate fills a pager adapter with three tip pages, sizes the
 * circle indicator from the adapter and wires the close, do-not-remind and page-change listeners.
 * Closing through onComplete or dismiss goes through saveAndFinish, which records the current app
 * open count when the checkbox is ticked and then finishes.
 */
package com.obbevex.studio.loundbooster;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obbevex.studio.loundbooster.adapter.DailyTipPagerAdapter;
import com.obbevex.studio.loundbooster.fragment.FragmentIndicator;
import com.obbevex.studio.loundbooster.view.WrapContentHeightViewPager;

import unnamed.CloseClickListener;
import unnamed.CompletionListener;
import unnamed.DoNotRemindClickListener;
import unnamed.EnumFeatureItem;
import unnamed.Feature;
import unnamed.FeatureItem;
import unnamed.PreferenceHelper;

public class DailyTipActivity extends BaseActivity implements CompletionListener {
    /**
     * Intent extra key; its value is read as a serializable Feature and may be absent.
     */
    public static final String TIP_TYPE = "tip_type";
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imvClose)
    ImageView imvClose;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.circle_indicator)
    FragmentIndicator mCirclePageIndicator;
    @BindView(R.id.ckb_do_not_remind)
    public CheckBox ckbDoNotRemind;
    @BindView(R.id.tv_do_not_remind)
    TextView tvDoNotRemindText;

    private DailyTipPagerAdapter pagerAdapter;

    /**
     * Lets code outside the class close the screen with the same save step as onComplete.
     */
    public static void dismiss(DailyTipActivity activity) {
        activity.saveAndFinish();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_daily_tip;
    }

    @Override
    public void onComplete() {
        saveAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Feature feature = (Feature) getIntent().getSerializableExtra(TIP_TYPE);

        pagerAdapter = new DailyTipPagerAdapter(getSupportFragmentManager());
        // No extra, or a null one, picks a random Feature for the first page instead.
        if (feature == null) {
            pagerAdapter.addTip(new EnumFeatureItem(this, Feature.pickRandom()));
        } else {
            pagerAdapter.addTip(new EnumFeatureItem(this, feature));
        }
        pagerAdapter.addTip(new FeatureItem(true));
        pagerAdapter.addTip(new FeatureItem(true));

        // Read after all addTip calls so the indicator's dot count matches the pages handed to the
        // pager.
        mCirclePageIndicator.setPageCount(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TipPageChangeListener(this));
        imvClose.setOnClickListener(new CloseClickListener(this));

        // The 3 fills the day count in the string resource's format argument.
        tvDoNotRemindText.setText(getString(R.string.text_dont_remind_day, 3));
        tvDoNotRemindText.setOnClickListener(new DoNotRemindClickListener(this));
    }

    @Override
    protected void initViews() {

    }

    private void saveAndFinish() {
        if (ckbDoNotRemind.isChecked()) {
            PreferenceHelper pref = PreferenceHelper.getInstance(this);
            // Stores the open count as it is now, e.g. 12 opens saves 12 under do_not_remind_tip;
            // with no saved count 0 is stored.
            int openCount = pref.getInt("app_open_count", 0);
            pref.putInt("do_not_remind_tip", openCount);
        }
        finish();
    }
}
