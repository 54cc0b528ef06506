/*
 * Serves one shared, fixed list of built-in presets. The singleton is created on the first
 * request, and every later caller gets the same list object.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists the built-in equalizer presets in the order the chooser shows them.
 */
public class PresetManager {
    private static PresetManager instance;

    /**
     * The list is read-only and fixed in size, so a caller can neither reorder nor extend the
     * chooser's entries. For example, Rock's first band of 20 is +5 dB, with a bass boost of 400.
     */
    private final List<Preset> presets = Collections.unmodifiableList(Arrays.asList(
            new Preset("Flat", 15, 15, 15, 15, 15, 0, 0),
            new Preset("Normal", 18, 15, 15, 15, 18, 0, 0),
            new Preset("Classical", 20, 18, 13, 19, 19, 0, 300),
            new Preset("Dance", 21, 15, 17, 19, 16, 400, 0),
            new Preset("Folk", 18, 15, 15, 17, 14, 0, 0),
            new Preset("Heavy Metal", 19, 16, 24, 18, 15, 500, 0),
            new Preset("Hip Hop", 20, 18, 15, 16, 18, 600, 0),
            new Preset("Jazz", 19, 17, 13, 17, 20, 0, 300),
            new Preset("Pop", 14, 17, 20, 16, 13, 200, 0),
            new Preset("Rock", 20, 18, 14, 18, 20, 400, 200)));

    private PresetManager() {
    }

    /**
     * Synchronized so that two threads calling for the first time at once cannot build two
     * instances.
     */
    public static synchronized PresetManager getInstance(Context context) {
        if (instance == null) {
            instance = new PresetManager();
        }
        return instance;
    }

    public List<Preset> getPresets() {
        return presets;
    }
}
