package unnamed;

/**
 * Target that PlaybackToggleListener calls when the toggle turns on.
 */
interface ToggleTarget {
    void onToggledOn();
}
