package unnamed;

/**
 * Told when the user picks a preset in the chooser, or saves one.
 */
public interface PresetListener {
    void onPresetChanged(Preset preset);

    void onPresetSaved(Preset preset);
}
