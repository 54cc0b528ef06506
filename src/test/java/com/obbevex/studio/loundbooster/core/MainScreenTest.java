/*
 * Robolectric tests of MainActivity. open() builds and sets up the activity, then runs the main
 * looper. grant() grants storage and audio and sets is_ask_permission, and together these decide
 * whether the permission dialog, the grant panel or the main content appears. Results are read
 * back through shadow queues (started activities and services, broadcasts, dialogs, toasts) and
 * through the default preferences. Each open() advances stored counters such as app_open_count and
 * rate_main_show, so the number and order of open() calls within a test decide what the next one
 * shows.
 */
package com.obbevex.studio.loundbooster.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.duapps.ad.offerwall.ui.OfferWallAct;
import com.mobvista.msdk.shell.MVActivity;
import com.obbevex.studio.loundbooster.DailyTipActivity;
import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.ShortcutActivity;
import com.obbevex.studio.loundbooster.VisualizerActivity;
import com.obbevex.studio.loundbooster.fragment.FragmentAutoBooster;
import com.obbevex.studio.loundbooster.fragment.FragmentEqualizer;
import com.obbevex.studio.loundbooster.fragment.FragmentMode;
import com.obbevex.studio.loundbooster.game.GColorStartActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.LockScreenConfig;

/**
 * The main screen, the gift button and the game menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** A test that ends right after a tap leaves ButterKnife's shared debounce off; turn it on. */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private static final String ACTION = "com.obbevex.studio.loundbooster.service.";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Both permissions are granted in every case. asked records whether the app's own permission
     * dialog has already been answered.
     */
    private void grant(boolean asked) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        prefs.edit().putBoolean("is_ask_permission", asked).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<MainActivity> open() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_inner_view);
    }

    /**
     * Pops the next started activity, or returns null if nothing was started since the last pop.
     */
    private String nextActivity() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Drains the started-service queue in order, so a later call sees only services started after
     * this one.
     */
    private List<String> startedActions() {
        List<String> actions = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) actions.add(i.getAction());
        return actions;
    }

    /**
     * Scans every broadcast sent so far and keeps the badge_count of the last BADGE_COUNT_UPDATE.
     * Returns -1 if none was sent.
     */
    private int lastBadge() {
        int badge = -1;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) badge = i.getIntExtra("badge_count", -1);
        }
        return badge;
    }

    /** Denied, "Allow" shows the grant panel; once granted, its button asks, and OK opens the app. */
    @Test
    public void permissionGateLeadsToMainScreen() {
        MainActivity main = open().get();
        // Without permissions, opening shows the dialog. Its OK closes it and shows the grant
        // panel in place of the content.
        Dialog denied = ShadowDialog.getLatestDialog();
        denied.findViewById(R.id.dialog_permission_bt_ok).performClick();
        assertFalse(denied.isShowing());
        assertEquals(View.VISIBLE, main.mMainGrantPer.getVisibility());
        assertEquals(View.GONE, main.mContentMain.getVisibility());

        // Once permissions are granted but not yet asked, the ask button creates a new dialog. Its
        // OK records the ask, reveals the content with FragmentAutoBooster, and runs first-run
        // setup.
        grant(false);
        click(main.findViewById(R.id.ask_per));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotSame(denied, ask);
        ask.findViewById(R.id.dialog_permission_bt_ok).performClick();
        idle();
        assertTrue(prefs.getBoolean("is_ask_permission", false));
        assertEquals(View.VISIBLE, main.mContentMain.getVisibility());
        assertEquals(View.GONE, main.mMainGrantPer.getVisibility());
        assertTrue(shown(main) instanceof FragmentAutoBooster);
        // onFirstRun, once: the one-tap boost shortcut is offered.
        assertTrue(prefs.getBoolean("is_first_run", false));
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(ShortcutActivity.class.getName(), pinned.get(0).getIntent().getComponent().getClassName());
    }

    /** "Exit" closes the app; "No" keeps the grant panel; granted and asked opens at once. */
    @Test
    public void permissionDialogBranches() {
        MainActivity denied = open().get();
        // Without permissions, No finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_permission_bt_no).performClick();
        assertTrue(denied.isFinishing());

        grant(false);
        MainActivity asked = open().get();
        // Granted but not yet asked, No keeps the grant panel and leaves the flag false.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_permission_bt_no).performClick();
        assertEquals(View.VISIBLE, asked.mMainGrantPer.getVisibility());
        assertFalse(prefs.getBoolean("is_ask_permission", false));

        grant(true);
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity main = open().get();
        // Granted and asked, no dialog is created: the latest dialog is still the earlier
        // instance, and the content shows at once.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(View.VISIBLE, main.mContentMain.getVisibility());
    }

    /** Tabs swap the fragment or open a screen; the "new" badge goes with the mode tab. */
    @Test
    public void tabsAndBadges() {
        grant(true);
        ActivityController<MainActivity> controller = open();
        MainActivity main = controller.get();
        // The new badge on the mode tab shows until that tab is first opened, which clears
        // is_first_mode.
        assertEquals(View.VISIBLE, main.findViewById(R.id.mode_icon_new).getVisibility());
        click(main.findViewById(R.id.equalizer_layout));
        assertTrue(shown(main) instanceof FragmentEqualizer);
        click(main.findViewById(R.id.equalizer_layout_mode));
        assertTrue(shown(main) instanceof FragmentMode);
        assertFalse(prefs.getBoolean("is_first_mode", true));
        assertEquals(View.GONE, main.findViewById(R.id.mode_icon_new).getVisibility());
        click(main.findViewById(R.id.volume_booster_layout));
        assertTrue(shown(main) instanceof FragmentAutoBooster);
        click(main.findViewById(R.id.visualize_layout));
        assertEquals(VisualizerActivity.class.getName(), nextActivity());
        click(main.findViewById(R.id.equalizer_layout_setting));
        assertEquals(SettingActivity.class.getName(), nextActivity());

        // The result screen's "enable equalizer" leaves is_equalizer for the resumed main screen.
        prefs.edit().putBoolean("is_equalizer", true).commit();
        // A pause and resume with is_equalizer set switches to the equalizer and clears the flag,
        // so later resumes do not switch again.
        controller.pause().resume();
        idle();
        assertTrue(shown(main) instanceof FragmentEqualizer);
        assertFalse(prefs.getBoolean("is_equalizer", true));
    }

    /** The equalizer notification opens the equalizer once; a later resume keeps the chosen tab. */
    @Test
    public void equalizerNotificationOpensItOnce() {
        grant(true);
        // The is_call_notifi_equa extra opens the equalizer. After a tab change, a resume keeps
        // FragmentAutoBooster, so the extra is acted on just once.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("is_call_notifi_equa", true)).setup();
        idle();
        MainActivity main = controller.get();
        assertTrue(shown(main) instanceof FragmentEqualizer);
        click(main.findViewById(R.id.volume_booster_layout));
        controller.pause().resume();
        idle();
        assertTrue(shown(main) instanceof FragmentAutoBooster);
    }

    /** One Back only warns, and the warning lapses after 2 s; a second Back leaves. */
    @Test
    public void doubleBackLeaves() {
        grant(true);
        MainActivity main = open().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertEquals(main.getString(R.string.press_back_again_toexit), ShadowToast.getTextOfLatestToast());
        // Once 2 s pass the first press has lapsed, and the next press warns again. A press right
        // after that finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The second open shows the daily tip; later, while past the "do not remind" mark + 3. */
    @Test
    public void openCountShowsDailyTip() {
        grant(true);
        // is_rate_app true keeps the rate dialog out. The first open starts nothing and the second
        // starts the tip.
        prefs.edit().putBoolean("is_rate_app", true).commit();
        open();
        assertNull(nextActivity());
        open();
        assertEquals(DailyTipActivity.class.getName(), nextActivity());
        // With the mark at 3, the open that takes the count to 6 starts no tip. With the mark
        // lowered to 2, the open that takes it to 7 does.
        prefs.edit().putInt("app_open_count", 5).putInt("do_not_remind_tip", 3).commit();
        open();
        assertNull(nextActivity());
        prefs.edit().putInt("do_not_remind_tip", 2).commit();
        open();
        assertEquals(DailyTipActivity.class.getName(), nextActivity());
        assertEquals(7, prefs.getInt("app_open_count", 0));
    }

    /** Every fourth open asks for a rating instead of the tip; rating opens the store and stops it. */
    @Test
    public void rateDialogEveryFourthOpen() {
        grant(true);
        // From 10 opens, rate_main_show counts 1, 2 and 3 with a tip each time and no dialog.
        prefs.edit().putInt("app_open_count", 10).commit();
        for (int i = 1; i <= 3; i++) {
            open();
            assertEquals(i, prefs.getInt("rate_main_show", 0));
            assertEquals(DailyTipActivity.class.getName(), nextActivity());
        }
        assertNull(ShadowDialog.getLatestDialog());
        // The fourth open resets rate_main_show to 0, shows the rate dialog, and starts no tip.
        open();
        assertEquals(0, prefs.getInt("rate_main_show", -1));
        assertNull(nextActivity());
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button sets is_rate_app and opens this package's market page. After that,
        // opens leave rate_main_show at 0.
        click(rate.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(prefs.getBoolean("is_rate_app", false));
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        open();
        assertEquals(0, prefs.getInt("rate_main_show", -1));
    }

    /** On resume notification 456 is cleared, and a mode whose stream dropped falls back to MAX. */
    @Test
    public void modeFallsBackToMaxWhenItsStreamDrops() {
        grant(true);
        AudioManager audio = app.getSystemService(AudioManager.class);
        // GAME is kept while the music stream is at its maximum, and that resume also starts the
        // cancel action for notification 456.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        prefs.edit().putString("mode_sound_selected", "GAME").commit();
        ActivityController<MainActivity> controller = open();
        assertEquals("GAME", prefs.getString("mode_sound_selected", null));
        assertTrue(startedActions().contains(ACTION + "ACTION_CANCEL_NOTIFY"));

        // Once music drops to 1, the next resume switches the mode to MAX and starts the enable
        // action for the mode notification.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        controller.pause().resume();
        assertEquals("MAX", prefs.getString("mode_sound_selected", null));
        assertTrue(startedActions().contains(ACTION + "ACTION_ENABLE_MODE_NOTIFY"));
    }

    /** Leaving clears the launcher badge; a network change more than 4 h later restores it. */
    @Test
    public void badgeClearedOnLeaveAndRestoredLater() {
        grant(true);
        // Destroying the activity sets is_remove_count_shortcut and broadcasts a badge of 0.
        open().pause().stop().destroy();
        assertTrue(prefs.getBoolean("is_remove_count_shortcut", false));
        assertEquals(0, lastBadge());

        // A connectivity broadcast right away leaves the badge at 0. With time_out_app set 5 h
        // back, past the 4 h limit, the next broadcast sends a badge of 1 and clears the flag.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(0, lastBadge());
        prefs.edit().putLong("time_out_app", System.currentTimeMillis() - 5 * 3600000L).commit();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(1, lastBadge());
        assertFalse(prefs.getBoolean("is_remove_count_shortcut", true));
    }

    /** Gift button: the DU wall while DU is on; else the app wall and the Facebook ad in turn; offline a notice. */
    @Test
    public void giftButton() {
        grant(true);
        MainActivity main = open().get();
        View gift = main.findViewById(R.id.image_gift);
        // While DU is enabled, the gift opens the DU offer wall.
        click(gift);
        assertEquals(OfferWallAct.class.getName(), nextActivity());

        // With DU off, taps alternate. The first opens the app wall and sets gift_is_fb_ads true;
        // the next starts no activity and sets the flag back to false.
        LockScreenConfig.getInstance(main).setDuEnabled(false);
        click(gift);
        assertEquals(MVActivity.class.getName(), nextActivity());
        assertTrue(prefs.getBoolean("gift_is_fb_ads", false));
        click(gift);
        assertNull(nextActivity());
        assertFalse(prefs.getBoolean("gift_is_fb_ads", true));

        // Offline, a tap starts nothing, shows a dialog, and still flips the flag back to true.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(gift);
        assertNull(nextActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(prefs.getBoolean("gift_is_fb_ads", false));
    }

    /** Game menu: image_tool opens the popup; quit starts the game screen and closes the popup. */
    @Test
    public void gameMenuOpensGame() {
        grant(true);
        MainActivity main = open().get();
        // image_tool shows the game menu dialog. Its quit button starts GColorStartActivity and
        // dismisses the menu.
        click(main.findViewById(R.id.image_tool));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.bt_quit).performClick();
        assertEquals(GColorStartActivity.class.getName(), nextActivity());
        assertFalse(menu.isShowing());
    }
}
