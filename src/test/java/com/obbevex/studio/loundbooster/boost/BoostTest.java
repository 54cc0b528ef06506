/*
 * Robolectric tests of the volume boost. A test opens MainActivity with permissions granted and
 * the ask and rate flags set, clicks views, and advances the main looper. runBoost drives
 * BoostActivity through 5 s of looper time and returns the ResultActivity intent it started. Tests
 * then compare each of the five stream volumes with its maximum through the shadow AudioManager.
 * setUp lowers every stream to 1 and removes the network, so the interstitial flow ends at once
 * and the boost proceeds. Stored is_boost and KEY_IS_FIRTS values steer which branch the boost
 * button takes.
 */
package com.obbevex.studio.loundbooster.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutManager;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obbevex.studio.loundbooster.BoostActivity;
import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.ResultActivity;
import com.obbevex.studio.loundbooster.SettingActivity;
import com.obbevex.studio.loundbooster.ShortcutActivity;
import com.obbevex.studio.loundbooster.VisualizerActivity;
import com.obbevex.studio.loundbooster.fragment.FragmentVolumeControl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Volume boost, its result screen and the shortcut boost.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostTest {
    /**
     * The five streams a full boost raises; every volume assertion checks these.
     */
    private static final int[] STREAMS = {AudioManager.STREAM_SYSTEM, AudioManager.STREAM_RING,
            AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    @Before
    public void setUp() {
        // Starting every stream at 1 makes a boosted stream detectable as one that reached its
        // maximum.
        for (int stream : STREAMS) audio.setStreamVolume(stream, 1, 0);
        // Without a network the ad flow ends at once, so the boost goes on.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Moves the main looper clock forward and runs delayed posts that fall due. With 0, it runs
     * only what is due now.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS);
    }

    /**
     * Granting both permissions and setting is_ask_permission and is_rate_app keeps the permission
     * dialog and rate prompt away. The started-activity queue is then cleared, so later reads see
     * only what the test triggers.
     */
    private MainActivity openBooster() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        prefs.edit().putBoolean("is_ask_permission", true).putBoolean("is_rate_app", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private static void click(View view) {
        view.performClick();
        idle(0);
    }

    private boolean atMax(int stream) {
        return audio.getStreamVolume(stream) == audio.getStreamMaxVolume(stream);
    }

    /** Runs the progress screen for the intent and returns the result screen's intent. */
    private Intent runBoost(Intent intent) {
        // The progress screen stays open until 5 s of looper time pass. It is then finishing,
        // shows the success text, and has started ResultActivity.
        BoostActivity boost = Robolectric.buildActivity(BoostActivity.class, intent).setup().get();
        assertFalse(boost.isFinishing());
        idle(5);
        assertTrue(boost.isFinishing());
        assertEquals(app.getString(R.string.boost_success), ((TextView) boost.findViewById(R.id.message)).getText().toString());
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    /** The type picked in the popup is the one stream the boost raises. */
    @Test
    public void chosenTypeIsBoosted() {
        MainActivity main = openBooster();
        TextView label = main.findViewById(R.id.text_type_choose_boost);
        // The label starts on the all-sound choice. Picking the alarm row closes the popup and
        // changes the label.
        assertEquals(app.getString(R.string.all_sound), label.getText().toString());
        click(main.findViewById(R.id.linear_choose_type));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.ll_alarm_stream));
        assertFalse(popup.isShowing());
        assertEquals(app.getString(R.string.alarm_sound), label.getText().toString());

        click(main.findViewById(R.id.btn_boost));
        // Boosting starts BoostActivity and stores 4 in is_boost for the alarm choice. It also
        // makes the type chooser unclickable.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BoostActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, prefs.getInt("is_boost", 0));
        assertFalse(main.findViewById(R.id.linear_choose_type).isClickable());

        Intent result = runBoost(started);
        assertTrue(result.getBooleanExtra("is_boost", false));
        // After the run only the alarm stream is at its maximum; the other four remain at 1.
        for (int stream : STREAMS) assertEquals(stream == AudioManager.STREAM_ALARM, atMax(stream));
    }

    /** ALL with every stream already at its maximum, or the same type once past the first
     *  run, skips the progress screen; the reminder's boost (no extras) raises every stream. */
    @Test
    public void boostBranches() {
        MainActivity main = openBooster();
        // With ALL chosen and every stream already at its maximum, the button goes straight to
        // ResultActivity with is_boost false.
        for (int stream : STREAMS) audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0);
        click(main.findViewById(R.id.btn_boost));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(started.getBooleanExtra("is_boost", true));

        // Past the first run, a stored is_boost of 3 matches the music choice, so picking music
        // again also skips the progress screen.
        prefs.edit().putBoolean("KEY_IS_FIRTS", false).putInt("is_boost", 3).commit();
        click(main.findViewById(R.id.linear_choose_type));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_music_stream));
        click(main.findViewById(R.id.btn_boost));
        assertEquals(ResultActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        for (int stream : STREAMS) audio.setStreamVolume(stream, 1, 0);
        prefs.edit().putInt("is_boost", 10).commit();
        // A BoostActivity intent with no extras, as the reminder sends, raises all five streams
        // from 1.
        runBoost(new Intent(app, BoostActivity.class));
        for (int stream : STREAMS) assertTrue(atMax(stream));
    }

    /** A mode raises its own stream and titles the result screen. */
    @Test
    public void modeBoostAndResultTitles() {
        // The SLEEP mode raises the alarm stream, leaves music at 1, and passes the mode on to the
        // result screen.
        Intent result = runBoost(new Intent(app, BoostActivity.class).putExtra("mode", "SLEEP"));
        assertEquals("SLEEP", result.getStringExtra("mode"));
        assertTrue(atMax(AudioManager.STREAM_ALARM));
        assertFalse(atMax(AudioManager.STREAM_MUSIC));

        // A mode titles the result screen with its dialog string in upper case. MAX shows the
        // generic result title instead.
        assertEquals(app.getString(R.string.dialog_boost_sound_sleepmode).toUpperCase(), title(result));
        assertEquals(app.getString(R.string.result_activity_tittle), title(new Intent().putExtra("mode", "MAX")));
        String boosted = title(new Intent().putExtra("is_boost", true));
        // A plain boost shows a percentage. With every non-digit stripped, its number lies between
        // 30 and 35.
        int percent = Integer.parseInt(boosted.replaceAll("\\D", ""));
        assertTrue(percent >= 30 && percent <= 35);
    }

    private String title(Intent intent) {
        // Retargets the given intent at ResultActivity, builds the screen, and returns its title
        // text.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent.setClass(app, ResultActivity.class)).setup().get();
        return ((TextView) result.findViewById(R.id.tittle_result)).getText().toString();
    }

    /** Rate and notify rows follow their flags; the three follow-up rows. */
    @Test
    public void resultFollowUps() {
        prefs.edit().putBoolean("notification_alert", false).commit();
        // With the alert flag off and no extras, the rate row shows and the title is hidden.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals(View.VISIBLE, result.findViewById(R.id.luyout_rate).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.tittle_result).getVisibility());
        // Two recommended apps, a tap opens the store page of the one shown.
        View card = result.findViewById(R.id.luyout_recommend_app_1);
        assertEquals(View.VISIBLE, card.getVisibility());
        String shown = ((TextView) card.findViewById(R.id.recommend_title)).getText().toString();
        click(card);
        String store = shadowOf(app).getNextStartedActivity().getData().toString();
        // The link's ending matches the title the card showed, so the tap follows whichever app
        // the card displays.
        assertEquals(store.endsWith("soundmeter"), shown.equals("Sound Meter"));

        // Enabling alerts sets notification_alert, hides the notify row and shows a toast.
        click(result.findViewById(R.id.enable_notify));
        assertTrue(prefs.getBoolean("notification_alert", false));
        assertEquals(View.GONE, result.findViewById(R.id.luyout_notify).getVisibility());
        assertEquals(app.getString(R.string.result_activity_notify_des), ShadowToast.getTextOfLatestToast());
        // The visualizer row starts VisualizerActivity and finishes the result screen.
        click(result.findViewById(R.id.enable_visualizer));
        assertEquals(VisualizerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());

        ResultActivity second = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // The equalizer row sets is_equalizer, which the main screen acts on when it resumes, and
        // finishes this screen.
        click(second.findViewById(R.id.enable_equalizer));
        assertTrue(prefs.getBoolean("is_equalizer", false));
        assertTrue(second.isFinishing());
    }

    /** The boost screen's sliders set their stream's volume; releasing the media one plays the preview. */
    @Test
    public void slidersSetStreamVolume() {
        MainActivity main = openBooster();
        ((SeekBar) main.findViewById(R.id.seek_bar_phone)).setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_ALARM));

        addMedia(R.raw.sound_preview);
        // The slider fragment is nested in the child fragment manager of the fragment in
        // container_inner_view.
        FragmentVolumeControl sliders = (FragmentVolumeControl) main.getSupportFragmentManager()
                .findFragmentById(R.id.container_inner_view).getChildFragmentManager().findFragmentById(R.id.fragment_volume_control);
        // Releasing the media slider starts the preview player, which is read back from the
        // private mediaPlayer field.
        sliders.onStopTrackingTouch((SeekBar) main.findViewById(R.id.seek_bar_media));
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(sliders, "mediaPlayer")).isPlaying());
    }

    private void addMedia(int rawId) {
        // ShadowMediaPlayer plays a data source only once media info is registered for it. This
        // registers a 100 ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse(
                "android.resource://" + app.getPackageName() + "/" + rawId)), new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** The settings row pins the shortcut; the shortcut's boost raises every stream. */
    @Test
    public void shortcutBoost() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.setting_item_create_shortcut));
        // Pinning from the settings row yields a shortcut whose intent targets ShortcutActivity.
        Intent pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent();
        assertEquals(ShortcutActivity.class.getName(), pinned.getComponent().getClassName());

        addMedia(R.raw.boost);
        // The source bounds make a 144 by 144 px icon with its top-left corner at (100, 400).
        pinned.setSourceBounds(new Rect(100, 400, 244, 544));
        ShortcutActivity shortcut = Robolectric.buildActivity(ShortcutActivity.class, pinned).setup().get();
        assertFalse(shortcut.isFinishing());
        // The 120 px animation centres on the 144 px icon.
        RelativeLayout.LayoutParams anim = (RelativeLayout.LayoutParams) shortcut.findViewById(R.id.layout_anim).getLayoutParams();
        // Centring a 120 px animation on that icon gives 100 + (144 - 120) / 2 = 112 across and
        // 400 + 12 = 412 down.
        assertEquals(112, anim.leftMargin);
        assertEquals(412, anim.topMargin);
        // After 8 s of looper time every stream is at its maximum, KEY_IS_FIRTS is false, and the
        // success text is visible.
        idle(8);
        for (int stream : STREAMS) assertTrue(atMax(stream));
        assertFalse(prefs.getBoolean("KEY_IS_FIRTS", true));
        assertEquals(View.VISIBLE, shortcut.mTextBoostSuccess.getVisibility());
    }
}
