/*
 * Shows a splash ad screen between the first screen and the app. On create it checks connectivity:
 * with no connection it moves on at once. Otherwise it starts a 5 s countdown with 1 s ticks, asks
 * the MobVista SDK to preload one native ad, shows a random tip and loads a Facebook native ad
 * into a hidden layout. Static accessors at the bottom expose the private flags, the counter text,
 * the native ad and the MobVista request to code outside the class. navigateNext sends first
 * launches to UserTipActivity and others to MainActivity.
 */
package com.obbevex.studio.loundbooster;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.FacebookAdListener;
import unnamed.MobvistaSplashAdListener;
import unnamed.SplashCountDownTimer;

public class SplashAdActivity extends BaseActivity {

    @BindView(R.id.mediaview_facebook)
    public MediaView mediaView;

    @BindView(R.id.tv_hello)
    TextView tvHello;

    /**
     * Facebook ads
     **/
    @BindView(R.id.ad_icon)
    public ImageView ivIcon;
    @BindView(R.id.ad_title)
    public TextView tvTitle;
    @BindView(R.id.ad_choices_view)
    public FrameLayout layoutAdchoice;
    @BindView(R.id.ad_cover_image)
    public ImageView ivBanner;
    @BindView(R.id.ad_body)
    public TextView tvBody;
    @BindView(R.id.ad_call_to_action)
    public TextView btnCta;
    @BindView(R.id.layout_ad)
    public RelativeLayout layoutAd;

    /** Skip text **/
    @BindView(R.id.counter_skip)
    public TextView tvCounterSkip;

    private NativeAd nativeAd;
    /**
     * Stays false until set through setSkipEnabled; while false, back and the skip control do
     * nothing.
     */
    private boolean skipEnabled = false;
    /**
     * When true, the next onResume moves on; it is set only through setFinishOnResume.
     */
    private boolean finishOnResume = false;
    /**
     * Copied from the "first" extra in onCreate; it chooses the next screen in navigateNext.
     */
    private boolean firstLaunch = false;

    private CountDownTimer countDownTimer;

    /**
     * One tip is shown per connected launch; nextInt(size) gives an index from 0 to 7.
     */
    private List<String> tips = Arrays.asList(
            "Have a nice day!",
            "Play More - Life is Short",
            "Life is not fair - get used to it",
            "Enjoy the little things!",
            "Do not put all eggs in one basket",
            "Silence is the most powerful scream!",
            "One day or day one. You decide!",
            "Be a Voice, not an Echo!"
    );


    @Override
    protected void initView() {
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back is swallowed until skip is enabled.
        if(skipEnabled) {
            navigateNext();
        }
    }

    @OnClick(R.id.lb_skip)
    public void skip() {
        if(skipEnabled) {
            navigateNext();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null) {
            // A missing extra reads false, so the next screen is MainActivity.
            firstLaunch = getIntent().getBooleanExtra("first", false);
        }

        loadAds();
    }

    @Override
    protected void onDestroy() {
        if(countDownTimer != null){
            // Cancelling stops further ticks and the finish callback from running after
            // destruction.
            countDownTimer.cancel();
        }
        if(nativeAd != null){
            // Releases the ad and its listener, which holds this activity.
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (finishOnResume) {
            // after back from other we do next
            navigateNext();
        }
    }

    private void loadAds() {
        // Check connection
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as no connection.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

        if (isConnected) {
            // Set counter
            countDownTimer =  new SplashCountDownTimer(this, 5000, 1000).start();

            // Init
            preloadAd();

            // set text
            tvHello.setText(tips.get(new Random().nextInt(tips.size())));

            // Load ad
            layoutAd.setVisibility(View.INVISIBLE);
            // The ad layout was just set INVISIBLE, which keeps its space in the layout. The
            // listener is built with this activity and receives the load result.
            nativeAd = new NativeAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
            nativeAd.setAdListener(new FacebookAdListener(this));
            nativeAd.loadAd();
        } else {
            // Navigate to next
            navigateNext();
        }
    }

    /**
     * Both branches finish this activity so back does not return to the ad; only first launches
     * pass "first" on, which UserTipActivity reads to choose its first-launch mode.
     */
    private void navigateNext() {
        if(firstLaunch) {
            startActivity(new Intent(this, UserTipActivity.class).putExtra("first", true));
            finish();
        } else{
            openActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * Asks for one ad from the unit and attaches a listener holding both the activity and the
     * handler before load starts.
     */
    private void loadMobVistaAd(){
        Map<String, Object> properties = MvNativeHandler.getNativeProperties("YOUR_MOBVISTA_UNIT_ID");
        properties.put("ad_num", 1);
        MvNativeHandler handler = new MvNativeHandler(properties, SplashAdActivity.this);
        handler.setAdListener(new MobvistaSplashAdListener(this, handler));
        handler.load();

    }

    /**
     * Uses the same unit and ad count as loadMobVistaAd.
     */
    public void preloadAd() {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String,Object> preloadMap = new HashMap<>();
        preloadMap.put("layout_type", 0);
        preloadMap.put("unit_id", "YOUR_MOBVISTA_UNIT_ID");
        preloadMap.put("ad_num", 1);
        sdk.preload(preloadMap);
    }

    private void setCounterText(int value) {
        // Appending "" turns the int into text; setText with a bare int would be read as a string
        // resource id.
        tvCounterSkip.setText(value + "");
    }

    public static void updateCounter(SplashAdActivity splashActivity, int value) {
        splashActivity.setCounterText(value);
    }

    public static void requestMobVistaAd(SplashAdActivity activity) {
        activity.loadMobVistaAd();
    }

    /**
     * Returns the value it set, so a caller can use the call as an expression.
     */
    public static boolean setSkipEnabled(SplashAdActivity activity, boolean enabled) {
        activity.skipEnabled = enabled;
        return enabled;
    }

    public static NativeAd getNativeAd(SplashAdActivity activity) {
        return activity.nativeAd;
    }

    /**
     * Returns the value it set, like setSkipEnabled.
     */
    public static boolean setFinishOnResume(SplashAdActivity activity, boolean enabled) {
        activity.finishOnResume = enabled;
        return enabled;
    }
}
