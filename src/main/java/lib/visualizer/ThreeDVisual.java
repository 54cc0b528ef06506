package lib.visualizer;

import android.os.SystemClock;

/**
 * A scene drawn by AstralRenderer on the GL thread, once a frame, from the latest audio level.
 */
public abstract class ThreeDVisual {
    public boolean inited = false;
    protected long startTime;

    /**
     * Restarts the scene's clock; the scenes here make no use of the name.
     */
    public void initialize(String name) {
        startTime = SystemClock.uptimeMillis();
        inited = true;
    }

    public abstract void draw(float level);
}
