package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

/**
 * Process-wide equalizer: five bands (50 Hz, 130 Hz, 320 Hz, 800 Hz, 2 kHz), bass boost and
 * virtualizer over the audio effects of session 0 (the output mix), or of the app's own player
 * while one is attached. Bands are kept as seek bar progress, 0 to 30 with 15 as 0 dB. The
 * settings are saved in PreferenceHelper, so they outlive the process; the effects exist only
 * while the equalizer is enabled.
 */
public class EqualizerManager {
    private static final int BAND_COUNT = 5;
    private static EqualizerManager instance;

    private final PreferenceHelper prefs;
    private final int[] bands = {15, 15, 15, 15, 15};
    private int bassBoost;
    private int virtualizer;
    private String presetName = "Flat";
    private int preset;
    private int audioSession;
    private boolean enabled;

    private Equalizer equalizer;
    private BassBoost bassBoostEffect;
    private Virtualizer virtualizerEffect;

    private EqualizerManager(Context context) {
        prefs = PreferenceHelper.getInstance(context.getApplicationContext());
    }

    public static synchronized EqualizerManager getInstance(Context context) {
        if (instance == null) {
            instance = new EqualizerManager(context);
        }
        return instance;
    }

    /**
     * Gain in dB for a band's seek bar progress.
     */
    public static int progressToGain(int progress) {
        return progress - 15;
    }

    /**
     * Loads the saved settings of the current preset slot.
     */
    public void init() {
        for (int i = 0; i < BAND_COUNT; i++) {
            bands[i] = prefs.getInt(key("band" + i), 15);
        }
        bassBoost = prefs.getInt(key("bass_boost"), 0);
        virtualizer = prefs.getInt(key("virtualizer"), 0);
        presetName = prefs.getString(key("name"), "Flat");
    }

    /**
     * Switches to the settings saved in slot {@code preset} and applies them. The equalizer screen
     * edits slot 0, the one EqualizerService turns on.
     */
    public void setPreset(int preset) {
        this.preset = preset;
        init();
        applySettings();
    }

    private String key(String name) {
        return "equalizer_" + preset + "_" + name;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
        prefs.putString(key("name"), presetName);
    }

    public int getBand50Hz() {
        return bands[0];
    }

    public int getBand130Hz() {
        return bands[1];
    }

    public int getBand320Hz() {
        return bands[2];
    }

    public int getBand800Hz() {
        return bands[3];
    }

    public int getBand2kHz() {
        return bands[4];
    }

    public void setBand50Hz(int progress) {
        setBand(0, progress);
    }

    public void setBand130Hz(int progress) {
        setBand(1, progress);
    }

    public void setBand320Hz(int progress) {
        setBand(2, progress);
    }

    public void setBand800Hz(int progress) {
        setBand(3, progress);
    }

    public void setBand2kHz(int progress) {
        setBand(4, progress);
    }

    /**
     * Saves the band and sets it on the effect at once, so a slider is heard while it moves.
     */
    private void setBand(int band, int progress) {
        bands[band] = progress;
        prefs.putInt(key("band" + band), progress);
        applyBand(band);
    }

    private void applyBand(int band) {
        // Levels are in millibels.
        if (equalizer != null) {
            equalizer.setBandLevel((short) band, (short) (progressToGain(bands[band]) * 100));
        }
    }

    public void setBassBoost(int strength) {
        bassBoost = strength;
        prefs.putInt(key("bass_boost"), strength);
    }

    public void setVirtualizer(int strength) {
        virtualizer = strength;
        prefs.putInt(key("virtualizer"), strength);
    }

    /**
     * Sets all bands, bass boost and virtualizer on the effects, when they exist.
     */
    public void applySettings() {
        for (int i = 0; i < BAND_COUNT; i++) {
            applyBand(i);
        }
        if (bassBoostEffect != null) {
            bassBoostEffect.setStrength((short) bassBoost);
        }
        if (virtualizerEffect != null) {
            virtualizerEffect.setStrength((short) virtualizer);
        }
    }

    /**
     * Gains in dB of the given band progress values, as LineChart draws them.
     */
    public float[] toChartData(float[] bands) {
        float[] gains = new float[bands.length];
        for (int i = 0; i < bands.length; i++) {
            gains[i] = progressToGain((int) bands[i]);
        }
        return gains;
    }

    public float[] getChartData() {
        float[] values = new float[BAND_COUNT];
        for (int i = 0; i < BAND_COUNT; i++) {
            values[i] = bands[i];
        }
        return toChartData(values);
    }

    /**
     * Enabling creates the effects on the current session with the settings applied.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (equalizer != null) {
            enableEffects();
        } else if (enabled) {
            open();
        }
    }

    private void enableEffects() {
        equalizer.setEnabled(enabled);
        bassBoostEffect.setEnabled(enabled);
        virtualizerEffect.setEnabled(enabled);
    }

    /**
     * Moves the effects to the player's own session, as long as it plays.
     */
    public void attachPlayer(MediaPlayer player) {
        moveTo(player.getAudioSessionId());
    }

    /**
     * Moves the effects back to the output mix.
     */
    public void detachPlayer() {
        moveTo(0);
    }

    private void moveTo(int session) {
        audioSession = session;
        if (equalizer != null) {
            open();
        }
    }

    private void open() {
        release();
        equalizer = new Equalizer(0, audioSession);
        bassBoostEffect = new BassBoost(0, audioSession);
        virtualizerEffect = new Virtualizer(0, audioSession);
        applySettings();
        enableEffects();
    }

    /**
     * Frees the effects; the settings stay.
     */
    public void release() {
        if (equalizer != null) {
            equalizer.release();
        }
        if (bassBoostEffect != null) {
            bassBoostEffect.release();
        }
        if (virtualizerEffect != null) {
            virtualizerEffect.release();
        }
        equalizer = null;
        bassBoostEffect = null;
        virtualizerEffect = null;
    }
}
