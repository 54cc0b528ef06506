/*
 * Runs a lock screen that shows the time, a highlighted weekday, a shimmer text and a native ad.
 * onCreate binds the views, resets the daily ad counter on a new day and registers for screen on
 * and off broadcasts; if the screen is already on it calls beginLoading, and otherwise
 * startLoading can do so later. beginLoading sets shimmerStarted first, so the animation, ad
 * request and clock timer start at most once per activity instance. onDestroy stops the receiver,
 * timer and handler callbacks.
 */
package com.obbevex.studio.loundbooster;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridefen.ads.core.CTAdvanceNative;
import com.pridefen.ads.core.CTImageRatioType;
import com.pridefen.ads.core.CTService;
import com.obbevex.studio.loundbooster.view.sm.ShimmerTextView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.ActivityAdListener;
import unnamed.ClockTicker;
import unnamed.DayHighlighter;
import unnamed.InterstitialManager;
import unnamed.LockScreenConfig;
import unnamed.ScreenStateReceiver;
import unnamed.ShimmerAnimator;

public class LockScreenActivity extends BaseSlidingActivity {
    @BindView(R.id.text_am_pm)
    public TextView mTVTimeOfDay;
    @BindView(R.id.text_day)
    public TextView mTVDay;
    @BindView(R.id.image_weather)
    public ImageView mImageWeather;
    @BindView(R.id.text_mon)
    public TextView mTextMon;
    @BindView(R.id.text_tue)
    public TextView mTextTue;
    @BindView(R.id.text_wed)
    public TextView mTextWed;
    @BindView(R.id.text_thu)
    public TextView mTextThu;
    @BindView(R.id.text_sat)
    public TextView mTextSat;
    @BindView(R.id.text_sun)
    public TextView mTextSun;
    @BindView(R.id.text_fri)
    public TextView mTextFri;
    @BindView(R.id.text_shimmer)
    ShimmerTextView mShimmerTextView;
    @BindView(R.id.ad_package)
    View mLayoutAd;
    @BindView(R.id.ad_image)
    ImageView mNativeBanner;
    @BindView(R.id.ad_icon)
    ImageView mNativeIcon;
    @BindView(R.id.ad_cta)
    Button mNativeCTA;
    @BindView(R.id.ad_title)
    TextView mNativeAdTitle;

    /**
     * Per-day ad state: last open day, shown count and daily limit.
     */
    private LockScreenConfig adManager;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two must stay paired or
     * unregisterReceiver throws.
     */
    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);
    /**
     * Created with the activity on the main thread, so posted runnables such as timeUpdater run
     * there.
     */
    private Handler handler = new Handler();
    private CountDownTimer countDownTimer;
    private Runnable timeUpdater = new DayHighlighter(this);
    private int currentDay;
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.getDefault());
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
    private DateFormat dateFormat = new DateFormat();
    /**
     * Guards beginLoading so the screen-on path and startLoading never start a second timer or ad
     * request.
     */
    private boolean shimmerStarted = false;

    // Accessors used by the helper classes in the unnamed package.
    public static int setCurrentDay(LockScreenActivity activity, int day) {
        activity.currentDay = day;
        return day;
    }

    public static int getCurrentDay(LockScreenActivity activity) {
        return activity.currentDay;
    }

    public static DateFormat getDateFormat(LockScreenActivity activity) {
        return activity.dateFormat;
    }

    public static SimpleDateFormat getMonthFormat(LockScreenActivity activity) {
        return activity.monthFormat;
    }

    public static SimpleDateFormat getYearFormat(LockScreenActivity activity) {
        return activity.yearFormat;
    }

    public static Handler getHandler(LockScreenActivity activity) {
        return activity.handler;
    }

    public static void applyDimStyle(LockScreenActivity activity, TextView textView) {
        activity.dimText(textView);
    }

    public static void applyHighlightStyle(LockScreenActivity activity, TextView textView) {
        activity.highlightText(textView);
    }

    public static void showNativeAd(LockScreenActivity activity, CTAdvanceNative ad) {
        activity.bindNativeAd(ad);
    }

    /**
     * Skipped once loading has begun, so repeated calls start nothing new.
     */
    public static void startLoading(LockScreenActivity activity) {
        if (!activity.shimmerStarted) {
            activity.beginLoading();
        }
    }

    /**
     * Left empty so the back key does not close the lock screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);

        adManager = LockScreenConfig.getInstance(this);
        checkDayReset();
        registerScreenReceiver();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // When the screen is off here, nothing loads until startLoading is called.
        if (pm.isScreenOn()) {
            if (!shimmerStarted) {
                beginLoading();
            }
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(screenReceiver);
        // The clock timer and the weekday updater stop with the screen, so they hold no views.
        if (countDownTimer != null) {
            // Null when the screen never turned on, since only beginLoading creates the timer.
            countDownTimer.cancel();
        }
        handler.removeCallbacks(timeUpdater);
        super.onDestroy();
    }

    private void registerScreenReceiver() {
        IntentFilter screenStateFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenStateFilter);
    }

    @SuppressLint("SimpleDateFormat")
    private void startClockTimer() {
        // timer
        countDownTimer = new ClockTicker(this, 1000000000L, 1000L);
        countDownTimer.start();

        // The first weekday update runs one second after the timer starts.
        handler.postDelayed(timeUpdater, 1000);
    }

    private void checkDayReset() {
        int now = InterstitialManager.today();
        // A change of date resets the per-day ad show count to 0.
        if (adManager.getLastOpenDay() != now) {
            adManager.setLastOpenDay(now);
            adManager.setShowCount(0);
        }
    }

    /**
     * Unselected weekday style: gray text with a transparent background that removes any circle
     * set by highlightText.
     */
    private void dimText(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.gray_forder));
        textView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * Selected weekday style: the black_title color on the white circle drawable.
     */
    private void highlightText(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(this, R.color.black_title));
        textView.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_white));
    }

    private void bindNativeAd(CTAdvanceNative ad) {
        // Shown when an ad arrives; the whole container is then registered as the ad's click area.
        mLayoutAd.setVisibility(View.VISIBLE);
        mNativeAdTitle.setText(ad.getTitle());
        mNativeAdTitle.setSelected(true);
        mNativeCTA.setText(ad.getButtonStr());
        // fit() scales each image to its ImageView's size, and the placeholder shows until the
        // download finishes.
        Picasso.with(this).load(ad.getImageUrl()).fit().placeholder(R.drawable.no_img).into(mNativeBanner);
        Picasso.with(this).load(ad.getIconUrl()).fit().placeholder(R.drawable.no_icon).into(mNativeIcon);
        ad.registeADClickArea(mLayoutAd);
    }

    private void requestNativeAd() {
        // Counted before the request, so a request that fails still uses up one of the day's
        // shows; e.g. with a limit of 3, counts 0, 1 and 2 request and count 3 stops.
        if (adManager.getShowCount() < adManager.getLimitPerDay()) {
            adManager.setShowCount(adManager.getShowCount() + 1);
            CTService.getAdvanceNative("YOUR_AD_SLOT_ID", this, CTImageRatioType.RATIO_19_TO_10, new ActivityAdListener(this));
        }
    }

    private void beginLoading() {
        shimmerStarted = true;
        new ShimmerAnimator().start(mShimmerTextView);
        // Networking
        requestNativeAd();
        startClockTimer();
    }

}
