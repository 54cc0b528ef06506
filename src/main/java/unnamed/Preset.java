/*
 * Holds one equalizer preset as immutable values: a display name, five band levels and two effect
 * strengths, all fixed by the constructor and only read back through getters.
 */
package unnamed;

/**
 * A named equalizer setting. Bands are seek bar progress values (15 is 0 dB, one step per dB);
 * bass boost and virtualizer are effect strengths from 0 to 1000.
 */
public class Preset {
    private final String name;
    private final int band50Hz;
    private final int band130Hz;
    private final int band320Hz;
    private final int band800Hz;
    private final int band2kHz;
    private final int bassBoost;
    private final int virtualizer;

    /**
     * Stores the values as given, with no range check. On the class's scale a band of 20 means +5
     * dB and 12 means -3 dB, so callers must keep bands and strengths in range themselves.
     */
    public Preset(String name, int band50Hz, int band130Hz, int band320Hz, int band800Hz, int band2kHz,
                  int bassBoost, int virtualizer) {
        this.name = name;
        this.band50Hz = band50Hz;
        this.band130Hz = band130Hz;
        this.band320Hz = band320Hz;
        this.band800Hz = band800Hz;
        this.band2kHz = band2kHz;
        this.bassBoost = bassBoost;
        this.virtualizer = virtualizer;
    }

    public String getName() {
        return name;
    }

    public int getBand50Hz() {
        return band50Hz;
    }

    public int getBand130Hz() {
        return band130Hz;
    }

    public int getBand320Hz() {
        return band320Hz;
    }

    public int getBand800Hz() {
        return band800Hz;
    }

    public int getBand2kHz() {
        return band2kHz;
    }

    public int getBassBoost() {
        return bassBoost;
    }

    public int getVirtualizer() {
        return virtualizer;
    }
}
