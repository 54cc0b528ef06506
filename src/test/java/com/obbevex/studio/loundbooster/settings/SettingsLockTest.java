/*
 * Robolectric tests of the settings screen, the language picker, the widget notification switch,
 * and the screen-off lock screen with its clock, daily request count and swipe to leave.
 * LockScreenConfig is a singleton, so freshConfig clears its static instance before each test and
 * keeps the new one in config, through which the tests read and change lock-screen state. Setting
 * changes are checked in the default shared preferences and in the activities, notifications and
 * service starts the application records.
 */
package com.obbevex.studio.loundbooster.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.LockScreenActivity;
import com.obbevex.studio.loundbooster.MyHandlerService;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.language.LanguageActivity;
import com.obbevex.studio.loundbooster.service.ScreenReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

import unnamed.Language;
import unnamed.LanguageUtils;
import unnamed.LockScreenConfig;

/**
 * Settings, language choice and the lock screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsLockTest {
    private static final String ACTION = "com.obbevex.studio.loundbooster.service.ACTION_";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences, where the settings screen stores the switch keys the tests read.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private LockScreenConfig config;

    @Before
    public void freshConfig() {
        ReflectionHelpers.setStaticField(LockScreenConfig.class, "instance", null);
        config = LockScreenConfig.getInstance(app);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private Intent nextActivity() {
        // Each call removes the intent it returns, so started activities come out one at a time,
        // then null.
        return shadowOf(app).getNextStartedActivity();
    }

    private SettingActivity openSettings() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opening Settings starts a service; emptying the queue means later reads see only what
        // the test's own clicks started.
        while (shadowOf(app).getNextStartedService() != null) {
            // drop the refresh's service start
        }
        return settings;
    }

    /** A language picked in the list is stored, applied, and Settings shows its name. */
    @Test
    public void chosenLanguageIsStoredAndShownInSettings() {
        SettingActivity settings = openSettings();
        click(settings.findViewById(R.id.setting_item_choose_language));
        Intent open = nextActivity();
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        RecyclerView list = language.findViewById(R.id.recycler_language);
        // Measured and laid out by hand so the list is tall enough for the French row's view
        // holder to exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        assertEquals(Language.values().length, list.getAdapter().getItemCount());
        // Rows follow the Language enum's order, so the French row sits at its ordinal.
        click(list.findViewHolderForAdapterPosition(Language.FRENCH.ordinal()).itemView);

        assertEquals(Language.FRENCH, LanguageUtils.getSavedLanguage());
        assertEquals("fr", app.getResources().getConfiguration().locale.getLanguage());
        // Choosing reopens Settings with CLEAR_TOP, and that Settings shows the language name and
        // its title in French.
        Intent back = nextActivity();
        assertEquals(SettingActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        SettingActivity shown = Robolectric.buildActivity(SettingActivity.class, back).setup().get();
        assertEquals("Français", ((TextView) shown.findViewById(R.id.tv_setting_language)).getText().toString());
        assertEquals("Paramètres", ((Toolbar) shown.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /**
     * Runs the service start the last click recorded, since Robolectric only records it.
     */
    private void runHandlerService() {
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MyHandlerService.class, intent).create().startCommand(0, 1);
    }

    /** The switch and the row store the state, and notification 12321 follows it. */
    @Test
    public void widgetSwitchStoresStateAndNotificationFollows() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SettingActivity settings = openSettings();
        TextView label = settings.findViewById(R.id.tv_setting_widget_notification);

        // The switch stores false; reading with default true proves a false was written. The label
        // shows the disabled text, and once the handler service runs, notification 12321 is gone.
        click(settings.findViewById(R.id.notification_switch));
        assertFalse(prefs.getBoolean("widget_notification_enabled", true));
        assertEquals(app.getString(R.string.setting_widget_notification_disable), label.getText().toString());
        runHandlerService();
        assertNull(shadowOf(nm).getNotification(12321));

        // Clicking the whole row turns it back on; default false in the read proves true was
        // stored.
        click(settings.findViewById(R.id.setting_item_widget_notification));
        assertTrue(prefs.getBoolean("widget_notification_enabled", false));
        assertEquals(app.getString(R.string.seting_widget_notification_enable), label.getText().toString());
        runHandlerService();
        assertNotNull(shadowOf(nm).getNotification(12321));
    }

    /**
     * Screen-off opens the lock screen only while the remote flag and the
     * Settings switch both allow it; with the remote flag off the Settings row is hidden.
     */
    @Test
    public void screenOffOpensLockScreenOnlyWhenBothFlagsAllow() {
        ScreenReceiver receiver = new ScreenReceiver();
        Intent off = new Intent(Intent.ACTION_SCREEN_OFF);
        // With a fresh config and preferences, the first screen-off opens the lock screen.
        receiver.onReceive(app, off);
        assertEquals(LockScreenActivity.class.getName(), nextActivity().getComponent().getClassName());

        SettingActivity settings = openSettings();
        // The row turns the preference off, so screen-off starts nothing.
        click(settings.findViewById(R.id.setting_item_lockscreen_func));
        assertFalse(prefs.getBoolean("setting_func_lock_screen_enable", true));
        receiver.onReceive(app, off);
        assertNull(nextActivity());

        // Turned back on, but the config flag now off still blocks it, and Settings hides the row.
        click(settings.findViewById(R.id.setting_item_lockscreen_func));
        config.setLockScreenEnabled(false);
        receiver.onReceive(app, off);
        assertNull(nextActivity());
        assertEquals(View.GONE, openSettings().findViewById(R.id.setting_item_lockscreen_func).getVisibility());
    }

    /** The clock shows HH:mm and today's weekday label is highlighted; it stops with the screen. */
    @Test
    public void lockScreenShowsClockAndHighlightsToday() {
        // Read before and after the wait, so a minute turning over mid-test still matches one of
        // them.
        String before = DateFormat.format("HH:mm", Calendar.getInstance()).toString();
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        LockScreenActivity lock = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String after = DateFormat.format("HH:mm", Calendar.getInstance()).toString();
        String clock = lock.mTVTimeOfDay.getText().toString();
        assertTrue(clock, clock.equals(before) || clock.equals(after));

        TextView[] days = {lock.mTextSun, lock.mTextMon, lock.mTextTue, lock.mTextWed,
                lock.mTextThu, lock.mTextFri, lock.mTextSat};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so minus one indexes this
        // Sunday-first array.
        TextView today = days[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        assertEquals(ContextCompat.getColor(app, R.color.black_title), today.getCurrentTextColor());

        // After destroy, the clock and today's colour are blanked by hand; two seconds of looper
        // time must leave them blank, showing the updates stopped.
        controller.destroy();
        lock.mTVTimeOfDay.setText("");
        today.setTextColor(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", lock.mTVTimeOfDay.getText().toString());
        assertEquals(0, today.getCurrentTextColor());
    }

    /** Requests count against the daily cap, and a new day starts again from 0. */
    @Test
    public void adRequestsStopAtDailyCapAndResetOnNewDay() {
        Calendar now = Calendar.getInstance();
        // Day key: day 45 of year y gives y * 1000 + 45; a day of year never exceeds 366, so each
        // day gets its own key.
        int today = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR);
        // One open counts one request and stamps today.
        Robolectric.buildActivity(LockScreenActivity.class).setup();
        assertEquals(1, config.getShowCount());
        assertEquals(today, config.getLastOpenDay());

        // At the cap, another open leaves the count unchanged.
        config.setShowCount(config.getLimitPerDay());
        Robolectric.buildActivity(LockScreenActivity.class).setup();
        assertEquals(config.getLimitPerDay(), config.getShowCount());

        // Stamping yesterday makes the next open a new day: the count restarts, and this open
        // makes it 1.
        config.setLastOpenDay(today - 1);
        Robolectric.buildActivity(LockScreenActivity.class).setup();
        assertEquals(1, config.getShowCount());
        assertEquals(today, config.getLastOpenDay());
    }

    /** A lock screen opened while the screen is off loads once the screen turns on, once. */
    @Test
    public void lockScreenOpenedInTheDarkLoadsOnScreenOn() {
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        // With the screen not interactive, opening the lock screen counts nothing.
        shadowOf(pm).setIsInteractive(false);
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        assertEquals(0, config.getShowCount());

        shadowOf(pm).setIsInteractive(true);
        // The first screen-on loads, counting 1 and setting the clock; the second adds nothing.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(1, config.getShowCount());
        assertTrue(lock.mTVTimeOfDay.getText().length() > 0);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(1, config.getShowCount());
    }

    private static void touch(LockScreenActivity lock, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // Only x varies; y is fixed at 200, and down time and event time are both now.
        lock.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 200, 0));
    }

    /** Back does nothing, a short drag slides back, a long swipe leaves. */
    @Test
    public void lockScreenIsLeftBySwipeOnly() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        View window = lock.getWindow().getDecorView();
        lock.onBackPressed();
        assertFalse(lock.isFinishing());

        // Width of the decor view after setup's layout; the drags are fractions of it.
        float width = window.getWidth();
        touch(lock, MotionEvent.ACTION_DOWN, 10);
        // A drag of one fifth of the width moves the window by that much and stays open on
        // release; half the width finishes the activity.
        touch(lock, MotionEvent.ACTION_MOVE, 10 + width / 5);
        assertEquals(width / 5, window.getTranslationX(), 0.5f);
        touch(lock, MotionEvent.ACTION_UP, 10 + width / 5);
        assertFalse(lock.isFinishing());

        touch(lock, MotionEvent.ACTION_DOWN, 10);
        touch(lock, MotionEvent.ACTION_MOVE, 10 + width / 2);
        touch(lock, MotionEvent.ACTION_UP, 10 + width / 2);
        assertTrue(lock.isFinishing());
    }
}
