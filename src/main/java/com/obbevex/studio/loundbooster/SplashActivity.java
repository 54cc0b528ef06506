/*
 * Picks the first screen. On a first run it shows a start button and a policy link and waits for
 * the user. On later runs it hides both and, after 700 ms, posts a SplashNavigator built with the
 * stored splash-ad flag to the activity's handler. Pressing start records the "user_first" flag,
 * so later launches take the delayed path, and opens SplashAdActivity marked as a first launch.
 */
package com.obbevex.studio.loundbooster;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import unnamed.PreferenceHelper;
import unnamed.SplashNavigator;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.text_policy)
    TextView textPolicy;
    @BindView(R.id.btn_start)
    View mBtnStart;

    private Handler handler = new Handler();
    private PreferenceHelper preferences;

    @Override
    protected void initView() {

    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Check if the user has already started the app before
        preferences = PreferenceHelper.getInstance(this);
        // Reads false when the key was never written, so a fresh install takes the else branch.
        boolean startedBefore = preferences.getBoolean("user_first", false);

        if (startedBefore) {
            // Hide button
            mBtnStart.setVisibility(View.GONE);
            textPolicy.setVisibility(View.GONE);

            // Defaults to true when the key is absent; the value is passed to SplashNavigator as
            // is.
            boolean enable = preferences.getBoolean("splash_ad_enable", true);
            handler.postDelayed(new SplashNavigator(this, enable), 700);
        } else {
            // policy_label is parsed as HTML so its markup styles the link text; this view stays
            // visible only on a first run.
            textPolicy.setText(
                Html.fromHtml(getString(R.string.policy_label))
            );
        }
    }

    @Override
    protected void onDestroy() {
        // A screen left within the 700 ms delay is not sent on afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only reachable on a first run, since the button is hidden otherwise; finish() keeps this
     * screen out of the back stack.
     */
    @OnClick(R.id.btn_start)
    public void firstStart() {
        // Save current state
        preferences.putBoolean("user_first", true);

        // go to splash ad activity. the first start is true
        startActivity(new Intent(this, SplashAdActivity.class).putExtra("first", true));
        finish();
    }

    @OnClick(R.id.text_policy)
    public void openPolicy() {
        // This screen is not finished, so going back from the policy returns here.
        startActivity(new Intent(this, PolicyActivity.class));
    }
}
