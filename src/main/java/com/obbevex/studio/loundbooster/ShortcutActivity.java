/*
 * Runs the boost screen opened from a launcher shortcut. The animation block is centered over the
 * tapped icon, a boost animation starts after a short delay, and a native ad is loaded into the
 * same screen. onCreate creates the handler, starts the ad load, then calls initAnimation, which
 * fills settings and the audio manager, positions the layout and posts BoostAnimationRunner after
 * 500 ms. The ad source is chosen once per creation: DU when LockScreenConfig enables it,
 * otherwise Facebook native ads, with MobVista as the fallback when the Facebook path is skipped
 * or reports an error. Public static accessors expose the private animator set and first-run step
 * to other classes.
 */
package com.obbevex.studio.loundbooster;

import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.duapps.ad.DuNativeAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import unnamed.AdViewUtils;
import unnamed.BoostAnimationRunner;
import unnamed.BoostMode;
import unnamed.DuNativeAdListener;
import unnamed.LockScreenConfig;
import unnamed.MobvistaNativeAdListener;
import unnamed.NetworkUtils;
import unnamed.PreferenceHelper;
import unnamed.ShortcutFinishTask;
import unnamed.StatusBarTintHelper;

public class ShortcutActivity extends BaseActivity implements AdListener{

    /**
     * Assigned in initAnimation; saveFirstRunAndNavigate writes through it, so that step needs
     * initAnimation to have run.
     */
    private PreferenceHelper settings;

    private AudioManager audioManager;

    @BindView(R.id.native_ad_icon)
    public ImageView mNativeAdIcon;

    @BindView(R.id.native_ad_title)
    public TextView mNativeAdTitle;

    @BindView(R.id.native_ad_body)
    public TextView mNativeAdBody;

    @BindView(R.id.native_ad_media)
    public MediaView mNativeAdMedia;

    @BindView(R.id.native_ad_call_to_action)
    public TextView mNativeAdCallToAction;

    @BindView(R.id.native_ad_container)
    public View mAdView;

    @BindView(R.id.layout_root)
    public View mLayoutRoot;

    @BindView(R.id.layout_anim)
    public RelativeLayout layoutAnim;

    @BindView(R.id.layout_root_item)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.boost_view_anim)
    public ImageView mBoost;

    @BindView(R.id.native_ad_image)
    public ImageView mNativeCoverAd;

    @BindView(R.id.view_border)
    public ImageView mViewBorder;

    @BindView(R.id.boost_light)
    public ImageView mBoostLight;

    @BindView(R.id.text_boost_success)
    public View mTextBoostSuccess;

    @BindView(R.id.textnoboost)
    public TextView mTextNoBoost;

    @BindView(R.id.native_ad_choices_container)
    LinearLayout mNativeAdChoice;

    /**
     * Created in loadNativeAd only on the Facebook path; onAdLoaded reads its contents.
     */
    private NativeAd nativeAd;
    /**
     * Created in onCreate before initAnimation, which posts the animation start on it.
     */
    private Handler handler;
    private AnimatorSet animatorSet;
    private Rect sourceBounds;

    public static void completeFirstRun(ShortcutActivity instance) {
        instance.saveFirstRunAndNavigate();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatusBar(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only this flag bit is set or cleared; OR, and AND with its complement, leave every other
        // window flag as it was.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public static AnimatorSet getAnimatorSet(ShortcutActivity activity) {
        return activity.animatorSet;
    }

    private void initAnimation() {
        settings = PreferenceHelper.getInstance(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        positionLayoutAnim();
        animatorSet = new AnimatorSet();
        handler.postDelayed(new BoostAnimationRunner(this), 500);
    }

    @Override
    protected void setupToolbar() {

    }

    @Override
    protected Integer getLayoutResId() {
        return R.layout.activity_shortcut;
    }

    // Centers the animation over the launcher icon that opened this activity.
    private void positionLayoutAnim() {
        // The launcher supplies the icon's screen rectangle; without it there is nothing to center
        // on, so the activity closes at once.
        sourceBounds = getIntent().getSourceBounds();
        if (sourceBounds == null) {
            finish();
            return;
        }

        if (sourceBounds != null)
        {
            int statusBarHeight = 0;
            // Status bar height read from the internal dimension resource
            try {
                // Any failure here is caught and printed, leaving statusBarHeight at 0.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int statusBarHeightId = Integer.parseInt(field.get(obj).toString());
                statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            layoutAnim.measure(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            int layoutHeight = layoutAnim.getMeasuredHeight();
            int layoutWidth = layoutAnim.getMeasuredWidth();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutAnim
                    .getLayoutParams();

            // Example: an icon at left 100 with width 160 and a block 200 wide gives 100 + 80 -
            // 100 = 80, putting the block's center on the icon's center.
            layoutParams.leftMargin = sourceBounds.left + sourceBounds.width()/2 - layoutWidth/2;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                // With a translucent status bar the window starts at the top of the screen, so the
                // launcher's screen coordinates line up without subtracting the bar; the tint
                // colors the bar area.
                setTranslucentStatusBar(true);
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(ShortcutActivity.this);
                tintHelper.setTintEnabled(true);
                tintHelper.setTintResource(R.color.gb_green);
                layoutParams.topMargin = sourceBounds.top + sourceBounds.height()/2 - layoutHeight/2;
            }else
            {
                // Below KitKat content starts under the status bar, so its height is subtracted:
                // top 300, height 160, block 200 and a 48 px bar give 300 + 80 - 100 - 48 = 232.
                layoutParams.topMargin = sourceBounds.top + sourceBounds.height()/2 - layoutHeight/2 - statusBarHeight;
            }
            mRelativeLayout.updateViewLayout(layoutAnim, layoutParams);
        }
    }

    @OnClick(R.id.iv_close_ad)
    public void doClose() {
        final Timer timer = new Timer();
        // The task gets both this activity and the timer and runs once after 100 ms on the timer's
        // thread.
        timer.schedule(new ShortcutFinishTask(this, timer), 100L);
    }

    private void saveFirstRunAndNavigate() {
        settings.putBoolean("KEY_IS_FIRTS", false);
        NetworkUtils.applyBoostMode(ShortcutActivity.this, BoostMode.MAX);
    }

    private void loadNativeAd() {
        LockScreenConfig lockScreenConfig = LockScreenConfig.getInstance(this);
        if (lockScreenConfig.isDuEnabled()) {
            loadDuNativeAd();
        } else {
            // This activity is the listener, so onAdLoaded, onError and onAdClicked below handle
            // this ad.
            nativeAd = new NativeAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
            nativeAd.setAdListener(this);

            // The Facebook ad loads only when the package com.facebook.katana is installed and
            // shouldSkipAds is false. When the package is installed but ads are skipped, the
            // MobVista path is taken, and it checks shouldSkipAds again, so no ad request is sent.
            if (AdViewUtils.isAppInstalled("com.facebook.katana", this)) {
                if (NetworkUtils.shouldSkipAds()) {
                    loadMobVistaNativeAd();
                } else {
                    nativeAd.loadAd();
                }
            } else {
                loadMobVistaNativeAd();
            }
        }
    }

    private void loadDuNativeAd() {
        DuNativeAd duNativeAd = new DuNativeAd(this, 142528);
        // Results arrive through DuNativeAdListener, which is given this activity.
        DuNativeAdListener duNativeAdListener = new DuNativeAdListener(this);
        duNativeAd.setMobulaAdListener(duNativeAdListener);
        duNativeAd.load();
    }

    private void loadMobVistaNativeAd() {
        Map<String, Object> properties = MvNativeHandler.getNativeProperties("YOUR_MOBVISTA_UNIT_ID");
        // Asks for two ads per load; the listener also receives the handler.
        properties.put("ad_num", 2);
        MvNativeHandler nativeHandle = new MvNativeHandler(properties, this);
        MobvistaNativeAdListener nativeListener = new MobvistaNativeAdListener(this, nativeHandle);
        nativeHandle.setAdListener(nativeListener);
        // The handler and listener are created even when ads are skipped, but load is called only
        // when shouldSkipAds is false.
        if (!NetworkUtils.shouldSkipAds()) {
            nativeHandle.load();
        }
    }

    public void preloadMobVistaAd() {
        MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
        Map<String, Object> properties = new HashMap<>();
        // Preload asks for one ad with layout type 0, using the same unit id string as
        // loadMobVistaNativeAd.
        properties.put("layout_type", 0);
        properties.put("unit_id", "YOUR_MOBVISTA_UNIT_ID");
        properties.put("ad_num", 1);
        sdk.preload(properties);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // The activity closes as soon as the ad is clicked; the click is logged after finish is
        // requested.
        finish();
        analytics.logEvent("FB_NT_DIALOG_SHORCUT_CLICK_AD");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            analytics.logEvent("FB_NT_DIALOG_SHORCUT_SUCCESS_AD");
            mAdView.setVisibility(View.VISIBLE);
            mNativeAdCallToAction.setVisibility(View.VISIBLE);
            mNativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            mNativeAdTitle.setText(nativeAd.getAdTitle());
            mNativeAdBody.setText(nativeAd.getAdBody());
            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), mNativeAdIcon);
            mNativeAdMedia.setNativeAd(nativeAd);
            ViewGroup.LayoutParams params = mNativeAdMedia.getLayoutParams();
            // The media view height becomes two sevenths of the screen height, for example 1920 *
            // 2 / 7 = 548 px after integer division.
            params.height = screenSize.y*2/7;

            List<View> clickables = new ArrayList<>();
            clickables.add(mNativeAdBody);
            clickables.add(mNativeAdTitle);
            clickables.add(mNativeAdCallToAction);
            clickables.add(mNativeAdMedia);
            clickables.add(mNativeAdIcon);

            // Registers the container together with the five listed views as the interactive parts
            // of the ad.
            nativeAd.registerViewForInteraction(mAdView, clickables);
            // The AdChoices view is added only when its container is empty, so a later load does
            // not stack a second one.
            if (mNativeAdChoice.getChildCount() == 0) {
                AdChoicesView choices = new AdChoicesView(this,nativeAd,true);
                mNativeAdChoice.addView(choices);
            }
        } catch (Exception exi) {
            exi.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero animations replace the default window transition, so the screen appears without a
        // slide or fade.
        super.overridePendingTransition(0,0);
        handler = new Handler();
        loadNativeAd();
        initAnimation();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The failed Facebook ad is hidden, and MobVista is tried instead.
        mAdView.setVisibility(View.GONE);
        analytics.logEvent("FB_NT_DIALOG_SHORCUT_ERROR_AD");
        loadMobVistaNativeAd();
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, whenever the package is absent; in that case
        // loadNativeAd, when DU is off, also goes straight to MobVista.
        if (!AdViewUtils.isAppInstalled("com.facebook.katana", this)) {
            preloadMobVistaAd();
        }
    }
}
