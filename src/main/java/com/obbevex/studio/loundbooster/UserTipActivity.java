/*
 * Pages through five tip pages in a ViewPager, with a FragmentIndicator that follows the scroll.
 * The "first" extra chooses the mode. On a first launch the toolbar is hidden, the skip layout is
 * shown, and the start button appears only on the last page. Otherwise the toolbar shows a back
 * arrow, and the button and skip layout stay hidden. The start button opens MainActivity with a
 * slide transition and finishes; the toolbar's home item only finishes.
 */
package com.obbevex.studio.loundbooster;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.obbevex.studio.loundbooster.adapter.UserTipPagerAdapter;
import com.obbevex.studio.loundbooster.fragment.FragmentIndicator;

public class UserTipActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scroll)
    ViewPager mScroll;
    @BindView(R.id.circlePageIndicator)
    FragmentIndicator mCirclePageIndicator;
    @BindView(R.id.btn_start)
    View mBtnGoApp;
    @BindView(R.id.layout_skip)
    View mLayoutSkip;

    /**
     * Set from the "first" extra in initView; read by the page listener.
     */
    boolean isFirstStart = false;

    @OnClick(R.id.btn_start)
    public void goApp() {
        startMainActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load user tip
        mScroll.setAdapter(new UserTipPagerAdapter(getSupportFragmentManager()));
        mScroll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Position plus offset gives a fractional page: halfway from page 1 to page 2 is
                // 1.5, so the indicator moves smoothly rather than jumping.
                mCirclePageIndicator.setIndicatorPosition(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

                // Index 4 is the last of the five pages set below; the button shows only there,
                // and only in first-launch mode.
                if (position == 4 && isFirstStart) {
                    mBtnGoApp.setVisibility(View.VISIBLE);
                }

                // Moving back from the last page hides the button again.
                if (isFirstStart && position != 4) {
                    mBtnGoApp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Five pages, so index 4 in the listener is the last one.
        mCirclePageIndicator.setPageCount(5);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void startMainActivity() {
         startActivity(new Intent(UserTipActivity.this,MainActivity.class));
        // Called right after startActivity so the slide animations apply to this switch; finish
        // then keeps the tips out of the back stack.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        finish();
    }



    @Override
    protected void initView() {
        // load info
        isFirstStart = getIntent().getBooleanExtra("first", false);
        // Outside first-launch mode the screen acts as a sub-page with an up arrow and no start or
        // skip controls.
        if (!isFirstStart) {
            mToolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(getString(R.string.user_tips_label));
                actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            }

            mBtnGoApp.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.GONE);
        } else {
            mBtnGoApp.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
            mLayoutSkip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_user_tip_layout;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item only appears when the toolbar is set as the action bar, outside
        // first-launch mode; it closes the tips and returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
