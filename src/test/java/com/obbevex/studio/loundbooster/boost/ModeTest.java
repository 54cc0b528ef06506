/*
 * Robolectric tests of sound modes. MyHandlerService is created directly and fed action intents
 * built from the service action prefix. The mode notification it posts under id 12321 is inflated
 * from its normal RemoteViews so its buttons can be clicked. After each click the test reads back
 * the activity or service that was started. A mode picked from MainActivity's list and one from
 * the notification both end up in mode_sound_selected and reach BoostActivity as the mode extra.
 */
package com.obbevex.studio.loundbooster.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obbevex.studio.loundbooster.BoostActivity;
import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.MyHandlerService;
import com.obbevex.studio.loundbooster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * Sound modes and the mode notification.
 */
@RunWith(RobolectricTestRunner.class)
public class ModeTest {
    /**
     * The prefix every service action string begins with.
     */
    private static final String ACTION = "com.obbevex.studio.loundbooster.service.";
    /**
     * BUTTONS and MODES pair by index, so the fifth button, img_mode_fb, carries MAX.
     */
    private static final int[] BUTTONS = {R.id.img_mode_game, R.id.img_mode_music, R.id.img_mode_meeting,
            R.id.img_mode_sleep, R.id.img_mode_fb, R.id.img_mode_message};
    private static final String[] MODES = {"GAME", "MUSIC", "MEETING", "SLEEP", "MAX", "MESSAGE"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Creates the service and delivers one start command with the given action. The start ids used
     * across calls are arbitrary distinct numbers.
     */
    private MyHandlerService service(String action) {
        MyHandlerService service = Robolectric.buildService(MyHandlerService.class).create().get();
        service.onStartCommand(new Intent(ACTION + action), 0, 1);
        return service;
    }

    private Notification modeNotification() {
        return shadowOf(notifications).getNotification(12321);
    }

    /** Clicks a button of the notification's normal view and returns what it started. */
    private Intent click(int buttonId) {
        shadowOf(app).clearStartedServices();
        View view = modeNotification().contentView.apply(app, new FrameLayout(app));
        view.findViewById(buttonId).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        return started != null ? started : shadowOf(app).getNextStartedService();
    }

    /** A mode picked in the list is stored, marked, and opens the boost with it. */
    @Test
    public void pickModeInList() {
        // Granted permissions and both flags let MainActivity open without a dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        prefs.edit().putBoolean("is_ask_permission", true).putBoolean("is_rate_app", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.equalizer_layout_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = main.findViewById(R.id.list_view);
        shadowOf(list).populateItems();
        // The list holds five rows, and row 1 is GAME.
        assertEquals(5, list.getChildCount());
        shadowOf(app).clearNextStartedActivities();

        list.getChildAt(1).performClick();
        assertEquals("GAME", prefs.getString("mode_sound_selected", null));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BoostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("GAME", started.getStringExtra("mode"));
        // The boost intent carries CLEAR_TOP.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Repopulating redraws the rows, so the check mark now sits on row 1 and row 0 is
        // unmarked.
        shadowOf(list).populateItems();
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.mode_checked).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.mode_checked).getVisibility());
    }

    /** Each notification button opens the boost with its own mode; the boost from the
     *  notification saves that mode and rebuilds the notification. */
    @Test
    public void notificationButtonsCarryTheirMode() {
        // The enable action posts the mode notification that click() reads.
        service("ACTION_ENABLE_MODE_NOTIFY");
        for (int i = 0; i < BUTTONS.length; i++) {
            Intent started = click(BUTTONS[i]);
            assertEquals(BoostActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(MODES[i], started.getStringExtra("mode"));
            // is_from_nofify marks every intent from a notification button.
            assertTrue(started.getBooleanExtra("is_from_nofify", false));
        }

        // Running the boost from the music button's intent for 5 s stores MUSIC. It also starts
        // the service with the enable action again, which rebuilds the notification.
        Robolectric.buildActivity(BoostActivity.class, click(R.id.img_mode_music)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals("MUSIC", prefs.getString("mode_sound_selected", null));
        assertEquals(ACTION + "ACTION_ENABLE_MODE_NOTIFY", shadowOf(app).getNextStartedService().getAction());
    }

    /** The active mode's button only toasts; the enabled flag, removal, and the reminder. */
    @Test
    public void activeModeAndFlags() {
        prefs.edit().putString("mode_sound_selected", "GAME").commit();
        MyHandlerService service = service("ACTION_ENABLE_MODE_NOTIFY");
        // With GAME already selected, its button starts the service with ACTION_DUPLICATE_MODE
        // instead of opening the boost. Delivering that intent shows the duplicate-mode toast.
        Intent duplicate = click(R.id.img_mode_game);
        assertEquals(ACTION + "ACTION_DUPLICATE_MODE", duplicate.getAction());
        service.onStartCommand(duplicate, 0, 2);
        assertEquals(app.getString(R.string.mode_duplicate_message), ShadowToast.getTextOfLatestToast());

        // The disable action removes the notification. With widget_notification_enabled false, the
        // enable action posts nothing.
        service.onStartCommand(new Intent(ACTION + "ACTION_DISAPLE_MODE_NOTIFY"), 0, 3);
        assertNull(modeNotification());
        prefs.edit().putBoolean("widget_notification_enabled", false).commit();
        service.onStartCommand(new Intent(ACTION + "ACTION_ENABLE_MODE_NOTIFY"), 0, 4);
        assertNull(modeNotification());

        // ACTION_CANCEL_NOTIFY clears id 456, here a bare notification posted by the test itself.
        notifications.notify(456, new Notification());
        service.onStartCommand(new Intent(ACTION + "ACTION_CANCEL_NOTIFY"), 0, 5);
        assertNull(shadowOf(notifications).getNotification(456));
    }
}
