/*
 * Robolectric tests that drive the app's startup path: the application start, the remote flag
 * fetch, the boot broadcast, the splash and policy screens, the tips pager and the stored
 * language. Each test reads Robolectric's shadow queues of started services and started
 * activities. Reading a queue pops its entries, so a test drains a queue before the step under
 * test and then checks only what that step added. The default shared preferences hold the flags
 * that steer routing. Tests write those flags with commit before building an activity, so the
 * activity reads the new value when it is created.
 */
package com.obbevex.studio.loundbooster.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.MyApp;
import com.obbevex.studio.loundbooster.MyHandlerService;
import com.obbevex.studio.loundbooster.PolicyActivity;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.SplashActivity;
import com.obbevex.studio.loundbooster.SplashAdActivity;
import com.obbevex.studio.loundbooster.UserTipActivity;
import com.obbevex.studio.loundbooster.service.BoostAlarmReceiver;
import com.obbevex.studio.loundbooster.service.HeadsetPlugService;
import com.obbevex.studio.loundbooster.service.StartServiceAtBootReceiver;
import com.obbevex.studio.loundbooster.service.VolumeService;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import android.support.v4.view.ViewPager;

import unnamed.LockScreenConfig;

/**
 * The app's start, the remote flags, the restart after boot and onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /** A test that ends right after a tap leaves ButterKnife's shared debounce off; turn it on. */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Drains the application's started-service queue, oldest first, into "class action" strings.
     * Each call empties the queue, so a second call returns only the services started since the
     * first call. A service started without an action yields the text "null" through string
     * concatenation, which the HeadsetPlugService entry below expects.
     */
    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName() + " " + i.getAction());
        }
        return started;
    }

    /**
     * Pops the next activity that this activity started, or null when it has started none since
     * the last pop.
     */
    private Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The process start runs the services, the daily alarm and the boot receiver. */
    @Test
    public void appStartStartsServicesAndSchedulesAlarm() {
        // The order is exact: assertEquals on the two lists fails if the start order changes, not
        // only when a service is missing.
        String pkg = "com.obbevex.studio.loundbooster.service.";
        assertEquals(Arrays.asList(
                MyHandlerService.class.getName() + " " + pkg + "ACTION_START",
                MyHandlerService.class.getName() + " " + pkg + "ACTION_ENABLE_MODE_NOTIFY",
                VolumeService.class.getName() + " com.equalizer.volumebooster.COMMAND",
                HeadsetPlugService.class.getName() + " null"), startedServices());
        // Only the presence of a scheduled alarm is checked, not its trigger time.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, StartServiceAtBootReceiver.class)));
        // The default true makes the check fail when the key was never written, so the check
        // proves that start stored false.
        assertFalse(prefs.getBoolean("is_clicked_ad_on_toolbar", true));
    }

    /** The remote flags land in their stores once the fetches complete. */
    @Test
    public void remoteFlagsAreStored() throws Exception {
        // Clears the LockScreenConfig singleton through reflection, so getInstance below builds a
        // new one against this test's application rather than reusing whatever the static field
        // held.
        Field instance = LockScreenConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        LockScreenConfig.getInstance(app);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs all queued main-looper work, so the writes the assertions below expect have
        // happened before the stores are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The remote flags are split between this private named store and the default preferences
        // checked after it.
        SharedPreferences remote = app.getSharedPreferences("yeah_mobi_config", Context.MODE_PRIVATE);
        assertTrue(remote.getBoolean("lock_screen_func_enable", false));
        assertTrue(remote.getBoolean("enable_du", false));
        // Only the key's presence is required; its number may be any value.
        assertTrue(remote.contains("lock_screen_yeah_mobi_limit_of_day"));
        assertTrue(prefs.getBoolean("splash_ad_enable", false));
        // The null default means a missing key fails, so the string must actually have been
        // stored.
        assertEquals("", prefs.getString("splash_ad_type_str", null));
    }

    /** After a reboot the alarm is set again and the handler service restarts. */
    @Test
    public void bootRestoresAlarmAndService() {
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // A PendingIntent with the same request code 0 and an intent for the same receiver matches
        // the one that start scheduled, so cancel removes it. The null check right after confirms
        // the match.
        alarms.cancel(PendingIntent.getBroadcast(app, 0, new Intent(app, BoostAlarmReceiver.class), 0));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // Drains the services started at app start, so the check below sees only what the boot
        // broadcast causes.
        startedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The broadcast is delivered through the main looper, so nothing reacts to it until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
        assertTrue(startedServices().contains(MyHandlerService.class.getName()
                + " com.obbevex.studio.loundbooster.service.ACTION_START"));
    }

    /** The first start goes through the ad splash (first=true) to the tips. */
    @Test
    public void firstStartLeadsThroughSplashAdToTips() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On a first run, with user_first not yet stored, the splash shows its start button.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_start).getVisibility());
        splash.findViewById(R.id.btn_start).performClick();
        // The tap records that the first run has happened; the returning-user test sets this same
        // flag to hide the button.
        assertTrue(prefs.getBoolean("user_first", false));
        assertTrue(splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals(SplashAdActivity.class.getName(), next.getComponent().getClassName());
        // The first extra carries the first-run state on to the next screens.
        assertTrue(next.getBooleanExtra("first", false));

        // With no active network the ad splash moves straight on: the tips intent is read right
        // after setup, without advancing any clock.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashAdActivity ad = Robolectric.buildActivity(SplashAdActivity.class, next).setup().get();
        Intent tips = nextStarted(ad);
        assertEquals(UserTipActivity.class.getName(), tips.getComponent().getClassName());
        assertTrue(tips.getBooleanExtra("first", false));
    }

    /** A returning user moves on after 700 ms, to the ad splash only while splash_ad_enable. */
    @Test
    public void returningUserIsRoutedBySplashAdFlag() {
        // Marks the user as returning, which hides the start button and switches the splash to its
        // timed route.
        prefs.edit().putBoolean("user_first", true).commit();
        // The first pass leaves splash_ad_enable as startup left it. The second pass writes false
        // before building a new splash.
        for (boolean enable : new boolean[]{true, false}) {
            if (!enable) prefs.edit().putBoolean("splash_ad_enable", false).commit();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(View.GONE, splash.findViewById(R.id.btn_start).getVisibility());
            // Nothing is started before the delay elapses.
            assertNull(nextStarted(splash));
            // Advancing the main looper's clock by 700 ms runs the delayed step that picks the
            // next screen.
            shadowOf(Looper.getMainLooper()).idleFor(700, TimeUnit.MILLISECONDS);
            assertEquals((enable ? SplashAdActivity.class : MainActivity.class).getName(),
                    nextStarted(splash).getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    /** The policy opens from the splash, shows the bundled page, and Up closes it. */
    @Test
    public void policyShowsBundledPageAndUpCloses() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.text_policy).performClick();
        // The intent started by the policy link is reused to build PolicyActivity, just as the
        // system would deliver it.
        Intent open = nextStarted(splash);
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, open).setup().get();
        WebView web = policy.findViewById(R.id.webView);
        // The page is loaded from the app's bundled assets, not from the network.
        assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());
        // android.R.id.home is the toolbar's Up item; selecting it finishes the activity.
        policy.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(policy.isFinishing());
    }

    /** First-run tips show the start button on the last page only; later tips close by Up. */
    @Test
    public void userTipsFirstRunAndLater() {
        // With first set, the tips run in onboarding form: no toolbar, a skip row, and the start
        // button hidden until the last page.
        Intent first = new Intent(app, UserTipActivity.class).putExtra("first", true);
        UserTipActivity tips = Robolectric.buildActivity(UserTipActivity.class, first).setup().get();
        View start = tips.findViewById(R.id.btn_start);
        assertEquals(View.GONE, tips.findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.layout_skip).getVisibility());
        assertEquals(View.GONE, start.getVisibility());
        ViewPager pager = tips.findViewById(R.id.scroll);
        // There are five pages, so index 4 is the last one, and moving there reveals the start
        // button.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(tips).getComponent().getClassName());
        assertTrue(tips.isFinishing());

        // Built without the first extra, so the tips open in their later form, with a toolbar and
        // Up.
        ActivityController<UserTipActivity> later = Robolectric.buildActivity(UserTipActivity.class).setup();
        assertEquals(View.VISIBLE, later.get().findViewById(R.id.toolbar).getVisibility());
        assertEquals(View.GONE, later.get().findViewById(R.id.layout_skip).getVisibility());
        later.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(later.get().isFinishing());
    }

    /** The stored language is applied at start; an unknown one falls back to the system's. */
    @Test
    public void savedLanguageIsAppliedAtStart() {
        // The stored value is a language name in capitals that is mapped to a locale at start;
        // FRENCH gives fr.
        prefs.edit().putString("supported_language", "FRENCH").commit();
        ((MyApp) app).onCreate();
        // Calling onCreate again reruns the start on the same application, so its resources now
        // carry the chosen locale.
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // An unknown name is replaced in the store; here the fallback gives ENGLISH and the locale
        // en, as the next two checks require.
        prefs.edit().putString("supported_language", "KLINGON").commit();
        ((MyApp) app).onCreate();
        assertEquals("ENGLISH", prefs.getString("supported_language", null));
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
