/*
 * Drives each ad-bearing screen under Robolectric and checks where control goes next: which
 * activity starts, which views stay hidden or visible, and which analytics messages are logged.
 * Work is posted to a paused main looper, so each test alternates its actions with idle calls that
 * let the queued callbacks run before asserting. The helpers read the shadow application's queue
 * of started intents and the log lines under the Analytics tag. setUp clears static state that one
 * test could otherwise leave behind for the next.
 */
package com.obbevex.studio.loundbooster.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mobvista.msdk.appwall.entity.Tab;
import com.mobvista.msdk.appwall.entity.WallStyle;
import com.mobvista.msdk.appwall.style.WallStyleManager;
import com.mobvista.msdk.shell.MVActivity;
import com.obbevex.studio.loundbooster.BoostActivity;
import com.obbevex.studio.loundbooster.DailyTipActivity;
import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.ResultActivity;
import com.obbevex.studio.loundbooster.ShortcutActivity;
import com.obbevex.studio.loundbooster.SplashAdActivity;
import com.obbevex.studio.loundbooster.UserTipActivity;
import com.obbevex.studio.loundbooster.VisualizerActivity;
import com.obbevex.studio.loundbooster.fragment.DailyTipFragment;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.LockScreenConfig;

/**
 * Each ad placement, with every network answering no fill, ends where its own code goes.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPlacementTest {
    /**
     * Shared by every helper and test. The preferences object is the same default store the app's
     * PreferenceHelper reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() {
        // Drops the LockScreenConfig singleton so that a setting changed in one test, such as DU
        // switched off in shortcutAdSlotStaysHidden, is rebuilt from scratch for the next.
        ReflectionHelpers.setStaticField(LockScreenConfig.class, "instance", null);
        // A test that ends right after a tap leaves ButterKnife's shared debounce off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every task due by then.
     * idle(0) runs only the tasks that are already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    /**
     * Pops the oldest started intent not yet read, so consecutive calls consume launches in order.
     * It returns null when nothing new was started.
     */
    private String nextActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * With no active network info, the app's connectivity checks see the device as offline.
     */
    private void offline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Registers a package under the Facebook app's package name, so code that checks for that app
     * being installed takes its Facebook branch.
     */
    private void installFacebook() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Collects the messages logged under the Analytics tag, in logging order, so a test can check
     * which ad events fired.
     */
    private static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) events.add(item.msg);
        return events;
    }

    /** Facebook then Mobvista give nothing; skip works only after the 5 s countdown. */
    @Test
    public void splashAdMovesOnAfterCountdown() {
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        // Lets the splash's ad requests answer before the views are checked; with no ad, the media
        // view and ad layout stay hidden.
        idle(0);
        assertEquals(View.GONE, splash.mediaView.getVisibility());
        assertEquals(View.INVISIBLE, splash.layoutAd.getVisibility());
        // Before the countdown ends, neither Skip nor Back may start anything, which the null next
        // activity confirms.
        splash.findViewById(R.id.lb_skip).performClick();
        splash.onBackPressed();
        assertNull(nextActivity());

        // After five seconds the countdown label is gone, and Skip now opens MainActivity and
        // finishes the splash.
        idle(5);
        assertEquals(View.GONE, splash.tvCounterSkip.getVisibility());
        splash.findViewById(R.id.lb_skip).performClick();
        assertEquals(MainActivity.class.getName(), nextActivity());
        assertTrue(splash.isFinishing());

        // A splash launched with the first extra while offline gives up at once and sends the user
        // to UserTipActivity instead of the main screen.
        offline();
        SplashAdActivity first = Robolectric.buildActivity(SplashAdActivity.class,
                new Intent(app, SplashAdActivity.class).putExtra("first", true)).setup().get();
        assertTrue(first.isFinishing());
        assertEquals(UserTipActivity.class.getName(), nextActivity());
    }

    /** The boost waits behind the loading dialog for the interstitial, then goes on; DU,
     *  switched on by default, is tried first and counts no Facebook show. */
    @Test
    public void boostGoesOnAfterInterstitial() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // Marking the app as rated keeps the rating prompt from opening over the main screen
        // during the test.
        prefs.edit().putBoolean("is_ask_permission", true).putBoolean("is_rate_app", true).commit();
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        // Discards the launches made during setup, so the next read sees only what the boost tap
        // starts.
        shadowOf(app).clearNextStartedActivities();
        SharedPreferences counts = app.getSharedPreferences("inter_sharepref", Context.MODE_PRIVATE);

        main.findViewById(R.id.btn_boost).performClick();
        // The tap only shows the loading dialog; no activity starts until the posted ad callbacks
        // run.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(nextActivity());
        // Once the interstitial attempt settles, the dialog closes and BoostActivity starts.
        idle(0);
        assertFalse(loading.isShowing());
        assertEquals(BoostActivity.class.getName(), nextActivity());
        // The Facebook interstitial show counter in inter_sharepref stays at zero, because DU was
        // tried and Facebook never showed.
        assertEquals(0, counts.getInt("count_000000000000000_000000000000000", 0));
    }

    /** With no interstitial loaded, Back leaves the visualizer at once. */
    @Test
    public void visualizerBackFinishesWithoutAd() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        VisualizerActivity visualizer = Robolectric.buildActivity(VisualizerActivity.class).setup().get();
        idle(0);
        // Back finishes at once, and the is_show_admob flag is left false, since no interstitial
        // was shown.
        visualizer.onBackPressed();
        assertTrue(visualizer.isFinishing());
        assertFalse(prefs.getBoolean("is_show_admob", false));
    }

    /** Facebook fails, Mobvista gives nothing, and no ad row is added. */
    @Test
    public void resultScreenAddsNoAdRow() {
        // Facebook must be installed for the result screen to try it at all, so that its error
        // event can be logged.
        installFacebook();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        idle(0);
        assertTrue(events().contains("event: FB_NT_RESULT_ERROR_AD"));
        assertTrue(events().contains("init movistar"));
        // No download-button view exists, which shows that no ad row was inflated into the result
        // list.
        assertNull(result.findViewById(R.id.btn_downnload));
    }

    /** A recommended-app tip page asks for a native ad; with none it keeps the app's icon. */
    @Test
    public void dailyTipAdPageKeepsAppIcon() {
        ViewPager pager = Robolectric.buildActivity(DailyTipActivity.class).setup().get().findViewById(R.id.view_pager);
        // Page index 1 is a recommended-app tip page; instantiating it through the adapter makes
        // it request a native ad.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        idle(0);
        assertTrue(DailyTipFragment.getAdsManager((DailyTipFragment) page) != null);
        // With no ad, the Facebook container stays gone and the page keeps showing the app's own
        // icon.
        assertEquals(View.GONE, page.getView().findViewById(R.id.fb_ad_container).getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.imv_ad_banner).getVisibility());
    }

    /** DU while on, else Facebook then Mobvista; the ad slot stays hidden. */
    @Test
    public void shortcutAdSlotStaysHidden() {
        Intent intent = new Intent(app, ShortcutActivity.class);
        // Gives the intent the 144-pixel-square source bounds that a launcher supplies when a
        // shortcut is tapped.
        intent.setSourceBounds(new Rect(100, 400, 244, 544));
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, intent).setup().get();
        idle(0);
        assertEquals(View.GONE, shortcut.mAdView.getVisibility());
        // DU is on by default, so Facebook is never reached and its shortcut error event is
        // absent.
        assertFalse(events().contains("event: FB_NT_DIALOG_SHORCUT_ERROR_AD"));

        // Switches DU off and installs Facebook, so the second launch goes through Facebook, logs
        // its error and still keeps the activity open.
        LockScreenConfig.getInstance(app).setDuEnabled(false);
        installFacebook();
        shortcut = Robolectric.buildActivity(ShortcutActivity.class, intent).setup().get();
        idle(0);
        assertEquals(View.GONE, shortcut.mAdView.getVisibility());
        assertTrue(events().contains("event: FB_NT_DIALOG_SHORCUT_ERROR_AD"));
        assertFalse(shortcut.isFinishing());
    }

    /** The app wall shows the shuffle tab; with no campaign its retry message shows,
     *  retry loads again; offline it says so. */
    @Test
    public void appWallShowsRetryMessage() {
        // A wall is opened with a unit id and a button colour, as the app's own launch supplies
        // them.
        Intent intent = new Intent(app, MVActivity.class).putExtra("unit_id", "14254")
                .putExtra("wall_button_background_id", R.color.colorPrimaryDark);
        MVActivity wall = Robolectric.buildActivity(MVActivity.class, intent).setup().get();
        idle(0);
        ViewGroup main = wall.findViewById(R.id.rl_MainRlayout);
        assertEquals("No Fill", ((TextView) wall.findViewById(R.id.mobvista_retry_desc)).getText().toString());
        assertEquals(View.GONE, wall.findViewById(R.id.ll_content).getVisibility());
        // Two children in the main layout means the retry message replaced the content rather than
        // stacking on it.
        assertEquals(2, main.getChildCount());

        // Retry removes the message at once; after the reload answers it comes back, and the child
        // count stays at two, so repeated retries do not pile up views.
        wall.findViewById(R.id.mobvista_btn_wall_retry).performClick();
        assertNull(wall.findViewById(R.id.mobvista_retry_desc));
        idle(0);
        assertEquals("No Fill", ((TextView) wall.findViewById(R.id.mobvista_retry_desc)).getText().toString());
        assertEquals(2, main.getChildCount());

        // Offline, the wall shows its network message straight from setup, without any idle.
        offline();
        wall = Robolectric.buildActivity(MVActivity.class, intent).setup().get();
        assertTrue(((TextView) wall.findViewById(R.id.mobvista_retry_desc)).getText().toString().startsWith("Network unavailable"));
    }

    /** A wall with no unit id, or whose style has no tab, closes instead of hanging
     *  on its loader. */
    @Test
    public void appWallWithoutFeedCloses() {
        // A wall launched with no unit id finishes during setup.
        assertTrue(Robolectric.buildActivity(MVActivity.class).setup().get().isFinishing());

        WallStyleManager styles = WallStyleManager.getInstance();
        // Replaces the style singleton with one whose style has an empty tab list, to cover the
        // case where no tab exists.
        ReflectionHelpers.setStaticField(WallStyleManager.class, "INSTANCE", new WallStyleManager() {
            @Override
            public WallStyle getStyleByUnitIdAndAppId(String appId, String unitId) {
                return new WallStyle(Collections.<Tab>emptyList());
            }
        });
        // The finally block restores the real style manager, so later tests do not inherit the
        // empty-tab stub.
        try {
            Intent intent = new Intent(app, MVActivity.class).putExtra("unit_id", "14254");
            assertTrue(Robolectric.buildActivity(MVActivity.class, intent).setup().get().isFinishing());
        } finally {
            ReflectionHelpers.setStaticField(WallStyleManager.class, "INSTANCE", styles);
        }
    }
}
