/*
 * Robolectric tests of the equalizer tab in MainActivity and of EqualizerService, checked against
 * the Android audio-effect objects that EqualizerManager keeps in private fields. setUp clears the
 * EqualizerManager singleton, grants two permissions and stores two preference flags, so each test
 * starts from the same state. openTab builds MainActivity, switches to the equalizer tab and
 * returns the tab fragment's view. Controls are then driven by clicks and touches, each followed
 * by a main-looper idle. A band's gain in dB is its slider progress minus 15, and the effect's
 * band level is that gain times 100 millibels.
 */
package com.obbevex.studio.loundbooster.eqtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.obbevex.studio.loundbooster.MainActivity;
import com.obbevex.studio.loundbooster.R;
import com.obbevex.studio.loundbooster.fragment.FragmentEqualizer;
import com.obbevex.studio.loundbooster.service.EqualizerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import unnamed.EqualizerManager;

/**
 * The equalizer tab and EqualizerService, through the audio effects.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    /**
     * Band sliders from 50 Hz to 2 kHz; index i is equalizer band i, and GAINS lists the matching
     * gain labels in the same order.
     */
    private static final int[] SEEKS = {R.id.stream_equalizer_frequency_50hz_seek, R.id.stream_equalizer_frequency_130hz_seek,
            R.id.stream_equalizer_frequency_320hz_seek, R.id.stream_equalizer_frequency_800hz_seek,
            R.id.stream_equalizer_frequency_2khz_seek};
    private static final int[] GAINS = {R.id.stream_equalizer_frequency_50hz, R.id.stream_equalizer_frequency_130hz,
            R.id.stream_equalizer_frequency_320hz, R.id.stream_equalizer_frequency_800hz,
            R.id.stream_equalizer_frequency_2khz};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void setUp() {
        // The manager lives as long as the process; each test is a fresh process.
        ReflectionHelpers.setStaticField(EqualizerManager.class, "instance", null);
        // ButterKnife's debounce flag is static; a test that ended right after a click leaves it off.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // These grants and the two flags below are set before any activity is built, so every
        // test's MainActivity starts with the same permissions and preferences.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        prefs.edit().putBoolean("is_ask_permission", true).putBoolean("is_rate_app", true).commit();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps and then idles, so any work the listener posted to the main looper has run before the
     * next check.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private View openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Switches MainActivity to the equalizer tab, whose fragment then sits in
        // container_inner_view.
        click(main.findViewById(R.id.equalizer_layout));
        FragmentEqualizer fragment = (FragmentEqualizer) main.getSupportFragmentManager()
                .findFragmentById(R.id.container_inner_view);
        return fragment.getView();
    }

    private Equalizer equalizer() {
        // Reads the private Equalizer of the manager that getInstance returns. The field is null
        // once the manager has released the effect, which the on/off test checks after destroying
        // the service.
        return ReflectionHelpers.getField(EqualizerManager.getInstance(app), "equalizer");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void setRunning(boolean running) {
        // Fakes the ActivityManager's running-service list: one entry naming EqualizerService when
        // running is true, an empty list otherwise.
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, EqualizerService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(running ? Collections.singletonList(info) : Collections.<ActivityManager.RunningServiceInfo>emptyList());
    }

    /** On starts the service and stores it; off stops it; the service holds the effects meanwhile. */
    @Test
    public void onOffStartsAndStopsTheService() {
        View tab = openTab();
        View overlay = tab.findViewById(R.id.stream_equalizer_on_off_clickable_view);
        // The overlay covers the controls while the equalizer is off.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Clears earlier starts, so the next popped service is the one the switch started.
        shadowOf(app).clearStartedServices();

        click(tab.findViewById(R.id.stream_equalizer_on_off));
        assertEquals(EqualizerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(prefs.getBoolean("equalizer_service", false));
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(app.getString(R.string.message_active_stream_equalizer), ShadowToast.getTextOfLatestToast());
        // The service is only created, with no start command; the checks below show that this is
        // enough for the effects to be enabled.
        ServiceController<EqualizerService> service = Robolectric.buildService(EqualizerService.class).create();
        setRunning(true);
        assertTrue(equalizer().getEnabled());
        assertTrue(((BassBoost) ReflectionHelpers.getField(EqualizerManager.getInstance(app), "bassBoostEffect")).getEnabled());

        // A second tap on the same switch turns it off.
        click(tab.findViewById(R.id.stream_equalizer_on_off));
        assertEquals(EqualizerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("equalizer_service", true));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertFalse(equalizer().getEnabled());
        // Destroying the service releases the effects, which leaves the manager's equalizer field
        // null.
        service.destroy();
        assertNull(equalizer());

        // The next start of the app turns the stored choice back on.
        prefs.edit().putBoolean("equalizer_service", true).commit();
        // Clears the queue, so the service popped below comes from the new MainActivity.
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(EqualizerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** A touch on a vertical slider sets the band on the effect, its gain label and the chart. */
    @Test
    public void sliderSetsBandLabelAndChart() {
        View tab = openTab();
        // 15 is 0 dB: restoring the default flat bands labels every band so.
        assertEquals("0 dB", text(tab, R.id.stream_equalizer_frequency_2khz));
        // Turns the equalizer on before any slider is moved.
        click(tab.findViewById(R.id.stream_equalizer_on_off));

        SeekBar bar = (SeekBar) tab.findViewById(R.id.stream_equalizer_frequency_800hz_seek);
        // Gives the bar a size of 40 by 300 pixels; without a layout its size is zero, and a touch
        // could not map to a progress.
        bar.layout(0, 0, 40, 300);
        // A quarter of the way down from the top: 30 - 7 = 23, i.e. +8 dB.
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 75, 0));
        assertEquals(23, bar.getProgress());
        assertEquals("+8 dB", text(tab, R.id.stream_equalizer_frequency_800hz));
        // Band 3 is 800 Hz, and (23 - 15) * 100 = 800 millibels.
        assertEquals(800, equalizer().getBandLevel((short) 3));
        // The chart keeps one value per band, in dB, in its private data array.
        float[] chart = ReflectionHelpers.getField(tab.findViewById(R.id.line_chart), "data");
        assertEquals(8f, chart[3], 0f);

        // Touching the bottom edge, y 300 of 300, gives progress 0, which is 0 - 15 = -15 dB and
        // -1500 millibels.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 300, 0));
        assertEquals(0, bar.getProgress());
        assertEquals("-15 dB", text(tab, R.id.stream_equalizer_frequency_800hz));
        assertEquals(-1500, equalizer().getBandLevel((short) 3));

        // The band is kept: the service's next start applies it.
        ReflectionHelpers.setStaticField(EqualizerManager.class, "instance", null);
        Robolectric.buildService(EqualizerService.class).create();
        assertEquals(-1500, equalizer().getBandLevel((short) 3));
        assertTrue(equalizer().getEnabled());
    }

    /** The chosen preset sets every band, bass boost, virtualizer and the name. */
    @Test
    public void presetSetsEveryBand() {
        View tab = openTab();
        click(tab.findViewById(R.id.stream_equalizer_on_off));
        // Opens the preset chooser, which is shown as an AlertDialog list.
        click(tab.findViewById(R.id.stream_equalizer_active_preset_control));
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Rock's position in the preset list, confirmed by the check below.
        int rock = 9;
        assertEquals("Rock", list.getAdapter().getItem(rock));
        // performItemClick needs a row view, so a fresh one is taken from the adapter.
        list.performItemClick(list.getAdapter().getView(rock, null, list), rock, rock);
        idle();

        // Rock's slider positions per band; each minus 15 gives the dB label, so 20 gives +5 dB
        // and 14 gives -1 dB.
        int[] progress = {20, 18, 14, 18, 20};
        String[] labels = {"+5 dB", "+3 dB", "-1 dB", "+3 dB", "+5 dB"};
        for (int i = 0; i < 5; i++) {
            assertEquals(progress[i], ((SeekBar) tab.findViewById(SEEKS[i])).getProgress());
            assertEquals(labels[i], text(tab, GAINS[i]));
            // The band level is the gain in millibels: for band 0, (20 - 15) * 100 = 500.
            assertEquals((progress[i] - 15) * 100, equalizer().getBandLevel((short) i));
        }
        // The preset also sets bass boost to 400 and the virtualizer to 200, read back here as
        // rounded strengths.
        assertEquals(400, ((BassBoost) ReflectionHelpers.getField(EqualizerManager.getInstance(app), "bassBoostEffect")).getRoundedStrength());
        assertEquals(200, ((Virtualizer) ReflectionHelpers.getField(EqualizerManager.getInstance(app), "virtualizerEffect")).getRoundedStrength());
        assertEquals("Rock", text(tab, R.id.stream_equalizer_active_preset));
        // The preset name is kept in the manager as well as shown on the tab.
        assertEquals("Rock", EqualizerManager.getInstance(app).getPresetName());
    }
}
