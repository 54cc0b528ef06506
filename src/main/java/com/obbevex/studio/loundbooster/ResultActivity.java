/*
 * Shows the result screen after a boost or a mode change and fills it with promotions and native
 * ads. onCreate sets up two shuffled recommended apps, writes the title from the launch intent
 * through showResultForIntent, and starts ad loading: Facebook native ads when the Facebook app is
 * installed and ads are not skipped, otherwise MobVista, which is also the fallback on a Facebook
 * error. Loaded ads are inflated into mItems as extra rows. Buttons store equalizer, notification,
 * visualizer and rating choices in PreferenceHelper, and onResume hides the prompts those choices
 * have settled.
 */
package com.obbevex.studio.loundbooster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.obbevex.studio.loundbooster.view.RecommendAppView1;
import com.obbevex.studio.loundbooster.view.RecommendAppView2;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AdViewUtils;
import unnamed.Analytics;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.RecommendApp;
import unnamed.ResultNativeAdListener;

public class ResultActivity extends BaseActivity implements NativeAdsManager.Listener {
    /**
     * Holds the two requested Facebook ads; onAdsLoaded takes them out with nextNativeAd.
     */
    private NativeAdsManager nativeAdsManager;
    /**
     * The most recently inserted ad row; each new row overwrites it.
     */
    private LinearLayout adItemView;
    private PreferenceHelper preferences;
    /**
     * Read when the activity object is constructed, then shuffled in onCreate to pick which two
     * apps appear.
     */
    private ArrayList<RecommendApp> recommendApps = PreferenceHelper.getInstance(this).getRecommendApps();
    @BindView(R.id.luyout_items)
    public LinearLayout mItems;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.luyout_notify)
    LinearLayout mLayoutNotify;
    @BindView(R.id.luyout_equalizer)
    LinearLayout mLayoutEqualizer;
    @BindView(R.id.luyout_visualizer)
    LinearLayout mLayoutVisualizer;
    @BindView(R.id.luyout_rate)
    LinearLayout mLayoutRate;
    @BindView(R.id.luyout_recommend_app_1)
    RecommendAppView1 mLayoutRecommendApp1;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.luyout_recommend_app_2)
    RecommendAppView2 mLayoutRecommendApp2;
    @BindView(R.id.tittle_result)
    TextView mTittleResult;
    @BindView(R.id.tv_sum_rate)
    TextView mSumRateApp;

    /**
     * Both title views always get the same text. With is_boost, nextInt(36) is redrawn until it is
     * at least 30, so the figure is evenly spread over 30 to 35: a draw of 12 is discarded, a
     * later 33 is kept. Otherwise a non-empty mode other than MAX selects an upper-cased,
     * HTML-parsed mode label, with MUSIC using the favourite-mode string; MAX, a missing or empty
     * mode and a null intent all show the plain result title.
     */
    private void showResultForIntent(Intent intent) {
        if (intent != null) {
            if (intent.getBooleanExtra("is_boost", false)) {
                Random r = new Random();
                int randomboostEfficient = r.nextInt(36);
                while (randomboostEfficient < 30) {
                    randomboostEfficient = r.nextInt(36);
                }
                mTittleResult.setText(Html.fromHtml(getString(R.string.dialog_boost_sound_message, String.valueOf(randomboostEfficient))));
                mSumRateApp.setText(Html.fromHtml(getString(R.string.dialog_boost_sound_message, String.valueOf(randomboostEfficient))));
            } else {
                String mode = intent.getStringExtra("mode");
                if (!TextUtils.isEmpty(mode) && !mode.equals("MAX")) {
                    Spanned modeName;
                    switch (mode) {
                        case "GAME":
                            modeName = Html.fromHtml(getString(R.string.dialog_boost_sound_gamemode).toUpperCase());
                            mTittleResult.setText(modeName);
                            mSumRateApp.setText(modeName);
                            break;
                        case "SLEEP":
                            modeName = Html.fromHtml(getString(R.string.dialog_boost_sound_sleepmode).toUpperCase());
                            mTittleResult.setText(modeName);
                            mSumRateApp.setText(modeName);
                            break;
                        case "MUSIC":
                            modeName = Html.fromHtml(getString(R.string.dialog_boost_sound_favouritemode).toUpperCase());
                            mTittleResult.setText(modeName);
                            mSumRateApp.setText(modeName);
                            break;
                        case "MEETING":
                            modeName = Html.fromHtml(getString(R.string.dialog_boost_sound_meetingmode).toUpperCase());
                            mTittleResult.setText(modeName);
                            mSumRateApp.setText(modeName);
                            break;
                        case "MESSAGE":
                            modeName = Html.fromHtml(getString(R.string.dialog_boost_sound_messagemode).toUpperCase());
                            mTittleResult.setText(modeName);
                            mSumRateApp.setText(modeName);
                            break;
                        default:
                            modeName = Html.fromHtml(getString(R.string.result_activity_tittle).toUpperCase());
                            mTittleResult.setText(modeName);
                            mSumRateApp.setText(modeName);
                            break;
                    }
                } else {
                    mTittleResult.setText(getString(R.string.result_activity_tittle));
                    mSumRateApp.setText(getString(R.string.result_activity_tittle));
                }
            }
        } else {
            mTittleResult.setText(getString(R.string.result_activity_tittle));
            mSumRateApp.setText(getString(R.string.result_activity_tittle));
        }
    }

    /**
     * The row is inserted into mItems at index before it is filled, so if a later step throws, the
     * exception is printed and the partly filled row stays. The cover height is 2/7 of the screen
     * height in integer math, e.g. 1920 × 2 / 7 = 548 px. AdChoices is added only when its
     * container is empty, and only the five listed views start the ad click.
     */
    private void addFacebookAdView(NativeAd nativeAd, int index) {
        try {
            adItemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_advertisement_facebook_native_no, mItems, false);
            mItems.addView(adItemView, index);
            ImageView nativeAdIcon = adItemView.findViewById(R.id.ad_icon);
            TextView nativeAdTitle = adItemView.findViewById(R.id.item_name);
            TextView nativeAdBody = adItemView.findViewById(R.id.item_des);
            TextView nativeAdCallToAction = adItemView.findViewById(R.id.btn_downnload);
            LinearLayout adChoicesContainer = adItemView.findViewById(R.id.ad_choices_container);

            MediaView mediaView = adItemView.findViewById(R.id.ad_cover);
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), nativeAdIcon);
            nativeAdTitle.setText(nativeAd.getAdTitle());
            nativeAdBody.setText(nativeAd.getAdBody());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            mediaView.setNativeAd(nativeAd);
            ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
            layoutParams.height = screenSize.y * 2 / 7;
            if (adChoicesContainer.getChildCount() == 0) {
                adChoicesContainer.addView(new AdChoicesView(this, nativeAd, true));
            }
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdBody);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(mediaView);
            nativeAd.registerViewForInteraction(adItemView, clickableViews);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same row layout as Facebook ads but hides the MediaView and gives the plain
     * ImageView the same 2/7 height for the cover. Picasso shows the placeholders until the icon
     * and image URLs load. There is no try/catch here, so a failure reaches the caller.
     */
    private void renderMobVistaAd(MvNativeHandler mobVistaNativeHandler, Campaign campaign, int index) {
        adItemView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_advertisement_facebook_native_no, mItems, false);
        mItems.addView(adItemView, index);
        ImageView nativeAdIcon = adItemView.findViewById(R.id.ad_icon);
        ImageView nativeAdImage = adItemView.findViewById(R.id.img);
        TextView nativeAdTitle = adItemView.findViewById(R.id.item_name);
        TextView nativeAdBody = adItemView.findViewById(R.id.item_des);
        TextView nativeAdCallToAction = adItemView.findViewById(R.id.btn_downnload);
        MediaView nativeAdMedia = adItemView.findViewById(R.id.ad_cover);
        nativeAdMedia.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = nativeAdImage.getLayoutParams();
        params.height = screenSize.y * 2 / 7;
        Picasso.with(this).load(campaign.getIconUrl()).placeholder(R.drawable.duphoto).fit().into(nativeAdIcon);
        Picasso.with(this).load(campaign.getImageUrl()).placeholder(R.drawable.to_be_set1).fit().into(nativeAdImage);
        nativeAdTitle.setText(campaign.getAppName());
        nativeAdBody.setText(campaign.getAppDesc());
        nativeAdCallToAction.setText(campaign.getAdCall());
        mobVistaNativeHandler.registerView(adItemView, campaign);
    }

    /**
     * An ad request happens only when NetworkUtils.shouldSkipAds() is false: if it is true, this
     * skips Facebook and loadMobVistaAds skips its own load, so no ads appear. The listener is set
     * before loadAds so that onAdsLoaded or onAdError can reach this activity.
     */
    private void loadFacebookAds() {
        Analytics.log("init Ad");
        nativeAdsManager = new NativeAdsManager(this, "YOUR_FACEBOOK_PLACEMENT_ID", 2);
        nativeAdsManager.setListener(this);
        if (AdViewUtils.isAppInstalled("com.facebook.katana", this) && !NetworkUtils.shouldSkipAds()) {
            nativeAdsManager.loadAds();
        } else {
            loadMobVistaAds();
        }
    }

    /**
     * Requests 2 ads for the unit. The handler and its ResultNativeAdListener are created even
     * when loading is skipped, and the listener is given the handler as well.
     */
    private void loadMobVistaAds() {
        Analytics.log("init movistar");
        Map<String, Object> mobvisProperties = MvNativeHandler.getNativeProperties("YOUR_MOBVISTA_UNIT_ID");
        mobvisProperties.put("ad_num", 2);
        MvNativeHandler mobVistaNativeHandler = new MvNativeHandler(mobvisProperties, this);
        mobVistaNativeHandler.setAdListener(new ResultNativeAdListener(this, mobVistaNativeHandler));
        if (!NetworkUtils.shouldSkipAds()) {
            mobVistaNativeHandler.load();
        }
    }

    @Override
    protected void setupToolbar() {
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_view_back);
        }
    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_result;
    }

    /**
     * Stores the choice and closes this screen, returning to whatever launched it.
     */
    @OnClick(R.id.enable_equalizer)
    public void doEnableEqualizer() {
        preferences.putBoolean("is_equalizer", true);
        finish();
    }

    /**
     * Storing true here also keeps the prompt hidden on later onResume calls.
     */
    @OnClick(R.id.enable_notify)
    public void doEnableNotify() {
        preferences.putBoolean("notification_alert", true);
        mLayoutNotify.setVisibility(View.GONE);
        Toast.makeText(this, getResources().getString(R.string.result_activity_notify_des), Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens VisualizerActivity before finishing, so the user lands there and not on the previous
     * screen.
     */
    @OnClick(R.id.enable_visualizer)
    public void doEnableVisualizer() {
        preferences.putBoolean("is_visualizer", true);
        openActivity(VisualizerActivity.class);
        finish();
    }

    /**
     * Asks the MobVista SDK to preload 2 ads for the same unit id and ad count that
     * loadMobVistaAds uses.
     */
    public void preloadMobVistaAd() {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> preloadMap = new HashMap<>();
        preloadMap.put("layout_type", 0);
        preloadMap.put("unit_id", "YOUR_MOBVISTA_UNIT_ID");
        preloadMap.put("ad_num", 2);
        sdk.preload(preloadMap);
    }

    /**
     * A Facebook failure falls back to MobVista, which still honours shouldSkipAds.
     */
    @Override
    public void onAdError(AdError adError) {
        eventTracker.logEvent("FB_NT_RESULT_ERROR_AD");
        loadMobVistaAds();
    }

    /**
     * The second index is read after the first ad has gone in at 0, so the second ad is appended
     * at the end: with 5 rows present, the first ad becomes row 0 and the second goes to index 6,
     * the last.
     */
    @Override
    public void onAdsLoaded() {
        eventTracker.logEvent("FB_NT_RESULT_SUCCESS_AD");
        addFacebookAdView(nativeAdsManager.nextNativeAd(), 0);
        addFacebookAdView(nativeAdsManager.nextNativeAd(), mItems.getChildCount());
    }

    /**
     * When the user comes back from the store page, onResume hides the rating row and shows the
     * title.
     */
    @OnClick(R.id.rate_app)
    public void doRateApp() {
        preferences.putBoolean("is_rate_app", true);
        AdViewUtils.openStorePage(this, getPackageName());
    }

    /**
     * When recommendations are allowed, recommendApps must hold at least two entries, since
     * entries 0 and 1 are read after shuffling. preferences is set here, before any click handler
     * or onResume uses it, and ad loading starts last, after the title is written.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AdViewUtils.canShowRecommendApps(this)) {
            mLayoutRecommendApp1.setVisibility(View.GONE);
            mLayoutRecommendApp2.setVisibility(View.GONE);
        } else {
            Collections.shuffle(recommendApps);
            RecommendApp app1 = recommendApps.get(0);
            RecommendApp app2 = recommendApps.get(1);
            mLayoutRecommendApp1.setUpView(app1);
            mLayoutRecommendApp2.setUpView(app2);
        }
        preferences = PreferenceHelper.getInstance(this);
        showResultForIntent(getIntent());
        loadFacebookAds();
    }

    /**
     * Only the title texts are refreshed for the new intent; recommendations and ads stay as
     * loaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showResultForIntent(intent);
    }

    /**
     * is_rate_app makes exactly one of mLayoutRate and mTittleResult visible. notification_alert
     * defaults to true, so the notify prompt shows only when the key is stored as false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLayoutNotify.setVisibility(preferences.getBoolean("notification_alert", true) ? View.GONE : View.VISIBLE);
        mLayoutRate.setVisibility(preferences.getBoolean("is_rate_app", false) ? View.GONE : View.VISIBLE);
        mTittleResult.setVisibility(preferences.getBoolean("is_rate_app", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Preloads MobVista on every start when the Facebook app is absent, a case in which
     * loadFacebookAds goes straight to MobVista.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!AdViewUtils.isAppInstalled("com.facebook.katana", this)) {
            preloadMobVistaAd();
        }
    }

    /**
     * Static entry that lets code outside this class render a campaign through the private
     * renderMobVistaAd.
     */
    public static void addMobVistaAdView(ResultActivity activity, MvNativeHandler handler, Campaign campaign, int index) {
        activity.renderMobVistaAd(handler, campaign, index);
    }
}
